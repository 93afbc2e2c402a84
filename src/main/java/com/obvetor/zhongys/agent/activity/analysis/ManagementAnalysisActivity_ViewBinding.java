/*
 * Connects ManagementAnalysisActivity's annotated fields to the views in its inflated layout and
 * clears them again on unbind. No click listeners are set, so unbinding only nulls fields.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ManagementAnalysisActivity_ViewBinding implements Unbinder {
  private ManagementAnalysisActivity target;

  /**
   * Every view is required: a missing id or a view of the wrong type throws an exception naming
   * the field. The three indicators are plain Views, so they are found without a type check.
   */
  public ManagementAnalysisActivity_ViewBinding(ManagementAnalysisActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.implementActivationRate = Utils.findRequiredViewAsType(source, R.id.implementActivationRate, "field 'implementActivationRate'", TextView.class);
    target.machineActivityRate = Utils.findRequiredViewAsType(source, R.id.machineActivityRate, "field 'machineActivityRate'", TextView.class);
    target.transactionAnalysis = Utils.findRequiredViewAsType(source, R.id.transaction_analysis, "field 'transactionAnalysis'", TextView.class);
    target.implementActivationRateIndicator = Utils.findRequiredView(source, R.id.implementActivationRateIndicator, "field 'implementActivationRateIndicator'");
    target.machineActivityRateIndicator = Utils.findRequiredView(source, R.id.machineActivityRateIndicator, "field 'machineActivityRateIndicator'");
    target.transactionAnalysisIndicator = Utils.findRequiredView(source, R.id.transactionAnalysisIndicator, "field 'transactionAnalysisIndicator'");
  }

  @Override
  public void unbind() {
    ManagementAnalysisActivity target = this.target;
    // Unbind works once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release the views after its layout is gone.
    target.titlebarView = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.implementActivationRate = null;
    target.machineActivityRate = null;
    target.transactionAnalysis = null;
    target.implementActivationRateIndicator = null;
    target.machineActivityRateIndicator = null;
    target.transactionAnalysisIndicator = null;
  }
}
