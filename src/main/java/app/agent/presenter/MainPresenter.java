/*
 * Loads the home screen's data for MainFragment: notice, real-time statistics, version check,
 * carousel, user info and business warning. Each one is a GET tagged with the activity's local
 * class name. Three of the requests send the cookie stored in SpUtils as a header. The version
 * check and the notice are chained: a non-1 or failed version reply falls through to loadNotice,
 * which clears the noticeShow flag before sending. Later calls therefore return early until the
 * flag is set true again. loadUserInfo writes the profile into both SpUtils and the UserInfo
 * singleton, and logs the user out on a bad reply.
 */
package app.agent.presenter;

import android.text.TextUtils;

import app.util.SpUtils;
import app.util.ToastUtils2;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.activity.summary.model.CopartnerIdModel;
import com.obvetor.zhongys.agent.dto.CarouselDTO;
import com.obvetor.zhongys.agent.dto.GNoticeDTO;
import com.obvetor.zhongys.agent.dto.GVersonDTO;
import com.obvetor.zhongys.agent.dto.GbusinessWarning;
import com.obvetor.zhongys.agent.dto.RealTimeStatisticalDataDTO;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.fragment.MainFragment;

import api.ApiUrls;
import app.base.BasePresenter;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;
import log.Logger;
import request.GetRequest;

public class MainPresenter extends BasePresenter<MainFragment> {

    public void loadNotice() {
        // noticeShow acts as a one-shot switch: when it is false the method returns without
        // sending a request.
        boolean show = SpUtils.getBoolean("noticeShow");
        Logger.log("show=" + show);
        if (!show) {
            return;
        }
        // Cleared before the request is sent, so even a failed request does not bring the notice
        // back on the next call.
        SpUtils.putBoolean("noticeShow", false);
        GetRequest<GNoticeDTO> request = HttpClient.<GNoticeDTO>get(ApiUrls.notice);
        request.params("appType", 1);
        request.tag(getView().getActivity().getLocalClassName());
        request.execute(new JsonCallback2<GNoticeDTO>() {
            @Override
            public void onSuccess(Response<GNoticeDTO> response) {
                if (response.body().getCode() != 1) {
                    // An empty server message is replaced by a fixed fallback text, so the toast
                    // is never blank.
                    ToastUtils2.show(getView().getActivity(), TextUtils.isEmpty(response.body().getMessage()) ? "发生未知错误！" : response.body().getMessage());
                    return;
                }

                // Passes the whole response body rather than its data field, leaving the view to
                // read the data itself.
                getView().showNotices(response.body());
            }

            @Override
            public void onError(Response<GNoticeDTO> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(getView().getActivity(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    public void loadRealTimeData() {
        GetRequest<RealTimeStatisticalDataDTO> request = HttpClient.<RealTimeStatisticalDataDTO>get(ApiUrls.realTimeStatistics).tag(getView().getActivity().getLocalClassName());
        // Sends the cookie saved in SpUtils as a header; staticType is fixed at 3 for this call.
        request.headers("cookie", SpUtils.getString("cookie"));
        request.params("staticType", 3);
        request.execute(new JsonCallback2<RealTimeStatisticalDataDTO>() {
            @Override
            public void onSuccess(Response<RealTimeStatisticalDataDTO> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                    return;
                }

                getView().showRealTimeStatistics(response.body());
            }

            @Override
            public void onError(Response<RealTimeStatisticalDataDTO> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(getView().getActivity(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the pull-to-refresh indicator whether the request succeeded or failed.
                getView().hideRefreshing();
            }
        });
    }

    /**
     * Sends the caller's version with fixed os and appType parameters. A code-1 reply goes to the
     * view's checkVersion, and any other outcome continues with loadNotice.
     */
    public void checkVersion(int version) {
        GetRequest<GVersonDTO> request = HttpClient.<GVersonDTO>get(ApiUrls.version).tag(getView().getActivity().getLocalClassName());
        request.params("os", 0);
        request.params("appType", 1);
        request.params("version", version);
        request.execute(new JsonCallback2<GVersonDTO>() {
            @Override
            public void onSuccess(Response<GVersonDTO> response) {

                // A non-1 code raises no toast here. It falls through to loadNotice, so the notice
                // can still appear when no version result is shown.
                if (response.body().getCode() != 1) {
                    loadNotice();
                    return;
                }

                getView().checkVersion(response.body());
            }

            @Override
            public void onError(Response<GVersonDTO> response) {
                super.onError(response);
                // Network and parse failures also fall through to loadNotice, after the superclass
                // handling.
                loadNotice();
            }
        });
    }

    //获取轮播图
    public void loadCarousel() {
        GetRequest<CarouselDTO> request = HttpClient.<CarouselDTO>get(ApiUrls.carousel).tag(getView().getActivity().getLocalClassName());
        request.headers("cookie", SpUtils.getString("cookie"));
        request.execute(new JsonCallback2<CarouselDTO>() {
            @Override
            public void onSuccess(Response<CarouselDTO> response) {
                // Non-1 codes are ignored silently and leave the view untouched.
                if (response.body().getCode() != 1) {
                    return;
                }

                getView().showCarousel(response.body());
            }

            @Override
            public void onError(Response<CarouselDTO> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(getView().getActivity(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // hideLoading runs after both success and error.
                getView().hideLoading();
            }
        });
    }

    //用户信息
    public void loadUserInfo() {
        GetRequest<CopartnerIdModel> request = HttpClient.<CopartnerIdModel>get(ApiUrls.userInfo).tag(getView().getActivity().getLocalClassName());
        request.headers("cookie", SpUtils.getString("cookie"));
        request.execute(new JsonCallback2<CopartnerIdModel>() {

            @Override
            public void onSuccess(Response<CopartnerIdModel> response) {

                // A non-1 code toasts the message and logs the user out. Null data below also logs
                // out, but without a toast.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(getView().getActivity(), response.body().getMessage());
                    getView().logout();
                    return;
                }
                if (response.body().getData() == null) {
                    getView().logout();
                    return;
                }

                // Each profile field is written to SpUtils under a fixed key and then to the
                // UserInfo singleton, so both copies hold the same values after a successful load.
                SpUtils.putInt("isCertify", response.body().getData().getCertifyStatus());
                SpUtils.putInt("platformLevel", response.body().getData().getPlatformLevel());
                SpUtils.putString("headIcon", response.body().getData().getHeadIcon());
                SpUtils.putString("copartnerId", response.body().getData().getId());
                SpUtils.putString("realName", response.body().getData().getRealName());

                UserInfo.getInstance().setId(response.body().getData().getId());
                UserInfo.getInstance().setHeadIcon(response.body().getData().getHeadIcon());
                UserInfo.getInstance().setIsCertify(response.body().getData().getCertifyStatus());
                UserInfo.getInstance().setPlatformLevel(response.body().getData().getPlatformLevel());
                UserInfo.getInstance().setRealName(response.body().getData().getRealName());
            }

            @Override
            public void onError(Response<CopartnerIdModel> response) {
                super.onError(response);
                // Only this callback checks getView for null before toasting.
                if (getView() != null)
                    ToastUtils2.show(getView().getActivity(), response.message());
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * isShowDialog is passed straight through to showBusinessWarning. This request sends no
     * parameters and no cookie header.
     */
    public void loadBusinessWarning(boolean isShowDialog) {
        HttpClient.<GbusinessWarning>get(ApiUrls.businessWarning).tag(getView().getActivity().getLocalClassName())
                .execute(new JsonCallback2<GbusinessWarning>() {
                    @Override
                    public void onSuccess(Response<GbusinessWarning> response) {
                        // Both a non-1 code and null data end silently, with no toast.
                        if (response.body().getCode() != 1) {
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }
                        getView().showBusinessWarning(response.body().getData(), isShowDialog);

                    }

                    @Override
                    public void onError(Response<GbusinessWarning> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onStart(Request<GbusinessWarning, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // dismissProgress runs at finish even though onStart shows no progress in
                        // this method.
                        getView().dismissProgress();
                    }
                });
    }
}
