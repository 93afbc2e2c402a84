/*
 * Binds StandardInComeSettleActivtiy's fields to its layout's views, routes clicks on ten views to
 * the activity's onViewClicked, and reverses this in unbind. The constructor finds each id under
 * the root view and casts it to the field's type. For each click target it attaches a debounced
 * listener that passes the clicked view on. Views that only take clicks, with no activity field,
 * are reachable only through this class's own fields, which unbind uses to detach their listeners.
 * The constructor runs once; unbind may run once, and a second call throws.
 */
package com.obvetor.zhongys.agent.activity.standardincoming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class StandardInComeSettleActivtiy_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which nulls it first; a null value means the bindings
   * were already cleared.
   */
  private StandardInComeSettleActivtiy activity;

  /**
   * Saved click-target references, one per listener attached in the constructor, kept so unbind
   * can remove each listener.
   */
  private View tvCityView;

  private View bankCardImgView;

  private View bankCardImg2View;

  private View authorizationImgView;

  private View downBookView;

  private View theFrontOfIDCardView;

  private View reverseOfIDCardView;

  private View bankNameLinView;

  private View lyBankcallView;

  private View clearingFormLinView;

  public StandardInComeSettleActivtiy_ViewBinding(final StandardInComeSettleActivtiy activity,
      View view) {
    this.activity = activity;

    // Each lookup is required and typed: a missing id or a view of the wrong class makes the
    // helper throw, leaving later fields unset. The edt_name view is cast to TextView and stored
    // in tv_name.
    activity.tv_name = Utils.findRequiredViewAsType(view, R.id.edt_name, "field 'tv_name'", TextView.class);
    activity.edt_phoneNumber = Utils.findRequiredViewAsType(view, R.id.edt_phoneNumber, "field 'edt_phoneNumber'", EditText.class);
    activity.bank_num = Utils.findRequiredViewAsType(view, R.id.bank_num, "field 'bank_num'", EditText.class);
    activity.bankName = Utils.findRequiredViewAsType(view, R.id.bankName, "field 'bankName'", TextView.class);
    // Click targets that are also fields are looked up once, and the same View is cast, stored in
    // the activity, saved here and given its listener.
    View view1 = Utils.findRequiredView(view, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    activity.tv_city = Utils.castView(view1, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view1;
    // Every listener here forwards to one onViewClicked, passing the clicked view so the activity
    // can tell the ten targets apart; the debouncing base ignores quick repeated clicks.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
    View view2 = Utils.findRequiredView(view, R.id.bankCardImg, "field 'bankCardImg' and method 'onViewClicked'");
    activity.bankCardImg = Utils.castView(view2, R.id.bankCardImg, "field 'bankCardImg'", ImageView.class);
    bankCardImgView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.bankCardImg2, "field 'bankCardImg2' and method 'onViewClicked'");
    activity.bankCardImg2 = Utils.castView(view3, R.id.bankCardImg2, "field 'bankCardImg2'", ImageView.class);
    bankCardImg2View = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.authorizationImg, "field 'authorizationImg' and method 'onViewClicked'");
    activity.authorizationImg = Utils.castView(view4, R.id.authorizationImg, "field 'authorizationImg'", ImageView.class);
    authorizationImgView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // line is looked up without a type argument, so it is bound as a plain View and needs no cast.
    activity.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    activity.idCardLin = Utils.findRequiredViewAsType(view, R.id.idCardLin, "field 'idCardLin'", LinearLayout.class);
    activity.cardholderInfoLin = Utils.findRequiredViewAsType(view, R.id.cardholderInfoLin, "field 'cardholderInfoLin'", LinearLayout.class);
    activity.identityCardTime = Utils.findRequiredViewAsType(view, R.id.identityCardTime, "field 'identityCardTime'", TextView.class);
    activity.cardholderIDNumber = Utils.findRequiredViewAsType(view, R.id.cardholderIDNumber, "field 'cardholderIDNumber'", TextView.class);
    View view5 = Utils.findRequiredView(view, R.id.downBook, "field 'downBook' and method 'onViewClicked'");
    activity.downBook = Utils.castView(view5, R.id.downBook, "field 'downBook'", ImageView.class);
    downBookView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.downBookLin = Utils.findRequiredViewAsType(view, R.id.downBookLin, "field 'downBookLin'", LinearLayout.class);
    View view6 = Utils.findRequiredView(view, R.id.theFrontOfIDCard, "field 'theFrontOfIDCard' and method 'onViewClicked'");
    activity.theFrontOfIDCard = Utils.castView(view6, R.id.theFrontOfIDCard, "field 'theFrontOfIDCard'", ImageView.class);
    theFrontOfIDCardView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.reverseOfIDCard, "field 'reverseOfIDCard' and method 'onViewClicked'");
    activity.reverseOfIDCard = Utils.castView(view7, R.id.reverseOfIDCard, "field 'reverseOfIDCard'", ImageView.class);
    reverseOfIDCardView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.clearingForm = Utils.findRequiredViewAsType(view, R.id.clearingForm, "field 'clearingForm'", TextView.class);
    // scrollView must be a NestedScrollView from androidx or a subclass of it, or the cast fails
    // when the binding is created.
    activity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // btn_next is bound only as a click target and stored in bankNameLinView; the activity gets no
    // field for it.
    bankNameLinView = Utils.findRequiredView(view, R.id.btn_next, "method 'onViewClicked'");
    bankNameLinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // ly_back is likewise click-only and kept in lyBankcallView so its listener can be removed
    // later.
    lyBankcallView = Utils.findRequiredView(view, R.id.ly_back, "method 'onViewClicked'");
    lyBankcallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // clearingFormLin is the last click-only target; unlike the clearingForm TextView above, it
    // has no activity field.
    clearingFormLinView = Utils.findRequiredView(view, R.id.clearingFormLin, "method 'onViewClicked'");
    clearingFormLinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the activity to a local and clearing the field before anything else makes a repeated
    // unbind fail fast with IllegalStateException.
    StandardInComeSettleActivtiy activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // From here on the activity's view fields read null, so activity code reached after unbind
    // must not use them.
    activity.tv_name = null;
    activity.edt_phoneNumber = null;
    activity.bank_num = null;
    activity.bankName = null;
    activity.tv_city = null;
    activity.titlebarView = null;
    activity.bankCardImg = null;
    activity.bankCardImg2 = null;
    activity.authorizationImg = null;
    activity.line = null;
    activity.idCardLin = null;
    activity.cardholderInfoLin = null;
    activity.identityCardTime = null;
    activity.cardholderIDNumber = null;
    activity.downBook = null;
    activity.downBookLin = null;
    activity.theFrontOfIDCard = null;
    activity.reverseOfIDCard = null;
    activity.clearingForm = null;
    activity.scrollView = null;

    // Listeners are detached from all ten saved views and the references dropped, so none of them
    // keeps a listener that captures the activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    bankCardImgView.setOnClickListener(null);
    bankCardImgView = null;
    bankCardImg2View.setOnClickListener(null);
    bankCardImg2View = null;
    authorizationImgView.setOnClickListener(null);
    authorizationImgView = null;
    downBookView.setOnClickListener(null);
    downBookView = null;
    theFrontOfIDCardView.setOnClickListener(null);
    theFrontOfIDCardView = null;
    reverseOfIDCardView.setOnClickListener(null);
    reverseOfIDCardView = null;
    bankNameLinView.setOnClickListener(null);
    bankNameLinView = null;
    lyBankcallView.setOnClickListener(null);
    lyBankcallView = null;
    clearingFormLinView.setOnClickListener(null);
    clearingFormLinView = null;
  }
}
