/*
 * Binds one fee-template row per item in a RecyclerView list. The template name, a merchant-count
 * label and five rate strings are copied from the row DTO into the item_fee_temp views. Tapping
 * the row opens MerupdateFvActivity with Intent extras for the whole row, its merchant count, its
 * template name and its template id, so that screen gets the template the user picked.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MerupdateFvActivity;
import com.obvetor.zhongys.agent.dto.DposFvDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class FeeTemplateAdapter  extends BaseRecyclerAdapter<DposFvDTO.DataDTO.RowsDTO> {
    /**
     * Kept so the click handler can build and start the Intent; it is the same Context passed to
     * the base adapter.
     */
    Context context;
    public FeeTemplateAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fee_temp;
    }

    @Override
    public void bindData(ViewHolder holder, int position) {
        final  DposFvDTO.DataDTO.RowsDTO item = dataList.get(position);

        LinearLayout item_layout = holder.getView(R.id.merinfo_list);
        TextView temp_name = holder.getView(R.id.temp_name);
        TextView mer_name = holder.getView(R.id.mer_name);
        LinearLayout bank_layout = holder.getView(R.id.bank_layout);
        LinearLayout free_layout = holder.getView(R.id.free_layout);
        TextView bank_rate  = holder.getView(R.id.bank_rate);
        TextView free_rate  = holder.getView(R.id.free_rate);
        TextView zfb_rate  = holder.getView(R.id.zfb_rate);
        TextView scan_follow_rate  = holder.getView(R.id.scanQRCodes1000bottom);
        TextView scan_above_rate  = holder.getView(R.id.scanQRCodesTop);


        temp_name.setText(item.getTemplateName());
        // The label reads "select merchants (N merchants)", e.g. a merNum of 12 gives "选择商户(12户)".
        mer_name.setText("选择商户("+item.getMerNum() + "户)");

        // Each rate is shown exactly as the DTO getter returns it; no unit or number formatting is
        // added here.
        bank_rate.setText(item.getOrdinaryCredit());
        free_rate.setText(item.getOrdinaryDebit());
        zfb_rate.setText(item.getOrdinaryAccount());
        scan_above_rate.setText(item.getScanAboveRate());
        scan_follow_rate.setText(item.getScanFollowRate());


        item_layout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, MerupdateFvActivity.class);
                intent.putExtra("item", item);
                intent.putExtra("merNum", item.getMerNum());
                intent.putExtra("templateName", item.getTemplateName());
                // Appending "" turns the id into a String extra, so the receiving screen must read
                // templateId as a String.
                intent.putExtra("templateId", item.getTemplateId()+"");
                context.startActivity(intent);
            }
        });
    }

}
