/*
 * Wires a BusinessAnalysisToolsActivity to its layout in the ButterKnife style. The constructor
 * looks up five views into the activity's fields and attaches click handlers to two tab views.
 * unbind reverses all of this, and the two stored click views exist only so unbind can detach
 * their listeners.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class BusinessAnalysisToolsActivity_ViewBinding implements Unbinder {
  private BusinessAnalysisToolsActivity target;

  private View firstClickView;

  private View secondClickView;

  /**
   * Each findRequired lookup throws if the id is missing or the view has the wrong type, so the
   * source layout must contain all seven ids.
   */
  public BusinessAnalysisToolsActivity_ViewBinding(final BusinessAnalysisToolsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", ImageView.class);
    target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.analysis_tab, "method 'onClick'");
    firstClickView = view;
    // Both tabs forward to the same onClick with the clicked view, so the activity has to tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activation_tab, "method 'onClick'");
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
    BusinessAnalysisToolsActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.image_1 = null;
    target.image_2 = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // through target.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
