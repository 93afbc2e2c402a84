/*
 * Binds an AccessoryTemplateActivity to its layout. The constructor looks up seven required views
 * and stores each on the target cast to its field type: the title bar, tab layout, view pager,
 * save container, two indicator images and the save text. unbind drops the target and then nulls
 * the same seven fields, so it can succeed only once; a second call throws IllegalStateException.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class AccessoryTemplateActivity_ViewBinding implements Unbinder {
  private AccessoryTemplateActivity target;

  public AccessoryTemplateActivity_ViewBinding(AccessoryTemplateActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or names a view of another class, so
    // binding fails at once instead of leaving a null field for later code to trip over.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.ly_save = Utils.findRequiredViewAsType(source, R.id.ly_save, "field 'ly_save'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessoryTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.ly_save = null;
    target.indicator = null;
    target.indicator2 = null;
    target.save = null;
  }
}
