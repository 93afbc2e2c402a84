/*
 * Connects the statistics layout's time label, recycler, container and empty-state views to the
 * fragment, and routes clicks on the date-range row to its onClick. unbind reverses all of it.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class TabulateStatisticsFragment_ViewBinding implements Unbinder {
    private TabulateStatisticsFragment target;

    private View clickTarget;

    public TabulateStatisticsFragment_ViewBinding(TabulateStatisticsFragment target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing from the inflated layout or has another type.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);

        clickTarget = Utils.findRequiredView(source, R.id.layout_safe_setting, "method 'onClick'");
        // The debouncing listener ignores rapid repeat taps, so a double tap does not open the
        // picker twice.
        clickTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TabulateStatisticsFragment target = this.target;
        // Unbinding twice throws; the view fields and the click listener are then cleared so the
        // views no longer reach the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.recycler = null;
        target.noDataLin = null;
        target.rel = null;

        clickTarget.setOnClickListener(null);
        clickTarget = null;

    }
}
