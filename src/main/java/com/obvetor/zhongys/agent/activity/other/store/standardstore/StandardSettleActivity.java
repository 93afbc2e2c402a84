/*
 * Drives the settlement step of a merchant sign-up flow: it shows the settlement bank card passed
 * in the launching intent, and, when the settlement type is 1, collects an uploaded authorization
 * image before submitting. Data flows in from the intent extra "data" and the StandardMerInfo
 * singleton, and the final request is built from that singleton and sent through the presenter.
 * Presenter replies come back through onData by flag: an upload result fills the authorization
 * fields, a submission result may post "standardSucc", and an attorney result opens an image
 * dialog. The image can then be downloaded to the gallery or shared to WeChat. Posting
 * "standardSucc" on the default EventBus is how this screen closes, via EventMessage.
 */
package com.obvetor.zhongys.agent.activity.other.store.standardstore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.CameraActivity;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.BaseModel;
import com.obvetor.zhongys.agent.dto.GBusinessAttorney;
import com.obvetor.zhongys.agent.dto.GUnionModel;
import com.obvetor.zhongys.agent.dto.PostStandardMer;
import com.obvetor.zhongys.agent.dto.StandardMerInfo;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import agent.presenter.AgentPresenter;
import agent.view.AgentView;
import com.obvetor.zhongys.agent.view.TitlebarView;
import app.dialog.AgreementDialog;
import app.dialog.ImageDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import download.Downloader;

import app.permission.PermissionCallback;

import log.Logger;

import app.util.WechatShare;

/**
 * Acts as its own AgentView, so the presenter created in createPresenter reports back through
 * onData, onError, onFinish and showLoading; it also receives the title bar's left and right
 * clicks.
 */
public class StandardSettleActivity extends BaseMerActivity<AgentView, AgentPresenter> implements AgentView, TitlebarView.OnTitleBarClickListener {
    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.downBookLin)
    LinearLayout downBookLin;
    @BindView(R.id.downBookLin2)
    LinearLayout downBookLin2;
    @BindView(R.id.backCity)
    TextView backCity;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankNumber)
    TextView bankNumber;
    @BindView(R.id.bankCardImg)
    ImageView bankCardImg;
    @BindView(R.id.bankCardImg2)
    ImageView bankCardImg2;
    @BindView(R.id.cardholder)
    TextView cardholder;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.authorizationImg)
    ImageView authorizationImg;
    @BindView(R.id.authorizationImg2)
    ImageView authorizationImg2;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.hint2)
    TextView hint2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bankRel)
    View bankRel;
    @BindView(R.id.bankLine)
    View bankLine;
    @BindView(R.id.cityRel)
    View cityRel;
    @BindView(R.id.cityLine)
    View cityLine;
    @BindView(R.id.rootLin)
    LinearLayout rootLin;
    @BindView(R.id.rootLin2)
    LinearLayout rootLin2;
    @BindView(R.id.titleLin)
    LinearLayout titleLin;
    @BindView(R.id.notLegalPersonSettlementLin)
    View notLegalPersonSettlementLin;
    @BindView(R.id.notLegalPersonSettlementHintLin)
    View notLegalPersonSettlementHintLin;

    /**
     * Bank card details from the intent extra "data"; when null, onCreate stops before filling or
     * laying out the bank section.
     */
    private GUnionModel.DataDTO bankData;
    /**
     * Resource id of the uploaded authorization image; submitSettlement requires it only when
     * settlementType is 1.
     */
    private String authorizationFssId;
    private String authorizationUrl;
    /**
     * Read once in onCreate from StandardMerInfo; the value 1 switches on the authorization upload
     * layout and the authorization check on submit, and any other value takes the other branch.
     */
    private int settlementType;
    /**
     * Only one attorney dialog is kept; a new one dismisses the previous, and download success or
     * failure dismisses the current one.
     */
    private ImageDialog powerAttorneyDialog;
    /**
     * Replaced each time the exit prompt opens, after dismissing any earlier instance, so repeated
     * back presses never stack dialogs.
     */
    private AgreementDialog exitDialog;
    private IWXAPI wxApi;
    private Downloader.DownloadListener downloadListener;
    /**
     * Keeps the last bitmap Glide delivered for WeChat sharing; it stays null until a share is
     * first requested.
     */
    private Bitmap licenseBitmap = null;

    /**
     * If camera permission is already granted it opens the camera at once; otherwise it first
     * shows an explanatory dialog, and only that dialog's click leads on to openCamera, which
     * makes the actual permission request.
     */
    private void requestCameraPicture(String type) {
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
        boolean isGrantedCamera = rxPermission.isGranted(Manifest.permission.CAMERA);
        if (isGrantedCamera) {
            openCamera(type);
            return;
        }
        DialogUtils.showDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照进行上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraAfterGrant(type, v);
            }
        });
    }

    /**
     * Validates the address before touching permissions, so an empty or non-http address only
     * shows a toast and never starts a download.
     */
    @SuppressLint("CheckResult")
    private void downloadWithStoragePermission(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.show(activity, "文件地址不能为空！");
            return;
        }
        if (!url.contains("http")) {
            ToastUtils2.show(activity, "文件地址错误！");
            return;
        }
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
        boolean isGranted_read = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean isGranted_write = rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Both read and write must already be granted to skip the explanation dialog;
        // downloadImage still routes through PermissionUtil either way.
        if (isGranted_read && isGranted_write) {
            downloadImage(url);
            return;
        }
        DialogUtils.showDialog(activity, "需要您的同意才能使用存储权限，以上权限将用于应用下载更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAfterGrant(url, v);
            }
        });
    }

    /**
     * Built once in onCreate and shared by every download that downloadImage starts, so it must
     * exist before the first download begins or the downloader gets a null listener.
     */
    private void initDownloadListener() {
        downloadListener = new Downloader.DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long curBytes, long totalBytes) {
            }

            // Failure also closes the attorney dialog and the loading indicator, so the user
            // returns to the plain screen rather than a stuck spinner.
            @Override
            public void onFailure(Exception e) {
                ToastUtils2.show(StandardSettleActivity.this.activity, "下载失败,请稍候再次尝试！");
                if (powerAttorneyDialog != null) {
                    powerAttorneyDialog.dismissDialog();
                }
                dismissLoading();
            }

            // On success, the saved file is handed to the media scanner so the gallery sees it;
            // the scan callback only logs.
            @Override
            public void onComplete(String path) {
                dismissLoading();
                // 通知相册更新
                MediaScannerConnection.scanFile(StandardSettleActivity.this.activity, new String[]{path}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Logger.info("InstallUtils Media scanner completed");
                            }
                        }
                );
                ToastUtils2.show(StandardSettleActivity.this.activity, "保存成功");
                if (powerAttorneyDialog != null) {
                    powerAttorneyDialog.dismissDialog();
                }
            }

            @Override
            public void onCancel() {
                dismissLoading();
            }
        };
    }

    /**
     * Called from the explanation dialog's click; the clicked view is passed through but not used.
     */
    private void openCameraAfterGrant(String type, View v) {
        openCamera(type);
    }

    private void downloadAfterGrant(String url, View v) {
        downloadImage(url);
    }

    /**
     * The same image is loaded into both authorization views, since onCreate shows one or the
     * other depending on the layout branch; nothing is loaded when the URL is empty, so the views
     * keep their current content.
     */
    private void loadAuthorizationImage() {
        if (!TextUtils.isEmpty(authorizationUrl)) {
            Glide.with(activity)
                    .load(authorizationUrl).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(authorizationImg);
            Glide.with(activity)
                    .load(authorizationUrl).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(authorizationImg2);
        }
    }

    /**
     * Refuses to submit with settlement type 1 and no uploaded authorization; for any other type,
     * a missing authorization is allowed and the field is not sent at all.
     */
    private void submitSettlement() {
        if (TextUtils.isEmpty(authorizationFssId) && settlementType == 1) {
            ToastUtils2.show(activity, "请上传结算授权书！");
            return;
        }
        PostStandardMer postStandardMer = new PostStandardMer();
        if (settlementType == 1) {
            postStandardMer.setAuthorizedFssId(authorizationFssId);
        }
        // Every other field is copied from the StandardMerInfo singleton filled by earlier steps,
        // so whatever those steps stored, including null, is sent as is.
        postStandardMer.setBusinessFssId(StandardMerInfo.getInstance().getBusinessFssId());
        postStandardMer.setBusinessRegno(StandardMerInfo.getInstance().getBusinessRegno());
        postStandardMer.setInteriorPhoto(StandardMerInfo.getInstance().getInteriorPhoto());
        postStandardMer.setLegalFaceFssId(StandardMerInfo.getInstance().getLegalFaceFssId());
        postStandardMer.setLegalName(StandardMerInfo.getInstance().getLegalName());
        postStandardMer.setLegalNationalFssId(StandardMerInfo.getInstance().getLegalNationalFssId());
        postStandardMer.setLegalidCardNo(StandardMerInfo.getInstance().getLegalidCardNo());
        postStandardMer.setLegalidEffectTime(StandardMerInfo.getInstance().getLegalidEffectTime());
        postStandardMer.setLegalidValidTime(StandardMerInfo.getInstance().getLegalidValidTime());
        postStandardMer.setMerchantShortName(StandardMerInfo.getInstance().getMerchantShortName());
        postStandardMer.setProprietorName(StandardMerInfo.getInstance().getProprietorName());
        postStandardMer.setStorePhoto(StandardMerInfo.getInstance().getStorePhoto());
        postStandardMer.setAddressDetail(StandardMerInfo.getInstance().getAddressDetail());
        postStandardMer.setBusinessLicenseEndDate(StandardMerInfo.getInstance().getBusinessLicenseEndDate());
        postStandardMer.setBusinessLicenseStartDate(StandardMerInfo.getInstance().getBusinessLicenseStartDate());
        postStandardMer.setBusinessRegName(StandardMerInfo.getInstance().getBusinessRegName());
        postStandardMer.setCityCode(StandardMerInfo.getInstance().getCityCode());
        postStandardMer.setCityName(StandardMerInfo.getInstance().getCityName());
        postStandardMer.setDistrictCode(StandardMerInfo.getInstance().getDistrictCode());
        postStandardMer.setDistrictName(StandardMerInfo.getInstance().getDistrictName());
        postStandardMer.setMcc(StandardMerInfo.getInstance().getMcc());
        postStandardMer.setMccName(StandardMerInfo.getInstance().getMccName());
        postStandardMer.setProvinceCode(StandardMerInfo.getInstance().getProvinceCode());
        postStandardMer.setProvinceName(StandardMerInfo.getInstance().getProvinceName());
        postStandardMer.setSettlementType(settlementType);
        postStandardMer.setDmCode(StandardMerInfo.getInstance().getDmCode());

        // The request body is the fastjson string of the whole object; the reply is expected back
        // in onData.
        presenter.loadRecord(JSON.toJSONString(postStandardMer));
    }

    /**
     * Restores what btnLastStep saved into the singleton, so returning to this screen shows the
     * previously uploaded authorization.
     */
    private void loadAuthorizationInfo() {
        authorizationFssId = StandardMerInfo.getInstance().getAuthorizationId();
        authorizationUrl = StandardMerInfo.getInstance().getAuthorizationUrl();
        loadAuthorizationImage();
    }

    /**
     * On grant, it launches CameraActivity with request code 101 and the given type; the photo
     * comes back through onActivityResult with result code 111.
     */
    private void openCamera(String type) {
        PermissionUtil.requestPermissions((FragmentActivity) activity,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("code", 101);
                        intent.putExtra("type", type);
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void onDenied() {
                        showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onShowRationale() {

                    }
                }, Manifest.permission.CAMERA);
    }

    private void downloadImage(String url) {
        PermissionUtil.requestPermissions((FragmentActivity) activity,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showLoading();
                        // The file name starts with the current millisecond time, so repeated
                        // downloads never overwrite each other; for example, a time of 123 gives
                        // Pictures/kys/123authorization.jpg in public external storage.
                        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "kys" + File.separator + System.currentTimeMillis() + "authorization.jpg";
                        // Progress and completion are reported to downloadListener, which is
                        // responsible for hiding the loading indicator shown just before.
                        Downloader.with(StandardSettleActivity.this.activity).url(url).path(filePath).listener(downloadListener).start();
                    }

                    @Override
                    public void onDenied() {
                        showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onShowRationale() {

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shown for the title bar back button and the hardware back key; confirming posts the same
     * "standardSucc" event used after a successful submit, which finishes this activity.
     */
    private void showExitConfirm() {
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        exitDialog = new AgreementDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "仍然退出");
        exitDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View v) {
                // Goes through the default bus, so every registered String subscriber receives it,
                // including EventMessage here.
                EventBus.getDefault().post("standardSucc");
            }

            @Override
            public void onCancel(View v) {

            }
        });
        exitDialog.boldContent();
        exitDialog.setConfirmText("再想想");
        exitDialog.setContentGravity(Gravity.LEFT);
        exitDialog.show();
    }

    /**
     * The title and rightUrl arguments are not used by the dialog's callbacks; imageUrl is both
     * displayed and used for download or sharing.
     */
    private void showPowerAttorneyDialog(String title, String rightUrl, String imageUrl, boolean isShowConfirm) {
        if (powerAttorneyDialog != null) {
            powerAttorneyDialog.dismissDialog();
        }
        powerAttorneyDialog = new ImageDialog(activity, title, imageUrl, isShowConfirm);
        powerAttorneyDialog.setOnBtnOnClickListener(new ImageDialog.ImageDialogListener() {
            @Override
            public void onConfirm(String text) {
                // The confirm button saves the shown image to the gallery through the same checks
                // as any other download.
                downloadWithStoragePermission(imageUrl);
            }

            @Override
            public void onCancel(String text) {
                // The cancel button loads the image as a bitmap and shares it to WeChat with scene
                // 0 once Glide delivers it; if loading fails, nothing is shared.
                Glide.with(activity)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                licenseBitmap = resource;
                                WechatShare.shareImage(wxApi, licenseBitmap, 0);
                            }
                        });
            }
        });
        powerAttorneyDialog.showDialog();
    }

    /**
     * Runs on the main thread because it calls finish; any String other than "standardSucc" is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String s) {
        if (s.equals("standardSucc")) {
            finish();
        }
    }

    @Override
    protected AgentPresenter createPresenter() {
        return new AgentPresenter();
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    /**
     * Flag 11 carries the upload result, 13 a BaseModel with a code and message, and 14 the
     * attorney data; any other flag is ignored.
     */
    @Override
    public void onData(int flag, String data) {
        switch (flag) {
            case 11: {
                // The returned resource id replaces authorizationFssId, and the image URL is shown
                // right away in both authorization views.
                UploadImageBean uploadImageBean = JSON.parseObject(data, UploadImageBean.class);
                authorizationFssId = uploadImageBean.getResourceId();
                authorizationUrl = uploadImageBean.getImgUrl();
                loadAuthorizationImage();
                break;
            }
            case 13:
                // Only code 1 counts as success and closes the screen through the event bus; any
                // other code shows the server message and leaves the form open.
                BaseModel baseModel = JSON.parseObject(data, BaseModel.class);
                if (baseModel.getCode() == 1) {
                    ToastUtils2.show(this, "提交成功！");
                    EventBus.getDefault().post("standardSucc");
                } else {
                    ToastUtils2.show(this, baseModel.getMessage());
                }
                break;
            case 14: {
                GBusinessAttorney gBusinessAttorney = JSON.parseObject(data, GBusinessAttorney.class);
                // The attorney URL is passed as both the unused rightUrl and the displayed image,
                // and the dialog is built with false for isShowConfirm.
                showPowerAttorneyDialog("", gBusinessAttorney.getPowerAttorneyUrl(), gBusinessAttorney.getPowerAttorneyUrl(), false);
                break;
            }
        }
    }

    /**
     * The passed text is ignored; the base loading indicator is shown without a message.
     */
    @Override
    public void showLoading(String str) {
        showLoading();
    }

    @Override
    public void onLeftClick() {
        showExitConfirm();
    }

    /**
     * Switches on resultCode rather than requestCode; 111 is the code the camera screen's result
     * is expected to carry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 111:
                if (data == null) {
                    return;
                }
                String path = data.getStringExtra("filePath");
                int type = data.getIntExtra("type", 0);
                // Only type 13 or 3 triggers an upload, and it is tagged with flag 11 so onData
                // routes the reply to the authorization fields.
                if (type == 13 || type == 3) {
                    presenter.uploadImage(path, 11);
                }
                break;
        }
    }

    @OnClick({R.id.authorizationImg, R.id.authorizationImg2,
            R.id.btnLastStep, R.id.btnNext,
            R.id.downBook,
            R.id.downBook2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authorizationImg:
            case R.id.authorizationImg2:
                requestCameraPicture("3");
                break;
            case R.id.btnLastStep:
                // Saving into the singleton before finishing lets loadAuthorizationInfo restore
                // the authorization if this screen is opened again.
                StandardMerInfo.getInstance().setAuthorizationId(authorizationFssId);
                StandardMerInfo.getInstance().setAuthorizationUrl(authorizationUrl);
                finish();
                break;
            case R.id.btnNext:
                submitSettlement();
                break;
            case R.id.downBook:
            case R.id.downBook2:
                // Requests the attorney record with id 2; both download buttons share this path.
                presenter.loadRecordById(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setColor(activity, 2131034268);
        StatusBarHelper.setStatusBar(this, true, true);
        // Registered before anything can post "standardSucc", and unregistered in onDestroy so the
        // bus holds no reference after the activity is gone.
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(this);
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        bankData = (GUnionModel.DataDTO) getIntent().getSerializableExtra("data");
        settlementType = StandardMerInfo.getInstance().getSettlementType();
        hint.setText("仅支持结算至当前商户结算卡");
        initDownloadListener();
        // Runs before the null check on bankData, so a previously uploaded authorization still
        // appears even when no card data was passed.
        loadAuthorizationInfo();
        if (bankData == null) {
            return;
        }
        Glide.with(activity)
                .load(bankData.getCardInfoUrl()).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bankCardImg);
        Glide.with(activity)
                .load(bankData.getCardInfoUrl()).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bankCardImg2);
        phone.setText(bankData.getBankPhone());
        bankNumber.setText(bankData.getScreenNum());
        bankName.setText(bankData.getBankName());
        // The region line is set only when both province and city are present, for example
        // "Guangdong-Shenzhen"; otherwise it keeps its layout default.
        if (!TextUtils.isEmpty(bankData.getProvinceName()) && !TextUtils.isEmpty(bankData.getCityName())) {
            backCity.setText(bankData.getProvinceName() + "-" + bankData.getCityName());
        }
        cardholder.setText(bankData.getCommissary());
        // Type 1 shows the authorization upload and the second card image; within it, a missing
        // card image URL swaps rootLin for rootLin2 and hides the bank, city and download rows.
        if (settlementType == 1) {
            bankCardImg.setVisibility(View.GONE);
            authorizationImg.setVisibility(View.VISIBLE);
            downBookLin.setVisibility(View.VISIBLE);
            bankCardImg2.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bankData.getCardInfoUrl())) {
                rootLin.setVisibility(View.GONE);
                rootLin2.setVisibility(View.VISIBLE);
                downBookLin.setVisibility(View.GONE);
                bankRel.setVisibility(View.GONE);
                bankLine.setVisibility(View.GONE);
                cityRel.setVisibility(View.GONE);
                cityLine.setVisibility(View.GONE);
            } else {
                rootLin.setVisibility(View.VISIBLE);
                rootLin2.setVisibility(View.GONE);
                downBookLin.setVisibility(View.VISIBLE);
                bankRel.setVisibility(View.VISIBLE);
                bankLine.setVisibility(View.VISIBLE);
                cityRel.setVisibility(View.VISIBLE);
                cityLine.setVisibility(View.VISIBLE);
            }
            titleLin.setGravity(Gravity.CENTER);
            hint2.setVisibility(View.VISIBLE);
            // The hint embeds the cardholder name from getCommissary, the same value shown in
            // cardholder.
            hint2.setText("请上传法人授权商户注册人" + bankData.getCommissary() + "结算授权书");
        } else {
            hint2.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bankData.getCardInfoUrl())) {
                notLegalPersonSettlementLin.setVisibility(View.GONE);
                notLegalPersonSettlementHintLin.setVisibility(View.VISIBLE);
                bankRel.setVisibility(View.GONE);
                bankLine.setVisibility(View.GONE);
                cityRel.setVisibility(View.GONE);
                cityLine.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                notLegalPersonSettlementLin.setVisibility(View.VISIBLE);
                notLegalPersonSettlementHintLin.setVisibility(View.GONE);
                bankRel.setVisibility(View.VISIBLE);
                bankLine.setVisibility(View.VISIBLE);
                cityRel.setVisibility(View.VISIBLE);
                cityLine.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onError(String message) {
        ToastUtils2.show(activity, message);
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Consumes the back key on press-down so the exit prompt replaces the default finish; any
     * other key falls through to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return 2131427532;
    }

    @Override
    public void initData() {
        super.initData();
    }
}
