/*
 * Two independent GET requests feed PromotionMaterNewActivity. loadUserInfo fetches the partner
 * profile for setUserInfo, and loadMaterialTypes fetches the category list for showMaterialTypes.
 * Both tag the request with the activity's local class name and handle the result the same way.
 * Code 1 with data goes to the view. Another code is toasted with the server's message, and an
 * ApiException failure is toasted with its error bean's message. Neither call waits for the other,
 * so the results may arrive in either order, and neither shows or hides progress.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.activity.material.PromotionMaterNewActivity;
import com.obvetor.zhongys.agent.activity.material.model.GMaterialTypeModel;
import com.obvetor.zhongys.agent.activity.material.model.GUserInfo;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Promotion materials screen: the partner put on the posters (to setUserInfo), then the material
 * categories, one tab each (to showMaterialTypes).
 */
public class PromotionPresenter extends BasePresenter<PromotionMaterNewActivity> {

    /**
     * Sends no query parameters; the activity must be alive when called, because its class name is
     * read for the tag.
     */
    public void loadUserInfo() {
        HttpClient.<GUserInfo>get(ApiUrls.USER_INFO)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GUserInfo>() {
                    @Override
                    public void onSuccess(Response<GUserInfo> response) {
                        // A non-1 code means the server refused; its message is shown and
                        // setUserInfo is not called.
                        if (response.body().getCode() != 1) {
                            getView().showToast(response.body().getMessage());
                            return;
                        }
                        // Null data with a successful code is ignored, so setUserInfo never
                        // receives null from here.
                        if (response.body().getData() != null) {
                            getView().setUserInfo(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<GUserInfo> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            getView().showToast(((ApiException) response.getException()).getErrorBean().message);
                        }
                    }
                });
    }

    /**
     * Independent of loadUserInfo: the two callbacks touch different view methods, so either may
     * finish first.
     */
    public void loadMaterialTypes() {
        HttpClient.<GMaterialTypeModel>get(ApiUrls.MATERIAL_TYPE_LIST)
                .tag(getView().getLocalClassName())
                .execute(new JsonCallback2<GMaterialTypeModel>() {
                    @Override
                    public void onSuccess(Response<GMaterialTypeModel> response) {
                        if (response.body().getCode() != 1) {
                            getView().showToast(response.body().getMessage());
                            return;
                        }
                        // showMaterialTypes is only called with non-null data; an empty category
                        // list still passes through to it.
                        if (response.body().getData() != null) {
                            getView().showMaterialTypes(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<GMaterialTypeModel> response) {
                        super.onError(response);
                        // Failures other than ApiException show nothing, and the activity keeps
                        // whatever tabs it already had.
                        if (response.getException() instanceof ApiException) {
                            getView().showToast(((ApiException) response.getException()).getErrorBean().message);
                        }
                    }
                });
    }
}
