/*
 * Posts a JSON body to fetch the transaction-analysis list for an activity and passes the parsed
 * data to the activity's showData. A progress indicator is shown when the request starts and
 * removed when it finishes. A body code other than 1 is shown as a toast of the server message,
 * and null data is ignored. Only ApiException failures toast their error message.
 */
package analysis;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.TransactionAnalysisLowerActivity;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.PostRequest;

public class TransactionAnalysisLowerPresenter extends BasePresenter<TransactionAnalysisLowerActivity> {


    /**
     * Tagged with the activity's local class name, so every request from this screen shares one
     * tag.
     */
    public void loadTransactionList(String body){
            ((PostRequest) HttpClient.post(ApiUrls.TRANSACTION_LIST_URL)
                    .tag(getView().getLocalClassName())
                    .upJson(body))
                    .execute(new JsonCallback2<GTransactionAnalysisListModel>() {
                        @Override
                        public void onStart(Request<GTransactionAnalysisListModel, ? extends Request> request) {
                            super.onStart(request);
                            getView().showProgress();
                        }


                        @Override
                        public void onSuccess(Response<GTransactionAnalysisListModel> response) {
                            GTransactionAnalysisListModel body = response.body();
                            // For example, a body with code 1 and data reaches showData, while
                            // code 0 only shows its message and leaves the screen unchanged.
                            if (body.getCode()!=1){
                                ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                                return;
                            }
                            // Code 1 without data returns silently, with no toast.
                            if (body.getData()==null){
                                return;
                            }
                            getView().showData(body.getData());
                        }

                        @Override
                        public void onError(Response<GTransactionAnalysisListModel> response) {
                            super.onError(response);
                            Throwable exception = response.getException();
                            // Other exception types produce no toast here.
                            if (exception instanceof ApiException) {
                                ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) exception).getErrorBean().message);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Runs after success or error, so a failed request still dismisses the
                            // progress shown in onStart.
                            getView().dismissProgress();
                        }
                    });
    }
}
