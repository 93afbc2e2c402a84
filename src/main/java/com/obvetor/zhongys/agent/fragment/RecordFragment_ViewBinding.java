/*
 * Wires a RecordFragment to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the matching fragment field. Fifteen views also get a debouncing click
 * listener that forwards every tap to the fragment's single onClick(View), so onClick has to tell
 * them apart by the clicked view's id. unbind() reverses this by clearing the fragment's fields
 * and detaching each listener. It works once per binding, and a second call throws.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.weight.IconFontTextView;
import com.obvetor.zhongys.agent.R;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets this to null, and that null is how a repeated unbind()
   * is detected.
   */
  private RecordFragment target;

  /**
   * Each view field in this group keeps a view that carries a click listener, so unbind() can
   * still reach it to remove the listener after the fragment's own fields have been cleared.
   */
  private View viewYesterday;

  private View viewLastWeek;

  private View viewLastMonth;

  private View viewEimg1;

  private View viewTimg1;

  private View viewEimg2;

  private View viewTimg2;

  private View viewEimg3;

  private View viewTimg3;

  /**
   * viewClickEA, viewClickTac, viewClickTA, viewClickEac, viewClickTAp and viewClickTAr hold the
   * views with ids hintTools, ly_iconanalysis, ly_activity, hint, ly_Trading and ly_Trading_team,
   * in that order. The fragment has no field for those views, so these are the only references
   * kept to them.
   */
  private View viewClickEA;

  private View viewClickTac;

  private View viewClickTA;

  private View viewClickEac;

  private View viewClickTAp;

  private View viewClickTAr;

  /**
   * source must be the root of the fragment's inflated layout. The required-view lookups fail with
   * an exception when an id is missing or the view is not of the stated class, so the layout and
   * the types named here have to stay in step.
   */
  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is looked up, cast into the fragment field, kept
    // in a binding field and given its listener before the next lookup overwrites it.
    View view;
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The period labels yesterday, lastWeek and lastMonth are both fields and click targets, so
    // each is found untyped first and then cast, letting one lookup serve both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
    viewYesterday = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handed on, so a quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastWeek, "field 'lastWeek' and method 'onClick'");
    target.lastWeek = Utils.castView(view, R.id.lastWeek, "field 'lastWeek'", TextView.class);
    viewLastWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastMonth, "field 'lastMonth' and method 'onClick'");
    target.lastMonth = Utils.castView(view, R.id.lastMonth, "field 'lastMonth'", TextView.class);
    viewLastMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The paired e/t value views are bound as fields only, with no listener and no binding-side
    // reference, so unbind() just nulls them.
    target.eActivationRate = Utils.findRequiredViewAsType(source, R.id.eActivationRate, "field 'eActivationRate'", IconFontTextView.class);
    target.tActivationRate = Utils.findRequiredViewAsType(source, R.id.tActivationRate, "field 'tActivationRate'", IconFontTextView.class);
    target.eActivate = Utils.findRequiredViewAsType(source, R.id.eActivate, "field 'eActivate'", IconFontTextView.class);
    target.tActivate = Utils.findRequiredViewAsType(source, R.id.tActivate, "field 'tActivate'", IconFontTextView.class);
    target.eActivityRate = Utils.findRequiredViewAsType(source, R.id.eActivityRate, "field 'eActivityRate'", IconFontTextView.class);
    target.tActivityRate = Utils.findRequiredViewAsType(source, R.id.tActivityRate, "field 'tActivityRate'", IconFontTextView.class);
    target.eActive = Utils.findRequiredViewAsType(source, R.id.eActive, "field 'eActive'", IconFontTextView.class);
    target.tActive = Utils.findRequiredViewAsType(source, R.id.tActive, "field 'tActive'", IconFontTextView.class);
    target.eTotalnum = Utils.findRequiredViewAsType(source, R.id.eTotalnum, "field 'eTotalnum'", IconFontTextView.class);
    target.tTotalnum = Utils.findRequiredViewAsType(source, R.id.tTotalnum, "field 'tTotalnum'", IconFontTextView.class);
    target.businessAnalysisTime = Utils.findRequiredViewAsType(source, R.id.businessAnalysisTime, "field 'businessAnalysisTime'", TextView.class);
    target.totalTradingE = Utils.findRequiredViewAsType(source, R.id.totalTradingE, "field 'totalTradingE'", IconFontTextView.class);
    target.totalTradingT = Utils.findRequiredViewAsType(source, R.id.totalTradingT, "field 'totalTradingT'", IconFontTextView.class);
    target.eTran = Utils.findRequiredViewAsType(source, R.id.eTran, "field 'eTran'", IconFontTextView.class);
    target.tTran = Utils.findRequiredViewAsType(source, R.id.tTran, "field 'tTran'", IconFontTextView.class);
    target.ePenCount = Utils.findRequiredViewAsType(source, R.id.ePenCount, "field 'ePenCount'", IconFontTextView.class);
    target.tPenCount = Utils.findRequiredViewAsType(source, R.id.tPenCount, "field 'tPenCount'", IconFontTextView.class);
    target.eASurname = Utils.findRequiredViewAsType(source, R.id.eASurname, "field 'eASurname'", IconFontTextView.class);
    target.tASurname = Utils.findRequiredViewAsType(source, R.id.tASurname, "field 'tASurname'", IconFontTextView.class);
    // eunit1 to tunit3 are bound as plain TextView, unlike the IconFontTextView values above;
    // changing either type in the layout must be mirrored here.
    target.eunit1 = Utils.findRequiredViewAsType(source, R.id.eunit1, "field 'eunit1'", TextView.class);
    target.tunit1 = Utils.findRequiredViewAsType(source, R.id.tunit1, "field 'tunit1'", TextView.class);
    target.eunit2 = Utils.findRequiredViewAsType(source, R.id.eunit2, "field 'eunit2'", TextView.class);
    target.tunit2 = Utils.findRequiredViewAsType(source, R.id.tunit2, "field 'tunit2'", TextView.class);
    target.eunit3 = Utils.findRequiredViewAsType(source, R.id.eunit3, "field 'eunit3'", TextView.class);
    target.tunit3 = Utils.findRequiredViewAsType(source, R.id.tunit3, "field 'tunit3'", TextView.class);
    // The six images eimg1 to timg3 follow the same pattern as the period labels: cast into the
    // fragment and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.eimg1, "field 'eimg1' and method 'onClick'");
    target.eimg1 = Utils.castView(view, R.id.eimg1, "field 'eimg1'", ImageView.class);
    viewEimg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timg1, "field 'timg1' and method 'onClick'");
    target.timg1 = Utils.castView(view, R.id.timg1, "field 'timg1'", ImageView.class);
    viewTimg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eimg2, "field 'eimg2' and method 'onClick'");
    target.eimg2 = Utils.castView(view, R.id.eimg2, "field 'eimg2'", ImageView.class);
    viewEimg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timg2, "field 'timg2' and method 'onClick'");
    target.timg2 = Utils.castView(view, R.id.timg2, "field 'timg2'", ImageView.class);
    viewTimg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eimg3, "field 'eimg3' and method 'onClick'");
    target.eimg3 = Utils.castView(view, R.id.eimg3, "field 'eimg3'", ImageView.class);
    viewEimg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timg3, "field 'timg3' and method 'onClick'");
    target.timg3 = Utils.castView(view, R.id.timg3, "field 'timg3'", ImageView.class);
    viewTimg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for the click method. Nothing is written into the
    // fragment, and the binding field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.hintTools, "method 'onClick'");
    viewClickEA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_iconanalysis, "method 'onClick'");
    viewClickTac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_activity, "method 'onClick'");
    viewClickTA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint, "method 'onClick'");
    viewClickEac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_Trading, "method 'onClick'");
    viewClickTAp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_Trading_team, "method 'onClick'");
    viewClickTAr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing this.target, so the fragment's fields can still be
    // nulled after the binding has dropped it.
    RecordFragment target = this.target;
    // A second unbind() finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without holding on to
    // those views.
    target.sw_refresh = null;
    target.scrollView = null;
    target.yesterday = null;
    target.lastWeek = null;
    target.lastMonth = null;
    target.eActivationRate = null;
    target.tActivationRate = null;
    target.eActivate = null;
    target.tActivate = null;
    target.eActivityRate = null;
    target.tActivityRate = null;
    target.eActive = null;
    target.tActive = null;
    target.eTotalnum = null;
    target.tTotalnum = null;
    target.businessAnalysisTime = null;
    target.totalTradingE = null;
    target.totalTradingT = null;
    target.eTran = null;
    target.tTran = null;
    target.ePenCount = null;
    target.tPenCount = null;
    target.eASurname = null;
    target.tASurname = null;
    target.eunit1 = null;
    target.tunit1 = null;
    target.eunit2 = null;
    target.tunit2 = null;
    target.eunit3 = null;
    target.tunit3 = null;
    target.eimg1 = null;
    target.timg1 = null;
    target.eimg2 = null;
    target.timg2 = null;
    target.eimg3 = null;
    target.timg3 = null;

    // Listeners are removed through the binding's own view references. Each listener captures the
    // fragment through target, so leaving one in place would keep the fragment reachable from its
    // view.
    viewYesterday.setOnClickListener(null);
    viewYesterday = null;
    viewLastWeek.setOnClickListener(null);
    viewLastWeek = null;
    viewLastMonth.setOnClickListener(null);
    viewLastMonth = null;
    viewEimg1.setOnClickListener(null);
    viewEimg1 = null;
    viewTimg1.setOnClickListener(null);
    viewTimg1 = null;
    viewEimg2.setOnClickListener(null);
    viewEimg2 = null;
    viewTimg2.setOnClickListener(null);
    viewTimg2 = null;
    viewEimg3.setOnClickListener(null);
    viewEimg3 = null;
    viewTimg3.setOnClickListener(null);
    viewTimg3 = null;
    // The last six have no fragment field, so this is the only place their listeners are cleared.
    viewClickEA.setOnClickListener(null);
    viewClickEA = null;
    viewClickTac.setOnClickListener(null);
    viewClickTac = null;
    viewClickTA.setOnClickListener(null);
    viewClickTA = null;
    viewClickEac.setOnClickListener(null);
    viewClickEac = null;
    viewClickTAp.setOnClickListener(null);
    viewClickTAp = null;
    viewClickTAr.setOnClickListener(null);
    viewClickTAr = null;
  }
}
