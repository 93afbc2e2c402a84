/*
 * Fetches the activation-rate chart of one partner, with copartnerId as the only query parameter,
 * and passes it to the fragment's setData. The request is tagged with the fragment's tag. The
 * fragment's progress is shown in onStart and dismissed in onFinish, both only while a view is
 * attached. A code other than 1, or an ApiException failure, becomes a toast through the
 * application context instead.
 */
package app.presenter2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivityRateChartModel;
import com.obvetor.zhongys.agent.activity.datastatistics.BusinessAnalysisToolsActivationCharFragment;

import api.ApiUrls;
import app.base.BasePresenter;
import app.util.ToastUtils2;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Loads the activation-rate chart (day, week, month) of a partner.
 */
public class BusinessAnalysisPresenter extends BasePresenter<BusinessAnalysisToolsActivationCharFragment> {

    /**
     * Requires an attached view at call time, since its tag is read before the request starts; the
     * id is sent as given.
     */
    public void loadChartData(String copartnerId) {
        HttpClient.<GActivityRateChartModel>get(ApiUrls.ACTIVATION_RATE_CHART_URL).tag(getView().getTag()).params("copartnerId", copartnerId)
                .execute(new JsonCallback2<GActivityRateChartModel>() {
                    @Override
                    public void onStart(Request<GActivityRateChartModel, ? extends Request> request) {
                        super.onStart(request);
                        if (getView() != null) {
                            // Shown only when a view exists; onFinish hides it under the same
                            // condition.
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onSuccess(Response<GActivityRateChartModel> response) {
                        // A late response with no view is dropped before the body is touched.
                        if (getView() == null) {
                            return;
                        }
                        // A non-1 code toasts the server's message and leaves the chart unchanged.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        // Data is passed exactly as returned, null included, so setData must cope
                        // with an empty chart.
                        getView().setData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GActivityRateChartModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            // Only the ApiException path reads an error bean; other failures pass
                            // without a message.
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and failure alike, so the indicator from onStart is
                        // always taken down while a view remains.
                        if (getView() != null) {
                            getView().dismissProgress();
                        }
                    }
                });
    }
}
