package app.rx;

import error.ApiException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for API calls: onStart on subscribe, onSuccess per item, onError with the server's
 * message (or the failure's), and onFinish after completion or failure.
 */
public abstract class ApiObserver<T> implements Observer<T> {
    public void onStart(Disposable disposable) {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String message);

    public void onFinish() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(e instanceof ApiException ? ((ApiException) e).getErrorBean().message : e.getMessage());
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
