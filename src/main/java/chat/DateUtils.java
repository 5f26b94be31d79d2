/*
 * Formats timestamps for display: relative formatting shows only the time for today, month and day
 * for earlier dates in the current year, and the full date otherwise. SimpleDateFormat uses the
 * device's default time zone and locale, and a millis value of zero or less produces an empty
 * string.
 */
package chat;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public DateUtils() {
    }

    public static long getTodayEndMillis() {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this yields
        // 23:59:59.999 of the current local day.
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        calendar.set(14, 999);
        Date date = calendar.getTime();
        return date.getTime();
    }

    public static String formatRelativeTime(long millis) {
        if (millis <= 0L) {
            return "";
        } else {
            // Days are counted back from the end of today: a time earlier today is under
            // 86,400,000 ms away, which gives 0 days, while 22:00 yesterday is about 26 hours
            // away, which gives 1. Future times clamp to 0 and show as time only.
            long deta = getTodayEndMillis() - millis;
            deta = deta < 0L ? 0L : deta;
            deta = deta / 86400000L;
            String format;
            if (deta == 0L) {
                format = "HH:mm";
            } else if (isSameYear(millis)) {
                format = "MM月dd日 HH:mm";
            } else {
                format = "yyyy年MM月dd日 HH:mm";
            }

            Date date = new Date(millis);
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        }
    }

    public static String formatDateTime(long millis) {
        return formatDate(millis, "yyyy.M.d HH:mm");
    }

    public static boolean isSameYear(long millis) {
        Calendar thenCalendar = Calendar.getInstance();
        thenCalendar.setTime(new Date(millis));
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date());
        // Calendar field 1 is YEAR, so this compares the local calendar year of millis with the
        // current one.
        return thenCalendar.get(1) == nowCalendar.get(1);
    }

    public static String formatDate(long millis, String format) {
        if (millis > 0L && !TextUtils.isEmpty(format)) {
            Date date = new Date(millis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.format(date);
        } else {
            return "";
        }
    }
}
