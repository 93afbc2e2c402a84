/*
 * Binds the title bar, record list and empty-state view of DefaultRateUpdataRecordActivity from a
 * root view into its fields, and clears them in unbind. There is no click handler here, so unbind
 * only nulls fields. A second unbind throws because the target is already cleared.
 */
package com.obvetor.zhongys.agent.activity.defaultrate;

import android.view.View;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DefaultRateUpdataRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private DefaultRateUpdataRecordActivity target;

  public DefaultRateUpdataRecordActivity_ViewBinding(DefaultRateUpdataRecordActivity target,
      View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredView(source, R.id.no_data_lin, "field 'noDataLin'");
  }

  @Override
  public void unbind() {
    DefaultRateUpdataRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mRecyclerView = null;
    target.noDataLin = null;
  }
}
