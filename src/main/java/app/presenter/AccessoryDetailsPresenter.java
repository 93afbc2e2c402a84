/*
 * Fetches a partner's detail record and, separately, the value for the copy action, both tagged
 * with the fragment's tag. Each result goes to the fragment only when the reply carries data.
 * Errors go through AccessoryMangerPresenter.showError, so only server refusals produce a toast.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryDetails;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.fragment.AccessoryDetailsFragment;
import app.base.BasePresenter;
import http.HttpClient;
import api.ApiUrls;
import callback.JsonCallback2;

/**
 * Presenter of a partner's detail tab: the partner's record, and for a descendant the value the
 * copy icon puts on the clipboard (Base64 in the reply).
 */
public class AccessoryDetailsPresenter extends BasePresenter<AccessoryDetailsFragment> {

	public void loadDetails(String id) {
		HttpClient.<GAccessoryDetails>get(ApiUrls.ACCESSORY_DETAILS)
				.tag(getView().getTag())
				.params("id", id == null ? "" : id)
				.execute(new JsonCallback2<GAccessoryDetails>() {
					@Override
					public void onError(Response<GAccessoryDetails> response) {
						super.onError(response);
						// getContext returns null once the fragment is detached, and showError
						// then shows nothing.
						AccessoryMangerPresenter.showError(getView().getContext(), response);
					}

					@Override
					public void onSuccess(Response<GAccessoryDetails> response) {
						if (response.body() != null && response.body().getData() != null) {
							getView().bindDetails(response.body().getData());
						}
					}
				});
	}

	public void loadDescendantData(String id) {
		HttpClient.<GModel>get(ApiUrls.ACCESSORY_COPY)
				.tag(getView().getTag())
				.params("id", id)
				.execute(new JsonCallback2<GModel>() {
					@Override
					public void onError(Response<GModel> response) {
						super.onError(response);
						AccessoryMangerPresenter.showError(getView().getContext(), response);
					}

					@Override
					public void onSuccess(Response<GModel> response) {
						if (response.body() != null && response.body().getData() != null) {
							// The data is passed on as received; turning it into the clipboard
							// value is the fragment's job.
							getView().saveDecodedCopyValue(response.body().getData());
						}
					}
				});
	}
}
