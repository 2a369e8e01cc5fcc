/*
 * Stand-in for the stark library's LogUtil (not served by any registry): logs its arguments as one error line.
 */
package stark.common.basic.utils;

import android.util.Log;

import java.util.Arrays;

public class LogUtil {

    public static void e(Object... args) {
        Log.e("LogUtil", Arrays.toString(args));
    }
}
