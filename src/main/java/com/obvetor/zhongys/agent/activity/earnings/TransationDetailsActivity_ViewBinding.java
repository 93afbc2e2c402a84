/*
 * Connects the activity's annotated view fields and its release-button click handler to a view
 * hierarchy, and later undoes that link. The constructor looks up each required view by id with
 * its expected type and gives the release button a listener that forwards to target.onClick.
 * unbind clears every field and the listener, and works only once.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

public class TransationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private TransationDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View clickView;

  public TransationDetailsActivity_ViewBinding(final TransationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.thisAll = Utils.findRequiredViewAsType(source, R.id.thisAll, "field 'thisAll'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.thisMonth = Utils.findRequiredViewAsType(source, R.id.thisMonth, "field 'thisMonth'", TextView.class);
    target.choose_date = Utils.findRequiredViewAsType(source, R.id.choose_date, "field 'choose_date'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.bill_in = Utils.findRequiredViewAsType(source, R.id.bill_in, "field 'bill_in'", IconFontTextView.class);
    target.bill_out = Utils.findRequiredViewAsType(source, R.id.bill_out, "field 'bill_out'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.releasebtn, "method 'onClick'");
    clickView = view;
    // This debounce works alongside the fast-click check in onClick itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransationDetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.noDataLin = null;
    target.mRecyclerView = null;
    target.amount = null;
    target.tv = null;
    target.thisAll = null;
    target.today = null;
    target.thisMonth = null;
    target.choose_date = null;
    target.date = null;
    target.bill_in = null;
    target.bill_out = null;

    // Removing the listener drops the last reference from the button back to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
