/*
 * Shows the status of one withdrawal. It reads an id from the launching intent, fetches the record
 * from WITHDRAWAL_STATUS, and fills the bound views with account, amounts, status and a two-step
 * payout timeline. initViews styles the status bar and title, then calls readIntentArgs. That
 * method either finishes on a missing id or calls loadDetail, whose success callback hands the
 * data to bindDetail. The view fields are filled by the ButterKnife binding class, and
 * withdrawalId must be set before loadDetail builds its request.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GWithdrawaldetailsStatusModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import callback.JsonCallback;
import error.ApiException;
import http.HttpClient;
import request.GetRequest;

/*
        提现状态
     */
public class WithdrawalStatusActivity extends MyActivity {
    /**
     * Id taken from the intent extra "id" and sent as the request's id parameter; it stays null
     * when readIntentArgs finishes the screen early.
     */
    private String withdrawalId;

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.image_type)
    ImageView image_type;

    @BindView(R.id.withdrawal_order_number)
    TextView withdrawalOrderNumber;

    @BindView(R.id.incoming_account)
    TextView incomingAccount;
    @BindView(R.id.amount_withdrawn)
    TextView amountWithdrawn;

    @BindView(R.id.service_charge)
    TextView serviceCharge;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.circle2)
    ImageView circle2;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.withdrawal_process_tv)
    TextView withdrawalProcessTv;

    @BindView(R.id.withdrawal_process_tv2)
    TextView withdrawalProcessTv2;


    @BindView(R.id.withdrawal_process_time_tv)
    TextView withdrawalProcessTimeTv;
    @BindView(R.id.withdrawal_process_time_tv2)
    TextView withdrawalProcessTimeTv2;

    @BindView(R.id.ly_payment)
    LinearLayout ly_payment;

    @BindView(R.id.payment_channel_tax_tv)
    TextView paymentChannelTaxTv;

    @BindView(R.id.payment_channel_vat_tax_tv)
    TextView paymentChannelVatTaxTv;

    @BindView(R.id.payment_channel_additional_tax_tv)
    TextView paymentChannelAdditionalTaxTv;

    /**
     * Writes one fetched record into the views. Both amounts go through AmountFormatter with a 元
     * suffix. The account reads as bank name followed by the number in brackets, so name X and
     * number 1234 give "X(1234)".
     */
    private void bindDetail(GWithdrawaldetailsStatusModel.DataBean data) {
        incomingAccount.setText(data.getBankName() + "(" + data.getBankNo() + ")");
        withdrawalOrderNumber.setText(data.getSerialNo());
        amountWithdrawn.setText(AmountFormatter.formatAmount(data.getExtractCashApplyAmount()) + "元");
        serviceCharge.setText(AmountFormatter.formatAmount(data.getExtractCashFee()) + "元");
        // Status 1 reads as success, 2 as in progress, and every other value, including -1, as
        // failed. Only 1, 2 and -1 also change the text color and header image, so any other value
        // keeps the layout's defaults for those.
        status.setText(data.getStatus() == 1 ? "提现成功" : data.getStatus() == 2 ? "处理中" : "提现失败");
        if (data.getStatus() == 1) {
            status.setTextColor(getResources().getColor(2131034988));
            image_type.setBackgroundResource(2131558651);
        } else if (data.getStatus() == 2) {
            status.setTextColor(getResources().getColor(2131034223));
            image_type.setBackgroundResource(2131558860);
        } else if (data.getStatus() == -1) {//提现失败
            status.setTextColor(getResources().getColor(2131034999));
            image_type.setBackgroundResource(2131558898);
        }
        // The first timeline step always shows the application time. The second step depends on
        // paymentStatus below and is left as laid out for values other than 2, 1 and -1.
        withdrawalProcessTimeTv.setText(DateUtils2.toDashDateTime(data.getExtractCash()));
        if (data.getPaymentStatus() == 2) {
            circle2.setImageResource(2131558999);
            withdrawalProcessTv2.setText("出款处理中");
            withdrawalProcessTv2.setTextColor(getResources().getColor(2131034201));
            line.setBackgroundColor(getResources().getColor(2131034370));
        } else if (data.getPaymentStatus() == 1) {//成功
            circle2.setImageResource(2131558975);
            withdrawalProcessTv2.setText("出款成功");
            withdrawalProcessTv2.setTextColor(getResources().getColor(2131034201));
            line.setBackgroundColor(getResources().getColor(2131034988));
            // The audit time is formatted only when present; an empty or null string leaves the
            // second time line blank.
            withdrawalProcessTimeTv2.setText(!TextUtils.isEmpty(data.getAuditTime()) ? (DateUtils2.toDashDateTime(data.getAuditTime())) : "");
        } else if (data.getPaymentStatus() == -1) {// 失败
            circle2.setImageResource(2131558974);
            withdrawalProcessTv2.setTextColor(getResources().getColor(2131034252));
            line.setBackgroundColor(getResources().getColor(2131034370));
            withdrawalProcessTimeTv2.setText(!TextUtils.isEmpty(data.getAuditTime()) ? (DateUtils2.toDashDateTime(data.getAuditTime())) : "");
            // A non-empty remark is appended in brackets, so remark R gives "出款失败(R)"; otherwise
            // the plain failure label is used.
            if (!TextUtils.isEmpty(data.getRemarks())) {
                withdrawalProcessTv2.setText("出款失败(" + data.getRemarks() + ")");
            } else {
                withdrawalProcessTv2.setText("出款失败");
            }
        }
        // The tax breakdown panel is visible only when paymentChannel is 6 and status is 2 (in
        // progress); in every other case it is hidden.
        ly_payment.setVisibility(data.getPaymentChannel() == 6 && data.getStatus() == 2 ? View.VISIBLE : View.GONE);
        // Each tax value is shown as received with 元 appended, or "-" when it is empty or null.
        paymentChannelTaxTv.setText(TextUtils.isEmpty(data.getPaymentChannelTax()) ? "-" : data.getPaymentChannelTax() + "元");
        paymentChannelVatTaxTv.setText(TextUtils.isEmpty(data.getPaymentChannelVatTax()) ? "-" : data.getPaymentChannelVatTax() + "元");
        paymentChannelAdditionalTaxTv.setText(!TextUtils.isEmpty(data.getPaymentChannelAdditionalTax()) ? data.getPaymentChannelAdditionalTax() + "元" : "-");
    }

    /**
     * Checks the launch arguments before any network call. A null intent or an empty or missing id
     * shows a toast and finishes the screen, so loadDetail runs only once withdrawalId is known.
     */
    private void readIntentArgs() {
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils2.showToast(activity, "提现参数错误！");
            finish();
            return;
        }
        withdrawalId = intent.getStringExtra("id");
        if (TextUtils.isEmpty(withdrawalId)) {
            ToastUtils2.showToast(activity, "提现参数错误！");
            finish();
            return;
        }
        loadDetail();
    }

    /**
     * 初始化titleBar
     */
    private void initTitleBar() {
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setTitle("提现详情");
        // The left icon closes the screen; the right action does nothing.
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }


    /**
     * Fetches the record for withdrawalId, tagging the request with the activity's class name. On
     * success the body's code decides the outcome. A null code shows a generic network error and
     * finishes; a code other than 1 shows the server message, or the generic one when that is
     * null, and finishes. Code 1 binds the data, unless the data is null, in which case the views
     * keep their layout defaults.
     */
    public void loadDetail() {
        GetRequest<GWithdrawaldetailsStatusModel> request = HttpClient.<GWithdrawaldetailsStatusModel>get(ApiUrls.WITHDRAWAL_STATUS)
                .tag(getLocalClassName())
                .params("id", withdrawalId);
        request.execute(new JsonCallback<GWithdrawaldetailsStatusModel>(activity) {
            @Override
            public void onStart(Request<GWithdrawaldetailsStatusModel, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<GWithdrawaldetailsStatusModel> response) {
                if (response.body().getCode() == null) {
                    String msg = "网络错误，请稍后重试！";
                    ToastUtils2.showToast(MyApplication.getAppContext(), msg);
                    finish();
                } else {
                    if (response.body().getCode() != 1) {
                        String msg = response.body().getMessage();
                        if (msg == null) {
                            msg = "网络错误，请稍后重试！";
                        }

                        ToastUtils2.showToast(MyApplication.getAppContext(), msg);
                        finish();
                    } else {
                        if (response.body().getData() == null) {
                            return;
                        }

                        bindDetail(response.body().getData());
                    }
                }
            }

            // Only ApiException failures get a toast with the error bean's message; other
            // exceptions get just what the parent callback does.
            @Override
            public void onError(Response<GWithdrawaldetailsStatusModel> response) {
                super.onError(response);

                if (response.getException() instanceof ApiException) {
                    ApiException exception = (ApiException) response.getException();
                    ToastUtils2.showToast(MyApplication.getAppContext(), exception.getErrorBean().message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Wired to the back view by the ButterKnife binding class; closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The status bar and title are set up first, and readIntentArgs runs last because it may
        // finish the activity or start the request that fills the views.
        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);
        initTitleBar();
        readIntentArgs();
    }

    @Override
    public int getLayoutId() {
        return 2131427593;
    }

    @Override
    public Object createPresenter() {
        // No presenter; this screen issues its own request in loadDetail.
        return null;
    }
}
