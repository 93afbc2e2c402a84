/*
 * Binds WithdrawalRecordActivity's annotated fields to views inside a given root and wires the
 * four tab rows to the activity's onClick handler. The constructor fills each field by id and
 * keeps the tab rows so unbind can later clear their listeners. unbind nulls every field and can
 * run only once.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  /**
   * Kept so unbind can remove the click listener from the rl_1 row; the other three fields do the
   * same for rl_2 to rl_4.
   */
  private View tabClickView;

  private View tabClickView2;

  private View tabClickView3;

  private View tabClickView4;

  public WithdrawalRecordActivity_ViewBinding(final WithdrawalRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has the wrong type, and the description
    // string names the field for that error.
    target.tabTv = Utils.findRequiredViewAsType(source, R.id.tabTv, "field 'tabTv'", TextView.class);
    target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tabTv2, "field 'tabTv2'", TextView.class);
    target.tabTv3 = Utils.findRequiredViewAsType(source, R.id.tabTv3, "field 'tabTv3'", TextView.class);
    target.tabTv4 = Utils.findRequiredViewAsType(source, R.id.tabTv4, "field 'tabTv4'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", ImageView.class);
    target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'indicator3'", ImageView.class);
    target.indicator4 = Utils.findRequiredViewAsType(source, R.id.indicator4, "field 'indicator4'", ImageView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onClick'");
    tabClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a fast double tap starts only one tab reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onClick'");
    tabClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClick'");
    tabClickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onClick'");
    tabClickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTv = null;
    target.tabTv2 = null;
    target.tabTv3 = null;
    target.tabTv4 = null;
    target.indicator = null;
    target.indicator2 = null;
    target.indicator3 = null;
    target.indicator4 = null;
    target.noDataLin = null;
    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;

    // Clearing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    tabClickView.setOnClickListener(null);
    tabClickView = null;
    tabClickView2.setOnClickListener(null);
    tabClickView2 = null;
    tabClickView3.setOnClickListener(null);
    tabClickView3 = null;
    tabClickView4.setOnClickListener(null);
    tabClickView4 = null;
  }
}
