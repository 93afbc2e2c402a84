/*
 * Fetches the wallet for the earnings fragment with one GET request and hands the result to its
 * showBalances method. The OkGo callback drives the view: onStart may show progress, onSuccess
 * checks the server code and data before updating, and onFinish dismisses progress and stops the
 * refresh indicator after either outcome.
 */
package app.agent.presenter;

import app.base.BasePresenter;
import app.util.ToastUtils2;
import api.ApiUrls;
import callback.JsonCallback2;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.dto.GWalletModel;
import com.obvetor.zhongys.agent.fragment.EarningsFragment;
import http.HttpClient;

public class EarningsPresenter extends BasePresenter<EarningsFragment> {
    /**
     * hasProgress only decides whether progress is shown at start; dismissProgress in onFinish
     * runs either way, so a silent pull-to-refresh still calls it.
     */
    public void loadWallet(boolean hasProgress) {
        HttpClient.<GWalletModel>get(ApiUrls.walletUrl)
                .tag(getView().getActivity().getLocalClassName())
                .execute(new JsonCallback2<GWalletModel>() {
                    @Override
                    public void onError(Response<GWalletModel> response) {
                        super.onError(response);
                        // Shows the OkGo response message rather than a message from the server
                        // body.
                        ToastUtils2.show(getView().getActivity(), response.message());
                    }

                    @Override
                    public void onSuccess(Response<GWalletModel> response) {
                        // A code other than 1 is a server-side failure: its message is toasted and
                        // the balances stay as they were.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }
                        getView().showBalances(response.body().getData());
                    }

                    @Override
                    public void onStart(Request<GWalletModel, ? extends Request> request) {
                        super.onStart(request);
                        if (hasProgress) {
                            getView().showProgress();
                        }

                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissProgress();
                        getView().stopRefreshing();
                    }
                });
    }
}
