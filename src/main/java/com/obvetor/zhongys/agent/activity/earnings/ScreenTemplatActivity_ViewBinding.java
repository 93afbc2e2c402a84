/*
 * Binds the title bar and list view of ScreenTemplatActivity from its layout by id, throwing if
 * either is missing or has another type. unbind, allowed only once, nulls both fields again.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenTemplatActivity_ViewBinding implements Unbinder {
  private ScreenTemplatActivity target;

  public ScreenTemplatActivity_ViewBinding(ScreenTemplatActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScreenTemplatActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
  }
}
