/*
 * Connects ScreenTranationDetailsActivity's layout to the activity. The constructor finds each
 * required view and stores the title bar, label, radio group and three radio buttons in the
 * activity's fields. It also routes clicks on the type-select, confirm and reset buttons to the
 * activity's onClick. unbind reverses this exactly once, clearing the fields and removing the
 * listeners.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenTranationDetailsActivity_ViewBinding implements Unbinder {
    private ScreenTranationDetailsActivity target;
    private View resetView;
    private View confirmView;
    /**
     * The three click views are kept so that unbind can detach their listeners.
     */
    private View typeSelectView;

    public ScreenTranationDetailsActivity_ViewBinding(final ScreenTranationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the view is missing or has
        // another type.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.typeOfChange = Utils.findRequiredViewAsType(source, R.id.typeOfChange, "field 'typeOfChange'", TextView.class);
        target.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", RadioGroup.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
        target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.typeSelectButton, "method 'onClick'");
        typeSelectView = view;
        // DebouncingOnClickListener drops clicks that follow another one too quickly, then
        // forwards the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.resetButton, "method 'onClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenTranationDetailsActivity target = this.target;
        // The first call nulls target, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.typeOfChange = null;
        target.rg_1 = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;

        // Removing the listeners stops the views from keeping references to the activity after
        // unbinding.
        typeSelectView.setOnClickListener(null);
        typeSelectView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
