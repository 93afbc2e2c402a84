/*
 * Supplies an Observable on demand through one method.
 */
package app.rx;

import io.reactivex.Observable;

public interface ObservableProvider<T> {

    Observable<T> provideObservable();

}
