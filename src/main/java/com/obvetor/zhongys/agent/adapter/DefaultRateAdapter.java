/*
 * Lists default fee-rate templates in a recycler list. Each row shows the template name, the
 * device count, a per-transaction account fee, and default rates with allowed ranges for debit,
 * credit, scan-above and scan-follow. Taps on the chooseTools view are forwarded with the row
 * position to an optional listener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.PercentFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRate;


/**
 * @Description 默认费率 适配器
 */
public class DefaultRateAdapter extends BaseRecyclerAdapter<GDefaultRate.DataDTO.RowsDTO> {
    /**
     * Optional; while it is null, taps on chooseTools do nothing.
     */
    private OnItemClickListener listener;

    public DefaultRateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131427802;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItem(ViewHolder vh, int position) {
        GDefaultRate.DataDTO.RowsDTO rowsDTO = items.get(position);
        TextView tv_name = vh.getView(R.id.tv_name);
        TextView tv_type1 = vh.getView(R.id.tv_type1);
        TextView tv_date1 = vh.getView(R.id.tv_date1);
        TextView tv_type2 = vh.getView(R.id.tv_type2);
        TextView tv_date3 = vh.getView(R.id.tv_date3);
        TextView tv_type3 = vh.getView(R.id.tv_type3);
        TextView tv_type5 = vh.getView(R.id.tv_type5);
        tv_name.setText(rowsDTO.getTemplateName());
        // For example, snNum 3 shows "选择机具(3台)".
        tv_type5.setText("选择机具(" + rowsDTO.getSnNum() + "台)");

        // Each rate line is the default, then the min~max range in parentheses, then a tab and the
        // unit. Debit and credit go through formatPercent, while the fee and scan values go
        // through formatRateValue.
        tv_type1.setText("默认:" + PercentFormatter.formatPercent(rowsDTO.getDefaultDebitRate()) + "(范围"+PercentFormatter.formatPercent(rowsDTO.getDebitMinRate()) + "~" + PercentFormatter.formatPercent(rowsDTO.getDebitMaxRate())+")\t(%)");
        tv_type2.setText("默认:" + PercentFormatter.formatPercent(rowsDTO.getDefaultCreditRate()) +"(范围"+PercentFormatter.formatPercent(rowsDTO.getCreditMinRate()) +"~"+PercentFormatter.formatPercent(rowsDTO.getCreditMaxRate())+")\t(%)");
        tv_date1.setText("默认:" + PercentFormatter.formatRateValue(rowsDTO.getDefaultAccountRate()) + "\t(元/笔)");
        tv_type3.setText("默认:" + PercentFormatter.formatRateValue(rowsDTO.getDefaultScanAboveRate()) + "(范围"+PercentFormatter.formatRateValue(rowsDTO.getScanAboveMinRate()) +"~"+PercentFormatter.formatRateValue(rowsDTO.getScanAboveMaxRate())+")\t(%)");
        tv_date3.setText("默认:" + PercentFormatter.formatRateValue(rowsDTO.getDefaultScanFollowRate()) + "(范围"+PercentFormatter.formatRateValue(rowsDTO.getScanFollowMinRate()) +"~"+PercentFormatter.formatRateValue(rowsDTO.getScanFollowMaxRate())+")\t(%)");
        // The handler reports the position this row had when it was bound.
        vh.getView(R.id.chooseTools).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, so a listener set after binding still applies to
                // rows already shown.
                if(listener != null){
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the taps off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // 定义接口，用于处理点击事件
    public interface OnItemClickListener {
        /**
         * Receives the tapped view and the bound position from the row's chooseTools handler.
         */
        void onItemClick(View view, int position);
    }

}
