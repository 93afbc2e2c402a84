/*
 * Shows one wallet balance change from the "item" row, titled by the "title_name" string extra.
 * The title goes both to the title bar and to a text view. The large amount uses a DIN font from
 * assets, and its sign and colour come from the change type. The same amount is shown again with
 * "元" appended and no sign. String fields are set directly, without the "-" fallback the freeze
 * detail screens use.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.graphics.Typeface;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.WalletlistDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * 钱包详情
 */
public class DetailsWalletActivity extends BaseActivity {
    /**
     * View ids are reused from the freeze detail naming: serial_no_text holds the capital serial
     * number, freezing_sources_text the title, sn_text the amount with unit, and thaw_text only
     * takes a colour.
     */
    TextView titleText;
    TextView changeTimeText;
    TextView changeAmountText;
    TextView remarksText;
    TextView amountUnitText;
    TextView amountText;
    TextView capitalSnText;
    /**
     * 标题
     */
    String titleName;
    /**
     * Dereferenced without a check, so the caller must pass a wallet row under "item".
     */
    WalletlistDTO.DataDTO.RowsDTO rowData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_wallet;
    }

    @Override
    protected void init() {
        rowData = (WalletlistDTO.DataDTO.RowsDTO) getIntent().getSerializableExtra("item");
        // Read before the title bar is configured, because the same value feeds setTitle and
        // titleText.
        titleName = getIntent().getStringExtra("title_name");
        TitlebarView titleView = findViewById(R.id.title);
        titleView.setTitleSize(18);
        titleView.setRightTextSize(16);
        titleView.setLeftDrawable(R.drawable.icon_return);
        titleView.setBackgroundResource(R.drawable.red_bg);
        titleView.setTitle(titleName);

        titleView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        /**数字*/
        amountText = findViewById(R.id.amount_text);
        /**自定DIN字体*/
        Typeface DINFontFace = Typeface.createFromAsset(getAssets(), "fonts/DIN Alternate Bold.ttf");
        // createFromAsset reads the font file each time the screen opens and throws if the asset
        // path does not exist.
        amountText.setTypeface(DINFontFace);
        // This view only gets a colour in the branches below; this class never sets its text.
        changeAmountText = findViewById(R.id.thaw_text);
        /**流水号*/
        capitalSnText = findViewById(R.id.serial_no_text);
        /**标题*/
        titleText = findViewById(R.id.freezing_sources_text);
        /**金额*/
        amountUnitText = findViewById(R.id.sn_text);
        /**时间*/
        changeTimeText = findViewById(R.id.create_time_text);
        /**备注*/
        remarksText = findViewById(R.id.remarks_text);
        // For example, type 1 shows "+" plus the formatted amount in interest_color, and type 2
        // shows "-" in detail_red_color. For any other type the large amount keeps its layout
        // default text, and neither view is recoloured.
        if (rowData.getChangeType() == 1) {
            amountText.setTextColor(getResources().getColor(R.color.interest_color));
            amountText.setText("+" + AmountFormatter.formatAmount(rowData.getChangeAmount()));
            changeAmountText.setTextColor(getResources().getColor(R.color.interest_color));
        } else if (rowData.getChangeType() == 2) {
            amountText.setTextColor(getResources().getColor(R.color.detail_red_color));
            amountText.setText("-" + AmountFormatter.formatAmount(rowData.getChangeAmount()));
            changeAmountText.setTextColor(getResources().getColor(R.color.detail_red_color));
        }
        /**流水号*/
        capitalSnText.setText(rowData.getCapitalSn());
        /**标题*/
        titleText.setText(titleName);
        /**金额*/
        amountUnitText.setText(AmountFormatter.formatAmount(rowData.getChangeAmount()) + "元");
        /**时间*/
        changeTimeText.setText(rowData.getChangeTime());
        /**备注*/
        remarksText.setText(rowData.getRemarks());
    }

    @Override
    protected void afterInit() {

    }
}
