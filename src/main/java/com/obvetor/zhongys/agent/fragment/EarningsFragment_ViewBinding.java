/*
 * Binds EarningsFragment to its layout. Three views are looked up as plain fields: two
 * total-balance views and the swipe refresh layout. Eight IconFontTextViews, four with ids
 * starting with e and four starting with t, are each stored in a fragment field and given a
 * debounced listener that forwards to the fragment's onClick. Those eight views are also kept here
 * so unbind can remove their listeners. unbind clears the fragment fields first, then the
 * listeners, and throws on a second call.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.weight.IconFontTextView;
import com.obvetor.zhongys.agent.R;

public class EarningsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; a null here after unbind marks the binding as cleared.
   */
  private EarningsFragment target;

  /**
   * eDebtView through tActivityView are the same objects as the fragment's eDebt through tActivity
   * fields. They are kept separately because unbind nulls those fields before it reaches the
   * listeners.
   */
  private View eDebtView;

  private View eShareBenefitView;

  private View eServiceChargeView;

  private View eActivityView;

  private View tDebtView;

  private View tShareBenefitView;

  private View tServiceChargeView;

  private View tActivityView;

  public EarningsFragment_ViewBinding(final EarningsFragment target, View source) {
    this.target = target;

    View view;
    // The field name differs from the id: eTotalBalance is read from id_e_total_balance. A missing
    // id, or a view that is not an IconFontTextView, throws here.
    target.eTotalBalance = Utils.findRequiredViewAsType(source, R.id.id_e_total_balance, "field 'eTotalBalance'", IconFontTextView.class);
    // Looked up untyped and then cast, so the same reference serves as both the typed field and
    // the click target.
    view = Utils.findRequiredView(source, R.id.eDebt, "field 'eDebt' and method 'onClick'");
    target.eDebt = Utils.castView(view, R.id.eDebt, "field 'eDebt'", IconFontTextView.class);
    eDebtView = view;
    // Debounced so a quick double tap reaches onClick once. The listener captures target, so it
    // has to be removed on unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here forwards to this one method, which receives the tapped view as
        // its only way to tell them apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eShareBenefit, "field 'eShareBenefit' and method 'onClick'");
    target.eShareBenefit = Utils.castView(view, R.id.eShareBenefit, "field 'eShareBenefit'", IconFontTextView.class);
    eShareBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eServiceCharge, "field 'eServiceCharge' and method 'onClick'");
    target.eServiceCharge = Utils.castView(view, R.id.eServiceCharge, "field 'eServiceCharge'", IconFontTextView.class);
    eServiceChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eActivity, "field 'eActivity' and method 'onClick'");
    target.eActivity = Utils.castView(view, R.id.eActivity, "field 'eActivity'", IconFontTextView.class);
    eActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tTotalBalance = Utils.findRequiredViewAsType(source, R.id.id_t_total_balance, "field 'tTotalBalance'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.tDebt, "field 'tDebt' and method 'onClick'");
    target.tDebt = Utils.castView(view, R.id.tDebt, "field 'tDebt'", IconFontTextView.class);
    tDebtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tShareBenefit, "field 'tShareBenefit' and method 'onClick'");
    target.tShareBenefit = Utils.castView(view, R.id.tShareBenefit, "field 'tShareBenefit'", IconFontTextView.class);
    tShareBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tServiceCharge, "field 'tServiceCharge' and method 'onClick'");
    target.tServiceCharge = Utils.castView(view, R.id.tServiceCharge, "field 'tServiceCharge'", IconFontTextView.class);
    tServiceChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tActivity, "field 'tActivity' and method 'onClick'");
    target.tActivity = Utils.castView(view, R.id.tActivity, "field 'tActivity'", IconFontTextView.class);
    tActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field swipeRefreshLayout is bound to id sw_refresh.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EarningsFragment target = this.target;
    // A null target means this binding was already cleared, so a double unbind throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eTotalBalance = null;
    target.eDebt = null;
    target.eShareBenefit = null;
    target.eServiceCharge = null;
    target.eActivity = null;
    target.tTotalBalance = null;
    target.tDebt = null;
    target.tShareBenefit = null;
    target.tServiceCharge = null;
    target.tActivity = null;
    target.swipeRefreshLayout = null;

    // Removing each listener drops the view's captured reference to the fragment before the local
    // field is nulled.
    eDebtView.setOnClickListener(null);
    eDebtView = null;
    eShareBenefitView.setOnClickListener(null);
    eShareBenefitView = null;
    eServiceChargeView.setOnClickListener(null);
    eServiceChargeView = null;
    eActivityView.setOnClickListener(null);
    eActivityView = null;
    tDebtView.setOnClickListener(null);
    tDebtView = null;
    tShareBenefitView.setOnClickListener(null);
    tShareBenefitView = null;
    tServiceChargeView.setOnClickListener(null);
    tServiceChargeView = null;
    tActivityView.setOnClickListener(null);
    tActivityView = null;
  }
}
