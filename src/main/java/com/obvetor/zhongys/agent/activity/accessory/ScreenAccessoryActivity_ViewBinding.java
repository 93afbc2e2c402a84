/*
 * Connects ScreenAccessoryActivity to its layout. The constructor finds the annotated views and
 * stores them in the activity's fields. It gives four clickable views (partner row, registration
 * time, save and reset) a debouncing listener that calls the activity's onClick, which tells them
 * apart by view id. unbind nulls the fields and detaches every listener, and it may be called only
 * once.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenAccessoryActivity_ViewBinding implements Unbinder {
    private ScreenAccessoryActivity target;

    /**
     * These references exist only so unbind can detach the listeners; save_tv and reset_tv have no
     * activity field, so this is the only handle on them.
     */
    private View partnerInformationRelView;
    private View registrTimeView;
    private View saveTvView;
    private View resetTvView;

    public ScreenAccessoryActivity_ViewBinding(final ScreenAccessoryActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup throws if the id is missing from source, so the layout must contain each of
        // these views.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.partnerNameTv = Utils.findRequiredViewAsType(source, R.id.partner_name_tv, "field 'partnerNameTv'", TextView.class);
        target.partnerMobileNumber = Utils.findRequiredViewAsType(source, R.id.partner_mobile_number, "field 'partnerMobileNumber'", EditText.class);
        // This view is both a field and a click target. It is found once as a plain View, then
        // cast for the field with a type check that throws if the layout uses another class.
        view = Utils.findRequiredView(source, R.id.partner_information_rel, "field 'partnerInformationRel' and method 'onClick'");
        target.partnerInformationRel = Utils.castView(view, R.id.partner_information_rel, "field 'partnerInformationRel'", RelativeLayout.class);
        partnerInformationRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Registration time follows the same pattern: one lookup, a checked cast for the field,
        // and the stored reference for unbind.
        view = Utils.findRequiredView(source, R.id.tv_RegistrTime, "field 'tv_RegistrTime' and method 'onClick'");
        target.tv_RegistrTime = Utils.castView(view, R.id.tv_RegistrTime, "field 'tv_RegistrTime'", TextView.class);
        registrTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // phoneLine is declared as a plain View, so no cast is needed; phoneRel below is checked
        // as a RelativeLayout.
        target.phoneLine = Utils.findRequiredView(source, R.id.phone_line, "field 'phoneLine'");
        target.phoneRel = Utils.findRequiredViewAsType(source, R.id.phone_rel, "field 'phoneRel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
        saveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onClick'");
        resetTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenAccessoryActivity target = this.target;
        // The first call nulls target, so a repeated unbind throws here rather than clearing views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.partnerNameTv = null;
        target.partnerMobileNumber = null;
        target.partnerInformationRel = null;
        target.tv_RegistrTime = null;
        target.phoneLine = null;
        target.phoneRel = null;

        // Each listener captured the activity, so it is removed before the reference is dropped;
        // otherwise a click after unbind would still reach the released activity's onClick.
        partnerInformationRelView.setOnClickListener(null);
        partnerInformationRelView = null;
        registrTimeView.setOnClickListener(null);
        registrTimeView = null;
        saveTvView.setOnClickListener(null);
        saveTvView = null;
        resetTvView.setOnClickListener(null);
        resetTvView = null;
    }
}
