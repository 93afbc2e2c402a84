package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.dto.FvRecordDTO;


/**
 * Shows one fee-template change record: the merchant, the device, the apply status, and the old
 * and new rates for the ordinary and VIP channels.
 */
public class FvRecordAdapter extends BaseRecyclerAdapter<FvRecordDTO.DataDTO.RowsDTO> {

    Context context;

    public FvRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        FvRecordDTO.DataDTO.RowsDTO item = dataList.get(position);
        TextView time = holder.getView(2131232068);//修改时间
        TextView editName = holder.getView(2131233133);//修改模板名
        TextView merchantName = holder.getView(2131233103);//商户名
        TextView snName = holder.getView(2131233153);//设备信息
        TextView effectiveStatus = holder.getView(2131231464);//生效状态
        TextView effectiveTime = holder.getView(2131231462);//生效时间

        LinearLayout ordinary = holder.getView(2131231940);//普通通道（总）
        LinearLayout vip = holder.getView(2131231971);//vip通道（总）

        RelativeLayout ordinary2 = holder.getView(2131232410);//普通2
        TextView ordinary2Old = holder.getView(2131233126);//普通2旧

        TextView ordinary2New = holder.getView(2131233123);//普通2新

        RelativeLayout ordinary1 = holder.getView(2131232408);//普通1
        TextView ordinary1Old = holder.getView(2131233124);//普通1旧

        TextView ordinary1New = holder.getView(2131233121);//普通1新

        RelativeLayout ordinary3 = holder.getView(2131232409);//普通3
        TextView ordinary3Old = holder.getView(2131233125);//普通3旧

        TextView ordinary3New = holder.getView(2131233122);//普通3新

        RelativeLayout vip2 = holder.getView(2131232426);//vip2
        TextView vip2Old = holder.getView(2131233199);//vip2旧

        TextView vip2New = holder.getView(2131233196);//vip2新

        RelativeLayout vip1 = holder.getView(2131232424);//vip1
        TextView vip1Old = holder.getView(2131233197);//vip1旧

        TextView vip1New = holder.getView(2131233194);//vip1新

        RelativeLayout vip3 = holder.getView(2131232425);//vip3
        TextView vip3Old = holder.getView(2131233198);//vip3旧

        TextView vip3New = holder.getView(2131233195);//vip3新

        time.setText("修改时间："+item.getCreateTime());
        editName.setText(item.getProceedsTemplateName());
        merchantName.setText(item.getBusinessName()+"("+item.getDmCode()+")");

        // Machine type 2 is labelled 传统机 and type 4 is labelled 电签机. Any other type sets no device
        // text here.
        if (item.getMachineType() == 2){
            snName.setText(item.getSnCode()+"(传统机)");
        }else if (item.getMachineType() == 4){
            snName.setText(item.getSnCode()+"(电签机)");
        }

        // Apply status 0 is pending and 1 is effective. Any other status changes neither the text
        // nor the colour.
        if (item.getApplyStatus() == 0){
            effectiveStatus.setText("待生效");
            effectiveStatus.setTextColor(context.getResources().getColor(2131034195));
        }else if (item.getApplyStatus() == 1){
            effectiveStatus.setText("已生效");
            effectiveStatus.setTextColor(context.getResources().getColor(2131034113));
        }

        effectiveTime.setText("生效时间："+item.getEffectiveTime());
        // getOrdinary() must not return null, because size() is called on it directly. An empty
        // list hides the whole ordinary section.
        if (item.getOrdinary().size() == 0){
            ordinary.setVisibility(View.GONE);
        }else{
            ordinary.setVisibility(View.VISIBLE);
            // Types 1 and 2 are percentage rates, and type 3 is a fee in yuan per transaction.
            // Other types are ignored. All rows are hidden first, then each type switches its own
            // row to visible. If a type appears twice, the later entry's rates are the ones shown.
            ordinary1.setVisibility(View.GONE);
            ordinary2.setVisibility(View.GONE);
            ordinary3.setVisibility(View.GONE);
            for (int i = 0; i < item.getOrdinary().size(); i++) {
                if (item.getOrdinary().get(i).getTransactionType() == 1){
                    ordinary1.setVisibility(View.VISIBLE);
                    ordinary1Old.setText(item.getOrdinary().get(i).getBeforeRate()+" %");
                    ordinary1New.setText(item.getOrdinary().get(i).getAfterRate()+" %");
                }else if (item.getOrdinary().get(i).getTransactionType() == 2){
                    ordinary2.setVisibility(View.VISIBLE);
                    ordinary2Old.setText(item.getOrdinary().get(i).getBeforeRate()+" %");
                    ordinary2New.setText(item.getOrdinary().get(i).getAfterRate()+" %");
                }else if (item.getOrdinary().get(i).getTransactionType() == 3){
                    ordinary3.setVisibility(View.VISIBLE);
                    ordinary3Old.setText(item.getOrdinary().get(i).getBeforeRate()+" 元/笔");
                    ordinary3New.setText(item.getOrdinary().get(i).getAfterRate()+" 元/笔");
                }
            }
        }

        // The VIP list follows the same rules as the ordinary list: it must be non-null, and an
        // empty list hides the section.
        if (item.getVip().size() == 0){
            vip.setVisibility(View.GONE);
        }else{
            vip.setVisibility(View.VISIBLE);
            vip1.setVisibility(View.GONE);
            vip2.setVisibility(View.GONE);
            vip3.setVisibility(View.GONE);
            for (int i = 0; i < item.getVip().size(); i++) {
                if (item.getVip().get(i).getTransactionType() == 1){
                    vip1.setVisibility(View.VISIBLE);
                    vip1Old.setText(item.getVip().get(i).getBeforeRate()+" %");
                    vip1New.setText(item.getVip().get(i).getAfterRate()+" %");
                }else if (item.getVip().get(i).getTransactionType() == 2){
                    vip2.setVisibility(View.VISIBLE);
                    vip2Old.setText(item.getVip().get(i).getBeforeRate()+" %");
                    vip2New.setText(item.getVip().get(i).getAfterRate()+" %");
                }else if (item.getVip().get(i).getTransactionType() == 3){
                    vip3.setVisibility(View.VISIBLE);
                    vip3Old.setText(item.getVip().get(i).getBeforeRate()+" 元/笔");
                    vip3New.setText(item.getVip().get(i).getAfterRate()+" 元/笔");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427819;
    }
}
