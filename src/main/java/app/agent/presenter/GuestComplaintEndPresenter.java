/*
 * Posts a caller-built JSON body to the guestComplaint endpoint and passes the returned OverGqDTO
 * data to GuestComplaintEndFragment.showData. The request is tagged with the activity's local
 * class name. A code other than 1 raises a warning toast, null data is ignored, and onFinish
 * dismisses progress after success or error.
 */
package app.agent.presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.dto.OverGqDTO;
import com.obvetor.zhongys.agent.fragment.GuestComplaintEndFragment;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import http.HttpClient;
import com.lzy.okgo.request.base.Request;
import request.PostRequest;

public class GuestComplaintEndPresenter extends BasePresenter<GuestComplaintEndFragment> {

    public void loadGuestComplaintEnd(String json, boolean isShowLoading) {
        PostRequest<OverGqDTO> request = HttpClient.<OverGqDTO>post(ApiUrls.guestComplaint).tag(getView().getActivity().getLocalClassName());
        // The caller supplies the whole JSON body; this method adds no separate parameters.
        request.upJson(json);
        request.execute(new JsonCallback2<OverGqDTO>() {
            @Override
            public void onSuccess(Response<OverGqDTO> response) {
                if (response.body().getCode() != 1) {
                    // Business failures use showWarning, while transport errors in onError use the
                    // plain show toast with the response's message().
                    ToastUtils2.showWarning(getView().getActivity(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                getView().showData(response.body().getData());
            }

            @Override
            public void onError(Response<OverGqDTO> response) {
                super.onError(response);
                ToastUtils2.show(getView().getActivity(), response.message());
            }

            @Override
            public void onStart(Request<OverGqDTO, ? extends Request> request) {
                super.onStart(request);
                // isShowLoading only gates the spinner at start, and dismissal in onFinish is
                // unconditional.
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
