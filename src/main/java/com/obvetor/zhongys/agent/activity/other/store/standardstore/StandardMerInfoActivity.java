/*
 * Collects the store part of a merchant application: door, interior and business licence photos, a
 * business scope, a region with a detailed address, and a settlement type. Photos are taken in
 * CameraActivity, come back through onActivityResult, go to the presenter, and the presenter's
 * replies arrive in onData, which fills fields and views. The scope and area lists are also loaded
 * by the presenter on click and shown in pickers. On "next", submitStoreInfo validates everything,
 * copies it into the StandardMerInfo singleton, and opens StandardLegalPersonActivity with the
 * merchant data. The singleton is cleared in onDestroy, and EventBus strings either finish the
 * screen or reset the settlement type.
 */
package com.obvetor.zhongys.agent.activity.other.store.standardstore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.util.StatusBarHelper;
import app.util.ChineseTextUtils;
import app.util.DateUtils2;
import app.util.DialogUtils;
import app.util.DensityUtils;
import app.util.PermissionUtil;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.CameraActivity;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.GUnionModel;
import com.obvetor.zhongys.agent.dto.GUnionScopAll;
import com.obvetor.zhongys.agent.dto.StandardMerInfo;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import agent.presenter.AgentPresenter;
import agent.view.AgentView;
import app.base.ActivityRouter;
import app.dialog.AgreementDialog;
import app.dialog.RegionPickerDialog;
import app.permission.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardMerInfoActivity extends BaseMerActivity<AgentView, AgentPresenter> implements AgentView, TitlebarView.OnTitleBarClickListener {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.businessAddress)
    TextView businessAddress;
    @BindView(R.id.businessScope)
    TextView businessScope;
    @BindView(R.id.storeName)
    EditText storeName;
    @BindView(R.id.businessLicenseNumber)
    TextView businessLicenseNumber;
    @BindView(R.id.businessLicense)
    ImageView businessLicense;

    @BindView(R.id.doorPicture)
    ImageView doorPicture;
    @BindView(R.id.interiorPhoto)
    ImageView interiorPhoto;

    @BindView(R.id.detailedAddress)
    EditText detailedAddress;
    /**
     * Not bound by ButterKnife: showLicenseDialog assigns it from each new licence dialog, so
     * focusLicenseInput and onLicenseConfirm may only run after that dialog has been shown.
     */
    private EditText creditCodeEdit;
    @BindView(R.id.settleTypeTv)
    TextView settleTypeTv;
    @BindView(R.id.settleHintTv)
    TextView settleHintTv;

    /**
     * Parallel picker data rebuilt by buildAreaData: index i of areaList, cityNames and
     * districtNames all describe the same province.
     */
    private List<AreaBeanVO> areaList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();

    private RegionPickerDialog scopeDialog;
    private Dialog licenseDialog;
    /**
     * Settlement type picker; showSettleTypePicker dismisses and rebuilds it on each open.
     */
    private OptionsPickerView optionsPicker;
    /**
     * Index order is the settlement code: 0 is legal-person settlement and 1 is non-legal-person
     * settlement.
     */
    private List<String> settleTypes = new ArrayList<>();
    /**
     * Chosen settlement type, 0 or 1 as the picker index; written to StandardMerInfo on submit and
     * reset to 0 by the "StandardMerInfo" event.
     */
    int settlementType = 0;

    /**
     * Filled by onAreaSelected; submitStoreInfo treats an empty provinceCode as "no region
     * chosen".
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    /**
     * Scope code and name, set by the scope dialog listener; submitStoreInfo refuses to continue
     * while mcc is empty.
     */
    private String mcc;
    private String mccName;


    /**
     * Shared by the exit confirmation and the notice dialog; each one dismisses the previous
     * instance before replacing it.
     */
    private AgreementDialog confirmDialog;

    // 门头照
    private String storePhotoId;
    private String storePhotoUrl;

    // 内景照
    private String interiorPhotoId;
    private String interiorPhotoUrl;

    // 营业执照
    private String businessLicenseId;
    private String businessLicenseUrl;

    /**
     * Taken from the "data" extra in onCreate; used for the hint text and dmCode, and passed on to
     * the next screen.
     */
    private GUnionModel.DataDTO merchantData;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_standard_myinfo;
    }

    /**
     * 展示结算类型选择器
     */
    private void showSettleTypePicker() {
        // Cleared first so that reopening the picker does not append the two options again and
        // show four entries.
        settleTypes.clear();

        if (optionsPicker != null) {
            optionsPicker.dismiss();
        }

        // The selection listener only runs when the custom layout's confirm button calls
        // returnData, which hands the current wheel positions to it.
        optionsPicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            onSettleTypeSelected(options1, option2, options3, v);
        })
                .setItemVisibleCount(4)//设置选择器每次展示4条数据
                .setDividerColor(0)//设置线颜色为透明
                .setOutSideCancelable(false)//设置点击外部不关闭选择器
                .setTextColorCenter(getResources().getColor(R.color.text_332C59))
                .setTextColorOut(getResources().getColor(R.color.text_663C5A7B))
                .setBgColor(getResources().getColor(R.color.color_white))
                .setDividerColor(getResources().getColor(R.color.divider2))
                .setLineSpacingMultiplier((float) 2.5)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    bindSettlePickerView(v);
                })
                .build();


        // When the picker is backed by a dialog, its container is stretched full width at the
        // bottom and the window slides in from the bottom with light dimming.
        final Dialog picker = optionsPicker.getDialog();
        if (picker != null) {
            FrameLayout.LayoutParams pickerParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            pickerParams.leftMargin = 0;
            pickerParams.rightMargin = 0;
            optionsPicker.getDialogContainerLayout().setLayoutParams(pickerParams);

            Window dialogWindow = picker.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Added after build but before setPicker; their order must match the settlementType values
        // read in refreshSettleViews.
        settleTypes.add("法人结算");
        settleTypes.add("非法人结算");
        optionsPicker.setPicker(settleTypes);
        optionsPicker.show();
    }

    /**
     * Flattens the province tree into the nested name lists the three-column picker needs.
     * Example: province 2, city 1, district 3 shows as cityNames.get(2).get(1) and
     * districtNames.get(2).get(1).get(3). areaList and the name lists are replaced.
     */
    private void buildAreaData(List<AreaBeanVO> areaBeanVOListTotal) {
        // areaList now refers to the given list, so the first picker column and the codes read in
        // onAreaSelected come from the same objects.
        areaList = areaBeanVOListTotal;
        cityNames.clear();
        districtNames.clear();
        //拆解省市区数据
        for (int i = 0; i < areaBeanVOListTotal.size(); i++) {
            ArrayList<String> cityResult = new ArrayList<>();
            ArrayList<ArrayList<String>> countryResult = new ArrayList<>();
            // A province with no children still adds empty lists, which keeps every index aligned
            // with areaList.
            for (int j = 0; j < areaBeanVOListTotal.get(i).getChildren().size(); j++) {
                cityResult.add(areaList.get(i).getChildren().get(j).getRegionName());
                ArrayList<String> countryList = new ArrayList<>();
                for (int k = 0; k < areaBeanVOListTotal.get(i).getChildren().get(j).getChildren().size(); k++) {
                    countryList.add(areaBeanVOListTotal.get(i).getChildren().get(j).getChildren().get(k).getRegionName());
                }
                countryResult.add(countryList);
            }
            cityNames.add(cityResult);
            districtNames.add(countryResult);
        }
    }

    /**
     * 设置详细地址输入限制
     */
    private void addAddressTextWatcher() {
        detailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText inside afterTextChanged fires this watcher again, so each correction is
                // re-checked on the next pass.
                try {
                    String address = s.toString();

                    // 限制长度为 30 字
                    if (address.length() > 30) {
                        // Returning after the cut leaves character filtering to the re-entrant
                        // pass; for example, 32 characters containing one space become 30, then 29
                        // once the space is removed.
                        String cleaned = address.substring(0, 30);
                        detailedAddress.setText(cleaned);
                        detailedAddress.setSelection(cleaned.length());
                        return;
                    }

                    // 过滤非法字符：只保留 中文、英文、数字、连字符“-”
                    // 通过正则表达式去除非法字符
                    String regex = "[^\\u4e00-\\u9fa5a-zA-Z0-9-]";

                    // Keeps only CJK unified ideographs, ASCII letters, digits and "-"; for
                    // example "A座 1-2号!" becomes "A座1-2号".
                    String cleaned = address.replaceAll(regex, "");

                    // 如果有变化，更新输入框显示
                    if (!cleaned.equals(address)) {
                        // The cursor is moved to the end because setText resets it; if the text
                        // already passes, nothing is rewritten, which stops the recursion.
                        detailedAddress.setText(cleaned);
                        detailedAddress.setSelection(cleaned.length());
                    }

                } catch (Exception ignored) {
                }

            }
        });
    }

    /**
     * When CAMERA is not yet granted, an explanation dialog is shown first, and its button goes on
     * to startCameraCapture, which makes the actual permission request.
     */
    private void requestCamera(String type) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showPermissionDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照进行上传", v -> retryCamera(type, v));
            return;
        }
        startCameraCapture(type);
    }

    /**
     * The clicked view is ignored; only the photo type is passed on.
     */
    private void retryCamera(String type, View v) {
        startCameraCapture(type);
    }

    /**
     * Only the first column matters. Legal-person fields in the singleton are wiped on every pick,
     * even when the same type is chosen again.
     */
    private void onSettleTypeSelected(int option1, int option2, int options3, View v) {
        settlementType = option1;
        refreshSettleViews();
        clearLegalPersonInfo();
    }

    private void onSettleConfirm(View v) {
        // returnData triggers the builder's listener, so onSettleTypeSelected runs before the
        // picker closes.
        optionsPicker.returnData();
        optionsPicker.dismiss();
    }

    private void onSettleCancel(View v) {
        optionsPicker.dismiss();
    }

    private void bindSettlePickerView(View v) {
        ((TextView) v.findViewById(R.id.title)).setText("选择结算类型");
        TextView tvSubmit = v.findViewById(R.id.tv_finish);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        tvCancel.setTextColor(getResources().getColor(R.color.text_B3182737));
        tvSubmit.setOnClickListener(v1 -> onSettleConfirm(v1));
        tvCancel.setOnClickListener(v1 -> onSettleCancel(v1));
    }

    /**
     * Makes the OCR-filled code editable, opens the soft keyboard on it and puts the cursor after
     * the last character.
     */
    private void focusLicenseInput(View v) {
        creditCodeEdit.setFocusable(true);
        creditCodeEdit.setFocusableInTouchMode(true);
        creditCodeEdit.requestFocus();

        InputMethodManager inputManager =
                (InputMethodManager) creditCodeEdit.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(creditCodeEdit, 0);

        Editable editable = creditCodeEdit.getText();
        int len = editable.toString().length();
        creditCodeEdit.setSelection(len);
    }

    private void onLicenseConfirm(UploadImageBean imageBean, View v) {
        // An empty code keeps the dialog open and stores nothing.
        if (TextUtils.isEmpty(creditCodeEdit.getText().toString())) {
            ToastUtils2.show(activity, "营业执照编号为空！");
            return;
        }
        // Only the resource id goes into the singleton here; the URL is kept in the field and
        // written by submitStoreInfo.
        businessLicenseId = imageBean.getResourceId();
        businessLicenseUrl = imageBean.getImgUrl();

        StandardMerInfo.getInstance().setBusinessFssId(businessLicenseId);

        if (imageBean.getBusLicenseOcrDiscernVO() != null) {
            String legalPerson = imageBean.getBusLicenseOcrDiscernVO().getLegalPerson();

            String startTime = imageBean.getBusLicenseOcrDiscernVO().getDateIncorporation();
            String endTime = imageBean.getBusLicenseOcrDiscernVO().getTermValidity();

            // Dates are normalised through DateUtils2; when the normalised end date is empty, the
            // licence is recorded as long-term ("长期").
            startTime = DateUtils2.normalizeDate(startTime);
            endTime = DateUtils2.normalizeDate(endTime);

            // 长期处理
            if (TextUtils.isEmpty(endTime)) {
                endTime = "长期";
            }

            StandardMerInfo.getInstance().setBusinessLicenseEndDate(endTime);
            StandardMerInfo.getInstance().setBusinessLicenseStartDate(startTime);
            // The OCR unit name becomes the registered name and the legal person becomes the
            // proprietor; without OCR data these singleton fields are left as they were.
            StandardMerInfo.getInstance().setBusinessRegName(imageBean.getBusLicenseOcrDiscernVO().getUnitName());
            StandardMerInfo.getInstance().setProprietorName(legalPerson);
        }

        Glide.with(activity).load(businessLicenseUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicense);

        String result = creditCodeEdit.getText().toString();
        // All spaces are removed before display, so "9144 0300" shows as "91440300"; this shown
        // text is what submitStoreInfo stores as the registration number.
        businessLicenseNumber.setText(result.replaceAll(" ", ""));
        licenseDialog.dismiss();
    }

    private void dismissLicenseDialog(View v) {
        licenseDialog.dismiss();
    }

    private void onAreaSelected(int options1, int options2, int options3, View v) {
        // Each name falls back to "" when its list is empty, so a province without cities shows
        // only the province name.
        String tx = areaList.size() > 0 ?
                areaList.get(options1).getPickerViewText() : "";
        String tx1 = cityNames.size() > 0 && cityNames.get(options1).size() > 0
                ? cityNames.get(options1).get(options2) : "";
        String tx2 = cityNames.size() > 0 && districtNames.get(options1).size() > 0 &&
                districtNames.get(options1).get(options2).size() > 0
                ? districtNames.get(options1).get(options2).get(options3) : "";
        provinceName = tx;
        cityName = tx1;
        districtName = tx2;

        // Like the names, a missing city or district leaves its code empty.
        provinceCode = areaList.get(options1).getCupRegionCode();
        cityCode = areaList.get(options1).cityCode(options2);
        districtCode = areaList.get(options1).districtCode(options2, options3);
        // The three names are joined with no separator, e.g. province "A", city "B", district "C"
        // shows as "ABC".
        businessAddress.setText(provinceName + cityName + districtName);
    }

    @OnClick({R.id.doorPicture, R.id.interiorPhoto, R.id.businessLicense, R.id.tv_agreement
            , R.id.businessAddress, R.id.businessScopeLayout, R.id.next, R.id.settleTypeLayout})
    public void onClick(View view) {
        // The photo type strings "0", "3" and "4" are passed to CameraActivity and come back as
        // the "type" extra read in onActivityResult.
        switch (view.getId()) {
            case R.id.doorPicture:
                // 门头照

                requestCamera("3");
                break;

            case R.id.interiorPhoto:
                // 内景照

                requestCamera("4");
                break;
            case R.id.businessLicense:
                // 营业执照
                requestCamera("0");
                break;
            case R.id.businessAddress:
                // 经营地址
                presenter.loadAreas();
                break;
            case R.id.businessScopeLayout:
                // 经营范围
                presenter.loadStatus();
                break;
            case R.id.next:
                // 下一步
                submitStoreInfo();
                break;
            case R.id.settleTypeLayout:
                showSettleTypePicker();
                break;
            case R.id.tv_agreement:
                showNoticeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 提交店铺信息
     */
    private void submitStoreInfo() {

        // Checks run in the order of the form, and the first failure shows a toast and stops the
        // submit.
        if (TextUtils.isEmpty(storePhotoId)) {
            ToastUtils2.show(activity, "请上传门店门头照！");
            return;
        }

        if (TextUtils.isEmpty(interiorPhotoId)) {
            ToastUtils2.show(activity, "请上传门店内景照！");
            return;
        }

        if (TextUtils.isEmpty(businessLicenseId)) {
            ToastUtils2.show(activity, "请上传营业执照！");
            return;
        }

        if (TextUtils.isEmpty(storeName.getText().toString())) {
            ToastUtils2.show(activity, "请输入门店名称！");
            return;
        }
        // A name of one character is rejected; whitespace counts towards the length.
        if (storeName.getText().toString().length() < 2) {
            ToastUtils2.show(activity, "门店名称长度为2-30个字！");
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
        if(detailedAddress.getText().toString().trim().equals("")){
            ToastUtils2.show(activity, "请填写详细地址！");
            return;
        }
        // Besides being non-blank, the address must contain Chinese text according to
        // ChineseTextUtils.
        if (!ChineseTextUtils.containsChinese(detailedAddress.getText().toString())) {
            ToastUtils2.show(activity, "详细地址请填写街道、门牌信息！");
            return;
        }
        // All collected values are copied into the shared singleton, which the next screen reads
        // along with the forwarded merchant data.
        StandardMerInfo.getInstance().setStorePhoto(storePhotoId);
        StandardMerInfo.getInstance().setStorePhotoUrl(storePhotoUrl);

        StandardMerInfo.getInstance().setInteriorPhoto(interiorPhotoId);
        StandardMerInfo.getInstance().setInteriorPhotoUrl(interiorPhotoUrl);

        StandardMerInfo.getInstance().setBusinessFssId(businessLicenseId);
        StandardMerInfo.getInstance().setBusinessFssUrl(businessLicenseUrl);

        StandardMerInfo.getInstance().setMerchantShortName(storeName.getText().toString());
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
        // merchantData must be present here, as it was in onCreate, since getDmCode is called
        // without a check.
        StandardMerInfo.getInstance().setDmCode(merchantData.getDmCode());


        ActivityRouter.of(activity).putSerializable2("data", merchantData).withTarget(StandardLegalPersonActivity.class).start();

    }

    /**
     * authType
     * 0:营业认证
     * 3:门头照
     * 4:内景照
     *
     * @param authType
     */
    private void startCameraCapture(String authType) {
        // The CameraActivity result comes back with request code 101, but onActivityResult
        // dispatches on result code 111 and the "type" extra.
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                // A denied request only shows a tip pointing to the system settings; nothing else
                // is retried.
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", authType);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onRationale() {
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Fields are set to "" rather than null, so the following screen sees them as empty strings.
     */
    private void clearLegalPersonInfo() {
        StandardMerInfo.getInstance().setLegalFaceFssId("");
        StandardMerInfo.getInstance().setLegalFacefssUrl("");
        StandardMerInfo.getInstance().setLegalNationalFssId("");
        StandardMerInfo.getInstance().setLegalNationalFssUrl("");
        StandardMerInfo.getInstance().setLegalName("");
        StandardMerInfo.getInstance().setLegalidCardNo("");
        StandardMerInfo.getInstance().setLegalidEffectTime("");
        StandardMerInfo.getInstance().setLegalidValidTime("");
    }

    private void refreshSettleViews() {
        settleTypeTv.setText(settlementType == 0 ? "法人结算" : "非法人结算");
        // The legal-person hint names the registered commissary taken from merchantData.
        settleHintTv.setText(settlementType == 0
                ? "请上传商户注册人" + merchantData.getCommissary() + "的营业执照信息"
                : "请上传新的营业执照与法人身份信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setColor(activity, R.color.status_bar_bg);
        StatusBarHelper.setStatusBarMode(this, true, true);
        // Registered before any dialog can post, so "standardSucc" and "StandardMerInfo" are
        // always received while this screen is alive.
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(this);

        //设置地址限制
        addAddressTextWatcher();

        // The activity expects a GUnionModel.DataDTO under "data"; the next line dereferences it
        // without a check.
        merchantData = (GUnionModel.DataDTO) getIntent().getSerializableExtra("data");
        settleHintTv.setText("请上传商户注册人" + merchantData.getCommissary() + "的营业执照信息");
        refreshSettleViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The collected store data lives only as long as this activity, because the singleton is
        // cleared when it is destroyed.
        StandardMerInfo.clear();
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    protected AgentPresenter createPresenter() {
        return new AgentPresenter();
    }

    @Override
    public void onError(String error) {
        ToastUtils2.show(activity, error);
    }


    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onData(int type, String data) {
        switch (type) {
            // Case 1 reads the nested "data" object, while cases 5 and 7 parse the whole reply as
            // one UploadImageBean.
            case 1:
                //ocr识别 (the whole reply: the picture and what was read are its data)
                UploadImageBean uploadImageBean = JSON.parseObject(data).getObject("data", UploadImageBean.class);
                showLicenseDialog(uploadImageBean);
                break;
            case 5:
                UploadImageBean imgRes = JSON.parseObject(data, UploadImageBean.class);
                storePhotoId = imgRes.getResourceId();
                storePhotoUrl = imgRes.getImgUrl();
                // Each new upload replaces the previous id and URL, so only the last photo of each
                // kind is submitted.
                Glide.with(activity).load(storePhotoUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.doorPicture);

                break;
            case 7:
                UploadImageBean internal = JSON.parseObject(data, UploadImageBean.class);
                interiorPhotoId = internal.getResourceId();
                interiorPhotoUrl = internal.getImgUrl();
                Glide.with(activity).load(interiorPhotoUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.interiorPhoto);
                break;
            case 12:
                //解析
                List<GUnionScopAll> children = JSON.parseArray(data, GUnionScopAll.class);
                showBusinessScopeDialog(children);
                break;
            case 15:
                //解析地区
                List<AreaBeanVO> area = JSON.parseArray(data, AreaBeanVO.class);
                // An empty area list shows a toast and returns without building the picker, so the
                // previous selection stays.
                if (area.isEmpty()) {
                    ToastUtils2.show(activity, "暂无地区信息");
                    return;
                }
                buildAreaData(area);
                showAreaPicker();
                break;
        }

    }

    /**
     * A RegionPickerDialog is reused for scopes; the listener receives the scope name in
     * provinceName and the MCC code in districtName.
     */
    private void showBusinessScopeDialog(List<GUnionScopAll> children) {
        if (scopeDialog != null) {
            scopeDialog.dismiss();
            scopeDialog = null;
        }
        scopeDialog = new RegionPickerDialog(this,
                "", children);
        scopeDialog.setOnBtnOnClickListener(new RegionPickerDialog.RegionSelectListener() {
            @Override
            public void onRegionSelected(String provinceCode, String cityCode,
                                         String provinceName, String cityName, String districtCode, String districtName) {
                mccName = provinceName;
                mcc = districtName;
                businessScope.setText(mccName);
            }


            @Override
            public void cancel() {

            }
        });
        scopeDialog.show();
    }

    /**
     * The three columns come from the parallel lists built by buildAreaData, so buildAreaData must
     * run first.
     */
    private void showAreaPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            onAreaSelected(options1, options2, options3, v);
        })
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(R.color.divider2))
                .setTextColorCenter(getResources().getColor(R.color.text_S2))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.3f)
                .setItemVisibleCount(5)
                .setSubmitColor(getResources().getColor(R.color.color_blue))
                .setCancelColor(getResources().getColor(R.color.text_S3))
                .setContentTextSize(16)//设置滚轮文字大小
                .setSubCalSize(15)
                .build();

        pvOptions.setPicker(areaList, cityNames, districtNames);
        pvOptions.show();
    }

    @Override
    public void showLoading(String msg) {
        showLoading();
    }

    @Override
    public void onLeftClick() {
        showExitConfirm();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 is handled; a missing "type" extra defaults to 0 and is treated as
        // a licence photo.
        if (resultCode == 111) {
            if (data == null) return;
            String fileName = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 0) {
                //营业执照解析
                presenter.loadItemsPage(fileName, 8);
            } else if (type == 13 || type == 3) {
                //门头照
                presenter.uploadImage(fileName, 5);
            } else if (type == 14 || type == 4) {
                //内景照
                presenter.uploadImage(fileName, 7);
            }
        }
    }

    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The title bar's left button and the back key both lead here, so leaving always asks for
        // confirmation first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 拦截返回键，显示确认对话框
            showExitConfirm();
            // 返回 true 表示消费此事件，不再向上传递
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The confirm callback posts "standardSucc"; this activity's subscriber finishes on it, and
     * any other String subscriber on the bus receives it too.
     */
    private void showExitConfirm() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new AgreementDialog(activity, "返回将不会保留已填写的资料，是否退出？"
                , false, false, "仍然退出");
        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View v) {
                EventBus.getDefault().post("standardSucc");
            }

            @Override
            public void onCancel(View v) {
            }
        });
        confirmDialog.boldContent();
        confirmDialog.setConfirmText("再想想");
        confirmDialog.setContentGravity(Gravity.LEFT);
        confirmDialog.show();
    }

    /**
     * Shows the enterprise notice from a string resource; both callbacks are empty, so the dialog
     * only closes.
     */
    private void showNoticeDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new AgreementDialog(activity, getResources().getString(R.string.enterprise_msg), false, true, "我知道了");

        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View v) {

            }

            @Override
            public void onCancel(View v) {
            }
        });

        confirmDialog.boldContent();
        confirmDialog.setContentGravity(Gravity.LEFT);
        confirmDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("standardSucc")) {
            finish();
        } else if (message.equals("StandardMerInfo")) {
            settlementType = 0;
            refreshSettleViews();
            clearLegalPersonInfo();
        }
    }

    /**
     * A new non-cancelable dialog is built for each OCR result, 80% of screen width (a 1080 px
     * screen gives 864 px), so it closes only through confirm or cancel.
     */
    private void showLicenseDialog(UploadImageBean uploadImageBean) {//营业执照
        licenseDialog = new Dialog(activity, R.style.Dialog);
        @SuppressLint("InflateParams") View v = View.inflate(activity, R.layout.standard_license, null);
        licenseDialog.setContentView(v);
        licenseDialog.setCancelable(false);
        Window window = licenseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_style2);
        double width = DensityUtils.getScreenWidth(activity) * 0.8;
        window.setLayout((int) width, WindowManager.LayoutParams.WRAP_CONTENT);
        licenseDialog.show();

        creditCodeEdit = window.findViewById(R.id.companyNumber);
        ImageView edit = window.findViewById(R.id.edit);
        TextView cancel = v.findViewById(R.id.cancel);
        TextView confirm = v.findViewById(R.id.confirm);
        // OCR data pre-fills the credit code and overwrites the store name field; without OCR data
        // both fields are left unchanged.
        if (uploadImageBean.getBusLicenseOcrDiscernVO() != null) {
            creditCodeEdit.setText(uploadImageBean.getBusLicenseOcrDiscernVO().getSocialCreditCode());
            storeName.setText(uploadImageBean.getBusLicenseOcrDiscernVO().getUnitName());
        }
        edit.setOnClickListener(v1 -> focusLicenseInput(v1));
        confirm.setOnClickListener(v1 -> onLicenseConfirm(uploadImageBean, v1));
        cancel.setOnClickListener(v1 -> dismissLicenseDialog(v1));
    }
}
