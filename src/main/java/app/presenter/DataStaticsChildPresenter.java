/*
 * POSTs HttpParams built by the caller to the subordinate transaction analysis endpoint and gives
 * the data to the activity's showList. Each callback checks getView for null before touching the
 * activity. Loading is shown in onStart and dismissed in onFinish, and messages are toasted
 * through the application context.
 */
package app.presenter;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.dto.GTransactionAnalysisListNewModel;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStaticsChildActivity;

import api.ApiUrls;
import app.base.BasePresenter;
import app.util.ToastUtils2;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Loads one page of a partner's subordinates ranked by transactions.
 */
public class DataStaticsChildPresenter extends BasePresenter<DataStaticsChildActivity> {

    /**
     * The params are sent as form fields, not JSON, so the keys and paging values are chosen
     * entirely by the caller.
     */
    public void getList(HttpParams params) {
        HttpClient.<GTransactionAnalysisListNewModel>post(ApiUrls.SUBORDINATE_TRANSACTION_ANALYSIS).tag(getView().getLocalClassName()).params(params)
                .execute(new JsonCallback2<GTransactionAnalysisListNewModel>() {
                    @Override
                    public void onStart(Request<GTransactionAnalysisListNewModel, ? extends Request> request) {
                        super.onStart(request);
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Response<GTransactionAnalysisListNewModel> response) {
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 reaches showList, which may then receive null data.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        // The list is passed on as it is; merging pages is up to the activity.
                        getView().showList(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GTransactionAnalysisListNewModel> response) {
                        super.onError(response);
                        // Other failure types leave no message, only the dismissed loading.
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called after both success and error, so loading does not stay up while
                        // the activity still exists.
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                });
    }
}
