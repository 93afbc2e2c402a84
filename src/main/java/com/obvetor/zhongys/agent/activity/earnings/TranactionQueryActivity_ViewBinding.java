/*
 * Connects TranactionQueryActivity's fields to views found by id in the given root view, and
 * attaches the click handlers for the date chooser and the record list. The constructor fills the
 * fields and keeps the two clickable views. unbind later nulls those fields, detaches both
 * listeners and clears the target, so the activity no longer holds views. A view that is missing
 * or has the wrong type makes the constructor throw.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.piecharta.PieChart;

/**
 * It has to be built against the root view that holds every listed id, because each lookup is
 * required rather than optional.
 */
public class TranactionQueryActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this target. That makes the null check there the guard against unbinding twice.
   */
  private TranactionQueryActivity target;

  /**
   * This is kept only so unbind can remove the listener set on it.
   */
  private View viewChooseDate;

  private View viewQueryList;

  public TranactionQueryActivity_ViewBinding(final TranactionQueryActivity target, View source) {
    this.target = target;

    // This local is reused for the two views that also get click handlers.
    View view;
    // findRequiredViewAsType looks up the id and casts the view to the field's type. The quoted
    // text names the field in the exception thrown when the id is absent or the type differs.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id._swipe_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.debitCard = Utils.findRequiredViewAsType(source, R.id.debitCard, "field 'debitCard'", TextView.class);
    target.creditCard = Utils.findRequiredViewAsType(source, R.id.creditCard, "field 'creditCard'", TextView.class);
    target.scanQRCodes = Utils.findRequiredViewAsType(source, R.id.scanQRCodes, "field 'scanQRCodes'", TextView.class);
    target.yunFlashPay = Utils.findRequiredViewAsType(source, R.id.yunFlashPay, "field 'yunFlashPay'", TextView.class);
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'totalIncome'", TextView.class);
    target.totalStrokeCount = Utils.findRequiredViewAsType(source, R.id.totalStrokeCount, "field 'totalStrokeCount'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.jiaoyifenrun = Utils.findRequiredViewAsType(source, R.id.jiaoyifenrun, "field 'jiaoyifenrun'", LinearLayout.class);
    target.tixianfeifenrun = Utils.findRequiredViewAsType(source, R.id.tixianfeifenrun, "field 'tixianfeifenrun'", LinearLayout.class);
    target.jiaoyijintie = Utils.findRequiredViewAsType(source, R.id.jiaoyijintie, "field 'jiaoyijintie'", LinearLayout.class);
    target.dabiaofanxian = Utils.findRequiredViewAsType(source, R.id.dabiaofanxian, "field 'dabiaofanxian'", LinearLayout.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.yesterday = Utils.findRequiredViewAsType(source, R.id.yesterday, "field 'yesterday'", TextView.class);
    target.this_all = Utils.findRequiredViewAsType(source, R.id.this_all, "field 'this_all'", TextView.class);
    target.this_month = Utils.findRequiredViewAsType(source, R.id.this_month, "field 'this_month'", TextView.class);
    // choose_date is both a field and a click source, so it is found first and then cast with
    // castView.
    view = Utils.findRequiredView(source, R.id.choose_date, "field 'choose_date' and method 'onClick'");
    target.choose_date = Utils.castView(view, R.id.choose_date, "field 'choose_date'", LinearLayout.class);
    viewChooseDate = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to onClick, which
    // then applies its own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.dpos_money = Utils.findRequiredViewAsType(source, R.id.dpos_money, "field 'dpos_money'", TextView.class);
    target.accounted = Utils.findRequiredViewAsType(source, R.id.accounted, "field 'accounted'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.unit2 = Utils.findRequiredViewAsType(source, R.id.unit2, "field 'unit2'", TextView.class);
    target.unit3 = Utils.findRequiredViewAsType(source, R.id.unit3, "field 'unit3'", TextView.class);
    target.unit4 = Utils.findRequiredViewAsType(source, R.id.unit4, "field 'unit4'", TextView.class);
    target.jiaoyifenrun_ratio = Utils.findRequiredViewAsType(source, R.id.jiaoyifenrun_ratio, "field 'jiaoyifenrun_ratio'", TextView.class);
    target.tixianfei_ratio = Utils.findRequiredViewAsType(source, R.id.tixianfei_ratio, "field 'tixianfei_ratio'", TextView.class);
    target.jintie_ratio = Utils.findRequiredViewAsType(source, R.id.jintie_ratio, "field 'jintie_ratio'", TextView.class);
    target.fuwufei_ratio = Utils.findRequiredViewAsType(source, R.id.fuwufei_ratio, "field 'fuwufei_ratio'", TextView.class);
    // query_list has no field. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.query_list, "method 'onClick'");
    viewQueryList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TranactionQueryActivity target = this.target;
    // A second unbind call throws here instead of nulling fields on an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding the view tree after unbinding.
    // Afterwards, any use of these fields fails.
    target.titlebarView = null;
    target.sw_refresh = null;
    target.scrollView = null;
    target.debitCard = null;
    target.creditCard = null;
    target.scanQRCodes = null;
    target.yunFlashPay = null;
    target.totalIncome = null;
    target.totalStrokeCount = null;
    target.pieChart = null;
    target.jiaoyifenrun = null;
    target.tixianfeifenrun = null;
    target.jiaoyijintie = null;
    target.dabiaofanxian = null;
    target.today = null;
    target.yesterday = null;
    target.this_all = null;
    target.this_month = null;
    target.choose_date = null;
    target.date = null;
    target.dpos_money = null;
    target.accounted = null;
    target.hintTv = null;
    target.unit = null;
    target.unit2 = null;
    target.unit3 = null;
    target.unit4 = null;
    target.jiaoyifenrun_ratio = null;
    target.tixianfei_ratio = null;
    target.jintie_ratio = null;
    target.fuwufei_ratio = null;

    // Removing the listeners breaks the links from the views back to the target activity.
    viewChooseDate.setOnClickListener(null);
    viewChooseDate = null;
    viewQueryList.setOnClickListener(null);
    viewQueryList = null;
  }
}
