/*
 * Shows a rebate amount passed in the arguments under "backAmount". The amount is formatted with
 * PercentFormatter and followed by 元, or the no-data view is shown when it is negative.
 */
package com.obvetor.zhongys.agent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.util.PercentFormatter;

import butterknife.BindView;

import com.obvetor.zhongys.agent.R;

/**
 * @Description: 返利模板
 */
public class DataRebateTempFragment extends BaseFragment {


    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    @BindView(R.id.valueLin)
    LinearLayout valueLin;
    @BindView(R.id.bottomView)
    View bottomView;

    @BindView(R.id.lin3)
    View lin3;
    @BindView(R.id.value)
    TextView value;

    /**
     * Static, so all instances share it and the last lazyLoad wins.
     */
    public static Double backAmount;

    @Override
    protected void lazyLoad() {
        Bundle bundle = getArguments();
        if (bundle == null){
            return;
        }
        // getDouble returns 0.0 when the key is absent, so a missing amount is shown as zero.
        backAmount = bundle.getDouble("backAmount");
        // A negative amount marks no data; the value text is then left unset.
        if (backAmount<0){
            noDataLin.setVisibility(View.VISIBLE);
            return;
        }
        value.setText(PercentFormatter.format(backAmount) + "元");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rebate_temp;
    }


    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
