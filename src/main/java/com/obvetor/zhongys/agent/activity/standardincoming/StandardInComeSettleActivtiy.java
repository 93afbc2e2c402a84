/*
 * Drives the settlement step of a merchant registration form: the user picks legal-person
 * settlement (settlementType 0) or non-legal-person settlement (1), captures a bank card and, for
 * type 1, the cardholder's ID card front and back and a signed authorization, then submits. Form
 * state lives in the StandardInComeInfo singleton. showSettleInfo copies it into fields and views
 * on start, and saveSettleInfo writes it back before submitting or before leaving through ly_back.
 * Camera and gallery results come back through onActivityResult and are uploaded or recognised by
 * DataRegPresenter. The presenter's answers arrive in onData, tagged by an integer type that picks
 * the dialog or field update to run. Submission validates in a fixed order and calls
 * presenter.bindDevice, and a successful registration carries dmCode on to
 * StandardInComeBindSNActivity.
 */
package com.obvetor.zhongys.agent.activity.standardincoming;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import app.util.ImageCompressor;
import app.util.KeyboardHelper;
import app.util.StatusBarHelper;
import app.util.KeyboardVisibilityHelper;
import app.util.DateUtils2;
import app.util.AndroidUtils;
import app.util.DialogUtils;
import app.util.DensityUtils;
import app.util.PermissionUtil;
import app.util.FileDeleteUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.zhongys.agent.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.activity.other.CameraActivity;
import com.obvetor.zhongys.agent.activity.other.CameraCardActivity;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.BankAndType;
import com.obvetor.zhongys.agent.dto.BaseDTO;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.GBusinessAttorney;
import com.obvetor.zhongys.agent.dto.GInComeStandardModel;
import com.obvetor.zhongys.agent.dto.StandardInComeInfo;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.dto.UploadimgDTO;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import com.obvetor.zhongys.agent.newmvp.model.DataRegModel;
import com.obvetor.zhongys.agent.newmvp.model.GCardMerchatInfoModel;
import com.obvetor.zhongys.agent.newmvp.model.UpdateBankModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import agent.view.RegisterView;
import agent.presenter2.DataRegPresenter;
import app.base.ActivityRouter;
import app.dialog.AgreementDialog;
import app.dialog.ImageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.base.AppNavigator;
import app.util.ToastUtils2;
import app.permission.PermissionCallback;
import log.Logger;
import download.Downloader;
import app.util.WechatShare;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Serves as the RegisterView the presenter reports to and as the title bar's click listener. For
 * the ID card and the bank card, the fields ending in Ids receive getImgUrl, which is the URL
 * Glide loads, and the fields ending in Url receive getResourceId.
 */
public class StandardInComeSettleActivtiy extends BaseMerActivity<RegisterView, DataRegPresenter> implements RegisterView, TitlebarView.OnTitleBarClickListener {
    @BindView(R.id.bankCardImg)
    ImageView bankCardImg;
    @BindView(R.id.bankCardImg2)
    ImageView bankCardImg2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.cardholderIDNumber)
    TextView cardholderIDNumber;
    @BindView(R.id.theFrontOfIDCard)
    ImageView theFrontOfIDCard;
    @BindView(R.id.reverseOfIDCard)
    ImageView reverseOfIDCard;
    @BindView(R.id.identityCardTime)
    TextView identityCardTime;
    @BindView(R.id.edt_name)
    TextView tv_name;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.title)
    TitlebarView titlebarView;
    /**
     * Recreated on each showBankDialog call. It is dismissed by its cancel button or by a
     * successful dialog-initiated card lookup in onData type 3.
     */
    private Dialog bankDialog;
    @BindView(R.id.edt_phoneNumber)
    EditText edt_phoneNumber;
    /**
     * One slot shared by the exit, reuse-success, message and legal-person dialogs. Each builder
     * dismisses the dialog already held before replacing it, so only one of them is open from here
     * at a time.
     */
    private AgreementDialog tipDialog6;
    @BindView(R.id.clearingForm)
    TextView clearingForm;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.idCardLin)
    LinearLayout idCardLin;
    @BindView(R.id.bank_num)
    EditText bank_num;
    /**
     * Views inside the current bank dialog, looked up after it is shown. submitBankCard and the
     * type 3 lookup response read them, so they are meaningful only while a bank dialog exists.
     */
    private TextView bankNameView;
    private EditText accountNumEdit;
    /**
     * Recognition result behind the bank dialog. On a confirmed dialog lookup, its image URL,
     * resource id and bank name are copied into the form.
     */
    private UpdateBankModel.DataDTO bankData;
    /**
     * Resource id and image URL of the uploaded authorization letter. authorizedFssId must be
     * non-empty for settlementType 1 to submit, and authorizedFssUrl is what
     * showAuthorizationImage loads.
     */
    private String authorizedFssId, authorizedFssUrl;
    @BindView(R.id.downBookLin)
    LinearLayout downBookLin;
    @BindView(R.id.downBook)
    ImageView downBook;
    /**
     * Preview dialog for the downloadable letter template. The download callback closes it on
     * success and on error.
     */
    private ImageDialog downloadDialog;
    /**
     * Built once in initView by initDownloadCallback and passed to every Downloader started by
     * downloadImage.
     */
    private Downloader.DownloadListener downloadCallback;
    /**
     * Created in initView and used only when the preview dialog's cancel button shares the
     * template bitmap.
     */
    private IWXAPI wxApi;
    @BindView(R.id.authorizationImg)
    ImageView authorizationImg;
    @BindView(R.id.cardholderInfoLin)
    LinearLayout cardholderInfoLin;
    /**
     * Both come from the intent extras legalName and legalidCardNo. When legalIdCardNo is
     * non-empty, submitSettle requires the settlement identity to equal it and names legalName in
     * the refusal toast.
     */
    private String legalName, legalIdCardNo;
    /**
     * Merchant code from a successful registration response, forwarded to
     * StandardInComeBindSNActivity. It stays empty until a registration succeeds.
     */
    private String dmCode = "";
    @Override
    protected int getLayoutId() {
        return 2131427529;
    }

    /**
     * 0 means legal-person settlement (法人结算) and 1 means non-legal-person settlement (非法人结算). The
     * value doubles as the type picker's row index because the rows are added in that order.
     */
    private int settlementType;
    /**
     * Rebuilt by every showTypePicker call and kept so the confirm button can call returnData and
     * then dismiss it.
     */
    private OptionsPickerView typePicker;


    /**
     * Copies the singleton into fields and views. The ID card images, validity, cardholder number
     * and authorization are restored only for settlementType 1. The bank image, account type,
     * phone, card number, bank name and region are restored for every type.
     */
    private void showSettleInfo(){
        settlementType=StandardInComeInfo.getInstance().getSettlementType();
        clearingForm.setText(settlementType==1?"非法人结算":"法人结算");
        if(settlementType==1){
            idCardFrontIds=StandardInComeInfo.getInstance().getIdCardFrontIds();
            idCardFrontUrl=StandardInComeInfo.getInstance().getIdCardFrontUrl();
            idCardBackIds=StandardInComeInfo.getInstance().getIdCardBackIds();
            idCardBackUrl=StandardInComeInfo.getInstance().getIdCardBackUrl();
            handleTime=StandardInComeInfo.getInstance().getHandleTime();
            expireTime=StandardInComeInfo.getInstance().getExpireTime();
            cardholderIDNumber.setText(StandardInComeInfo.getInstance().getAccountNum());
            authorizedFssId=StandardInComeInfo.getInstance().getAuthorizedFssId();
            authorizedFssUrl=StandardInComeInfo.getInstance().getAuthorizedFssUrl();
            if(!TextUtils.isEmpty(idCardFrontIds)){
                Glide.with(activity).load(idCardFrontIds).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(theFrontOfIDCard);
            }
            if(!TextUtils.isEmpty(idCardBackIds)){
                Glide.with(activity).load(idCardBackIds).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(reverseOfIDCard);
            }
            // Validity is shown with dots instead of hyphens, as yyyy.MM.dd - yyyy.MM.dd. A 长期
            // (long-term) end is shown unchanged, and nothing is written unless both ends are set.
            if(!TextUtils.isEmpty(handleTime)&&!TextUtils.isEmpty(expireTime)){
                if(expireTime.equals("长期")){
                    identityCardTime.setText(handleTime.replace("-", ".")+" - "+ expireTime);
                }else {
                    identityCardTime.setText(handleTime.replace("-", ".")+" - "+expireTime.replace("-", "."));
                }
            }
            showAuthorizationImage();
        }
        // Bank-side values are restored whatever the settlement type.
        cardInfoIds=StandardInComeInfo.getInstance().getCardInfoIds();
        cardInfoUrl=StandardInComeInfo.getInstance().getCardInfoUrl();
        settleAccType=StandardInComeInfo.getInstance().getSettleAccType();
        edt_phoneNumber.setText(StandardInComeInfo.getInstance().getBankPhone());
        bank_num.setText(StandardInComeInfo.getInstance().getScreenNum());
        bankName.setText(StandardInComeInfo.getInstance().getBankName());
        provinceName=StandardInComeInfo.getInstance().getProvinceName();
        provinceCode=StandardInComeInfo.getInstance().getProvinceCode();
        cityName=StandardInComeInfo.getInstance().getCityName();
        cityCode=StandardInComeInfo.getInstance().getCityCode();
        // For type 0 the holder is the stored legal person. For type 1 it is the separately stored
        // commissary name, which saveSettleInfo fills from tv_name.
        tv_name.setText(settlementType==0?StandardInComeInfo.getInstance().getLegalName():StandardInComeInfo.getInstance().getCommissary());
        // Both bank card views receive the same picture, and updateCardViews decides which one is
        // visible.
        if(!TextUtils.isEmpty(cardInfoIds)){
            Glide.with(activity).load(cardInfoIds).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(bankCardImg);
            Glide.with(activity).load(cardInfoIds).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(bankCardImg2);
        }
        // Region text appears only when both names are present, joined by a hyphen.
        if((!TextUtils.isEmpty(provinceName))&&(!TextUtils.isEmpty(cityName))){
            tv_city.setText(provinceName+"-"+cityName);
        }
    }
    /**
     * Serialises the whole singleton to JSON with fastjson and hands it to presenter.queryStatus.
     * It is called from the type 404 branch once the repeat-merchant check allows continuing, so
     * the JSON reflects whatever saveSettleInfo last wrote.
     */
    private void saveCachedInfo(){
        presenter.queryStatus(JSON.toJSONString(StandardInComeInfo.getInstance()));
    }
    /**
     * Requests the camera permission. Once granted, it opens CameraCardActivity with type 4 and
     * request code 101, and the result returns through onActivityResult's RESULT_OK branch into
     * setFilePath. Denial only shows a tip pointing to the app settings.
     */
    private void openCameraCard(){
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                ActivityRouter.of(activity)
                        .withTarget(CameraCardActivity.class)
                        .putString2("type", "4")
                        .withRequestCode(101)
                        .start();
            }

            @Override
            public void onRationale() {
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA);
    }




    /**
     * Same permission flow for the ID card and authorization captures. The type is 1, 2 or 3 from
     * onViewClicked and is passed to CameraActivity, which is started for request 101 with that
     * code also sent as an extra. onActivityResult then reads a type extra from the result to
     * choose the upload kind.
     */
    private void openCameraActivity(String type) {
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onRationale() {
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA);
    }
    /**
     * Needs both storage permissions. On grant it saves under a kysagent folder in the public
     * Pictures directory, prefixing the name with System.currentTimeMillis() so each download gets
     * a new file, for example .../Pictures/kysagent/<millis>authorization2.jpg. The parameter
     * shadows the field of the same name, so the URL fetched is the argument that downloadFile
     * supplies.
     */
    private void downloadImage(String authorizedFssUrl) {
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                String path = String.valueOf(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES)) + File.separator + "kysagent" + File.separator + System.currentTimeMillis()
                        + "authorization2.jpg";

                Downloader.with(activity)
                        .url(authorizedFssUrl)
                        .savePath(path)
                        .callback(downloadCallback)
                        .start();
            }
            @Override
            public void onRationale() {
            }
            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * Mirror of showSettleInfo. It writes the type and, for type 1 only, the ID card, validity,
     * holder number, authorization and holder name (as commissary); bank and region fields are
     * written for every type. For type 0 the singleton's ID card fields keep whatever they held
     * before.
     */
    private void saveSettleInfo(){
        StandardInComeInfo.getInstance().setSettlementType(settlementType);
        if(settlementType==1){
            StandardInComeInfo.getInstance().setIdCardFrontUrl(idCardFrontUrl);
            StandardInComeInfo.getInstance().setIdCardFrontIds(idCardFrontIds);
            StandardInComeInfo.getInstance().setIdCardBackUrl(idCardBackUrl);
            StandardInComeInfo.getInstance().setIdCardBackIds(idCardBackIds);
            StandardInComeInfo.getInstance().setHandleTime(handleTime);
            StandardInComeInfo.getInstance().setExpireTime(expireTime);
            // For type 1 the singleton's accountNum holds the cardholder's ID number, which the
            // type 403 branch of onData reads back.
            StandardInComeInfo.getInstance().setAccountNum(cardholderIDNumber.getText().toString());
            StandardInComeInfo.getInstance().setAuthorizedFssId(authorizedFssId);
            StandardInComeInfo.getInstance().setAuthorizedFssUrl(authorizedFssUrl);
            StandardInComeInfo.getInstance().setCommissary(tv_name.getText().toString());
        }
        StandardInComeInfo.getInstance().setCardInfoUrl(cardInfoUrl);
        StandardInComeInfo.getInstance().setCardInfoIds(cardInfoIds);
        StandardInComeInfo.getInstance().setSettleAccType(settleAccType);
        // Phone and card number are stored as typed, spaces included. submitSettle strips spaces
        // only from the copy it sends.
        StandardInComeInfo.getInstance().setBankPhone(edt_phoneNumber.getText().toString());
        StandardInComeInfo.getInstance().setScreenNum(bank_num.getText().toString());
        StandardInComeInfo.getInstance().setBankName(bankName.getText().toString());
        StandardInComeInfo.getInstance().setProvinceName(provinceName);
        StandardInComeInfo.getInstance().setProvinceCode(provinceCode);
        StandardInComeInfo.getInstance().setCityName(cityName);
        StandardInComeInfo.getInstance().setCityCode(cityCode);
    }
    /**
     * The title bar's back arrow and the hardware back key both lead to the exit prompt, whereas
     * ly_back saves the form and finishes instead.
     */
    @Override
    public void onLeftClick() {
        showExitDialog();
    }
    /**
     * Confirming calls AppNavigator.exitApp() rather than finishing only this screen; the activity
     * registered itself with AppNavigator in initView. The cancel handler does nothing.
     */
    private void showExitDialog(){
        if(tipDialog6!=null){
            tipDialog6.dismiss();
        }
        tipDialog6=new AgreementDialog(activity,"返回将不会保留已填写的资料，是否退出？",false,false,"仍然退出");
        tipDialog6.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override public void onConfirm(View view) {
                AppNavigator.exitApp();
            }

            @Override public void onCancel(View view) {
            }
        });
        tipDialog6.setCancelText("再想想");
        tipDialog6.setContentGravity(Gravity.LEFT);
        tipDialog6.show();
    }
    /**
     * Used when the registration result has cupsReuseFlag 1. Its confirm button opens
     * StandardInComeBindSNActivity with only dmCode, without the standard and type extras that
     * openBindSnActivity adds.
     */
    private void showReuseSuccessDialog(){
        if(tipDialog6!=null){
            tipDialog6.dismiss();
        }
        tipDialog6=new AgreementDialog(activity,"审核成功，已复用您历史商户结算信息，当前结算信息已同步更新！",false,true,"下一步");
        tipDialog6.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override public void onConfirm(View view) {
                tipDialog6.dismiss();
                Intent intent = new Intent(activity, StandardInComeBindSNActivity.class);
                intent.putExtra("dmCode",dmCode);
                startActivity(intent);
            }

            @Override public void onCancel(View view) {
            }
        });
        tipDialog6.setContentGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tipDialog6.show();
    }
    /**
     * Informational dialog in which both buttons only dismiss it.
     */
    private void showMessageDialog(String message){
        if(tipDialog6!=null){
            tipDialog6.dismiss();
        }
        tipDialog6=new AgreementDialog(activity,message,false,true,"","我知道了");
        tipDialog6.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override public void onConfirm(View view) {
                tipDialog6.dismiss();
            }

            @Override public void onCancel(View view) {
                tipDialog6.dismiss();
            }
        });
        tipDialog6.show();
    }
    /**
     * Shows the recognised bank card for confirmation. The card number arrives Base64-encoded and
     * is decoded into the editable field. The dialog is 80% of screen width (864 px on a 1080 px
     * screen) and not cancelable, so only its buttons close it.
     */
    private void showBankDialog(UpdateBankModel.DataDTO dataDTO) {
        bankData = dataDTO;
        bankDialog = new Dialog(activity, 2131820837);
        View view = View.inflate(activity, 2131427627, null);
        bankDialog.setContentView(view);
        bankDialog.setCancelable(false);
        Window window = bankDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131821606);
        window.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        bankDialog.show();
        // These views are looked up only after show(), through the window that now holds the
        // inflated content. They are stored in fields for later use by submitBankCard and the type
        // 3 response.
        bankNameView = window.findViewById(R.id.name);
        accountNumEdit = window.findViewById(R.id.number);
        ImageView focusIImg = window.findViewById(R.id.image_update);

        TextView cancelBtn = view.findViewById(R.id.tv_cancel);
        TextView confirmBtn = view.findViewById(R.id.tv_ok);
        bankNameView.setText(dataDTO.getBankName());
        // Decodes the ASCII bytes with Base64.DEFAULT; input that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException.
        accountNumEdit.setText(new String(Base64.decode(dataDTO.getBankCardNumber().getBytes(), Base64.DEFAULT)));
        focusIImg.setOnClickListener(v -> focusAccountEdit(v));
        confirmBtn.setOnClickListener(v -> submitBankCard(v));
        cancelBtn.setOnClickListener(v -> dismissBankDialog(v));
    }
    @Override
    public void onRightClick() {

    }

    @Override
    protected DataRegPresenter createPresenter() {
        return new DataRegPresenter();
    }

    /**
     * The message argument is ignored, and the inherited plain loading indicator is shown.
     */
    @Override
    public void showLoading(String message) {
        showLoading();
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    /**
     * Single callback for presenter responses, parsed with fastjson into a DTO chosen by type;
     * code 1 means success wherever a code is checked. Type 1 is bank card recognition, 2 the
     * uploaded bank card image, 3 the card-number lookup, 11 the authorization letter, and 14 the
     * letter template. 403 and 404 are identity checks, 500 and 502 the ID card front and back,
     * and 503 the registration result.
     */
    @Override
    public void onData(int type, String data) {
        if (type == 1) {
            UpdateBankModel model = JSON.parseObject(data, UpdateBankModel.class);
            if (model.getCode() == 1) {
                showBankDialog(model.getData());
            }
            else if (model.getCode()==4004){
                // Code 4004 re-requests recognition of the same stored image path through
                // requestDetail with tag 99. Any other non-success code only shows the server
                // message.
                presenter.requestDetail(filePath,99);
            }
            else {
                ToastUtils2.show(this, model.getMessage());
            }
        }
        else if (type==2){
            UploadimgDTO model = JSON.parseObject(data, UploadimgDTO.class);
            if (model.getCode() == 1) {
                showBankCardDialog(model);
            } else {
                ToastUtils2.show(this, model.getMessage());
            }
        }
        else if (type==3){
            BankAndType model = JSON.parseObject(data, BankAndType.class);
            if (model.getCode() == 1) {
                // bankLookupType records who asked for the lookup: 1 is the typed number losing
                // focus, and 2 is the bank dialog's confirm button.
                if(bankLookupType==1){
                    settleAccType=model.getData().getType();
                    bankName.setText(model.getData().getBank());

                }else if(bankLookupType==2){
                    // For a dialog lookup the recognised card becomes the form's card. The image
                    // URL and resource id come from bankData, the visible bank name from
                    // bankData's recognised name, and the number from the dialog with spaces
                    // removed. The looked-up bank name only goes into the dialog, which is then
                    // dismissed, and bank_num is disabled until initBankNumInput enables it again.
                    bankNameView.setText(model.getData().getBank());
                    cardInfoIds=bankData.getImgUrl();
                    cardInfoUrl=bankData.getResourceId();
                    settleAccType=model.getData().getType();
                    bankNameTemp=bankData.getBankName();
                    Glide.with(activity).load(cardInfoIds).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(bankCardImg);
                    Glide.with(activity).load(cardInfoIds).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(bankCardImg2);
                    bankName.setText(bankNameTemp);
                    bank_num.setText(accountNumEdit.getText().toString().replace(" ", ""));
                    bank_num.setEnabled(false);
                    bankDialog.dismiss();
                }
                // The account type is taken from every successful lookup, including while
                // bankLookupType is still 0. submitSettle later refuses 贷记卡 (credit card).
                settleAccType=model.getData().getType();
            } else {
                ToastUtils2.show(this, model.getMessage());
            }
        }else if (type==11){
            //授权书上传成功
            UploadImageBean uploadImageBean=JSON.parseObject(data,UploadImageBean.class);
            // Unlike the ID card fields, authorizedFssId takes the resource id and
            // authorizedFssUrl takes the image URL.
            authorizedFssId=uploadImageBean.getResourceId();
            authorizedFssUrl=uploadImageBean.getImgUrl();
            showAuthorizationImage();
        }else if(type==14){
            GBusinessAttorney businessAttorney=JSON.parseObject(data,GBusinessAttorney.class);
            // The template URL is passed as both the tips text and the file path, with an empty
            // photoURL and isHideConfirm false.
            showDocumentPreview("",businessAttorney.getPowerAttorneyUrl(),businessAttorney.getPowerAttorneyUrl(),false);
        }
        else if(type==403){
            BaseDTO baseDTO=JSON.parseObject(data,BaseDTO.class);
            if(baseDTO.getCode()==1){
                // On success, unbindDevice gets the identity number for the current type: the
                // stored cardholder number (accountNum) for type 1, or the stored legal ID for
                // type 0.
                presenter.unbindDevice(settlementType==1?StandardInComeInfo.getInstance().getAccountNum():StandardInComeInfo.getInstance().getLegalidCardNo());
            }else {
                // Loading is cleared here because no further request follows a failure.
                dismissLoading();
                ToastUtils2.show(this,baseDTO.getMessage());
            }
        }
        else if(type == 404){
            GCardMerchatInfoModel registerHistoryModel = JSON.parseObject(data, GCardMerchatInfoModel.class);
            if (registerHistoryModel.getCode() == 1) {
                // A new identity (repeatMerchant 0) continues straight to saveCachedInfo. A repeat
                // identity continues only when silenceMerchant is non-zero; otherwise loading
                // stops and a dialog refuses the repeat registration.
                if(registerHistoryModel.getData().getRepeatMerchant()==0){
                    saveCachedInfo();
                }else {
                    if(registerHistoryModel.getData().getSilenceMerchant()==0){
                        //不支持重复注册
                        dismissLoading();
                        showMessageDialog("此身份已注册商户，暂不支持重复注册！");
                    }else {
                        saveCachedInfo();
                    }
                }
            } else {
                dismissLoading();
                ToastUtils2.show(this, registerHistoryModel.getMessage());
            }
        }
        else if (type == 500) {
            UploadImageBean dataResponse = JSON.parseObject(data, UploadImageBean.class);
            showIdCardInfoDialog(dataResponse);
        } else if (type == 502) {
            UploadImageBean dataResponse = JSON.parseObject(data, UploadImageBean.class);
            showIdCardValidDialog(dataResponse);
        } else if (type == 503) {
            GInComeStandardModel params = JSON.parseObject(data, GInComeStandardModel.class);
            if (params.getCode() == 1) {
                // The status-update event is posted before the null-data check, so listeners hear
                // of success even when no dmCode arrives.
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                if(params.getData()==null){
                    ToastUtils2.show(this,"注册商户返回数据为空！");
                    return;
                }
                dmCode = params.getData().getDmCode();
                // Only the string 1 takes the reuse path, which skips the success toast and the
                // direct navigation.
                if (!TextUtils.isEmpty(params.getData().getCupsReuseFlag()) && "1".equals(params.getData().getCupsReuseFlag())) {
                    showReuseSuccessDialog();
                    return;
                }
                ToastUtils2.show(this, "注册成功！");
                openBindSnActivity();
            } else {
                ToastUtils2.show(this, params.getMessage());
            }
        }
    }

    /**
     * Opens the device-binding screen with dmCode, standard=true and type 1. This activity is not
     * finished, so backing out of that screen returns here.
     */
    private void openBindSnActivity(){
        Intent intent = new Intent(StandardInComeSettleActivtiy.this, StandardInComeBindSNActivity.class);
        intent.putExtra("dmCode",dmCode);
        intent.putExtra("standard",true);
        intent.putExtra("type","1");
        startActivity(intent);
    }
    @Override
    public void onDetail(String err) {
        ToastUtils2.show(this, err);
    }

    /**
     * Same handling as onData type 503 for a DataRegModel result. It posts the status event, keeps
     * dmCode, then shows either the reuse dialog or a toast followed by the binding screen.
     */
    @Override
    public void onRegistered(DataRegModel data) {
        if(data.getCode()==1){
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            if(data.getData()==null){
                ToastUtils2.show(activity,"注册商户返回数据为空！");
                return;
            }
            dmCode = data.getData().getDmCode();
            if ("1".equals(data.getData().getCupsReuseFlag())) {
                showReuseSuccessDialog();
                return;
            }
            ToastUtils2.show(this, "注册成功！");
            openBindSnActivity();
        }
        else {
            ToastUtils2.show(this, data.getMessage());
        }
    }

    @Override
    public void showToast(String err) {
        ToastUtils2.show(this, err);
    }

    @Override
    public void onRecord(String content) {
        ToastUtils2.show(this, content);
    }

    /**
     * Picker rows for the settlement types, cleared and rebuilt on every showTypePicker call.
     */
    private List<String> typeOptions = new ArrayList<>();
    /**
     * Provinces from the last onAreas call. Each AreaBeanVO's children supply the second picker
     * column and the city code.
     */
    private List<AreaBeanVO> areaList = new ArrayList<>();
    /**
     * Second picker column: for each province, the region names of its children, appended by
     * buildAreaChildren.
     */
    private ArrayList<ArrayList<String>> areaChildren = new ArrayList<>();
    @Override
    public void onAreas(List<AreaBeanVO> data) {
        if (data.isEmpty()) {
            ToastUtils2.show(activity, "暂无地区信息");
            return;
        }
        buildAreaChildren(data);
        showAreaPicker();
    }

    /**
     * Order matters here. downloadCallback must exist before any download starts, and
     * showSettleInfo sets settlementType before updateCardViews uses it to show or hide the type 1
     * sections. The intent's legalidCardNo and legalName feed submitSettle's identity checks.
     */
    @Override
    public void initView() {
        StatusBarHelper.setStatusBar(this, true, 2131034229);
        titlebarView.setOnViewClick(this);
        AppNavigator.register(activity);
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        legalIdCardNo=getIntent().getStringExtra("legalidCardNo");
        legalName=getIntent().getStringExtra("legalName");
        initDownloadCallback();
        showSettleInfo();
        updateCardViews();
    }
    /**
     * Bank card taps open the card camera. The three ID-related images open CameraActivity with
     * types 1 (front), 2 (back) and 3 (authorization). tv_city loads regions (the picker opens
     * from onAreas), btn_next validates and submits, and ly_back saves and finishes.
     * clearingFormLin opens the settlement-type picker, and downBook requests the letter template
     * with loadByType(1).
     */
    @OnClick({R.id.btn_next, R.id.bankCardImg, R.id.bankCardImg2, R.id.ly_back, R.id.tv_city, R.id.theFrontOfIDCard, R.id.reverseOfIDCard, R.id.authorizationImg, R.id.downBook, R.id.clearingFormLin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bankCardImg:
            case R.id.bankCardImg2:
                checkCameraPermission();
                break;
            case R.id.tv_city:
                presenter.loadAreaList();
                break;
            case R.id.theFrontOfIDCard:
                checkCameraAndOpen("1");
                break;
            case R.id.reverseOfIDCard:
               checkCameraAndOpen("2");
                break;
            case R.id.authorizationImg:
                checkCameraAndOpen("3");
                break;
            case R.id.btn_next:
                submitSettle();
                break;
            case R.id.ly_back:
                submitAndFinish();
                break;
            case R.id.clearingFormLin:
                showTypePicker();
                break;
            case R.id.downBook:
                presenter.loadByType(1);
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 shows the ID card block, divider, authorization image, cardholder block and template
     * row, and swaps bankCardImg2 in for bankCardImg. Any other value hides them all and shows
     * bankCardImg. Both card views always get the same image, so only their visibility differs.
     */
    private void updateCardViews() {
        if (settlementType == 1) {
            idCardLin.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            bankCardImg2.setVisibility(View.VISIBLE);
            bankCardImg.setVisibility(View.GONE);
            authorizationImg.setVisibility(View.VISIBLE);
            cardholderInfoLin.setVisibility(View.VISIBLE);
            downBookLin.setVisibility(View.VISIBLE);
        } else {
            idCardLin.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            bankCardImg2.setVisibility(View.GONE);
            bankCardImg.setVisibility(View.VISIBLE);
            authorizationImg.setVisibility(View.GONE);
            cardholderInfoLin.setVisibility(View.GONE);
            downBookLin.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh bottom picker each time, dismissing any earlier one. Row 0 is 法人结算 and row 1
     * is 非法人结算, matching the settlementType values, so the current type preselects its row after
     * show(). Outside taps do not cancel it; only the custom layout's buttons close it.
     */
    private void showTypePicker() {
        typeOptions.clear();
        if (typePicker != null) {
            typePicker.dismiss();
        }

        Dialog dialog;
        typePicker = new OptionsPickerBuilder(activity, this::onSettleTypeSelected)
                .setItemVisibleCount(4)
                .setDividerColor(0)
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(2131034999))
                .setTextColorOut(getResources().getColor(2131034994))
                .setBgColor(getResources().getColor(2131035103))
                .setDividerColor(getResources().getColor(2131034226))
                .setLineSpacingMultiplier(2.5f)
                .setLayoutRes(2131428013, layoutView -> setupTypePickerLayout(layoutView))
                .build();
        // The container is stretched to full width at the bottom, with the library's slide
        // animation and a light 0.1 dim.
        dialog = typePicker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            typePicker.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }
        typeOptions.add("法人结算");
        typeOptions.add("非法人结算");
        typePicker.setPicker(typeOptions);
        typePicker.show();
        typePicker.setSelectOptions(settlementType);
    }

    /**
     * Picking any type, even the current one, wipes all form fields through resetFields before the
     * layout switches. The singleton is not touched until saveSettleInfo runs.
     */
    private void onSettleTypeSelected(int options1, int options2, int options3, View view) {
        settlementType = options1;
        clearingForm.setText(settlementType == 1 ? "非法人结算" : "法人结算");
        resetFields();
        updateCardViews();
    }

    /**
     * Wires the custom layout's title and buttons. Confirm must call returnData so that
     * onSettleTypeSelected fires; cancel closes without selecting anything.
     */
    private void setupTypePickerLayout(View view) {
        ((TextView) view.findViewById(R.id.title)).setText("选择结算方式");
        TextView confirmButton = view.findViewById(R.id.tv_finish);
        TextView cancelButton = view.findViewById(R.id.iv_cancel);
        cancelButton.setTextColor(getResources().getColor(2131034195));
        confirmButton.setOnClickListener(v -> onPickerConfirm(v));
        cancelButton.setOnClickListener(v -> onPickerCancel(v));
    }

    private void onPickerConfirm(View view) {
        typePicker.returnData();
        typePicker.dismiss();
    }

    private void onPickerCancel(View view) {
        typePicker.dismiss();
    }

    /**
     * Two-column province and city picker over areaList and areaChildren. On selection the names
     * come from the picker lists, while both region codes (getCupRegionCode) come from areaList
     * and its children at the same indexes. tv_city shows the two names joined without a
     * separator, unlike the hyphen used in showSettleInfo.
     */
    private void showAreaPicker() {
        OptionsPickerView singlePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = areaList.size() > 0 ? areaList.get(options1).getPickerViewText() : "";
                String city = areaChildren.size() > 0 && areaChildren.get(options1).size() > 0 ? areaChildren.get(options1).get(options2) : "";
                provinceName = province;
                cityName = city;
                provinceCode = areaList.get(options1).getCupRegionCode();
                cityCode = areaList.get(options1).getChildren().get(options2).getCupRegionCode();
                tv_city.setText(provinceName + cityName);
            }
        })
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(2131034226))
                .setTextColorCenter(getResources().getColor(2131034201))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setSubmitColor(getResources().getColor(2131034208))
                .setCancelColor(getResources().getColor(2131034218))
                .setContentTextSize(16)
                .setSubCalSize(15)
                .setLineSpacingMultiplier(2.3f)
                .setItemVisibleCount(4)
                .build();

        singlePicker.setPicker(areaList, areaChildren);
        singlePicker.show();
    }

    /**
     * Replaces areaList with the new data and, for each province in order, appends a list of its
     * children's region names to areaChildren.
     */
    private void buildAreaChildren(List<AreaBeanVO> areaBeanVOS) {
        areaList = areaBeanVOS;
        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<String> children = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).getChildren().size(); j++) {
                children.add(areaList.get(i).getChildren().get(j).getRegionName());
            }
            areaChildren.add(children);
        }
    }

    /**
     * Path of the last bank card image sent for recognition. The 4004 retry in onData resends this
     * same path.
     */
    private String filePath;

    /**
     * Remembers the bank card image path and asks the presenter to recognise it with tag 3. Both
     * the card camera result and compressAndUpload funnel through here.
     */
    private void setFilePath(String filePath) {
        this.filePath = filePath;
        presenter.requestCode(filePath, 3);
    }

    /**
     * Continues from the explanation dialog into the actual permission request.
     */
    private void retryCamera(View view) {
        openCameraCard();
    }

    /**
     * If the camera permission is not yet granted, first explains why in a dialog, whose button
     * leads to openCameraCard and its request. If it is already granted, opens the card camera
     * directly.
     */
    private void checkCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean isGranted = rxPermissions.isGranted(Manifest.permission.CAMERA);
        if (!isGranted) {
            DialogUtils.showDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照进行上传", this::retryCamera);
        } else {
            openCameraCard();
        }
    }

    private void retryOpenCamera(String type, View view) {
        openCameraActivity(type);
    }

    /**
     * Same explanation-first flow for CameraActivity, carrying the capture type through the dialog
     * callback.
     */
    private void checkCameraAndOpen(String type) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean isGranted = rxPermissions.isGranted(Manifest.permission.CAMERA);
        if (!isGranted) {
            DialogUtils.showDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照进行上传", v -> retryOpenCamera(type, v));
        } else {
            openCameraActivity(type);
        }
    }

    private void retryDownload(String fileUrl, View view) {
        downloadImage(fileUrl);
    }

    /**
     * Rejects an empty URL and any URL not containing http before checking storage permissions. A
     * missing read or write permission shows the explanation dialog first, whose button continues
     * into downloadImage's permission request.
     */
    @SuppressLint("CheckResult")
    private void downloadFile(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtils2.show(activity, "文件地址不能为空！");
            return;
        }
        if (!fileUrl.contains("http")) {
            ToastUtils2.show(activity, "文件地址错误！");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean isGrantedRead = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean isGrantedWrite = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!isGrantedRead || !isGrantedWrite) {
            DialogUtils.showDialog(activity, "需要您的同意才能使用存储权限，以上权限将用于下载文件到手机", view -> retryDownload(fileUrl, view));
        } else {
            downloadImage(fileUrl);
        }
    }

    /**
     * Hides the soft keyboard using the decor view's window token, which works whichever view
     * currently has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Makes the account number field editable, focuses it, opens the soft keyboard and puts the
     * cursor at the end, so a misread number can be corrected.
     */
    private void focusAccountEdit(View view) {
        accountNumEdit.setFocusable(true);
        accountNumEdit.setFocusableInTouchMode(true);
        accountNumEdit.requestFocus();

        InputMethodManager imm = (InputMethodManager) accountNumEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(accountNumEdit, 0);
        accountNumEdit.setSelection(accountNumEdit.getText().toString().length());
    }

    /**
     * The 12-digit minimum, like the lookup request, leaves spaces out.
     */
    private void submitBankCard(View view) {
        if (TextUtils.isEmpty(bankNameView.getText().toString())) {
            ToastUtils2.show(activity, "未识别出开户银行");
            return;
        }
        if (TextUtils.isEmpty(accountNumEdit.getText().toString())) {
            ToastUtils2.show(activity, "未识别出开户账号！");
            return;
        }
        if (accountNumEdit.getText().toString().replace(" ", "").length() < 12) {
            ToastUtils2.show(activity, "请输入正确的银行卡号");
            return;
        }
        // Marks the lookup as coming from the dialog, so the type 3 response copies the recognised
        // card into the form and closes the dialog.
        bankLookupType = 2;
        presenter.queryByCardNo(accountNumEdit.getText().toString().replace(" ", ""));
    }

    /**
     * Closes the bank dialog without changing the form.
     */
    private void dismissBankDialog(View view) {
        bankDialog.dismiss();
    }

    /**
     * Date labels in the current validity dialog. They are fields because the date picker and
     * long-term callbacks update them after showIdCardValidDialog returns.
     */
    private TextView validFromView;
    private TextView validToView;

    /**
     * On success it logs the path, registers the file with the media scanner so it appears in
     * media listings, shows a toast and closes the preview. On error it shows a toast and closes
     * the preview too. Both paths clear the loading indicator.
     */
    private void initDownloadCallback() {
        downloadCallback = new Downloader.DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onSuccess(String path) {
                Logger.log("path=" + path);
                dismissLoading();
                MediaScannerConnection.scanFile(activity, new String[]{path}, null,
                        (scannedPath, uri) -> onScanCompleted(scannedPath, uri));
                ToastUtils2.show(activity, "保存成功");
                if (downloadDialog != null) {
                    downloadDialog.dismissDialog();
                }
            }

            private void onScanCompleted(String path, Uri uri) {
                Logger.log("InstallUtils Media scanner completed");

            }

            @Override
            public void onError(Exception e) {
                ToastUtils2.show(StandardInComeSettleActivtiy.this, "下载失败,请稍候再次尝试！");
                dismissLoading();
                if (downloadDialog != null) {
                    downloadDialog.dismissDialog();
                }
            }

            public void onComplete() {
                dismissLoading();
            }
        };
    }


    /**
     * Saves the form into the singleton before finishing, with no validation, so showSettleInfo
     * restores the entries on a later visit.
     */
    private void submitAndFinish() {
        saveSettleInfo();
        finish();
    }
    /**
     * Source of the pending card-number lookup: 0 before any lookup, 1 for the typed number, 2 for
     * the bank dialog.
     */
    private int bankLookupType = 0;
    /**
     * Switches the number field to manual entry after a bank card image is confirmed. It clears
     * the number and bank name, enables and focuses the field, and installs a focus listener that
     * looks the number up when focus leaves. Through initKeyboardListener, hiding the keyboard
     * also clears focus and so triggers that lookup.
     */
    private void initBankNumInput() {
        initKeyboardListener();
        bank_num.setText("");
        bankName.setText("");
        bank_num.setHint("请填写银行卡卡号");
        bank_num.setEnabled(true);
        bank_num.setFocusable(true);
        bank_num.setFocusableInTouchMode(true);
        bank_num.requestFocus();
        bank_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {//失去焦点

                    bank_num.clearFocus();
                    // An empty field is skipped silently; fewer than 12 digits only shows a
                    // toast.
                    if (bank_num.getText().toString().length() == 0) {
                        return;
                    }
                    // Spaces are ignored in the count: 1234 5678 901 has 11 digits and is refused,
                    // while 123456789012 passes.
                    if (bank_num.getText().toString().replace(" ", "").length() < 12) {

                        ToastUtils2.show(activity, "请输入正确的卡号！");
                        return;
                    }
                    bankLookupType = 1;
                    presenter.queryByCardNo(bank_num.getText().toString().replace(" ", ""));
                }
            }
        });
    }

    /**
     * Ties two listeners to bank_num. When the keyboard hides, focus is cleared, which fires the
     * focus listener's lookup. When text is present and the KeyboardHelper keyboard is not shown,
     * typing brings it up.
     */
    private void initKeyboardListener() {
        KeyboardVisibilityHelper.with(activity).setKeyboardVisibilityListener(new KeyboardVisibilityHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {
                bank_num.clearFocus();
            }
        });

        bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && !KeyboardHelper.isShown(activity)) {
                    KeyboardHelper.getInstance(activity).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }

    /**
     * Called from the date picker's long-term option, which appears only for the end date. It sets
     * the end to 长期, which confirmValidity exempts from the order check.
     */
    private void onDateLongTerm() {
        expireTime = "长期";
        validToView.setText("长期");
    }
    /**
     * Shows the recognised name and the Base64-decoded ID number for editing. For type 1, if the
     * decoded number equals the stored legal ID, this dialog is skipped for
     * showLegalPersonConfirm, whose text asks to switch to legal-person settlement.
     */
    private void showIdCardInfoDialog(UploadImageBean uploadImageBean) {
        if (settlementType == 1 && new String(Base64.decode(uploadImageBean.getNum(), Base64.DEFAULT)).equals(StandardInComeInfo.getInstance().getLegalidCardNo())) {
            showLegalPersonConfirm(uploadImageBean);
            return;
        }
        // Non-cancelable dialog at 80% of screen width, so only its buttons close it.
        Dialog dialog = new Dialog(activity, 2131820837);
        View view = View.inflate(activity, 2131427662, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131821606);
        window.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        EditText nameEdit = view.findViewById(R.id.ed_name);
        EditText numEdit = view.findViewById(R.id.ed_card);
        ImageView nameClear = view.findViewById(R.id.btn_up);
        ImageView numClear = view.findViewById(R.id.btn_up_1);
        nameEdit.setText(uploadImageBean.getName());
        numEdit.setText(new String(Base64.decode(uploadImageBean.getNum(), Base64.DEFAULT)));

        TextView cancelBtn = view.findViewById(R.id.tv_cancel);
        TextView confirmBtn = view.findViewById(R.id.tv_ok);
        // The icons beside each field only focus that field, open the keyboard and move the cursor
        // to the end.
        nameClear.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);
                nameEdit.requestFocus();

                InputMethodManager imm = (InputMethodManager) nameEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nameEdit, 0);
                nameEdit.setSelection(nameEdit.getText().toString().length());
            }
        });
        numClear.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                numEdit.setFocusable(true);
                numEdit.setFocusableInTouchMode(true);
                numEdit.requestFocus();

                InputMethodManager imm = (InputMethodManager) numEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(numEdit, 0);
                numEdit.setSelection(numEdit.getText().toString().length());
            }
        });
        // Confirm validates and applies the edits. Cancel discards the recognised front image
        // entirely.
        confirmBtn.setOnClickListener(v -> submitIdCardInfo(nameEdit, numEdit, uploadImageBean, dialog, v));
        cancelBtn.setOnClickListener(v -> dismissAlert(dialog, v));
    }

    /**
     * Shows the back side's issue and expiry dates, displaying an expiry of 2999-12-12 as 长期. The
     * labels and the icons beside them both open the date picker, with isLoseDate false for the
     * start and true for the end. Confirm goes to confirmValidity, which keeps the back image only
     * if the dates pass.
     */
    private void showIdCardValidDialog(UploadImageBean uploadImageBean) {
        Dialog dialog = new Dialog(activity, 2131820837);
        View view = View.inflate(activity, 2131427663, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131821606);
        window.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        ImageView validFromImg = view.findViewById(R.id.btn_up);
        ImageView validToImg = view.findViewById(R.id.btn_up_1);
        validFromView = view.findViewById(R.id.sTime);
        validToView = view.findViewById(R.id.eTime);
        TextView cancelBtn = view.findViewById(R.id.tv_cancel);
        TextView confirmBtn = view.findViewById(R.id.tv_ok);
        String issueDate = uploadImageBean.getIssueDate();
        String loseDate = uploadImageBean.getLoseDate();
        validFromView.setText(issueDate);

        validToView.setText(loseDate.equals("2999-12-12") ? "长期" : loseDate);
        validFromView.setOnClickListener(v -> onStartDateClick(uploadImageBean, v));
        validToView.setOnClickListener(v -> onEndDateClick(uploadImageBean, v));
        validFromImg.setOnClickListener(v -> onIssueDateClick(uploadImageBean, v));
        validToImg.setOnClickListener(v -> onLoseDateClick(uploadImageBean, v));
        cancelBtn.setOnClickListener(v -> dismissSimpleDialog(dialog, v));
        confirmBtn.setOnClickListener(v -> confirmValidity(uploadImageBean, dialog, v));
    }
    /**
     * Confirmation for an uploaded bank card image, at 90% of screen width (972 px on a 1080 px
     * screen). Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's window take soft keyboard input.
     * Cancel only dismisses it, and confirm goes to onUploadConfirmed.
     */
    private void showBankCardDialog(UploadimgDTO model) {
        AlertDialog tipDialog;
        tipDialog = new AlertDialog.Builder(this).create();
        tipDialog.show();
        tipDialog.setCancelable(false);
        Window window = tipDialog.getWindow();
        if (window != null) {
            window.setContentView(2131427676);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131820826);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (AndroidUtils.getScreenWidth(this) * 0.9f);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            Button leftButton = window.findViewById(R.id.btn_cancel);
            Button rightButton = window.findViewById(R.id.btn_ok);
            leftButton.setOnClickListener(v -> dismissDialog(tipDialog, v));
            rightButton.setOnClickListener(v -> onUploadConfirmed(tipDialog, model, v));
        }
    }

    /**
     * Last item picked through PictureSelector under request 188. Its compressed path is what gets
     * uploaded.
     */
    private LocalMedia selectedMedia = new LocalMedia();

    /**
     * File name and directory of the most recent compressed image, set by compressAndUpload.
     */
    private String imageFileName;
    public String imageDir = "";

    private static void dismissDialog(AlertDialog tipDialog, View view) {
        tipDialog.dismiss();
    }

    /**
     * Accepts the uploaded bank card. It switches the number field to manual entry (clearing
     * number and bank name), stores the image URL in cardInfoIds and the resource id in
     * cardInfoUrl, and shows the image in both card views.
     */
    private void onUploadConfirmed(AlertDialog tipDialog, UploadimgDTO model, View view) {
        tipDialog.dismiss();
        initBankNumInput();
        cardInfoIds = model.getData().getImgUrl();
        cardInfoUrl = model.getData().getResourceId();
        Glide.with(activity).load(model.getData().getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bankCardImg);
        Glide.with(activity).load(model.getData().getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bankCardImg2);
    }
    /**
     * Only the front image and the typed name and number are kept. Numbers shorter than 15 or
     * longer than 18 characters after trimming are rejected.
     */
    private void submitIdCardInfo(EditText nameEdit, EditText numEdit, UploadImageBean uploadImageBean, Dialog dialog, View v) {
        if (nameEdit.getText().toString().trim().equals("")) {
            ToastUtils2.show(activity, "请输入姓名");
            return;
        }
        if (numEdit.getText().toString().trim().equals("")) {
            ToastUtils2.show(activity, "请输入身份证号");
            return;
        }

        if (numEdit.getText().toString().trim().length() < 15 || numEdit.getText().toString().trim().length() > 18) {
            ToastUtils2.show(activity, "身份证号位数必须15-18位");
            return;
        }

        idCardFrontUrl = uploadImageBean.getResourceId();
        idCardFrontIds = uploadImageBean.getImgUrl();
        Glide.with(activity).load(idCardFrontIds).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(theFrontOfIDCard);
        // The edited values, not the recognised ones, are shown. saveSettleInfo later stores them
        // as commissary and accountNum.
        tv_name.setText(nameEdit.getText());
        cardholderIDNumber.setText(numEdit.getText());
        hideKeyboard(this);
        dialog.dismiss();
    }


    private static void dismissAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onIssueDateClick(UploadImageBean imageBean, View view) {
        showDatePicker(imageBean, false);
    }

    private void onLoseDateClick(UploadImageBean imageBean, View view) {
        showDatePicker(imageBean, true);
    }

    private static void dismissSimpleDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Requires both labels to be non-empty and, unless the end is 长期, the start not to be after
     * the end. Dates are compared as yyyyMMdd integers after removing hyphens, which orders them
     * correctly because every part has a fixed width. Only after these checks pass is the back
     * image stored and the range written in dotted form.
     */
    private void confirmValidity(UploadImageBean uploadImageBean, Dialog dialog, View view) {
        if (TextUtils.isEmpty(validFromView.getText().toString())) {
            ToastUtils2.show(activity, "请输入身份证有效期始！");
            return;
        } else if (TextUtils.isEmpty(validToView.getText().toString())) {
            ToastUtils2.show(activity, "请输入身份证有效期至！");
            return;
        } else {
            handleTime = validFromView.getText().toString();
            expireTime = validToView.getText().toString();
            if (!expireTime.equals("长期")) {
                // Integer.parseInt throws NumberFormatException if a label is not all digits once
                // its hyphens are removed.
                if (Integer.parseInt(handleTime.replaceAll("-", "")) > Integer.parseInt(expireTime.replaceAll("-", ""))) {
                    ToastUtils2.show(activity, "身份证有效始不能大于有效至时间！");
                    return;
                }
            }

        }
        Glide.with(activity).load(uploadImageBean.getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(reverseOfIDCard);
        idCardBackIds = uploadImageBean.getImgUrl();
        idCardBackUrl = uploadImageBean.getResourceId();
        if (expireTime.equals("长期")) {
            identityCardTime.setText(handleTime.replace("-", ".") + " - " + expireTime);
        } else {
            identityCardTime.setText(handleTime.replace("-", ".") + " - " + expireTime.replace("-", "."));
        }
        dialog.dismiss();
    }

    private void onStartDateClick(UploadImageBean imageBean, View view) {
        showDatePicker(imageBean, false);
    }

    private void onEndDateClick(UploadImageBean imageBean, View view) {
        showDatePicker(imageBean, true);
    }

    /**
     * Clears the form in memory and on screen when the settlement type changes or the legal-person
     * switch runs. The holder name is blanked for type 1 but refilled with the stored legal name
     * for type 0. Images are cleared with resource 0, and both bank card views get a background
     * resource set again. The singleton is not changed.
     */
    private void resetFields() {
        if (settlementType == 1) {
            tv_name.setText("");
        } else {
            tv_name.setText(StandardInComeInfo.getInstance().getLegalName());
        }

        idCardFrontUrl = idCardFrontIds = idCardBackUrl = idCardBackIds = "";
        handleTime = expireTime = "";
        cardInfoUrl = cardInfoIds = "";
        provinceName = provinceCode = cityName = cityCode = "";
        edt_phoneNumber.setText("");
        bankName.setText("");
        tv_city.setText("");
        bank_num.setText("");
        cardholderIDNumber.setText("");
        identityCardTime.setText("");
        identityCardTime.setText("");
        authorizedFssUrl = authorizedFssId = "";

        theFrontOfIDCard.setImageResource(0);
        reverseOfIDCard.setImageResource(0);
        authorizationImg.setImageResource(0);

        bankCardImg.setImageResource(0);
        bankCardImg.setBackgroundResource(2131558708);

        bankCardImg2.setImageResource(0);
        bankCardImg2.setBackgroundResource(2131558867);
    }

    /**
     * Offered when a type 1 holder's ID matches the stored legal ID. Confirming resets the form,
     * keeps the recognised front image, name and decoded number, and switches to type 0 in both
     * the field and the singleton, then updates the layout and reloads from the singleton. Because
     * the type is now 0, showSettleInfo puts the stored legal name into tv_name and refills the
     * bank and region fields from the singleton. Cancel only asks for a different person's ID.
     */
    private void showLegalPersonConfirm(UploadImageBean bean) {
        if (tipDialog6 != null) {
            tipDialog6.dismiss();
        }
        tipDialog6 = new AgreementDialog(activity, "商户法人信息与非法人信息一致，请修改结算方式为法人结算", false, false, "确认修改");
        tipDialog6.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                resetFields();
                idCardFrontUrl = bean.getResourceId();
                idCardFrontIds = bean.getImgUrl();
                Glide.with(activity).load(idCardFrontIds).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
                tv_name.setText(bean.getName());
                cardholderIDNumber.setText(new String(Base64.decode(bean.getNum(), Base64.DEFAULT)));
                settlementType = 0;
                StandardInComeInfo.getInstance().setSettlementType(settlementType);
                updateCardViews();
                showSettleInfo();
                ToastUtils2.show(activity, "修改成功！");
            }

            @Override
            public void onCancel(View view) {
                ToastUtils2.show(activity, "非法人结算请上传非商户法人身份信息！");
            }
        });
        tipDialog6.showCancelButton();
        tipDialog6.setCancelText("取消");
        tipDialog6.setContentGravity(Gravity.LEFT);
        tipDialog6.show();
    }
    /**
     * Replaces any open preview. Confirm passes filePath through downloadFile's checks. Cancel
     * loads the same URL as a Bitmap with Glide and shares it through WechatShare.shareImage using
     * wxApi.
     */
    private void showDocumentPreview(String photoURL, String tips, String filePath, boolean isHideConfirm) {
        if (downloadDialog != null) {
            downloadDialog.dismissDialog();
        }
        downloadDialog = new ImageDialog(activity, photoURL, filePath, isHideConfirm);
        downloadDialog.setOnBtnOnClickListener(new ImageDialog.ImageDialogListener() {
            @Override public void onConfirm(String tips) {
                downloadFile(filePath);
            }

            @Override public void onCancel(String tips) {
                Glide.with(activity)
                        .asBitmap()
                        .load(filePath)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                qrBitmap = resource;
                                WechatShare.shareImage(wxApi, qrBitmap, 0);
                            }
                        });
            }
        });
        downloadDialog.showDialog();
    }
    /**
     * Loads authorizedFssUrl, the image URL, into authorizationImg. An empty value leaves the view
     * as it was.
     */
    private void showAuthorizationImage(){
        if(!TextUtils.isEmpty(authorizedFssUrl)){
            Glide.with(activity).load(authorizedFssUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(authorizationImg);
        }
    }

    private Bitmap qrBitmap = null;
    /**
     * Bank card image URL (cardInfoIds) and upload resource id (cardInfoUrl).
     */
    private String cardInfoIds = "";
    private String cardInfoUrl = "";
    /**
     * Account type from the card lookup; the value 贷记卡 blocks submission.
     */
    private String settleAccType = "";
    private String bankNameTemp = "";
    /**
     * Region names for display and region codes from getCupRegionCode. submitSettle checks only
     * provinceCode.
     */
    private String provinceName = "", provinceCode = "", cityName = "", cityCode = "";
    private String idCardFrontIds = "", idCardBackIds = "";
    private String idCardFrontUrl = "", idCardBackUrl = "";
    /**
     * Validity dates as yyyy-MM-dd strings, or 长期 for expireTime.
     */
    private String handleTime = "", expireTime = "";
    /**
     * Validates in order and stops at the first failure with a toast. Type 1 needs the front
     * image, a cardholder number matching legalIdCardNo when one was passed in, and the back
     * image. Type 0 needs the stored legal ID to match it. Then come no credit card (贷记卡), the
     * authorization for type 1, a holder name, an 11-character phone, a bank number and a
     * province. Finally it saves the form and calls bindDevice.
     */
    private void submitSettle(){
        if(settlementType==1){
            if(TextUtils.isEmpty(idCardFrontUrl)){
                ToastUtils2.show(activity,"请上传身份证正面照！");
                return;
            }
            // An empty legalIdCardNo means there is no earlier identity to match, so the check is
            // skipped.
            if(!TextUtils.isEmpty(legalIdCardNo)&&! cardholderIDNumber.getText().toString().equals(legalIdCardNo)){
                ToastUtils2.show(activity,"账号已注册商户，如继续注册，持卡人信息请上传"+legalName+"的身份信息");
                return;
            }
            if(TextUtils.isEmpty(idCardBackUrl)){
                ToastUtils2.show(activity,"请上传身份证反面照！");
                return;
            }
        }
        // Type 0 compares the legal ID already stored in the singleton, since this screen has no
        // field for it.
        if(!TextUtils.isEmpty(legalIdCardNo)&&!StandardInComeInfo.getInstance().getLegalidCardNo().equals(legalIdCardNo)&&settlementType==0){
            ToastUtils2.show(activity,"账号已注册商户，如继续注册，法人信息请上传"+legalName+"的身份信息！");
            return;
        }
        if(settleAccType!=null&&settleAccType.equals("贷记卡")){
            ToastUtils2.show(activity,"结算卡为贷记卡，请检查！");
            return;

        }

        if(TextUtils.isEmpty(authorizedFssId)&&settlementType==1){
            ToastUtils2.show(activity,"请上传结算授权书！");
            return;
        }


        if (tv_name.getText().toString().equals("")) {
            ToastUtils2.show(activity,"持卡人错误！");
            return;
        }
        if (TextUtils.isEmpty(edt_phoneNumber.getText().toString())) {
            ToastUtils2.show(activity,"请填写银行预留手机号码！");
            return;
        }
        // Only the length is checked, so any 11 characters pass.
        if (edt_phoneNumber.getText().toString().length() != 11) {
            ToastUtils2.show(activity,"请填写正确的手机号码！");
            return;
        }
        if (bank_num.getText().toString().equals("")) {
            ToastUtils2.show(activity,"请上传银行卡！");
            return;
        }
        if (TextUtils.isEmpty(provinceCode)) {
            ToastUtils2.show(activity,"请选择省市地区！");
            return;
        }
        saveSettleInfo();

        // The name comes from tv_name in both branches; only the ID source differs, being the
        // stored legal ID for type 0 and the typed cardholder number for type 1. The type is read
        // back from the singleton that saveSettleInfo just wrote.
        String name = "", idCardNo = "";
        if (StandardInComeInfo.getInstance().getSettlementType() == 0) {
            name = tv_name.getText().toString();
            idCardNo = StandardInComeInfo.getInstance().getLegalidCardNo();
        } else {
            name = tv_name.getText().toString();
            idCardNo = cardholderIDNumber.getText().toString();
        }
        // For example, 1234 5678 9012 3456 is sent as 1234567890123456.
        String cardNo = bank_num.getText().toString().replaceAll(" ", "");
        presenter.bindDevice(name, idCardNo, cardNo,2);


    }

    /**
     * The recognised dates are parsed as yyyy-MM-dd: "2020-03-15" gives year 2020, month index
     * 2 (March), day 15. If parsing fails, the picker starts at today.
     */
    private void showDatePicker(UploadImageBean bean, boolean isLoseDate) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (isLoseDate) {
                // The 2999-12-12 long-term marker starts the wheels at 2099 with month index 1,
                // which Calendar reads as February, day 1.
                if (bean.getLoseDate().equals("2999-12-12")) {
                    selectedDate.set(2099, 1, 1);
                } else {
                    selectedDate.set(Integer.parseInt(bean.getLoseDate().substring(0, 4)), Integer.parseInt(bean.getLoseDate().substring(5, 7)) - 1, Integer.parseInt(bean.getLoseDate().substring(8, 10)));
                }
            } else {
                selectedDate.set(Integer.parseInt(bean.getIssueDate().substring(0, 4)), Integer.parseInt(bean.getIssueDate().substring(5, 7)) - 1, Integer.parseInt(bean.getIssueDate().substring(8, 10)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the year, month and day wheels are shown. The long-term option appears only for the
        // end date, and the picker is built as a dialog over the content view.
        TimePickerView datePicker = new TimePickerBuilder(activity,
                (date, v) -> onDateSelected(isLoseDate, date, v),
                () -> onDateLongTerm())
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongVisible(isLoseDate)
                .setTitleSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        datePicker.show();
    }

    /**
     * Stores the picked date as yyyy-MM-dd in expireTime or handleTime and mirrors it in the open
     * validity dialog's label, which confirmValidity rereads.
     */
    private void onDateSelected(boolean isLoseDate, Date date,View v) {
        if (isLoseDate) {
            expireTime = DateUtils2.formatDate(date, "yyyy-MM-dd");
            validToView.setText(expireTime);
        } else {
            handleTime = DateUtils2.formatDate(date, "yyyy-MM-dd");
            validFromView.setText(handleTime);
        }
    }
    /**
     * The custom resultCode 111 branch is checked before RESULT_OK. It maps the returned type to
     * an upload kind: 1 or 11 uploads with 0, 2 or 12 with 2, and 3 or 13 with 11, following
     * onViewClicked's front, back and authorization numbering; other types are ignored. Under
     * RESULT_OK, request 101 sends the card image path to setFilePath, and request 188 sends the
     * first PictureSelector item's compressed path to compressAndUpload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is returned by the document capture screen together with the document type
        if (resultCode == 111) {
            if (data == null) {
                return;
            }
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            switch (type) {
                case 11:
                case 1:
                    presenter.uploadPhoto(filePath, 0);
                    break;
                case 12:
                case 2:
                    presenter.uploadPhoto(filePath, 2);
                    break;
                case 13:
                case 3:
                    presenter.uploadPhoto(filePath, 11);
                    break;
            }

        }else if (resultCode==RESULT_OK){
            switch (requestCode){
                case 101:
                    if (data == null) {
                        return;
                    }
                    setFilePath(data.getStringExtra("filePath"));
                    break;
                case 188:
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        compressAndUpload(selectedMedia.getCompressPath(),false);
                    }
                    break;
            }
        }
    }

    /**
     * Compresses the chosen image into a new millisecond-named JPEG in the app image directory,
     * creating the directory if needed. Both size limits are 80 dp converted to pixels, for
     * example 240 px at density 3. setFilePath runs only if the output file exists, and any
     * exception shows a failure toast instead.
     */
    private void compressAndUpload(String filePath,boolean isPreElec) {
        try {
            imageDir = FileDeleteUtils.getImageDir(this);
            File file = new File(imageDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            imageFileName = System.currentTimeMillis() + ".jpg";
            int pictureZipSize = DensityUtils.dp2px(this, 80f);
            ImageCompressor.compress(
                    filePath,
                    imageDir + imageFileName,
                    pictureZipSize,
                    pictureZipSize,
                    isPreElec
            );
            File isImgFiles = new File(imageDir + imageFileName);
            if (isImgFiles.exists()) {
                setFilePath(imageDir + imageFileName);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.show(this, "上传失败！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back key's down event is consumed and shows the exit prompt, so the back key never
     * finishes this screen directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
