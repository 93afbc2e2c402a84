/*
 * Shows one service-fee cashback row passed in as a Serializable "data" extra. It follows the same
 * steps as the traffic-fee detail screen: read the row, set up the title bar, then fill the text
 * views. It also shows an activation kind derived from the repeat flag and an activity end date,
 * and it labels every credit status other than 0 as credited.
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
import com.obvetor.zhongys.agent.activity.earnings.model.GFreecashBackModel;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class FreezeCashbackDetailsActivity extends MyActivity {


    @BindView(R.id.freeze_order_number)
    TextView freezeOrderNumber;
    @BindView(R.id.freeze_type)
    TextView freezeType;
    @BindView(R.id.freezing_time)
    TextView freezingTime;
    @BindView(R.id.expire_date)
    TextView expireDate;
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
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.chuzhang_type)
    TextView chuzhang_type;

    /**
     * Stays null when there is no intent or no "data" extra; initView then leaves every view with
     * its layout text.
     */
    private GFreecashBackModel.DataDTO.RowsDTO rowData = null;
    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_freezecashback_details_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        // loadIntentData must come first, because initView reads rowData.
        loadIntentData();
        initTitlebar();
        initView();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;
        rowData = (GFreecashBackModel.DataDTO.RowsDTO) intent.getSerializableExtra("data");
    }

    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.ic_back);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("服务费返现详情");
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
        if (rowData == null) return;
        // The amount uses a bold font that is loaded from the app's assets on every call.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
        money.setTypeface(typeface);
        money.setText(AmountFormatter.formatAmount(rowData.getActivationRealProfit()));

        // Only 0 shows the pending label; every other status, including unexpected values, shows
        // the credited label.
        chuzhang_type.setText((rowData.getCreditStatus() == 0 ? "待入账" : "已入账"));

        freezeOrderNumber.setText(rowData.getSerialNo());
        businessName.setText(rowData.getMerName());
        machineSN.setText(rowData.getSnCode());
        productType.setText(PaymentUtils.getTerminalTypeName(rowData.getMachineType()));
        revenueTemplate.setText(rowData.getProceedsTemplateName());
        // Flag 1 means first activation and 2 means repeat activation. Any other value, such as 0
        // or 3, falls through to expiry activation.
        freezeType.setText(rowData.getRepeatFlag() == 1 ? "首次激活" : rowData.getRepeatFlag() == 2 ? "重复激活" : "到期激活");
        // A null or empty time shows "-"; otherwise dashes become dots, so "yyyy-MM-dd" shows as
        // "yyyy.MM.dd". The end date and the credit time below follow the same rule.
        if (TextUtils.isEmpty(rowData.getTransTime())){
            freezingTime.setText("-");
        }else{
            freezingTime.setText(rowData.getTransTime().replaceAll("-","."));
        }

        if (TextUtils.isEmpty(rowData.getActivityEndTime())){
            expireDate.setText("-");
        }else{
            expireDate.setText(rowData.getActivityEndTime().replaceAll("-","."));
        }

        cashBackTime.setText(!TextUtils.isEmpty(rowData.getCreditTime()) ? rowData.getCreditTime().replaceAll("-",".") : "-");
    }
}
