/*
 * Wires the chart activity's fields to views found by id under the given root view and routes taps
 * on its four tab views to the activity's onClick. The constructor fills every field and fails at
 * once if a view is absent or of another type. unbind nulls those fields, detaches the tab
 * listeners and may run only once per binding.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class BusinessAnalysisChartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the binding has already been released.
   */
  private BusinessAnalysisChartActivity target;

  /**
   * The four tab views are kept here as well as in the activity, so unbind can still reach them
   * after the activity's fields have been nulled.
   */
  private View viewTransaction;

  private View viewPenCount;

  private View viewPerTransaction;

  private View viewZongTransaction;

  public BusinessAnalysisChartActivity_ViewBinding(final BusinessAnalysisChartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description in its message, when the id is
    // absent or the view has another type, so a layout mismatch surfaces at bind time.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    // Found and cast in two steps because the same View object also receives the click listener
    // and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.transaction, "field 'transaction' and method 'onClick'");
    target.transaction = Utils.castView(view, R.id.transaction, "field 'transaction'", LinearLayout.class);
    viewTransaction = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes it; the debouncing base class ignores rapid repeat taps, so one burst
    // leads to a single onClick and thus a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pen_count, "field 'penCount' and method 'onClick'");
    target.penCount = Utils.castView(view, R.id.pen_count, "field 'penCount'", LinearLayout.class);
    viewPenCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_transaction, "field 'perTransaction' and method 'onClick'");
    target.perTransaction = Utils.castView(view, R.id.per_transaction, "field 'perTransaction'", LinearLayout.class);
    viewPerTransaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zong_transaction, "field 'zongTransaction' and method 'onClick'");
    target.zongTransaction = Utils.castView(view, R.id.zong_transaction, "field 'zongTransaction'", LinearLayout.class);
    viewZongTransaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.taiwanAverageTransactionTv1 = Utils.findRequiredViewAsType(source, R.id.taiwan_average_transaction_tv1, "field 'taiwanAverageTransactionTv1'", TextView.class);
    target.taiwanAverageTransactionTv2 = Utils.findRequiredViewAsType(source, R.id.taiwan_average_transaction_tv2, "field 'taiwanAverageTransactionTv2'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", AAChartView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before anything else makes a second unbind throw
    // instead of clearing everything twice.
    BusinessAnalysisChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still alive.
    target.titlebarView = null;
    target.avatarImg = null;
    target.name = null;
    target.phoneNumber = null;
    target.transaction = null;
    target.penCount = null;
    target.perTransaction = null;
    target.zongTransaction = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.title1 = null;
    target.title2 = null;
    target.taiwanAverageTransactionTv1 = null;
    target.taiwanAverageTransactionTv2 = null;
    target.chart = null;
    target.chart2 = null;

    // Removing the listeners breaks the view-to-activity link held by the anonymous listeners; the
    // stored view fields are then dropped as well.
    viewTransaction.setOnClickListener(null);
    viewTransaction = null;
    viewPenCount.setOnClickListener(null);
    viewPenCount = null;
    viewPerTransaction.setOnClickListener(null);
    viewPerTransaction = null;
    viewZongTransaction.setOnClickListener(null);
    viewZongTransaction = null;
  }
}
