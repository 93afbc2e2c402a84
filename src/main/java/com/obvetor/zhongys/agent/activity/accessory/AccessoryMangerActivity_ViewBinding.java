/*
 * Binds an AccessoryMangerActivity to its layout. Three required views are looked up, cast and
 * stored on the target, and the add_partner view gets a debouncing click listener that calls
 * target.onClick. unbind works once: it nulls the three fields, removes that listener and drops
 * the view reference, and a second call throws IllegalStateException.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class AccessoryMangerActivity_ViewBinding implements Unbinder {
  private AccessoryMangerActivity target;

  /**
   * Kept only so that unbind can detach the listener installed on it.
   */
  private View addPartnerView;

  public AccessoryMangerActivity_ViewBinding(final AccessoryMangerActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_partner, "method 'onClick'");
    addPartnerView = view;
    // ButterKnife's DebouncingOnClickListener filters out repeated taps that arrive in quick
    // succession before forwarding a click to onClick, so a burst of taps opens the share screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccessoryMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titlebarView = null;
    target.noDataLin = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity after unbind.
    addPartnerView.setOnClickListener(null);
    addPartnerView = null;
  }
}
