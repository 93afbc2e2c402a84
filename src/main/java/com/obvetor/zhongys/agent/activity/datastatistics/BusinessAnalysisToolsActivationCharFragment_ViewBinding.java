/*
 * Binds the fragment's views to its fields by layout id and routes clicks on its three tab
 * containers to the fragment's onClick through debouncing listeners. The constructor does every
 * lookup at once. unbind reverses it by clearing each field and listener, and it may run only
 * once.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;

public class BusinessAnalysisToolsActivationCharFragment_ViewBinding implements Unbinder {
    private BusinessAnalysisToolsActivationCharFragment target;
    /**
     * Keeps the clickable views so unbind can detach their listeners after the fragment's own
     * fields are nulled.
     */
    private View transactionView;
    private View penCountView;
    private View perTransactionView;

    public BusinessAnalysisToolsActivationCharFragment_ViewBinding(final BusinessAnalysisToolsActivationCharFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        // Each tab container is looked up once and used both for the fragment field and for the
        // click listener.
        view = Utils.findRequiredView(source, R.id.transaction, "field 'transaction' and method 'onClick'");
        target.transaction = Utils.castView(view, R.id.transaction, "field 'transaction'", LinearLayout.class);
        transactionView = view;
        // A DebouncingOnClickListener ignores a click that follows another too closely, so rapid
        // taps do not rebuild the charts repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pen_count, "field 'penCount' and method 'onClick'");
        target.penCount = Utils.castView(view, R.id.pen_count, "field 'penCount'", LinearLayout.class);
        penCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.per_transaction, "field 'perTransaction' and method 'onClick'");
        target.perTransaction = Utils.castView(view, R.id.per_transaction, "field 'perTransaction'", LinearLayout.class);
        perTransactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.taiwanAverageTransactionTv1 = Utils.findRequiredViewAsType(source, R.id.taiwan_average_transaction_tv1, "field 'taiwanAverageTransactionTv1'", TextView.class);
        target.taiwanAverageTransactionTv2 = Utils.findRequiredViewAsType(source, R.id.taiwan_average_transaction_tv2, "field 'taiwanAverageTransactionTv2'", TextView.class);
        // The chart views are drawn into only after the fragment receives data.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
        target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", AAChartView.class);
    }

    @Override
    public void unbind() {
        // Takes the target into a local variable, then nulls the field. A second unbind call finds
        // it null and throws.
        BusinessAnalysisToolsActivationCharFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarImg = null;
        target.name = null;
        target.phoneNumber = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.transaction = null;
        target.penCount = null;
        target.perTransaction = null;
        target.title1 = null;
        target.title2 = null;
        target.taiwanAverageTransactionTv1 = null;
        target.taiwanAverageTransactionTv2 = null;
        target.chart = null;
        target.chart2 = null;

        // The listeners are removed through the stored views, because the fragment's fields for
        // them are already null.
        transactionView.setOnClickListener(null);
        transactionView = null;
        penCountView.setOnClickListener(null);
        penCountView = null;
        perTransactionView.setOnClickListener(null);
        perTransactionView = null;
    }
}
