/*
 * Connects ActivitesHistoryActivity to its layout. The constructor looks up the recycler, search
 * field, title bar and empty-state layout in source by id, checks each type, and stores them in
 * the activity's fields. unbind clears those fields and its own target, so a second call throws
 * IllegalStateException.
 */
package com.obvetor.zhongys.agent.activity.activites;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ActivitesHistoryActivity_ViewBinding implements Unbinder {
  private ActivitesHistoryActivity target;

  public ActivitesHistoryActivity_ViewBinding(ActivitesHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of another type, and the quoted field
    // name appears in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivitesHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.search = null;
    target.title = null;
    target.noDataLin = null;
  }
}
