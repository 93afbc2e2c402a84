/*
 * Binds GActivityEnd rows in one of two forms chosen by the showDetail flag. The detail form shows
 * the terminal's SN and type, its income template and a countdown to the activity's end. The other
 * form is a partner card with avatar, name, masked phone and EPOS/TPOS device counts. Taps on
 * either card reach the listener from setOnItemClickListener, together with the bound position.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.PaymentUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GActivityEnd;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class ActivityEndAdapter extends BaseRecyclerAdapter<GActivityEnd.DataDTO.RowsDTO> {

    private boolean showDetail;
    private Context context;
    private OnItemClickListener listener;

    public ActivityEndAdapter(Context context, boolean showDetail, int source) {
        super(context);
        this.context = context;
        this.showDetail = showDetail;
    }

    @Override
    public int getItemLayoutId() {
        return 2131427780;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GActivityEnd.DataDTO.RowsDTO item = dataList.get(position);
        LinearLayout layoutContent = holder.getView(R.id.rootView);
        LinearLayout linearLayout = holder.getView(R.id.rootView2);
        // Both containers are hidden before one is shown, because a view can be reused across rows
        // and across the two modes; without this a row could show both cards.
        layoutContent.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        if (showDetail) {

            TextView tvTerminalTYpe = holder.getView(R.id.sn);
            TextView tvProceedsTemplate = holder.getView(R.id.incomeTemplate);
            layoutContent.setVisibility(View.VISIBLE);
            final TextView tvDate = holder.getView(R.id.content);

            String day = item.getResidueDate() + "天";

            String content = day + "后到期，到期时间：" + DateUtils2.toDotDateTime(item.getActivityEndTime());
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            // content begins with day, so indexOf finds it at 0 and the colored span covers only
            // the count and its unit. With 5 remaining days, day is "5天" and the span runs from 0
            // to 2.
            int start = content.indexOf(day);
            int end = start + day.length();
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131034251)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            tvDate.setText(spannableString);
            tvProceedsTemplate.setText(item.getProceedsTemplate());
            tvTerminalTYpe.setText(item.getSnCode() + "(" + PaymentUtils.getTerminalTypeName(item.getType()) + ")");
            layoutContent.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener has been set.
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            ImageView ivAvatar = holder.getView(R.id.headImg);
            TextView tvName = holder.getView(R.id.partnerName);
            final TextView tvPhone = holder.getView(R.id.phone);
            final TextView tvePos = holder.getView(R.id.ePosNum);
            final TextView tvtPos = holder.getView(R.id.tPosNum);
            // The context is cast to Activity for the image loader, so this mode needs the adapter
            // built with an Activity context.
            ImageLoader.displayImage((Activity) context, item.getHeadIcon(), ivAvatar);
            tvName.setText(item.getCopartnerName());
            tvPhone.setText(PaymentUtils.maskMiddleChars(item.getCopartnerPhone()));
            tvePos.setText("\t" + item.getEposNum() + "台");
            tvtPos.setText("\t" + item.getTposNum() + "台");
            linearLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Only stores the flag; rows already on screen keep their form until they are bound again.
     */
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
