/*
 * Feeds business records to a banner carousel, inflating one card per record and filling its text
 * fields from that record. Each bind shows the record's 1-based position next to a total that the
 * caller supplies through setItemCount, so the counter reads correctly only when that total
 * matches the data. The remark label and its section appear only when the record has a non-empty
 * remark.
 */
package com.obvetor.zhongys.agent.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.AgenBusinessModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 代理业务banner适配器
 */
public class BusinessBannerAdapter extends BannerAdapter<AgenBusinessModel, BusinessBannerAdapter.BusinessViewHolder> {
    /**
     * Total shown in the counter; it is not derived from the data list and stays 0 until
     * setItemCount is called.
     */
    int itemCount;

    public BusinessBannerAdapter(List<AgenBusinessModel> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BusinessViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the banner's
        // recycler attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_business_banner_item, parent, false);

        return new BusinessViewHolder(view);
    }

    @Override
    public void onBindView(BusinessBannerAdapter.BusinessViewHolder holder, AgenBusinessModel data, int position, int size) {

        // The cast requires RecyclerView layout params; every card gets a 15 dp left margin and no
        // other margins.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int dp15 = DensityUtils.dpToPx(MyApplication.getAppContext(), 15);
        layoutParams.setMargins(dp15, 0, 0, 0);
        holder.titleText.setText(data.getTypeName());
        // Every '-' in the expiry time becomes '.', so a date written with dashes shows with dots;
        // the creation time below gets the same treatment.
        holder.timeText.setText("截止:" + data.getExpireTime().replace("-", "."));
        // The merchant, partner and direct lines all read name(code).
        holder.merchantText.setText(data.getMerName() + "(" + data.getMerId() + ")");
        holder.snCodeText.setText(data.getSnCode());
        holder.copartnerText.setText(data.getCopartnerName() + "(" + data.getCopartnerCode() + ")");
        holder.directText.setText(data.getDirectName() + "(" + data.getDirectCode() + ")");
        holder.createTimeText.setText(data.getCreateTime().replace("-", "."));
        holder.serialNoText.setText(data.getSerialNo());
        holder.contentText.setText(data.getContent());

        // TextUtils.isEmpty counts both null and "" as empty; the else branch restores visibility
        // because a recycled card may have been hidden by an earlier record.
        if (TextUtils.isEmpty(data.getRemark())) {
            holder.remarkLabel.setVisibility(View.GONE);
            holder.remarkLayout.setVisibility(View.GONE);
        } else {
            holder.remarkLabel.setVisibility(View.VISIBLE);
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.remarkText.setText(data.getRemark());
        }

        // position is 0-based, so the first record shows 1.
        holder.indexText.setText(String.valueOf(position + 1));
        // Together with the index, this reads 1 followed by 条/共5条 for the first of five records.
        holder.countText.setText("条" + "/" + "共" + itemCount + "条");
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Caches the card's views once per holder; titleText comes from R.id.nameText and timeText
     * from R.id.time.
     */
    public class BusinessViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView timeText;
        TextView merchantText;
        TextView snCodeText;
        TextView copartnerText;
        TextView directText;
        TextView createTimeText;
        TextView serialNoText;
        TextView contentText;
        TextView remarkText;
        TextView indexText;
        TextView countText;
        TextView remarkLabel;
        LinearLayout remarkLayout;

        public BusinessViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.nameText);
            timeText = view.findViewById(R.id.time);
            merchantText = view.findViewById(R.id.merchantText);
            snCodeText = view.findViewById(R.id.snCodeText);
            copartnerText = view.findViewById(R.id.copartnerText);
            directText = view.findViewById(R.id.directText);
            createTimeText = view.findViewById(R.id.createTimeText);
            serialNoText = view.findViewById(R.id.serialNoText);
            contentText = view.findViewById(R.id.contentText);
            remarkText = view.findViewById(R.id.remarkContentText);
            indexText = view.findViewById(R.id.indexText);
            countText = view.findViewById(R.id.countText);
            remarkLabel = view.findViewById(R.id.remarkLabel);
            remarkLayout = view.findViewById(R.id.remarkLayout);
        }
    }
}
