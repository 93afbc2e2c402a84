/*
 * Fills the activity's view fields by id and sends clicks on the scope row and both range labels
 * to its onClick; unbind undoes all of this. Each lookup fails at once if the view is missing or
 * has the wrong type, and the message names the field.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class TabulateStatisticsToolsLowerActivity_ViewBinding implements Unbinder {
    private TabulateStatisticsToolsLowerActivity target;
    /**
     * Kept so unbind can remove the click listeners it attached.
     */
    private View nearlySevenDaysView;
    private View nearlyHalfAYearView;
    private View collectTypeView;

    public TabulateStatisticsToolsLowerActivity_ViewBinding(TabulateStatisticsToolsLowerActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or the view is not of the given type.
        target.collectType = Utils.findRequiredViewAsType(source, R.id.collectType, "field 'collectType'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.nearlySevenDays, "field 'nearlySevenDays' and method 'onClick'");
        target.nearlySevenDays = Utils.castView(view, R.id.nearlySevenDays, "field 'nearlySevenDays'", TextView.class);
        nearlySevenDaysView = view;
        // The debouncing listener drops clicks that arrive too close together, then forwards the
        // view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nearlyHalfAYear, "field 'nearlyHalfAYear' and method 'onClick'");
        target.nearlyHalfAYear = Utils.castView(view, R.id.nearlyHalfAYear, "field 'nearlyHalfAYear'", TextView.class);
        nearlyHalfAYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);

        // collectTypeRel only gets a click listener; no field holds it.
        view = Utils.findRequiredView(source, R.id.collectTypeRel, "method 'onClick'");
        collectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TabulateStatisticsToolsLowerActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind takes the throwing branch.
        this.target = null;
        target.collectType = null;
        target.recycler = null;
        target.noDataLin = null;
        target.nearlySevenDays = null;
        target.nearlyHalfAYear = null;
        target.titlebarView = null;
        // Removing the listeners stops the views from keeping the activity reachable.
        nearlySevenDaysView.setOnClickListener(null);
        nearlySevenDaysView = null;
        nearlyHalfAYearView.setOnClickListener(null);
        nearlyHalfAYearView = null;
        collectTypeView.setOnClickListener(null);
        collectTypeView = null;
    }
}
