/*
 * Pairs attaching and detaching a view. BaseFragment calls these around the life of each fragment
 * view.
 */
package app.base;

public interface Presenter<V> {

    void attachView(V view);

    void detachView();

}
