/*
 * Loads a page of added-distribution rows for its fragment. It posts the serialized query model to
 * the list endpoint, tagged with the fragment's tag. Progress is shown at start only when the
 * fragment's needRefresh flag is set. onFinish always dismisses progress and calls resetPaging,
 * after success or failure alike. Rows reach the fragment through onDataLoaded only when the code
 * is 1 and both data and its rows are non-null.
 */
package app.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.fragment.AddedDistributionFragment;
import com.obvetor.zhongys.agent.activity.accessory.model.GAddedDistributionModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAddedDistribution;
import app.base.BasePresenter;
import request.PostRequest;
import http.HttpClient;
import api.ApiUrls;
import error.ApiException;
import callback.JsonCallback2;

public class AddedDistributionListPresenter extends BasePresenter<AddedDistributionFragment> {

	public void requestAddedDistribution(PostAddedDistribution bodyData){
		PostRequest<GAddedDistributionModel> request =  //
				HttpClient.<GAddedDistributionModel>post(ApiUrls.ADDED_DISTRIBUTION_LIST)//
						.tag(getView().getTag())//
						.upJson(JSON.toJSONString(bodyData));//
		request.execute(new JsonCallback2<GAddedDistributionModel>() {
			@Override
			public void onFinish() {
				super.onFinish();
				getView().dismissProgress();
				// resetPaging sits in onFinish so the fragment's paging call happens however the
				// request ends: success, an error, or an unusable body.
				getView().resetPaging();
			}

			@Override
			public void onStart(Request<GAddedDistributionModel, ? extends Request> request) {
				super.onStart(request);
				if(getView().needRefresh)
					getView().showProgress();
			}

			@Override
			public void onError(Response<GAddedDistributionModel> response) {
				super.onError(response);
				if (response.getException() instanceof ApiException) {
					ToastUtils2.showToast(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
				}
			}

			@Override
			public void onSuccess(Response<GAddedDistributionModel> response) {
				GAddedDistributionModel body = response.body();
				// A code other than 1 shows the server message. Null data or null rows end in
				// empty branches, so the fragment gets nothing beyond the onFinish calls.
				if (body.getCode() != 1) {
					ToastUtils2.showToast(MyApplication.getAppContext(), body.getMessage());
				} else if(response.body().getData() == null);
				else if(response.body().getData().getRows() == null);
				else {
					getView().onDataLoaded(response.body().getData());
				}
			}
		});
	}

}
