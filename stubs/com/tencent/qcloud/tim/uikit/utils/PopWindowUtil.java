// Stand-in for TUIKit's PopWindowUtil: shows a view in a popup at a point of a parent view.
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtil {
    /** x and y are relative to the parent's top left corner. */
    public static PopupWindow popupWindow(View windowView, View parent, int x, int y) {
        PopupWindow popup = new PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        popup.showAtLocation(parent, Gravity.TOP | Gravity.START, location[0] + x, location[1] + y);
        return popup;
    }
}
