/*
 * Wraps the Handler.Callback of a window's accessibility interaction controller, which it reaches
 * by reflection on hidden framework members. It runs as a one-shot pre-draw listener. On the first
 * pre-draw pass it detaches itself, then walks from the decor view to its ViewRootImpl, to that
 * object's interaction controller, and to the controller's mHandler. It then swaps the handler's
 * mCallback for a TouchHandlerCallback that holds the previous callback, the session-end listener
 * and the key.
 */
package com.tencent.turingface.sdk.mfa;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AccessibilityCallbackInstaller implements ViewTreeObserver.OnPreDrawListener {
    public final Window window;
    public final String key;
    public final SessionEndListener listener;

    /**
     * The window, key and listener are stored unchanged; no reflection happens until the first
     * pre-draw pass.
     */
    public AccessibilityCallbackInstaller(Window window2, String str, SessionEndListener sessionEndListener) {
        this.window = window2;
        this.key = str;
        this.listener = sessionEndListener;
    }

    @Override
    public boolean onPreDraw() {
        View decorView;
        try {
            decorView = this.window.getDecorView();
            // Removing itself first makes this run once; if getting the decor view throws, it
            // still returns true so the frame draws.
            decorView.getViewTreeObserver().removeOnPreDrawListener(this);
        } catch (Throwable th) {
            return true;
        }
        Object invoke = null;
        try {
            // getViewRootImpl is a hidden View method; any reflection failure leaves invoke null
            // and the method gives up below.
            Method declaredMethod = View.class.getDeclaredMethod("getViewRootImpl", new Class[0]);
            declaredMethod.setAccessible(true);
            invoke = declaredMethod.invoke(decorView, new Object[0]);
        } catch (Throwable th) {
        }
        if (invoke == null) {
            return true;
        }
        Class<?> cls = invoke.getClass();
        Object obj = null;
        try {
            Method findMethod = ReflectionUtils.findMethod(cls, "getAccessibilityInteractionController", (Class<?>[]) null);
            if (findMethod != null) {
                obj = findMethod.invoke(invoke, new Object[0]);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            if (obj == null) {
                return true;
            }
            Object fieldValue = ReflectionUtils.getFieldValue(obj.getClass(), "mHandler", obj);
            if (fieldValue == null) {
                return true;
            }
            Field declaredField = Handler.class.getDeclaredField("mCallback");
            declaredField.setAccessible(true);
            Handler.Callback callback = (Handler.Callback) declaredField.get(fieldValue);
            // Checking for an existing wrapper stops repeated installs from nesting one
            // TouchHandlerCallback inside another.
            if (callback instanceof TouchHandlerCallback) {
                return true;
            }
            declaredField.set(fieldValue, new TouchHandlerCallback(callback, this.listener, this.key));
        } catch (Throwable th) {
        }
        // Every path returns true so this listener never cancels drawing.
        return true;
    }
}
