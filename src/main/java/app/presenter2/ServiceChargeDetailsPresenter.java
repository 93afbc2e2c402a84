/*
 * Loads service charge detail data for a ServiceChargeDetailsFragment and passes non-null data to
 * showData. It reuses the GFlowChargeDetailsModel type that the flow charge details request also
 * returns. The GET uses caller-built params and the fragment's tag, and toasts use the fragment's
 * context field. onFinish always calls dismissProgress, while nothing here shows progress.
 */
package app.presenter2;

import app.base.BasePresenter;

import callback.JsonCallback2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.ServiceChargeDetailsFragment;
import com.obvetor.zhongys.agent.dto.GFlowChargeDetailsModel;

import app.util.ToastUtils2;

import http.HttpClient;

import api.ApiUrls;

import request.GetRequest;

public class ServiceChargeDetailsPresenter extends BasePresenter<ServiceChargeDetailsFragment> {

    public void loadServiceChargeDetails(HttpParams params) {
        GetRequest<GFlowChargeDetailsModel> request = HttpClient.<GFlowChargeDetailsModel>get(ApiUrls.SERVICE_CHARGE_DETAILS)
                .tag(getView().getTag())
                .params(params);
        request.execute(new JsonCallback2<GFlowChargeDetailsModel>() {
            @Override
            public void onSuccess(Response<GFlowChargeDetailsModel> response) {
                if (response.body().getCode() == 1) { //请求成功
                    // Code 1 with null data returns silently, and dismissProgress in onFinish
                    // still runs.
                    if (response.body().getData() == null) {
                        return;
                    }
                    getView().showData(response.body().getData());
                } else {
                    // Codes other than 1 toast the message carried in the parsed body.
                    ToastUtils2.show(getView().context, response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<GFlowChargeDetailsModel> response) {
                super.onError(response);
                // Errors toast the response's own message rather than a body message.
                ToastUtils2.show(getView().context, response.message());
            }

            @Override
            public void onStart(Request<GFlowChargeDetailsModel, ? extends Request> request) {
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
