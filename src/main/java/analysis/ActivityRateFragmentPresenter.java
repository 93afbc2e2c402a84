/*
 * Loads activity-rate data for a fragment through two HTTP calls whose callbacks report back to
 * that fragment. loadActivityRateNum sends a GET with the partner id, shows progress at start and
 * calls the fragment's loadList once it ends, even when it fails. loadActivityRateList posts a
 * caller-built JSON body and passes the result to showRateList. When the list request ends, it
 * dismisses progress and re-enables clicks. In both requests, a body code other than 1 becomes a
 * toast of the server message, and null data is ignored.
 */
package analysis;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.fragment.ActivityRateFragment;
import com.obvetor.zhongys.agent.activity.analysis.model.GActityRateNumModel;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivityRateListModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;
import request.PostRequest;

public class ActivityRateFragmentPresenter extends BasePresenter<ActivityRateFragment> {

    /**
     * The JSON string is posted unchanged and tagged with the fragment's tag.
     */
    public void loadActivityRateList(String body){
        ((PostRequest) HttpClient.post(ApiUrls.ACTIVITY_RATE_LIST_URL)
                .tag(getView().getTag())
                .upJson(body))
                .execute(new JsonCallback2<GActivityRateListModel>() {
                    @Override
                    public void onStart(Request<GActivityRateListModel, ? extends Request> request) {
                        super.onStart(request);
                    }


                    @Override
                    public void onSuccess(Response<GActivityRateListModel> response) {
                        GActivityRateListModel body = response.body();
                        // Only code 1 with non-null data reaches showRateList; for example, code 0
                        // shows its message and the list keeps its old rows.
                        if (body.getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                            return;
                        }
                        if (body.getData()==null){
                            return;
                        }
                        getView().showRateList(body.getData());

                    }

                    @Override
                    public void onError(Response<GActivityRateListModel> response) {
                        super.onError(response);
                        Throwable exception = response.getException();
                        // Only ApiException failures are turned into a toast from their error
                        // bean.
                        if (exception instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) exception).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both calls run after success or error, so a failed list request still
                        // clears progress and lets the user click again.
                        getView().dismissProgress();
                        getView().enableClick();
                    }
                });
    }

    /**
     * Sends copartnerId as a GET query parameter under the fragment's tag.
     */
    public void loadActivityRateNum(String copartnerId){
        ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.ACTIVITY_RATE_NUM_URL)
                .params("copartnerId",copartnerId))
                .tag(getView().getTag()))
                .execute(new JsonCallback2<GActityRateNumModel>() {
                    @Override
                    public void onStart(Request<GActityRateNumModel, ? extends Request> request) {
                        super.onStart(request);
                        // Progress opened here is not dismissed by this callback; within this
                        // class only the list request's onFinish dismisses it.
                        getView().showProgress();
                    }


                    @Override
                    public void onSuccess(Response<GActityRateNumModel> response) {
                        GActityRateNumModel body = response.body();
                        // A code other than 1 toasts the message and skips showRateNum, yet
                        // onFinish still moves on to loadList.
                        if (body.getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                            return;
                        }
                        if (body.getData()==null){
                            return;
                        }
                        getView().showRateNum(body.getData());
                    }

                    @Override
                    public void onError(Response<GActityRateNumModel> response) {
                        super.onError(response);
                        Throwable exception = response.getException();
                        if (exception instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) exception).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called after either outcome, so the fragment's list step runs whether or
                        // not the count arrived.
                        getView().loadList();
                    }
                });

    }

}
