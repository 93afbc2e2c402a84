/*
 * Binds the three annotated views of FreezecashbackActivity (title bar, list and empty-state
 * layout) from source. unbind nulls those fields again; a second unbind call throws.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class FreezecashbackActivity_ViewBinding implements Unbinder {
  private FreezecashbackActivity target;

  public FreezecashbackActivity_ViewBinding(FreezecashbackActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreezecashbackActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
