/*
 * Drives a MachinestoolsActivity's charts and summaries through three chart loaders, a tools
 * summary and a tools analysis count. Each is a GET tagged with the activity's local class name,
 * and its result goes to one show method on the activity. The chart loaders pass scalar filters
 * (copartner, scope type, static type and, for the two tools charts, machine type), and each view
 * call in their callbacks is preceded by a null check on the view. Body code 1 means success;
 * other codes toast the server message. Every loader shows the loading indicator in onStart,
 * either always or when isShowProgress is set, and hides it or ends the refresh in onFinish.
 */
package app.presenter2;

import app.base.BasePresenter;

import callback.JsonCallback2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GTranChantModel;
import com.obvetor.zhongys.agent.activity.datastatistics.MachinestoolsActivity;
import com.obvetor.zhongys.agent.dto.GDataToolsSummaryModel;
import com.obvetor.zhongys.agent.dto.GFlowChargeToolsChartModel;
import com.obvetor.zhongys.agent.dto.GReachStandardToolsChartModel;
import com.obvetor.zhongys.agent.dto.GToolsAnalysisNumModel;

import app.util.ToastUtils2;

import error.ApiException;

import http.HttpClient;

import api.ApiUrls;

import request.GetRequest;

public class MachinestoolsPresenter extends BasePresenter<MachinestoolsActivity> {

    /**
     * Requests the transaction chart for one copartner, date string, scope type and static type;
     * all four are sent as separate query params.
     */
    public void loadTranChant(String copartnerId,String staticDate,int staticScopeType,int staticType) {
        GetRequest<GTranChantModel> request = HttpClient.<GTranChantModel>get(ApiUrls.TRAN_CHART)
                .tag(getView().getLocalClassName())
                .params("copartnerId", copartnerId)
                .params("staticDate", staticDate)
                .params("staticScopeType", staticScopeType)
                .params("staticType", staticType);

        request.execute(new JsonCallback2<GTranChantModel>() {
            @Override
            public void onSuccess(Response<GTranChantModel> response) {
                if (response.body().getCode() == 1) { //请求成功
                    // Unlike the summary loaders, this passes the data on even when it is null;
                    // only a missing view skips showTransactionChart.
                    if (getView() != null)
                        getView().showTransactionChart(response.body().getData());
                } else {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<GTranChantModel> response) {
                super.onError(response);
                // Only ApiException failures reach the user, through the error bean's message;
                // other failures end silently apart from the dismiss in onFinish.
                if ((response.getException()) instanceof ApiException) {
                    ApiException exception = (ApiException) response.getException();
                    ToastUtils2.show(MyApplication.getAppContext(), exception.getErrorBean().message);
                }
            }

            @Override
            public void onStart(Request<GTranChantModel, ? extends Request> request) {
                super.onStart(request);
                // Show and dismiss use the same null check, so when a view is present the
                // indicator shown here is hidden in onFinish after success or error.
                if (null != getView()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    getView().dismissLoading();
            }
        });
    }

    /**
     * Builds one of two chart requests that share the same tag and the same four params; only the
     * endpoint differs. Example: chartType 2 takes the service charge branch, and either reply is
     * parsed as the same model type.
     */
    public void loadFlowChargeToolsChart(String copartnerId,int machineType,int staticScopeType,int staticType,int chartType) {
        // chartType 0 queries the flow charge chart, any other value the service charge chart
        GetRequest<GFlowChargeToolsChartModel> request = (chartType == 0) ?
                HttpClient.<GFlowChargeToolsChartModel>get(ApiUrls.FLOW_CHARGE_TOOLS_CHART).tag(getView().getLocalClassName()).params("copartnerId", copartnerId)
                        .params("machineType", machineType)
                        .params("staticScopeType", staticScopeType)
                        .params("staticType", staticType)
                : HttpClient.<GFlowChargeToolsChartModel>get(ApiUrls.SERVICE_CHARGE_TOOLS_CHART).tag(getView().getLocalClassName()).params("copartnerId", copartnerId)
                .params("machineType", machineType)
                .params("staticScopeType", staticScopeType)
                .params("staticType", staticType);


        request.execute(new JsonCallback2<GFlowChargeToolsChartModel>() {
            @Override
            public void onSuccess(Response<GFlowChargeToolsChartModel> response) {
                if (response.body().getCode() == 1) { //请求成功
                    // Both chart kinds go to showFlowChargeChart, and this call passes no
                    // chartType, so the activity gets no sign here of which endpoint answered.
                    if (getView() != null)
                        getView().showFlowChargeChart(response.body().getData());
                } else {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<GFlowChargeToolsChartModel> response) {
                super.onError(response);
                if ((response.getException()) instanceof ApiException) {
                    ApiException exception = (ApiException) response.getException();
                    ToastUtils2.show(MyApplication.getAppContext(), exception.getErrorBean().message);
                }
            }

            @Override
            public void onStart(Request<GFlowChargeToolsChartModel, ? extends Request> request) {
                super.onStart(request);
                if (null != getView()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    getView().dismissLoading();
            }
        });
    }

    /**
     * Requests the reach-standard chart with the same copartner, machine type, scope type and
     * static type filters as the tools charts. The reply is handled the same way: null data still
     * reaches showReachStandardChart when the view exists.
     */
    public void loadReachStandardToolsChart(String copartnerId,int machineType,int staticScopeType,int staticType) {
        GetRequest<GReachStandardToolsChartModel> request = HttpClient.<GReachStandardToolsChartModel>get(ApiUrls.REACH_STANDARD_TOOLS_CHART).tag(getView().getLocalClassName()).params("copartnerId", copartnerId)
                .params("machineType", machineType)
                .params("staticScopeType", staticScopeType)
                .params("staticType", staticType);

        request.execute(new JsonCallback2<GReachStandardToolsChartModel>() {
            @Override
            public void onSuccess(Response<GReachStandardToolsChartModel> response) {
                if (response.body().getCode() == 1) { //请求成功
                    if (getView() != null)
                        getView().showReachStandardChart(response.body().getData());
                } else {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<GReachStandardToolsChartModel> response) {
                super.onError(response);
                if ((response.getException()) instanceof ApiException) {
                    ApiException exception = (ApiException) response.getException();
                    ToastUtils2.show(MyApplication.getAppContext(), exception.getErrorBean().message);
                }
            }

            @Override
            public void onStart(Request<GReachStandardToolsChartModel, ? extends Request> request) {
                super.onStart(request);
                if (null != getView()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    getView().dismissLoading();
            }
        });
    }

    /**
     * Loads the tools summary with caller-built params. The indicator is always shown at start,
     * and isFinish picks the end action. For example, true hides the indicator, while false only
     * calls finishRefresh and leaves the indicator to be hidden by onError if the call fails.
     */
    public void loadToolsSummary(HttpParams params, boolean isFinish) {
        GetRequest<GDataToolsSummaryModel> request = HttpClient.<GDataToolsSummaryModel>get(ApiUrls.DATA_TOOLS_SUMMARY)
                .tag(getView().getLocalClassName())
                .params(params);
        request.execute(new JsonCallback2<GDataToolsSummaryModel>() {
            @Override
            public void onSuccess(Response<GDataToolsSummaryModel> response) {
                if (response.body().getCode() == 1) { //请求成功
                    // Null data returns early here, unlike in the chart loaders of this class.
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
                // Errors hide the indicator regardless of isFinish, and onFinish then still runs
                // its own branch.
                getView().dismissLoading();
                ToastUtils2.show(getView(), response.message());

            }

            @Override
            public void onStart(Request<GDataToolsSummaryModel, ? extends Request> request) {
                super.onStart(request);
                getView().showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isFinish) {
                    getView().dismissLoading();
                } else {
                    getView().finishRefresh();
                }
            }
        });
    }

    /**
     * Uses the same endpoint and params as DataStaticsPresenter's loadToolsAnalysisNum. Here the
     * results go to showAnalysisNum, and every error, not only an ApiException, toasts the
     * response message.
     */
    public void loadToolsAnalysisNum(String copartnerId, int staticType,boolean isShowProgress) {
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
                    getView().showAnalysisNum(response.body().getData());
                } else {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<GToolsAnalysisNumModel> response) {
                super.onError(response);
                ToastUtils2.show(MyApplication.getAppContext(), response.message());

            }

            @Override
            public void onStart(Request<GToolsAnalysisNumModel, ? extends Request> request) {
                super.onStart(request);
                if (isShowProgress){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses even when isShowProgress was false, so an indicator shown by another
                // loader on this activity is hidden too.
                getView().dismissLoading();
            }
        });
    }

}
