/*
 * Sends two kinds of template requests for the accessory template activity: saving a template from
 * a ready JSON string, and loading one template's details from a posted model. Both requests are
 * tagged with the activity's local class name. Both show the activity's loading indicator from
 * onStart until onFinish. An ApiException failure shows its error bean's message as a toast; other
 * failure types show nothing here. Results reach the activity only when the response code is 1.
 */
package app.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryTemplateActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateDetails;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAccessoryTemplateDetails;
import com.obvetor.zhongys.agent.common.okhttp.model.LzyResponse;
import app.base.BasePresenter;
import request.PostRequest;
import http.HttpClient;
import api.ApiUrls;
import error.ApiException;
import callback.JsonCallback2;

public class AccessoryTemplatePresenter extends BasePresenter<AccessoryTemplateActivity> {

	/**
	 * 保存模板
	 *
	 * @param jsonStr JSON格式
	 * @param isUse   是否应用此模板
	 */
	public void saveTemplate(String jsonStr, final boolean isUse) {
		// jsonStr becomes the request body unchanged, so the caller must supply the complete JSON.
		// isUse selects the endpoint: SAVE_AND_USE_TEMPLATE when true, SAVE_TEMPLATE when false.
		PostRequest<LzyResponse> request =  //
				HttpClient.<LzyResponse>post(isUse ? ApiUrls.SAVE_AND_USE_TEMPLATE : ApiUrls.SAVE_TEMPLATE)//
						.tag(getView().getLocalClassName())//
						.upJson(jsonStr);//
		request.execute(new JsonCallback2<LzyResponse>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().hideLoading();
			}

			@Override
			public void onStart(Request<LzyResponse, ? extends Request> request) {
				super.onStart(request);
				getView().showLoading();
			}

			@Override
			public void onError(Response<LzyResponse> response) {
				super.onError(response);
				if (response.getException() instanceof ApiException) {
					ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
				}
			}

			@Override
			public void onSuccess(Response<LzyResponse> response) {
				LzyResponse body = response.body();
				// A code other than 1 is treated as failure and its message is shown. Only code 1
				// reaches onSaveFinished, which receives the same isUse flag that chose the
				// endpoint, so the activity can tell a plain save from a save-and-use.
				if (body.code != 1) {
					ToastUtils2.showToast(MyApplication.getAppContext(), body.message);
				} else {
					getView().onSaveFinished(isUse);
				}
			}
		});
	}

	/**
	 * Loads one template's details by serializing postModel to JSON. The activity receives the
	 * data through onTemplateLoaded only when the code is 1 and data is non-null. Code 1 with null
	 * data ends with no call and no toast.
	 */
	public void requestTemplateDetails(PostAccessoryTemplateDetails postModel){
		PostRequest<GAcessoryTemplateDetails> request =  //
				HttpClient.<GAcessoryTemplateDetails>post(ApiUrls.TEMPLATE_DETAILS)//
						.tag(getView().getLocalClassName())//
						.upJson(JSON.toJSONString(postModel));//
		request.execute(new JsonCallback2<GAcessoryTemplateDetails>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().hideLoading();
			}

			@Override
			public void onStart(Request<GAcessoryTemplateDetails, ? extends Request> request) {
				super.onStart(request);
				getView().showLoading();
			}

			@Override
			public void onError(Response<GAcessoryTemplateDetails> response) {
				super.onError(response);
				if (response.getException() instanceof ApiException) {
					ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
				}
			}

			@Override
			public void onSuccess(Response<GAcessoryTemplateDetails> response) {
				GAcessoryTemplateDetails body = response.body();
				if (body.getCode() != 1) {
					ToastUtils2.showToast(MyApplication.getAppContext(), body.getMessage());
				} else if(response.body().getData() != null){
					getView().onTemplateLoaded(response.body().getData());
				}
			}
		});
	}

}
