/*
 * Collects a standard store's registration data and submits it: door, interior and
 * business-license photos, business scope, region and detailed address, plus an authorization
 * letter and the settler's ID card for non-legal-person settlement. Each photo is taken in
 * CameraActivity and uploaded through AgentPresenter. The presenter's reply reaches onData under a
 * numeric code that picks the handler, and results are kept in fields and in the StandardMerInfo
 * singleton. submit validates, copies everything into StandardMerInfo, builds a PostStandardMer
 * from it and sends it as JSON. The EventBus string "standardSucc" finishes the screen, and
 * onDestroy clears the singleton.
 */
package com.obvetor.zhongys.agent.activity.other.store.standardstore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.permission.PermissionCallback;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.CameraActivity;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.BaseModel;
import com.obvetor.zhongys.agent.dto.BusinessPicModel;
import com.obvetor.zhongys.agent.dto.GBusinessAttorney;
import com.obvetor.zhongys.agent.dto.GUnionModel;
import com.obvetor.zhongys.agent.dto.GUnionScopAll;
import com.obvetor.zhongys.agent.dto.ImageLoadDTO;
import com.obvetor.zhongys.agent.dto.PostStandardMer;
import com.obvetor.zhongys.agent.dto.StandardMerInfo;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.dialog.AgreementDialog;
import app.dialog.ImageDialog;
import app.dialog.RegionPickerDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import download.Downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import log.Logger;

import agent.view.AgentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import agent.presenter.AgentPresenter;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.util.ChineseTextUtils;
import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import app.util.WechatShare;

/**
 * Serves both as the AgentView the presenter reports to, through onData, onError and onFinish, and
 * as the title bar's click listener.
 */
public class StandardStoreInfoActivity extends BaseMerActivity<AgentView, AgentPresenter> implements AgentView, TitlebarView.OnTitleBarClickListener {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.doorPicture)
    ImageView doorPicture;
    @BindView(R.id.interiorPhoto)
    ImageView interiorPhoto;
    @BindView(R.id.storeName)
    EditText storeName;
    @BindView(R.id.businessLicenseNumber)
    EditText businessLicenseNumber;
    @BindView(R.id.businessLicense)
    ImageView businessLicense;
    @BindView(R.id.downBook)
    ImageView downBook;
    @BindView(R.id.businessScope)
    TextView businessScope;
    @BindView(R.id.businessAddress)
    TextView businessAddress;
    @BindView(R.id.detailedAddress)
    EditText detailedAddress;
    @BindView(R.id.unincorporatedIdcardLin)
    LinearLayout unincorporatedIdcardLin;
    @BindView(R.id.unincorporatedLin)
    LinearLayout unincorporatedLin;
    /**
     * Shows the confirmed ID validity range as start - end with dots, e.g. 2020.03.15 - 长期.
     */
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.edt_card_num)
    TextView edt_card_num;
    @BindView(R.id.mIvFront)
    ImageView mIvFront;
    @BindView(R.id.mIvReverse)
    ImageView mIvReverse;
    @BindView(R.id.authorizationImg)
    ImageView authorizationImg;
    /**
     * Hint text whose content depends on settlementType; refreshSettleView sets it.
     */
    @BindView(R.id.settleHintTv)
    TextView settleHintTv;
    @BindView(R.id.settleTypeTv)
    TextView settleTypeTv;

    /**
     * Each photo target passes a one-character type string to checkCameraPermission, which becomes
     * CameraActivity's "type" extra: "0" for the license, "1" and "2" for the ID faces, "3" for
     * the door, "4" for the interior and "6" for the authorization letter. Area and scope taps
     * only request data. Their pickers open later, when onData receives code 15 or 12.
     */
    @OnClick({R.id.doorPicture, R.id.interiorPhoto, R.id.businessLicense, R.id.hint, R.id.businessAddress, R.id.businessScopeRel,
            R.id.btnNext, R.id.settleTypeRel, R.id.downBook, R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.authorizationImg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doorPicture://门头
                checkCameraPermission("3");
                break;
            case R.id.interiorPhoto://内景照
                checkCameraPermission("4");
                break;
            case R.id.businessLicense://营业执照
                checkCameraPermission("0");
                break;
            case R.id.hint:
                showKnowDialog();
                break;
            case R.id.businessAddress:
                presenter.loadAreas();//获取地区信息
                break;
            case R.id.businessScopeRel:
                presenter.loadStatus();//获取经营范围
                break;
            case R.id.btnNext://提交
                submit();
                break;
            case R.id.settleTypeRel:
                showSettleTypePicker();
                break;
            // Asks the presenter for the authorization-letter template; the reply is handled in
            // onData case 14, which opens the download dialog.
            case R.id.downBook:
                //下载授权书
                presenter.loadRecordById(1);
                break;
            case R.id.iv_front_id_card:
                checkCameraPermission("1");
                break;
            case R.id.iv_reverse_id_card:
                checkCameraPermission("2");
                break;
            case R.id.authorizationImg:
                //上传非法人授权书
                checkCameraPermission("6");
                break;
            default:
        }
    }

    /**
     * Merchant passed in the "data" extra. refreshSettleView reads its commissary and submit reads
     * its dmCode, so both need it non-null.
     */
    private GUnionModel.DataDTO merchantData;
    /**
     * Date views of the ID-back dialog, reassigned each time showIdCardDialog runs. onDatePicked,
     * setLongTermDate and onIdCardBackConfirm write or read them, so those may run only after that
     * dialog has been built.
     */
    private TextView issueDateView;
    private TextView loseDateView;
    /**
     * areaList holds the provinces. cityNames[i] and districtNames[i][j] are name lists that
     * parseAreaList builds from it, index-aligned so one picker position (i, j, k) addresses all
     * three.
     */
    private List<AreaBeanVO> areaList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();//市或者地级市或者县集合
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();//区县或者县级市集合
    /**
     * Shared by the exit prompt and the tips dialog. Each one dismisses the previous dialog before
     * showing, so at most one is open.
     */
    private AgreementDialog tipDialog5;
    /**
     * The FssId and Id fields hold resource ids returned by uploads, and these are what submit
     * sends. The Url fields are used for display and for StandardMerInfo. Region names and codes
     * come from onAreaSelected, and mcc and mccName come from the scope picker.
     */
    private String businessFssId, doorPictureId, interiorPhotoId, businessFssUrl, doorPictureUrl,
            interiorPhotoUrl, provinceName, cityName, districtName, provinceCode, cityCode, districtCode, mcc, mccName,
            authorizationFssId, authorizationUrl;
    private IWXAPI wxApi;
    private ImageDialog downloadDialog;
    private RegionPickerDialog businessScopePicker;
    /**
     * Labels for the settlement picker, cleared and refilled each time it opens.
     */
    private List<String> settleTypes = new ArrayList<>();
    private OptionsPickerView settleTypePicker;
    /**
     * 0 means legal-person settlement and 1 non-legal-person. It is the picker index from
     * onSettleTypeSelected, and it decides which sections are visible and which uploads submit
     * requires.
     */
    int settlementType = 0;
    /**
     * These default to empty strings so submit sends "" rather than null when the settler section
     * was never filled.
     */
    private String legalName = "", legalIdCardNo = "", legalFaceUrl = "", legalNationalUrl = "";
    private String legalFaceFssId = "", legalNationalFssId = "", legalIdEffectTime = "", legalIdValidTime = "";
    /**
     * Path of the last captured photo. It is kept because a failed license recognition (code 1)
     * re-uploads this same file.
     */
    String filePath;
    /**
     * Last bitmap loaded for WeChat sharing.
     */
    private Bitmap thumbBitmap = null;

    /**
     * EventBus registration, the title-bar listener and the address watcher are set up before the
     * merchant check, so they exist even when no merchant was passed and the screen stays open. In
     * that case only the settlement view and the download listener are skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setColor(this.activity, R.color.yTF7F7F7);
        StatusBarHelper.setDarkMode(this, true, true);
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(this);
        wxApi = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID", true);
        addAddressWatcher();
        merchantData = (GUnionModel.DataDTO) getIntent().getSerializableExtra("data");
        if (merchantData == null) {
            ToastUtils2.show(this.activity, "商户信息为空，请稍后再次尝试！");
            return;
        }
        refreshSettleView();//结算类型选择
        initDownloadListener();//下载
    }

    @Override
    protected void onDestroy() {
        // Clearing StandardMerInfo drops whatever onData and submit stored in it, so a later
        // screen starts from an empty singleton. Unregistering pairs with the register call in
        // onCreate.
        super.onDestroy();
        StandardMerInfo.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_standard_store;
    }

    @Override
    protected AgentPresenter createPresenter() {
        return new AgentPresenter();
    }

    /**
     * The message is ignored; the base class's own loading indicator is shown.
     */
    @Override
    public void showLoading(String msg) {
        super.showLoading();
    }

    /**
     * Only resultCode 111 is handled, whatever the request code; other results and a null Intent
     * are ignored. The returned int type picks the upload. The short form (1–4) and the 11–14 form
     * map to the same upload code, e.g. 13 or 3 upload the door photo under code 5, which onData
     * handles as case 5. Type 0, the license, goes through loadItemsPage instead, and a missing
     * extra also defaults to 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            if (data == null) {
                return;
            }
            filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 0) {
                //营业执照
                presenter.loadItemsPage(filePath, 8);
            } else if (type == 13 || type == 3) {
                //门头照
                presenter.uploadImage(filePath, 5);
            } else if (type == 14 || type == 4) {
                //内景照
                presenter.uploadImage(filePath, 7);
            } else if (type == 11 || type == 1) {
                //身份证人像面
                presenter.uploadImage(filePath, 0);
            } else if (type == 12 || type == 2) {
                //身份证国徽面
                presenter.uploadImage(filePath, 2);
            } else if (type == 6) {
                //上传非法人授权书
                presenter.uploadImage(filePath, 11);
            }
        }
    }

    /**
     * Receives every String posted on the default bus, on the main thread. "standardSucc" finishes
     * the screen; this class posts it after a successful submit and from the exit prompt.
     * "StandardMerInfo" resets the settlement to legal-person and clears the settler fields in the
     * singleton.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String mainEvent) {
        if (mainEvent.equals("standardSucc")) {
            this.finish();
        } else if (mainEvent.equals("StandardMerInfo")) {
            this.settlementType = 0;
            refreshSettleView();//结算类型更改
            clearLegalInfo();//清空相关信息
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.show(activity, msg);
    }

    /**
     * code identifies which presenter request answered, and data is the raw JSON body, which each
     * case parses with fastjson into its own type.
     */
    @Override
    public void onData(int code, String data) {
        switch (code) {
            // Fallback for a license whose recognition failed. The image is kept, but the
            // recognized dates, registered name and proprietor are set to null and both text
            // fields are emptied, so the user types them in. A non-1 reply here only shows the
            // server message.
            case 99:
                //营业执照
                ImageLoadDTO bean2 = JSON.parseObject(data, ImageLoadDTO.class);
                if (bean2.getCode() == 1) {
                    businessFssId = bean2.getData().getResourceId();
                    businessFssUrl = bean2.getData().getImgUrl();
                    StandardMerInfo.getInstance().setBusinessFssId(businessFssId);
                    Glide.with(activity).load(businessFssUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicense);
                    StandardMerInfo.getInstance().setBusinessLicenseEndDate(null);
                    StandardMerInfo.getInstance().setBusinessLicenseStartDate(null);
                    StandardMerInfo.getInstance().setBusinessRegName(null);
                    StandardMerInfo.getInstance().setProprietorName(null);
                    storeName.setText("");
                    businessLicenseNumber.setText("");
                } else {
                    ToastUtils2.showMessage(activity, bean2.getMessage());
                }
                break;
            case 0:
                //识别身份证
                showLegalPersonDialog(data);
                break;
            case 7:
                //内景照
                UploadImageBean uploadImageBean3 = JSON.parseObject(data, UploadImageBean.class);
                interiorPhotoId = uploadImageBean3.getResourceId();
                interiorPhotoUrl = uploadImageBean3.getImgUrl();
                Glide.with(activity).load(interiorPhotoUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(interiorPhoto);
                break;
            case 5:
                //门头
                UploadImageBean uploadImageBean2 = JSON.parseObject(data, UploadImageBean.class);
                doorPictureId = uploadImageBean2.getResourceId();
                doorPictureUrl = uploadImageBean2.getImgUrl();
                Glide.with(activity).load(doorPictureUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorPicture);
                break;
            // Recognized license. The upload id is stored, the OCR dates and names are copied into
            // StandardMerInfo, and the store name and license number fields are filled. Any non-1
            // code re-sends filePath under code 99, so the image is still uploaded without
            // recognition.
            case 1:
                //营业执照
                BusinessPicModel bean = JSON.parseObject(data, BusinessPicModel.class);
                if (bean.getCode() == 1) {
                    BusinessPicModel.DataDTO dataDTO = bean.getData();
                    businessFssId = dataDTO.getResourceId();
                    businessFssUrl = dataDTO.getImgUrl();
                    StandardMerInfo.getInstance().setBusinessFssId(businessFssId);
                    if (dataDTO.getBusLicenseOcrDiscernVO() != null) {
                        String legalPerson = dataDTO.getBusLicenseOcrDiscernVO().getLegalPerson();//法人
                        String dateIncorporation = dataDTO.getBusLicenseOcrDiscernVO().getDateIncorporation();
                        String termValidity = dataDTO.getBusLicenseOcrDiscernVO().getTermValidity();
                        String startTime = DateUtils2.normalizeDate(dateIncorporation);//营业执照开始日期
                        String endTime = DateUtils2.normalizeDate(termValidity);        //营业执照结束日期
                        // An empty normalized end date is stored as 长期 (long-term), the same word
                        // the ID dialog uses for no expiry.
                        StandardMerInfo.getInstance().setBusinessLicenseEndDate(TextUtils.isEmpty(endTime) ? "长期" : endTime);
                        StandardMerInfo.getInstance().setBusinessLicenseStartDate(startTime);
                        StandardMerInfo.getInstance().setBusinessRegName(dataDTO.getBusLicenseOcrDiscernVO().getUnitName());
                        StandardMerInfo.getInstance().setProprietorName(dataDTO.getBusLicenseOcrDiscernVO().getLegalPerson());
                    }
                    Glide.with(activity).load(businessFssUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicense);
                    storeName.setText(dataDTO.getBusLicenseOcrDiscernVO().getUnitName());
                    // Spaces are stripped from the credit code, so "91 44" becomes "9144".
                    businessLicenseNumber.setText(dataDTO.getBusLicenseOcrDiscernVO().getSocialCreditCode().replaceAll(" ", ""));
                } else {
                    presenter.loadItems(filePath, 99);
                }
                break;
            case 2:
                //身份证国徽面
                showIdCardDialog(data);
                break;
            case 12:
                //经营范围
                List<GUnionScopAll> bean3 = JSON.parseArray(data, GUnionScopAll.class);
                showBusinessScopePicker(bean3);
                break;
            // An empty region list shows a toast and returns from onData, so no picker opens.
            // Otherwise the name lists are rebuilt first, because the picker reads them.
            case 15:
                List<AreaBeanVO> bulder = JSON.parseArray(data, AreaBeanVO.class);
                if (bulder.isEmpty()) {
                    ToastUtils2.show(activity, "暂无地区信息");
                    return;
                }
                parseAreaList(bulder);//解析数据
                showAreaPicker();
                break;
            // Submission reply. Success posts "standardSucc", which EventMessage turns into
            // finish().
            case 13:
                //提交
                BaseModel baseModel = JSON.parseObject(data, BaseModel.class);
                if (baseModel.getCode() == 1) {
                    ToastUtils2.show(this, "提交成功！");
                    EventBus.getDefault().post("standardSucc");
                } else {
                    ToastUtils2.show(this, baseModel.getMessage());
                }
                break;
            // The same attorney URL serves as the dialog's image and as its download and share
            // source.
            case 14:
                //授权书
                GBusinessAttorney bean1 = JSON.parseObject(data, GBusinessAttorney.class);
                showDownloadDialog("", bean1.getPowerAttorneyUrl(), bean1.getPowerAttorneyUrl(), false);
                break;
            case 11:
                //非法人授权书
                UploadImageBean uploadImageBean = JSON.parseObject(data, UploadImageBean.class);
                authorizationFssId = uploadImageBean.getResourceId();
                authorizationUrl = uploadImageBean.getImgUrl();
                Glide.with(activity).load(authorizationUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(authorizationImg);
                break;
            default:
        }
    }

    /**
     * Called when a presenter request ends; it closes the loading indicator.
     */
    @Override
    public void onFinish() {
        dismissLoading();
    }

    /**
     * isLongTerm selects the target. true writes the end (valid-until) date into loseDateView,
     * false writes the start date into issueDateView. Both use yyyy-MM-dd so onIdCardBackConfirm
     * can compare them as numbers.
     */
    private void onDatePicked(boolean isLongTerm, Date date, View v) {
        if (isLongTerm) {
            legalIdValidTime = DateUtils2.formatDate(date, "yyyy-MM-dd");
            loseDateView.setText(legalIdValidTime);
        } else {
            legalIdEffectTime = DateUtils2.formatDate(date, "yyyy-MM-dd");
            issueDateView.setText(legalIdEffectTime);
        }
    }

    /**
     * Sets the end date to the literal 长期, which onIdCardBackConfirm skips when comparing dates.
     */
    private void setLongTermDate() {
        legalIdValidTime = "长期";
        loseDateView.setText("长期");
    }

    /**
     * Starts the wheel on the date printed on the card. Any parse failure, such as a short or null
     * date, is caught and printed, which leaves the picker on today.
     */
    private void showDatePicker(UploadImageBean bean, boolean isLongTerm) {
        final Calendar selectedDate = Calendar.getInstance();
        //以证件上的日期作为初始选中日期
        try {
            if (isLongTerm) {
                // The code treats 2999-12-12 as long-term (showIdCardDialog displays it as 长期).
                // The wheel then starts at set(2099, 1, 1), which with zero-based months is 1
                // February 2099.
                if (bean.getLoseDate().equals("2999-12-12")) {
                    //长期
                    selectedDate.set(2099, 1, 1);
                } else {
                    // Card dates arrive as yyyy-MM-dd and Calendar months are zero-based, so
                    // "2020-03-15" becomes set(2020, 2, 15), which is 15 March.
                    selectedDate.set(Integer.parseInt(bean.getLoseDate().substring(0, 4)),
                            Integer.parseInt(bean.getLoseDate().substring(5, 7)) - 1,
                            Integer.parseInt(bean.getLoseDate().substring(8, 10)));
                }
            } else {
                selectedDate.set(Integer.parseInt(bean.getIssueDate().substring(0, 4)),
                        Integer.parseInt(bean.getIssueDate().substring(5, 7)) - 1,
                        Integer.parseInt(bean.getIssueDate().substring(8, 10)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only year, month and day wheels are shown. The first callback stores the picked date,
        // and the second, setLongTermDate, stores 长期.
        TimePickerView pvTime = new TimePickerBuilder(activity, (date, v) -> onDatePicked(isLongTerm, date, v), this::setLongTermDate)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLongVisible(isLongTerm)
                .setTitleSize(18)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * Validates the sheet before accepting the ID front. The name must be non-blank and the ID
     * number 15 to 18 characters after trimming, so 15 and 18 pass while 14 or 19 fail. Only then
     * are the upload's id and URL kept and the untrimmed name and number copied to tv_name and
     * edt_card_num, which submit reads as the settler's identity.
     */
    private void onLegalPersonConfirm(EditText edtName, EditText edtIdCardNo, UploadImageBean bean, BottomSheetDialog sheet, View v) {
        if (edtName.getText().toString().trim().equals("")) {
            ToastUtils2.show(activity, "请输入姓名");
            return;
        } else if (edtIdCardNo.getText().toString().trim().equals("")) {
            ToastUtils2.show(activity, "请输入身份证号");
            return;
        } else if (edtIdCardNo.getText().toString().trim().length() < 15 || edtIdCardNo.getText().toString().trim().length() > 18) {
            ToastUtils2.show(activity, "身份证号位数必须15-18位");
            return;
        }
        legalFaceFssId = bean.getResourceId();
        legalFaceUrl = bean.getImgUrl();
        Glide.with(activity)
                .load(legalFaceUrl).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvFront);

        tv_name.setText(edtName.getText());
        edt_card_num.setText(edtIdCardNo.getText());
        // Hides the keyboard the edit icons may have opened before the sheet closes.
        hideKeyboard(this);
        sheet.dismiss();
    }

    /**
     * Static close helpers for the cancel buttons; the View parameter only lets them fit a click
     * lambda.
     */
    private static void dismissSheet(BottomSheetDialog sheet, View v) {
        sheet.dismiss();
    }

    /**
     * Text and icon clicks open the same pickers: the issue view and its icon pick the start date,
     * and the lose view and its icon pick the end date.
     */
    private void onIssueDateClick(UploadImageBean mBean, View v) {
        showDatePicker(mBean, false);
    }

    private void onLoseDateClick(UploadImageBean mBean, View v) {
        showDatePicker(mBean, true);
    }

    private void onIssueDateIconClick(UploadImageBean mBean, View v) {
        showDatePicker(mBean, false);
    }

    private void onLoseDateIconClick(UploadImageBean mBean, View v) {
        showDatePicker(mBean, true);
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Both dates must be non-empty. Unless the end is 长期, dashes are stripped and the dates
     * compared as integers: 2020-03-15 against 2040-03-15 gives 20200315 ≤ 20400315 and passes,
     * while a start after the end is rejected. On success the back image URL and id are kept and
     * the range is written to time.
     */
    private void onIdCardBackConfirm(UploadImageBean bean, Dialog dialog, View v) {
        if (TextUtils.isEmpty(issueDateView.getText().toString())) {
            ToastUtils2.show(activity, "请输入身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(loseDateView.getText().toString())) {
            ToastUtils2.show(activity, "请输入身份证有效期至！");
            return;
        }
        legalIdEffectTime = issueDateView.getText().toString();
        legalIdValidTime = loseDateView.getText().toString();
        if (!legalIdValidTime.equals("长期")) {
            if (Integer.parseInt(legalIdEffectTime.replaceAll("-", "")) > Integer.parseInt(legalIdValidTime.replaceAll("-", ""))) {
                ToastUtils2.show(activity, "身份证有效始不能大于有效至时间！");
                return;
            }
        }
        Glide.with(activity)
                .load(bean.getImgUrl()).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvReverse);
        legalNationalUrl = bean.getImgUrl();
        legalNationalFssId = bean.getResourceId();
        if (legalIdValidTime.equals("长期")) {
            // String.replace swaps every dash, so 2020-03-15 becomes 2020.03.15. A long-term end
            // is shown as it is, e.g. 2020.03.15 - 长期.
            time.setText(legalIdEffectTime.replace("-", ".") + " - " + legalIdValidTime);
        } else {
            //给日期赋值yyyy.MM.dd
            time.setText(legalIdEffectTime.replace("-", ".") + " - " + legalIdValidTime.replace("-", "."));
        }
        dialog.dismiss();
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast: door photo, interior
     * photo, store name of at least 2 characters, license number, scope, region (by province
     * code), then a non-blank address that contains Chinese. The shared fields are then written to
     * StandardMerInfo, so they stay stored even if a settlement check below fails.
     */
    private void submit() {
        if (TextUtils.isEmpty(doorPictureId)) {
            ToastUtils2.show(activity, "请上传门店门头照！");
            return;
        }
        if (TextUtils.isEmpty(interiorPhotoId)) {
            ToastUtils2.show(activity, "请上传门店内景照！");
            return;
        }
        if (TextUtils.isEmpty(storeName.getText().toString())) {
            ToastUtils2.show(activity, "请输入门店名称！");
            return;
        }
        if (storeName.getText().toString().length() < 2) {
            ToastUtils2.show(activity, "门店名称长度为2-30个字！");
            return;
        }
        if (TextUtils.isEmpty(businessLicenseNumber.getText().toString())) {
            ToastUtils2.show(activity, "请输入营业执照编号！");
            return;
        }
        if (TextUtils.isEmpty(mcc)) {
            ToastUtils2.show(activity, "请选择经营范围！");
            return;
        }
        if (TextUtils.isEmpty(provinceCode)) {
            ToastUtils2.show(activity, "请选择经营地区！");
            return;
        }
        if (detailedAddress.getText().toString().trim().equals("")) {
            ToastUtils2.show(activity, "请填写详细地址！");
            return;
        }
        // ChineseTextUtils.containsChinese must find Chinese text, so a purely numeric or Latin
        // address is refused.
        if (!ChineseTextUtils.containsChinese(detailedAddress.getText().toString())) {
            ToastUtils2.show(activity, "详细地址请填写街道、门牌信息！");
            return;
        }
        StandardMerInfo.getInstance().setStorePhoto(doorPictureId);
        StandardMerInfo.getInstance().setStorePhotoUrl(doorPictureUrl);
        StandardMerInfo.getInstance().setInteriorPhoto(interiorPhotoId);
        StandardMerInfo.getInstance().setInteriorPhotoUrl(interiorPhotoUrl);
        StandardMerInfo.getInstance().setBusinessFssId(businessFssId);
        StandardMerInfo.getInstance().setBusinessFssUrl(businessFssUrl);
        StandardMerInfo.getInstance().setMerchantShortName(storeName.getText().toString());
        // The registered name sent is the edited store name. It replaces the OCR unit name stored
        // when the license was recognized.
        StandardMerInfo.getInstance().setBusinessRegName(storeName.getText().toString());
        StandardMerInfo.getInstance().setBusinessRegno(businessLicenseNumber.getText().toString());
        StandardMerInfo.getInstance().setMcc(mcc);
        StandardMerInfo.getInstance().setMccName(mccName);

        StandardMerInfo.getInstance().setProvinceName(provinceName);
        StandardMerInfo.getInstance().setProvinceCode(provinceCode);
        StandardMerInfo.getInstance().setCityName(cityName);
        StandardMerInfo.getInstance().setCityCode(cityCode);
        StandardMerInfo.getInstance().setDistrictName(districtName);
        StandardMerInfo.getInstance().setDistrictCode(districtCode);
        StandardMerInfo.getInstance().setAddressDetail(detailedAddress.getText().toString());
        StandardMerInfo.getInstance().setSettlementType(settlementType);
        StandardMerInfo.getInstance().setDmCode(merchantData.getDmCode());//设置类型
        // Non-legal-person settlement also needs the authorization letter and both ID faces.
        // Legal-person settlement sends the legal fields as they are, often empty.
        if (settlementType == 1) {
            if (TextUtils.isEmpty(authorizationFssId)) {
                ToastUtils2.show(activity, "请上传结算授权书！");
                return;
            }
            if (TextUtils.isEmpty(legalFaceUrl)) {
                ToastUtils2.show(activity, "请上传结算人身份证人像面！");
                return;
            }
            if (TextUtils.isEmpty(legalNationalUrl)) {
                ToastUtils2.show(activity, "请上传结算人身份证国徽面！");
                return;
            }
        }
        //结算信息
        legalName = tv_name.getText().toString();
        legalIdCardNo = edt_card_num.getText().toString();
        StandardMerInfo.getInstance().setLegalFaceFssId(legalFaceFssId);
        StandardMerInfo.getInstance().setLegalFacefssUrl(legalFaceUrl);
        StandardMerInfo.getInstance().setLegalNationalFssId(legalNationalFssId);
        StandardMerInfo.getInstance().setLegalNationalFssUrl(legalNationalUrl);
        StandardMerInfo.getInstance().setLegalidCardNo(legalIdCardNo);
        StandardMerInfo.getInstance().setLegalName(legalName);
        StandardMerInfo.getInstance().setLegalidEffectTime(legalIdEffectTime);
        StandardMerInfo.getInstance().setLegalidValidTime(legalIdValidTime);

        // The body is read back from StandardMerInfo, not from the fields. So the proprietor name
        // and license dates come from the OCR result, or are null after the code 99 fallback.
        PostStandardMer postStandardMer = new PostStandardMer();
        // authorizedFssId is set only for non-legal-person settlement and is otherwise left unset.
        if (settlementType == 1) {
            postStandardMer.setAuthorizedFssId(authorizationFssId);//非法人授权书
        }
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
        postStandardMer.setDmCode(StandardMerInfo.getInstance().getDmCode());//设置类型

        // The submit reply is handled in onData case 13.
        presenter.loadRecord(JSON.toJSONString(postStandardMer));
    }

    /**
     * Requests the camera permission through PermissionUtil. On grant it opens CameraActivity with
     * code 101 and the type string, and the photo comes back in onActivityResult. A denial shows a
     * settings hint, and a dismissal does nothing.
     */
    private void openCamera(String type) {
        //跳转到拍照页
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                //拒绝
                StandardStoreInfoActivity.this.showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                //同意
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);//需要的标识
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDismissed() {
            }
        }, Manifest.permission.CAMERA);


    }

    /**
     * Empties only the settler fields in StandardMerInfo. The activity's own legal fields and
     * views keep their values, and submit writes those back into the singleton.
     */
    private void clearLegalInfo() {
        //清空相关信息
        StandardMerInfo.getInstance().setLegalFaceFssId("");
        StandardMerInfo.getInstance().setLegalFacefssUrl("");
        StandardMerInfo.getInstance().setLegalNationalFssId("");
        StandardMerInfo.getInstance().setLegalNationalFssUrl("");
        StandardMerInfo.getInstance().setLegalName("");
        StandardMerInfo.getInstance().setLegalidCardNo("");
        StandardMerInfo.getInstance().setLegalidEffectTime("");
        StandardMerInfo.getInstance().setLegalidValidTime("");
    }

    /**
     * Reads settlementType and merchantData, so it runs only after the merchant check in onCreate
     * or on a later change. Legal-person mode highlights the commissary name in the hint and hides
     * the ID section and the template download; non-legal-person mode shows them. The
     * authorization row becomes INVISIBLE rather than GONE, so it keeps its space.
     */
    private void refreshSettleView() {
        settleTypeTv.setText(settlementType == 0 ? "法人结算" : "非法人结算");
        if (settlementType == 0) {
            String html = "<font color='#86909C'>请上传商户注册人</font><font color='#865D14'>(" + merchantData.getCommissary() + ")</font>的营业执照信息";
            settleHintTv.setText(Html.fromHtml(html));
        } else {
            settleHintTv.setText("请上传新的营业执照与法人身份信息");
        }
        unincorporatedIdcardLin.setVisibility(settlementType == 0 ? View.GONE : View.VISIBLE);
        unincorporatedLin.setVisibility(settlementType == 0 ? View.INVISIBLE : View.VISIBLE);
        downBook.setVisibility(settlementType == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Exit from the title bar goes through the same confirmation as the back key.
     */
    public void onExitRequested() {
        showExitConfirm();
    }

    /**
     * Consumes the back key's ACTION_DOWN so leaving always asks first; other keys fall through to
     * the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming posts "standardSucc", which EventMessage turns into finish(); the cancel callback
     * does nothing here.
     */
    private void showExitConfirm() {
        if (tipDialog5 != null) {
            tipDialog5.dismiss();
        }
        String content = "返回将不会保留已填写的资料，是否退出？";
        tipDialog5 = new AgreementDialog(activity, content, false, false, "仍然退出");
        tipDialog5.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                EventBus.getDefault().post("standardSucc");
            }

            @Override
            public void onCancel(View view) {

            }
        });
        tipDialog5.hideTitle();
        tipDialog5.setCancelText("再想想");
        tipDialog5.setContentGravity(3);
        tipDialog5.show();
    }

    /**
     * Shows the apply_tips string resource; neither button adds any action of its own.
     */
    private void showKnowDialog() {
        if (tipDialog5 != null) {
            tipDialog5.dismiss();
        }
        String content = getResources().getString(R.string.apply_tips);
        tipDialog5 = new AgreementDialog(activity, content, false, true, "我知道了");
        tipDialog5.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                //同意
            }

            @Override
            public void onCancel(View view) {
                //忽略
            }
        });
        tipDialog5.hideTitle();
        tipDialog5.setContentGravity(3);
        tipDialog5.show();
    }

    /**
     * RegionPickerDialog is reused for business scope. Its district argument becomes mccName and
     * merRegionId becomes mcc, which submit requires. Any earlier picker is dismissed and
     * replaced.
     */
    private void showBusinessScopePicker(List<GUnionScopAll> list) {
        if (businessScopePicker != null) {
            businessScopePicker.dismiss();
            businessScopePicker = null;
        }
        businessScopePicker = new RegionPickerDialog(this, "", list);
        businessScopePicker.setOnBtnOnClickListener(new RegionPickerDialog.RegionSelectListener() {
            @Override
            public void onRegionSelected(String province, String city, String district, String numbers, String merRegionCode, String merRegionId) {
                mccName = district;
                mcc = merRegionId;
                businessScope.setText(mccName);
            }

            @Override
            public void cancel() {

            }
        });
        businessScopePicker.show();
    }

    /**
     * When the camera permission is missing, an explanation is shown first and openCamera runs
     * from its button, where the actual request happens. When the permission is already granted,
     * the camera opens directly.
     */
    private void checkCameraPermission(String type) {
        //检查相机权限
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        if (!rxPermissions.isGranted(android.Manifest.permission.CAMERA)) {
            DialogUtils.showPermissionHint(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照进行上传", view ->
                    openCamera(type));//权限重试获取
            return;
        }
        openCamera(type);//跳转到拍照页
    }

    /**
     * The URL must be non-empty and contain "http" somewhere, so both http and https addresses
     * pass. If read or write storage permission is missing, an explanation is shown before
     * downloadAndSave; otherwise the download starts at once.
     */
    @SuppressLint("CheckResult")
    private void checkStoragePermission(String url) {
        //检查存储权限
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.show(activity, "文件地址不能为空！");
            return;
        }
        if (!url.contains("http")) {
            ToastUtils2.show(activity, "文件地址错误！");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean readPermissionGranted = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writePermissionGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!readPermissionGranted || !writePermissionGranted) {
            //提示开启存储权限
            DialogUtils.showPermissionHint(activity, "需要您的同意才能使用存储权限，以上权限将用于应用下载更新", view -> downloadAndSave(url));
            return;
        }

        downloadAndSave(url);
    }

    /**
     * On grant, saves into the public Pictures directory under sftagent. The file name is the
     * current milliseconds plus authorization2.jpg, so saves in different milliseconds get
     * different files. Progress and outcome go to downloadListener.
     */
    private void downloadAndSave(String url) {
        //下载保存到本地(手动)
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                //拒绝
                StandardStoreInfoActivity.this.showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                        File.separator + "sftagent" + File.separator + System.currentTimeMillis() + "authorization2.jpg";//生成待保存图片的路径
                Downloader.with(activity).setUrl(url).setPath(path)
                        .listener(downloadListener)
                        .start();
            }

            @Override
            public void onDismissed() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Set in initDownloadListener, which onCreate calls only when a merchant was passed.
     */
    private Downloader.DownloadListener downloadListener;

    /**
     * On completion, MediaScannerConnection is asked to index the file so it shows in the gallery,
     * and the download dialog closes. On failure a toast is shown and the dialog also closes.
     * Completion, failure and cancel all dismiss the loading indicator.
     */
    private void initDownloadListener() {
        downloadListener = new Downloader.DownloadListener() {
            @Override
            public void onProgress(long sofar, long total) {
                //接收字节
            }

            @Override
            public void onComplete(String path) {
                dismissLoading();
                //下载完成
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, StandardStoreInfoActivity.this::onScanCompleted);
                ToastUtils2.show(activity, "保存成功");
                if (downloadDialog != null) downloadDialog.dismissDialog();
            }

            @Override
            public void onCancel() {
                dismissLoading();
            }

            @Override
            public void onFail(Exception e) {
                //下载失败
                ToastUtils2.show(activity, "下载失败,请稍候再次尝试！");
                dismissLoading();
                if (downloadDialog != null) downloadDialog.dismissDialog();
            }

            @Override
            public void onStart() {
            }
        };
    }

    /**
     * Uses the decor view's window token, so it works whichever view holds focus.
     */
    public static void hideKeyboard(Activity context) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Shows the recognized ID front for checking. Back presses and outside taps cannot cancel the
     * dialog, so only its buttons close it. Its width is 80% of the screen, e.g. 864 px on a 1080
     * px screen. Confirm goes through onLegalPersonConfirm, which validates and stores the values.
     */
    private void showLegalPersonDialog(String data) {
        UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity, R.style.CustomBottomSheetDialog);
        View sheetView = View.inflate(activity, R.layout.dialog_identification, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(false);
        Window dialogWindow = mBottomSheetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomSheet_Animation_Style);
        // 宽度为屏幕的80%，高度自适应
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.show();
        EditText edtName = sheetView.findViewById(R.id.tv_name);
        EditText edtIdCardNo = sheetView.findViewById(R.id.edt_id_card);
        ImageView ivName = sheetView.findViewById(R.id.mIvEditFront);
        ImageView ivIdCardNo = sheetView.findViewById(R.id.mIvEditReverse);

        edtName.setText(bean.getName());
        // The ID number arrives Base64-encoded and is decoded into a String with the platform
        // default charset.
        edtIdCardNo.setText(new String(Base64.decode(bean.getNum(), Base64.DEFAULT)));
        TextView tv_cancel = sheetView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = sheetView.findViewById(R.id.tv_confirm);

        // Each edit icon focuses its field, shows the keyboard and moves the cursor to the end of
        // the text.
        ivName.setOnClickListener(new BaseMerActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                edtName.setFocusable(true);
                edtName.setFocusableInTouchMode(true);
                edtName.requestFocus();
                InputMethodManager imm = (InputMethodManager) edtName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtName, 0);
                edtName.setSelection(edtName.getText().toString().length());
            }
        });
        ivIdCardNo.setOnClickListener(new BaseMerActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                edtIdCardNo.setFocusable(true);
                edtIdCardNo.setFocusableInTouchMode(true);
                edtIdCardNo.requestFocus();
                InputMethodManager imm = (InputMethodManager) edtIdCardNo.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtIdCardNo, 0);
                edtIdCardNo.setSelection(edtIdCardNo.getText().toString().length());
            }
        });
        tv_confirm.setOnClickListener(v -> onLegalPersonConfirm(edtName, edtIdCardNo, bean, mBottomSheetDialog, v));
        tv_cancel.setOnClickListener(v -> dismissSheet(mBottomSheetDialog, v));
    }

    /**
     * Builds the ID-back dialog and binds issueDateView and loseDateView to its fields, replacing
     * those of any earlier dialog. The fields start from the recognized dates, with 2999-12-12
     * shown as 长期.
     */
    private void showIdCardDialog(String data) {
        UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
        Dialog dialog = new Dialog(activity, R.style.CustomBottomSheetDialog);
        View sheetView = View.inflate(activity, R.layout.dialog_idcard, null);
        dialog.setContentView(sheetView);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomSheet_Animation_Style);
        // 宽度为屏幕的80%，高度自适应
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        ImageView ivName = sheetView.findViewById(R.id.mIvEditFront);
        ImageView ivIdCardNo = sheetView.findViewById(R.id.mIvEditReverse);
        issueDateView = sheetView.findViewById(R.id.tv_time);
        loseDateView = sheetView.findViewById(R.id.tv_time_lose);
        TextView tv_cancel = sheetView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = sheetView.findViewById(R.id.tv_confirm);
        String startDate = bean.getIssueDate();
        String endDate = bean.getLoseDate();

        issueDateView.setText(startDate);
        loseDateView.setText(endDate.equals("2999-12-12") ? "长期" : endDate);
        issueDateView.setOnClickListener(v -> onIssueDateClick(bean, v));
        loseDateView.setOnClickListener(v -> onLoseDateClick(bean, v));
        ivName.setOnClickListener(v -> onIssueDateIconClick(bean, v));
        ivIdCardNo.setOnClickListener(v -> onLoseDateIconClick(bean, v));

        tv_cancel.setOnClickListener(v -> dismissDialog(dialog, v));
        tv_confirm.setOnClickListener(v -> onIdCardBackConfirm(bean, dialog, v));
    }

    /**
     * Replaces any open download dialog. Its confirm button downloads the url to storage. Its
     * cancel button loads the url as a bitmap through Glide and shares it through wxApi.
     */
    private void showDownloadDialog(String title, String far, String url, boolean isHave) {
        if (downloadDialog != null) {
            downloadDialog.dismissDialog();
        }
        downloadDialog = new ImageDialog(activity, title, url, isHave);
        downloadDialog.setOnBtnOnClickListener(new ImageDialog.ImageDialogListener() {
            @Override
            public void onConfirm(String content) {
                //保存到本地
                checkStoragePermission(url);
            }

            @Override
            public void onCancel(String content) {
                //转发微信
                RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap().load(url);
                builder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        thumbBitmap = resource;
                        WechatShare.shareImage(wxApi, thumbBitmap, 0);
                    }
                });
            }
        });
        downloadDialog.showDialog();
    }

    /**
     * Callback of MediaScannerConnection.scanFile; it only logs.
     */
    private void onScanCompleted(String path, Uri uri) {
        Logger.d("InstallUtils Media scanner completed");
    }

    /**
     * settleTypes is cleared and refilled with the two labels each time, so index 0 is
     * legal-person and 1 non-legal-person, and option1 can be stored directly as settlementType.
     * The picker uses the pickerview_area layout bound in bindSettlePickerView. Its container is
     * pinned full-width to the bottom, with a slide animation and a light dim.
     */
    private void showSettleTypePicker() {
        settleTypes.clear();
        if (settleTypePicker != null) settleTypePicker.dismiss();
        settleTypePicker = new OptionsPickerBuilder(activity, (option1, option2, option3, v) ->
                onSettleTypeSelected(option1, option2, option3, v))
                .setItemVisibleCount(4)
                .setDividerColor(0)//不显示分隔线（使用自定义布局）
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTextColorCenter(getResources().getColor(R.color.yT333333))//设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.yT666666))//设置非选中项的文字颜色（浅色）
                .setBgColor(getResources().getColor(R.color.yTF7F7F7))
                .setDividerColor(getResources().getColor(R.color.yKF4F5FA))
                .setLineSpacingMultiplier(2.5f) // 设置选项间距大一点
                .setLayoutRes(R.layout.pickerview_area, v -> bindSettlePickerView(v))
                .build();
        //设置显示在底部
        Dialog dialog = settleTypePicker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            // 设置左右边距为0，占满宽度
            params.leftMargin = 0;
            params.rightMargin = 0;
            settleTypePicker.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                // 设置窗口动画效果
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM); // 确保窗口在底部
                window.setDimAmount(0.1f); // 调整背景遮罩透明度
            }
        }
        settleTypes.add("法人结算");
        settleTypes.add("非法人结算");
        settleTypePicker.setPicker(settleTypes);
        settleTypePicker.show();
    }

    /**
     * The custom layout's own buttons drive the picker: sure passes the selection on, and cancel
     * just closes it.
     */
    private void bindSettlePickerView(View v) {
        //绑定选择器视图
        TextView title = v.findViewById(R.id.title);
        title.setText("选择结算类型");
        TextView tv_sure = v.findViewById(R.id.tv_sure);
        TextView tv_cancel = v.findViewById(R.id.picker_cancel);
        tv_cancel.setTextColor(getResources().getColor(R.color.yTC2C2C2));
        //确定按钮点击事件
        tv_sure.setOnClickListener(v1 -> onAreaPickerConfirm(v1));
        tv_cancel.setOnClickListener(v1 -> onAreaPickerCancel(v1));
    }

    /**
     * returnData hands the current wheel position to onSettleTypeSelected, and only then is the
     * picker dismissed.
     */
    private void onAreaPickerConfirm(View v1) {
        //确定按钮点击事件
        settleTypePicker.returnData();
        settleTypePicker.dismiss();
    }

    private void onAreaPickerCancel(View v1) {
        //取消按钮点击事件
        settleTypePicker.dismiss();
    }

    /**
     * Picking a type again, even the same one, resets the settler fields in StandardMerInfo.
     */
    private void onSettleTypeSelected(int option1, int option2, int option3, View v) {
        settlementType = option1;
        refreshSettleView();
        clearLegalInfo();
    }

    /**
     * Rebuilds both name lists from a fresh region tree after clearing them, so repeated loads
     * don't append duplicates. For a province whose two cities hold three and one districts,
     * cityNames gets [c1, c2] and districtNames gets [[d1, d2, d3], [d4]].
     */
    private void parseAreaList(List<AreaBeanVO> bulder) {
        areaList = bulder;
        cityNames.clear();
        districtNames.clear();
        for (int i = 0; i < bulder.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_area = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int j = 0; j < areaList.get(i).getChildren().size(); j++) {//遍历该省份的所有城市
                cityList.add(areaList.get(i).getChildren().get(j).getRegionName());
                ArrayList<String> city_area = new ArrayList<>();//该城市的所有地区列表
                city_area.addAll(areaList.get(i).getChildren().get(j).getChildren().stream().map(AreaBeanVO.ChildrenDTO.ChildrenDTO2::getRegionName).collect(Collectors.toList()));
                province_area.add(city_area);//添加该省所有地区数据
            }
            cityNames.add(cityList);
            districtNames.add(province_area);//添加地区
        }
    }

    /**
     * The levels are the province list itself and the two name lists, so the picker's positions
     * index all three.
     */
    private void showAreaPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, view) ->
                onAreaSelected(options1, option2, options3, view))
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(R.color.yKF4F5FA))
                .setTextColorCenter(getResources().getColor(R.color.yT181C22))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.3f)//行间距
                .setItemVisibleCount(5)//选择器上下显示的个数，最好设置奇数
                .setSubmitColor(getResources().getColor(R.color.yTD4855C)) //确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.yT767676))//取消按钮文字颜色
                .setContentTextSize(16)
                .setSubCalSize(15)
                .build();
        pickerView.setPicker(areaList, cityNames, districtNames);
        pickerView.show();
    }

    /**
     * Each name falls back to "" when its list is empty; for example, a city with no districts
     * gives the district "". The address label is the three names joined with no separator.
     */
    private void onAreaSelected(int options1, int option2, int options3, View view) {
        //返回的分别是三个级别的选中位置
        String province = areaList.size() > 0 ? areaList.get(options1).getPickerViewText() : "";
        String city = cityNames.size() > 0 && cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(option2) : "";
        boolean b = cityNames.size() > 0 && districtNames.get(options1).size() > 0
                && districtNames.get(options1).get(option2).size() > 0;
        String district = b ? districtNames.get(options1).get(option2).get(options3) : "";

        provinceName = province;
        cityName = city;
        districtName = district;
        // Codes are read from areaList by the same indices as the names, so the three lists must
        // stay aligned with it; like the names, a missing city or district leaves its code empty.
        provinceCode = areaList.get(options1).getCupRegionCode();
        cityCode = areaList.get(options1).cityCode(option2);
        districtCode = areaList.get(options1).districtCode(option2, options3);

        businessAddress.setText(provinceName + cityName + districtName);
    }

    private void addAddressWatcher() {
        //初始化详细地址栏的TextWatcher
        detailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 输入之前不需要处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入过程中不需要处理
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any exception during the rewrite is swallowed, leaving the text as it was.
                try {
                    String input = s.toString();
                    // 限制最大长度为30字符
                    if (input.length() > 30) {
                        String limitedText = input.substring(0, 30);
                        detailedAddress.setText(limitedText);
                        detailedAddress.setSelection(limitedText.length()); // 光标置于末尾
                        return;
                    }
                    // 过滤特殊字符，只保留中文、英文字母、数字和-
                    String regex = "[^\\u4e00-\\u9fa5a-zA-Z0-9-]";
                    String filtered = input.replaceAll(regex, "");
                    if (!filtered.equals(input)) {
                        detailedAddress.setText(filtered);
                        detailedAddress.setSelection(filtered.length()); // 光标置于末尾
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
