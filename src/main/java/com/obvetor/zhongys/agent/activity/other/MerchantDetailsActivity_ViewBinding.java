/*
 * Binds the four tab indicator image views of MerchantDetailsActivity from the inflated view, and
 * clears them again on unbind.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.ImageView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MerchantDetailsActivity_ViewBinding implements Unbinder {
    private MerchantDetailsActivity target;

    /**
     * Each lookup is a required view, found by id in source and cast to ImageView.
     */
    public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target, View source) {
        this.target = target;

        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
        target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", ImageView.class);
        target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'indicator3'", ImageView.class);
        target.indicator4 = Utils.findRequiredViewAsType(source, R.id.indicator4, "field 'indicator4'", ImageView.class);
    }

    @Override
    public void unbind() {
        MerchantDetailsActivity target = this.target;
        // A second unbind throws, because the first unbind clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.indicator = null;
        target.indicator2 = null;
        target.indicator3 = null;
        target.indicator4 = null;
    }
}
