/*
 * Shows a short toast through the application context, so callers need no activity at hand; show
 * only forwards to showToast.
 */
package com.belterix.ftjj.util;

import android.widget.Toast;

import com.belterix.ftjj.base.BaseApplication;

public class ToastUtil {
    public static void showToast(String text) {
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        showToast(text);
    }
}
