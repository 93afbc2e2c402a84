/*
 * Binds each copartner row into a list item: it sets the row's spacing, loads the avatar with
 * Glide, and shows "name(id)", a direct or non-direct badge, a masked phone number and paired E
 * and T columns of rates and counts. Taps on the main block or the phone row go to one
 * CopartnerClickListener, which is registered through setRecyclerViewOnItemClickListener. The
 * listener is read when a tap happens, not when the row is bound, so it can be set before or after
 * rows appear. While it is null, taps do nothing.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PhoneMasker;
import app.util.DensityUtils;
import app.util.PercentFormatter;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CopartnerAdapter extends BaseListAdapter<GDataActivePageModel2.DataDTO.RowsDTO> {
    /**
     * Kept for the Glide request and the dp-to-pixel conversion in convert.
     */
    Context context;
    private CopartnerAdapter.CopartnerClickListener itemClickListener;

    public CopartnerAdapter(Context context, int layoutId, List<GDataActivePageModel2.DataDTO.RowsDTO> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ListViewHolder holder, GDataActivePageModel2.DataDTO.RowsDTO item) {
        // The cast succeeds only while llAllinfo carries RecyclerView layout params, which means
        // it must be the item's root view. Any other layout throws ClassCastException here.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.llAllinfo).getLayoutParams();
        // Despite its name, this holds 10dp converted to pixels, and it is used for every vertical
        // gap.
        int margin5 = DensityUtils.dp2px(context, 10);
        // Only the first row gets a top margin, so the list opens with one gap and adjacent rows
        // are separated by a single bottom margin. Both branches set all four sides because
        // holders are recycled, and a holder that once showed row 0 must lose its top margin.
        if (holder.getAdapterPosition() == 0) {
            layoutParams.setMargins(0, margin5, 0, margin5);
        } else {
            layoutParams.setMargins(0, 0, 0, margin5);
        }
        CircleImageView ivHead = holder.getView(R.id.ivHead);
        TextView tvName = holder.getView(R.id.tvName);
        LinearLayout llMark = holder.getView(R.id.llMark);
        TextView tvMark = holder.getView(R.id.tvMark);
        TextView tvPhone = holder.getView(R.id.tvPhone);
        IconFontTextView tvActivationRateE = holder.getView(R.id.tvActivationRateE);
        IconFontTextView tvActivationRateT = holder.getView(R.id.tvActivationRateT);
        IconFontTextView tvActivationNumberE = holder.getView(R.id.tvActivationNumberE);
        IconFontTextView tvActivationNumberT = holder.getView(R.id.tvActivationNumberT);
        IconFontTextView tvLaunchRateE = holder.getView(R.id.tvLaunchRateE);
        IconFontTextView tvLaunchRateT = holder.getView(R.id.tvLaunchRateT);
        IconFontTextView tvNumberE = holder.getView(R.id.tvNumberE);
        IconFontTextView tvNumberT = holder.getView(R.id.tvNumberT);
        IconFontTextView tvSumE = holder.getView(R.id.tvSumE);
        IconFontTextView tvSumT = holder.getView(R.id.tvSumT);
        LinearLayout llMain = holder.getView(R.id.llMain);
        LinearLayout llPhone = holder.getView(R.id.llPhone);

        // A direct flag of 0 hides the phone row, and any other value shows it. Because llPhone is
        // also the tap target for onStatusClick, that callback can only fire for direct
        // copartners.
        llPhone.setVisibility(item.getIsDirectCopartner() == 0 ? View.GONE : View.VISIBLE);


        Glide.with(context).load(item.getHeadIcon()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead);
        tvName.setText(item.getCopartnerName() + "(" + item.getCopartnerId() + ")");
        // The same flag drives the badge: 0 gives the green background with "非直属" (non-direct),
        // and any other value gives orange with "直属" (direct).
        llMark.setBackgroundResource(item.getIsDirectCopartner() == 0 ? R.mipmap.mark_green : R.mipmap.mark_orange);
        tvMark.setText(item.getIsDirectCopartner() == 0 ? "非直属" : "直属");
        tvPhone.setText(PhoneMasker.maskPhone(item.getCopartnerPhone()));
        // Rates pass through PercentFormatter, while counts below are shown as plain
        // String.valueOf text.
        tvActivationRateE.setText(PercentFormatter.format(item.getEposActivationRate()));
        tvActivationRateT.setText(PercentFormatter.format(item.getTposActivationRate()));
        tvActivationNumberE.setText(String.valueOf(item.getEposActivationNum()));
        tvActivationNumberT.setText(String.valueOf(item.getTposActivationNum()));
        tvLaunchRateE.setText(PercentFormatter.format(item.getEposLiveRate()));
        tvLaunchRateT.setText(PercentFormatter.format(item.getTposLiveRate()));
        tvNumberE.setText(String.valueOf(item.getEposLiveNum()));
        tvNumberT.setText(String.valueOf(item.getTposLiveNum()));
        tvSumE.setText(String.valueOf(item.getEposTotalNum()));
        tvSumT.setText(String.valueOf(item.getTposTotalNum()));


        // Listeners are recreated on every bind so they capture the current item. A recycled view
        // then reports the copartner it now shows.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Both callbacks receive the same id, name, icon URL and raw unmasked phone,
                    // so the receiver can tell them apart only by which method is called.
                    itemClickListener.onCopartnerClick(v, item.getCopartnerId(), item.getCopartnerName(), item.getHeadIcon(), item.getCopartnerPhone());
                }
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onStatusClick(v, item.getCopartnerId(), item.getCopartnerName(), item.getHeadIcon(), item.getCopartnerPhone());
                }
            }
        });


    }


    /**
     * One method fires for taps on the row body and the other for taps on the phone row.
     */
    public interface CopartnerClickListener {
        void onCopartnerClick(View view, String id, String name, String iconUrl,String phone);

        void onStatusClick(View view, String id, String name, String iconUrl,String phone);

    }

    /**
     * Replaces any earlier listener, and passing null turns the taps off.
     */
    public void setRecyclerViewOnItemClickListener(CopartnerAdapter.CopartnerClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
