/*
 * Binds one partner row per position in a RecyclerView. Each bind reads the row from the base
 * adapter's mData list and fills the avatar, the direct or indirect tag, the name with its code
 * and the masked phone. It also shows activation and live counts and rates for two machine kinds.
 * The view button and the whole row both forward to one OnCopartnerClickListener with the row's
 * partner id and position, so no tap is delivered until setListener has been called.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ImageLoader;
import app.util.PaymentUtils;
import app.util.PercentFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;



/**
 * 团队合伙人列表适配器
 * 用于显示合伙人基本信息
 */
public class CopartnerAdapter2 extends BaseRecyclerAdapter<GDataActivePageModel2.DataDTO.RowsDTO> {

    /**
     * 合伙人点击监听器接口
     */
    public interface OnCopartnerClickListener {
        /**
         * Receives the tapped view, the row's partner id and its position; both clickable areas of
         * a row report through this single method, so a caller cannot tell them apart by callback.
         */
        void onCopartnerClick(View view, String copartnerId, int position);
    }

    /**
     * Stays null until setListener is called, and both click handlers check it at tap time, so
     * taps before then are dropped.
     */
    private OnCopartnerClickListener listener;
    /**
     * Kept from the constructor because the avatar loader casts it to Activity, so this adapter
     * must be built with an Activity context or loading a non-empty avatar throws
     * ClassCastException.
     */
    Context context;

    public CopartnerAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return 2131427801;
    }

    @Override
    public void onBind(ViewHolder holder, final int position) {
        final GDataActivePageModel2.DataDTO.RowsDTO item = mData.get(position);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTeamType = holder.getView(R.id.tv_team_type);
        TextView tvPhone = holder.getView(R.id.tv_phone);


        TextView tvEposbjj = holder.getView(R.id.tv_eposbjj);
        TextView tvTiePosjj = holder.getView(R.id.tv_TiePosjj);
        TextView tvEposDalj = holder.getView(R.id.tv_eposDalj);
        TextView tvTiePosDalj = holder.getView(R.id.tv_TiePosDalj);
        TextView tvEposLjjhl = holder.getView(R.id.tv_eposLjjhl);
        TextView tvTiePosljjhl = holder.getView(R.id.tv_TiePosljjhl);
        TextView tvEposLjdrl = holder.getView(R.id.tv_eposLjdrl);
        TextView tvTiePosljdrl = holder.getView(R.id.tv_TiePosljdrl);

        LinearLayout llItem = holder.getView(R.id.ll_parent);

        // 设置直属标签背景色和文字
        tvTeamType.setBackgroundColor(context.getResources().getColor(item.getIsDirectCopartner() == 1 ? 2131034997 : 2131035002));
        // Only the value 1 counts as direct; 0 or any other code gets the 非直属 label and the second
        // colour.
        tvTeamType.setText(item.getIsDirectCopartner() == 1 ? "直属" : "非直属");

        // 加载头像
        if (!TextUtils.isEmpty(item.getHeadIcon())) {
            ImageLoader.loadImage((Activity) context, item.getHeadIcon(), ivAvatar);
        } else {
            // An empty or null icon URL falls back to a bundled image, so a recycled row does not
            // keep the previous partner's avatar.
            ivAvatar.setImageResource(2131558405);
        }

        // 设置合伙人姓名、电话、合伙人id
        String displayName = !TextUtils.isEmpty(item.getNickname()) ? item.getNickname() : item.getCopartnerName();
        // The nickname wins when it is non-empty, otherwise the partner name is used; an empty
        // nickname with name X and code 1001 shows X(1001).
        tvName.setText(displayName + "(" + item.getCopartnerCode() + ")");
        // The phone appears only after passing through PaymentUtils.maskMiddleChars.
        tvPhone.setText(PaymentUtils.maskMiddleChars(item.getCopartnerPhone()));

        // 设置激活数据
        tvEposbjj.setText(item.getEposActivationNum() + "台");
        tvTiePosjj.setText(item.getTposActivationNum() + "台");
        tvEposDalj.setText(item.getEposLiveNum() + "台");
        tvTiePosDalj.setText(item.getTposLiveNum() + "台");

        // Each rate goes through Double.valueOf and PercentFormatter, then is wrapped in
        // parentheses with a percent sign to sit beside its matching count.
        tvEposLjjhl.setText("(" + PercentFormatter.format(Double.valueOf(item.getEposActivationRate())) + "%)");
        tvTiePosljjhl.setText("(" + PercentFormatter.format(Double.valueOf(item.getTposActivationRate())) + "%)");

        tvEposLjdrl.setText("(" + PercentFormatter.format(Double.valueOf(item.getEposLiveRate())) + "%)");
        tvTiePosljdrl.setText("(" + PercentFormatter.format(Double.valueOf(item.getTposLiveRate())) + "%)");

        // 点击查看按钮

        holder.getView(R.id.tv_chakan).setOnClickListener(v -> onActionClick(item, position, v));

        // 点击条目
        llItem.setOnClickListener(v -> onItemClick(item, position, v));
    }

    /**
     * 项点击事件
     */
    private void onItemClick(GDataActivePageModel2.DataDTO.RowsDTO item, int position, View v) {
        // Both click paths send the same partner id and position, and a null listener silently
        // ignores the tap.
        if (listener != null) {
            listener.onCopartnerClick(v, item.getCopartnerId(), position);
        }
    }

    /**
     * 操作按钮点击事件（查看详情）
     */
    private void onActionClick(GDataActivePageModel2.DataDTO.RowsDTO item, int position, View v) {
        if (listener != null) {
            listener.onCopartnerClick(v, item.getCopartnerId(), position);
        }
    }

    /**
     * 设置点击监听器
     */
    public void setListener(OnCopartnerClickListener listener) {
        // Already-bound rows pick up a new listener as well, because the handlers read this field
        // when clicked rather than capturing it at bind time.
        this.listener = listener;
    }
}
