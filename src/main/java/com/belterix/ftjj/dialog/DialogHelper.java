/*
 * Builds a simple alert dialog from a fixed title, message and confirm text, with an optional
 * cancel button and one listener for both buttons. The setters return the builder for chaining,
 * and show creates and shows a new AlertDialog each time it is called.
 */
package com.belterix.ftjj.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper {
    /**
     * Both methods must be implemented, even when only the confirm button is shown.
     */
    public interface ButtonListener {
        void onConfirm();

        void onCancel();
    }

    /** A dialog with a title, a message, a confirm button and an optional cancel button. */
    public static class Builder {
        private final Context context;
        private final String title;
        private final String message;
        private final String confirmText;
        private String cancelText;
        private ButtonListener listener;
        private boolean cancelable = true;

        public Builder(Context context, String title, String message, String confirmText) {
            this.context = context;
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(confirmText, (dialog, which) -> {
                        // The listener field is read at click time, and a null listener lets the
                        // button just close the dialog.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    });
            // Without cancel text there is no negative button and onCancel is never called;
            // closing by back or by an outside tap never calls it either.
            if (cancelText != null) {
                builder.setNegativeButton(cancelText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                });
            }
            return builder.show();
        }
    }
}
