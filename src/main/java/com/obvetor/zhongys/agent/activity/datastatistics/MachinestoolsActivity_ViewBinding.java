/*
 * Connects the views of the MachinestoolsActivity layout to the activity's fields and sends clicks
 * from fifteen views to the activity's single onClick method. The constructor looks up each view
 * by resource id under the given source view and casts it where the field needs a type. Each
 * clickable view gets a DebouncingOnClickListener that forwards to the activity. unbind reverses
 * this: it nulls every bound field, then detaches and drops the stored clickable views, so it can
 * run only once per binding.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;
import com.obvetor.zhongys.agent.R;

/**
 * One instance serves one activity; the fields below keep the clickable views so unbind can reach
 * them after the activity's own fields are cleared.
 */
public class MachinestoolsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MachinestoolsActivity target;

  /**
   * Each of these View fields holds a view that got a click listener. For the views bound only to
   * onClick (dataStatistics, collect, tv1 to tv4), this is the only reference kept, so unbind
   * depends on it.
   */
  private View viewAllType;

  private View viewEPosType;

  private View viewTPosType;

  private View viewToday;

  private View viewThisWeek;

  private View viewThisMonth;

  private View viewThisAll;

  private View viewNearlySevenDays;

  private View viewNearlyHalfAYear;

  private View viewClickArea;

  private View viewCollect;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewTv4;

  public MachinestoolsActivity_ViewBinding(final MachinestoolsActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found without a cast, cast into the typed field if
    // there is one, stored in its own field, and then given a listener.
    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The description names both the field and the method, so the error thrown when the id is
    // missing from the layout says which binding failed.
    view = Utils.findRequiredView(source, R.id.all_type, "field 'allType' and method 'onClick'");
    target.allType = Utils.castView(view, R.id.all_type, "field 'allType'", TextView.class);
    viewAllType = view;
    // Every listener calls the same target.onClick with the clicked view, so onClick must tell the
    // sources apart by the view, for example by its id. The debouncing wrapper drops repeated
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // allTypeLine and the other "Line" fields are kept as plain View, so no cast is done and any
    // view type is accepted for those ids.
    target.allTypeLine = Utils.findRequiredView(source, R.id.all_type_view, "field 'allTypeLine'");
    view = Utils.findRequiredView(source, R.id.e_pos_type, "field 'ePosType' and method 'onClick'");
    target.ePosType = Utils.castView(view, R.id.e_pos_type, "field 'ePosType'", TextView.class);
    viewEPosType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ePosTypeLine = Utils.findRequiredView(source, R.id.e_pos_view, "field 'ePosTypeLine'");
    view = Utils.findRequiredView(source, R.id.t_pos_type, "field 'tPosType' and method 'onClick'");
    target.tPosType = Utils.castView(view, R.id.t_pos_type, "field 'tPosType'", TextView.class);
    viewTPosType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tPosTypeLine = Utils.findRequiredView(source, R.id.t_pos_view, "field 'tPosTypeLine'");
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onClick'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
    viewToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_week, "field 'thisWeek' and method 'onClick'");
    target.thisWeek = Utils.castView(view, R.id.this_week, "field 'thisWeek'", TextView.class);
    viewThisWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_month, "field 'thisMonth' and method 'onClick'");
    target.thisMonth = Utils.castView(view, R.id.this_month, "field 'thisMonth'", TextView.class);
    viewThisMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_all, "field 'thisAll' and method 'onClick'");
    target.thisAll = Utils.castView(view, R.id.this_all, "field 'thisAll'", TextView.class);
    viewThisAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These counters and charts are display-only, so they get a typed lookup and no listener; a
    // view of the wrong class makes the lookup throw.
    target.toolActivation = Utils.findRequiredViewAsType(source, R.id.tool_activation, "field 'toolActivation'", IconFontTextView.class);
    target.machineryAndToolsUpToStandard = Utils.findRequiredViewAsType(source, R.id.machinery_and_tools_up_to_standard, "field 'machineryAndToolsUpToStandard'", IconFontTextView.class);
    target.transfer = Utils.findRequiredViewAsType(source, R.id.transfer, "field 'transfer'", IconFontTextView.class);
    target.recall = Utils.findRequiredViewAsType(source, R.id.recall, "field 'recall'", IconFontTextView.class);
    target.serviceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'serviceCharge'", IconFontTextView.class);
    target.dataFlowCharge = Utils.findRequiredViewAsType(source, R.id.data_flow_charge, "field 'dataFlowCharge'", IconFontTextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
    view = Utils.findRequiredView(source, R.id.nearly_seven_days, "field 'nearlySevenDays' and method 'onClick'");
    target.nearlySevenDays = Utils.castView(view, R.id.nearly_seven_days, "field 'nearlySevenDays'", TextView.class);
    viewNearlySevenDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearly_half_a_year, "field 'nearlyHalfAYear' and method 'onClick'");
    target.nearlyHalfAYear = Utils.castView(view, R.id.nearly_half_a_year, "field 'nearlyHalfAYear'", TextView.class);
    viewNearlyHalfAYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to image_4, the bindings are fields only; none of these views receives a click
    // listener.
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", TextView.class);
    target.eChart = Utils.findRequiredViewAsType(source, R.id.e_chart, "field 'eChart'", AAChartView.class);
    target.eTransactionAmount = Utils.findRequiredViewAsType(source, R.id.e_transaction_amount, "field 'eTransactionAmount'", TextView.class);
    target.collectType = Utils.findRequiredViewAsType(source, R.id.collect_type, "field 'collectType'", TextView.class);
    target.checkLin = Utils.findRequiredViewAsType(source, R.id.check_lin, "field 'checkLin'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    // tv_1 to tv_4 are fields with no click handling. The ids tv1 to tv4, bound further down, are
    // the reverse: they get click handling and no activity field.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    // image_1 to image_4 are looked up as TextView, so the layout elements with these ids must be
    // TextView instances or subclasses for the cast to succeed.
    target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", TextView.class);
    target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image_2'", TextView.class);
    target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image_3'", TextView.class);
    target.image_4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'image_4'", TextView.class);
    // dataStatistics has no activity field; it is looked up only to attach the onClick forwarding.
    view = Utils.findRequiredView(source, R.id.dataStatistics, "method 'onClick'");
    viewClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onClick'");
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onClick'");
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onClick'");
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onClick'");
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work, so a
    // repeated call fails at the null check instead of clearing fields twice.
    MachinestoolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity stop holding the views once its layout is
    // discarded.
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.allType = null;
    target.allTypeLine = null;
    target.ePosType = null;
    target.ePosTypeLine = null;
    target.tPosType = null;
    target.tPosTypeLine = null;
    target.today = null;
    target.thisWeek = null;
    target.thisMonth = null;
    target.thisAll = null;
    target.toolActivation = null;
    target.machineryAndToolsUpToStandard = null;
    target.transfer = null;
    target.recall = null;
    target.serviceCharge = null;
    target.dataFlowCharge = null;
    target.titlebarView = null;
    target.chart = null;
    target.nearlySevenDays = null;
    target.nearlyHalfAYear = null;
    target.transactionAmount = null;
    target.eChart = null;
    target.eTransactionAmount = null;
    target.collectType = null;
    target.checkLin = null;
    target.lin = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.image_1 = null;
    target.image_2 = null;
    target.image_3 = null;
    target.image_4 = null;

    // Removing each listener matters because the anonymous listener holds the activity. Without
    // this, a view that is kept alive could still deliver clicks to, and retain, an activity that
    // has been torn down.
    viewAllType.setOnClickListener(null);
    viewAllType = null;
    viewEPosType.setOnClickListener(null);
    viewEPosType = null;
    viewTPosType.setOnClickListener(null);
    viewTPosType = null;
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewThisWeek.setOnClickListener(null);
    viewThisWeek = null;
    viewThisMonth.setOnClickListener(null);
    viewThisMonth = null;
    viewThisAll.setOnClickListener(null);
    viewThisAll = null;
    viewNearlySevenDays.setOnClickListener(null);
    viewNearlySevenDays = null;
    viewNearlyHalfAYear.setOnClickListener(null);
    viewNearlyHalfAYear = null;
    viewClickArea.setOnClickListener(null);
    viewClickArea = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
  }
}
