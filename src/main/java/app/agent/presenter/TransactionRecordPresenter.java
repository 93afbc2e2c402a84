/*
 * Loads the transaction statistics screen: a chart request keyed by dmCode and two numeric type
 * codes, and a record list request keyed by dmCode and a transaction time string, each reporting
 * back to the fragment. Both treat a server code of 1 as success and toast the server message
 * otherwise. The chart call shows progress in onStart and dismisses it in onError, while the
 * record call never shows progress itself and in onFinish dismisses whatever progress is visible
 * and ends the refresh.
 */
package app.agent.presenter;

import app.base.BasePresenter;
import app.util.ToastUtils2;
import api.ApiUrls;
import callback.JsonCallback2;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.dto.GTransactionRecordChartModel;
import com.obvetor.zhongys.agent.dto.GtransActionRecordModel;
import com.obvetor.zhongys.agent.fragment.TransactionRecordFragment;
import http.HttpClient;

/**
 * 交易记录统计
 */

public class TransactionRecordPresenter extends BasePresenter<TransactionRecordFragment> {

    /**
     * functionType and staticType are sent unchanged as query parameters; this method gives them
     * no meaning of its own.
     */
    public void loadTransactionChart(String dmCode, int functionType, int staticType) {
        HttpClient.get(ApiUrls.transactionChartUrl)
                .tag(getView().getActivity().getLocalClassName())
                .params("dmCode", dmCode)
                .params("functionType", functionType)
                .params("staticType", staticType)
                .execute(new JsonCallback2<GTransactionRecordChartModel>() {
                    @Override
                    public void onError(Response<GTransactionRecordChartModel> response) {
                        super.onError(response);
                        // A fixed network-trouble message is shown instead of the response
                        // message, and progress is dismissed here because this callback's onFinish
                        // does nothing beyond the base call.
                        ToastUtils2.show(getView().getActivity(), "您当前的网络状况不佳,请检查网络或者重试");
                        getView().dismissProgress();
                    }

                    @Override
                    public void onSuccess(Response<GTransactionRecordChartModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                            return;
                        }

                        // Unlike the record list, data is not checked for null, so showChart
                        // receives whatever the body held.
                        getView().showChart(response.body().getData());
                    }

                    @Override
                    public void onStart(Request<GTransactionRecordChartModel, ? extends Request> request) {
                        super.onStart(request);
                        getView().showProgress();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * 获取交易记录
     */
    public void loadTransactionRecords(String dmCode, String transTime) {
        HttpClient.get(ApiUrls.transactionRecordUrl)
                .tag(getView().getActivity().getLocalClassName())
                .params("dmCode", dmCode)
                .params("transTime", transTime)
                .execute(new JsonCallback2<GtransActionRecordModel>() {
                    @Override
                    public void onError(Response<GtransActionRecordModel> response) {
                        super.onError(response);
                        ToastUtils2.show(getView().getActivity(), "您当前的网络状况不佳,请检查网络或者重试");
                    }

                    @Override
                    public void onSuccess(Response<GtransActionRecordModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                            return;
                        }
                        // Null data ends quietly with no toast; onFinish still dismisses progress
                        // and stops the refresh.
                        if (response.body().getData() == null) {
                            return;
                        }
                        getView().onRecordsLoaded(response.body().getData());
                    }

                    @Override
                    public void onStart(Request<GtransActionRecordModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the refresh indicator is ended even when
                        // the list was not updated.
                        getView().dismissProgress();
                        getView().finishRefresh();
                    }
                });
    }
}
