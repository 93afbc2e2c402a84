/*
 * Connects BasicDataActivity's view fields to views found in source and routes clicks from eight
 * views to target.onViewClicked through debouncing listeners. Each clickable view is also kept in
 * a private field so that unbind can detach its listener after clearing the target's fields. Two
 * of the clickable views, businessScopeRel and tv_code, get only a listener and no target field.
 * The constructor must run before any field is used, and unbind may run only once.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class BasicDataActivity_ViewBinding implements Unbinder {
  private BasicDataActivity target;

  /**
   * These private references exist only so that unbind can remove each click listener; the
   * target's own fields are nulled first.
   */
  private View ivFrontView;

  private View ivReverseView;

  private View imgDoorHeadView;

  private View imgIndoorSettingView;

  private View tvCityView;

  private View btnNextView;

  private View btnFrameworkView;

  private View ivIndoorView;

  public BasicDataActivity_ViewBinding(final BasicDataActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first and cast afterwards, because the same raw view also receives
    // a listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.mIvFront, "field 'mIvFront' and method 'onViewClicked'");
    target.mIvFront = Utils.castView(view, R.id.mIvFront, "field 'mIvFront'", ImageView.class);
    ivFrontView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same handler, which must tell the views apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvReverse, "field 'mIvReverse' and method 'onViewClicked'");
    target.mIvReverse = Utils.castView(view, R.id.mIvReverse, "field 'mIvReverse'", ImageView.class);
    ivReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_door_head, "field 'img_door_head' and method 'onViewClicked'");
    target.img_door_head = Utils.castView(view, R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    imgDoorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onViewClicked'");
    target.img_indoor_setting = Utils.castView(view, R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    imgIndoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field tv_name is bound to the edt_card_name id and typed as a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_card_name, "field 'tv_name'", TextView.class);
    // edt_card_num is typed as a TextView, not an EditText.
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEdit'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'businessScope'", TextView.class);
    // businessScopeRel is bound for clicks only; its view is kept in btnFrameworkView.
    view = Utils.findRequiredView(source, R.id.businessScopeRel, "method 'onViewClicked'");
    btnFrameworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_code is bound for clicks only; its view is kept in ivIndoorView.
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onViewClicked'");
    ivIndoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BasicDataActivity target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind throws here
    // instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFront = null;
    target.mIvReverse = null;
    target.img_door_head = null;
    target.img_indoor_setting = null;
    target.tv_name = null;
    target.edt_card_num = null;
    target.phoneEdit = null;
    target.time = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.titlebarView = null;
    target.btn_next = null;
    target.businessScope = null;

    // The listeners can still be removed after the target's fields are nulled, because these
    // private copies still reference the views.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivReverseView.setOnClickListener(null);
    ivReverseView = null;
    imgDoorHeadView.setOnClickListener(null);
    imgDoorHeadView = null;
    imgIndoorSettingView.setOnClickListener(null);
    imgIndoorSettingView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnFrameworkView.setOnClickListener(null);
    btnFrameworkView = null;
    ivIndoorView.setOnClickListener(null);
    ivIndoorView = null;
  }
}
