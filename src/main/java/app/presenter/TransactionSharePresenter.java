/*
 * Posts one transaction-share entry as JSON and passes the result, together with the caller's
 * position, to the attached TransactionShareFragment. The request is tagged with the fragment's
 * tag and shows its progress indicator from start to finish. An ApiException produces a toast with
 * its message, a missing body produces a fixed toast, and any other body goes to handleResult.
 */
package app.presenter;

import app.base.BasePresenter;
import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.fragment.TransactionShareFragment;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostProfit;

import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import api.ApiUrls;
import request.PostRequest;

public class TransactionSharePresenter extends BasePresenter<TransactionShareFragment> {

    public TransactionSharePresenter() {
    }

    /**
     * position is not sent to the server; it is returned unchanged with the result so the fragment
     * can match it to the submitted entry.
     */
    public void submitProfit(PostProfit data, int position) {
        ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.SUBMIT_PROFIT)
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
                        TransactionSharePresenter.this.getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Response<GModel> response) {
                        // No code check is made here; the fragment receives any non-null body and
                        // reads its code itself.
                        if (response.body() == null) {
                            ToastUtils2.showToast(MyApplication.getAppContext(),
                                    "\u53d1\u751f\u610f\u5916\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5\uff01");
                        } else {
                            TransactionSharePresenter.this.getView().handleResult(response.body(), position);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error alike, hiding the progress indicator shown
                        // in onStart.
                        TransactionSharePresenter.this.getView().dismissProgress();
                    }
                });
    }
}
