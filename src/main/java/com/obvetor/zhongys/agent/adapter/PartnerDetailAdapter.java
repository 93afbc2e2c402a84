/*
 * Binds partner-count rows, each showing a date and two counts. The date format is chosen by the
 * static PartnerDetailsActivity.dateType, which is read at bind time: day format when it is 1,
 * month format for any other value.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.activity.summary.PartnerDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GPartnerListModel;


public class PartnerDetailAdapter extends BaseRecyclerAdapter<GPartnerListModel.DataBean> {

    public PartnerDetailAdapter(Context context) {
        super(context);
    }



    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GPartnerListModel.DataBean dataBean = mDataList.get(position);

        TextView timeText = holder.getView(R.id.time);

        TextView partnerNumText =  holder.getView(R.id.v_partner_number);
        TextView subordinatePartnerNumText =  holder.getView(R.id.v_subordinate_partner_number);

        // The value is cut by fixed offsets, skipping the characters at index 4 and 7. It must be
        // at least 10 characters long in day mode and 7 in month mode, or substring throws.
        // Example: a value shaped yyyy-MM-dd becomes yyyy年MM月dd日 in day mode and yyyy年MM月 in month
        // mode.
        String dateStr = dataBean.getIsTime();

        // Because dateType is static and read per bind, rows already on screen keep their old
        // format until they are bound again.
        if(PartnerDetailsActivity.dateType == 1){
            timeText.setText(dateStr.substring(0,4)+"年"+dateStr.substring(5,7)+"月"+dateStr.substring(8,10)+"日");
        }else{
            timeText.setText(dateStr.substring(0,4)+"年"+dateStr.substring(5,7)+"月");
        }
        // Counts are turned into text by concatenation before being shown.
        partnerNumText.setText(dataBean.getNum()+"");
        subordinatePartnerNumText.setText(dataBean.getDirectNum()+"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_partner_detail_item;
    }

    public interface OnItemClickListener {

    }

    public void setRecyclerViewOnItemClickListener(OnItemClickListener listener) {

    }
}
