/*
 * Connects views in an inflated layout to fields of DataAnalysisToolsDirectlyScreenActivity and
 * sends clicks on nine of those views to its single onClick method. The constructor looks up each
 * view by resource ID in source and stores it, cast where needed, into the activity's field. For
 * clickable views it also keeps a private reference and attaches a debounced listener. unbind
 * reverses this: it clears the activity's fields, detaches every listener and may be called only
 * once.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataAnalysisToolsDirectlyScreenActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, so it also records whether the bindings
   * are still live.
   */
  private DataAnalysisToolsDirectlyScreenActivity target;

  /**
   * Kept separately from the activity's field so unbind can still reach this view to remove its
   * listener after that field is nulled.
   */
  private View averageTvView;

  private View averageVariableView;

  private View swipeTvView;

  private View swipeVariableView;

  private View partnerInformationView;

  private View sortTv3View;

  private View sortTv4View;

  /**
   * Holds the reset view, which has no activity field, so this is the only reference kept for
   * detaching its listener.
   */
  private View firstClickView;

  /**
   * Holds the submit view, which likewise has no activity field.
   */
  private View secondClickView;

  public DataAnalysisToolsDirectlyScreenActivity_ViewBinding(
      final DataAnalysisToolsDirectlyScreenActivity target, View source) {
    this.target = target;

    View view;
    // Views that need a field but no click handler are looked up and cast in one call; the
    // description string names the field in the error raised if the ID is absent.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // Clickable views take two steps: the plain View is kept for the listener and for unbind, then
    // cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.averageTv, "field 'averageTv' and method 'onClick'");
    target.averageTv = Utils.castView(view, R.id.averageTv, "field 'averageTv'", TextView.class);
    averageTvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick, so the activity must tell the source apart by v's
        // ID.
        target.onClick(v);
      }
    });
    target.averageArrow = Utils.findRequiredViewAsType(source, R.id.averageArrow, "field 'averageArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.averageVariable, "field 'averageVariable' and method 'onClick'");
    target.averageVariable = Utils.castView(view, R.id.averageVariable, "field 'averageVariable'", TextView.class);
    averageVariableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.swipeTv, "field 'swipeTv' and method 'onClick'");
    target.swipeTv = Utils.castView(view, R.id.swipeTv, "field 'swipeTv'", TextView.class);
    swipeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipeArrow = Utils.findRequiredViewAsType(source, R.id.swipeArrow, "field 'swipeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swipeVariable, "field 'swipeVariable' and method 'onClick'");
    target.swipeVariable = Utils.castView(view, R.id.swipeVariable, "field 'swipeVariable'", TextView.class);
    swipeVariableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partnerInformation, "field 'partnerInformation' and method 'onClick'");
    target.partnerInformation = Utils.castView(view, R.id.partnerInformation, "field 'partnerInformation'", LinearLayout.class);
    partnerInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortTv3, "field 'sortTv3' and method 'onClick'");
    target.sortTv3 = Utils.castView(view, R.id.sortTv3, "field 'sortTv3'", TextView.class);
    sortTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sortArrow3 = Utils.findRequiredViewAsType(source, R.id.sortArrow3, "field 'sortArrow3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sortTv4, "field 'sortTv4' and method 'onClick'");
    target.sortTv4 = Utils.castView(view, R.id.sortTv4, "field 'sortTv4'", TextView.class);
    sortTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sortArrow4 = Utils.findRequiredViewAsType(source, R.id.sortArrow4, "field 'sortArrow4'", ImageView.class);
    // Bound only for its click, so no cast or activity field is needed.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is nulled.
    DataAnalysisToolsDirectlyScreenActivity target = this.target;
    // A second call throws here instead of failing on the nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.averageTv = null;
    target.averageArrow = null;
    target.averageVariable = null;
    target.swipeTv = null;
    target.swipeArrow = null;
    target.swipeVariable = null;
    target.settlement = null;
    target.partnerInformation = null;
    target.sortTv3 = null;
    target.sortArrow3 = null;
    target.sortTv4 = null;
    target.sortArrow4 = null;

    // Removing each listener drops the anonymous listener objects, which capture the activity, so
    // the views no longer keep it reachable.
    averageTvView.setOnClickListener(null);
    averageTvView = null;
    averageVariableView.setOnClickListener(null);
    averageVariableView = null;
    swipeTvView.setOnClickListener(null);
    swipeTvView = null;
    swipeVariableView.setOnClickListener(null);
    swipeVariableView = null;
    partnerInformationView.setOnClickListener(null);
    partnerInformationView = null;
    sortTv3View.setOnClickListener(null);
    sortTv3View = null;
    sortTv4View.setOnClickListener(null);
    sortTv4View = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
