/*
 * Binds the detail screen's views for a FreezeCashbackDetailsActivity. The constructor looks up
 * twelve views by id inside source and stores each one in the matching field of target. unbind
 * later sets those same fields back to null. Each lookup is required, so a missing id or a view of
 * the wrong type fails when the binding is built.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class FreezeCashbackDetailsActivity_ViewBinding implements Unbinder {
    private FreezeCashbackDetailsActivity target;

    public FreezeCashbackDetailsActivity_ViewBinding(FreezeCashbackDetailsActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is absent or the view is not the given
        // class. The quoted field name is used only in that error message. Note that titlebarView
        // is bound from R.id.title, not from an id with its own name.
        target.freezeOrderNumber = Utils.findRequiredViewAsType(source, R.id.freezeOrderNumber, "field 'freezeOrderNumber'", TextView.class);
        target.businessName = Utils.findRequiredViewAsType(source, R.id.businessName, "field 'businessName'", TextView.class);
        target.machineSN = Utils.findRequiredViewAsType(source, R.id.machineSN, "field 'machineSN'", TextView.class);
        target.productType = Utils.findRequiredViewAsType(source, R.id.productType, "field 'productType'", TextView.class);
        target.revenueTemplate = Utils.findRequiredViewAsType(source, R.id.revenueTemplate, "field 'revenueTemplate'", TextView.class);
        target.freezeType = Utils.findRequiredViewAsType(source, R.id.freezeType, "field 'freezeType'", TextView.class);
        target.freezingTime = Utils.findRequiredViewAsType(source, R.id.freezingTime, "field 'freezingTime'", TextView.class);
        target.expireDate = Utils.findRequiredViewAsType(source, R.id.expireDate, "field 'expireDate'", TextView.class);
        target.cashBackTime = Utils.findRequiredViewAsType(source, R.id.cashBackTime, "field 'cashBackTime'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.chuzhang_type = Utils.findRequiredViewAsType(source, R.id.chuzhang_type, "field 'chuzhang_type'", TextView.class);
    }

    @Override
    public void unbind() {
        FreezeCashbackDetailsActivity target = this.target;
        // The target reference is cleared before the fields are nulled. A second unbind call
        // therefore finds null and throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.freezeOrderNumber = null;
        target.businessName = null;
        target.machineSN = null;
        target.productType = null;
        target.revenueTemplate = null;
        target.freezeType = null;
        target.freezingTime = null;
        target.expireDate = null;
        target.cashBackTime = null;
        target.money = null;
        target.titlebarView = null;
        target.chuzhang_type = null;
    }
}
