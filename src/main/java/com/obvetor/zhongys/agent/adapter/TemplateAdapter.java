/*
 * Lists templates in a recycler view, labelling each by machine type and by whether its cost is
 * configured. Tapping a configured template opens TemplatedetailsActivity with its detail id, name
 * and type. Tapping an unconfigured one shows a single cost dialog instead.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.AgreementDialog;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseFragment;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.activity.other.TemplatedetailsActivity;
import com.obvetor.zhongys.agent.dto.MyTemplateDTO;

public class TemplateAdapter extends BaseRecyclerAdapter<MyTemplateDTO.DataDTO.RowsDTO> {
    Context context;
    private AgreementDialog costDialog;

    public TemplateAdapter(Context context) {
        super(context);
        this.context = context;
        DensityUtils.sp2px(context, 10);
        DensityUtils.sp2px(context, 12);
        DensityUtils.sp2px(context, 14);
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        MyTemplateDTO.DataDTO.RowsDTO rowsDTO = dataList.get(position);
        RelativeLayout layout_content = holder.getView(R.id.rootView);
        TextView tv_name = holder.getView(R.id.name);
        TextView tv_icon = holder.getView(R.id.deployStatus);

        // Types 4 and 2 get a machine prefix, e.g. type 2 with name T shows 传统机(T); other types
        // leave the name view unchanged.
        if (rowsDTO.getType() == 4) {
            tv_name.setText("电签机" + "(" + rowsDTO.getTemplateName() + ")");
        } else if (rowsDTO.getType() == 2) {
            tv_name.setText("传统机" + "(" + rowsDTO.getTemplateName() + ")");
        }
        // An isFlag of 2 means not configured; every other value, including 0, shows as
        // configured.
        tv_icon.setText(dataList.get(position).getIsFlag() == 2 ? "未配置" : "已配置");
        tv_icon.setTextColor(dataList.get(position).getIsFlag() == 2 ? context.getResources().getColor(2131034223) : context.getResources().getColor(2131034209));
        layout_content.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The flag is re-read from the list at tap time, while the extras below use the
                // entity captured at bind time.
                if (dataList.get(position).getIsFlag() == 2) {
                    showCostDialog();
                    return;
                }
                Intent intent = new Intent(context, TemplatedetailsActivity.class);
                intent.putExtra("proceedsTemplateDetailId", rowsDTO.getProceedsTemplateDetailId());
                intent.putExtra("templateName", rowsDTO.getTemplateName());
                intent.putExtra("type", rowsDTO.getType());
                context.startActivity(intent);
            }
        });
    }


    private void showCostDialog() {
        // Any earlier dialog is dismissed before a new one is created, so only one cost dialog is
        // open at a time.
        if (costDialog != null)
            costDialog.dismissDialog();

        costDialog = new AgreementDialog(context, "请先联系上级配置该模板成本！", true, true, "确定");
        costDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // Confirm closes the dialog; cancel has no action.
                costDialog.dismissDialog();
            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        costDialog.initDialog();
        costDialog.showDialog();
    }

    @Override
    public int getLayoutId() {
        return 2131427997;
    }
}
