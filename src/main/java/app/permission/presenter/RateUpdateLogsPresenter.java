/*
 * Loads a page of rate update log entries, narrowed by a partner name, and hands the data to the
 * RateUpdataLogsActivity view. An ApiException error or a body code other than 1 becomes a toast,
 * a code-1 reply without data is ignored, and any other code-1 reply goes to onLogsLoaded;
 * onLoadFailed follows from onFinish on every path.
 */
package app.permission.presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.mypermission.RateUpdataLogsActivity;
import com.obvetor.zhongys.agent.activity.mypermission.model.GRateUpdataLogsModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;

public class RateUpdateLogsPresenter extends BasePresenter<RateUpdataLogsActivity> {
    public void loadRateUpdateLogs(String copartnerName,int pageNum, int pageSize) {
        GetRequest<GRateUpdataLogsModel> request = HttpClient.<GRateUpdataLogsModel>get(ApiUrls.RATE_UPDATE_LOGS);
        // copartnerName is passed through without the blank-to-null check that
        // AddWhiteManagerPresenter applies to its filters.
        request.params("copartnerName",copartnerName)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GRateUpdataLogsModel>() {
                    @Override
                    public void onError(Response<GRateUpdataLogsModel> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<GRateUpdataLogsModel> response) {
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        if(response.body().getData()==null){
                            return;
                        }
                        getView().onLogsLoaded(response.body().getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called when the request ends regardless of outcome, and after
                        // onLogsLoaded on a successful load.
                        getView().onLoadFailed();
                    }
                });
    }
}
