/*
 * Fills one list row per partner with an avatar, the name with the id in brackets, and a masked
 * phone. For the Epos and Tpos groups it also shows activation and survival rates, their counts
 * and the total machine count. Rates pass through PercentFormatter and counts through
 * String.valueOf. A row tap hands the partner id, name, avatar URL and unmasked phone to the
 * listener set through setRecyclerViewOnItemClickListener. With no listener the tap does nothing.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.PercentFormatter;
import app.util.PhoneMasker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;


import java.util.List;

public class CopartnerRankAdapter extends BaseListAdapter<GDataActivePageModel2.DataDTO.RowsDTO> {

    Context context;

    /**
     * The caller supplies the row layout, so it must contain every view id that convert looks up,
     * with the view types the casts below expect.
     */
    public CopartnerRankAdapter(Context d, @LayoutRes int layoutResId, List<GDataActivePageModel2.DataDTO.RowsDTO> datas) {
        super(d, layoutResId, datas);
        this.context = d;
    }

    private OnCopartnerClickListener listener;

    public interface OnCopartnerClickListener {
        void onCopartnerClick(View view, String copartnerId, String copartnerName, String headIcon, String phone);
    }

    @Override
    protected void convert(ListViewHolder holder, final GDataActivePageModel2.DataDTO.RowsDTO item) {

        // The cast to RecyclerView.LayoutParams requires ll_main to be the row's root view inside
        // a RecyclerView; other params would throw ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.findViewById(R.id.ll_main).getLayoutParams();
        int topMargin = DensityUtils.dpToPx(context, 10);
        // Only the first row gets a top margin, giving even 10 dp gaps without doubling. For
        // example, rows 0 and 1 get 10 dp above row 0, 10 dp between them and 10 dp below row 1.
        if (holder.getAdapterPosition() == 0) {
            layoutParams.setMargins(0, topMargin, 0, topMargin);
        } else {
            layoutParams.setMargins(0, 0, 0, topMargin);
        }
        CircleImageView civ_icon = holder.findViewById(R.id.iv_pic);
        TextView tv_name = holder.findViewById(R.id.tv_template_name);
        TextView tv_phone = holder.findViewById(R.id.tv_phone);

        // These views are cast to IconFontTextView, so the layout must declare them with that
        // class or binding throws ClassCastException.
        TextView tv_ePosActivateCount_rate = (IconFontTextView) holder.findViewById(R.id.tv_ePosActivateCount_rate);
        TextView tv_tPosActivateCount_rate = (IconFontTextView) holder.findViewById(R.id.tv_tPosActivateCount_rate);

        TextView tv_EposActivateCount = (IconFontTextView) holder.findViewById(R.id.tv_EposActivateCount);
        TextView tv_TposActivateCount = (IconFontTextView) holder.findViewById(R.id.tv_TposActivateCount);

        TextView tv_ePosSurvivalCount_rate = (IconFontTextView) holder.findViewById(R.id.tv_ePosSurvivalCount_rate);
        TextView tv_tPosSurvivalCount_rate = (IconFontTextView) holder.findViewById(R.id.tv_tPosSurvivalCount_rate);

        TextView tv_EposSurvivalCount = (IconFontTextView) holder.findViewById(R.id.tv_EposSurvivalCount);
        TextView tv_TposSurvivalCount = (IconFontTextView) holder.findViewById(R.id.tv_TposSurvivalCount);

        TextView tv_EposMachineCount = (IconFontTextView) holder.findViewById(R.id.tv_EposMachineCount);
        TextView tv_TposMachineCount = (IconFontTextView) holder.findViewById(R.id.tv_TposMachineCount);
        LinearLayout ll_main = holder.findViewById(R.id.ll_item);

        // DiskCacheStrategy.ALL keeps both the fetched and the resized image on disk, and
        // dontAnimate sets the avatar without a transition.
        Glide.with(context).load(item.getHeadIcon()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(civ_icon);
        tv_name.setText(item.getCopartnerName() + "(" + item.getCopartnerId() + ")");
        // The phone is masked only for display; the click callback below passes the raw number.
        tv_phone.setText(PhoneMasker.maskPhone(item.getCopartnerPhone()));

        tv_ePosActivateCount_rate.setText(PercentFormatter.formatPercent(item.getEposActivationRate()));
        tv_tPosActivateCount_rate.setText(PercentFormatter.formatPercent(item.getTposActivationRate()));

        tv_EposActivateCount.setText(String.valueOf(item.getEposActivationNum()));
        tv_TposActivateCount.setText(String.valueOf(item.getTposActivationNum()));

        tv_ePosSurvivalCount_rate.setText(PercentFormatter.formatPercent(item.getEposLiveRate()));
        tv_tPosSurvivalCount_rate.setText(PercentFormatter.formatPercent(item.getTposLiveRate()));

        tv_EposSurvivalCount.setText(String.valueOf(item.getEposLiveNum()));
        tv_TposSurvivalCount.setText(String.valueOf(item.getTposLiveNum()));

        tv_EposMachineCount.setText(String.valueOf(item.getEposTotalNum()));
        tv_TposMachineCount.setText(String.valueOf(item.getTposTotalNum()));

        // The listener field is read at click time, so a listener set after rows are bound still
        // receives taps.
        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCopartnerClick(view, item.getCopartnerId(), item.getCopartnerName(), item.getHeadIcon(), item.getCopartnerPhone());
                }
            }
        });

    }

    public void setRecyclerViewOnItemClickListener(OnCopartnerClickListener listener) {
        this.listener = listener;
    }

}
