/*
 * Posts the paging parameters as JSON to the partner list endpoint and passes the returned data to
 * the activity, tagging the request with the activity's class name.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryListActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryManger;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAccessManger;
import app.base.BasePresenter;
import http.HttpClient;
import api.ApiUrls;
import callback.JsonCallback2;

/**
 * Presenter of one partner's own partner list (pages of PARTNER_LIST for that partner's id).
 */
public class AccessoryListPresenter extends BasePresenter<AccessoryListActivity> {

	public void loadAccessoryList(PostAccessManger params) {
		HttpClient.<GAccessoryManger>post(ApiUrls.ACCESSORY_MANGER_LIST)
				.tag(getView().getLocalClassName())
				.upJson(JSON.toJSONString(params))
				.execute(new JsonCallback2<GAccessoryManger>() {
					@Override
					public void onFinish() {
						super.onFinish();
						// onFinish runs after success and after error alike, so the list's loading
						// state ends even when the request fails or returns no data.
						getView().onLoadComplete();
					}

					@Override
					public void onError(Response<GAccessoryManger> response) {
						super.onError(response);
						// Uses the manager screen's shared error display, which toasts only
						// server-side refusals.
						AccessoryMangerPresenter.showError(getView(), response);
					}

					@Override
					public void onSuccess(Response<GAccessoryManger> response) {
						if (response.body() != null && response.body().getData() != null) {
							getView().onDataLoaded(response.body().getData());
						}
					}
				});
	}
}
