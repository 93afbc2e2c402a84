/*
 * Fetches a team ranking, with timeType and rankType sent as query parameters. It drives
 * RankListActivity through a full loading cycle: showLoading in onStart, then the rows or a toast,
 * then dismissLoading in onFinish. The request is tagged with the activity's local class name.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.ranklist.RankListActivity;
import com.obvetor.zhongys.agent.dto.GRankListModel;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * Ranking of the partner's team for a period (timeType) by a figure (rankType); rows go to showRankList.
 */
public class RankListPresenter extends BasePresenter<RankListActivity> {

    /**
     * Both selectors are passed through as integers without any range check; their meaning is
     * settled between the server and the activity that supplies them.
     */
    public void loadRankList(int timeType, int rankType) {
        HttpClient.<GRankListModel>get(ApiUrls.RANK_LIST)
                .tag(getView().getLocalClassName())
                .params("timeType", timeType)
                .params("rankType", rankType)
                .execute(new JsonCallback2<GRankListModel>() {
                    @Override
                    public void onStart(Request<GRankListModel, ? extends Request> request) {
                        super.onStart(request);
                        // Called before the request is sent, so the loading state covers the whole
                        // call; onFinish is the matching hide after success or failure.
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(Response<GRankListModel> response) {
                        // A code other than 1 shows the server message and skips showRankList,
                        // while dismissLoading still runs in onFinish.
                        if (response.body().getCode() != 1) {
                            getView().showToast(response.body().getMessage());
                            return;
                        }
                        // Null data on success leaves the current list displayed rather than
                        // clearing it.
                        if (response.body().getData() != null) {
                            getView().showRankList(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<GRankListModel> response) {
                        super.onError(response);
                        if (response.getException() instanceof ApiException) {
                            getView().showToast(((ApiException) response.getException()).getErrorBean().message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissLoading();
                    }
                });
    }
}
