/*
 * Gathers the ID card details of the person named by the legalName extra for a step of the
 * standard onboarding flow: a front photo, a back photo, a name, a card number and a validity
 * period. A photo is taken in CameraActivity and comes back through onActivityResult, which hands
 * the file to presenter.uploadImage. The recognized result returns in onImageUploaded, which opens
 * a confirmation dialog for that side, and fields and labels change only when that dialog is
 * confirmed. All values are mirrored to the StandardInComeInfo singleton: they are loaded in
 * onCreate and saved on "save" and before moving to the settlement screen. Moving on needs both
 * image URLs, then presenter.updateStatus, whose reply is handled in onData.
 */
package com.obvetor.zhongys.agent.activity.standardincoming;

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

import app.permission.PermissionCallback;
import app.dialog.AgreementDialog;
import app.base.AppNavigator;
import agent.presenter2.UnionScopePresenter;
import app.base.ActivityRouter;
import app.util.ToastUtils2;
import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.StatusBarHelper;
import agent.view.AgentDetailView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.activity.other.CameraActivity;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.BaseDTO;
import com.obvetor.zhongys.agent.dto.StandardInComeInfo;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the AgentDetailView for UnionScopePresenter, so upload, status and error results arrive
 * through the callbacks below. It also listens to the title bar, where a left click asks before
 * leaving.
 */
public class StandardInComeingLegalpersonActivity extends BaseMerActivity<AgentDetailView, UnionScopePresenter> implements AgentDetailView, TitlebarView.OnTitleBarClickListener {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.mIvFront)
    ImageView mIvFront;
    @BindView(R.id.mIvReverse)
    ImageView mIvReverse;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.edt_card_num)
    TextView edt_card_num;
    @BindView(R.id.time)
    TextView time;
    /**
     * Hold the name and card number last saved or loaded. saveToInfo and goToSettleActivity
     * refresh them from tv_name and edt_card_num first.
     */
    private String name = "";
    private String cardNumber = "";

    /**
     * An empty value means that side has not been confirmed yet, and submitting is blocked until
     * both URLs are set.
     */
    private String frontImageUrl = "";
    private String reverseImageUrl = "";
    /**
     * Resource ids of the uploaded images, saved with the URLs but not otherwise read here.
     */
    private String frontFssId = "";
    private String reverseFssId = "";
    private AgreementDialog exitDialog;
    /**
     * Dates are kept as yyyy-MM-dd text, and the expiry date may instead be the literal "长期".
     */
    private String issueDate = "";//身份证开始时间
    private String expiryDate = "";//身份证截止时间
    /**
     * Point into the reverse-side dialog last opened and stay null until showReverseDialog runs.
     * The picker callbacks write to them, so they must not run before that.
     */
    private TextView issueDateView; // 开始时间
    private TextView expiryDateView; // 截止时间

    /**
     * Read from the launching intent and forwarded unchanged to the settlement screen.
     */
    private String intentCardNo;
    private String intentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(this, true, R.color.color_white);
        // Registering here lets AppNavigator.finishAll in the exit dialog close this screen too.
        AppNavigator.add(this);
        intentCardNo = getIntent().getStringExtra("legalidCardNo");
        intentName = getIntent().getStringExtra("legalName");
        titlebarView.setOnViewClick(this);
        // Restores earlier input so that coming back to this step shows what was already entered.
        loadSavedInfo();

    }

    /**
     * mvp
     */
    @Override
    protected UnionScopePresenter createPresenter() {
        return new UnionScopePresenter();
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onRecord(String msg) {
        ToastUtils2.show(activity, msg);
    }

    @Override
    public void onDetail(String msg) {
        ToastUtils2.show(activity, msg);
    }

    @Override
    public void onAreas(List<AreaBeanVO> areaBeanVOS) {
    }

    /**
     * Only flag 3 is handled. A code of 1 saves and moves to the next step, and any other code
     * shows the server message.
     */
    @Override
    public void onData(int flag, String data) {
        if (flag == 3) {
            BaseDTO result = JSON.parseObject(data, BaseDTO.class);
            if (result.getCode() == 1) {
                goToSettleActivity();
            } else {
                ToastUtils2.show(activity, result.getMessage());
            }
        }
    }

    @Override
    public void showLoading(String title) {
        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_standard_incoming_legalperson;
    }

    /**
     * If the camera is already granted, the camera opens at once. Otherwise a rationale dialog
     * appears first, and its button goes on to startCamera, which makes the actual request. type1
     * is "1" for the front and "2" for the back and is passed to CameraActivity as the type extra.
     */
    private void checkCameraPermission(final String type1) {
        boolean hasCamera = new RxPermissions((FragmentActivity) this.activity)
                .isGranted(Manifest.permission.CAMERA);
        if (hasCamera) {
            startCamera(type1);
        } else {
            DialogUtils.showPermissionDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照进行上传", v -> {

                startCamera(type1);
            });
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.show(activity, msg);
    }


    @OnClick({R.id.mIvFront, R.id.mIvReverse, R.id.tv_to_finish, R.id.tv_to_submit2})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.mIvFront: //正面
                checkCameraPermission("1");
                break;
            case R.id.mIvReverse: //反面
                checkCameraPermission("2");
                break;
            case R.id.tv_to_finish: //保存
                saveAndFinish();
                break;
            case R.id.tv_to_submit2: //下一页
                // Only the image URLs are checked here, because the name and number were already
                // checked when the front dialog was confirmed.
                if (TextUtils.isEmpty(frontImageUrl)) {
                    ToastUtils2.show(activity, "请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(reverseImageUrl)) {
                    ToastUtils2.show(activity, "请上传身份证国徽面");
                    return;
                }
                // Sends the values now shown in the labels; the reply arrives in onData.
                presenter.updateStatus(tv_name.getText().toString(), edt_card_num.getText().toString(), 1);
                break;
        }
    }

    /*
     * 隐藏软键盘
     * */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onLeftClick() {
        showExitDialog();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 is handled, and the request code is not checked. Types 1 and 11
        // upload into slot 0 and types 2 and 12 into slot 2; onImageUploaded reads these slots
        // back to pick the dialog. Any other type is ignored.
        if (resultCode == 111) {
            if (data == null) {
                return;
            }
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11 || type == 1) {
                presenter.uploadImage(filePath, 0);
            } else if (type == 12 || type == 2) {
                presenter.uploadImage(filePath, 2);
            }
        }
    }

    private void startCamera(final String type) {
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onPermanentlyDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                // The permission callback opens the camera only when granted. When permission is
                // permanently denied it shows a hint about settings, and a plain denial does
                // nothing.
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 显示退出提示对话框
     */
    private void showExitDialog() {
        // Dismissing the previous dialog first keeps repeated back presses from stacking several
        // dialogs.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        exitDialog = new AgreementDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "仍然退出");
        // onConfirm closes every activity registered with AppNavigator, while onCancel leaves the
        // screen as it is.
        exitDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View v) {
                // 用户选择仍然退出
                AppNavigator.finishAll();
            }

            @Override
            public void onCancel(View v) {
                // 用户选择再想想，不做任何操作
            }
        });
        exitDialog.setConfirmText("再想想");
        exitDialog.setContentGravity(Gravity.LEFT);
        exitDialog.show();
    }

    @Override
    public void onImageUploaded(UploadImageBean bean, int type) {
        // Slot numbers match those chosen in onActivityResult; other values open nothing.
        if (type == 0) {
            showFrontDialog(bean);//身份證正面照片
        } else if (type == 2) {
            showReverseDialog(bean);//身份證反面照片
        }

    }


    /**
     * Shows the recognized name and number for checking and editing. Nothing is committed until
     * confirm passes validation, and cancel only closes the dialog, so earlier values remain.
     */
    private void showFrontDialog(UploadImageBean bean) {

        //显示修改信息Dialog布局
        final Dialog dialog = new Dialog(activity, R.style.CustomDialogStyle);
        View contentView = View.inflate(activity, R.layout.dialog_layout_legalinfo, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);// 点击外部不能消失
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.FileStyle_QR_Dialog_KuaiMa); // 添加动画
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);// 窗口宽度为屏幕的0.8，高度包裹内容
        dialog.show();// 显示
        final EditText nameEdit = contentView.findViewById(R.id.tv_name);
        final EditText cardNumberEdit = contentView.findViewById(R.id.ed_card);
        ImageView nameIcon = contentView.findViewById(R.id.btn_up);
        ImageView cardIcon = contentView.findViewById(R.id.btn_up_1);
        //赋值
        nameEdit.setText(bean.getName());
        // The number arrives Base64-encoded, and the decoded bytes become a String using the
        // platform default charset.
        cardNumberEdit.setText(new String(Base64.decode(bean.getNum(), Base64.DEFAULT)));
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView confirm = contentView.findViewById(R.id.confirm);
        // The edit icons make a field focusable, open the keyboard and put the cursor at the end
        // of its text.
        nameIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);
                nameEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nameEdit, 0);
                nameEdit.setSelection(nameEdit.getText().toString().length());

            }
        });
        cardIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                cardNumberEdit.setFocusable(true);
                cardNumberEdit.setFocusableInTouchMode(true);
                cardNumberEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) cardNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(cardNumberEdit, 0);
                cardNumberEdit.setSelection(cardNumberEdit.getText().toString().length());
            }
        });
        confirm.setOnClickListener(v1 -> {

            /**
             * 校验姓名是否为空
             */
            if (nameEdit.getText().toString().trim().equals("")) {
                ToastUtils2.show(activity, "请输入姓名");
                return;
            }

            /**
             * 校验身份证号是否为空
             */
            if (cardNumberEdit.getText().toString().trim().equals("")) {
                ToastUtils2.show(activity, "请输入身份证号");
                return;
            }
            // A trimmed length outside 15-18 is rejected here.
            if (cardNumberEdit.getText().toString().trim().length() < 15 || cardNumberEdit.getText().toString().trim().length() > 18) {
                ToastUtils2.show(activity, "身份证号位数必须15-18位");
                return;
            }

            //图片识别结果赋值给全局变量
            frontFssId = bean.getResourceId();
            frontImageUrl = bean.getImgUrl();
            Glide.with(activity).load(frontImageUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
            tv_name.setText(nameEdit.getText());
            edt_card_num.setText(cardNumberEdit.getText());
            // Inside this lambda, this is the activity, so the keyboard opened from either edit
            // icon is closed.
            hideKeyboard(this);
            dialog.dismiss();
        });

        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Shows the recognized validity dates for checking. Pickers can change them, and confirm
     * commits them only if they are in order.
     */
    private void showReverseDialog(UploadImageBean bean) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialogStyle);
        View contentView = View.inflate(activity, R.layout.dialog_layout_time_choosedialog, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);// 点击外部不能消失
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.FileStyle_QR_Dialog_KuaiMa); // 添加动画
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);// 窗口宽度为屏幕的0.8，高度包裹内容
        dialog.show();// 显示
        ImageView ivEditIdStart = contentView.findViewById(R.id.btn_up);
        ImageView ivEditIdEnd = contentView.findViewById(R.id.btn_up_1);
        // Stored in fields so that the picker callbacks, which run outside this method, can update
        // the open dialog.
        issueDateView = contentView.findViewById(R.id.tv_id_start);
        expiryDateView = contentView.findViewById(R.id.tv_id_end);
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView confirm = contentView.findViewById(R.id.confirm);
        // The pickers write issueDate and expiryDate directly, so these copies let cancel undo any
        // dates picked in this dialog.
        final String savedIssueDate = this.issueDate;
        final String savedExpiryDate = expiryDate;
        String issueDate = bean.getIssueDate();
        String loseDate = bean.getLoseDate();
        issueDateView.setText(issueDate);
        // The recognized value "2999-12-12" is shown as the long-term label instead of a date.
        if (loseDate.equals("2999-12-12")) {
            expiryDateView.setText("长期");
        } else {
            expiryDateView.setText(loseDate);
        }

        //弹出选择时间Dialog
        ivEditIdStart.setOnClickListener(v -> {
            showDatePicker(bean, false);
        });

        //弹出选择时间Dialog
        ivEditIdEnd.setOnClickListener(v -> {
            showDatePicker(bean, true);
        });

        //弹出选择时间Dialog
        issueDateView.setOnClickListener(v -> {
            showDatePicker(bean, false);
        });

        //弹出选择时间Dialog
        expiryDateView.setOnClickListener(v -> {
            showDatePicker(bean, true);
        });

        cancel.setOnClickListener(v -> {
            this.issueDate = savedIssueDate;
            expiryDate = savedExpiryDate;
            dialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            if (TextUtils.isEmpty(issueDateView.getText().toString())) {
                ToastUtils2.show(activity, "请输入身份证有效期始！");
                return;
            }
            if (TextUtils.isEmpty(expiryDateView.getText().toString())) {
                ToastUtils2.show(activity, "请输入身份证有效期至！");
                return;
            }
            // The values are taken from the labels, so the recognized dates count even when no
            // picker was used.
            this.issueDate = issueDateView.getText().toString();//截取选择的日期转化为int判断大小
            expiryDate = expiryDateView.getText().toString();
            //如果选择的不是长期
            if (!expiryDate.equals("长期")){
                //判断开始时间和结束时间
                int intStartDate = Integer.parseInt(this.issueDate.replaceAll("-", ""));
                int intEndDate = Integer.parseInt(expiryDate.replaceAll("-", ""));
                if (intStartDate > intEndDate) {
                    ToastUtils2.show(activity, "身份证有效始不能大于有效至时间！");
                    return;
                }
            }
            Glide.with(activity).load(bean.getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
            reverseImageUrl = bean.getImgUrl();
            reverseFssId = bean.getResourceId();
            // This produces labels such as "2015.03.01 - 2035.03.01" or "2015.03.01 - 长期", and
            // String.replace swaps every dash.
            if (expiryDate.equals("长期")) {
                time.setText(this.issueDate.replace("-", ".") + " - " + expiryDate);
            } else {
                time.setText(this.issueDate.replace("-", ".") + " - " + expiryDate.replace("-", "."));
            }
            dialog.dismiss();
        });
    }


    /**
     * Opens a year-month-day picker that starts at the recognized date from the bean, not the date
     * now shown. Calendar months are zero-based, hence the minus one. The long-term sentinel
     * starts the end picker at 1 February 2099. If the text cannot be parsed, the exception is
     * caught and the picker starts at today.
     */
    private void showDatePicker(UploadImageBean bean, boolean isEnd) {
        Calendar instance = Calendar.getInstance();
        try {
            if (isEnd) {
                if (bean.getLoseDate().equals("2999-12-12")) {//如果是2999-12-12说明是长期，肯定大于开始日期
                    instance.set(2099, 1, 1);
                } else {
                    instance.set(Integer.parseInt(bean.getLoseDate().substring(0, 4)), Integer.parseInt(bean.getLoseDate().substring(5, 7)) - 1, Integer.parseInt(bean.getLoseDate().substring(8, 10)));
                }
            } else {
                instance.set(Integer.parseInt(bean.getIssueDate().substring(0, 4)), Integer.parseInt(bean.getIssueDate().substring(5, 7)) - 1, Integer.parseInt(bean.getIssueDate().substring(8, 10)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first callback stores the picked date. The second sets the expiry to long-term, and
        // setLongVisible(isEnd) offers that option only in the expiry picker.
        new TimePickerBuilder(activity, (date, v) -> {
            onDatePicked(isEnd, date, v);
        }, () -> {
            setLongTermDate();
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongVisible(isEnd)
                .setTitleSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(instance)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content))
                .build()
                .show();
    }

    /**
     * 将截止时间设置为长期
     */
    private void setLongTermDate() {
        // Updates both the field and the label of the open reverse dialog, so it only makes sense
        // while that dialog is shown.
        expiryDate = "长期";
        expiryDateView.setText("长期");
    }


    /**
     * isEdit true means the expiry date and false means the issue date; both are stored as
     * yyyy-MM-dd.
     */
    private void onDatePicked(boolean isEdit, Date date, View view) {
        if (isEdit) {
            expiryDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            expiryDateView.setText(expiryDate);
        } else {
            issueDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            issueDateView.setText(issueDate);
        }
    }

    /**
     * Saves without checking anything, so partly filled data is kept for a later visit.
     */
    private void saveAndFinish() {
        saveToInfo();
        finish();
    }

    /**
     * The edited values reach later steps through StandardInComeInfo, while the intent carries
     * only the extras received in onCreate.
     */
    private void goToSettleActivity() {
        name = tv_name.getText().toString();
        cardNumber = edt_card_num.getText().toString();
        saveToInfo();
        ActivityRouter.with(activity).putString("legalName", intentName)
                .putString("legalidCardNo", intentCardNo)
                .to(StandardInComeSettleActivtiy.class)
                .start();
    }

    /**
     * 加载之前保存的信息
     */
    private void loadSavedInfo() {
        // Every value comes from the shared singleton, and a view is filled only when its value is
        // non-empty, so layout defaults remain otherwise.
        frontFssId = StandardInComeInfo.getInstance().getLegalFaceFssId();
        frontImageUrl = StandardInComeInfo.getInstance().getLegalFacefssUrl();
        reverseFssId = StandardInComeInfo.getInstance().getLegalNationalFssId();
        reverseImageUrl = StandardInComeInfo.getInstance().getLegalNationalFssUrl();
        cardNumber = StandardInComeInfo.getInstance().getLegalidCardNo();
        name = StandardInComeInfo.getInstance().getLegalName();
        issueDate = StandardInComeInfo.getInstance().getLegalidEffectTime();
        expiryDate = StandardInComeInfo.getInstance().getLegalidValidTime();
        if (!TextUtils.isEmpty(frontImageUrl)) {
            Glide.with(activity).load(frontImageUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
        }
        if (!TextUtils.isEmpty(reverseImageUrl)) {
            Glide.with(activity).load(reverseImageUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
        }
        if (!TextUtils.isEmpty(name)) {
            tv_name.setText(name);
        }
        if (!TextUtils.isEmpty(cardNumber)) {
            edt_card_num.setText(cardNumber);
        }
        // Without a saved expiry date, the validity label keeps its layout text.
        if (TextUtils.isEmpty(expiryDate)) {
            return;
        }
        if (expiryDate.equals("长期")) {
            time.setText(issueDate.replace("-", ".") + " - " + expiryDate);
        } else {
            time.setText(issueDate.replace("-", ".") + " - " + expiryDate.replace("-", "."));
        }

    }

    /**
     * 保存数据至StandardInComeInfo统一管理
     */
    private void saveToInfo() {
        // Values are read back from the labels so the singleton gets what is on screen, including
        // confirmed dialog edits.
        name = tv_name.getText().toString();
        cardNumber = edt_card_num.getText().toString();
        StandardInComeInfo.getInstance().setLegalFaceFssId(frontFssId);
        StandardInComeInfo.getInstance().setLegalFacefssUrl(frontImageUrl);
        StandardInComeInfo.getInstance().setLegalNationalFssId(reverseFssId);
        StandardInComeInfo.getInstance().setLegalNationalFssUrl(reverseImageUrl);
        StandardInComeInfo.getInstance().setLegalidCardNo(cardNumber);
        StandardInComeInfo.getInstance().setLegalName(name);
        StandardInComeInfo.getInstance().setLegalidEffectTime(issueDate);
        StandardInComeInfo.getInstance().setLegalidValidTime(expiryDate);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the exit dialog and consumes the event, so the screen never closes directly
        // on back. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
