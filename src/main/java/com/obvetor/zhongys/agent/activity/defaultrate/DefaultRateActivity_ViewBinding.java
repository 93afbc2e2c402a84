/*
 * Binds DefaultRateActivity's views and its search button click from an inflated view tree, and
 * undoes that on unbind. The constructor looks up each required view by id and stores it in the
 * activity's fields. It routes clicks on delete_btn to the activity's onClick through a debouncing
 * listener. unbind clears those fields and the listener, and may run only once.
 */
package com.obvetor.zhongys.agent.activity.defaultrate;

import android.view.View;
import android.widget.EditText;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * 默认费率
 */
public class DefaultRateActivity_ViewBinding implements Unbinder {
    private DefaultRateActivity target;

    private View queryView;

    public DefaultRateActivity_ViewBinding(final DefaultRateActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.et_partner = Utils.findRequiredViewAsType(source, R.id.et_partner, "field 'et_partner'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LRecyclerView.class);
        target.noDataLin = Utils.findRequiredView(source, R.id.noDataLin, "field 'noDataLin'");

        view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onClick'");
        // Kept so unbind can detach the click listener later.
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DefaultRateActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.titlebarView = null;
        target.et_partner = null;
        target.mRecyclerView = null;
        target.noDataLin = null;

        queryView.setOnClickListener(null);
        queryView = null;
    }
}
