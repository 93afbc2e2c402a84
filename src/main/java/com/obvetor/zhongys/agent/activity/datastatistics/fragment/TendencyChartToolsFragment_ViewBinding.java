/*
 * Connects TendencyChartToolsFragment's fields to views found in the given source view and wires
 * seven clickable views to the fragment's onClick; unbind undoes both. The constructor must run
 * against a layout holding every referenced id, because Butter Knife's required lookups throw when
 * one is absent. The clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind may run only once, since it clears target and a second call throws.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;

public class TendencyChartToolsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    private TendencyChartToolsFragment target;

    public TendencyChartToolsFragment_ViewBinding(TendencyChartToolsFragment target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.nearly_seven_days, "field 'nearlySevenDays' and method 'onClick'");
        target.nearlySevenDays = Utils.castView(view, R.id.nearly_seven_days, "field 'nearlySevenDays'", TextView.class);
        // Kept so unbind can remove this listener later.
        nearlySevenDaysView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so a double tap
        // does not call onClick twice.
        nearlySevenDaysView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.nearly_half_a_year, "field 'nearlyHalfAYear' and method 'onClick'");
        target.nearlyHalfAYear = Utils.castView(view, R.id.nearly_half_a_year, "field 'nearlyHalfAYear'", TextView.class);
        nearlyHalfAYearView = view;
        nearlyHalfAYearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views with no click handler are found and cast in one step and need no field of their
        // own here.
        target.eChart = Utils.findRequiredViewAsType(source, R.id.e_chart, "field 'eChart'", AAChartView.class);
        target.eTransactionAmount = Utils.findRequiredViewAsType(source, R.id.e_transaction_amount, "field 'eTransactionAmount'", TextView.class);
        target.collectType = Utils.findRequiredViewAsType(source, R.id.collect_type, "field 'collectType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.collect_type_rel, "field 'collectTypeRel' and method 'onClick'");
        target.collectTypeRel = Utils.castView(view, R.id.collect_type_rel, "field 'collectTypeRel'", RelativeLayout.class);
        collectTypeRelView = view;
        collectTypeRelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.checkLin = Utils.findRequiredViewAsType(source, R.id.check_lin, "field 'checkLin'", LinearLayout.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
        // image_1 to image_4 are cast to TextView, matching the fragment's field type, so the
        // layout must declare them as TextView or a subclass or the cast fails.
        target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", TextView.class);
        target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image_2'", TextView.class);
        target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image_3'", TextView.class);
        target.image_4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'image_4'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        // tab1 to tab4 have no fragment field; only the View is kept here for its listener.
        view = Utils.findRequiredView(source, R.id.tab1, "method 'onClick'");
        tab1View = view;
        tab1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab2, "method 'onClick'");
        tab2View = view;
        tab2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab3, "method 'onClick'");
        tab3View = view;
        tab3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab4, "method 'onClick'");
        tab4View = view;
        tab4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is cleared right after the check, so a second unbind finds null and throws.
        TendencyChartToolsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from holding these views; any later access
        // to them throws NullPointerException.
        target.nearlySevenDays = null;
        target.nearlyHalfAYear = null;
        target.eChart = null;
        target.eTransactionAmount = null;
        target.collectType = null;
        target.collectTypeRel = null;
        target.checkLin = null;
        target.lin = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
        target.image_1 = null;
        target.image_2 = null;
        target.image_3 = null;
        target.image_4 = null;
        target.title2 = null;

        // Each listener is detached before the reference is dropped, so the views no longer call
        // back into the fragment.
        nearlySevenDaysView.setOnClickListener(null);
        nearlySevenDaysView = null;
        nearlyHalfAYearView.setOnClickListener(null);
        nearlyHalfAYearView = null;
        collectTypeRelView.setOnClickListener(null);
        collectTypeRelView = null;
        tab1View.setOnClickListener(null);
        tab1View = null;
        tab2View.setOnClickListener(null);
        tab2View = null;
        tab3View.setOnClickListener(null);
        tab3View = null;
        tab4View.setOnClickListener(null);
        tab4View = null;
    }

    /**
     * Set only in the constructor and cleared in unbind, so they are non-null exactly while the
     * binding is live.
     */
    private View nearlySevenDaysView;
    private View nearlyHalfAYearView;
    private View collectTypeRelView;
    private View tab1View;
    private View tab2View;
    private View tab3View;
    private View tab4View;
}
