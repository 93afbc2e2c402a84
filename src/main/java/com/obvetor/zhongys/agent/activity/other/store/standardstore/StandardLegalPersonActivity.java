/*
 * Collects the legal person's ID card for a store application. Each side is photographed through
 * CameraActivity and uploaded by AgentPresenter, and the parsed result comes back to onData, which
 * hands it to showFrontCardInfo or showBackCardInfo. settlementType, read from the StandardMerInfo
 * singleton in onCreate, decides whether recognised data is applied at once or shown in editable
 * dialogs. It also decides how a front card matching the merchant registrant's number is treated.
 * The activity's fields hold the working values: loadLegalInfo fills them from StandardMerInfo and
 * merchantData, and saveToMerchantInfo writes them back before leaving by tv_back or moving on to
 * StandardSettleActivity.
 */
package com.obvetor.zhongys.agent.activity.other.store.standardstore;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.permission.PermissionCallback;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.CameraActivity;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.GUnionModel;
import com.obvetor.zhongys.agent.dto.StandardMerInfo;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.dialog.AgreementDialog;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import agent.presenter.AgentPresenter;
import app.base.ActivityRouter;
import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;
import agent.view.AgentView;

/**
 * Acts as its own AgentView, so upload results return through onData, onFinish and onError, and as
 * the title bar listener whose left button triggers the exit confirmation.
 */
public class StandardLegalPersonActivity extends BaseMerActivity<AgentView, AgentPresenter> implements AgentView, TitlebarView.OnTitleBarClickListener {
    /*认证标题*/
    @BindView(R.id.title)
    TitlebarView titlebarView;
    /*身份证正面*/
    @BindView(R.id.the_front_of_ID_card)
    ImageView theFrontOfIDCard;
    /*身份证反面*/
    @BindView(R.id.reverse_of_ID_card)
    ImageView reverseOfIDCard;
    /*身份证人名*/
    @BindView(R.id.id_name)
    TextView idName;
    /*证件号码*/
    @BindView(R.id.id_number)
    TextView idNumber;
    /*有效期*/
    @BindView(R.id.validity)
    TextView validity;
    /*提示*/
    @BindView(R.id.hint)
    TextView hint;
    /**
     * Start and end date labels inside the back-side dialog. They are assigned only when
     * showBackCardInfo builds that dialog, and showDatePicker's callbacks write to them, so the
     * picker must only be opened from that dialog.
     */
    private TextView validity_satrt_tv;
    private TextView validity_end_tv;
    /*商户信息*/
    private GUnionModel.DataDTO merchantData;

    //正面照资源id
    private String IDfront = "";
    //反面照资源id
    private String IDreverse = "";

    //正面照地址
    private String frontFssId = "";
    //反面照地址
    private String backFssId = "";

    // 有效起始时间
    private String validity_start_date = "";
    //有效截至日期
    private String validity_end_date = "";
    /**
     * Read from StandardMerInfo in onCreate and changed only by showSettlementSwitchDialog, which
     * sets it to 0. Value 0 applies recognised card data directly, 1 goes through dialogs, and any
     * other value follows the non-zero paths except the checks that test for exactly 1.
     */
    private int settlementType = 0;//0:法人结算

    /**
     * Opens a year-month-day picker for one side of the validity period, preset from the uploaded
     * card's dates. A yyyy-MM-dd string is split by position: characters 0-4 give the year, 5-7
     * the month and 8-10 the day. The month is reduced by one because Calendar months start at
     * zero, so a month part of 03 becomes index 2. A missing or malformed date throws inside the
     * try and leaves the picker at the current time.
     */
    private void showDatePicker(final UploadImageBean result, final boolean isEnd) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        try {
            if (isEnd) { //结束时间
                // The long-term sentinel is not used as the picker's date; the picker opens in
                // year 2099 instead.
                if (result.getLoseDate().equals("2999-12-12")) {
                    selectedDate.set(2099, 1, 1);
                } else {
                    selectedDate.set(Integer.parseInt(result.getLoseDate().substring(0, 4)),
                            Integer.parseInt(result.getLoseDate().substring(5, 7)) - 1,
                            Integer.parseInt(result.getLoseDate().substring(8, 10)));
                }
            } else { //起始时间
                selectedDate.set(Integer.parseInt(result.getIssueDate().substring(0, 4)),
                        Integer.parseInt(result.getIssueDate().substring(5, 7)) - 1,
                        Integer.parseInt(result.getIssueDate().substring(8, 10)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //时间选择器
        new TimePickerBuilder(activity, (date, v) -> {
            if (isEnd) {
                validity_end_date = DateUtils2.formatDate(date, "yyyy-MM-dd");
                validity_end_tv.setText(validity_end_date);
            } else {
                validity_start_date = DateUtils2.formatDate(date, "yyyy-MM-dd");
                validity_satrt_tv.setText(validity_start_date);
            }
        }, () -> {
            validity_end_date = "长期";
            validity_end_tv.setText("长期");
        }).setType(new boolean[]{true, true, true, false, false, false}) //年月日时分秒 的显示与否，不设置则默认全部显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLongVisible(isEnd)
                .setTitleSize(18)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)//初始选中日期
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();

    }

    /**
     * Applies a recognised front side according to settlementType. The number arrives Base64
     * encoded and is decoded before it is compared with merchantData's account number. With type 0
     * a mismatch stops with a toast; with type 1 a match opens showSettlementSwitchDialog. Type 0
     * with a match is applied at once, and every remaining case opens an editable dialog whose
     * confirm button applies the edited name and number.
     */
    private void showFrontCardInfo(UploadImageBean result) {
        // Type 0 accepts only the registrant's own card; the toast names merchantData's
        // commissary, so merchantData must already be set.
        if (settlementType == 0 && !new String(Base64.decode(result.getNum(), Base64.DEFAULT)).equals(merchantData.getAccountNum())) {
            ToastUtils2.showToast(activity, "请上传商户注册人" + merchantData.getCommissary() + "身份照片！");
            return;
        }
        //上传的是商户注册人的身份证时，提示修改结算方式
        if (settlementType == 1 && new String(Base64.decode(result.getNum(), Base64.DEFAULT)).equals(merchantData.getAccountNum())) {
            showSettlementSwitchDialog(result);
            return;
        }
        // Reaching here with type 0 means the number matched, so the card is stored and shown
        // without asking.
        if (settlementType == 0) {
            IDfront = result.getResourceId();
            frontFssId = result.getImgUrl();
            Glide.with(activity).load(frontFssId).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
            idName.setText(result.getName());
            idNumber.setText(new String(Base64.decode(result.getNum(), Base64.DEFAULT)));
            return;
        }
        //可修改识别出的姓名和证件号
        Dialog customDialog = new Dialog(activity, R.style.MyDialog);
        View view = View.inflate(activity, R.layout.view_id_card_ay, null);
        customDialog.setContentView(view);
        // Not cancelable by the back key or outside taps, so the dialog closes only through its
        // confirm or cancel button.
        customDialog.setCancelable(false);

        Window window = customDialog.getWindow();
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置为居中
        window.setWindowAnimations(R.style.dialogNewAnim);
        // The dialog is 80 percent of the screen width, so a 1080 pixel wide screen gives 864
        // pixels; the height wraps its content.
        window.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.show();

        EditText etName = view.findViewById(R.id.et_name);
        EditText etID = view.findViewById(R.id.et_id);
        ImageView ivSetEtName = view.findViewById(R.id.iv_set_et_name);
        ImageView ivSetEtID = view.findViewById(R.id.iv_set_et_id);
        etName.setText(result.getName());
        etID.setText(new String(Base64.decode(result.getNum(), Base64.DEFAULT)));
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // Each edit icon makes its field focusable, focuses it, opens the soft keyboard and moves
        // the cursor to the end of the text.
        ivSetEtName.setOnClickListener(new BaseMerActivity.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                etName.setFocusable(true);
                etName.setFocusableInTouchMode(true);
                etName.requestFocus();
                InputMethodManager m = (InputMethodManager) etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(etName, 0);
                etName.setSelection(etName.getText().toString().length());
            }
        });
        ivSetEtID.setOnClickListener(new BaseMerActivity.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                etID.setFocusable(true);
                etID.setFocusableInTouchMode(true);
                etID.requestFocus();
                InputMethodManager m = (InputMethodManager) etID.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(etID, 0);
                etID.setSelection(etID.getText().toString().length());
            }
        });
        // Validation uses trimmed text: an empty name or number is refused, and the number must be
        // 15 to 18 characters long, so 15 and 18 pass while 14 or 19 are refused. The labels then
        // receive the untrimmed text. The resource id and URL are recorded only after every check
        // passes, so cancelling leaves the earlier front side unchanged.
        tv_confirm.setOnClickListener(v -> {
            if (etName.getText().toString().trim().equals("")) {
                ToastUtils2.showToast(activity, "请输入姓名");
                return;
            }
            if (etID.getText().toString().trim().equals("")) {
                ToastUtils2.showToast(activity, "请输入身份证号");
                return;
            } else if (etID.getText().toString().trim().length() < 15 || etID.getText().toString().trim().length() > 18) {
                ToastUtils2.showToast(activity, "身份证号位数必须15-18位");
                return;
            }
            IDfront = result.getResourceId();
            frontFssId = result.getImgUrl();
            Glide.with(activity).load(frontFssId).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
            idName.setText(etName.getText());
            idNumber.setText(etID.getText());
            // Inside the lambda, this is the activity, so the keyboard is hidden using the
            // activity window's token.
            hideKeyboard(this);
            customDialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> {
            customDialog.dismiss();
        });
    }

    /**
     * With type 0 the recognised issue and expiry dates are applied immediately. Any other type
     * opens a dialog where both dates can be changed through showDatePicker before confirming. In
     * both paths the image, URL and resource id are stored only after the start is checked not to
     * be later than the end.
     */
    private void showBackCardInfo(UploadImageBean result) {
        if (settlementType == 0) {
            validity_start_date = result.getIssueDate();
            // The sentinel expiry is kept as "长期", so the displays and the comparison below skip
            // date parsing for it.
            if (result.getLoseDate().equals("2999-12-12")) {
                validity_end_date = "长期";
            } else {
                validity_end_date = result.getLoseDate();
            }
            if (!validity_end_date.equals("长期")) {
                // Removing the dashes turns yyyy-MM-dd into an eight-digit yyyyMMdd number, and
                // numeric order then matches calendar order. A start with a larger number than the
                // end is refused before any image or id is stored.
                int satrt = Integer.parseInt(validity_start_date.replaceAll("-", ""));
                int end = Integer.parseInt(validity_end_date.replaceAll("-", ""));
                if (satrt > end) {
                    ToastUtils2.showToast(activity, "身份证有效始不能大于有效至时间！");
                    return;
                }
            }
            Glide.with(activity).load(result.getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverseOfIDCard);
            backFssId = result.getImgUrl();
            IDreverse = result.getResourceId();

            // The label shows dots instead of dashes; replace converts every dash in the string,
            // and "长期" is shown unchanged.
            if (validity_end_date.equals("长期")) {
                validity.setText(validity_start_date.replace("-", ".") + " - " + validity_end_date);
            } else {
                validity.setText(validity_start_date.replace("-", ".") + " - " + validity_end_date.replace("-", "."));
            }
        } else {
            Dialog idCarDialog = new Dialog(activity, R.style.MyDialog);
            View view = View.inflate(activity, R.layout.view_id_card_bk, null);
            idCarDialog.setContentView(view);
            idCarDialog.setCancelable(false);

            Window window = idCarDialog.getWindow();
            window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置为居中
            window.setWindowAnimations(R.style.dialogNewAnim);
            window.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            idCarDialog.show();
            ImageView validity_satrt_iv = view.findViewById(R.id.iv_set_et_name);
            ImageView validity_end_iv = view.findViewById(R.id.iv_set_et_id);
            // The labels are kept in fields because showDatePicker's callbacks update them after
            // the picker closes.
            validity_satrt_tv = view.findViewById(R.id.tv_validity_start);
            validity_end_tv = view.findViewById(R.id.tv_validity_end);
            TextView cancel_tv = view.findViewById(R.id.tv_cancel);
            TextView confirm_tv = view.findViewById(R.id.tv_confirm);

            // The labels start from the card's own dates, showing "长期" for the sentinel expiry. On
            // confirm the fields are taken from the labels, not from the card.
            String satrt = result.getIssueDate();
            String end = result.getLoseDate();
            validity_satrt_tv.setText(satrt);
            if (end.equals("2999-12-12")) {
                validity_end_tv.setText("长期");
            } else {
                validity_end_tv.setText(end);
            }
            // Tapping either a label or its icon opens the picker for that side.
            validity_satrt_tv.setOnClickListener(v -> {
                //起始时日期
                showDatePicker(result, false);
            });
            validity_end_tv.setOnClickListener(v -> {
                //结束日期
                showDatePicker(result, true);
            });
            validity_satrt_iv.setOnClickListener(v -> {
                //起始时日期
                showDatePicker(result, false);
            });
            validity_end_iv.setOnClickListener(v -> {
                //结束日期
                showDatePicker(result, true);
            });

            cancel_tv.setOnClickListener(v -> {
                idCarDialog.dismiss();
            });

            // Confirm reads both dates from the labels, so whatever was picked, or left from the
            // card, is what gets stored. An empty label is refused with a toast, and a start later
            // than the end is refused as in the type 0 path.
            confirm_tv.setOnClickListener(v -> {
                //设置身份证证件有限期
                if (TextUtils.isEmpty(validity_satrt_tv.getText().toString())) {
                    ToastUtils2.showToast(activity, "请输入身份证有效期始！");
                    return;
                } else if (TextUtils.isEmpty(validity_end_tv.getText().toString())) {
                    ToastUtils2.showToast(activity, "请输入身份证有效期至！");
                    return;
                }
                validity_start_date = validity_satrt_tv.getText().toString();
                validity_end_date = validity_end_tv.getText().toString();
                if (!validity_end_date.equals("长期")) {
                    int satrt1 = Integer.parseInt(validity_start_date.replaceAll("-", ""));
                    int end1 = Integer.parseInt(validity_end_date.replaceAll("-", ""));
                    if (satrt1 > end1) {
                        ToastUtils2.showToast(activity, "身份证有效始不能大于有效至时间！");
                        return;
                    }
                }

                Glide.with(activity).load(result.getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverseOfIDCard);
                backFssId = result.getImgUrl();
                IDreverse = result.getResourceId();
                if (validity_end_date.equals("长期")) {
                    validity.setText(validity_start_date.replace("-", ".") + " - " + validity_end_date);
                } else {
                    validity.setText(validity_start_date.replace("-", ".") + " - " + validity_end_date.replace("-", "."));
                }
                idCarDialog.dismiss();
            });
        }
    }

    /**
     * Presenter callback that closes the loading indicator.
     */
    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.showToast(activity, msg);
    }

    /*身份证前照*/
    private final int FRONT_ID = 0;
    /*身份证反照*/
    private final int REVERSE_ID = 2;

    /**
     * Both flags are the ones passed to uploadImage in onActivityResult, so an upload's JSON
     * returns to the side that started it; any other flag is ignored. The JSON is parsed into
     * UploadImageBean with fastjson.
     */
    @Override
    public void onData(int flag, String data) {
        switch (flag) {
            case FRONT_ID: // 身份证前照
                UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
                showFrontCardInfo(bean);
                break;
            case REVERSE_ID: // 身份证反照
                UploadImageBean bean1 = JSON.parseObject(data, UploadImageBean.class);
                showBackCardInfo(bean1);
                break;
        }
    }


    /**
     * Ignores the text and shows the base class's loading indicator.
     */
    @Override
    public void showLoading(String str) {
        showLoading();
    }

    @Override
    protected AgentPresenter createPresenter() {
        return new AgentPresenter();
    }

    /**
     * The title bar's left button asks for confirmation, the same as the hardware back key.
     */
    @Override
    public void onLeftClick() {
        showExitConfirm();
    }

    @Override
    public void onRightClick() {

    }


    /**
     * Only result code 111 with non-null data is handled. The int extra type selects the side: 1
     * or 11 uploads the path as the front, 2 or 12 as the back, and other values are dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            if (data == null) {
                return;
            }
            String path = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            switch (type) {
                case 11:
                case 1:
                    presenter.uploadImage(path, FRONT_ID);
                    break;
                case 12:
                case 2:
                    presenter.uploadImage(path, REVERSE_ID);
                    break;
            }
        }
    }

    /**
     * The card images start the camera flow with type "1" or "2". tv_back saves the current values
     * into StandardMerInfo before finishing, and tv_submit validates before moving on.
     */
    @OnClick({R.id.the_front_of_ID_card, R.id.reverse_of_ID_card, R.id.tv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.the_front_of_ID_card: {
                //法人姓名身份证正面照片
                checkCameraPermission("1");
                break;
            }
            case R.id.reverse_of_ID_card:
                //法人姓名身份证反面照片
                checkCameraPermission("2");
                break;
            case R.id.tv_back:
                saveToMerchantInfo();
                finish();
                break;
            case R.id.tv_submit:
                //下一步
                submitInfo();
                break;
        }
    }

    /**
     * Without camera permission, an explanatory confirm dialog is shown first, and the system
     * request happens only from its button. With permission already held, the camera opens
     * directly.
     */
    private void checkCameraPermission(String mType) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);

        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showConfirmDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照进行上传", view -> requestCamera(mType));
        } else {
            requestCamera(mType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_standard_legal_person;
    }

    /**
     * Order matters here: merchantData and settlementType must be set before refreshHint and
     * reloadLegalInfo, which read both. The EventBus registration here pairs with the unregister
     * in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(activity, R.color.windowStatusBarColor);
        StatusBarHelper.setStatusBarMode(this, true, true);
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(this);
        merchantData = (GUnionModel.DataDTO) getIntent().getSerializableExtra("data");
        settlementType = StandardMerInfo.getInstance().getSettlementType();
        refreshHint();
        reloadLegalInfo();
    }

    /**
     * Type 0 names merchantData's commissary; every other type uses the short name and proprietor
     * name from StandardMerInfo.
     */
    private void refreshHint() {
        hint.setText(settlementType == 0 ? "仅支持使用商户注册人" + merchantData.getCommissary() + "信息" : "请上传" + StandardMerInfo.getInstance().getMerchantShortName() + StandardMerInfo.getInstance().getProprietorName() + "法人信息");
    }

    /**
     * Static helper that hides the soft keyboard using the token of the given activity's decor
     * view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Restores the form from the StandardMerInfo singleton. Image ids and URLs always come from
     * the store, and an image is loaded only when its URL is non-empty. Type 1 takes name, number
     * and dates only from the store and returns. Otherwise type 0 takes them from merchantData and
     * any other type from the store, and the validity label is written only when both dates are
     * present.
     */
    private void loadLegalInfo() {
        IDfront = StandardMerInfo.getInstance().getLegalFaceFssId();
        frontFssId = StandardMerInfo.getInstance().getLegalFacefssUrl();
        IDreverse = StandardMerInfo.getInstance().getLegalNationalFssId();
        backFssId = StandardMerInfo.getInstance().getLegalNationalFssUrl();
        if (!TextUtils.isEmpty(frontFssId))
            Glide.with(activity).load(frontFssId).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
        if (!TextUtils.isEmpty(backFssId))
            Glide.with(activity).load(backFssId).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverseOfIDCard);

        if (settlementType == 1) {
            String localLegalName = StandardMerInfo.getInstance().getLegalName();
            String localidCardNo = StandardMerInfo.getInstance().getLegalidCardNo();
            if (!TextUtils.isEmpty(localLegalName)) idName.setText(localLegalName);
            if (!TextUtils.isEmpty(localidCardNo)) idNumber.setText(localidCardNo);
            validity_start_date = StandardMerInfo.getInstance().getLegalidEffectTime();
            validity_end_date = StandardMerInfo.getInstance().getLegalidValidTime();
            if (!TextUtils.isEmpty(validity_start_date) && !TextUtils.isEmpty(validity_end_date)) {
                if (validity_end_date.equals("长期")) {
                    validity.setText(validity_start_date.replace("-", ".") + " - " + validity_end_date);
                } else {
                    validity.setText(validity_start_date.replace("-", ".") + " - " + validity_end_date.replace("-", "."));
                }
            }
            return;
        }

        // Because type 1 returned above, the non-zero branches of these conditions apply only to
        // types other than 0 and 1.
        String merchantName = settlementType == 0 ? merchantData.getCommissary() : StandardMerInfo.getInstance().getLegalName();
        String merchantId = settlementType == 0 ? merchantData.getAccountNum() : StandardMerInfo.getInstance().getLegalidCardNo();
        if (!TextUtils.isEmpty(merchantName)) idName.setText(merchantName);
        if (!TextUtils.isEmpty(merchantId)) idNumber.setText(merchantId);

        validity_start_date = settlementType == 0 ? merchantData.getHandleTime() : StandardMerInfo.getInstance().getLegalidEffectTime();
        validity_end_date = settlementType == 0 ? merchantData.getExpireTime() : StandardMerInfo.getInstance().getLegalidValidTime();
        // When merchantData has no date, the date saved earlier in StandardMerInfo fills the gap.
        if (TextUtils.isEmpty(validity_start_date))
            validity_start_date = StandardMerInfo.getInstance().getLegalidEffectTime();
        if (TextUtils.isEmpty(validity_end_date))
            validity_end_date = StandardMerInfo.getInstance().getLegalidValidTime();
        if (!TextUtils.isEmpty(validity_end_date) && !TextUtils.isEmpty(validity_start_date)) {
            if (validity_end_date.equals("长期")) {
                validity.setText(validity_start_date.replace("-", ".") + " - " + validity_end_date);
            } else {
                validity.setText(validity_start_date.replace("-", ".") + " - " + validity_end_date.replace("-", "."));
            }
        }

    }

    /**
     * Only delegates to loadLegalInfo; onCreate and showSettlementSwitchDialog call this name.
     */
    private void reloadLegalInfo() {
        loadLegalInfo();
    }

    /**
     * On grant, CameraActivity starts with request code 101 and the side in its type extra, and
     * its result arrives in onActivityResult. A plain denial does nothing; a permanent denial
     * shows a tip pointing to the app settings.
     */
    private void requestCamera(String type) {
        PermissionUtil.requestPermission((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent_id_front = new Intent(activity, CameraActivity.class);
                intent_id_front.putExtra("code", 101);
                intent_id_front.putExtra("type", type);
                startActivityForResult(intent_id_front, 101);
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onNeverAskAgain() {
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Writes every working value into the StandardMerInfo singleton, including the label text for
     * name and number, so loadLegalInfo can restore them later. Both submitInfo and the tv_back
     * button call it.
     */
    private void saveToMerchantInfo() {
        StandardMerInfo.getInstance().setLegalFaceFssId(IDfront);
        StandardMerInfo.getInstance().setLegalFacefssUrl(frontFssId);
        StandardMerInfo.getInstance().setLegalNationalFssId(IDreverse);
        StandardMerInfo.getInstance().setLegalNationalFssUrl(backFssId);

        StandardMerInfo.getInstance().setLegalName(idName.getText().toString());
        StandardMerInfo.getInstance().setLegalidCardNo(idNumber.getText().toString());
        StandardMerInfo.getInstance().setLegalidEffectTime(validity_start_date);
        StandardMerInfo.getInstance().setLegalidValidTime(validity_end_date);
    }

    /**
     * Only the two image URLs are required; name, number and validity are not checked here. The
     * data is saved before StandardSettleActivity starts, and merchantData is passed on under the
     * same "data" key that onCreate reads.
     */
    private void submitInfo() {
        if (TextUtils.isEmpty(frontFssId)) {
            ToastUtils2.showToast(activity, "请上传身份证人像面");
            return;
        }
        if (TextUtils.isEmpty(backFssId)) {
            ToastUtils2.showToast(activity, "请上传身份证国徽面");
            return;
        }
        saveToMerchantInfo();
        ActivityRouter.of(activity).putSerializable2("data", merchantData).withTarget(StandardSettleActivity.class).start();
    }

    /**
     * Consumes the back key's down event so the activity is not finished by default; the exit
     * confirmation decides instead. Other keys and actions go to the base class.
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
     * Any earlier tipDialog4 is dismissed first, so only one dialog is held in the field. The
     * confirm callback saves nothing and posts "standardSucc", which every registered subscriber
     * receives, and on which this activity's EventMessage finishes the screen.
     */
    private void showExitConfirm() {
        if (tipDialog4 != null) tipDialog4.dismiss();
        tipDialog4 = new AgreementDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "仍然退出");
        tipDialog4.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View v) {
                EventBus.getDefault().post("standardSucc");
            }

            @Override
            public void onCancelClick(View v) {
            }
        });
        tipDialog4.boldContent();
        tipDialog4.setConfirmText("再想想");
        tipDialog4.setContentGravity(Gravity.LEFT);
        tipDialog4.show();
    }

    /**
     * Offered when a type 1 front card matches the registrant's number. Confirming keeps the new
     * front side, clears the back side, sets settlementType to 0 in the field and in
     * StandardMerInfo, and posts "StandardMerInfo" over EventBus. refreshHint and reloadLegalInfo
     * then redraw the screen as type 0, reloading name, number and validity from merchantData.
     * Cancelling keeps type 1 and leaves the card unapplied, with a toast.
     */
    private void showSettlementSwitchDialog(UploadImageBean result) {
        if (tipDialog4 != null) tipDialog4.dismiss();
        tipDialog4 = new AgreementDialog(activity, "执照法人姓名与商户注册人一致，请修改结算方式为法人结算", false, false, "确认修改");
        tipDialog4.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View v) {
                IDfront = result.getResourceId();
                frontFssId = result.getImgUrl();
                Glide.with(activity).load(frontFssId).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
                IDreverse = "";
                backFssId = "";
                // Resource 0 clears the back image so the screen matches the emptied back ids.
                reverseOfIDCard.setImageResource(0);
                idName.setText(result.getName());
                idNumber.setText(new String(Base64.decode(result.getNum(), Base64.DEFAULT)));
                settlementType = 0;
                StandardMerInfo.getInstance().setSettlementType(settlementType);
                EventBus.getDefault().post("StandardMerInfo");
                // Stored before reloadLegalInfo, which reads the front ids back from
                // StandardMerInfo; without this the new front image and the cleared back side
                // would be replaced by whatever was stored earlier.
                StandardMerInfo.getInstance().setLegalFaceFssId(IDfront);
                StandardMerInfo.getInstance().setLegalFacefssUrl(frontFssId);
                StandardMerInfo.getInstance().setLegalNationalFssId(IDreverse);
                StandardMerInfo.getInstance().setLegalNationalFssUrl(backFssId);
                refreshHint();
                reloadLegalInfo();
                ToastUtils2.showToast(activity, "修改成功！");
            }

            @Override
            public void onCancelClick(View v) {
                ToastUtils2.showToast(activity, "非法人结算请上传非商户结算人身份信息！");
            }
        });
        tipDialog4.boldContent();
        tipDialog4.setConfirmText("取消");
        tipDialog4.setContentGravity(Gravity.LEFT);
        tipDialog4.show();
    }

    /**
     * Runs on the main thread; only "standardSucc" is acted on, and it finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("standardSucc")) {
            finish();
        }
    }

    /**
     * Shared by showExitConfirm and showSettlementSwitchDialog, each of which dismisses the
     * previous dialog before replacing it.
     */
    private AgreementDialog tipDialog4;

    /**
     * Unregisters from EventBus so the bus no longer delivers events to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
