/*
 * Lists partners with avatar, display name with code, masked phone and a count in units, and opens
 * SilentMerchantListActivity for the tapped partner. The template id given at construction is
 * shared by every row. It is forwarded in each click intent together with that row's partner id
 * and name, so the opened screen gets the same template id whichever row was tapped.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PaymentUtils;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.businesswarning.SilentMerchantListActivity;
import com.obvetor.zhongys.agent.dto.LowerDTO;

import de.hdodenhof.circleimageview.CircleImageView;


public class CopartnerAdapter3 extends BaseRecyclerAdapter<LowerDTO.DataDTO.RowsDTO> {

    Context context;
    /**
     * Never changed after construction; put into every click intent unchanged.
     */
    String proceedsTemplateId;

    public CopartnerAdapter3(Context context,String proceedsTemplateId) {
        super(context);
        this.context = context;
        this.proceedsTemplateId = proceedsTemplateId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_copartner3;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        LowerDTO.DataDTO.RowsDTO dataDTO = dataList.get(position);


        RelativeLayout item_home_rl = holder.getView(R.id.rl_all);
        CircleImageView item_headimg = holder.getView(R.id.headImg);

        TextView Real_name = holder.getView(R.id.tv_name);
        TextView copartner_phone = holder.getView(R.id.tv_phone);

        TextView copartner_stagnant_station = holder.getView(R.id.copartner_stagnant_station);



        // The avatar is cached on disk in all its forms, shows the default head icon while it
        // loads and is set with no transition animation.
        Glide.with(context).load(dataDTO.getHeadIcon()).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.default_head_icon).dontAnimate()).into(item_headimg);

        // A non-empty nickname wins; a null or empty one falls back to the partner name. For
        // example, nickname "" with name "N" and code "A01" shows "N(A01)".
        Real_name.setText((TextUtils.isEmpty(dataDTO.getNickname()) ? dataDTO.getCopartnerName() : dataDTO.getNickname()) + "(" + dataDTO.getCopartnerCode() + ")");
        // The raw phone is never shown; only the maskMiddleChars result is displayed.
        copartner_phone.setText(PaymentUtils.maskMiddleChars(dataDTO.getCopartnerPhone()));
        // The count is appended with the unit "台", so 3 shows "3台".
        copartner_stagnant_station.setText(dataDTO.getNum()+"台");



        // The listener captures this row's dataDTO, so a tap opens the list for the row bound at
        // that moment. Rebinding a recycled view replaces the listener.
        item_home_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context,SilentMerchantListActivity.class);
                intent.putExtra("copartnerId", dataDTO.getCopartnerId());
                intent.putExtra("copartnerName", dataDTO.getCopartnerName());
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                context.startActivity(intent);

            }
        });

    }
}
