/*
 * Loads the chart data for the reach-standard fragment, with a progress indicator around the
 * request. The caller supplies all query parameters as HttpParams, and the request is tagged with
 * the fragment's tag. The progress indicator shows at the start, is dismissed in onFinish whether
 * the call succeeded or failed, and on code 1 with data the chart is filled through setChartData.
 */
package app.request.summary;

import app.base.BasePresenter;
import app.util.ToastUtils2;

import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import api.ApiUrls;
import request.GetRequest;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.summary.fragment.ReachTheStandardFragment;
import com.obvetor.zhongys.agent.dto.GReachStandardToolsChartModel;

public class ReachStandardRequest extends BasePresenter<ReachTheStandardFragment> {
    public void loadReachStandardChart(HttpParams params) {
        GetRequest request = HttpClient.get(ApiUrls.REACH_STANDARD_CHART)
                .tag(getView().getTag())
                .params(params);

        request.execute(new JsonCallback2<GReachStandardToolsChartModel>() {
            @Override
            public void onError(Response<GReachStandardToolsChartModel> response) {
                super.onError(response);
                // Only an ApiException has an error bean to toast; other failures rely on whatever
                // the base callback does.
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onStart(Request<GReachStandardToolsChartModel, ? extends Request> request) {
                super.onStart(request);
                // Unlike the list loaders in the other classes, progress is shown on every start,
                // with no flag and no check for a null view.
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and error, so each shown indicator is dismissed
                // once the request ends.
                getView().dismissProgress();
            }

            @Override
            public void onSuccess(Response<GReachStandardToolsChartModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                // A success without data leaves the current chart in place.
                if (response.body().getData() == null) {
                    return;
                }
                getView().setChartData(response.body().getData());
            }
        });
    }
}
