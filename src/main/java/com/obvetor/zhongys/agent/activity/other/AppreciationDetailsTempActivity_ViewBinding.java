/*
 * Binds the five view fields of AppreciationDetailsTempActivity from a source view. The
 * constructor looks up each id and assigns it with a type check. unbind clears those fields and
 * the stored target, so a second call throws.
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

public class AppreciationDetailsTempActivity_ViewBinding implements Unbinder {
  private AppreciationDetailsTempActivity target;

  public AppreciationDetailsTempActivity_ViewBinding(AppreciationDetailsTempActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.nameAndcode = Utils.findRequiredViewAsType(source, R.id.nameAndcode, "field 'nameAndcode'", TextView.class);
    target.tool_type = Utils.findRequiredViewAsType(source, R.id.tool_type, "field 'tool_type'", TextView.class);
  }

  @Override
  public void unbind() {
    AppreciationDetailsTempActivity target = this.target;
    // The target is cleared before the fields, so repeat calls hit this guard and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titlebarView = null;
    target.noDataLin = null;
    target.nameAndcode = null;
    target.tool_type = null;
  }
}
