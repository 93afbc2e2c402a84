/*
 * Issues three requests for the partner management activity: the logged-in agent's info with the
 * stored cookie header, a page of partners, and the totals. The last two post the same
 * PostAccessManger object as JSON. Each success passes non-null data to a matching activity
 * method. showError is the shared error display that the other accessory presenters also call.
 */
package app.presenter;

import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import android.content.Context;

import com.obvetor.zhongys.agent.activity.accessory.AccessoryMangerActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryManger;
import com.obvetor.zhongys.agent.activity.accessory.model.GLoginInfo;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAccessManger;
import com.obvetor.zhongys.agent.dto.GAccessoryMangerTotal;
import app.base.BasePresenter;
import app.util.SpUtils;
import http.HttpClient;
import api.ApiUrls;
import error.ApiException;
import callback.JsonCallback2;

/**
 * Presenter of the partner management screen: the agent's own info, the partner list pages and
 * the direct/team totals.
 */
public class AccessoryMangerPresenter extends BasePresenter<AccessoryMangerActivity> {

	public void loadLoginInfo() {
		HttpClient.<GLoginInfo>get(ApiUrls.USER_INFO)
				.tag(getView().getLocalClassName())
				.headers("cookie", SpUtils.getString("cookie"))
				.execute(new JsonCallback2<GLoginInfo>() {
					@Override
					public void onError(Response<GLoginInfo> response) {
						super.onError(response);
						showError(getView(), response);
					}

					@Override
					public void onSuccess(Response<GLoginInfo> response) {
						if (response.body() != null && response.body().getData() != null) {
							getView().applyLoginInfo(response.body().getData());
						}
					}
				});
	}

	public void loadList(PostAccessManger params) {
		HttpClient.<GAccessoryManger>post(ApiUrls.ACCESSORY_MANGER_LIST)
				.tag(getView().getLocalClassName())
				.upJson(JSON.toJSONString(params))
				.execute(new JsonCallback2<GAccessoryManger>() {
					@Override
					public void onFinish() {
						super.onFinish();
						// finishLoadMore runs through onFinish on every outcome, so the activity's
						// load-more state is closed on success, on error and on empty data.
						getView().finishLoadMore();
					}

					@Override
					public void onError(Response<GAccessoryManger> response) {
						super.onError(response);
						showError(getView(), response);
					}

					@Override
					public void onSuccess(Response<GAccessoryManger> response) {
						// A missing body or missing data leaves the list unchanged and shows no
						// message.
						if (response.body() != null && response.body().getData() != null) {
							getView().showList(response.body().getData());
						}
					}
				});
	}

	public void loadSummary(PostAccessManger params) {
		HttpClient.<GAccessoryMangerTotal>post(ApiUrls.ACCESSORY_MANGER_TOTAL)
				.tag(getView().getLocalClassName())
				.upJson(JSON.toJSONString(params))
				.execute(new JsonCallback2<GAccessoryMangerTotal>() {
					@Override
					public void onError(Response<GAccessoryMangerTotal> response) {
						super.onError(response);
						showError(getView(), response);
					}

					@Override
					public void onSuccess(Response<GAccessoryMangerTotal> response) {
						if (response.body() != null && response.body().getData() != null) {
							getView().showTotals(response.body().getData());
						}
					}
				});
	}

	/** A refused request (code != 1) shows the server's message. */
	static void showError(Context context, Response<?> response) {
		// Only ApiException failures carry a server message; network or parse errors, and a null
		// context, show nothing. For example, a reply the server refuses surfaces its ErrorBean
		// message as a toast.
		if (context != null && response.getException() instanceof ApiException) {
			ToastUtils2.showToast(context, ((ApiException) response.getException()).getErrorBean().message);
		}
	}
}
