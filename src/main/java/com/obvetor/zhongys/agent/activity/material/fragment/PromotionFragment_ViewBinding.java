/*
 * Connects PromotionFragment to its inflated layout and disconnects it again. The constructor
 * looks up each required view by id, stores it in the fragment's field, and wires the share and
 * save views to the fragment's onClick through debouncing listeners. unbind nulls those fields and
 * removes the listeners.
 */
package com.obvetor.zhongys.agent.activity.material.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.youth.banner.Banner;

public class PromotionFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same fragment; it is null after unbinding.
   */
  private PromotionFragment target;

  /**
   * Kept so unbind can remove the share view's click listener.
   */
  private View shareButton;

  private View saveButton;

  /**
   * Each lookup throws if its id is missing from source, so the layout must contain every bound
   * view.
   */
  public PromotionFragment_ViewBinding(final PromotionFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.contentrecycler = Utils.findRequiredViewAsType(source, R.id.contentrecycler, "field 'contentrecycler'", LRecyclerView.class);
    target.bannerRel = Utils.findRequiredViewAsType(source, R.id.bannerRel, "field 'bannerRel'", RelativeLayout.class);
    target.shareLin = Utils.findRequiredViewAsType(source, R.id.shareLin, "field 'shareLin'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.shareImg, "field 'shareImg'", ImageView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.referralCode = Utils.findRequiredViewAsType(source, R.id.referralCode, "field 'referralCode'", TextView.class);
    target.noDataLin2 = Utils.findRequiredViewAsType(source, R.id.noDataLin2, "field 'noDataLin2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareButton = view;
    // Debouncing drops repeated taps arriving in quick succession, so one tap starts only one
    // load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.contentrecycler = null;
    target.bannerRel = null;
    target.shareLin = null;
    target.rootView = null;
    target.shareImg = null;
    target.qrcode = null;
    target.name = null;
    target.referralCode = null;
    target.noDataLin2 = null;

    // Removing the listeners means the views no longer point back at the fragment.
    shareButton.setOnClickListener(null);
    shareButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
