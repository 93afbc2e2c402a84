/*
 * Loads the machines whose default rate can be changed. The caller's fastjson params are
 * serialized and posted through upJson_2, and on code 1 the whole response body goes to the
 * activity. Transport errors and refusals both end as toasts, and loading is shown on start when
 * asked and hidden when the request ends.
 */
package presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.zhongys.agent.activity.defaultrate.DefaultRateChooseToolsActivity;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRateChooseModel;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import api.ApiUrls;
import callback.JsonCallback2;
import http.HttpClient;
import app.base.BasePresenter;

/**
 * Loads the machines of one template whose default rate can be changed.
 */
public class DefaultRateChooseToolsPresenter extends BasePresenter<DefaultRateChooseToolsActivity> {
    //获取可修改默认费率的机具
    public void getMachineList(JSONObject params, boolean showLoading) {
        // post is called without a type witness; the GDefaultRateChooseModel callback fixes the
        // parsed type, and the activity's local class name is the cancel tag.
        HttpClient.post(ApiUrls.DEFAULT_RATE_MACHINE_LIST).tag(getView().getLocalClassName()).upJson_2(params.toJSONString()).execute(new JsonCallback2<GDefaultRateChooseModel>() {
            @Override
            public void onError(Response<GDefaultRateChooseModel> response) {
                super.onError(response);
                // This covers failed requests and failed parsing, showing the response's message;
                // refusals with a readable body arrive in onSuccess instead.
                ToastUtils2.show(getView(), response.message());
            }

            @Override
            public void onSuccess(Response<GDefaultRateChooseModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(getView(), response.body().getMessage());
                    return;
                }
                // The whole body is passed on, not getData, and data is not null-checked here, so
                // the activity receives code, message and data together.
                getView().onDataLoaded(response.body());
            }

            @Override
            public void onStart(Request<GDefaultRateChooseModel, ? extends Request> request) {
                super.onStart(request);
                if (showLoading) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // hideLoading runs at the end of every request, even when showLoading was false
                // and nothing was shown.
                getView().hideLoading();
            }
        });
    }
}
