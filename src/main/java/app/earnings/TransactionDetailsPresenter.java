/*
 * Drives the TransationDetailsActivity view with four requests. A transaction summary and
 * transaction details are each posted with a JSON body the caller builds, and the wallet and the
 * balance are fetched by GET, the balance with account and wallet type parameters. All four treat
 * code 1 as success and otherwise toast the server message. The details and balance requests end
 * in onLoadComplete, while the summary and wallet requests have no finish step, and the wallet
 * request does not toast its failures. Only the balance request shows a loading indicator, and it
 * passes the whole body, not its data, to the view.
 */
package app.earnings;

import android.content.Context;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.earnings.TransationDetailsActivity;
import com.obvetor.zhongys.agent.activity.earnings.model.GTransationDetailsModel;
import com.obvetor.zhongys.agent.activity.earnings.model.GTransationModel;
import com.obvetor.zhongys.agent.dto.BaseBalanceDTO;
import com.obvetor.zhongys.agent.dto.GWalletModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

public class TransactionDetailsPresenter extends BasePresenter<TransationDetailsActivity> {
    public void requestTransactionList(String jsonBody) {
        // Tagged with the activity's local class name, the same tag every request here uses, so
        // OkGo can cancel all four together.
        HttpClient.<GTransationModel>post(ApiUrls.transactionList)
                .tag(getView().getLocalClassName())
                .upJson(jsonBody)
                .execute(new JsonCallback2<GTransationModel>() {
                    @Override
                    public void onStart(Request<GTransationModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GTransationModel> response) {
                        // A code other than 1 toasts the server message and skips showSummary.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        // Null data ends the callback without updating the summary.
                        if (response.body().getData() == null) {
                            return;
                        }

                        getView().showSummary(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GTransationModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    // Nothing extra runs on finish here, so the view gets no completion call from
                    // the summary request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    public void requestTransactionDetails(String jsonBody) {
        // Posts the caller's JSON unchanged; results are handled as in the summary request, except
        // that the data goes to showDetails.
        HttpClient.<GTransationDetailsModel>post(ApiUrls.transactionDetails)
                .tag(getView().getLocalClassName())
                .upJson(jsonBody)
                .execute(new JsonCallback2<GTransationDetailsModel>() {
                    @Override
                    public void onStart(Request<GTransationDetailsModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GTransationDetailsModel> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        if (response.body().getData() == null) {
                            return;
                        }

                        getView().showDetails(response.body().getData());
                    }

                    @Override
                    public void onError(Response<GTransationDetailsModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called after success or error, so onLoadComplete fires once for this
                        // request whatever its outcome.
                        getView().onLoadComplete();
                    }
                });
    }

    /**
     * 钱包
     */
    public void requestWallet() {
        // A GET with no parameters; its tag lets OkGo cancel it along with the view's other
        // requests.
        HttpClient.<GWalletModel>get(ApiUrls.wallet)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GWalletModel>() {
                    @Override
                    public void onStart(Request<GWalletModel, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GWalletModel> response) {
                        if (response.body().getCode() != 1) {
                            // This toast uses the view itself, cast to Context, instead of the
                            // application context used elsewhere, so it relies on the view being a
                            // Context at run time.
                            ToastUtils2.show((Context) getView(), response.body().getMessage());
                            return;
                        }

                        if (response.body().getData() == null) {
                            return;
                        }

                        // Wallet data reaches onWalletList only when the code is 1 and data is
                        // present.
                        getView().onWalletList(response.body().getData());
                    }

                    // Only the parent callback's onError runs here; no ApiException message is
                    // toasted for the wallet request.
                    @Override
                    public void onError(Response<GWalletModel> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    /**
     * 余额
     */
    public void requestBalance(int accountType,int walleType) {
        // Both values are sent as GET query parameters; walleType goes out under the key
        // walletType.
        HttpClient.<BaseBalanceDTO>get(ApiUrls.balance)
                .tag(getView().getLocalClassName())
                .params("accountType",accountType)
                .params("walletType",walleType)
                .execute(new JsonCallback2<BaseBalanceDTO>() {
                    @Override
                    public void onStart(Request<BaseBalanceDTO, ? extends Request> request) {
                        super.onStart(request);
                        // Loading is shown before the call starts; the only finish step here is
                        // onLoadComplete, which runs after both success and error.
                        getView().showLoading();
                    }
                    @Override
                    public void onSuccess(Response<BaseBalanceDTO> response) {
                        // A code other than 1 toasts the message and returns before the body
                        // reaches the view.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }

                        if (response.body() == null) {
                            return;
                        }

                        // Unlike the other requests, the whole body is passed to
                        // onBalanceChecked rather than getData().
                        getView().onBalanceChecked(response.body());
                    }

                    @Override
                    public void onError(Response<BaseBalanceDTO> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().onLoadComplete();
                    }
                });
    }

}
