/*
 * A fused queue that can also be disposed as an Rx Disposable.
 */
package app.rx;

import io.reactivex.disposables.Disposable;

public interface DisposableQueue<T> extends FusedQueue<T>, Disposable {
}
