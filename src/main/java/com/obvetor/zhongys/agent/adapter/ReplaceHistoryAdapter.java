/*
 * Binds each profit-template replacement history row, showing when the change was made, the
 * template name, the device serial and the old and new content text.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GReplaceTemplateHistory;


/*
替换模版历史记录列表页的适配器
 */
public class ReplaceHistoryAdapter extends BaseRecyclerAdapter<GReplaceTemplateHistory.DataDTO.RowsDTO> {


    /**
     * The context only goes to BaseRecyclerAdapter; nothing here keeps it.
     */
    public ReplaceHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_replace_the_history;
    }

    @Override
    public void bindData(ViewHolder holder, int position) {
        GReplaceTemplateHistory.DataDTO.RowsDTO item = dataList.get(position);
        TextView tvModificationContent = holder.getView(R.id.tvModificationContent);
        TextView tvMachine = holder.getView(R.id.tvMachine);
        TextView tvTemplate = holder.getView(R.id.tvTemplate);
        TextView tvOriginalTemplate = holder.getView(R.id.tvOriginalTemplate);
        TextView tvNewTemplate = holder.getView(R.id.tvNewTemplate);
        tvModificationContent.setText("修改时间：" + (TextUtils.isEmpty(item.getCreateTime()) ? "-" : DateUtils2.toDotDateTime(item.getCreateTime())));
        tvTemplate.setText(item.getProceedsTemplateName());
        tvMachine.setText(item.getSnCode());
        tvOriginalTemplate.setText(item.getOldContent());
        tvNewTemplate.setText(item.getNewContent());
    }
}
