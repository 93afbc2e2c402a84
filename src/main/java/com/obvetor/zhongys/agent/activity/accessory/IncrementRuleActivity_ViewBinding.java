/*
 * Connects IncrementRuleActivity to its layout. The constructor stores five views in the
 * activity's fields and sends clicks on save_btn to the activity's onClick through a debouncing
 * listener. unbind clears the fields and the listener, and may run once.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class IncrementRuleActivity_ViewBinding implements Unbinder {
    private IncrementRuleActivity target;

    /**
     * Held only for unbind; save_btn has no activity field of its own.
     */
    private View saveBtnView;

    public IncrementRuleActivity_ViewBinding(final IncrementRuleActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of a different type makes these lookups throw, so the layout must
        // hold all five views with these types.
        target.nameNumberTv = Utils.findRequiredViewAsType(source, R.id.name_number_tv, "field 'nameNumberTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
        target.inputType = Utils.findRequiredViewAsType(source, R.id.input_type, "field 'inputType'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IncrementRuleActivity target = this.target;
        // The first unbind nulls target, so calling it again throws instead of clearing views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameNumberTv = null;
        target.typeTv = null;
        target.recycler = null;
        target.noDataLin = null;
        target.inputType = null;

        // Detached before the reference is dropped because the listener still holds the activity
        // and would forward clicks to it.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
    }
}
