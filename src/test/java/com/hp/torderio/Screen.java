/*
 * Stands in for the system and the user across the app's activities in Robolectric tests. start,
 * idle and backToTop keep a simulated back stack in static collections. Each started activity is
 * built and set up while the one under it is paused and stopped, and started intents are drained
 * and routed to the app's own activities or to others. When the activities above finish, the one
 * below restarts, receives its results and resumes. waitUntil interleaves idle with real time so
 * background work progresses, and view, click, tap and type act on the dialog on top or else on
 * the activity.
 */
package com.hp.torderio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * What the user sees: the activity on top, the dialog over it, their visible texts; taps. Runs the
 * activities the app starts, as the system would (Robolectric only records them).
 */
public final class Screen {
    /**
     * Controllers in start order; the last one not finishing is on top.
     */
    private static final List<ActivityController<?>> activities = new ArrayList<>();
    /**
     * The activity each one was started from, the request codes of starts, and the activities
     * stopped under another (keyed by activity, so an earlier test's entries are never met).
     */
    private static final Map<Activity, Activity> callers = new HashMap<>();
    /**
     * FilterComparison compares action, data, type, component and categories, not extras, so a
     * finished activity's own intent finds the code it was started with.
     */
    private static final Map<Intent.FilterComparison, Integer> requestCodes = new HashMap<>();
    /**
     * An activity enters when another starts over it and leaves when it comes back, so it is
     * stopped and restarted once each time.
     */
    private static final Set<Activity> stopped = new HashSet<>();
    /** The intents the app started that none of its activities takes (for other apps). */
    public static final List<Intent> others = new ArrayList<>();

    private Screen() {
    }

    /**
     * Closes the activities still open, top first, as the user leaving the app does: what they
     * subscribed to for their lifetime is disposed, and answers that come later reach none of them.
     */
    public static void closeAll() {
        // Top first, as the stack unwinds; destroyed ones are skipped so no controller is driven
        // twice.
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = activities.get(i);
            if (controller.get().isDestroyed()) {
                continue;
            }
            // The lifecycle is stepped down only from where the activity is: a stopped one gets no
            // pause or stop, keeping the controller's transitions valid.
            if (controller.get() instanceof LifecycleOwner) {
                Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    controller.pause();
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    controller.stop();
                }
            }
            controller.destroy();
        }
        // Runs what the destroy callbacks posted, so later answers find every activity gone.
        ShadowLooper.idleMainLooper();
    }

    /** Forgets the activities of an earlier test. */
    public static void reset() {
        // callers, requestCodes and stopped stay; their keys are activities of earlier tests,
        // never met again.
        activities.clear();
        others.clear();
    }

    /** Starts an activity as the system does for the intent. */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // A singleTask activity already running gets the intent instead of a new instance,
        // restarted first if it was stopped.
        for (ActivityController<?> running : activities) {
            Activity activity = running.get();
            if (activity.getClass() == type && !activity.isFinishing() && singleTask(type)) {
                if (stopped.remove(activity)) {
                    running.restart();
                }
                running.newIntent(intent).resume();
                @SuppressWarnings("unchecked")
                ActivityController<T> same = (ActivityController<T>) running;
                return same;
            }
        }
        Activity caller = activity();
        // A caller already stopped is not stopped again, as add returns false for it.
        if (caller != null && !caller.isFinishing() && stopped.add(caller)) {
            controllerOf(caller).pause().stop();
        }
        // setup runs create, start and resume, so the new activity is on top at once.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        // The caller, null for the first activity, is where backToTop later delivers this
        // activity's result.
        callers.put(controller.get(), caller);
        return controller;
    }

    private static boolean singleTask(Class<?> type) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(), type), 0);
            // Read from the manifest; a class the package manager doesn't know counts as a
            // standard launch.
            return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Runs the main thread's pending work and the activities the app asked for. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
        Intent next;
        // A start may queue further starts; the loop drains them one at a time, idling after each.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                // An implicit intent goes to the app's activity whose filter takes it (its links).
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                // No match, or a match in another package, is recorded in others and not started.
                if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    others.add(next);
                    continue;
                }
                // Copied with the resolved class so start can load it by name.
                next = new Intent(next).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            } else if (!next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                others.add(next); // an activity of another app, named
                continue;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                start(type, next);
            } catch (ClassNotFoundException e) {
                // An activity class that can't be loaded fails the test here.
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        // After the starts, a stopped activity left on top comes back.
        backToTop();
    }

    /**
     * When the activities above it have finished, the one below comes back: it restarts, gets
     * the results of those it started for a result, and resumes.
     */
    private static void backToTop() {
        Activity top = activity();
        // Only an activity stopped under another comes back; otherwise nothing changes.
        if (top == null || !stopped.remove(top)) {
            return;
        }
        ShadowActivity.IntentForResult started;
        // The top's startActivityForResult records are drained into requestCodes, so a finished
        // activity's intent can find its code.
        while ((started = shadowOf(top).getNextStartedActivityForResult()) != null) {
            requestCodes.put(new Intent.FilterComparison(started.intent), started.requestCode);
        }
        ActivityController<?> controller = controllerOf(top);
        controller.restart();
        for (ActivityController<?> running : activities) {
            Activity finished = running.get();
            Integer code = requestCodes.get(new Intent.FilterComparison(finished.getIntent()));
            // Only activities this one started get their result here, and each only once, since
            // its caller entry is removed.
            if (finished.isFinishing() && callers.get(finished) == top) {
                callers.remove(finished);
                // A missing or negative code, such as the -1 plain startActivity uses, means no
                // result is delivered.
                if (code != null && code >= 0) {
                    shadowOf(top).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
            }
        }
        // Resumed after the results, matching the platform's order of onActivityResult before
        // onResume.
        controller.resume();
        ShadowLooper.idleMainLooper();
    }

    private static ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> running : activities) {
            if (running.get() == activity) {
                return running;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Lets the app run (its main thread and its network calls) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // A 60-second deadline; each round runs pending work before checking, so a condition
        // already met returns without sleeping.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what + "\n" + describe());
            }
            try {
                // The short real sleep lets background threads, such as network calls, progress
                // between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app run for a while, for what has no condition to wait for. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition is time alone, so the app is idled throughout for millis milliseconds.
        waitUntil("nothing", () -> System.currentTimeMillis() > end);
    }

    /** The activity on top: the last started one that is not finishing. */
    public static Activity activity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        // When every activity is finishing, the last started is still returned; null comes only
        // when none was started.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** The dialog on top, or null when none is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ShadowDialog keeps the latest dialog after it is dismissed, so isShowing filters that
        // out.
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
        // Texts in depth-first order of the visible tree, taken from the dialog when one is
        // showing.
        collect(root(), texts, null, null);
        return texts;
    }

    /** Taps the visible view whose text is the given one. */
    public static void click(String text) {
        List<View> found = new ArrayList<>();
        // contentEquals compares the CharSequence, so styled text matches too; the first match in
        // tree order is used.
        collect(root(), new ArrayList<>(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
        if (found.isEmpty()) {
            throw new AssertionError("No \"" + text + "\" on screen: " + texts());
        }
        // As a tap: a text that handles no taps passes it to the closest view that does.
        View target = found.get(0);
        // Climbs to the nearest clickable ancestor, stopping at the root view if none is.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** The visible view with the id, on the dialog on top or else on the activity; null if none. */
    public static <T extends View> T view(int id) {
        View view = root().findViewById(id);
        @SuppressWarnings("unchecked")
        T found = view != null && view.isShown() ? (T) view : null;
        return found;
    }

    /** Taps the view with the id. */
    public static void tap(int id) {
        View view = view(id);
        if (view == null) {
            throw new AssertionError("No view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                    + " on screen: " + texts());
        }
        view.performClick();
        idle();
    }

    /** Types the text into the field with the id, replacing what it held. */
    public static void type(int id, String text) {
        TextView field = view(id);
        if (field == null) {
            throw new AssertionError("No field " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        // setText replaces the whole content, and idle then runs what the change triggered.
        field.requestFocus();
        field.setText(text);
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

    private static void collect(View view, List<String> texts, Match match, List<View> found) {
        // An invisible or gone view hides its whole subtree, which is not searched.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Matching runs only when both a test and a result list are given; texts() passes neither.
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
