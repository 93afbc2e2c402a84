/*
 * Shows machines whose activity is running out: serial with machine kind, template name, days left
 * and activity start date. Tapping a row opens MachinedetailsActivity for that serial. Row spacing
 * is set in code on each bind by editing the layout params of the item_home_rl view.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MachinedetailsActivity;
import com.obvetor.zhongys.agent.dto.ActivityExpireListVO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class ExpireMachineAdapter extends BaseRecyclerAdapter<ActivityExpireListVO.DataDTO.RowsDTO>{

    Context context;

    public ExpireMachineAdapter(Context context) {
        super(context);
        this.context = context;
    }



    @Override
    public int getLayoutId() {
        return R.layout.item_expire_machine_list;
    }

    @Override
    public void convert(ViewHolder holder, final int position) {


        final ActivityExpireListVO.DataDTO.RowsDTO dataDTO;
        dataDTO = dataList.get(position);


        // The cast to RecyclerView.LayoutParams needs item_home_rl to be the view attached
        // directly to the RecyclerView. Any other parent's params would make the cast throw
        // ClassCastException.
        RecyclerView.LayoutParams rl = (RecyclerView.LayoutParams) holder.getView(R.id.item_home_rl)
                .getLayoutParams();
        // The side margin, 12.5dp, is converted to pixels on every bind.
        int hom = DensityUtils.dpToPx(context, 12.5f);

        // Both branches apply the same values, so every row, the first included, gets 12.5dp on
        // each side, no top margin and a 10dp bottom margin.
        if (position == 0) {
            rl.setMargins(hom, 0, hom, DensityUtils.dpToPx(context, 10));
        } else {
            rl.setMargins(hom, 0, hom, DensityUtils.dpToPx(context, 10));
        }
        LinearLayout item_home_rl = holder.getView(R.id.item_home_rl);

        TextView sn_code = holder.getView(R.id.sn_code);
        TextView proceede_name = holder.getView(R.id.proceede_name);
        TextView expiration = holder.getView(R.id.expiration);
        TextView time = holder.getView(R.id.time);

        // 设置基本信息
        if (dataDTO.getType() == 2) {
            // Only types 2 and 4 set this text; for any other type the view keeps whatever it held
            // before.
            sn_code.setText(dataDTO.getSnCode() + "(传统机)");
        } else if (dataDTO.getType() == 4) {
            sn_code.setText(dataDTO.getSnCode() + "(电签机)");
        }

        proceede_name.setText(dataDTO.getProceedsTemplate());
        // The remaining days get the unit "天", so 7 shows "7天".
        expiration.setText(dataDTO.getResidueDate() + "天");
        // A null or empty start time shows "-". Otherwise every dash becomes a dot, so
        // "yyyy-MM-dd" becomes "yyyy.MM.dd", and any time part is kept.
        if (dataDTO.getActivityStartTime() != null && !dataDTO.getActivityStartTime().equals("")) {
            time.setText(dataDTO.getActivityStartTime().replaceAll("-", "."));
        } else {
            time.setText("-");
        }

        // 设置点击事件监听器
        item_home_rl.setOnClickListener(new BaseFragment.ViewClickListener() {

            @Override
            public void onViewClick(View v) {
                // The machine type and serial are the only extras, under the keys "machineType"
                // and "snCode".
                Intent intent = new Intent(context, MachinedetailsActivity.class);
                intent.putExtra("machineType", dataDTO.getType());
                intent.putExtra("snCode", dataDTO.getSnCode());
                context.startActivity(intent);
            }
        });

    }
}
