/*
 * Binds MyTemplateFragment's list and empty-state views from the given root view, and unbind
 * clears them.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyTemplateFragment_ViewBinding implements Unbinder {
  private MyTemplateFragment target;

  public MyTemplateFragment_ViewBinding(MyTemplateFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type; the string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTemplateFragment target = this.target;
    // A second unbind fails because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLin = null;
  }
}
