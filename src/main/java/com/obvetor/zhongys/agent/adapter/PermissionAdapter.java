/*
 * Binds permission entries to cards showing name, description, a whitelist or blacklist label, and
 * either a switch or a status text. Type 1 entries show the status text and hide the switch; every
 * other type shows the switch. Switch changes go to OnItemCheckListener, and taps on the settings
 * area or status text go to OnItemClickListener with the entry's id. Both listeners are optional.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.kyleduo.switchbutton.SwitchButton;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.MyPermissionModel;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class PermissionAdapter extends BaseRecyclerAdapter<MyPermissionModel> {
    /**
     * Needed by DensityUtils to convert the dp margins to pixels.
     */
    Context context;
    private OnItemCheckListener checkListener;
    private OnItemClickListener clickListener;

    public PermissionAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public interface OnItemCheckListener {
        void onCheck(View checkView, boolean checked, int position);
    }


    public interface OnItemClickListener {
        void onClick(View addView, String id, int position);
    }

    /**
     * Forwards the switch state only when a check listener has been set.
     */
    private void onCheckChanged(int position, CompoundButton buttonView, boolean isCheck) {
        if (checkListener != null) {
            checkListener.onCheck(buttonView, isCheck, position);
        }
    }


    @Override
    public void onBindItem(ViewHolder holder, int position) {
        LinearLayout mainLayout = holder.getView(R.id.mainlayout);
        RelativeLayout setLayout = holder.getView(R.id.setlayout);
        TextView reviewStatusText = holder.getView(R.id.ratePer);
        TextView typeText = holder.getView(R.id.type);
        TextView titleText = holder.getView(R.id.name);
        TextView messageText = holder.getView(R.id.message);
        SwitchButton switchButton = holder.getView(R.id.switch_button);

        // Spacing of 11dp vertical and 12dp horizontal, converted for the screen density.
        int topMax = DensityUtils.dp2px(context, 11.0F);
        int maxWith = DensityUtils.dp2px(context, 12.0F);

        // The first card gets top and bottom margins so there is space above the list; later cards
        // get only a bottom margin, which keeps the gaps even. The existing LayoutParams object is
        // edited in place.
        if (position == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
            params.setMargins(maxWith, topMax, maxWith, topMax);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
            params.setMargins(maxWith, 0, maxWith, topMax); // 左、上、右、下
        }
        titleText.setText(dataList.get(position).getPermissionName());
        messageText.setText(dataList.get(position).getPermissionDescribe());
        // Clearing the listener before setChecked keeps the programmatic state change of a
        // recycled switch from reporting a check event for the previous item.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(dataList.get(position).isCheck());

        // Type 1 labels the card as whitelist management (白名单管理); any other type is blacklist
        // management (黑名单管理).
        if (dataList.get(position).getType() == 1) {//1白名单
            switchButton.setVisibility(View.GONE);
            reviewStatusText.setVisibility(View.VISIBLE);
            typeText.setText("白名单管理");
        } else {
            switchButton.setVisibility(View.VISIBLE);
            reviewStatusText.setVisibility(View.GONE);
            typeText.setText("黑名单管理");
        }

        // Both setLayout and ratePer report the item's id. The caller can tell them apart by
        // the view passed in.
        setLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (clickListener != null) {
                    // Looks up the id when clicked, using the position captured at bind time.
                    clickListener.onClick(view, dataList.get(position).getId(), position);
                }
            }
        });
        reviewStatusText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view, dataList.get(position).getId(), position);
                }
            }
        });

        // Reattached only after setChecked, so only user toggles reach onCheckChanged.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(position, buttonView, isChecked);
        });


    }


    public void setRecyclerViewOnItemCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setRecyclerViewOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_management_item;
    }


}
