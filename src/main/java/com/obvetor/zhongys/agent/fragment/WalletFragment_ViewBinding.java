/*
 * Connects WalletFragment to its inflated layout by assigning the pager, both indicators and both
 * tab labels. It sends taps on eLin and tLin to the fragment's single onClick through debounced
 * listeners. unbind nulls those fields and removes both listeners, and may run only once per
 * binding.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Its null state is how a second unbind call is detected.
   */
  private WalletFragment target;

  /**
   * Kept so unbind can detach the listener from eLin.
   */
  private View firstTabView;

  /**
   * Kept so unbind can detach the listener from tLin.
   */
  private View secondTabView;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so layout mismatches
    // fail at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.imageIndicator = Utils.findRequiredViewAsType(source, R.id.imageIndicator, "field 'imageIndicator'", ImageView.class);
    target.imageIndicator2 = Utils.findRequiredViewAsType(source, R.id.imageIndicator2, "field 'imageIndicator2'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.eLin, "method 'onClick'");
    firstTabView = view;
    // Both tabs dispatch to the same onClick, which chooses the page by the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tLin, "method 'onClick'");
    secondTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind throws rather than clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.imageIndicator = null;
    target.imageIndicator2 = null;
    target.tv_1 = null;
    target.tv_2 = null;

    // Listeners are removed so the tab views stop referencing the fragment after unbinding.
    firstTabView.setOnClickListener(null);
    firstTabView = null;
    secondTabView.setOnClickListener(null);
    secondTabView = null;
  }
}
