/*
 * Binds each partner row of an activity-rate list: avatar, name with code, masked phone, and for
 * the eps and tpos groups a live rate, a live machine count and a total count. The mode field
 * picks the period for both the labels and the values. Mode 1 selects the day fields, 2 the week
 * fields, and any other value the month fields. Because mode is only read inside onBind, a setMode
 * call changes rows only when they are bound again. Taps on the curve container go through
 * onRateItemClicked to the listener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.PaymentUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivityRateListModel;


public class ActivityRateAdapter2 extends BaseRecyclerAdapter<GActivityRateListModel.DataDTO.RowsDTO> {
    private OnActivityRateClickListener listener;
    /**
     * Created once in the constructor and reused for all six numeric views on every bind.
     */
    Typeface typeface;
    Context context;
    int mode;

    public ActivityRateAdapter2(Context context, int mode) {

        super(context);
        this.context = context;
        this.mode = mode;
        typeface=Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");

    }


    @Override
    public void onBind(ViewHolder holder, int position) {
        final GActivityRateListModel.DataDTO.RowsDTO dto = items.get(position);
        // Reset on every bind, so a recycled row always gets the same white rounded background.
        holder.getView(R.id.rootView).setBackgroundResource(R.drawable.white_radius8_shape);
        ImageView avatar = holder.getView(R.id.headImg);
        TextView txtName = holder.getView(R.id.partnerName);
        TextView txtRateLabel = holder.getView(R.id.timerType1);
        TextView txtMachineLabel = holder.getView(R.id.timerType2);
        TextView txtXinzeng = holder.getView(R.id.timerType3);
        TextView txtPhone = holder.getView(R.id.phone);
        // From here on the local named items hides the inherited items list inside this method.
        // The row's dto is read from the list before this point.
        LinearLayout items = holder.getView(R.id.curve);
        //eps
        TextView txt_rate_eps = holder.getView(R.id.eRate);
        //tpos
        TextView txt_rate_tpos = holder.getView(R.id.tRate);
        //eps
        TextView txt_num_eps = holder.getView(R.id.eHistoryNum);
        //tpos
        TextView txt_num_tpos = holder.getView(R.id.tHistoryNum);
        //eps
        TextView txt_xinzeng_eps = holder.getView(R.id.eNum);
        //tpos
        TextView txt_xinzeng_tpos = holder.getView(R.id.tNum);
        txt_rate_eps.setTypeface(typeface);
        txt_rate_tpos.setTypeface(typeface);
        txt_num_eps.setTypeface(typeface);
        txt_num_tpos.setTypeface(typeface);
        txt_xinzeng_eps.setTypeface(typeface);
        txt_xinzeng_tpos.setTypeface(typeface);
        // For example, mode 2 gives "上周活跃率", while mode 0 or 3 both fall through to "上月活跃率".
        txtRateLabel.setText(mode == 1 ? "昨日活跃率" : mode == 2 ? "上周活跃率" : "上月活跃率");
        txtMachineLabel.setText(mode == 1 ? "昨日活跃机具" : mode == 2 ? "上周活跃机具" : "上月活跃机具");
        // A null or empty head icon shows a fixed drawable resource instead of loading. The cast
        // requires the adapter's context to be an Activity.
        if (!TextUtils.isEmpty(dto.getHeadIcon())) {
            ImageLoader.loadAvatar((Activity) context, dto.getHeadIcon(), avatar);
        } else {
            avatar.setImageResource(2131558405);
        }
        txtName.setText(dto.getCopartnerName() + "(" + dto.getCopartnerCode() + ")");
        txtPhone.setText(PaymentUtils.maskMiddleChars(dto.getCopartnerPhone()));
        // The rate is chosen by the same mode mapping as the labels and then passed to
        // AmountFormatter.formatAmount.
        txt_rate_eps.setText(AmountFormatter.formatAmount(mode == 1 ? dto.getEposDayPosLiveRate() : mode == 2 ? dto.getEposWeekPosLiveRate() : dto.getEposMonthPosLiveRate()));
        txt_rate_tpos.setText(AmountFormatter.formatAmount(mode == 1 ? dto.getTposDayPosLiveRate() : mode == 2 ? dto.getTposWeekPosLiveRate() : dto.getTposMonthPosLiveRate()));
        // The counts are not formatted; concatenating with "" just turns each value into its plain
        // text.
        txt_num_eps.setText((mode == 1 ? dto.getEposDayPosLiveNum() : mode == 2 ? dto.getEposWeekPosLiveNum() : dto.getEposMonthPosLiveNum()) + "");
        txt_num_tpos.setText((mode == 1 ? dto.getTposDayPosLiveNum() : mode == 2 ? dto.getTposWeekPosLiveNum() : dto.getTposMonthPosLiveNum()) + "");
        txt_xinzeng_eps.setText(dto.getEposSnTotalNum() + "");
        txt_xinzeng_tpos.setText(dto.getTposSnTotalNum() + "");
        // Only the curve container takes clicks, not the whole row.
        items.setOnClickListener(v -> onRateItemClicked(dto, position, v));
    }

    public interface OnActivityRateClickListener {
        void onRateClick(View v, String copartnerId, int position);
    }

    public void setListener(OnActivityRateClickListener listener) {
        this.listener = listener;

    }

    public void setMode(int mode) {

        this.mode = mode;


    }

    /**
     * Hands the partner's copartnerId, not the row position alone, to the listener after the null
     * and fast-click checks.
     */
    private void onRateItemClicked(GActivityRateListModel.DataDTO.RowsDTO dto, int position, View v) {
        if (listener != null) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            listener.onRateClick(v, dto.getCopartnerId(), position);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427783;
    }
}
