// Stand-in for the utility library's log helper j.
package com.blankj.utilcode.util;

import android.util.Log;

public class j {
    public static void j(String message) {
        Log.d("j", message);
    }
}
