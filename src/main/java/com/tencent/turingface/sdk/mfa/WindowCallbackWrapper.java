/*
 * A Window.Callback base class that forwards every call to a wrapped callback, which must be
 * non-null when constructed. Only dispatchTouchEvent does more. It casts this to
 * TouchWindowCallback, so any concrete subclass must be one, or touches throw ClassCastException.
 * It copies the event's fields into a PooledMotionEvent taken from a shared free list and posts
 * that object as message 1 to TouchDispatcher.handler for later handling. It then forwards the
 * original event. dispatchTouchEvent and onWindowAttributesChanged swallow throwables from the
 * wrapped callback; every other method lets them propagate.
 */
package com.tencent.turingface.sdk.mfa;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public abstract class WindowCallbackWrapper implements Window.Callback {
    public final Window.Callback wrapped;

    public WindowCallbackWrapper(Window.Callback callback) {
        // Rejecting null up front means no forwarding method needs its own null check.
        if (callback != null) {
            this.wrapped = callback;
            return;
        }
        throw new IllegalArgumentException("Window callback may not be null");
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // Forwards unchanged and returns the wrapped callback's result.
        return this.wrapped.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.wrapped.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.wrapped.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.wrapped.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The cast gives access to the key that tags each captured event, letting recorders keep
        // only their own window's touches.
        TouchWindowCallback touchWindowCallback = (TouchWindowCallback) this;
        String key = touchWindowCallback.key;
        PooledMotionEvent pooledEvent;
        // Reuse a recycled event from the pool, or allocate a new one
        synchronized (PooledMotionEvent.poolLock) {
            // The pool is a singly linked free list guarded by poolLock. The head is popped and
            // its link and in-use flag are cleared; when the list is empty, a new object is
            // allocated.
            int poolSize = PooledMotionEvent.poolSize;
            if (poolSize > 0) {
                pooledEvent = PooledMotionEvent.pool;
                PooledMotionEvent.pool = pooledEvent.next;
                pooledEvent.next = null;
                pooledEvent.inUse = false;
                PooledMotionEvent.poolSize = poolSize - 1;
            } else {
                pooledEvent = new PooledMotionEvent();
            }
        }
        // Fields are copied rather than keeping motionEvent, because the handler reads them after
        // this dispatch has returned.
        pooledEvent.key = key;
        pooledEvent.action = motionEvent.getAction();
        pooledEvent.deviceId = motionEvent.getDeviceId();
        // Only the first pointer's tool type is read; the raw coordinates are relative to the
        // screen, not the view.
        pooledEvent.toolType = motionEvent.getToolType(0);
        pooledEvent.rawX = motionEvent.getRawX();
        pooledEvent.rawY = motionEvent.getRawY();
        pooledEvent.pressure = motionEvent.getPressure();
        pooledEvent.size = motionEvent.getSize();
        // Posting before forwarding means the touch is captured even if the wrapped dispatch then
        // throws.
        TouchDispatcher.handler.obtainMessage(1, pooledEvent).sendToTarget();
        try {
            return this.wrapped.dispatchTouchEvent(motionEvent);
        } catch (Throwable th) {
            // A throwable from the wrapped callback is swallowed, and the event is reported as
            // consumed.
            return true;
        }
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.wrapped.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        this.wrapped.onActionModeFinished(actionMode);
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        this.wrapped.onActionModeStarted(actionMode);
    }

    @Override
    public void onAttachedToWindow() {
        this.wrapped.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        this.wrapped.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int i, Menu menu) {
        return this.wrapped.onCreatePanelMenu(i, menu);
    }

    @Override
    public View onCreatePanelView(int i) {
        return this.wrapped.onCreatePanelView(i);
    }

    @Override
    public void onDetachedFromWindow() {
        this.wrapped.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return this.wrapped.onMenuItemSelected(i, menuItem);
    }

    @Override
    public boolean onMenuOpened(int i, Menu menu) {
        return this.wrapped.onMenuOpened(i, menu);
    }

    @Override
    public void onPanelClosed(int i, Menu menu) {
        this.wrapped.onPanelClosed(i, menu);
    }

    @Override
    public void onPointerCaptureChanged(boolean z) {
        this.wrapped.onPointerCaptureChanged(z);
    }

    @Override
    public boolean onPreparePanel(int i, View view, Menu menu) {
        return this.wrapped.onPreparePanel(i, view, menu);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int i) {
        this.wrapped.onProvideKeyboardShortcuts(list, menu, i);
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return this.wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        // Failures in the wrapped callback are ignored, so attribute changes never throw out of
        // this wrapper.
        try {
            this.wrapped.onWindowAttributesChanged(layoutParams);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        this.wrapped.onWindowFocusChanged(z);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public boolean onSearchRequested() {
        return this.wrapped.onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return this.wrapped.onWindowStartingActionMode(callback, i);
    }
}
