// Generated code from Butter Knife. Do not modify!
package com.obvetor.zhongys.agent.activity.other.store.standardstore;

import android.view.View;
import android.widget.EditText;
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

/**
 * Binds eleven activity fields and eight click handlers for one layout; an instance is meant to be
 * unbound once, after which it holds no references.
 */
public class StandardMerInfoActivity_ViewBinding implements Unbinder {
  private StandardMerInfoActivity target;

  /**
   * Views with click handlers, kept only so unbind can detach those handlers; four of them also
   * back activity fields, and four exist only here.
   */
  private View view7f080155;

  private View view7f08015a;

  private View view7f08026c;

  private View view7f0803f9;

  private View view7f0811a9;

  private View view7f080b77;

  private View view7f080ec6;

  private View view7f080ffb;

  @UiThread
  public StandardMerInfoActivity_ViewBinding(StandardMerInfoActivity target) {
    // Uses the window's decor view as the search root, so this form may only run after the
    // activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardMerInfoActivity_ViewBinding(final StandardMerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the layout lacks the id, so a
    // layout edit that drops one of these ids fails at bind time instead of leaving a null field.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.businessAddress, "field 'businessAddress' and method 'onClick'");
    // castView checks the already found view against the declared type; the same view serves both
    // as a TextView field and as a click source.
    target.businessAddress = Utils.castView(view, R.id.businessAddress, "field 'businessAddress'", TextView.class);
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'businessScope'", TextView.class);
    // storeName and detailedAddress are bound as EditText, so the layout must use an editable view
    // for those ids; the other text fields only need to be a TextView.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", EditText.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.businessLicenseNumber, "field 'businessLicenseNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.businessLicense, "field 'businessLicense' and method 'onClick'");
    target.businessLicense = Utils.castView(view, R.id.businessLicense, "field 'businessLicense'", ImageView.class);
    view7f08015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onClick'");
    target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
    view7f08026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onClick'");
    target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
    view7f0803f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailedAddress, "field 'detailedAddress'", EditText.class);
    target.settleTypeTv = Utils.findRequiredViewAsType(source, R.id.settleTypeTv, "field 'settleTypeTv'", TextView.class);
    target.settleHintTv = Utils.findRequiredViewAsType(source, R.id.settleHintTv, "field 'settleHintTv'", TextView.class);
    // The agreement link, the scope row, the next button and the settle-type row are click-only
    // bindings; the activity has no field through which to reach these views.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view7f0811a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessScopeLayout, "method 'onClick'");
    view7f080b77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    view7f080ec6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to one onClick, which must branch on the passed view's id to
        // act on the right control.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settleTypeLayout, "method 'onClick'");
    view7f080ffb = view;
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
    StandardMerInfoActivity target = this.target;
    // A second unbind throws IllegalStateException because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so activity code running after unbind
    // must not touch them.
    target.titlebarView = null;
    target.businessAddress = null;
    target.businessScope = null;
    target.storeName = null;
    target.businessLicenseNumber = null;
    target.businessLicense = null;
    target.doorPicture = null;
    target.interiorPhoto = null;
    target.detailedAddress = null;
    target.settleTypeTv = null;
    target.settleHintTv = null;

    // Each listener is removed before its field is cleared, because the listener captures the
    // activity and would keep it reachable from the view.
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;
    view7f08026c.setOnClickListener(null);
    view7f08026c = null;
    view7f0803f9.setOnClickListener(null);
    view7f0803f9 = null;
    view7f0811a9.setOnClickListener(null);
    view7f0811a9 = null;
    view7f080b77.setOnClickListener(null);
    view7f080b77 = null;
    view7f080ec6.setOnClickListener(null);
    view7f080ec6 = null;
    view7f080ffb.setOnClickListener(null);
    view7f080ffb = null;
  }
}
