/*
 * Attaches the empty-state panel, the mask toggle icon, the content text and the value text to the
 * fragment. Clicks on the toggle and on the value are routed to the fragment's onClick through
 * debouncing listeners, which filter rapid repeated taps before forwarding. The two clickable
 * views are kept in fields so that unbind can remove their listeners after clearing the fragment's
 * view references. Every lookup is required, so the binding fails at creation if the layout lacks
 * any of the four ids.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class DataRebateFragment_ViewBinding implements Unbinder {
    private DataRebateFragment target;

    /**
     * Kept only so that unbind can detach the click listeners from these views.
     */
    private View isOpenView;
    private View valueView;

    public DataRebateFragment_ViewBinding(DataRebateFragment target, View source) {
        this.target = target;

        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.isOpen, "field 'isOpen' and method 'onClick'");
        target.isOpen = Utils.castView(view, R.id.isOpen, "field 'isOpen'", ImageView.class);
        isOpenView = view;
        // The listener holds the fragment through target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.value, "field 'value' and method 'onClick'");
        target.value = Utils.castView(view, R.id.value, "field 'value'", TextView.class);
        valueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DataRebateFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDataLin = null;
        target.isOpen = null;
        target.content = null;
        target.value = null;

        // Removing the listeners stops the views from calling into the fragment after unbind.
        isOpenView.setOnClickListener(null);
        isOpenView = null;
        valueView.setOnClickListener(null);
        valueView = null;
    }
}
