/*
 * Binds RateDTO entries as one-line rows showing each rate's name. A tap passes the item's id,
 * turned into a string by concatenation, and its name to the listener from setOnRateClickListener;
 * with no listener, taps do nothing.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.RateDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class RateAdapter extends BaseRecyclerAdapter<RateDTO.DataDTO> {

    private OnRateClickListener listener;

    public interface OnRateClickListener {
        void onRateClick(String id, String name);
    }

    public RateAdapter(Context context) {
        super(context);

    }

    @Override
    public int getItemLayoutId() {
        return 2131427874;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {

        final RateDTO.DataDTO item = dataList.get(position);
        RelativeLayout linearLayout = holder.getView(R.id.agreement);
        final TextView textView = holder.getView(R.id.template_name);
        textView.setText(item.getName());
        linearLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // Appending an empty string gives the id's string form whatever type getId
                    // returns.
                    listener.onRateClick(item.getId() + "", item.getName());

                }
            }
        });
    }


    public void setOnRateClickListener(OnRateClickListener listener) {
        this.listener = listener;
    }
}
