/*
 * Connects the fragment's annotated view fields and its click handler to the inflated layout. The
 * constructor looks up each required view under source and stores it in the matching fragment
 * field. For each id listed in onClick, it attaches a debouncing listener that forwards to
 * target.onClick. The clickable views are also kept in this object so that unbind can detach them,
 * and unbind nulls the fragment's view fields and these references and works only once per
 * binding.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.R;

public class AccessoryTeamDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  private AccessoryTeamDataFragment target;

  /**
   * Each clickable view is held here because three of them (machines_transaction,
   * machines_activation, share_image) have no fragment field, and all must still be reachable in
   * unbind.
   */
  private View amountTypeView;

  private View toolsTypeView;

  private View merchantsTypeView;

  private View earningsTypeView;

  private View last7DaysView;

  private View last6MonthsView;

  private View teamLowerLevelView;

  private View merchantsLowerLevelView;

  private View machinesTransactionView;

  private View machinesActivationView;

  private View shareImageView;

  public AccessoryTeamDataFragment_ViewBinding(final AccessoryTeamDataFragment target,
      View source) {
    this.target = target;

    // Reused as a scratch reference for each view that needs a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.teamNum = Utils.findRequiredViewAsType(source, R.id.team_num, "field 'teamNum'", TextView.class);
    target.numberOfMerchants = Utils.findRequiredViewAsType(source, R.id.numberOfMerchants, "field 'numberOfMerchants'", TextView.class);
    target.eToolsActiveNum = Utils.findRequiredViewAsType(source, R.id.eTools_activeNum, "field 'eToolsActiveNum'", TextView.class);
    target.tToolsActiveNum = Utils.findRequiredViewAsType(source, R.id.tTools_activeNum, "field 'tToolsActiveNum'", TextView.class);
    // Views that are both a field and a click target are found once, cast to the field type, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.amounType, "field 'amountType' and method 'onClick'");
    target.amountType = Utils.castView(view, R.id.amounType, "field 'amountType'", TextView.class);
    amountTypeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not start two navigations or two chart requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tools_type, "field 'toolsType' and method 'onClick'");
    target.toolsType = Utils.castView(view, R.id.tools_type, "field 'toolsType'", TextView.class);
    toolsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_type, "field 'merchantsType' and method 'onClick'");
    target.merchantsType = Utils.castView(view, R.id.merchants_type, "field 'merchantsType'", TextView.class);
    merchantsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.earnings_type, "field 'earningsType' and method 'onClick'");
    target.earningsType = Utils.castView(view, R.id.earnings_type, "field 'earningsType'", TextView.class);
    earningsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // R.id.today is bound to the last7Days field; onClick maps it to dateType 1.
    view = Utils.findRequiredView(source, R.id.today, "field 'last7Days' and method 'onClick'");
    target.last7Days = Utils.castView(view, R.id.today, "field 'last7Days'", TextView.class);
    last7DaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.last6Months, "field 'last6Months' and method 'onClick'");
    target.last6Months = Utils.castView(view, R.id.last6Months, "field 'last6Months'", TextView.class);
    last6MonthsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.unitTv2 = Utils.findRequiredViewAsType(source, R.id.unit_tv2, "field 'unitTv2'", TextView.class);
    target.unitLin = Utils.findRequiredViewAsType(source, R.id.unit_lin, "field 'unitLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.team_lowerLevel, "field 'teamLowerLevel' and method 'onClick'");
    target.teamLowerLevel = Utils.castView(view, R.id.team_lowerLevel, "field 'teamLowerLevel'", LinearLayout.class);
    teamLowerLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_lowerLevel, "field 'merchantsLowerLevel' and method 'onClick'");
    target.merchantsLowerLevel = Utils.castView(view, R.id.merchants_lowerLevel, "field 'merchantsLowerLevel'", LinearLayout.class);
    merchantsLowerLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.teamPartnerTv = Utils.findRequiredViewAsType(source, R.id.team_partner_tv, "field 'teamPartnerTv'", TextView.class);
    target.commercialTenantTv = Utils.findRequiredViewAsType(source, R.id.commercial_tenant_tv, "field 'commercialTenantTv'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.aa_chart_view, "field 'chart'", AAChartView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // This id and the next two have only a click handler and no field, so the view is found but
    // never cast.
    view = Utils.findRequiredView(source, R.id.machines_transaction, "method 'onClick'");
    machinesTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.machines_activation, "method 'onClick'");
    machinesActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image, "method 'onClick'");
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccessoryTeamDataFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the guard above.
    this.target = null;

    // Fragment code that reads these fields after this point gets null.
    target.teamNum = null;
    target.numberOfMerchants = null;
    target.eToolsActiveNum = null;
    target.tToolsActiveNum = null;
    target.amountType = null;
    target.toolsType = null;
    target.merchantsType = null;
    target.earningsType = null;
    target.last7Days = null;
    target.last6Months = null;
    target.unitTv = null;
    target.unitTv2 = null;
    target.unitLin = null;
    target.teamLowerLevel = null;
    target.merchantsLowerLevel = null;
    target.teamPartnerTv = null;
    target.commercialTenantTv = null;
    target.chart = null;
    target.sw_refresh = null;
    target.scrollView = null;

    // Removing each listener drops the link from the view back to this binding and its fragment
    // before the reference itself is cleared.
    amountTypeView.setOnClickListener(null);
    amountTypeView = null;
    toolsTypeView.setOnClickListener(null);
    toolsTypeView = null;
    merchantsTypeView.setOnClickListener(null);
    merchantsTypeView = null;
    earningsTypeView.setOnClickListener(null);
    earningsTypeView = null;
    last7DaysView.setOnClickListener(null);
    last7DaysView = null;
    last6MonthsView.setOnClickListener(null);
    last6MonthsView = null;
    teamLowerLevelView.setOnClickListener(null);
    teamLowerLevelView = null;
    merchantsLowerLevelView.setOnClickListener(null);
    merchantsLowerLevelView = null;
    machinesTransactionView.setOnClickListener(null);
    machinesTransactionView = null;
    machinesActivationView.setOnClickListener(null);
    machinesActivationView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
  }
}
