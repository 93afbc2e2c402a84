/*
 * Submits a data rebate request for its fragment. The model is serialized to JSON and posted to
 * the DATA_REBATE endpoint with the fragment's tag, and progress shows from onStart to onFinish. A
 * non-null body is passed whole to onRebateResult without a code check; a null body shows a fixed
 * fallback toast. GrantsPresenter posts to the same endpoint but reports to a different fragment.
 */
package app.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.fragment.DataRebateFragment;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostDataRebate;
import app.base.BasePresenter;
import request.PostRequest;
import http.HttpClient;
import api.ApiUrls;
import error.ApiException;
import callback.JsonCallback2;

public class DataRebatePresenter extends BasePresenter<DataRebateFragment> {

	/**
	 * 提交数据返利
	 *
	 * @param postModel 提交模型
	 */
	public void requestDataRebate(PostDataRebate postModel) {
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
					// Failures other than ApiException leave no message for the user; only
					// progress is dismissed in onFinish.
					ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
				}
			}

			@Override
			public void onSuccess(Response<GModel> response) {
				GModel result = response.body();
				// The fallback toast covers a response that parsed to nothing, so the fragment
				// never receives a null result.
				if (result == null) {
					ToastUtils2.showToast(MyApplication.getAppContext(), "发生意外错误，请稍后尝试！");
				} else {
					getView().onRebateResult(result);
				}
			}
		});
	}

}
