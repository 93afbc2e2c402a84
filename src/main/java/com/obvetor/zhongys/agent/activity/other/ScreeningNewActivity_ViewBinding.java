/*
 * Wires the reset and confirm views of ScreeningNewActivity to its onClick through debouncing
 * listeners, and undoes that in unbind.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class ScreeningNewActivity_ViewBinding implements Unbinder {
    private ScreeningNewActivity target;

    private View resetView;
    private View confirmView;

    public ScreeningNewActivity_ViewBinding(final ScreeningNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks the id, so the layout must hold
        // both reset and confirm.
        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws; clearing the listeners leaves the views with no reference to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
