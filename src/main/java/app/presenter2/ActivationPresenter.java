/*
 * Loads one page of direct partners ranked by machine activation, using the caller's HttpParams as
 * the GET query. The page goes to DataStaticsActivationDirectlyFragment.showPageData. The
 * showLoading flag decides only whether onStart shows the progress indicator. dismissProgress runs
 * in onFinish either way. Every view call inside the callbacks is skipped while no view is
 * attached.
 */
package app.presenter2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.dto.GDataActiveationPageModel;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsActivationDirectlyFragment;

import api.ApiUrls;
import app.base.BasePresenter;
import app.util.ToastUtils2;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Loads one page of the direct partners ranked by machine activation.
 */
public class ActivationPresenter extends BasePresenter<DataStaticsActivationDirectlyFragment> {

    /**
     * getView() is dereferenced for the tag before any check, so the fragment must be attached
     * when a page is requested.
     */
    public void requestPageData(HttpParams params, boolean showLoading) {
        HttpClient.<GDataActiveationPageModel>get(ApiUrls.DATA_ACTIVATION_PAGE).tag(getView().getTag()).params(params)
                .execute(new JsonCallback2<GDataActiveationPageModel>() {
                    @Override
                    public void onStart(Request<GDataActiveationPageModel, ? extends Request> request) {
                        super.onStart(request);
                        // The flag is read once, when the request starts; with false the request
                        // runs with no indicator. A dismiss in onFinish still follows, so the
                        // progress ends hidden in both cases.
                        if (showLoading && getView() != null) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onSuccess(Response<GDataActiveationPageModel> response) {
                        // A late response with no view is discarded whole, including any failure
                        // message in its body.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 delivers the page; any other code toasts the server's
                        // message and keeps the current list.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        getView().showPageData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GDataActiveationPageModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            // The message comes from the ApiException's error bean; failures of
                            // any other type are not reported here.
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Matches the optional show in onStart, and also runs when nothing was
                        // shown.
                        if (getView() != null) {
                            getView().dismissProgress();
                        }
                    }
                });
    }
}
