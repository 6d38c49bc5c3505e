/*
 * Adapts the permission screen's callback to the framework's PermissionCallback: a rejection is
 * passed on as onDenied and a grant as onGranted.
 */
package com.syvetor.hongbao.router;

import com.syvetor.hongbao.permission.HBCheckPermissionActivity;

import unnamed.PermissionCallback;

/**
 * Hands the permission screen's result on to the framework's {@link PermissionCallback}.
 */
public class PermissionRequestCallback implements HBCheckPermissionActivity.PermissionCallback {
    /**
     * May be null; each method checks it first, so both results are then dropped without error.
     */
    private final PermissionCallback callback;

    public PermissionRequestCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPermissionRejected() {
        if (callback != null) {
            callback.onDenied();
        }
    }

    @Override
    public void onPermissionGranted() {
        if (callback != null) {
            callback.onGranted();
        }
    }
}
