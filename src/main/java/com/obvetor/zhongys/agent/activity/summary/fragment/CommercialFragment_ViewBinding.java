/*
 * Binds the fragment's six view fields and sends clicks on the details icon and both range buttons
 * to its onClick through debouncing listeners. It keeps those three views so unbind can remove
 * their listeners.
 */
package com.obvetor.zhongys.agent.activity.summary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.R;

public class CommercialFragment_ViewBinding implements Unbinder {
    private CommercialFragment target;

    private View detailsView;
    private View nearlySevenDaysView;
    private View nearlyHalfAYearView;

    public CommercialFragment_ViewBinding(CommercialFragment target, View source) {
        this.target = target;


        // These three views have no click handler, so they are only looked up and type-checked.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", TextView.class);

        // The view is looked up once and used both to fill the field and to attach the listener.
        // It is also kept here so unbind can detach it.
        View detailsView = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onClick'");
        target.details = Utils.castView(detailsView, R.id.details, "field 'details'", ImageView.class);
        this.detailsView = detailsView;
        // The listener forwards to the fragment's onClick, which runs its own ClickGuard check as
        // well.
        detailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Same pattern as the details view: look up, cast into the field, keep it for unbind, and
        // forward clicks to onClick.
        View nearlySevenDaysView = Utils.findRequiredView(source, R.id.nearlySevenDays, "field 'nearlySevenDays' and method 'onClick'");
        target.nearlySevenDays = Utils.castView(nearlySevenDaysView, R.id.nearlySevenDays, "field 'nearlySevenDays'", TextView.class);
        this.nearlySevenDaysView = nearlySevenDaysView;
        nearlySevenDaysView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The half-year button is wired the same way, and its clicks reach onClick, which calls
        // switchDateRange(false).
        View nearlyHalfAYearView = Utils.findRequiredView(source, R.id.nearlyHalfAYear, "field 'nearlyHalfAYear' and method 'onClick'");
        target.nearlyHalfAYear = Utils.castView(nearlyHalfAYearView, R.id.nearlyHalfAYear, "field 'nearlyHalfAYear'", TextView.class);
        this.nearlyHalfAYearView = nearlyHalfAYearView;
        nearlyHalfAYearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is set to null before the fields are cleared.
        CommercialFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.chart = null;
        target.content = null;
        target.transactionAmount = null;
        target.details = null;
        target.nearlySevenDays = null;
        target.nearlyHalfAYear = null;

        // Each kept view has its listener removed, so it no longer holds a reference to the
        // fragment through the forwarding listener.
        this.detailsView.setOnClickListener(null);
        this.detailsView = null;
        this.nearlySevenDaysView.setOnClickListener(null);
        this.nearlySevenDaysView = null;
        this.nearlyHalfAYearView.setOnClickListener(null);
        this.nearlyHalfAYearView = null;
    }
}
