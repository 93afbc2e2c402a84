// Generated code from Butter Knife. Do not modify!
package com.obvetor.zhongys.agent.activity.other.store.standardstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class StandardLegalPersonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which relies on a null here to detect a second call.
   */
  private StandardLegalPersonActivity target;

  /**
   * Each clickable view is kept in a field so unbind can remove its click listener later.
   */
  private View view7f0810ec;

  private View view7f080f97;

  private View view7f0811b6;

  private View view7f081279;

  @UiThread
  public StandardLegalPersonActivity_ViewBinding(StandardLegalPersonActivity target) {
    // Binds against the activity's decor view, so the content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardLegalPersonActivity_ViewBinding(final StandardLegalPersonActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.the_front_of_ID_card, "field 'theFrontOfIDCard' and method 'onClick'");
    target.theFrontOfIDCard = Utils.castView(view, R.id.the_front_of_ID_card, "field 'theFrontOfIDCard'", ImageView.class);
    view7f0810ec = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread's next loop pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same onClick with the tapped view, so the activity tells them
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reverse_of_ID_card, "field 'reverseOfIDCard' and method 'onClick'");
    target.reverseOfIDCard = Utils.castView(view, R.id.reverse_of_ID_card, "field 'reverseOfIDCard'", ImageView.class);
    view7f080f97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idName = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'idName'", TextView.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // This view has a click binding but no field on the activity, so its reference exists here
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0811b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f081279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardLegalPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the rest makes any later unbind call throw instead of running
    // twice.
    this.target = null;

    target.titlebarView = null;
    target.theFrontOfIDCard = null;
    target.reverseOfIDCard = null;
    target.idName = null;
    target.idNumber = null;
    target.validity = null;
    target.hint = null;

    // Removing the listeners matters because each anonymous listener holds the captured activity,
    // which would otherwise stay reachable through the views.
    view7f0810ec.setOnClickListener(null);
    view7f0810ec = null;
    view7f080f97.setOnClickListener(null);
    view7f080f97 = null;
    view7f0811b6.setOnClickListener(null);
    view7f0811b6 = null;
    view7f081279.setOnClickListener(null);
    view7f081279 = null;
  }
}
