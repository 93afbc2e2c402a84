/*
 * Connects ActivitesActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the activity. It attaches debouncing click
 * listeners to the qrcode, history and back views, all forwarding to target.onClick. The three
 * view fields keep those clickable views so unbind can detach their listeners; unbind clears every
 * field it set and throws if called twice.
 */
package com.obvetor.zhongys.agent.activity.activites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class ActivitesActivity_ViewBinding implements Unbinder {
  private ActivitesActivity target;

  private View view2131231633;

  private View view2131232017;

  private View view2131232301;

  /**
   * Every lookup is a required one that fails with an exception naming the field or method, so
   * source must contain all eleven ids.
   */
  public ActivitesActivity_ViewBinding(final ActivitesActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBg'", ImageView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    // qrcode is both a bound field and a click target, so it is looked up once and then cast, with
    // one description covering both uses.
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onClick'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", ImageView.class);
    view2131232301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.searchRel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'searchRel'", RelativeLayout.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    // history and back are only click targets and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    view2131232017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131231633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitesActivity target = this.target;
    // A null target means unbind already ran, and a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBg = null;
    target.titleRel = null;
    target.search = null;
    target.searchImg = null;
    target.qrcode = null;
    target.line = null;
    target.searchRel = null;
    target.noDataLin = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity, from the
    // views.
    view2131232301.setOnClickListener(null);
    view2131232301 = null;
    view2131232017.setOnClickListener(null);
    view2131232017 = null;
    view2131231633.setOnClickListener(null);
    view2131231633 = null;
  }
}
