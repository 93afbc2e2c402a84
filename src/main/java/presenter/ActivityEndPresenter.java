/*
 * Posts the caller's JSON filter to the activity-expiry list endpoint and steers the fragment
 * through the request: optional progress when it starts, the page of machines on success, and
 * finishPageLoad once it ends.
 */
package presenter;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.ActivityEndFragment;
import com.obvetor.zhongys.agent.dto.GActivityEnd;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import http.HttpClient;

/**
 * One page of the agent's machines whose activity ends soon (queryType 1 own stock, 2 per lower partner).
 */
public class ActivityEndPresenter extends BasePresenter<ActivityEndFragment> {

    public void loadList(String json, boolean showDialog) {
        // The tag is the host activity's local class name, so HttpClient.cancelRequests with that
        // name cancels this call together with the activity's other requests.
        HttpClient.<GActivityEnd>post(ApiUrls.ACTIVITY_EXPIRE_LIST).tag(getView().getActivity().getLocalClassName()).upJson(json).execute(new JsonCallback2<GActivityEnd>() {
            @Override
            public void onStart(Request<GActivityEnd, ? extends Request> request) {
                super.onStart(request);
                if (showDialog) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(Response<GActivityEnd> response) {
                // Only code 1 counts as success; any other code toasts the server's message and
                // returns, and a null data is also skipped, yet onFinish still calls
                // finishPageLoad.
                if (response.body().getCode() != 1) {
                    getView().showToast(response.body().getMessage());
                    return;
                }
                if (response.body().getData() != null) {
                    getView().showMachines(response.body().getData());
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
