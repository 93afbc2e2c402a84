/*
 * Posts the JSON filter to the check-expiry SN list and feeds the fragment: optional progress when
 * the request starts, the due data on success, and reloadList when the request ends, whatever the
 * outcome.
 */
package presenter;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.AssessMentDueFragment;
import com.obvetor.zhongys.agent.dto.GAccessMentDue;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import http.HttpClient;

/**
 * One page of the machines whose standard assessment ends soon (checkSnType 1 own stock, 2 per lower partner).
 */
public class AssessMentDuePresenter extends BasePresenter<AssessMentDueFragment> {

    public void getList(String json, boolean showDialog) {
        // BusinessWarningMachineListPresenter.getMachineTypeList posts to this same endpoint but
        // parses CheckExpireSnListVO; here the answer is read as GAccessMentDue.
        HttpClient.<GAccessMentDue>post(ApiUrls.CHECK_EXPIRE_SN_LIST).tag(getView().getActivity().getLocalClassName()).upJson(json).execute(new JsonCallback2<GAccessMentDue>() {
            @Override
            public void onStart(Request<GAccessMentDue, ? extends Request> request) {
                super.onStart(request);
                if (showDialog) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(Response<GAccessMentDue> response) {
                // A code other than 1 toasts the server's message and leaves the data untouched,
                // and so does a null data; reloadList in onFinish runs either way.
                if (response.body().getCode() != 1) {
                    getView().showToast(response.body().getMessage());
                    return;
                }
                if (response.body().getData() != null) {
                    getView().setDueData(response.body().getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().reloadList();
            }
        });
    }
}
