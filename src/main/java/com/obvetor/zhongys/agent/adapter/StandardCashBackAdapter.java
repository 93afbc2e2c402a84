/*
 * Binds cash-back rows from GStandardCashBackModel into list items. On each bind it re-attaches
 * the adapter's ButterKnife fields to the current row's views and sets position-dependent margins.
 * It then fills the merchant, machine, stage, amount, date and profit text, and derives a credit
 * label from two codes. Taps go to an optional OnItemClickListener together with the row's
 * position. The bound fields are shared adapter state pointing at the most recently bound row, so
 * they are meaningful only inside bindData.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.DensityUtils;
import app.util.PaymentUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GStandardCashBackModel;
import com.obvetor.zhongys.agent.weight.IconFontTextView;


import app.util.ClickHelper.ViewClickListener;

/**
 * 达标返现
 */
public class StandardCashBackAdapter extends BaseRecyclerAdapter<GStandardCashBackModel.DataBean.RowsBean> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    private OnItemClickListener listener;
    @BindView(R.id.machineTool)
    TextView machineTool;
    @BindView(R.id.cycle)
    TextView cycle;
    @BindView(R.id.assessmentAmount)
    TextView assessmentAmount;
    @BindView(R.id.complianceTime)
    TextView complianceTime;
    @BindView(R.id.status)
    IconFontTextView status;
    @BindView(R.id.tv_creditStatus)
    TextView tv_creditStatus;

    public StandardCashBackAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return 2131427880;
    }

    @Override
    public void bindData(ViewHolder holder, int position) {
        // Must run before the fields below are used, because it points them at this holder's
        // views. Without it they would be null on the first bind, or would still hold the previous
        // row's views.
        ButterKnife.bind(this, holder.itemView);
        // The cast holds only while rootView is the item's top-level view, because only views
        // placed directly in a RecyclerView carry RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.rootView).getLayoutParams();
        int padding = DensityUtils.dp2px(mContext, 14f);
        // 第一个item上外边距为12dp,其余item上外边距为0,下外边距均为10dp
        if (position == 0) {
            layoutParams.setMargins(padding, DensityUtils.dp2px(mContext, 12f), padding, DensityUtils.dp2px(mContext, 10f));
        } else {
            layoutParams.setMargins(padding, 0, padding, DensityUtils.dp2px(mContext, 10f));
        }
        GStandardCashBackModel.DataBean.RowsBean rowsBean = dataList.get(position);
        name.setText("商户名称:" + rowsBean.getMerName());
        // getMachineType() must be non-null, since intValue() is called on it to look up the
        // terminal type name.
        machineTool.setText("考核机具:" + rowsBean.getSnCode() + "(" + PaymentUtils.getTerminalTypeName(rowsBean.getMachineType().intValue()) + ")");
        cycle.setText(TextUtils.isEmpty(rowsBean.getStageName()) ? "-" : rowsBean.getStageName());
        assessmentAmount.setText(AmountFormatter.formatAmount(rowsBean.getSumTransAmount()) + "元");
        // Dashes in the compliance time become dots, so a yyyy-MM-dd value reads yyyy.MM.dd; a
        // null or empty value shows "-".
        complianceTime.setText(!TextUtils.isEmpty(rowsBean.getReachStandardTime()) ? rowsBean.getReachStandardTime().replaceAll("-", ".") : "-");
        status.setText("¥" + AmountFormatter.formatAmount(rowsBean.getStageRealProfit()));
        // Text is set only for creditStatus 0 or 1 combined with settleMethod 0 or 1. Any other
        // combination shows empty text.
        tv_creditStatus.setText("");
        if (rowsBean.getCreditStatus() != null) {
            // Example: creditStatus 1 with settleMethod 1 gives 月结/已入账, and creditStatus 0 with
            // settleMethod 0 gives 日结/待入账.
            if (rowsBean.getCreditStatus() == 1) {
                if (rowsBean.getSettleMethod() == 0) {
                    tv_creditStatus.setText("日结/已入账");
                } else if (rowsBean.getSettleMethod() == 1) {
                    tv_creditStatus.setText("月结/已入账");
                }
            } else if (rowsBean.getCreditStatus() == 0) {
                if (rowsBean.getSettleMethod() == 0) {
                    tv_creditStatus.setText("日结/待入账");
                } else if (rowsBean.getSettleMethod() == 1) {
                    tv_creditStatus.setText("月结/待入账");
                }
            }
        }
        //点击事件
        holder.itemView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // takes effect, and taps are ignored while it is null.
                if (listener != null) {
                    // Passes the position captured when the row was bound, not the holder's
                    // current position.
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public void setRecyclerViewOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int postion);
    }
}
