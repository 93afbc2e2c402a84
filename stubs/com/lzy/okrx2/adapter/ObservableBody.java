// Stand-in for OkRx2 (not on Maven Central): a request as an RxJava 2 Observable of its converted body.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.fromCallable(() -> {
            Response<T> response = request.execute();
            if (!response.isSuccessful()) {
                throw ObservableResponse.asException(response.getException());
            }
            return response.body();
        });
    }
}
