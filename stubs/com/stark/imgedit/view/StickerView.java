/*
 * Stand-in for the image-edit library's StickerView (not served by any registry): a layer of stickers.
 * One finger drags the touched sticker, two fingers scale and rotate it.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sticker.StickerItem;

public class StickerView extends View {

    /** Stickers by id, in the order added (drawn in that order, so later ones are on top). */
    public LinkedHashMap<Integer, StickerItem> stickerItems = new LinkedHashMap<>();

    private int mNextId;
    private StickerItem mCurrent;
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX;
    private float mLastY;
    private float mLastDist;
    private float mLastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** Adds a sticker centred in the view and selects it. */
    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        StickerItem item = new StickerItem(bitmap, getWidth(), getHeight());
        stickerItems.put(mNextId++, item);
        mCurrent = item;
        invalidate();
    }

    /** The same map as stickerItems. */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return stickerItems;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : stickerItems.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, mBitmapPaint);
        }
        if (mCurrent != null && stickerItems.containsValue(mCurrent)) {
            canvas.save();
            canvas.rotate(mCurrent.rotation, mCurrent.center().x, mCurrent.center().y);
            canvas.drawRect(mCurrent.rect, mBoxPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = findItem(event.getX(), event.getY());
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
                return mCurrent != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    mLastDist = distance(event);
                    mLastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent == null) {
                    return false;
                }
                if (event.getPointerCount() >= 2) {
                    float dist = distance(event);
                    float angle = angle(event);
                    if (mLastDist > 0) {
                        mCurrent.scaleAndRotate(dist / mLastDist, angle - mLastAngle);
                    }
                    mLastDist = dist;
                    mLastAngle = angle;
                } else {
                    mCurrent.moveBy(event.getX() - mLastX, event.getY() - mLastY);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Continue dragging with the finger that stays down.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(keep);
                mLastY = event.getY(keep);
                return true;
            default:
                return mCurrent != null;
        }
    }

    /** The topmost sticker under (x, y), or null. */
    private StickerItem findItem(float x, float y) {
        List<StickerItem> items = new ArrayList<>(stickerItems.values());
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).contains(x, y)) {
                return items.get(i);
            }
        }
        return null;
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
