/*
 * Binds the views of a settlement screen into fields of StandardSettleActivity and sends taps on
 * six views to its single onClick method, using Butter Knife's runtime helpers. The constructor
 * looks up each id in the given root view and casts the view to the field's type. For clickable
 * views it also attaches a debouncing listener that passes on the clicked view. Those views are
 * kept here so unbind can later detach their listeners and clear the activity's fields; unbind may
 * run only once per binding.
 */
package com.obvetor.zhongys.agent.activity.other.store.standardstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class StandardSettleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private StandardSettleActivity target;

    /**
     * Clickable views are held separately because btnLastStep, btnNext, downBook and downBook2
     * have no field on the activity, and unbind still needs a reference to remove their listeners.
     */
    private View authorizationImgView;
    private View authorizationImg2View;
    private View actionView;
    private View action2View;
    private View downBookView;
    private View downBook2View;

    /**
     * Each findRequired call throws if the id is missing from source or the view is of the wrong
     * class, and the quoted description names the field or method in the error. A layout that
     * drops one of these ids therefore fails at bind time instead of leaving a null field.
     */
    public StandardSettleActivity_ViewBinding(final StandardSettleActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.bankCardImg = Utils.findRequiredViewAsType(source, R.id.bankCardImg, "field 'bankCardImg'", ImageView.class);
        target.bankCardImg2 = Utils.findRequiredViewAsType(source, R.id.bankCardImg2, "field 'bankCardImg2'", ImageView.class);
        // The view is looked up once, cast for the field, then reused for the listener, so the
        // field and the listener always refer to the same view object.
        view = Utils.findRequiredView(source, R.id.authorizationImg, "field 'authorizationImg' and method 'onClick'");
        target.authorizationImg = Utils.castView(view, R.id.authorizationImg, "field 'authorizationImg'", ImageView.class);
        authorizationImgView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches onClick once. Every listener here calls the same
        // onClick, which must tell sources apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.authorizationImg2, "field 'authorizationImg2' and method 'onClick'");
        target.authorizationImg2 = Utils.castView(view, R.id.authorizationImg2, "field 'authorizationImg2'", ImageView.class);
        authorizationImg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cardholder = Utils.findRequiredViewAsType(source, R.id.cardholder, "field 'cardholder'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bankNumber, "field 'bankNumber'", TextView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
        target.backCity = Utils.findRequiredViewAsType(source, R.id.backCity, "field 'backCity'", TextView.class);
        target.downBookLin = Utils.findRequiredViewAsType(source, R.id.downBookLin, "field 'downBookLin'", LinearLayout.class);
        target.downBookLin2 = Utils.findRequiredViewAsType(source, R.id.downBookLin2, "field 'downBookLin2'", LinearLayout.class);
        target.rootLin = Utils.findRequiredViewAsType(source, R.id.rootLin, "field 'rootLin'", LinearLayout.class);
        target.rootLin2 = Utils.findRequiredViewAsType(source, R.id.rootLin2, "field 'rootLin2'", LinearLayout.class);
        target.titleLin = Utils.findRequiredViewAsType(source, R.id.titleLin, "field 'titleLin'", LinearLayout.class);
        // Bound as plain View with no cast, so any view class at these ids satisfies the binding.
        target.bankRel = Utils.findRequiredView(source, R.id.bankRel, "field 'bankRel'");
        target.bankLine = Utils.findRequiredView(source, R.id.bankLine, "field 'bankLine'");
        target.cityRel = Utils.findRequiredView(source, R.id.cityRel, "field 'cityRel'");
        target.cityLine = Utils.findRequiredView(source, R.id.cityLine, "field 'cityLine'");
        target.notLegalPersonSettlementLin = Utils.findRequiredView(source, R.id.notLegalPersonSettlementLin, "field 'notLegalPersonSettlementLin'");
        target.notLegalPersonSettlementHintLin = Utils.findRequiredView(source, R.id.notLegalPersonSettlementHintLin, "field 'notLegalPersonSettlementHintLin'");
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.hint2 = Utils.findRequiredViewAsType(source, R.id.hint2, "field 'hint2'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // Click-only binding: the button is not stored on the activity, only in actionView, so
        // unbind can reach it.
        view = Utils.findRequiredView(source, R.id.btnLastStep, "method 'onClick'");
        actionView = view;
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
        view = Utils.findRequiredView(source, R.id.downBook, "method 'onClick'");
        downBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.downBook2, "method 'onClick'");
        downBook2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before anything else, so a repeated
        // unbind throws IllegalStateException instead of running twice.
        StandardSettleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every bound view field on the activity is null, so activity code that
        // runs after unbind must not touch them.
        target.titlebarView = null;
        target.bankCardImg = null;
        target.bankCardImg2 = null;
        target.authorizationImg = null;
        target.authorizationImg2 = null;
        target.cardholder = null;
        target.phone = null;
        target.bankNumber = null;
        target.bankName = null;
        target.backCity = null;
        target.downBookLin = null;
        target.downBookLin2 = null;
        target.rootLin = null;
        target.rootLin2 = null;
        target.titleLin = null;
        target.bankRel = null;
        target.bankLine = null;
        target.cityRel = null;
        target.cityLine = null;
        target.notLegalPersonSettlementLin = null;
        target.notLegalPersonSettlementHintLin = null;
        target.hint = null;
        target.hint2 = null;
        target.line = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the activity reachable.
        authorizationImgView.setOnClickListener(null);
        authorizationImgView = null;
        authorizationImg2View.setOnClickListener(null);
        authorizationImg2View = null;
        actionView.setOnClickListener(null);
        actionView = null;
        action2View.setOnClickListener(null);
        action2View = null;
        downBookView.setOnClickListener(null);
        downBookView = null;
        downBook2View.setOnClickListener(null);
        downBook2View = null;
    }
}
