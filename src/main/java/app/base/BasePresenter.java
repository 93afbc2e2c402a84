/*
 * Keeps its view behind a WeakReference, so holding a presenter does not keep the view alive.
 * getView returns null before attach, after detach, or once the view has been collected.
 */
package app.base;

import java.lang.ref.WeakReference;

public class BasePresenter<V> implements Presenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void detachView() {
        if (viewRef.get() != null) {
            viewRef.clear();
        }
        viewRef = null;
    }

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    protected V getView() {
        return viewRef == null ? null : viewRef.get();
    }

}
