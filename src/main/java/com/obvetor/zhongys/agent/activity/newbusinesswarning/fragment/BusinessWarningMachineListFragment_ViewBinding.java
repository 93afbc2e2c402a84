/*
 * Binds BusinessWarningMachineListFragment's no-data view, list and sort image to its fields, and
 * routes sort-image clicks to onViewClicked through a debounced listener. unbind nulls the fields,
 * removes that listener, and throws if called twice.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class BusinessWarningMachineListFragment_ViewBinding implements Unbinder {
  private BusinessWarningMachineListFragment target;

  private View sortImgView;

  public BusinessWarningMachineListFragment_ViewBinding(final BusinessWarningMachineListFragment target,
      View source) {
    this.target = target;

    View view;
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    // Looked up once and reused as both the sortImg field and the click source; a missing id
    // throws during binding.
    view = Utils.findRequiredView(source, R.id.sort_img, "field 'sortImg' and method 'onViewClicked'");
    target.sortImg = Utils.castView(view, R.id.sort_img, "field 'sortImg'", ImageView.class);
    sortImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessWarningMachineListFragment target = this.target;
    // A repeated unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLin = null;
    target.mRecyclerView = null;
    target.sortImg = null;

    // Removing the listener drops the view's reference to the fragment held through the anonymous
    // listener.
    sortImgView.setOnClickListener(null);
    sortImgView = null;
  }
}
