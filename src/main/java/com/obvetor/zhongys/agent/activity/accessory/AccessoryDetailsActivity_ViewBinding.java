/*
 * Binds the five view fields of AccessoryDetailsActivity by id from the given root view, checking
 * each view's type as it does so. unbind clears the fields again and can be called only once.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.view.View;
import android.widget.ImageView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class AccessoryDetailsActivity_ViewBinding implements Unbinder {
  private AccessoryDetailsActivity target;

  public AccessoryDetailsActivity_ViewBinding(AccessoryDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccessoryDetailsActivity target = this.target;
    // A second unbind throws because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mytab = null;
    target.viewpager = null;
    target.indicator = null;
    target.indicator2 = null;
  }
}
