/*
 * Binds VivisectionActivity's title bar, submit button and agreement text from the given root
 * view. Submit clicks reach its onClick through a debouncing listener that drops rapid repeat
 * taps. unbind clears the fields and the listener.
 */
package com.obvetor.zhongys.agent.activity.input;

import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class VivisectionActivity_ViewBinding implements Unbinder
{
    private VivisectionActivity target;
    /**
     * Kept so unbind can remove the click listener.
     */
    private View btnSubmitView;

    public VivisectionActivity_ViewBinding(final VivisectionActivity target, View source)
    {
        this.target = target;

        View view;
        // Required lookups fail with the quoted description when the view is missing or has the
        // wrong type.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    }

    @Override
    public void unbind()
    {
        VivisectionActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebarView = null;
        target.btn_submit = null;
        target.agreement = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
