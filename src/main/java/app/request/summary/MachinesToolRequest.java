/*
 * Fetches the data for the machines tool fragment and passes it to the fragment's setData. The
 * caller builds the whole query as HttpParams, and this class adds only the fragment's tag. A body
 * code of 1 with non-null data is the one path that updates the fragment; other codes toast the
 * server message.
 */
package app.request.summary;

import app.base.BasePresenter;
import app.util.ToastUtils2;

import callback.JsonCallback;
import error.ApiException;
import http.HttpClient;
import api.ApiUrls;
import request.GetRequest;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GTranChantModel;
import com.obvetor.zhongys.agent.activity.summary.fragment.MachinesToolFragment;

public class MachinesToolRequest extends BasePresenter<MachinesToolFragment> {


    public void loadTranChant(HttpParams params) {
        GetRequest request = HttpClient.get(ApiUrls.MACHINES_TOOL_DATA)
                .tag(getView().getTag())
                .params(params);

        request.execute(new JsonCallback<GTranChantModel>(getView().context) {
            @Override
            public void onStart(Request<GTranChantModel, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<GTranChantModel> response) {
                super.onError(response);
                // Only an ApiException carries an error bean whose message can be shown. Other
                // exceptions produce no toast.
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<GTranChantModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                // A successful reply without data leaves the fragment as it was.
                if (response.body().getData() == null) {
                    return;
                }
                getView().setData(response.body().getData());
            }
        });
    }
}
