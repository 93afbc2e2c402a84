/*
 * Posts the standard-cashback form to the server as JSON and reports the outcome to the attached
 * StandardCashbackFragment. The request is tagged with the fragment's tag and shows its progress
 * indicator from start to finish. An ApiException produces a toast with its message, a missing
 * body produces a fixed toast, and any other body goes to the fragment's handleResult.
 */
package app.presenter;

import app.base.BasePresenter;
import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.fragment.StandardCashbackFragment;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostReach;

import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import api.ApiUrls;
import request.PostRequest;

public class StandardCashbackPresenter extends BasePresenter<StandardCashbackFragment> {

    public StandardCashbackPresenter() {
    }

    /**
     * A view must be attached when this is called, because getView() supplies the request tag.
     */
    public void submitReach(PostReach data) {
        ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.SUBMIT_REACH)
                .tag(getView().getTag()))
                .upJson(JSON.toJSONString(data)))
                .execute(new JsonCallback2<GModel>() {
                    @Override
                    public void onError(Response<GModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            // Only an ApiException adds a toast; other failures get just the base
                            // handling.
                            ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onStart(Request<GModel, ? extends Request> request) {
                        super.onStart(request);
                        StandardCashbackPresenter.this.getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Response<GModel> response) {
                        // No code check is made here; the fragment receives any non-null body and
                        // interprets its code.
                        if (response.body() == null) {
                            ToastUtils2.showToast(MyApplication.getAppContext(),
                                    "\u53d1\u751f\u610f\u5916\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5\uff01");
                        } else {
                            StandardCashbackPresenter.this.getView().handleResult(response.body());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error alike, so the progress indicator does not
                        // stay on screen.
                        StandardCashbackPresenter.this.getView().dismissProgress();
                    }
                });
    }
}
