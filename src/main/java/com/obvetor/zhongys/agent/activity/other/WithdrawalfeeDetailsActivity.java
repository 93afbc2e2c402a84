/*
 * Shows one withdrawal-fee profit record, passed in as a serialized ChildEntity under the "item"
 * extra, in fixed views for the amount, status, device, order, payment, time, template and
 * settlement type. Coded fields become Chinese labels and dates are shown with dots instead of
 * dashes.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ChildEntity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class WithdrawalfeeDetailsActivity extends BaseActivity {
    TextView titleText;
    TextView realProfitText;
    TextView creditStatusText;
    TextView snCodeText;
    TextView orderIdText;
    TextView payTypeText;
    TextView transAmountText;
    TextView extractionFeeText;
    TextView transTimeText;
    TextView templateNameText;
    TextView realProfitWithUnitText;
    TextView settleTypeText;
    TextView creditStatusLabel;
    TextView creditDateText;
    ChildEntity entity;
    @Override
    protected void init() {
        // The extra must deserialize to a ChildEntity; every view below reads from this single
        // entity.
        entity = (ChildEntity)getIntent().getSerializableExtra("item");

        TitlebarView mTitleBar = findViewById(R.id.title);
        mTitleBar.setLeftDrawable(R.mipmap.png_back);
        mTitleBar.setTitle("提现费分润详情");
        mTitleBar.setTitleSize(18);
        mTitleBar.setRightTextSize(16);
        mTitleBar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        titleText = findViewById(R.id.tv_title);
        titleText.setText("提现费分润");
        realProfitText = findViewById(R.id.tv_profit_total);
        creditStatusText = findViewById(R.id.tv_status);
        snCodeText = findViewById(R.id.tv_sn_code);
        orderIdText = findViewById(R.id.tv_order_id);
        payTypeText = findViewById(R.id.tv_type);
        transAmountText = findViewById(R.id.tv_trans_amount);
        extractionFeeText = findViewById(R.id.tv_extraction_fee);
        transTimeText = findViewById(R.id.tv_trans_time);
        templateNameText = findViewById(R.id.tv_proceeds_template_name);
        realProfitWithUnitText = findViewById(R.id.tv_withdrawal_real_profit);
        settleTypeText = findViewById(R.id.tv_settle_type);
        creditStatusLabel = findViewById(R.id.tv_withdrawal_credit_status);
        creditDateText = findViewById(R.id.tv_withdrawal_credit_date);

        // 加载字体
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        realProfitText.setTypeface(typeface);

        // 绑定数据
        realProfitText.setText(AmountFormatter.formatAmountString(entity.getWithdrawalRealProfit()));
        // Status 0 means pending and 1 means credited; any other value leaves the view's layout
        // text in place. The same mapping fills creditStatusLabel below.
        if (entity.getWithdrawalCreditStatus() ==0){
            creditStatusText.setText("待入账");
        }else if (entity.getWithdrawalCreditStatus() ==1){
            creditStatusText.setText("已入账");
        }
        snCodeText.setText(entity.getSnCode());
        orderIdText.setText(entity.getOrderId());
        // Pay types 1 to 3 map to three fixed labels; any other value sets nothing.
        if (entity.getPayType() == 1){
            payTypeText.setText("刷卡");
        }else if (entity.getPayType() == 2){
            payTypeText.setText("银联二维码");
        }else if (entity.getPayType() == 3){
            payTypeText.setText("云闪付");
        }
        transAmountText.setText(AmountFormatter.formatAmountString(entity.getTransAmount()) + "元");
        extractionFeeText.setText(AmountFormatter.formatAmountString(entity.getExtractionFee()) +"元");
        // Every dash becomes a dot, so a time in yyyy-MM-dd HH:mm:ss form shows as yyyy.MM.dd
        // HH:mm:ss.
        transTimeText.setText(entity.getTransTime().replaceAll("-","."));
        templateNameText.setText(entity.getProceedsTemplateName() );
        realProfitWithUnitText.setText(AmountFormatter.formatAmountString(entity.getWithdrawalRealProfit())+"元");
        // 0 maps to daily and 1 to monthly settlement; any other value leaves the view unchanged.
        if (entity.getIsflagWithdrawalMonth() ==0) {
            settleTypeText.setText("日结");
        }else if (entity.getIsflagWithdrawalMonth() ==1){
            settleTypeText.setText("月结");
        }

        if (entity.getWithdrawalCreditStatus()==0) {
            creditStatusLabel.setText("待入账");
        }else if (entity.getWithdrawalCreditStatus()==1){
            creditStatusLabel.setText("已入账");
        }

        // An empty or null credit date leaves the view's layout text in place; otherwise its
        // dashes become dots like the transaction time.
        if (!TextUtils.isEmpty(entity.getWithdrawalCreditDate()))
            creditDateText.setText(entity.getWithdrawalCreditDate().replaceAll("-","."));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.withdrawalfei_details;
    }
}
