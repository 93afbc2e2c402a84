/*
 * Fetches the lower-level tabulate statistics with a GET request built from caller-supplied params
 * and hands the result's data to the bound activity. The callback can show loading on start when
 * asked. It toasts the transport message on error, or the body's message when the code isn't 1,
 * and passes non-null data to the view on success. It hides loading on finish. Callbacks check
 * that the view is still attached before touching it.
 */
package app.presenter2;

import app.base.BasePresenter;
import app.util.ToastUtils2;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.datastatistics.TabulateStatisticsToolsLowerActivity;
import com.obvetor.zhongys.agent.dto.GTabulateStatisticsToolsModel;

import api.ApiUrls;
import http.HttpClient;
import request.GetRequest;
import callback.JsonCallback2;

public class TabulateStatisticsPresenter2 extends BasePresenter<TabulateStatisticsToolsLowerActivity> {

    public void loadData(HttpParams params, boolean isShowProgress) {
        // The tag is read from the view without a null check, so loadData must only be called
        // while the activity is attached.
        GetRequest<GTabulateStatisticsToolsModel> request = HttpClient
                .<GTabulateStatisticsToolsModel>get(ApiUrls.TABULATE_STATISTICS_TOOLS_LOWER)
                .tag(getView().getLocalClassName())
                .params(params);
        request.execute(new JsonCallback2<GTabulateStatisticsToolsModel>() {
            @Override
            public void onStart(Request<GTabulateStatisticsToolsModel, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null) {
                    if (isShowProgress) {
                        getView().showLoading();
                    }

                }
            }

            @Override
            public void onError(Response<GTabulateStatisticsToolsModel> response) {
                super.onError(response);
                // Failures here show the Response's own message, not an ApiException error bean as
                // the sibling presenters do.
                ToastUtils2.show(MyApplication.getAppContext(), response.message());
            }

            @Override
            public void onSuccess(Response<GTabulateStatisticsToolsModel> response) {
                // Code 1 marks success in the response envelope; any other code shows the server
                // message and never reaches the view.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                if (getView() != null) {
                    getView().onDataLoaded(response.body().getData());
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

                // hideLoading runs after both success and error, even when isShowProgress was
                // false and showLoading was never called.
                if (getView() == null)
                    return;
                getView().hideLoading();
            }
        });
    }
}
