/*
 * Submits a default-rate change. The caller's JSON is posted through upJson_2, and on code 1 the
 * activity is told the change succeeded. Failures and refusals are shown as toasts, and loading is
 * shown on start and hidden when the request ends.
 */
package presenter;

import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.activity.defaultrate.UpdataDefaultRateActivity;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRate;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import api.ApiUrls;
import callback.JsonCallback2;
import http.HttpClient;
import app.base.BasePresenter;

/**
 * Submits a new default rate for the chosen machines.
 */
public class UpdataDefaultRatePresenter extends BasePresenter<UpdataDefaultRateActivity> {
    //提交默认费率修改
    public void submitDefaultRate(String json) {
        // The callback's GDefaultRate type decides how the answer is parsed; the activity's local
        // class name is the cancel tag.
        HttpClient.post(ApiUrls.DEFAULT_RATE_UPDATE).tag(getView().getLocalClassName()).upJson_2(json).execute(new JsonCallback2<GDefaultRate>() {
            @Override
            public void onError(Response<GDefaultRate> response) {
                super.onError(response);
                ToastUtils2.show(getView(), response.message());
            }

            @Override
            public void onSuccess(Response<GDefaultRate> response) {
                // A code other than 1 toasts the server's message and skips onSubmitSuccess, so
                // the activity only hears about accepted changes.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(getView(), response.body().getMessage());
                    return;
                }
                getView().onSubmitSuccess();
            }

            @Override
            public void onStart(Request<GDefaultRate, ? extends Request> request) {
                super.onStart(request);
                // Unlike the list loaders, this method takes no loading flag, so the loading view
                // is shown for each submission.
                if (true) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideLoading();
            }
        });
    }
}
