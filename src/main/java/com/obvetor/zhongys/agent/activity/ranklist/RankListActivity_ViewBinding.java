/*
 * Butter Knife binder for RankListActivity: the constructor finds each required view in source,
 * casts typed views into the activity's package-private fields, and attaches a debounced click
 * listener to eight views, each of which calls target.onClick, where the view id decides the
 * action. Views that carry both a field and a click are stored on the activity and in this binder;
 * views bound only for clicks are stored here alone. unbind nulls the activity fields, detaches
 * every listener and drops the binder's references, and a second call throws.
 */
package com.obvetor.zhongys.agent.activity.ranklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class RankListActivity_ViewBinding implements Unbinder {
    private RankListActivity target;
    /**
     * Views with listeners are kept here so unbind can detach them; typeSelectView holds the view
     * with id typeName2.
     */
    private View timeDayView;
    private View timeWeekView;
    private View timeMonthView;
    private View typeSelectView;
    private View volumeOfBusinessSortView;
    private View typeNameView;
    private View ofActivitySortView;
    private View activationRateSortView;

    public RankListActivity_ViewBinding(final RankListActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used in the exception message that a required lookup throws
        // when the id is absent from source or the view has the wrong type.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.topLin = Utils.findRequiredViewAsType(source, R.id.topLin, "field 'topLin'", LinearLayout.class);
        // One lookup serves both the field and the click listener: the view is found once, then
        // cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.timeDay, "field 'timeDay' and method 'onClick'");
        target.timeDay = Utils.castView(view, R.id.timeDay, "field 'timeDay'", TextView.class);
        timeDayView = view;
        // The debounced listener drops rapid repeat clicks before doClick, then hands the clicked
        // view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeWeek, "field 'timeWeek' and method 'onClick'");
        target.timeWeek = Utils.castView(view, R.id.timeWeek, "field 'timeWeek'", TextView.class);
        timeWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeMonth, "field 'timeMonth' and method 'onClick'");
        target.timeMonth = Utils.castView(view, R.id.timeMonth, "field 'timeMonth'", TextView.class);
        timeMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.typeName, "field 'typeName' and method 'onClick'");
        target.typeName = Utils.castView(view, R.id.typeName, "field 'typeName'", TextView.class);
        typeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only read or restyled by the activity, so they get fields but no
        // listener.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.volumeOfBusiness = Utils.findRequiredViewAsType(source, R.id.volumeOfBusiness, "field 'volumeOfBusiness'", ImageView.class);
        target.activationRate = Utils.findRequiredViewAsType(source, R.id.activationRate, "field 'activationRate'", ImageView.class);
        target.ofActivity = Utils.findRequiredViewAsType(source, R.id.ofActivity, "field 'ofActivity'", ImageView.class);
        // Views bound only by id have no field on the target. Only this binder holds them.
        view = Utils.findRequiredView(source, R.id.typeName2, "method 'onClick'");
        // The typeName2 view has no field on the activity, so this binder field is the only place
        // unbind can reach it.
        typeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taps on the three sortable column containers toggle rankType in onClick; their icons are
        // the separate ImageView fields bound above.
        view = Utils.findRequiredView(source, R.id.volumeOfBusinessLin, "method 'onClick'");
        volumeOfBusinessSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activationRateLin, "method 'onClick'");
        activationRateSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ofActivityLin, "method 'onClick'");
        ofActivitySortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy and null check make unbind run once; a second call finds target already
        // null and throws IllegalStateException.
        RankListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, activity code touching these view fields gets null, so nothing may use them
        // once the binding is cleared.
        target.titlebarView = null;
        target.mRecyclerView = null;
        target.noDataLin = null;
        target.appbar = null;
        target.toolbarLayout = null;
        target.coordinatorLayout = null;
        target.topLin = null;
        target.timeDay = null;
        target.timeWeek = null;
        target.timeMonth = null;
        target.typeName = null;
        target.time = null;
        target.volumeOfBusiness = null;
        target.activationRate = null;
        target.ofActivity = null;

        // Each listener is an anonymous class that captures target, so detaching it removes the
        // view's reference back to the activity before the binder drops the view itself.
        timeDayView.setOnClickListener(null);
        timeDayView = null;
        timeWeekView.setOnClickListener(null);
        timeWeekView = null;
        timeMonthView.setOnClickListener(null);
        timeMonthView = null;
        typeNameView.setOnClickListener(null);
        typeNameView = null;
        typeSelectView.setOnClickListener(null);
        typeSelectView = null;
        volumeOfBusinessSortView.setOnClickListener(null);
        volumeOfBusinessSortView = null;
        activationRateSortView.setOnClickListener(null);
        activationRateSortView = null;
        ofActivitySortView.setOnClickListener(null);
        ofActivitySortView = null;
    }
}
