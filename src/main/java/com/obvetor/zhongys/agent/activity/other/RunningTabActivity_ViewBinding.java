/*
 * Connects RunningTabActivity's view fields to views in the inflated layout and later disconnects
 * them. The constructor looks up each field's view by id and type, and unbind sets those fields
 * back to null. unbind may run only once per binding; a second call throws.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class RunningTabActivity_ViewBinding implements Unbinder {
  private RunningTabActivity target;

  public RunningTabActivity_ViewBinding(RunningTabActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks that id or the view has another
    // type, so the activity never gets a null view from here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.penCount = Utils.findRequiredViewAsType(source, R.id.Pen_count, "field 'penCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RunningTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLin = null;
    target.titlebarView = null;
    target.amount = null;
    target.penCount = null;
  }
}
