/*
 * First step of a merchant onboarding form. It collects a storefront photo, an interior photo, a
 * business-licence photo, the merchant phone, the licence name and number, a business scope, a
 * region and a detailed address. Photos come back from CameraActivity through onActivityResult and
 * are uploaded by the presenter. Replies arrive in onImageUploaded for the two store photos and in
 * onData, keyed by an integer flag, for the licence upload, the scope list and the phone checks.
 * Results are written both to activity fields and to the StandardInComeInfo singleton, which is
 * filled before navigating, cleared on reset and cleared on destroy. EventBus string messages can
 * reset or close the screen.
 */
package com.obvetor.zhongys.agent.activity.standardincoming;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.StatusBarHelper;
import app.util.ChineseTextUtils;
import app.util.ClickGuard;
import app.util.DateUtils2;
import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.activity.other.CameraActivity;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.BusinessPicModel;
import com.obvetor.zhongys.agent.dto.CheckMerPhone;
import com.obvetor.zhongys.agent.dto.GUnionScopAll;
import com.obvetor.zhongys.agent.dto.ImageLoadDTO;
import com.obvetor.zhongys.agent.dto.StandardInComeInfo;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import agent.presenter2.UnionScopePresenter;
import agent.view.AgentDetailView;
import com.obvetor.zhongys.agent.view.TitlebarView;
import app.base.ActivityRouter;
import app.dialog.AgreementDialog;
import app.dialog.RegionPickerDialog;
import log.Logger;
import app.base.AppNavigator;
import app.permission.PermissionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, so every server reply for this form lands in one of the
 * callbacks below, which also own the form state between steps.
 */
public class StandardIncomeingMerActivity extends BaseMerActivity<AgentDetailView, UnionScopePresenter> implements AgentDetailView {

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.doorPicture)
    ImageView doorPicture;            //门头照

    @BindView(R.id.interiorPhoto)
    ImageView interiorPhoto;          //内景照

    @BindView(R.id.businessLicense)
    ImageView businessLicense;        //执照

    @BindView(R.id.storeName)
    EditText storeName;                  //营业执照名称

    @BindView(R.id.businessLicenseNumber)
    EditText businessLicenseNumber;      //营业执照编号

    @BindView(R.id.phone)
    EditText phoneEdit;                  //商户手机号

    @BindView(R.id.businessScope)
    TextView businessScope;                  //经营范围

    @BindView(R.id.tv_city)
    TextView tv_city;                    //当前选择的城市

    @BindView(R.id.edt_detailed_address)
    EditText edt_detailed_address;    //编辑详细地址

    /**
     * Resource id returned when the storefront photo is uploaded (type 5); Next refuses to
     * continue while it is empty.
     */
    private String storePhotoId;
    /**
     * Resource id of the uploaded interior photo (type 7); also required by Next.
     */
    private String interiorPhotoId;
    /**
     * Licence image id and URL, set by a successful flag 1 (with OCR) or flag 99 (plain upload)
     * reply and mirrored into StandardInComeInfo at once.
     */
    private String businessFssId;
    private String businessFssUrl;
    /**
     * Legal person name read from the licence OCR; stays unset when OCR data is absent.
     */
    private String proprietorName;
    /**
     * Names and codes for the three region levels, set only by the area picker; an empty
     * provinceCode blocks Next.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    /**
     * Filled from the scope picker; an empty mccCode blocks Next.
     */
    private String mccCode;
    private String mccName;
    /**
     * Only one scope picker is kept; showScopePicker dismisses the old one before building a new
     * one.
     */
    private RegionPickerDialog scopePicker;
    /**
     * Shared by the exit and hint dialogs, so opening either first dismisses whichever is showing.
     */
    private AgreementDialog confirmDialog;
    /**
     * Taken from a successful flag 13 reply and passed on as the legalName and legalidCardNo
     * extras; they stay empty strings if that reply had no data.
     */
    private String commissary = "";
    private String accountNum = "";
    /**
     * The three area lists are parallel: cityNameOptions.get(i) holds the cities of province i,
     * and districtNameOptions.get(i).get(c) holds the districts of city c in province i.
     */
    private List<AreaBeanVO> areaList = new ArrayList<>();//省市区list
    private ArrayList<ArrayList<String>> cityNameOptions = new ArrayList<>();//市
    private ArrayList<ArrayList<ArrayList<String>>> districtNameOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Limits the detailed address to 30 characters and to a restricted character set while the
        // user types.
        edt_detailed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Calling setText re-enters afterTextChanged. Typing 35 characters therefore first
                // truncates to 30, and the re-entrant pass, now at 30 or fewer characters, applies
                // the filter. A pass whose filtered text already equals the input makes no change,
                // which ends the recursion.
                try {
                    String text =  editable.toString();
                    if(text.length() >30){
                        text = text.substring(0, 30);
                        edt_detailed_address.setText(text);
                        // Moves the cursor to the end, because replacing the text would otherwise
                        // reset it.
                        edt_detailed_address.setSelection(text.length());
                    }else{
                        // Removes everything except CJK unified ideographs, ASCII letters, digits
                        // and the hyphen; for example "Road 5#" becomes "Road5".
                        String regEx = "[^\u4e00-\u9fa5a-zA-Z0-9-]";
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(text);
                        text = m.replaceAll("");
                        if(!text.equals(editable.toString())){
                            edt_detailed_address.setText(text);
                            edt_detailed_address.setSelection(text.length());}
                    }
                }catch (Exception e){}

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131427528;
    }

    @Override
    protected UnionScopePresenter createPresenter() {
        return new UnionScopePresenter();
    }

    @Override
    public void onFinish() {
        // Hides the indicator that showLoading displayed, whatever the outcome of the request.
        dismissLoading();
    }

    @Override
    public void onData(int flag, String succData) {
        // Dispatches on flag. Flag 1 is the licence upload with OCR, flag 99 the plain licence
        // upload, flag 12 the scope list, flag 13 the reply to Next, and flag 5 the phone check
        // that leads to the next screen.
        Logger.logWithTag("flag", "succData=" + succData);
        if (flag == 1) {//上传营业执照
            BusinessPicModel businessPicModel = JSON.parseObject(succData, BusinessPicModel.class);
            // On code 1 the image and any OCR fields are stored. On any other code the same
            // filePath is sent again with flag 99, so the image is still uploaded without
            // recognition.
            if (businessPicModel.getCode() == 1) {
                BusinessPicModel.DataDTO model = businessPicModel.getData();
                businessFssId = model.getResourceId();
                businessFssUrl = model.getImgUrl();
                StandardInComeInfo.getInstance().setBusinessFssId(businessFssId);
                StandardInComeInfo.getInstance().setBusinessFssUrl(businessFssUrl);
                // Copies the OCR legal person, validity dates and unit name into the shared info,
                // with the dates first passed through DateUtils2.normalizeDate.
                if (model.getBusLicenseOcrDiscernVO() != null) {
                    proprietorName = model.getBusLicenseOcrDiscernVO().getLegalPerson();
                    StandardInComeInfo.getInstance().setProprietorName(proprietorName);
                    String startDate = model.getBusLicenseOcrDiscernVO().getDateIncorporation();
                    String endDate = model.getBusLicenseOcrDiscernVO().getTermValidity();

                    String newStartDate = DateUtils2.normalizeDate(startDate);
                    String newEndDate = DateUtils2.normalizeDate(endDate);

                    // An empty normalized end date is stored as the fixed long-term text instead
                    // of blank.
                    StandardInComeInfo.getInstance().setBusinessLicenseEndDate(TextUtils.isEmpty(newEndDate) ? "长期" : newEndDate);
                    StandardInComeInfo.getInstance().setBusinessLicenseStartDate(newStartDate);
                    StandardInComeInfo.getInstance().setBusinessRegName(model.getBusLicenseOcrDiscernVO().getUnitName());
                }

                Glide.with(activity)
                        .load(businessFssUrl).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(businessLicense);

                if (model.getBusLicenseOcrDiscernVO() != null) {
                    storeName.setText(model.getBusLicenseOcrDiscernVO().getUnitName());
                    // Spaces are removed from the OCR credit code, so "9131 0000 ABC" is shown as
                    // "91310000ABC".
                    businessLicenseNumber.setText(model.getBusLicenseOcrDiscernVO().getSocialCreditCode().replaceAll(" ", ""));
                }
            } else {
                //再次上传一次
                presenter.updateFlag(filePath, 99);
            }
        } else if (flag == 99) {
            //上传营业执照，OCR识别失败时，在此接口上传
            ImageLoadDTO imageLoadDTO = JSON.parseObject(succData, ImageLoadDTO.class);
            // On success the image replaces the old one, and every OCR-derived value, including
            // both edit texts, is cleared. Values from an earlier recognized licence therefore
            // cannot survive next to the new image.
            if (imageLoadDTO.getCode() == 1) {
                businessFssId = imageLoadDTO.getData().getResourceId();
                businessFssUrl = imageLoadDTO.getData().getImgUrl();
                StandardInComeInfo.getInstance().setBusinessFssId(businessFssId);
                StandardInComeInfo.getInstance().setBusinessFssUrl(businessFssUrl);

                Glide.with(activity)
                        .load(businessFssUrl).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(businessLicense);

                StandardInComeInfo.getInstance().setBusinessLicenseEndDate(null);
                StandardInComeInfo.getInstance().setBusinessLicenseStartDate(null);
                StandardInComeInfo.getInstance().setBusinessRegName(null);
                StandardInComeInfo.getInstance().setProprietorName(null);
                storeName.setText("");
                businessLicenseNumber.setText("");

            } else {
                // A failed plain upload only shows the server message; the previously stored
                // licence fields stay unchanged.
                ToastUtils2.show(activity, imageLoadDTO.getMessage());
            }
        } else if (flag == 12) {
            // The reply body is a JSON array of scope entries, which feeds the picker directly.
            List<GUnionScopAll> gUnionScopAllList = JSON.parseArray(succData, GUnionScopAll.class);
            showScopePicker(gUnionScopAllList);
        } else if (flag == 5) {
            // On success the form is copied into the shared info first, so the next screen reads
            // complete data, and commissary and accountNum travel as extras.
            CheckMerPhone listBean = JSON.parseObject(succData, CheckMerPhone.class);
            if (listBean.getCode() == 1) {
                fillStandardInComeInfo();
                ActivityRouter.of(activity).putString2("legalName", commissary).putString2("legalidCardNo", accountNum).withTarget(StandardInComeingLegalpersonActivity.class).start();
            } else {
                ToastUtils2.show(activity, listBean.getMessage());
            }
        } else if (flag == 13) {//点击下一步
            // Handles the reply to Next. A success keeps any returned commissary and account
            // number and then calls resendCode with the same phone number; a failure stops with a
            // toast.
            CheckMerPhone listBean = JSON.parseObject(succData, CheckMerPhone.class);
            if (listBean.getCode() == 1) {
                if (listBean.getData() != null) {
                    accountNum = listBean.getData().getAccountNum();
                    commissary = listBean.getData().getCommissary();
                }
                //校验手机号码
                presenter.resendCode(phoneEdit.getText().toString());
            } else {
                ToastUtils2.show(activity, listBean.getMessage());
            }
        }
    }

    @Override
    public void showLoading(String loading) {
        // The message text is ignored and the base class's plain loading indicator is used.
        showLoading();
    }

    @Override
    public void onDetail(String succData) {
        ToastUtils2.show(activity, succData);
    }

    @Override
    public void onRecord(String succData) {
        ToastUtils2.show(activity, succData);
    }

    @Override
    public void onAreas(List<AreaBeanVO> areaBeans) {
        // An empty area list leaves the cached lists untouched and opens no picker.
        if (areaBeans.isEmpty()) {
            ToastUtils2.show(activity, "暂无地区信息");
            return;
        }
        // The cache must be rebuilt before showAreaPicker, because the picker and its selection
        // callback read these lists.
        cacheAreaData(areaBeans);
        showAreaPicker();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColor(this, true, 2131034229);

        // Registers for EventMessage; the matching unregister is in onDestroy.
        EventBus.getDefault().register(StandardIncomeingMerActivity.this);
        // Adds the activity to AppNavigator, whose finishAll is called when the user confirms
        // exit.
        AppNavigator.add(this);

        // The title bar's back button goes through the same exit confirmation as the hardware back
        // key.
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                confirmExit();
            }

            @Override
            public void onRightClick() {
            }
        });

    }

    /**
     * Path of the last photo returned by the camera, kept so a failed OCR upload can resend the
     * same file with flag 99.
     */
    String filePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("resultCode=" + resultCode + "  requestCode=" + requestCode);
        // Only result code 111 with non-null data is handled. Camera types 13 or 3 upload as type
        // 5 (storefront), 14 or 4 as type 7 (interior), and 0 goes through modifyFlag with 8; any
        // other type is ignored.
        if (resultCode == 111) {
            if (data == null)
                return;
            filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);

            if (type == 13 || type == 3) {
                presenter.uploadImage(filePath, 5);
            } else if (type == 14 || type == 4) {
                presenter.uploadImage(filePath, 7);
            } else if (type == 0) {
                presenter.modifyFlag(filePath, 8);
            }
        }
    }

    /**
     * 通过EventBus发来的重置或销毁页面通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Runs on the main thread for any posted String. Only the two names below act: one clears
        // the form, the other closes the screen.
        if (msg.equals("resetBasicDataActivity")) {
            resetForm();
        } else if (msg.equals("destroyBasicDataActivity")) {
            finish();
        }
    }

    /**
     * The view argument is not used; the call only hands the type on to openCamera.
     */
    private void retryOpenCamera(String type, View view) {
        openCamera(type);
    }

    /**
     * Asks for the camera permission. When it is granted, CameraActivity opens with request code
     * 101 and the photo type. When it can never be asked again, a hint about system settings is
     * shown; a plain denial does nothing.
     */
    private void openCamera(String type) {
        PermissionUtil.requestPermissions((FragmentActivity) this.activity, new PermissionCallback() {
            @Override
            public void onNeverAsk() {
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA);
    }

    private void resetForm() {
        // Clears the shared info together with the fields and views, so a reset screen and the
        // singleton never disagree.
        StandardInComeInfo.clear();

        businessFssUrl = "";
        businessFssId = "";
        mccCode = "";
        mccName = "";
        storePhotoId = "";
        interiorPhotoId = "";
        proprietorName = "";
        provinceName = "";
        cityName = "";
        districtName = "";
        provinceCode = "";
        cityCode = "";
        districtCode = "";

        // Resource 0 removes the displayed image.
        doorPicture.setImageResource(0);                //初始化门头照片
        interiorPhoto.setImageResource(0);              //初始化内景照片
        businessLicense.setImageResource(0);            //初始化营业执照
        phoneEdit.setText("");                      //清空手机号输入框
        storeName.setText("");                      //商户名称
        businessLicenseNumber.setText("");          //营业执照编号
        businessScope.setText("");                  //营业范围
        tv_city.setText("");                        //清空地区选择
        edt_detailed_address.setText("");           //清空详细地址
    }

    private void fillStandardInComeInfo() {
        StandardInComeInfo.getInstance().setBusinessPhone(phoneEdit.getText().toString());
        StandardInComeInfo.getInstance().setStorePhoto(storePhotoId);
        StandardInComeInfo.getInstance().setInteriorPhoto(interiorPhotoId);
        StandardInComeInfo.getInstance().setBusinessFssId(businessFssId);
        StandardInComeInfo.getInstance().setBusinessFssUrl(businessFssUrl);

        // The licence name from the edit text is stored as both short name and registration name,
        // replacing any OCR unit name set earlier.
        StandardInComeInfo.getInstance().setMerchantShortName(storeName.getText().toString());
        StandardInComeInfo.getInstance().setBusinessRegName(storeName.getText().toString());
        StandardInComeInfo.getInstance().setBusinessRegno(businessLicenseNumber.getText().toString());
        StandardInComeInfo.getInstance().setMcc(mccCode);
        StandardInComeInfo.getInstance().setMccName(mccName);
        StandardInComeInfo.getInstance().setProprietorName(proprietorName);

        // Joins the region levels with commas, so names "A", "B" and "" give "A,B,"; the codes are
        // joined the same way.
        StandardInComeInfo.getInstance().setMerArea(provinceName + "," + cityName + "," + districtName);
        StandardInComeInfo.getInstance().setAreaCode(provinceCode + "," + cityCode + "," + districtCode);
        StandardInComeInfo.getInstance().setAddressDetail(edt_detailed_address.getText().toString());
    }

    @OnClick({R.id.tv_city, R.id.btn_next, R.id.doorPicture, R.id.interiorPhoto, R.id.businessScopeRel, R.id.businessLicense, R.id.hint})
    public void onViewClicked(View view) {
        // Taps that ClickGuard reports as too fast are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_city: {
                presenter.loadAreas();
                break;
            }
            case R.id.btn_next: {
                // Checks run in a fixed order, and the first failure shows its toast and stops, so
                // only one problem is reported per tap.
                if (TextUtils.isEmpty(storePhotoId)) {
                    ToastUtils2.show(activity, "请上传门店门头照！");
                    return;
                }
                if (TextUtils.isEmpty(interiorPhotoId)) {
                    ToastUtils2.show(activity, "请上传门店内景照！");
                    return;
                }
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils2.show(activity, "请输入商户手机号");
                    return;
                }
                if (TextUtils.isEmpty(storeName.getText().toString())) {
                    ToastUtils2.show(activity, "请输入营业执照名称");
                    return;
                }
                if (TextUtils.isEmpty(businessLicenseNumber.getText().toString())) {
                    ToastUtils2.show(activity, "请输入营业执照编号");
                    return;
                }
                if (TextUtils.isEmpty(mccCode)) {
                    ToastUtils2.show(activity, "请选择经营范围！");
                    return;
                }
                if (TextUtils.isEmpty(provinceCode)) {
                    ToastUtils2.show(activity, "请选择经营地区！");
                    return;
                }
                // The address must be non-blank after trimming and must contain at least one
                // character that ChineseTextUtils.containsChinese accepts.
                if (edt_detailed_address.getText().toString().trim().equals("") ) {
                    ToastUtils2.show(activity, "请填写详细地址！");
                    return;
                }
                else if(!ChineseTextUtils.containsChinese(edt_detailed_address.getText().toString())){
                    ToastUtils2.show(activity, "详细地址请填写街道、门牌信息！");
                    return;
                }
                // Starts the server chain whose replies continue in onData.
                presenter.submitCode(phoneEdit.getText().toString());
                break;
            }
            case R.id.doorPicture: {
                // Type "3" marks the storefront photo, "4" the interior photo and "0" the licence;
                // these strings travel to CameraActivity as the "type" extra.
                openCameraWithPermission("3");
                break;
            }
            case R.id.interiorPhoto: {
                openCameraWithPermission("4");
                break;
            }
            case R.id.businessScopeRel: {
                // Requests the data for the scope picker; the list is handled later in onData.
                presenter.loadConfig();
                break;
            }
            case R.id.businessLicense: {
                openCameraWithPermission("0");
                break;
            }
            case R.id.hint: {
                showKnowDialog();
                break;
            }
        }
    }

    private void openCameraWithPermission(String type) {
        // If the camera permission is not yet granted, an explanation dialog comes first, and its
        // action reaches openCamera through retryOpenCamera. Otherwise the camera opens directly.
        if (!new RxPermissions((FragmentActivity) activity).isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showPermissionTip(this.activity, "需要您的同意才能使用相机权限，以上权限将用于拍照进行上传", view -> retryOpenCamera(type, view));
            return;
        }
        openCamera(type);
    }

    /**
     * 返回时确认是否放弃已填写的资料
     */
    private void confirmExit() {
        // Replaces any open dialog with the exit confirmation; confirming calls
        // AppNavigator.finishAll, and the cancel callback does nothing.
        if (confirmDialog != null)
            confirmDialog.dismiss();
        confirmDialog = new AgreementDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "仍然退出");
        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View v) {
                AppNavigator.finishAll();
            }

            @Override
            public void onCancelClick(View v) {
            }
        });
        confirmDialog.setConfirmText("再想想");
        confirmDialog.setContentGravity(Gravity.LEFT);
        confirmDialog.show();
    }

    private void showKnowDialog() {
        if (confirmDialog != null)
            confirmDialog.dismiss();
        // Content comes from a string resource, and neither button callback does anything beyond
        // what the dialog itself does.
        confirmDialog = new AgreementDialog(activity, getResources().getString(2131755353), false, true, "我知道了");
        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View v) {
            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        confirmDialog.boldContent();
        confirmDialog.setContentGravity(Gravity.LEFT);
        confirmDialog.show();
    }

    /**
     * 拍完照之后的图片回调
     */
    @Override
    public void onImageUploaded(UploadImageBean model, int type) {
        // Type 5 stores the storefront id and image, and type 7 the interior ones; other types are
        // ignored. The stored id is what Next checks.
        if (type == 5) {//门头照
            storePhotoId = model.getResourceId();
            Glide.with(activity)
                    .load(model.getImgUrl()).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(doorPicture);
        } else if (type == 7) {//内景照
            interiorPhotoId = model.getResourceId();
            Glide.with(activity)
                    .load(model.getImgUrl()).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(interiorPhoto);
        }
    }

    /**
     * 显示经营范围选择
     */
    private void showScopePicker(List<GUnionScopAll> gUnionScopAlls) {
        // Drops any existing picker so only one is ever bound to the scope field.
        if (scopePicker != null) {
            scopePicker.dismiss();
            scopePicker = null;
        }
        scopePicker = new RegionPickerDialog(this, "", gUnionScopAlls);
        scopePicker.setOnBtnOnClickListener(new RegionPickerDialog.RegionSelectListener() {
            @Override
            public void onRegionSelected(String province, String city, String district, String districtCode, String provincesCode, String cityCode) {
                // The region picker is reused for scopes: its district argument carries the scope
                // name and its cityCode argument the code stored as mccCode.
                mccName = district;
                mccCode = cityCode;
                businessScope.setText(mccName);
            }

            @Override
            public void cancel() {

            }
        });
        scopePicker.show();
    }

    private void cacheAreaData(List<AreaBeanVO> areaBeans) {
        // Keeps the server list as the first level and rebuilds the two derived lists, which are
        // cleared first so a second load does not append to the first.
        areaList = areaBeans;
        cityNameOptions.clear();
        districtNameOptions.clear();
        // For one province with cities c1 (districts d1, d2) and c2 (no districts), this gives
        // cities [[c1,c2]] and districts [[[d1,d2],[]]].
        for (int i = 0; i < areaBeans.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < areaBeans.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String cityName = areaList.get(i).getChildren().get(c).getRegionName();
                cityList.add(cityName);//添加城市
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表

                for (int d = 0; d < areaBeans.get(i).getChildren().get(c).getChildren().size(); d++) {//该城市对应地区所有数据
                    areaList.get(i).getChildren().get(c).getChildren().get(d).getRegionName();
                    cityAreaList.add(areaList.get(i).getChildren().get(c).getChildren().get(d).getRegionName());//添加该城市所有地区数据
                }
                provinceAreaList.add(cityAreaList);//添加城市对应地区数据
            }

            cityNameOptions.add(cityList);//添加省份所有城市数据
            districtNameOptions.add(provinceAreaList);//添加地区数据
        }

    }

    /**
     * Builds a new picker each time over the cached lists; the callback receives one index per
     * level.
     */
    private void showAreaPicker() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(StandardIncomeingMerActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = areaList.size() > 0 ?
                        areaList.get(options1)
                                .getPickerViewText() : "";
                // A level with no entries yields an empty name; for example a city with no
                // districts leaves districtName as "".
                cityName = cityNameOptions.size() > 0 && cityNameOptions.get(options1).size() > 0 ?
                        cityNameOptions.get(options1).get(options2) : "";
                districtName = (cityNameOptions.size() > 0 && districtNameOptions.get(options1).size() > 0 ?
                        (districtNameOptions.get(options1).get(options2).size() > 0 ?
                                districtNameOptions.get(options1).get(options2).get(options3) : "") : "");
                // Codes are read from the same indices in the area tree; like the names, a missing
                // city or district leaves its code empty.
                provinceCode = areaList.get(options1).getCupRegionCode();
                cityCode = areaList.get(options1).cityCode(options2);
                districtCode = areaList.get(options1).districtCode(options2, options3);
                // The label joins the names with no separator, so "A", "B" and "" display as "AB".
                tv_city.setText(provinceName + cityName + districtName);
            }
        })
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(2131034226))
                .setTextColorCenter(getResources().getColor(2131034201))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.3f)
                .setItemVisibleCount(5)
                .setSubmitColor(getResources().getColor(2131034208))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(2131034218))//取消按钮文字颜色
                .setContentTextSize(16)
                .setSubCalSize(15)
                .build();

        // The three lists must stay parallel, as built by cacheAreaData, for the picker's indices
        // to line up.
        pvOptions.setPicker(areaList, cityNameOptions, districtNameOptions);
        pvOptions.show();
    }

    @Override
    public void onError(String error) {
        // Presenter errors are shown as a toast, and the form keeps its current state.
        ToastUtils2.show(activity, error);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down and asks for confirmation instead of closing; other keys use
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared info so a later visit starts empty, and releases the EventBus
        // registration made in initView.
        StandardInComeInfo.clear();
        EventBus.getDefault().unregister(this);
    }
}
