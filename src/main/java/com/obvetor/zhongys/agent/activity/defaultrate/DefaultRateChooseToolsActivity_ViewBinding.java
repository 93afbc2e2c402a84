/*
 * Binds the views of DefaultRateChooseToolsActivity from a root view into its fields and routes
 * taps on the confirm button to the activity's onClick. The constructor looks up each view by id.
 * unbind then clears the fields and detaches the button listener. The two calls form a pair: after
 * unbind, the instance cannot be reused, and a second unbind throws.
 */
package com.obvetor.zhongys.agent.activity.defaultrate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DefaultRateChooseToolsActivity_ViewBinding implements Unbinder {
  private DefaultRateChooseToolsActivity target;

  /**
   * Holds the confirm button so unbind can remove the listener it installed.
   */
  private View clickView;

  public DefaultRateChooseToolsActivity_ViewBinding(final DefaultRateChooseToolsActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error ButterKnife raises when a required view is
    // missing or has a different type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.templateNameTv = Utils.findRequiredViewAsType(source, R.id.template_name_tv, "field 'templateNameTv'", TextView.class);
    target.numberOfToolsTv = Utils.findRequiredViewAsType(source, R.id.number_of_tools_tv, "field 'numberOfToolsTv'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.cb_all_select = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cb_all_select'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    // Looked up without a type cast, so any view type under this id satisfies the binding.
    target.noDataLin = Utils.findRequiredView(source, R.id.no_data_lin, "field 'noDataLin'");
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "method 'onClick'");
    clickView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultRateChooseToolsActivity target = this.target;
    // A cleared target means unbind already ran; failing here stops a double unbind from touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before nulling the fields so any later unbind call hits the guard above.
    this.target = null;

    target.titlebarView = null;
    target.templateNameTv = null;
    target.numberOfToolsTv = null;
    target.tv_num = null;
    target.cb_all_select = null;
    target.mRecyclerView = null;
    target.noDataLin = null;
    target.cl_bottom = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
