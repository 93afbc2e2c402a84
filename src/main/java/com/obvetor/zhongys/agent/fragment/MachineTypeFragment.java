/*
 * Shows a fixed list of profit template entries passed in through the arguments, with no network
 * access, refresh or paging. initViews reads the machine type and the list, sets the title from
 * the type, and binds the list to the adapter. Before binding, it appends one built withdrawal-fee
 * row when any entry has transaction type 1. When the list is missing or empty, only the empty
 * view is made visible.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.TemplateProfitAdapter;
import com.obvetor.zhongys.agent.dto.TemplateDetailsDTO;

import java.util.List;


import com.obvetor.zhongys.agent.base.BaseFragment;

/**
 * 机具类型fragment（传统机 电签机）
 **/

public class MachineTypeFragment extends BaseFragment {
    private LRecyclerView recyclerView = null;
    private TemplateProfitAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Read from the arguments; 2 and 4 pick the two titles, and any other value leaves the title
     * text as the layout has it.
     */
    int type;

    List<TemplateDetailsDTO.DataBean.ProfitTemplateAppVOSBean> profitTemplates;
    LinearLayout emptyLayout;
    TextView titleText;

    private void bindRows(List<TemplateDetailsDTO.DataBean.ProfitTemplateAppVOSBean> rows) {
        adapter.addAll(rows);
    }

    /**
     * Left empty because all data arrives with the arguments in initViews.
     */
    @Override
    protected void loadData() {

    }


    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_template_profits;
    }

    @Override
    protected void initViews(View view) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            // The passed list is used as is, and the extra row is added to that same list object.
            profitTemplates = (List<TemplateDetailsDTO.DataBean.ProfitTemplateAppVOSBean>) arguments.getSerializable("profitTemplateAppVOS");
        }
        TextView setIcon = view.findViewById(R.id.set_icon);
        titleText = view.findViewById(R.id.title_text);
        if(type==2){
            titleText.setText("机具类型：传统机");
        }else if(type==4){
            titleText.setText("机具类型：电签机");
        }
        recyclerView =  view.findViewById(R.id.recyclerView);
        emptyLayout = view.findViewById(R.id.empty_layout);
        adapter = new TemplateProfitAdapter(getActivity());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        // Refresh and load-more are both switched off because the whole list is already in hand.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadMoreEnabled(false);
        if (profitTemplates == null || profitTemplates.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            double profitCost=0;
            double scaleProfitCost=0;
            String transactionName="";
            int transactionType=0;
            // Scans every entry; when several have transaction type 1, the last one's withdrawal
            // fee cost and scale win, so matches at indexes 0 and 3 take index 3's values.
            for (int i = 0; i <profitTemplates.size() ; i++) {
                if(profitTemplates.get(i).getTransactionType()==1){
                     profitCost =profitTemplates.get(i).getWithdrawalFeeCost();
                     scaleProfitCost=profitTemplates.get(i).getWithdrawalFeeScale();
                     transactionType=6;
                     transactionName="提现费(贷记)";
                }
            }
            // transactionType stays 0 when nothing matched, so no row is added; otherwise a row of
            // type 6 carries the fee cost as profitCost and the fee scale as scaleProfitCost.
            if (transactionType!=0){
                TemplateDetailsDTO.DataBean.ProfitTemplateAppVOSBean profitTemplateAppVOSBean = new TemplateDetailsDTO.DataBean.ProfitTemplateAppVOSBean();
                profitTemplateAppVOSBean.setTransactionName(transactionName);
                profitTemplateAppVOSBean.setProfitCost(profitCost);
                profitTemplateAppVOSBean.setScaleProfitCost(scaleProfitCost);
                profitTemplateAppVOSBean.setTransactionType(transactionType);
                profitTemplates.add(profitTemplateAppVOSBean);
            }
            bindRows(profitTemplates);
        }
    }

}
