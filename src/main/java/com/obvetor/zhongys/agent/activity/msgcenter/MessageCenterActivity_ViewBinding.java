/*
 * Binds a MessageCenterActivity to its inflated view tree. The constructor looks up each required
 * view by id and stores it in the activity's fields. It then gives each of four tab views a
 * debounced click listener that forwards the clicked view to the activity's onClick. The tab views
 * are also kept in this object's own fields so unbind can later detach their listeners. unbind
 * clears target, so a second call throws instead of running again.
 */
package com.obvetor.zhongys.agent.activity.msgcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private MessageCenterActivity target;

  /**
   * Held only so unbind can remove this tab's click listener; viewTab2, viewTab3 and viewTab4
   * serve the same purpose for the other tabs.
   */
  private View viewTab;

  private View viewTab2;

  private View viewTab3;

  private View viewTab4;

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view is not of the given class. The quoted text
    // names the field in that error.
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.systemNum = Utils.findRequiredViewAsType(source, R.id.system_num, "field 'systemNum'", TextView.class);
    target.complaintNum = Utils.findRequiredViewAsType(source, R.id.complaint_num, "field 'complaintNum'", TextView.class);
    target.accountNum = Utils.findRequiredViewAsType(source, R.id.account_num, "field 'accountNum'", TextView.class);
    target.stockNum = Utils.findRequiredViewAsType(source, R.id.stock_num, "field 'stockNum'", TextView.class);
    target.tabTv = Utils.findRequiredViewAsType(source, R.id.tab_tv, "field 'tabTv'", TextView.class);
    target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tab_tv2, "field 'tabTv2'", TextView.class);
    target.tabTv3 = Utils.findRequiredViewAsType(source, R.id.tab_tv3, "field 'tabTv3'", TextView.class);
    target.tabTv4 = Utils.findRequiredViewAsType(source, R.id.tab_tv4, "field 'tabTv4'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", ImageView.class);
    target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'indicator3'", ImageView.class);
    target.indicator4 = Utils.findRequiredViewAsType(source, R.id.indicator4, "field 'indicator4'", ImageView.class);
    // The single local variable is reused for each tab. All four tabs call the same activity
    // onClick with the clicked view, so that handler has only the view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tab, "method 'onClick'");
    viewTab = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClick'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onClick'");
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "method 'onClick'");
    viewTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields gets null.
    target.noDataLin = null;
    target.systemNum = null;
    target.complaintNum = null;
    target.accountNum = null;
    target.stockNum = null;
    target.tabTv = null;
    target.tabTv2 = null;
    target.tabTv3 = null;
    target.tabTv4 = null;
    target.indicator = null;
    target.indicator2 = null;
    target.indicator3 = null;
    target.indicator4 = null;

    // The listener is removed before the reference is dropped, because afterwards this object can
    // no longer reach the view.
    viewTab.setOnClickListener(null);
    viewTab = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab4.setOnClickListener(null);
    viewTab4 = null;
  }
}
