/*
 * Fetches the earnings page's figures by HTTP GET and hands each successful payload to the
 * EarningParentFragment view: tool analysis counts, transaction summary, tool summary and monthly
 * transaction counts. Each method builds a request tagged with the fragment's tag, adds its
 * parameters and registers a JsonCallback2. Its callbacks run in the OkGo order: onStart, then
 * onSuccess or onError, then onFinish. A reply counts as success only when its code equals 1 and
 * its data is non-null. Otherwise the server message is toasted or the result is dropped silently.
 * Loading and refresh indicators are driven from onStart and onFinish by the boolean flags each
 * method receives.
 */
package app.agent.presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisNumModel;
import com.obvetor.zhongys.agent.dto.GDataToolsSummaryModel;
import com.obvetor.zhongys.agent.dto.GDataTranSummaryModel;
import com.obvetor.zhongys.agent.dto.GToolsAnalysisNumModel;
import com.obvetor.zhongys.agent.fragment.EarningParentFragment;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;

public class EarningParentPresenter extends BasePresenter<EarningParentFragment> {

    /**
     * Requests tool analysis counts for one copartner and statistic type. isShowLoading only
     * decides whether a spinner appears when the request starts, while onFinish dismisses progress
     * in every case.
     */
    public void loadToolsAnalysisNum(String copartnerId, int staticType, boolean isShowLoading) {
        GetRequest<GToolsAnalysisNumModel> request = HttpClient.<GToolsAnalysisNumModel>get(ApiUrls.toolsAnalysisNum).tag(getView().getTag());
        request.params("copartnerId", copartnerId);
        request.params("staticType", staticType);
        request.execute(new JsonCallback2<GToolsAnalysisNumModel>() {
            @Override
            public void onSuccess(Response<GToolsAnalysisNumModel> response) {
                // Code 1 is the only success value. For example, a body with code 0 and a message
                // toasts that message and leaves the view unchanged.
                if (response.body().getCode() != 1) {
                    // Toasts through the application context, so the message does not depend on
                    // the fragment's activity.
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                // A success code with null data ends quietly, and the view keeps whatever it
                // showed before.
                if (response.body().getData() == null) {
                    return;
                }

                getView().showToolsAnalysisNum(response.body().getData());
            }

            @Override
            public void onError(Response<GToolsAnalysisNumModel> response) {
                super.onError(response);
                // Only an ApiException carries a server error message to toast. Other exception
                // types produce no toast in this callback.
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
            }
        });
    }

    /**
     * Fetches the transaction summary with caller-built params. isRefreshing decides how onFinish
     * ends: false notifies onMonthDataRefreshed, true dismisses the progress indicator.
     */
    public void loadTranSummary(HttpParams params, boolean isRefreshing, boolean isShowLoading) {
        GetRequest<GDataTranSummaryModel> request = HttpClient.<GDataTranSummaryModel>get(ApiUrls.tranSummary).tag(getView().getTag());
        request.params(params);
        request.execute(new JsonCallback2<GDataTranSummaryModel>() {
            @Override
            public void onSuccess(Response<GDataTranSummaryModel> response) {
                if (response.body().getCode() != 1) {
                    // Uses the view's activity as the toast context, unlike the two count loaders,
                    // which use the application context.
                    ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }

                getView().showTransSummary(response.body().getData());

            }

            @Override
            public void onError(Response<GDataTranSummaryModel> response) {
                super.onError(response);
                // Progress is dismissed here because onFinish dismisses it only when isRefreshing
                // is true. The toast shows the response's message() rather than a message from the
                // body.
                getView().dismissProgress();
                ToastUtils2.show(getView().getActivity(), response.message());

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

                // The two ifs test opposite conditions, so each request runs exactly one of
                // onMonthDataRefreshed or dismissProgress.
                if (!isRefreshing) {
                    getView().onMonthDataRefreshed();
                }

                if (isRefreshing) {
                    getView().dismissProgress();
                }
            }
        });
    }

    /**
     * Mirrors loadTranSummary for the toolsSummary endpoint. Here isRefreshing false ends with
     * finishRefresh instead of onMonthDataRefreshed.
     */
    public void loadToolsSummary(HttpParams params, boolean isRefreshing, boolean isShowLoading) {
        GetRequest<GDataToolsSummaryModel> request = HttpClient.<GDataToolsSummaryModel>get(ApiUrls.toolsSummary).tag(getView().getTag());
        request.params(params);
        request.execute(new JsonCallback2<GDataToolsSummaryModel>() {
            @Override
            public void onSuccess(Response<GDataToolsSummaryModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }

                getView().showToolsSummary(response.body().getData());

            }

            @Override
            public void onError(Response<GDataToolsSummaryModel> response) {
                super.onError(response);
                // Dismissed here because onFinish only dismisses progress when isRefreshing is
                // true.
                getView().dismissProgress();
                ToastUtils2.show(getView().getActivity(), response.message());

            }

            @Override
            public void onStart(Request<GDataToolsSummaryModel, ? extends Request> request) {
                super.onStart(request);
                if (isShowLoading) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Exactly one branch runs: false calls finishRefresh, true calls dismissProgress.
                if (!isRefreshing) {
                    getView().finishRefresh();
                }

                if (isRefreshing) {
                    getView().dismissProgress();
                }
            }
        });
    }

    //月交易统计
    public void loadTransactionAnalysisNum(String copartnerId, String month) {
        // Unlike loadToolsAnalysisNum there is no isShowLoading flag. onStart only calls super,
        // while onFinish still calls dismissProgress once the request succeeds or fails.
        GetRequest<GTransactionAnalysisNumModel> request = HttpClient.<GTransactionAnalysisNumModel>get(ApiUrls.transactionAnalysisNum).tag(getView().getTag());
        request.params("copartnerId", copartnerId);
        request.params("month", month);
        request.execute(new JsonCallback2<GTransactionAnalysisNumModel>() {
            @Override
            public void onSuccess(Response<GTransactionAnalysisNumModel> response) {
                // Same success rule as the other loaders: any code other than 1 toasts the body's
                // message through the application context.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }

                getView().showTransAnalysisNum(response.body().getData());
            }

            @Override
            public void onError(Response<GTransactionAnalysisNumModel> response) {
                super.onError(response);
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
                getView().dismissProgress();
            }
        });
    }


}
