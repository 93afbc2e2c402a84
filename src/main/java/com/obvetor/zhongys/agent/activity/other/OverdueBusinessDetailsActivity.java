/*
 * Shows the details of one expired business record taken from the serializable "item" extra, and
 * opens the phone dialer when the phone row is tapped. init reads the item first, so every later
 * setText depends on that extra being present. It then formats each field into its labelled view.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.OverGqDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * 综合业务过期详情
 */
public class OverdueBusinessDetailsActivity extends BaseActivity {

    RelativeLayout phoneRow;
    TextView snCodeView;
    TextView typeNameView;
    TextView timeView ;
    TextView merchantView;
    TextView phoneView;
    TextView nameView ;
    TextView directView;
    TextView createTimeView;
    TextView serialNoView ;

    TextView contentView ;
    TextView remarkView;

    /**
     * The record passed by the list screen under the "item" extra.
     */
    OverGqDTO.DataDTO.RowsDTO item;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_business_details;
    }

    @Override
    protected void afterInit() {


    }

    /**
     * Holds the number shown in phoneView, so the phone-row click dials the same number.
     */
    private String phoneNumber = "";

    @Override
    protected void init() {
        item = (OverGqDTO.DataDTO.RowsDTO) getIntent().getSerializableExtra("item");
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setLeftDrawable(R.mipmap.icon_back);
        titlebarView.setBackgroundResource(R.color.colorPrimary);
        titlebarView.setTitle("业务详情");
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        phoneRow = findViewById(R.id.phone_row);
        snCodeView = findViewById(R.id.sn_code_view);
        typeNameView = findViewById(R.id.value_view);
        timeView = findViewById(R.id.time);
        merchantView = findViewById(R.id.merchant_view);
        phoneView = findViewById(R.id.phone_view);
        nameView = findViewById(R.id.name_view);
        directView = findViewById(R.id.direct_view);
        createTimeView = findViewById(R.id.create_time_view);
        serialNoView = findViewById(R.id.serial_no_view);

        findViewById(R.id.type_view);
        findViewById(R.id.status);
        this.contentView = findViewById(R.id.content_view);
        this.remarkView = findViewById(R.id.remark_view);

        TextView titleView = findViewById(R.id.title_view);
        // This local contentView shadows the field; the record's content is written through
        // this.contentView, which is bound to content_view.
        TextView contentView = findViewById(R.id.content);
        LinearLayout itemView = findViewById(R.id.item_list);
        LinearLayout remarkItemView = findViewById(R.id.remark_item_list);
        // An empty SN code is shown as "-".
        snCodeView.setText(TextUtils.isEmpty(item.getSnCode())?"-":item.getSnCode());
        typeNameView.setText(item.getTypeName());
        // Every "-" is replaced with ".", so "a-b-c" is shown as "a.b.c"; createTime gets the same
        // treatment.
        timeView.setText(item.getExpireTime().replace("-","."));
        merchantView.setText(item.getMerName() + "(" + item.getMerId() + ")");
        phoneNumber = item.getPhone();
        phoneView.setText(phoneNumber);
        // The nickname is preferred and copartnerName is used when the nickname is empty, followed
        // by the copartner code in parentheses.
        nameView .setText( (TextUtils.isEmpty(item.getNickname()) ? item.getCopartnerName() : item.getNickname()) + "("
                + item.getCopartnerCode()
                + ")");
        directView.setText( item.getDirectName() + "(" + item.getDirectCode() + ")");
        createTimeView.setText(item.getCreateTime().replace("-","."));
        serialNoView .setText(item.getSerialNo());
        // Content and remark are set only when non-empty, so otherwise the layout's own text
        // stays.
        if(!TextUtils.isEmpty(item.getContent())){
            this.contentView.setText(item.getContent());
        }
        if (!TextUtils.isEmpty(item.getRemark())) {
            this.remarkView.setText(item.getRemark());
        }
        phoneRow.setOnClickListener(this::onPhoneRowClick);
    }

    private void onPhoneRowClick(View view) {
        dial(phoneNumber);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed.
     */
    public void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

}
