/*
 * Fetches curve data for a partner and gives it to the partner fragment. The GET request sends the
 * id and the index as query parameters, tagged with the fragment's tag. When the body code is 1
 * and data is present, the fragment's setData receives it; a non-1 code toasts the server message.
 */
package app.request.summary;

import app.base.BasePresenter;
import app.util.ToastUtils2;

import callback.JsonCallback;
import error.ApiException;
import http.HttpClient;
import api.ApiUrls;
import request.GetRequest;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.summary.fragment.PartnerFragment;
import com.obvetor.zhongys.agent.activity.summary.model.GCurveDataModel;

public class PartnerCurveRequest extends BasePresenter<PartnerFragment> {

    public void loadCurveData(String copartnerId, int index) {
        // The index is passed through as "type"; for example, index 0 goes out as type=0 next to
        // id.
        GetRequest request = HttpClient.get(ApiUrls.PARTNER_CURVE_DATA)
                .tag(getView().getTag())
                .params("id", copartnerId)
                .params("type", index);
        request.execute(new JsonCallback<GCurveDataModel>(getView().context) {
            @Override
            public void onStart(Request<GCurveDataModel, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<GCurveDataModel> response) {
                super.onError(response);
                // The error bean's message is only reachable for an ApiException, so only those
                // failures are toasted.
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<GCurveDataModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                // A null payload on a successful code is skipped without any message.
                if (response.body().getData() == null) {
                    return;
                }
                getView().setData(response.body().getData());
            }
        });
    }
}
