/*
 * Base for custom scale views: it reads the display width, converts a 54dp reference size to
 * pixels, derives oneSecondsPx as that size divided by 2000, and prepares an anti-aliased paint
 * before passing attribute setup to the subclass.
 */
package app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

import stark.common.basic.utils.DensityUtil;

public abstract class BaseScaleView extends View {
    public final String className = this.getClass().getName();
    public Context context;
    public Paint paint;
    public int screenWidth;
    public long timestamp;
    public int currentIndex;
    public int referenceSizePx;
    public float oneSecondsPx = 0;


    public BaseScaleView(Context context) {
        super(context, null, 0);

        this.context = context;
        setBackgroundColor(Color.TRANSPARENT);
        WindowManager wm =
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point sizePoint = new Point();
        display.getSize(sizePoint);

        screenWidth = sizePoint.x;
        this.referenceSizePx = DensityUtil.dip2px(this.context, 54);
        // If 54dp comes to 108 px, second is 0.054, and the next step keeps three decimals by
        // rounding toward zero.
        float second = DensityUtil.dip2px(this.context, 54) / 2000f;
        // truncated to three decimal places
        oneSecondsPx = new BigDecimal(second).setScale(3, RoundingMode.DOWN).floatValue();

        paint = new Paint();
        paint.setAntiAlias(true);

        // The subclass override runs before that subclass's own field initializers and constructor
        // body, so it can only rely on the fields set above; attrs is always null here.
        initAttrs(null, 0);
    }

    public abstract void initAttrs(AttributeSet attrs, int defStyle);

    public float getOneSecondsPx() {
        return oneSecondsPx;
    }
}
