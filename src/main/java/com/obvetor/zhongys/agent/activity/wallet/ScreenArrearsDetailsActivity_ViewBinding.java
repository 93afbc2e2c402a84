/*
 * Connects a ScreenArrearsDetailsActivity to the views of its inflated layout. The constructor
 * looks up the title bar, two text views and four check boxes into the activity's fields, then
 * attaches a click listener to eight views, and every listener forwards to the activity's single
 * onClick(View). The eight clicked views are kept in this object so unbind() can detach their
 * listeners later. unbind() may run only once; afterwards the activity's bound fields are null and
 * the views no longer reference it.
 */
package com.obvetor.zhongys.agent.activity.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenArrearsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value here is how unbind() detects a
     * second call.
     */
    private ScreenArrearsDetailsActivity target;

    /**
     * Each of these fields holds a view that got a click listener, kept only so unbind() can
     * remove it. For example, startTimeView holds the view found under R.id.submit, endTimeView
     * the one under R.id.reset and beginToScreenView the one under R.id.timeRel.
     */
    private View allView;
    private View amountToBeDeductedView;
    private View deductionView;
    private View cancellationOfDeductionView;
    private View typeOfDeductionLinearView;
    private View startTimeView;
    private View endTimeView;
    private View beginToScreenView;

    public ScreenArrearsDetailsActivity_ViewBinding(final ScreenArrearsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when
        // the id is absent from source or the view has another type. A layout that lacks any of
        // these views therefore fails here, not later with a NullPointerException.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.typeOfDeduction = Utils.findRequiredViewAsType(source, R.id.typeOfDeduction, "field 'typeOfDeduction'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // This lookup uses the id constant from the swipe-back library's R class, not from the
        // app's R.
        view = Utils.findRequiredView(source, me.imid.swipebacklayout.lib.R.id.all, "field 'all' and method 'onClick'");
        target.all = Utils.castView(view, me.imid.swipebacklayout.lib.R.id.all, "field 'all'", CheckBox.class);
        allView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it by posting to the main thread. A quick double tap on any two of these
        // controls therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, so the activity's onClick must branch on
                // the view's id to tell the eight controls apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.amountToBeDeducted, "field 'amountToBeDeducted' and method 'onClick'");
        target.amountToBeDeducted = Utils.castView(view, R.id.amountToBeDeducted, "field 'amountToBeDeducted'", CheckBox.class);
        amountToBeDeductedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deduction, "field 'deduction' and method 'onClick'");
        target.deduction = Utils.castView(view, R.id.deduction, "field 'deduction'", CheckBox.class);
        deductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancellationOfDeduction, "field 'cancellationOfDeduction' and method 'onClick'");
        target.cancellationOfDeduction = Utils.castView(view, R.id.cancellationOfDeduction, "field 'cancellationOfDeduction'", CheckBox.class);
        cancellationOfDeductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views get only a listener and no activity field; the reference is held
        // here solely for unbind().
        view = Utils.findRequiredView(source, R.id.typeOfDeductionRel, "method 'onClick'");
        typeOfDeductionLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeRel, "method 'onClick'");
        beginToScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenArrearsDetailsActivity target = this.target;
        // Copying target to a local first lets the null check reject a second unbind() with
        // IllegalStateException before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.typeOfDeduction = null;
        target.time = null;
        target.all = null;
        target.amountToBeDeducted = null;
        target.deduction = null;
        target.cancellationOfDeduction = null;

        // Removing each listener cuts the path from the view back to the activity through the
        // anonymous listener, so a view that outlives the activity does not keep it reachable.
        allView.setOnClickListener(null);
        allView = null;
        amountToBeDeductedView.setOnClickListener(null);
        amountToBeDeductedView = null;
        deductionView.setOnClickListener(null);
        deductionView = null;
        cancellationOfDeductionView.setOnClickListener(null);
        cancellationOfDeductionView = null;
        typeOfDeductionLinearView.setOnClickListener(null);
        typeOfDeductionLinearView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        beginToScreenView.setOnClickListener(null);
        beginToScreenView = null;
    }
}
