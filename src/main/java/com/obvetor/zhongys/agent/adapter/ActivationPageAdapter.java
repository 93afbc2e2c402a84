package com.obvetor.zhongys.agent.adapter;

import android.content.Context;

import com.obvetor.zhongys.agent.dto.GDataActiveationPageModel;


/**
 * Activation page rows use a fixed row layout. The bind step takes nothing from the item.
 */
public class ActivationPageAdapter extends BaseRecyclerAdapter<GDataActiveationPageModel.DataDTO.RowsDTO> {


    @Override
    public int getLayoutId() {
        return 2131427801;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {

    }


    public ActivationPageAdapter(Context context) {
        super(context);
    }

    /**
     * The given listener is not kept.
     */
    public void setOnActivationListener(OnActivationListener listener) {
    }

    public interface OnActivationListener{

    }
}
