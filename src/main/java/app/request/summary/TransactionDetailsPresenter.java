/*
 * Drives the transaction details screen with three independent requests. Two are POSTs whose body
 * is the JSON form of a PostMachinesToolModel: a summary count and a transaction list. The third
 * is a GET for a partner record, of which only the creation time reaches the activity. Each
 * callback uses the body only when its code is 1, otherwise toasts the server's message through
 * the application context, and toasts an ApiException's message on error. Only the list request
 * manages the loading dialog and load-more state itself; the other two give the activity to
 * JsonCallback's constructor instead.
 */
package app.request.summary;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.summary.TransactionDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.DataModel;
import com.obvetor.zhongys.agent.activity.summary.model.GTransactionCountModel;
import com.obvetor.zhongys.agent.activity.summary.model.GTransactionListModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;

public class TransactionDetailsPresenter extends BasePresenter<TransactionDetailsActivity> {

    //查询交易统计数据
    public void loadTransactionCount(PostMachinesToolModel postModel) {
        HttpClient.post(ApiUrls.TRANSACTION_COUNT)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(postModel))
                .execute(new JsonCallback<GTransactionCountModel>(getView()) {

                    @Override
                    public void onStart(Request<GTransactionCountModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GTransactionCountModel> response) {
                        // Code 1 means success; anything else shows the server message and leaves
                        // the totals unchanged.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }
                        getView().showTotalCount(response.body().getData());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<GTransactionCountModel> response) {
                        super.onError(response);
                        // Errors that are not an ApiException produce no toast beyond what the
                        // base callback does.
                        if (response.getException() instanceof ApiException) {
                            ApiException ex = (ApiException) response.getException();
                            ToastUtils2.show(MyApplication.getAppContext(), ex.getErrorBean().message);
                        }
                    }
                });
    }


    //查询交易数据列表
    public void loadTransactionList(PostMachinesToolModel postModel) {
        HttpClient.post(ApiUrls.TRANSACTION_LIST)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(postModel))
                .execute(new JsonCallback2<GTransactionListModel>() {
                    @Override
                    public void onStart(Request<GTransactionListModel, ? extends Request> request) {
                        super.onStart(request);
                        if (getView() == null) return;
                        // The blocking dialog appears only when the activity has set its public
                        // showProgress flag before the call; otherwise the request runs without
                        // it.
                        if (getView().showProgress) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (getView() == null) return;
                        // The flag is cleared after every request, so each call that wants the
                        // dialog must set showProgress again. Dismissing the dialog and stopping
                        // load-more both run unconditionally, so neither indicator stays visible
                        // after a success or a failure.
                        getView().showProgress = false;
                        getView().dismissLoading();
                        getView().stopLoadMore();
                    }

                    @Override
                    public void onSuccess(Response<GTransactionListModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        // The code check comes before the view null check because the toast uses
                        // the application context and needs no activity. The list is delivered
                        // only when both the data and the view exist.
                        if (response.body().getData() == null || getView() == null) {
                            return;
                        }
                        getView().showTransactionList(response.body().getData());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<GTransactionListModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ApiException ex = (ApiException) response.getException();
                            ToastUtils2.show(MyApplication.getAppContext(), ex.getErrorBean().message);
                        }
                    }
                });
    }

    //获取合伙人信息
    public void loadCopartnerData(String copartnerId) {
        // The partner id is sent as a query parameter, and only the record's creation time is
        // passed on to the activity.
        HttpClient.get(ApiUrls.COPARTNER_DATA)
                .tag(getView().getLocalClassName())
                .params("copartnerId", copartnerId)
                .execute(new JsonCallback<DataModel>(getView()) {
                    @Override
                    public void onStart(Request<DataModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<DataModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }
                        getView().setCreateTime(response.body().getData().getCreateTime());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<DataModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ApiException ex = (ApiException) response.getException();
                            ToastUtils2.show(MyApplication.getAppContext(), ex.getErrorBean().message);
                        }
                    }
                });
    }
}
