/*
 * Connects EarningsFragment2 to its inflated layout. The constructor looks up each required view
 * by id in source and stores it in the fragment's field. It also gives eight views debounced click
 * listeners that all forward to the fragment's single onClick. Views that only take clicks are
 * kept in this object's own fields so that unbind can detach their listeners later. The
 * constructor runs once on a fully inflated layout, and unbind runs once when the fragment is done
 * with its views; a second unbind throws.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.weight.piecharta.PieChart;
import com.obvetor.zhongys.agent.R;

public class EarningsFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EarningsFragment2 target;

  /**
   * Same object as target.choose_date, held here so unbind can still remove its listener after it
   * has nulled the fragment's field.
   */
  private View chooseDateView;

  /**
   * clickView1 to clickView4 hold the views with ids TradingFenRun_ly, Tradingallowances_ly,
   * withdrawalfee_ly and dataRebateRel, in that order.
   */
  private View clickView1;

  /**
   * Holds the view with id Standardcashback_ly; it is referenced only to clear its listener in
   * unbind.
   */
  private View yesterdayLayout;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  /**
   * Holds the view with id rateRebateRel.
   */
  private View dateView;

  /**
   * Holds the view with id Freezecashback_ly.
   */
  private View thisMonthView;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the given class, and the quoted text names the field in that error. A layout change that drops
   * or retypes one of these ids therefore fails here at bind time rather than later at first use.
   */
  public EarningsFragment2_ViewBinding(final EarningsFragment2 target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also fills a fragment field.
    View view;
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.trading_fenRun = Utils.findRequiredViewAsType(source, R.id.trading_fenRun, "field 'trading_fenRun'", TextView.class);
    target.tixian_fenrun = Utils.findRequiredViewAsType(source, R.id.tixian_fenrun, "field 'tixian_fenrun'", TextView.class);
    target.jiaoyi_jintie = Utils.findRequiredViewAsType(source, R.id.jiaoyi_jintie, "field 'jiaoyi_jintie'", TextView.class);
    target.cashBackOnServiceCharge = Utils.findRequiredViewAsType(source, R.id.cashBackOnServiceCharge, "field 'cashBackOnServiceCharge'", TextView.class);
    target.dataRebate = Utils.findRequiredViewAsType(source, R.id.dataRebate, "field 'dataRebate'", TextView.class);
    target.reachingstandardcashback = Utils.findRequiredViewAsType(source, R.id.reachingstandardcashback, "field 'reachingstandardcashback'", TextView.class);
    target.valueAddedDistribution = Utils.findRequiredViewAsType(source, R.id.valueAddedDistribution, "field 'valueAddedDistribution'", TextView.class);
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'totalIncome'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.jiaoyifenrun = Utils.findRequiredViewAsType(source, R.id.jiaoyifenrun, "field 'jiaoyifenrun'", LinearLayout.class);
    target.tixianfeifenrun = Utils.findRequiredViewAsType(source, R.id.tixianfeifenrun, "field 'tixianfeifenrun'", LinearLayout.class);
    target.jiaoyijintie = Utils.findRequiredViewAsType(source, R.id.jiaoyijintie, "field 'jiaoyijintie'", LinearLayout.class);
    target.donjiefanxian = Utils.findRequiredViewAsType(source, R.id.donjiefanxian, "field 'donjiefanxian'", LinearLayout.class);
    target.dabiaofanxian = Utils.findRequiredViewAsType(source, R.id.dabiaofanxian, "field 'dabiaofanxian'", LinearLayout.class);
    target.liuliangfeifanxian = Utils.findRequiredViewAsType(source, R.id.liuliangfeifanxian, "field 'liuliangfeifanxian'", LinearLayout.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.yesterday = Utils.findRequiredViewAsType(source, R.id.yesterday, "field 'yesterday'", TextView.class);
    target.this_all = Utils.findRequiredViewAsType(source, R.id.this_all, "field 'this_all'", TextView.class);
    target.this_month = Utils.findRequiredViewAsType(source, R.id.this_month, "field 'this_month'", TextView.class);
    target.choose_date2 = Utils.findRequiredViewAsType(source, R.id.choose_date2, "field 'choose_date2'", ImageView.class);
    // choose_date is both a field and a click target. It is fetched untyped first, and castView
    // then checks that it is a RelativeLayout; the untyped reference goes into chooseDateView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.choose_date, "field 'choose_date' and method 'onClick'");
    target.choose_date = Utils.castView(view, R.id.choose_date, "field 'choose_date'", RelativeLayout.class);
    chooseDateView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onClick once. The anonymous class captures target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onClick with the tapped view, so the view's id is the
        // only thing that tells the fragment which one was hit.
        target.onClick(v);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.dpos_money = Utils.findRequiredViewAsType(source, R.id.dpos_money, "field 'dpos_money'", TextView.class);
    target.accounted = Utils.findRequiredViewAsType(source, R.id.accounted, "field 'accounted'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
    target.jiaoyifenrun_ratio = Utils.findRequiredViewAsType(source, R.id.jiaoyifenrun_ratio, "field 'jiaoyifenrun_ratio'", TextView.class);
    target.tixianfei_ratio = Utils.findRequiredViewAsType(source, R.id.tixianfei_ratio, "field 'tixianfei_ratio'", TextView.class);
    target.jintie_ratio = Utils.findRequiredViewAsType(source, R.id.jintie_ratio, "field 'jintie_ratio'", TextView.class);
    target.fuwufei_ratio = Utils.findRequiredViewAsType(source, R.id.fuwufei_ratio, "field 'fuwufei_ratio'", TextView.class);
    target.dabiao_ratio = Utils.findRequiredViewAsType(source, R.id.dabiao_ratio, "field 'dabiao_ratio'", TextView.class);
    target.liuliang_ratio = Utils.findRequiredViewAsType(source, R.id.liuliang_ratio, "field 'liuliang_ratio'", TextView.class);
    target.zengzhi_ratio = Utils.findRequiredViewAsType(source, R.id.zengzhi_ratio, "field 'zengzhi_ratio'", TextView.class);
    // From here on the views take clicks only; no fragment field is set for them, and the error
    // text names only the method.
    view = Utils.findRequiredView(source, R.id.TradingFenRun_ly, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Standardcashback_ly, "method 'onClick'");
    yesterdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tradingallowances_ly, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawalfee_ly, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataRebateRel, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rateRebateRel, "method 'onClick'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Freezecashback_ly, "method 'onClick'");
    thisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes everything the constructor set up in two passes: the fragment's view fields first, then
   * the listeners on the click views.
   */
  @Override
  public void unbind() {
    EarningsFragment2 target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of passing over views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding counts as unbound from this point on.
    this.target = null;

    // Nulling the fragment's fields lets the view tree be collected while the fragment itself
    // lives on; any later use of these fields then fails with a NullPointerException.
    target.sw_refresh = null;
    target.scrollView = null;
    target.trading_fenRun = null;
    target.tixian_fenrun = null;
    target.jiaoyi_jintie = null;
    target.cashBackOnServiceCharge = null;
    target.dataRebate = null;
    target.reachingstandardcashback = null;
    target.valueAddedDistribution = null;
    target.totalIncome = null;
    target.pieChart = null;
    target.jiaoyifenrun = null;
    target.tixianfeifenrun = null;
    target.jiaoyijintie = null;
    target.donjiefanxian = null;
    target.dabiaofanxian = null;
    target.liuliangfeifanxian = null;
    target.today = null;
    target.yesterday = null;
    target.this_all = null;
    target.this_month = null;
    target.choose_date2 = null;
    target.choose_date = null;
    target.date = null;
    target.dpos_money = null;
    target.accounted = null;
    target.hintTv = null;
    target.jiaoyifenrun_ratio = null;
    target.tixianfei_ratio = null;
    target.jintie_ratio = null;
    target.fuwufei_ratio = null;
    target.dabiao_ratio = null;
    target.liuliang_ratio = null;
    target.zengzhi_ratio = null;

    // Each listener holds the fragment through its captured target, so removing it breaks the link
    // from the view back to the fragment. The field here is then nulled as well.
    chooseDateView.setOnClickListener(null);
    chooseDateView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    yesterdayLayout.setOnClickListener(null);
    yesterdayLayout = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    dateView.setOnClickListener(null);
    dateView = null;
    thisMonthView.setOnClickListener(null);
    thisMonthView = null;
  }
}
