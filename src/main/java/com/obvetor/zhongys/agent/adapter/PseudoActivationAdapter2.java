/*
 * Binds rows that are either soon-to-expire terminals or falsely activated partners, chosen by one
 * expiring flag shared by the whole list. Each row layout holds both sections. Binding hides both,
 * then shows and fills only the one the flag selects. Clicks on either section go to one
 * OnItemClickListener with the row position. The pseudo-activation branch casts the context to
 * Activity for image loading.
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

import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.PaymentUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.PseudoActivationVO;

import com.obvetor.zhongys.agent.base.BaseFragment;

public class PseudoActivationAdapter2 extends BaseRecyclerAdapter<PseudoActivationVO.DataDTO.RowsDTO> {

    private Context context;
    /**
     * Set at construction and by setExpiring, and read on every bind.
     */
    private boolean expiring;

    /**
     * @param context
     * @param expiring true：即将到期, false：假激活
     */
    public PseudoActivationAdapter2(Context context, boolean expiring, int type) {
        super(context);
        this.context = context;
        this.expiring = expiring;
    }


    @Override
    public void onBindItem(ViewHolder h, int position) {
        PseudoActivationVO.DataDTO.RowsDTO data = items.get(position);
        LinearLayout layoutExpiring = h.getView(R.id.layout_item); // 即将到期
        LinearLayout layoutPseudoActivation = h.getView(R.id.layout_pseudo_activation); // 假激活
        // Both sections are hidden first because holders are reused; after the flag changes, a
        // recycled row would otherwise show both sections.
        layoutExpiring.setVisibility(View.GONE);
        layoutPseudoActivation.setVisibility(View.GONE);
        if (expiring) {
            TextView tvCode = h.getView(R.id.tv_code);
            TextView tvNickname = h.getView(R.id.tv_nickname);
            layoutExpiring.setVisibility(View.VISIBLE);
            TextView tvTip = h.getView(R.id.content);
            // The day count with its unit is both part of the tip and the colored span. For
            // example, a residue of 5 gives "5天", which sits at the start of the tip and is
            // colored over indices 0 to 2.
            String days = data.getResidueDate() + "天";
            String tipText = days + "后到期，到期时间：" + DateUtils2.toDotDateTime(data.getAssessEndTime());
            SpannableStringBuilder str = new SpannableStringBuilder(tipText);
            // Because the tip text begins with the day string, indexOf returns 0 here.
            int start = tipText.indexOf(days);
            int end = start + days.length();
            str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tab_select)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(str);
            tvNickname.setText(data.getProceedsTemplateName());
            // Shows the serial code followed by the terminal type name in parentheses.
            tvCode.setText(data.getSnCode()+"("+ PaymentUtils.getTerminalTypeName(data.getMachineType())+")");

            layoutExpiring.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        } else {
            layoutPseudoActivation.setVisibility(View.VISIBLE);
            ImageView imgAvatar = h.getView(R.id.image_view_avatar);
            TextView tvName = h.getView(R.id.tv_name);
            TextView tvNumber = h.getView(R.id.tv_number);
            TextView inPlaceApOS = h.getView(R.id.in_place_APOS);
            TextView inPlaceWeChat = h.getView(R.id.cardRepayNumTextView_WeChat);
            ImageLoader.loadHeadImage((Activity) context, data.getHeadIcon(), imgAvatar);

            tvName.setText(data.getCopartnerName());
            tvNumber.setText(PaymentUtils.maskMiddleChars(data.getCopartnerPhone()));
            // A leading tab spaces each count away from its label.
            inPlaceApOS.setText("\t" + data.getEposNum() + "台");
            inPlaceWeChat.setText("\t" + data.getTposNum() + "台");

            layoutPseudoActivation.setOnClickListener(new BaseFragment.ViewClickListener() {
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
        return R.layout.item_pseudo_activation2;
    }


    public void setExpiring(boolean expiring) {
        // Does not rebind; rows already shown keep their section until the caller notifies the
        // adapter.
        this.expiring = expiring;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * While this is null, clicks are ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
