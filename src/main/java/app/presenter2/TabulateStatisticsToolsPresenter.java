/*
 * Loads tabulated tools statistics for a TabulateStatisticsToolsFragment with a GET built from
 * caller params and tagged with the fragment's tag, then delivers non-null data to onDataLoaded.
 * It matches TabulateStatisticsPresenter's callback handling: each view call is preceded by a null
 * check, toasts go through the application context, and progress is shown on request and hidden in
 * onFinish whenever a view exists.
 */
package app.presenter2;

import app.base.BasePresenter;

import callback.JsonCallback2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.TabulateStatisticsToolsFragment;
import com.obvetor.zhongys.agent.dto.GTabulateStatisticsToolsModel;

import app.util.ToastUtils2;

import http.HttpClient;

import api.ApiUrls;

import request.GetRequest;

public class TabulateStatisticsToolsPresenter extends BasePresenter<TabulateStatisticsToolsFragment> {

    /**
     * Example: with isShowProgress false and a code-1 reply, nothing is shown at start, but
     * dismissProgress is still called when the request finishes.
     */
    public void loadTabulateStatisticsTools(HttpParams params, boolean isShowProgress) {

        GetRequest<GTabulateStatisticsToolsModel> request = HttpClient.<GTabulateStatisticsToolsModel>get(ApiUrls.TABULATE_STATISTICS_TOOLS)
                .tag(getView().getTag())
                .params(params);

        request.execute(new JsonCallback2<GTabulateStatisticsToolsModel>() {
            @Override
            public void onSuccess(Response<GTabulateStatisticsToolsModel> response) {
                if (response.body().getCode() == 1) {
                    // Null data or no view skips onDataLoaded silently, whereas a code other than
                    // 1 toasts the server message.
                    if (response.body().getData() == null || null == getView()) {
                        return;
                    }
                    getView().onDataLoaded(response.body().getData());
                } else {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<GTabulateStatisticsToolsModel> response) {
                super.onError(response);
                // All failures show the response message through the application context.
                ToastUtils2.show(MyApplication.getAppContext(), response.message());
            }

            @Override
            public void onStart(Request<GTabulateStatisticsToolsModel, ? extends Request> request) {
                super.onStart(request);
                if (null != getView()) {
                    if (isShowProgress) {
                        getView().showProgress();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null == getView()) {
                    return;
                }
                getView().dismissProgress();
            }
        });

    }
}
