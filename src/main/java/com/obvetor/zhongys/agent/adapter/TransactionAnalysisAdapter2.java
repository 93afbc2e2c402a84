/*
 * Binds partner rows for transaction analysis: avatar, display name with code, masked phone, total
 * amount, swipe count, and activated and live device counts with their rates. selectMode is fixed
 * at construction; when true, it swaps the team-details footer for a selection marker. Both the
 * card and the footer report clicks through the same ItemClickListener, passing the partner id and
 * the row position.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.ImageLoader;
import app.util.PaymentUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GTransactionAnalysisListNewModel;


import net.csdn.roundview.RoundRelativeLayout;

/**
 * 功能描述: 交易分析适配器
 */
public class TransactionAnalysisAdapter2 extends BaseRecyclerAdapter<GTransactionAnalysisListNewModel.DataDTO.RowsDTO> {

    Context context;
    private ItemClickListener itemClickListener;
    /**
     * Stays false with the two-argument constructor. When true, each row hides teamDetails and
     * shows lowerView.
     */
    boolean selectMode;

    public TransactionAnalysisAdapter2(Context context, int layoutId) {
        super(context);
        this.context = context;
    }

    public TransactionAnalysisAdapter2(Context context, int layoutId, boolean selectMode) {
        super(context);
        this.context = context;
        this.selectMode = selectMode;
    }

    @Override
    public int getItemLayoutId() {
        return 2131427800;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {

        GTransactionAnalysisListNewModel.DataDTO.RowsDTO model = mDataList.get(position);
        // The cast needs the curve view to be a RoundRelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout card = (RoundRelativeLayout) holder.getView(R.id.curve);
        ImageView headIcon = holder.getView(R.id.headImg);
        TextView name = holder.getView(R.id.partnerName);
        View select = holder.getView(R.id.lowerView);
        TextView id = holder.getView(R.id.directly);
        TextView phone = holder.getView(R.id.phone);
        TextView totalAmount = holder.getView(R.id.theAmountOfTrade);
        TextView totalCount = holder.getView(R.id.numberOfSwipes);
        TextView activationNum = holder.getView(R.id.taichiTrading);
        TextView liveNum = holder.getView(R.id.averageTransaction);
        TextView activationRate = holder.getView(R.id.activationRate);
        TextView liveRate = holder.getView(R.id.activityRate);
        LinearLayout transLayout = holder.getView(R.id.teamDetails);

        transLayout.setVisibility(selectMode?View.GONE:View.VISIBLE);
        select.setVisibility(selectMode?View.VISIBLE:View.GONE);

        // A null or empty avatar URL falls back to a fixed drawable. Otherwise ImageLoader gets
        // the context cast to Activity, so this adapter must be built with an Activity context.
        if (!TextUtils.isEmpty(model.getHeadIcon())) {
            ImageLoader.loadImage((Activity) context, model.getHeadIcon(), headIcon);
        } else {
            headIcon.setImageResource(2131558405);
        }

        String nickName = model.getNickname();
        String copartnerName = model.getCopartnerName();
        // The nickname wins when it is non-empty. For example, an empty nickname, copartnerName X
        // and code C1 give X(C1).
        name.setText((!TextUtils.isEmpty(nickName) ? nickName :copartnerName) + "(" + model.getCopartnerCode() + ")");

        phone.setText(PaymentUtils.maskMiddleChars(model.getCopartnerPhone()));
        totalAmount.setText(AmountFormatter.formatAmount(model.getTotalAmount()) + "元");
        activationNum.setText(model.getActivationNum() + "台");
        liveNum.setText(model.getLiveNum() + "台");
        totalCount.setText(model.getTotalCount() + "笔");
        // Rates are wrapped as-is; a rate of 12.5 shows (12.5%).
        activationRate.setText("(" + model.getActivationRate()+"%" + ")");
        liveRate.setText("(" + model.getLiveRate()+"%" + ")");

        // The position captured here is the one used at bind time and is passed to the listener
        // unchanged.
        card.setOnClickListener(v -> onCardClick(model, position, v));
        transLayout.setOnClickListener(v -> onFooterClick(model, position, v));
    }

    /**
     * The card and footer handlers make the same call, so a listener can tell them apart only by
     * the view it receives.
     */
    private void onCardClick(GTransactionAnalysisListNewModel.DataDTO.RowsDTO item, int position, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(view, item.getCopartnerId(), position);
        }
    }

    private void onFooterClick(GTransactionAnalysisListNewModel.DataDTO.RowsDTO item, int position, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(view, item.getCopartnerId(), position);
        }
    }


    public interface ItemClickListener {
        void onItemClick(View view, String copartnerId, int position);
    }

    /**
     * Replaces any earlier listener; null makes both card and footer clicks do nothing.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
