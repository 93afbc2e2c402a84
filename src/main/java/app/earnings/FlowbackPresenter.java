/*
 * Fetches two sets of flowback data for the DataFlowbackActivity view: an amount summary and row
 * data, each posted with a JSON body the caller builds. Both requests handle results the same way.
 * A response whose code is not 1 shows the server message as a toast, a success with null data is
 * dropped, and a success with data is handed to the view. An ApiException failure toasts its
 * message, and the view's backToTop runs once the call ends, whatever the outcome.
 */
package app.earnings;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.earnings.DataFlowbackActivity;
import com.obvetor.zhongys.agent.activity.earnings.model.GDataFlowbackModel;
import com.obvetor.zhongys.agent.dto.GFlowbackAmountModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

public class FlowbackPresenter extends BasePresenter<DataFlowbackActivity> {
    public void requestFlowbackAmount(String jsonBody) {
        // The request is tagged with the activity's local class name, the key OkGo uses to cancel
        // requests by tag, so both requests in this presenter share one tag.
        HttpClient.<GFlowbackAmountModel>post(ApiUrls.flowbackAmount)
                .tag(getView().getLocalClassName())
                .upJson(jsonBody)
                .execute(new JsonCallback2<GFlowbackAmountModel>() {
                    @Override
                    public void onStart(Request<GFlowbackAmountModel, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<GFlowbackAmountModel> response) {
                        // Only code 1 counts as success; for any other code the server message is
                        // toasted and the view is not updated.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        // A successful body without data ends the callback silently, so
                        // showAmountSummary never receives null.
                        if (response.body().getData() == null) {
                            return;
                        }
                        getView().showAmountSummary(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GFlowbackAmountModel> response) {
                        super.onError(response);

                        // Only ApiException failures carry a server message to show here; other
                        // exception types produce no toast in this method.
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after either onSuccess or onError, so backToTop runs
                        // on every outcome, including error codes and null data.
                        getView().backToTop();
                    }
                });
    }


    /**
     * 流水数据
     */
    public void requestFlowbackData(String jsonBody) {
        // Same flow as requestFlowbackAmount, but it posts to the row-data endpoint and delivers
        // the data through showRows.
        HttpClient.<GDataFlowbackModel>post(ApiUrls.flowbackData)
                .tag(getView().getLocalClassName())
                .upJson(jsonBody)
                .execute(new JsonCallback2<GDataFlowbackModel>() {
                    @Override
                    public void onStart(Request<GDataFlowbackModel, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<GDataFlowbackModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        if (response.body().getData() == null) {
                            return;
                        }
                        getView().showRows(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GDataFlowbackModel> response) {
                        super.onError(response);

                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().backToTop();
                    }
                });
    }
}
