/*
 * Shows a single-choice list of templates in which one remembered position is drawn as selected,
 * with a visible tick and a highlighted background. Every other row gets a hidden tick and the
 * plain background. A tap records the position, rebinds all rows so the old selection clears, and
 * passes the template id and name to the listener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.TemplatMdoel;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class TemplateSelectAdapter2 extends BaseRecyclerAdapter<TemplatMdoel> {

    private OnTemplateSelectListener listener;
    Context d;
    /**
     * A value of -1 means nothing is selected; no row position equals it, so every row starts
     * plain.
     */
    private int selectedPosition = -1;

    public TemplateSelectAdapter2(Context d) {
        super(d);
        this.d = d;
    }

    public interface OnTemplateSelectListener {
        void onTemplateSelected(View view,String id,String Name);
    }

    /**
     * @return 返回item布局文件的id
     */
    @Override
    public int getLayoutId() {
        return R.layout.adapter_layout_template_select;
    }

    /**
     * 在list中加载数据
     *
     * @param holder ViewHolder 在adapter_layout_template_select.xml
     */
    @Override
    public void onBind(ViewHolder holder, final int position) {
        final TemplatMdoel item = list.get(position);
        LinearLayout linearLayout = holder.findViewById(R.id.linearLayout);
        TextView Name = holder.findViewById(R.id.select_textview);
        ImageView selectedIcon = holder.findViewById(R.id.select_iamge);
        Name.setText(item.getName());

        // Both branches set the icon and background, so a recycled holder never keeps another
        // row's selected look.
        if(position==selectedPosition){
            selectedIcon.setVisibility(View.VISIBLE);
            linearLayout.setBackground(d.getResources().getDrawable(R.drawable.click_change_colorline));
        }else{
            // INVISIBLE rather than GONE keeps the tick's space, so the text does not shift when
            // the selection moves.
            selectedIcon.setVisibility(View.INVISIBLE);
            linearLayout.setBackground(d.getResources().getDrawable(R.drawable.more_click_change_color));
        }
        linearLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                // For example, tapping row 2 stores 2, so the next full rebind highlights only row
                // 2 and resets the row selected before.
                selectedPosition = position ;

                // These direct changes update the tapped row at once; notifyDataSetChanged then
                // rebinds every row, which clears the previously selected one.
                linearLayout.setBackground(d.getResources().getDrawable(R.drawable.click_change_colorline));
                selectedIcon.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onTemplateSelected(v,item.getId(),item.getName());
                }
            }
        });
    }

    public void setRecyclerViewOnItemClickListener(OnTemplateSelectListener listener) {
        this.listener = listener;
    }
}
