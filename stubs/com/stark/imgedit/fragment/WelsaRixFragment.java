/*
 * Stand-in for the image-edit library's WelsaRixFragment (not served by any registry): shows a picture
 * with two adjustments driven by centre seek bars (progress -100..100, 0 = unchanged): d sets the
 * brightness, f the saturation; each change re-applies both as one ColorMatrix to the source.
 */
package com.stark.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class WelsaRixFragment extends Fragment {

    private Bitmap mSrcBitmap;
    private Bitmap mResultBitmap;
    private ImageView mImageView;
    private int mBrightness;
    private int mSaturation;

    /** Brightness handler (seek bar mode 0). */
    public static void d(WelsaRixFragment fragment, int progress) {
        fragment.mBrightness = progress;
        fragment.apply();
    }

    /** Saturation handler (any other seek bar mode). */
    public static void f(WelsaRixFragment fragment, int progress) {
        fragment.mSaturation = progress;
        fragment.apply();
    }

    public void setBitmap(Bitmap bitmap) {
        mSrcBitmap = bitmap;
        apply();
    }

    /** The source with both adjustments applied (null until a source is set). */
    public Bitmap getResultBitmap() {
        return mResultBitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImageView = new ImageView(inflater.getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setImageBitmap(mResultBitmap);
        return mImageView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mImageView = null;
    }

    private void apply() {
        if (mSrcBitmap == null) {
            return;
        }
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(1f + mSaturation / 100f);
        float offset = mBrightness * 1.28f;
        cm.postConcat(new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0}));
        Bitmap result = Bitmap.createBitmap(mSrcBitmap.getWidth(), mSrcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(result).drawBitmap(mSrcBitmap, 0, 0, paint);
        mResultBitmap = result;
        if (mImageView != null) {
            mImageView.setImageBitmap(result);
        }
    }
}
