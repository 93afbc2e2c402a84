/*
 * Provides optional hook points for RxJava schedulers. initScheduler turns a scheduler factory
 * into a scheduler, and onScheduler lets a replacement stand in for an existing scheduler. Each
 * path reads its handler field once. With no handler, the factory is called directly or the
 * scheduler is returned unchanged. Failures are rethrown unchecked through Exceptions.propagate,
 * and null inputs or results raise NullPointerException.
 */
package app.scheduler;

import io.reactivex.functions.Function;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class SchedulerHooks {

    /**
     * Both handlers are volatile and each is read once into a local, so the null check and the
     * call use the same handler even if another thread replaces it in between.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;

    private static volatile Function<Scheduler, Scheduler> schedulerHandler;

    /**
     * Any Throwable, checked ones included, is passed to Exceptions.propagate and the result is thrown.
     */
    static <T, R> R applyUnchecked(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> s) {
        Scheduler result = applyUnchecked(f, s);
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    static Scheduler callScheduler(Callable<Scheduler> s) {
        try {
            // The null-result exception is thrown inside the try, and propagate rethrows it as it
            // is because it is already unchecked.
            Scheduler result = s.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }

    }

    public static Scheduler initScheduler(Callable<Scheduler> s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Callable<Scheduler>, Scheduler> f = initHandler;
        if (f == null) {
            return callScheduler(s);
        }
        return applyInitHandler(f, s);
    }

    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = schedulerHandler;
        if (f == null) {
            return scheduler;
        }
        return applyUnchecked(f, scheduler);
    }
}
