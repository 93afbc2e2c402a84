/*
 * Binds StandardInComeBindSNActivity's view fields to the views of its layout, wires eight of
 * those views to the activity's onViewClicked, and undoes all of it in unbind. The constructor
 * looks up each id under the given root view and casts it to the field's type. For each click
 * target it also installs a debounced listener that forwards the clicked view to onViewClicked.
 * The activity reference and the click-target views are held here so unbind can null the
 * activity's fields and detach every listener. Construct once and unbind at most once, because a
 * second unbind throws.
 */
package com.obvetor.zhongys.agent.activity.standardincoming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class StandardInComeBindSNActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null after checking it, which is
   * how a repeated unbind is detected.
   */
  private StandardInComeBindSNActivity activity;

  /**
   * Click-target views are kept in these fields, not only in locals, because unbind needs them
   * again to remove their listeners; each is set once in the constructor.
   */
  private View ivScanView;

  private View tvDefineView;

  private View btnSubmitView;

  private View tvUpdateView;

  private View btnBackView;

  private View checkStoreStatusView;

  private View businessAddressLinView;

  private View storeNameLinView;

  public StandardInComeBindSNActivity_ViewBinding(final StandardInComeBindSNActivity activity,
      View view) {
    this.activity = activity;

    // Every lookup is required: if an id is absent under view, or the found view is not the
    // requested class, the helper throws and the fields after it stay unbound, so layout ids and
    // field types must match this list.
    activity.mEdtMachineNum = Utils.findRequiredViewAsType(view, R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field, so the field, the saved reference and the listener all point at the same
    // object.
    View view1 = Utils.findRequiredView(view, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    activity.mIvScan = Utils.castView(view1, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view1;
    // Every listener forwards to the single onViewClicked with the clicked view, so that method
    // must tell the targets apart from the view itself; the debouncing base class drops rapid
    // repeat clicks before doClick runs.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mRlConmit = Utils.findRequiredViewAsType(view, R.id.rl_conmit, "field 'mRlConmit'", RelativeLayout.class);
    View view2 = Utils.findRequiredView(view, R.id.tv_define, "field 'mTvDefine' and method 'onViewClicked'");
    activity.mTvDefine = Utils.castView(view2, R.id.tv_define, "field 'mTvDefine'", TextView.class);
    tvDefineView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    activity.mBtnSubmit = Utils.castView(view3, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mTvSnCopy = Utils.findRequiredViewAsType(view, R.id.tv_sn_num_copy, "field 'mTvSnCopy'", TextView.class);
    activity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
    activity.ly_snimage = Utils.findRequiredViewAsType(view, R.id.ly_snimage, "field 'ly_snimage'", LinearLayout.class);
    activity.sn_image = Utils.findRequiredViewAsType(view, R.id.sn_image, "field 'sn_image'", ImageView.class);
    activity.sn_name = Utils.findRequiredViewAsType(view, R.id.sn_name, "field 'sn_name'", TextView.class);
    View view4 = Utils.findRequiredView(view, R.id.tv_update, "field 'mTvUpdate' and method 'onViewClicked'");
    activity.mTvUpdate = Utils.castView(view4, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    tvUpdateView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.bindSuccLin = Utils.findRequiredViewAsType(view, R.id.bindSuccLin, "field 'bindSuccLin'", RelativeLayout.class);
    activity.bindSuccTv = Utils.findRequiredViewAsType(view, R.id.bindSuccTv, "field 'bindSuccTv'", TextView.class);
    activity.ly_gono = Utils.findRequiredViewAsType(view, R.id.ly_gono, "field 'ly_gono'", LinearLayout.class);
    activity.ly_bind = Utils.findRequiredViewAsType(view, R.id.ly_bind, "field 'ly_bind'", LinearLayout.class);
    activity.top_image = Utils.findRequiredViewAsType(view, R.id.top_image, "field 'top_image'", ImageView.class);
    View view5 = Utils.findRequiredView(view, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    activity.btn_back = Utils.castView(view5, R.id.btn_back, "field 'btn_back'", TextView.class);
    btnBackView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.storeName = Utils.findRequiredViewAsType(view, R.id.storeName, "field 'storeName'", TextView.class);
    activity.businessAddress = Utils.findRequiredViewAsType(view, R.id.businessAddress, "field 'businessAddress'", TextView.class);
    activity.storeStatus = Utils.findRequiredViewAsType(view, R.id.storeStatus, "field 'storeStatus'", TextView.class);
    activity.causeOfFailure = Utils.findRequiredViewAsType(view, R.id.causeOfFailure, "field 'causeOfFailure'", TextView.class);
    activity.causeOfFailureLin = Utils.findRequiredViewAsType(view, R.id.causeOfFailureLin, "field 'causeOfFailureLin'", LinearLayout.class);
    View view6 = Utils.findRequiredView(view, R.id.checkStoreStatus, "field 'checkStoreStatus' and method 'onViewClicked'");
    activity.checkStoreStatus = Utils.castView(view6, R.id.checkStoreStatus, "field 'checkStoreStatus'", TextView.class);
    checkStoreStatusView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // The goHome view has no activity field; it is bound only as a click target, and this binding
    // field is the sole reference unbind uses to clear its listener.
    businessAddressLinView = Utils.findRequiredView(view, R.id.goHome, "method 'onViewClicked'");
    businessAddressLinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // Same click-only pattern for continuingPart, the last of the eight click targets.
    storeNameLinView = Utils.findRequiredView(view, R.id.continuingPart, "method 'onViewClicked'");
    storeNameLinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before any cleanup makes the null check the
    // guard, so a second call throws IllegalStateException instead of clearing twice.
    StandardInComeBindSNActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // After these assignments the activity's view fields read null, so any activity code still
    // running after unbind must not touch them.
    activity.mEdtMachineNum = null;
    activity.mIvScan = null;
    activity.mRlConmit = null;
    activity.mTvDefine = null;
    activity.mBtnSubmit = null;
    activity.mTvSnCopy = null;
    activity.titlebarView = null;
    activity.ly_snimage = null;
    activity.sn_image = null;
    activity.sn_name = null;
    activity.mTvUpdate = null;
    activity.bindSuccLin = null;
    activity.bindSuccTv = null;
    activity.ly_gono = null;
    activity.ly_bind = null;
    activity.top_image = null;
    activity.btn_back = null;
    activity.storeName = null;
    activity.businessAddress = null;
    activity.storeStatus = null;
    activity.causeOfFailure = null;
    activity.causeOfFailureLin = null;
    activity.checkStoreStatus = null;

    // Each click target's listener is removed before its reference is dropped, so the views no
    // longer hold listeners that capture the activity.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvDefineView.setOnClickListener(null);
    tvDefineView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    checkStoreStatusView.setOnClickListener(null);
    checkStoreStatusView = null;
    businessAddressLinView.setOnClickListener(null);
    businessAddressLinView = null;
    storeNameLinView.setOnClickListener(null);
    storeNameLinView = null;
  }
}
