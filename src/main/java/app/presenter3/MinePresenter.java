package app.presenter3;

import app.util.SpUtils;
import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.dto.GVersonDTO;
import com.obvetor.zhongys.agent.dto.GWalletModel;
import com.obvetor.zhongys.agent.dto.OverGqDTO;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;
import com.obvetor.zhongys.agent.fragment.MineFragment;

import api.ApiUrls;
import callback.JsonCallback2;
import http.HttpClient;
import log.Logger;
import app.base.BasePresenter;
import request.GetRequest;
import request.PostRequest;

/**
 * Each request is tagged by the view, and its result is handed to MineFragment. A response code
 * other than 1 counts as a failure.
 */
public class MinePresenter extends BasePresenter<MineFragment> {

    // 查询 status 为 0 的记录总数
    public void loadOverGq(){
        // Asks for the total of records with status 0. The total is passed to setUnreadCount.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status",0);
        PostRequest<OverGqDTO> postRequest = HttpClient.<OverGqDTO>post(ApiUrls.OVER_GQ).tag(getView().getActivity().getLocalClassName());
        postRequest.upJson_2(JSON.toJSONString(jsonObject)).execute(new JsonCallback2<OverGqDTO>() {
            @Override
            public void onError(Response<OverGqDTO> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<OverGqDTO> response) {
                // A failure or null data here ends silently, with no toast, so the view keeps its
                // previous count.
                if (response.body().getCode() != 1) {
                    return;
                }
                if(response.body().getData() == null){
                    return;
                }
                getView().setUnreadCount(response.body().getData().getTotal());
            }

            @Override
            public void onStart(Request<OverGqDTO, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Progress is dismissed here although this request never shows it.
                getView().dismissProgress();
            }
        });
    }

    // 获取钱包详情
    public void loadWallet(boolean showLoading){
        HttpClient.<GWalletModel>get(ApiUrls.WALLET_INFO)
                .tag(getView().getActivity().getLocalClassName())
                .execute(new JsonCallback2<GWalletModel>() {
                    @Override
                    public void onError(Response<GWalletModel> response) {
                        super.onError(response);
                        Logger.log("onError");
                        ToastUtils2.show(MyApplication.getAppContext(), response.message());
                    }

                    @Override
                    public void onSuccess(Response<GWalletModel> response) {
                        if (response.body().getCode() != 1) {
                            // A failure code toasts the server message. Null data below just
                            // returns, leaving the wallet list as it was.
                            ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }
                        getView().setWalletList(response.body().getData());
                    }

                    @Override
                    public void onStart(Request<GWalletModel, ? extends Request> request) {
                        super.onStart(request);
                        // showLoading only decides whether progress appears. onFinish dismisses it
                        // and stops the refresh unconditionally.
                        if (showLoading) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissProgress();
                        getView().stopRefresh();
                        Logger.log("onFinish");
                    }
                });
    }

    // 获取用户信息
    public void loadUserInfo(boolean showLoading){

        // This is tagged with the view's own tag, not the activity class name, and sends the
        // cookie stored in SpUtils.
        GetRequest<UserInfoDTO> getRequest = HttpClient.<UserInfoDTO>get(ApiUrls.USER_INFO)
                .tag(getView().getTag())
                .headers("cookie",SpUtils.getString("cookie"));
        getRequest.execute(new JsonCallback2<UserInfoDTO>() {
            @Override
            public void onError(Response<UserInfoDTO> response) {
                super.onError(response);
                ToastUtils2.show(getView().context,response.message());
            }

            @Override
            public void onSuccess(Response<UserInfoDTO> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.showMessage(getView().context,response.body().getMessage());
                    return;
                }
                // getData() is passed on as returned, with no null check, unlike the wallet call.
                getView().setUserInfo(response.body().getData()
                );

            }

            @Override
            public void onStart(Request<UserInfoDTO, ? extends Request> request) {
                super.onStart(request);
                if (showLoading) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissProgress();
                getView().stopRefresh();
            }
        });
    }
    public void checkVersion( boolean showLoading,int version) {

        // Here showLoading never shows progress. It only decides whether a no-newer-version reply
        // is toasted. os and appType are sent as fixed values.
        GetRequest<GVersonDTO> getRequest = HttpClient.<GVersonDTO>get(ApiUrls.CHECK_VERSION)
                .tag(getView().getTag())
                .params("os", 0)
                .params("appType", 1)
                .params("version",version)
                .headers("cookie",SpUtils.getString("cookie"));

        getRequest.execute(new JsonCallback2<GVersonDTO>() {
            @Override
            public void onError(Response<GVersonDTO> response) {
                super.onError(response);
                ToastUtils2.show(getView().context,response.message());
            }

            @Override
            public void onSuccess(Response<GVersonDTO> response) {
                if (response.body().getCode() != 1) {
                    // The test asks whether the server message is contained in the fixed text, so
                    // that text or any part of it matches. When showLoading is false such a reply
                    // is dropped. Any other failure is still toasted.
                    if("没有最新版本".contains(response.body().getMessage())&&!showLoading){
                        return;
                    }
                    ToastUtils2.showMessage(getView().context,response.body().getMessage());
                    return;
                }

                getView().checkVersion(response.body().getData());

            }

            @Override
            public void onStart(Request<GVersonDTO, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().dismissProgress();
            }
        });
    }
}
