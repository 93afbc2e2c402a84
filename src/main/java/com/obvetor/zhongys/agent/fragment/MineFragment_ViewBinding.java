/*
 * Wires a MineFragment to the views of its layout. The constructor looks up each view by id inside
 * the given source view, stores most of them in the fragment's fields, and attaches a click
 * listener to twenty-two of them that forwards every click to the fragment's single onClick
 * method. The binding keeps its own references to those clickable views so that unbind can later
 * detach the listeners and clear the fragment's view fields. The intended order is construct once
 * after the layout exists, then call unbind exactly once.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.weight.IconFontTextView;
import com.obvetor.zhongys.agent.R;

/**
 * Holds the state needed to undo a bind: the fragment and each view that got a click listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private MineFragment fragment;

  /**
   * Kept only so unbind can remove this view's listener; the fragment also gets the same view
   * through its own field.
   */
  private View certificationView;
  private View walletSeeImgView;
  private View myTeamView;
  // Views bound only to onClick, named after their resource ids
  private View clickView2131232366;
  /**
   * Each of these fields pairs with one R.id in the constructor, in the same order as they are
   * declared here and cleared in unbind.
   */
  private View clickView2131231281;
  private View clickView2131231525;
  private View clickView2131231131;
  private View clickView2131231247;
  private View clickView2131230889;
  private View clickView2131231520;
  private View clickView2131230763;
  private View clickView2131232528;
  private View clickView2131231211;
  private View clickView2131232917;
  private View clickView2131231412;
  private View clickView2131231407;
  private View clickView2131231378;
  private View clickView2131231309;
  private View clickView2131232299;
  private View clickView2131231497;
  private View clickView2131232939;
  private View clickView2131232123;

  /**
   * Every lookup is a required one, so if the source view lacks any of these ids the constructor
   * throws partway through. Fields assigned before that point stay set on the fragment, and no
   * binding object is returned for unbind.
   */
  public MineFragment_ViewBinding(final MineFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType combines the lookup with a cast; the quoted description is only used
    // in the exception message when the view is missing or of the wrong type.
    fragment.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    // Reused local for the views that need both a field and a listener, since those need the raw
    // View before and after the cast.
    View view;
    // Looked up as a plain View first, so the same instance can be both cast into the fragment
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.certification, "field 'certification' and method 'onClick'");
    // castView fails with an exception naming this field if the view in the layout is not an
    // ImageView.
    fragment.certification = Utils.castView(view, R.id.certification, "field 'certification'", ImageView.class);
    // Saved here because unbind clears the fragment's field, and the listener still has to be
    // removed from this view afterwards.
    certificationView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled on the main thread, so a fast double tap on these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onClick has to tell the sources apart from the
        // view it receives, for example by its id.
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletSeeImg, "field 'walletSeeImg' and method 'onClick'");
    fragment.walletSeeImg = Utils.castView(view, R.id.walletSeeImg, "field 'walletSeeImg'", ImageView.class);
    walletSeeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // Text fields are bound without listeners; they are only filled in by the fragment, and there
    // is nothing here to unbind for them beyond nulling the field.
    fragment.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    fragment.serialNumber = Utils.findRequiredViewAsType(source, R.id.serialNumber, "field 'serialNumber'", TextView.class);
    fragment.versonName = Utils.findRequiredViewAsType(source, R.id.versonName, "field 'versonName'", TextView.class);
    fragment.canItBeUpdated = Utils.findRequiredViewAsType(source, R.id.canItBeUpdated, "field 'canItBeUpdated'", TextView.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The fragment field name differs from the layout id, so renaming either one means changing
    // this line.
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myTeam, "field 'myTeam' and method 'onClick'");
    fragment.myTeam = Utils.castView(view, R.id.myTeam, "field 'myTeam'", LinearLayout.class);
    myTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // These four amount fields use the project's IconFontTextView, while their unit labels below
    // are plain TextViews. Changing the view type in the layout without changing the class here
    // makes the bind throw.
    fragment.eTotalBalance = Utils.findRequiredViewAsType(source, R.id.eTotalBalance, "field 'eTotalBalance'", IconFontTextView.class);
    fragment.eShareBenefit = Utils.findRequiredViewAsType(source, R.id.eShareBenefit, "field 'eShareBenefit'", IconFontTextView.class);
    fragment.eServiceCharge = Utils.findRequiredViewAsType(source, R.id.eServiceCharge, "field 'eServiceCharge'", IconFontTextView.class);
    fragment.eActivity = Utils.findRequiredViewAsType(source, R.id.eActivity, "field 'eActivity'", IconFontTextView.class);
    fragment.eTotalBalanceUnit = Utils.findRequiredViewAsType(source, R.id.eTotalBalanceUnit, "field 'eTotalBalanceUnit'", TextView.class);
    fragment.eShareBenefitUnit = Utils.findRequiredViewAsType(source, R.id.eShareBenefitUnit, "field 'eShareBenefitUnit'", TextView.class);
    fragment.eServiceChargeUnit = Utils.findRequiredViewAsType(source, R.id.eServiceChargeUnit, "field 'eServiceChargeUnit'", TextView.class);
    fragment.eActivityUnit = Utils.findRequiredViewAsType(source, R.id.eActivityUnit, "field 'eActivityUnit'", TextView.class);
    fragment.walletLin = Utils.findRequiredViewAsType(source, R.id.walletLin, "field 'walletLin'", LinearLayout.class);
    fragment.unreadMsg = Utils.findRequiredViewAsType(source, R.id.unreadMsg, "field 'unreadMsg'", TextView.class);
    fragment.unreadMsgLin = Utils.findRequiredViewAsType(source, R.id.unreadMsgLin, "field 'unreadMsgLin'", LinearLayout.class);
    // From here on the views have no fragment field and exist only as click targets. The
    // description says "method 'onClick'" so that an error message points at the handler, not at a
    // field.
    view = Utils.findRequiredView(source, R.id.revenueCost, "method 'onClick'");
    // This field is the only reference to the view outside the layout, and it is needed solely for
    // unbind.
    clickView2131232366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debitCard, "method 'onClick'");
    clickView2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBack, "method 'onClick'");
    clickView2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkForUpdates, "method 'onClick'");
    clickView2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerService, "method 'onClick'");
    clickView2131231247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    clickView2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq, "method 'onClick'");
    clickView2131231520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "method 'onClick'");
    clickView2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    clickView2131232528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyImg, "method 'onClick'");
    clickView2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_lly, "method 'onClick'");
    clickView2131232917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eShareBenefitLin, "method 'onClick'");
    clickView2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eServiceChargeLin, "method 'onClick'");
    clickView2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eActivityLin, "method 'onClick'");
    clickView2131231378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailsOfArrears, "method 'onClick'");
    clickView2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publicAccount, "method 'onClick'");
    clickView2131232299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // The debounce is shared across these listeners, so a tap on one view right after another can
    // also be ignored.
    view = Utils.findRequiredView(source, R.id.eposTv, "method 'onClick'");
    clickView2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tposTv, "method 'onClick'");
    clickView2131232939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // Last binding. Adding a new clickable id needs a matching field, a block here, and a matching
    // clear in unbind, or the listener stays attached.
    view = Utils.findRequiredView(source, R.id.myGuestComplaint, "method 'onClick'");
    clickView2131232123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment fragment = this.fragment;
    // A second call, or a call after a failed bind, throws instead of running twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call fails at the check above even if this
    // one throws later on.
    this.fragment = null;

    // Every field the constructor assigned on the fragment is nulled here; any access after unbind
    // and before a new bind will see null.
    fragment.headImg = null;
    fragment.certification = null;
    fragment.walletSeeImg = null;
    fragment.name = null;
    fragment.serialNumber = null;
    fragment.versonName = null;
    fragment.canItBeUpdated = null;
    fragment.scrollView = null;
    fragment.swipeRefreshLayout = null;
    fragment.myTeam = null;
    fragment.eTotalBalance = null;
    fragment.eShareBenefit = null;
    fragment.eServiceCharge = null;
    fragment.eActivity = null;
    fragment.eTotalBalanceUnit = null;
    fragment.eShareBenefitUnit = null;
    fragment.eServiceChargeUnit = null;
    fragment.eActivityUnit = null;
    fragment.walletLin = null;
    fragment.unreadMsg = null;
    fragment.unreadMsgLin = null;

    // Listeners are removed from the stored views rather than through the fragment's fields,
    // because those fields are already null at this point.
    certificationView.setOnClickListener(null);
    certificationView = null;
    walletSeeImgView.setOnClickListener(null);
    walletSeeImgView = null;
    myTeamView.setOnClickListener(null);
    myTeamView = null;
    // Setting the listener to null drops the captured fragment. Nulling the field then releases
    // the binding's own hold on the view.
    clickView2131232366.setOnClickListener(null);
    clickView2131232366 = null;
    clickView2131231281.setOnClickListener(null);
    clickView2131231281 = null;
    clickView2131231525.setOnClickListener(null);
    clickView2131231525 = null;
    clickView2131231131.setOnClickListener(null);
    clickView2131231131 = null;
    clickView2131231247.setOnClickListener(null);
    clickView2131231247 = null;
    clickView2131230889.setOnClickListener(null);
    clickView2131230889 = null;
    clickView2131231520.setOnClickListener(null);
    clickView2131231520 = null;
    clickView2131230763.setOnClickListener(null);
    clickView2131230763 = null;
    clickView2131232528.setOnClickListener(null);
    clickView2131232528 = null;
    clickView2131231211.setOnClickListener(null);
    clickView2131231211 = null;
    clickView2131232917.setOnClickListener(null);
    clickView2131232917 = null;
    clickView2131231412.setOnClickListener(null);
    clickView2131231412 = null;
    clickView2131231407.setOnClickListener(null);
    clickView2131231407 = null;
    clickView2131231378.setOnClickListener(null);
    clickView2131231378 = null;
    clickView2131231309.setOnClickListener(null);
    clickView2131231309 = null;
    clickView2131232299.setOnClickListener(null);
    clickView2131232299 = null;
    clickView2131231497.setOnClickListener(null);
    clickView2131231497 = null;
    clickView2131232939.setOnClickListener(null);
    clickView2131232939 = null;
    // After this last pair the binding holds no references; reusing it requires creating a new
    // instance with a fresh source view.
    clickView2131232123.setOnClickListener(null);
    clickView2131232123 = null;
  }
}
