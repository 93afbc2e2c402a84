/*
 * Shows transfer records as a vertical timeline. Each row has a type label, a coloured circle, an
 * optional counterparty line and a time. The connector lines above and below the circle are shown
 * or hidden by the row's position, so the timeline starts and ends at a circle.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ToolsCurrentDTO;


public class TransferRecordAdapter extends BaseRecyclerAdapter<ToolsCurrentDTO.DataDTO>{
    public TransferRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transfer_record;
    }

    @Override
    public void bindData(ViewHolder holder, int position) {

        ToolsCurrentDTO.DataDTO item = dataList.get(position);

        TextView item_type = holder.getView(R.id.item_type);
        TextView item_name = holder.getView(R.id.item_name);
        TextView item_time = holder.getView(R.id.item_time);
        View top_line = holder.getView(R.id.top_line);
        View bottom_line = holder.getView(R.id.bottom_line);
        ImageView circle_image = holder.getView(R.id.circle_image);

        // With one entry both lines are hidden. With more entries the first row hides its top
        // line, the last hides its bottom line and middle rows show both; for example, three rows
        // give hidden/shown, shown/shown, shown/hidden.
        if(dataList.size()==1){
            top_line.setVisibility(View.INVISIBLE);
            bottom_line.setVisibility(View.INVISIBLE);
        }

        if(dataList.size()>1){
            if(position==0){
                top_line.setVisibility(View.INVISIBLE);
                bottom_line.setVisibility(View.VISIBLE);
            }else if(position==dataList.size()-1){
                top_line.setVisibility(View.VISIBLE);
                bottom_line.setVisibility(View.INVISIBLE);
            }else{
                top_line.setVisibility(View.VISIBLE);
                bottom_line.setVisibility(View.VISIBLE);
            }
        }


        // Types 2 (allocation) and 3 (recall) show a counterparty: the nickname, else the toName,
        // else the unverified label, followed by the target in brackets, e.g. an empty nickname, a
        // toName of "A" and a to of "B" give "A(B)". Type 1 (stock-in) hides that row. Any other
        // type leaves the label, circle and name row as the recycled view had them.
        if(item.getTransferType()==1){
            item_type.setText("入库");
            circle_image.setBackgroundResource(R.drawable.circle_3768ec);
            item_name.setVisibility(View.GONE);
        }else if(item.getTransferType()==2){
            item_type.setText("划拨");
            item_name.setVisibility(View.VISIBLE);
            String to = TextUtils.isEmpty(item.getNickname())?(TextUtils.isEmpty(item.getToName())?"未认证(":item.getToName()+"("):item.getNickname()+"(";
            item_name.setText(to+item.getTo()+")");
            circle_image.setBackgroundResource(R.drawable.circle_22cace);
        }else if(item.getTransferType()==3){
            item_type.setText("召回");
            item_name.setVisibility(View.VISIBLE);
            String to = TextUtils.isEmpty(item.getNickname())?(TextUtils.isEmpty(item.getToName())?"未认证(":item.getToName()+"("):item.getNickname()+"(";
            item_name.setText(to+item.getTo()+")");
            circle_image.setBackgroundResource(R.drawable.circle_50495a);
        }else if(item.getTransferType()==4){
            // Type 4 sets the label and circle, and hides the name row.
            item_type.setText("商户迁移");
            circle_image.setBackgroundResource(R.drawable.circle_3768ec);
            item_name.setVisibility(View.GONE);
        }


        // Every hyphen becomes a dot, e.g. "yyyy-MM-dd" reads "yyyy.MM.dd"; transferTime must not
        // be null, or this call throws.
        item_time.setText(item.getTransferTime().replaceAll("-", "."));


    }
}
