/*
 * Fetches the list of screen templates with a parameterless GET and shows them in the
 * ScreenTemplatActivity view. A loading indicator is shown when the request starts and dismissed
 * when it finishes. In between, a code other than 1 or an ApiException produces a toast, and a
 * response that carries data is passed to showTemplates.
 */
package app.earnings;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.earnings.ScreenTemplatActivity;
import com.obvetor.zhongys.agent.activity.earnings.model.GTemplatModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

public class ScreenTemplatePresenter extends BasePresenter<ScreenTemplatActivity> {


    public void requestTemplates() {
        HttpClient.<GTemplatModel>get(ApiUrls.templates)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GTemplatModel>() {
                    @Override
                    public void onStart(Request<GTemplatModel, ? extends Request> request) {
                        super.onStart(request);
                        // The indicator is shown in onStart, so it appears before the network
                        // call. Pairing it with dismissLoading in onFinish keeps show and dismiss
                        // balanced on every outcome.
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(Response<GTemplatModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        // Code 1 with null data only dismisses the loading view; no templates or
                        // message are shown.
                        if (response.body().getData() == null) {
                            return;
                        }

                        getView().showTemplates(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GTemplatModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissLoading();
                    }
                });
    }

}
