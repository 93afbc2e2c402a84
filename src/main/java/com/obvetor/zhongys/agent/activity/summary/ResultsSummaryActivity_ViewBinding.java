/*
 * Connects the results-summary activity to its layout. The constructor finds each required view by
 * id and stores twelve of them in the activity's fields. It attaches a click listener to six
 * views, and each listener forwards the tap to the activity's onClick, which picks the action by
 * view id. The today, yesterday, thisMonth and all views are both stored and clickable, while back
 * and confirm are only clickable and have no field. unbind clears the fields and the listeners and
 * may run only once.
 */
package com.obvetor.zhongys.agent.activity.summary;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.obvetor.zhongys.agent.R;

public class ResultsSummaryActivity_ViewBinding implements Unbinder {
  private ResultsSummaryActivity target;

  /**
   * Each clickable view is kept here, whether or not the activity has a field for it, so unbind
   * can remove its listener.
   */
  private View viewToday;

  private View viewYesterday;

  private View viewThisMonth;

  private View viewAll;

  private View viewBack;

  private View viewConfirm;

  public ResultsSummaryActivity_ViewBinding(final ResultsSummaryActivity target, View source) {
    this.target = target;

    View view;
    target.mMyTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mMyTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onClick'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
    viewToday = view;
    // The activity's onClick switches on the view id, so each id given a listener here needs a
    // matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
    viewYesterday = view;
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
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", TextView.class);
    target.accessory = Utils.findRequiredViewAsType(source, R.id.accessory, "field 'accessory'", TextView.class);
    target.merchantSummary = Utils.findRequiredViewAsType(source, R.id.merchantSummary, "field 'merchantSummary'", TextView.class);
    target.activateTheTool = Utils.findRequiredViewAsType(source, R.id.activateTheTool, "field 'activateTheTool'", TextView.class);
    target.standardEquipment = Utils.findRequiredViewAsType(source, R.id.standardEquipment, "field 'standardEquipment'", TextView.class);
    target.transactionSummary = Utils.findRequiredViewAsType(source, R.id.transactionSummary, "field 'transactionSummary'", ScrollingDigitalAnimation.class);
    // back and confirm have no field in the activity; only the listener and the reference kept for
    // unbind are set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultsSummaryActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTab = null;
    target.mViewpager = null;
    target.today = null;
    target.yesterday = null;
    target.thisMonth = null;
    target.all = null;
    target.custom = null;
    target.accessory = null;
    target.merchantSummary = null;
    target.activateTheTool = null;
    target.standardEquipment = null;
    target.transactionSummary = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity.
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewYesterday.setOnClickListener(null);
    viewYesterday = null;
    viewThisMonth.setOnClickListener(null);
    viewThisMonth = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
