/*
 * Submits an activation cash-back request for its fragment. The post model is serialized to JSON
 * and posted to the ACTIVATION endpoint, tagged with the fragment's tag, and the fragment's
 * progress shows from onStart to onFinish. Any non-null parsed body goes whole to
 * onActivationResult with no result-code check here, so the fragment decides what the result
 * means. A null body shows a fixed fallback toast.
 */
package app.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.fragment.ActivateCashBackFragment;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostActivation;
import app.base.BasePresenter;
import request.PostRequest;
import http.HttpClient;
import api.ApiUrls;
import error.ApiException;
import callback.JsonCallback2;

public class ActivateCashBackPresenter extends BasePresenter<ActivateCashBackFragment> {

	/**
	 * 提交激活返现
	 *
	 * @param postModel 提交模型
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
				// Progress is shown on every start; the list presenter in this package gates this
				// behind a flag, but this one does not.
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
				// A null body is the only case that keeps the result from the fragment; the user
				// then sees the fixed fallback message instead.
				if (result == null) {
					ToastUtils2.showToast(MyApplication.getAppContext(), "发生意外错误，请稍后尝试！");
				} else {
					getView().onActivationResult(result);
				}
			}
		});
	}

}
