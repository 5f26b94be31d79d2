/*
 * Sets window and decor flags so a screen draws under a transparent or coloured status bar, or
 * shows dark status bar icons. Both methods OR new flags into the decor's current visibility, so
 * flags already set stay on.
 */
package com.teltator.photoselector.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers of the picker's screens.
 */
public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    /**
     * Lets the content draw under the status bar; with hideStatusBarBackground the bar itself is
     * transparent.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        // The status bar colour only takes effect when the translucent flag is cleared and the
        // window draws system bar backgrounds, so both flags are set before setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (hideStatusBarBackground) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Dark status bar icons, for light screens.
     */
    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
