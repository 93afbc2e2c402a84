/*
 * Posts a JSON body to fetch the activity-rate list for an activity and passes the parsed data to
 * the activity's onDataLoaded. Progress is shown when the request starts. When it ends, progress
 * is dismissed and clicks are re-enabled. A code other than 1 toasts the server message, null data
 * is ignored, and ApiException failures toast their error text.
 */
package analysis;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.ActivityRateLowerActivity;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivityRateListModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.PostRequest;

public class ActivityRateLowerPresenter extends BasePresenter<ActivityRateLowerActivity> {


    /**
     * Tagged with the activity's local class name, so requests from this screen share one tag.
     */
    public void loadActivityRateList(String body) {
        ((PostRequest) HttpClient.post(ApiUrls.ACTIVITY_RATE_LIST_URL).tag(getView().getLocalClassName())
                .upJson(body))
                .execute(new JsonCallback2<GActivityRateListModel>() {
                    @Override
                    public void onStart(Request<GActivityRateListModel, ? extends Request> request) {
                        super.onStart(request);
                        getView().showProgress();
                    }


                    @Override
                    public void onSuccess(Response<GActivityRateListModel> response) {
                        GActivityRateListModel body = response.body();
                        // For example, a body with code 1 and data is delivered, while code 0 only
                        // toasts its message.
                        if (body.getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                            return;
                        }
                        // Code 1 without data ends quietly, with no toast and no update.
                        if (body.getData() == null) {
                            return;
                        }
                        getView().onDataLoaded(body.getData());

                    }

                    @Override
                    public void onError(Response<GActivityRateListModel> response) {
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
                        // Runs after success or error, so a failed request still clears progress
                        // and gives click handling back to the user.
                        getView().dismissProgress();
                        getView().enableClick();
                    }
                });
    }
}
