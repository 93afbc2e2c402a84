/*
 * Binds the activity's annotated fields to views by id and sends clicks on the two photo views and
 * the two action buttons to onClick through debouncing listeners. unbind reverses this by clearing
 * the fields and detaching the listeners.
 */
package com.obvetor.zhongys.agent.activity.standardincoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class StandardInComeingLegalpersonActivity_ViewBinding implements Unbinder {
  private StandardInComeingLegalpersonActivity target;

  /**
   * Keep the clicked views so unbind can remove their listeners after the activity fields are
   * cleared.
   */
  private View viewFront;

  private View viewReverse;

  private View viewFinish;

  private View viewSubmit;

  public StandardInComeingLegalpersonActivity_ViewBinding(
      final StandardInComeingLegalpersonActivity target, View source) {
    this.target = target;

    // The text names the field or method in the error raised when the required view is missing
    // from the layout.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mIvFront, "field 'mIvFront' and method 'onClick'");
    target.mIvFront = Utils.castView(view, R.id.mIvFront, "field 'mIvFront'", ImageView.class);
    viewFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvReverse, "field 'mIvReverse' and method 'onClick'");
    target.mIvReverse = Utils.castView(view, R.id.mIvReverse, "field 'mIvReverse'", ImageView.class);
    viewReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The save and next-page buttons are bound for clicks only, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_to_finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_submit2, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StandardInComeingLegalpersonActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mIvFront = null;
    target.mIvReverse = null;
    target.tv_name = null;
    target.edt_card_num = null;
    target.time = null;

    viewFront.setOnClickListener(null);
    viewFront = null;
    viewReverse.setOnClickListener(null);
    viewReverse = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
