/*
 * Shows a paged list of merchants under two header tabs (listType 1 and 2), loaded by posting the
 * current filter fields as JSON to a list endpoint while a second request with the same filters
 * fills the other tab's count label. Filters come back from the screening screen in
 * onActivityResult and reach the server through selectTab, which clears the list and resets
 * paging. pageIndex, loadedCount and total drive pull-to-refresh and load-more, and listLoading
 * lets the two requests agree on who ends the loading state. Row actions either query a WeChat
 * report status, which can open a dialog whose QR panel is captured as a bitmap to save to the
 * gallery or share through WeChat, or update a store report and then force a list refresh.
 * initViews registers with EventBus and onDestroy unregisters.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.MediaDirectory;
import app.util.PermissionUtil;
import app.util.SpUtils;

import api.ApiUrls;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.MerchantListAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.BaseData;
import com.obvetor.zhongys.agent.dto.BusinessDTO;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.UnionPayGTModel;
import com.obvetor.zhongys.agent.dto.WxAuthModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import app.util.ClickHelper;

import app.util.WechatShare;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.lzy.okgo.convert.StringConvert;

import com.lzy.okrx2.adapter.ObservableResponse;

import app.permission.PermissionCallback;

import log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on MyActivity for showLoading, dismissLoading, showTip, showHint, showError, logResponse,
 * addDisposable, disposeRequests and the activity field, all used throughout the request
 * callbacks.
 */
public class BusinessActivity extends MyActivity {

    private LRecyclerView recyclerView = null;
    private LRecyclerViewAdapter recyclerAdapter = null;
    private MerchantListAdapter businessAdapter = null;
    private LinearLayout emptyLayout;
    private LinearLayout bulkChangeLayout;
    private ImageView bulkChangeIcon;
    private TextView bulkChangeText;
    /**
     * Read from the "isVisible" extra with default true; when false the title bar shows no filter
     * text, onRightClick returns at once, and the flag is also handed to MerchantListAdapter.
     */
    private boolean isVisible = true;
    /**
     * Rows appended since the last reset; onLoadMore compares it with total to decide between
     * fetching another page and marking the list as having no more.
     */
    private int loadedCount = 0;
    /**
     * Total row count reported by the latest successful list response for the current filters and
     * tab.
     */
    private int total;
    /**
     * One-based page number; incremented by load-more, reset to 1 by every reload, and stepped
     * back by one when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Latest list subscription, kept so a new list request can dispose the previous one before it
     * delivers rows into a list that has since been cleared.
     */
    private Disposable listRequest;
    /**
     * True from a list request's subscription until it completes or fails; the count request reads
     * it so it does not end the loading state while the list is still loading.
     */
    private boolean listLoading;
    /**
     * Text filters default to an empty string; an empty or null value leaves the key out of both
     * request bodies.
     */
    private String merInfo = "";
    private String startTime = "";
    private String endTime = "";
    private String nextCopartnerId = "";
    /**
     * Taken from the launching intent and sent with every list and count request when non-empty.
     */
    private String copartnerId;
    /**
     * Always sent, as the single element of productTypes; it travels to and from the screening
     * screen under the extra key "merchantType".
     */
    private int productType = 0;
    /**
     * The value -1 here and in merchantTypeId, merchRptStatus and termRptStatus means the key is
     * not sent.
     */
    private int silenceStatus = -1;
    private String channelFlag;
    private int merchantTypeId = -1;
    /**
     * Always sent as the single element of statusList; 9 is the default both here and when the
     * screening result lacks the extra.
     */
    private int statusFilter = 9;
    private String snCode;
    /**
     * Selects the tab: it decides which count label the list response writes, and whether
     * nextCopartnerId (only 2) or wechatStatus (only 1) goes into the request bodies.
     */
    private int listType = 1;
    /**
     * Sent only while listType is 1; defaults to 9 here and in onActivityResult.
     */
    private int wechatStatus = 9;
    private TextView firstTabLabel;
    private TextView secondTabLabel;
    private TextView firstTabCount;
    private TextView secondTabCount;
    private String nextCopartnerName;
    private int merchRptStatus = -1;
    private int termRptStatus = -1;
    /**
     * Holds only the page most recently received, replaced on each successful response; the
     * adapter keeps the accumulated list.
     */
    List<BusinessDTO.DataDTO.RowsDTO> rows = new ArrayList<>();

    private LinearLayout firstTab;
    private LinearLayout secondTab;
    /**
     * Starts at mine_tab to match listType 1 and the tab that initViews marks selected, so
     * clicking the already selected tab does nothing.
     */
    private int selectedTabId = R.id.mine_tab;
    IWXAPI wxApi;
    /**
     * The most recent auth dialog; dismissed by its close icon, by a granted share, and by a
     * successful gallery save.
     */
    Dialog dialog;
    /**
     * Image of the share panel captured when the auth dialog opens; both the gallery save and the
     * WeChat share use this same bitmap.
     */
    private Bitmap shareBitmap = null;

    /**
     * Adds a page to the adapter and grows loadedCount by its size; for total 45 the pages of 20,
     * 20 and 5 bring loadedCount to 20, 40 and 45, after which onLoadMore sets no-more.
     */
    private void appendRows(List<BusinessDTO.DataDTO.RowsDTO> newRows) {
        businessAdapter.addAll(newRows);
        loadedCount += newRows.size();
        businessAdapter.setListType(listType);
        businessAdapter.notifyDataSetChanged();
    }

    /**
     * Uses ClickHelper's onSingleClick and switches only when a different tab is clicked;
     * setNoMore(false) re-enables load-more, which the previous tab may have turned off.
     */
    private View.OnClickListener tabClickListener = new ClickHelper.ViewClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() != selectedTabId) {
                recyclerView.setNoMore(false);
                selectTab(v.getId());
                selectedTabId = v.getId();
            }
        }
    };

    /**
     * Both branches mark their tab, set listType, clear the adapter, reset paging and show the
     * loading state before firing two requests. The count request gets the opposite type: on the
     * tab with listType 2 it is loadCounts(1, 1) and fills firstTabCount, while the list response
     * fills secondTabCount with total, so both labels end up set.
     */
    private void selectTab(int selectedId) {
        // Reset both tabs
        firstTab.setSelected(false);
        secondTab.setSelected(false);
        firstTabLabel.setSelected(false);
        secondTabLabel.setSelected(false);

        // Select the clicked tab
        switch (selectedId) {
            case R.id.subordinate_tab:
                secondTab.setSelected(true);
                secondTabLabel.setSelected(true);
                listType = 2;
                businessAdapter.clear();
                recyclerAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageIndex = 1;
                // The loading state is ended by the list request's onComplete or onError, or by
                // the count request's onComplete if the list has already finished.
                showLoading();
                loadMerchants(pageIndex);
                loadCounts(pageIndex, 1);
                break;
            case R.id.mine_tab:
                firstTab.setSelected(true);
                firstTabLabel.setSelected(true);
                listType = 1;
                businessAdapter.clear();
                recyclerAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageIndex = 1;
                showLoading();
                loadMerchants(pageIndex);
                loadCounts(pageIndex, 2);
                break;
        }
    }

    /**
     * An ImageView holding a BitmapDrawable yields that drawable's own bitmap with no drawing. Any
     * other view is drawn into a new RGB_565 bitmap of its current width and height, so it must
     * already be laid out; measureShareView does this for the share panel before the call.
     */
    public static Bitmap captureView(View targetView) {
        if (targetView instanceof ImageView) {
            Drawable drawable = ((ImageView) targetView).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        targetView.clearFocus();
        Bitmap screenshot = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.RGB_565);

        // CHỈ VẼ NẾU KHỞI TẠO ẢNH THÀNH CÔNG
        if (screenshot != null) {
            Canvas canvas = new Canvas(screenshot);
            targetView.draw(canvas);
            // Detaches the bitmap from the canvas once drawing is done; the returned bitmap keeps
            // the drawn content.
            canvas.setBitmap(null);
        }

        return screenshot;
    }


    /**
     * Builds the list request from the current filters. Text filters are sent only when non-empty
     * and numeric filters only when not -1, so the defaults leave them out. The page size 20
     * matches the refreshComplete(20) calls in onComplete.
     */
    private void loadMerchants(int pageIndex) {
        // The JSON body is built fresh on each call from the fields as they are now, so a filter
        // change applies from the next request on.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNo", pageIndex);
        jsonObject.put("pageSize", 20);
        if (!TextUtils.isEmpty(copartnerId)) {
            jsonObject.put("copartnerId", copartnerId);
        }
        if (!TextUtils.isEmpty(startTime)) {
            jsonObject.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            jsonObject.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(merInfo)) {
            jsonObject.put("merInfo", merInfo);
        }
        // The subordinate filter is only sent while listType is 2, even if a value remains from an
        // earlier screening.
        if (!TextUtils.isEmpty(nextCopartnerId) && listType == 2) {
            jsonObject.put("nextCopartnerId", nextCopartnerId);
        }
        List<String> productTypes = new ArrayList<>();
        // The int is turned into a one-item string list, so the default 0 is sent as ["0"];
        // statusList is built the same way, e.g. ["9"].
        productTypes.add(productType + "");
        jsonObject.put("productTypes", productTypes);
        if (silenceStatus != -1) {
            jsonObject.put("silenceStatus", silenceStatus);
        }
        if (merchantTypeId != -1) {
            jsonObject.put("merchantType", merchantTypeId);

        }
        // Put without an empty check; when snCode is null, fastjson's default serialisation leaves
        // the key out of the JSON string.
        jsonObject.put("sn", snCode);
        List<String> statusFilters = new ArrayList<>();
        statusFilters.add(statusFilter + "");
        jsonObject.put("statusList", statusFilters);
        jsonObject.put("type", listType); // 1为商户 2 为下级商户
        if (listType == 1) {
            jsonObject.put("wechatStatus", wechatStatus);
        }
        if (merchRptStatus != -1) {
            jsonObject.put("merchRptStatus", merchRptStatus);
        }
        if (termRptStatus != -1) {
            jsonObject.put("termRptStatus", termRptStatus);
        }
        if (!TextUtils.isEmpty(channelFlag)) {
            jsonObject.put("channelFlag", channelFlag);
        }
        HttpClient.post(ApiUrls.MERCHANT_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.get("cookie"))
                .converter(new StringConvert()).adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        // A response with code 1 carries total and the page rows; any other code
                        // only shows the server message and leaves the list as it was.
                        logResponse(response);
                        BusinessDTO businessDTO = new Gson().fromJson(response.body(), BusinessDTO.class);
                        if (businessDTO.getCode() == 1) {
                            total = businessDTO.getData().getTotal();
                            rows = businessDTO.getData().getRows();
                            if (listType == 1) {
                                firstTabCount.setText(String.valueOf(total));
                            } else if (listType == 2) {
                                secondTabCount.setText(String.valueOf(total));
                            }
                            appendRows(rows);
                            // The empty view depends on the server total, not on the adapter size,
                            // so it shows only when the filters match no rows at all.
                            emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                            if (listType == 1) {
                                firstTabCount.setText(String.valueOf(total));
                            } else if (listType == 2) {
                                secondTabCount.setText(String.valueOf(total));
                            }
                            // Bulk change is greyed out and disabled when total is 0 and restored
                            // otherwise, so its click handler can only fire while the current list
                            // has rows.
                            if (total == 0) {
                                bulkChangeLayout.setEnabled(false);
                                bulkChangeIcon.setBackgroundResource(R.drawable.bantch_icon_un);
                                bulkChangeText.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                bulkChangeLayout.setEnabled(true);
                                bulkChangeIcon.setBackgroundResource(R.drawable.bantch_icon);
                                bulkChangeText.setTextColor(getResources().getColor(R.color.color_2A54A6));
                            }
                        } else {
                            showTip(businessDTO.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clearing listLoading before dismissLoading lets a count request that
                        // finishes later end the loading state by itself.
                        listLoading = false;
                        dismissLoading();
                        // Ends the pull-to-refresh or load-more footer state of LRecyclerView; 20
                        // is the same page size as the request.
                        recyclerView.refreshComplete(20);
                    }

                    // The parameter pageIndex shadows the field. If page 3 fails, the field is set
                    // to 2, so the next load-more increments it back to 3 and retries that page; a
                    // failed page 1 leaves it at 1.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);
                        listLoading = false;
                        recyclerView.refreshComplete(20);
                        if (pageIndex > 1) {
                            BusinessActivity.this.pageIndex = pageIndex - 1;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the earlier subscription means only the newest list request
                        // can append rows or change the labels, for example after a quick tab
                        // switch.
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = d;
                        listLoading = true;
                        // Also registered with the activity's disposables so disposeRequests in
                        // onDestroy can cancel it.
                        addDisposable(d);
                    }
                });
    }


    /**
     * Builds the same filter body as loadMerchants but posts it to the count endpoint. The
     * parameter listType shadows the field: the parameter is sent as "type" and chooses the label
     * to fill, while the field still decides nextCopartnerId and wechatStatus. From the tab with
     * listType 1, selectTab sends type 2 with wechatStatus included and the result goes to
     * secondTabCount.
     */
    private void loadCounts(int pageIndex, int listType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNo", pageIndex);
        jsonObject.put("pageSize", 20);
        if (!TextUtils.isEmpty(copartnerId)) {
            jsonObject.put("copartnerId", copartnerId);
        }
        if (!TextUtils.isEmpty(startTime)) {
            jsonObject.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            jsonObject.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(merInfo)) {
            jsonObject.put("merInfo", merInfo);
        }
        if (!TextUtils.isEmpty(nextCopartnerId) && BusinessActivity.this.listType == 2) {
            jsonObject.put("nextCopartnerId", nextCopartnerId);
        }
        List<String> productTypes = new ArrayList<>();
        productTypes.add(productType + "");
        jsonObject.put("productTypes", productTypes);
        if (silenceStatus != -1) {
            jsonObject.put("silenceStatus", silenceStatus);
        }
        if (merchantTypeId != -1) {
            jsonObject.put("merchantType", merchantTypeId);

        }
        jsonObject.put("sn", snCode);
        List<String> statusFilters = new ArrayList<>();
        statusFilters.add(statusFilter + "");
        jsonObject.put("statusList", statusFilters);
        jsonObject.put("type", listType); // 1为商户 2 为下级商户
        if (BusinessActivity.this.listType == 1) {
            jsonObject.put("wechatStatus", wechatStatus);
        }
        if (merchRptStatus != -1) {
            jsonObject.put("merchRptStatus", merchRptStatus);

        }
        if (termRptStatus != -1) {
            jsonObject.put("termRptStatus", termRptStatus);

        }
        if (!TextUtils.isEmpty(channelFlag)) {
            jsonObject.put("channelFlag", channelFlag);
        }
        HttpClient.post(ApiUrls.MERCHANT_COUNT)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.get("cookie"))
                .converter(new StringConvert()).adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        BaseData baseData = new Gson().fromJson(response.body(), BaseData.class);
                        if (baseData.getCode() == 1) {
                            // The data field holds a single integer count for the requested type.
                            int data = baseData.getData();
                            if (listType == 1) {
                                firstTabCount.setText(String.valueOf(data));
                            } else if (listType == 2) {
                                secondTabCount.setText(String.valueOf(data));
                            }
                        } else {
                            showTip(baseData.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // When the list request is still running, its own onComplete ends the
                        // loading state instead, so the spinner is not dropped early.
                        if (!listLoading) {
                            dismissLoading();
                            recyclerView.refreshComplete(20);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Not stored in listRequest, so a newer count request does not cancel an
                        // older one; both can still write their label.
                        addDisposable(d);
                    }
                });
    }

    /**
     * 微信报备查询
     */
    private void checkWechatStatus(String dmCode, int type, int position) {
        // The row status chooses the endpoint: 3 uses the auth URL, 0 or 2 the status URL, and any
        // other value, for example 1, the refresh URL; rows with status 9 never get here.
        String url = "";
        if (type == 3) {
            url = ApiUrls.WECHAT_AUTH_URL;
        } else if (type == 0 || type == 2) {
            url = ApiUrls.WECHAT_STATUS_URL;
        } else {
            url = ApiUrls.WECHAT_REFRESH_URL;
        }
        HttpClient.get(url)
                .params("dmCode", dmCode)
                .headers("cookie", SpUtils.get("cookie"))
                .converter(new StringConvert()).adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe comes after subscribeOn, so showLoading runs on the thread
                        // that subscribes, the main thread here, before the request starts.
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Logger.log("获取商户报备信息" + response.body());
                        WxAuthModel wxAuthModel = new Gson().fromJson(response.body(), WxAuthModel.class);
                        if (wxAuthModel.getCode() == 1) {
                            int wechatStatus = wxAuthModel.getData().getWechatStatus();
                            // A returned status of 3 opens the QR dialog and leaves the row as it
                            // is; the dialog's dismiss listener may then refresh the whole list.
                            if (wechatStatus == 3) {
                                showAuthDialog(wxAuthModel, type);
                            } else {
                                // The size check guards against a list that was cleared or
                                // reloaded while the request ran, in which case only the tip is
                                // shown.
                                if (businessAdapter != null && businessAdapter.getDataList().size() > position) {
                                    businessAdapter.getDataList().get(position).setWechatStatus(wxAuthModel.getData().getWechatStatus());
                                    businessAdapter.notifyDataSetChanged();
                                }
                                showTip(wxAuthModel.getData().getWechatStatusName());
                            }
                        } else {
                            showTip(wxAuthModel.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    private void onDismissClick(View v) {
        dialog.dismiss();
    }

    /**
     * Confirm callback of the storage permission tip opened by onAlbumPickClick.
     */
    private void onSaveConfirm(View view) {
        requestSavePermission();
    }

    /**
     * Click handler of ly_album_pick; its path ends in saveBitmapToGallery, which writes
     * shareBitmap to the device gallery.
     */
    private void onAlbumPickClick(View view) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean isRead = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean isWrite = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The explanatory tip is skipped when both storage permissions are already granted;
        // otherwise the request starts only after the user confirms it.
        if (isRead && isWrite) {
            requestSavePermission();
        } else {
            DialogUtils.showPermissionTip(activity,
                    "需要您的同意才能使用存储权限，以上权限将用于从本地相册选择图片进行上传",
                    this::onSaveConfirm);
        }
    }

    /**
     * Confirm callback of the storage permission tip opened by onSaveImageClick.
     */
    private void onSaveImageConfirm(View view) {
        requestSharePermission();
    }

    /**
     * Click handler of ly_save; its path ends in WechatShare.shareImage, not in a file save.
     */
    private void onSaveImageClick(View view) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean isRead = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean isWrite = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (isRead && isWrite) {
            requestSharePermission();
        } else {
            DialogUtils.showPermissionTip(activity,
                    "需要您的同意才能使用存储权限，以上权限将用于保存图片到手机",
                    this::onSaveImageConfirm);
        }
    }

    /**
     * Gives the panel a size right away, since the freshly shown dialog has not yet had its layout
     * pass and captureView would otherwise read a width and height of 0. Width is 85% of the
     * screen, so 1080 px gives 918 px; height is measured at most 506 dp and the final layout uses
     * the measured size.
     */
    private void measureShareView(View panel) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels * 0.85);
        int height = DensityUtils.dp2px(activity, 506);

        panel.layout(0, 0, width, height);
        panel.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        );
        panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
    }

    /**
     * onGranted saves the captured panel to the gallery; onForbidden shows a hint about enabling
     * storage in system settings, and onDenied does nothing.
     */
    private void requestSavePermission() {

        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onForbidden() {
                BusinessActivity.this.showHint("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                saveBitmapToGallery(shareBitmap);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void requestSharePermission() {
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onForbidden() {
                BusinessActivity.this.showHint("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // Shares the bitmap captured when the dialog opened and then closes the dialog;
                // nothing else is dismissed on denial.
                WechatShare.shareImage(wxApi, shareBitmap, 0);
                dialog.dismiss();
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds a new dialog on each call and stores it in the dialog field. Its window is sized to
     * 85% of the screen width and 506 dp high, the same numbers measureShareView uses, so the
     * captured image matches what the user sees.
     */
    private void showAuthDialog(WxAuthModel wxAuthModel, int type) {
        dialog = new Dialog(this, R.style.dialog_transparent);
        View inflate = View.inflate(this, R.layout.share_layout, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // 设置弹窗位于屏幕中间
        window.setGravity(Gravity.CENTER);
        // 设置弹窗进入屏幕时的动画效果
        window.setWindowAnimations(R.style.DialogEnterAnimation);

        // 获取屏幕宽度
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        // 获取对话框当前的布局参数
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽度
        lp.width = (int) (display.getWidth() * 0.85); // 对话框宽度为屏幕宽度的85%
        //设置高度
        lp.height = DensityUtils.dp2px(activity, 506);
        //将属性设置给窗体
        window.setAttributes(lp);
        dialog.show();//显示对话框


        LinearLayout shareLayout = inflate.findViewById(R.id.share_layout);

        TextView tvStoreName = inflate.findViewById(R.id.tvStoreName);
        TextView tvMerchantId = inflate.findViewById(R.id.tvMerchantId);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);
        ImageView ivQrCode = inflate.findViewById(R.id.iv_qr_code);
        LinearLayout lyAlbumPick = inflate.findViewById(R.id.ly_album_pick);
        LinearLayout lySave = inflate.findViewById(R.id.ly_save);

        tvStoreName.setText("商户:" + wxAuthModel.getData().getBusinessName());
        tvMerchantId.setText("商户号:" + wxAuthModel.getData().getWechatAuthMerchId());
        // Encodes the auth URL as a 200 by 200 QR matrix and turns it into an ARGB_8888 bitmap
        // with one black or white pixel per module.
        String qrcodeAuthUrl = wxAuthModel.getData().getQrcodeAuthUrl();
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = writer.encode(qrcodeAuthUrl, BarcodeFormat.QR_CODE, 200, 200);

            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row, so a module at x 5 and y 2 in a 200-wide matrix
                // goes to index 2 × 200 + 5 = 405.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            ivQrCode.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            // On a WriterException the QR view stays empty but the panel is still measured and
            // captured, so the saved or shared image has no code.
            e.printStackTrace();
        }
        // The QR bitmap is set before measuring and capturing so it appears in shareBitmap;
        // shareLayout is a LinearLayout, so captureView takes its drawing path.
        measureShareView(shareLayout);
        shareBitmap = captureView(shareLayout);

        //设置取消按钮的点击事件
        ivClose.setOnClickListener(this::onDismissClick);
        // 设置弹窗消失监听器
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only status types 0, 1 and 2 call forceToRefresh() on the list when the dialog closes; type 3
                // does not.
                if (type == 0 || type == 2 || type == 1) {
                    recyclerView.forceToRefresh();
                }

            }
        });
        // Both save and share act on the bitmap captured above, not on a fresh capture of the
        // dialog.
        lyAlbumPick.setOnClickListener(this::onAlbumPickClick);
        lySave.setOnClickListener(this::onSaveImageClick);
    }

    /**
     * 更新国通商户门店报备状态
     */
    private void updateStoreReport(String dmCode) {
        // Reached from onBindClick in the adapter listener, which passes only the dmCode and
        // ignores the row status.
        HttpClient.get(ApiUrls.UNION_UPDATE_URL)
                .params("dmCode", dmCode)
                .headers("cookie", SpUtils.get("cookie"))
                .converter(new StringConvert()).adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Logger.log("国通商户更新门店报备状态返回信息" + response.body());
                        UnionPayGTModel unionPayGTModel = new Gson().fromJson(response.body(), UnionPayGTModel.class);
                        if (unionPayGTModel.getCode() == 1) {
                            showTip("更新成功");
                            // After a successful update forceToRefresh() is called on the list; the row is not
                            // edited locally.
                            recyclerView.forceToRefresh();
                        } else {
                            showTip(unionPayGTModel.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    public Object createPresenter() {
        // No presenter is used; every request is made directly from this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business;
    }

    /**
     * A "binding" event clears the list and reloads it from page 1 with the current
     * filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        // Any other event type is ignored. listType is kept, so the reload stays on the current
        // tab, and the count labels are refreshed only by the list response.
        if (message.getType().equals("binding")) {
            recyclerView.setNoMore(false);
            businessAdapter.clear();
            loadedCount = 0;
            pageIndex = 1;
            loadMerchants(pageIndex);
        }
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 to a fixed file name, so each save replaces the
     * previous image. On API 30 and above the folder comes from MediaDirectory, otherwise the
     * public DCIM folder is used; an unmounted external storage stops at once with a tip.
     */
    public void saveBitmapToGallery(Bitmap bitmap) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            showTip("sdcard未使用");
            return;
        }
        File appDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            appDir = new File(MediaDirectory.getMediaDirectory(activity) +File.separator);
        } else {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        if (!appDir.exists()) { // 文件夹路径不存在
            // mkdir creates only the last folder level, so the parent path has to exist already.
            appDir.mkdir(); //创建文件夹
        }
        String fileName = "/" + "zysagentshare.jpg"; // 文件名
        File file = new File(appDir, fileName); //创建文件
        if (FileDeleteUtils.exists(fileName)) { //如果文件已存在
            file.delete(); // 删除文件
        }

        try (FileOutputStream fos = new FileOutputStream(file)) {
            //保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); //通过io流保存到本地
            // A write failure shows a tip and returns, leaving the dialog open so the user can try
            // again.
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("appDir e=" + e);
            showTip("保存失败");
            return;
        }
        try {
            // 表示把文件插入到系统图库
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // Reached even when insertImage threw FileNotFoundException, since that case is only
        // printed; the scan broadcast has already been sent for the file.
        showTip("保存成功");
        // Only a save that got past the file write closes the dialog.
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is matched on resultCode 101, not requestCode. Each extra falls back to the
        // same default as its field (-1, 9 or 0), so a missing extra turns that filter off again,
        // and a missing string becomes null, which the request builders also skip.
        if (resultCode == 101) {
            recyclerView.setNoMore(false);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // The extra "merchantType" feeds productType and "merchantTypeId" feeds
            // merchantTypeId, mirroring the keys onRightClick sends.
            productType = data.getIntExtra("merchantType", 0);
            merchantTypeId = data.getIntExtra("merchantTypeId", -1);
            silenceStatus = data.getIntExtra("silenceStatus", -1);
            wechatStatus = data.getIntExtra("wechatStatus", 9);
            merchRptStatus = data.getIntExtra("merchRptStatus", -1);
            termRptStatus = data.getIntExtra("termRptStatus", -1);
            snCode = data.getStringExtra("snCode");
            statusFilter = data.getIntExtra("statusList", 9);
            nextCopartnerName = data.getStringExtra("nextCopartnerName");
            nextCopartnerId = data.getStringExtra("nextCopartnerId");
            merInfo = data.getStringExtra("merInfo");
            channelFlag = data.getStringExtra("channelFlag");
            // selectTab reloads the current tab with the new filters and refetches the other tab's
            // count; selectedTabId stays valid because the tab does not change.
            if (listType == 1) {
                selectTab(R.id.mine_tab);
            } else if (listType == 2) {
                selectTab(R.id.subordinate_tab);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding requests so their callbacks stop touching views, then unregisters
        // the EventBus subscription made in initViews.
        super.onDestroy();
        disposeRequests();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Extras are read before the title bar and adapter are built, since both depend on
        // isVisible and the first request uses copartnerId.
        isVisible = getIntent().getBooleanExtra("isVisible", true);
        copartnerId = getIntent().getStringExtra("copartnerId");
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID",true);
        EventBus.getDefault().register(this);

        TitlebarView titleBar = findViewById(R.id.title);
        titleBar.setTitleSize(18);
        titleBar.setRightTextSize(18);
        titleBar.setLeftDrawable(R.drawable.back_icon);
        titleBar.setTitle("商户管理");
        titleBar.setRightText(isVisible ? "筛选" : "");
        titleBar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                //跳转筛选界面
                if (!isVisible) return;
                // Passes every current filter under the keys onActivityResult reads back;
                // "directlyUnder" carries listType and is not read back there.
                Intent intent = new Intent(BusinessActivity.this, MerchantsscreeningActivity.class);
                intent.putExtra("merchantTypeId", merchantTypeId);
                intent.putExtra("merInfo", merInfo);
                intent.putExtra("nextCopartnerId", nextCopartnerId);
                intent.putExtra("nextCopartnerName", nextCopartnerName);
                intent.putExtra("statusList", statusFilter);
                intent.putExtra("snCode", snCode);
                intent.putExtra("directlyUnder", listType);
                intent.putExtra("merchantType", productType);
                intent.putExtra("silenceStatus", silenceStatus);
                intent.putExtra("wechatStatus", wechatStatus);
                intent.putExtra("merchRptStatus", merchRptStatus);
                intent.putExtra("termRptStatus", termRptStatus);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("channelFlag", channelFlag);
                // The same number 101 serves as requestCode here and as the resultCode that
                // onActivityResult checks.
                startActivityForResult(intent, 101);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        emptyLayout = findViewById(R.id.empty_layout);
        recyclerView = findViewById(R.id.recyclerView);
        bulkChangeLayout = findViewById(R.id.bulk_change_layout);
        bulkChangeIcon = findViewById(R.id.bulk_icon);
        bulkChangeText = findViewById(R.id.bulk_changes_tv);
        // The adapter keeps the merchant rows; LRecyclerViewAdapter wraps it to add the tab header
        // and the refresh and load-more views.
        businessAdapter = new MerchantListAdapter(this, isVisible);
        recyclerAdapter = new LRecyclerViewAdapter(businessAdapter);
        // The tabs and count labels live in a list header, so they scroll with the rows and share
        // the list's refresh.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_item_view, null, false);
        TextView tabLayout = headerView.findViewById(R.id.tab_layout);
        firstTabCount = headerView.findViewById(R.id.mine_count_tv);
        secondTabCount = headerView.findViewById(R.id.subordinate_count_tv);
        firstTabLabel = headerView.findViewById(R.id.mine_tab_tv);
        secondTabLabel = headerView.findViewById(R.id.subordinate_tab_tv);

        firstTab = headerView.findViewById(R.id.mine_tab);
        secondTab = headerView.findViewById(R.id.subordinate_tab);
        firstTab.setOnClickListener(tabClickListener);
        secondTab.setOnClickListener(tabClickListener);
        // Matches the starting selectedTabId and listType 1.
        firstTab.setSelected(true); // Default selected tab
        recyclerAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLoadMoreEnabled(true);
        // 设置分隔线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_10)
                .setPadding(R.dimen.dp_15)
                .setColorResource(R.color.white)
                .build();

        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置下拉刷新样式
        recyclerView.setRefreshProgressStyle(23);
        // 设置下拉刷新箭头图标
        recyclerView.setArrowImageView(R.drawable.loading_icon);
        // 设置加载更多样式
        recyclerView.setLoadingMoreProgressStyle(22);
        // 设置下拉刷新事件监听器
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 重置状态和数据 清除旧数据和状态
                recyclerView.setNoMore(false);
                // Pull-to-refresh reloads only the current tab from page 1; it does not show the
                // loading dialog or refresh the other tab's count.
                businessAdapter.clear();
                recyclerAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageIndex = 1;
                // 加载数据
                loadMerchants(pageIndex);
            }

        });
        // 设置加载更多事件监听器
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For total 45 with 40 loaded, page 3 is requested; once loadedCount reaches 45
                // the footer switches to its no-more text instead of calling the server.
                if (loadedCount < total) {
                    pageIndex++;
                    loadMerchants(pageIndex);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setFooterViewColor(R.color.color_2A54A6, R.color.color_606266, R.color.color_FFFFFF);
        // 设置圆圈颜色和背景色
        recyclerView.setHeaderViewColor(R.color.color_2A54A6, R.color.color_606266, android.R.color.transparent);
        // 设置加载更多提示文字
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Enabled only while the last list response reported rows, as set in loadMerchants.
        bulkChangeLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                //跳转到批量办单界面
                Intent intent = new Intent(BusinessActivity.this, BulkchangesFvActivity.class);
                startActivity(intent);
            }
        });

        businessAdapter.setActionListener(new MerchantListAdapter.MerchantActionListener() {
            @Override
            public void onStatusClick(View view, String qualificationMerchantId, int wxMerchaStatus, int position) {
                // Status 9 is treated as having nothing to query, so such rows make no request.
                if (wxMerchaStatus != 9) {
                    checkWechatStatus(qualificationMerchantId, wxMerchaStatus, position);
                }
            }

            @Override
            public void onBindClick(View view, String dmCode, int wxMerchaStatus) {
                updateStoreReport(dmCode);
            }
        });

        // The first load runs with listType 1 and page 1; the count request asks for type 2 so
        // secondTabCount is filled, while the list response fills firstTabCount.
        showLoading();
        loadMerchants(pageIndex);
        loadCounts(pageIndex, 2);
    }
}
