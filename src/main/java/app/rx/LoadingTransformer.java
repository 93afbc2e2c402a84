package app.rx;

import com.obvetor.zhongys.agent.dto.ResponseData;

import io.reactivex.ObservableTransformer;

/**
 * The presenters' loading chain: unwraps ResponseData<T> to T like ResultTransformer; the observer's
 * onStart/onFinish show and hide the loading state.
 */
public class LoadingTransformer {
    public static <T> ObservableTransformer<ResponseData<T>, T> applyLoading() {
        return ResultTransformer.unwrapResult();
    }
}
