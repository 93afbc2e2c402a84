/*
 * Connects the share and save buttons in ShareRegisterActivity's layout to its onClick method,
 * wrapping each in a debouncing listener. It keeps both button views so unbind can detach them.
 * findRequiredView fails when either id is missing from the source view.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareRegisterActivity_ViewBinding implements Unbinder {
  private ShareRegisterActivity target;

  private View shareView;

  private View saveView;

  public ShareRegisterActivity_ViewBinding(ShareRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shareWechat, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLocation, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means the bindings were already cleared, so a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareView.setOnClickListener(null);
    shareView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
