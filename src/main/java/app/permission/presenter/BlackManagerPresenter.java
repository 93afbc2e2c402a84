/*
 * Backs the blacklist screen: loadBlackManagerList fetches a page of blacklisted entries for an
 * authId from BLACK_LIST, and removeBlackManager posts the entries to lift as JSON to
 * BLACK_LIST_REMOVE. Both calls share one outcome pattern: an ApiException error or a body code
 * other than 1 becomes a toast, and only code 1 reaches the BlackMangerActivity view.
 * finishLoading is called from onFinish after each request, so the view's loading state ends once
 * per request whether it succeeded or not.
 */
package app.permission.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.mypermission.BlackMangerActivity;
import com.obvetor.zhongys.agent.activity.mypermission.model.GBlackMangerModel;
import com.obvetor.zhongys.agent.activity.mypermission.postmodel.RemoveBlackModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;
import request.PostRequest;

public class BlackManagerPresenter extends BasePresenter<BlackMangerActivity>{
    //获取黑名单列表
    public void loadBlackManagerList(String authId, int pageNum, int pageSize) {
        // Sends authId with pageNum and pageSize unchanged, the same parameters
        // AddBlackManagerPresenter.fetchBlackList sends, but to BLACK_LIST.
        GetRequest<GBlackMangerModel> request = HttpClient.<GBlackMangerModel>get(ApiUrls.BLACK_LIST);
        request.params("authId",authId)
                .params("pageNum", pageNum)
                .params("pageSize",pageSize)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GBlackMangerModel>() {

                    @Override
                    public void onError(Response<GBlackMangerModel> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<GBlackMangerModel> response) {
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        // A code-1 reply without data returns early, so showData never gets null.
                        if(response.body().getData()==null){
                            return;
                        }
                        getView().showData(response.body().getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().finishLoading();
                    }
                });
    }

    public void removeBlackManager(RemoveBlackModel accountIds) {
        PostRequest<GModel> request = HttpClient.<GModel>post(ApiUrls.BLACK_LIST_REMOVE);
        // The RemoveBlackModel is serialized by fastjson into the request body;
        // AddBlackManagerPresenter.removeBlack posts the same model type to a different endpoint.
        request.tag(getView().getLocalClassName()).upJson(JSON.toJSONString(accountIds)).execute(new JsonCallback2<GModel>() {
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
                // confirmRemove runs only for code 1, and always before the finishLoading call
                // made from onFinish.
                getView().confirmRemove();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().finishLoading();
            }
        });
    }
}
