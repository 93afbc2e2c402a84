/*
 * Fills one list row per assessment stage of an activity policy through the base list adapter's
 * convert callback. The transCardAuth flag picks one of two layouts. Value 2 shows the assessment
 * period and separate amounts for authenticated and unauthenticated cards. Any other value shows
 * the plain stage dates and the stage target. Independently, reachStandardStatus picks the status
 * text, its color and the remaining-days and remaining-amount texts.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ActivityPolicyModel;


import java.util.List;

public class ActivityPolicyAdapter extends BaseListAdapter<ActivityPolicyModel.DataDTO.ReachAssessVOListDTO> {

    /**
     * Kept so convert can resolve the status colors from resources.
     */
    Context context;

    public ActivityPolicyAdapter(Context context, int layoutId,
                                 List<ActivityPolicyModel.DataDTO.ReachAssessVOListDTO> mDatas) {
        super(context, layoutId, mDatas);
        this.context = context;
    }

    @Override
    protected void convert(ListViewHolder vh, final ActivityPolicyModel.DataDTO.ReachAssessVOListDTO item) {
        TextView tvStage = vh.getView(R.id.tv_stage);
        TextView tvPeriod = vh.getView(R.id.tv_period);
        TextView tvName = vh.getView(R.id.tv_stageName);
        TextView tvStandard = vh.getView(R.id.tv_standard);
        // On the first bind of this view, its original text colors are stored as a tag keyed by
        // its own id. Statuses 1 and 2 overwrite the color, so status 0 needs this tag to restore
        // the original colors when the view is reused.
        if (tvStandard.getTag(R.id.tv_standard) == null) tvStandard.setTag(R.id.tv_standard, tvStandard.getTextColors());
        TextView tvStageTotal = vh.getView(R.id.tv_stage_total);
        TextView tvMargin = vh.getView(R.id.tv_margin);
        TextView tvDays = vh.getView(R.id.tv_days);
        LinearLayout llAuth = vh.getView(R.id.ll_auth);
        LinearLayout ll_not_certified = vh.getView(R.id.ll_not_certified);
        TextView tv_certified_standard = vh.getView(R.id.tv_certified_standard);
        TextView tv_certified_total = vh.getView(R.id.tv_certified_total);

        TextView tv_angel = vh.getView(R.id.tv_angel);
        TextView tv_angel_phase = vh.getView(R.id.tv_angel_phase);
        TextView tv_angel_total = vh.getView(R.id.tv_angel_total);

        // Only one block is visible at a time. With transCardAuth 2 the period line and the
        // authenticated block show and the non-certified block hides; every other value does the
        // reverse.
        ll_not_certified.setVisibility(item.getTransCardAuth() == 2 ? View.GONE : View.VISIBLE);
        tvPeriod.setVisibility(item.getTransCardAuth() == 2 ? View.VISIBLE : View.GONE);
        llAuth.setVisibility(item.getTransCardAuth() == 2 ? View.VISIBLE : View.GONE);
        tvName.setText(item.getStageName());
        // Status 0 is shown as in progress, 1 as reached and 2 as not reached. Any other value
        // leaves the status, days and remaining texts as they were.
        if (item.getReachStandardStatus() == 0) {
            tvStandard.setTextColor((ColorStateList) tvStandard.getTag(R.id.tv_standard));
            tvStandard.setText("进行中 剩余");
            // For example, remainDay 5 shows "5天".
            tv_angel.setText(item.getRemainDay() + "天");
            tvStageTotal.setText(AmountFormatter.formatAmountString(item.getMachineTransAmount()) + "元");
            // The remaining amount is wrapped in parentheses after the transaction total, as "(剩余"
            // + formatted amount + "元)".
            tv_angel_total.setText("(剩余" + AmountFormatter.formatAmountString(item.getRemainAmount()) + "元)");
        } else if (item.getReachStandardStatus() == 1) {
            tvStandard.setTextColor(context.getResources().getColor(2131034988));
            tvStandard.setText("已达标");
            // A reached stage has no remaining days or amount, so both texts are cleared for rows
            // reused from an in-progress item.
            tv_angel.setText("");
            tv_angel_total.setText("");
            tvStageTotal.setText(AmountFormatter.formatAmountString(item.getMachineTransAmount()) + "元");
        } else if (item.getReachStandardStatus() == 2) {
            tvStandard.setTextColor(context.getResources().getColor(2131034223));
            tvStandard.setText("未达标");
            tvStageTotal.setText(AmountFormatter.formatAmountString(item.getMachineTransAmount()) + "元");
            tv_angel_total.setText("(剩余" + AmountFormatter.formatAmountString(item.getRemainAmount()) + "元)");
        }
        if (item.getTransCardAuth() == 2) {
            // The period is the start and end dates, each passed through formatDateDots and joined
            // by a hyphen.
            tvPeriod.setText("考核周期" + DateUtils2.formatDateDots(item.getActivityStartTime()) + "-" + DateUtils2.formatDateDots(item.getActivityEndTime()));
            tv_certified_standard.setText(AmountFormatter.formatAmount(item.getAuthCardReachStandardAmount()) + "元");
            // tvDays receives the authenticated-card transaction amount, and tv_angel_phase
            // receives the unauthenticated-card target.
            tvDays.setText(AmountFormatter.formatAmount(item.getMachineAuthCardTransAmount()) + "元");
            tv_angel_phase.setText(AmountFormatter.formatAmount(item.getUnauthCardReachStandardAmount()) + "元");
            tv_certified_total.setText(AmountFormatter.formatAmount(item.getMachineUnauthCardTransAmount()) + "元");
        } else {
            // Without transCardAuth 2, the same date range goes into tvStage and the single stage
            // target goes into tvMargin.
            tvStage.setText(DateUtils2.formatDateDots(item.getActivityStartTime()) + "-" + DateUtils2.formatDateDots(item.getActivityEndTime()));
            tvMargin.setText(AmountFormatter.formatAmountString(item.getStageReachStandardAmount()) + "元");
        }

    }


}
