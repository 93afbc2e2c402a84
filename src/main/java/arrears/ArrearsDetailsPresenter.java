/*
 * Posts a JSON body to one of two arrears endpoints and passes the parsed result to the bound
 * ArrearsDetailsActivity. Both loaders work the same way. Each builds a POST tagged with the
 * activity's local class name and runs it with a JsonCallback2 typed to its response model. On
 * success it calls a view method only when the server code is 1 and data is present; errors and
 * other codes are shown as toasts.
 */
package arrears;

import app.util.ToastUtils2;

import api.ApiUrls;

import app.base.BasePresenter;

import callback.JsonCallback2;

import http.HttpClient;

import request.PostRequest;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.wallet.ArrearsDetailsActivity;
import com.obvetor.zhongys.agent.dto.GArrearDetailsListModel;
import com.obvetor.zhongys.agent.dto.GArrearsDetailsModel;

public class ArrearsDetailsPresenter extends BasePresenter<ArrearsDetailsActivity> {


    /**
     * Fills the arrears list. The JSON string is sent as the request body exactly as given.
     */
    public void loadArrearList(String json) {
        PostRequest postRequest = (PostRequest) HttpClient.post(ApiUrls.ARREARS_LIST_URL)
                .upJson(json)
                .tag(getView().getLocalClassName());
        postRequest
                .execute(new JsonCallback2<GArrearDetailsListModel>() {
                    @Override
                    public void onError(Response<GArrearDetailsListModel> response) {
                        super.onError(response);
                        ToastUtils2.showToast(MyApplication.getAppContext(), response.message());
                    }

                    @Override
                    public void onSuccess(Response<GArrearDetailsListModel> response) {
                        // Any code other than 1 is a business failure: the server's message is
                        // toasted and the view is never called, so a body with code 0 never
                        // reaches onArrearsListLoaded.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.showToast(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        // A successful reply with no data is dropped silently, and the view keeps
                        // what it already shows.
                        if (response.body().getData() == null) return;

                        getView().onArrearsListLoaded(response.body().getData());

                    }

                    @Override
                    public void onStart(Request<GArrearDetailsListModel, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so the view's loading
                        // indicator is closed however the request ends.
                        super.onFinish();
                        getView().dismissLoading();
                    }
                });
    }


    /**
     * Same flow as loadArrearList but against the details endpoint, with the data going to
     * showSummary; its onFinish does not dismiss any loading indicator.
     */
    public void loadArrearsDetails(String json) {
        PostRequest postRequest = (PostRequest) HttpClient.post(ApiUrls.ARREARS_DETAILS_URL)
                .upJson(json)
                .tag(getView().getLocalClassName());
        postRequest
                .execute(new JsonCallback2<GArrearsDetailsModel>() {
                    @Override
                    public void onError(Response<GArrearsDetailsModel> response) {
                        super.onError(response);
                        ToastUtils2.showToast(MyApplication.getAppContext(), response.message());
                    }

                    @Override
                    public void onSuccess(Response<GArrearsDetailsModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.showToast(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        if (response.body().getData() == null) return;

                        getView().showSummary(response.body().getData());

                    }

                    @Override
                    public void onStart(Request<GArrearsDetailsModel, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


}
