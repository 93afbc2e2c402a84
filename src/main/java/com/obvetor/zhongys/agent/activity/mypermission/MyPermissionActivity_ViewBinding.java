/*
 * Binds the title bar, list and empty-state views of MyPermissionActivity by id, failing when one
 * is missing, and clears them again on unbind; a second unbind throws.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class MyPermissionActivity_ViewBinding implements Unbinder {
  private MyPermissionActivity target;

  public MyPermissionActivity_ViewBinding(MyPermissionActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbinding.
    target.titlebarView = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
