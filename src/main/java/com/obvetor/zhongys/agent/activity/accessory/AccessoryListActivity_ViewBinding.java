/*
 * Binds an AccessoryListActivity to its layout. The constructor looks up four required views in
 * the source view, casts each to its field's type and stores it on the target, and unbind sets the
 * same four fields back to null. Unbind drops the target reference, so only the first call
 * succeeds and a second throws IllegalStateException.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class AccessoryListActivity_ViewBinding implements Unbinder {
  private AccessoryListActivity target;

  public AccessoryListActivity_ViewBinding(AccessoryListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or names a view of another class, so a layout
    // mismatch fails here at bind time instead of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.partnerInvite = Utils.findRequiredViewAsType(source, R.id.add_partner, "field 'partnerInvite'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccessoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titlebarView = null;
    target.noDataLin = null;
    target.partnerInvite = null;
  }
}
