/*
 * Posts a query for the template-replacement history and sends the parsed result to the bound
 * history screen. The caller's JSON object is serialized as the request body. Callbacks then drive
 * the view: an optional loading indicator at start, a toast on a transport error or a non-1 result
 * code, data delivery on success, and hiding the indicator at the end.
 */
package app.presenter3;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.other.ReplaceTemplateHistoryActivity;
import com.obvetor.zhongys.agent.dto.GReplaceTemplateHistory;

import api.ApiUrls;
import callback.JsonCallback2;
import http.HttpClient;
import app.base.BasePresenter;
import request.PostRequest;

public class ReplaceTemplateHistoryPresenter extends BasePresenter<ReplaceTemplateHistoryActivity> {
    //获取替换模板历史记录
    public void loadReplaceTemplateHistory(JSONObject jsonObject, boolean showLoading) {
        PostRequest postRequest = HttpClient.post(ApiUrls.REPLACE_TEMPLATE_HISTORY).tag(getView().getLocalClassName());
        postRequest.upJson_2(JSON.toJSONString(jsonObject)).execute(new JsonCallback2<GReplaceTemplateHistory>() {
            @Override
            public void onError(Response<GReplaceTemplateHistory> response) {
                super.onError(response);
                ToastUtils2.show(getView(), response.message());
            }

            @Override
            public void onSuccess(Response<GReplaceTemplateHistory> response) {
                // Only a result code of 1 counts as success; any other code shows the server's
                // message and stops before the view is touched.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(getView(), response.body().getMessage());
                    return;
                }
                // A successful reply with no data is dropped silently, so the view is not called
                // and no message is shown.
                if (response.body().getData() == null) {
                    return;
                }

                getView().onDataLoaded(response.body());

            }

            @Override
            public void onStart(Request<GReplaceTemplateHistory, ? extends Request> request) {
                super.onStart(request);
                // The indicator is shown only when the caller asks for it, for example false for a
                // quiet reload.
                if (showLoading) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hidden on every finish, even when showLoading was false, so the call is harmless
                // if no indicator was shown.
                getView().hideLoading();
            }
        });
    }
}
