/*
 * A minimal queue contract: offer, poll, isEmpty and clear. poll may throw a checked Exception.
 */
package app.rx;

public interface SimpleQueue<T> {

    boolean offer(T t);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();

}
