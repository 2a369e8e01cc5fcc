/*
 * Forwards a granted media permission to the tips handler's pickPhoto. Only onGranted is
 * overridden, so a refusal calls nothing on the handler, and the handler stays fixed for the
 * callback's life.
 */
package flc.ast.fragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Result of the media permission request from the tips dialog: once granted, the user picks a photo.
 */
public class AlbumPermissionCallback extends StkPermissionHelper.ACallback {
    private final IdentificationFragment.IdentificationFragmentTipsHandler handler;

    public AlbumPermissionCallback(IdentificationFragment.IdentificationFragmentTipsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onGranted() {
        handler.pickPhoto();
    }
}
