/*
 * Binds four view fields of a DataStaticsChildActivity from the given source view and clears them
 * again in unbind; no listeners are set, so the only other reference held is the activity itself.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataStaticsChildActivity_ViewBinding implements Unbinder {
    private DataStaticsChildActivity activity;

    public DataStaticsChildActivity_ViewBinding(DataStaticsChildActivity activity, View source) {
        this.activity = activity;
        activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
        activity.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        activity.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DataStaticsChildActivity activity = this.activity;
        // A second unbind finds null here and throws, so it must be called only once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // After this the activity's view fields are null; reloadList's null check on mRecyclerView
        // returns early in that state.
        activity.titlebarView = null;
        activity.mRecyclerView = null;
        activity.time = null;
        activity.noDataLin = null;
    }
}
