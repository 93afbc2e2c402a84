package app.rx;

import io.reactivex.n_2;

/**
 * Source of an observable, returned fresh or shared as the implementation chooses.
 */
public interface ObservableProvider<T> {

    n_2<T> provideObservable();

}
