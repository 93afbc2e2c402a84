/*
 * Posts the JSON filter for one lower partner's silent merchants and drives the activity: loading
 * on start when asked, the merchants on success, and finishPageLoad once the request ends.
 */
package presenter;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.SilentMerLowerActivity;
import com.obvetor.zhongys.agent.dto.GSilentMer;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import http.HttpClient;

/**
 * One page of the silent merchants of one lower partner (copartnerId).
 */
public class SilentMerPresenter2 extends BasePresenter<SilentMerLowerActivity> {

    public void loadList(String json, boolean showDialog) {
        // The view here is the activity itself, so its own local class name is the tag, with no
        // getActivity step.
        HttpClient.<GSilentMer>post(ApiUrls.SILENCE_MER_LIST).tag(getView().getLocalClassName()).upJson(json).execute(new JsonCallback2<GSilentMer>() {
            @Override
            public void onStart(Request<GSilentMer, ? extends Request> request) {
                super.onStart(request);
                if (showDialog) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(Response<GSilentMer> response) {
                // A code other than 1 toasts the server's message; a null data on success leaves
                // the list as it was; finishPageLoad runs in both cases.
                if (response.body().getCode() != 1) {
                    getView().showToast(response.body().getMessage());
                    return;
                }
                if (response.body().getData() != null) {
                    getView().showMerchants(response.body().getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().finishPageLoad();
            }
        });
    }
}
