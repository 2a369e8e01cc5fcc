/*
 * Turns a millisecond count into text with a date pattern. Fields above the pattern wrap: 3725000
 * ms gives "02:05" under "mm:ss" and "01:02:05" under "HH:mm:ss".
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a duration or play position in ms by a pattern such as "mm:ss". The time zone is UTC, so that
 * the text shows the duration itself in every zone: 4000 ms reads "00:04".
 */
public class TimeFormatUtil {
    public static String format(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
