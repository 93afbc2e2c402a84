/*
 * Binds template rows into a recycler list, showing whether each is configured and tagging the
 * name by machine type. Row taps go to a registered listener with the row's template detail id.
 * The selectable flag is set at construction or later through setSelectable, and changing it
 * rebinds every row. It decides whether the selection icon shows and how far the status text sits
 * from the right edge.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ClickGuard;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateList;


public class AccessoryTemplateAdapter extends BaseRecyclerAdapter<GAcessoryTemplateList.DataBean.RowsBean> {
    private OnTemplateClickListener listener;

    public interface OnTemplateClickListener {
        void onTemplateClick(View view, String templateId, int position);
    }
    Context context;
    /**
     * Read during every bind, so it must be set before rows are drawn; setSelectable is the way to
     * change it afterwards.
     */
    boolean selectable = true;//是否可以选择 默认是可以选择的
    public AccessoryTemplateAdapter(Context d, boolean selectable) {
        super(d);
        this.context = d;
        this.selectable = selectable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_layout_template_rescode;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only ever
        // reused for the same position. The name colour and prefix below are set only on some
        // branches, and this keeps one row's values from showing up on another.
        return position;
    }

    private void onItemClicked(GAcessoryTemplateList.DataBean.RowsBean data, int position, View view){
        if (listener != null) {
            // The fast-click check runs only when a listener is set, and a tap it rejects is
            // dropped without any callback.
            if(ClickGuard.isFastClick()) return;
            listener.onTemplateClick(view, data.getProceedsTemplateDetailId(), position);
        }
    }

    @Override
    public void onBind(ViewHolder holder, final int position) {
        ImageView iv_selected = holder.findViewById(R.id.iv_selected);
        TextView tv_status = holder.findViewById(R.id.tv_status);
        final GAcessoryTemplateList.DataBean.RowsBean data = list.get(position);
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) tv_status.getLayoutParams());
        // The right margin is 18 dp when the selection icon is visible and 7 dp when it is gone.
        layoutParams.setMargins(0,0, DensityUtils.dpToPx(context,selectable?18:7),0);
        iv_selected.setVisibility(selectable?View.VISIBLE:View.GONE);
        // An isUse of 1 shows configured in green; any other value shows not configured in red.
        tv_status.setText(data.getIsUse() == 1?"已配置":"未配置");
        tv_status.setTextColor(context.getResources().getColor(data.getIsUse() == 1 ?R.color.color_039029:R.color.color_ff0000));
        // Names of rows whose isDirectCopartner is not 1 are greyed; rows with 1 keep the layout's
        // colour.
        if(data.getIsDirectCopartner() != 1){
            ((TextView) holder.findViewById(R.id.tv_template_name)).setTextColor(context.getResources().getColor(R.color.text_color_99));
        }

        // Only machine types 2 and 4 get a prefix; any other type leaves the name view's text as
        // the layout set it.
        if(data.getMachineType() == 2){
            ((TextView) holder.findViewById(R.id.tv_template_name)).setText("传统机("+ data.getTemplateName()+")");
        }else if(data.getMachineType() == 4){
            ((TextView) holder.findViewById(R.id.tv_template_name)).setText("电签机("+ data.getTemplateName()+")");
        }

        holder.findViewById(R.id.ll_main).setOnClickListener(view ->  onItemClicked(data, position, view));
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setListener(OnTemplateClickListener listener) { this.listener = listener; }
}
