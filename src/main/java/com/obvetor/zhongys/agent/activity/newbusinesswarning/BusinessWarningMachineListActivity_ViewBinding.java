/*
 * Binds the title bar and three marker ImageViews of BusinessWarningMachineListActivity from the
 * given root view, throwing if any id is missing or holds a view of the wrong type; unbind sets
 * them back to null.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class BusinessWarningMachineListActivity_ViewBinding implements Unbinder {
  private BusinessWarningMachineListActivity target;

  public BusinessWarningMachineListActivity_ViewBinding(BusinessWarningMachineListActivity target,
      View source) {
    this.target = target;

    // The title is looked up by R.id.title, so the layout must use that same id.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.image_1 = Utils.findRequiredViewAsType(source, R.id.image, "field 'image_1'", ImageView.class);
    target.image_2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image_2'", ImageView.class);
    target.image_3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image_3'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessWarningMachineListActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target, and the fields are nulled
    // only after that check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.image_1 = null;
    target.image_2 = null;
    target.image_3 = null;
  }
}
