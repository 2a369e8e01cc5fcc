/*
 * Stand-in for the image-edit library's ImageViewTouch (not served by any registry): ImageViewTouchBase
 * with pinch and double-tap zoom and drag to pan while zoomed, all of which can be switched off.
 */
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ImageViewTouch extends ImageViewTouchBase {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private boolean mScaleEnabled = true;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ImageViewTouch(Context context) {
        super(context);
        init(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = zoom() > 1.01f ? 1f : DOUBLE_TAP_ZOOM;
                zoomBy(target / zoom(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoom() > 1.01f) {
                    mSuppMatrix.postTranslate(-dx, -dy);
                    keepInView();
                    applyMatrix();
                }
                return true;
            }
        });
    }

    /** When false, touches do nothing and the image keeps its fit-to-screen placement. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
        if (!enabled) {
            mSuppMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScaleEnabled || getDrawable() == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private float zoom() {
        float[] v = new float[9];
        mSuppMatrix.getValues(v);
        return v[0];
    }

    private void zoomBy(float factor, float px, float py) {
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom() * factor));
        factor = target / zoom();
        mSuppMatrix.postScale(factor, factor, px - getPaddingLeft(), py - getPaddingTop());
        keepInView();
        applyMatrix();
    }

    /** Centres the image along an axis where it is smaller than the view, else keeps edges covering it. */
    private void keepInView() {
        RectF r = getBitmapRect();
        if (r == null) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float w = getContentWidth();
        float h = getContentHeight();
        float dx = 0;
        float dy = 0;
        if (r.width() <= w) {
            dx = left + (w - r.width()) / 2f - r.left;
        } else if (r.left > left) {
            dx = left - r.left;
        } else if (r.right < left + w) {
            dx = left + w - r.right;
        }
        if (r.height() <= h) {
            dy = top + (h - r.height()) / 2f - r.top;
        } else if (r.top > top) {
            dy = top - r.top;
        } else if (r.bottom < top + h) {
            dy = top + h - r.bottom;
        }
        mSuppMatrix.postTranslate(dx, dy);
    }
}
