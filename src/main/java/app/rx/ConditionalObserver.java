package app.rx;

import io.reactivex.i_2;

/**
 * Adds a per-item call whose boolean result reports the outcome to the caller.
 */
public interface ConditionalObserver<T> extends i_2<T> {

    boolean tryOnNext(T t);

}
