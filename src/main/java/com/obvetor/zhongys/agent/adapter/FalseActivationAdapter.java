/*
 * Lists partners that have pseudo-activated machines, showing avatar, name, masked phone and
 * separate counts of e-sign and traditional machines. Tapping a row opens
 * FalseActivationExpirationListActivity. The two counts shown in the row are also sent as extras,
 * along with the partner id and name.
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
import com.obvetor.zhongys.agent.activity.businesswarning.FalseActivationExpirationListActivity;
import com.obvetor.zhongys.agent.dto.PseudoActivationVO;

import de.hdodenhof.circleimageview.CircleImageView;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class FalseActivationAdapter extends BaseRecyclerAdapter<PseudoActivationVO.DataDTO.RowsDTO> {

    Context context;
    public FalseActivationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId(){
        return R.layout.item_false_activation_wait;
    }


    @Override
    public void convert(ViewHolder holder, int position) {

        final PseudoActivationVO.DataDTO.RowsDTO dataDTO = dataList.get(position);

        LinearLayout item_home_rl = holder.getView(R.id.item_home_rl);
        CircleImageView item_headimg = holder.getView(R.id.headImg);

        TextView Real_name = holder.getView(R.id.copartner_name);
        TextView copartner_phone = holder.getView(R.id.copartner_phone);

        TextView dragon_machine = holder.getView(R.id.dragon_machine);
        TextView traditional = holder.getView(R.id.traditional);

        // The default head icon is used both as the placeholder and as the error image, so a
        // failed load still shows an icon. The image is cached on disk in all forms.
        Glide.with(context).load(dataDTO.getHeadIcon()).placeholder(R.mipmap.default_head_icon).error(R.mipmap.default_head_icon).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(item_headimg);

        Real_name.setText(dataDTO.getCopartnerName());
        copartner_phone.setText(PaymentUtils.maskMiddleChars(dataDTO.getCopartnerPhone()));
        // The e-sign count (eposNum) is labelled "电签机" and the traditional count (tposNum) "传统机",
        // both with the unit "台".
        dragon_machine.setText("电签机："+dataDTO.getEposNum()+"台");
        traditional.setText("传统机："+dataDTO.getTposNum()+"台");



        item_home_rl.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The opened screen can read these four values only under the keys "copartnerId",
                // "copartnerName", "tposNum" and "eposNum".
                Intent intent = new Intent(context, FalseActivationExpirationListActivity.class);
                intent.putExtra("copartnerId", dataDTO.getCopartnerId());
                intent.putExtra("copartnerName", dataDTO.getCopartnerName());
                intent.putExtra("tposNum", dataDTO.getTposNum());
                intent.putExtra("eposNum", dataDTO.getEposNum());
                context.startActivity(intent);
        }});
    }
}
