/*
 * Stand-in for the stark library's CropScanImgView (not served by any registry): a frame over the image
 * in which a scan line sweeps top to bottom while scanning.
 */
package stark.common.basic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

public class CropScanImgView extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private ValueAnimator mAnimator;
    /** Scan line position, 0 (top) to 1 (bottom); negative while not scanning. */
    private float mFraction = -1f;

    public CropScanImgView(Context context) {
        this(context, null);
    }

    public CropScanImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLineHeight = 24 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(0xFF2F9BFF);
    }

    /** Sizes this view to the shown image (w x h px); the layout positions it over the image. */
    public void adjustForImg(int w, int h) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(w, h);
        }
        lp.width = w;
        lp.height = h;
        setLayoutParams(lp);
    }

    public void startScan() {
        stopScan();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1500);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopScan() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mFraction = -1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFraction < 0) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), mFramePaint);
        // A band fading in towards the line at its bottom edge.
        float bottom = mFraction * getHeight();
        float top = bottom - mLineHeight;
        mLinePaint.setShader(new LinearGradient(0, top, 0, bottom, 0x002F9BFF, 0xCC2F9BFF, Shader.TileMode.CLAMP));
        canvas.drawRect(0, Math.max(0, top), getWidth(), bottom, mLinePaint);
    }
}
