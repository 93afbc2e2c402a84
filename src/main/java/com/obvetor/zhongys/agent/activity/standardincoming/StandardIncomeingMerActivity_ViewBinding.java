/*
 * Binds the views of the merchant-information screen to fields of the given activity and routes
 * clicks on seven of them to its single onViewClicked method. The constructor looks up each view
 * by id in the source view, stores it on the activity, and keeps its own reference to each
 * clickable view. unbind must come after the constructor: it clears the activity's fields, then
 * detaches every listener it attached. A second unbind throws, because the cleared target marks
 * the bindings as gone.
 */
package com.obvetor.zhongys.agent.activity.standardincoming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class StandardIncomeingMerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind reads it once and then nulls it.
   */
  private StandardIncomeingMerActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the activity's
   * own field has been nulled.
   */
  private View doorPictureView;

  private View interiorPhotoView;

  private View tvCityView;

  private View businessLicenseView;

  /**
   * The hint, business-scope row and next button have no field in the activity, so these
   * references are the only handles unbind has on them.
   */
  private View businessLicenseTipView;

  private View businessScopeLayoutView;

  private View nextStepView;

  public StandardIncomeingMerActivity_ViewBinding(final StandardIncomeingMerActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the failure for a missing view says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onViewClicked'");
    target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
    doorPictureView = view;
    // Every click goes to the same onViewClicked, so that method must tell the views apart by the
    // id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onViewClicked'");
    target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
    interiorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Input and display views bound here get no listener, so no extra reference is kept for them
    // and unbind only nulls the activity field.
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'businessScope'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.businessLicense, "field 'businessLicense' and method 'onViewClicked'");
    target.businessLicense = Utils.castView(view, R.id.businessLicense, "field 'businessLicense'", ImageView.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", EditText.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.businessLicenseNumber, "field 'businessLicenseNumber'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEdit'", EditText.class);
    // Only the click handler needs this view, so it is found but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.hint, "method 'onViewClicked'");
    businessLicenseTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessScopeRel, "method 'onViewClicked'");
    businessScopeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StandardIncomeingMerActivity target = this.target;
    // Fails fast on a repeated unbind instead of running into null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so nothing on the activity keeps using views after
    // unbinding.
    target.doorPicture = null;
    target.interiorPhoto = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.businessScope = null;
    target.titlebarView = null;
    target.businessLicense = null;
    target.storeName = null;
    target.businessLicenseNumber = null;
    target.phoneEdit = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from the
    // view.
    doorPictureView.setOnClickListener(null);
    doorPictureView = null;
    interiorPhotoView.setOnClickListener(null);
    interiorPhotoView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    businessLicenseTipView.setOnClickListener(null);
    businessLicenseTipView = null;
    businessScopeLayoutView.setOnClickListener(null);
    businessScopeLayoutView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
