/*
 * Shows one row per reporting period with total and direct subordinate counts. The period string
 * is shown as year, month and day, or as year and month only, depending on the static
 * CommercialDetailsActivity.dateType at the moment of binding.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.summary.CommercialDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GCommercialListModel;


public class CommercialListAdapter  extends BaseRecyclerAdapter<GCommercialListModel.DataBean> {
    public CommercialListAdapter(Context context){
        super(context);
    }
    /**
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        return 2131427797;
    }

    /**
     * 绑定条目数据
     */
    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GCommercialListModel.DataBean data=items.get(position);
        TextView time=holder.getView(R.id.time);
        TextView num=holder.getView(R.id.addSubordinate);
        TextView directNum=holder.getView(R.id.addDirectSubordinates);
        String timedata=data.getIsTime();
        // The string is cut at fixed places: characters 0–3 for the year, 5–6 for the month and
        // 8–9 for the day. It must be at least 10 characters long when dateType is 1, and at least
        // 7 otherwise, or substring throws.
        if(CommercialDetailsActivity.dateType==1){
            time.setText(timedata.substring(0,4)+"年"+timedata.substring(5,7)+"月"+timedata.substring(8,10)+"日");
        }else{
            time.setText(timedata.substring(0,4)+"年"+timedata.substring(5,7)+"月");
        }

        // Appending "" turns the number into a String, so the CharSequence overload of setText is
        // used rather than the one that takes an int resource id.
        num.setText(data.getNum()+"");
        directNum.setText(data.getDirectNum()+"");

    }


    public void setRecyclerViewOnItemClickListener(ItemClickListener recyclerViewOnItemClickListener) {

    }
    public interface ItemClickListener {
    }
}
