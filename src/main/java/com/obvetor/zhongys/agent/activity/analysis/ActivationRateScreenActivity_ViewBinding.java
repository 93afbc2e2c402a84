/*
 * Connects ActivationRateScreenActivity's annotated fields and click handler to the inflated
 * layout, in the ButterKnife view-binding pattern. The constructor finds each view by id in source
 * and casts it into the activity's field. For every clickable id it installs a
 * DebouncingOnClickListener that forwards to target.onClick and keeps its own reference to that
 * view. unbind undoes all of this once: it clears the activity's fields, removes the click
 * listeners and drops its own references.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ActivationRateScreenActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ActivationRateScreenActivity target;

    /**
     * Views holding click listeners, kept so unbind can detach them; reset and search have only
     * these references because the activity has no field for them.
     */
    private View btn1View;
    private View btn2View;
    private View activationRateTvView;
    private View variableView;
    private View partnerInformationView;
    private View imageSortView;
    private View resetView;
    private View searchView;

    /**
     * The description strings appear in the exception that ButterKnife's Utils throws when an id
     * is missing from source or its view has a different type, so a layout without one of these
     * ids fails here rather than later.
     */
    public ActivationRateScreenActivity_ViewBinding(final ActivationRateScreenActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
        btn1View = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks across the bound views before
        // calling doClick; each clickable id goes to the same target.onClick, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio group and its buttons get no click handlers here; the activity attaches its
        // own checked-change listener.
        target.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", RadioGroup.class);
        target.btn_All = Utils.findRequiredViewAsType(source, R.id.btn_All, "field 'btn_All'", RadioButton.class);
        target.btn_Directly = Utils.findRequiredViewAsType(source, R.id.btn_Directly, "field 'btn_Directly'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.activation_rate_tv, "field 'activationRateTv' and method 'onClick'");
        target.activationRateTv = Utils.castView(view, R.id.activation_rate_tv, "field 'activationRateTv'", TextView.class);
        activationRateTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.variable, "field 'variable' and method 'onClick'");
        target.variable = Utils.castView(view, R.id.variable, "field 'variable'", EditText.class);
        variableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", TextView.class);
        target.activationRateTitle = Utils.findRequiredViewAsType(source, R.id.activation_rate_title, "field 'activationRateTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.partner_information, "field 'partnerInformation' and method 'onClick'");
        target.partnerInformation = Utils.castView(view, R.id.partner_information, "field 'partnerInformation'", LinearLayout.class);
        partnerInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_sort, "field 'image_sort' and method 'onClick'");
        target.image_sort = Utils.castView(view, R.id.image_sort, "field 'image_sort'", ImageView.class);
        imageSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivationRateScreenActivity target = this.target;
        // A second call throws IllegalStateException because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its views; code that touches them after
        // unbind gets null.
        target.titlebarView = null;
        target.btn1 = null;
        target.btn2 = null;
        target.rg_1 = null;
        target.btn_All = null;
        target.btn_Directly = null;
        target.activationRateTv = null;
        target.arrow = null;
        target.variable = null;
        target.settlement = null;
        target.activationRateTitle = null;
        target.partnerInformation = null;
        target.image_sort = null;

        // Detaching the listeners removes the anonymous classes that hold target, so the views no
        // longer reach the activity.
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        activationRateTvView.setOnClickListener(null);
        activationRateTvView = null;
        variableView.setOnClickListener(null);
        variableView = null;
        partnerInformationView.setOnClickListener(null);
        partnerInformationView = null;
        imageSortView.setOnClickListener(null);
        imageSortView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
