/*
 * Connects five views in a TestAnimalyActivity layout to that activity's fields, following the
 * Butter Knife Unbinder pattern. The constructor looks up each view by id under the given root
 * view and casts it to its expected type. unbind sets the same fields to null and drops the stored
 * target, so a second unbind call fails.
 */
package com.obvetor.zhongys.agent.activity.businesswarning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class TestAnimalyActivity_ViewBinding implements Unbinder {
    private TestAnimalyActivity target;

    /**
     * Runs all lookups while it is being constructed, so every field is set before the activity
     * uses it.
     */
    public TestAnimalyActivity_ViewBinding(TestAnimalyActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
        target.mStickyView = Utils.findRequiredViewAsType(source, R.id.mStickyView, "field 'mStickyView'", LinearLayout.class);
        target.homeDay = Utils.findRequiredViewAsType(source, R.id.homeDay, "field 'homeDay'", TextView.class);
        target.homeMonth = Utils.findRequiredViewAsType(source, R.id.homeMonth, "field 'homeMonth'", TextView.class);
        target.homeType = Utils.findRequiredViewAsType(source, R.id.homeType, "field 'homeType'", TextView.class);
    }

    @Override
    public void unbind() {
        TestAnimalyActivity target = this.target;
        // A null target means unbind has already run, so a repeated call fails at once instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStickyView = null;
        target.homeDay = null;
        target.homeMonth = null;
        target.homeType = null;
    }
}
