/*
 * Throttles word clicks so that a click reaches onNoDoubleClick only when more than a second has
 * passed since the last click that got through.
 */
package com.tencent.qcloud.tim.uikit.component.selectedtextview;

import java.util.Calendar;

public abstract class OnSelectClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    public void onClick(String word) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // After a click passes at 5000 ms, a click at 6000 is dropped because it is not over 1000,
        // and a click at 6001 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(word);
        }
    }

    protected abstract void onNoDoubleClick(String word);
}
