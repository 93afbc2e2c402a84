/*
 * Loads one page of default-rate change records with a GET whose HttpParams carry the query. On
 * code 1 the body goes to the activity, and errors or refusals surface as toasts. Loading follows
 * the request's start and end.
 */
package presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.activity.defaultrate.DefaultRateUpdataRecordActivity;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRateRecord;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import api.ApiUrls;
import callback.JsonCallback2;
import http.HttpClient;
import app.base.BasePresenter;

/**
 * Loads the records of default rate changes, a page at a time.
 */
public class UpdataRecordPresenter extends BasePresenter<DefaultRateUpdataRecordActivity> {
    //获取默认费率修改记录
    public void requestRecords(HttpParams params, boolean showLoading) {
        // This is the only GET here: OkGo appends the HttpParams to the URL as query parameters
        // instead of sending a JSON body.
        HttpClient.<GDefaultRateRecord>get(ApiUrls.DEFAULT_RATE_RECORDS).tag(getView().getLocalClassName()).params(params).execute(new JsonCallback2<GDefaultRateRecord>() {
            @Override
            public void onError(Response<GDefaultRateRecord> response) {
                super.onError(response);
                // Failed requests or unparsable answers toast the response's message; server
                // refusals arrive in onSuccess instead.
                ToastUtils2.show(getView(), response.message());
            }

            @Override
            public void onSuccess(Response<GDefaultRateRecord> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(getView(), response.body().getMessage());
                    return;
                }
                // showRecords receives the whole body, not getData, with no null check on the
                // data.
                getView().showRecords(response.body());
            }

            @Override
            public void onStart(Request<GDefaultRateRecord, ? extends Request> request) {
                super.onStart(request);
                if (showLoading) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs at the end of every request, whether or not loading was shown.
                getView().hideLoading();
            }
        });
    }
}
