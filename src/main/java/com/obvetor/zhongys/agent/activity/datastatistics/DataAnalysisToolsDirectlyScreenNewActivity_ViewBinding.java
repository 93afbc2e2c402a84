/*
 * Connects the filter layout to a DataAnalysisToolsDirectlyScreenNewActivity. The constructor
 * looks up each required view in the given source view and stores it in an activity field. For
 * clickable views it also installs a debouncing listener that forwards the click to
 * activity.onClick. Views that get a listener are kept in this object as well, because unbind
 * needs them again to detach it. unbind must be called once after the constructor; it nulls the
 * activity's view fields, removes every listener set here and drops its own references.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * Holds the bound activity plus one reference per view that got a click listener; a non-null
 * activity field marks the binding as live.
 */
public class DataAnalysisToolsDirectlyScreenNewActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value here is how unbind detects
     * a second call.
     */
    private DataAnalysisToolsDirectlyScreenNewActivity activity;
    /**
     * Each ...Click field keeps the raw View that got a listener, separate from the typed activity
     * field. This lets unbind reach it after the activity fields are nulled, including the two
     * views that have no activity field at all.
     */
    private View tActivityVariableTvClick;
    private View tActivityVariableValueTvClick;
    private View tActivationVariableTvClick;
    private View tActivationVariableValueTvClick;
    private View eActivityVariableTvClick;
    private View eActivityVariableValueTvClick;
    private View eActivationVariableTvClick;
    private View eActivationVariableValueTvClick;
    private View partnerInformationClick;
    private View tActivitySortTvClick;
    private View eActivationSortTvClick;
    private View eActivitySortTvClick;
    private View tActivationSortTvClick;
    private View checkTvClick;
    private View resetTvClick;

    /**
     * The activity parameter is final because every anonymous listener below captures it. If any
     * id is missing from source, or its view has another type, the library lookup throws and
     * construction stops part way, with earlier fields already set.
     */
    public DataAnalysisToolsDirectlyScreenNewActivity_ViewBinding(final DataAnalysisToolsDirectlyScreenNewActivity activity, View source) {
        this.activity = activity;
        // The quoted description only feeds the exception message when the title view is missing
        // or is not a TitlebarView.
        activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        View view;
        // Clickable views are fetched as a plain View first, so the same object can be cast into
        // the activity field and also receive the listener; the description names both the field
        // and the onClick method for the error message.
        view = Utils.findRequiredView(source, R.id.t_activity_variable_tv, "field 'tActivityVariableTv' and method 'onClick'");
        activity.tActivityVariableTv = Utils.castView(view, R.id.t_activity_variable_tv, "field 'tActivityVariableTv'", TextView.class);
        tActivityVariableTvClick = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a label
        // reaches onClick once. Every listener here forwards only the clicked view, so onClick
        // must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        // Arrow images are bound without a listener, so unbind only nulls their field.
        activity.tActivityVariableArrow = Utils.findRequiredViewAsType(source, R.id.t_activity_variable_arrow, "field 'tActivityVariableArrow'", ImageView.class);
        // The value text view is a separate tap target from its label above, with its own listener
        // and stored reference.
        view = Utils.findRequiredView(source, R.id.t_activity_variable_value_tv, "field 'tActivityVariableValueTv' and method 'onClick'");
        activity.tActivityVariableValueTv = Utils.castView(view, R.id.t_activity_variable_value_tv, "field 'tActivityVariableValueTv'", TextView.class);
        tActivityVariableValueTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        // The same label, arrow and value pattern repeats for the t activation group and then for
        // both e groups below.
        view = Utils.findRequiredView(source, R.id.t_activation_variable_tv, "field 'tActivationVariableTv' and method 'onClick'");
        activity.tActivationVariableTv = Utils.castView(view, R.id.t_activation_variable_tv, "field 'tActivationVariableTv'", TextView.class);
        tActivationVariableTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        activity.tActivationVariableArrow = Utils.findRequiredViewAsType(source, R.id.t_activation_variable_arrow, "field 'tActivationVariableArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.t_activation_variable_value_tv, "field 'tActivationVariableValueTv' and method 'onClick'");
        activity.tActivationVariableValueTv = Utils.castView(view, R.id.t_activation_variable_value_tv, "field 'tActivationVariableValueTv'", TextView.class);
        tActivationVariableValueTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        view = Utils.findRequiredView(source, R.id.e_activity_variable_tv, "field 'eActivityVariableTv' and method 'onClick'");
        activity.eActivityVariableTv = Utils.castView(view, R.id.e_activity_variable_tv, "field 'eActivityVariableTv'", TextView.class);
        eActivityVariableTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        activity.eActivityVariableArrow = Utils.findRequiredViewAsType(source, R.id.e_activity_variable_arrow, "field 'eActivityVariableArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.e_activity_variable_value_tv, "field 'eActivityVariableValueTv' and method 'onClick'");
        activity.eActivityVariableValueTv = Utils.castView(view, R.id.e_activity_variable_value_tv, "field 'eActivityVariableValueTv'", TextView.class);
        eActivityVariableValueTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        view = Utils.findRequiredView(source, R.id.e_activation_variable_tv, "field 'eActivationVariableTv' and method 'onClick'");
        activity.eActivationVariableTv = Utils.castView(view, R.id.e_activation_variable_tv, "field 'eActivationVariableTv'", TextView.class);
        eActivationVariableTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        activity.eActivationVariableArrow = Utils.findRequiredViewAsType(source, R.id.e_activation_variable_arrow, "field 'eActivationVariableArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.e_activation_variable_value_tv, "field 'eActivationVariableValueTv' and method 'onClick'");
        activity.eActivationVariableValueTv = Utils.castView(view, R.id.e_activation_variable_value_tv, "field 'eActivationVariableValueTv'", TextView.class);
        eActivationVariableValueTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        // settlement is bound as a TextView with no click handling.
        activity.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.partnerInformation, "field 'partnerInformation' and method 'onClick'");
        // partnerInformation is cast to LinearLayout, so the whole row is the tap target rather
        // than a single text view.
        activity.partnerInformation = Utils.castView(view, R.id.partnerInformation, "field 'partnerInformation'", LinearLayout.class);
        partnerInformationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        // The four sort labels follow, each paired with its own arrow image; onClick sees only the
        // clicked view, so their order here does not change its behaviour.
        view = Utils.findRequiredView(source, R.id.t_activity_sort_tv, "field 'tActivitySortTv' and method 'onClick'");
        activity.tActivitySortTv = Utils.castView(view, R.id.t_activity_sort_tv, "field 'tActivitySortTv'", TextView.class);
        tActivitySortTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        activity.tActivityArrow = Utils.findRequiredViewAsType(source, R.id.t_activity_arrow, "field 'tActivityArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.e_activation_sort_tv, "field 'eActivationSortTv' and method 'onClick'");
        activity.eActivationSortTv = Utils.castView(view, R.id.e_activation_sort_tv, "field 'eActivationSortTv'", TextView.class);
        eActivationSortTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        activity.eActivationArrow = Utils.findRequiredViewAsType(source, R.id.e_activation_arrow, "field 'eActivationArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.e_activity_sort_tv, "field 'eActivitySortTv' and method 'onClick'");
        activity.eActivitySortTv = Utils.castView(view, R.id.e_activity_sort_tv, "field 'eActivitySortTv'", TextView.class);
        eActivitySortTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        activity.eActivityArrow = Utils.findRequiredViewAsType(source, R.id.e_activity_arrow, "field 'eActivityArrow'", ImageView.class);
        // The activity field is spelled tActivationSortTV while the stored click view is
        // tActivationSortTvClick; both names must stay as they are when editing either side.
        view = Utils.findRequiredView(source, R.id.t_activation_sort_tv, "field 'tActivationSortTV' and method 'onClick'");
        activity.tActivationSortTV = Utils.castView(view, R.id.t_activation_sort_tv, "field 'tActivationSortTV'", TextView.class);
        tActivationSortTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        activity.tActivationArrow = Utils.findRequiredViewAsType(source, R.id.t_activation_arrow, "field 'tActivationArrow'", ImageView.class);
        // firstSubmit and clear have no field in the activity. Only their click listeners are
        // bound, so unbind clears just the held references.
        view = Utils.findRequiredView(source, R.id.firstSubmit, "method 'onClick'");
        // The field name checkTvClick does not match the firstSubmit id; unbind reaches this view
        // only through this field.
        checkTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
        // Likewise resetTvClick is the only holder of the clear view.
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
        resetTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView1) {
                activity.onClick(clickView1);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be nulled at once while the rest of the method still
        // uses the activity.
        DataAnalysisToolsDirectlyScreenNewActivity activity = this.activity;
        // A second unbind call finds null here and throws, so callers must unbind exactly once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // After these fields are nulled, activity code that touches them gets a
        // NullPointerException rather than a detached view.
        activity.titlebarView = null;
        activity.tActivityVariableTv = null;
        activity.tActivityVariableArrow = null;
        activity.tActivityVariableValueTv = null;
        activity.tActivationVariableTv = null;
        activity.tActivationVariableArrow = null;
        activity.tActivationVariableValueTv = null;
        activity.eActivityVariableTv = null;
        activity.eActivityVariableArrow = null;
        activity.eActivityVariableValueTv = null;
        activity.eActivationVariableTv = null;
        activity.eActivationVariableArrow = null;
        activity.eActivationVariableValueTv = null;
        activity.settlement = null;
        activity.partnerInformation = null;
        activity.tActivitySortTv = null;
        activity.tActivityArrow = null;
        activity.eActivationSortTv = null;
        activity.eActivationArrow = null;
        activity.eActivitySortTv = null;
        activity.eActivityArrow = null;
        activity.tActivationSortTV = null;
        activity.tActivationArrow = null;
        // Removing each listener releases the anonymous listener, which captures the activity, so
        // a view that outlives the activity no longer keeps it reachable; each reference is then
        // nulled so this object holds no views.
        tActivityVariableTvClick.setOnClickListener(null);
        tActivityVariableTvClick = null;
        tActivityVariableValueTvClick.setOnClickListener(null);
        tActivityVariableValueTvClick = null;
        tActivationVariableTvClick.setOnClickListener(null);
        tActivationVariableTvClick = null;
        tActivationVariableValueTvClick.setOnClickListener(null);
        tActivationVariableValueTvClick = null;
        eActivityVariableTvClick.setOnClickListener(null);
        eActivityVariableTvClick = null;
        eActivityVariableValueTvClick.setOnClickListener(null);
        eActivityVariableValueTvClick = null;
        eActivationVariableTvClick.setOnClickListener(null);
        eActivationVariableTvClick = null;
        eActivationVariableValueTvClick.setOnClickListener(null);
        eActivationVariableValueTvClick = null;
        partnerInformationClick.setOnClickListener(null);
        partnerInformationClick = null;
        tActivitySortTvClick.setOnClickListener(null);
        tActivitySortTvClick = null;
        eActivationSortTvClick.setOnClickListener(null);
        eActivationSortTvClick = null;
        eActivitySortTvClick.setOnClickListener(null);
        eActivitySortTvClick = null;
        tActivationSortTvClick.setOnClickListener(null);
        tActivationSortTvClick = null;
        // The two views without activity fields are detached last in the same way.
        checkTvClick.setOnClickListener(null);
        checkTvClick = null;
        resetTvClick.setOnClickListener(null);
        resetTvClick = null;
    }
}
