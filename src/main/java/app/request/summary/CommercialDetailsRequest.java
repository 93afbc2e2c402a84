/*
 * Loads the data for the commercial details activity: the current copartner id, a count summary, a
 * list and the copartner's creation time. loadCopartnerId is the only call that sends the saved
 * cookie. On success it stores the id in UserInfo and under "copartnerId" in SpUtils, then calls
 * the activity's requestUserData. The count and list calls post the same kind of
 * PostMachinesToolModel, serialized to JSON by fastjson. Every callback treats a body code of 1 as
 * success, toasts the server message otherwise, and ignores a null data payload.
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
import com.obvetor.zhongys.agent.activity.summary.CommercialDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.CopartnerIdModel;
import com.obvetor.zhongys.agent.activity.summary.model.GCommercialCountModel;
import com.obvetor.zhongys.agent.activity.summary.model.GCommercialListModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

public class CommercialDetailsRequest extends BasePresenter<CommercialDetailsActivity> {

    public void loadCopartnerId() {
        // The cookie value saved in SpUtils goes out as a "cookie" header. Like every request
        // here, this one is tagged with the activity's local class name.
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
                // Every failure path of the id lookup ends in the activity's login check: a
                // transport or parse error here, a non-1 code, or missing data below. The screen
                // then never proceeds to requestUserData without an id.
                getView().checkLoginStatus();
            }

            @Override
            public void onSuccess(Response<CopartnerIdModel> response) {
                // Unlike the other callbacks in this class, a non-1 code here does more than
                // toast: it also hands control to the login check.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    getView().checkLoginStatus();
                    return;
                }
                if (response.body().getData() == null) {
                    getView().checkLoginStatus();
                    return;
                }
                // The id is put into UserInfo and persisted before requestUserData runs, so
                // anything that step reads already sees the new id.
                UserInfo.getInstance().setId(response.body().getData().getId());
                SpUtils.put("copartnerId",response.body().getData().getId());
                getView().requestUserData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public void loadCommercialCount(PostMachinesToolModel postModel) {
        // The whole filter model becomes the JSON body. By fastjson's default, fields that are
        // null are left out of the text.
        PostRequest request = HttpClient.post(ApiUrls.COMMERCIAL_COUNT)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(postModel));
        // This callback is built with the activity itself. The id and list requests use
        // JsonCallback2, which takes no view.
        request.execute(new JsonCallback<GCommercialCountModel>(getView()) {

            @Override
            public void onStart(Request<GCommercialCountModel, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<GCommercialCountModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<GCommercialCountModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                getView().showCount(response.body().getData());
            }
        });
    }

    public void loadCommercialList(PostMachinesToolModel model) {
        PostRequest request = HttpClient.post(ApiUrls.COMMERCIAL_LIST)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(model));
        request.execute(new JsonCallback2<GCommercialListModel>() {

            @Override
            public void onStart(Request<GCommercialListModel, ? extends Request> request) {
                super.onStart(request);
                // This guards against getView() returning null. The progress call and the
                // refreshing flag are only touched while a view is attached.
                if (getView() == null) return;
                // The progress indicator appears only when the activity's refreshing flag is
                // already true as the request starts. A load started with refreshing false runs
                // without it.
                if (getView().refreshing) {
                    getView().showProgress();
                }
            }


            @Override
            public void onError(Response<GCommercialListModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<GCommercialListModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                getView().showList(response.body().getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                getView().refreshing = false;
                getView().dismissProgress();
                getView().refreshList();
            }
        });
    }

    public void loadCreateTime(String copartnerId) {
        // The id comes only from the argument and is sent as the "id" query parameter. No cookie
        // header is added here.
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
                // Only the creation time is taken from the returned model and passed to the
                // activity as is.
                getView().setCreateTime(response.body().getData().getCreateTime());
            }
        });
    }
}
