/*
 * Binds each copartner row of an expiring-machine list: avatar, name, masked phone, and counts of
 * electronic-signature and traditional machines. Tapping the row opens ToolExpirationListActivity,
 * handing it the copartner's id, name and both machine counts as intent extras.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PaymentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.businesswarning.ToolExpirationListActivity;
import com.obvetor.zhongys.agent.dto.CheckExpireSnListVO;

import de.hdodenhof.circleimageview.CircleImageView;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class CopartnerExpireAdapter extends BaseRecyclerAdapter<CheckExpireSnListVO.DataDTO.RowsDTO> {

    Context context;

    public CopartnerExpireAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_copartner_tool_expire;
    }

    @Override
    public void bindData(final ViewHolder holder, final int position) {
        final CheckExpireSnListVO.DataDTO.RowsDTO rowsDTO = mDataList.get(position);

        LinearLayout layout_showList = holder.getView(R.id.layout_show_list);
        CircleImageView iv_copartnerIcon = holder.getView(R.id.iv_copartnerIcon);
        TextView tv_copartnerName = holder.getView(R.id.tv_copartnerName);
        TextView tv_copartnerPhone = holder.getView(R.id.partner_phone);
        TextView tv_epNum = holder.getView(R.id.tv_epNum);
        TextView tv_tpNum = holder.getView(R.id.tv_tpNum);

        // The default image shows while loading and when the load fails. dontAnimate turns off the
        // transition animation on the circular view. DiskCacheStrategy.ALL caches both the source
        // data and the transformed result.
        Glide.with(context)
                .load(rowsDTO.getHeadIcon())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_copartnerIcon);

        tv_copartnerName.setText(rowsDTO.getCopartnerName());
        // The phone is shown only in the masked form from PaymentUtils.maskMiddleChars.
        tv_copartnerPhone.setText(PaymentUtils.maskMiddleChars(rowsDTO.getCopartnerPhone()));

        // The labels read electronic-signature machine and traditional machine, followed by the
        // count and the unit for devices; e.g. an epos count of 3 gives "电签机：3台".
        tv_epNum.setText("电签机："+rowsDTO.getEposNum()+"台");
        tv_tpNum.setText("传统机："+rowsDTO.getTposNum()+"台");




        // The receiving activity reads these extras by the same keys; tposNum and eposNum are
        // stored with whatever type their getters return, so they must be read back with the
        // matching getter.
        layout_showList.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, ToolExpirationListActivity.class);
                intent.putExtra("copartnerId",rowsDTO.getCopartnerId());
                intent.putExtra("copartnerName",rowsDTO.getCopartnerName());
                intent.putExtra("tposNum",rowsDTO.getTposNum());
                intent.putExtra("eposNum",rowsDTO.getEposNum());
                context.startActivity(intent);
            }
        });

    }
}
