/*
 * Attaches an AddBlackMangerActivity to its layout. The constructor fills the activity's six
 * annotated view fields from the source view. It gives the check_all and add views debounced click
 * listeners that both call the activity's onClick with the clicked view. The two clickable views
 * are kept here so unbind can clear their listeners. unbind also nulls the activity's fields, and
 * throws if it runs a second time.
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

public class AddBlackMangerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private AddBlackMangerActivity target;

  private View viewCheckAll;

  private View viewAdd;

  public AddBlackMangerActivity_ViewBinding(final AddBlackMangerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error naming the field if the id is missing or the view is of another
    // type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.checkAllImg = Utils.findRequiredViewAsType(source, R.id.check_all_img, "field 'checkAllImg'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.checkAllLin = Utils.findRequiredViewAsType(source, R.id.check_all_lin, "field 'checkAllLin'", LinearLayout.class);
    // Both clickable views share one handler, so the activity's onClick switches on the view id.
    view = Utils.findRequiredView(source, R.id.check_all, "method 'onClick'");
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBlackMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.noDataLin = null;
    target.checkAllImg = null;
    target.number = null;
    target.checkAllLin = null;

    // Listeners are detached while the views are still referenced here.
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
