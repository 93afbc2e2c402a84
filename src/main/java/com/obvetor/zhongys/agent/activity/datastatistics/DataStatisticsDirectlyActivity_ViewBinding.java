/*
 * Connects DataStatisticsDirectlyActivity to its layout in the ButterKnife style. The constructor
 * looks up the two tab TextViews and the TitlebarView by id, fails if any is missing or of the
 * wrong type, and stores them in the activity's fields.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataStatisticsDirectlyActivity_ViewBinding implements Unbinder {
    private DataStatisticsDirectlyActivity target;

    public DataStatisticsDirectlyActivity_ViewBinding(DataStatisticsDirectlyActivity target, View source) {
        this.target = target;

        target.ePosType = Utils.findRequiredViewAsType(source, R.id.ePosType, "field 'ePosType'", TextView.class);
        target.tPosType = Utils.findRequiredViewAsType(source, R.id.tPosType, "field 'tPosType'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    }

    @Override
    public void unbind() {
        DataStatisticsDirectlyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        this.target = null;

        target.ePosType = null;
        target.tPosType = null;
        target.titlebarView = null;
    }
}
