/*
 * Wires AddUnionPayMerNameActivity to its layout for ButterKnife. The constructor fills the
 * activity's title bar, address label, scope label and detail editor fields. It also attaches
 * debounced click listeners to the scope label, the businessAddressLin row, the tv_dm_code view
 * and the submit button, all forwarding to onClick. Each clicked view is kept in a field so unbind
 * can detach its listener. unbind nulls the target, the four fields and the four listeners, and
 * throws if it runs a second time.
 */
package com.obvetor.zhongys.agent.activity.other.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class AddUnionPayMerNameActivity_ViewBinding implements Unbinder {
  private AddUnionPayMerNameActivity target;

  private View view2131231070;

  private View view2131231062;

  private View view2131232305;

  private View view2131231041;

  public AddUnionPayMerNameActivity_ViewBinding(final AddUnionPayMerNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.businessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'businessAddress'", TextView.class);
    // The scope label is both a bound field and a click target, so one lookup serves both, and
    // castView checks that the found view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_business_scope, "field 'businessScope' and method 'onClick'");
    target.businessScope = Utils.castView(view, R.id.tv_business_scope, "field 'businessScope'", TextView.class);
    view2131231070 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a fast double tap does not send two presenter requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'detailedAddress'", EditText.class);
    // This target has no field. Its clicks reach the businessAddressLin case in onClick.
    view = Utils.findRequiredView(source, R.id.businessAddressLin, "method 'onClick'");
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dm_code, "method 'onClick'");
    view2131232305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_merchant_info, "method 'onClick'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUnionPayMerNameActivity target = this.target;
    // Same null-target guard as the other binding: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.businessAddress = null;
    target.businessScope = null;
    target.detailedAddress = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131232305.setOnClickListener(null);
    view2131232305 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
  }
}
