/*
 * Binds the activity's title bar and RecyclerView fields from a root view and clears them again on
 * unbind. The constructor looks up each view by id and expected type. unbind nulls both fields and
 * the stored target, so the activity's view fields read null afterwards.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ColonelScreenTemplatActivity_ViewBinding implements Unbinder {

  private ColonelScreenTemplatActivity target;

  public ColonelScreenTemplatActivity_ViewBinding(ColonelScreenTemplatActivity target,
      View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title,
        "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler,
        "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColonelScreenTemplatActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
  }
}
