/*
 * Butter Knife view binding for StandardCashBackActivity. The constructor finds the title bar, the
 * list and the empty-state layout by id in the given root and stores them in the activity's
 * fields, and unbind clears those fields again.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class StandardCashBackActivity_ViewBinding implements Unbinder {
  private StandardCashBackActivity target;

  public StandardCashBackActivity_ViewBinding(StandardCashBackActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StandardCashBackActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
