/*
 * Submits a fee-rate change, given as a ready-made JSON string, and tells the bound screen when
 * the server accepts it, with loading shown for the whole request.
 */
package app.presenter3;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.other.UpdataFeeActivity;
import com.obvetor.zhongys.agent.dto.BaseDTO;

import api.ApiUrls;
import callback.JsonCallback2;
import http.HttpClient;
import app.base.BasePresenter;
import request.PostRequest;

public class UpdateFeePresenter extends BasePresenter<UpdataFeeActivity> {

    /**
     * 提交费率修改
     */
    public void submitUpdateFee(String jsonStr) {
        PostRequest postRequest = HttpClient.post(ApiUrls.UPDATE_FEE).tag(getView().getLocalClassName());
        postRequest.upJson_2(jsonStr).execute(new JsonCallback2<BaseDTO>() {
            @Override
            public void onError(Response<BaseDTO> response) {
                super.onError(response);
                ToastUtils2.show(getView(), response.message());
            }

            @Override
            public void onSuccess(Response<BaseDTO> response) {
                // Result code 1 means accepted; any other code shows the server message through
                // showMessage rather than show, and onUpdateSuccess is not called.
                if (response.body().getCode() != 1) {
                    ToastUtils2.showMessage(getView(), response.body().getMessage());
                    return;
                }
                getView().onUpdateSuccess();
            }

            @Override
            public void onStart(Request<BaseDTO, ? extends Request> request) {
                super.onStart(request);
                // Unlike the history request, the loading indicator is always shown here.
                getView().showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either success or error, so the indicator started in onStart is
                // always cleared.
                getView().hideLoading();
            }
        });
    }
}
