/*
 * Binds each device row of the machine list: serial number, bound and activated states, an expiry
 * warning for inactive devices, subordinate, profit template, purchase time and merchant. The row
 * also wires taps that copy the serial, open device details, open merchant details or open
 * subordinate details. showActions shows or hides two action icons and turns the merchant and
 * subordinate taps on or off. A row counts as "directly under" when its subordinate name equals
 * the current user's "realName(recommendCode)" from UserInfo. That same test is built three times
 * and the copies must stay identical.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ActivityRouter;
import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryDetailsActivity;
import com.obvetor.zhongys.agent.activity.other.MachinedetailsActivity;
import com.obvetor.zhongys.agent.activity.other.MerchantDetailsActivity;
import com.obvetor.zhongys.agent.dto.ToolsMposDTO;
import com.obvetor.zhongys.agent.dto.UserInfo;


import com.obvetor.zhongys.agent.base.BaseFragment;

import log.Logger;

/**
 * 绑定机具
 */
public class MachineBindAdapter extends BaseRecyclerAdapter<ToolsMposDTO.DataDTO.RowsDTO> {
    Context context;
    /**
     * Only forwarded to the device details screen as the "machineType" extra.
     */
    int machineType;
    /**
     * Fixed at construction; it gates the two action icons and the merchant and subordinate taps.
     */
    boolean showActions;

    public MachineBindAdapter(Context context, int machineType, boolean showActions) {
        super(context);
        this.context = context;
        this.machineType = machineType;
        this.showActions = showActions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_machine_manage_bind;
    }

    @Override
    public void bindData(ViewHolder holder, int position) {
        // dataList comes from BaseRecyclerAdapter, and position indexes it directly.
        ToolsMposDTO.DataDTO.RowsDTO rowsDTO = dataList.get(position);
        LinearLayout llCell = holder.getView(R.id.llCell);
        TextView tvMachineNumber = holder.getView(R.id.tvMachineNumber);
        LinearLayout llSubordinate = holder.getView(R.id.llMark);
        ImageView mIvSN = holder.getView(R.id.mIvSN);
        ImageView mIv2 = holder.getView(R.id.mIv2);
        ImageView mIv4 = holder.getView(R.id.mIv4);
        LinearLayout llActivationState = holder.getView(R.id.llActivationState);
        TextView tvActivationState = holder.getView(R.id.tvActivationState);
        LinearLayout llUnbilledState = holder.getView(R.id.llUnbilledState);
        TextView tvUnbilledState = holder.getView(R.id.tvUnbilledState);
        TextView tvMachineProfitSharing = holder.getView(R.id.tvMachineProfitSharing);
        TextView tvSubordinate = holder.getView(R.id.tvSubordinate);
        TextView tvPurchaseTime = holder.getView(R.id.tvPurchaseTime);
        LinearLayout llOpenedTime = holder.getView(R.id.llOpenedTime);
        TextView tvMerchant = holder.getView(R.id.tvMerchant);
        TextView tvOpenedTime = holder.getView(R.id.tvOpenedTime);
        TextView mTvNearExpire = holder.getView(R.id.mTvNearExpire);
        TextView mTvExpire = holder.getView(R.id.mTvExpire);
        TextView mTvDays = holder.getView(R.id.mTvDays);


        //默认隐藏3项
        mTvNearExpire.setVisibility(View.GONE);
        // The reset is needed because a recycled holder may still show these views. Only an
        // inactive row with dueStatus 2 shows them again.
        mTvExpire.setVisibility(View.GONE);
        mTvDays.setVisibility(View.GONE);

        //序列号
        tvMachineNumber.setText(rowsDTO.getSnCode());

        //1未绑定  2已绑定
        if (rowsDTO.getBoundStatus() == 1) {
            // Bound status values other than 1 and 2 match neither branch, so these views keep
            // what they last showed.
            llActivationState.setBackgroundResource(R.mipmap.icwdhl__);
            tvActivationState.setText("未绑定");
            tvActivationState.setTextColor(context.getResources().getColor(R.color.c000000));
            // The opened-time line appears only for bound devices.
            llOpenedTime.setVisibility(View.GONE);
        } else if (rowsDTO.getBoundStatus() == 2) {
            llActivationState.setBackgroundResource(R.mipmap.iclv__);
            tvActivationState.setText("已绑定");
            tvActivationState.setTextColor(context.getResources().getColor(R.color.mainTextColor));
            llOpenedTime.setVisibility(View.VISIBLE);
        }


        //激活类型   1未激活  2已激活
        if (rowsDTO.getActivationType() == 1) {
            llUnbilledState.setBackgroundResource(R.mipmap.icwdhl__);
            tvUnbilledState.setText("未激活");
            tvUnbilledState.setTextColor(context.getResources().getColor(R.color.c000000));
            // An inactive device shows "未激活" where the opening time would go.
            tvOpenedTime.setText("未激活");

            // dueStatus 2 shows the expiry views with the day count; for example, activityDay 15
            // shows "15天". Status 1 hides them.
            if (rowsDTO.getDueStatus() == 1) {
                mTvNearExpire.setVisibility(View.GONE);
                mTvExpire.setVisibility(View.GONE);
                mTvDays.setVisibility(View.GONE);

            }else if(rowsDTO.getDueStatus() == 2){
                mTvNearExpire.setVisibility(View.VISIBLE);
                mTvExpire.setVisibility(View.VISIBLE);
                mTvDays.setVisibility(View.VISIBLE);
                mTvDays.setText(rowsDTO.getActivityDay() + "天");

            }
        } else if (rowsDTO.getActivationType() == 2) {
            llUnbilledState.setBackgroundResource(R.mipmap.iclv__);
            tvUnbilledState.setText("已激活");
            tvUnbilledState.setTextColor(context.getResources().getColor(R.color.mainTextColor));
            // The activation time must be non-null for activated rows, because replaceAll is
            // called on it; each "-" becomes ".".
            tvOpenedTime.setText(rowsDTO.getActivationTime().replaceAll("-", "."));
        }


        // The two action icons follow showActions and nothing else.
        mIv2.setVisibility(showActions ? View.VISIBLE : View.GONE);
        mIv4.setVisibility(showActions ? View.VISIBLE : View.GONE);

        // Logs the current user's label and the row's subordinate name, which are the two strings
        // compared just below.
        Logger.log(" " + UserInfo.getInstance().getRealName() + "(" + UserInfo.getInstance().getRecommendCode() + ")");
        Logger.log(" " + rowsDTO.getSubordinateName());


        // The subordinate badge is hidden only when the row's subordinate name exactly matches the
        // user's own label. An empty name always shows the badge.
        if (!TextUtils.isEmpty(rowsDTO.getSubordinateName()) && (UserInfo.getInstance().getRealName() + "(" + UserInfo.getInstance().getRecommendCode() + ")").equals(rowsDTO.getSubordinateName())) {
            llSubordinate.setVisibility(View.GONE);
        } else {
            llSubordinate.setVisibility(View.VISIBLE);
        }

        tvMachineProfitSharing.setText(rowsDTO.getProceedsTemplate());

        // An empty subordinate name shows "无" (none).
        tvSubordinate.setText(TextUtils.isEmpty(rowsDTO.getSubordinateName()) ? "无" : rowsDTO.getSubordinateName());

        // The purchase time must be non-null, because replaceAll is called on it.
        tvPurchaseTime.setText(rowsDTO.getCreateTime().replaceAll("-", "."));

        // The merchant is shown as "businessName(dmCode)".
        tvMerchant.setText(rowsDTO.getBusinessName()+"("+rowsDTO.getDmCode()+")");


        mIvSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the serial number to the system clipboard and confirms with the toast
                // "复制成功".
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(
                        Context.CLIPBOARD_SERVICE);

                cmb.setText(rowsDTO.getSnCode());
                ToastUtils2.show(context, "复制成功");
            }
        });


        // Opens the device details screen, passing the serial, the template id and name,
        // machineType, and the directly-under flag computed as above.
        llCell.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, MachinedetailsActivity.class);
                intent.putExtra("machineType", machineType);
                intent.putExtra("snCode", rowsDTO.getSnCode());
                intent.putExtra("proceedsTemplateId", rowsDTO.getProceedsTemplateId());
                intent.putExtra("proceedsTemplate", rowsDTO.getProceedsTemplate());
                intent.putExtra("isDirectlyUnder", !TextUtils.isEmpty(rowsDTO.getSubordinateName()) && (UserInfo.getInstance().getRealName() + "(" + UserInfo.getInstance().getRecommendCode() + ")").equals(rowsDTO.getSubordinateName()));

                context.startActivity(intent);


            }
        });


        tvMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With showActions off, the merchant text stays visible but tapping it does
                // nothing.
                if (!showActions) {
                    return;
                }

                Intent intent = new Intent(context, MerchantDetailsActivity.class);
                intent.putExtra("dmCode", rowsDTO.getDmCode());
                intent.putExtra("isDirectlyUnder", !TextUtils.isEmpty(rowsDTO.getSubordinateName()) && (UserInfo.getInstance().getRealName() + "(" + UserInfo.getInstance().getRecommendCode() + ")").equals(rowsDTO.getSubordinateName()));

                context.startActivity(intent);
            }
        });

        tvSubordinate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showActions) {
                    return;
                }

                // The cast requires the adapter to be built with an Activity context; any other
                // Context throws ClassCastException on tap.
                ActivityRouter.of((Activity) context)
                        .putBoolean("isSelf", false)
                        .putString("id", rowsDTO.getSubordinateId())
                        .putInt("fragmentIndex", 0)
                        .withTarget(AccessoryDetailsActivity.class)
                        .start();
            }
        });

    }


}
