/*
 * Requests the standard cash-back totals and row list for the StandardCashBackActivity view, both
 * driven by the same PostStandardCashBack query object. The object is serialized with fastjson and
 * posted as the JSON body. Code 1 responses with data go to showTotals or showRows, while other
 * codes and ApiException failures are toasted. Each request's onFinish calls the view's
 * onRequestError however the request ended, so that method runs after successful loads as well as
 * failed ones.
 */
package app.earnings;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.earnings.StandardCashBackActivity;
import com.obvetor.zhongys.agent.activity.earnings.model.GStandardCashBackModel;
import com.obvetor.zhongys.agent.activity.earnings.model.GStandardCashBackTotalModel;
import com.obvetor.zhongys.agent.activity.earnings.postmodel.PostStandardCashBack;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

public class StandardCashBackPresenter extends BasePresenter<StandardCashBackActivity> {
    /**
     * vo is serialized when this method runs, so later changes the caller makes to it do not alter
     * this request's body.
     */
    public void requestCashBackTotal(PostStandardCashBack vo) {
        HttpClient.<GStandardCashBackTotalModel>post(ApiUrls.cashBackTotal)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(vo))
                .execute(new JsonCallback2<GStandardCashBackTotalModel>() {
                    @Override
                    public void onStart(Request<GStandardCashBackTotalModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GStandardCashBackTotalModel> response) {
                        // Any code other than 1 toasts the message and skips the totals update.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        // Null data with a success code leaves the totals untouched.
                        if (response.body().getData() == null) {
                            return;
                        }

                        getView().showTotals(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GStandardCashBackTotalModel> response) {
                        super.onError(response);
                        // Only an ApiException yields a toast, using the message from its error
                        // bean.
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both onSuccess and onError, so onRequestError is called
                        // on every completion, including a successful one that has just called
                        // showTotals.
                        getView().onRequestError();
                    }
                });
    }

    public void requestCashBackList(PostStandardCashBack vo) {
        // Uses the same query object and handling as requestCashBackTotal; rows go to showRows,
        // and onRequestError again runs on every finish.
        HttpClient.<GStandardCashBackModel>post(ApiUrls.cashBackList)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(vo))
                .execute(new JsonCallback2<GStandardCashBackModel>() {
                    @Override
                    public void onStart(Request<GStandardCashBackModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GStandardCashBackModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        // Null data with code 1 skips showRows.
                        if (response.body().getData() == null) {
                            return;
                        }

                        getView().showRows(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GStandardCashBackModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().onRequestError();
                    }
                });
    }

}
