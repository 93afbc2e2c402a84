/*
 * Connects AddedDistributionActivity to its layout. The constructor finds seven views by id and
 * stores each in the matching activity field. It routes clicks on allot_rl to the activity's
 * onClick through a debouncing listener. unbind reverses all of this and may run only once per
 * binding.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class AddedDistributionActivity_ViewBinding implements Unbinder {
    private AddedDistributionActivity target;

    private View allotRlView;

    /**
     * Each findRequired lookup throws if source lacks the id or the view has another type, so the
     * layout and the activity's fields must agree before the activity can open.
     */
    public AddedDistributionActivity_ViewBinding(final AddedDistributionActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.nameNumberTv = Utils.findRequiredViewAsType(source, R.id.name_number_tv, "field 'nameNumberTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
        target.inputType = Utils.findRequiredViewAsType(source, R.id.input_type, "field 'inputType'", ImageView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        view = Utils.findRequiredView(source, R.id.allot_rl, "method 'onClick'");
        // Only kept so unbind can detach the listener; the activity has no field for the allot_rl
        // view.
        allotRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddedDistributionActivity target = this.target;
        // A second unbind fails here because the first one nulls target, so the binding cannot be
        // reused after it is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.nameNumberTv = null;
        target.typeTv = null;
        target.recycler = null;
        target.noDataLin = null;
        target.inputType = null;
        target.save = null;

        // The anonymous listener captured target, so it is removed before the reference is
        // dropped; otherwise a later click would still reach the released activity.
        allotRlView.setOnClickListener(null);
        allotRlView = null;
    }
}
