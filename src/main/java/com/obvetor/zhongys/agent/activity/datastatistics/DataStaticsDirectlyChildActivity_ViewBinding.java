/*
 * Looks up each annotated view of DataStaticsDirectlyChildActivity under a root view, stores it in
 * the activity's fields, and gives each clickable one a listener that forwards to the activity's
 * single onClick(View). The constructor does every lookup at once, so a missing id or a wrong view
 * type fails at bind time rather than on first use. Clickable views are also kept in this object's
 * own fields so that unbind() can detach their listeners. unbind() reverses both steps and may be
 * called only once per binding.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;
import com.obvetor.zhongys.agent.weight.piecharta.PieChart;

public class DataStaticsDirectlyChildActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private DataStaticsDirectlyChildActivity target;

  /**
   * This field and the other View fields hold each clickable view only so unbind() can remove its
   * listener; for most of them the same view is also stored on the activity.
   */
  private View todayView;

  private View thisWeekView;

  private View thisMonthView;

  private View thisAllView;

  private View businessAnalysisTimeView;

  private View todayToolsView;

  private View thisWeekToolsView;

  private View thisMonthToolsView;

  private View thisAllToolsView;

  private View yesterdayView;

  private View lastWeekView;

  private View lastMonthView;

  /**
   * This field and the five below hold the views found under R.id.hint, hintTools, dataStatistics,
   * dataStatisticsTools, businessAnalysisChart and businessAnalysisChartTools, in that order; the
   * activity has no field for these, so these are the only references kept to them.
   */
  private View eTransactionAmountView;

  private View acrossInvestmentAnalysisView;

  private View accountOpeningDataView;

  private View eAccountOpeningDataView;

  private View toolDataView;

  private View eToolDataView;

  /**
   * source is the root searched for every id; each lookup is required, so an absent id makes Utils
   * throw IllegalStateException, and activity fields assigned before that point stay assigned.
   */
  public DataStaticsDirectlyChildActivity_ViewBinding(final DataStaticsDirectlyChildActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the activity
    // field, stored here for unbind(), then given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast together; the quoted description is used
    // only in the error message.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The description names both the field and onClick because this one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onClick'");
    // castView throws IllegalStateException if the view found is not a TextView.
    target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
    todayView = view;
    // Every listener forwards the clicked view, so the activity tells the buttons apart by
    // p0.getId(). The debounce state is shared by all DebouncingOnClickListener instances: after
    // one click, any other such click is ignored until the reset it posts to the main thread has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thisWeek, "field 'thisWeek' and method 'onClick'");
    target.thisWeek = Utils.castView(view, R.id.thisWeek, "field 'thisWeek'", TextView.class);
    thisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thisMonth, "field 'thisMonth' and method 'onClick'");
    target.thisMonth = Utils.castView(view, R.id.thisMonth, "field 'thisMonth'", TextView.class);
    thisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thisAll, "field 'thisAll' and method 'onClick'");
    target.thisAll = Utils.castView(view, R.id.thisAll, "field 'thisAll'", TextView.class);
    thisAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: they get a field but no listener, so nothing is stored here and unbind()
    // only clears the activity fields.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconFontTextView.class);
    target.penCount = Utils.findRequiredViewAsType(source, R.id.pen_count, "field 'penCount'", IconFontTextView.class);
    target.debitCardTransaction = Utils.findRequiredViewAsType(source, R.id.debit_card_transaction, "field 'debitCardTransaction'", IconFontTextView.class);
    target.creditCardTransaction = Utils.findRequiredViewAsType(source, R.id.credit_card_transaction, "field 'creditCardTransaction'", IconFontTextView.class);
    target.scanningTransaction = Utils.findRequiredViewAsType(source, R.id.scanning_transaction, "field 'scanningTransaction'", IconFontTextView.class);
    target.cloudFlashTransaction = Utils.findRequiredViewAsType(source, R.id.cloud_flash_transaction, "field 'cloudFlashTransaction'", IconFontTextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.eTran = Utils.findRequiredViewAsType(source, R.id.e_tran, "field 'eTran'", TextView.class);
    target.ePenCount = Utils.findRequiredViewAsType(source, R.id.e_pen_count, "field 'ePenCount'", TextView.class);
    target.eASurname = Utils.findRequiredViewAsType(source, R.id.e_a_surname, "field 'eASurname'", TextView.class);
    // Bound both as a field and for clicks, like the period buttons above.
    view = Utils.findRequiredView(source, R.id.businessAnalysisTime, "field 'businessAnalysisTime' and method 'onClick'");
    target.businessAnalysisTime = Utils.castView(view, R.id.businessAnalysisTime, "field 'businessAnalysisTime'", TextView.class);
    businessAnalysisTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Tools views follow the same pattern under their own ids, and each routes to the same
    // onClick as the buttons above.
    view = Utils.findRequiredView(source, R.id.todayTools, "field 'todayTools' and method 'onClick'");
    target.todayTools = Utils.castView(view, R.id.todayTools, "field 'todayTools'", TextView.class);
    todayToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thisWeekTools, "field 'thisWeekTools' and method 'onClick'");
    target.thisWeekTools = Utils.castView(view, R.id.thisWeekTools, "field 'thisWeekTools'", TextView.class);
    thisWeekToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thisMonthTools, "field 'thisMonthTools' and method 'onClick'");
    target.thisMonthTools = Utils.castView(view, R.id.thisMonthTools, "field 'thisMonthTools'", TextView.class);
    thisMonthToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thisAllTools, "field 'thisAllTools' and method 'onClick'");
    target.thisAllTools = Utils.castView(view, R.id.thisAllTools, "field 'thisAllTools'", TextView.class);
    thisAllToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // More display-only views, bound without listeners.
    target.toolActivation = Utils.findRequiredViewAsType(source, R.id.tool_activation, "field 'toolActivation'", IconFontTextView.class);
    target.machineryAndToolsUpToStandard = Utils.findRequiredViewAsType(source, R.id.machinery_and_tools_up_to_standard, "field 'machineryAndToolsUpToStandard'", IconFontTextView.class);
    target.transfer = Utils.findRequiredViewAsType(source, R.id.transfer, "field 'transfer'", IconFontTextView.class);
    target.recall = Utils.findRequiredViewAsType(source, R.id.recall, "field 'recall'", IconFontTextView.class);
    target.serviceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'serviceCharge'", IconFontTextView.class);
    target.dataFlowCharge = Utils.findRequiredViewAsType(source, R.id.data_flow_charge, "field 'dataFlowCharge'", IconFontTextView.class);
    target.eActive = Utils.findRequiredViewAsType(source, R.id.e_active, "field 'eActive'", IconFontTextView.class);
    target.eActivityRate = Utils.findRequiredViewAsType(source, R.id.e_activity_rate, "field 'eActivityRate'", IconFontTextView.class);
    target.eActivate = Utils.findRequiredViewAsType(source, R.id.e_activate, "field 'eActivate'", IconFontTextView.class);
    target.eActivationRate = Utils.findRequiredViewAsType(source, R.id.e_activation_rate, "field 'eActivationRate'", IconFontTextView.class);
    // yesterday, lastWeek and lastMonth follow the same field-plus-click pattern.
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastWeek, "field 'lastWeek' and method 'onClick'");
    target.lastWeek = Utils.castView(view, R.id.lastWeek, "field 'lastWeek'", TextView.class);
    lastWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastMonth, "field 'lastMonth' and method 'onClick'");
    target.lastMonth = Utils.castView(view, R.id.lastMonth, "field 'lastMonth'", TextView.class);
    lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Avatar and name views are display-only here.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Bound for the click only: the description mentions just the method and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.hint, "method 'onClick'");
    eTransactionAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hintTools, "method 'onClick'");
    acrossInvestmentAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataStatistics, "method 'onClick'");
    accountOpeningDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataStatisticsTools, "method 'onClick'");
    eAccountOpeningDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click-only pattern; these two chart ids also go to the shared onClick.
    view = Utils.findRequiredView(source, R.id.businessAnalysisChart, "method 'onClick'");
    toolDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessAnalysisChartTools, "method 'onClick'");
    eToolDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if the binding was already cleared; target is nulled first so any later call is
   * rejected.
   */
  @Override
  public void unbind() {
    DataStaticsDirectlyChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads these activity fields gets null.
    target.titlebarView = null;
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
    target.headImg = null;
    target.nameTv = null;

    // Clearing each listener drops the view's link to the anonymous listener, which holds the
    // activity through the captured target.
    todayView.setOnClickListener(null);
    todayView = null;
    thisWeekView.setOnClickListener(null);
    thisWeekView = null;
    thisMonthView.setOnClickListener(null);
    thisMonthView = null;
    thisAllView.setOnClickListener(null);
    thisAllView = null;
    businessAnalysisTimeView.setOnClickListener(null);
    businessAnalysisTimeView = null;
    todayToolsView.setOnClickListener(null);
    todayToolsView = null;
    thisWeekToolsView.setOnClickListener(null);
    thisWeekToolsView = null;
    thisMonthToolsView.setOnClickListener(null);
    thisMonthToolsView = null;
    thisAllToolsView.setOnClickListener(null);
    thisAllToolsView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    lastWeekView.setOnClickListener(null);
    lastWeekView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    eTransactionAmountView.setOnClickListener(null);
    eTransactionAmountView = null;
    acrossInvestmentAnalysisView.setOnClickListener(null);
    acrossInvestmentAnalysisView = null;
    accountOpeningDataView.setOnClickListener(null);
    accountOpeningDataView = null;
    eAccountOpeningDataView.setOnClickListener(null);
    eAccountOpeningDataView = null;
    toolDataView.setOnClickListener(null);
    toolDataView = null;
    eToolDataView.setOnClickListener(null);
    // This binding now holds no views; binding again needs a new instance.
    eToolDataView = null;
  }
}
