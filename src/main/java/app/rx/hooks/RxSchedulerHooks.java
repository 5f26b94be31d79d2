package app.rx.hooks;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class RxSchedulerHooks {

    private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;

    private static volatile Function<Scheduler, Scheduler> schedulerHandler;

    /**
     * Returns the scheduler supplied by the callable, passed through the init handler if one is set.
     *
     * @param callable the callable that supplies the scheduler
     * @return the resulting scheduler
     */
    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Read the volatile field once so the null check and the call use the same handler.
        Function<Callable<Scheduler>, Scheduler> f = initHandler;
        if (f == null) {
            return callInitScheduler(callable);
        }
        return applyInitHandler(f, callable);
    }

    /**
     * Passes the scheduler through the scheduler handler if one is set.
     *
     * @param scheduler the original scheduler
     * @return the scheduler to use
     */
    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = schedulerHandler;
        if (f == null) {
            return scheduler;
        }
        return applyHandler(f, scheduler);
    }

    /**
     * Any exception from the callable, checked ones included, is rethrown unchecked, and a null
     * scheduler is rejected.
     */
    static Scheduler callInitScheduler(Callable<Scheduler> s) {
        try {
            Scheduler scheduler = s.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * The handler must produce a scheduler; null is rejected here just as for the bare callable.
     */
    static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> s) {
        Scheduler scheduler = applyHandler(f, s);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    /**
     * Wraps checked exceptions from the handler so callers need no throws clause.
     */
    static <T, R> R applyHandler(Function<T, R> f, T v) {
        try {
            return f.apply(v);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

}
