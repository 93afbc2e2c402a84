/*
 * Backs the screen for adding junior partners: loadJuniorPartnerForm fetches a page of candidates
 * for a rule, and addJuniorPartner posts the chosen ones as JSON to the JUNIOR_PARTNER endpoint.
 * Each response is judged the same way: an ApiException error toasts its error bean's message, a
 * body code other than 1 toasts the body's message, and code 1 goes on to the
 * AddJuniorPartnerActivity view. Both requests call onLoadFailed from onFinish, which runs after
 * success as well as failure, so the view receives it once per request regardless of outcome.
 */
package app.permission.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.mypermission.AddJuniorPartnerActivity;
import com.obvetor.zhongys.agent.activity.mypermission.model.GADDJuniorPartnerModel;
import com.obvetor.zhongys.agent.activity.mypermission.postmodel.AddJuniorPartnerModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;
import request.PostRequest;

public class AddJuniorPartnerPresenter extends BasePresenter<AddJuniorPartnerActivity> {
    /**
     * Sends locationInfo as the ruleId parameter of the query, together with the paging values.
     */
    public void loadJuniorPartnerForm(String locationInfo, int pageNum, int pageSize) {
        // Tagged with the view's local class name like every request in this package; the
        // resulting list reaches the view only through onJuniorListLoaded.
        GetRequest<GADDJuniorPartnerModel> request = HttpClient.<GADDJuniorPartnerModel>get(ApiUrls.ADD_JUNIOR_PARTNER_QUERY);
        request.params("ruleId",locationInfo)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GADDJuniorPartnerModel>() {
                    @Override
                    public void onError(Response<GADDJuniorPartnerModel> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }

                    }

                    @Override
                    public void onSuccess(Response<GADDJuniorPartnerModel> response) {
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        // A code-1 response without data stops here, so onJuniorListLoaded never
                        // receives null.
                        if(response.body().getData()==null){
                            return;
                        }
                        getView().onJuniorListLoaded(response.body().getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs at the end of every request, including a successful one, so when
                        // onJuniorListLoaded is called it always comes before this call.
                        getView().onLoadFailed();

                    }
                });
    }

    public void addJuniorPartner(AddJuniorPartnerModel merId) {
        // This is the same JUNIOR_PARTNER endpoint that JuniorPartnerPresenter reads with GET and
        // sends DELETE to; here the POST body is the fastjson serialization of the given model.
        PostRequest<GModel> request = HttpClient.<GModel>post(ApiUrls.JUNIOR_PARTNER);
        request.tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(merId))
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
                        // Reached only for code 1; onLoadFailed still follows from onFinish after
                        // this call.
                        getView().onAddSucceeded();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().onLoadFailed();
                    }
                });
    }




}
