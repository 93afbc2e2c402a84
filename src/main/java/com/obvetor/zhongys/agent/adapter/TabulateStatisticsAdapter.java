/*
 * Renders one statistics row per period for either EPOS or TPOS terminals. Each row covers
 * activations, machines reaching the standard, traffic-fee payments and service-fee freezes, each
 * with its change against the previous period. deviceType picks which of the item's two machine
 * summaries supplies every number, and compareMode picks daily or monthly date formatting and the
 * comparison label. Each change value drives an arrow icon, a magnitude text and a colour applied
 * to both the label and the magnitude. Tapping a row's ePosTypeLine view reports its position to
 * the optional listener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GTabulateStatisticsToolsModel;


import app.util.DateUtils2;
import app.util.DensityUtils;

public class TabulateStatisticsAdapter extends BaseRecyclerAdapter<GTabulateStatisticsToolsModel.DataDTO> {


    /**
     * Set only in the constructor, so one adapter instance shows a single device type for its
     * lifetime.
     */
    private int deviceType;    // 设备类型，4为EPOS，否则为TPOS


    /**
     * Used to resolve colour resources during bind.
     */
    Context context;



    // 1按日统计，否则按月统计
    int compareMode = 1;

    private TabulateItemClickListener listener;

    public interface TabulateItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(TabulateItemClickListener listener) {
        this.listener = listener;
    }


    public TabulateStatisticsAdapter( Context context, int deviceType) {
        super(context);

        this.context = context;
        this.deviceType = deviceType;

        DensityUtils.dip2px(context, 12);
        DensityUtils.dip2px(context, 13);


    }

    /**
     * Read when rows are bound; the setter itself triggers no rebind, so visible rows change only
     * after they are bound again.
     */
    public void setCompareMode(int compareMode) {
        this.compareMode = compareMode;
    }

    /**
     * Used by the row click; does nothing when no listener is set.
     */
    private void notifyItemClick(int pos, View view) {
        if (listener != null) {
            listener.onItemClick(view, pos);
        }
    }

    @Override
    public void onBind(ViewHolder holder, int position) {
        GTabulateStatisticsToolsModel.DataDTO item = dataList.get(position);

        TextView time = holder.getView(R.id.time);

        TextView yesterdayActive = holder.getView(R.id.eActivate);
        TextView yesterdayActiveCompare = holder.getView(R.id.eActivateTv);
        ImageView activeCompareIV = holder.getView(R.id.eActivateImg);
        TextView activeCompareTV = holder.getView(R.id.eActivateTv2);

        TextView yesterdayCompliance = holder.getView(R.id.eReachTheStandard);
        TextView yesterdayComplianceCompare = holder.getView(R.id.eReachTheStandardTv);
        ImageView yesterdayComplianceIV = holder.getView(R.id.eReachTheStandardImg);
        TextView yesterdayComplianceTV = holder.getView(R.id.eReachTheStandardTv2);

        TextView yesterdayTrafficPayment = holder.getView(R.id.eFlowCharge);
        TextView yesterdayTrafficPaymentCompare = holder.getView(R.id.eFlowChargeTv);
        ImageView yesterdayTrafficPaymentIV = holder.getView(R.id.eFlowChargeImg);
        TextView yesterdayTrafficPaymentTV = holder.getView(R.id.eFlowChargeTv2);

        TextView service_fee_arrears = holder.getView(R.id.eServiceCharge);
        TextView service_fee_arrears_compare = holder.getView(R.id.eServiceChargeTv);
        ImageView service_fee_arrears_iv = holder.getView(R.id.eServiceChargeImg);
        TextView service_fee_arrears_tv = holder.getView(R.id.eServiceChargeTv2);


        // Mode 1 formats dateStr as a full Chinese date, any other mode as year and month only.
        time.setText(compareMode == 1 ? DateUtils2.toChineseDate(item.getDateStr()) : DateUtils2.toChineseYearMonth(item.getDateStr()));

        // Both summaries are fetched, but only the one matching deviceType is dereferenced below,
        // so that one must be non-null for every item.
        GTabulateStatisticsToolsModel.DataDTO.MachineEposTotalStaticVODTO machineEposTotalStaticVO = item.getMachineEposTotalStaticVO();
        GTabulateStatisticsToolsModel.DataDTO.MachineTposTotalStaticVODTO machineTposTotalStaticVO = item.getMachineTposTotalStaticVO();

        // Counts are concatenated with an empty string to show them as text; setText with a bare
        // int would instead look up a string resource.
        yesterdayActive.setText((deviceType == 4 ? machineEposTotalStaticVO.getMachineActivateNum() : machineTposTotalStaticVO.getMachineActivateNum()) + "");
        yesterdayCompliance.setText((deviceType == 4 ? machineEposTotalStaticVO.getMachineStandardNum() : machineTposTotalStaticVO.getMachineStandardNum()) + "");
        yesterdayTrafficPayment.setText((deviceType == 4 ? machineEposTotalStaticVO.getTrafficFeePayNum() : machineTposTotalStaticVO.getTrafficFeePayNum()) + "");
        service_fee_arrears.setText((deviceType == 4 ? machineEposTotalStaticVO.getServiceFeeFreezeNum() : machineTposTotalStaticVO.getServiceFeeFreezeNum()) + "");


        // Mode 1 labels the change 较昨日 (versus yesterday), any other mode 较上月 (versus last month).
        yesterdayActiveCompare.setText(compareMode == 1 ? "较昨日" : "较上月");
        yesterdayComplianceCompare.setText(compareMode == 1 ? "较昨日" : "较上月");
        yesterdayTrafficPaymentCompare.setText(compareMode == 1 ? "较昨日" : "较上月");
        service_fee_arrears_compare.setText(compareMode == 1 ? "较昨日" : "较上月");


        // These signed deltas against the previous period decide icon, text and colour for each
        // metric.
        int activateToNum = deviceType == 4 ? machineEposTotalStaticVO.getMachineActivateToNum() : machineTposTotalStaticVO.getMachineActivateToNum();
        int standardToNum = deviceType == 4 ? machineEposTotalStaticVO.getMachineStandardToNum() : machineTposTotalStaticVO.getMachineStandardToNum();
        int payToNum = deviceType == 4 ? machineEposTotalStaticVO.getTrafficFeePayToNum() : machineTposTotalStaticVO.getTrafficFeePayToNum();
        int freezeToNum = deviceType == 4 ? machineEposTotalStaticVO.getServiceFeeFreezeToNum() : machineTposTotalStaticVO.getServiceFeeFreezeToNum();


        // Three-way choice per metric: positive, zero and negative deltas each get their own icon
        // resource.
        activeCompareIV.setImageResource(activateToNum > 0 ? 2131558470 : activateToNum == 0 ? 2131558468 : 2131558465);
        yesterdayComplianceIV.setImageResource(standardToNum > 0 ? 2131558470 : standardToNum == 0 ? 2131558468 : 2131558465);
        yesterdayTrafficPaymentIV.setImageResource(payToNum > 0 ? 2131558470 : payToNum == 0 ? 2131558468 : 2131558465);
        service_fee_arrears_iv.setImageResource(freezeToNum > 0 ? 2131558470 : freezeToNum == 0 ? 2131558468 : 2131558465);


        // Negative deltas are negated so only a magnitude is shown, and the icon and colour carry
        // the direction. For -3 the text is "3台", for 5 it is "5台", and 0 shows 持平.
        activeCompareTV.setText(activateToNum > 0 ? (activateToNum + "台") : activateToNum == 0 ? "持平" : (-activateToNum + "台"));
        yesterdayComplianceTV.setText(standardToNum > 0 ? (standardToNum + "台") : standardToNum == 0 ? "持平" : (-standardToNum + "台"));
        yesterdayTrafficPaymentTV.setText(payToNum > 0 ? (payToNum + "台") : payToNum == 0 ? "持平" : (-payToNum + "台"));
        service_fee_arrears_tv.setText(freezeToNum > 0 ? (freezeToNum + "台") : freezeToNum == 0 ? "持平" : (-freezeToNum + "台"));


        // Same three-way split as the icons, so a metric's icon and colour always agree.
        int activeColor = activateToNum > 0 ? 2131034992 : activateToNum == 0 ? 2131034995 : 2131034988;
        int complianceColor = standardToNum > 0 ? 2131034992 : standardToNum == 0 ? 2131034995 : 2131034988;
        int trafficColor = payToNum > 0 ? 2131034992 : payToNum == 0 ? 2131034995 : 2131034988;
        int arrearsColor = freezeToNum > 0 ? 2131034992 : freezeToNum == 0 ? 2131034995 : 2131034988;

        // The comparison label takes the delta's colour too, not just the number.
        yesterdayActiveCompare.setTextColor(context.getColor(activeColor));
        yesterdayComplianceCompare.setTextColor(context.getColor(complianceColor));
        yesterdayTrafficPaymentCompare.setTextColor(context.getColor(trafficColor));
        service_fee_arrears_compare.setTextColor(context.getColor(arrearsColor));


        activeCompareTV.setTextColor(context.getColor(activeColor));
        yesterdayComplianceTV.setTextColor(context.getColor(complianceColor));
        yesterdayTrafficPaymentTV.setTextColor(context.getColor(trafficColor));
        service_fee_arrears_tv.setTextColor(context.getColor(arrearsColor));


        // 点击查看处理
        holder.getView(R.id.ePosTypeLine).setOnClickListener(v -> {
            notifyItemClick(position, v);
        });


    }

    @Override
    public int getLayoutId() {
        return 2131427885;
    }

}
