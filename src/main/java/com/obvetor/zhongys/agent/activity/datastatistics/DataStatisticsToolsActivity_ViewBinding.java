/*
 * Binds DataStatisticsToolsActivity's eight view fields by id and wires the two tab containers,
 * dayWatchLin and menologyLin, to the activity's onClick. The containers are not activity fields;
 * they are kept here only so unbind can remove their listeners.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataStatisticsToolsActivity_ViewBinding implements Unbinder {
    private DataStatisticsToolsActivity target;

    private View dayWatchView;
    private View menologyView;

    public DataStatisticsToolsActivity_ViewBinding(final DataStatisticsToolsActivity target, View source) {
        this.target = target;

        // Shared local for the two click views found below.
        View view;
        // findRequiredViewAsType fails at binding time if a view is absent or of another type, so
        // the layout must provide each of these ids.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.dayWatchTv = Utils.findRequiredViewAsType(source, R.id.dayWatchTv, "field 'dayWatchTv'", TextView.class);
        target.menologyTv = Utils.findRequiredViewAsType(source, R.id.menologyTv, "field 'menologyTv'", TextView.class);
        target.dayWatchImg = Utils.findRequiredViewAsType(source, R.id.dayWatchImg, "field 'dayWatchImg'", ImageView.class);
        target.menologyImg = Utils.findRequiredViewAsType(source, R.id.menologyImg, "field 'menologyImg'", ImageView.class);
        target.headLin = Utils.findRequiredViewAsType(source, R.id.headLin, "field 'headLin'", LinearLayout.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        // The message names only the method because this view has no field;
        // DebouncingOnClickListener passes clicks on to onClick.
        view = Utils.findRequiredView(source, R.id.dayWatchLin, "method 'onClick'");
        dayWatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.menologyLin, "method 'onClick'");
        menologyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DataStatisticsToolsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.titlebarView = null;
        target.dayWatchTv = null;
        target.menologyTv = null;
        target.dayWatchImg = null;
        target.menologyImg = null;
        target.headLin = null;
        target.headImg = null;
        target.nameTv = null;

        // The listeners are removed before the references are dropped, so the views stop holding
        // the activity.
        dayWatchView.setOnClickListener(null);
        dayWatchView = null;
        menologyView.setOnClickListener(null);
        menologyView = null;
    }
}
