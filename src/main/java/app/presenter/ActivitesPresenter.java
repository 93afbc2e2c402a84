/*
 * Sends two POST requests for the reward activity screen, both tagged with the activity's class
 * name. Both show loading in onStart and hide it in onFinish. getActivitesList sends the
 * PostActivites object as JSON and passes the list data on. claimReward builds a small JSON body
 * from the machine's SN code, stage mark and cash-back amount. In both, a code other than 1 is
 * shown as a toast, and ApiException messages are toasted from onError.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.activites.ActivitesActivity;
import com.obvetor.zhongys.agent.activity.activites.model.GActivitesModel;
import com.obvetor.zhongys.agent.activity.activites.postmodel.PostActivites;
import com.obvetor.zhongys.agent.dto.OutLoginDTO;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Reward activities: pages of machines with their reward stages (to onDataLoaded), and claiming
 * one stage's cash back (the reply's message goes to showDialog).
 */
public class ActivitesPresenter extends BasePresenter<ActivitesActivity> {

    public void getActivitesList(PostActivites postActivites) {
        HttpClient.<GActivitesModel>post(ApiUrls.ACTIVITES_LIST)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(postActivites))
                .execute(new JsonCallback2<GActivitesModel>() {
                    @Override
                    public void onStart(Request<GActivitesModel, ? extends Request> request) {
                        super.onStart(request);
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(Response<GActivitesModel> response) {
                        // A code of 1 is the only success; any other code shows the server message
                        // and skips the data. For example, a code of 0 with data present still
                        // shows nothing.
                        if (response.body().getCode() != 1) {
                            getView().showToast(response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() != null) {
                            getView().onDataLoaded(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<GActivitesModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            getView().showToast(((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * All three values are sent as the strings given, so the amount keeps the caller's formatting;
     * for example, "12.50" stays "12.50".
     */
    public void claimReward(String snCode, String stageMark, String cashBackAmount) {
        // The body is built by hand with fastjson rather than a post model; snCode, stageMark and
        // cashBackAmount are the key names the endpoint receives.
        JSONObject body = new JSONObject();
        body.put("snCode", snCode);
        body.put("stageMark", stageMark);
        body.put("cashBackAmount", cashBackAmount);
        HttpClient.<OutLoginDTO>post(ApiUrls.CLAIM_REWARD)
                .tag(getView().getLocalClassName())
                .upJson(body.toJSONString())
                .execute(new JsonCallback2<OutLoginDTO>() {
                    @Override
                    public void onStart(Request<OutLoginDTO, ? extends Request> request) {
                        super.onStart(request);
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(Response<OutLoginDTO> response) {
                        if (response.body().getCode() != 1) {
                            getView().showToast(response.body().getMessage());
                            return;
                        }
                        // On success the server's message appears in a dialog rather than a toast,
                        // and no reply data is used; refreshing the list is left to the activity.
                        getView().showDialog(response.body().getMessage());
                    }

                    @Override
                    public void onError(Response<OutLoginDTO> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            getView().showToast(((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissLoading();
                    }
                });
    }
}
