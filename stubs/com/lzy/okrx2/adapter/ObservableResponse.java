// Stand-in for OkRx2 (not on Maven Central): a request as an RxJava 2 Observable of its Response.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {
    @Override
    public Observable<Response<T>> adapt(final Request<T, ?> request) {
        return Observable.fromCallable(() -> {
            Response<T> response = request.execute();
            if (!response.isSuccessful()) {
                throw asException(response.getException());
            }
            return response;
        });
    }

    static Exception asException(Throwable t) {
        return t instanceof Exception ? (Exception) t : new RuntimeException(t);
    }
}
