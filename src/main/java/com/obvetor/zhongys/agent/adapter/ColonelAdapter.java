/*
 * Binds each template row: a title made of the template name plus a machine-type suffix, and a
 * nested vertical RecyclerView listing the row's configs. Each bind builds a new
 * AwardConfigAdapter for that row. The configAdapter field therefore refers only to the adapter of
 * the row bound most recently.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ColonelDTO;


public class ColonelAdapter extends BaseRecyclerAdapter<ColonelDTO.DataDTO.RowsDTO> {
    AwardConfigAdapter configAdapter;

    public ColonelAdapter(Context context) {

        super(context);

    }


    @Override
    public void onBind(ViewHolder holder, int position) {
        ColonelDTO.DataDTO.RowsDTO dto = items.get(position);
        // 标题
        TextView title = holder.getView(R.id.tv_proceedsTemplateName);
        RecyclerView recycler = holder.getView(R.id.recycler);
        // Machine type 4 is labeled as 电签机 and type 2 as 传统机. Other types show an empty title.
        if (dto.getMachineType() == 4) {
            title.setText(dto.getProceedsTemplateName() + "(电签机)");
        } else if (dto.getMachineType() == 2) {
            title.setText(dto.getProceedsTemplateName() + "(传统机)");
        } else {
            title.setText("");
        }
        // A fresh layout manager and adapter are set on every bind, so a recycled row's nested
        // list is fully replaced by the current row's configs rather than merged with the previous
        // ones.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        configAdapter = new AwardConfigAdapter(mContext, 2131427796, dto.getConfigs());
        recycler.setAdapter(configAdapter);

        configAdapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return 2131427795;
    }
}
