/*
 * Collects the settlement bank details for a merchant registration and submits them together with
 * the business, store and identity data passed in from the earlier step. initView copies that data
 * from the intent extras into fields and pre-fills the form, and the back icon hands all of it
 * back through setResult. A bank card photo goes from the camera screen through the presenter and
 * back into onData, where a numeric request code picks the branch. actionType tells a bank-lookup
 * reply whether it came from typed entry or from the recognition dialog. On a successful submit,
 * onRegistered forwards the returned dmCode to the machine information screen.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.AndroidUtils;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.KeyboardHelper;
import app.util.KeyboardVisibilityHelper;
import app.util.PermissionUtil;
import app.util.StatusBarHelper;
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
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.BankAndType;
import com.obvetor.zhongys.agent.dto.UploadimgDTO;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import com.obvetor.zhongys.agent.newmvp.model.DataRegModel;
import com.obvetor.zhongys.agent.newmvp.model.UpdateBankModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import agent.view.RegisterView;
import agent.presenter2.DataRegPresenter;
import app.base.ActivityRouter;
import app.dialog.AgreementDialog;
import app.base.AppNavigator;
import app.permission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算信息填写
 */
public class BilingInformationActivtiy extends BaseMerActivity<RegisterView, DataRegPresenter> implements RegisterView{

    @BindView(R.id.title)
    TitlebarView titlebarView;//返回头部
    @BindView(R.id.add_card_rl)
    ImageView add_card_rl;//银行卡图片
    @BindView(R.id.edt_phone)
    TextView edt_phone;//开户银行名称
    @BindView(R.id.edt_phoneNumber)
    EditText edt_phoneNumber;//银行预留电话号码
    @BindView(R.id.bank_num)
    EditText bank_num;//银行卡号填写
    @BindView(R.id.tv_name)
    TextView tv_name;//持卡人名字
    @BindView(R.id.tv_city)
    TextView tv_city;//选择开户省市
    @BindView(R.id.btn_next)
    LinearLayout btn_next;//下一步
    /**
     * Address, area, photo and ID card values from the previous step are not edited here; they are
     * carried through so they can be submitted and handed back by the back icon.
     */
    String addressDetail = "";
    String area_code = "";
    String area_name = "";
    String storeFrontPic = "";
    String storeIndoorPic = "";
    String idCardFront = "";
    String idCardBack = "";
    String idCardFrontId = "";
    String idCardBackId = "";

    //工商信息
    String issueDate = "";//营业执照生效日期
    String loseDate = "";//营业执照失效日期
    String creditCard = "";//信用卡信息

    //门店信息
    String storePhotoId = "";//门头照ID
    String interiorPhotoId = "";//内景照ID
    String mcc = "";//商户类别

    //个人信息
    String ownerCertId = "";//持卡人身份证
    String ownerName = "";//持卡人名字
    String cardInfoUrl = "";//结算银行卡的图片
    String cardInfoId = "";//结算银行卡图片的资源ID
    String ownerMobile = "";//持卡人银行预留手机号
    String settleAccNo = "";//结算银行账号

    String settleBankName = "";//结算账户银行名称

    //省市信息
    String provinceName = "";//结算账户省区
    String provinceCode = "";//结算账户省区编码
    String cityName = "";//结算账户市区
    String cityCode = "";//结算账户市区编码

    String creditCardBank = "";//信用卡所属银行
    /**
     * Starts as the value from the extras and is replaced by the type in each successful bank
     * lookup reply.
     */
    String settleAccType;//结算账户类型
    /**
     * Set on each upload so that a recognition reply with code 4004 can resend the same image path
     * to requestDetail.
     */
    String cardImagePath;//银行卡照片路径
    int actionType = 0;//银行卡查询的调用来源：1 输入卡号后自动填写开户行，2 在识别结果弹窗中确认卡号
    String mccName;//类别名称
    String phone;//手机号

    /**
     * Created anew for each successful recognition result; closed by its cancel button or by a
     * successful actionType 2 lookup.
     */
    Dialog bankInfoDialog; // 银行卡识别结果弹窗
    EditText bankCardInput;//银行卡号
    TextView bankNameView;//银行名称
    /**
     * Held until the lookup reply arrives, when its image URL and resource ID become cardInfoUrl
     * and cardInfoId.
     */
    UpdateBankModel.DataDTO bankData;//图片识别银行卡所返回的数据

    /**
     * Shared by the reuse notice and the exit prompt; each dismisses any earlier instance before
     * replacing it.
     */
    private AgreementDialog confirmDialog;//提示弹窗
    /**
     * Empty until a registration reply with code 1 sets it; it is then passed to the machine
     * information screen.
     */
    private String dmCode = "";//注册返回的dmCode


    @Override
    protected DataRegPresenter createPresenter() {
        return new DataRegPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.silver_activity_biling_infumation;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBar(this, true, R.color.white);
        // Registering here lets AppNavigator.finishAll in the exit prompt close this screen along
        // with the others.
        AppNavigator.addActivity(this);
        // getString gives null for a missing key, so fields whose extras are absent become null
        // rather than keeping their empty defaults. These keys must match the ones the back icon
        // writes, including storePhotoID and the J-suffixed province and city keys.
        Bundle bundle = getIntent().getExtras();
        issueDate = bundle.getString("issueDate");//营业执照生效日期
        loseDate = bundle.getString("loseDate");//营业执照失效日期
        addressDetail = bundle.getString("addressDetail");
        area_code = bundle.getString("area_code");
        area_name = bundle.getString("area_name");
        idCardFront = bundle.getString("idCardFront");
        idCardFrontId = bundle.getString("idCardFrontId");
        idCardBack = bundle.getString("idCardBack");
        idCardBackId = bundle.getString("idCardBackId");
        storeFrontPic = bundle.getString("storeFrontPic");
        storeIndoorPic = bundle.getString("storeIndoorPic");
        storePhotoId = bundle.getString("storePhotoID");
        interiorPhotoId = bundle.getString("interiorPhotoID");
        ownerCertId = bundle.getString("owner_cert_id");
        ownerName = bundle.getString("owner_name");
        creditCard = bundle.getString("creditCard");
        creditCardBank = bundle.getString("creditCardBank");
        settleAccType = bundle.getString("settle_acc_type");
        cardInfoUrl = bundle.getString("cardInfoUrl");
        cardInfoId = bundle.getString("cardInfoId");
        ownerMobile = bundle.getString("owner_mobile");
        settleAccNo = bundle.getString("settle_acc_no");
        settleBankName = bundle.getString("settle_bank_name");
        provinceName = bundle.getString("provinceNameJ");
        provinceCode = bundle.getString("provinceCodeJ");
        cityName = bundle.getString("cityNameJ");
        cityCode = bundle.getString("cityCodeJ");
        phone = bundle.getString("phone");
        mccName = bundle.getString("mccName");
        mcc = bundle.getString("mcc");

        titlebarView.setTitle("注册商户");
        // The title bar's left button shows the same exit prompt as the hardware back key.
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                showExitDialog();
            }

            @Override
            public void onRightClick() {

            }
        });
        tv_name.setText(ownerName);
        // Each value is applied only when non-empty, so the layout's hints stay visible for
        // anything not filled in yet.
        if (!TextUtils.isEmpty(cardInfoUrl)) {
            Glide.with(this).load(cardInfoUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
        }
        if (!TextUtils.isEmpty(ownerMobile)) {
            edt_phoneNumber.setText(ownerMobile);
        }
        if (!TextUtils.isEmpty(settleAccNo)) {
            bank_num.setText(settleAccNo);
        }
        if (!TextUtils.isEmpty(settleBankName)) {
            edt_phone.setText(settleBankName);
        }
        // The city label is shown only when a province code exists, as the province name directly
        // followed by the city name.
        if (!TextUtils.isEmpty(provinceCode)) {
            tv_city.setText(provinceName + cityName);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_next, R.id.add_card_rl, R.id.back_iv, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_card_rl://拍摄收款银行卡
                checkCameraPermission();
                break;
            case R.id.tv_city://选择城市
                // The area list loads asynchronously; the picker opens later from onAreas once the
                // list arrives.
                presenter.loadAreaList();
                break;
            case R.id.back_iv://返回上级页面
                // Returns every value, including current edits in the three input fields, so the
                // previous step can reopen this screen pre-filled. The card number goes back with
                // its spaces removed.
                Intent intent = new Intent();
                intent.putExtra("issueDate", issueDate);
                intent.putExtra("loseDate", loseDate);
                intent.putExtra("idCardFront", idCardFront);
                intent.putExtra("idCardFrontId", idCardFrontId);
                intent.putExtra("idCardBack", idCardBack);
                intent.putExtra("idCardBackId", idCardBackId);
                intent.putExtra("storeFrontPic", storeFrontPic);
                intent.putExtra("storeIndoorPic", storeIndoorPic);
                intent.putExtra("storePhotoID", storePhotoId);
                intent.putExtra("interiorPhotoID", interiorPhotoId);
                intent.putExtra("owner_name", ownerName);
                intent.putExtra("owner_cert_id", ownerCertId);
                intent.putExtra("area_code", area_code);
                intent.putExtra("area_name", area_name);
                intent.putExtra("addressDetail", addressDetail);
                intent.putExtra("creditCard", creditCard);
                intent.putExtra("creditCardBank", creditCardBank);
                intent.putExtra("settle_acc_type", settleAccType);
                intent.putExtra("cardInfoUrl", cardInfoUrl);
                intent.putExtra("cardInfoId", cardInfoId);
                intent.putExtra("owner_mobile", edt_phoneNumber.getText().toString());
                intent.putExtra("settle_acc_no", bank_num.getText().toString().replace(" ", ""));
                intent.putExtra("settle_bank_name", edt_phone.getText().toString());
                intent.putExtra("provinceNameJ", provinceName);
                intent.putExtra("provinceCodeJ", provinceCode);
                intent.putExtra("cityNameJ", cityName);
                intent.putExtra("cityCodeJ", cityCode);
                intent.putExtra("phone", phone);
                intent.putExtra("mcc", mcc);
                intent.putExtra("mccName", mccName);
                // Result code 0 is the value of RESULT_CANCELED; the extras are attached anyway.
                setResult(0, intent);
                finish();
                break;
            case R.id.btn_next://提交当前页面所有信息
                // ownerMobile takes the field's text before validation, so it is updated even when
                // a check below fails.
                ownerMobile = edt_phoneNumber.getText().toString();
                // Checks run in order and only the first failure is reported. Any 11-character
                // phone entry passes the last check, while a 10-digit number is rejected.
                if(ownerName.equals("")){
                    ToastUtils2.show(this, "持卡人错误");
                }else if(bank_num.getText().toString().equals("")){
                    ToastUtils2.show(this, "请上传银行卡");
                }else if(TextUtils.isEmpty(provinceCode)){
                    ToastUtils2.show(this, "请选择省市地区");
                }else if(TextUtils.isEmpty(edt_phoneNumber.getText().toString())){
                    ToastUtils2.show(this, "请填写银行预留手机号码");
                }else if(edt_phoneNumber.getText().toString().length() != 11){
                    ToastUtils2.show(this, "请填写正确的手机号码");
                }else{
                    // Arguments are positional and must follow the presenter's parameter order.
                    // The card number is sent without spaces, and the bank name is read from the
                    // edt_phone label.
                    presenter.submitRegistration(storePhotoId, interiorPhotoId, creditCard, creditCardBank, issueDate, loseDate, addressDetail,
                            area_code, area_name, idCardFrontId, idCardBackId, ownerCertId, ownerName, cardInfoId, ownerMobile,
                            bank_num.getText().toString().replace(" ", ""), settleAccType, edt_phone.getText().toString(), mcc,
                            provinceName, provinceCode, cityName, cityCode, phone, mccName);
                }
                break;
        }
    }
    /**
     *  错误信息显示
     * */
    @Override
    public void showToast(String msg) {
        ToastUtils2.show(this, msg);
    }

    /**
     * 注册商户信息提交
     */
    @Override
    public void onRegistered(DataRegModel data) {
        // Code 1 means success. A cupsReuseFlag of "1" shows the reuse notice, and only its
        // confirm button moves on; any other flag moves on at once.
        if (data.getCode() == 1) {
            dmCode = data.getData().getDmCode();
            if (data.getData().getCupsReuseFlag().equals("1")) {
                showReuseDialog();
            } else {
                ToastUtils2.show(activity, "注册成功！");
                goToMachineInfo();
            }
        } else {
            ToastUtils2.show(this, data.getMessage());
        }
    }

    /**
     * 复用历史结算信息的提示
     */
    private void showReuseDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        //初始化提示框
        confirmDialog = new AgreementDialog(activity, "审核成功，已复用您历史商户结算信息，当前结算信息已同步更新！", false, true,
                "下一步");
        // Only confirm navigates; the cancel callback does nothing.
        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                confirmDialog.dismiss();
                goToMachineInfo();
            }

            @Override
            public void onCancel(View view) {

            }
        });
        confirmDialog.setContentGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        confirmDialog.show();
    }

    /**
     * 商户注册成功跳转
     */
    private void goToMachineInfo() {
        // Passes type "1" and the dmCode; this activity is not finished, so it stays on the stack.
        Intent intent = new Intent(this, MachineInformationActivity.class);
        intent.putExtra("type","1");
        intent.putExtra("dmCode",dmCode);
        startActivity(intent);
    }

    /**
     *  接口返回结果
     *  requestCode = 1 银行卡识别
     *  requestCode = 2 图片上传
     *  requestCode = 3 银行卡所属银行查询
     * */
    @Override
    public void onData(int requestCode, String result) {
        // Request code 1 is card recognition. A reply code of 4004 resends the stored image path
        // to requestDetail with 99, and other failures show the server message.
        if(requestCode == 1){
            UpdateBankModel model = JSON.parseObject(result, UpdateBankModel.class);
            if (model.getCode() == 1) {
                showBankInfoDialog(model.getData());
            } else if(model.getCode() == 4004){
                presenter.requestDetail(cardImagePath,99);
            }else {
                ToastUtils2.show(activity, model.getMessage());
            }
        }else if(requestCode == 2){
            // A successful upload leads to the confirm dialog, which switches the form to manual
            // card entry.
            UploadimgDTO dto = JSON.parseObject(result, UploadimgDTO.class);
            if (dto.getCode() == 1) {
                showUploadConfirmDialog(dto);
            } else {
                ToastUtils2.show(activity, dto.getMessage());
            }
        }else if(requestCode == 3){
            // actionType decides where the bank name goes. With 1 it only fills the bank label
            // after typed entry. With 2 it copies the dialog's number and the recognized image
            // into the form and closes the dialog.
            BankAndType bankAndType1 = JSON.parseObject(result, BankAndType.class);
            if (bankAndType1.getCode() == 1) {
                if (actionType == 1){ // 卡号输入
                    settleAccType = bankAndType1.getData().getType();
                    edt_phone.setText(bankAndType1.getData().getBank());
                } else if(actionType == 2){
                    settleAccType = bankAndType1.getData().getType();
                    bankNameView.setText(bankAndType1.getData().getBank());
                    cardInfoUrl = bankData.getImgUrl();
                    cardInfoId = bankData.getResourceId();
                    // The number comes from the dialog's input, not from bankData, so edits made
                    // in the dialog are what gets submitted.
                    settleAccNo = bankCardInput.getText().toString().replaceAll(" ", "");//结算银行账号
                    settleBankName = bankAndType1.getData().getBank();
                    add_card_rl.setVisibility(View.VISIBLE);
                    Glide.with(this).load(cardInfoUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);

                    edt_phone.setText(settleBankName);
                    bank_num.setText(bankCardInput.getText().toString().replace(" ", ""));
                    // Disabling keeps the confirmed number from being changed; initBankNumInput
                    // enables the field again.
                    bank_num.setEnabled(false);
                    bankInfoDialog.dismiss();

                }
                // Runs for every actionType, including 0, whenever the lookup succeeds.
                settleAccType = bankAndType1.getData().getType();
            } else {
                ToastUtils2.show(activity, bankAndType1.getMessage());
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored; only the base loading indicator is shown.
        showLoading();
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onDetail(String msg) {
        ToastUtils2.show(this, msg);
    }

    @Override
    public void onRecord(String msg) {
        ToastUtils2.show(this, msg);
    }

    /**
     * 申请相机权限后拍摄收款银行卡
     */
    private void requestCameraCapture() {
        //权限申请
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            // Request code 101 is what onActivityResult matches to pick up the photo path, and
            // type "4" is passed to the camera screen.
            @Override
            public void onGranted() {
                //权限申请成功后拍摄银行卡
                ActivityRouter.of(BilingInformationActivtiy.this).withTarget(CameraCardActivity.class).putString2("type", "4").withRequestCode(101).start();
            }

            @Override
            public void onDenied() {
                // A denial only shows a tip; nothing retries the request.
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onCancel() {
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 若相机权限尚未授予，先弹窗说明用途
     */
    private void checkCameraPermission() {
        // When the camera permission is already granted, the explanation tip is skipped and
        // requestCameraCapture runs directly.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showPermissionTip(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照进行上传", v -> requestCameraCapture());
        } else {
            requestCameraCapture();
        }
    }

    //根据卡号自动填写开户行名称
    private void initBankNumInput() {
        // Listeners are registered first. Both card fields are then cleared and bank_num is
        // unlocked and focused for manual typing.
        initInputListeners();//绑定焦点事件
        bank_num.setText("");
        edt_phone.setText("");
        bank_num.setHint("请填写银行卡卡号");
        bank_num.setEnabled(true);
        bank_num.setFocusable(true);
        bank_num.setFocusableInTouchMode(true);
        bank_num.requestFocus();
        // setOnFocusChangeListener replaces any earlier listener, so repeated calls keep a single
        // focus handler.
        bank_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs when the field loses focus, which also happens when the keyboard
                // hides. Empty input is ignored. The length check, like the lookup, leaves spaces
                // out.
                if (!hasFocus) {
                    bank_num.clearFocus();
                    if (bank_num.getText().toString().length() == 0){
                        return;
                    } else if (bank_num.getText().toString().replace(" ", "").length() < 12) {
                        ToastUtils2.show(activity, "请输入正确的卡号！");
                    } else {
                        // actionType 1 routes the request code 3 reply in onData to the bank label
                        // only.
                        actionType = 1;
                        presenter.queryByCardNo(bank_num.getText().toString().replace(" ", ""));
                    }
                }
            }
        });
    }

    //键盘收起时卡号输入框失去焦点
    private void initInputListeners() {
        // Hiding the keyboard clears the field's focus, which fires the focus listener and so the
        // bank lookup.
        KeyboardVisibilityHelper.with(activity)
                .setKeyboardVisibilityListener(new KeyboardVisibilityHelper.KeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShown() {
                    }

                    @Override
                    public void onKeyboardHidden() {
                        bank_num.clearFocus();
                    }
                });

        // Reopens the keyboard whenever the field holds text and the keyboard is hidden.
        bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on any text change with non-empty content, including text set from
                // code.
                if (s.length() > 0 && !KeyboardHelper.isShowing(activity)) {
                    KeyboardHelper
                            .with(activity)
                            .show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Parallel to areaList: entry i holds the city names of province i, which is the shape
     * setPicker needs for two linked columns.
     */
    private ArrayList<ArrayList<String>> cityNameLists = new ArrayList<>();

    /**
     * 显示地址选择
     */
    private void showAreaPicker() {
        // options1 picks the province and option2 the city within it. For example, 0 and 2 select
        // the third city of the first province, and both codes are read from those same indexes in
        // areaList.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String name = "";
            String city = "";
            // The guards keep the names empty when a list has no entries.
            if (areaList.size() > 0) {
                name = areaList.get(options1).getPickerViewText();
            }
            if (cityNameLists.size() > 0) {
                if (cityNameLists.get(options1).size() > 0) {
                    city = cityNameLists.get(options1).get(option2);
                }
            }
            provinceName = name;
            cityName = city;
            provinceCode = areaList.get(options1).getCupRegionCode();
            cityCode = areaList.get(options1).getChildren().get(option2).getCupRegionCode();
            tv_city.setText(provinceName + cityName);
        })
                .setLineSpacingMultiplier(2.3f)
                .setItemVisibleCount(5)
                .setTitleText("开户省市")
                .setDividerColor(getResources().getColor(R.color.split_view))
                .setTextColorCenter(getResources().getColor(R.color.text_color)) //设置选中项文字颜色
                .setTitleSize(15)
                .setSubmitColor(getResources().getColor(R.color.color_2369ff))
                .setCancelColor(getResources().getColor(R.color.color_6e6e6e))
                .setContentTextSize(16)
                .setSubCalSize(15)
                .build();
        pvOptions.setPicker(areaList, cityNameLists);
        pvOptions.show();
    }

    /**
     * Replaced wholesale by each non-empty load in onAreas.
     */
    private List<AreaBeanVO> areaList = new ArrayList<>();

    /**
     * 构建省市数组
     */
    @Override
    public void onAreas(List<AreaBeanVO> areas) {
        // An empty reply shows a message and keeps the previous list and picker data.
        if (areas.isEmpty()) {
            ToastUtils2.show(activity, "暂无地区信息");
            return;
        }
        areaList = areas;
        // Cleared before rebuilding so repeated loads do not append duplicate city columns.
        cityNameLists.clear();
        for (int a = 0; a < areaList.size(); a++) {
            ArrayList<String> cityNameList = new ArrayList<>();
            for (int j = 0; j < areaList.get(a).getChildren().size(); j++) {
                cityNameList.add(areaList.get(a).getChildren().get(j).getRegionName());
            }
            cityNameLists.add(cityNameList);
        }
        showAreaPicker();
    }

    /**
     * 银行卡图片上传确认
     */
    private void showUploadConfirmDialog(UploadimgDTO dto) {
        // The dialog is shown before its window content is replaced, so the custom layout
        // overrides the default alert content.
        @SuppressLint("ResourceType") AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.silver_upload_image_alert);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.anim_slide_right_entry);
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Clearing this flag lets input fields inside the dialog bring up the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 90% of the screen; a 1080-pixel-wide screen gives 972.
            params.width = (int) (AndroidUtils.getScreenWidth(this) * 0.9f);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            Button cancel = window.findViewById(R.id.cancel_bt);
            Button ok = window.findViewById(R.id.ok_bt);
            // Cancel only closes the dialog; the form and the stored card image are unchanged.
            cancel.setOnClickListener(view -> {
                alertDialog.dismiss();
            });
            // Confirm switches to manual entry and stores the uploaded image's URL and resource ID
            // for submission.
            ok.setOnClickListener(view -> {
                alertDialog.dismiss();
                initBankNumInput();//手动输入
                cardInfoUrl = dto.getData().getImgUrl();
                cardInfoId = dto.getData().getResourceId();
                add_card_rl.setVisibility(View.VISIBLE);
                Glide.with(this).load(dto.getData().getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns early, even when the result is RESULT_OK.
        if (data == null) return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The camera screen returns the photo location under the "filePath" extra.
                    String cardPath = data.getStringExtra("filePath");
                    uploadCardImage(cardPath);
                    break;
            }
        }
    }

    /**
     * 上传图片接口
     */
    private void uploadCardImage(String cardPath) {
        // Saved so a 4004 recognition reply can retry with the same file.
        cardImagePath = cardPath;
        presenter.requestCode(cardPath, 3);
    }

    public void initData() {

    }
    /**
     * 返回键弹出退出确认
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is consumed; returning true keeps the activity open
        // while the prompt is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 返回键的弹窗事件（返回按钮）
     */
    private void showExitDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        //初始化提示框
        confirmDialog = new AgreementDialog(activity, "退出将不会保留已填写的资料，是否退出？", false, false, "再想想",
                "仍然退出");
        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                confirmDialog.dismiss();
                // Posts the string event "destroyBasicDataActivity" to its subscribers. finishAll
                // then closes the activities registered through AppNavigator, including this one.
                EventBus.getDefault().post("destroyBasicDataActivity");
                AppNavigator.finishAll();
            }

            @Override
            public void onCancel(View view) {
                // Cancel only closes the prompt and the form stays as it is.
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setContentColor(getResources().getColor(R.color.color_333));
        confirmDialog.setContentGravity(Gravity.CENTER);
        confirmDialog.show();
    }

    /**
     * Shows the recognition result so it can be checked before it reaches the form. Because the
     * dialog is not cancelable, only its buttons close it, and confirm closes it only after a
     * successful lookup.
     */
    private void showBankInfoDialog(UpdateBankModel.DataDTO bankData) {
        this.bankData = bankData;
        bankInfoDialog = new Dialog(activity, R.style.dialog_no_color);
        View dialogView = View.inflate(activity, R.layout.silver_dialog_bank_info, null);
        bankInfoDialog.setContentView(dialogView);
        bankInfoDialog.setCancelable(false);
        Window window = bankInfoDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_menu_bottombar);
        // Width is 80% of the screen; a 1080-pixel-wide screen gives 864.
        window.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
        bankInfoDialog.show();

        bankNameView = window.findViewById(R.id.bank_name_view);
        bankCardInput = window.findViewById(R.id.bank_card_input);
        ImageView editView = window.findViewById(R.id.edit_view);
        TextView cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        TextView confirmBtn = dialogView.findViewById(R.id.confirm_btn);
        bankNameView.setText(bankData.getBankName());
        // The card number arrives Base64-encoded and is decoded using the platform default charset
        // before it is shown.
        bankCardInput.setText(new String(Base64.decode(bankData.getBankCardNumber().getBytes(), Base64.DEFAULT)));
        editView.setOnClickListener(this::focusCardNumber);
        confirmBtn.setOnClickListener(this::verifyBankCard);
        cancelBtn.setOnClickListener(this::dismissBankInfoDialog);
    }
    /**
     * Makes the dialog's number field editable, opens the keyboard and puts the cursor after the
     * last character.
     */
    private void focusCardNumber(View view) {
        bankCardInput.setFocusable(true);
        bankCardInput.setFocusableInTouchMode(true);
        bankCardInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) bankCardInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(bankCardInput, 0);
        bankCardInput.setSelection(bankCardInput.getText().toString().length());
    }
    private void verifyBankCard(View view) {
        // A recognized bank name, a non-empty number and at least 12 digits (spaces left out)
        // are required before the lookup runs.
        if (TextUtils.isEmpty(bankNameView.getText().toString())) {
            ToastUtils2.show(activity, "未识别出开户银行");
            return;
        } else if (TextUtils.isEmpty(bankCardInput.getText().toString())) {
            ToastUtils2.show(activity, "未识别出开户账号！");
            return;
        } else if (bankCardInput.getText().toString().replace(" ", "").length() < 12) {
            ToastUtils2.show(activity, "请输入正确的银行卡号");
            return;
        }
        // actionType 2 makes the lookup reply copy the dialog's data into the form and close the
        // dialog.
        actionType = 2;
        presenter.queryByCardNo(bankCardInput.getText().toString().replace(" ", ""));
    }
    private void dismissBankInfoDialog(View view) {
        // Closing leaves the form unchanged; bankData stays set until the next recognition result
        // replaces it.
        bankInfoDialog.dismiss();
    }
}
