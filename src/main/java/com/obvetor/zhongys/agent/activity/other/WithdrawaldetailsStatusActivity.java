/*
 * Shows the detail screen for a single withdrawal: it reads an "id" extra from the launching
 * intent, sends it as a GET parameter to the withdrawal-details endpoint, and fills the bound
 * views from the returned record. Control runs initViews → initTitlebar → readIntentId → loadData,
 * and then the request callback → bindData. withdrawalId is the only state shared between methods:
 * readIntentId writes it and loadData reads it, so the request must come after validation. A
 * missing id, a null response code or any code other than 1 shows a toast and closes the screen.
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

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GWithdrawaldetailsStatusModel;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import error.ApiException;
import request.GetRequest;

public class WithdrawaldetailsStatusActivity extends MyActivity {
    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.image_type)
    ImageView image_type;

    @BindView(R.id.withdrawal_amount)
    IconFontTextView withdrawalAmount;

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
     * Set only by readIntentId from the intent's "id" extra; loadData sends it unchanged as the
     * "id" request parameter.
     */
    private String withdrawalId;

    @Override
    public Object createPresenter() {
        // Returns no presenter; this screen issues its own request in loadData.
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131427587;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setDarkMode(this, true, true);
        initTitlebar();
        // Runs last because it may call finish() or start the request, and the title bar should
        // already be configured either way.
        readIntentId();
    }

    /**
     * Called only from onSuccess, after the response code is 1 and the data is non-null, so every
     * view is filled from one DataBean.
     */
    private void bindData(GWithdrawaldetailsStatusModel.DataBean data) {
        // Account text is bank name followed by the number in parentheses, e.g. name "X" and
        // number "1234" give "X(1234)".
        incomingAccount.setText(data.getBankName() + "(" + data.getBankNo() + ")");
        withdrawalAmount.setText(AmountFormatter.formatAmount(data.getExtractCashApplyAmount()));
        withdrawalOrderNumber.setText(data.getSerialNo());
        // Shows the same applied amount as the header, with the "元" unit appended.
        amountWithdrawn.setText(AmountFormatter.formatAmount(data.getExtractCashApplyAmount()) + "元");
        serviceCharge.setText(AmountFormatter.formatAmount(data.getExtractCashFee()) + "元");
        // Status text maps 1 to the success label and 2 to the processing label; every other
        // value, -1 included, gets the failure label.
        status.setText(data.getStatus() == 1 ? "提现成功" : (data.getStatus() == 2 ? "处理中" : "提现失败"));
        // The icon is set only for 1, 2 and -1; any other status keeps whatever background the
        // layout defines.
        if (data.getStatus() == 1) {
            image_type.setBackgroundResource(2131558651);
        } else if (data.getStatus() == 2) {
            image_type.setBackgroundResource(2131558860);
        } else if (data.getStatus() == -1) {
            image_type.setBackgroundResource(2131558898);
        }
        // The first process step always shows the apply time, formatted by
        // DateUtils2.toDashDateTime.
        withdrawalProcessTimeTv.setText(DateUtils2.toDashDateTime(data.getExtractCash()));
        // The second step follows paymentStatus, not status. Value 2 leaves its time blank; 1 and
        // -1 show the audit time, or "" when it is empty. Any other value leaves these views as
        // the layout set them.
        if (data.getPaymentStatus() == 2) {
            circle2.setImageResource(2131558999);
            withdrawalProcessTv2.setText("出款处理中");
            withdrawalProcessTv2.setTextColor(getResources().getColor(2131034223));
            line.setBackgroundColor(getResources().getColor(2131034988));
        } else if (data.getPaymentStatus() == 1) {
            circle2.setImageResource(2131558975);
            withdrawalProcessTv2.setText("出款成功");
            withdrawalProcessTv2.setTextColor(getResources().getColor(2131034201));
            line.setBackgroundColor(getResources().getColor(2131034988));
            withdrawalProcessTimeTv2.setText(TextUtils.isEmpty(data.getAuditTime()) ? "" : DateUtils2.toDashDateTime(data.getAuditTime()));
        } else if (data.getPaymentStatus() == -1) {
            circle2.setImageResource(2131558974);
            withdrawalProcessTv2.setTextColor(getResources().getColor(2131034224));
            line.setBackgroundColor(getResources().getColor(2131034988));
            withdrawalProcessTimeTv2.setText(TextUtils.isEmpty(data.getAuditTime()) ? "" : DateUtils2.toDashDateTime(data.getAuditTime()));
            // On payment failure the remarks are appended in parentheses when present, e.g.
            // remarks "R" give "出款失败(R)".
            if (!TextUtils.isEmpty(data.getRemarks())) {
                withdrawalProcessTv2.setText("出款失败(" + data.getRemarks() + ")");
            }else {
                withdrawalProcessTv2.setText("出款失败");
            }
        }
        // The tax block is shown only for payment channel 6, but the three tax texts below are
        // filled for every channel.
        if (data.getPaymentChannel() == 6){
            ly_payment.setVisibility(View.VISIBLE);
        }else{
            ly_payment.setVisibility(View.GONE);
        }
        // Tax values are strings shown as given, not passed through AmountFormatter. An empty
        // value shows "-", and e.g. "3.5" shows "3.5元".
        paymentChannelTaxTv.setText(TextUtils.isEmpty(data.getPaymentChannelTax()) ? "-" : data.getPaymentChannelTax() + "元");
        paymentChannelVatTaxTv.setText(TextUtils.isEmpty(data.getPaymentChannelVatTax()) ? "-" : data.getPaymentChannelVatTax() + "元");
        paymentChannelAdditionalTaxTv.setText(!TextUtils.isEmpty(data.getPaymentChannelAdditionalTax()) ? data.getPaymentChannelAdditionalTax() + "元" : "-");
    }

    /**
     * Stops with a toast and finish() when the intent is null or the "id" extra is absent or
     * empty, so no request is made. Otherwise it starts loadData.
     */
    private void readIntentId() {
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils2.show(context, "提现参数错误！");
            finish();
            return;
        }
        withdrawalId = intent.getStringExtra("id");
        if (TextUtils.isEmpty(withdrawalId)) {
            ToastUtils2.show(context, "提现参数错误！");
            finish();
            return;
        }
        loadData();
    }

    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setTitle("提现详情");
        // The left click closes the screen and the right click does nothing.
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    /**
     * Public, but it depends on withdrawalId already being set by readIntentId. The request is
     * tagged with the activity's local class name, so OkGo requests can be matched by that tag.
     */
    public void loadData() {
        GetRequest getRequest = http.HttpClient.get(api.ApiUrls.WITHDRAWAL_DETAILS);
        getRequest.tag(getLocalClassName());
        String TITLE_DATA = "id";
        getRequest.params(TITLE_DATA, withdrawalId);
        getRequest.execute(new callback.JsonCallback<GWithdrawaldetailsStatusModel>(context) {
            @Override
            public void onStart(Request<GWithdrawaldetailsStatusModel, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<GWithdrawaldetailsStatusModel> response) {
                // A null code counts as a network failure: it shows the generic message and closes
                // the screen.
                if (response.body().getCode() == null) {
                    ToastUtils2.show(MyApplication.getAppContext(), "网络错误，请稍后重试！");
                    finish();
                    return;
                }
                // Any code other than 1 shows the server's message, or the generic one when the
                // message is null, and closes the screen.
                if (response.body().getCode() != 1) {
                    String message;
                    if (response.body().getMessage() != null) {
                        message = response.body().getMessage();
                    } else {
                        message = "网络错误，请稍后重试！";
                    }
                    ToastUtils2.show(MyApplication.getAppContext(), message);
                    finish();
                    return;
                }

                // With code 1 but no data, the method returns quietly and the screen keeps the
                // layout's default contents.
                if (response.body().getData() == null) {
                    return;
                }
                bindData(response.body().getData());
            }

            @Override
            public void onError(Response<GWithdrawaldetailsStatusModel> response) {
                super.onError(response);
                // After the superclass handling, only an ApiException shows its error-bean message
                // here. Other failures show no toast from this method, and the screen stays open.
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

}
