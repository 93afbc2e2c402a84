/*
 * Wires AddUnionMerChooseType to its layout for ButterKnife: the constructor stores the title bar
 * in the activity's field and attaches debounced click listeners to the two version buttons, both
 * forwarding to onClick. Each button is kept in a field so unbind can detach its listener. unbind
 * clears the field and the listeners.
 */
package com.obvetor.zhongys.agent.activity.other.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class AddUnionMerChooseType_ViewBinding implements Unbinder {
  private AddUnionMerChooseType target;

  private View view2131232844;

  private View view2131232628;

  public AddUnionMerChooseType_ViewBinding(final AddUnionMerChooseType target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.tv_standard_rhcd, "method 'onClick'");
    view2131232844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_rhcd, "method 'onClick'");
    view2131232628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUnionMerChooseType target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    view2131232844.setOnClickListener(null);
    view2131232844 = null;
    view2131232628.setOnClickListener(null);
    view2131232628 = null;
  }
}
