/*
 * Connects ActivationRateLowerActivity's annotated fields to views in the layout: the constructor
 * looks up the three required views by id and assigns them, and unbind clears them. A binding can
 * be cleared only once.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ActivationRateLowerActivity_ViewBinding implements Unbinder {
  private ActivationRateLowerActivity target;

  public ActivationRateLowerActivity_ViewBinding(ActivationRateLowerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'noDataLin'", LinearLayout.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    ActivationRateLowerActivity target = this.target;
    // A second call to unbind fails here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLin = null;
    target.titlebarView = null;
  }
}
