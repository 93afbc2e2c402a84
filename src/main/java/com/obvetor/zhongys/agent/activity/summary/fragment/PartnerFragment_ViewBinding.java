/*
 * Connects PartnerFragment's annotated fields to views in the inflated layout and routes taps on
 * the details icon and the two range tabs to the fragment's onClick. The constructor looks up each
 * view by id, assigns it to the fragment, and keeps the three clickable views locally so unbind
 * can detach their listeners. unbind clears every fragment field and listener, and it may run only
 * once per binding.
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

public class PartnerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call be detected.
     */
    private PartnerFragment target;

    private View details;
    private View nearlySevenDays;
    private View nearlyHalfAYear;

    public PartnerFragment_ViewBinding(final PartnerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so layout mismatches fail at bind time.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transactionAmount, "field 'transactionAmount'", TextView.class);
        // One lookup serves both the field assignment and the listener, and the view is kept so
        // unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onClick'");
        target.details = Utils.castView(view, R.id.details, "field 'details'", ImageView.class);
        details = view;
        // DebouncingOnClickListener drops clicks that follow too soon after the last one, before
        // they reach the fragment's own ClickGuard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nearly_seven_days, "field 'nearlySevenDays' and method 'onClick'");
        target.nearlySevenDays = Utils.castView(view, R.id.nearly_seven_days, "field 'nearlySevenDays'", TextView.class);
        nearlySevenDays = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nearly_half_a_year, "field 'nearlyHalfAYear' and method 'onClick'");
        target.nearlyHalfAYear = Utils.castView(view, R.id.nearly_half_a_year, "field 'nearlyHalfAYear'", TextView.class);
        nearlyHalfAYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PartnerFragment target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart = null;
        target.content = null;
        target.transactionAmount = null;
        target.details = null;
        target.nearlySevenDays = null;
        target.nearlyHalfAYear = null;

        // Listeners are removed from the kept views because the fragment fields were already set
        // to null above.
        details.setOnClickListener(null);
        details = null;
        nearlySevenDays.setOnClickListener(null);
        nearlySevenDays = null;
        nearlyHalfAYear.setOnClickListener(null);
        nearlyHalfAYear = null;
    }
}
