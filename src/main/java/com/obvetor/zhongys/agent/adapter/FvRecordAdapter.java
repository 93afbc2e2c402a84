/*
 * Binds one fee-rate change record per RecyclerView row, with BaseRecyclerAdapter supplying
 * dataList, the ViewHolder and the row layout from getLayoutId. onBindItem first looks up every
 * view in the row. It then fills the header: change time, template name, merchant with its code,
 * device SN with a machine-type label, effective status and effective time. Last it builds two
 * rate sections, ordinary and vip, from the item's ordinary and vip lists. A section is hidden
 * when its list is empty; otherwise its three per-type rows show the old and new values for the
 * transaction types present.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.FvRecordDTO;


public class FvRecordAdapter extends BaseRecyclerAdapter<FvRecordDTO.DataDTO.RowsDTO> {

    /**
     * Kept so onBindItem can resolve the status text colours through getResources.
     */
    Context context;

    public FvRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        // The record is read by adapter position, so dataList must hold at least position + 1
        // entries when RecyclerView binds this row.
        FvRecordDTO.DataDTO.RowsDTO item = dataList.get(position);
        TextView time = holder.getView(R.id.modify_time);//修改时间
        TextView editName = holder.getView(R.id.tv_proceedsTemplate);//修改模板名
        TextView merchantName = holder.getView(R.id.tv_mername);//商户名
        TextView snName = holder.getView(R.id.tv_sncode);//设备信息
        TextView effectiveStatus = holder.getView(R.id.effective_state);//生效状态
        TextView effectiveTime = holder.getView(R.id.effect_time);//生效时间

        // These two containers show or hide a whole channel; the RelativeLayouts below are the
        // per-type rows inside them.
        LinearLayout ordinary = holder.getView(R.id.ly_ordinary);//普通通道（总）
        LinearLayout vip = holder.getView(R.id.ly_vip);//vip通道（总）

        // Each row pairs an old value (beforeRate) with a new value (afterRate), and the suffix 1,
        // 2 or 3 matches transactionType 1, 2 or 3 in the loops below, so the jie row is type 2
        // and the dai row is type 1.
        RelativeLayout ordinary2 = holder.getView(R.id.rl_ordinary_jie);//普通2
        TextView ordinary2Old = holder.getView(R.id.tv_ordinary_beforeRate_jie);//普通2旧

        TextView ordinary2New = holder.getView(R.id.tv_ordinary_afterRate_jie);//普通2新

        RelativeLayout ordinary1 = holder.getView(R.id.rl_ordinary_dai);//普通1
        TextView ordinary1Old = holder.getView(R.id.tv_ordinary_beforeRate_dai);//普通1旧

        TextView ordinary1New = holder.getView(R.id.tv_ordinary_afterRate_dai);//普通1新

        RelativeLayout ordinary3 = holder.getView(R.id.rl_ordinary_fee);//普通3
        TextView ordinary3Old = holder.getView(R.id.tv_ordinary_beforeRate_fee);//普通3旧

        TextView ordinary3New = holder.getView(R.id.tv_ordinary_afterRate_fee);//普通3新

        RelativeLayout vip2 = holder.getView(R.id.rl_vip_jie);//vip2
        TextView vip2Old = holder.getView(R.id.tv_vip_beforeRate_jie);//vip2旧

        TextView vip2New = holder.getView(R.id.tv_vip_afterRate_jie);//vip2新

        RelativeLayout vip1 = holder.getView(R.id.rl_vip_dai);//vip1
        TextView vip1Old = holder.getView(R.id.tv_vip_beforeRate_dai);//vip1旧

        TextView vip1New = holder.getView(R.id.tv_vip_afterRate_dai);//vip1新

        RelativeLayout vip3 = holder.getView(R.id.rl_vip_fee);//vip3
        TextView vip3Old = holder.getView(R.id.tv_vip_beforeRate_fee);//vip3旧

        TextView vip3New = holder.getView(R.id.tv_vip_afterRate_fee);//vip3新

        // createTime is appended with no formatting, and a null value prints as the text null
        // through string concatenation.
        time.setText("修改时间："+item.getCreateTime());
        editName.setText(item.getProceedsTemplateName());
        // The business name is followed by its code in parentheses; for example, name Shop and
        // code 1001 give Shop(1001).
        merchantName.setText(item.getBusinessName()+"("+item.getDmCode()+")");

        // Machine type 2 gets the traditional-machine label and type 4 gets the
        // electronic-signature label, each placed after the SN code.
        if (item.getMachineType() == 2){
            snName.setText(item.getSnCode()+"(传统机)");
        }else if (item.getMachineType() == 4){
            snName.setText(item.getSnCode()+"(电签机)");
        }

        // applyStatus 0 shows the pending text and 1 shows the in-effect text, each with its own
        // colour resource looked up through the context field.
        if (item.getApplyStatus() == 0){
            effectiveStatus.setText("待生效");
            effectiveStatus.setTextColor(context.getResources().getColor(2131034195));
        }else if (item.getApplyStatus() == 1){
            effectiveStatus.setText("已生效");
            effectiveStatus.setTextColor(context.getResources().getColor(2131034113));
        }

        effectiveTime.setText("生效时间："+item.getEffectiveTime());
        // size() is called on the list directly, so getOrdinary must return a list and never null;
        // an empty list hides the whole ordinary section.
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

        // The vip section follows the same rules as the ordinary one: an empty list hides it, and
        // otherwise all three rows are hidden before types 1, 2 and 3 each show and fill their own
        // row.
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

    /**
     * The row layout that the base class inflates; it must contain every id looked up in
     * onBindItem.
     */
    @Override
    public int getLayoutId() {
        return 2131427819;
    }
}
