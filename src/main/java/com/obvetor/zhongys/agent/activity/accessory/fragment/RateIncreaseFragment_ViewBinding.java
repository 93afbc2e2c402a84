/*
 * Finds the fragment's recycler and no-data views in the inflated layout, failing if either id is
 * missing or has the wrong type, and unbind clears both fields.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class RateIncreaseFragment_ViewBinding implements Unbinder {
    private RateIncreaseFragment target;

    public RateIncreaseFragment_ViewBinding(RateIncreaseFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RateIncreaseFragment target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.noDataLin = null;
    }
}
