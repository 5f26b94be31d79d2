/*
 * Converts dp to whole pixels with the display metrics of the given context. All four methods go
 * through dp2px, so they round alike.
 */
package com.hp.torderio.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    /**
     * Rounds to the nearest pixel, so 10dp at density 2.75 gives 28.
     */
    public static int dp2px(Context context, float dpValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()));
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    /**
     * The int is widened to float, so it gives the same result as the float form.
     */
    public static int dip2px(Context context, int dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }
}
