/*
 * Requests activity-rate chart data for one partner id with a GET and hands the result to the
 * activity's onDataLoaded. A progress indicator stays visible from the start of the request until
 * its end. A body code other than 1 shows the server message as a toast. Null data is ignored
 * without a message. Errors surface a toast only when the exception is an ApiException.
 */
package analysis;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.ActivityRateChartActivity;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivityRateChartModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;

public class ActivityRateChartPresenter extends BasePresenter<ActivityRateChartActivity> {


    /**
     * copartnerId goes out as a query parameter, and the request is tagged with the activity's
     * local class name.
     */
    public void loadActivityRateChart(String copartnerId) {
        ((GetRequest) HttpClient.get(ApiUrls.ACTIVITY_RATE_CHART_URL)
                .params("copartnerId",copartnerId)
                .tag(getView().getLocalClassName()))
                .execute(new JsonCallback2<GActivityRateChartModel>() {
                    @Override
                    public void onStart(Request<GActivityRateChartModel, ? extends Request> request) {
                        super.onStart(request);
                        getView().showProgress();
                    }


                    @Override
                    public void onSuccess(Response<GActivityRateChartModel> response) {
                        GActivityRateChartModel body = response.body();
                        // For example, a response with code 1 and data reaches onDataLoaded, while
                        // code 0 only shows its message and the chart keeps its current state.
                        if (body.getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                            return;
                        }
                        // Code 1 with null data returns without any toast.
                        if (body.getData()==null){
                            return;
                        }
                        getView().onDataLoaded(body.getData());

                    }

                    @Override
                    public void onError(Response<GActivityRateChartModel> response) {
                        super.onError(response);
                        Throwable exception = response.getException();
                        // The toast text comes from the error bean inside the ApiException; other
                        // exception types get no toast.
                        if (exception instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) exception).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called after either outcome, so progress never stays open after a
                        // success or an error.
                        getView().dismissProgress();
                    }
                });
    }
}
