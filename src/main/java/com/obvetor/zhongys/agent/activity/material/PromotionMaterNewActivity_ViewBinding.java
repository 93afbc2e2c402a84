/*
 * Connects the activity's four view fields to views found by id under a given root view, and
 * clears them again on unbind.
 */
package com.obvetor.zhongys.agent.activity.material;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class PromotionMaterNewActivity_ViewBinding implements Unbinder {
  private PromotionMaterNewActivity target;

  public PromotionMaterNewActivity_ViewBinding(PromotionMaterNewActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, makes the lookup fail, and
    // the quoted field name appears in the error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromotionMaterNewActivity target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.noDataLin = null;
  }
}
