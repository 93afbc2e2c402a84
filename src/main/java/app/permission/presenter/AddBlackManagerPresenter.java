/*
 * Drives the screen that adds accounts to a blacklist: fetchBlackList loads a page of entries for
 * an authId, and removeBlack posts the selected entries, each handing the server's answer to the
 * AddBlackMangerActivity view. Both requests follow one outcome pattern: an ApiException error
 * shows its error bean's message as a toast, a body whose code is not 1 shows the body's message,
 * and only code 1 reaches the view. onFinish then calls onLoadFinished, so the view clears its
 * loading state once per request whatever the outcome.
 */
package app.permission.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.mypermission.AddBlackMangerActivity;
import com.obvetor.zhongys.agent.activity.mypermission.model.GADDBlackListModel;
import com.obvetor.zhongys.agent.activity.mypermission.postmodel.RemoveBlackModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;
import request.PostRequest;

public class AddBlackManagerPresenter extends BasePresenter<AddBlackMangerActivity> {
    public void fetchBlackList(String authId, int pageNum, int pageSize) {
        // The request is tagged with the view's local class name, so it can be addressed by that
        // tag together with the screen's other requests; authId and the paging values are sent
        // unchanged.
        GetRequest<GADDBlackListModel> request = HttpClient.<GADDBlackListModel>get(ApiUrls.ADD_BLACK_LIST_QUERY);
        request.params("authId",authId)
                .params("pageNum", pageNum)
                .params("pageSize",pageSize)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GADDBlackListModel>() {

                    @Override
                    public void onError(Response<GADDBlackListModel> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<GADDBlackListModel> response) {
                        // Code 1 is the only success value: a body with code 0, for example, shows
                        // its message and stops here, though onFinish still runs afterwards.
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        // A code-1 body with no data returns early, so showBlackList never
                        // receives null and the current list stays as it was.
                        if(response.body().getData()==null){
                            return;
                        }
                        getView().showBlackList(response.body().getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().onLoadFinished();
                    }
                });
    }



    public void removeBlack(RemoveBlackModel model) {
        PostRequest<GModel> request = HttpClient.<GModel>post(ApiUrls.ADD_BLACK_LIST_SUBMIT);
        // The model is serialized to a JSON string with fastjson and uploaded as the request body.
        request.tag(getView().getLocalClassName()).upJson(JSON.toJSONString(model)).execute(new JsonCallback2<GModel>() {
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
                // Only on code 1 is the view told to drop the selected entries, so a rejected
                // request leaves the selection in place.
                getView().removeSelected();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().onLoadFinished();
            }
        });
    }



}
