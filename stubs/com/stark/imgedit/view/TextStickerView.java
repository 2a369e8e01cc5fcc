/*
 * Stand-in for the image-edit library's TextStickerView (not served by any registry): one text sticker
 * (multi-line) at layoutX/layoutY with textScale and rotateAngle. Dragging the text moves it; dragging
 * the help box's bottom-right corner scales and rotates it about its centre.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {

    /** Text centre in view coordinates. */
    public float layoutX;
    public float layoutY;
    public float textScale = 1f;
    /** Degrees, clockwise. */
    public float rotateAngle;

    private String mText = "";
    private boolean mShowHelpBox = true;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPadding;
    private final float mTouchRadius;
    private boolean mMoving;
    private boolean mRotating;
    private float mLastX;
    private float mLastY;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStrokeWidth(density);
        mPadding = 8 * density;
        mTouchRadius = 24 * density;
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        mShowHelpBox = true;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void clearText() {
        mText = "";
        invalidate();
    }

    /** Back to the centre of the view, unscaled and unrotated, with the help box shown. */
    public void resetView() {
        layoutX = getWidth() / 2f;
        layoutY = getHeight() / 2f;
        textScale = 1f;
        rotateAngle = 0f;
        mShowHelpBox = true;
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutX = w / 2f;
        layoutY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        drawText(canvas, layoutX, layoutY, textScale, rotateAngle);
        if (mShowHelpBox) {
            canvas.save();
            canvas.translate(layoutX, layoutY);
            canvas.rotate(rotateAngle);
            canvas.scale(textScale, textScale);
            canvas.drawRect(textBounds(), mBoxPaint);
            canvas.restore();
        }
    }

    /** Draws the text centred at (x, y), scaled and rotated about that point. onDraw uses it too. */
    public void drawText(Canvas canvas, float x, float y, float scale, float rotate) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        String[] lines = mText.split("\n", -1);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float top = -lineHeight * lines.length / 2f;
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotate);
        canvas.scale(scale, scale);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 0, top + lineHeight * i - fm.ascent, mTextPaint);
        }
        canvas.restore();
    }

    /** The text's box around (0, 0) before scale and rotation, with padding. */
    private RectF textBounds() {
        String[] lines = mText.split("\n", -1);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, mTextPaint.measureText(line));
        }
        float height = (fm.descent - fm.ascent) * lines.length;
        return new RectF(-width / 2f - mPadding, -height / 2f - mPadding, width / 2f + mPadding, height / 2f + mPadding);
    }

    /** Maps the text's local frame to view coordinates. */
    private Matrix textMatrix() {
        Matrix m = new Matrix();
        m.postScale(textScale, textScale);
        m.postRotate(rotateAngle);
        m.postTranslate(layoutX, layoutY);
        return m;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (TextUtils.isEmpty(mText)) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF box = textBounds();
                float[] corner = {box.right, box.bottom};
                textMatrix().mapPoints(corner);
                float[] local = {x, y};
                Matrix inverse = new Matrix();
                textMatrix().invert(inverse);
                inverse.mapPoints(local);
                mRotating = Math.hypot(x - corner[0], y - corner[1]) <= mTouchRadius;
                mMoving = !mRotating && box.contains(local[0], local[1]);
                if (mRotating || mMoving) {
                    mShowHelpBox = true;
                    invalidate();
                }
                mLastX = x;
                mLastY = y;
                return mRotating || mMoving;
            case MotionEvent.ACTION_MOVE:
                if (mMoving) {
                    layoutX += x - mLastX;
                    layoutY += y - mLastY;
                } else if (mRotating) {
                    double oldDist = Math.hypot(mLastX - layoutX, mLastY - layoutY);
                    double newDist = Math.hypot(x - layoutX, y - layoutY);
                    if (oldDist > 0 && newDist > 0) {
                        textScale = (float) Math.max(0.1, textScale * newDist / oldDist);
                        rotateAngle += (float) Math.toDegrees(Math.atan2(y - layoutY, x - layoutX)
                                - Math.atan2(mLastY - layoutY, mLastX - layoutX));
                    }
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            default:
                mMoving = false;
                mRotating = false;
                return true;
        }
    }
}
