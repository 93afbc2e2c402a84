/*
 * Connects a ScreenWhiteMangerActivity to its inflated layout. The constructor looks up five views
 * and stores them in the activity's fields. It then attaches debounced click listeners to five
 * more views, and each of them forwards to the activity's single onClick. The binding keeps its
 * own references to those clicked views so that unbind can detach their listeners later. unbind
 * can run only once, and after it the activity's view fields are null.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenWhiteMangerActivity_ViewBinding implements Unbinder {
  private ScreenWhiteMangerActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity holds no field for it.
   */
  private View viewStartTimeLin;

  private View viewEndTimeLin;

  private View viewSureTv;

  private View viewResetBtn;

  private View viewConfirmBtn;

  /**
   * Each lookup throws an exception quoting its description string when the id is missing from
   * source or, for typed lookups, when the view has another class, so a layout lacking any of
   * these ten ids cannot be bound.
   */
  public ScreenWhiteMangerActivity_ViewBinding(final ScreenWhiteMangerActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.sncode = Utils.findRequiredViewAsType(source, R.id.sncode, "field 'sncode'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startTimeLin, "method 'onClick'");
    viewStartTimeLin = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeLin, "method 'onClick'");
    viewEndTimeLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    viewSureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    viewResetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of running the cleanup again.
   */
  @Override
  public void unbind() {
    ScreenWhiteMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.sncode = null;
    target.name = null;
    target.startTimeTv = null;
    target.endTimeTv = null;

    viewStartTimeLin.setOnClickListener(null);
    viewStartTimeLin = null;
    viewEndTimeLin.setOnClickListener(null);
    viewEndTimeLin = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
    viewResetBtn.setOnClickListener(null);
    viewResetBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
