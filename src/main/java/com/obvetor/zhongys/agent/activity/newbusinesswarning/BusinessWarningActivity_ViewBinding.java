/*
 * Binds the four marker ImageViews of BusinessWarningActivity by id from the given root view,
 * failing if any is missing or has the wrong type; unbind clears them again.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class BusinessWarningActivity_ViewBinding implements Unbinder {
  private BusinessWarningActivity target;

  public BusinessWarningActivity_ViewBinding(BusinessWarningActivity target, View source) {
    this.target = target;

    target.image_1 = Utils.findRequiredViewAsType(source, R.id.image, "field 'image_1'", ImageView.class);
    target.image_2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image_2'", ImageView.class);
    target.image_3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image_3'", ImageView.class);
    target.image_4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image_4'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessWarningActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_1 = null;
    target.image_2 = null;
    target.image_3 = null;
    target.image_4 = null;
  }
}
