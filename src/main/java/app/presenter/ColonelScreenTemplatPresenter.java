package app.presenter;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.activity.earnings.model.GTemplatModel;
import com.obvetor.zhongys.agent.activity.myteam.ColonelScreenTemplatActivity;
import app.base.BasePresenter;
import http.HttpClient;
import api.ApiUrls;
import callback.JsonCallback2;

/**
 * Presenter of the team-leader reward's template filter: the agent's templates of one machine type.
 */
public class ColonelScreenTemplatPresenter extends BasePresenter<ColonelScreenTemplatActivity> {

	public void loadTemplates(int machineType) {
		HttpClient.<GTemplatModel>get(ApiUrls.COLONEL_SCREEN_TEMPLATES)
				.tag(getView().getLocalClassName())
				.params("machineType", machineType)
				.execute(new JsonCallback2<GTemplatModel>() {
					@Override
					public void onError(Response<GTemplatModel> response) {
						super.onError(response);
						AccessoryMangerPresenter.showError(getView(), response);
					}

					@Override
					public void onSuccess(Response<GTemplatModel> response) {
						if (response.body() != null && response.body().getData() != null) {
							getView().showTemplates(response.body().getData());
						}
					}
				});
	}
}
