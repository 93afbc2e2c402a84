/*
 * Sends the caller's HttpParams as a GET query to the activation details endpoint and returns the
 * result to ActivateDetailsFragment. The request carries the fragment's tag. Progress is shown in
 * onStart and dismissed in onFinish, each only while a view is attached. The data reaches showData
 * only when the body's code is 1.
 */
package app.presenter2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.dto.GActvateDetailsModel;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.ActivateDetailsFragment;

import api.ApiUrls;
import app.base.BasePresenter;
import app.util.ToastUtils2;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Loads the activated machines of a partner (machine statistics, activation tab).
 */
public class ActivateDetailsPresenter extends BasePresenter<ActivateDetailsFragment> {

    /**
     * params is added whole to the request, so any paging or filter keys come from the caller. The
     * fragment must be attached here, since its tag is read without a check.
     */
    public void getActivateDetails(HttpParams params) {
        HttpClient.<GActvateDetailsModel>get(ApiUrls.ACTIVATE_DETAILS).tag(getView().getTag()).params(params)
                .execute(new JsonCallback2<GActvateDetailsModel>() {
                    @Override
                    public void onStart(Request<GActvateDetailsModel, ? extends Request> request) {
                        super.onStart(request);
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onSuccess(Response<GActvateDetailsModel> response) {
                        // With no view attached, the response is dropped before the body is read,
                        // so no toast is shown either.
                        if (getView() == null) {
                            return;
                        }
                        // A non-1 code is a server refusal: its message is toasted and showData is
                        // not called.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        getView().showData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GActvateDetailsModel> response) {
                        super.onError(response);
                        // Only an ApiException carries an error bean with a server message; other
                        // failures produce no toast in this method.
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and failure alike, so the indicator from onStart is
                        // always removed if the view remains.
                        if (getView() != null) {
                            getView().dismissProgress();
                        }
                    }
                });
    }
}
