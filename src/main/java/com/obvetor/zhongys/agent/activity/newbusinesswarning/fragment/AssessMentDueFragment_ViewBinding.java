/*
 * Binds the views of AssessMentDueFragment's layout to its fields and routes clicks on the two tab
 * containers and the sort image to onViewClicked. The constructor runs each required lookup
 * against the source view. The three clickable views are kept here so that unbind can detach their
 * listeners after nulling every bound field; a second unbind throws.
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

public class AssessMentDueFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the binding is live. unbind reads it, then nulls it, and that order makes
   * a repeated call fail.
   */
  private AssessMentDueFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View directlyUnderMerchantLinView;

  private View lowerMerchantLinView;

  private View sortImgView;

  public AssessMentDueFragment_ViewBinding(final AssessMentDueFragment target, View source) {
    this.target = target;

    View view;
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    // The same view is needed both as a field and as a click source, so it is looked up once, then
    // cast and stored. A required lookup throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.directly_under_merchant_lin, "field 'directlyUnderMerchantLin' and method 'onViewClicked'");
    target.directlyUnderMerchantLin = Utils.castView(view, R.id.directly_under_merchant_lin, "field 'directlyUnderMerchantLin'", LinearLayout.class);
    directlyUnderMerchantLinView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run reloadData twice.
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
    // Last bound field. By now every @BindView field of the fragment is set, so lazyLoad and
    // initViews can use them.
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessMentDueFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference a cleared target.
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

    // Detaching listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    directlyUnderMerchantLinView.setOnClickListener(null);
    directlyUnderMerchantLinView = null;
    lowerMerchantLinView.setOnClickListener(null);
    lowerMerchantLinView = null;
    sortImgView.setOnClickListener(null);
    sortImgView = null;
  }
}
