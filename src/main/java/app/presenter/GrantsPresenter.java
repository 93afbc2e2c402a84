/*
 * Sends five grant-related submissions for the grants fragment: allowance, rate, reach, activation
 * and data rebate. Each method posts its serialized model to its own endpoint with the fragment's
 * tag. All five show the fragment's progress from onStart until onFinish. In all five, a null body
 * shows a fixed fallback toast and any non-null body goes to a method-specific fragment callback
 * without a code check. Activation and data rebate use the same endpoints as
 * ActivateCashBackPresenter and DataRebatePresenter but report here instead.
 */
package app.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.fragment.GrantsFragment;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostActivation;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAllowance;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostDataRebate;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostRate;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostReach;
import app.base.BasePresenter;
import request.PostRequest;
import http.HttpClient;
import api.ApiUrls;
import error.ApiException;
import callback.JsonCallback2;

public class GrantsPresenter extends BasePresenter<GrantsFragment> {

	/**
	 * 提交补贴数据请求
	 *
	 * @param postModel 提交模型
	 */
	public void requestAllowance(PostAllowance postModel) {
		// Every request here shares the fragment's tag, so all five kinds are grouped under one
		// tag value.
		PostRequest<GModel> request = //
				HttpClient.<GModel>post(ApiUrls.ALLOWANCE)//
						.tag(getView().getTag())//
						.upJson(JSON.toJSONString(postModel));//

		request.execute(new JsonCallback2<GModel>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().dismissProgress();
			}

			@Override
			public void onStart(Request<GModel, ? extends Request> request) {
				super.onStart(request);
				getView().showProgress();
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
					// The allowance result goes to onAllowanceResponse; the fragment must
					// interpret the body's contents itself.
					getView().onAllowanceResponse(result);
				}
			}
		});
	}

	/**
	 * position is not part of the posted body. The callback captures it and returns it with the
	 * result through onRateResponse, so the fragment can match the answer to the item that asked.
	 */
	public void requestRate(PostRate postModel, final int position) {
		PostRequest<GModel> request = //
				HttpClient.<GModel>post(ApiUrls.RATE)//
						.tag(getView().getTag())//
						.upJson(JSON.toJSONString(postModel));//

		request.execute(new JsonCallback2<GModel>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().dismissProgress();
			}

			@Override
			public void onStart(Request<GModel, ? extends Request> request) {
				super.onStart(request);
				getView().showProgress();
			}

			@Override
			public void onError(Response<GModel> response) {
				super.onError(response);
				// Unlike the other four methods, any failure type here shows the exception's own
				// message, using showText rather than showToast with an error bean.
				ToastUtils2.showText(MyApplication.getAppContext(), response.getException().getMessage());
			}

			@Override
			public void onSuccess(Response<GModel> response) {
				GModel result = response.body();
				if (result == null) {
					ToastUtils2.showToast(MyApplication.getAppContext(), "发生意外错误，请稍后尝试！");
				} else {
					getView().onRateResponse(result, position);
				}
			}
		});
	}

	/**
	 * Posts to the REACH endpoint; the result goes to onReachResponse with the same null-body
	 * fallback.
	 */
	public void requestReach(PostReach postModel) {
		PostRequest<GModel> request = //
				HttpClient.<GModel>post(ApiUrls.REACH)//
						.tag(getView().getTag())//
						.upJson(JSON.toJSONString(postModel));//

		request.execute(new JsonCallback2<GModel>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().dismissProgress();
			}

			@Override
			public void onStart(Request<GModel, ? extends Request> request) {
				super.onStart(request);
				getView().showProgress();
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
					getView().onReachResponse(result);
				}
			}
		});
	}

	/**
	 * Sends the same endpoint and model type as ActivateCashBackPresenter.requestActivation, but
	 * the result is delivered to this fragment's onActivateResponse.
	 */
	public void requestActivation(PostActivation postModel) {
		PostRequest<GModel> request = //
				HttpClient.<GModel>post(ApiUrls.ACTIVATION)//
						.tag(getView().getTag())//
						.upJson(JSON.toJSONString(postModel));//

		request.execute(new JsonCallback2<GModel>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().dismissProgress();
			}

			@Override
			public void onStart(Request<GModel, ? extends Request> request) {
				super.onStart(request);
				getView().showProgress();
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
					getView().onActivateResponse(result);
				}
			}
		});
	}

	/**
	 * Posts to DATA_REBATE like DataRebatePresenter, but the fragment receives the result through
	 * onFluxResponse.
	 */
	public void requestDataRebateGrants(PostDataRebate postModel){
		PostRequest<GModel> request = //
				HttpClient.<GModel>post(ApiUrls.DATA_REBATE)//
						.tag(getView().getTag())//
						.upJson(JSON.toJSONString(postModel));//

		request.execute(new JsonCallback2<GModel>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().dismissProgress();
			}

			@Override
			public void onStart(Request<GModel, ? extends Request> request) {
				super.onStart(request);
				getView().showProgress();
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
					getView().onFluxResponse(result);
				}
			}
		});
	}

}
