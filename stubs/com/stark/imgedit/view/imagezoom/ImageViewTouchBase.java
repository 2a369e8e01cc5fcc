/*
 * Stand-in for the image-edit library's ImageViewTouchBase (not served by any registry): an ImageView
 * that places its bitmap with a base (fit) matrix and a user zoom matrix.
 */
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        /** Shown at its own size, centred. */
        NONE,
        /** Scaled up or down to fit the view, centred. */
        FIT_TO_SCREEN,
        /** Scaled down only when larger than the view, centred. */
        FIT_IF_BIGGER
    }

    /** Maps bitmap pixels to content coordinates (fit and centre). */
    private final Matrix mBaseMatrix = new Matrix();
    /** User zoom and pan, applied after the base matrix. */
    protected final Matrix mSuppMatrix = new Matrix();
    private DisplayType mDisplayType = DisplayType.FIT_IF_BIGGER;

    public ImageViewTouchBase(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        if (type != mDisplayType) {
            mDisplayType = type;
            mSuppMatrix.reset();
            updateBaseMatrix();
        }
    }

    /** setImageBitmap lands here too, so a new bitmap gets a new fit matrix. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may call this before the fields are set.
        if (mSuppMatrix != null) {
            mSuppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateBaseMatrix();
        }
    }

    /** The matrix that maps bitmap pixels to view coordinates: base fit matrix then user zoom. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    /** The shown bitmap's bounds in view coordinates, or null without an image. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, imageWidth(d), imageHeight(d));
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    /** Size in bitmap pixels (a BitmapDrawable's intrinsic size may be density-scaled). */
    private static int imageWidth(Drawable d) {
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null
                ? ((BitmapDrawable) d).getBitmap().getWidth() : d.getIntrinsicWidth();
    }

    private static int imageHeight(Drawable d) {
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null
                ? ((BitmapDrawable) d).getBitmap().getHeight() : d.getIntrinsicHeight();
    }

    protected float getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    protected float getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Recomputes the base matrix for the current drawable, view size and display type. */
    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        float vw = getContentWidth();
        float vh = getContentHeight();
        if (d != null && vw > 0 && vh > 0 && imageWidth(d) > 0 && imageHeight(d) > 0) {
            float bw = imageWidth(d);
            float bh = imageHeight(d);
            float scale = 1f;
            if (mDisplayType == DisplayType.FIT_TO_SCREEN) {
                scale = Math.min(vw / bw, vh / bh);
            } else if (mDisplayType == DisplayType.FIT_IF_BIGGER) {
                scale = Math.min(1f, Math.min(vw / bw, vh / bh));
            }
            mBaseMatrix.setScale(scale, scale);
            mBaseMatrix.postTranslate((vw - bw * scale) / 2f, (vh - bh * scale) / 2f);
        }
        applyMatrix();
    }

    /** Pushes base + zoom to the ImageView (content coordinates, drawable bounds as ImageView draws). */
    protected void applyMatrix() {
        Matrix m = new Matrix();
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            m.setScale(imageWidth(d) / (float) d.getIntrinsicWidth(), imageHeight(d) / (float) d.getIntrinsicHeight());
        }
        m.postConcat(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        setImageMatrix(m);
        invalidate();
    }
}
