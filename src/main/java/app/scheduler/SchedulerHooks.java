package app.scheduler;

import functions.Mapper;

import io.reactivex.exceptions.b_2;
import io.reactivex.v_2;

import java.util.concurrent.Callable;

public final class SchedulerHooks {

    /**
     * Volatile so a handler set on one thread is seen by others. Callers copy it into a local so
     * the null check and the call use the same value.
     */
    private static volatile Mapper<Callable<v_2>, v_2> initHandler;

    private static volatile Mapper<v_2, v_2> schedulerHandler;

    /**
     * Any Throwable, checked ones included, is passed to b_2.a and the result is thrown.
     */
    static <T, R> R applyUnchecked(Mapper<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }
    }

    static v_2 applyInitHandler(Mapper<Callable<v_2>, v_2> f, Callable<v_2> s) {
        v_2 result = applyUnchecked(f, s);
        // A handler returning null fails here rather than later, where the scheduler is used.
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    static v_2 callScheduler(Callable<v_2> s) {
        try {
            v_2 result = s.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }

    }

    /**
     * With no init handler, the callable is invoked directly. Its null result is rejected the same
     * way.
     */
    public static v_2 initScheduler(Callable<v_2> s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }
        Mapper<Callable<v_2>, v_2> f = initHandler;
        if (f == null) {
            return callScheduler(s);
        }
        return applyInitHandler(f, s);
    }

    public static v_2 onScheduler(v_2 scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Mapper<v_2, v_2> f = schedulerHandler;
        // With no handler, the scheduler passes through unchanged.
        if (f == null) {
            return scheduler;
        }
        return applyUnchecked(f, scheduler);
    }
}
