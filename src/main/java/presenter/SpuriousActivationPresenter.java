/*
 * Posts the JSON filter to the pseudo-activation list and updates the fragment: optional progress
 * when the request starts, the data on success, and scrollToTop once the request ends.
 */
package presenter;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.SpuriousActivationFragment;
import com.obvetor.zhongys.agent.dto.PseudoActivationVO;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import http.HttpClient;

/**
 * One page of the machines whose pseudo-activation assessment ends soon (checkSnType 1 own stock, 2 per lower partner).
 */
public class SpuriousActivationPresenter extends BasePresenter<SpuriousActivationFragment> {

    public void getPseudoActivationList(String json, boolean showDialog) {
        // BusinessWarningMachineListPresenter.getPseudoList uses this same endpoint with
        // PseudoActivationListVO; here the answer is parsed as PseudoActivationVO. The activity's
        // local class name is the cancel tag.
        HttpClient.<PseudoActivationVO>post(ApiUrls.PSEUDO_ACTIVATION_LIST).tag(getView().getActivity().getLocalClassName()).upJson(json).execute(new JsonCallback2<PseudoActivationVO>() {
            @Override
            public void onStart(Request<PseudoActivationVO, ? extends Request> request) {
                super.onStart(request);
                if (showDialog) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(Response<PseudoActivationVO> response) {
                // Only code 1 with non-null data reaches showData; other codes toast the server's
                // message. Either way, the onFinish scroll still happens.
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
