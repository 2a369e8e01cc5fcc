/*
 * Sets PicCutActivity's crop frame to the rectangle the picture takes up inside ivPicCutImage, so
 * the first crop covers exactly the shown picture.
 */
package flc.ast.activity;

import android.graphics.RectF;

/**
 * Posted once the picture is shown: fits PicCutActivity's crop frame to the picture's bounds.
 */
public class ImageLoadedRunnable implements Runnable {
    private final PicCutActivity mActivity;

    public ImageLoadedRunnable(PicCutActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        RectF bitmapRect = mActivity.mDataBinding.ivPicCutImage.getBitmapRect();
        mActivity.mDataBinding.cropImgView.setCropRect(bitmapRect);
    }
}
