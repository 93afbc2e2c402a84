/*
 * Binds ActivitesModel entries as merchant cards, each holding a nested vertical list of that
 * entry's child periods. onBindItem fills the card's name, assessed-device and partner lines, then
 * passes the child list to setupChildList. setupChildList attaches a fresh inner adapter to the
 * nested RecyclerView. Each child row shows its cycle and time, whether it met its target, two
 * formatted amounts, and a claim label whose icon and text follow the claim status.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.activites.model.ActivitesModel;




import java.util.List;

public class ActivitiesAdapter extends BaseRecyclerAdapter<ActivitesModel> {

    Context context;

    public ActivitiesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return 2131427778;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ActivitesModel item = dataList.get(position);
        LinearLayout linearLayout = holder.getView(R.id.rootView);
        // Both branches set every margin on the row's existing params, so a recycled view never
        // keeps the first row's extra top gap. Only position 0 gets a 31dp top margin. Every row
        // gets 11dp sides and a 20dp bottom, converted to pixels by DensityUtils.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        int paddingDp = DensityUtils.dp2px(context, 11.0F);
        int bottomDp = DensityUtils.dp2px(context, 20.0F);
        if (position == 0) {
            int topDp = DensityUtils.dp2px(context, 31.0F);

            layoutParams.setMargins(paddingDp, topDp, paddingDp, bottomDp);
        } else {
            layoutParams.setMargins(paddingDp, 0, paddingDp, bottomDp);
        }
        RecyclerView recyclerView = holder.getView(R.id.childRecycler);
        TextView tvName8 = holder.getView(R.id.businessName);
        TextView tvDevice = holder.getView(R.id.machinesAndTools);
        TextView tvType = holder.getView(R.id.accessory);
        tvName8.setText("商户名称：" + item.getName());
        tvDevice.setText("考核机具：" + item.getMachinesAndTools());
        tvType.setText("合伙人：" + item.getAccessory());
        setupChildList(recyclerView, item.getChildList());

    }

    public void setupChildList(RecyclerView recyclerView, List<ActivitesModel.Child> list) {
        // A new layout manager and adapter are attached on every bind, so the nested list shows
        // the current item's children, not those of the row this view last held.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CommonRecyclerAdapter<ActivitesModel.Child> commonRecyclerAdapter = new CommonRecyclerAdapter<ActivitesModel.Child>(context, 2131427779, list) {
            @Override
            protected void convert(RecyclerViewHolder holder, ActivitesModel.Child s, int position) {
                holder.setText(R.id.cycleTime, s.getCycle() + "\t" + s.getTime());
                // Status 1 reads 已达标 (met) in a brown tone; any other value reads 未达标 (not met) in
                // grey.
                holder.setText(R.id.complianceStatus, s.getStatus() == 1 ? "已达标" : "未达标");
                holder.setTextColor(R.id.complianceStatus, Color.parseColor(s.getStatus() == 1 ? "#8F582B" : "#B3B3B3"));
                holder.setText(R.id.assessmentAmount, AmountFormatter.formatAmountString(s.getAssessmentAmount()));
                holder.setText(R.id.cumulativeAmount, AmountFormatter.formatAmountString(s.getCumulativeAmount()));
                // Claim status 1 uses the first icon with the label 领取 (claim). Statuses 2 and 3
                // share the second icon, labelled 已领取 (claimed) and 已结束 (ended). Any other value
                // keeps image id 0 and the label 领取.
                int imgId = 0;
                String text = "领取";
                if (s.getClaimStatus() == 1) {
                    imgId = 2131558418;
                } else if (s.getClaimStatus() == 2) {
                    imgId = 2131558419;
                    text = "已领取";
                } else if (s.getClaimStatus() == 3) {
                    imgId = 2131558419;
                    text = "已结束";
                }
                // The label color follows compliance, not claim status. Color.parseColor reads the
                // eight-digit form as #AARRGGBB, so unmet rows get the same red behind an alpha
                // byte of 0x65 and look partly transparent.
                if (s.getStatus() == 1)
                    holder.setTextColor(R.id.value, Color.parseColor("#973927"));
                else
                    holder.setTextColor(R.id.value, Color.parseColor("#65973927"));
                holder.setImageResource(R.id.img, imgId);
                holder.setText(R.id.value, text);
            }
        };

        recyclerView.setAdapter(commonRecyclerAdapter);
    }
}
