/*
 * Binds DataStatisticsDirectlyToolsActivity's two tab TextViews and its title bar, and routes
 * clicks on both tabs to the activity's onClick through DebouncingOnClickListener. The tab views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity fields are cleared.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataStatisticsDirectlyToolsActivity_ViewBinding implements Unbinder {
    private DataStatisticsDirectlyToolsActivity target;

    private View ePosTypeView;
    private View tPosTypeView;

    public DataStatisticsDirectlyToolsActivity_ViewBinding(final DataStatisticsDirectlyToolsActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.ePosType, "field 'ePosType' and method 'onClick'");
        target.ePosType = Utils.castView(view, R.id.ePosType, "field 'ePosType'", TextView.class);
        ePosTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Same steps as for ePosType; both listeners call the same onClick, which tells the tabs
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.tPosType, "field 'tPosType' and method 'onClick'");
        target.tPosType = Utils.castView(view, R.id.tPosType, "field 'tPosType'", TextView.class);
        tPosTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    }

    @Override
    public void unbind() {
        DataStatisticsDirectlyToolsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.ePosType = null;
        target.tPosType = null;
        target.titlebarView = null;

        // Removing the listeners drops their references to the activity, whose onClick they call.
        ePosTypeView.setOnClickListener(null);
        ePosTypeView = null;
        tPosTypeView.setOnClickListener(null);
        tPosTypeView = null;
    }
}
