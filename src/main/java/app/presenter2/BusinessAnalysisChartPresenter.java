/*
 * Loads a partner's transaction chart for the chosen type through a GET with copartnerId and type,
 * tagged with the view's simple class name. The presenter's view is typed as Object. The success
 * callback therefore checks whether the attached view is a BusinessAnalysisChartActivity, and only
 * then binds the data. Any other view type receives nothing on success. getChartData is a second
 * entry point that sends the same request.
 */
package app.presenter2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisChartModel;
import com.obvetor.zhongys.agent.activity.datastatistics.BusinessAnalysisChartActivity;

import api.ApiUrls;
import app.base.BasePresenter;
import app.util.ToastUtils2;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Loads a partner's six-month transaction chart (type 1 average per machine, 2 average card
 * count, 3 average per transaction). Shared by BusinessAnalysisChartActivity, which draws it, and
 * BusinessAnalysisChartFragment.
 */
public class BusinessAnalysisChartPresenter extends BasePresenter<Object> {

    /**
     * getView() must be non-null here, because its class name becomes the request tag.
     */
    public void loadChartData(String copartnerId, int type) {
        HttpClient.<GTransactionAnalysisChartModel>get(ApiUrls.TRANSACTION_ANALYSIS_CHART_URL)
                .tag(getView().getClass().getSimpleName())
                .params("copartnerId", copartnerId)
                .params("type", type)
                .execute(new JsonCallback2<GTransactionAnalysisChartModel>() {
                    @Override
                    public void onSuccess(Response<GTransactionAnalysisChartModel> response) {
                        // Binding needs both an activity view and non-null data; in any other case
                        // the response is dropped without a message.
                        if (getView() instanceof BusinessAnalysisChartActivity && response.body().getData() != null) {
                            ((BusinessAnalysisChartActivity) getView()).bindChartData(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<GTransactionAnalysisChartModel> response) {
                        super.onError(response);
                        // No progress is shown or hidden for this request, and a failure other
                        // than ApiException passes without a toast.
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }
                });
    }

    public void getChartData(String copartnerId, int type) {
        // Delegates with the same arguments, so both method names send the identical request.
        loadChartData(copartnerId, type);
    }
}
