/*
 * Binds DevelopingActivity's title bar field to the view with id title, and clears it on unbind.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class DevelopingActivity_ViewBinding implements Unbinder {
  private DevelopingActivity target;

  public DevelopingActivity_ViewBinding(DevelopingActivity target, View source) {
    this.target = target;

    // Fails if the view is absent or not a TitlebarView, and names the field in the error message.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    DevelopingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.titlebarView = null;
  }
}
