package app.presenter2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsActiveDirectlyFragment;

import api.ApiUrls;
import app.base.BasePresenter;
import app.util.ToastUtils2;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Loads one page of the direct partners ranked by machine activity.
 */
public class ActivePresenter extends BasePresenter<DataStaticsActiveDirectlyFragment> {

    public void requestPageData(HttpParams params, boolean showLoading) {
        HttpClient.<GDataActivePageModel2>get(ApiUrls.DATA_ACTIVE_PAGE).tag(getView().getTag()).params(params)
                .execute(this.<GDataActivePageModel2>callback(showLoading, body -> getView().showPageData(body.getData())));
    }

    private <T> JsonCallback2<T> callback(boolean showLoading, java.util.function.Consumer<T> onData) {
        return new JsonCallback2<T>() {
            @Override
            public void onStart(Request<T, ? extends Request> request) {
                super.onStart(request);
                if (showLoading && getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(Response<T> response) {
                if (getView() != null && response.body() != null) {
                    onData.accept(response.body());
                }
            }

            @Override
            public void onError(Response<T> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().dismissProgress();
                }
            }
        };
    }
}
