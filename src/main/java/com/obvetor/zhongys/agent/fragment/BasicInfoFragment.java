/*
 * Fetches and shows one merchant's detail record for a dmCode taken from the fragment arguments.
 * The response fills the bound views, and merchantInfoMark, visibleFlag, directlyUnder and
 * channelFlag decide which rows are shown; EventBus messages then pass parts of the record on.
 * Copy buttons put the raw phone, dmCode or store number on the clipboard. When the fetched
 * wechatStatus is 3, the WeChat button requests an auth record and opens a dialog with a QR code
 * drawn from the returned URL. That dialog is captured into shareBitmap, which can be saved as a
 * JPEG or shared through WeChat after storage permissions are checked; a "binding" event reloads
 * the details, so the EventBus register in initView is paired with the unregister in onDestroy.
 */
package com.obvetor.zhongys.agent.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okrx2.adapter.ObservableResponse;

import api.ApiUrls;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseFragment;

import app.permission.PermissionCallback;

import com.lzy.okgo.convert.StringConvert;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.util.WechatShare;

import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.MediaDirectory;
import app.util.PaymentUtils;
import app.util.PermissionUtil;
import app.util.PhoneMasker;
import app.util.SpUtils;
import app.util.ToastUtils2;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.GMerchantDetailsModel;
import com.obvetor.zhongys.agent.dto.WxAuthModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are the views bound in initView plus state shared between the two network callbacks, the
 * click handlers and the auth dialog.
 */
public class BasicInfoFragment extends BaseFragment {
    TextView activationStatusView;
    ImageView copyStoreNoButton;
    TextView wechatStatusButton;
    TextView wechatStatusView;
    TextView channelView;
    TextView bindTimeView;
    TextView businessNameView;
    TextView dmCodeView;
    TextView phoneView;
    ImageView copyDmCodeButton;
    ImageView copyPhoneButton;
    TextView snView;
    TextView copartnerView;
    TextView nextCopartnerView;
    TextView nicknameView;
    TextView logonModeView;
    TextView createTimeView;
    TextView productTypeView;
    LinearLayout partnerLayout;
    LinearLayout copartnerLayout;
    TextView merchantTypeView;
    TextView settleTypeView;
    RelativeLayout zhongfuStoreRow;
    LinearLayout helibaoRow;
    RelativeLayout zhongfuRow;
    TextView storeNameView;
    TextView storeNoView;
    TextView commissaryView;
    /**
     * Last parsed detail record; assigned in onNext even when the response code is not 1, and null
     * until the first response, which is why the copy handlers check it for null.
     */
    GMerchantDetailsModel.DataDTO data;
    /**
     * Holds "ZF", "HLB", "GT" or another value from the record; it picks the channel label and
     * which channel rows are visible.
     */
    private String channelFlag;
    /**
     * Copied from the detail record; the WeChat button click only acts when this is 3.
     */
    int wechatStatus;
    /**
     * Unmasked phone kept for copying while phoneView shows the masked form; it starts as "", so
     * the copy button does nothing before the first load.
     */
    String businessPhone = "";
    /**
     * The most recent auth dialog; save and share both dismiss it when they finish.
     */
    private Dialog dialog;
    private IWXAPI wxApi;
    /**
     * Snapshot of the dialog content taken once in showAuthDialog; save and share use this bitmap,
     * not a fresh capture.
     */
    private Bitmap shareBitmap = null;
    /**
     * Defaults to true; when false, onNext hides copartnerLayout and lets directlyUnder decide
     * partnerLayout.
     */
    private boolean visibleFlag = true;
    /**
     * Default 1 applies only when there are no arguments, because getInt returns 0 for a missing
     * key.
     */
    private int directlyUnder=1;
    /**
     * Set from the arguments and reused by the detail request, the auth request and the "binding"
     * reload.
     */
    String dmCode;

    /**
     * Sends a GET with the dmCode parameter and the stored cookie header, parses the body as
     * WxAuthModel and opens the QR dialog only when the code is 1 and the returned status is 3; in
     * every other case the server message is shown as a toast.
     */
    private void queryWechatStatus(String dmCode, int wechatStatus) {
        HttpClient.get(ApiUrls.MERCHANT_WECHAT_AUTH)
                .params("dmCode", dmCode)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to the base class's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        handleResponse(response);
                        Logger.debug("获取商户报备信息" + response.body());
                        WxAuthModel authModel = new Gson().fromJson(response.body(), WxAuthModel.class);
                        if (authModel.getCode() == 1) {
                            // Example: code 1 with status 2 shows the message as a toast instead
                            // of the dialog.
                            if (authModel.getData().getWechatStatus() == 3) {
                                showAuthDialog(authModel);
                            } else {
                                showToast(authModel.getMessage());
                            }
                        } else {
                            showToast(authModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // RxJava calls either onError or onComplete, never both, so the loading
                        // indicator must be hidden here as well.
                        hideLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
    /**
     * For an ImageView holding a BitmapDrawable it returns that drawable's own bitmap without
     * drawing. Otherwise it renders the view at its current size into a new RGB_565 bitmap, which
     * has no alpha channel. Bitmap.createBitmap throws for a zero width or height, so the view
     * must already be laid out; showAuthDialog calls measureShareView first for this reason.
     */
    public static Bitmap captureView(View view) {

        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.RGB_565);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the canvas so it no longer refers to the returned bitmap.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        // Only "binding" messages matter here; they refetch the details for the same dmCode, so
        // the screen reflects a new binding.
        if (message.getType().equals("binding")) {
            loadMerchantDetails(dmCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427469;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the destroyed fragment and would still
        // deliver "binding" messages to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isDirectlyUnder = bundle.getBoolean("isDirectlyUnder", false);

            // getBoolean without a default returns false for a missing key, so arguments that lack
            // "isVisible" take the hidden path in onNext.
            visibleFlag = bundle.getBoolean("isVisible"); // 这是用于前端隐藏的合作伙伴相关信息
            dmCode = bundle.getString("dmCode");
            String id = bundle.getString("id");
            String nextName = bundle.getString("nextName");
            int merchantInfoMark = bundle.getInt("merchantInfoMark");
            // A missing key gives 0, which makes onNext show partnerLayout when visibleFlag is
            // false.
            directlyUnder = bundle.getInt("directlyUnder");

        }
        // Runs even without arguments; dmCode is then null, and loadMerchantDetails only shows a
        // toast.
        loadMerchantDetails(dmCode);
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy; the @Subscribe method below is what
        // EventBus requires for a class to register.
        EventBus.getDefault().register(this);
        // The WeChat API instance is kept for checkStorageAndShare.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        activationStatusView = view.findViewById(R.id.snStatus);
        nicknameView = view.findViewById(R.id.nickName);
        wechatStatusButton = view.findViewById(R.id.wechatExtensionCode);
        wechatStatusView = view.findViewById(R.id.wechatPaymentByScanningCode);
        productTypeView = view.findViewById(R.id.typeOfTool);
        bindTimeView = view.findViewById(R.id.bindingTime);
        businessNameView = view.findViewById(R.id.tv_merchant_name);
        dmCodeView = view.findViewById(R.id.tv_business_num);
        phoneView = view.findViewById(R.id.tv_mer_mobile);
        copyDmCodeButton = view.findViewById(R.id.copy_number);
        copyPhoneButton = view.findViewById(R.id.copy_phone);
        snView = view.findViewById(R.id.tv_bind_machine);
        copartnerView = view.findViewById(R.id.tv_partner);
        nextCopartnerView = view.findViewById(R.id.tv_mer_fullName);
        logonModeView = view.findViewById(R.id.tv_activity_type);
        createTimeView = view.findViewById(R.id.tv_regtime);
        channelView = view.findViewById(R.id.tv_merType);
        partnerLayout = view.findViewById(R.id.ly_zhishu);
        copartnerLayout = view.findViewById(R.id.weChatLin);
        merchantTypeView = view.findViewById(R.id.merchantType);
        settleTypeView = view.findViewById(R.id.typeOfSettlement);
        zhongfuStoreRow = view.findViewById(R.id.rl_settle);
        helibaoRow = view.findViewById(R.id.ly_HLB);
        zhongfuRow = view.findViewById(R.id.rl_ZF);
        storeNameView = view.findViewById(R.id.tv_name_stroe);
        storeNoView = view.findViewById(R.id.tv_stroe_num);
        copyStoreNoButton = view.findViewById(R.id.copy_number_1);
        commissaryView = view.findViewById(R.id.tv_MerName);

        copyPhoneButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Copies the unmasked number kept in businessPhone, not the masked text shown in
                // phoneView.
                if (TextUtils.isEmpty(businessPhone)) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(businessPhone);
                showToast("复制成功！");
            }
        });
        copyStoreNoButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (data == null || TextUtils.isEmpty(data.getStoreNo())) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(data.getStoreNo());
                showToast("复制成功！");
            }
        });
        copyDmCodeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (data == null || TextUtils.isEmpty(data.getDmCode())) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(data.getDmCode());
                showToast("复制成功！");
            }
        });

        wechatStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Only status 3 triggers the auth request; this matches onNext, which shows "-" on
                // this button for every other status.
                switch (wechatStatus) {
                    case 3:
                        queryWechatStatus(dmCode, wechatStatus);
                        break;
                }
            }
        });
    }

    /**
     * Requires a non-empty dmCode. It sends a GET with the cookie header and the dmCode parameter
     * and parses the body into GMerchantDetailsModel. On code 1 it fills every detail view and
     * posts two EventBus messages; otherwise it shows the server message.
     */
    private void loadMerchantDetails(String dmCode) {
        if (TextUtils.isEmpty(dmCode)) {
            ToastUtils2.show(activity, "商户ID为空！");
            return;
        }
        HttpClient.get(ApiUrls.MERCHANT_DETAILS)
                .headers("cookie", SpUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        handleResponse(response);
                        GMerchantDetailsModel merchantDetails = new Gson().fromJson(response.body(), GMerchantDetailsModel.class);
                        // Stored before the code check, so a failed response still replaces the
                        // record used by the copy handlers.
                        data = merchantDetails.getData();
                        if (merchantDetails.getCode() == 1) {
                            channelFlag = data.getChannelFlag();
                            merchantTypeView.setText(data.getMerchantType() == 1 ? "小微商户" : "标准商户");
                            // The activation label is visible only while bindStatus is 0; its text
                            // and colour follow activationStatus.
                            activationStatusView.setVisibility(data.getBindStatus() == 0 ? View.VISIBLE : View.GONE);//绑定状态
                            activationStatusView.setText(data.getActivationStatus() == 0 ? "未激活" : "已激活");//激活状态
                            activationStatusView.setTextColor(getResources().getColor(data.getActivationStatus() == 0 ? 2131034997 : 2131034988));
                            if(!TextUtils.isEmpty(data.getMerchRptStatus())){
                                if(data.getMerchRptStatus().equals("2")){

                                }else if(data.getMerchRptStatus().equals("0")){

                                }
                            }
                            bindTimeView.setText(DateUtils2.formatTime(data.getBindTime()));//绑定时间
                            businessNameView.setText(data.getBusinessName());//商户名
                            dmCodeView.setText(data.getDmCode());//商户编号
                            commissaryView.setText(data.getCommissary());
                            // The raw phone is kept for copying, and only the masked form is
                            // displayed.
                            businessPhone = data.getBusinessPhone();
                            phoneView.setText(PhoneMasker.maskPhone(businessPhone));//商户电话
                            // 0 shows automatic settlement; any other value shows merged
                            // settlement.
                            settleTypeView.setText(data.getTransSettleType() == 0 ? "自动结算" : "合并结算");
                            // Values 1 to 4 are mapped to labels; any other value leaves the
                            // view's previous text.
                            if (data.getLogonMode() == 1) {
                                logonModeView.setText("自主注册");
                            } else if (data.getLogonMode() == 2) {
                                logonModeView.setText("合伙人注册");
                            } else if (data.getLogonMode() == 3) {
                                logonModeView.setText("API注册");
                            } else if (data.getLogonMode() == 4) {
                                logonModeView.setText("快速入网");
                            }
                            wechatStatus = data.getWechatStatus();
                            wechatStatusView.setText(PaymentUtils.getAuthStatusName(wechatStatus));
                            // Status 3 turns the button into an icon with no text; any other
                            // status shows "-", and clicks are then ignored.
                            switch (wechatStatus) {
                                case 3:
                                    wechatStatusButton.setText("");
                                    wechatStatusButton.setBackgroundResource(2131558996);
                                    break;
                                default:
                                    wechatStatusButton.setText("-");
                                    break;
                            }
                            createTimeView.setText(data.getCreateTime());//创建时间
                            // Sends the creation time to other subscribers under the
                            // "transferCreateTime" type.
                            EventBus.getDefault().post(new EventMessage("transferCreateTime", data.getCreateTime()));
                            // With no SN bound, both the product and SN rows show "-" whatever
                            // productType holds.
                            productTypeView.setText(TextUtils.isEmpty(data.getSn()) ? "-" : PaymentUtils.getTerminalTypeName(data.getProductType())); //产品
                            snView.setText(TextUtils.isEmpty(data.getSn()) ? "-" : data.getSn());//sn号
                            // Mark 2 hides both copy buttons and shows the partner block; mark 1
                            // shows copy buttons and the copartner block instead; other marks
                            // leave visibility as the layout set it.
                            if (data.getMerchantInfoMark() == 2) {
                                copyDmCodeButton.setVisibility(View.GONE);
                                copyPhoneButton.setVisibility(View.GONE);
                                partnerLayout.setVisibility(View.VISIBLE);
                                nextCopartnerView.setText(TextUtils.isEmpty(data.getNextCopartnerInfo()) ? "-" : data.getNextCopartnerInfo());//下级人员
                                copartnerView.setText(TextUtils.isEmpty(data.getCopartnerInfo()) ? "-" : data.getCopartnerInfo());//合作人员
                                nicknameView.setText(TextUtils.isEmpty(data.getNickname()) ? "-" : data.getNickname());//营销
                                copartnerLayout.setVisibility(View.GONE);

                            } else if (data.getMerchantInfoMark() == 1) {
                                copyDmCodeButton.setVisibility(View.VISIBLE);
                                // For the "GT" channel the phone copy button stays hidden even for
                                // mark 1.
                                copyPhoneButton.setVisibility("GT".equals(channelFlag) ? View.GONE : View.VISIBLE);
                                partnerLayout.setVisibility(View.GONE);
                                copartnerLayout.setVisibility(View.VISIBLE);
                            }
                            // Applied after the mark block, so it overrides it. Example: mark 1,
                            // visibleFlag false, directlyUnder 0 makes partnerLayout visible again
                            // even though mark 1 hid it.
                            if(!visibleFlag){
                                copartnerLayout.setVisibility(View.GONE);
                                if(directlyUnder==1){
                                    partnerLayout.setVisibility(View.GONE);
                                }else{
                                    partnerLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            // Each equals is called on the literal, so a null channelFlag falls
                            // through to "-".
                            channelView.setText("ZF".equals(channelFlag) ? "中付" : "HLB".equals(channelFlag) ? "合利宝" : "GT".equals(channelFlag) ? "国通" : "-");//通道
                            // Visibility of the channel rows follows channelFlag: the "ZF" row,
                            // the "HLB" row and the store row (shown only for "ZF").
                            zhongfuRow.setVisibility("ZF".equals(channelFlag) ? View.VISIBLE : View.GONE);
                            helibaoRow.setVisibility("HLB".equals(channelFlag) ? View.VISIBLE : View.GONE);
                            storeNameView.setText(TextUtils.isEmpty(data.getStoreName()) ? "-" : data.getStoreName());
                            storeNoView.setText(TextUtils.isEmpty(data.getStoreNo()) ? "-" : data.getStoreNo());
                            zhongfuStoreRow.setVisibility("ZF".equals(channelFlag) ? View.VISIBLE : View.GONE);
                            // Runs last, so "HLB" and "GT" hide copartnerLayout regardless of the
                            // mark and visibleFlag steps above.
                            if ("HLB".equals(channelFlag) || "GT".equals(channelFlag)) {
                                copartnerLayout.setVisibility(View.GONE);
                            }
                            // Passes mark, bindStatus and SN to other subscribers once all views
                            // are filled.
                            EventBus.getDefault().post(new EventMessage("toMerchantDetails", data.getMerchantInfoMark(), data.getBindStatus(), data.getSn()));
                        } else {
                            showToast(merchantDetails.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Builds the auth dialog, shows it, fills the merchant name and WeChat merchant number, draws
     * the QR code, then lays out and captures the content into shareBitmap before wiring the
     * close, save and share buttons.
     */
    private void showAuthDialog(WxAuthModel authModel) {
        dialog = new Dialog(getActivity(), 2131820837);
        View view = View.inflate(getActivity(), 2131427625, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        //设置弹出动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131821606);
        //设置对话框大小
        Display d = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080-pixel-wide display gives a dialog width of 918 pixels; the height is
        // fixed at 506 dp converted to pixels.
        lp.width = (int) (d.getWidth() * 0.85);
        lp.height = DensityUtils.dp2px(activity, 506);
        window.setAttributes(lp);
        dialog.show();

        LinearLayout bitmapLayout = view.findViewById(R.id.rootView);
        TextView businessName = view.findViewById(R.id.fullName);
        TextView wxMerchantId = view.findViewById(R.id.merchantNumber);
        ImageView closeView = view.findViewById(R.id.image_close);
        ImageView qrcodeImageView = view.findViewById(R.id.imageCode);
        LinearLayout savePhoto = view.findViewById(R.id.save);
        LinearLayout shareToWx = view.findViewById(R.id.ly_shareWeixin);
        businessName.setText("商户:" + authModel.getData().getBusinessName());
        wxMerchantId.setText("商户号:" + authModel.getData().getWechatAuthMerchId());
        String url = authModel.getData().getQrcodeAuthUrl();
        // Encodes the auth URL into a 200 by 200 bit matrix and copies it row by row into an ARGB
        // pixel array.
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // 指定二维码的宽高
            int QR_WIDTH = 200;
            int QR_HEIGHT = 200;
            // 把输入的字符添加到二维码
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // 按照左上到右下的方向读取到二维码里面的内容并且将它们存储在像素数组中
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // 有内容的点设为黑色，否则为白色
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        // Pixels are stored row-major at y * width + x; with width 200, the module
                        // at x 5, y 2 lands at index 405.
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            // 把像素设置到Bitmap对象中
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            qrcodeImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the image view stays empty, but the capture and buttons below
            // still go ahead.
            e.printStackTrace();
        }

        /*
         * 此处计算view尺寸.
         * */
        measureShareView(bitmapLayout);
        // The capture is taken once here; because the dialog has only just been shown, the
        // explicit layout in measureShareView is what gives the content a non-zero size.
        shareBitmap = captureView(bitmapLayout);
        closeView.setOnClickListener(this::dismissDialog);
        savePhoto.setOnClickListener(this::onSaveClickPermission);
        shareToWx.setOnClickListener(this::onShareClickPermission);
    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    private void onSaveClick(View v) {
        checkStorageAndSave(shareBitmap);
    }

    /**
     * If both storage permissions are already granted it saves at once; otherwise it shows the
     * explanation dialog and passes onSaveClick as its callback.
     */
    private void onSaveClickPermission(View v) {
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
        boolean is_reaValid = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean is_writeValid = rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (is_reaValid && is_writeValid) {
            checkStorageAndSave(shareBitmap);
        } else {
            DialogUtils.showPermissionDialog(activity, "需要您的同意才能使用存储权限，以上权限将用于保存图片到本地", this::onSaveClick);
        }
    }

    private void onShareClick(View v) {
        checkStorageAndShare(shareBitmap);
    }

    /**
     * Same check as onSaveClickPermission, but it leads to sharing through onShareClick instead of
     * saving.
     */
    private void onShareClickPermission(View v) {
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
        boolean is_reaValid = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean is_writeValid = rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (is_reaValid && is_writeValid) {
            checkStorageAndShare(shareBitmap);
        } else {
            DialogUtils.showPermissionDialog(activity, "需要您的同意才能使用存储权限，以上权限将用于保存图片到本地", this::onShareClick);
        }
    }


    /**
     * Lays out the dialog content off-screen at 85% of the display width and up to 506 dp of
     * height. After the first layout it measures with an exact width and an AT_MOST height, then
     * lays out again at the measured size, so the height can shrink to fit the content but never
     * exceed 506 dp.
     */
    private void measureShareView(View v) {
        //设置布局大小
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = (int) (metrics.widthPixels * 0.85);
        int height = DensityUtils.dp2px(activity, 506);
        v.layout(0, 0, width, height);

        //强制重新测量
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));

        //设置子布局大小
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Requests both storage permissions. On grant it writes the bitmap to a file; a permanent
     * denial shows a tip about enabling storage in settings, and a plain denial does nothing.
     */
    private void checkStorageAndSave(final Bitmap bm) {
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTip("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                saveBitmapToFile(bm);
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Stops with a toast unless external storage is mounted. From Android R it writes into the
     * directory from MediaDirectory, and before that into the public DCIM directory. mkdir creates
     * only the last path level. The file name is fixed, so each save replaces the previous image.
     * A write failure returns before the gallery insert, toast and dismiss, leaving the dialog
     * open.
     */
    public void saveBitmapToFile(Bitmap bitmap) {
        File dir;
        String storageState = Environment.getExternalStorageState();
        if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
            showToast("sdcard未使用");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = new File(MediaDirectory.getMediaDirectory(activity) + File.separator);
        } else {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, "/zysagentshare.jpg");
        boolean exists = FileDeleteUtils.fileExists("/zysagentshare.jpg");
        // When FileDeleteUtils reports the name as existing, the target file is deleted before the
        // new write.
        if(exists){
            file.delete();
        }
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            //将文件保存到指定的文件中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("appDir e=" + e);
            return;
        }
        // Tell the media scanner about the new file so that it is
        // immediately available to the user.
        try {
            // Inserts a copy of the saved file into MediaStore images so it appears in the
            // gallery; a missing file only logs the exception.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), "/zysagentshare.jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Also asks the media scanner to index the file at its own path.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        showToast("保存成功");
        dialog.dismiss();
    }

    /**
     * Requests the same storage permissions as saving; on grant it passes the captured bitmap and
     * wxApi to WechatShare with scene argument 0, then closes the dialog.
     */
    private void checkStorageAndShare(final Bitmap bm) {
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTip("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                WechatShare.shareImage(wxApi, bm, 0);
                dialog.dismiss();
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
