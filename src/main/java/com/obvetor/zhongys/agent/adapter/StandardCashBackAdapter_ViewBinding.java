/*
 * Holds the ButterKnife binding for StandardCashBackAdapter. The constructor finds eight views
 * under the given source and writes them into the adapter's fields, and unbind() clears those
 * fields and refuses a second call. ButterKnife.bind locates this class by its name next to the
 * target class, so each bindData call creates a new instance that overwrites the same adapter
 * fields with the current row's views. No click listeners are attached, so unbind has nothing to
 * detach.
 */
package com.obvetor.zhongys.agent.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.weight.IconFontTextView;

public class StandardCashBackAdapter_ViewBinding implements Unbinder {
    private StandardCashBackAdapter target;

    public StandardCashBackAdapter_ViewBinding(StandardCashBackAdapter target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes this throw IllegalStateException naming
        // the quoted field, so the row layout must contain all eight views.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.machineTool = Utils.findRequiredViewAsType(source, R.id.machineTool, "field 'machineTool'", TextView.class);
        target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
        target.assessmentAmount = Utils.findRequiredViewAsType(source, R.id.assessmentAmount, "field 'assessmentAmount'", TextView.class);
        target.complianceTime = Utils.findRequiredViewAsType(source, R.id.complianceTime, "field 'complianceTime'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", IconFontTextView.class);
        target.tv_creditStatus = Utils.findRequiredViewAsType(source, R.id.tv_creditStatus, "field 'tv_creditStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        StandardCashBackAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.rootView = null;
        target.machineTool = null;
        target.cycle = null;
        target.assessmentAmount = null;
        target.complianceTime = null;
        target.status = null;
        target.tv_creditStatus = null;
    }
}
