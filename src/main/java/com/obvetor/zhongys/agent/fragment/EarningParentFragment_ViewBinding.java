/*
 * Connects an EarningParentFragment to its inflated layout. The constructor looks up each required
 * view in source and stores it in the fragment's matching field. Each clickable view gets a
 * debouncing listener that forwards the click to the fragment's single onClick(View). The binding
 * keeps its own reference to every clickable view so that unbind can later detach those listeners.
 * The constructor runs once per inflated layout and unbind runs exactly once after it: unbind
 * clears every fragment field the constructor set and drops the binding's own references, and a
 * second call throws IllegalStateException.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.weight.IconFontTextView;
import com.obvetor.zhongys.agent.weight.piecharta.PieChart;
import com.obvetor.zhongys.agent.R;

/**
 * Holds the fragment only from construction until unbind. A null target is the marker that the
 * bindings were already cleared, so unbind checks it before doing anything.
 */
public class EarningParentFragment_ViewBinding implements Unbinder {
    private EarningParentFragment target;
    /**
     * These clickable views are also fields on the fragment, but the binding keeps its own copy.
     * unbind nulls the fragment's fields before it detaches the listeners, so these copies are
     * what it uses to reach each view.
     */
    private View viewToday;
    private View viewThisWeek;
    private View viewThisMonth;
    private View viewThisAll;
    private View viewBusinessAnalysisTime;
    private View viewTodayTools;
    private View viewThisWeekTools;
    private View viewThisMonthTools;
    private View viewThisAllTools;
    private View viewYesterday;
    private View viewLastWeek;
    private View viewLastMonth;
    // Views bound only to onClick, named after their resource ids
    private View view7f080380;
    private View view7f08021f;
    private View view7f080157;
    private View view7f080a12;
    private View view7f080382;
    private View view7f080158;
    private View view7f080220;

    /**
     * Each lookup throws if source has no view with that id, or if the view has the wrong type.
     * The quoted description names the field or method in that error. A layout change that drops
     * or retypes one of these views therefore fails here, on the first missing or mistyped view,
     * and every lookup after it is never reached.
     */
    public EarningParentFragment_ViewBinding(EarningParentFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The scratch variable view is reused for each clickable lookup. The view is found
        // untyped, cast to the field's type, kept in the matching binding field and then given a
        // listener, so the field and the listener always refer to the same instance.
        View view;
        view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onClick'");
        target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
        viewToday = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the main thread has finished with the one just handled. A fast double tap
        // therefore reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same target.onClick, so the fragment must tell the
                // views apart by p0's id. The listener captures target, which keeps the fragment
                // reachable from this view until unbind removes the listener.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.thisWeek, "field 'thisWeek' and method 'onClick'");
        target.thisWeek = Utils.castView(view, R.id.thisWeek, "field 'thisWeek'", TextView.class);
        viewThisWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.thisMonth, "field 'thisMonth' and method 'onClick'");
        target.thisMonth = Utils.castView(view, R.id.thisMonth, "field 'thisMonth'", TextView.class);
        viewThisMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.thisAll, "field 'thisAll' and method 'onClick'");
        target.thisAll = Utils.castView(view, R.id.thisAll, "field 'thisAll'", TextView.class);
        viewThisAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are found and type-checked in one call and get no listener. unbind
        // only has to null these fields.
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconFontTextView.class);
        target.penCount = Utils.findRequiredViewAsType(source, R.id.penCount, "field 'penCount'", IconFontTextView.class);
        target.debitCardTransaction = Utils.findRequiredViewAsType(source, R.id.debitCardTransaction, "field 'debitCardTransaction'", IconFontTextView.class);
        target.creditCardTransaction = Utils.findRequiredViewAsType(source, R.id.creditCardTransaction, "field 'creditCardTransaction'", IconFontTextView.class);
        target.scanningTransaction = Utils.findRequiredViewAsType(source, R.id.scanningTransaction, "field 'scanningTransaction'", IconFontTextView.class);
        target.cloudFlashTransaction = Utils.findRequiredViewAsType(source, R.id.cloudFlashTransaction, "field 'cloudFlashTransaction'", IconFontTextView.class);
        // The layout id is piechart in lower case while the field is pieChart. The lookup goes by
        // the id, so renaming the field does not affect it.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
        target.eTran = Utils.findRequiredViewAsType(source, R.id.eTran, "field 'eTran'", TextView.class);
        target.ePenCount = Utils.findRequiredViewAsType(source, R.id.ePenCount, "field 'ePenCount'", TextView.class);
        target.eASurname = Utils.findRequiredViewAsType(source, R.id.eASurname, "field 'eASurname'", TextView.class);
        // businessAnalysisTime is both a field and a click target, so it follows the same find,
        // cast, keep and listen steps as the period selectors above.
        view = Utils.findRequiredView(source, R.id.businessAnalysisTime, "field 'businessAnalysisTime' and method 'onClick'");
        target.businessAnalysisTime = Utils.castView(view, R.id.businessAnalysisTime, "field 'businessAnalysisTime'", TextView.class);
        viewBusinessAnalysisTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This second group of period selectors is wired exactly like today through thisAll. The
        // clicks arrive at the same onClick, so only the ids keep them apart from the first group.
        view = Utils.findRequiredView(source, R.id.todayTools, "field 'todayTools' and method 'onClick'");
        target.todayTools = Utils.castView(view, R.id.todayTools, "field 'todayTools'", TextView.class);
        viewTodayTools = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.thisWeekTools, "field 'thisWeekTools' and method 'onClick'");
        target.thisWeekTools = Utils.castView(view, R.id.thisWeekTools, "field 'thisWeekTools'", TextView.class);
        viewThisWeekTools = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.thisMonthTools, "field 'thisMonthTools' and method 'onClick'");
        target.thisMonthTools = Utils.castView(view, R.id.thisMonthTools, "field 'thisMonthTools'", TextView.class);
        viewThisMonthTools = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.thisAllTools, "field 'thisAllTools' and method 'onClick'");
        target.thisAllTools = Utils.castView(view, R.id.thisAllTools, "field 'thisAllTools'", TextView.class);
        viewThisAllTools = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These display-only views are bound like amount through eASurname, with no listener and
        // with no entry in the binding's own fields.
        target.toolActivation = Utils.findRequiredViewAsType(source, R.id.toolActivation, "field 'toolActivation'", IconFontTextView.class);
        target.machineryAndToolsUpToStandard = Utils.findRequiredViewAsType(source, R.id.machineryAndToolsUpToStandard, "field 'machineryAndToolsUpToStandard'", IconFontTextView.class);
        target.transfer = Utils.findRequiredViewAsType(source, R.id.transfer, "field 'transfer'", IconFontTextView.class);
        target.recall = Utils.findRequiredViewAsType(source, R.id.recall, "field 'recall'", IconFontTextView.class);
        target.serviceCharge = Utils.findRequiredViewAsType(source, R.id.serviceCharge, "field 'serviceCharge'", IconFontTextView.class);
        target.dataFlowCharge = Utils.findRequiredViewAsType(source, R.id.dataFlowCharge, "field 'dataFlowCharge'", IconFontTextView.class);
        target.eActive = Utils.findRequiredViewAsType(source, R.id.eActive, "field 'eActive'", IconFontTextView.class);
        target.eActivityRate = Utils.findRequiredViewAsType(source, R.id.eActivityRate, "field 'eActivityRate'", IconFontTextView.class);
        target.eActivate = Utils.findRequiredViewAsType(source, R.id.eActivate, "field 'eActivate'", IconFontTextView.class);
        target.eActivationRate = Utils.findRequiredViewAsType(source, R.id.eActivationRate, "field 'eActivationRate'", IconFontTextView.class);
        // yesterday, lastWeek and lastMonth complete the period selectors. They are bound the same
        // way as the earlier ones.
        view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
        target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
        viewYesterday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lastWeek, "field 'lastWeek' and method 'onClick'");
        target.lastWeek = Utils.castView(view, R.id.lastWeek, "field 'lastWeek'", TextView.class);
        viewLastWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lastMonth, "field 'lastMonth' and method 'onClick'");
        target.lastMonth = Utils.castView(view, R.id.lastMonth, "field 'lastMonth'", TextView.class);
        viewLastMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views are not fields on the fragment and only their listeners matter.
        // The lookup therefore skips the cast, and its description mentions just the method. The
        // existing comment on the fields explains how these views are named.
        view = Utils.findRequiredView(source, R.id.hint, "method 'onClick'");
        view7f080380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dataStatistics, "method 'onClick'");
        view7f08021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.businessAnalysisChart, "method 'onClick'");
        view7f080157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewSubordinates, "method 'onClick'");
        view7f080a12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hintTools, "method 'onClick'");
        view7f080382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.businessAnalysisChartTools, "method 'onClick'");
        view7f080158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dataStatisticsTools, "method 'onClick'");
        view7f080220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EarningParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field the constructor assigned is set back to null, so the fragment holds
        // no views once its layout is gone. Any field added to the constructor needs a matching
        // line here.
        target.swipeRefreshLayout = null;
        target.scrollView = null;
        target.today = null;
        target.thisWeek = null;
        target.thisMonth = null;
        target.thisAll = null;
        target.amount = null;
        target.penCount = null;
        target.debitCardTransaction = null;
        target.creditCardTransaction = null;
        target.scanningTransaction = null;
        target.cloudFlashTransaction = null;
        target.pieChart = null;
        target.eTran = null;
        target.ePenCount = null;
        target.eASurname = null;
        target.businessAnalysisTime = null;
        target.todayTools = null;
        target.thisWeekTools = null;
        target.thisMonthTools = null;
        target.thisAllTools = null;
        target.toolActivation = null;
        target.machineryAndToolsUpToStandard = null;
        target.transfer = null;
        target.recall = null;
        target.serviceCharge = null;
        target.dataFlowCharge = null;
        target.eActive = null;
        target.eActivityRate = null;
        target.eActivate = null;
        target.eActivationRate = null;
        target.yesterday = null;
        target.lastWeek = null;
        target.lastMonth = null;

        // Clearing each listener drops the anonymous listener that captured the fragment, and then
        // the binding's own reference is cleared. The constructor assigns all of these fields
        // before it returns, which is why no null checks are made.
        viewToday.setOnClickListener(null);
        viewToday = null;
        viewThisWeek.setOnClickListener(null);
        viewThisWeek = null;
        viewThisMonth.setOnClickListener(null);
        viewThisMonth = null;
        viewThisAll.setOnClickListener(null);
        viewThisAll = null;
        viewBusinessAnalysisTime.setOnClickListener(null);
        viewBusinessAnalysisTime = null;
        viewTodayTools.setOnClickListener(null);
        viewTodayTools = null;
        viewThisWeekTools.setOnClickListener(null);
        viewThisWeekTools = null;
        viewThisMonthTools.setOnClickListener(null);
        viewThisMonthTools = null;
        viewThisAllTools.setOnClickListener(null);
        viewThisAllTools = null;
        viewYesterday.setOnClickListener(null);
        viewYesterday = null;
        viewLastWeek.setOnClickListener(null);
        viewLastWeek = null;
        viewLastMonth.setOnClickListener(null);
        viewLastMonth = null;
        // The onClick-only views are released the same way. Their listeners are the only link
        // these views have to the fragment.
        view7f080380.setOnClickListener(null);
        view7f080380 = null;
        view7f08021f.setOnClickListener(null);
        view7f08021f = null;
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
        view7f080a12.setOnClickListener(null);
        view7f080a12 = null;
        view7f080382.setOnClickListener(null);
        view7f080382 = null;
        view7f080158.setOnClickListener(null);
        view7f080158 = null;
        view7f080220.setOnClickListener(null);
        view7f080220 = null;
    }
}
