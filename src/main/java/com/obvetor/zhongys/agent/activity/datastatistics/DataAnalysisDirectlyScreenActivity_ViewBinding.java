/*
 * Binds the views of the screen's layout into the fields of a DataAnalysisDirectlyScreenActivity
 * and sends every click on the listed views to that activity's single onClick method. The
 * constructor looks up each view by id in the given root view. It casts each one into the activity
 * field's declared type, and for clickable views it also keeps the raw View here so its listener
 * can be removed later. unbind must be called at most once: it nulls the activity's view fields,
 * detaches every listener this object installed, and marks itself cleared.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * A non-null target means the bindings are live. Each View field below exists only so unbind can
 * reach the views that got a click listener.
 */
public class DataAnalysisDirectlyScreenActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind. A second unbind sees null here and
     * throws.
     */
    private DataAnalysisDirectlyScreenActivity target;
    /**
     * These hold the plain View, even where the activity field is a TextView or LinearLayout,
     * because unbind only needs setOnClickListener.
     */
    private View activationRateTvView;
    private View activationRateVariableTvView;
    private View tranTotalTvView;
    private View tranTotalVariableView;
    private View activityRateTvView;
    private View activityRateVariableView;
    private View partnerInformationView;
    private View activationRateSortTvView;
    private View activityRateSortTvView;
    private View tranSortTvView;
    private View resetView;
    private View submitView;
    /**
     * These hold the image_sort_1 and image_sort_2 views. They take clicks only and have no
     * matching field on the target.
     */
    private View clickableView1;
    private View clickableView2;

    /**
     * source is the root that every id is looked up under. Each findRequired call throws if the id
     * is missing or the view has the wrong type. The quoted string only names the field or method
     * in that error message, so the layout must contain every id used here.
     */
    public DataAnalysisDirectlyScreenActivity_ViewBinding(final DataAnalysisDirectlyScreenActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // Each clickable field follows the same four steps: find the view once, cast it into the
        // target field, keep the raw view for unbind, then attach a listener.
        View view = Utils.findRequiredView(source, R.id.activationRateTv, "field 'activationRateTv' and method 'onClick'");
        target.activationRateTv = Utils.castView(view, R.id.activationRateTv, "field 'activationRateTv'", TextView.class);
        this.activationRateTvView = view;
        // Every listener forwards to the same target.onClick, so that method must tell the views
        // apart by v.getId(). The debouncing base class drops rapid repeat clicks before they
        // reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The arrow images are bound without a listener, so taps on them do nothing. Compare the
        // text views next to them.
        target.activationRateArrowImg = Utils.findRequiredViewAsType(source, R.id.activationRateArrowImg, "field 'activationRateArrowImg'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.activationRateVariableTv, "field 'activationRateVariableTv' and method 'onClick'");
        target.activationRateVariableTv = Utils.castView(view2, R.id.activationRateVariableTv, "field 'activationRateVariableTv'", TextView.class);
        this.activationRateVariableTvView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tranTotalTv, "field 'tranTotalTv' and method 'onClick'");
        target.tranTotalTv = Utils.castView(view3, R.id.tranTotalTv, "field 'tranTotalTv'", TextView.class);
        this.tranTotalTvView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tranTotalArrow = Utils.findRequiredViewAsType(source, R.id.tranTotalArrow, "field 'tranTotalArrow'", ImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.tranTotalVariable, "field 'tranTotalVariable' and method 'onClick'");
        target.tranTotalVariable = Utils.castView(view4, R.id.tranTotalVariable, "field 'tranTotalVariable'", TextView.class);
        this.tranTotalVariableView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.activityRateTv, "field 'activityRateTv' and method 'onClick'");
        target.activityRateTv = Utils.castView(view5, R.id.activityRateTv, "field 'activityRateTv'", TextView.class);
        this.activityRateTvView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activityRateArrowImg = Utils.findRequiredViewAsType(source, R.id.activityRateArrowImg, "field 'activityRateArrowImg'", ImageView.class);
        View view6 = Utils.findRequiredView(source, R.id.activityRateVariable, "field 'activityRateVariable' and method 'onClick'");
        target.activityRateVariable = Utils.castView(view6, R.id.activityRateVariable, "field 'activityRateVariable'", TextView.class);
        this.activityRateVariableView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // settlement is only filled into the field. The tappable area around it is the
        // partnerInformation row bound next.
        target.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.partnerInformation, "field 'partnerInformation' and method 'onClick'");
        target.partnerInformation = Utils.castView(view7, R.id.partnerInformation, "field 'partnerInformation'", LinearLayout.class);
        this.partnerInformationView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.activationRateSortTv, "field 'activationRateSortTv' and method 'onClick'");
        target.activationRateSortTv = Utils.castView(view8, R.id.activationRateSortTv, "field 'activationRateSortTv'", TextView.class);
        this.activationRateSortTvView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sortArrow = Utils.findRequiredViewAsType(source, R.id.sortArrow, "field 'sortArrow'", ImageView.class);
        View view9 = Utils.findRequiredView(source, R.id.activityRateSortTv, "field 'activityRateSortTv' and method 'onClick'");
        target.activityRateSortTv = Utils.castView(view9, R.id.activityRateSortTv, "field 'activityRateSortTv'", TextView.class);
        this.activityRateSortTvView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activityRateSortArrowImg = Utils.findRequiredViewAsType(source, R.id.activityRateSortArrowImg, "field 'activityRateSortArrowImg'", ImageView.class);
        View view10 = Utils.findRequiredView(source, R.id.tranSortTv, "field 'tranSortTv' and method 'onClick'");
        target.tranSortTv = Utils.castView(view10, R.id.tranSortTv, "field 'tranSortTv'", TextView.class);
        this.tranSortTvView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tranSortArrowImg = Utils.findRequiredViewAsType(source, R.id.tranSortArrowImg, "field 'tranSortArrowImg'", ImageView.class);
        // reset and submit, like the two image_sort views below, get a click listener but no field
        // on the target. Only the raw view is kept, for unbind.
        View view11 = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        this.resetView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        this.submitView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.image_sort_1, "method 'onClick'");
        this.clickableView1 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.image_sort_2, "method 'onClick'");
        this.clickableView2 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local so it can be cleared on the object before its fields
        // are nulled through the local.
        DataAnalysisDirectlyScreenActivity target = this.target;
        if (target == null) {
            // Calling unbind twice ends here, not with a NullPointerException further down.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the target's view fields stops the activity from holding views of a destroyed
        // layout after unbinding.
        target.titlebarView = null;
        target.activationRateTv = null;
        target.activationRateArrowImg = null;
        target.activationRateVariableTv = null;
        target.tranTotalTv = null;
        target.tranTotalArrow = null;
        target.tranTotalVariable = null;
        target.activityRateTv = null;
        target.activityRateArrowImg = null;
        target.activityRateVariable = null;
        target.settlement = null;
        target.partnerInformation = null;
        target.activationRateSortTv = null;
        target.sortArrow = null;
        target.activityRateSortTv = null;
        target.activityRateSortArrowImg = null;
        target.tranSortTv = null;
        target.tranSortArrowImg = null;
        // Removing each listener drops the views' reference to the anonymous listener, which holds
        // the target. These fields are never null at this point, because the constructor throws
        // instead of storing a missing view.
        this.activationRateTvView.setOnClickListener(null);
        this.activationRateTvView = null;
        this.activationRateVariableTvView.setOnClickListener(null);
        this.activationRateVariableTvView = null;
        this.tranTotalTvView.setOnClickListener(null);
        this.tranTotalTvView = null;
        this.tranTotalVariableView.setOnClickListener(null);
        this.tranTotalVariableView = null;
        this.activityRateTvView.setOnClickListener(null);
        this.activityRateTvView = null;
        this.activityRateVariableView.setOnClickListener(null);
        this.activityRateVariableView = null;
        this.partnerInformationView.setOnClickListener(null);
        this.partnerInformationView = null;
        this.activationRateSortTvView.setOnClickListener(null);
        this.activationRateSortTvView = null;
        this.activityRateSortTvView.setOnClickListener(null);
        this.activityRateSortTvView = null;
        this.tranSortTvView.setOnClickListener(null);
        this.tranSortTvView = null;
        this.resetView.setOnClickListener(null);
        this.resetView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.clickableView1.setOnClickListener(null);
        this.clickableView1 = null;
        this.clickableView2.setOnClickListener(null);
        this.clickableView2 = null;
    }
}
