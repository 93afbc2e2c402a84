/*
 * Adapts WarningItem values to a recycler list through BaseRecyclerAdapter by supplying a fixed
 * row layout id and a per-row bindItem hook. Marker is a nested empty interface that NullMarker
 * implements.
 */
package com.obvetor.zhongys.agent.activity.businesswarning;

import com.obvetor.zhongys.agent.adapter.ViewHolder;
import com.obvetor.zhongys.agent.adapter.BaseRecyclerAdapter;
import android.content.Context;
import android.graphics.Typeface;


public class BusinessWarningAdapter extends BaseRecyclerAdapter<WarningItem> {

    public BusinessWarningAdapter(Context context) {
        super(context);
        Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
    }

    public void setMarker(Marker mMarker) {
    }


    @Override
    public int getLayoutId() {
        return 2131427892;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {

    }


    public interface Marker {

    }

}
