/*
 * Shows one transaction-allowance record that arrives in the launching intent under the key
 * "item". init reads that row, styles the title bar so its back button finishes the screen, and
 * looks up the detail views. It then fills each view from the row: numeric codes become Chinese
 * labels, amounts go through AmountFormatter, and dashes in dates become dots. All state is set
 * once in init and never refreshed.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.AllowancesDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * 交易津贴详情
 */
public class AllowanceDetailsActivity extends BaseActivity {
    TextView profitText;   //真实利润
    TextView creditStatusText;   //入账状态
    TextView snCodeText;    //SN序列号
    TextView orderIdText;   //交易流水号
    TextView payTypeText;     //支付方式
    TextView transAmountText;    //交易金额
    TextView transTimeText;    //交易时间
    TextView templateNameText;  //分润模板
    TextView profitAmountText;       //交易利润
    TextView settleTypeText;    //结算方式
    TextView creditStatusLabel;   //入账状态
    TextView creditDateText;   //入账时间
    RelativeLayout hideLayout;   //隐藏内容
    TextView titleText;   //标题

    /**
     * Row taken from the "item" extra; every later step in init dereferences it, so a launch
     * without that extra fails at its first use.
     */
    AllowancesDTO.DataDTO.RowsDTO allowanceRow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allowance_details;
    }

    @Override
    protected void init() {
        // The extra must have been stored as an AllowancesDTO.DataDTO.RowsDTO; any other
        // serializable type throws ClassCastException here.
        allowanceRow= (AllowancesDTO.DataDTO.RowsDTO) getIntent().getSerializableExtra("item");
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.back_img);
        titlebarView.setBackgroundResource(R.color.ff1757E2);
        titlebarView.setTitle("交易津贴详情");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        titleText = findViewById(R.id.titleText);
        titleText.setText("交易津贴");
        hideLayout = findViewById(R.id.hideLayout);
        // The hidden section stays GONE for the whole life of this screen, because nothing later
        // makes it visible.
        hideLayout.setVisibility(View.GONE);
        profitText = findViewById(R.id.profitText);
        creditStatusText = findViewById(R.id.creditStatusText);
        snCodeText = findViewById(R.id.snCodeText);
        orderIdText = findViewById(R.id.orderIdText);
        payTypeText = findViewById(R.id.payTypeText);
        transAmountText = findViewById(R.id.transAmountText);
        TextView transLabelText = findViewById(R.id.transLabelText);
        transTimeText = findViewById(R.id.transTimeText);
        templateNameText = findViewById(R.id.templateNameText);
        profitAmountText = findViewById(R.id.profitAmountText);
        settleTypeText = findViewById(R.id.settleTypeText);
        creditStatusLabel = findViewById(R.id.creditStatusLabel);
        creditDateText = findViewById(R.id.creditDateText);

        //设置字体
        Typeface typeFace =Typeface.createFromAsset(activity.getAssets(),"fonts/DIN Alternate Bold.ttf");
        profitText.setTypeface(typeFace);
        // The real profit appears twice: here as a bare number in the headline, and again further
        // down with the "元" unit appended.
        profitText.setText(AmountFormatter.formatAmount(allowanceRow.getAllowanceRealProfit()));
        // Status 0 means pending and 1 means credited, and both labels get the same text; any
        // other value leaves both labels as the layout defines them.
        if(allowanceRow.getCreditStatus()==0){
            creditStatusText.setText("待入账");
            creditStatusLabel.setText("待入账");
        }else if(allowanceRow.getCreditStatus()==1){
            creditStatusText.setText("已入账");
            creditStatusLabel.setText("已入账");
        }
        snCodeText.setText(allowanceRow.getSnCode());
        orderIdText.setText(allowanceRow.getOrderId());
        // Codes 1, 2 and 3 map to card swipe, UnionPay QR and the cloud QuickPass label; any other
        // code leaves the text unchanged.
        if(allowanceRow.getPayType()==1){
            payTypeText.setText("刷卡");
        }else if(allowanceRow.getPayType()==2){
            payTypeText.setText("银联二维码");
        }else if(allowanceRow.getPayType()==3){
            payTypeText.setText("云闪付");
        }
        transAmountText.setText(AmountFormatter.formatAmount(allowanceRow.getTransAmount())+ "元");
        // Every "-" becomes "."; for example "a-b-c" becomes "a.b.c". Unlike the credit date
        // below, transTime is not checked for null first.
        transTimeText.setText(allowanceRow.getTransTime().replaceAll("-","."));
        templateNameText.setText(allowanceRow.getProceedsTemplateName());
        profitAmountText.setText(AmountFormatter.formatAmount(allowanceRow.getAllowanceRealProfit()) + "元");

        // Flag 0 means daily settlement and 1 means monthly; other values leave the layout text.
        if(allowanceRow.getIsflagAllowanceMonth()==0){
            settleTypeText.setText("日结");
        }else if(allowanceRow.getIsflagAllowanceMonth()==1){
            settleTypeText.setText("月结");
        }

        // The credit date is only set when it is non-empty, so a null or empty value keeps the
        // layout's placeholder and avoids calling replaceAll on null.
        if(!TextUtils.isEmpty(allowanceRow.getCreditDate())){
            creditDateText.setText(allowanceRow.getCreditDate().replaceAll("-","."));
        }

    }

}
