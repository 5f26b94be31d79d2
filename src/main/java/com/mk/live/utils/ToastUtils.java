/*
 * Wraps Toast.makeText with the short duration and shows the toast right away on the given
 * context.
 */
package com.mk.live.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on a given context.
 */
public class ToastUtils {

    /**
     * Does nothing when the context is null.
     */
    public static void showToast(Context context, String text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
