/*
 * Binds SilentMerLowerActivity's annotated view fields to views found under a source view, and
 * routes sort-image clicks to onViewClicked through a debouncing listener. The constructor must
 * run before the activity uses those fields. unbind clears them and detaches the click listener,
 * and it may run only once: a second call throws IllegalStateException.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class SilentMerLowerActivity_ViewBinding implements Unbinder {
  private SilentMerLowerActivity target;

  private View viewSortImg;

  public SilentMerLowerActivity_ViewBinding(final SilentMerLowerActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    // The sort image is both a bound field and a click target, so it is also kept in viewSortImg,
    // letting unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.sort_img, "field 'sortImg' and method 'onViewClicked'");
    target.sortImg = Utils.castView(view, R.id.sort_img, "field 'sortImg'", ImageView.class);
    viewSortImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SilentMerLowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.noDataLin = null;
    target.mRecyclerView = null;
    target.sortImg = null;

    // Removing the listener stops the retained view from calling into the activity after
    // unbinding.
    viewSortImg.setOnClickListener(null);
    viewSortImg = null;
  }
}
