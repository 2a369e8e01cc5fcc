/*
 * Stand-in for the stark library's DensityUtil (not served by any registry): screen size and dp conversion.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }
}
