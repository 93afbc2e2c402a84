/*
 * Fetches one page of default rates per machine template. It serializes the fastjson params, posts
 * them with upJson_2, and gives the full response body to the activity when the code is 1. Errors
 * and refusals are shown as toasts, and the loading view is tied to the request's start and end.
 */
package presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.zhongys.agent.activity.defaultrate.DefaultRateActivity;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRate;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import api.ApiUrls;
import callback.JsonCallback2;
import http.HttpClient;
import app.base.BasePresenter;

/**
 * Loads the default rate of each machine template, a page at a time.
 */
public class DefaultRatePresenter extends BasePresenter<DefaultRateActivity> {
    //获取默认费率
    public void getDefaultRateList(JSONObject params, boolean showLoading) {
        // The callback's GDefaultRate type decides how the answer is parsed. The tag lets
        // HttpClient.cancelRequests drop this call with the activity's other requests.
        HttpClient.post(ApiUrls.DEFAULT_RATE_LIST).tag(getView().getLocalClassName()).upJson_2(params.toJSONString()).execute(new JsonCallback2<GDefaultRate>() {
            @Override
            public void onError(Response<GDefaultRate> response) {
                super.onError(response);
                // Failed requests or unparsable answers toast the response's message; server
                // refusals are handled separately in onSuccess.
                ToastUtils2.show(getView(), response.message());
            }

            @Override
            public void onSuccess(Response<GDefaultRate> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(getView(), response.body().getMessage());
                    return;
                }
                // onDataLoaded gets the whole body, paging fields included, with no null check on
                // its data.
                getView().onDataLoaded(response.body());
            }

            @Override
            public void onStart(Request<GDefaultRate, ? extends Request> request) {
                super.onStart(request);
                if (showLoading) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called at the end of every request, even if showLoading was false.
                getView().hideLoading();
            }
        });
    }
}
