/*
 * Connects the partner screen to its layout: it looks up each view by id, assigns it to the
 * matching activity field, and routes clicks on the select-all and add views to the activity's
 * onClick. Each lookup fails with an error naming the field or method when the id is not in the
 * layout. unbind undoes every assignment and listener, and a second call throws.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class AddJuniorPartnerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and uses that null to detect a repeat call.
   */
  private AddJuniorPartnerActivity activity;

  /**
   * Kept only so unbind can remove the click listeners set on these two views.
   */
  private View checkAllView;
  private View addButton;

  public AddJuniorPartnerActivity_ViewBinding(final AddJuniorPartnerActivity activity,
      View source) {
    this.activity = activity;

    View view;
    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    activity.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    activity.checkAllImg = Utils.findRequiredViewAsType(source, R.id.check_all_img, "field 'checkAllImg'", ImageView.class);
    activity.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    activity.checkAllLin = Utils.findRequiredViewAsType(source, R.id.check_all_lin, "field 'checkAllLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkAll, "method 'onClick'");
    checkAllView = view;
    // DebouncingOnClickListener ignores further debounced clicks until a re-enable posted after
    // this click runs, which keeps a quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddJuniorPartnerActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any later call hits the exception above.
    this.activity = null;

    activity.titlebarView = null;
    activity.recycler = null;
    activity.noDataLin = null;
    activity.checkAllImg = null;
    activity.number = null;
    activity.checkAllLin = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    addButton.setOnClickListener(null);
    addButton = null;
  }
}
