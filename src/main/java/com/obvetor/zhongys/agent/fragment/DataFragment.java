/*
 * Hosts two EarningParentFragment tabs in R.id.realtabcontent: machineType 4 under tag "4" and
 * machineType 2 under tag "2". Two header TextViews switch between them. On first creation only
 * the type-4 tab is added, and the type-2 tab is created on its first click. switchTab hides every
 * existing tab, shows or adds the chosen one, gives it its machineType through arguments and
 * repaints both headers so only the chosen one is highlighted.
 */
package com.obvetor.zhongys.agent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;

public class DataFragment extends BaseFragment {


    @BindView(R.id.transaction)
    TextView transaction;
    @BindView(R.id.machines)
    TextView machinesAndTools;

    /**
     * Replaced with a fresh Bundle on each switch, so the two tabs never share one arguments
     * object.
     */
    private Bundle arguments;

    private EarningParentFragment transactionFragment;
    private EarningParentFragment machinesFragment;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A recreated screen gets its tabs back from the child manager, found by their tags.
            transactionFragment = (EarningParentFragment) getChildFragmentManager().findFragmentByTag("4");
            machinesFragment = (EarningParentFragment) getChildFragmentManager().findFragmentByTag("2");
            return;
        }
        // First start adds the type-4 tab straight away; the header colours stay as the layout
        // sets them until the first click.
        arguments = new Bundle();
        arguments.putInt("machineType", 4);
        transactionFragment = new EarningParentFragment();
        transactionFragment.setArguments(arguments);

        getChildFragmentManager().beginTransaction()
                .add(R.id.realtabcontent, transactionFragment, "4").commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    public Object createPresenter() {
        return null;
    }


    /**
     * Both headers route their view ids to switchTab.
     */
    @OnClick({R.id.transaction, R.id.machines})
    public void onClick(View view) {
        switchTab(view.getId());
    }

    /**
     * index is the clicked view's id, not a position. An id that matches neither branch leaves
     * both tabs hidden, because hideFragments has already run.
     */
    private void switchTab(int index) {
        arguments = new Bundle();

        // Both headers are reset to black on white before the chosen one gets appColor text on
        // black.
        transaction.setTextColor(getResources().getColor(R.color.black));
        machinesAndTools.setTextColor(getResources().getColor(R.color.black));

        transaction.setBackgroundColor(getResources().getColor(R.color.white));
        machinesAndTools.setBackgroundColor(getResources().getColor(R.color.white));

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideFragments(fragmentTransaction);
        if (index == R.id.transaction) {
            // The tab is added with its tag so a recreated screen can find it again in initViews.
            if (transactionFragment == null) {
                transactionFragment = new EarningParentFragment();
                fragmentTransaction.add(R.id.realtabcontent, transactionFragment, "4");
            } else {
                fragmentTransaction.show(transactionFragment);
            }
            arguments.putInt("machineType",4);
            transactionFragment.setArguments(arguments);

            transaction.setTextColor(getResources().getColor(R.color.appColor));
            transaction.setBackgroundColor(getResources().getColor(R.color.black));
        } else if (index == R.id.machines) {
            if (machinesFragment == null) {
                machinesFragment = new EarningParentFragment();
                fragmentTransaction.add(R.id.realtabcontent, machinesFragment, "2");
            } else {
                fragmentTransaction.show(machinesFragment);
            }
            arguments.putInt("machineType",2);
            machinesFragment.setArguments(arguments);

            machinesAndTools.setTextColor(getResources().getColor(R.color.appColor));
            machinesAndTools.setBackgroundColor(getResources().getColor(R.color.black));
        }
        fragmentTransaction.commit();
    }

    /**
     * The null checks are needed because the type-2 tab exists only after its first click.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (transactionFragment != null)
            fragmentTransaction.hide(transactionFragment);
        if (machinesFragment != null)
            fragmentTransaction.hide(machinesFragment);
    }

    @Override
    protected void lazyLoad() {

    }
}
