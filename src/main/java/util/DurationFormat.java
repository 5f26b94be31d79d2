/*
 * Formats millisecond durations as zero-padded clock strings; getDurationPattern picks the pattern
 * that formatDuration then fills.
 */
package util;

import android.text.TextUtils;

public class DurationFormat {
    public DurationFormat() {
    }

    public static String getDurationPattern(long duration) {
        int second = (int)(duration / 1000L);
        // The hour field is added only from 3600 s up, so 3,599,999 ms gives the short pattern and
        // 3,600,000 ms gives the long one.
        return second >= 3600 ? "%02d:%02d:%02d" : "%02d:%02d";
    }

    public static String formatDuration(String pattern, long duration) {
        if (duration <= 0L) {
            duration = 0L;
        }

        // Example: 3,725,000 ms is 3725 s, which gives h=1, m=2, s=5, and the long pattern
        // produces 01:02:05. The short pattern drops the hours, so it fits only durations under an
        // hour. Negative durations show as zeros.
        int second = (int)(duration / 1000L);
        int s = second % 60;
        int m = second / 60 % 60;
        int h = second / 3600;
        if ("%02d:%02d".equals(pattern)) {
            return String.format(pattern, m, s);
        } else if ("%02d:%02d:%02d".equals(pattern)) {
            return String.format(pattern, h, m, s);
        } else {
            // Any other pattern receives h, m and s in that order; an empty pattern falls back to
            // the long one.
            pattern = TextUtils.isEmpty(pattern) ? "%02d:%02d:%02d" : pattern;
            return String.format(pattern, h, m, s);
        }
    }
}
