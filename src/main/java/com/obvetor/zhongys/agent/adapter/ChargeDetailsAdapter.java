/*
 * Shows charge detail rows in a recycler list. Each row shows the business name with its code, the
 * serial number, the bound and created times formatted with dots, and the formatted price. Taps on
 * the name or on the serial number both reach one listener with the tapped TextView and the row
 * position, so the caller tells them apart by the view.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GFlowChargeDetailsModel;


public class ChargeDetailsAdapter extends BaseRecyclerAdapter<GFlowChargeDetailsModel.DataDTO.RowsDTO> {

    /**
     * Optional; while it is null, taps do nothing. The click lambdas read this field when the tap
     * happens, so a listener set after binding still receives the taps.
     */
    private ChargeDetailsItemListener clickListener;

    public ChargeDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_charge_details;
    }

    @Override
    public void bindItem(final ViewHolder holder, int position) {
        TextView autoMerName = holder.getView(R.id.tv_auto_mer_name);
        TextView autoMerSnCode = holder.getView(R.id.tv_auto_mer_sncode);
        TextView bindTime = holder.getView(R.id.time);
        TextView createTime = holder.getView(R.id.tv_create_time);
        TextView autoMerPrice = holder.getView(R.id.tv_auto_mer_price);
        // Rows come from the base adapter's dataList, indexed by the adapter position.
        GFlowChargeDetailsModel.DataDTO.RowsDTO model = dataList.get(position);
        // Shows the name followed by the code in parentheses, for example name "Shop" and code
        // "12" give "Shop(12)".
        autoMerName.setText(model.getBusinessName() + "(" + model.getDmCode() + ")");
        autoMerSnCode.setText(model.getSn());
        bindTime.setText(DateUtils2.formatDateTimeDots(model.getBoundTime()));
        createTime.setText(DateUtils2.formatDateTimeDots(model.getCreateTime()));
        autoMerPrice.setText(AmountFormatter.formatAmount(model.getPrice()));
        // Both handlers capture the position from bind time. The casts in the notify methods hold
        // because these listeners are only attached to TextViews.
        autoMerName.setOnClickListener(v -> notifyBusinessClick(position, v));
        autoMerSnCode.setOnClickListener(v -> notifySnClick(position, v));

    }

    public void setClickListener(ChargeDetailsItemListener clickListener) {
        this.clickListener = clickListener;
    }

    private void notifyBusinessClick(int position, View v) {
        if (clickListener != null) {
            clickListener.onItemClick((TextView) v, position);
        }
    }

    /**
     * Does the same as notifyBusinessClick; the view argument is what separates a serial-number
     * tap from a name tap.
     */
    private void notifySnClick(int position, View v) {
        if (clickListener != null) {
            clickListener.onItemClick((TextView) v, position);
        }
    }

    public interface ChargeDetailsItemListener {
        void onItemClick(TextView view, int position);
    }
}
