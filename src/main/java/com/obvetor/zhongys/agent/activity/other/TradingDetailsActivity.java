/*
 * Shows the details of one profit-sharing transaction, which arrives in the intent as a
 * Serializable ChildEntity under "item". init finds each view, keeps hiddenLayout gone and fills
 * the fields from the entity. Numeric codes for credit status, pay type and settlement cycle are
 * turned into Chinese labels, and amounts go through AmountFormatter. There is no network call;
 * the only action is the back button.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ChildEntity;
import com.obvetor.zhongys.agent.view.TitlebarView;

//分润详情
public class TradingDetailsActivity extends BaseActivity {
    TextView realProfitView;
    TextView creditStatusTopView;
    TextView snCodeView;
    TextView orderIdView;
    TextView payTypeView;
    TextView transAmountView;
    TextView cappingFeeView;
    TextView transTimeView;
    TextView templateNameView;
    TextView realProfitTotalView;
    TextView settlementTypeView;
    TextView creditStatusView;
    TextView creditDateView;
    RelativeLayout hiddenLayout;
    ChildEntity item;

    @Override
    protected void init() {
        // Every later line reads from item, so the caller must put a ChildEntity under "item" or
        // init fails at the first getter.
        item = (ChildEntity) getIntent().getSerializableExtra("item");

        TitlebarView titleBar = findViewById(R.id.title);
        titleBar.setTitleSize(18);
        titleBar.setRightTextSize(16);
        titleBar.setLeftDrawable(2131558431);
        titleBar.setBackgroundResource(2131035103);
        titleBar.setTitle("交易分润详情");
        titleBar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        hiddenLayout = findViewById(R.id.hiddenLayout);
        hiddenLayout.setVisibility(View.GONE);
        realProfitView = findViewById(R.id.realProfitView);
        creditStatusTopView = findViewById(R.id.creditStatusTopView);
        snCodeView = findViewById(R.id.snCodeView);
        orderIdView = findViewById(R.id.orderIdView);
        payTypeView = findViewById(R.id.payTypeView);
        transAmountView = findViewById(R.id.transAmountView);
        cappingFeeView = findViewById(R.id.cappingFeeView);
        transTimeView = findViewById(R.id.transTimeView);
        templateNameView = findViewById(R.id.templateNameView);
        realProfitTotalView = findViewById(R.id.realProfitTotalView);
        settlementTypeView = findViewById(R.id.settlementTypeView);
        creditStatusView = findViewById(R.id.creditStatusView);
        creditDateView = findViewById(R.id.creditDateView);
        // The top figure and realProfitTotalView show the same getTransRealProfit value; only the
        // total gets the 元 suffix.
        realProfitView.setText(AmountFormatter.formatAmountString(item.getTransRealProfit()));
        // Status 0 shows 待入账 (not yet credited) and 1 shows 已入账 (credited), in both the top badge
        // and the detail row. The label does not depend on the month flag, but a month flag other
        // than 0 or 1, or any other status, leaves both texts as laid out.
        if (item.getProceedsCreditStatus() == 0){
            if (item.getIsflagProceedsMonth() == 0){
                creditStatusView.setText("待入账");
                creditStatusTopView.setText("待入账");
            }else if (item.getIsflagProceedsMonth() == 1){
                creditStatusView.setText("待入账");
                creditStatusTopView.setText("待入账");
            }
        }else if (item.getProceedsCreditStatus() == 1){
            if (item.getIsflagProceedsMonth() == 0 ){
                creditStatusView.setText("已入账");
                creditStatusTopView.setText("已入账");
            }else if (item.getIsflagProceedsMonth() == 1){
                creditStatusView.setText("已入账");
                creditStatusTopView.setText("已入账");
            }
        }
        snCodeView.setText(item.getSnCode());
        orderIdView.setText(item.getOrderId());
        // Codes 1, 2 and 3 map to card swipe, bank QR code and 云闪付. Any other code leaves
        // payTypeView as laid out.
        if (item.getPayType() == 1){
            payTypeView.setText("刷卡");
        }else if (item.getPayType() == 2){
            payTypeView.setText("银联二维码");
        }else if (item.getPayType() == 3){
            payTypeView.setText("云闪付");
        }

        transAmountView.setText(AmountFormatter.formatAmountString(item.getTransAmount())+"元");
        cappingFeeView.setText(AmountFormatter.formatAmountString(item.getMerCappingFee())+"元");
        // Dashes become dots, e.g. "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd HH:mm". replaceAll
        // treats "-" as a regex, which matches a literal dash.
        transTimeView.setText(item.getTransTime().replaceAll("-","."));
        templateNameView.setText(item.getProceedsTemplateName());
        realProfitTotalView.setText(AmountFormatter.formatAmountString(item.getTransRealProfit())+"元");
        // The same month flag picks the settlement label: 0 is 日结 (daily) and 1 is 月结 (monthly).
        if (item.getIsflagProceedsMonth() == 0){
            settlementTypeView.setText("日结");
        }else if (item.getIsflagProceedsMonth() == 1){
            settlementTypeView.setText("月结");
        }

        // For a null or empty credit date, init returns early and creditDateView keeps its layout
        // text. Because this return ends init, any new field setup must go above it.
        if (TextUtils.isEmpty(item.getProceedsCreditDate())){
            return;
        }
        creditDateView.setText(item.getProceedsCreditDate());
    }

    @Override
    protected int getLayoutId() {
        return 2131427431;
    }

}
