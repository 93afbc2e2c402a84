/*
 * Connects the reset and submit views in the given layout to ScreeningActivity.onClick through
 * debouncing click listeners, and keeps both views so that unbind can detach them.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScreeningActivity_ViewBinding implements Unbinder {
    private ScreeningActivity target;

    private View resetView;
    private View confirmView;

    public ScreeningActivity_ViewBinding(final ScreeningActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ly_reset, "method 'onClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_submit, "method 'onClick'");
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
        // Unbinding works once; a second call finds target already cleared and throws. Removing
        // the listeners drops the references that lead back to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
