/*
 * Lists warning machines nearing expiry. Each row shows the serial code with terminal type name,
 * the template name and a days-left sentence with the day count highlighted. The outer row gets
 * side and bottom margins on every bind and a top margin on the first row only. Taps on a row go
 * to the optional listener with its position.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseFragment;

import com.obvetor.zhongys.agent.dto.GBusinessWarningMachineList;


import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.PaymentUtils;

public class WarningMachineAdapter extends BaseRecyclerAdapter<GBusinessWarningMachineList> {


    private Context context;

    /**
     * Converted from 12dp and 10dp once in the constructor, so bind reuses pixel values.
     */
    private int margin;
    private int bottomMargin;

    public WarningMachineAdapter(Context context, int source) {
        super(context);

        this.context = context;

        margin = DensityUtils.dp2px(context, 12.0F);
        bottomMargin = DensityUtils.dp2px(context, 10.0F);


    }

    private WarningItemClickListener listener;

    public interface WarningItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(WarningItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(ViewHolder holder, int position) {
        GBusinessWarningMachineList item = dataList.get(position);
        LinearLayout warning = holder.getView(R.id.rootView);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) warning.getLayoutParams();

        // Row 0 gets the 12dp top margin and every other row gets 0, so the space above the list
        // appears once. Setting it on every bind also clears the top margin from a row recycled
        // away from position 0.
        layoutParams.setMargins(margin, position == 0 ? margin : 0, margin, bottomMargin);


        TextView code = holder.getView(R.id.sn);
        TextView name = holder.getView(R.id.incomeTemplate);


        TextView content = holder.getView(R.id.content);
        String daysText = item.getDaysDue() + "天";
        String fullText = daysText + "后到期，到期时间：" + DateUtils2.toDotDateTime(item.getExpirationTime());

        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
        // fullText begins with daysText, so start is 0. For 12 days, "12天" is coloured over characters 0
        // to 3.
        int start = fullText.indexOf(daysText);
        int end = start + daysText.length();
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131034251)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        content.setText(spannableString);

        name.setText(item.getTemplateName());

        // The terminal type name is looked up from the machine type and shown in parentheses after
        // the serial code.
        code.setText(
                item.getSnCode() + "(" + PaymentUtils.getTerminalTypeName(item.getMachineType()) + ")"
        );

        warning.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return 2131427792;
    }
}
