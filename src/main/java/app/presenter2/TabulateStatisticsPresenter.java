/*
 * Posts a PostTabulateStatisticsModel, serialized to a JSON string with fastjson and sent through
 * upJson_2, and hands the tabulated statistics to the fragment's onDataLoaded. The request is
 * tagged with the fragment's tag. Each view call in the callbacks is preceded by a null check on
 * getView(), and toasts use the application context rather than the fragment.
 */
package app.presenter2;

import app.base.BasePresenter;

import callback.JsonCallback2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.TabulateStatisticsFragment;
import com.obvetor.zhongys.agent.activity.datastatistics.post.PostTabulateStatisticsModel;
import com.obvetor.zhongys.agent.dto.GTabulateSatisticsModel;

import app.util.ToastUtils2;

import http.HttpClient;

import api.ApiUrls;

import request.PostRequest;

public class TabulateStatisticsPresenter extends BasePresenter<TabulateStatisticsFragment> {

    /**
     * isShowProgress only controls showProgress in onStart; onFinish calls dismissProgress
     * whenever the view is present, after success, after codes other than 1, and after errors.
     */
    public void postTabulateStatistics(final PostTabulateStatisticsModel model, boolean isShowProgress) {

        PostRequest<GTabulateSatisticsModel> request = HttpClient.<GTabulateSatisticsModel>post(ApiUrls.TABULATE_STATISTICS)
                .tag(getView().getTag())
                .upJson_2(JSON.toJSONString(model));

        request.execute(new JsonCallback2<GTabulateSatisticsModel>() {
            @Override
            public void onSuccess(Response<GTabulateSatisticsModel> response) {
                if (response.body().getCode() == 1) {
                    // Missing data or a missing view ends the success path with no view call and
                    // no toast.
                    if (response.body().getData() == null || null == getView()) {
                        return;
                    }
                    getView().onDataLoaded(response.body().getData());
                } else {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<GTabulateSatisticsModel> response) {
                super.onError(response);
                // Failures show the response message, whatever the exception type.
                ToastUtils2.show(MyApplication.getAppContext(), response.message());
            }

            @Override
            public void onStart(Request<GTabulateSatisticsModel, ? extends Request> request) {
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
