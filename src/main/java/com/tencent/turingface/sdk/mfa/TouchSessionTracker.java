/*
 * Tracks gestures for each key and passes the results to one shared TouchReporter. register adds,
 * for each new key, a GestureRecorder to TouchDispatcher.observers and a SessionCallback to
 * TouchDispatcher.sessionEndListeners, and unregister removes both. A recorder keeps only events
 * for its own key and gathers points from touch-down to touch-up. It thins them with samplePoints
 * and builds a TouchReport with createReport. report then sends kind 1 for a clean gesture or kind
 * 2 when flagged, and a session end sends kind 3 with a null report. The maps and listener are
 * plain fields with no locking.
 */
package com.tencent.turingface.sdk.mfa;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TouchSessionTracker {
    public static final InstanceProvider<TouchSessionTracker> FACTORY = new InstanceProvider() {
        @Override
        public TouchSessionTracker create() {
            return new TouchSessionTracker();
        }
    };
    public Map<String, SessionCallback> callbacks;
    public TouchReporter listener;
    public Map<String, GestureRecorder> recorders;

    /**
     * Returns whatever FACTORY.get() yields; FACTORY's create supplies a fresh tracker when one is
     * needed.
     */
    public static TouchSessionTracker getInstance() {
        return FACTORY.get();
    }

    public TouchSessionTracker() {
        this.recorders = new HashMap();
        this.callbacks = new HashMap();
    }

    public void register(Context context, String str, int i, TouchReporter touchReporter) {
        // The reporter is replaced on every call, so the most recent reporter receives reports for
        // all keys.
        this.listener = touchReporter;
        // A key that is already registered gets no second recorder or callback, and the session
        // type passed on the later call is ignored for it.
        if (this.recorders.get(str) == null) {
            GestureRecorder gestureRecorder = new GestureRecorder(str, i);
            this.recorders.put(str, gestureRecorder);
            TouchDispatcher.observers.add(gestureRecorder);
        }
        if (this.callbacks.get(str) == null) {
            SessionCallback sessionCallback = new SessionCallback(i);
            this.callbacks.put(str, sessionCallback);
            TouchDispatcher.sessionEndListeners.add(sessionCallback);
        }
    }

    public void unregister(String str) {
        GestureRecorder gestureRecorder = this.recorders.get(str);
        // Detaches from the dispatcher before dropping the map entries, so the removed recorder
        // and callback stop receiving events.
        TouchDispatcher.observers.remove(gestureRecorder);
        this.recorders.remove(str);
        SessionCallback sessionCallback = this.callbacks.get(str);
        TouchDispatcher.sessionEndListeners.remove(sessionCallback);
        this.callbacks.remove(str);
    }

    public final class SessionCallback implements SessionEndListener {
        public int sessionType;

        public SessionCallback(int i) {
            this.sessionType = i;
        }

        @Override
        public void onSessionEnd(String str) {
            // Every SessionCallback hears every session end; only the one currently mapped to that
            // key reports, so replaced or foreign callbacks stay silent.
            if (TouchSessionTracker.this.callbacks.get(str) != this) {
                return;
            }
            TouchSessionTracker.report(TouchSessionTracker.this, str, this.sessionType, 3, null);
        }
    }

    public class GestureRecorder implements TouchEventObserver {
        public int sessionType;
        public String key = null;
        /**
         * A startTime of -1 means no gesture is in progress.
         */
        public long startTime = -1;
        public long durationMs = 0;
        public List<TouchPoint> points = new ArrayList();
        public boolean virtualDevice = false;
        public boolean unknownTool = false;

        public GestureRecorder(String str, int i) {
            this.sessionType = i;
            this.key = str;
        }

        public final void reset() {
            this.startTime = -1;
            this.durationMs = 0;
            this.points.clear();
            this.virtualDevice = false;
            this.unknownTool = false;
        }

        @Override
        public void onTouchEvent(PooledMotionEvent pooledMotionEvent) {
            if (!this.key.equals(pooledMotionEvent.key)) {
                return;
            }
            boolean z = true;
            // A device id of zero or below marks the event as virtual; both flags are overwritten
            // on each event, so the values at touch-up decide the report kind.
            if (pooledMotionEvent.deviceId > 0) {
                z = false;
            }
            this.virtualDevice = z;
            this.unknownTool = pooledMotionEvent.toolType == 0;
            // Action codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel; any other value,
            // including actions with pointer-index bits, is ignored.
            int i = pooledMotionEvent.action;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            return;
                        }
                        reset();
                        return;
                    } else if (this.startTime != -1) {
                        this.points.add(new TouchPoint(2, pooledMotionEvent.rawX, pooledMotionEvent.rawY, pooledMotionEvent.pressure, pooledMotionEvent.size));
                        return;
                    } else {
                        reset();
                        this.points.add(new TouchPoint(0, pooledMotionEvent.rawX, pooledMotionEvent.rawY, pooledMotionEvent.pressure, pooledMotionEvent.size));
                        this.startTime = System.currentTimeMillis();
                        return;
                    }
                } else {
                    // Touch-up closes the gesture: elapsed time, final point, sampling, then the
                    // report.
                    this.durationMs = System.currentTimeMillis() - this.startTime;
                    this.points.add(new TouchPoint(1, pooledMotionEvent.rawX, pooledMotionEvent.rawY, pooledMotionEvent.pressure, pooledMotionEvent.size));
                    List<TouchPoint> samplePoints = TouchSessionTracker.this.samplePoints(this.points);
                    TouchReport touchReport = TouchSessionTracker.this.createReport(samplePoints, this.startTime, this.durationMs);
                    if (!this.virtualDevice && !this.unknownTool) {
                        TouchSessionTracker.report(TouchSessionTracker.this, this.key, this.sessionType, 1, touchReport);
                    } else {
                        // Bit 1: device id not above zero, bit 2: unknown tool type
                        if (this.virtualDevice) {
                            touchReport.flags |= 1;
                        }
                        if (this.unknownTool) {
                            touchReport.flags |= 2;
                        }
                        TouchSessionTracker.report(TouchSessionTracker.this, this.key, this.sessionType, 2, touchReport);
                    }
                    // Reset after reporting so the next gesture starts empty; the report keeps its
                    // own list built by createReport.
                    reset();
                    return;
                }
            } else {
                reset();
                this.startTime = System.currentTimeMillis();
                this.points.add(new TouchPoint(0, pooledMotionEvent.rawX, pooledMotionEvent.rawY, pooledMotionEvent.pressure, pooledMotionEvent.size));
            }
        }
    }

    public class TouchPoint {
        public final int type;
        public final float x;
        public final float y;

        public TouchPoint(int i, float f, float f2, float f3, float f4) {
            this.type = i;
            this.x = f;
            this.y = f2;
            this.pressure = f3;
            this.size = f4;
        }

        public final float pressure;
        public final float size;
    }

    /* Keeps the first and last points plus an evenly spaced subset of the points between them. */
    public List<TouchPoint> samplePoints(List<TouchPoint> list) {
        ArrayList<TouchPoint> sampled = new ArrayList<>();
        // Lists of 8 or fewer points are copied whole.
        if (list.size() <= 8) {
            sampled.addAll(list);
        } else {
            TouchPoint first = list.get(0);
            TouchPoint last = list.get(list.size() - 1);
            // This removes the endpoints from the caller's list itself; removal works by identity
            // because TouchPoint does not override equals.
            list.remove(first);
            list.remove(last);
            // Example: 20 points leave 18 middle points, step = ceil(18/6) = 3, and indices 1, 4,
            // 7, 10, 13 and 16 give 8 points in all. Middle index 0 is always skipped.
            int step = (int) Math.ceil((float) list.size() / 6);
            sampled.add(first);
            for (int i = 1; i < list.size(); i += step) {
                sampled.add(list.get(i));
            }
            sampled.add(last);
        }
        return sampled;
    }

    public static void report(TouchSessionTracker tracker, String str, int i, int i2, TouchReport touchReport) {
        // With no reporter registered, the report is silently dropped.
        TouchReporter touchReporter = tracker.listener;
        if (touchReporter != null) {
            touchReporter.report(str, i, i2, touchReport);
        }
    }

    TouchReport createReport(List<TouchPoint> list, long j, long j2) {
        TouchReport touchReport = new TouchReport();
        // The duration is narrowed to int.
        touchReport.durationMs = (int) j2;
        touchReport.startTime = j;
        touchReport.points = new ArrayList();
        for (TouchPoint touchPoint : list) {
            TouchPointReport touchPointReport = new TouchPointReport();
            int i = touchPoint.type;
            int i2 = 0;
            // Point types are renumbered: 0 becomes 1, 1 becomes 3, 2 stays 2, 3 becomes 4, and
            // any other value becomes 0. Recorders only produce types 0 to 2.
            if (i == 0) {
                i2 = 1;
            } else if (i == 1) {
                i2 = 3;
            } else if (i == 2) {
                i2 = 2;
            } else if (i == 3) {
                i2 = 4;
            }
            touchPointReport.type = i2;
            touchPointReport.x = touchPoint.x;
            touchPointReport.y = touchPoint.y;
            touchPointReport.pressure = touchPoint.pressure;
            touchPointReport.size = touchPoint.size;
            touchReport.points.add(touchPointReport);
        }
        return touchReport;
    }
}
