/*
 * Connects ScreeningReplaceTemplateActivity to its layout. The constructor assigns four required
 * views to the activity's fields. It also gives five clickable views a debouncing listener that
 * forwards to the activity's onClick, where the view id picks the action. unbind reverses all of
 * this and may run only once.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreeningReplaceTemplateActivity_ViewBinding implements Unbinder {
    private ScreeningReplaceTemplateActivity target;

    private View scanButtonView;
    private View machineTypeView;
    private View timeLabelView;
    private View resetView;
    private View confirmView;

    public ScreeningReplaceTemplateActivity_ViewBinding(final ScreeningReplaceTemplateActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing or the view is not of the given type, so
        // the layout must provide all four. The fields are written directly from this class, so in
        // the activity they cannot be private.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", EditText.class);
        target.activityPolicy = Utils.findRequiredViewAsType(source, R.id.activity_policy, "field 'activityPolicy'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // All five buttons get the same forwarding listener; the view references are kept only so
        // unbind can detach those listeners.
        view = Utils.findRequiredView(source, R.id.scan_bt, "method 'onClick'");
        scanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.machine_type, "method 'onClick'");
        machineTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_lable, "method 'onClick'");
        timeLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // A local copy lets this.target be cleared first, and a second call finds null and throws.
        ScreeningReplaceTemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and detaching every listener leaves the views and this binding with
        // no reference to the activity after unbind.
        target.titlebarView = null;
        target.sn = null;
        target.activityPolicy = null;
        target.time = null;

        scanButtonView.setOnClickListener(null);
        scanButtonView = null;
        machineTypeView.setOnClickListener(null);
        machineTypeView = null;
        timeLabelView.setOnClickListener(null);
        timeLabelView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
