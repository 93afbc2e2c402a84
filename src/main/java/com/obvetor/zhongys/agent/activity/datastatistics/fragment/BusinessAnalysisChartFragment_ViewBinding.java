/*
 * Connects BusinessAnalysisChartFragment's title, unit label and chart views through ButterKnife's
 * Unbinder contract: the constructor looks each one up in the source view, and unbind sets all
 * three back to null.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;

public class BusinessAnalysisChartFragment_ViewBinding implements Unbinder {
    private BusinessAnalysisChartFragment target;

    public BusinessAnalysisChartFragment_ViewBinding(BusinessAnalysisChartFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has another type, naming
        // the field in its message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.taiwanAverageTransactionTv = Utils.findRequiredViewAsType(source, com.obvetor.zhongys.agent.R.id.taiwan_average_transaction_tv, "field 'taiwanAverageTransactionTv'", TextView.class);
        target.chart = Utils.findRequiredViewAsType(source, com.obvetor.zhongys.agent.R.id.chart, "field 'chart'", AAChartView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once: target is cleared first, so a second call throws
        // IllegalStateException.
        BusinessAnalysisChartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.taiwanAverageTransactionTv = null;
        target.chart = null;
    }
}
