/*
 * Fetches the activation-rate list for an activity screen by posting a JSON body and passing the
 * parsed data to the activity's showData. A progress indicator is shown when the request starts
 * and dismissed when it finishes. A code other than 1 toasts the server message, missing data
 * leaves the screen unchanged, and ApiException failures toast their error message.
 */
package analysis;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.ActivationRateLowerActivity;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivationRateListModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.PostRequest;

public class ActivationRateLowerPresenter extends BasePresenter<ActivationRateLowerActivity> {


    /**
     * Tagged with the activity's local class name, so every request from this screen shares one
     * tag.
     */
    public void loadActivationRateList(String body){
        ((PostRequest) HttpClient.post(ApiUrls.ACTIVATION_RATE_LIST_URL)
                .tag(getView().getLocalClassName())
                .upJson(body))
                .execute(new JsonCallback2<GActivationRateListModel>() {
                    @Override
                    public void onStart(Request<GActivationRateListModel, ? extends Request> request) {
                        super.onStart(request);
                        getView().showProgress();
                    }


                    @Override
                    public void onSuccess(Response<GActivationRateListModel> response) {
                        GActivationRateListModel body = response.body();
                        // Only code 1 with non-null data updates the view; any other code, for
                        // example 0, just toasts the message.
                        if (body.getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                            return;
                        }
                        if (body.getData()==null){
                            return;
                        }
                        getView().showData(body.getData());
                    }

                    @Override
                    public void onError(Response<GActivationRateListModel> response) {
                        super.onError(response);
                        Throwable exception = response.getException();
                        // Failures that are not ApiException produce no toast here.
                        if (exception instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) exception).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, pairing this dismissal with the
                        // showProgress call in onStart.
                        getView().dismissProgress();
                    }
                });
    }
}
