/*
 * Connects the activity's four annotated view fields to views under the given root, and sets them
 * back to null on unbind.
 */
package com.obvetor.zhongys.agent.activity.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class TransactionDetailsChildListActivity_ViewBinding implements Unbinder {
    private TransactionDetailsChildListActivity target;

    public TransactionDetailsChildListActivity_ViewBinding(TransactionDetailsChildListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing or the view has a
        // different type, so the layout must contain all four views.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Bindings can be cleared only once. A second unbind throws, because target is set to null
        // first.
        TransactionDetailsChildListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebarView = null;
        target.mRecyclerView = null;
        target.noDataLin = null;
        target.timeTv = null;
    }
}
