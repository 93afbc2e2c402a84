/*
 * Shows a six-month chart of one partner's average figures, with the kind of figure chosen by the
 * fragment arguments. initViews reads copartnerId, machineType and type, falls back to the
 * signed-in user's id when no partner is given, asks the presenter for that chart's data and sets
 * the title and unit label. lazyLoad does nothing.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.base.BaseFragment;
import app.presenter2.BusinessAnalysisChartPresenter;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.dto.UserInfo;

/**
 * 图表的分析
 */

public class BusinessAnalysisChartFragment extends BaseFragment<BusinessAnalysisChartPresenter> {
    @Override
    public BusinessAnalysisChartPresenter createPresenter() {
        return new BusinessAnalysisChartPresenter();
    }
    @Override
    protected void lazyLoad() {

    }
    @Override
    public int getLayoutId() {
        return com.obvetor.zhongys.agent.R.layout.business_analysis_chart_layout;
    }
    private String copartnerId;
    @BindView(com.obvetor.zhongys.agent.R.id.chart)
    AAChartView chart;

    private int machineType = 4, type = 1;//1：台均交易， 2台均刷卡笔数， 3 笔均交易
    @BindView(R.id.title)
    TextView title;
    @BindView(com.obvetor.zhongys.agent.R.id.taiwan_average_transaction_tv)
    TextView taiwanAverageTransactionTv;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // getArguments must not be null here; int arguments that are absent read as 0, replacing
        // the starting values of 4 and 1.
        copartnerId = getArguments().getString("copartnerId");
        machineType = getArguments().getInt("machineType");
        type = getArguments().getInt("type");

        if (TextUtils.isEmpty(copartnerId)){
            copartnerId = UserInfo.getInstance().getId();
        }
        getPresenter().getChartData(copartnerId, type);
        updateTitle(type);

    }

    private void updateTitle(int type) {
        // machineType 4 gets the first prefix and any other value the second. Type 1 and 2 pick
        // their own title and unit, and any other type gets the third pair; for example type 2
        // with machineType 4 shows the card-swipe count title with the electronic-signature
        // prefix.
        String machineName = machineType == 4 ? "电签" : "传统";
        title.setText(type == 1 ? machineName + "机台均交易(近6个月）" : type == 2 ? machineName + "机台均刷卡笔数(近6个月)" : machineName + "机笔均交易(近6个月)");
        String unitLabel = type == 1 ? "台均交易(元）" : type == 2 ? "台均刷卡笔数(笔)" : "笔均交易(元)";
        taiwanAverageTransactionTv.setText(unitLabel);
    }
}
