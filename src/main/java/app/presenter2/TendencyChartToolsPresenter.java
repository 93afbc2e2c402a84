/*
 * Three loaders fetch chart data for the tools tendency fragment by GET. All three share one
 * callback shape: show progress on start, toast ApiException messages on error and toast the body
 * message when the code isn't 1. Otherwise they pass getData() to a fragment method and dismiss
 * progress on finish. Unlike the other presenters, success doesn't test the data for null, so the
 * fragment's show methods may receive null. Each request is tagged with the fragment's tag, read
 * unguarded, so calls need an attached view.
 */
package app.presenter2;

import app.base.BasePresenter;
import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GTranChantModel;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.TendencyChartToolsFragment;
import com.obvetor.zhongys.agent.dto.GFlowChargeToolsChartModel;
import com.obvetor.zhongys.agent.dto.GReachStandardToolsChartModel;

import api.ApiUrls;
import http.HttpClient;
import request.GetRequest;
import callback.JsonCallback2;
import error.ApiException;

public class TendencyChartToolsPresenter extends BasePresenter<TendencyChartToolsFragment> {


    /**
     * Sends copartnerId, staticDate, staticScopeType and staticType under the same names as query
     * parameters, and the result goes to showTransactionChart.
     */
    public void loadChantChart(String copartnerId, String staticDate, int staticScopeType, int staticType){
        GetRequest<GTranChantModel> request = HttpClient
                .<GTranChantModel>get(ApiUrls.TRAN_CHANT_CHART)
                .tag(getView().getTag())
                .params("copartnerId",copartnerId)
                .params("staticDate",staticDate)
                .params("staticScopeType",staticScopeType)
                .params("staticType",staticType);
        request.execute(new JsonCallback2<GTranChantModel>() {
            @Override
            public void onStart(Request<GTranChantModel, ? extends Request> request) {
                super.onStart(request);

                // Progress is shown for every call, and onFinish dismisses it after both success
                // and error.
                if (getView() != null)
                    (getView()).showProgress();
            }

            @Override
            public void onError(Response<GTranChantModel> response) {
                super.onError(response);
                // Non-ApiException failures show no toast here; only the base callback sees them.
                if (response.getException() instanceof ApiException) {
                    ApiException apiException = (ApiException) response.getException();
                    ToastUtils2.show(MyApplication.getAppContext(), apiException.getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<GTranChantModel> response) {
                // Code 1 is the success code; otherwise the server message is shown and the chart
                // isn't updated.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                // getData() is passed through even when null, so showTransactionChart must
                // tolerate a null chart model.
                if (getView() != null)
                    getView().showTransactionChart(response.body().getData());
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    getView().dismissProgress();
            }
        });
    }
    /**
     * The argument type is sent as machineType, scopeType as staticScopeType and statType as
     * staticType, while isfgtskxl only picks the endpoint and is not sent.
     */
    public void loadFlowChargeChart(String copartnerId, int type, int scopeType, int statType, int isfgtskxl) {
        GetRequest<GFlowChargeToolsChartModel> request = HttpClient
                .<GFlowChargeToolsChartModel>get(isfgtskxl==0?ApiUrls.FLOW_CHARGE_TOOLS_CHART:ApiUrls.FLOW_CHARGE_TOOLS_CHART_FGTSKXL)
                .tag(getView().getTag())
                .params("copartnerId",copartnerId)
                .params("machineType",type)
                .params("staticScopeType",scopeType)
                .params("staticType",statType);
        request.execute(new JsonCallback2<GFlowChargeToolsChartModel>() {
            @Override
            public void onStart(Request<GFlowChargeToolsChartModel, ? extends Request> request) {
                super.onStart(request);

                if (getView() != null)
                    (getView()).showProgress();
            }
            @Override
            public void onError(Response<GFlowChargeToolsChartModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ApiException apiException = (ApiException) response.getException();
                    ToastUtils2.show(MyApplication.getAppContext(), apiException.getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<GFlowChargeToolsChartModel> response) {
                // Same envelope rule as the other loaders: only code 1 reaches
                // showFlowChargeChart.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (getView() != null)
                    getView().showFlowChargeChart(response.body().getData());
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissal runs after both success and error, pairing with the showProgress in
                // onStart.
                if (getView() != null)
                    getView().dismissProgress();
            }
        });
    }

    /**
     * Uses the same parameter mapping as loadFlowChargeChart, but always calls one endpoint and
     * renders through showReachStandardChart.
     */
    public void loadReachStandardChart(String copartnerId, int type, int scopeType, int statType) {
        GetRequest<GReachStandardToolsChartModel> request = HttpClient
                .<GReachStandardToolsChartModel>get(ApiUrls.REACH_STANDARD_TOOLS_CHART)
                .tag(getView().getTag())
                .params("copartnerId",copartnerId)
                .params("machineType",type)
                .params("staticScopeType",scopeType)
                .params("staticType",statType);
        request.execute(new JsonCallback2<GReachStandardToolsChartModel>() {
            @Override
            public void onStart(Request<GReachStandardToolsChartModel, ? extends Request> request) {
                super.onStart(request);

                if (getView() != null)
                    (getView()).showProgress();
            }
            @Override
            public void onError(Response<GReachStandardToolsChartModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ApiException apiException = (ApiException) response.getException();
                    ToastUtils2.show(MyApplication.getAppContext(), apiException.getErrorBean().message);
                }
            }


            @Override
            public void onSuccess(Response<GReachStandardToolsChartModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                // As in the other loaders, a null payload is handed to the fragment unchanged.
                if (getView() != null)
                    getView().showReachStandardChart(response.body().getData());
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    getView().dismissProgress();
            }
        });
    }
}
