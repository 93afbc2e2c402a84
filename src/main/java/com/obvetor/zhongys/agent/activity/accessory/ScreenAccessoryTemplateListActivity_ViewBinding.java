/*
 * Connects ScreenAccessoryTemplateListActivity to its layout. The constructor stores the title
 * bar, both radio groups and their six buttons in the activity's fields. It sends clicks on
 * save_tv and reset_tv to the activity's onClick through debouncing listeners. unbind nulls the
 * fields and removes both listeners, and may be called only once.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenAccessoryTemplateListActivity_ViewBinding implements Unbinder {
    private ScreenAccessoryTemplateListActivity target;

    /**
     * Save and reset have no activity fields, so these references are the only way unbind can
     * reach them.
     */
    private View saveTvView;
    private View resetTvView;

    public ScreenAccessoryTemplateListActivity_ViewBinding(final ScreenAccessoryTemplateListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has a different class,
        // so the layout and these field types must match.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", RadioGroup.class);
        target.rg_2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg_2'", RadioGroup.class);
        target.stockStatusAll = Utils.findRequiredViewAsType(source, R.id.stock_status_all, "field 'stockStatusAll'", RadioButton.class);
        target.stockStatusEPOS = Utils.findRequiredViewAsType(source, R.id.stock_status_EPOS, "field 'stockStatusEPOS'", RadioButton.class);
        target.stockStatusTPOS = Utils.findRequiredViewAsType(source, R.id.stock_status_TPOS, "field 'stockStatusTPOS'", RadioButton.class);
        target.wxStatusAll = Utils.findRequiredViewAsType(source, R.id.wx_status_all, "field 'wxStatusAll'", RadioButton.class);
        target.wxStatusYes = Utils.findRequiredViewAsType(source, R.id.wx_status_yes, "field 'wxStatusYes'", RadioButton.class);
        target.wxStatusNo = Utils.findRequiredViewAsType(source, R.id.wx_status_no, "field 'wxStatusNo'", RadioButton.class);
        // Both click targets share the activity's onClick, which tells them apart by view id.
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
        ScreenAccessoryTemplateListActivity target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.rg_1 = null;
        target.rg_2 = null;
        target.stockStatusAll = null;
        target.stockStatusEPOS = null;
        target.stockStatusTPOS = null;
        target.wxStatusAll = null;
        target.wxStatusYes = null;
        target.wxStatusNo = null;

        // Each listener captured the activity, so it is removed before the reference is dropped;
        // otherwise a later click would still call onClick on the released activity.
        saveTvView.setOnClickListener(null);
        saveTvView = null;
        resetTvView.setOnClickListener(null);
        resetTvView = null;
    }
}
