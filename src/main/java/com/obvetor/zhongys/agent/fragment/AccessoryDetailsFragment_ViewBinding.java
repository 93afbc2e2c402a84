/*
 * Binds AccessoryDetailsFragment's annotated fields to views found in the source view, and
 * attaches the copy button's click handler. The constructor looks up each id, casts the view to
 * the field's type and assigns it. The copy view also gets a debouncing listener that calls
 * target.onClick. unbind nulls every field and detaches that listener, and it can run only once
 * per binding.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class AccessoryDetailsFragment_ViewBinding implements Unbinder {
  private AccessoryDetailsFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's copy field has been
   * nulled.
   */
  private View copyView;

  public AccessoryDetailsFragment_ViewBinding(final AccessoryDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the quoted text names the
    // field in that error.
    target.nameNumberTV = Utils.findRequiredViewAsType(source, R.id.nameNumberTV, "field 'nameNumberTV'", TextView.class);
    target.contactNumberTV = Utils.findRequiredViewAsType(source, R.id.contactNumberTV, "field 'contactNumberTV'", TextView.class);
    target.accountStatusTV = Utils.findRequiredViewAsType(source, R.id.accountStatusTV, "field 'accountStatusTV'", TextView.class);
    target.certificationStatusTV = Utils.findRequiredViewAsType(source, R.id.certificationStatusTV, "field 'certificationStatusTV'", TextView.class);
    // The view is found and cast in separate steps because it serves both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onClick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", ImageView.class);
    copyView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.directSubordinateTv = Utils.findRequiredViewAsType(source, R.id.directSubordinateTv, "field 'directSubordinateTv'", TextView.class);
    target.ly_directSubordinate = Utils.findRequiredViewAsType(source, R.id.ly_directSubordinate, "field 'ly_directSubordinate'", LinearLayout.class);
    target.registrationDate = Utils.findRequiredViewAsType(source, R.id.registrationDate, "field 'registrationDate'", TextView.class);
    target.certificationDate = Utils.findRequiredViewAsType(source, R.id.certificationDate, "field 'certificationDate'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessoryDetailsFragment target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in unbind still leaves the binding marked as used.
    this.target = null;

    target.nameNumberTV = null;
    target.contactNumberTV = null;
    target.accountStatusTV = null;
    target.certificationStatusTV = null;
    target.copy = null;
    target.directSubordinateTv = null;
    target.ly_directSubordinate = null;
    target.registrationDate = null;
    target.certificationDate = null;
    target.nickName = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer keeps the fragment reachable.
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
