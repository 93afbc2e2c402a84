/*
 * Fills TransactionDetailsActivity's title bar, list, day and month tabs, date label and filter
 * row from a root view. Taps on the two tabs and the filter row go to the activity's onClick. The
 * constructor fails on any missing id. unbind clears the six fields and detaches the three
 * listeners, and throws if it is called twice.
 */
package com.obvetor.zhongys.agent.activity.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
    private TransactionDetailsActivity target;

    /**
     * Kept only so unbind can remove the listeners from the day, month and filter views.
     */
    private View viewDay;
    private View viewMonth;
    private View viewTypeLin;

    public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
        // Views that are both a field and a click target are found once, then cast for the field,
        // so the same object gets the listener; the local view is reused for all three.
        View view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
        target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
        viewDay = view;
        // DebouncingOnClickListener drops repeat taps, and the activity's onClick applies its own
        // ClickGuard check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
        target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timerTv = Utils.findRequiredViewAsType(source, R.id.tv_Timer, "field 'timerTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.typeLin, "field 'typeLin' and method 'onClick'");
        target.typeLin = Utils.castView(view, R.id.typeLin, "field 'typeLin'", LinearLayout.class);
        viewTypeLin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransactionDetailsActivity target = this.target;
        // A null target marks a binding already used, so a second unbind fails instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.mRecyclerView = null;
        target.day = null;
        target.month = null;
        target.timerTv = null;
        target.typeLin = null;

        viewDay.setOnClickListener(null);
        viewDay = null;
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewTypeLin.setOnClickListener(null);
        viewTypeLin = null;
    }
}
