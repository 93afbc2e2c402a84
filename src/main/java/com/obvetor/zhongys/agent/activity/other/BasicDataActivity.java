/*
 * First step of a merchant sign-up form: it collects the owner's ID card photos, name, number and
 * validity dates, plus store photos, phone, business scope, area and street address. Photos come
 * back from a camera screen and are uploaded through the presenter; each upload result either
 * opens a dialog that confirms the card data or fills a store image. The next button validates the
 * fields and asks the presenter to check the phone. The response codes in onData then decide
 * whether to open the settlement screen, which gets the whole form in a Bundle and hands it back
 * on return. EventBus string messages can clear the form or close it.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import agent.presenter2.UnionScopePresenter;
import agent.view.AgentDetailView;

import app.dialog.AgreementDialog;
import app.dialog.ScopeSelectDialog;

import app.util.ClickGuard;
import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.MediaDirectory;
import app.util.PaymentUtils;
import app.util.PermissionUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.BaseDTO;
import com.obvetor.zhongys.agent.dto.CheckMerPhone;
import com.obvetor.zhongys.agent.dto.GUnionScopAll;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import com.obvetor.zhongys.agent.newmvp.model.GCardMerchatInfoModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.base.AppNavigator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ui.InputFilterWatcher;

import app.permission.PermissionCallback;

import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入驻主信息
 */
public class BasicDataActivity extends BaseMerActivity<AgentDetailView, UnionScopePresenter> implements AgentDetailView {


    /**
     * Shows the uploaded front-side photo once verifyAndApplyCard accepts the name and number.
     * resetForm puts the placeholder image back.
     */
    @BindView(R.id.mIvFront)
    ImageView mIvFront;

    @BindView(R.id.mIvReverse)
    ImageView mIvReverse; //身份证反面

    @BindView(R.id.img_door_head)
    ImageView img_door_head; //门头照


    @BindView(R.id.img_indoor_setting)
    ImageView img_indoor_setting; //营业照

    /**
     * Filled only from the front-card dialog. btn_next copies it into ownerCertId, and onData
     * msgId 13 compares it with the registered ID number.
     */
    @BindView(R.id.edt_card_num)
    TextView edt_card_num; //身份证号码

    @BindView(R.id.edt_detailed_address)
    EditText edt_detailed_address;

    @BindView(R.id.btn_next)
    TextView btn_next; //下一步


    @BindView(R.id.title)
    TitlebarView titlebarView; //topView

    @BindView(R.id.phone)
    EditText phoneEdit;  //手机号输入


    @BindView(R.id.tv_city)
    TextView tv_city; //地区选择

    /**
     * Filled only from the front-card dialog. btn_next reads it into ownerName.
     */
    @BindView(R.id.edt_card_name)
    TextView tv_name; //姓名
    /**
     * Shared by showExitDialog and showTipDialog2. Each one dismisses the dialog already held here
     * before it creates its own, so only one of them is on screen at a time.
     */
    private AgreementDialog confirmDialog;

    @BindView(R.id.businessScope)
    TextView businessScope;


    /**
     * Holds the validity range as "start - end" with dots, set by confirmExpiryDate.
     */
    @BindView(R.id.time)
    TextView time; //有效期

    /**
     * Code of the specific business scope picked in the scope dialog. btn_next refuses to continue
     * while it is empty, and it travels to the next screen as "mcc".
     */
    private String mcc;

    private String mccName;


    /**
     * Point at the date fields of the most recently opened back-card dialog, so the date-picker
     * callbacks can write into them. They stay null until showBackCardDialog has run.
     */
    TextView issueDateView;
    TextView loseDateView;
    /**
     * 2 when the door-head photo was tapped and 3 for the indoor photo. onActivityResult reads it
     * to choose upload code 5 or 7.
     */
    int cameraType;


    /**
     * Set by the area picker. btn_next joins the three codes and the three names with commas into
     * areaCode and areaName.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;

    private String provinceName;
    private String cityName;
    private String districtName;

    private ScopeSelectDialog scopeDialog;


    /**
     * Trimmed detailed address, captured when next is pressed and sent on to the settlement
     * screen.
     */
    String addressDetail;

    /**
     * Form state carried to the settlement screen by goToBilingInformation and restored from its
     * result in onActivityResult. resetForm clears each of these.
     */
    String ownerName = "";
    String ownerCertId = "";
    String phone = "";
    String idCardFront = "";
    String idCardFrontId = "";
    String idCardBack = "";
    String idCardBackId = "";
    String storePhotoId = "";
    String interiorPhotoId = "";
    String storeFrontPic = "";
    String storeIndoorPic = "";
    String areaCode = "";
    String areaName = "";
    String issueDate = "";
    String loseDate = "";

    /**
     * Settlement and bank values that this screen never edits. They are only stored from the next
     * screen's result and sent back to it, so what was entered there survives a round trip.
     */
    String creditCard = "";
    String creditCardBank = "";
    String cardInfoUrl = "";
    String cardInfoId = "";
    String ownerMobile = "";
    String settleAccNo = "";
    String settleAccType;
    String settleBankName = "";
    String settleProvinceName = "";
    String settleProvinceCode = "";
    String settleCityName = "";
    String settleCityCode = "";
    /**
     * 0 means the phone check was started by the next button and continues to updateStatus. 1
     * means the code button started it, and success only shows a toast.
     */
    int phoneCheckType = 0;
    /**
     * Start as the "legalidCardNo" and "legalName" intent extras and may be overwritten by the
     * msgId 13 response. A non-empty value that differs from the displayed card number blocks the
     * code request.
     */
    private String legalIdCardNo = "";
    private String legalName = "";


    /**
     * 选择的地区列表
     **/
    private List<AreaBeanVO> areaList = new ArrayList<>();
    /**
     * Built by bindAreaData in step with areaList. areaNames.get(i) lists the city names of
     * province i, and areaChildNames.get(i).get(j) lists the district names of city j in that
     * province.
     */
    private ArrayList<ArrayList<String>> areaNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaChildNames = new ArrayList<>();


    /**
     * 将bitmap保存为图片
     *
     * @param bitmap 要保存的图片
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        // Gives up with a toast when external storage is not mounted.
        File file;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils2.show(activity, "sdcard未使用");
            return;
        }
        //保存路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 the app's media directory is used, and on older releases the public
            // DCIM folder.
            file = new File(MediaDirectory.getMediaDirectory(activity) + File.separator);
        } else {
            file = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        if (!file.exists()) {
            file.mkdir();
        }
        //保存的图片名称
        String filename = "/zysliv.jpg";
        // The file name is fixed, and opening the FileOutputStream truncates any existing file of
        // that name, so each save replaces the previous image.
        File file1 = new File(file, filename);
        if (FileDeleteUtils.isFileExists(filename)) {
            file1.delete();
        }
        // JPEG at quality 80. Any IO failure is only printed, and the caller gets no signal.
        try (FileOutputStream out = new FileOutputStream(file1)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reached from both the title bar's left button and the back key, so leaving always asks
     * first.
     */
    private void showExitDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        confirmDialog = new AgreementDialog(activity,
                "退出将不会保留已填写的资料，是否退出？",
                false, false,
                "再想想", "仍然退出");


        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                confirmDialog.dismiss();
                // Confirming calls AppNavigator.exitApp and then finishes this activity.
                // Cancelling only closes the dialog.
                AppNavigator.exitApp();
                finish();
            }

            @Override
            public void onCancel(View view) {
                confirmDialog.dismiss();
            }
        });

        confirmDialog.setContentColor(getResources().getColor(2131034994));
        confirmDialog.setContentGravity(Gravity.CENTER);
        confirmDialog.show();
    }

    /**
     * 错误信息弹窗
     */
    private void showTipDialog2(String msg) {
        // A single-button message dialog. Both callbacks only dismiss it.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new AgreementDialog(activity, msg, false, true, "", "我知道了");
        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Any earlier scope dialog is dismissed and dropped before a new one is built from the list
     * parsed in onData msgId 500.
     */
    private void showBusinessScopeDialog(String title, List<GUnionScopAll> gCardMerchatBusscopes) {
        if (scopeDialog != null) {
            scopeDialog.dismiss();
            scopeDialog = null;
        }
        scopeDialog = new ScopeSelectDialog(this, title, gCardMerchatBusscopes);
        scopeDialog.setOnBtnOnClickListener(new ScopeSelectDialog.ScopeSelectListener() {
            @Override
            public void onSelected(String scopeType, String scopeChildType, String specificScope, String scopeTypeCode, String scopeChildTypeCode, String specificScopeCode) {

                // Of the six values the dialog reports, only the specific scope's name and code
                // are kept. The higher levels are ignored.
                mccName = specificScope;


                mcc = specificScopeCode;
                businessScope.setText(mccName);
            }

            @Override
            public void cancel() {

            }
        });
        scopeDialog.show();
    }


    /**
     * 地区选择器
     */
    private void showAreaPicker() {
        // Indices options1, options2 and options3 index areaList, areaNames and areaChildNames as
        // built by bindAreaData, so the picker must be fed the same lists set below.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                (options1, options2, options3, v) -> {
                    // Each name falls back to "" when its level has no entries. tx3 can test
                    // areaNames.size() because bindAreaData always fills areaNames and
                    // areaChildNames to the same length.
                    String tx1 = areaList.size() > 0 ?
                            areaList.get(options1).getPickerViewText()
                            : "";

                    String tx2 = areaNames.size() > 0
                            && areaNames.get(options1).size() > 0
                            ?
                            areaNames.get(options1).get(options2)
                            : "";

                    String tx3 = areaNames.size() > 0
                            && areaChildNames.get(options1).size() > 0
                            && areaChildNames.get(options1).get(options2).size() > 0
                            ?

                            areaChildNames.get(options1).get(options2).get(options3)
                            : "";

                    provinceName = tx1;
                    cityName = tx2;
                    districtName = tx3;
                    // Like the names above, a missing city or district leaves its code empty.
                    provinceCode = areaList.get(options1).getCupRegionCode();
                    cityCode = areaList.get(options1).cityCode(options2);
                    districtCode = areaList.get(options1).districtCode(options2, options3);

                    tv_city.setText(provinceName + cityName + districtName);
                })

                .setLineSpacingMultiplier(2.3f)
                .setItemVisibleCount(5)
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(2131034147))
                .setTextColorCenter(getResources().getColor(2131034201))
                .setTitleSize(15)
                .setSubmitColor(getResources().getColor(2131034208))
                .setCancelColor(getResources().getColor(2131034218))
                .setContentTextSize(16)
                .setSubCalSize(15)
                .build();

        // Must be called after bindAreaData, otherwise the names and the callback indices
        // disagree.
        pvOptions.setPicker(areaList, areaNames, areaChildNames);
        pvOptions.show();
    }

    /**
     * 日期选择器
     *
     * @param imageBean      图片对象
     * @param isLongTermDate 是否是选择有效期
     */
    private void showDatePicker(UploadImageBean imageBean, boolean isLongTermDate) {
        // Sets the picker's starting date from the card data. The issue side parses getIssueDate
        // and the expiry side parses getLoseDate.
        Calendar calendar = Calendar.getInstance();
        try {
            if (isLongTermDate) {
                // "2999-12-12" is the value showBackCardDialog turns into 长期. For it the picker
                // starts at 1 February 2099, because Calendar month 1 is February.
                if (imageBean.getLoseDate().equals("2999-12-12")) {
                    calendar.set(2099, 1, 1);
                } else {
                    // Expects a yyyy-MM-dd string. The month is reduced by one because
                    // Calendar months count from 0. For example "2020-03-15" gives 2020, 2, 15,
                    // which is 15 March. If parsing fails, the exception is caught and the picker
                    // opens on today's date.
                    calendar.set(Integer.parseInt(imageBean.getLoseDate().substring(0, 4)), Integer.parseInt(imageBean.getLoseDate().substring(5, 7)) - 1, Integer.parseInt(imageBean.getLoseDate().substring(8, 10)));
                }
            } else {
                calendar.set(Integer.parseInt(imageBean.getIssueDate().substring(0, 4)), Integer.parseInt(imageBean.getIssueDate().substring(5, 7)) - 1, Integer.parseInt(imageBean.getIssueDate().substring(8, 10)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The second argument receives the chosen date, and the third runs setLongTermExpiry. The
        // type array enables only year, month and day.
        new TimePickerBuilder(activity,
                (date, v) -> onDateSelected(isLongTermDate, date, v),
                () -> setLongTermExpiry()
        )
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLongVisible(isLongTermDate)
                .setTitleSize(18)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build().show();
    }

    /**
     * Writes 长期 into both the loseDate field and the dialog's expiry view. confirmExpiryDate skips
     * the date comparison for this value.
     */
    private void setLongTermExpiry() {
        loseDate = "长期";
        loseDateView.setText("长期");
    }

    /**
     * Formats the date as yyyy-MM-dd and updates both the field and the matching dialog view. For
     * example, 5 June 2021 becomes "2021-06-05".
     */
    private void onDateSelected(boolean isLongTermDate, Date date, View v) {
        if (isLongTermDate) {
            loseDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            loseDateView.setText(loseDate);
        } else {
            issueDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            issueDateView.setText(issueDate);
        }
    }

    /**
     * 显示身份证正面 対话框
     */
    private void showFrontCardDialog(UploadImageBean imageBean) {
        // The dialog is not cancelable, so it closes only through its submit or cancel buttons.
        // Its width is 80% of the screen, for example 864 px on a 1080 px wide screen.
        Dialog cardEditDialog = new Dialog(activity, 2131820837);
        View cardDialogView = View.inflate(activity, 2131427662, null);
        cardEditDialog.setContentView(cardDialogView);
        cardEditDialog.setCancelable(false);
        Window dialogWindow = cardEditDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131821606);
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        cardEditDialog.show();

        EditText nameEdit = cardDialogView.findViewById(R.id.edt_card_name);
        EditText numEdit = cardDialogView.findViewById(R.id.ed_card);

        ImageView ivClear1 = cardDialogView.findViewById(R.id.iv_clear1);
        ImageView ivClear2 = cardDialogView.findViewById(R.id.iv_clear2);
        // The name is shown as returned. The number arrives Base64-encoded and is decoded with
        // default flags into a String in the platform charset before it is shown.
        nameEdit.setText(imageBean.getName());

        numEdit.setText(new String(Base64.decode(imageBean.getNum(), Base64.DEFAULT)));
        TextView btnCancel = cardDialogView.findViewById(R.id.btn_cancel);
        TextView btnSubmit = cardDialogView.findViewById(R.id.btn_submit);

        // The icon handler clears nothing. It makes the name field focusable, opens the soft
        // keyboard and moves the cursor to the end of the existing text. The second icon does the
        // same for the number field.
        ivClear1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);
                nameEdit.requestFocus();
                ((InputMethodManager) nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(nameEdit, 0);
                nameEdit.setSelection(nameEdit.getText().toString().length());
            }
        });
        ivClear2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                numEdit.setFocusable(true);
                numEdit.setFocusableInTouchMode(true);
                numEdit.requestFocus();
                ((InputMethodManager) numEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(numEdit, 0);
                numEdit.setSelection(numEdit.getText().toString().length());
            }
        });
        // Submitting only validates and copies values. The photo and data reach the main form only
        // through verifyAndApplyCard.
        btnSubmit.setOnClickListener(v -> verifyAndApplyCard(nameEdit, numEdit, imageBean, cardEditDialog, v));
        btnCancel.setOnClickListener(v -> dismissCardDialog(cardEditDialog, v));
    }

    /**
     * Checks the edited name and ID number, then applies them to the main form together with the
     * front photo's URL and resource id, and closes the dialog.
     */
    private void verifyAndApplyCard(EditText nameEdit, EditText numEdit, UploadImageBean imageBean, Dialog cardEditDialog, View v) {
        if (nameEdit.getText().toString().trim().equals("")) {
            ToastUtils2.show(this, "请输入姓名");
            return;
        }

        if (numEdit.getText().toString().trim().equals("")) {
            ToastUtils2.show(this, "请输入身份证号");
            return;
        }

        // After trimming, numbers shorter than 15 or longer than 18 characters are rejected. Empty
        // input is caught by the check above with its own message.
        if (numEdit.getText().toString().trim().length() < 15 || numEdit.getText().toString().trim().length() > 18) {
            ToastUtils2.show(this, "身份证号位数必须15-18位");
            return;
        }
        // These two fields are what btn_next tests to decide whether the front side was uploaded,
        // so they are set only after validation passes.
        idCardFrontId = imageBean.getResourceId();
        idCardFront = imageBean.getImgUrl();
        Glide.with(this).load(imageBean.getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
        // Copies the edited text, not the OCR values from imageBean, into the main views that
        // btn_next reads.
        tv_name.setText(nameEdit.getText());
        edt_card_num.setText(numEdit.getText());
        hideKeyboard(this);
        cardEditDialog.dismiss();
    }


    /**
     * The view argument is unused. The lambda just dismisses the dialog.
     */
    private static void dismissCardDialog(Dialog cardEditDialog, View v) {
        cardEditDialog.dismiss();
    }

    /**
     * 显示身份证反面 対话框
     */
    private void showBackCardDialog(UploadImageBean imageBean) {
        // Built the same way as the front-card dialog, but it collects the validity start and end
        // dates. The date views are kept in fields so the picker callbacks can update them.
        Dialog bankCardEditDialog = new Dialog(activity, 2131820837);
        View bankCardDialogView = View.inflate(activity, 2131427663, null);
        bankCardEditDialog.setContentView(bankCardDialogView);
        bankCardEditDialog.setCancelable(false);
        Window dialogWindow = bankCardEditDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131821606);
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        bankCardEditDialog.show();

        ImageView ivClear1 = bankCardDialogView.findViewById(R.id.iv_clear1);
        ImageView ivClear2 = bankCardDialogView.findViewById(R.id.iv_clear2);

        issueDateView = bankCardDialogView.findViewById(R.id.issue_date);
        loseDateView = bankCardDialogView.findViewById(R.id.lose_date);
        TextView btnCancel = bankCardDialogView.findViewById(R.id.btn_cancel);
        TextView btnSubmit = bankCardDialogView.findViewById(R.id.btn_submit);
        // These locals shadow the issueDate and loseDate fields. The fields change only when a
        // date is picked or the dialog is confirmed.
        String issueDate = imageBean.getIssueDate();
        String loseDate;
        // The "2999-12-12" value is shown as 长期.
        if (imageBean.getLoseDate().equals("2999-12-12")) {
            loseDate = "长期";
        } else {
            loseDate = imageBean.getLoseDate();
        }
        issueDateView.setText(issueDate);
        loseDateView.setText(loseDate);
        // Tapping a date text or its icon opens the same picker. false edits the start date and
        // true edits the end date.
        issueDateView.setOnClickListener(v -> onIssueDateViewClick(imageBean, v));
        loseDateView.setOnClickListener(v -> onLoseDateViewClick(imageBean, v));
        ivClear1.setOnClickListener(v -> onIssueDateIconClick(imageBean, v));
        ivClear2.setOnClickListener(v -> onLoseDateIconClick(imageBean, v));
        btnCancel.setOnClickListener(v -> closeDialog(bankCardEditDialog, v));
        btnSubmit.setOnClickListener(v -> confirmExpiryDate(imageBean, bankCardEditDialog, v));
    }

    private void onIssueDateViewClick(UploadImageBean imageBean, View v) {
        showDatePicker(imageBean, false);
    }

    private void onLoseDateViewClick(UploadImageBean imageBean, View v) {
        showDatePicker(imageBean, true);
    }

    private void onIssueDateIconClick(UploadImageBean imageBean, View v) {
        showDatePicker(imageBean, false);
    }

    private void onLoseDateIconClick(UploadImageBean imageBean, View v) {
        showDatePicker(imageBean, true);
    }

    private static void closeDialog(Dialog bankCardEditDialog, View v) {
        bankCardEditDialog.dismiss();
    }

    /**
     * Rejects empty dates, then, unless the end is 长期, rejects a start later than the end. It then
     * shows the back photo and stores its URL and id.
     */
    private void confirmExpiryDate(UploadImageBean imageBean, Dialog bankCardEditDialog, View v) {
        if (TextUtils.isEmpty(issueDateView.getText().toString())) {
            ToastUtils2.show(activity, "请输入身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(loseDateView.getText().toString())) {
            ToastUtils2.show(activity, "请输入身份证有效期至！");
            return;
        }

        // Read from the views rather than the picker, so values the dialog opened with count even
        // if the picker was never used.
        issueDate = issueDateView.getText().toString();
        loseDate = loseDateView.getText().toString();

        // Removing the dashes turns yyyy-MM-dd into a sortable integer. For example, "2020-03-15"
        // becomes 20200315 and "2040-03-15" becomes 20400315, so this pair passes. Equal dates
        // also pass.
        if (!loseDate.equals("长期")) {
            if (Integer.parseInt(issueDate.replaceAll("-", "")) > Integer.parseInt(loseDate.replaceAll("-", ""))) {
                ToastUtils2.show(activity, "身份证有效始不能大于有效至时间！");
                return;
            }
        }
        // idCardBack is set here, and btn_next tests it to decide whether the back side is done.
        Glide.with(this).load(imageBean.getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
        idCardBack = imageBean.getImgUrl();
        idCardBackId = imageBean.getResourceId();
        // replace swaps every dash, so "2020-03-15" and "2040-03-15" are shown as "2020.03.15 -
        // 2040.03.15", and a long-term end as "2020.03.15 - 长期".
        if (loseDate.equals("长期")) {
            time.setText(issueDate.replace("-", ".") + " - " + loseDate);
        } else {
            time.setText(issueDate.replace("-", ".") + " - " + loseDate.replace("-", "."));
        }
        bankCardEditDialog.dismiss();
    }


    /**
     * Runs on the main thread for any String posted on the default EventBus while this activity is
     * registered, which is from initView until onDestroy. Strings other than the two handled here
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("resetBasicDataActivity")) {
            resetForm(); // 清空页面数据
        } else if (message.equals("destroyBasicDataActivity")) {
            finish();  // 关闭当前页面
        }
    }

    /**
     * Called by the view contract when a request ends, and hides the loading indicator.
     */
    @Override
    public void onFinish() {
        dismissLoading();
    }

    /**
     * Dispatches presenter responses by msgId. Each branch parses data with fastjson into its own
     * DTO, and a code other than 1 is shown as a toast.
     */
    @Override
    public void onData(int msgId, String data) {
        // On success the presenter is asked to deleteItem with the current certificate number.
        if (msgId == 3) {
            BaseDTO baseDTO = JSON.parseObject(data, BaseDTO.class);
            if (baseDTO.getCode() == 1) {
                presenter.deleteItem(ownerCertId);
            } else {
                // 显示错误消息
                ToastUtils2.show(activity, baseDTO.getMessage());
            }
        } else if (msgId == 5) {
            // Success with phoneCheckType 0, which the next button sets, calls updateStatus with
            // the owner's name and number. With 1, which the code button sets, it only reports
            // that the phone is usable.
            CheckMerPhone baseDTO = JSON.parseObject(data, CheckMerPhone.class);
            if (baseDTO.getCode() != 1) {
                // 显示错误消息
                ToastUtils2.show(activity, baseDTO.getMessage());
                return;
            }

            if (phoneCheckType == 0) {
                presenter.updateStatus(ownerName, ownerCertId, 1);
            } else {

                ToastUtils2.show(activity, "手机号可用！");
                dismissLoading();

            }
        } else if (msgId == 4) {
            // Duplicate-merchant response. The data must be present when code is 1, because
            // getData is dereferenced without a check.
            GCardMerchatInfoModel baseDTO = JSON.parseObject(data, GCardMerchatInfoModel.class);
            if (baseDTO.getCode() == 1) {

                // repeatMerchant 0 goes straight on. Otherwise silenceMerchant decides: 0 blocks
                // with a dialog, and any other value also goes on.
                if (baseDTO.getData().getRepeatMerchant() == 0) { //是否重复商户 0:不是重复



                    goToBilingInformation();

                } else {

                    if (baseDTO.getData().getSilenceMerchant() == 0) {


                        showTipDialog2("此身份已注册商户，暂不支持重复注册！");

                    } else {


                        goToBilingInformation();


                    }

                }
            } else {


                // 显示错误消息
                ToastUtils2.show(activity, baseDTO.getMessage());

            }
        } else if (msgId == 500) {
            // 500 carries a JSON array of scope entries that feeds the scope selection dialog.
            Logger.debug("succData=" + JSON.toJSONString(data));
            showBusinessScopeDialog("请选择经营范围", JSON.parseArray(data, GUnionScopAll.class));
        } else if (msgId == 13) {
            // On success any returned registration replaces legalIdCardNo and legalName. Without
            // data, the values from the intent extras are kept.
            CheckMerPhone baseDTO = JSON.parseObject(data, CheckMerPhone.class);
            if (baseDTO.getCode() != 1) {
                // 显示错误消息
                ToastUtils2.show(activity, baseDTO.getMessage());
                return;
            } else {
                if (baseDTO.getData() != null) {
                    legalIdCardNo = baseDTO.getData().getAccountNum(); //accountNum 身份证号
                    legalName = baseDTO.getData().getCommissary(); //姓名
                }

                // A known ID number that differs from the one on the form stops here with a prompt
                // naming the registered person. An empty one, or a matching one, lets the code
                // request go to the entered phone. For example, a registered "A" against a form
                // showing "B" warns, while "B" against "B" proceeds.
                if (!TextUtils.isEmpty(legalIdCardNo) && !legalIdCardNo.equals(edt_card_num.getText().toString())) {
                    ToastUtils2.show(activity, "该手机号已注册商户，如继续注册，请上传" + legalName + "的身份信息！");
                } else {
                    presenter.resendCode(phoneEdit.getText().toString());
                }
            }
        }
    }

    /**
     * 跳转到结算
     */
    private void goToBilingInformation() {
        // Every field is passed under a fixed key. onActivityResult reads the same keys back, so
        // the two lists must change together.
        Intent intent = new Intent(BasicDataActivity.this, BilingInformationActivtiy.class);
        Bundle bundle = new Bundle();
        bundle.putString("issueDate", issueDate); //有效期始
        bundle.putString("loseDate", loseDate); //有效期至
        bundle.putString("idCardFront", idCardFront); //身份证正面
        bundle.putString("idCardFrontId", idCardFrontId); //身份证正面ID
        bundle.putString("idCardBack", idCardBack); //身份证反面
        bundle.putString("idCardBackId", idCardBackId); //身份证反面ID
        bundle.putString("storeFrontPic", storeFrontPic); //门店门头照
        bundle.putString("storeIndoorPic", storeIndoorPic); //门店内景照
        bundle.putString("storePhotoID", storePhotoId); //门店门头照ID
        bundle.putString("interiorPhotoID", interiorPhotoId); //门店内景照ID
        bundle.putString("owner_name", ownerName); //姓名
        bundle.putString("owner_cert_id", ownerCertId); //身份证号
        bundle.putString("area_code", areaCode); //地区编码
        bundle.putString("area_name", areaName); //地区名称
        bundle.putString("addressDetail", addressDetail); //详细地址
        bundle.putString("creditCard", creditCard); //银行卡号
        bundle.putString("creditCardBank", creditCardBank); //银行卡号所属银行
        bundle.putString("cardInfoUrl", cardInfoUrl); //银行卡正面照
        bundle.putString("cardInfoId", cardInfoId); //银行卡正面照ID
        bundle.putString("owner_mobile", ownerMobile); //商户手机号
        bundle.putString("settle_acc_no", settleAccNo);
        bundle.putString("settle_bank_name", settleBankName);
        bundle.putString("provinceNameJ", settleProvinceName);
        bundle.putString("provinceCodeJ", settleProvinceCode);
        bundle.putString("cityNameJ", settleCityName);
        bundle.putString("cityCodeJ", settleCityCode);
        bundle.putString("settle_acc_type", settleAccType);
        bundle.putString("phone", phone);
        bundle.putString("mcc", mcc); //经营范围code
        bundle.putString("mccName", mccName); //经营范围名称
        intent.putExtras(bundle);
        // Request code 0 is the one onActivityResult watches to restore the form from this
        // screen's result.
        startActivityForResult(intent, 0);
    }


    @Override
    public void initData() {


    }

    /**
     * Registers for EventBus here. The matching unregister is in onDestroy.
     */
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColor(this, true, 2131034229);
        EventBus.getDefault().register(this);
        // Start values for the registered-owner check in onData msgId 13. Either can be null when
        // the extra is absent.
        legalIdCardNo = getIntent().getStringExtra("legalidCardNo");
        legalName = getIntent().getStringExtra("legalName");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {

            @Override
            public void onLeftClick() {
                showExitDialog();
            }

            @Override
            public void onRightClick() {
            }
        });

        edt_detailed_address.addTextChangedListener(new InputFilterWatcher(edt_detailed_address));

        // Removes every space as it is typed or pasted. For example, "Room 1 A" becomes "Room1A".
        // Setting the text fires this watcher again, but the new text has no spaces, so it does
        // not loop.
        edt_detailed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] parts = s.toString().split(" ");
                    String joined = "";
                    for (int i = 0; i < parts.length; i++) {
                        joined += parts[i];
                    }
                    edt_detailed_address.setText(joined);
                    // The cursor goes to where the edit began.
                    edt_detailed_address.setSelection(start);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return 2131427382;
    }


    @Override
    protected UnionScopePresenter createPresenter() {
        return new UnionScopePresenter();
    }


    /**
     * Handles three kinds of result: the settlement screen (request 0), the liveness photo
     * (request 222) and the camera (result 111). They are separate ifs, so one result can match
     * more than one branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent nothing is restored or uploaded.
        if (data == null) {
            return;
        }
        // Restores the form state that goToBilingInformation sent out, using the same keys. Only
        // fields are updated, not views. A missing extra becomes null.
        if (requestCode == 0 && resultCode == 0) {
            storePhotoId = data.getStringExtra("storePhotoID"); //门店门头照ID
            interiorPhotoId = data.getStringExtra("interiorPhotoID"); //门店内景照ID
            storeFrontPic = data.getStringExtra("storeFrontPic"); //门店门头照URL
            storeIndoorPic = data.getStringExtra("storeIndoorPic"); //门店内景照URL

            issueDate = data.getStringExtra("issueDate"); //有效期始
            loseDate = data.getStringExtra("loseDate"); //有效期至

            idCardFront = data.getStringExtra("idCardFront"); //身份证正面URL
            idCardFrontId = data.getStringExtra("idCardFrontId"); //身份证正面ID
            idCardBack = data.getStringExtra("idCardBack"); //身份证反面URL
            idCardBackId = data.getStringExtra("idCardBackId"); //身份证反面ID

            data.getStringExtra("livingPhoto"); //活体照片

            ownerName = data.getStringExtra("owner_name"); //姓名
            ownerCertId = data.getStringExtra("owner_cert_id"); //身份证号

            areaCode = data.getStringExtra("area_code"); //地区编码
            areaName = data.getStringExtra("area_name"); //地区名称
            addressDetail = data.getStringExtra("addressDetail"); //详细地址

            creditCard = data.getStringExtra("creditCard"); //银行卡号
            creditCardBank = data.getStringExtra("creditCardBank"); //银行卡号所属银行

            settleAccType = data.getStringExtra("settle_acc_type");

            cardInfoUrl = data.getStringExtra("cardInfoUrl");
            cardInfoId = data.getStringExtra("cardInfoId");
            ownerMobile = data.getStringExtra("owner_mobile"); //商户手机号
            settleAccNo = data.getStringExtra("settle_acc_no");
            settleBankName = data.getStringExtra("settle_bank_name");
            settleProvinceName = data.getStringExtra("provinceNameJ");
            settleProvinceCode = data.getStringExtra("provinceCodeJ");
            settleCityName = data.getStringExtra("cityNameJ");
            settleCityCode = data.getStringExtra("cityCodeJ");

            mcc = data.getStringExtra("mcc");
            mccName = data.getStringExtra("mccName");
        }

        // An empty Base64 string is treated as a failed liveness check. Otherwise it is decoded
        // and saved through saveBitmapToFile.
        if (requestCode == 222) {
            String bmpStr = data.getStringExtra("bmpStr");
            if (TextUtils.isEmpty(bmpStr)) {
                ToastUtils2.show(this, "活体检测失败");
                return;
            }
            Bitmap decodedByte = decodeBase64Bitmap(bmpStr);
            saveBitmapToFile(decodedByte);
        }


        // The camera returns the photo's file path and a numeric type. An absent type reads as 0,
        // which matches no branch, so nothing is uploaded.
        if (resultCode == 111) {

            String filePath = data.getStringExtra("filePath");

            int type = data.getIntExtra("type", 0);

            // The second argument to uploadImage comes back as msgCode in onImageUploaded. 0 opens
            // the front-card dialog, 2 the back-card dialog, and 5 and 7 fill the door-head and
            // indoor images.
            if (type == 11 || type == 1) { //身份证正面
                presenter.uploadImage(filePath, 0);
            } else if (type == 12 || type == 2) { //身份证反面
                presenter.uploadImage(filePath, 2);
            } else if (type == 14 || type == 4) { //门头照、内景照
                // Door-head and indoor shots share a camera type, so cameraType from the last tap
                // decides the upload code: 2 gives 5 and 3 gives 7.
                presenter.uploadImage(filePath, cameraType == 2 ? 5 : 7);
            }

        }
    }

    /**
     * Unregisters the EventBus subscription made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.show(this, msg);
    }

    @Override
    public void onRecord(String msg) {
        ToastUtils2.show(this, msg);
    }

    /**
     * The message is ignored, and the base class's plain loading indicator is shown.
     */
    @Override
    public void showLoading(String msg) {
        showLoading();
    }


    /**
     * Consumes the back key on key-down and asks through the exit dialog instead of closing
     * straight away.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Clicks closer together than ClickGuard allows are dropped. Otherwise the switch chooses the
     * action for each bound view.
     */
    @OnClick({R.id.tv_city, R.id.btn_next, R.id.mIvFront, R.id.mIvReverse, R.id.tv_code, R.id.img_door_head, R.id.img_indoor_setting, R.id.businessScopeRel})
    public void onViewClicked(View view) {
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_city: //点击选定地区地址

                presenter.loadAreas();
                break;
            case R.id.img_door_head:

                cameraType = 2;
                checkCameraPermission("4");

                break;
            case R.id.img_indoor_setting:
                cameraType = 3;
                checkCameraPermission("4");
                break;
            case R.id.btn_next:
                // The form values are captured before validation, so they hold whatever was on
                // screen even when a check below fails.
                addressDetail = edt_detailed_address.getText().toString().trim();
                // Codes are joined with commas. For example, "11", "1101" and "110101" give
                // "11,1101,110101". Before any pick the codes are null and the result is
                // "null,null,null", but the provinceCode check below stops submission in that
                // case.
                areaCode = provinceCode + "," + cityCode + "," + districtCode;
                areaName = provinceName + "," + cityName + "," + districtName;
                ownerName = tv_name.getText().toString();
                ownerCertId = edt_card_num.getText().toString();
                phone = phoneEdit.getText().toString();

                // Checks run in a fixed order, and only the first failure is shown. The photos
                // come first, then the phone, scope, area and address.
                if (TextUtils.isEmpty(idCardFront)) {
                    ToastUtils2.show(this, "请上传身份证人像面");
                    return;
                }

                if (TextUtils.isEmpty(idCardBack)) {
                    ToastUtils2.show(this, "请上传身份证国徽面");
                    return;
                }

                if (TextUtils.isEmpty(storeFrontPic)) {
                    ToastUtils2.show(this, "请上传门店门头照");
                    return;
                }

                if (TextUtils.isEmpty(storeIndoorPic)) {
                    ToastUtils2.show(this, "请上传门店内景照");
                    return;
                }

                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils2.show(this, "请输入商户手机号");

                    return;
                }


                // Exactly 11 characters are required. Any other length is rejected.
                if (phoneEdit.getText().toString().length() != 11) {
                    ToastUtils2.show(this, "请输入正确的商户手机号");
                    return;
                }

                if (TextUtils.isEmpty(mcc)) {
                    ToastUtils2.show(this, "请选择经营范围");
                    return;
                }

                if (TextUtils.isEmpty(provinceCode)) {
                    ToastUtils2.show(this, "请选择经营地址");
                    return;
                }

                if (edt_detailed_address.getText().toString().trim().equals("")) {
                    ToastUtils2.show(this, "请填写详细地址");
                    return;
                }

                // The address must contain at least one Chinese character, as
                // PaymentUtils.containsChinese decides.
                if (!PaymentUtils.containsChinese(edt_detailed_address.getText().toString())) {

                    ToastUtils2.show(this, "详细地址请填写街道、门牌信息！");
                    return;
                }

                // Marks the check as coming from next, so a successful msgId 5 response continues
                // to updateStatus.
                phoneCheckType = 0;
                presenter.submitCode(phoneEdit.getText().toString()); //验证手机号码有无注册

                break;
            case R.id.mIvFront:
                checkCameraPermission("1");
                break;
            case R.id.mIvReverse:
                checkCameraPermission("2");
                break;


            case R.id.businessScopeRel:
                presenter.loadUnionScopes();
                break;
			// Requires a non-empty phone. Setting phoneCheckType to 1 makes a later msgId 5
			// success show only a confirmation.
			case R.id.tv_code:
                phone = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.show(this, "请输入手机号");
                    return;
                }
                phoneCheckType = 1;
                presenter.resendCode(phone);
                break;
        }

    }

    @Override
    public void onDetail(String msg) {
        ToastUtils2.show(this, msg);
    }

    /**
     * An empty list shows a toast and no picker. Otherwise the name lists are rebuilt before the
     * picker is opened.
     */
    @Override
    public void onAreas(List<AreaBeanVO> voList) {
        if (voList.isEmpty()) {
            ToastUtils2.show(activity, "暂无地区信息");
            return;
        }
        bindAreaData(voList); //赋值地区列表
        showAreaPicker(); //显示地区列表
    }

    /**
     * 绑定地区数据
     */
    private void bindAreaData(List<AreaBeanVO> voList) {
        // areaList becomes the given list itself. The two name lists are cleared and refilled so
        // their indices match it. For example, a province with 2 cities, the second of which has 3
        // districts, gives 2 entries in areaNames.get(i) and 3 in areaChildNames.get(i).get(1).
        areaList = voList;
        areaNames.clear();
        areaChildNames.clear();
        for (int i = 0; i < voList.size(); i++) {
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            for (int j = 0; j < voList.get(i).getChildren().size(); j++) {
                options2Items_01.add(areaList.get(i).getChildren().get(j).getRegionName());
                ArrayList<String> options3Items_01_01 = new ArrayList<>();
                for (int p = 0; p < voList.get(i).getChildren().get(j).getChildren().size(); p++) {
                    areaList.get(i).getChildren().get(j).getChildren().get(p).getRegionName();
                    options3Items_01_01.add(voList.get(i).getChildren().get(j).getChildren().get(p).getRegionName());
                }
                options3Items_01.add(options3Items_01_01);
            }
            areaNames.add(options2Items_01);
            areaChildNames.add(options3Items_01);
        }
    }

    /**
     * msgCode is the code handed to uploadImage. The ID card sides go through confirmation
     * dialogs, and the store photos are applied at once.
     */
    @Override
    public void onImageUploaded(UploadImageBean imageBean, int msgCode) {
        if (0 == msgCode) {
            showFrontCardDialog(imageBean);
        } else if (2 == msgCode) {
            showBackCardDialog(imageBean);
        } else if (5 == msgCode) { //门头照
            storePhotoId = imageBean.getResourceId();
            storeFrontPic = imageBean.getImgUrl();
            Glide.with(this).load(storeFrontPic).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
        } else if (7 == msgCode) { //内景
            interiorPhotoId = imageBean.getResourceId();
            storeIndoorPic = imageBean.getImgUrl();
            Glide.with(this).load(storeIndoorPic).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);

        }
    }


    /**
     * Callback from the permission explanation dialog, which goes on to the permission request and
     * the camera.
     */
    private void openCameraAfterGrant(String type, View v) {
        openCamera(type);
    }


    /**
     * Hides the soft keyboard using the window token of the activity's decor view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * NO_WRAP decoding followed by BitmapFactory. decodeByteArray returns null when the bytes are
     * not an image.
     */
    private Bitmap decodeBase64Bitmap(String bmp) {
        byte[] bytes = Base64.decode(bmp, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * When the camera permission is not yet granted, an explanation dialog is shown first and its
     * callback goes on to openCamera. Otherwise the camera opens at once.
     */
    private void checkCameraPermission(String type) {
        if (!new RxPermissions((FragmentActivity) activity).isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照进行上传", view -> openCameraAfterGrant(type, view));
        } else {
            openCamera(type);
        }
    }


    /**
     * Requests the permission. On grant it starts CameraActivity with request code 101, passing
     * the string type ("1" front, "2" back, "4" store photos). Denial shows a message pointing to
     * the app settings.
     */
    private void openCamera(String type) {
        PermissionUtil.requestPermission((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(BasicDataActivity.this, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onShowRationale() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Puts the form back to its empty state after a "resetBasicDataActivity" event. Fields become
     * empty strings, placeholder images return, and the visible inputs are cleared. legalIdCardNo,
     * legalName, phoneCheckType and cameraType keep their values.
     */
    private void resetForm() {
        idCardBack = ""; //身份证反面URL
        idCardFront = ""; //身份证正面URL
        idCardFrontId = ""; //身份证正面ID
        idCardBackId = ""; //身份证反面ID
        provinceCode = ""; //地区Code
        cityCode = ""; //地区Code
        districtCode = ""; //地区Code
        provinceName = ""; //地区名称
        cityName = ""; //地区名称
        districtName = ""; //地区名称
        addressDetail = ""; //详细地址
        areaCode = ""; //地区编码
        areaName = ""; //地区名称

        ownerName = ""; //姓名
        ownerCertId = "";
        phone = "";
        ownerName = ""; //姓名
        ownerCertId = ""; //身份证号
        phone = ""; //商户手机号
        idCardFront = ""; //身份证正面URL
        idCardBack = ""; //身份证反面URL
        storeFrontPic = ""; //门店门头照URL
        storeIndoorPic = ""; //门店内景照URL
        storePhotoId = ""; //门店门头照ID
        interiorPhotoId = ""; //门店内景照ID
        areaCode = ""; //地区编码
        areaName = ""; //地区名称
        issueDate = "";
        loseDate = "";
        addressDetail = ""; //详细地址
        creditCard = ""; //银行卡号
        creditCardBank = ""; //银行卡号所属银行
        cardInfoUrl = ""; //银行卡正面照
        cardInfoId = ""; //银行卡正面照ID
        ownerMobile = ""; //商户手机号
        settleAccNo = "";
        settleAccType = "";
        settleBankName = "";
        settleProvinceName = "";
        settleProvinceCode = "";
        settleCityName = "";
        settleCityCode = "";


        mcc = "";
        mccName = "";

        // Each image view gets its placeholder drawable again, so btn_next and the user both see
        // the photos as missing.
        Glide.with(this)
                .load(2131558584).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvFront);

        Glide.with(this)
                .load(2131558585).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvReverse);

        Glide.with(this)
                .load(2131558480).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_door_head); //门头照

        Glide.with(this)
                .load(2131558656).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_indoor_setting); //内景

        tv_name.setText("");
        edt_card_num.setText("");
        time.setText("");
        phoneEdit.setText("");
        tv_city.setText("");

        edt_detailed_address.setText("");
        businessScope.setText("");


    }

}
