/*
 * Posts a template-list query to the TEMPLATE_LIST endpoint and moves the attached fragment
 * through the request's lifecycle. The query model is serialized to JSON with fastjson, and the
 * request is tagged with the fragment's tag. onStart shows progress only when the fragment's
 * canLoad flag is set. onFinish always dismisses progress and signals that loading has finished.
 * onSuccess forwards data only when the server code is 1 and both data and its rows list are
 * present.
 */
package app.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.fragment.AccessoryTemplateListFragment;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateList;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAcessoryTemplateList;
import app.base.BasePresenter;
import request.PostRequest;
import http.HttpClient;
import api.ApiUrls;
import error.ApiException;
import callback.JsonCallback2;

public class AccessoryTemplateListPresenter extends BasePresenter<AccessoryTemplateListFragment> {

	public void requestTemplateList(PostAcessoryTemplateList bodyData){
		PostRequest<GAcessoryTemplateList> request =  //
				HttpClient.<GAcessoryTemplateList>post(ApiUrls.TEMPLATE_LIST)//
						.tag(getView().getTag())//
						.upJson(JSON.toJSONString(bodyData));//
		request.execute(new JsonCallback2<GAcessoryTemplateList>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().dismissProgress();
				getView().onLoadFinished();
			}

			@Override
			public void onStart(Request<GAcessoryTemplateList, ? extends Request> request) {
				super.onStart(request);
				// canLoad is read once, at start; onFinish still calls dismissProgress whether or
				// not progress was shown.
				if(getView().canLoad)
					getView().showProgress();
			}

			@Override
			public void onError(Response<GAcessoryTemplateList> response) {
				super.onError(response);
				// Only an ApiException carries an error bean with a server message; other
				// failures, such as a network failure, end with no toast here.
				if (response.getException() instanceof ApiException) {
					ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
				}
			}

			@Override
			public void onSuccess(Response<GAcessoryTemplateList> response) {
				GAcessoryTemplateList body = response.body();
				// A code other than 1 shows the server's message. A null body, null data or null
				// rows falls into an empty branch, so onDataLoaded is not called, but onFinish
				// still runs onLoadFinished.
				if (body != null && body.getCode() != 1) {
					ToastUtils2.showToast(MyApplication.getAppContext(), body.getMessage());
				} else if(response.body() == null){

				} else if(response.body().getData() == null);
				else if(response.body().getData().getRows() == null);
				else {
					getView().onDataLoaded(response.body().getData());
				}
			}
		});
	}

}
