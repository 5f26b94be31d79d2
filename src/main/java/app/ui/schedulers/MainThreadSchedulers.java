/*
 * Provides the main-thread Rx scheduler, routed through the scheduler hooks both at creation and
 * on every lookup.
 */
package app.ui.schedulers;

import android.os.Handler;
import android.os.Looper;

import app.rx.hooks.RxSchedulerHooks;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {
    /**
     * Built when the class loads, so an init handler installed beforehand can replace it.
     */
    private static final Scheduler mainScheduler = RxSchedulerHooks.initScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
            return MainThreadHolder.scheduler;
        }
    });

    private static final class MainThreadHolder {
        /**
         * false leaves the Looper messages non-asynchronous.
         */
        static final Scheduler scheduler =
                AndroidSchedulers.from(Looper.getMainLooper(), false);
    }

    /**
     * The hook runs on each call, so a handler installed later still applies.
     */
    public static Scheduler getMainScheduler() {
        return RxSchedulerHooks.onScheduler(mainScheduler);
    }


}
