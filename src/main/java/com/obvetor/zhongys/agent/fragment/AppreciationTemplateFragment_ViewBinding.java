/*
 * Finds the list and the empty-state layout in the inflated view and assigns them to the fragment.
 * The lookup fails if either id is missing or has the wrong type. unbind clears both fields.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class AppreciationTemplateFragment_ViewBinding implements Unbinder {
  private AppreciationTemplateFragment target;

  public AppreciationTemplateFragment_ViewBinding(AppreciationTemplateFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppreciationTemplateFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLin = null;
  }
}
