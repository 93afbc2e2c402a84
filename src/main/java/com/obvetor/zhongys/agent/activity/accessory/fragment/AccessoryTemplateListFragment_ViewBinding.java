/*
 * Connects the list fragment to its recycler view and empty-state layout, and clears both again on
 * unbind.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AccessoryTemplateListFragment_ViewBinding implements Unbinder {
  private AccessoryTemplateListFragment fragment;

  /**
   * Both views are required: a missing or wrongly typed view fails here at bind time, not on first
   * use.
   */
  public AccessoryTemplateListFragment_ViewBinding(AccessoryTemplateListFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LRecyclerView.class);
    fragment.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccessoryTemplateListFragment fragment = this.fragment;
    // A second unbind throws, because the first call has already cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.mRecyclerView = null;
    fragment.noDataLin = null;
  }
}
