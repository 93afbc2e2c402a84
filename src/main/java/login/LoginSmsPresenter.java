/*
 * Drives SMS login: sendSmsCode posts the code request as JSON, then loginWithSms posts the login
 * model to the SMS login endpoint. Each request is tagged with the view's class name and wraps the
 * call in showLoading and hideLoading. Only body code 1 calls back into the view; other codes show
 * the server message and transport errors show a network toast.
 */
package login;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.login.LoginForSmsActivity;
import com.obvetor.zhongys.agent.activity.login.model.GLoginModel;
import com.obvetor.zhongys.agent.activity.login.model.GSmsCodeModel;
import com.obvetor.zhongys.agent.activity.login.model.PSmsLoginModel;
import com.obvetor.zhongys.agent.activity.login.postmodel.PGetSmsCodeModel;

import app.base.BasePresenter;
import api.ApiUrls;
import http.HttpClient;
import callback.JsonCallback2;
import request.PostRequest;

public class LoginSmsPresenter extends BasePresenter<LoginForSmsActivity> {

    public void sendSmsCode(PGetSmsCodeModel req, boolean isOnclick) {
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
                // Assumes a non-null body; any code other than 1 stays on the screen with a toast.
                if (response.body().getCode() != 1) {
                    ToastUtils2.showMessage(MyApplication.getAppContext(), response.body().getMessage());
                } else {
                    // isOnclick is passed back unchanged for the view to use.
                    getView().onSmsCodeReceived(response.body(),isOnclick);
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
                getView().hideLoading();
            }
        });
    }

    public void loginWithSms(PSmsLoginModel req) {
        PostRequest<GLoginModel> request =
                (PostRequest<GLoginModel>) ((PostRequest) HttpClient
                        .post(ApiUrls.SMS_LOGIN)
                        .tag(getView().getLocalClassName()))
                        .upJson(JSON.toJSONString(req));
        request.execute(new JsonCallback2<GLoginModel>() {
            @Override
            public void onError(Response<GLoginModel> response) {
                super.onError(response);
                // Login errors use showNetworkError, while the code request above uses
                // showMessage.
                ToastUtils2.showNetworkError(MyApplication.getAppContext(), "您的网络开小差啦~");
            }

            @Override
            public void onSuccess(Response<GLoginModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.showMessage(MyApplication.getAppContext(), response.body().getMessage());
                } else {
                    // The whole login body goes to the view, which handles what follows a login.
                    getView().onLoginSuccess(response.body());
                }
            }

            @Override
            public void onStart(Request<GLoginModel, ? extends Request> request) {
                super.onStart(request);
                getView().showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called after both success and error, so loading never stays visible.
                getView().hideLoading();
            }
        });
    }
}
