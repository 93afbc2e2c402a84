/*
 * Loads cure data for the transaction fragment, once for a daily view and once for a monthly view.
 * Both methods post the caller's query model as JSON to the same endpoint. They differ only in
 * which fragment setter receives the data, so the day or month distinction has to be carried by
 * the post model the caller builds. Requests are tagged with the fragment's tag, and each callback
 * is built with the fragment's context field.
 */
package app.request.summary;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback;
import error.ApiException;
import http.HttpClient;
import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.summary.fragment.TransactionFragment;
import com.obvetor.zhongys.agent.activity.summary.model.GTranCureDataModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;

public class TransactionFragmentPresenter extends BasePresenter<TransactionFragment> {
    public void loadCureData(PostMachinesToolModel postModel) {
        HttpClient.post(ApiUrls.TRANSACTION_CURE_DATA)
                .tag(getView().getTag())
                .upJson(JSON.toJSONString(postModel))
                .execute(new JsonCallback<GTranCureDataModel>(getView().context) {
                    @Override
                    public void onStart(Request<GTranCureDataModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GTranCureDataModel> response) {
                        // Code 1 is success; any other code shows the server's message via the
                        // application context and leaves the day data unchanged.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }
                        // Daily results go to setDayData; loadCureInfo sends the same kind of
                        // response to setMonthData instead.
                        getView().setDayData(response.body().getData());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<GTranCureDataModel> response) {
                        super.onError(response);
                        // Only ApiException errors carry a message bean to display.
                        if (response.getException() instanceof ApiException) {
                            ApiException ex = (ApiException) response.getException();
                            ToastUtils2.show(MyApplication.getAppContext(), ex.getErrorBean().message);
                        }
                    }
                });
    }


    /**
     * Same endpoint and checks as loadCureData; only the destination setter differs, so the caller
     * must put the month range into the post model itself.
     */
    public void loadCureInfo(PostMachinesToolModel postmodel) {
        HttpClient.post(ApiUrls.TRANSACTION_CURE_DATA)
                .tag(getView().getTag())
                .upJson(JSON.toJSONString(postmodel))
                .execute(new JsonCallback<GTranCureDataModel>(getView().context) {
                    @Override
                    public void onStart(Request<GTranCureDataModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GTranCureDataModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }
                        getView().setMonthData(response.body().getData());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<GTranCureDataModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ApiException ex = (ApiException) response.getException();
                            ToastUtils2.show(MyApplication.getAppContext(), ex.getErrorBean().message);
                        }
                    }
                });
    }
}
