/*
 * Binds the recycler and empty-state views of the service-charge details layout into the fragment
 * and clears them on unbind.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class ServiceChargeDetailsFragment_ViewBinding implements Unbinder {
    private ServiceChargeDetailsFragment target;

    public ServiceChargeDetailsFragment_ViewBinding(ServiceChargeDetailsFragment target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing from the inflated layout or has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LRecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceChargeDetailsFragment target = this.target;
        // Unbinding twice throws; afterwards the fragment's view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.noDataLin = null;

    }
}
