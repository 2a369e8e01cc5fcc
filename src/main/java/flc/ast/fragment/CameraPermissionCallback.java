/*
 * Forwards a granted camera permission to the tips handler's shoot. Only onGranted is overridden,
 * so a refusal calls nothing on the handler, which the refused-permission test relies on.
 */
package flc.ast.fragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Result of the camera permission request from the tips dialog: once granted, the camera screen opens.
 */
public class CameraPermissionCallback extends StkPermissionHelper.ACallback {
    private final IdentificationFragment.IdentificationFragmentTipsHandler handler;

    public CameraPermissionCallback(IdentificationFragment.IdentificationFragmentTipsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onGranted() {
        handler.shoot();
    }
}
