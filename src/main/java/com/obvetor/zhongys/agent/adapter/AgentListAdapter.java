/*
 * Binds agent rows into a recycler list. For each position it takes the row from the inherited
 * items list and fills in the display name, recommend code, configuration state, counts, creation
 * time and avatar. It also shows or hides the direct-subordinate section. Taps on the root, the
 * edit area and the footer each go through their own private handler, which checks ClickGuard and
 * then forwards to the one AgentClickListener given to setClickListener. All three handlers pass
 * the same arguments (the view, the row id and the position), so the listener can tell the regions
 * apart only by the View it receives.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ClickGuard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryManger;


public class AgentListAdapter extends BaseRecyclerAdapter<GAccessoryManger.DataDTO.RowsDTO> {
    /**
     * Kept so onBindItem can look up color resources and pass a context to Glide.
     */
    Context context;
    private AgentClickListener clickListener;
    public AgentListAdapter(Context context){
        super(context);
        this.context=context;
    }
    /**
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        return 2131427768;
    }

    /**
     * 绑定条目数据
     */
    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GAccessoryManger.DataDTO.RowsDTO data=items.get(position);
        // A non-empty nickname wins; otherwise the real name is used. For example, nickname "" and
        // real name "Li" gives "Li".
        String name=(TextUtils.isEmpty(data.getNickname())?data.getRealName():data.getNickname());
        View line=holder.getView(R.id.line);
        ImageView head_image=holder.getView(R.id.head);
        TextView is_matching=holder.getView(R.id.costAllocation);
        // isIsUse picks both the label and its color, so the two always agree for a row.
        is_matching.setText(data.isIsUse()?"已配置":"未配置");
        is_matching.setTextColor(context.getResources().getColor(data.isIsUse()?2131034223:2131034251));
        TextView name_id=holder.getView(R.id.certifyStatus);
        // The recommend code goes inside full-width parentheses, e.g. name "Li" and code "A01"
        // give "Li（A01）".
        name_id.setText(name+"（"+data.getRecommendCode()+"）");
        LinearLayout middle_layout=holder.getView(R.id.bottomLin);
        LinearLayout footer_layout=holder.getView(R.id.viewSubordinates);
        TextView count=holder.getView(R.id.numberOfMerchants);
        TextView Direct=holder.getView(R.id.partnerType);
        TextView number=holder.getView(R.id.teamMembers);
        TextView time=holder.getView(R.id.time);
        time.setText(data.getCreateTime());
        // Counts get the unit suffix 位, so a recommend count of 3 shows "3位".
        number.setText(data.getRecommendCount()+"位");
        count.setText(data.getMerchantCount()+"位");
        // The divider uses INVISIBLE, which keeps its space, while the middle layout uses GONE,
        // which collapses it, for rows that are not direct descendants.
        line.setVisibility(data.isIdDescendant()?View.VISIBLE:View.INVISIBLE);
        middle_layout.setVisibility(data.isIdDescendant()?View.VISIBLE:View.GONE);
        // Each branch sets both the label and the background, so a recycled holder never keeps the
        // other state's look.
        if(data.isIdDescendant()){
            Direct.setText("直属");
            Direct.setBackgroundColor(context.getResources().getColor(2131034997));
        }else{
            Direct.setText("非直属");
            Direct.setBackgroundColor(context.getResources().getColor(2131035002));
        }
        // Glide shows the error drawable if the avatar fails to load, skips the transition
        // animation, and caches both the source and the transformed image on disk.
        Glide.with(context).load(data.getHeadIcon())
                .dontAnimate()
                .error(2131558405)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(head_image);


        // The listeners are reassigned on every bind and capture this bind's data and position, so
        // a recycled holder reports its current row.
        holder.getView(R.id.rootView).setOnClickListener(v->{
            onRootClick(data, position, v);
        });

        holder.getView(R.id.viewTemplate).setOnClickListener(v->{
            onEditClick(data, position, v);
        });

        footer_layout.setOnClickListener(v->{
            onFooterClick(data, position, v);
        });
    }

    // 根布局点击
    private void onRootClick(GAccessoryManger.DataDTO.RowsDTO item, int position, View view) {
        if (clickListener != null) {
            if(ClickGuard.isFastClick()){
                return;
            }else{
                clickListener.onItemClick(view,item.getId(),position);

            }
        }
    }

    // 点击 编辑
    private void onEditClick(GAccessoryManger.DataDTO.RowsDTO item, int position, View view){
        if (clickListener != null) {
            if(ClickGuard.isFastClick()){
                return;
            }else{
                clickListener.onItemClick(view,item.getId(),position);

            }
        }

    }
    /**
     * The footer goes through the same fast-click filter and callback as the other two regions.
     */
    private void onFooterClick(GAccessoryManger.DataDTO.RowsDTO item, int position, View view) {
        if (clickListener != null) {
            if(ClickGuard.isFastClick()){
                return;
            }else{
                clickListener.onItemClick(view,item.getId(),position);

            }
        }
    }
    /**
     * The handlers read this field at tap time, so a new listener takes effect for all later taps
     * without rebinding.
     */
    public void setClickListener(AgentClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Receives the tapped view, the row's id and its adapter position.
     */
    public interface AgentClickListener {
        void onItemClick(View view,String id, int position);
    }
}
