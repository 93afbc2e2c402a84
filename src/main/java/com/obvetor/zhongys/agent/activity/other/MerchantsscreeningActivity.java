/*
 * Lets the user build a merchant-list filter and hands it back to the screen that opened it. The
 * caller passes the current filter values as intent extras. loadIntentData copies them into fields
 * and repaints the checkbox groups. Each tap goes through onClick to a select method, which stores
 * a code in a field, then to the matching refresh method, which re-checks the group from that
 * field. The partner picker (result code 102) and the barcode scanner (request code 111) feed
 * values back through onActivityResult. The screen button packs every field into a result intent
 * with code 101 and finishes.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.DialogUtils;
import app.util.PermissionUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.dialog.HtmlContentDialog;
import app.dialog.CalendarPickerDialog;

import app.permission.PermissionCallback;

import log.Logger;

/**
 * 商户筛选
 */
public class MerchantsscreeningActivity extends MyActivity {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.bound_all)
    CheckBox boundAll;
    @BindView(R.id.bound)
    CheckBox bound;
    @BindView(R.id.not_bound)
    CheckBox notBound;
    @BindView(R.id.info)
    EditText info;
    @BindView(R.id.partner_information_rel)
    RelativeLayout partnerInformationRel;
    @BindView(R.id.partner_name)
    TextView partnerName;
    @BindView(R.id.silence_all)
    CheckBox silenceAll;
    @BindView(R.id.silence)
    CheckBox silence;
    @BindView(R.id.not_silence)
    CheckBox notSilence;
    /**
     * Bound to R.id.tools; it is the first option of the kind group and stands for merchantType 0.
     */
    @BindView(R.id.tools)
    CheckBox toolsAll;
    @BindView(R.id.t_pos)
    CheckBox tPos;
    @BindView(R.id.e_pos)
    CheckBox ePos;
    @BindView(R.id.wechat_pay_all)
    CheckBox wechatPayAll;
    @BindView(R.id.wechat_pay_succ)
    CheckBox wechatPaySucc;
    @BindView(R.id.wechat_pay_fail)
    CheckBox wechatPayFail;
    @BindView(R.id.wechat_pay_ing)
    CheckBox wechatPayIng;
    @BindView(R.id.wechat_pay_not)
    CheckBox wechatPayNot;
    /**
     * Visible only when directlyUnder is 1.
     */
    @BindView(R.id.wechat_pay_lin)
    LinearLayout wechatPayLin;
    @BindView(R.id.store_status_all)
    CheckBox storeStatusAll;
    @BindView(R.id.store_status_unreported)
    CheckBox storeStatusUnreported;
    @BindView(R.id.store_status_fail)
    CheckBox storeStatusFail;
    @BindView(R.id.store_status_succ)
    CheckBox storeStatusSucc;
    @BindView(R.id.store_status_close)
    CheckBox storeStatusClose;
    @BindView(R.id.terminal_status_all)
    CheckBox terminalStatusAll;
    @BindView(R.id.terminal_status_unreported)
    CheckBox terminalStatusUnreported;
    @BindView(R.id.terminal_status_fail)
    CheckBox terminalStatusFail;
    @BindView(R.id.terminal_status_succ)
    CheckBox terminalStatusSucc;
    @BindView(R.id.terminal_status_cancelled)
    CheckBox terminalStatusCancelled;
    @BindView(R.id.sn)
    EditText sn;
    @BindView(R.id.time)
    TextView time;
    /**
     * Separator for the partner row; it is hidden and shown together with partnerInformationRel.
     */
    @BindView(R.id.partner_information_line_rel)
    View partnerInformationLineRel;
    /**
     * Kept so that an open dialog can be dismissed before a new one replaces it.
     */
    private HtmlContentDialog noticeDialog;


    @BindView(R.id.merchant_type_all)
    CheckBox merchantTypeAll;
    @BindView(R.id.merchant_type_tiny)
    CheckBox merchantTypeTiny;
    @BindView(R.id.merchant_type_standard)
    CheckBox merchantTypeStandard;
    @BindView(R.id.channel_flag_all)
    CheckBox channelFlagAll;
    @BindView(R.id.channel_flag_zf)
    CheckBox channelFlagZF;
    @BindView(R.id.channel_flag_hlb)
    CheckBox channelFlagHLB;
    @BindView(R.id.channel_flag_gt)
    CheckBox channelFlagGT;
    private int merchantTypeId = -1;// -1 全部   1=小微  2=标准

    /**
     * Only used to prefill the info EditText; the screen result reads the EditText's live text,
     * not this field.
     */
    private String merchantInfo;
    /**
     * Comes from the intent or from the partner picker's "owerid" extra, and is returned unchanged
     * in the result.
     */
    private String nextCopartnerId;
    private int statusList = 9;//绑定状态；9 全部，0 未绑定，1 绑定
    private String nextCopartnerName;
    /**
     * Takes the codes 0, 2 and 4, which map to tools, t_pos and e_pos in selectMerchantKind and
     * refreshMerchantKind.
     */
    private int merchantType;
    /**
     * Java starts this at 0, not -1; loadIntentData replaces it with -1 when the extra is absent.
     */
    private int silenceStatus;// 静默状态（-1=全部 0=未静默 1=静默
    /**
     * Read only from the intent. The value 1 shows the WeChat section and hides the partner row;
     * any other value does the reverse. It is not put into the result.
     */
    private int directlyUnder = 2;
    private int wechatStatus = 9;//微信状态；9=全部 2=审核失败 1=审核中 0=未申请 3=申请成功
    private int merchRptStatus = -1; //商户入网-1 全部、 0、待上报、 1 上报失败、 2 上报成功 、 6 违规关闭
    private int termRptStatus = -1; //终端入网 -1 全部、 0 待上报、 1 上报失败、 2 上报成功、 3 已取消

    /**
     * Filled from the intent or from a successful scan; the result reads the sn EditText instead.
     */
    private String snCode;
    /**
     * Together with endTime, seeds the calendar dialog and is shown as "start-end" in the time
     * view.
     */
    private String startTime;
    private String endTime;
    private CalendarPickerDialog dateDialog;
    /**
     * A null or empty value means all channels; otherwise it holds one of the string codes set in
     * selectChannelFlag.
     */
    private String channelFlag;

    /**
     * RxPermissions only checks whether the camera is already granted. If it is not, a tip is
     * shown whose button runs onCameraRetry. Both paths end in requestCameraAccess, which does the
     * actual request.
     */
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean isCameraPermission = rxPermissions.isGranted(Manifest.permission.CAMERA);
        if (!isCameraPermission) {
            DialogUtils.showPermissionTip(activity, "需要您的同意才能使用相机权限，以上权限将用于扫码",
                    v -> onCameraRetry(v));
            return;
        }
        requestCameraAccess();
    }

    /**
     * Each select method follows the same pattern: map the tapped id to a code, then refresh the
     * group. A CheckBox toggles itself on click, so tapping an already checked box would uncheck
     * it; the refresh re-checks it, so the group behaves like radio buttons. Example: tapping
     * not_bound sets statusList to 0, and refreshBoundStatus leaves only notBound checked.
     */
    private void selectBoundStatus(int viewId) {
        switch (viewId) {
            case R.id.bound_all:
                statusList = 9;
                break;
            case R.id.bound:
                statusList = 1;
                break;
            case R.id.not_bound:
                statusList = 0;
                break;
            default:
                break;
        }
        refreshBoundStatus();
    }

    /**
     * The all option stores an empty string, which refreshChannelFlag treats the same as the null
     * that a missing extra produces.
     */
    private void selectChannelFlag(int viewId) {
        switch (viewId) {
            case R.id.channel_flag_all:
                channelFlag = "";
                break;
            case R.id.channel_flag_zf:
                channelFlag = "ZF";
                break;
            case R.id.channel_flag_hlb:
                channelFlag = "HLB";
                break;
            case R.id.channel_flag_gt:
                channelFlag = "GT";
                break;
            default:
                break;
        }
        refreshChannelFlag();
    }

    /**
     * Codes match the field comment on merchantTypeId; an unmatched id leaves the value as it was
     * but still refreshes the group.
     */
    private void selectMerchantTypeId(int viewId){
        switch (viewId) {
            case R.id.merchant_type_all:
                merchantTypeId = -1;
                break;
            case R.id.merchant_type_tiny:
                merchantTypeId = 1;
                break;
            case R.id.merchant_type_standard:
                merchantTypeId = 2;
                break;
            default:
                break;
        }
        refreshMerchantTypeId();
    }

    private void selectSilenceStatus(int viewId) {
        switch (viewId) {
            case R.id.silence_all:
                silenceStatus = -1;
                break;
            case R.id.silence:
                silenceStatus = 1;
                break;
            case R.id.not_silence:
                silenceStatus = 0;
                break;
            default:
                break;
        }
        refreshSilenceStatus();
    }

    /**
     * The case order differs from the refresh method, but each id maps to exactly one code. Any
     * new status must be added in both places.
     */
    private void selectStoreStatus(int viewId) {
        switch (viewId) {
            case R.id.store_status_succ:
                merchRptStatus = 2;
                break;
            case R.id.store_status_fail:
                merchRptStatus = 1;
                break;
            case R.id.store_status_unreported:
                merchRptStatus = 0;
                break;
            case R.id.store_status_all:
                merchRptStatus = -1;
                break;
            case R.id.store_status_close:
                merchRptStatus = 6;
                break;
            default:
                break;
        }
        refreshStoreStatus();
    }

    private void selectTerminalStatus(int viewId) {
        switch (viewId) {
            case R.id.terminal_status_all:
                termRptStatus = -1;
                break;
            case R.id.terminal_status_fail:
                termRptStatus = 1;
                break;
            case R.id.terminal_status_unreported:
                termRptStatus = 0;
                break;
            case R.id.terminal_status_succ:
                termRptStatus = 2;
                break;
            case R.id.terminal_status_cancelled:
                termRptStatus = 3;
                break;
            default:
                break;
        }
        refreshTerminalStatus();
    }

    /**
     * Only 0, 2 and 4 are produced here; any other value arriving by intent leaves all three boxes
     * unchecked.
     */
    private void selectMerchantKind(int viewId) {
        switch (viewId) {
            case R.id.tools:
                merchantType = 0;
                break;

            case R.id.t_pos:
                merchantType = 2;
                break;

            case R.id.e_pos:
                merchantType = 4;
                break;

            default:
                break;
        }
        refreshMerchantKind();
    }

    private void selectWechatPayStatus(int viewId) {
        switch (viewId) {
            case R.id.wechat_pay_all:
                wechatStatus = 9;
                break;
            case R.id.wechat_pay_ing:
                wechatStatus = 1;
                break;
            case R.id.wechat_pay_succ:
                wechatStatus = 3;
                break;
            case R.id.wechat_pay_fail:
                wechatStatus = 2;
                break;
            case R.id.wechat_pay_not:
                wechatStatus = 0;
                break;
            default:
                break;
        }
        refreshWechatPayStatus();
    }

    /**
     * Example: channelFlag "HLB" checks only channelFlagHLB. An unknown non-empty string checks
     * none of the four boxes.
     */
    private void refreshChannelFlag() {
        channelFlagAll.setChecked(TextUtils.isEmpty(channelFlag));
        channelFlagZF.setChecked("ZF".equals(channelFlag));
        channelFlagHLB.setChecked("HLB".equals(channelFlag));
        channelFlagGT.setChecked("GT".equals(channelFlag));
    }

    /**
     * Runs from initView, after the views are bound. Each integer default equals the "all" code of
     * its group, so a caller that sends no extras gets an unfiltered state, with merchantType at
     * 0.
     */
    private void loadIntentData() {

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        merchantTypeId = getIntent().getIntExtra("merchantTypeId", -1);
        directlyUnder = getIntent().getIntExtra("directlyUnder", 2);
        merchantType = getIntent().getIntExtra("merchantType", 0);
        silenceStatus = getIntent().getIntExtra("silenceStatus", -1);
        wechatStatus = getIntent().getIntExtra("wechatStatus", 9);
        merchRptStatus = getIntent().getIntExtra("merchRptStatus", -1);
        termRptStatus = getIntent().getIntExtra("termRptStatus", -1);
        snCode = getIntent().getStringExtra("snCode");
        statusList = getIntent().getIntExtra("statusList", 9);
        nextCopartnerName = getIntent().getStringExtra("nextCopartnerName");
        nextCopartnerId = getIntent().getStringExtra("nextCopartnerId");
        merchantInfo = getIntent().getStringExtra("merInfo");
        channelFlag = getIntent().getStringExtra("channelFlag");
        // Visibility is set from directlyUnder before any checkbox is repainted.
        wechatPayLin.setVisibility(directlyUnder == 1 ? View.VISIBLE : View.GONE);
        partnerInformationLineRel.setVisibility(directlyUnder == 1 ? View.GONE : View.VISIBLE);
        partnerInformationRel.setVisibility(directlyUnder == 1 ? View.GONE : View.VISIBLE);


        // Repaints every group from the values just read, so the boxes show the incoming filter
        // rather than whatever state they start in.
        refreshMerchantTypeId();
        refreshBoundStatus();
        refreshSilenceStatus();
        refreshMerchantKind();
        refreshStoreStatus();
        refreshTerminalStatus();
        refreshChannelFlag();

        // Text views are only overwritten when the incoming value is non-empty; otherwise they
        // keep their current content.
        if (!TextUtils.isEmpty(merchantInfo)) {
            info.setText(merchantInfo);
        }
        if (!TextUtils.isEmpty(snCode)) {
            sn.setText(snCode);
        }
        if (!TextUtils.isEmpty(nextCopartnerName)) {
            partnerName.setText(nextCopartnerName);
        }

        // The range is shown only when both ends are present; a single end is stored but not
        // displayed.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            time.setText(startTime + "-" + endTime);
        }

        // The WeChat boxes are repainted only when their section is visible. wechatStatus is still
        // returned in the result either way.
        if (directlyUnder == 1) {
            refreshWechatPayStatus();
        }
    }

    private void refreshMerchantTypeId(){
        merchantTypeAll.setChecked(merchantTypeId == -1);
        merchantTypeTiny.setChecked(merchantTypeId == 1);
        merchantTypeStandard.setChecked(merchantTypeId == 2);
    }

    /**
     * The back arrow finishes without calling setResult, so the caller receives no filter; the
     * right click does nothing.
     */
    private void initView() {

        titlebarView.setLeftDrawable(R.mipmap.ic_arrow_back);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        loadIntentData();
    }

    /**
     * Each refresh method compares the field against every code of its group, so at most one box
     * ends up checked.
     */
    private void refreshSilenceStatus() {
        silenceAll.setChecked(this.silenceStatus == -1);
        notSilence.setChecked(this.silenceStatus == 0);
        silence.setChecked(this.silenceStatus == 1);
    }

    private void refreshBoundStatus() {
        boundAll.setChecked(this.statusList == 9);
        notBound.setChecked(this.statusList == 0);
        bound.setChecked(this.statusList == 1);

    }

    /**
     * Example: merchRptStatus 6 checks only storeStatusClose.
     */
    private void refreshStoreStatus() {
        storeStatusAll.setChecked(this.merchRptStatus == -1);
        storeStatusUnreported.setChecked(this.merchRptStatus == 0);
        storeStatusFail.setChecked(this.merchRptStatus == 1);
        storeStatusSucc.setChecked(this.merchRptStatus == 2);
        storeStatusClose.setChecked(this.merchRptStatus == 6);

    }

    private void refreshTerminalStatus() {
        terminalStatusAll.setChecked(this.termRptStatus == -1);
        terminalStatusUnreported.setChecked(this.termRptStatus == 0);
        terminalStatusFail.setChecked(this.termRptStatus == 1);
        terminalStatusSucc.setChecked(this.termRptStatus == 2);
        terminalStatusCancelled.setChecked(this.termRptStatus == 3);

    }

    private void refreshWechatPayStatus() {
        wechatPayAll.setChecked(this.wechatStatus == 9);
        wechatPaySucc.setChecked(this.wechatStatus == 3);
        wechatPayFail.setChecked(this.wechatStatus == 2);
        wechatPayIng.setChecked(this.wechatStatus == 1);
        wechatPayNot.setChecked(this.wechatStatus == 0);

    }

    private void refreshMerchantKind() {
        toolsAll.setChecked(this.merchantType == 0);
        tPos.setChecked(this.merchantType == 2);
        ePos.setChecked(this.merchantType == 4);

    }

    /**
     * Any previous dialog is dismissed first, so at most one calendar is open. The current start
     * and end are passed in as the initial selection.
     */
    private void showDateDialog() {
        if (this.dateDialog != null) {
            this.dateDialog.dismiss();
        }

        this.dateDialog = new CalendarPickerDialog(activity, this.startTime, this.endTime, false, R.style.CustomAlertDialog3);

        // The chosen range arrives in onDateRangeSelected, which also closes the dialog.
        this.dateDialog.onOnclickListener((selectStartTime, selectEndTime) -> onDateRangeSelected(selectStartTime, selectEndTime));
        this.dateDialog.show();
    }

    /**
     * The view argument is ignored; it exists only to fit the tip dialog's click callback.
     */
    private void onCameraRetry(View view) {
        requestCameraAccess();
    }

    /**
     * Only when both ends are empty is the range cleared. If only one is empty, both values are
     * still stored and the text shows the other value with a dash. The dialog is dismissed after
     * either branch.
     */
    private void onDateRangeSelected(String selectStartTime, String selectEndTime) {
        if (TextUtils.isEmpty(selectStartTime) && TextUtils.isEmpty(selectEndTime)) {
            this.startTime = "";
            this.endTime = "";
            this.time.setText("");
        } else {

            this.startTime = "" + selectStartTime;
            this.endTime = "" + selectEndTime;
            this.time.setText("" + this.startTime + "-" + this.endTime);
        }
        dateDialog.dismiss();
    }

    /**
     * On grant, the scanner is started with request code 111, which onActivityResult matches. On
     * never-ask-again, a tip points the user to the system settings. A plain denial does nothing.
     */
    private void requestCameraAccess() {
        PermissionUtil.requestPermission((FragmentActivity) activity, new PermissionCallback() {

            @Override
            public void onNeverAskAgain() {
                showTips("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(MerchantsscreeningActivity.this, DefinedActivity.class);
                MerchantsscreeningActivity.this.startActivityForResult(intent, 111);

            }

            @Override
            public void onDenied() {
            }

        }, Manifest.permission.CAMERA);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        initPictureStyle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchants_screening;
    }

    /**
     * Runs initView; the saved state is not used.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        initView();

    }

    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * ButterKnife routes only the listed ids here. A new checkbox must be added both to this list
     * and to a switch case, or its taps are ignored.
     */
    @OnClick({R.id.iv_qrcode, R.id.partner_name, R.id.time, R.id.reset, R.id.screen, R.id.bound_all, R.id.not_bound, R.id.bound,
            R.id.not_silence, R.id.silence, R.id.silence_all, R.id.tools, R.id.t_pos, R.id.e_pos, R.id.fl_qrcode, R.id.wechat_pay_all,
            R.id.wechat_pay_fail, R.id.wechat_pay_succ, R.id.wechat_pay_ing, R.id.wechat_pay_not, R.id.store_status_all,R.id.store_status_unreported,
            R.id.store_status_fail, R.id.store_status_succ, R.id.store_status_close, R.id.terminal_status_all, R.id.terminal_status_unreported,
            R.id.terminal_status_fail, R.id.terminal_status_succ, R.id.terminal_status_cancelled,R.id.merchant_type_all,R.id.merchant_type_tiny,R.id.merchant_type_standard,
            R.id.channel_flag_all,R.id.channel_flag_zf,R.id.channel_flag_hlb,R.id.channel_flag_gt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qrcode:
                requestCameraPermission();
                break;
            case R.id.time:
                showDateDialog();
                break;
            // Opens the lower-partner list with deletehis 2. Its reply is recognised by result
            // code 102 in onActivityResult.
            case R.id.partner_name://下级合伙人
                Intent partnerIntent = new Intent(MerchantsscreeningActivity.this, DirectlyunderlowerActivity.class);
                partnerIntent.putExtra("deletehis", 2);
                startActivityForResult(partnerIntent, 102);
                break;
            case R.id.bound_all:
            case R.id.not_bound:
            case R.id.bound:
                selectBoundStatus(view.getId());
                break;

            case R.id.not_silence:
            case R.id.silence_all:
            case R.id.silence:
                selectSilenceStatus(view.getId());
                break;
            case R.id.tools:
            case R.id.t_pos:
            case R.id.e_pos:
                selectMerchantKind(view.getId());
                break;

            case R.id.wechat_pay_all:
            case R.id.wechat_pay_succ:
            case R.id.wechat_pay_fail:
            case R.id.wechat_pay_ing:
            case R.id.wechat_pay_not:
                selectWechatPayStatus(view.getId());
                break;

            case R.id.store_status_all:
            case R.id.store_status_unreported:
            case R.id.store_status_fail:
            case R.id.store_status_succ:
            case R.id.store_status_close:
                selectStoreStatus(view.getId());
                break;

            case R.id.terminal_status_all:
            case R.id.terminal_status_unreported:
            case R.id.terminal_status_fail:
            case R.id.terminal_status_succ:
            case R.id.terminal_status_cancelled:
                selectTerminalStatus(view.getId());
                break;
            case R.id.reset:
                resetFilters();//重置
                break;
            // Result code 101 marks an applied filter. The info and SN values are read live from
            // the EditTexts, so typed text is included even though it never passed through
            // merchantInfo or snCode.
            case R.id.screen:
                Intent intent = new Intent();
                intent.putExtra("merInfo", info.getText().toString());
                intent.putExtra("nextCopartnerId", nextCopartnerId);
                intent.putExtra("nextCopartnerName", nextCopartnerName);
                intent.putExtra("statusList", statusList);
                intent.putExtra("snCode", sn.getText().toString());
                intent.putExtra("merchantType", merchantType);
                intent.putExtra("silenceStatus", silenceStatus);
                intent.putExtra("wechatStatus", wechatStatus);
                intent.putExtra("merchRptStatus", merchRptStatus);
                intent.putExtra("termRptStatus", termRptStatus);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("merchantTypeId", merchantTypeId);
                intent.putExtra("channelFlag", channelFlag);
                setResult(101, intent);
                finish();
                break;
            // Explains the silence filter in a dialog.
            case R.id.fl_qrcode:
                showDescriptionDialog();
                break;
            case R.id.merchant_type_all:
            case R.id.merchant_type_tiny:
            case R.id.merchant_type_standard:
                selectMerchantTypeId(view.getId());
                break;
            case R.id.channel_flag_all:
            case R.id.channel_flag_zf:
            case R.id.channel_flag_hlb:
            case R.id.channel_flag_gt:
                selectChannelFlag(view.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Restores every field to the same "all" defaults that loadIntentData uses, except that the
     * partner values become empty strings rather than null. Nothing is returned until the user
     * taps screen. The WeChat group is repainted here even when its section is hidden.
     */
    private void resetFilters() {
        merchantInfo = "";
        nextCopartnerId = "";
        nextCopartnerName = "";
        merchantType = 0;
        silenceStatus = -1;
        wechatStatus = 9;
        merchRptStatus = -1;
        termRptStatus = -1;
        snCode = "";
        startTime = "";
        endTime = "";
        statusList = 9;
        merchantTypeId = -1;
        channelFlag = "";

        refreshChannelFlag();
        refreshMerchantTypeId();
        refreshBoundStatus();
        refreshSilenceStatus();
        refreshMerchantKind();
        refreshWechatPayStatus();
        refreshStoreStatus();
        refreshTerminalStatus();
        info.setText("");
        sn.setText("");
        partnerName.setText("");
        time.setText("");
    }

    /**
     * 说明弹窗
     */
    private void showDescriptionDialog() {
        // Dismissing and nulling the old dialog first prevents stacked copies when the button is
        // tapped repeatedly.
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }

        noticeDialog = new HtmlContentDialog(activity, "说明", "沉默商户：超过30天以上未发生过交易的商户", R.style.CustomAlertDialog3);
        noticeDialog.show();
        // The confirm colour is applied after show(); keep this order when editing.
        noticeDialog.setConfirmColor(getResources().getColor(R.color.blue_108EE9));
    }


    /**
     * The partner branch tests resultCode 102, not the request code, while the scan branch tests
     * request code 111. Both can be checked on the same call.
     */
    @Override
    protected void onActivityResult(int request_code, int resultCode, Intent data) {
        super.onActivityResult(request_code, resultCode, data);
        if (resultCode == 102) {
            String realName = data.getStringExtra("realName");
            String recommendCode = data.getStringExtra("recommendCode");
            // Example: an empty realName with recommendCode "A1" gives "未认证(A1)"; a non-empty
            // realName replaces the placeholder.
            nextCopartnerName = (TextUtils.isEmpty(realName) ? "未认证" : realName) + "(" + recommendCode + ")";
            nextCopartnerId = data.getStringExtra("owerid");
            Logger.debug("nextCopartnerId=" + nextCopartnerId);
            partnerName.setText(nextCopartnerName);
        }

        //扫码返回数据
        if (request_code == 111) {
            // A scan that returns no intent, or an intent without extras, leaves snCode and the
            // text unchanged.
            if (data == null) {
                return;
            }

            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // result_type: 1 解析成功，2 解析失败
            if (bundle.getInt("result_type") == 1) {
                // The scanned text replaces both snCode and the SN field.
                snCode = bundle.getString("result_string");
                sn.setText(snCode);
                // Moves the cursor to the end of the scanned text.
                sn.setSelection(String.valueOf(snCode).length());

            } else if (bundle.getInt("result_type") == 2) {
                showToast("解析条码失败");
            }
        }
    }
}
