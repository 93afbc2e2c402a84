/*
 * Wires the MachineInformationActivity screen to its layout by looking up each view by id and
 * storing it in the activity's fields. Eight of those views also get a click listener that
 * forwards to the activity's single onViewClicked method. The constructor does all the binding at
 * once and keeps the clickable views in its own fields. unbind later uses those fields to detach
 * every listener and clear the activity's view fields, so it must run at most once per binding.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class MachineInformationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is set to null at the start of unbind, and that is
     * how a second unbind call is detected.
     */
    private MachineInformationActivity target;

    /**
     * These eight fields keep the views that received click listeners, so unbind can remove them.
     * clickEmptyView holds the goHome view and gonoMachineView holds the continuingPart view,
     * whatever their names suggest.
     */
    private View checkStoreStatusView;
    private View clickEmptyView;
    private View submitView;
    private View scanView;
    private View gonoMachineView;
    private View defineView;
    private View updateView;
    private View backView;

    /**
     * source is the root view searched for every id. The Utils lookups throw an exception naming
     * the field if an id is missing or the view has the wrong type, so the layout must contain all
     * of these views.
     */
    public MachineInformationActivity_ViewBinding(final MachineInformationActivity target, View source) {
        this.target = target;

        // view is reused for each clickable view. It is looked up once, cast into the target
        // field, saved for unbind, and then given its listener.
        View view;
        target.mEdtMachineNum = Utils.findRequiredViewAsType(source, R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
        target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        scanView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once. Every listener here forwards to the same
        // onViewClicked, which has to tell the views apart by the View it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlConmit = Utils.findRequiredViewAsType(source, R.id.rl_conmit, "field 'mRlConmit'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_define, "field 'mTvDefine' and method 'onViewClicked'");
        target.mTvDefine = Utils.castView(view, R.id.tv_define, "field 'mTvDefine'", TextView.class);
        defineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSnCopy = Utils.findRequiredViewAsType(source, R.id.tv_sn_copy, "field 'mTvSnCopy'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.ly_snimage = Utils.findRequiredViewAsType(source, R.id.ly_snimage, "field 'ly_snimage'", LinearLayout.class);
        target.sn_image = Utils.findRequiredViewAsType(source, R.id.sn_image, "field 'sn_image'", ImageView.class);
        target.sn_name = Utils.findRequiredViewAsType(source, R.id.sn_name, "field 'sn_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onViewClicked'");
        target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bindSuccLin = Utils.findRequiredViewAsType(source, R.id.bind_lin, "field 'bindSuccLin'", RelativeLayout.class);
        target.bindSuccTv = Utils.findRequiredViewAsType(source, R.id.bind_succ_tv, "field 'bindSuccTv'", TextView.class);
        target.ly_gono = Utils.findRequiredViewAsType(source, R.id.ly_gono, "field 'ly_gono'", LinearLayout.class);
        target.ly_bind = Utils.findRequiredViewAsType(source, R.id.ly_bind, "field 'ly_bind'", LinearLayout.class);
        target.top_image = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'top_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
        target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
        target.businessAddress = Utils.findRequiredViewAsType(source, R.id.businessAddress, "field 'businessAddress'", TextView.class);
        target.storeStatus = Utils.findRequiredViewAsType(source, R.id.storeStatus, "field 'storeStatus'", TextView.class);
        target.causeOfFailure = Utils.findRequiredViewAsType(source, R.id.causeOfFailure, "field 'causeOfFailure'", TextView.class);
        target.causeOfFailureLin = Utils.findRequiredViewAsType(source, R.id.causeOfFailure_lin, "field 'causeOfFailureLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.checkStoreStatus, "field 'checkStoreStatus' and method 'onViewClicked'");
        target.checkStoreStatus = Utils.castView(view, R.id.checkStoreStatus, "field 'checkStoreStatus'", TextView.class);
        checkStoreStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // goHome and continuingPart only get a click listener and have no field in the activity.
        // unbind therefore touches only the views saved here for them.
        view = Utils.findRequiredView(source, R.id.goHome, "method 'onViewClicked'");
        clickEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.continuingPart, "method 'onViewClicked'");
        gonoMachineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first means a repeated call finds null
        // and throws instead of unbinding twice.
        MachineInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field set in the constructor is nulled, so the activity no longer points
        // into the view tree after unbinding.
        target.mEdtMachineNum = null;
        target.mIvScan = null;
        target.mRlConmit = null;
        target.mTvDefine = null;
        target.mBtnSubmit = null;
        target.mTvSnCopy = null;
        target.titlebarView = null;
        target.ly_snimage = null;
        target.sn_image = null;
        target.sn_name = null;
        target.mTvUpdate = null;
        target.bindSuccLin = null;
        target.bindSuccTv = null;
        target.ly_gono = null;
        target.ly_bind = null;
        target.top_image = null;
        target.btn_back = null;
        target.storeName = null;
        target.businessAddress = null;
        target.storeStatus = null;
        target.causeOfFailure = null;
        target.causeOfFailureLin = null;
        target.checkStoreStatus = null;

        // Each listener is an anonymous object that holds the activity, so removing it from the
        // view drops that reference. The saved view is nulled after its listener is cleared.
        scanView.setOnClickListener(null);
        scanView = null;
        defineView.setOnClickListener(null);
        defineView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        backView.setOnClickListener(null);
        backView = null;
        checkStoreStatusView.setOnClickListener(null);
        checkStoreStatusView = null;
        clickEmptyView.setOnClickListener(null);
        clickEmptyView = null;
        gonoMachineView.setOnClickListener(null);
        gonoMachineView = null;
    }
}
