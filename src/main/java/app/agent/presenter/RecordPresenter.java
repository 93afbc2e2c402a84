/*
 * Fetches monthly transaction counts and tool analysis counts for RecordFragment by GET, tagged
 * with the fragment's tag. Both requests take a copartnerId: one adds a month, the other a
 * staticType. Success needs code 1 and non-null data, and failures toast through the application
 * context. onFinish ends both the progress indicator and the refresh state after success or error.
 */
package app.agent.presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisNumModel;
import com.obvetor.zhongys.agent.dto.GToolsAnalysisNumModel;
import com.obvetor.zhongys.agent.fragment.RecordFragment;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;

public class RecordPresenter extends BasePresenter<RecordFragment> {

    /**
     * Uses the same transactionAnalysisNum endpoint and parameters as
     * EarningParentPresenter.loadTransactionAnalysisNum, but delivers the data to
     * showTransactionData.
     */
    public void loadTransactionAnalysis(String copartnerId, String month) {
        GetRequest<GTransactionAnalysisNumModel> request = HttpClient.<GTransactionAnalysisNumModel>get(ApiUrls.transactionAnalysisNum).tag(getView().getTag());
        request.params("copartnerId", copartnerId);
        request.params("month", month);
        request.execute(new JsonCallback2<GTransactionAnalysisNumModel>() {
            @Override
            public void onSuccess(Response<GTransactionAnalysisNumModel> response) {
                // Code 1 means success. Any other code toasts the body's message and leaves the
                // view unchanged.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }

                getView().showTransactionData(response.body().getData());
            }

            @Override
            public void onError(Response<GTransactionAnalysisNumModel> response) {
                super.onError(response);
                // Only an ApiException carries a server error message; other failures show no
                // toast here.
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onStart(Request<GTransactionAnalysisNumModel, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are ended after success or error, although this method shows no
                // progress at start.
                getView().dismissProgress();
                getView().stopRefreshing();
            }
        });
    }

    /**
     * isShowLoading only controls the spinner at start. onFinish always dismisses it and stops
     * refreshing.
     */
    public void loadToolsAnalysis(String copartnerId, int staticType, boolean isShowLoading) {
        GetRequest<GToolsAnalysisNumModel> request = HttpClient.<GToolsAnalysisNumModel>get(ApiUrls.toolsAnalysisNum).tag(getView().getTag());
        request.params("copartnerId", copartnerId);
        request.params("staticType", staticType);
        request.execute(new JsonCallback2<GToolsAnalysisNumModel>() {
            @Override
            public void onSuccess(Response<GToolsAnalysisNumModel> response) {
                // A non-1 code toasts through the application context, so the toast does not
                // depend on the fragment's activity.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }

                getView().showToolsData(response.body().getData());
            }

            @Override
            public void onError(Response<GToolsAnalysisNumModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onStart(Request<GToolsAnalysisNumModel, ? extends Request> request) {
                super.onStart(request);
                if (isShowLoading) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissProgress();
                getView().stopRefreshing();
            }
        });
    }
}
