/*
 * Attaches eleven views from the inflated layout to the fragment: two text labels, five recycler
 * views, the empty-state panel, an input-type icon with its label, and the outer container. unbind
 * clears the same eleven references. Every lookup is required, so the binding fails at creation if
 * any id is absent from the layout. No click listeners are attached, so unbind has only references
 * to clear.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class GrantsFragment_ViewBinding implements Unbinder {
    private GrantsFragment target;

    public GrantsFragment_ViewBinding(GrantsFragment target, View source) {
        this.target = target;

        target.nameNumberTv = Utils.findRequiredViewAsType(source, R.id.nameNumberTv, "field 'nameNumberTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
        // The recycler field is bound to the mRecyclerView id; the field name and the id differ.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recycler'", RecyclerView.class);

        target.recycler_jihuo = Utils.findRequiredViewAsType(source, R.id.Recycler_jihuo, "field 'recycler_jihuo'", RecyclerView.class);
        target.recycler_dabiao = Utils.findRequiredViewAsType(source, R.id.recycler_dabiao, "field 'recycler_dabiao'", RecyclerView.class);
        // recycler_zenzhi is bound to the Recycler_zhenzhi id, whose spelling differs from the
        // field name.
        target.recycler_zenzhi = Utils.findRequiredViewAsType(source, R.id.Recycler_zhenzhi, "field 'recycler_zenzhi'", RecyclerView.class);

        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        // recycler_liuliang is bound to the RecyclerMobile id; the field name and the id differ.
        target.recycler_liuliang = Utils.findRequiredViewAsType(source, R.id.RecyclerMobile, "field 'recycler_liuliang'", RecyclerView.class);
        target.inputType = Utils.findRequiredViewAsType(source, R.id.inputType, "field 'inputType'", ImageView.class);
        target.inputTypeTv = Utils.findRequiredViewAsType(source, R.id.inputTypeTv, "field 'inputTypeTv'", TextView.class);
        target.ly_all = Utils.findRequiredViewAsType(source, R.id.ly_all, "field 'ly_all'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GrantsFragment target = this.target;
        // unbind can run only once, because the first call clears target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameNumberTv = null;
        target.typeTv = null;
        target.recycler = null;
        target.recycler_jihuo = null;
        target.recycler_dabiao = null;
        target.recycler_zenzhi = null;
        target.noDataLin = null;
        target.recycler_liuliang = null;
        target.inputType = null;
        target.inputTypeTv = null;
        target.ly_all = null;

    }
}
