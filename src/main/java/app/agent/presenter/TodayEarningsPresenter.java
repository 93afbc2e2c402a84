/*
 * Requests FenRun figures for one machine type, query type and date range from the todayFenRun
 * endpoint, tagged with the activity's local class name. The returned data goes to
 * EarningsFragment2.bindProfitData. Success needs code 1 and non-null data. onFinish dismisses
 * progress and stops refreshing after success or error.
 */
package app.agent.presenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.dto.TodayFenRunDTO;
import com.obvetor.zhongys.agent.fragment.EarningsFragment2;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import http.HttpClient;
import log.Logger;
import request.GetRequest;

public class TodayEarningsPresenter extends BasePresenter<EarningsFragment2> {

    public void loadTodayFenRun(int machineType, String queryType, SwipeRefreshLayout swipeRefreshLayout, String startTime, String endTime) {
        GetRequest<TodayFenRunDTO> request = HttpClient.<TodayFenRunDTO>get(ApiUrls.todayFenRun).tag(getView().getActivity().getLocalClassName());
        request.params("machineType", machineType);
        request.params("queryType", queryType);
        // startTime and endTime are sent under the parameter names startDate and endDate.
        request.params("startDate", startTime);
        request.params("endDate", endTime);
        request.execute(new JsonCallback2<TodayFenRunDTO>() {
            @Override
            public void onSuccess(Response<TodayFenRunDTO> response) {
                // Any code other than 1 toasts the body's message through the view's activity and
                // skips binding.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                getView().bindProfitData(response.body().getData());
            }

            @Override
            public void onError(Response<TodayFenRunDTO> response) {
                super.onError(response);
                Logger.log("onError2");
                // Every error type toasts the response's message() through the application
                // context, not only ApiException failures.
                ToastUtils2.show(MyApplication.getAppContext(), response.message());
            }

            @Override
            public void onStart(Request<TodayFenRunDTO, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissProgress();
                // Runs after success or error, so the refresh indicator stops even when the
                // request fails.
                getView().stopRefreshing();
                Logger.log("onFinish2");
            }
        });
    }
}
