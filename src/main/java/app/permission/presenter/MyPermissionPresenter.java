/*
 * Backs the my-permission screen with three requests: a paged permission list, the rate permission
 * settings, and a toggle of one permission's switch. Each response is checked the same way, with
 * ApiException errors and body codes other than 1 shown as toasts and only code 1 reaching the
 * MyPermissionActivity view. The list load adds a fallback, calling fetchPermissions on every path
 * that does not show the list. The switch request keeps the view's switch in step with the server,
 * calling restoreSwitch when the change fails or is rejected and markNeedRefresh when it is
 * accepted. Every request ends with onListFailed from onFinish.
 */
package app.permission.presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.mypermission.MyPermissionActivity;
import com.obvetor.zhongys.agent.activity.mypermission.model.GMyPermissionModel;
import com.obvetor.zhongys.agent.activity.mypermission.model.GRatePermission;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;

public class MyPermissionPresenter extends BasePresenter<MyPermissionActivity>{
    public void loadMyPermissionList(int pageNum, int pageSize){
        // Only paging values are sent; no id or filter is passed with this request.
        GetRequest<GMyPermissionModel> request = HttpClient.<GMyPermissionModel>get(ApiUrls.MY_PERMISSION_LIST);
        request.params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GMyPermissionModel>() {
                    @Override
                    public void onError(Response<GMyPermissionModel> response) {
                        super.onError(response);
                        // Called before the exception type is checked, so the fallback runs for
                        // any error, not only an ApiException.
                        getView().fetchPermissions();
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<GMyPermissionModel> response) {
                        // The three exits of onSuccess split cleanly: a code other than 1 and
                        // missing data both call fetchPermissions, while a full reply calls
                        // showPermissionList, so each onSuccess makes exactly one of those two
                        // calls.
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            getView().fetchPermissions();
                            return;
                        }
                        if(response.body().getData()==null){
                            getView().fetchPermissions();
                            return;
                        }
                        getView().showPermissionList(response.body().getData());

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().onListFailed();

                    }
                });

    }

    public void loadRatePermission(){
        // Sent with no parameters, only the view tag.
        GetRequest<GRatePermission> request = HttpClient.<GRatePermission>get(ApiUrls.RATE_PERMISSION);
        request.tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GRatePermission>() {
                    @Override
                    public void onError(Response<GRatePermission> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<GRatePermission> response) {
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        if(response.body().getData()==null){
                            return;
                        }
                        // Unlike the other loads here, the whole response body is passed on after
                        // the code and data checks, not just getData().
                        getView().showRatePermissions(response.body());

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().onListFailed();

                    }
                });
        
    }

    public void switchPermission(String authorityId, int switchStatus) {
        // The change is sent as a GET with authorityId and switchStatus parameters; switchStatus
        // is forwarded unchanged, so its values are whatever the caller passes.
        GetRequest<GModel> request = HttpClient.<GModel>get(ApiUrls.PERMISSION_SWITCH);
        request.params("authorityId",authorityId)
                .params("switchStatus",switchStatus)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GModel>() {
                    @Override
                    public void onError(Response<GModel> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }
                        // restoreSwitch runs on every error after the optional toast, so a failed
                        // request reverts the switch even when no message is shown.
                        getView().restoreSwitch();
                    }

                    @Override
                    public void onSuccess(Response<GModel> response) {
                        if(response.body().getCode()!=1){
                            // Here the switch is reverted before the server message is toasted; a
                            // reply with code 0, for example, reverts and toasts but skips
                            // markNeedRefresh.
                            getView().restoreSwitch();
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        // Only an accepted change marks the screen for refresh; onListFailed then
                        // follows from onFinish.
                        getView().markNeedRefresh();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().onListFailed();

                    }
                });
    }
}
