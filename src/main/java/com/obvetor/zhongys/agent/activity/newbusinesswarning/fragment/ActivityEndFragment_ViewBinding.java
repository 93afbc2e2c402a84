/*
 * Binds ActivityEndFragment's annotated fields to views found under a source view. Clicks on the
 * direct-merchant tab, the lower-merchant tab and the sort image are sent to onViewClicked through
 * debouncing listeners. Each of these three clickable views is also kept in its own field so
 * unbind can detach its listener. unbind nulls every bound field and stored view, and a second
 * call throws IllegalStateException because target is already null.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class ActivityEndFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null state is how a repeated unbind is detected.
   */
  private ActivityEndFragment target;

  private View viewDirectlyUnderMerchantLin;

  private View viewLowerMerchantLin;

  private View viewSortImg;

  public ActivityEndFragment_ViewBinding(final ActivityEndFragment target, View source) {
    this.target = target;

    View view;
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    // If the layout lacks this id, findRequiredView throws an error naming the field and method
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.directly_under_merchant_lin, "field 'directlyUnderMerchantLin' and method 'onViewClicked'");
    target.directlyUnderMerchantLin = Utils.castView(view, R.id.directly_under_merchant_lin, "field 'directlyUnderMerchantLin'", LinearLayout.class);
    viewDirectlyUnderMerchantLin = view;
    // The debouncing listener ignores clicks that arrive in rapid succession, so a double tap
    // triggers a single onViewClicked and one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.directlyUnderMerchant = Utils.findRequiredViewAsType(source, R.id.directly_under_merchant, "field 'directlyUnderMerchant'", TextView.class);
    target.directlyUnderMerchantNum = Utils.findRequiredViewAsType(source, R.id.directly_under_merchant_num, "field 'directlyUnderMerchantNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lower_merchant_lin, "field 'lowerMerchantLin' and method 'onViewClicked'");
    target.lowerMerchantLin = Utils.castView(view, R.id.lower_merchant_lin, "field 'lowerMerchantLin'", LinearLayout.class);
    viewLowerMerchantLin = view;
    // This uses the same handler as the other tab; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lowerMerchant = Utils.findRequiredViewAsType(source, R.id.lower_merchant, "field 'lowerMerchant'", TextView.class);
    target.lowerMerchantNum = Utils.findRequiredViewAsType(source, R.id.lower_merchant_num, "field 'lowerMerchantNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort_img, "field 'sortImg' and method 'onViewClicked'");
    target.sortImg = Utils.castView(view, R.id.sort_img, "field 'sortImg'", ImageView.class);
    viewSortImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // hint has no click handler, so only the field is bound; initViews later writes its text.
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLin = null;
    target.mRecyclerView = null;
    target.directlyUnderMerchantLin = null;
    target.directlyUnderMerchant = null;
    target.directlyUnderMerchantNum = null;
    target.lowerMerchantLin = null;
    target.lowerMerchant = null;
    target.lowerMerchantNum = null;
    target.sortImg = null;
    target.hint = null;

    // Removing each listener stops the retained views from calling into the fragment after
    // unbinding.
    viewDirectlyUnderMerchantLin.setOnClickListener(null);
    viewDirectlyUnderMerchantLin = null;
    viewLowerMerchantLin.setOnClickListener(null);
    viewLowerMerchantLin = null;
    viewSortImg.setOnClickListener(null);
    viewSortImg = null;
  }
}
