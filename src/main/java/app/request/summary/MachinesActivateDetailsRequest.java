/*
 * Loads the data for the activity listing activated or inactive machines: the copartner id, a
 * count summary, a list and the copartner's creation time. loadCopartnerId sends the saved cookie.
 * On success it stores the returned id in UserInfo and under "copartnerId" in SpUtils, then calls
 * the activity's requestCountByUser. The count and list calls choose between two endpoints from an
 * active flag and post a fastjson-serialized PostMachinesToolModel. Each callback treats body code
 * 1 as success, toasts the server message otherwise, and ignores a missing data payload.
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
import com.obvetor.zhongys.agent.activity.summary.MachinesActivateDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.CopartnerIdModel;
import com.obvetor.zhongys.agent.activity.summary.model.GMachinesActivateCountModel;
import com.obvetor.zhongys.agent.activity.summary.model.GMachinesActivatelistModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

public class MachinesActivateDetailsRequest extends BasePresenter<MachinesActivateDetailsActivity> {

    public void loadCopartnerId() {

        // Only this lookup carries the "cookie" header taken from SpUtils. The other requests here
        // send just their parameters or body.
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
                // A transport or parse failure here runs the activity's login check, just as a
                // non-1 code or missing data does below.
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
                // The id is written to memory and to preferences before requestCountByUser runs,
                // so that step can rely on it.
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

    public void loadActivateCount(PostMachinesToolModel postModel, boolean active) {
        // The URL starts at the inactive count endpoint and switches only when active is true. For
        // example, active=false posts to MACHINES_INACTIVE_COUNT and active=true posts to
        // MACHINES_ACTIVE_COUNT.
        String url = ApiUrls.MACHINES_INACTIVE_COUNT;
        if (active) {
            url = ApiUrls.MACHINES_ACTIVE_COUNT;
        }
        PostRequest request = HttpClient.post(url)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(postModel));
        request.execute(new JsonCallback<GMachinesActivateCountModel>(getView()) {

            @Override
            public void onStart(Request<GMachinesActivateCountModel, ? extends Request> request) {
                super.onStart(request);
            }


            @Override
            public void onError(Response<GMachinesActivateCountModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<GMachinesActivateCountModel> response) {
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

    public void loadActivateList(PostMachinesToolModel model, boolean active) {
        String url;
       // The URL follows the same rule as the count call, using the two list endpoints, so counts
       // and list stay on the same side when both get the same flag.
       if(active){
           url=ApiUrls.MACHINES_ACTIVE_LIST;
       }else{
           url=ApiUrls.MACHINES_INACTIVE_LIST;
       }
        PostRequest request = HttpClient.post(url)
                .tag(getView().getLocalClassName())
                .upJson(JSON.toJSONString(model));
        request.execute(new JsonCallback2<GMachinesActivatelistModel>() {

            @Override
            public void onStart(Request<GMachinesActivatelistModel, ? extends Request> request) {
                super.onStart(request);
                // getView() may return null, and the flag and progress calls are skipped in that
                // case.
                if (getView() == null) return;
                // The progress indicator shows only when the activity's ready flag is true as the
                // request starts.
                if (getView().ready) {
                    getView().showProgress();
                }
            }


            @Override
            public void onError(Response<GMachinesActivatelistModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onSuccess(Response<GMachinesActivatelistModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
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
        // The creation-time lookup takes the id only from its argument, as the "id" query
        // parameter, with no cookie header.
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
                // Of the returned copartner model, only createTime reaches the activity.
                getView().onCreateTimeReceived(response.body().getData().getCreateTime());
            }
        });
    }
}
