/*
 * Routes clicks on the clear, query, template-name and date-range views of
 * ScreeningFreeCashBackActivity to its onClick, and removes those listeners in unbind. No activity
 * fields are set here, because the activity finds its views with findViewById in initViews.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class ScreeningFreeCashBackActivity_ViewBinding implements Unbinder {
    private ScreeningFreeCashBackActivity target;
    private View clearView;
    private View queryView;
    private View templateView;
    /**
     * Each click view is stored so that unbind can detach its listener.
     */
    private View dateView;

    public ScreeningFreeCashBackActivity_ViewBinding(final ScreeningFreeCashBackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.clearButton, "method 'onClick'");
        clearView = view;
        // Rapid repeat clicks are dropped before forwarding, and onClick additionally applies
        // ClickGuard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.queryButton, "method 'onClick'");
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.templateNameView, "method 'onClick'");
        templateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dateRangeView, "method 'onClick'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScreeningFreeCashBackActivity target = this.target;
        // The first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        clearView.setOnClickListener(null);
        clearView = null;
        queryView.setOnClickListener(null);
        queryView = null;
        templateView.setOnClickListener(null);
        templateView = null;
        dateView.setOnClickListener(null);
        dateView = null;
    }
}
