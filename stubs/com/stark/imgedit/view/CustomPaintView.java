/*
 * Stand-in for the image-edit library's CustomPaintView (not served by any registry): finger strokes
 * drawn into a transparent ARGB bitmap the size of the view; the eraser clears pixels.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomPaintView extends View {

    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mEraser;
    private float mLastX;
    private float mLastY;

    public CustomPaintView(Context context) {
        this(context, null);
    }

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[]{mPaint, mEraserPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeWidth(10);
        }
        mPaint.setColor(Color.BLACK);
        mEraserPaint.setColor(Color.TRANSPARENT);
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setWidth(float width) {
        mPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    public void setEraserWidth(float width) {
        mEraserPaint.setStrokeWidth(width);
    }

    /** The strokes, in view coordinates (same size as the view); null before the view has a size. */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = mPaintBit;
        mPaintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mPaintCanvas = new Canvas(mPaintBit);
        if (old != null) {
            mPaintCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaintBit != null) {
            canvas.drawBitmap(mPaintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPaintCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        Paint paint = mEraser ? mEraserPaint : mPaint;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPaintCanvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Batched points first, so fast strokes stay smooth.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    lineTo(event.getHistoricalX(i), event.getHistoricalY(i), paint);
                }
                lineTo(x, y, paint);
                break;
            default:
                return true;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    private void lineTo(float x, float y, Paint paint) {
        mPaintCanvas.drawLine(mLastX, mLastY, x, y, paint);
        mLastX = x;
        mLastY = y;
    }
}
