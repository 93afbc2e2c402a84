/*
 * Binds three views of ReplaceTemplateHistoryActivity, found under the given source view, to its
 * fields, and clears those fields again on unbind.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ReplaceTemplateHistoryActivity_ViewBinding implements Unbinder {
  private ReplaceTemplateHistoryActivity target;

  public ReplaceTemplateHistoryActivity_ViewBinding(ReplaceTemplateHistoryActivity target, View source) {
    this.target = target;

    // The findRequired lookups fail when a view is missing, naming the field in the error message.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredView(source, R.id.no_data_lin, "field 'noDataLin'");
  }

  @Override
  public void unbind() {
    ReplaceTemplateHistoryActivity target = this.target;
    // A second unbind is rejected, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titlebarView = null;
    target.mRecyclerView = null;
    target.noDataLin = null;
  }
}
