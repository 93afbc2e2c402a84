/*
 * Backs the rate permission screen: loadRules fetches a page of rules from RATE_RULES, and
 * submitRatePermission posts a JSON string built by the caller to RATE_PERMISSION_UPDATE. Both
 * show ApiException errors and body codes other than 1 as toasts and let only code 1 reach the
 * RatePermissionActivity view. Only loadRules overrides onFinish, so onLoadFailed follows the
 * rules load on every path, while the update request tells the view nothing except
 * onUpdateSuccess.
 */
package app.permission.presenter;

import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.mypermission.RatePermissionActivity;
import com.obvetor.zhongys.agent.activity.mypermission.model.GRules;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;
import request.PostRequest;

public class RatePermissionPresenter extends BasePresenter<RatePermissionActivity> {
    //更新费率
    public void submitRatePermission(String json) {
        // The json argument is uploaded as the body unchanged; no serialization happens here, so
        // the caller decides its format.
        PostRequest<GModel> request = HttpClient.<GModel>post(ApiUrls.RATE_PERMISSION_UPDATE);
        request.tag(getView().getLocalClassName())
                .upJson(json)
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
                        // onUpdateSuccess is the only view call this request makes; a failure
                        // shows at most a toast.
                        getView().onUpdateSuccess();
                    }

                });
    }

    //获取规则数据
    public void loadRules(int pageNum, int pageSize) {
        // Paging values are passed through unchanged, and the request is tagged with the view's
        // local class name.
        GetRequest<GRules> request = HttpClient.<GRules>get(ApiUrls.RATE_RULES);
        request.params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GRules>() {
                    @Override
                    public void onError(Response<GRules> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<GRules> response) {
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        // A code-1 reply without data stops before onRulesLoaded, leaving the
                        // rules already shown as they were.
                        if(response.body().getData()==null){
                            return;
                        }
                        getView().onRulesLoaded(response.body().getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and failure alike, so on a successful load it follows
                        // onRulesLoaded.
                        getView().onLoadFailed();
                    }
                });
    }
}
