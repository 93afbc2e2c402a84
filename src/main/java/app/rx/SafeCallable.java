/*
 * A Callable whose call declares no checked exception, so it can be invoked without a try block.
 */
package app.rx;

import java.util.concurrent.Callable;

public interface SafeCallable<T> extends Callable<T> {

    @Override
    T call();

}
