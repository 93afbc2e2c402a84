/*
 * Backs the white list screen: loadWhiteManagerList reads a page of white-listed merchants with
 * GET, and queryWhiteMerchant removes one merchant with DELETE, both on the WHITE_LIST endpoint
 * that AddWhiteManagerPresenter posts to. ApiException errors and bodies with a code other than 1
 * become toasts, and only code 1 reaches the WhiteMangerActivity view. Each request calls the
 * view's finishLoad from onFinish, after success or failure.
 */
package app.permission.presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.mypermission.WhiteMangerActivity;
import com.obvetor.zhongys.agent.activity.mypermission.model.GWhiteMangerModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.DeleteRequest;
import request.GetRequest;

public class WhiteManagerPresenter extends BasePresenter<WhiteMangerActivity> {
    //获取商户列表
    public void loadWhiteManagerList(String merId, int pageNum, int pageSize) {
        GetRequest<GWhiteMangerModel> request = HttpClient.<GWhiteMangerModel>get(ApiUrls.WHITE_LIST);
        // merId is sent under the key merInfo, the same key AddWhiteManagerPresenter uses for its
        // merchant text filter, and is not checked for blank values here.
        request.params("merInfo",merId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GWhiteMangerModel>() {
                    @Override
                    public void onError(Response<GWhiteMangerModel> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }

                    }

                    @Override
                    public void onSuccess(Response<GWhiteMangerModel> response) {
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        // Without data a code-1 reply returns early, so bindData never gets null.
                        if(response.body().getData()==null){
                            return;
                        }
                        getView().bindData(response.body().getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().finishLoad();

                    }
                });
    }

    //移除白名单
    public void queryWhiteMerchant(String merId) {
        // Sent as an HTTP DELETE on WHITE_LIST with merId as its only parameter; no body is
        // uploaded.
        DeleteRequest<GModel> request = HttpClient.<GModel>delete(ApiUrls.WHITE_LIST);
        request.tag(getView().getLocalClassName())
                .params("merId",merId)
                .execute(new JsonCallback2<GModel>() {
                    @Override
                    public void onError(Response<GModel> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }

                    }

                    @Override
                    public void onSuccess(Response<GModel> response) {
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        // onRemoveSuccess runs only for code 1, and before the finishLoad call
                        // from onFinish.
                        getView().onRemoveSuccess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().finishLoad();
                    }
                });

    }
}
