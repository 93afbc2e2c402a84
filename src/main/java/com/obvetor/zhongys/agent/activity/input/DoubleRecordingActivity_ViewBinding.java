/*
 * Binds DoubleRecordingActivity's title bar and agreement views and routes record-button clicks to
 * its onClick through a debouncing listener. The constructor fills the activity's fields and keeps
 * the button. unbind clears both fields and the button's listener, and a second unbind throws
 * IllegalStateException.
 */
package com.obvetor.zhongys.agent.activity.input;

import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class DoubleRecordingActivity_ViewBinding implements Unbinder {
  private DoubleRecordingActivity target;

  /**
   * Held only so unbind can remove the listener installed on it.
   */
  private View recordButton;

  public DoubleRecordingActivity_ViewBinding(final DoubleRecordingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and is used in the error if the view cannot be bound.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_record, "method 'onClick'");
    recordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoubleRecordingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.titlebarView = null;
    target.agreement = null;

    recordButton.setOnClickListener(null);
    recordButton = null;
  }
}
