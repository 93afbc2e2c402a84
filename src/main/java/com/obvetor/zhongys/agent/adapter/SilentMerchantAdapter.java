/*
 * Lists partners with avatar, name, masked phone and their silent-merchant count in "户". Tapping a
 * row opens SilentMerchantListActivity with the partner id and name. Unlike CopartnerAdapter3,
 * which opens the same screen, no template id is sent.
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
import com.obvetor.zhongys.agent.activity.businesswarning.SilentMerchantListActivity;
import com.obvetor.zhongys.agent.dto.GSilentMer;

import de.hdodenhof.circleimageview.CircleImageView;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class SilentMerchantAdapter extends BaseRecyclerAdapter<GSilentMer.DataDTO.RowsDTO> {

    Context context;
    public SilentMerchantAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public int getLayoutId(){
        return R.layout.item_silent_merchant;
    }


    @Override
    public void convert(ViewHolder holder, int position) {

        final GSilentMer.DataDTO.RowsDTO dataDTO = dataList.get(position);

        LinearLayout item_home_rl = holder.getView(R.id.item_home_rl);
        CircleImageView item_headimg = holder.getView(R.id.headImg);

        TextView Real_name = holder.getView(R.id.copartner_name);
        TextView copartner_phone = holder.getView(R.id.copartner_phone);

        TextView copartner_stagnant_station = holder.getView(R.id.number_num);

        // The default head icon serves as both the placeholder and the error image, and the image
        // is cached on disk in all forms.
        Glide.with(context).load(dataDTO.getHeadIcon()).placeholder(R.mipmap.default_head_icon).error(R.mipmap.default_head_icon).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(item_headimg);

        Real_name.setText(dataDTO.getCopartnerName());
        copartner_phone.setText(PaymentUtils.maskMiddleChars(dataDTO.getCopartnerPhone()));
        // The count is turned into text and the unit is appended, so 5 shows "5户".
        copartner_stagnant_station.setText(String.valueOf(dataDTO.getSilenceMerNum())+"户");

        item_home_rl.setOnClickListener(new BaseFragment.ViewClickListener() {

            @Override
            public void onViewClick(View v) {
                // Only the "copartnerId" and "copartnerName" extras are sent.
                Intent intent = new Intent(context,SilentMerchantListActivity.class);
                intent.putExtra("copartnerId", dataDTO.getCopartnerId());
                intent.putExtra("copartnerName", dataDTO.getCopartnerName());
                context.startActivity(intent);
            }
        });
    }
}
