package app.rx;

import app.stream.Cancelable;

/**
 * A fusable queue that can also be cancelled through Cancelable.
 */
public interface FusedDisposableQueue<T> extends FusedQueue<T>, Cancelable {
}
