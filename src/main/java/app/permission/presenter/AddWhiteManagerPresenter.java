/*
 * Backs the screen for adding merchants to the white list. loadAddWhiteList builds a filtered,
 * paged GET from optional merchant text, a date range and an SN code, and addWhiteManager posts
 * the chosen merchants as JSON to the WHITE_LIST endpoint. Responses follow one pattern:
 * ApiException errors and bodies whose code is not 1 are shown as toasts, and only code 1 reaches
 * the AddWhiteMangerActivity view. onFinish calls the view's onLoadFailed after every request,
 * whatever the outcome.
 */
package app.permission.presenter;

import android.text.TextUtils;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.mypermission.AddWhiteMangerActivity;
import com.obvetor.zhongys.agent.activity.mypermission.model.GAddWhiteMangerModel;
import com.obvetor.zhongys.agent.activity.mypermission.postmodel.AddWhiteManggerModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;
import request.PostRequest;

public class AddWhiteManagerPresenter extends BasePresenter<AddWhiteMangerActivity> {
    //获取商户信息列表
    public void loadAddWhiteList(String merInfo,String startTime,String endTime, String snCode, int pageNum, int pageSize) {
        GetRequest<GAddWhiteMangerModel> request = HttpClient.<GAddWhiteMangerModel>get(ApiUrls.ADD_WHITE_LIST_QUERY);
        // TextUtils.isEmpty treats null and an empty string alike, so each blank filter is sent as
        // null rather than as an empty string. Dates get a time appended so the range covers whole
        // days: a startTime of D becomes "D 00:00:00" and an endTime of D becomes "D 23:59:59", so
        // choosing the same day for both spans that entire day.
        request.params("merInfo", TextUtils.isEmpty(merInfo) ? null :merInfo)
                .params("startTime",TextUtils.isEmpty(startTime) ? null :startTime+" 00:00:00")
                .params("endTime", TextUtils.isEmpty(endTime) ? null :endTime+" 23:59:59")
                .params("snCode", TextUtils.isEmpty(snCode) ? null : snCode)
                .params("pageNum", pageNum)
                .params("pageSize",pageSize)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GAddWhiteMangerModel>() {
                    @Override
                    public void onError(Response<GAddWhiteMangerModel> response) {
                        super.onError(response);
                        if(response.getException() instanceof ApiException){
                            ToastUtils2.show(MyApplication.getAppContext(),((ApiException)response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<GAddWhiteMangerModel> response) {
                        if(response.body().getCode()!=1){
                            ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                            return;
                        }
                        // A code-1 reply without data returns early and leaves the merchant list
                        // unchanged.
                        if(response.body().getData()==null){
                            return;
                        }
                        getView().onMerchantListLoaded(response.body().getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().onLoadFailed();
                    }
                });
    }


    public void addWhiteManager(AddWhiteManggerModel model) {
        // WHITE_LIST is also the endpoint WhiteManagerPresenter reads with GET and sends DELETE
        // to; this POST carries the fastjson form of the model as its body.
        PostRequest<GModel> request = HttpClient.<GModel>post(ApiUrls.WHITE_LIST);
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
                // Only code 1 reports success to the view; onLoadFailed still follows from
                // onFinish.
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
