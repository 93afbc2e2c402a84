/*
 * Runs two lookups for a merchant identified by dmCode: union information, which sends the
 * fragment to gotoStandardStore, and merchant names, which go to showMerNames. The two methods
 * share one callback pattern: show progress on start, toast the server message on a code other
 * than 1, dismiss progress on error, and call finishLoading when the request ends. Most view calls
 * sit behind a getView() null check, so those calls are skipped once the presenter no longer has a
 * view.
 */
package app.agent.presenter;

import app.base.BasePresenter;
import app.util.ToastUtils2;
import api.ApiUrls;
import callback.JsonCallback2;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.dto.GUnionMerName;
import com.obvetor.zhongys.agent.dto.GUnionModel;
import com.obvetor.zhongys.agent.fragment.UnionPayMerNameFragment;
import http.HttpClient;

public class UnionPayMerNamePresenter extends BasePresenter<UnionPayMerNameFragment> {
    public void loadUnionInfo(String dmCode) {
        HttpClient.get(ApiUrls.unionInfoUrl)
                .params("dmCode", dmCode)
                .tag(getView().getActivity().getLocalClassName())
                .execute(new JsonCallback2<GUnionModel>() {
                    @Override
                    public void onError(Response<GUnionModel> response) {
                        super.onError(response);
                        // An error may come without a parsed body, such as on a network failure,
                        // so the server message is toasted only when a body exists; otherwise the
                        // error passes without a message.
                        if (response.body() != null) {
                            ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                        }
                        if (getView() != null) {
                            getView().dismissProgress();
                        }
                    }

                    @Override
                    public void onSuccess(Response<GUnionModel> response) {
                        // Code 1 is the only success value; any other code shows the server
                        // message and skips navigation.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                            return;
                        }
                        if (getView() != null) {
                            // Data is handed over without a null check.
                            getView().gotoStandardStore(response.body().getData());
                        }

                    }

                    @Override
                    public void onStart(Request<GUnionModel, ? extends Request> request) {
                        super.onStart(request);
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    }

                    // finishLoading runs after success and error alike; dismissProgress is called
                    // only from onError.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (getView() != null) {
                            getView().finishLoading();
                        }
                    }
                });
    }

    /**
     * Same flow as loadUnionInfo against the merchant name endpoint; on success the data goes to
     * showMerNames instead of navigating.
     */
    public void loadUnionMerName(String dmCode) {
        HttpClient.get(ApiUrls.unionMerNameUrl)
                .params("dmCode", dmCode)
                .tag(getView().getActivity().getLocalClassName())
                .execute(new JsonCallback2<GUnionMerName>() {
                    @Override
                    public void onError(Response<GUnionMerName> response) {
                        super.onError(response);
                        // Same body check as the union info error path: no body means no toast.
                        if (response.body() != null) {
                            ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                        }
                        if (getView() != null) {
                            getView().dismissProgress();
                        }
                    }

                    @Override
                    public void onSuccess(Response<GUnionMerName> response) {
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                            return;
                        }
                        if (getView() != null) {
                            getView().showMerNames(response.body().getData());
                        }

                    }

                    @Override
                    public void onStart(Request<GUnionMerName, ? extends Request> request) {
                        super.onStart(request);
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (getView() != null) {
                            getView().finishLoading();
                        }
                    }
                });
    }
}
