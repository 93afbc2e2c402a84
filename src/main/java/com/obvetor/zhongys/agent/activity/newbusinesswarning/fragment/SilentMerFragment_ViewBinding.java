/*
 * Binds the fragment's views by id and routes their clicks. The constructor looks up each required
 * view in source, casts it into the matching field of target, and gives the two tab containers and
 * the sort image debouncing listeners that forward to onViewClicked. unbind reverses this once,
 * nulling the fields and removing the listeners.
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

public class SilentMerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which is how a second unbind is detected and rejected.
   */
  private SilentMerFragment target;

  /**
   * The clickable views are kept here as well as in the fragment's fields so unbind can detach
   * their listeners after those fields are nulled.
   */
  private View directlyUnderMerchantLinView;

  private View lowerMerchantLinView;

  private View sortImgView;

  public SilentMerFragment_ViewBinding(final SilentMerFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with a message naming the field, instead of
    // leaving the field null.
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    // Looked up without a cast first because the same view is needed both as the field and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.directly_under_merchant_lin, "field 'directlyUnderMerchantLin' and method 'onViewClicked'");
    target.directlyUnderMerchantLin = Utils.castView(view, R.id.directly_under_merchant_lin, "field 'directlyUnderMerchantLin'", LinearLayout.class);
    directlyUnderMerchantLinView = view;
    // The debouncing listener drops a click that comes too soon after another and hands the rest
    // to the fragment's onViewClicked switch.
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
    lowerMerchantLinView = view;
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
    SilentMerFragment target = this.target;
    // Calling unbind twice throws.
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

    // The listeners come off the saved views, since target's fields are already null at this
    // point.
    directlyUnderMerchantLinView.setOnClickListener(null);
    directlyUnderMerchantLinView = null;
    lowerMerchantLinView.setOnClickListener(null);
    lowerMerchantLinView = null;
    sortImgView.setOnClickListener(null);
    sortImgView = null;
  }
}
