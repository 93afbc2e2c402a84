/*
 * Binds one row per period of device-activation statistics: the period date, the change against
 * the previous period, and the counts for the epos and tpos device kinds. Whether a period is a
 * day or a month comes from the static dateType field of MachinesActivateDetailsActivity, read at
 * bind time. That field must therefore be set before the list is bound or refreshed.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.summary.MachinesActivateDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GMachinesActivatelistModel;


public class MachinesActivateAdapter extends BaseRecyclerAdapter<GMachinesActivatelistModel.DataBean> {


    //上下文
    public MachinesActivateAdapter(Context context) {
        super( context );

    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GMachinesActivatelistModel.DataBean dataDTO = dataList.get( position );

        TextView yesterday = holder.getView( R.id.time );
        TextView hufday = holder.getView( R.id.percentageTv );
        ImageView img = holder.getView( R.id.percentageImg );
        TextView hufdayNum = holder.getView( R.id.percentage );
        TextView eposNumText = holder.getView( R.id.electricSign );
        TextView tposNumText = holder.getView( R.id.tradition );

        // percentage is a signed difference in device count. Its sign picks one of three icon
        // resources and one of three text colours: zero, positive or negative.
        int num = dataDTO.getPercentage();
        int res = num == 0 ? 2131558877 : num > 0 ? 2131558879 : 2131558876;
        String color = num == 0 ? "#666666" : (num > 0 ? "#FF3D32" : "#12B27B");
        String year;
        // isTime is cut by fixed offsets (year 0-3, month 5-6, day 8-9), so in day mode it needs
        // at least 10 characters in yyyy-MM-dd form and in month mode at least 7; shorter text
        // makes substring throw StringIndexOutOfBoundsException.
        if (MachinesActivateDetailsActivity.dateType == 1) {
            String isTime = dataDTO.getIsTime();
            year = isTime.substring(0, 4) + "年" + isTime.substring(5, 7) + "月" + isTime.substring(8, 10) + "日";
        } else {
            String isTime = dataDTO.getIsTime();
            year = isTime.substring(0, 4) + "年" + isTime.substring(5, 7) + "月";
        }

        yesterday.setText( year );
        hufday.setText( MachinesActivateDetailsActivity.dateType == 1 ? "较昨日" : "较上月" );
        img.setImageResource( res );
        // The absolute difference is shown with the unit 台, and the colour carries the direction;
        // for example, -3 shows as 3台, while 0 shows 持平 (level).
        hufdayNum.setText( num != 0 ? Math.abs( num ) + "台" : "持平" );
        hufday.setTextColor( Color.parseColor( color ) );
        hufdayNum.setTextColor( Color.parseColor( color ) );
        eposNumText.setText( dataDTO.getEposNum() + "" );
        tposNumText.setText( dataDTO.getTposNum() + "" );

    }


    @Override
    public int getLayoutId() {
        return 2131427834;
    }


    public void setRecyclerViewOnItemClickListener(OnItemClickListener listener) {

    }

    public interface OnItemClickListener {
    }
}
