/*
 * Redeclares poll without the throws clause, so callers need not catch Exception.
 */
package app.rx;

public interface PollableQueue<T> extends SimpleQueue<T> {

    @Override
    T poll();

}
