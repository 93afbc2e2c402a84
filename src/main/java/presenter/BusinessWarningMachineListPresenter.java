/*
 * Three list loaders for one fragment, each posting the caller's JSON to its own endpoint and
 * parsing a different answer type: activity expiration, check-expiry SNs and pseudo-activation.
 * All three follow one flow. Progress is shown before the request is queued, code 1 with non-null
 * data goes to a view setter, any other code toasts the server's message, and reloadList runs when
 * the request ends. Each request is tagged with the host activity's local class name, so
 * HttpClient.cancelRequests can cancel all of them at once.
 */
package presenter;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.BusinessWarningMachineListFragment;
import com.obvetor.zhongys.agent.dto.CheckExpireSnListVO;
import com.obvetor.zhongys.agent.dto.GActivityEnd;
import com.obvetor.zhongys.agent.dto.PseudoActivationListVO;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import http.HttpClient;

/**
 * One page of a lower partner's warned machines: activity ending (getTypeList), assessment ending
 * (getMachineTypeList) or pseudo-activation assessment ending (getPseudoList).
 */
public class BusinessWarningMachineListPresenter extends BasePresenter<BusinessWarningMachineListFragment> {

    /**
     * Progress is shown here directly, before the request is built and queued, rather than from an
     * onStart callback as the other presenters do.
     */
    public void getTypeList(String json, boolean showDialog) {
        if (showDialog) {
            getView().showProgress();
        }
        HttpClient.<GActivityEnd>post(ApiUrls.ACTIVE_EXPIRATION_LIST).tag(getView().getActivity().getLocalClassName())
                .upJson(json).execute(new JsonCallback2<GActivityEnd>() {
                    @Override
                    public void onSuccess(Response<GActivityEnd> response) {
                        // A refusal returns before the setter, and a null data on success skips it
                        // too; in both cases the list is still reloaded from onFinish.
                        if (response.body().getCode() != 1) {
                            getView().showToast(response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() != null) {
                            getView().setActivityEndData(response.body().getData());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The view is refreshed from onFinish rather than onSuccess, so reloadList
                        // runs after the success path and the error path alike.
                        super.onFinish();
                        getView().reloadList();
                    }
                });
    }

    public void getMachineTypeList(String json, boolean showDialog) {
        if (showDialog) {
            getView().showProgress();
        }
        // AssessMentDuePresenter posts to the same endpoint but reads the answer as
        // GAccessMentDue; here it is parsed as CheckExpireSnListVO.
        HttpClient.<CheckExpireSnListVO>post(ApiUrls.CHECK_EXPIRE_SN_LIST).tag(getView().getActivity().getLocalClassName())
                .upJson(json).execute(new JsonCallback2<CheckExpireSnListVO>() {
                    @Override
                    public void onSuccess(Response<CheckExpireSnListVO> response) {
                        if (response.body().getCode() != 1) {
                            getView().showToast(response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() != null) {
                            getView().setCheckExpireData(response.body().getData());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().reloadList();
                    }
                });
    }

    public void getPseudoList(String json, boolean showDialog) {
        if (showDialog) {
            getView().showProgress();
        }
        // SpuriousActivationPresenter also posts to PSEUDO_ACTIVATION_LIST, but it parses
        // PseudoActivationVO where this method uses PseudoActivationListVO.
        HttpClient.<PseudoActivationListVO>post(ApiUrls.PSEUDO_ACTIVATION_LIST).tag(getView().getActivity().getLocalClassName())
                .upJson(json).execute(new JsonCallback2<PseudoActivationListVO>() {
                    @Override
                    public void onSuccess(Response<PseudoActivationListVO> response) {
                        if (response.body().getCode() != 1) {
                            getView().showToast(response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() != null) {
                            getView().setPseudoActivationData(response.body().getData());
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
