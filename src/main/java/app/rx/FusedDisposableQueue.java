package app.rx;

import org.reactivestreams.Subscription;

/**
 * A fusable queue that can also be cancelled through Subscription.
 */
public interface FusedDisposableQueue<T> extends FusedQueue<T>, Subscription {
}
