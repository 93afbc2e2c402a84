/*
 * Fills DataStatisticsActivity's @BindView fields from a root view and sends clicks on
 * day_watch_layout and menology_layout to its onClick, which selects the tab. The two layouts get
 * listeners but no fields, so they are kept in this object for unbind(). unbind() may run only
 * once: it clears the activity's fields and detaches both listeners.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as cleared.
   */
  private DataStatisticsActivity target;

  private View dayWatchLayoutView;

  private View menologyLayoutView;

  public DataStatisticsActivity_ViewBinding(final DataStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from source or has
    // the wrong view type.
    target.dayWatchTv = Utils.findRequiredViewAsType(source, R.id.day_watch_tv, "field 'dayWatchTv'", TextView.class);
    target.menologyTv = Utils.findRequiredViewAsType(source, R.id.menology_tv, "field 'menologyTv'", TextView.class);
    target.dayWatchImg = Utils.findRequiredViewAsType(source, R.id.day_watch_img, "field 'dayWatchImg'", ImageView.class);
    target.menologyImg = Utils.findRequiredViewAsType(source, R.id.menology_img, "field 'menologyImg'", ImageView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.headLin = Utils.findRequiredViewAsType(source, R.id.head_lin, "field 'headLin'", LinearLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Bound for the click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.day_watch_layout, "method 'onClick'");
    dayWatchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menology_layout, "method 'onClick'");
    menologyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataStatisticsActivity target = this.target;
    // A second unbind() on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayWatchTv = null;
    target.menologyTv = null;
    target.dayWatchImg = null;
    target.menologyImg = null;
    target.titlebarView = null;
    target.headLin = null;
    target.headImg = null;
    target.nameTv = null;

    // The anonymous listener captures target, so clearing it releases the activity from the view.
    dayWatchLayoutView.setOnClickListener(null);
    dayWatchLayoutView = null;
    menologyLayoutView.setOnClickListener(null);
    menologyLayoutView = null;
  }
}
