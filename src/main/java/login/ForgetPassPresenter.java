/*
 * Drives the forgot-password screen: sendSmsCode posts the request model as JSON, and
 * resetPassword sends a PUT carrying account, code and newPwd. Both tag the request with the
 * view's class name, show loading on start and hide it on finish. A body code of 1 is the only
 * success; any other code shows the server message, and transport errors show a fixed network
 * toast.
 */
package login;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.login.ForgetPassActivity;
import com.obvetor.zhongys.agent.activity.login.model.GResetPassModel;
import com.obvetor.zhongys.agent.activity.login.model.GSmsCodeModel;
import com.obvetor.zhongys.agent.activity.login.postmodel.PGetSmsCodeModel;

import app.base.BasePresenter;
import api.ApiUrls;
import http.HttpClient;
import callback.JsonCallback2;
import request.PostRequest;
import request.PutRequest;

public class ForgetPassPresenter extends BasePresenter<ForgetPassActivity> {

    public void sendSmsCode(PGetSmsCodeModel req, boolean isOnclick) {
        // The model is serialized with fastjson and sent as the JSON body.
        PostRequest<GSmsCodeModel> request =
                (PostRequest<GSmsCodeModel>) ((PostRequest) HttpClient.post(ApiUrls.SMS_CODE)
                        .tag(getView().getLocalClassName()))
                        .upJson(JSON.toJSONString(req));
        request.execute(new JsonCallback2<GSmsCodeModel>() {
            @Override
            public void onError(Response<GSmsCodeModel> response) {
                super.onError(response);
                ToastUtils2.showMessage(MyApplication.getAppContext(), "您的网络开小差啦~");
            }

            @Override
            public void onSuccess(Response<GSmsCodeModel> response) {
                // Assumes a non-null body; only code 1 reaches the view.
                if (response.body().getCode() != 1) {
                    ToastUtils2.showMessage(MyApplication.getAppContext(), response.body().getMessage());
                } else {
                    // isOnclick is handed back unchanged so the view gets the flag it started
                    // with.
                    getView().onSmsCodeResult(response.body(),isOnclick);
                }
            }

            @Override
            public void onStart(Request<GSmsCodeModel, ? extends Request> request) {
                super.onStart(request);
                getView().showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so loading is always cleared.
                getView().hideLoading();
            }
        });
    }

    public void resetPassword(String phone, String code, String password) {
        // The phone number is sent under the parameter name "account".
        PutRequest<GResetPassModel> request =
                (PutRequest<GResetPassModel>) ((PutRequest) HttpClient.put(ApiUrls.RESET_PASSWORD)
                        .tag(getView().getLocalClassName())
                        .params("account",phone))
                        .params("code",code)
                        .params("newPwd",password);
        request.execute(new JsonCallback2<GResetPassModel>() {
            @Override
            public void onError(Response<GResetPassModel> response) {
                super.onError(response);
                ToastUtils2.showMessage(MyApplication.getAppContext(), "您的网络开小差啦~");
            }

            @Override
            public void onSuccess(Response<GResetPassModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.showMessage(MyApplication.getAppContext(), response.body().getMessage());
                } else {
                    // On success the server message is still shown before the page closes.
                    ToastUtils2.showMessage(MyApplication.getAppContext(), response.body().getMessage());
                    getView().closePage();
                }
            }

            @Override
            public void onStart(Request<GResetPassModel, ? extends Request> request) {
                super.onStart(request);
                getView().showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideLoading();
            }
        });
    }
}
