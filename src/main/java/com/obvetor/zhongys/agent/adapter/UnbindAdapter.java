/*
 * Binds each bound-machine row with its SN code, merchant name and profit template. A tap on the
 * unbinding area passes the row's SN code and type to the listener. Taps are forwarded without any
 * fast-click guard, and they are ignored while no listener is set.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.UnbundDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class UnbindAdapter extends BaseRecyclerAdapter<UnbundDTO.DataDTO.RowsDTO> {
    private OnUnbindClickListener listener;
    public UnbindAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBind(ViewHolder holder, int position) {
        // Final so the click listener reads the SN code and type of the row bound at this time.
        final UnbundDTO.DataDTO.RowsDTO rowsDTO = items.get(position);
        // SN码
        TextView txtSnCode = holder.getView(R.id.ower_name);
        txtSnCode.setText(rowsDTO.getSnCode());

        // 商户名
        TextView txtMerName = holder.getView(R.id.mername);
        txtMerName.setText(rowsDTO.getMerName());

        // 分润模版
        TextView txtTemplate = holder.getView(R.id.muban_name);
        txtTemplate.setText(rowsDTO.getProceedsTemplate());
        LinearLayout ll_brushback = holder.getView(R.id.unbundling);
        // Only the unbinding area responds to taps; the rest of the row has no click handling
        // here.
        ll_brushback.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUnbindClick(rowsDTO.getSnCode(),rowsDTO.getType());
                }
            }
        });
    }

    public interface OnUnbindClickListener {
        /**
         * The type value is passed through unchanged from the row, leaving its meaning to the
         * listener.
         */
        void onUnbindClick(String snCode,int type);
    }

    public void setListener(OnUnbindClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getLayoutId() {
        return 2131428107;
    }
}
