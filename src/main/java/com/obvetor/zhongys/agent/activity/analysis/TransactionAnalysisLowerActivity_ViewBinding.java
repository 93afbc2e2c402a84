/*
 * Assigns TransactionAnalysisLowerActivity's four view fields from views looked up by id under a
 * given root view, and clears them again on unbind.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class TransactionAnalysisLowerActivity_ViewBinding implements Unbinder {
  private TransactionAnalysisLowerActivity target;

  public TransactionAnalysisLowerActivity_ViewBinding(TransactionAnalysisLowerActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is absent or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.statisticsTime = Utils.findRequiredViewAsType(source, R.id.statisticsTime, "field 'statisticsTime'", TextView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    TransactionAnalysisLowerActivity target = this.target;
    // Target is cleared by the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mRecyclerView = null;
    target.statisticsTime = null;
    target.noDataLin = null;
    target.titlebarView = null;
  }
}
