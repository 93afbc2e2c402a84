/*
 * Loads reach-standard detail data for a ReachStandardDetailsFragment from caller-built GET
 * params, tags the request with the fragment's tag, and passes non-null data to showData. Messages
 * use the fragment's context field. Progress is never shown here; it is only hidden by
 * dismissProgress in onFinish after every outcome.
 */
package app.presenter2;

import app.base.BasePresenter;

import callback.JsonCallback2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.ReachStandardDetailsFragment;
import com.obvetor.zhongys.agent.dto.GReachStandDetailsModel;

import app.util.ToastUtils2;

import http.HttpClient;

import api.ApiUrls;

import request.GetRequest;

public class ReachStandardDetailsPresenter extends BasePresenter<ReachStandardDetailsFragment> {

    public void loadReachStandardDetails(HttpParams params) {
        GetRequest<GReachStandDetailsModel> request = HttpClient.<GReachStandDetailsModel>get(ApiUrls.REACH_STANDARD_DETAILS)
                .tag(getView().getTag())
                .params(params);
        request.execute(new JsonCallback2<GReachStandDetailsModel>() {
            @Override
            public void onSuccess(Response<GReachStandDetailsModel> response) {
                // A code of 1 with data calls showData, code 1 without data does nothing visible,
                // and any other code toasts the body message.
                if (response.body().getCode() == 1) { //请求成功
                    if (response.body().getData() == null) {
                        return;
                    }
                    getView().showData(response.body().getData());
                } else {
                    ToastUtils2.show(getView().context, response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<GReachStandDetailsModel> response) {
                super.onError(response);
                // Failures toast the response's message, which is not the body message used for
                // codes other than 1.
                ToastUtils2.show(getView().context, response.message());
            }

            @Override
            public void onStart(Request<GReachStandDetailsModel, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissProgress();
            }
        });
    }

}
