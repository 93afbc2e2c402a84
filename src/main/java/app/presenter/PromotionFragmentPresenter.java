/*
 * Requests one page of promotion materials by posting the PostMaterialModel, serialised to JSON
 * with fastjson. A successful, non-null result goes to PromotionFragment.onDataLoaded. Both server
 * refusals and ApiException failures reach the fragment's showToast. onFinish always calls
 * dismissProgress, but this presenter never calls a show method itself.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.activity.material.fragment.PromotionFragment;
import com.obvetor.zhongys.agent.activity.material.model.GMaterialModel;
import com.obvetor.zhongys.agent.activity.material.postmodel.PostMaterialModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * One page of the materials of a category, handed to PromotionFragment.onDataLoaded.
 */
public class PromotionFragmentPresenter extends BasePresenter<PromotionFragment> {

    /**
     * The whole request object becomes the JSON body, so paging and the category travel in
     * whatever fields the caller has filled.
     */
    public void loadMaterials(PostMaterialModel request) {
        HttpClient.<GMaterialModel>post(ApiUrls.MATERIAL_LIST)
                .tag(getView().getTag())
                .upJson(JSON.toJSONString(request))
                .execute(new JsonCallback2<GMaterialModel>() {
                    @Override
                    public void onSuccess(Response<GMaterialModel> response) {
                        // A code other than 1 is a server-side refusal: its message is toasted and
                        // the data is skipped.
                        if (response.body().getCode() != 1) {
                            getView().showToast(response.body().getMessage());
                            return;
                        }
                        // A success with null data leaves the fragment's list as it is instead of
                        // handing it null.
                        if (response.body().getData() != null) {
                            getView().onDataLoaded(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<GMaterialModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            getView().showToast(((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and failure, so the progress is hidden
                        // in every outcome.
                        getView().dismissProgress();
                    }
                });
    }
}
