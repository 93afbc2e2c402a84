/*
 * Binds the five view fields of an ArrearsDetailsActivity from a source view by resource id, using
 * ButterKnife's findRequiredViewAsType, which throws when a view is missing or of another type.
 * unbind sets those fields and the stored target to null so the activity no longer holds the
 * views.
 */
package com.obvetor.zhongys.agent.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ArrearsDetailsActivity_ViewBinding implements Unbinder {
    private ArrearsDetailsActivity target;

    public ArrearsDetailsActivity_ViewBinding(ArrearsDetailsActivity target, View source) {
        // target is kept so unbind can later clear the same activity's fields.
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);

        target.amountToBeDeducted = Utils.findRequiredViewAsType(source,R.id.amount_to_be_deducted,"field 'amountToBeDeducted'",TextView.class);
        target.deduction = Utils.findRequiredViewAsType(source,R.id.deduction,"field 'deduction'",TextView.class);

    }

    @Override
    public void unbind() {
        ArrearsDetailsActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.noDataLin = null;
        target.recyclerView = null;

        target.amountToBeDeducted = null;
        target.deduction = null;
    }
}
