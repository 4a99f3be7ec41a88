// Stand-in for the utility library's string helper r.
package com.blankj.utilcode.util;

public class r {
    /** True for null or empty text. */
    public static boolean a(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
