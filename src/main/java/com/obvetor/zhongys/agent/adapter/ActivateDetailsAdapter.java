/*
 * Binds each activation-detail row to a list item showing merchant name with id, device SN, bind
 * time and activation time. Taps on the name or the SN text both go to one optional
 * OnTextClickListener. That listener receives the tapped TextView and the row position, so it can
 * tell the two sources apart.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GActvateDetailsModel;


public class ActivateDetailsAdapter extends BaseRecyclerAdapter<GActvateDetailsModel.DataDTO.RowsDTO> {
    /**
     * Optional; while it is null, taps on the name and SN texts do nothing.
     */
    private OnTextClickListener listener;

    public ActivateDetailsAdapter(Context context) {
        super(context);
    }

    public interface OnTextClickListener {
        void onClick(TextView itemButton, int position);

    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        TextView nameText = holder.getView(R.id.name);
        TextView sn = holder.getView(R.id.sn);
        TextView bindTime = holder.getView(R.id.time);
        TextView activationTime = holder.getView(R.id.activationTime);
        GActvateDetailsModel.DataDTO.RowsDTO itemData = dataList.get(position);
        // Shows the name followed by the id in parentheses, e.g. name A with id 12 shows as
        // "A(12)".
        nameText.setText(itemData.getMerName() + "(" + itemData.getMerId() + ")");
        sn.setText(itemData.getSnCode());
        bindTime.setText(DateUtils2.formatDateTimeDots(itemData.getBoundTime()));
        activationTime.setText(DateUtils2.formatDateTimeDots(itemData.getActivationTime()));

        // Both handlers capture the bind-time position, and the listener receives that value
        // rather than one read at click time.
        nameText.setOnClickListener(clickView -> {
            onTitleClick(position, clickView);
        });

        sn.setOnClickListener(clickView -> {
            onSnClick(position, clickView);
        });

    }

    private void onTitleClick(int position, View clickView) {
        if (listener != null) {
            listener.onClick((TextView) clickView, position);
        }
    }

    private void onSnClick(int position, View clickView) {
        if (listener != null) {
            listener.onClick((TextView) clickView, position);
        }
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activate_details_item;
    }


}
