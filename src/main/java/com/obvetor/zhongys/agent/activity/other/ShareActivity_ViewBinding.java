/*
 * Connects the save and share buttons to ShareActivity.onClick through debouncing listeners, which
 * ignore rapid repeat taps. It keeps the button views so unbind can detach the listeners. unbind
 * works once and throws if called again.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View saveImageButton;

  private View shareImageButton;

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The string names the bound method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.save_image_button, "method 'onClick'");
    saveImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image_button, "method 'onClick'");
    shareImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target makes a second unbind fail here, before the already-null views could be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    saveImageButton.setOnClickListener(null);
    saveImageButton = null;
    shareImageButton.setOnClickListener(null);
    shareImageButton = null;
  }
}
