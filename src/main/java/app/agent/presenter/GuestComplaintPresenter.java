/*
 * Posts a caller-built JSON body to the guestComplaint endpoint and hands the OverGqDTO data to
 * GuestComplaintFragment.bindData. Apart from the view type and that final view method, the flow
 * matches GuestComplaintEndPresenter. Code 1 means success, other codes show a warning toast, null
 * data is skipped, and progress is dismissed in onFinish.
 */
package app.agent.presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.dto.OverGqDTO;
import com.obvetor.zhongys.agent.fragment.GuestComplaintFragment;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import http.HttpClient;
import com.lzy.okgo.request.base.Request;
import request.PostRequest;

public class GuestComplaintPresenter extends BasePresenter<GuestComplaintFragment> {

    public void loadGuestComplaint(String json, boolean isShowLoading) {
        PostRequest<OverGqDTO> request = HttpClient.<OverGqDTO>post(ApiUrls.guestComplaint).tag(getView().getActivity().getLocalClassName());
        request.upJson(json);
        request.execute(new JsonCallback2<OverGqDTO>() {
            @Override
            public void onSuccess(Response<OverGqDTO> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.showWarning(getView().getActivity(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                // Reached only when the code is 1 and the data is non-null.
                getView().bindData(response.body().getData());
            }

            @Override
            public void onError(Response<OverGqDTO> response) {
                super.onError(response);
                // Transport failures toast the response's message() rather than a server message
                // from the body.
                ToastUtils2.show(getView().getActivity(), response.message());
            }

            @Override
            public void onStart(Request<OverGqDTO, ? extends Request> request) {
                super.onStart(request);
                // The spinner appears only on request, but onFinish dismisses it either way.
                if (isShowLoading) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissProgress();
            }
        });
    }
}
