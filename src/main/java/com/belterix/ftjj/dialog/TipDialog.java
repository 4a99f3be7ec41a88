/*
 * Sets up a one-button prompt: only type 1 gets a title and message, any other type shows just the
 * button, which dismisses it.
 */
package com.belterix.ftjj.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A prompt; type 1 tells the user that the feature must be paid for.
 */
public class TipDialog extends AlertDialog {
    public static final int TYPE_PAY = 1;

    public TipDialog(Context context, int type) {
        super(context);
        if (type == TYPE_PAY) {
            setTitle("提示");
            setMessage("该功能需要付费开通后才能使用");
        }
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }
}
