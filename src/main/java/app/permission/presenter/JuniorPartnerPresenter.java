/*
 * Backs the junior partner list: loadJuniorPartnerList reads a page of partners under a rule with
 * GET, and updateJuniorPartnerRule sends a DELETE for one partner and rule, both against the
 * JUNIOR_PARTNER endpoint that AddJuniorPartnerPresenter posts to. Error handling is shared:
 * ApiException errors and bodies with a code other than 1 are toasted, and only code 1 reaches the
 * JuniorPartnerActivity view. onListFailed is invoked from onFinish after every request, on
 * success as well as failure.
 */
package app.permission.presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.mypermission.JuniorPartnerActivity;
import com.obvetor.zhongys.agent.activity.mypermission.model.GJuniorPartnerModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.DeleteRequest;
import request.GetRequest;

public class JuniorPartnerPresenter extends BasePresenter<JuniorPartnerActivity> {
    public void loadJuniorPartnerList(String merId, int pageNum, int pageSize) {
        GetRequest<GJuniorPartnerModel> request = HttpClient.<GJuniorPartnerModel>get(ApiUrls.JUNIOR_PARTNER);
        // The merId argument is sent under the key ruleId, alongside the unchanged paging values.
        request.params("ruleId",merId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GJuniorPartnerModel>() {
                    @Override
                    public void onError(Response<GJuniorPartnerModel> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }

                    }

                    @Override
                    public void onSuccess(Response<GJuniorPartnerModel> response) {
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        // Without data a code-1 reply returns early and the view's list is not
                        // replaced.
                        if(response.body().getData()==null){
                            return;
                        }
                        getView().showJuniorList(response.body().getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        getView().onListFailed();

                    }
                });
    }
    //删除下级伙伴规则
    public void updateJuniorPartnerRule(String copartnerId, String ruleId){
        // Sent as an HTTP DELETE carrying copartnerId and ruleId as parameters, with no JSON body
        // uploaded.
        DeleteRequest<GModel> request = HttpClient.<GModel>delete(ApiUrls.JUNIOR_PARTNER);
        request.tag(getView().getLocalClassName())
                .params("copartnerId",copartnerId)
                .params("ruleId",ruleId)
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
                        // onDeleteSuccess is called only for code 1, and before the onListFailed
                        // call from onFinish.
                        getView().onDeleteSuccess();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        getView().onListFailed();

                    }
                });

    }

}
