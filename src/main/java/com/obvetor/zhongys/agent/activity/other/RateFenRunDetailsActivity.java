/*
 * Shows the details of one profit-sharing transaction row, handed over in the intent extra "item".
 * init reads the row, sets up the title bar, hides the profit block, and fills each text view from
 * the row. Numeric codes become labels: credit status becomes pending or credited, payType becomes
 * one of three payment-method names, and isflagProceedsMonth becomes daily or monthly settlement.
 * Amounts go through AmountFormatter, and dates have their dashes replaced by dots.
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
import com.obvetor.zhongys.agent.dto.TradingListDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class RateFenRunDetailsActivity extends BaseActivity {
    TradingListDTO.DataDTO.RowsDTO rowItem;
    TextView tvTitleAmount;
    RelativeLayout layoutProfit;
    TextView tvRealProfit;
    TextView tvStatusTop;
    TextView tvSnCode;
    TextView tvOrderId;
    TextView tvPayType;
    TextView tvTransAmount;
    TextView tvTransTime;
    TextView tvTemplateName;
    TextView tvProfitAmount;
    TextView tvSettleType;
    TextView tvStatus;
    TextView tvCreditDate;


    @Override
    protected int getLayoutId() {
        return 2131427431;
    }

    @Override
    protected void init() {
        // The extra is cast straight to RowsDTO and every later line reads from it, so the caller
        // must put the row under "item".
        rowItem = (TradingListDTO.DataDTO.RowsDTO) getIntent().getSerializableExtra("item");

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("增值分润详情");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        tvTitleAmount = findViewById(R.id.tv_title_amount);
        tvTitleAmount.setText("增值分润金额");
        layoutProfit = findViewById(R.id.llProfit);
        layoutProfit.setVisibility(View.GONE);
        tvRealProfit = findViewById(R.id.tv_total);
        tvStatusTop = findViewById(R.id.tv_in_text);
        tvSnCode = findViewById(R.id.tv_sn_code);
        tvOrderId = findViewById(R.id.tv_total_order_id);
        tvPayType = findViewById(R.id.tv_trans_type);
        //交易金额
        tvTransAmount = findViewById(R.id.tv_trans_amount);
        TextView tvTransRate = findViewById(R.id.tv_rate);
        tvTransTime = findViewById(R.id.tv_trans_time);
        tvTemplateName = findViewById(R.id.tv_template_name);
        tvProfitAmount = findViewById(R.id.tv_trans_profit);
        tvSettleType = findViewById(R.id.tv_settle_type);
        tvStatus = findViewById(R.id.tv_trans_status);
        tvCreditDate = findViewById(R.id.tv_entry_time);

        // Typeface.createFromAsset throws if the font file is not in assets; only the headline
        // amount uses this font.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        tvRealProfit.setTypeface(typeface);
        tvRealProfit.setText(AmountFormatter.formatAmount(rowItem.getTransRealProfit()));

        // The status text depends only on proceedsCreditStatus, with 0 for pending and 1 for
        // credited. It is set only when isflagProceedsMonth is 0 or 1; otherwise both status views
        // keep their layout text.
        if (rowItem.getProceedsCreditStatus() == 0) {
            //入账状态: 0待入账  1已入账
            if (rowItem.getIsflagProceedsMonth() == 0) {
                tvStatus.setText("待入账");
                tvStatusTop.setText("待入账");
            } else if (rowItem.getIsflagProceedsMonth() == 1) {
                tvStatus.setText("待入账");
                tvStatusTop.setText("待入账");
            }
        } else if (rowItem.getProceedsCreditStatus() == 1) {
            if (rowItem.getIsflagProceedsMonth() == 0) {
                tvStatus.setText("已入账");
                tvStatusTop.setText("已入账");
            } else if (rowItem.getIsflagProceedsMonth() == 1) {
                tvStatus.setText("已入账");
                tvStatusTop.setText("已入账");
            }
        }

        tvSnCode.setText(rowItem.getSnCode());
        tvOrderId.setText(rowItem.getOrderId());
        // payType values 1, 2 and 3 map to the three payment-method labels; any other value leaves
        // the view unchanged.
        if (rowItem.getPayType() == 1) {
            tvPayType.setText("刷卡");
        } else if (rowItem.getPayType() == 2) {
            tvPayType.setText("银联二维码");
        } else if (rowItem.getPayType() == 3) {
            tvPayType.setText("云闪付");
        }
        tvTransAmount.setText(AmountFormatter.formatAmount(rowItem.getTransAmount()) + "元");
        // replaceAll treats "-" as a regex that matches only a literal dash, so every dash in the
        // time becomes a dot.
        tvTransTime.setText(rowItem.getTransTime().replaceAll("-","."));
        tvTemplateName.setText(rowItem.getProceedsTemplateName());
        tvProfitAmount.setText(AmountFormatter.formatAmount(rowItem.getTransRealProfit()) + "元");
        // An isflagProceedsMonth of 0 means daily settlement and 1 means monthly; any other value
        // leaves the view unchanged.
        if (rowItem.getIsflagProceedsMonth() == 0) {
            tvSettleType.setText("日结");
        } else if (rowItem.getIsflagProceedsMonth() == 1) {
            tvSettleType.setText("月结");
        }
        // A row with no credit date returns early and leaves tvCreditDate at its layout text. This
        // check comes last, so no other field is skipped.
        if (TextUtils.isEmpty(rowItem.getProceedsCreditDate())) {
            return;
        }
        tvCreditDate.setText(rowItem.getProceedsCreditDate().replaceAll("-","."));
    }
}
