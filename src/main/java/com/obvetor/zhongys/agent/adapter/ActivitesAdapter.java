/*
 * Binds a list of activity records, each row showing a merchant name, assessed machines and
 * partner above a nested vertical list of assessment periods built by setupChildList. Each period
 * row shows target and accumulated amounts, a reached or not-reached label, and a claim view whose
 * text, colour and background follow the claim status. A period that has reached target and is
 * still claimable gets an endlessly repeating scale pulse on its claim view. Running pulse
 * animators are kept in a shared list so stopAnimation can pause them together, and each
 * AnimatorSet is also stored as a tag on its view so a recycled view drops its old pulse before
 * starting or skipping one.
 */
package com.obvetor.zhongys.agent.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.activites.model.ActivitesModel;




import java.util.ArrayList;
import java.util.List;

public class ActivitesAdapter extends BaseRecyclerAdapter<ActivitesModel>{

    private OnChildClickListener childClickListener;
    Context context;

    public interface OnChildClickListener {
        void onChildClick(View v, ActivitesModel.Child item, int position);
    }
    public ActivitesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int pos) {
        final ActivitesModel item = dataList.get(pos);
        LinearLayout llTop = (LinearLayout)viewHolder.findView(R.id.ll_top);
        // The cast to RecyclerView.LayoutParams only succeeds when ll_top is the row's root view.
        // The margins are changed on the existing params object: the first row gets a 244dp top
        // gap, every other row gets none, and all rows get 11dp sides and a 20dp bottom.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams)llTop.getLayoutParams();
        int topMargin = DensityUtils.dp2px(context,11);
        if (pos == 0) {
            lp.setMargins(topMargin, DensityUtils.dp2px(context,244), topMargin, DensityUtils.dp2px(context,20));
        }else {
            lp.setMargins(topMargin, 0, topMargin, DensityUtils.dp2px(context,20));
        }

        RecyclerView rv_child = (RecyclerView) viewHolder.findView(R.id.rv_child);
        TextView tv_name = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tv_examination_machinery = (TextView) viewHolder.findView(R.id.tv_examination_machinery);
        TextView tv_partner = (TextView) viewHolder.findView(R.id.tv_partner);
        tv_name.setText("商户名称："+item.getName());
        tv_examination_machinery.setText("考核机具："+item.getMachinesAndTools());
        tv_partner.setText("合伙人："+item.getAccessory());
        // A new layout manager and child adapter are created on every bind, so the nested list
        // always reflects the current item's periods.
        setupChildList(rv_child,item.getChildList());

    }
    /**
     * These hold only the pair from the latest startPulseAnimation call; stopAnimation acts on
     * every pair kept in pulseAnimators.
     */
    ObjectAnimator scaleXAnimator;
    ObjectAnimator scaleYAnimator;
    /**
     * Holds two animators per pulsing view; cancelPulseAnimation removes a view's pair, so the
     * list shrinks as pulses are cancelled through their tags.
     */
    private final List<ObjectAnimator> pulseAnimators = new ArrayList<>();

    /**
     * The tag under ll_claim holds the view's running AnimatorSet; removing its children from
     * pulseAnimators keeps the shared list in step. Scale is reset to 1 even when there is no tag,
     * so a recycled view never stays at a mid-pulse size.
     */
    private void cancelPulseAnimation(View view) {
        Object tag = view.getTag(R.id.ll_claim);
        if (tag instanceof AnimatorSet) {
            ((AnimatorSet) tag).cancel();
            pulseAnimators.removeAll(((AnimatorSet) tag).getChildAnimations());
            view.setTag(R.id.ll_claim, null);
        }
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    private void startPulseAnimation(View view) {
        // Cancelling first means rebinding the same view never stacks a second set on top of the
        // first.
        cancelPulseAnimation(view);
        scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.15f, 1.3f,1f);
        scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.15f, 1.3f,1f);

        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        // The set's duration applies to both children, so one 1 → 1.15 → 1.3 → 1 cycle lasts 3
        // seconds and repeats until cancelled or paused.
        animatorSet.setDuration(3000);
        animatorSet.start();
        view.setTag(R.id.ll_claim, animatorSet);
        pulseAnimators.add(scaleXAnimator);
        pulseAnimators.add(scaleYAnimator);
    }

    /**
     * Pauses rather than cancels, so views keep their current scale and their tags still hold the
     * sets; a later cancelPulseAnimation on such a view still finds and cancels its set.
     */
    public void stopAnimation(){
        for (ObjectAnimator animator : pulseAnimators) {
            animator.pause();
        }
        pulseAnimators.clear();
        if(scaleXAnimator!=null){
            scaleXAnimator.pause();
            scaleXAnimator = null;
        }
        if(scaleYAnimator!=null){
            scaleYAnimator.pause();
            scaleYAnimator = null;
        }

    }

    /**
     * Does nothing when no listener is set; a click that ClickGuard reports as fast is dropped,
     * otherwise the child at the bound position is passed on.
     */
    private void dispatchChildClick(List<ActivitesModel.Child> list, int pos, View v) {
        if (childClickListener != null) {
            if (ClickGuard.isFastClick()){
                return;
            }
            childClickListener.onChildClick(v, list.get(pos), pos);
        }
    }

    public void setOnChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }
    public void setupChildList(RecyclerView rv_child,List<ActivitesModel.Child> list) {
        rv_child.setLayoutManager(new LinearLayoutManager(context));
        CommonRecyclerAdapter<ActivitesModel.Child> childAdapter = new CommonRecyclerAdapter<ActivitesModel.Child>(context,R.layout.item_activites_child, list) {
            @Override
            protected void convert(RecyclerViewHolder holder, ActivitesModel.Child item, int position) {
                holder.setText(R.id.tv_period,item.getCycle()+"\t"+item.getTime());
                // Only status 1 counts as reached; any other value shows the not-reached label and
                // grey colour.
                holder.setText(R.id.tv_state,item.getStatus()==1?"已达标":"未达标");
                holder.setTextColor(R.id.tv_state, Color.parseColor(item.getStatus()==1?"#8F582B":"#B3B3B3"));//未达标B3B3B3  达标8F582B

                holder.setText(R.id.tv_target_capital, AmountFormatter.formatAmountString(item.getAssessmentAmount()));
                holder.setText(R.id.tv_capital, AmountFormatter.formatAmountString(item.getCumulativeAmount()));
                // For a claim status outside 1 to 3 these defaults stay: the text 领取 and a
                // resource id of 0.
                int imgBg = 0;
                String claimText = "领取";
                //1 可领取  2 已领取 3 已结束
                if(item.getClaimStatus()==1){//已达标-可领取
                    // A claimable period shows its cash-back amount prefixed with ￥ instead of a
                    // word.
                    claimText = "￥"+AmountFormatter.formatAmount(list.get(position).getCashBackAmount());
                    imgBg = R.mipmap.ic_rect_eb;

                }else if(item.getClaimStatus()==2){ //2 已领取
                    claimText = "已领取";
                    imgBg = R.mipmap.ic_rect_00;
                }else if(item.getClaimStatus()==3){ //3 已结束
                    claimText = "已结束";
                    imgBg = R.mipmap.ic_rect_00;
                }
                if(item.getStatus()==1){//已达标
                    holder.setTextColor(R.id.tv_str_claim,Color.parseColor("#973927"));
                }else {//未达标
                    // An eight-digit hex string is read as alpha then RGB, so this is the reached
                    // colour at reduced opacity.
                    holder.setTextColor(R.id.tv_str_claim,Color.parseColor("#65973927"));
                }

                // Only a period that is both reached and claimable pulses; every other case
                // cancels, so a recycled view that pulsed for an earlier item stops.
                if(item.getStatus()==1 && item.getClaimStatus() ==1){
                    holder.setBackgroundResource(R.id.cl_artiste, R.mipmap.ic_rect_eb_pulse);
                    startPulseAnimation(holder.getView(R.id.ll_claim));
                }else {
                    cancelPulseAnimation(holder.getView(R.id.ll_claim));
                    holder.setBackgroundResource(R.id.cl_artiste, imgBg);
                }

                holder.setText(R.id.tv_str_claim,claimText);
                // The listener is replaced on each bind and reports the position this row was
                // bound at.
                holder.getView(R.id.ll_claim).setOnClickListener(view -> {
                    dispatchChildClick(list,position,view);
                });

            }
        };
        rv_child.setAdapter(childAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activites;
    }
}
