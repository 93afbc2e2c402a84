/*
 * Lets a user type or scan a device serial number (SN), shows the device the server returns for
 * it, and binds it to the merchant identified by dmCode. It also loads that merchant's store
 * summary and report status. initView reads the intent extras, registers with EventBus and
 * requests the summary, which arrives in onData. An SN response in onTextResult fills the fields
 * that the submit path and the verification screens need, and sets snStatus, which decides whether
 * submit is enabled. Depending on doubleRecordAuth, submit either binds at once or first opens a
 * confirm dialog that can route to a verification screen. onSummary then shows the success panel.
 */
package com.obvetor.zhongys.agent.activity.standardincoming;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.activity.input.DoubleRecordingActivity;
import com.obvetor.zhongys.agent.activity.input.VivisectionActivity;
import com.obvetor.zhongys.agent.activity.other.MerchantDetailsActivity;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.activity.summary.model.DataModel;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.GInComeResult;
import com.obvetor.zhongys.agent.newmvp.model.SubmitSnBean;
import agent.presenter2.BindPresenter;
import agent.view.SummaryView;
import com.obvetor.zhongys.agent.view.TitlebarView;
import app.base.ActivityRouter;
import app.dialog.AgreementDialog;

import app.base.AppNavigator;
import app.permission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 标准进件绑定设备sn码
 */

public class StandardInComeBindSNActivity extends BaseMerActivity<SummaryView, BindPresenter> implements SummaryView {

    /**
     * ButterKnife injects these views by id, and initView and every callback use them directly
     * without null checks, so a layout without one of these ids breaks this screen.
     */
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.top_image)
    ImageView top_image;
    @BindView(R.id.btn_back)
    TextView btn_back;
    @BindView(R.id.businessAddress)
    TextView businessAddress;
    @BindView(R.id.causeOfFailureLin)
    LinearLayout causeOfFailureLin;
    @BindView(R.id.causeOfFailure)
    TextView causeOfFailure;
    @BindView(R.id.checkStoreStatus)
    TextView checkStoreStatus;
    @BindView(R.id.rl_conmit)
    RelativeLayout mRlConmit;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.edt_machine_num)
    EditText mEdtMachineNum;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.tv_define)
    TextView mTvDefine;
    @BindView(R.id.tv_sn_num_copy)
    TextView mTvSnCopy;
    @BindView(R.id.ly_snimage)
    LinearLayout ly_snimage;
    @BindView(R.id.sn_image)
    ImageView sn_image;
    @BindView(R.id.sn_name)
    TextView sn_name;
    @BindView(R.id.ly_bind)
    LinearLayout ly_bind;
    @BindView(R.id.ly_gono)
    LinearLayout ly_gono;
    @BindView(R.id.bindSuccLin)
    RelativeLayout bindSuccLin;
    @BindView(R.id.bindSuccTv)
    TextView bindSuccTv;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.storeStatus)
    TextView storeStatus;
    /**
     * Holds the last successfully scanned code; it is copied into the SN field when the scanner
     * returns.
     */
    String resultString = "";
    /**
     * Read from the intent. "1" shows the top image, uses the exit dialog on back and shows the
     * continue/home panel after binding; "2" simply finishes on back and shows the back button
     * after binding. Any other value makes back do nothing.
     */
    String type;
    /**
     * Starts as the intent value but is overwritten by each successful SN response in
     * onTextResult, so later binds and routes use the server's value.
     */
    String dmCode;
    /**
     * 1 only after a successful SN response, 0 after a failed one or after "update"; the text
     * watcher enables submit only while this is 1.
     */
    int snStatus = 0;
    /**
     * This and the fields below are filled from the SN response and forwarded as extras by
     * goToAuthActivity.
     */
    private String content;
    private String faceAgree;
    private String doubleRecordAgree;
    String commissary = "";
    String accountNum = "";
    String snCode = "";
    String livingCardInfoUrl;
    private AgreementDialog modifyDialog;
    Dialog dialog;
    /**
     * Starts as "" so that onSummary's equals("1") check is false if the store summary never
     * arrived.
     */
    private String merchRptStatus = "";
    /**
     * Default 0 means submit binds directly; 1, 2 and 3 first show the confirm dialog, and the
     * value also picks the verification screen and the success text.
     */
    private int doubleRecordAuth;

    @Override
    protected int getLayoutId() {
        return 2131427526;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBar(this, true, 2131034229);
        AppNavigator.addActivity(this);
        // Must run before the title, the left-click handler and fetchSummary, because all of them
        // read type or dmCode.
        readIntentExtras();
        // Paired with the unregister in onDestroy; without it the two @Subscribe methods at the
        // end never receive events.
        EventBus.getDefault().register(this);
        //设置标题值
        titlebarView.setTitle("1".equals(type) ? "商户注册" :"绑定机具");

        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                if ("1".equals(type)) {
                    showExitDialog();
                } else if ("2".equals(type)) {
                    finish();
                }
            }

            @Override
            public void onRightClick() {

            }
        });

        // Keeps the preview row and submit button in step with the SN text: empty text hides the
        // preview and disables submit, and non-empty text mirrors the SN into the preview.
        mEdtMachineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    mRlConmit.setVisibility(View.GONE);
                    mBtnSubmit.setBackgroundResource(R.drawable._f9f2e5_radius10);
                    mBtnSubmit.setTextColor(getResources().getColor(2131034220));
                    mBtnSubmit.setEnabled(false);
                } else {
                    mRlConmit.setVisibility(View.VISIBLE);
                    mTvSnCopy.setText(mEdtMachineNum.getText().toString());
                    // Submit is enabled only for an SN the server accepted. For example, after
                    // "update" sets snStatus to 0, typing "A1" shows the preview but submit stays
                    // disabled.
                    if (snStatus == 1) {
                        mBtnSubmit.setBackgroundResource(R.drawable._f3ddbd_shape10);
                        mBtnSubmit.setTextColor(getResources().getColor(2131034208));
                        mBtnSubmit.setEnabled(true);
                    } else {
                        mBtnSubmit.setBackgroundResource(R.drawable._f9f2e5_radius10);
                        mBtnSubmit.setTextColor(getResources().getColor(2131034220));
                        mBtnSubmit.setEnabled(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows the preview row while focused; on losing focus it hides it only if the trimmed
        // text is empty, so "   " hides it here even though the watcher showed it.
        mEdtMachineNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //输入框有焦点
                    mRlConmit.setVisibility(View.VISIBLE);

                } else {
                    //输入框失去焦点
                    if (mEdtMachineNum.getText().toString().trim().equals("")) {
                        mRlConmit.setVisibility(View.GONE);
                    }else{
                        mRlConmit.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        top_image.setVisibility("1".equals(type)?View.VISIBLE:View.GONE);
        // Uses the dmCode from the intent; the answer comes back through onData.
        presenter.fetchSummary(dmCode);
    }

    @Override
    public void onData(int tag, String data) {
        // Only responses tagged 115 are handled here; any other tag is ignored.
        if (tag == 115) {
            GInComeResult dataModel = JSON.parseObject(data, GInComeResult.class);
            if (dataModel.getCode() == 1) {
                storeName.setText(dataModel.getData().getCupsMerchantName());
                businessAddress.setText(dataModel.getData().getBusinessAddress());
                merchRptStatus = dataModel.getData().getMerchRptStatus();
                // merchRptStatus "1" shows the report as failed, "2" as succeeded, and any other
                // value as not reported; the colour on the next line follows the same three cases.
                storeStatus.setText(merchRptStatus.equals("1") ? "报备失败" : (merchRptStatus.equals("2"))?"报备成功":"未报备");
                storeStatus.setTextColor(getResources().getColor(merchRptStatus.equals("1") ? 2131034251 : (merchRptStatus.equals("2"))? 2131034988:2131034212));
                causeOfFailureLin.setVisibility(merchRptStatus.equals("1") ? View.VISIBLE : View.GONE);
                // The reason text is set for every status but is visible only when the status is
                // "1".
                causeOfFailure.setText("原因："+dataModel.getData().getRptResultMsg());
                checkStoreStatus.setVisibility(merchRptStatus.equals("1") ? View.VISIBLE : View.GONE);
            } else {
                ToastUtils2.show(this, dataModel.getMessage());
            }
        }
    }

    @Override
    public void onNotice(String message) {
        ToastUtils2.show(activity, message);
    }

    @Override
    public void onTextResult(String result) {
        // A code of 1 means the SN was accepted. The method then stores the data needed later for
        // binding and verification and locks the SN field until "update" is pressed.
        SubmitSnBean dataModel = JSON.parseObject(result, SubmitSnBean.class);
        if (dataModel.getCode() == 1) {
            content = dataModel.getData().getContent();
            faceAgree = dataModel.getData().getFaceAgree();
            doubleRecordAgree = dataModel.getData().getDoubleRecordAgree();
            commissary = dataModel.getData().getCommissary();
            accountNum = dataModel.getData().getAccountNum();
            doubleRecordAuth = dataModel.getData().getDoubleRecordAuth();
            // Replaces the intent's dmCode, so every later bind, route and summary request uses
            // this value.
            dmCode = dataModel.getData().getDmCode();
            snCode = dataModel.getData().getSnCode();
            livingCardInfoUrl = dataModel.getData().getLivingCardInfoUrl();
            // Set before the field is disabled and submit re-enabled, so the text watcher's
            // snStatus check now allows submit.
            snStatus = 1;
            mEdtMachineNum.setEnabled(false);
            mIvScan.setVisibility(View.GONE);
            mTvUpdate.setVisibility(View.VISIBLE);
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            mBtnSubmit.setBackgroundResource(R.drawable._f3ddbd_shape10);
            mBtnSubmit.setTextColor(getResources().getColor(2131034208));
            mBtnSubmit.setEnabled(true);
            // Loads the device picture with one resource as both placeholder and error image, so a
            // missing or failing URL still shows an image.
            Glide.with(activity)
                    .load(dataModel.getData().getMachineUrl())
                    .centerCrop()
                    .placeholder(2131558549)
                    .error(2131558549)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(sn_image);
            // Product types 1 to 4 each get their own label followed by the machine type in
            // brackets; any other type leaves the previous label unchanged.
            if (dataModel.getData().getProductType() == 1) {
                sn_name.setText("蓝牙机(" + dataModel.getData().getMachineType() + ")");
            } else if (dataModel.getData().getProductType() == 2) {
                sn_name.setText("传统机(" + dataModel.getData().getMachineType() + ")");
            } else if (dataModel.getData().getProductType() == 3) {
                sn_name.setText("自备机(" + dataModel.getData().getMachineType() + ")");
            } else if (dataModel.getData().getProductType() == 4) {
                sn_name.setText("电签机(" + dataModel.getData().getMachineType() + ")");
            }
        } else {
            // On rejection, shows the server message, clears the accepted state and hides the
            // device preview, so submit stays disabled until an SN is accepted.
            ToastUtils2.show(activity,  dataModel.getMessage());
            snStatus = 0;
            ly_snimage.setVisibility(View.GONE);
            mBtnSubmit.setBackgroundResource(R.drawable._f9f2e5_radius10);
            mBtnSubmit.setTextColor(getResources().getColor(2131034220));
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }


    /*
     * 接受到的相机扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果（在界面上显示）
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when requestCameraPermission starts the scanner; other
        // results and a null intent are ignored.
        if (requestCode == 200 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text, and 2 shows a decode-failure toast; any
            // other value does nothing.
            if (bundle.getInt("result_type") == 1) {
                resultString = bundle.getString("result_string");
                mTvSnCopy.setText(resultString);
                // Setting the text fires the text watcher, so the preview row and submit state are
                // updated as if the user had typed it.
                mEdtMachineNum.setText(resultString);
                mEdtMachineNum.requestFocus(); //获取焦点
                // Moves the cursor to the end of the scanned text, for example to position 10 for
                // a 10-character code.
                mEdtMachineNum.setSelection(String.valueOf(resultString).length());//Adjust to Cursor position
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils2.show(this, "解析条码失败");
            }
        }
    }

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this activity after it is destroyed, matching the register call
        // in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String message) {
        ToastUtils2.show(activity, message);
    }

    private void readIntentExtras() {
        type = getIntent().getStringExtra("type");
        dmCode = getIntent().getStringExtra("dmCode");
    }

    /**
     * Callback for the explanation dialog's button; it ignores the view and simply asks for the
     * permission.
     */
    private void retryCameraPermission(View v) {
        requestCameraPermission();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Removes every space from the SN before binding, for example "AB 12 34" becomes "AB1234", and
     * uses the dmCode from the latest SN response.
     */
    private void confirmSnBinding(Dialog dialog, View v) {
        dialog.dismiss();
        presenter.bindAccount(mEdtMachineNum.getText().toString().replaceAll(" ", ""), dmCode);
    }

    /**
     * If the camera is not yet granted, first shows an explanation dialog whose button asks for
     * the permission; otherwise it asks at once, which opens the scanner.
     */
    private void checkCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity)activity);
        if (!rxPermissions.isGranted("android.permission.CAMERA")) {
            DialogUtils.showPermissionDialog(activity,
                    "需要您的同意才能使用相机权限，以上权限将用于扫码",
                    v -> retryCameraPermission(v));
        } else {
            requestCameraPermission();
        }

    }

    /**
     * Always closes the confirm dialog. doubleRecordAuth 1 or 3 opens VivisectionActivity, and 2
     * opens DoubleRecordingActivity with the extra idLiving URL. Any other value only closes the
     * dialog, and nothing is bound in this path.
     */
    private void goToAuthActivity(Dialog dialog, View v) {
        dialog.dismiss();
        switch (doubleRecordAuth) {
            case 1:
            case 3:
                ActivityRouter.of(activity)
                        .putString2("sn", snCode)
                        .putString2("commissary", commissary)
                        .putString2("accountNum", accountNum)
                        .putString2("content", content)
                        .putString2("doubleRecordAgree", doubleRecordAgree)
                        .putString2("faceAgree", faceAgree)
                        .putString2("dmCode", dmCode)
                        .withTarget(VivisectionActivity.class).start();
                break;
            case 2:
                ActivityRouter.of(activity)
                        .putString2("idLiving", livingCardInfoUrl)
                        .putString2("sn", snCode)
                        .putString2("commissary", commissary)
                        .putString2("accountNum", accountNum)
                        .putString2("content", content)
                        .putString2("doubleRecordAgree", doubleRecordAgree)
                        .putString2("faceAgree", faceAgree)
                        .putString2("dmCode", dmCode)
                        .withTarget(DoubleRecordingActivity.class).start();
                break;
        }
    }

    /**
     * 显示SN确认弹窗
     */
    private void showSnConfirmDialog() {
        // The dialog cannot be cancelled by back or an outside touch, so only its three buttons
        // close it.
        final Dialog dialog = new Dialog(StandardInComeBindSNActivity.this, 2131820837);
        //填充对话框的布局
        View view = View.inflate(StandardInComeBindSNActivity.this, 2131427641, null);

        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131821606);
        // Width is 80% of the screen, for example 864 px on a 1080 px screen; -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT, so the height fits the content.
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), -2); // 宽度设置为屏幕的0.8
        dialog.show();

        ImageView mIvCancel = view.findViewById(R.id.tv_cancel);
        RelativeLayout mRlnormal = view.findViewById(R.id.rl_bind);
        RelativeLayout mRlCollectMoney = view.findViewById(R.id.rl_toAuth);
        //取消按钮点击事件
        mIvCancel.setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });
        //正常按钮点击事件
        mRlnormal.setOnClickListener(v -> {
            confirmSnBinding(dialog, v);
        });
        //快易刷按钮点击事件
        mRlCollectMoney.setOnClickListener(v -> {
            goToAuthActivity(dialog, v);
        });
    }

    /**
     * 获取权限
     */
    private void requestCameraPermission() {
        // On grant, starts the scanner with request code 200, which onActivityResult checks; on
        // denial, shows a tip pointing the user to the app's settings.
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                //用户拒绝了权限
                //申请失败，弹窗提示
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, DefinedActivity.class);
                startActivityForResult(intent, 200);
            }

            @Override
            public void onNeverAskAgain() {
                //用户选择不再提示的时候调用

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * One handler for all the listed ids; each case below is chosen by the clicked view's id.
     */
    @OnClick({R.id.iv_scan, R.id.tv_define, R.id.btn_submit, R.id.tv_update, R.id.continuingPart, R.id.goHome, R.id.btn_back, R.id.checkStoreStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                checkCameraPermission();
                break;
            case R.id.tv_define:
                // Only a truly empty field is rejected here; spaces pass this check and are
                // stripped before the request.
                if (mEdtMachineNum.getText().toString().equals("")) {
                    ToastUtils2.show(activity, "请输入sn");
                    return;
                }
                // Sends the space-stripped SN and the current dmCode through
                // presenter.unbindAccount.
                presenter.unbindAccount( mEdtMachineNum.getText().toString().replaceAll(" ", ""), dmCode);
                break;
            case R.id.btn_submit:
                if (mEdtMachineNum.getText().toString().equals("")) {
                    ToastUtils2.show(activity, "请输入sn");
                    return;
                }
                // For verification types 1 to 3, the user chooses in the confirm dialog between
                // binding and verifying; any other value binds directly.
                if(doubleRecordAuth == 1 || doubleRecordAuth == 2 || doubleRecordAuth == 3){
                    showSnConfirmDialog();
                }else{
                    presenter.bindAccount(mEdtMachineNum.getText().toString().replaceAll(" ", ""), dmCode);
                }
                break;
            case R.id.tv_update:
                // snStatus goes back to 0 here, so editing the SN after choosing update disables
                // submit until the new SN is queried and accepted.
                snStatus = 0;
                mEdtMachineNum.setEnabled(true);
                mEdtMachineNum.requestFocus(); //获取焦点
                mEdtMachineNum.setSelection(mEdtMachineNum.getText().toString().length());//Adjust to Cursor position
                mIvScan.setVisibility(View.VISIBLE);
                mRlConmit.setVisibility(View.VISIBLE);
                mTvUpdate.setVisibility(View.GONE);
                mBtnSubmit.setVisibility(View.VISIBLE);
                break;
            // Each of the three cases below closes all activities tracked by AppNavigator and then
            // posts a different event, which tells other screens what to do next.
            case R.id.btn_back:
                AppNavigator.finishAll();
                EventBus.getDefault().post(new EventMessage("binding"));
                break;
            case R.id.continuingPart:
                AppNavigator.finishAll();
                EventBus.getDefault().post("resetBasicDataActivity");
                break;
            case R.id.goHome:
                AppNavigator.finishAll();
                EventBus.getDefault().post("destroyBasicDataActivity");
                break;
            // Opens the merchant details screen on index 1 with the same extras as the modify
            // dialog's confirm button, but this screen stays open.
            case R.id.checkStoreStatus: {
                //标准报备
                Intent intent = new Intent(activity, MerchantDetailsActivity.class);
                intent.putExtra("dmCode", dmCode);
                intent.putExtra("directlyUnder", true);
                intent.putExtra("isVisible", true);
                intent.putExtra("index", 1);
                activity.startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String loadinginfo) {
        showLoading();
    }

    @Override
    public void onMessage(String message) {
        ToastUtils2.show(activity, message);
        // Any presenter message also hides the device preview, leaving snStatus and the submit
        // button unchanged.
        ly_snimage.setVisibility(View.GONE);
    }

    /**
     * Dismisses any earlier modify dialog first, so only one is shown at a time.
     */
    private void showModifyDialog(String tips) {
        if (modifyDialog != null) {
            modifyDialog.dismiss();
        }
        modifyDialog = new AgreementDialog(activity,  tips, false, false, "立即修改");
        modifyDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                Intent intent = new Intent(activity, MerchantDetailsActivity.class);
                intent.putExtra("dmCode", dmCode);
                intent.putExtra("directlyUnder", true);
                intent.putExtra("isVisible", true);
                intent.putExtra("index", 1);
                activity.startActivity(intent);
                // Starts the details screen before closing all tracked activities, so the new
                // screen is what remains.
                EventBus.getDefault().post("destroyBasicDataActivity");
                AppNavigator.finishAll();
            }

            @Override
            public void onCancel(View view) {
                EventBus.getDefault().post("destroyBasicDataActivity");
                AppNavigator.finishAll();
            }
        });
        modifyDialog.show();
    }

    //处理返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every back key-down. For example, with type null neither branch runs, true is
        // still returned and the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("1".equals(type)) {
                showExitDialog();
            } else if ("2".equals(type)) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onSummary(DataModel dataModel) {
        // A code of 1 means the bind succeeded. The method swaps the bind form for the success
        // panel and hides submit, so the screen cannot bind twice.
        if (dataModel.getCode() == 1) {
            ToastUtils2.show(activity, "绑定成功！");
            ly_bind.setVisibility(View.GONE);
            bindSuccLin.setVisibility(View.VISIBLE);
            // With doubleRecordAuth 0 the text says the merchant was notified by SMS; any other
            // value tells the user to have the merchant finish face verification in the named app.
            bindSuccTv.setText(doubleRecordAuth==0?"已发送信息至商户手机号，请及时告知商户！":"请尽快提醒商户下载‘快易刷’App完成人脸双录认证，否则机具无法正常使用！");
            mBtnSubmit.setVisibility(View.GONE);
            if("1".equals(type)){
                ly_gono.setVisibility(View.VISIBLE);
            }else{
                btn_back.setVisibility(View.VISIBLE);
            }

            // Uses the status from the latest summary; for a failed report ("1") the user is
            // pushed toward fixing the store details.
            if (merchRptStatus.equals("1")) {
                showModifyDialog("绑定成功，您的门店尚未报备成功，避免影响交易，请前往门店列表处理失败信息！");
            }

        } else {
            ToastUtils2.show(activity, dataModel.getMessage());
        }
    }


    //退出提示弹窗
    private void showExitDialog() {
        // Stored in the shared dialog field, so each call replaces the reference to the previous
        // exit dialog.
        dialog = new Dialog(StandardInComeBindSNActivity.this, 2131820837);
        //填充对话框的布局
        View view = View.inflate(StandardInComeBindSNActivity.this, 2131427629, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131821606);
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), -2); // 宽度设置为屏幕的0.8
        dialog.show();
        Button dialogBtn01 = view.findViewById(R.id.btn_cancel);
        Button dialogBtn02 = view.findViewById(R.id.btn_ok);
        //点击后退监听
        dialogBtn01.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        //点击确定按钮监听
        dialogBtn02.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismisses before closing all activities, then posts the same destroy event used
                // by the home button and the modify dialog.
                dialog.dismiss();
                AppNavigator.finishAll();
                EventBus.getDefault().post("destroyBasicDataActivity");
            }
        });
    }


    /**
     * Delivered on the main thread, so it may touch the views. A "bindingSn" event binds the SN
     * currently in the field, space-stripped, without going through the confirm dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        if (event.getType().equals("bindingSn")) {
            presenter.bindAccount(mEdtMachineNum.getText().toString().replaceAll(" ", ""), dmCode);
        }
    }

    /**
     * Both events re-request the store summary for the current dmCode, which refreshes the name,
     * address and report status through onData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        if (event.equals("standardSucc")) {
            presenter.fetchSummary(dmCode);
        } else if (event.equals("reflashUnionMerName")) {
            presenter.fetchSummary(dmCode);
        }
    }

}
