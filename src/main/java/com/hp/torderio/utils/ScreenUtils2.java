/*
 * Static helpers that convert dp to whole pixels and read the screen width, the screen height and
 * the status-bar height through blankj utilities.
 */
package com.hp.torderio.utils;

import android.util.TypedValue;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

public class ScreenUtils2 {
    public static int dpToPx(float densityPixel) {
        // The cast truncates the result. Example: 1.7 dp at density 2.0 gives 3.4, which becomes 3
        // px.
        return (int) SizeUtils.applyDimension(densityPixel, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static int getScreenHeight() {
        return Utils.getApp().getResources()
                .getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources()
                .getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }
}
