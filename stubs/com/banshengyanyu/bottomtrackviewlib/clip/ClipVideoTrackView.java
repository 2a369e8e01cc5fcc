/*
 * Stand-in for the bottom track view library's clip track (not served by any registry): a strip for [0, duration]
 * (a frame of the video tiled over it, or a plain fill) with a left and a right slider in the border colour.
 * Dragging a slider moves the start or end of the range and reports it to the TrackViewListener in ms.
 */
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import listener.TrackViewListener;

public class ClipVideoTrackView extends View {
    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    TrackModel.ClipVideoMode mVideoMode;
    TrackModel.ClipMode mMode;
    TrackViewListener mListener;

    private long mDuration;
    private long mStartTime;
    private long mEndTime;
    private long mMinRange;
    private Bitmap mFrame;
    private int mDragging = NONE;
    private float mTouchOffset;
    private final float mHandleWidth;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint();
    private final Paint mShadePaint = new Paint();
    private final Paint mGripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ClipVideoTrackView(Context context) {
        super(context);
        mHandleWidth = dp(14);
        mBorderPaint.setColor(Color.WHITE);
        mFillPaint.setColor(Color.DKGRAY);
        mShadePaint.setColor(0x99000000);
        mGripPaint.setColor(Color.WHITE);
        mGripPaint.setStrokeWidth(dp(2));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    void load(String path, long duration, boolean showFrame, long startTime, long endTime, int minSeconds) {
        mDuration = Math.max(0, duration);
        mMinRange = Math.min(mDuration, Math.max(0, minSeconds) * 1000L);
        mStartTime = Math.max(0, Math.min(startTime, mDuration));
        mEndTime = Math.max(mStartTime, Math.min(endTime, mDuration));
        mFrame = showFrame ? loadFrame(path) : null;
        requestLayout();
        invalidate();
    }

    private Bitmap loadFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null || frame.getHeight() <= 0) {
                return null;
            }
            // a strip only needs a small picture
            int height = Math.min(frame.getHeight(), (int) dp(64));
            int width = Math.max(1, frame.getWidth() * height / frame.getHeight());
            return Bitmap.createScaledBitmap(frame, width, height, true);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(56), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float height = getHeight();
        canvas.save();
        canvas.clipRect(left, 0, right, height);
        if (mFrame != null) {
            float tile = mFrame.getWidth() * height / mFrame.getHeight();
            for (float x = left; x < right; x += tile) {
                mRect.set(x, 0, x + tile, height);
                canvas.drawBitmap(mFrame, null, mRect, null);
            }
        } else {
            canvas.drawRect(left, 0, right, height, mFillPaint);
        }
        canvas.restore();
        if (mDuration <= 0) {
            return;
        }
        float start = xOf(mStartTime);
        float end = xOf(mEndTime);
        canvas.drawRect(left, 0, start, height, mShadePaint);
        canvas.drawRect(end, 0, right, height, mShadePaint);
        // sliders and the border between them
        float border = dp(2);
        canvas.drawRect(start - mHandleWidth, 0, start, height, mBorderPaint);
        canvas.drawRect(end, 0, end + mHandleWidth, height, mBorderPaint);
        canvas.drawRect(start, 0, end, border, mBorderPaint);
        canvas.drawRect(start, height - border, end, height, mBorderPaint);
        float grip = height / 4;
        canvas.drawLine(start - mHandleWidth / 2, grip, start - mHandleWidth / 2, height - grip, mGripPaint);
        canvas.drawLine(end + mHandleWidth / 2, grip, end + mHandleWidth / 2, height - grip, mGripPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVideoMode != TrackModel.ClipVideoMode.OPERATION || mMode != TrackModel.ClipMode.CLIP || mDuration <= 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float start = xOf(mStartTime);
                float end = xOf(mEndTime);
                float toLeft = Math.abs(x - (start - mHandleWidth / 2));
                float toRight = Math.abs(x - (end + mHandleWidth / 2));
                if (Math.min(toLeft, toRight) > mHandleWidth * 2) {
                    return false;
                }
                mDragging = toLeft <= toRight ? LEFT : RIGHT;
                mTouchOffset = (mDragging == LEFT ? start : end) - x;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging != NONE) {
                    moveSlider(timeAt(x + mTouchOffset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = NONE;
                return true;
            default:
                return true;
        }
    }

    private void moveSlider(long time) {
        if (mDragging == LEFT) {
            long max = Math.max(0, mEndTime - mMinRange);
            long value = Math.max(0, Math.min(time, max));
            if (value != mStartTime) {
                mStartTime = value;
                invalidate();
                if (mListener != null) {
                    mListener.clipLeftSliderChange(mDuration, mStartTime, mEndTime, 0, max);
                }
            }
        } else {
            long min = Math.min(mDuration, mStartTime + mMinRange);
            long value = Math.max(min, Math.min(time, mDuration));
            if (value != mEndTime) {
                mEndTime = value;
                invalidate();
                if (mListener != null) {
                    mListener.clipRightSliderChange(mDuration, mStartTime, mEndTime, min, mDuration);
                }
            }
        }
    }

    private float trackLeft() {
        return mHandleWidth;
    }

    private float trackRight() {
        return Math.max(trackLeft() + 1, getWidth() - mHandleWidth);
    }

    private float xOf(long time) {
        return trackLeft() + (float) ((trackRight() - trackLeft()) * (double) time / mDuration);
    }

    private long timeAt(float x) {
        return Math.round((double) (x - trackLeft()) / (trackRight() - trackLeft()) * mDuration);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
