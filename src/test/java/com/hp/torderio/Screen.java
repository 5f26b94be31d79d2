package com.hp.torderio;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the user sees: the top activity, the dialog over it, their visible texts; and taps. */
public final class Screen {
    private Screen() {
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the app run (its main thread and its network calls) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what + "\n" + describe());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app run for a while, for what has no condition to wait for. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil("nothing", () -> System.currentTimeMillis() > end);
    }

    public static Activity activity() {
        return BaseApplication.currentActivity;
    }

    /** The dialog on top, or null when none is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static View root() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity().getWindow().getDecorView();
    }

    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(root(), texts, null);
        return texts;
    }

    /** Taps the visible view whose text is the given one. */
    public static void click(String text) {
        List<View> found = new ArrayList<>();
        collect(root(), new ArrayList<>(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
        if (found.isEmpty()) {
            throw new AssertionError("No \"" + text + "\" on screen: " + texts());
        }
        found.get(0).performClick();
        idle();
    }

    public static String describe() {
        Activity activity = activity();
        Dialog dialog = dialog();
        return "activity: " + (activity == null ? "none" : activity.getClass().getSimpleName())
                + "\ndialog: " + (dialog == null ? "none" : dialog.getClass().getSimpleName())
                + "\ntexts: " + texts();
    }

    private interface Match {
        boolean test(View view);
    }

    private static void collect(View view, List<String> texts, Match match) {
        collect(view, texts, match, null);
    }

    private static void collect(View view, List<String> texts, Match match, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (match != null && found != null && match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, match, found);
            }
        }
    }
}
