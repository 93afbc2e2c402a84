/*
 * Posts the caller's filter JSON as the request body to the transaction analysis list endpoint and
 * sends the result back to DataStaticsDirectlyTPosFragment. The request is tagged with the
 * fragment's tag. onStart shows the progress indicator and onFinish hides it. In between, either
 * the data goes to showData or a message is toasted through the application context. Every view
 * call is skipped while no view is attached.
 */
package app.presenter;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsDirectlyTPosFragment;

import api.ApiUrls;
import app.base.BasePresenter;
import app.util.ToastUtils2;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Loads one page of the direct partners ranked by transactions; the filter goes as a JSON body.
 */
public class DataStaticsDirectlyTPosPresenter extends BasePresenter<DataStaticsDirectlyTPosFragment> {

    /**
     * The json text is uploaded unchanged; nothing here checks it or adds to it. getView() is read
     * for the tag before any null check, so the fragment must be attached when this is called.
     */
    public void loadTransactionAnalysis(String json) {
        HttpClient.<GTransactionAnalysisListModel>post(ApiUrls.TRANSACTION_ANALYSIS_LIST).tag(getView().getTag()).upJson(json)
                .execute(new JsonCallback2<GTransactionAnalysisListModel>() {
                    @Override
                    public void onStart(Request<GTransactionAnalysisListModel, ? extends Request> request) {
                        super.onStart(request);
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onSuccess(Response<GTransactionAnalysisListModel> response) {
                        // A response that arrives after the view is gone is dropped before its
                        // body is read, so no toast appears either.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success. Any other code toasts the server's
                        // message and leaves the list untouched, while onFinish still dismisses
                        // the progress.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        getView().showData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GTransactionAnalysisListModel> response) {
                        super.onError(response);
                        // Only an ApiException carries an error bean with a server message; any
                        // other failure produces no toast in this method.
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (getView() != null) {
                            getView().dismissProgress();
                        }
                    }
                });
    }
}
