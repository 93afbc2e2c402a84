/*
 * Drives registration with three requests: fetchReferralCode sends phone and code as GET
 * parameters, sendSmsCode posts the code request as JSON, and register posts the registration
 * model as JSON. Each is tagged with the view's class name and shows loading from start to finish.
 * A body code of 1 forwards the result to the view, any other code shows the server message, and
 * transport failures show a network-error toast.
 */
package login;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.login.RegisterActivity;
import com.obvetor.zhongys.agent.activity.login.model.GResetPassModel;
import com.obvetor.zhongys.agent.activity.login.model.GSmsCodeModel;
import com.obvetor.zhongys.agent.activity.login.model.ReferralCodeModel;
import com.obvetor.zhongys.agent.activity.login.postmodel.PGetSmsCodeModel;
import com.obvetor.zhongys.agent.activity.login.postmodel.PRegisterModel;

import app.base.BasePresenter;
import api.ApiUrls;
import http.HttpClient;
import callback.JsonCallback2;
import request.GetRequest;
import request.PostRequest;

public class RegisterPresenter extends BasePresenter<RegisterActivity> {

    public void fetchReferralCode(String phone,String code) {
        // Phone and code travel as query parameters, not a JSON body.
        GetRequest<ReferralCodeModel> req = (GetRequest<ReferralCodeModel>) ((GetRequest)
                HttpClient.get(ApiUrls.REFERRAL_CODE)
                        .tag(getView().getLocalClassName())
                        .params("phone",phone))
                        .params("code",code);
        req.execute(new JsonCallback2<ReferralCodeModel>() {
            @Override
            public void onError(Response<ReferralCodeModel> response) {
                super.onError(response);
                ToastUtils2.showNetworkError(MyApplication.getAppContext(), "您的网络开小差啦~");
            }

            @Override
            public void onSuccess(Response<ReferralCodeModel> response) {
                // Assumes a non-null body; only code 1 forwards the result.
                if (response.body().getCode() != 1) {
                    ToastUtils2.showMessage(MyApplication.getAppContext(), response.body().getMessage());
                } else {
                    // The view receives the full response model to act on.
                    getView().onReferralCodeChecked(response.body());
                }
            }

            @Override
            public void onStart(Request<ReferralCodeModel, ? extends Request> request) {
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

    public void sendSmsCode(PGetSmsCodeModel req,boolean isOnclick) {
        // Same SMS endpoint and JSON body as the other login presenters.
        PostRequest<GSmsCodeModel> request =
                (PostRequest<GSmsCodeModel>) ((PostRequest) HttpClient.post(ApiUrls.SMS_CODE)
                        .tag(getView().getLocalClassName()))
                        .upJson(JSON.toJSONString(req));
        request.execute(new JsonCallback2<GSmsCodeModel>() {
            @Override
            public void onError(Response<GSmsCodeModel> response) {
                super.onError(response);
                ToastUtils2.showNetworkError(MyApplication.getAppContext(), "您的网络开小差啦~");
            }

            @Override
            public void onSuccess(Response<GSmsCodeModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.showMessage(MyApplication.getAppContext(), response.body().getMessage());
                } else {
                    // isOnclick is returned unchanged to the view.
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
                getView().hideLoading();
            }
        });
    }

    public void register(PRegisterModel req) {
        // The registration reply is parsed as GResetPassModel, which supplies the code and message
        // read below.
        PostRequest<GResetPassModel> request =
                (PostRequest<GResetPassModel>) ((PostRequest) HttpClient
                        .post(ApiUrls.REGISTER)
                        .tag(getView().getLocalClassName()))
                        .upJson(JSON.toJSONString(req));
        request.execute(new JsonCallback2<GResetPassModel>() {
            @Override
            public void onError(Response<GResetPassModel> response) {
                super.onError(response);
                ToastUtils2.showNetworkError(MyApplication.getAppContext(), "您的网络开小差啦~");
            }

            @Override
            public void onSuccess(Response<GResetPassModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.showMessage(MyApplication.getAppContext(), response.body().getMessage());
                } else {
                    // On success the server message is shown first, then the view is told
                    // registration finished.
                    ToastUtils2.showMessage(MyApplication.getAppContext(), response.body().getMessage());
                    getView().onRegisterSuccess();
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
                // Reached on success and error alike, so loading is always cleared.
                getView().hideLoading();
            }
        });
    }
}
