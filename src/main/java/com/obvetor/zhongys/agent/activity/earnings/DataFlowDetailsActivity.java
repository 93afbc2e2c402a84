/*
 * Shows the details of one traffic-fee cashback row, which the list screen passes in as a
 * Serializable intent extra under "data". initData reads that row first, then sets up the title
 * bar, then copies each field into the bound text views. Along the way it formats the amount, maps
 * the credit status to a label and turns dashes in dates into dots. No requests are made; the
 * screen only displays what it was given.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.PaymentUtils;

import butterknife.BindView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GDataFlowbackModel;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataFlowDetailsActivity extends MyActivity {

    @BindView(R.id.freeze_order_number)
    TextView freezeOrderNumber;
    @BindView(R.id.trans_time)
    TextView transTime;
    @BindView(R.id.business_id)
    TextView businessName;
    @BindView(R.id.machine_sn)
    TextView machineSN;
    @BindView(R.id.product_type)
    TextView productType;
    @BindView(R.id.revenue_template)
    TextView revenueTemplate;
    @BindView(R.id.cashBack_time)
    TextView cashBackTime;
    @BindView(R.id.now_money)
    TextView money;
    @BindView(R.id.merchant_id)
    TextView merchantID;
    @BindView(R.id.chuzhang_type)
    TextView chuzhang_type;
    @BindView(R.id.title)
    TitlebarView titlebarView;

    /**
     * Null until loadIntentData runs. It stays null when the activity starts without an intent or
     * without a "data" extra, which initView checks.
     */
    private GDataFlowbackModel.DataDTO.RowsDTO rowData = null;
    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_flow_details_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        // loadIntentData must run before initView, which reads rowData; initTitlebar depends on
        // neither.
        loadIntentData();
        initTitlebar();
        initView();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;
        rowData = (GDataFlowbackModel.DataDTO.RowsDTO) intent.getSerializableExtra("data");
    }

    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.ic_back);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("流量费返现详情");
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

    private void initView() {
        // With no row, the bound views keep their layout text, but the title bar is already set up
        // so the back button still works.
        if (rowData == null) return;
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
        money.setTypeface(typeface);
        money.setText(AmountFormatter.formatAmount(rowData.getFlowRealProfit()));

        // Status 0 shows the pending label and 1 shows the credited label; any other value leaves
        // the label as the layout has it.
        if (rowData.getCreditStatus() == 0) {
            chuzhang_type.setText("待入账");
        } else if (rowData.getCreditStatus() == 1) {
            chuzhang_type.setText("已入账");
        }

        freezeOrderNumber.setText(rowData.getSerialNo());
        // A null or empty transaction time shows "-". Otherwise every dash becomes a dot, so
        // "yyyy-MM-dd HH:mm:ss" is shown as "yyyy.MM.dd HH:mm:ss".
        if (TextUtils.isEmpty(rowData.getTransTime())){
            transTime.setText("-");
        }else{
            transTime.setText(rowData.getTransTime().replaceAll("-","."));
        }

        businessName.setText(rowData.getMerName());
        machineSN.setText(rowData.getSnCode());
        merchantID.setText(rowData.getMerId());
        productType.setText(PaymentUtils.getTerminalTypeName(rowData.getMachineType()));
        revenueTemplate.setText(rowData.getProceedsTemplateName());
        // Credit time follows the same rule as the transaction time: "-" when empty, dots instead
        // of dashes otherwise.
        cashBackTime.setText(!TextUtils.isEmpty(rowData.getCreditTime()) ? rowData.getCreditTime().replaceAll("-",".") : "-");
    }
}
