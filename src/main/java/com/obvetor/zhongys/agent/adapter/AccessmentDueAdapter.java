/*
 * Binds each due-assessment row into one of two cards held in the same item layout, chosen by the
 * expiryMode flag. The expiry card shows a machine's serial code with terminal type, income
 * template and days until expiry. The partner card shows avatar, masked phone and EPOS/TPOS
 * counts. The flag is read on every bind, so all rows follow its current value, and taps on the
 * visible card go to the optional listener with the row's position.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseFragment;

import com.obvetor.zhongys.agent.dto.GAccessMentDue;


import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.PaymentUtils;

public class AccessmentDueAdapter extends BaseRecyclerAdapter<GAccessMentDue.DataDTO.RowsDTO> {


    private boolean expiryMode;
    private Context context;


    /**
     * Only stores the flag; rows already on screen keep their card until they are bound again.
     */
    public void setExpiryMode(boolean expiryMode) {
        this.expiryMode = expiryMode;
    }

    public AccessmentDueAdapter(Context context, boolean expiryMode, int deviceType) {
        super(context);

        this.context = context;
        this.expiryMode = expiryMode;


    }

    /**
     * Optional; when null, taps on either card are ignored.
     */
    private AccessmentItemClickListener listener;

    public interface AccessmentItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(AccessmentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(ViewHolder holder, int position) {
        GAccessMentDue.DataDTO.RowsDTO item = dataList.get(position);

        LinearLayout expiry = holder.getView(R.id.rootView);
        LinearLayout warning = holder.getView(R.id.rootView2);
        // Both cards are hidden first so a recycled row that last showed the other mode does not
        // keep that card visible.
        expiry.setVisibility(View.GONE);
        warning.setVisibility(View.GONE);

        if (expiryMode) {

            TextView code = holder.getView(R.id.sn);
            TextView name = holder.getView(R.id.incomeTemplate);

            expiry.setVisibility(View.VISIBLE);


            TextView content = holder.getView(R.id.content);
            String t1 = item.getResidueDate() + "天";
            String fullText = t1 + "后到期，到期时间：" + DateUtils2.toDotDateTime(item.getActivityEndTime());

            SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
            // The day count leads the text, so start is 0 and only that prefix gets the colour
            // resource, e.g. "5天" over characters 0 to 2.
            int start = fullText.indexOf(t1);
            int end = start + t1.length();
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131034251)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            content.setText(spannableString);

            name.setText(item.getProceedsTemplateName());

            code.setText(
                    item.getSnCode() + "(" + PaymentUtils.getTerminalTypeName(item.getMachineType()) + ")"
            );

            expiry.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        } else {
            warning.setVisibility(View.VISIBLE);

            ImageView head = holder.getView(R.id.headImg);
            TextView name = holder.getView(R.id.partnerName);
            TextView mobile = holder.getView(R.id.phone);

            TextView eposTotal = holder.getView(R.id.ePosNum);
            TextView tposTotal = holder.getView(R.id.tPosNum);

            // The context is cast to Activity, so this mode needs the adapter built with an
            // Activity context.
            ImageLoader.loadImage((Activity) context, item.getHeadIcon(), head);


            name.setText(item.getCopartnerName());

            mobile.setText(PaymentUtils.maskMiddleChars(item.getCopartnerPhone()));
            // A leading tab and the 台 unit wrap each count, e.g. 3 becomes "\t3台".
            eposTotal.setText("\t" + item.getEposNum() + "台");
            tposTotal.setText("\t" + item.getTposNum() + "台");


            warning.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }


    }

    @Override
    public int getLayoutId() {
        return 2131427780;
    }
}
