/*
 * Posts the history query as JSON, showing the activity's loading before the request and hiding it
 * in onFinish. A reply with a code other than 1 shows its message as a toast, and a successful
 * reply with data goes to the activity.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.activites.ActivitesHistoryActivity;
import com.obvetor.zhongys.agent.activity.activites.model.GHistoryActivitesModel;
import com.obvetor.zhongys.agent.activity.activites.postmodel.PostActivites;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Pages of the stage rewards already claimed; each page goes to showHistory.
 */
public class ActivitesHistoryPresenter extends BasePresenter<ActivitesHistoryActivity> {

    public void requestHistory(PostActivites bean) {
        HttpClient.<GHistoryActivitesModel>post(ApiUrls.ACTIVITES_HISTORY)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(bean))
                .execute(new JsonCallback2<GHistoryActivitesModel>() {
                    @Override
                    public void onStart(Request<GHistoryActivitesModel, ? extends Request> request) {
                        super.onStart(request);
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(Response<GHistoryActivitesModel> response) {
                        // There are two failure paths: a reply that parses but carries a code
                        // other than 1 arrives here, while failures raised as ApiException arrive
                        // in onError.
                        if (response.body().getCode() != 1) {
                            getView().showToast(response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() != null) {
                            getView().showHistory(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<GHistoryActivitesModel> response) {
                        super.onError(response);
                        // Only an ApiException carries a message to show; other errors, such as
                        // timeouts, end silently apart from the loading being dismissed.
                        if (response.getException() instanceof ApiException) {
                            getView().showToast(((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the loading indicator is dismissed
                        // either way.
                        getView().dismissLoading();
                    }
                });
    }
}
