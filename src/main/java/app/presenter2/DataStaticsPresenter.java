/*
 * Fetches four data-statistics payloads for a DataStaticsDirectlyChildActivity and hands each one
 * to a matching show method on that view. Each method builds a GET through HttpClient, tags it
 * with the activity's local class name, and runs it with a JsonCallback2 whose onStart, onSuccess
 * or onError, and onFinish hooks follow OkGo's callback order. A body code of 1 with non-null data
 * reaches the view, and any other code shows the server message as a toast. The two summary
 * loaders let the caller decide whether the loading indicator is shown and dismissed, while the
 * two analysis loaders always dismiss it when they finish.
 */
package app.presenter2;

import app.base.BasePresenter;

import callback.JsonCallback2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisNumModel;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStaticsDirectlyChildActivity;
import com.obvetor.zhongys.agent.dto.GDataToolsSummaryModel;
import com.obvetor.zhongys.agent.dto.GDataTranSummaryModel;
import com.obvetor.zhongys.agent.dto.GToolsAnalysisNumModel;

import app.util.ToastUtils2;

import error.ApiException;

import http.HttpClient;

import api.ApiUrls;

import request.GetRequest;

public class DataStaticsPresenter extends BasePresenter<DataStaticsDirectlyChildActivity> {

    /**
     * Loads the transaction summary with caller-built query params. isShowProgress decides whether
     * onStart shows the indicator, and isDismiss decides whether onFinish hides it. For example,
     * isShowProgress true with isDismiss false leaves the indicator up after a successful reply,
     * because only onError hides it in that case.
     */
    public void loadTranSummary(HttpParams params, boolean isDismiss, boolean isShowProgress) {
        GetRequest<GDataTranSummaryModel> request = HttpClient.<GDataTranSummaryModel>get(ApiUrls.DATA_TRAN_SUMMARY)
                .tag(getView().getLocalClassName())
                .params(params);
        request.execute(new JsonCallback2<GDataTranSummaryModel>() {
            @Override
            public void onSuccess(Response<GDataTranSummaryModel> response) {
                if (response.body().getCode() == 1) { //请求成功
                    // A success code with no data returns without touching the view, so neither
                    // showTransSummary nor a toast runs, and onFinish still follows.
                    if (response.body().getData() == null) {
                        return;
                    }
                    getView().showTransSummary(response.body().getData());
                } else {
                    // Any code other than 1 counts as a failure, and the body message is shown
                    // with the activity as context.
                    ToastUtils2.show(getView(), response.body().getMessage());
                }

            }

            @Override
            public void onError(Response<GDataTranSummaryModel> response) {
                super.onError(response);
                // Errors always hide the indicator here, whatever isDismiss is, so a failed call
                // leaves it hidden; onFinish may then hide it a second time.
                getView().dismissLoading();
                ToastUtils2.show(getView(), response.message());

            }

            @Override
            public void onStart(Request<GDataTranSummaryModel, ? extends Request> request) {
                super.onStart(request);
                if (isShowProgress) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onMonthRefresh runs after every outcome (success, error or empty data) because
                // onFinish is the last hook for each request.
                getView().onMonthRefresh();
                if (isDismiss) {
                    getView().dismissLoading();
                }
            }
        });
    }

    /**
     * Follows the same flow as loadTranSummary but calls the tools summary endpoint; the result
     * goes to showToolsSummary, and onFinish calls onAnalysisRefresh instead of onMonthRefresh.
     */
    public void loadToolsSummary(HttpParams params, boolean isDismiss, boolean isShowProgress) {
        GetRequest<GDataToolsSummaryModel> request = HttpClient.<GDataToolsSummaryModel>get(ApiUrls.DATA_TOOLS_SUMMARY)
                .tag(getView().getLocalClassName())
                .params(params);
        request.execute(new JsonCallback2<GDataToolsSummaryModel>() {
            @Override
            public void onSuccess(Response<GDataToolsSummaryModel> response) {
                if (response.body().getCode() == 1) { //请求成功
                    if (response.body().getData() == null) {
                        return;
                    }
                    getView().showToolsSummary(response.body().getData());
                } else {
                    ToastUtils2.show(getView(), response.body().getMessage());
                }

            }

            @Override
            public void onError(Response<GDataToolsSummaryModel> response) {
                super.onError(response);
                getView().dismissLoading();
                ToastUtils2.show(getView(), response.message());

            }

            @Override
            public void onStart(Request<GDataToolsSummaryModel, ? extends Request> request) {
                super.onStart(request);
                if (isShowProgress) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called on every completion, before the optional dismiss.
                getView().onAnalysisRefresh();
                if (isDismiss) {
                    getView().dismissLoading();
                }
            }
        });
    }

    /**
     * Queries transaction analysis counts for one copartner and month. Nothing here shows the
     * indicator, but onFinish always dismisses it, including an indicator shown by another request
     * on this activity.
     */
    public void loadTransactionAnalysisNum(String copartnerId, String month) {
        GetRequest<GTransactionAnalysisNumModel> request = HttpClient.<GTransactionAnalysisNumModel>get(ApiUrls.TRANSACTION_ANALYSIS_NUM)
                .tag(getView().getLocalClassName())
                .params("copartnerId", copartnerId)
                .params("month", month);

        request.execute(new JsonCallback2<GTransactionAnalysisNumModel>() {
            @Override
            public void onSuccess(Response<GTransactionAnalysisNumModel> response) {
                if (response.body().getCode() == 1) { //请求成功
                    if (response.body().getData() == null) {
                        return;
                    }
                    getView().showTransAnalysis(response.body().getData());
                } else {
                    // Failure messages here use the application context rather than the activity.
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<GTransactionAnalysisNumModel> response) {
                super.onError(response);
                // Only ApiException errors produce a toast, using the message of its error bean;
                // any other exception type is not shown to the user.
                if ((response.getException()) instanceof ApiException) {
                    ApiException exception = (ApiException) response.getException();
                    ToastUtils2.show(MyApplication.getAppContext(), exception.getErrorBean().message);
                }
            }

            @Override
            public void onStart(Request<GTransactionAnalysisNumModel, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissLoading();
            }
        });
    }

    /**
     * Queries tools analysis counts by copartner and staticType. isShowProgress only decides
     * whether onStart shows the indicator, because onFinish hides it in every case.
     */
    public void loadToolsAnalysisNum(String copartnerId, int staticType, boolean isShowProgress) {
        GetRequest<GToolsAnalysisNumModel> request = HttpClient.<GToolsAnalysisNumModel>get(ApiUrls.TOOLS_ANALYSIS_NUM)
                .tag(getView().getLocalClassName())
                .params("copartnerId", copartnerId)
                .params("staticType", staticType);

        request.execute(new JsonCallback2<GToolsAnalysisNumModel>() {
            @Override
            public void onSuccess(Response<GToolsAnalysisNumModel> response) {
                if (response.body().getCode() == 1) { //请求成功
                    if (response.body().getData() == null) {
                        return;
                    }
                    getView().showToolsAnalysis(response.body().getData());
                } else {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<GToolsAnalysisNumModel> response) {
                super.onError(response);
                // As in loadTransactionAnalysisNum, failures that are not an ApiException produce
                // no toast.
                if ((response.getException()) instanceof ApiException) {
                    ApiException exception = (ApiException) response.getException();
                    ToastUtils2.show(MyApplication.getAppContext(), exception.getErrorBean().message);
                }
            }

            @Override
            public void onStart(Request<GToolsAnalysisNumModel, ? extends Request> request) {
                super.onStart(request);
                if (isShowProgress) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissLoading();
            }
        });
    }
}
