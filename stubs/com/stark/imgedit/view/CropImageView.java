/*
 * Stand-in for the image-edit library's CropImageView (not served by any registry): a crop frame over
 * the image. Dragging inside moves it, dragging a corner resizes it; it stays inside the rect first set.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    /** Grid drawn over the frame: FOUR is 2x2, NINE is 3x3. */
    public enum a_2 {
        FOUR, NINE
    }

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int CORNER = 2;

    private final RectF mCropRect = new RectF();
    /** The area the frame may not leave (the rect given to setCropRect, i.e. the shown image). */
    private final RectF mBounds = new RectF();
    private a_2 mSquareType;
    private final Paint mDimPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchRadius;
    private int mMode = NONE;
    /** Corner being dragged: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. */
    private int mCorner;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mDimPaint.setColor(0x99000000);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * density);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(0xCCFFFFFF);
        mGridPaint.setStrokeWidth(density);
    }

    /** Sets the frame (view coordinates); it also becomes the area the frame is kept in. */
    public void setCropRect(RectF rect) {
        if (rect == null) {
            return;
        }
        mCropRect.set(rect);
        mBounds.set(rect);
        invalidate();
    }

    /** A copy of the frame in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    public void setSquareType(a_2 type) {
        mSquareType = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(mCropRect, Path.Direction.CW);
        canvas.drawPath(outside, mDimPaint);
        if (mSquareType != null) {
            int count = mSquareType == a_2.FOUR ? 2 : 3;
            float cw = mCropRect.width() / count;
            float ch = mCropRect.height() / count;
            for (int i = 1; i < count; i++) {
                float x = mCropRect.left + cw * i;
                float y = mCropRect.top + ch * i;
                canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, mGridPaint);
                canvas.drawLine(mCropRect.left, y, mCropRect.right, y, mGridPaint);
            }
        }
        canvas.drawRect(mCropRect, mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = NONE;
                mCorner = findCorner(x, y);
                if (mCorner >= 0) {
                    mMode = CORNER;
                } else if (mCropRect.contains(x, y)) {
                    mMode = MOVE;
                }
                mLastX = x;
                mLastY = y;
                return mMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    move(x - mLastX, y - mLastY);
                } else if (mMode == CORNER) {
                    resize(x - mLastX, y - mLastY);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                return true;
            default:
                return mMode != NONE;
        }
    }

    private int findCorner(float x, float y) {
        float[][] corners = {{mCropRect.left, mCropRect.top}, {mCropRect.right, mCropRect.top},
                {mCropRect.right, mCropRect.bottom}, {mCropRect.left, mCropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= mTouchRadius && Math.abs(y - corners[i][1]) <= mTouchRadius) {
                return i;
            }
        }
        return -1;
    }

    private void move(float dx, float dy) {
        dx = Math.max(mBounds.left - mCropRect.left, Math.min(mBounds.right - mCropRect.right, dx));
        dy = Math.max(mBounds.top - mCropRect.top, Math.min(mBounds.bottom - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    /** Moves the dragged corner by (dx, dy), keeping a minimum size and the frame inside the bounds. */
    private void resize(float dx, float dy) {
        float min = Math.min(2 * mTouchRadius, Math.min(mBounds.width(), mBounds.height()));
        float x = (mCorner == 0 || mCorner == 3 ? mCropRect.left : mCropRect.right) + dx;
        float y = (mCorner == 0 || mCorner == 1 ? mCropRect.top : mCropRect.bottom) + dy;
        x = Math.max(mBounds.left, Math.min(mBounds.right, x));
        y = Math.max(mBounds.top, Math.min(mBounds.bottom, y));
        if (mCorner == 0 || mCorner == 3) {
            mCropRect.left = Math.min(x, mCropRect.right - min);
        } else {
            mCropRect.right = Math.max(x, mCropRect.left + min);
        }
        if (mCorner == 0 || mCorner == 1) {
            mCropRect.top = Math.min(y, mCropRect.bottom - min);
        } else {
            mCropRect.bottom = Math.max(y, mCropRect.top + min);
        }
    }
}
