/*
 * Shows read-only details of one settlement-card record, passed in as a Serializable extra named
 * item. init binds the title bar and the detail views, colours the status banner from the record's
 * status code, and fills in the bank, holder and location fields. The card number appears only in
 * masked form, keeping the first and last four digits, in two places.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ReplaceDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ReplaceDetailsActivity extends BaseActivity {
    ReplaceDTO.DataDTO.RowsDTO item;
    LinearLayout statusLayout;
    TextView statusText;
    TextView bankNameText;
    TextView cardNoText;
    TextView holderNameText;
    TextView maskedCardNoText;
    TextView provinceCityText;
    TextView filialText;
    TextView bankNameLabelText;
    TextView bankCodeText;
    @Override
    protected void init() {
        // Precondition: the caller passes this extra, since every field below reads from it
        // directly.
        item = (ReplaceDTO.DataDTO.RowsDTO)getIntent().getSerializableExtra("item");
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(R.drawable.nav_icon_back);
        titlebar.setBackgroundResource(R.color.white);
        titlebar.setTitle("结算卡");
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        statusLayout = findViewById(R.id.statusLayout);
        statusText = findViewById(R.id.status);
        bankNameText = findViewById(R.id.bankName);
        cardNoText = findViewById(R.id.cardNo);
        holderNameText = findViewById(R.id.holderName);
        maskedCardNoText = findViewById(R.id.maskedCardNo);
        provinceCityText = findViewById(R.id.provinceCity);
        filialText = findViewById(R.id.filial);
        bankNameLabelText = findViewById(R.id.bankNameLabel);
        bankCodeText = findViewById(R.id.bankCode);
        // Status 0 means under review, 1 means passed and 2 means failed; any other value leaves
        // the banner with its layout defaults.
        if (item.getStatus() == 0){
            statusLayout.setBackgroundColor(this.getResources().getColor(R.color.add_card_txt3));
            statusText.setTextColor(this.getResources().getColor(R.color.add_card_txt4));
            statusText.setText("审核中");
        }else if(item.getStatus() == 1){
            statusLayout.setBackgroundColor(this.getResources().getColor(R.color.add_card_txt5));
            statusText.setTextColor(this.getResources().getColor(R.color.add_card_txt6));
            statusText.setText("已通过");
        }else if(item.getStatus() == 2){
            statusLayout.setBackgroundColor(this.getResources().getColor(R.color.add_card_txt1));
            statusText.setTextColor(this.getResources().getColor(R.color.white));
            statusText.setText("审核失败");
        }
        bankNameText.setText(item.getBankName());
        String cardNo = item.getBankCardNo();
        // Masks the middle of the number; for example, 1234567812345678 becomes 1234 ****  ****
        // 5678. An empty number, or one shorter than four characters, leaves the view's text
        // unset.
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() >= 4) {
            cardNoText.setText(cardNo.substring(0, 4) + " ****  ****  " + cardNo.substring(cardNo.length() - 4, cardNo.length()));
        }
        holderNameText.setText(item.getCardHolderName());
        // The same mask fills a second view.
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() >= 4) {
            maskedCardNoText.setText(cardNo.substring(0, 4) + " ****  ****  " + cardNo.substring(cardNo.length() - 4, cardNo.length()));
        }
        // Province and city are joined by two spaces.
        provinceCityText.setText(item.getBankProvince() + "  " + item.getBankCity());
        filialText.setText(item.getBankFilial());
        bankNameLabelText.setText(item.getBankName());
        bankCodeText.setText(item.getBankCode());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_details;
    }
}
