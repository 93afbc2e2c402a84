/*
 * Lets an agent enter or scan a terminal SN, check it, and bind it to the merchant identified by
 * dmCode, optionally sending the user to liveness or double-recording screens first. initView
 * reads the intent extras and asks the presenter for the store's report status, which onData
 * shows. The SN is typed or comes back from the scanner in onActivityResult, and tv_define sends
 * it to the presenter. A successful SubmitSnBean in onTextResult stores the merchant and recording
 * fields, locks the input and sets snValid so submit is allowed. Submit then either binds directly
 * or opens a choice dialog; onSummary with code 1 shows the success panel, and EventBus messages
 * can trigger a re-bind or a status refresh.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.StatusBarHelper;
import app.util.DialogUtils;
import app.util.DensityUtils;
import app.util.PermissionUtil;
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
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.activity.summary.model.DataModel;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.GInComeResult;
import com.obvetor.zhongys.agent.newmvp.model.SubmitSnBean;
import com.obvetor.zhongys.agent.view.TitlebarView;

import agent.presenter2.BindPresenter;
import agent.view.SummaryView;
import app.base.ActivityRouter;
import app.dialog.AgreementDialog;

import app.base.AppNavigator;
import app.permission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明：绑定机具
 */

public class MachineInformationActivity extends BaseMerActivity<SummaryView, BindPresenter> implements SummaryView {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.storeStatus)
    TextView storeStatus;
    @BindView(R.id.sn_image)
    ImageView sn_image;
    @BindView(R.id.sn_name)
    TextView sn_name;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.businessAddress)
    TextView businessAddress;
    @BindView(R.id.checkStoreStatus)
    TextView checkStoreStatus;
    @BindView(R.id.causeOfFailure_lin)
    LinearLayout causeOfFailureLin;
    @BindView(R.id.causeOfFailure)
    TextView causeOfFailure;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.edt_machine_num)
    EditText mEdtMachineNum;
    @BindView(R.id.tv_sn_copy)
    TextView mTvSnCopy;
    @BindView(R.id.rl_conmit)
    RelativeLayout mRlConmit;
    @BindView(R.id.tv_define)
    TextView mTvDefine;
    @BindView(R.id.btn_back)
    TextView btn_back;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.ly_gono)
    LinearLayout ly_gono;
    @BindView(R.id.ly_bind)
    LinearLayout ly_bind;
    @BindView(R.id.bind_succ_tv)
    TextView bindSuccTv;
    @BindView(R.id.bind_lin)
    RelativeLayout bindSuccLin;
    @BindView(R.id.top_image)
    ImageView top_image;
    @BindView(R.id.ly_snimage)
    LinearLayout ly_snimage;
    /**
     * Last string decoded by the scanner; starts empty and is set only for a successful scan
     * result.
     */
    String scanResult = "";
    /**
     * "1" and "2" choose the title, what the back key and title-bar left button do, and which
     * success button appears; any other value, including null, gives the "绑定机具" title and a back
     * key that does nothing.
     */
    String pageType;
    String livingCardInfoUrl;


    /**
     * Starts at 0, so non-empty input leaves submit disabled until an SN response succeeds.
     */
    int snValid = 0;
    private String content;
    private String faceAgree;
    private String doubleRecordAgree;
    String commissary = "";
    String accountNum = "";
    /**
     * Stays 0 until onTextResult sets it, so before that submitMachineNum binds directly without a
     * dialog.
     */
    private int doubleRecordAuth; //0-无需录制，1-需要活体，2-需要双录，3-活体和双录
    String snCode = "";
    /**
     * Starts as the intent extra and is replaced by the dmCode in a successful SN response; every
     * presenter call and outgoing intent uses whatever value it holds at that moment.
     */
    String dmCode;

    /**
     * Kept so that showModifyPopup can dismiss the previous popup before it creates a new one.
     */
    private AgreementDialog modifyPopup;

    /**
     * Starts empty, so the "1" check in onSummary is false until onData has stored a real status.
     */
    private String reportStatus = "";


    /**
     * Replaced on every showExitDialog call; the button listeners dismiss through this field, so
     * they act on the latest dialog.
     */
    Dialog tipDialog3;


    //检查相机权限
    private void checkCameraAndScan() {
        // isGranted only checks the current state; it shows no system prompt.
        boolean ret = new RxPermissions((FragmentActivity) activity).isGranted(Manifest.permission.CAMERA);
        if (!ret) {
            // When not granted, a tip dialog explains the need first, and its callback leads to
            // startScanActivity, which makes the real permission request.
            DialogUtils.showPermissionTip(activity, "需要您的同意才能使用相机权限，以上权限将用于扫码", v -> retryCameraPermission(v));
            return;
        }
        // Even when already granted, the scanner is opened through startScanActivity's permission
        // request, and its onGranted callback starts it.
        startScanActivity();
    }

    //读取到跳转的参数
    private void readIntentExtras() {
        // Either extra may be null; the page-type checks use "1".equals(...), so a null value
        // simply matches neither branch.
        pageType = getIntent().getStringExtra("type");
        dmCode = getIntent().getStringExtra("dmCode");
    }

    /**
     * The view argument is ignored; this only re-enters the permission and scan flow.
     */
    private void retryCameraPermission(View v) {
        startScanActivity();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void dismissAndBind(Dialog dialog, View v) {
        dialog.dismiss();
        // Only space characters are stripped, e.g. "12 34 56" becomes "123456"; tabs or other
        // whitespace stay.
        presenter.bindAccount(mEdtMachineNum.getText().toString().replaceAll(" ", ""), dmCode);
    }

    private void dismissAndGoRecording(Dialog dialog, View v) {
        dialog.dismiss();
        // 1 and 3 open VivisectionActivity, 2 opens DoubleRecordingActivity, which also gets
        // idLiving; for 0 or any other value the dialog just closes and nothing starts.
        if (doubleRecordAuth == 1 || doubleRecordAuth == 3) {
            ActivityRouter.of(activity)
                    .putString2("sn", snCode)
                    .putString2("commissary", commissary)
                    .putString2("accountNum", accountNum)
                    .putString2("content", content)
                    .putString2("doubleRecordAgree", doubleRecordAgree)
                    .putString2("faceAgree", faceAgree)
                    .putString2("dmCode", dmCode)
                    .withTarget(VivisectionActivity.class)
                    .start();
        } else if (doubleRecordAuth == 2) {
            ActivityRouter.of(activity)
                    .putString2("idLiving", livingCardInfoUrl)
                    .putString2("sn", snCode)
                    .putString2("commissary", commissary)
                    .putString2("accountNum", accountNum)
                    .putString2("content", content)
                    .putString2("doubleRecordAgree", doubleRecordAgree)
                    .putString2("faceAgree", faceAgree)
                    .putString2("dmCode", dmCode)
                    .withTarget(DoubleRecordingActivity.class)
                    .start();
        }
    }

    @Override
    public void onFinish() {
        // Hides the loading indicator that showLoading displayed.
        dismissLoading();
    }

    private void submitMachineNum() {
        // Any value other than 1, 2 or 3, including the default 0, skips the dialog and binds at
        // once.
        if (doubleRecordAuth == 1 || doubleRecordAuth == 2 || doubleRecordAuth == 3) {//0-无需录制，1-需要活体，2-需要双录，3-活体和双录
            showSubmitChoiceDialog();
        } else {
            //0-无需录制
            presenter.bindAccount(mEdtMachineNum.getText().toString().replaceAll(" ", ""), dmCode);
        }
    }
    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter();
    }

    @Override
    public void onData(int code, String json) {
        // Only response code 115 is handled; any other code is ignored.
        if (code == 115) {
            GInComeResult checkStoreStatusInfo = JSON.parseObject(json, GInComeResult.class);
            // Code 1 means success; otherwise the server message is toasted and the store fields
            // keep their earlier text.
            if (checkStoreStatusInfo.getCode()==1) {
                //商户名称
                storeName.setText(checkStoreStatusInfo.getData().getCupsMerchantName());
                //商户地址
                businessAddress.setText(checkStoreStatusInfo.getData().getBusinessAddress());

                //报备状态：1 报备失败；2 报备成功；其他 未报备
                String merchRptStatus = checkStoreStatusInfo.getData().getMerchRptStatus();
                // Saved so that onSummary can warn after a bind when the report has failed.
                reportStatus = merchRptStatus;
                // For example "1" gives 报备失败 and shows the cause row and the recheck link, "2"
                // gives 报备成功, and "0" or "" gives 未报备 with both rows hidden.
                storeStatus.setText((merchRptStatus.equals("1")) ? "报备失败" : (merchRptStatus.equals("2")) ? "报备成功" : "未报备");
                storeStatus.setTextColor(getResources().getColor((merchRptStatus.equals("1")) ? 2131034251 : (merchRptStatus.equals("2")) ? 2131034988 : 2131034212));
                causeOfFailureLin.setVisibility((merchRptStatus.equals("1")) ? View.VISIBLE :View.GONE);
                // The cause text is always set, but its row is visible only for status "1".
                causeOfFailure.setText("原因：" + checkStoreStatusInfo.getData().getRptResultMsg());
                checkStoreStatus.setVisibility((merchRptStatus.equals("1")) ? View.VISIBLE : View.GONE);
            } else {
                ToastUtils2.showToast(this, checkStoreStatusInfo.getMessage());
            }


        }
    }

    @Override
    public void showLoading(String title) {
        // The title argument is ignored; the base loading indicator is shown.
        showLoading();
    }

    @Override
    public void onTextResult(String json) {
        SubmitSnBean submitSnBean = JSON.parseObject(json, SubmitSnBean.class);
        // Code 1 means the SN was accepted; every field stored below is later used by the bind
        // call or the recording screens.
        if (submitSnBean.getCode() == 1) {
            content = submitSnBean.getData().getContent();
            faceAgree = submitSnBean.getData().getFaceAgree();
            doubleRecordAgree = submitSnBean.getData().getDoubleRecordAgree();
            commissary = submitSnBean.getData().getCommissary();
            accountNum = submitSnBean.getData().getAccountNum();
            doubleRecordAuth = submitSnBean.getData().getDoubleRecordAuth();
            // dmCode and snCode are overwritten from the response, so later binds and recording
            // intents use the server's values.
            dmCode = submitSnBean.getData().getDmCode();
            snCode = submitSnBean.getData().getSnCode();
            livingCardInfoUrl = submitSnBean.getData().getLivingCardInfoUrl();
            // snValid is set to 1 only here and back to 0 in the failure branch and on tv_update.
            // The text watcher reads it to decide whether a non-empty field may be submitted.
            snValid = 1;
            // Locks the checked SN against edits; only tv_update unlocks it.
            mEdtMachineNum.setEnabled(false);
            mIvScan.setVisibility(View.GONE);
            mTvUpdate.setVisibility(View.VISIBLE);
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            // Submit is enabled here directly, because locking the field changes no text, so the
            // text watcher does not run.
            mBtnSubmit.setBackgroundResource(R.drawable._f3ddbd_shape10);
            mBtnSubmit.setTextColor(getResources().getColor(2131034208));
            mBtnSubmit.setEnabled(true);
            Glide.with(this).load(submitSnBean.getData().getMachineUrl())
                    .centerCrop().placeholder(2131558549)
                    .error(2131558549).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(sn_image);
            // Product types 1 to 4 get a label with the machine type in brackets, e.g. type 2 with
            // machine type "A1" shows "传统机(A1)"; any other type leaves the previous label.
            if (submitSnBean.getData().getProductType() == 1) {
                sn_name.setText("蓝牙机(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType() == 2) {
                sn_name.setText("传统机(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType() == 3) {
                sn_name.setText("自备机(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType() == 4) {
                sn_name.setText("电签机(" + submitSnBean.getData().getMachineType() + ")");
            }
        }else {
            //提示错误
            ToastUtils2.showToast(activity, submitSnBean.getMessage());
            // Resetting validity makes the text watcher keep submit disabled on later edits until
            // an SN succeeds again.
            snValid = 0;
            ly_snimage.setVisibility(View.GONE);
            mBtnSubmit.setBackgroundResource(R.drawable._f9f2e5_radius10);
            mBtnSubmit.setTextColor(getResources().getColor(2131034220));
            mBtnSubmit.setEnabled(false);
        }
    }

    //显示提交选项弹窗：绑定、去录制
    private void showSubmitChoiceDialog() {

        Dialog tipDialog;
        // A new, unstored dialog is made on each call; the click lambdas below capture it so they
        // can dismiss it.
        tipDialog = new Dialog(this, 2131820837);
        View view = View.inflate(this, 2131427641, null);
        tipDialog.setContentView(view);
        // Not cancelable, so the back key and outside taps do not close it; only the three views
        // below do.
        tipDialog.setCancelable(false);

        Window dialogWindow = tipDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131821606);
        // Width is 80% of the screen, e.g. 1080 px gives 864 px; height wraps the content.
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        tipDialog.show();

        RelativeLayout rl_binding;//绑定
        RelativeLayout rl_go_double_recording;//去录制

        //变量赋值
        rl_binding = view.findViewById(R.id.rl_binding);
        rl_go_double_recording = view.findViewById(R.id.rl_go_double_recording);
        ImageView iv_close = view.findViewById(R.id.tv_cancel);


        // Each listener dismisses the dialog before its action, so a bind or a navigation never
        // leaves it open.
        iv_close.setOnClickListener(v -> dismissDialog(tipDialog, v));
        rl_binding.setOnClickListener(v -> dismissAndBind(tipDialog, v));
        rl_go_double_recording.setOnClickListener(v -> dismissAndGoRecording(tipDialog, v));
    }

    //事件总线消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMessage) {
        String type = eventMessage.getType();
        // "bindingSn" repeats the bind with the current field text and dmCode; other types are
        // ignored.
        if (type.equals("bindingSn")) {
            presenter.bindAccount(mEdtMachineNum.getText().toString().replaceAll(" ", ""), dmCode);
        }
    }

    //事件总线消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String flag) {
        // These flags reload the store status; any other string, including the ones this activity
        // posts itself, is ignored.
        if (flag.equals("standardSucc") || flag.equals("reflashUnionMerName")) {
            presenter.fetchSummary(dmCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427455;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBar(this, true, 2131034229);
        AppNavigator.addActivity(this);
        // Must run before the title and top image are set, because both depend on pageType.
        readIntentExtras();

        // Registered here and unregistered in onDestroy; both subscriber methods receive posts
        // only in between.
        EventBus.getDefault().register(this);

        titlebarView.setTitle("1".equals(pageType) ? "新增商户" : "绑定机具");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                // Matches the back-key handling: "1" asks for confirmation, "2" finishes, and any
                // other type does nothing.
                if ("1".equals(pageType)) {
                    showExitDialog();
                } else if ("2".equals(pageType)) {
                    finish();
                }
            }

            @Override
            public void onRightClick() {}
        });

        mEdtMachineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text hides the copy row and disables submit whatever snValid is.
                if (charSequence.toString().equals("")) {
                    mRlConmit.setVisibility(View.GONE);
                    mBtnSubmit.setBackgroundResource(R.drawable._f9f2e5_radius10);
                    mBtnSubmit.setTextColor(getResources().getColor(2131034220));
                    mBtnSubmit.setEnabled(false);
                } else {
                    mRlConmit.setVisibility(View.VISIBLE);
                    // The copy row mirrors the raw text, spaces included.
                    mTvSnCopy.setText(mEdtMachineNum.getText().toString());
                    // Non-empty text enables submit only after a successful SN response.
                    if (snValid == 1) {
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
            public void afterTextChanged(Editable editable) {
            }
        });


        mEdtMachineNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the copy row even when the field is empty; losing focus
                // hides it only if the trimmed text is empty.
                if (hasFocus) {//获得焦点
                    mRlConmit.setVisibility(View.VISIBLE);
                } else {//失去焦点
                    if (mEdtMachineNum.getText().toString().trim().equals("")) {
                        mRlConmit.setVisibility(View.GONE);
                    } else {
                        mRlConmit.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The top image appears only in the "1" flow.
        top_image.setVisibility("1".equals(pageType) ? View.VISIBLE : View.GONE);
        //查询门店信息
        presenter.fetchSummary(dmCode);
    }

    @Override
    public void onNotice(String msg) {
        ToastUtils2.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when startScanActivity opens the scanner.
        if (requestCode == 200) {
            // 处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 is a decoded code and 2 a decode failure; any other value is
                // ignored.
                if (bundle.getInt("result_type") == 1) {
                    scanResult = bundle.getString("result_string");
                    //扫码成功
                    mTvSnCopy.setText(scanResult);
                    // Setting the text runs the watcher, which shows the copy row and leaves
                    // submit disabled unless snValid is 1; the selection then puts the cursor at
                    // the end.
                    mEdtMachineNum.setText(scanResult);
                    mEdtMachineNum.requestFocus();//获取焦点
                    mEdtMachineNum.setSelection(String.valueOf(scanResult).length());
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils2.showToast(this, "解析条码失败");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String error) {
        ToastUtils2.showToast(this, error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Only the down action of the back key is handled, and returning true stops the default
        // finish; for page types other than "1" and "2" the press is consumed with no effect.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if ("1".equals(pageType)) {
                showExitDialog();
            } else if ("2".equals(pageType)) {
                finish();
            }


            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    //activity退出弹窗
    private void showExitDialog(){


        // Stored in tipDialog3 so that the debounced listeners below can dismiss it.
        tipDialog3 = new Dialog(this, 2131820837);
        View view = View.inflate(this, 2131427629, null);
        tipDialog3.setContentView(view);
        tipDialog3.setCancelable(false);


        Window dialogWindow = tipDialog3.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131821606); // 添加动画

        //设置布局的宽高
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        //显示弹窗
        tipDialog3.show();

        Button btn_authorize;//留在本页
        Button btn_cancel;//退出

        //变量赋值
        btn_authorize = view.findViewById(R.id.btn_cancel);
        btn_cancel = view.findViewById(R.id.btn_ok);

        //点击退出
        btn_cancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Exiting closes the dialog, finishes every activity AppNavigator tracks, then
                // posts the destroy flag.
                tipDialog3.dismiss();
                AppNavigator.finishAllActivities();
                EventBus.getDefault().post("destroyBasicDataActivity");
            }
        });

        //点击留在本页
        btn_authorize.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                tipDialog3.dismiss();
            }
        });

    }

    @Override
    public void onSummary(DataModel dataModel) {
        // Code 1 swaps the input panel for the success panel; otherwise only the server message is
        // shown.
        if (dataModel.getCode()==1){
            ToastUtils2.showToast(this, "绑定成功！");
            ly_bind.setVisibility(View.GONE);
            bindSuccLin.setVisibility(View.VISIBLE);
            // Uses the doubleRecordAuth last stored by onTextResult: 0 gives the notice-sent text,
            // and any other value gives the reminder to finish face double recording.
            bindSuccTv.setText(doubleRecordAuth == 0?"已发送信息至商户手机号，请及时告知商户！":"请尽快提醒商户下载‘快易刷’App完成人脸双录认证，否则机具无法正常使用！");
            mBtnSubmit.setVisibility(View.GONE);
            // The "1" flow shows the ly_gono row with continue and home; every other type shows
            // the back button.
            if ("1".equals(pageType)) {
                ly_gono.setVisibility(View.VISIBLE);
            } else {
                btn_back.setVisibility(View.VISIBLE);
            }
            // Only a store whose last loaded status was "1" gets the popup that leads to the
            // merchant details.
            if (reportStatus.equals("1")){//报备失败
                showModifyPopup("绑定成功，您的门店尚未报备成功，避免影响交易，请前往门店列表处理失败信息！");
            }
        }else {
            ToastUtils2.showToast(this, dataModel.getMessage());

        }
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils2.showToast(this, msg);
        // Also hides the machine image shown after a successful SN response.
        ly_snimage.setVisibility(View.GONE);
    }

    /**
     * Requests CAMERA: when granted it opens DefinedActivity with request code 200, when denied
     * forever it shows a settings hint, and a plain denial does nothing.
     */
    private void startScanActivity() {
        //开启照相机权限
        PermissionUtil.requestPermission((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(MachineInformationActivity.this, DefinedActivity.class);
                startActivityForResult(intent, 200);
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }


    @OnClick({R.id.iv_scan, R.id.tv_define, R.id.btn_submit, R.id.tv_update, R.id.continuingPart, R.id.goHome,
            R.id.btn_back, R.id.checkStoreStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                checkCameraAndScan();

                break;
            case R.id.tv_define:
                // Only a completely empty field is rejected; text of just spaces passes and
                // reaches the presenter as an empty string after stripping.
                if (mEdtMachineNum.getText().toString().equals("")) {
                    ToastUtils2.showToast(MachineInformationActivity.this, "请输入sn");
                    return;
                }
                // Sends the space-stripped SN and current dmCode through unbindAccount.
                presenter.unbindAccount(mEdtMachineNum.getText().toString().replaceAll(" ", ""), dmCode);
                break;
            case R.id.btn_submit:
                if (mEdtMachineNum.getText().toString().equals("")) {
                    ToastUtils2.showToast(MachineInformationActivity.this, "请输入sn");
                    return;
                }
                // Has the same empty check, then binds directly or offers the recording choice,
                // based on doubleRecordAuth.
                submitMachineNum();
                break;
            case R.id.tv_update:
                // Clearing validity makes the next edit leave submit disabled until the SN is sent
                // again; the field is unlocked and the scan and copy controls are shown again.
                snValid = 0;
                mEdtMachineNum.setEnabled(true);
                mEdtMachineNum.requestFocus();//获取焦点
                mEdtMachineNum.setSelection(mEdtMachineNum.getText().toString().length());
                mIvScan.setVisibility(View.VISIBLE);
                mRlConmit.setVisibility(View.VISIBLE);
                mTvUpdate.setVisibility(View.GONE);
                mBtnSubmit.setVisibility(View.VISIBLE);
                break;
            // This id and R.id.continuingPart both finish every tracked activity. They differ only in the
            // posted string: "destroyBasicDataActivity" here, "resetBasicDataActivity" there.
            case R.id.goHome:
                AppNavigator.finishAllActivities();
                EventBus.getDefault().post("destroyBasicDataActivity");
                break;
            case R.id.btn_back:
                AppNavigator.finishAllActivities();
                // Unlike the other exits, this one posts an EventMessage of type "binding" instead
                // of a plain string.
                EventBus.getDefault().post(new EventMessage("binding"));
                break;
            case R.id.continuingPart:
                AppNavigator.finishAllActivities();
                EventBus.getDefault().post("resetBasicDataActivity");
                break;
            case R.id.checkStoreStatus:
                // Reloads the store's report status so a changed report can be shown.
                presenter.fetchSummary(dmCode);
                break;
            default:
                break;

        }


    }

    private void showModifyPopup(String msg) {
        // At most one popup is kept open; the earlier one is closed before it is replaced.
        if (modifyPopup != null) {
            modifyPopup.dismiss();
        }
        modifyPopup = new AgreementDialog(this.activity, msg, false,false, "立即修改");

        modifyPopup.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // Opens the merchant details for the current dmCode with directlyUnder and
                // isVisible set to true and index 1.
                Intent intent = new Intent(MachineInformationActivity.this.activity, MerchantDetailsActivity.class);
                intent.putExtra("dmCode",  dmCode);
                intent.putExtra("directlyUnder",  true);
                intent.putExtra("isVisible",  true);
                intent.putExtra("index",  1);
                activity.startActivity(intent);
                // The details screen is started before the tracked activities are finished, and
                // the destroy flag is posted first.
                EventBus.getDefault().post("destroyBasicDataActivity");
                AppNavigator.finishAllActivities();
            }

            @Override
            public void onCancelClick(View v) {
                // Cancelling takes the same exit as confirming, but without opening the details
                // screen.
                EventBus.getDefault().post("destroyBasicDataActivity");
                AppNavigator.finishAllActivities();
            }
        });
        modifyPopup.show();
    }

}
