/*
 * Attaches the list view and the empty-state panel from the inflated layout to the fragment, and
 * clears both references on unbind. Each lookup is required, so a layout missing either id fails
 * as soon as the binding is created.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class AddedDistributionFragment_ViewBinding implements Unbinder {
    private AddedDistributionFragment target;

    public AddedDistributionFragment_ViewBinding(AddedDistributionFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddedDistributionFragment target = this.target;
        // unbind can run only once, because the first call clears target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.noDataLin = null;
    }
}
