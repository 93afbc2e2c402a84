/*
 * Handles three requests for the added-distribution activity: saving a distribution from a
 * prepared JSON string, loading one rule's details, and posting a profit adjustment for one list
 * position. The details load is a GET keyed by copartnerId and ruleId. Each request is tagged with
 * the activity's local class name and shows loading from onStart to onFinish. An ApiException
 * failure shows its error bean's message as a toast. Save and details results pass a code check
 * where 1 means success; the adjustment result is handed over whole.
 */
package app.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.AddedDistributionActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GAddedDistributionDetailsModel;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAdjustProfit;
import com.obvetor.zhongys.agent.dto.BaseDTO;
import app.base.BasePresenter;
import request.GetRequest;
import request.PostRequest;
import http.HttpClient;
import api.ApiUrls;
import error.ApiException;
import callback.JsonCallback2;

public class AddedDistributionPresenter extends BasePresenter<AddedDistributionActivity> {

	/**
	 * 提交增加分润保存请求
	 *
	 * @param jsonStr JSON格式
	 */
	public void submitDistribution(String jsonStr) {
		// jsonStr is posted as-is, so the caller builds the complete body; onSaveSuccess fires
		// only for code 1.
		PostRequest<BaseDTO> request = //
				HttpClient.<BaseDTO>post(ApiUrls.SAVE_DISTRIBUTION)//
						.tag(getView().getLocalClassName())//
						.upJson(jsonStr);//
		request.execute(new JsonCallback2<BaseDTO>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().hideLoading();
			}

			@Override
			public void onStart(Request<BaseDTO, ? extends Request> request) {
				super.onStart(request);
				getView().showLoading();
			}

			@Override
			public void onError(Response<BaseDTO> response) {
				super.onError(response);
				if (response.getException() instanceof ApiException) {
					ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
				}
			}

			@Override
			public void onSuccess(Response<BaseDTO> response) {
				BaseDTO body = response.body();
				if (body.getCode() != 1) {
					ToastUtils2.showToast(MyApplication.getAppContext(), body.getMessage());
				} else {
					getView().onSaveSuccess();
				}
			}
		});
	}

	/**
	 * copartnerId and ruleId are sent as query parameters of a GET request rather than in a JSON
	 * body.
	 */
	public void loadDistributionDetails(String copartnerId, String ruleId) {
		GetRequest<GAddedDistributionDetailsModel> request =  //
				HttpClient.<GAddedDistributionDetailsModel>get(ApiUrls.DISTRIBUTION_DETAILS)//
						.tag(getView().getLocalClassName())//
						.params("copartnerId", copartnerId)//
						.params("ruleId", ruleId);//
		request.execute(new JsonCallback2<GAddedDistributionDetailsModel>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().hideLoading();
			}

			@Override
			public void onStart(Request<GAddedDistributionDetailsModel, ? extends Request> request) {
				super.onStart(request);
				getView().showLoading();
			}

			@Override
			public void onError(Response<GAddedDistributionDetailsModel> response) {
				super.onError(response);
				if (response.getException() instanceof ApiException) {
					ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
				}
			}

			@Override
			public void onSuccess(Response<GAddedDistributionDetailsModel> response) {
				GAddedDistributionDetailsModel body = response.body();
				if (body.getCode() != 1) {
					ToastUtils2.showToast(MyApplication.getAppContext(), body.getMessage());
				} else if (response.body().getData() == null) {
					ToastUtils2.showToast(MyApplication.getAppContext(), response.body().getMessage());
				} else {
					getView().onDetailsLoaded(response.body().getData());
				}
			}
		});
	}

	/**
	 * position is not sent to the server. It is captured by the callback and returned with the
	 * result through handleSubmitResult, so the activity knows which item the answer belongs to.
	 * Only a null body is checked here.
	 */
	public void adjustProfit(PostAdjustProfit postModel, final int position){
		PostRequest<GModel> request =  //
				HttpClient.<GModel>post(ApiUrls.ADJUST_PROFIT)//
						.tag(getView().getLocalClassName())//
						.upJson(JSON.toJSONString(postModel));//
		request.execute(new JsonCallback2<GModel>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().hideLoading();
			}

			@Override
			public void onStart(Request<GModel, ? extends Request> request) {
				super.onStart(request);
				getView().showLoading();
			}

			@Override
			public void onError(Response<GModel> response) {
				super.onError(response);
				if (response.getException() instanceof ApiException) {
					ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
				}
			}

			@Override
			public void onSuccess(Response<GModel> response) {
				GModel result = response.body();
				if (result == null) {
					ToastUtils2.showToast(MyApplication.getAppContext(), "发生意外错误，请稍后尝试！");
				} else {
					getView().handleSubmitResult(result, position);
				}
			}
		});
	}

}
