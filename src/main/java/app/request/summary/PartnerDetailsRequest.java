/*
 * Loads the data for the partner details activity: the copartner id, a count summary, a list and
 * the copartner's creation time. loadCopartnerId sends the saved cookie and routes every failure
 * to the activity's login check. On success it saves the id in UserInfo and under "copartnerId" in
 * SpUtils before calling requestCountByUser. The count and list calls post a PostMachinesToolModel
 * serialized by fastjson. All callbacks take body code 1 as success, toast the server's message on
 * other codes, and skip null data.
 */
package app.request.summary;

import app.base.BasePresenter;
import app.util.SpUtils;
import app.util.ToastUtils2;

import callback.JsonCallback;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import api.ApiUrls;
import request.GetRequest;
import request.PostRequest;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.summary.PartnerDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.CopartnerIdModel;
import com.obvetor.zhongys.agent.activity.summary.model.GPartnerCountModel;
import com.obvetor.zhongys.agent.activity.summary.model.GPartnerListModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

public class PartnerDetailsRequest extends BasePresenter<PartnerDetailsActivity> {

    public void loadCopartnerId() {
        // This is the one request here that attaches the saved cookie, sent as a "cookie" header,
        // and it is tagged with the activity's local class name.
        GetRequest request = HttpClient.get(ApiUrls.COPARTNER_ID)
                .headers("cookie", SpUtils.get("cookie"))
                .tag(getView().getLocalClassName());
        request.execute(new JsonCallback2<CopartnerIdModel>() {

            @Override
            public void onError(Response<CopartnerIdModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
                // Any transport or parse failure falls back to the login check, as do the non-1
                // code and null-data branches below.
                getView().checkLoginStatus();
            }

            @Override
            public void onSuccess(Response<CopartnerIdModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    getView().checkLoginStatus();
                    return;
                }
                if (response.body().getData() == null) {
                    getView().checkLoginStatus();
                    return;
                }
                // Both stores are written before requestCountByUser, so the next step sees the new
                // id in UserInfo and in preferences.
                UserInfo.getInstance().setId(response.body().getData().getId());
                SpUtils.put("copartnerId",response.body().getData().getId());
                getView().requestCountByUser();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public void loadPartnerCount(PostMachinesToolModel postModel) {
        PostRequest request = HttpClient.post(ApiUrls.PARTNER_COUNT)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(postModel));
        // The count request passes the activity into JsonCallback, while the id and list requests
        // use JsonCallback2 without a view.
        request.execute(new JsonCallback<GPartnerCountModel>(getView()) {

            @Override
            public void onStart(Request<GPartnerCountModel, ? extends Request> request) {
                super.onStart(request);
            }


            @Override
            public void onError(Response<GPartnerCountModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<GPartnerCountModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                getView().showCounts(response.body().getData());
            }
        });
    }

    public void loadPartnerList(PostMachinesToolModel model) {
        PostRequest request = HttpClient.post(ApiUrls.PARTNER_LIST)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(model));
        request.execute(new JsonCallback2<GPartnerListModel>() {

            @Override
            public void onStart(Request<GPartnerListModel, ? extends Request> request) {
                super.onStart(request);
                // This skips the flag and progress work when getView() returns null.
                if (getView() == null) return;
                // The progress indicator appears only if the activity's ready flag is true when
                // the request starts.
                if (getView().ready) {
                    getView().showProgress();
                }
            }


            @Override
            public void onError(Response<GPartnerListModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<GPartnerListModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                // The list result is delivered only while a view is attached; otherwise the data
                // is dropped.
                if (getView() == null) return;
                getView().onListLoaded(response.body().getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                getView().ready = false;
                getView().dismissProgress();
                getView().updateListView();
            }
        });
    }

    public void loadCreateTime(String copartnerId) {
        // The id is taken only from the argument and sent as the "id" query parameter, with no
        // cookie.
        GetRequest request = HttpClient.get(ApiUrls.COPARTNER_INFO)
                .tag(getView().getLocalClassName())
                .params("id", copartnerId);
        request.execute(new JsonCallback<CopartnerIdModel>(getView()) {

            @Override
            public void onStart(Request<CopartnerIdModel, ? extends Request> request) {
                super.onStart(request);
            }


            @Override
            public void onError(Response<CopartnerIdModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<CopartnerIdModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                // Only createTime is forwarded from the returned copartner model.
                getView().onCreateTimeReceived(response.body().getData().getCreateTime());
            }
        });
    }
}
