/*
 * Shows short toasts from any thread by posting them to a handler on the main looper.
 */
package com.mk.push.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Bound to the main looper when the class loads, so each posted toast runs on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String message) {
        // Posting returns at once; the toast appears later on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
