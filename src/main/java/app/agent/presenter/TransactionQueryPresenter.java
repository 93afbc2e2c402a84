/*
 * Fetches the transaction summary for TranactionQueryActivity with caller-built params and passes
 * non-null data to showSummary when the code is 1. The request is tagged with the activity object
 * itself, and that activity is also the toast context. Progress appears at start only when
 * isShowLoading is true.
 */
package app.agent.presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.earnings.TranactionQueryActivity;
import com.obvetor.zhongys.agent.dto.GDataTranSummaryModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import http.HttpClient;
import request.GetRequest;

public class TransactionQueryPresenter extends BasePresenter<TranactionQueryActivity> {


    public void loadTranSummary(HttpParams params, boolean isShowLoading) {
        // Tagged with the view instance itself rather than a name string.
        GetRequest<GDataTranSummaryModel> request = HttpClient.<GDataTranSummaryModel>get(ApiUrls.tranSummary).tag(getView());
        request.params(params);
        request.execute(new JsonCallback2<GDataTranSummaryModel>() {
            @Override
            public void onSuccess(Response<GDataTranSummaryModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(getView(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }

                getView().showSummary(response.body().getData());

            }

            @Override
            public void onError(Response<GDataTranSummaryModel> response) {
                super.onError(response);
                // Progress is dismissed here and again in onFinish, which runs after onError.
                getView().dismissProgress();
                ToastUtils2.show(getView(), response.message());

            }

            @Override
            public void onStart(Request<GDataTranSummaryModel, ? extends Request> request) {
                super.onStart(request);
                if (isShowLoading) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Refresh stops and progress is dismissed after both success and error.
                getView().stopRefresh();
                getView().dismissProgress();
            }
        });
    }
}
