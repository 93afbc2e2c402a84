/*
 * Looks up the views of ScreenTranscationActivity in a root view, fills the activity's title bar,
 * three text inputs and four check boxes, and sends taps on three buttons to the activity's
 * onClick. The constructor binds everything at once and fails on any missing id. unbind undoes it
 * by nulling the fields and detaching the listeners, and it can run only once per binding.
 */
package com.obvetor.zhongys.agent.activity.summary;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenTranscationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ScreenTranscationActivity target;

    /**
     * These three views are kept only so unbind can remove their listeners. Their names do not
     * follow the ids: viewClear is btn_reset, viewEnd is btn_confirm and viewStart is btn_scan.
     */
    private View viewClear;
    private View viewEnd;
    private View viewStart;

    public ScreenTranscationActivity_ViewBinding(final ScreenTranscationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // only names the field in that error.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.edit_sn = Utils.findRequiredViewAsType(source, R.id.edit_sn, "field 'edit_sn'", EditText.class);
        target.orderID = Utils.findRequiredViewAsType(source, R.id.orderID, "field 'orderID'", EditText.class);
        target.merchant = Utils.findRequiredViewAsType(source, R.id.merchant, "field 'merchant'", EditText.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", CheckBox.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", CheckBox.class);
        target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", CheckBox.class);
        target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", CheckBox.class);
        // The reset, confirm and scan buttons are looked up only to receive clicks. All three go to the
        // activity's single onClick, which has to tell them apart by view id.
        // DebouncingOnClickListener ignores rapid repeated taps.
        viewClear = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        viewClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewEnd = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        viewEnd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewStart = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
        viewStart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the field can be cleared first; a repeated call then
        // finds null and throws.
        ScreenTranscationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.edit_sn = null;
        target.orderID = null;
        target.merchant = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.btn4 = null;

        // The anonymous listeners capture the target, so removing them stops the views from
        // holding the activity after unbinding.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewEnd.setOnClickListener(null);
        viewEnd = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
    }
}
