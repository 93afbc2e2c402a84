/*
 * Fills list rows for UnionPay merchant records. The numeric status picks the card background,
 * header strip and status icon. String report codes control whether the merchant and terminal
 * status lines appear, their colors, and whether the failure reasons show. The terminal block
 * appears only when the record has an SN code. Tapping the status icon reaches the
 * MerchantClickListener only for status 99, which passes the merchant id, result message, dm code
 * and merchant type.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GUnionMerName;


import java.util.List;

public class UnionMerchantAdapter extends BaseListAdapter<GUnionMerName.DataDTO.CupsMerchantInfoQueryVOSDTO> {
    private MerchantClickListener clickListener;
    Context context;
    /**
     * The layout id and the list go straight to BaseListAdapter, which calls convert for each row.
     */
    public UnionMerchantAdapter(Context context,int item_layout_Id,List<GUnionMerName.DataDTO.CupsMerchantInfoQueryVOSDTO> mListData){
        super(context,item_layout_Id,mListData);
        this.context=context;
    }
    /**
     * Only status 99 forwards the tap. There is no null check here, so setOnItemClickListener must
     * run before a status-99 icon can be tapped.
     */
    private void onStatusClick(GUnionMerName.DataDTO.CupsMerchantInfoQueryVOSDTO item, View view) {
        if(item.getStatus()==99){
            clickListener.onItemClick(view,item.getCupsMerId(),item.getRptResultMsg(),item.getDmCode(),item.getMerchantType());

        }
    }
    @Override
    protected void convert(final ListViewHolder helper, GUnionMerName.DataDTO.CupsMerchantInfoQueryVOSDTO item) {
        LinearLayout layout_list_group = helper.getView(R.id.rootView);
        RelativeLayout layout_group_bottom = helper.getView(R.id.rl_top);
        ImageView status_image=helper.getView(R.id.tv_stuate);
        TextView merchant_number=helper.getView(R.id.cupsMerId);
        TextView date=helper.getView(R.id.createTime);
        TextView snCode=helper.getView(R.id.snCode);
        TextView terminal_number=helper.getView(R.id.cupsTerId);
        LinearLayout equipment_number_layout=helper.getView(R.id.ly_sn);
        RelativeLayout rpt_status_layout=helper.getView(R.id.merchantReportingStatusLin);
        TextView rpt_status_name=helper.getView(R.id.merchRptStatus);
        RelativeLayout status_remark_layout3=helper.getView(R.id.merCauseOfFailureLin);
        TextView status_remark3=helper.getView(R.id.merchResultMsg);
        RelativeLayout rpt_status_name_layout2=helper.getView(R.id.toolReportingStatusLin);
        TextView rpt_status_name2=helper.getView(R.id.termRptStatus);
        RelativeLayout status_remark_layout4=helper.getView(R.id.snCauseOfFailureLin);
        TextView status_remark4=helper.getView(R.id.toolrptResultMsg);
        merchant_number.setText(item.getCupsMerId());
        date.setText(item.getCreateTime().replaceAll("-","."));
        // Status 1 gets its own card and strip shapes. Statuses 2, 3, 99 and any other value all
        // get a white card with a grey strip and differ only in the icon; 3 and unknown values
        // share the same icon.
        if(item.getStatus()==1){
            layout_list_group.setBackgroundResource(R.drawable._fff5e2_storke_fed89d_shape8);
            layout_group_bottom.setBackgroundResource(R.drawable._fed89d_top_shape8);
            status_image.setImageResource(2131558918);
        }else if(item.getStatus()==2){
            layout_list_group.setBackgroundResource(R.drawable.white_radius8_shape);
            layout_group_bottom.setBackgroundResource(R.drawable._eeeeee_top_shape8);
            status_image.setImageResource(2131558920);
        }else if(item.getStatus()==3){
            layout_list_group.setBackgroundResource(R.drawable.white_radius8_shape);
            layout_group_bottom.setBackgroundResource(R.drawable._eeeeee_top_shape8);
            status_image.setImageResource(2131558914);
        }else if(item.getStatus()==99){
            layout_list_group.setBackgroundResource(R.drawable.white_radius8_shape);
            layout_group_bottom.setBackgroundResource(R.drawable._eeeeee_top_shape8);
            status_image.setImageResource(2131558916);
        }else{
            layout_list_group.setBackgroundResource(R.drawable.white_radius8_shape);
            layout_group_bottom.setBackgroundResource(R.drawable._eeeeee_top_shape8);
            status_image.setImageResource(2131558914);
        }
        // The reuse badge shows only when the flag is exactly "1"; the isEmpty check comes first
        // so equals is never called on null.
        helper.setVisible(R.id.reuseImg,!TextUtils.isEmpty(item.getCupsReuseFlag())&&item.getCupsReuseFlag().equals("1"));
        // The merchant report line appears only for a non-empty status code, and its name falls
        // back to "-".
        helper.setVisible(R.id.merchantReportingStatusLin,!TextUtils.isEmpty(item.getMerchRptStatus()));
        helper.setText(R.id.merchRptStatus,TextUtils.isEmpty(item.getMerchRptStatusName())?"-":item.getMerchRptStatusName());
        // The color is chosen in order: an empty code gets one color, "0" and "2" get their own
        // colors, and any other code, "1" included, gets the fourth.
        helper.setTextColor(R.id.merchRptStatus, context.getResources().getColor(TextUtils.isEmpty(item.getMerchRptStatus())?2131034999:item.getMerchRptStatus().equals("0")?2131034256:item.getMerchRptStatus().equals("2")?2131034988:2131034989));
        // Only code "1" shows the failure line. Otherwise it is hidden and its text cleared, so a
        // recycled row cannot show an old reason.
        if(!TextUtils.isEmpty(item.getMerchRptStatus())&&item.getMerchRptStatus().equals("1")){
            status_remark_layout3.setVisibility(View.VISIBLE);
            // The merchant and terminal failure lines both show the same rptResultMsg field.
            helper.setText(R.id.merchResultMsg,item.getRptResultMsg());
        }else{
            status_remark_layout3.setVisibility(View.GONE);
            helper.setText(R.id.merchResultMsg,"");
        }
        // Terminal details appear only when an SN code exists; the terminal id falls back to "-",
        // and termRptStatus follows the same visibility, color and failure rules as the merchant
        // code.
        if(!TextUtils.isEmpty(item.getSnCode())){
            equipment_number_layout.setVisibility(View.VISIBLE);
            snCode.setText(item.getSnCode());
            terminal_number.setText(TextUtils.isEmpty(item.getCupsTerId())?"-":item.getCupsTerId());
            rpt_status_name_layout2.setVisibility(TextUtils.isEmpty(item.getTermRptStatus())?View.GONE:View.VISIBLE);
            rpt_status_name2.setText(TextUtils.isEmpty(item.getTermRptStatusName())?"-":item.getTermRptStatusName());
            helper.setTextColor(R.id.termRptStatus, context.getResources().getColor(TextUtils.isEmpty(item.getTermRptStatus())?2131034999:item.getTermRptStatus().equals("0")?2131034256:item.getTermRptStatus().equals("2")?2131034988:2131034989));
            if(!TextUtils.isEmpty(item.getTermRptStatus())&&item.getTermRptStatus().equals("1")){
                status_remark_layout4.setVisibility(View.VISIBLE);
                helper.setText(R.id.toolrptResultMsg,item.getRptResultMsg());
            }else{
                status_remark_layout4.setVisibility(View.GONE);
                helper.setText(R.id.toolrptResultMsg,"");
            }

        }else{
            // Without an SN code only the container is hidden; its inner views keep whatever text
            // they had.
            equipment_number_layout.setVisibility(View.GONE);
        }

        // A merchantType of "2" gives the standard-store label and any other value the small-store
        // label. equals is called on getMerchantType directly, so it must not be null. An empty
        // name with type "1" shows "-(小微门店)".
        String type= "("+(item.getMerchantType().equals("2")?"标准门店":"小微门店")+")";
        TextView shop_title=helper.getView(R.id.tv_name);
        shop_title.setText((TextUtils.isEmpty(item.getMerchantName())?"-":item.getMerchantName())+type);

        // Every row's icon gets a listener, but onStatusClick ignores every status except 99.
        status_image.setOnClickListener(v->{
            onStatusClick(item, v);
        });
    }

    /**
     * The stored listener is read only when a status-99 icon is tapped.
     */
    public void setOnItemClickListener(MerchantClickListener clickListener) {
        this.clickListener = clickListener;


    }
    /**
     * Receives the tapped view, the merchant id, the report result message, the dm code and the
     * merchant type string.
     */
    public interface MerchantClickListener {
        void onItemClick(View view, String cupsMerId, String rptResultMsg, String dmCode, String merchantType);
    }
}
