/*
 * Fetches a child transaction list and binds it into the list activity. The caller's post model is
 * serialized to JSON as the request body. The callback binds data only when the response code is 1
 * and data is present. It asks the activity to refresh its adapter at the end of every request.
 */
package app.request.summary;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.summary.TransactionDetailsChildListActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GTranscationChildModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostTransactionchildModel;

/**
 * @Description: 交易详情子界面
 */
public class TransactionDetailsChildPresenter extends BasePresenter<TransactionDetailsChildListActivity> {

    public void loadChildTransactions(PostTransactionchildModel postModel) {
        HttpClient.post(ApiUrls.TRANSACTION_CHILD_LIST)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(postModel))
                .execute(new JsonCallback2<GTranscationChildModel>() {
                    @Override
                    public void onStart(Request<GTranscationChildModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs once the request has ended, so the adapter is refreshed
                        // after successful and failed loads alike, including when nothing was
                        // bound.
                        super.onFinish();
                        getView().refreshAdapter();
                    }

                    @Override
                    public void onSuccess(Response<GTranscationChildModel> response) {
                        // A code other than 1 is a server failure; the toast uses the application
                        // context, so it does not depend on the activity.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        // Null data is ignored silently, leaving the current list as it is.
                        if (response.body().getData() == null) {
                            return;
                        }
                        getView().bindData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GTranscationChildModel> response) {
                        super.onError(response);
                        // Errors that are not an ApiException produce no toast here.
                        if (response.getException() instanceof ApiException) {
                            ApiException ex = (ApiException) response.getException();
                            ToastUtils2.show(MyApplication.getAppContext(), ex.getErrorBean().message);
                        }
                    }
                });

    }
}
