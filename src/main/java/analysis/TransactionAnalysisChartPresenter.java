/*
 * Fetches transaction-analysis chart data for one partner and one chart type with a GET and hands
 * it to the activity's onDataLoaded. A progress indicator is shown when the request starts and
 * removed when it finishes. A body code other than 1 is shown as a toast of the server message.
 * Null data is skipped. ApiException failures toast the message from their error bean.
 */
package analysis;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.TransactionAnalysisChartActivity;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisChartModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;

public class TransactionAnalysisChartPresenter extends BasePresenter<TransactionAnalysisChartActivity> {

    /**
     * Both arguments become query parameters; for example, chartType 2 sends type=2 next to
     * copartnerId, and the request is tagged with the activity's local class name.
     */
    public void loadTransactionChart(String copartnerId, int chartType) {
        ((GetRequest) ((GetRequest) ((GetRequest) HttpClient
                .get(ApiUrls.TRANSACTION_ANALYSIS_CHART_URL)
                .params("copartnerId", copartnerId))
                .params("type", chartType))
                .tag(getView().getLocalClassName()))
                .execute(new JsonCallback2<GTransactionAnalysisChartModel>() {
                    @Override
                    public void onStart(Request<GTransactionAnalysisChartModel, ? extends Request> request) {
                        super.onStart(request);
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Response<GTransactionAnalysisChartModel> response) {
                        GTransactionAnalysisChartModel body = response.body();
                        // Only code 1 with non-null data reaches onDataLoaded; any other code, for
                        // example 0, only toasts the message.
                        if (body.getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                            return;
                        }
                        // Code 1 with null data returns without a message, so the chart keeps what
                        // it already showed.
                        if (body.getData() == null) {
                            return;
                        }
                        getView().onDataLoaded(body.getData());

                    }

                    @Override
                    public void onError(Response<GTransactionAnalysisChartModel> response) {
                        super.onError(response);
                        Throwable exception = response.getException();
                        // Non-ApiException failures give no toast here.
                        if (exception instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) exception).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, pairing with showProgress in onStart.
                        getView().dismissProgress();
                    }
                });
    }


}
