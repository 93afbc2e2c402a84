/*
 * Loads a partner's team totals and chart series for a fragment. Each GET is tagged with the
 * fragment's tag and carries the partner id; the chart requests also carry dateType.
 * getTransactionChart and getToolsChart share loadChart, which parses GTranChantModel and draws
 * through drawTransactionChart, while the merchant and earnings charts use their own models. Every
 * request hides the progress in onFinish, and errors show only server messages through
 * AccessoryMangerPresenter.showError.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryTeamData;
import com.obvetor.zhongys.agent.activity.accessory.model.GTranChantModel;
import com.obvetor.zhongys.agent.dto.GMerchantCharModel;
import com.obvetor.zhongys.agent.dto.GWalletChartModel;
import com.obvetor.zhongys.agent.fragment.AccessoryTeamDataFragment;
import app.base.BasePresenter;
import http.HttpClient;
import api.ApiUrls;
import callback.JsonCallback2;

/**
 * Presenter of a partner's team-data tab: the team totals and the four charts (transactions,
 * activated machines, new merchants, earnings) for dateType 1 (last 7 days) or 2 (last 6 months).
 */
public class AccessoryTeamDataPresenter extends BasePresenter<AccessoryTeamDataFragment> {

	public void getTeamData(String id) {
		// The id is sent as given, with no null substitution as in the details presenter.
		HttpClient.<GAccessoryTeamData>get(ApiUrls.ACCESSORY_TEAM_DATA)
				.tag(getView().getTag())
				.params("id", id)
				.execute(new JsonCallback2<GAccessoryTeamData>() {
					@Override
					public void onFinish() {
						super.onFinish();
						// The totals request is the only one that also stops refreshing, so a
						// refresh ends when the totals reply arrives, whatever its outcome.
						getView().stopRefreshing();
						getView().dismissProgress();
					}

					@Override
					public void onError(Response<GAccessoryTeamData> response) {
						super.onError(response);
						AccessoryMangerPresenter.showError(getView().getContext(), response);
					}

					@Override
					public void onSuccess(Response<GAccessoryTeamData> response) {
						if (response.body() != null && response.body().getData() != null) {
							getView().showTeamSummary(response.body().getData());
						}
					}
				});
	}

	public void getTransactionChart(int dateType, String id) {
		// dateType is passed through unchanged; the server decides what its values mean.
		loadChart(ApiUrls.ACCESSORY_TRANSACTION_CHART, dateType, id);
	}

	public void getToolsChart(int dateType, String id) {
		loadChart(ApiUrls.ACCESSORY_TOOLS_CHART, dateType, id);
	}

	/**
	 * Serves two chart endpoints that return the same GTranChantModel shape; the url picks the
	 * endpoint.
	 */
	private void loadChart(String url, int dateType, String id) {
		HttpClient.<GTranChantModel>get(url)
				.tag(getView().getTag())
				.params("dateType", dateType)
				.params("id", id)
				.execute(new JsonCallback2<GTranChantModel>() {
					@Override
					public void onFinish() {
						super.onFinish();
						// Only the progress is hidden here, not the refresh indicator.
						getView().dismissProgress();
					}

					@Override
					public void onError(Response<GTranChantModel> response) {
						super.onError(response);
						AccessoryMangerPresenter.showError(getView().getContext(), response);
					}

					@Override
					public void onSuccess(Response<GTranChantModel> response) {
						if (response.body() != null && response.body().getData() != null) {
							getView().drawTransactionChart(response.body().getData());
						}
					}
				});
	}

	public void getMerchantChart(int dateType, String id) {
		HttpClient.<GMerchantCharModel>get(ApiUrls.ACCESSORY_MERCHANT_CHART)
				.tag(getView().getTag())
				.params("dateType", dateType)
				.params("id", id)
				.execute(new JsonCallback2<GMerchantCharModel>() {
					@Override
					public void onFinish() {
						super.onFinish();
						getView().dismissProgress();
					}

					@Override
					public void onError(Response<GMerchantCharModel> response) {
						super.onError(response);
						AccessoryMangerPresenter.showError(getView().getContext(), response);
					}

					@Override
					public void onSuccess(Response<GMerchantCharModel> response) {
						// Unlike the totals and transaction chart, only the body is checked, so
						// drawMerchantChart may receive null data and must handle it.
						if (response.body() != null) {
							getView().drawMerchantChart(response.body().getData());
						}
					}
				});
	}

	public void getEarningsChart(int dateType, String id) {
		HttpClient.<GWalletChartModel>get(ApiUrls.ACCESSORY_EARNINGS_CHART)
				.tag(getView().getTag())
				.params("dateType", dateType)
				.params("id", id)
				.execute(new JsonCallback2<GWalletChartModel>() {
					@Override
					public void onFinish() {
						super.onFinish();
						getView().dismissProgress();
					}

					@Override
					public void onError(Response<GWalletChartModel> response) {
						super.onError(response);
						AccessoryMangerPresenter.showError(getView().getContext(), response);
					}

					@Override
					public void onSuccess(Response<GWalletChartModel> response) {
						if (response.body() != null) {
							// As with the merchant chart, a null data field reaches
							// drawWalletChart.
							getView().drawWalletChart(response.body().getData());
						}
					}
				});
	}
}
