/*
 * Posts a PostMachinesToolModel, serialized to JSON with fastjson, to the cure data endpoint and
 * delivers the returned data to the tendency chart fragment. On error a toast appears only when
 * the failure is an ApiException, using its error bean's message. Other failures add nothing
 * beyond the base callback. A code other than 1 toasts the body message, while null data or a
 * detached view drop the result silently. No progress indicator is shown or hidden.
 */
package app.presenter2;

import app.base.BasePresenter;
import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.TendencyChartFragment;
import com.obvetor.zhongys.agent.activity.summary.model.GTranCureDataModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;

import api.ApiUrls;
import http.HttpClient;
import request.PostRequest;
import callback.JsonCallback;
import error.ApiException;

public class TendencyChartPresenter extends BasePresenter<TendencyChartFragment> {

    public void loadCureData(PostMachinesToolModel postMachinesToolModel) {
        // Both the tag and the callback's context are read from the fragment unguarded, so the
        // view must be attached when this is called.
        PostRequest<GTranCureDataModel> request = HttpClient
                .<GTranCureDataModel>post(ApiUrls.TRAN_CURE_DATA)
                .tag(getView().getTag())
                .upJson(JSON.toJSONString(postMachinesToolModel));
        request.execute(new JsonCallback<GTranCureDataModel>(getView().context) {
            @Override
            public void onStart(Request<GTranCureDataModel, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<GTranCureDataModel> response) {
                super.onError(response);
                // Only ApiException carries an error bean; any other exception type falls through
                // without a toast.
                if (response.getException() instanceof ApiException) {
                    ApiException apiException = (ApiException) response.getException();
                    ToastUtils2.show(MyApplication.getAppContext(), apiException.getErrorBean().message);
                }

            }

            @Override
            public void onSuccess(Response<GTranCureDataModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                // A null payload and a detached view are dropped the same way, after the code
                // check has already passed.
                if (response.body().getData() == null || getView() == null) {
                    return;
                }
                getView().onDataLoaded(response.body().getData());

            }
        });
    }

}
