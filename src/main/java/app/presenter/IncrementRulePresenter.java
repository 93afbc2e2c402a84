/*
 * Posts an increment-profit rule submission for the increment rule activity. The PostProfit model
 * is serialized to JSON and tagged with the activity's local class name, and loading shows from
 * onStart to onFinish. The position argument is not sent; the callback captures it and returns it
 * with the result through handleResult. A null body shows a fixed fallback toast, and any non-null
 * body is handed over without checking its code.
 */
package app.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.IncrementRuleActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostProfit;
import app.base.BasePresenter;
import request.PostRequest;
import http.HttpClient;
import api.ApiUrls;
import error.ApiException;
import callback.JsonCallback2;

public class IncrementRulePresenter extends BasePresenter<IncrementRuleActivity> {

	/**
	 * 提交增加分润保存请求
	 *
	 * @param ruleList 增加分润提交集合
	 */
	public void requestProfit(PostProfit ruleList, final int position) {
		// ruleList is one PostProfit object, so fastjson turns whatever it holds into a single
		// JSON document for the body.
		PostRequest<GModel> request = //
				HttpClient.<GModel>post(ApiUrls.INCREMENT_PROFIT)//
						.tag(getView().getLocalClassName())//
						.upJson(JSON.toJSONString(ruleList));//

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
					// Only an ApiException yields a toast; other failure types just dismiss
					// loading through onFinish.
					ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
				}
			}

			@Override
			public void onSuccess(Response<GModel> response) {
				GModel result = response.body();
				// A null parsed body stops here, so handleResult is only ever called with a
				// non-null result.
				if (result == null) {
					ToastUtils2.showToast(MyApplication.getAppContext(), "发生意外错误，请稍后尝试！");
				} else {
					getView().handleResult(result, position);
				}
			}
		});
	}



}
