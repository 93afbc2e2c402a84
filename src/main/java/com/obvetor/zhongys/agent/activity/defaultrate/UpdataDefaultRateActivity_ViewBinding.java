/*
 * Binds the title bar, the machine-count label and the five rate inputs of
 * UpdataDefaultRateActivity from a root view into its fields, and routes taps on the submit button
 * to onClick. The constructor looks up each view by id and checks its type. The button is kept so
 * unbind can detach its listener after nulling the fields. A second unbind throws because the
 * target is already cleared.
 */
package com.obvetor.zhongys.agent.activity.defaultrate;

import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.Number2EditText;
import com.obvetor.zhongys.agent.weight.Number3EditText;

public class UpdataDefaultRateActivity_ViewBinding implements Unbinder {
  private UpdataDefaultRateActivity target;

  /**
   * Holds the submit button so unbind can remove its listener.
   */
  private View clickView;

  public UpdataDefaultRateActivity_ViewBinding(final UpdataDefaultRateActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tools = Utils.findRequiredViewAsType(source, R.id.tools, "field 'tools'", TextView.class);
    // The first two rate inputs are bound as Number3EditText and the last three as
    // Number2EditText, matching the activity's field types.
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", Number3EditText.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", Number3EditText.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'value3'", Number2EditText.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'value4'", Number2EditText.class);
    target.value5 = Utils.findRequiredViewAsType(source, R.id.value5, "field 'value5'", Number2EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    clickView = view;
    // Rapid repeat taps are filtered before onClick runs, which helps keep a quick double tap from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataDefaultRateActivity target = this.target;
    // Reached only on a second unbind, after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tools = null;
    target.value = null;
    target.value2 = null;
    target.value3 = null;
    target.value4 = null;
    target.value5 = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
