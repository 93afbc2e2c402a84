/*
 * Binds the list, the empty view and three tab TextViews of the active-data fragment, and sends
 * tab clicks to its onClick. Each lookup throws if the view is missing or of the wrong type. The
 * tab views are kept so unbind can detach their listeners after clearing the fragment's fields. A
 * second unbind throws because target is already null.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DataStaticsActiveDirectlyFragment_ViewBinding implements Unbinder {
  private DataStaticsActiveDirectlyFragment target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View allTypeView;
  private View ePosTypeView;
  private View tPosTypeView;

  public DataStaticsActiveDirectlyFragment_ViewBinding(DataStaticsActiveDirectlyFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.all_type, "field 'allType' and method 'onClick'");
    target.allType = Utils.castView(view, R.id.all_type, "field 'allType'", TextView.class);
    allTypeView = view;
    // The debouncing listener drops clicks that follow an accepted one in quick succession, then
    // forwards to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.e_pos_type, "field 'ePosType' and method 'onClick'");
    target.ePosType = Utils.castView(view, R.id.e_pos_type, "field 'ePosType'", TextView.class);
    ePosTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_pos_type, "field 'tPosType' and method 'onClick'");
    target.tPosType = Utils.castView(view, R.id.t_pos_type, "field 'tPosType'", TextView.class);
    tPosTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataStaticsActiveDirectlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLin = null;
    target.allType = null;
    target.ePosType = null;
    target.tPosType = null;

    // Listeners are removed from the views as well as the fields being nulled, so a view that
    // outlives the binding no longer calls into the fragment.
    allTypeView.setOnClickListener(null);
    allTypeView = null;
    ePosTypeView.setOnClickListener(null);
    ePosTypeView = null;
    tPosTypeView.setOnClickListener(null);
    tPosTypeView = null;
  }
}
