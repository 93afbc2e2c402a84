/*
 * Attaches the recycler and empty-state views of the reach-standard details layout to the
 * fragment's fields, and detaches them again on unbind.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class ReachStandardDetailsFragment_ViewBinding implements Unbinder {
    private ReachStandardDetailsFragment target;

    public ReachStandardDetailsFragment_ViewBinding(ReachStandardDetailsFragment target, View source) {
        this.target = target;

        // Each lookup fails if the view is absent from the inflated layout or has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LRecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReachStandardDetailsFragment target = this.target;
        // A second unbind throws, and the fields are nulled so the fragment keeps no views after
        // unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.noDataLin = null;

    }
}
