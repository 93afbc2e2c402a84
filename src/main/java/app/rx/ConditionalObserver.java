/*
 * A Flowable subscriber that also offers tryOnNext, which returns a boolean for each item.
 */
package app.rx;

import io.reactivex.FlowableSubscriber;

public interface ConditionalObserver<T> extends FlowableSubscriber<T> {

    boolean tryOnNext(T t);

}
