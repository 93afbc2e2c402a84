/*
 * Assigns RateUpdataLogsActivity's title bar, recycler, empty-state layout and search box from the
 * given root view, and fails on any view that is missing or of the wrong type. unbind nulls those
 * fields and clears target, so a second call throws. No click handlers are bound here; the
 * activity adds the search box's listeners itself.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class RateUpdataLogsActivity_ViewBinding implements Unbinder {
  private RateUpdataLogsActivity target;

  public RateUpdataLogsActivity_ViewBinding(RateUpdataLogsActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  public void unbind() {
    RateUpdataLogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.noDataLin = null;
    target.search = null;
  }
}
