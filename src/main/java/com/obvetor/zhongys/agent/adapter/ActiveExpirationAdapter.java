/*
 * Fills each row of a recycler list from an ActivityExpireVO row. It loads the partner's head icon
 * with Glide and shows the name, a masked phone and the counts of two machine kinds. Tapping the
 * row opens ActiveExpirationListActivity for that partner.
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
import com.obvetor.zhongys.agent.activity.businesswarning.ActiveExpirationListActivity;
import com.obvetor.zhongys.agent.dto.ActivityExpireVO;

import de.hdodenhof.circleimageview.CircleImageView;


import app.util.ClickHelper.ViewClickListener;

public class ActiveExpirationAdapter extends BaseRecyclerAdapter<ActivityExpireVO.DataDTO.RowsDTO> {
    Context context;
    public ActiveExpirationAdapter(Context mContext) {
        super(mContext);
        this.context=mContext;
    }

    @Override
    public int getLayoutId() {
        // Returns the row layout's resource id as a literal; the ids read in bindData must exist
        // in that layout for holder.getView to find them.
        return 2131427782;
    }

    @Override
    public void bindData(ViewHolder holder, int position) {
        ActivityExpireVO.DataDTO.RowsDTO rowsDTO = dataList.get(position);
        LinearLayout linearLayout = holder.getView(R.id.rootView);
        CircleImageView imageView = holder.getView(R.id.head);
        TextView name = holder.getView(R.id.nameCode);
        TextView phone = holder.getView(R.id.phone);
        TextView equipment1 = holder.getView(R.id.tools_number_d);
        TextView equipment2 = holder.getView(R.id.tools_number_c);
        // One drawable serves both as the placeholder while loading and as the error image, so a
        // failed icon looks like one that has not loaded yet. dontAnimate skips the crossfade,
        // which CircleImageView does not support.
        Glide.with(context).load(rowsDTO.getHeadIcon())
                .placeholder(2131558405).
                error(2131558405)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        name.setText(rowsDTO.getCopartnerName());
        // The phone number is shown only after passing through PaymentUtils.maskMiddleChars.
        phone.setText(PaymentUtils.maskMiddleChars(rowsDTO.getCopartnerPhone()));
        equipment1.setText("电签机："+rowsDTO.getEposNum()+"台");
        equipment2.setText("传统机："+rowsDTO.getTposNum()+"台");

        //点击事件
        linearLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, ActiveExpirationListActivity.class);
                // The four extras are keyed by these literal strings, and the opened activity has
                // to read them back with the same keys.
                intent.putExtra("copartnerId",rowsDTO.getCopartnerId());
                intent.putExtra("copartnerName",rowsDTO.getCopartnerName());
                intent.putExtra("tposNum",rowsDTO.getTposNum());
                intent.putExtra("eposNum",rowsDTO.getEposNum());
                context.startActivity(intent);
            }
        });


    }
}
