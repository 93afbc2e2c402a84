/*
 * Connects ActivateDetailsFragment's list and empty-state views through ButterKnife's Unbinder
 * contract: the constructor looks both views up in source, and unbind sets them back to null.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class ActivateDetailsFragment_ViewBinding implements Unbinder {
    private ActivateDetailsFragment target;

    public ActivateDetailsFragment_ViewBinding(ActivateDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, naming the field
        // in its message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // unbind works once; it clears target first, so a second call throws.
        ActivateDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.noDataLin = null;
    }
}
