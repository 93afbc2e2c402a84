/*
 * Loads transaction-analysis data for a fragment through two POST calls whose callbacks report
 * back to that fragment. loadTransactionNum shows progress at start, passes the summary to
 * showSummary, and calls the fragment's requestList once it ends, even on failure.
 * loadTransactionList posts a caller-built JSON body, passes the result to showTransactionList,
 * and dismisses progress when it ends. In both requests, a body code other than 1 becomes a toast
 * of the server message, and null data is ignored.
 */
package analysis;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.fragment.TransactionAnalysisFragment;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisNumModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.PostRequest;

public class TransactionAnalysisFragmentPresenter extends BasePresenter<TransactionAnalysisFragment> {

    /**
     * Posts the JSON string as the body, tagged with the fragment's tag.
     */
    public void loadTransactionList(String body){
        ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.TRANSACTION_LIST_URL)
                .tag(getView().getTag()))
                .upJson(body))
                .execute(new JsonCallback2<GTransactionAnalysisListModel>() {
                    @Override
                    public void onStart(Request<GTransactionAnalysisListModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GTransactionAnalysisListModel> response) {
                        GTransactionAnalysisListModel body = response.body();
                        // Only code 1 with non-null data updates the list; for example, code 0
                        // toasts its message and keeps the current rows.
                        if (body.getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                            return;
                        }
                        if (body.getData()==null){
                            return;
                        }
                        getView().showTransactionList(body.getData());

                    }

                    @Override
                    public void onError(Response<GTransactionAnalysisListModel> response) {
                        super.onError(response);
                        Throwable exception = response.getException();
                        // Only ApiException failures show a toast, using the message from their
                        // error bean.
                        if (exception instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) exception).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // In this class, this is the only place where progress is dismissed; it
                        // runs after both success and error.
                        getView().dismissProgress();
                    }
                });
    }


    public void loadTransactionNum(String copartnerId){
        ((PostRequest) HttpClient.post(ApiUrls.TRANSACTION_NUM_URL).tag(getView().getTag()))
                .execute(new JsonCallback2<GTransactionAnalysisNumModel>() {
                    @Override
                    public void onStart(Request<GTransactionAnalysisNumModel, ? extends Request> request) {
                        super.onStart(request);
                        // This callback opens progress but never dismisses it; within this class
                        // only the list request's onFinish does.
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Response<GTransactionAnalysisNumModel> response) {
                        GTransactionAnalysisNumModel body = response.body();
                        // A code other than 1 toasts the message and skips showSummary, but
                        // onFinish still runs.
                        if (body.getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                            return;
                        }
                        if (body.getData()==null){
                            return;
                        }
                        getView().showSummary(body.getData());
                    }

                    @Override
                    public void onError(Response<GTransactionAnalysisNumModel> response) {
                        super.onError(response);
                        Throwable exception = response.getException();
                        if (exception instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) exception).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called after either outcome, so the fragment moves to the list step even
                        // when the summary failed.
                        getView().requestList();
                    }
                });
    }
}
