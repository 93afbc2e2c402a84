/*
 * Sends the rate-increase screen's two requests: a GET that loads the rate list and a POST that
 * submits one rate entry as JSON. Both tag the request with the fragment's tag, show the
 * fragment's progress indicator on start and hide it in onFinish, and show a toast with the error
 * message when the failure is an ApiException. Results go back to the attached
 * RateIncreaseFragment. A view must be attached when either method is called, because getView() is
 * read to build the tag.
 */
package app.presenter;

import app.base.BasePresenter;
import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.fragment.RateIncreaseFragment;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.model.GRateListModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostRate;

import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import api.ApiUrls;
import request.GetRequest;
import request.PostRequest;

public class RateIncreasePresenter extends BasePresenter<RateIncreaseFragment> {

    public RateIncreasePresenter() {
    }

    /**
     * Both ids are sent as query parameters of the rate-list request.
     */
    public void queryRateList(String rateProjectId, String proceedsTemplateDetailId) {
        ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.RATE_LIST)
                .tag(getView().getTag()))
                .params("rateProjectId", rateProjectId, new boolean[0]))
                .params("proceedsTemplateDetailId", proceedsTemplateDetailId, new boolean[0]))
                .execute(new JsonCallback2<GRateListModel>() {
                    @Override
                    public void onError(Response<GRateListModel> response) {
                        // The base handling runs first; only an ApiException also produces a toast
                        // with its message.
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onStart(Request<GRateListModel, ? extends Request> request) {
                        super.onStart(request);
                        // Progress is shown before the request goes out and is hidden again in
                        // onFinish.
                        RateIncreasePresenter.this.getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Response<GRateListModel> response) {
                        // A code of 1 counts as success. Any other code shows the server's
                        // message, and a code of 1 with null data changes nothing on screen.
                        if (response.body().getCode().intValue() != 1) {
                            ToastUtils2.showToast(MyApplication.getAppContext(), response.body().getMessage());
                        } else if (response.body().getData() != null) {
                            RateIncreasePresenter.this.getView().showLevels(response.body().getData());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        RateIncreasePresenter.this.getView().dismissProgress();
                    }
                });
    }

    /**
     * position is not sent to the server; it is handed back unchanged to handleResult so the
     * fragment can tell which entry was submitted.
     */
    public void submitRate(PostRate data, int position) {
        ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.SUBMIT_RATE)
                .tag(getView().getTag()))
                .upJson(JSON.toJSONString(data)))
                .execute(new JsonCallback2<GModel>() {
                    @Override
                    public void onError(Response<GModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onStart(Request<GModel, ? extends Request> request) {
                        super.onStart(request);
                        RateIncreasePresenter.this.getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Response<GModel> response) {
                        // A missing body shows a fixed toast; any body, whatever its code, is
                        // passed to the fragment to interpret.
                        if (response.body() == null) {
                            ToastUtils2.showToast(MyApplication.getAppContext(),
                                    "\u53d1\u751f\u610f\u5916\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5\uff01");
                        } else {
                            RateIncreasePresenter.this.getView().handleResult(response.body(), position);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The base onFinish runs before the progress indicator is hidden.
                        RateIncreasePresenter.this.getView().dismissProgress();
                    }
                });
    }
}
