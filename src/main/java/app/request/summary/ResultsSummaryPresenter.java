/*
 * Requests real-time statistics for a date range and a statistic type, then hands the result to
 * the results-summary activity. A GET request carries the stored cookie and the range. Its
 * callback shows the activity's loading indicator while the request runs and passes a body with
 * code 1 to showStatistics. Any other code makes it toast the server's message instead.
 */
package app.request.summary;

import android.text.TextUtils;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import app.util.SpUtils;
import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.summary.ResultsSummaryActivity;
import com.obvetor.zhongys.agent.dto.RealTimeStatisticalDataDTO;

public class ResultsSummaryPresenter extends BasePresenter<ResultsSummaryActivity> {

    /**
     *  加载实时统计数据
     */
    public void loadRealTimeStatistics(String startTime, String endTime, int staticType) {
        // Dates are widened to whole days: the start gets 00:00:00 and the end gets 23:59:59, so
        // passing the same day for both covers that full day. An empty or null date sends a null
        // parameter instead.
        HttpClient.get(ApiUrls.REAL_TIME_STATISTICS)
                .tag(getView().getLocalClassName())
                .headers("cookie", SpUtils.getString("cookie"))
                .params("startDate", TextUtils.isEmpty(startTime) ? null : startTime + " 00:00:00")
                .params("endDate", TextUtils.isEmpty(endTime) ? null : endTime + " 23:59:59")
                .params("staticType", staticType)
                .execute(new JsonCallback2<RealTimeStatisticalDataDTO>() {

                    @Override
                    public void onStart(Request<RealTimeStatisticalDataDTO, ? extends Request> request) {
                        super.onStart(request);
                        if (getView() != null)getView().showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (getView() != null)getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<RealTimeStatisticalDataDTO> response) {
                        // The view is checked first because both the toast and showStatistics need
                        // the activity.
                        if (getView() == null) return;
                        // Any code other than 1 is a server-side failure: its message is toasted
                        // and the statistics view is left unchanged.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(getView(), response.body().getMessage());
                            return;
                        }
                        getView().showStatistics(response.body());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<RealTimeStatisticalDataDTO> response) {
                        super.onError(response);
                        // Only an ApiException carries an error bean whose message can be shown;
                        // other failures get just the base callback's handling.
                        if (response.getException() instanceof ApiException) {
                            ApiException ex = (ApiException) response.getException();
                            ToastUtils2.show(getView(), ex.getErrorBean().message);
                        }
                    }
                });
    }
}
