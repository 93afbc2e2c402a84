package app.rx;

import com.obvetor.zhongys.agent.dto.ResponseData;

import error.ApiException;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * ResponseData<T> to its data: code 1 passes the data on (none when it is null), any other code
 * fails with an ApiException holding the server's message.
 */
public class ResultTransformer {
    public static <T> ObservableTransformer<ResponseData<T>, T> unwrapResult() {
        return upstream -> upstream.flatMap(result -> {
            if (result.getCode() != 1) {
                return Observable.<T>error(new ApiException(result.getCode(), result.getMessage()));
            }
            return result.getData() == null ? Observable.<T>empty() : Observable.just(result.getData());
        });
    }
}
