/*
 * Keeps one static list of lifecycle listeners, shared across the app, and relays resume, pause,
 * destroy and back-key events to it. Registration skips a listener that is already present, as
 * judged by equals.
 */
package com.mk.live;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifeManager {
    public static List<ActivityListener> activityListeners = new ArrayList<ActivityListener>();

    public static void registerActivityLife(ActivityListener activityListener) {
        if (!activityListeners.contains(activityListener))
            activityListeners.add(activityListener);
    }

    public static void unRegisterActivityLife(ActivityListener activityListener) {
        activityListeners.remove(activityListener);
    }

    public static void doResume() {
        for (ActivityListener activityListener : activityListeners) {
            activityListener.onResume();
        }
    }

    public static void doPause() {
        for (ActivityListener activityListener : activityListeners) {
            activityListener.onPause();
        }
    }

    public static void doDestroy() {
        // Drains the list from the front, so listeners receive onDestroy in registration order and
        // the list ends up empty.
        while (activityListeners.size() > 0)
            activityListeners.remove(0).onDestroy();
    }

    public static boolean doBackKeyDown() {
        if (activityListeners.size() > 0) {
            // Only the most recently registered listener handles back; it stays registered only if
            // its onDestroy returns true.
            ActivityListener activityListener = activityListeners.get(
                    activityListeners.size() - 1);
            if (!activityListener.onDestroy())
                activityListeners.remove(activityListener);
            return true;
        }
        return false;
    }
}
