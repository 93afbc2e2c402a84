/*
 * Loads the activation-rate figures for a fragment screen through two HTTP calls whose callbacks
 * report back to the attached fragment. loadActivationRateNum sends a GET with the partner id and
 * shows progress when it starts. When it ends, whether it succeeded or failed, it calls the
 * fragment's requestPage. loadActivationRateList posts a JSON body built by the caller and passes
 * the parsed data to showList. In this class, progress opened by the count request is closed only
 * in the list request's onFinish. Both callbacks treat a body code other than 1 as a failure and
 * show the server message as a toast.
 */
package analysis;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.fragment.ActivationRateFragment;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivationRateListModel;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivationRateNumModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;
import request.PostRequest;

public class ActivationRateFragmentPresenter extends BasePresenter<ActivationRateFragment> {

    /**
     * Posts the JSON string as the request body, tagged with the fragment's tag so the request is
     * grouped with others from the same fragment under one tag.
     */
    public void loadActivationRateList(String body){
        ((PostRequest) HttpClient.post(ApiUrls.ACTIVATION_RATE_LIST_URL)
                .tag(getView().getTag())
                .upJson(body))
                .execute(new JsonCallback2<GActivationRateListModel>() {
                    @Override
                    public void onStart(Request<GActivationRateListModel, ? extends Request> request) {
                        super.onStart(request);
                    }


                    @Override
                    public void onSuccess(Response<GActivationRateListModel> response) {
                        GActivationRateListModel body = response.body();
                        // Only code 1 with non-null data reaches the fragment; for example, code 0
                        // toasts the server message and leaves the list as it was.
                        if (body.getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                            return;
                        }
                        // A successful code with no data ends silently, with no toast and no
                        // update to the list.
                        if (body.getData()==null){
                            return;
                        }
                        getView().showList(body.getData());

                    }

                    @Override
                    public void onError(Response<GActivationRateListModel> response) {
                        super.onError(response);
                        Throwable exception = response.getException();
                        // Only ApiException failures carry a server error message to toast; other
                        // failures add nothing beyond what the base callback does.
                        if (exception instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) exception).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and error, so the progress indicator is
                        // dismissed even when the list call fails.
                        getView().dismissProgress();
                    }
                });
    }


    /**
     * Sends copartnerId as a query parameter of a GET, tagged with the fragment's tag like the
     * list request.
     */
    public void loadActivationRateNum(String copartnerId){
        ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.ACTIVATION_RATE_NUM_URL).params("copartnerId", copartnerId)).tag(getView().getTag()))
                .execute(new JsonCallback2<GActivationRateNumModel>() {
                    @Override
                    public void onStart(Request<GActivationRateNumModel, ? extends Request> request) {
                        super.onStart(request);
                        // Progress is opened here, but this callback never dismisses it; within
                        // this class only the list request's onFinish does.
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Response<GActivationRateNumModel> response) {
                        GActivationRateNumModel body = response.body();
                        // A code other than 1 toasts the message and skips showActivationNum, but
                        // onFinish still runs afterwards.
                        if (body.getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(), body.getMessage());
                            return;
                        }
                        if (body.getData()==null){
                            return;
                        }
                        getView().showActivationNum(body.getData());
                    }

                    @Override
                    public void onError(Response<GActivationRateNumModel> response) {
                        super.onError(response);
                        Throwable exception = response.getException();
                        if (exception instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) exception).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error alike, so the fragment's next step runs even
                        // when the count could not be loaded.
                        getView().requestPage();
                    }
                });
    }

}
