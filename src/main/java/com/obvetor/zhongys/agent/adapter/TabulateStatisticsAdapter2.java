/*
 * Binds one row of transaction statistics per day or month, taking either the epos or the tpos
 * figures based on channelType (4 selects epos, any other value tpos). Each row shows the period,
 * the total amount, the transaction count, and each value's signed percentage change against the
 * previous period as an icon, a text and a colour. dateMode, set through setDateMode, chooses day
 * or month date formatting. Taps on the row's ePosTypeLine view go to the listener set by
 * setListener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.DensityUtils;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GTabulateSatisticsModel;


public class TabulateStatisticsAdapter2 extends BaseRecyclerAdapter<GTabulateSatisticsModel.DataDTO> {

    /**
     * May stay null; dispatchClick checks for that, so taps with no listener set do nothing.
     */
    private OnItemClickListener listener;

    /**
     * 1:天 2：月
     */
    int dateMode = 1;

    Context context;
    int channelType;

    public TabulateStatisticsAdapter2(Context context, int channelType ) {
        super(context);
        this.context = context;
        this.channelType = channelType;
        DensityUtils.sp2px( context, 12 );
        DensityUtils.sp2px( context, 13);
    }

    /**
     * Passes on the position captured when the row was bound, together with the tapped view.
     */
    private void dispatchClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick( v, position );
        }
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {

        TextView time = holder.getView( R.id.time );
        TextView moneyText = holder.getView( R.id.eTran );
        TextView noText = holder.getView( R.id.ePenCount );
        TextView moneyComparison = holder.getView( R.id.eTranLift );
        TextView noComparison = holder.getView( R.id.ePenCountLift );


        GTabulateSatisticsModel.DataDTO dataBean = dataList.get( position );
        // dateMode 1 formats the time as a full Chinese date; any other value formats only the
        // year and month.
        time.setText( dateMode == 1 ? DateUtils2.toChineseDate( dataBean.getTime() ) : DateUtils2.toChineseYearMonth( dataBean.getTime() ) );
        moneyText.setText( AmountFormatter.formatAmount( channelType == 4 ? dataBean.getEposSumTransAmount() : dataBean.getTposSumTransAmount() ) );
        noText.setText( (channelType == 4 ? dataBean.getEposTransNum() : dataBean.getTposTransNum()) + "" );

        // Both proportions are signed integer percentages, and each sign picks one of three icons,
        // texts and colours below.
        int amountProportion = channelType == 4 ? dataBean.getEposAmountProportion() : dataBean.getTposAmountProportion();
        int numProportion = channelType == 4 ? dataBean.getEposNumProportion() : dataBean.getTposNumProportion();

        int res = amountProportion > 0 ? 2131558470 : ( amountProportion == 0 ? 2131558468 : 2131558465 );
        int res2 = numProportion > 0 ? 2131558470 : ( numProportion == 0 ? 2131558468 : 2131558465 );
        moneyComparison.setCompoundDrawablesWithIntrinsicBounds( res, 0, 0, 0 );
        noComparison.setCompoundDrawablesWithIntrinsicBounds( res2, 0, 0, 0 );

        String proportionStr;
        String proportionStr2;

        // Negative values lose their minus sign because the icon and colour already show the
        // direction; for example, -12 shows 12% and 0 shows 持平 (level).
        proportionStr = amountProportion > 0 ? amountProportion + "%" : ( amountProportion == 0 ? "持平" : (-amountProportion) + "%");
        proportionStr2 = numProportion > 0 ? numProportion + "%" : ( numProportion == 0 ? "持平" : (-numProportion) + "%");
        moneyComparison.setText( proportionStr );
        noComparison.setText( proportionStr2 );
        moneyComparison.setTextColor( context.getColor( amountProportion > 0 ? 2131034992 : ( amountProportion == 0 ? 2131034995 : 2131034988 ) ) );
        noComparison.setTextColor( context.getColor( numProportion > 0 ? 2131034992 : ( numProportion == 0 ? 2131034995 : 2131034988 )) );

        // Each bind sets a new listener, which replaces the one left on the view by its previous
        // position.
        holder.getView(R.id.ePosTypeLine).setOnClickListener(v -> {
            dispatchClick( position, v );
        });
    }

    @Override
    public int getLayoutId() {
        return 2131427886;
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only affects rows bound afterwards, since notifyDataSetChanged is not called here; rows
     * already on screen keep their format until they are rebound.
     */
    public void setDateMode(int mode) {
        this.dateMode = mode;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
