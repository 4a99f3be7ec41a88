/*
 * Asks for runtime permissions and holds one pending callback in statics until the fragment
 * forwards the answer. A later request replaces an earlier pending one, and the outcome rests only
 * on the single permission the caller names, checked again after the system dialog.
 */
package com.belterix.ftjj.util;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Asks for runtime permissions and tells the caller whether the one it needs was granted.
 */
public class PermissionHelper {
    public static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_CODE = 9002;
    private static String pendingPermission;
    private static PermissionCallback pendingCallback;

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Calls back at once when permission is held; otherwise asks for permissions, and the answer
     * reaches the callback through the fragment's onRequestPermissionsResult.
     */
    public static void requestPermissions(Fragment fragment, String[] permissions, String permission, PermissionCallback callback) {
        if (hasPermission(fragment.getActivity(), permission)) {
            callback.onGranted();
            return;
        }
        // Both statics are overwritten, so only the newest waiting request gets an answer.
        pendingPermission = permission;
        pendingCallback = callback;
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(Context context, int requestCode) {
        // Answers for other request codes, or a second answer after the first was handled, are
        // ignored.
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        PermissionCallback callback = pendingCallback;
        // Cleared before the call, so the callback can start a new request without that request
        // being wiped afterward.
        pendingCallback = null;
        // Checks again rather than reading grantResults, so granting coarse location alone still
        // gives onDenied when fine location was named.
        if (hasPermission(context, pendingPermission)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static class DefaultPermissionCallback implements PermissionCallback {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        }
    }
}
