/*
 * Binds the views of a store information form into fields of StandardStoreInfoActivity and sends
 * taps on twelve views to its single onClick method. The constructor looks up each id in the
 * source root and casts the view to the field's declared type: EditText, TextView, ImageView or
 * LinearLayout. For clickable views it also attaches a debouncing listener that passes on the
 * clicked view. Those views are kept in private fields so unbind can detach their listeners after
 * clearing every view field on the activity; unbind must run at most once per binding.
 */
package com.obvetor.zhongys.agent.activity.other.store.standardstore;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class StandardStoreInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private StandardStoreInfoActivity target;

    /**
     * One field per clickable view. hintView, businessScopeActionView, action2View and
     * settleTypeActionView hold views with no field on the activity, so these are the only
     * references unbind has for removing their listeners.
     */
    private View doorPictureView;
    private View interiorPhotoView;
    private View businessLicenseView;
    private View businessAddressView;
    private View authorizationImgView;
    private View frontView;
    private View reverseView;
    private View downBookView;
    private View hintView;
    private View businessScopeActionView;
    private View action2View;
    private View settleTypeActionView;

    /**
     * Each lookup throws if its id is missing from source or the view is not of the requested
     * class, and the quoted description names the field or method in the message. The layout and
     * the activity's fields must therefore stay in step.
     */
    public StandardStoreInfoActivity_ViewBinding(final StandardStoreInfoActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The view is found once, cast into the activity field, then reused for the listener, so
        // the field and the listener point at the same view.
        view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onClick'");
        target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
        doorPictureView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread. All twelve listeners call the same onClick, which must branch on v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onClick'");
        target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
        interiorPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.businessLicense, "field 'businessLicense' and method 'onClick'");
        target.businessLicense = Utils.castView(view, R.id.businessLicense, "field 'businessLicense'", ImageView.class);
        businessLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // storeName, businessLicenseNumber and detailedAddress are cast to EditText, so a plain
        // TextView at those ids fails the bind.
        target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", EditText.class);
        target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.businessLicenseNumber, "field 'businessLicenseNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.businessAddress, "field 'businessAddress' and method 'onClick'");
        target.businessAddress = Utils.castView(view, R.id.businessAddress, "field 'businessAddress'", TextView.class);
        businessAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.businessScope = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'businessScope'", TextView.class);
        target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailedAddress, "field 'detailedAddress'", EditText.class);
        target.settleTypeTv = Utils.findRequiredViewAsType(source, R.id.settleTypeTv, "field 'settleTypeTv'", TextView.class);
        target.settleHintTv = Utils.findRequiredViewAsType(source, R.id.settleHintTv, "field 'settleHintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.authorizationImg, "field 'authorizationImg' and method 'onClick'");
        target.authorizationImg = Utils.castView(view, R.id.authorizationImg, "field 'authorizationImg'", ImageView.class);
        authorizationImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.unincorporatedLin = Utils.findRequiredViewAsType(source, R.id.unincorporatedLin, "field 'unincorporatedLin'", LinearLayout.class);
        target.unincorporatedIdcardLin = Utils.findRequiredViewAsType(source, R.id.unincorporatedIdcardLin, "field 'unincorporatedIdcardLin'", LinearLayout.class);
        // Only the id iv_front_id_card has to match the layout; the field name mIvFront appears
        // solely in the description used for error messages.
        view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'mIvFront' and method 'onClick'");
        target.mIvFront = Utils.castView(view, R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
        frontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onClick'");
        target.mIvReverse = Utils.castView(view, R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
        reverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id ed_name fills tv_name, and edt_card_num is cast only to TextView, so any TextView
        // subclass at these ids, EditText included, passes the cast.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'tv_name'", TextView.class);
        target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.downBook, "field 'downBook' and method 'onClick'");
        target.downBook = Utils.castView(view, R.id.downBook, "field 'downBook'", ImageView.class);
        downBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // hint is bound for clicks only; the activity has no field for it, so hintView is its sole
        // reference.
        view = Utils.findRequiredView(source, R.id.hint, "method 'onClick'");
        hintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.businessScopeRel, "method 'onClick'");
        businessScopeActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
        action2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settleTypeRel, "method 'onClick'");
        settleTypeActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field first, so a repeated unbind throws
        // IllegalStateException instead of nulling the fields a second time.
        StandardStoreInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every bound view field on the activity is null, so code running after
        // unbind must not read them.
        target.titlebarView = null;
        target.doorPicture = null;
        target.interiorPhoto = null;
        target.businessLicense = null;
        target.storeName = null;
        target.businessLicenseNumber = null;
        target.businessAddress = null;
        target.businessScope = null;
        target.detailedAddress = null;
        target.settleTypeTv = null;
        target.settleHintTv = null;
        target.authorizationImg = null;
        target.unincorporatedLin = null;
        target.unincorporatedIdcardLin = null;
        target.mIvFront = null;
        target.mIvReverse = null;
        target.tv_name = null;
        target.edt_card_num = null;
        target.time = null;
        target.downBook = null;

        // Each anonymous listener captures target, so detaching them stops the views from keeping
        // the activity alive. These calls rely on every stored view being non-null, which holds
        // because the constructor's findRequiredView calls throw rather than return null.
        doorPictureView.setOnClickListener(null);
        doorPictureView = null;
        interiorPhotoView.setOnClickListener(null);
        interiorPhotoView = null;
        businessLicenseView.setOnClickListener(null);
        businessLicenseView = null;
        businessAddressView.setOnClickListener(null);
        businessAddressView = null;
        authorizationImgView.setOnClickListener(null);
        authorizationImgView = null;
        frontView.setOnClickListener(null);
        frontView = null;
        reverseView.setOnClickListener(null);
        reverseView = null;
        downBookView.setOnClickListener(null);
        downBookView = null;
        hintView.setOnClickListener(null);
        hintView = null;
        businessScopeActionView.setOnClickListener(null);
        businessScopeActionView = null;
        action2View.setOnClickListener(null);
        action2View = null;
        settleTypeActionView.setOnClickListener(null);
        settleTypeActionView = null;
    }
}
