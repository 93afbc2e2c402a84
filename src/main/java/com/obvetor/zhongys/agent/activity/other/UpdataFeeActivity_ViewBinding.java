/*
 * Connects the activity's layout to UpdataFeeActivity. The constructor looks up each required view
 * in source, assigns the five value TextViews and the title bar to the activity's fields, and puts
 * a debouncing listener on eleven clickable views that forwards to target.onClick. Each clickable
 * view is kept in its own field so unbind can detach its listener. unbind may run once: it clears
 * the activity's view fields and this object's references, and a second call throws.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class UpdataFeeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private UpdataFeeActivity target;

    /**
     * Views whose listeners must be cleared on unbind. The five value views are also the
     * activity's fields; the submit button and the five labels are held only here.
     */
    private View debitCardView;
    private View creditCardView;
    private View withdrawalFeeView;
    private View scanQRCodes1000topView;
    private View scanQRCodes1000bottomView;
    private View submitView;
    private View debitCardTextView;
    private View creditCardTextView;
    private View withdrawalFeeTextView;
    private View scanQRCodes1000topTextView;
    private View scanQRCodes1000bottomTextView;

    /**
     * findRequiredView fails when an id is missing from source, with a message naming the field or
     * method that needed it, so every id below must exist in the layout.
     */
    public UpdataFeeActivity_ViewBinding(final UpdataFeeActivity target, View source) {
        this.target = target;

        View view;
        // Each value field is both cast to TextView for the activity and wired to onClick.
        view = Utils.findRequiredView(source, R.id.debitCardId, "field 'debitCard' and method 'onClick'");
        target.debitCard = Utils.castView(view, R.id.debitCardId, "field 'debitCard'", TextView.class);
        debitCardView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap does not open two dialogs or send two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.creditCardId, "field 'creditCard' and method 'onClick'");
        target.creditCard = Utils.castView(view, R.id.creditCardId, "field 'creditCard'", TextView.class);
        creditCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawalFeeId, "field 'withdrawalFee' and method 'onClick'");
        target.withdrawalFee = Utils.castView(view, R.id.withdrawalFeeId, "field 'withdrawalFee'", TextView.class);
        withdrawalFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanQRCodes1000topId, "field 'scanQRCodes1000top' and method 'onClick'");
        target.scanQRCodes1000top = Utils.castView(view, R.id.scanQRCodes1000topId, "field 'scanQRCodes1000top'", TextView.class);
        scanQRCodes1000topView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanQRCodes1000bottomId, "field 'scanQRCodes1000bottom' and method 'onClick'");
        target.scanQRCodes1000bottom = Utils.castView(view, R.id.scanQRCodes1000bottomId, "field 'scanQRCodes1000bottom'", TextView.class);
        scanQRCodes1000bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title bar is bound as a field only; its clicks go through the listener the activity
        // sets in initViews.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // Submit and the five labels get listeners but no activity field; together with the value
        // views they make up the eleven ids in the activity's @OnClick.
        view = Utils.findRequiredView(source, R.id.submitId, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.debitCardTextId, "method 'onClick'");
        debitCardTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.creditCardTextId, "method 'onClick'");
        creditCardTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawalFeeTextId, "method 'onClick'");
        withdrawalFeeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanQRCodes1000topTextId, "method 'onClick'");
        scanQRCodes1000topTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanQRCodes1000bottomTextId, "method 'onClick'");
        scanQRCodes1000bottomTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdataFeeActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view references so they no longer point into the layout once
        // unbound.
        target.debitCard = null;
        target.creditCard = null;
        target.withdrawalFee = null;
        target.scanQRCodes1000top = null;
        target.scanQRCodes1000bottom = null;
        target.titlebarView = null;

        // Each stored view has its listener removed, dropping the listener's hold on target, and
        // then the view reference itself is cleared.
        debitCardView.setOnClickListener(null);
        debitCardView = null;
        creditCardView.setOnClickListener(null);
        creditCardView = null;
        withdrawalFeeView.setOnClickListener(null);
        withdrawalFeeView = null;
        scanQRCodes1000topView.setOnClickListener(null);
        scanQRCodes1000topView = null;
        scanQRCodes1000bottomView.setOnClickListener(null);
        scanQRCodes1000bottomView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        debitCardTextView.setOnClickListener(null);
        debitCardTextView = null;
        creditCardTextView.setOnClickListener(null);
        creditCardTextView = null;
        withdrawalFeeTextView.setOnClickListener(null);
        withdrawalFeeTextView = null;
        scanQRCodes1000topTextView.setOnClickListener(null);
        scanQRCodes1000topTextView = null;
        scanQRCodes1000bottomTextView.setOnClickListener(null);
        scanQRCodes1000bottomTextView = null;
    }
}
