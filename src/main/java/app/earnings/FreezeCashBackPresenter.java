/*
 * Loads the frozen cash-back total and the frozen cash-back record list for the
 * FreezecashbackActivity view, each from a JSON body the caller builds. Each request treats
 * response code 1 as success and toasts the server message for any other code or for an
 * ApiException failure. It skips the view update when the data is null. Each ends by calling
 * stopRefreshing, so the refresh indicator is cleared whether the call succeeds or fails.
 */
package app.earnings;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.earnings.FreezecashbackActivity;
import com.obvetor.zhongys.agent.activity.earnings.model.GFreebackAmountModel;
import com.obvetor.zhongys.agent.activity.earnings.model.GFreecashBackModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

public class FreezeCashBackPresenter extends BasePresenter<FreezecashbackActivity> {
    public void requestFreezeAmount(String jsonBody) {
        // Tagged with the activity's local class name, so OkGo can cancel it together with the
        // list request by that tag.
        HttpClient.<GFreebackAmountModel>post(ApiUrls.freezeAmount)
                .tag(getView().getLocalClassName())
                .upJson(jsonBody)
                .execute(new JsonCallback2<GFreebackAmountModel>() {
                    @Override
                    public void onStart(Request<GFreebackAmountModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GFreebackAmountModel> response) {
                        // A code other than 1 is a business failure: the message is toasted and
                        // showAmount is not reached.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        // Null data with code 1 returns without touching the view.
                        if (response.body().getData() == null) {
                            return;
                        }

                        getView().showAmount(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GFreebackAmountModel> response) {
                        super.onError(response);
                        // The error bean's message is read only when the exception is an
                        // ApiException; any other failure shows nothing from this method.
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both the success and error paths, so stopRefreshing is called
                        // once per request; when both requests are fired together, it is called
                        // twice.
                        getView().stopRefreshing();
                    }
                });
    }


    public void requestFreezeCashBackList(String jsonBody) {
        // Mirrors requestFreezeAmount but uses the list endpoint; the records go to showRecords.
        HttpClient.<GFreecashBackModel>post(ApiUrls.freezeCashBackList)
                .tag(getView().getLocalClassName())
                .upJson(jsonBody)
                .execute(new JsonCallback2<GFreecashBackModel>() {
                    @Override
                    public void onStart(Request<GFreecashBackModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GFreecashBackModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        if (response.body().getData() == null) {
                            return;
                        }

                        getView().showRecords(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GFreecashBackModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().stopRefreshing();
                    }
                });

    }

}
