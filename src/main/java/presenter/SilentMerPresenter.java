/*
 * Posts the JSON filter to the silent-merchant list and updates the fragment: optional progress on
 * start, the data on success, and scrollToTop once the request ends, whatever the outcome.
 */
package presenter;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.SilentMerFragment;
import com.obvetor.zhongys.agent.dto.GSilentMer;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import http.HttpClient;

/**
 * One page of the silent merchants (merType 1 the agent's own, 2 per lower partner).
 */
public class SilentMerPresenter extends BasePresenter<SilentMerFragment> {

    public void getSilentMerList(String json, boolean showDialog) {
        // The activity's local class name is the tag, so leaving the screen can cancel this call
        // through HttpClient.cancelRequests.
        HttpClient.<GSilentMer>post(ApiUrls.SILENCE_MERCHANT_LIST).tag(getView().getActivity().getLocalClassName()).upJson(json).execute(new JsonCallback2<GSilentMer>() {
            @Override
            public void onStart(Request<GSilentMer, ? extends Request> request) {
                super.onStart(request);
                if (showDialog) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(Response<GSilentMer> response) {
                // Code 1 is the only success; other codes toast the server's message, a null data
                // is skipped, and scrollToTop still runs in onFinish.
                if (response.body().getCode() != 1) {
                    getView().showToast(response.body().getMessage());
                    return;
                }
                if (response.body().getData() != null) {
                    getView().showData(response.body().getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().scrollToTop();
            }
        });
    }
}
