// Stand-in for OkGo 3 (not on Maven Central): turns a request into another call form (OkRx2's Observables).
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
