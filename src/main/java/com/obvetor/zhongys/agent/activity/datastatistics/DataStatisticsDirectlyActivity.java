/*
 * Shows direct-partner statistics in two tabs that share the fragment_lin container:
 * directlyFragment is added at start, and tPosFragment only on the first switch to the tPos tab.
 * The title bar's right button sends the current filter fields to
 * DataAnalysisDirectlyScreenActivity with request code 111. onActivityResult copies the returned
 * extras back into those fields, and refreshFragment packs them into a new Bundle for the fragment
 * selectedTab names, then calls its applyFilter. These fields are the one state that carries
 * filters between the screen, the two fragments and later tab switches.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsDirectlyFragment;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsDirectlyTPosFragment;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataStatisticsDirectlyActivity extends MyActivity {

    @BindView(R.id.ePosType)
    TextView ePosType;
    @BindView(R.id.tPosType)
    TextView tPosType;
    @BindView(R.id.title)
    TitlebarView titlebarView;

    private DataStaticsDirectlyFragment directlyFragment;
    private DataStaticsDirectlyTPosFragment tPosFragment;
    private Bundle bundle;
    //机器类型
    private int machineType = 4;

    //筛选项
    private int transSort = -1;
    /**
     * The sort fields, and the int type fields below, start at -1, the same default
     * onActivityResult uses when the screen leaves an extra out; they are sent out unchanged until
     * a result arrives.
     */
    private int activationSort = -1;
    private int activitySort = -1;

    private int tranTotalType = -1;
    private int activationRateType = -1;
    private int activityRateType = -1;

    /**
     * Empty until the first result; after that they hold whatever getStringExtra returns, which is
     * null for a key the screen did not set.
     */
    private String activationRateVariable = "";
    private String tranTotalVariableValue = "";
    private String activityRateVariableValue = "";

    /**
     * Null until a screen result sets it; the screen Intent and the fragment Bundle both carry it
     * under the key owerid.
     */
    private String ownerId;
    /**
     * Defaults to 1 here and again in onActivityResult when the extra is missing.
     */
    private int copartnerType = 1;
    private String partnerName = "";
    private String partnerNumber = "";


    /**
     * 0 for the ePos tab and 1 for the tPos tab; only switchTab sets it, and onActivityResult
     * reads it to pick which fragment gets new filters.
     */
    private int selectedTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_statistics_directly;
    }


    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * Builds a fresh Bundle on each call, so every key is written again from the fields, and lower
     * is always false. Tab 0 always has a fragment because initViews creates directlyFragment. For
     * example, after choosing tPos and returning from the screen, selectedTab is 1 and machineType
     * is 2, so tPosFragment receives machineType 2 with the new sort values.
     */
    private void refreshFragment(int tab) {
        bundle = new Bundle();
        //筛选用
        bundle.putInt("machineType", machineType);
        bundle.putBoolean("lower", false);
        bundle.putInt("copartnerType", copartnerType);
        bundle.putString("owerid", ownerId);
        bundle.putString("partnerName", partnerName);
        bundle.putString("partnerNumber", partnerNumber);

        bundle.putInt("transSort", transSort);
        bundle.putInt("activationSort", activationSort);
        bundle.putInt("activitySort", activitySort);
        bundle.putInt("activationRateType", activationRateType);
        bundle.putInt("tranTotalType", tranTotalType);
        bundle.putInt("activityRateType", activityRateType);
        bundle.putString("activationRateVariable", activationRateVariable);
        bundle.putString("tranTotalVariableValue", tranTotalVariableValue);
        bundle.putString("activityRateVariableValue", activityRateVariableValue);

        if (tab == 0) {
            directlyFragment.setArguments(bundle);
            directlyFragment.applyFilter();
        } else {
            if (tPosFragment != null) {
                tPosFragment.setArguments(bundle);
                tPosFragment.applyFilter();
            }
        }

    }
    /**
     * As DataStatisticsDirectlyToolsActivity.switchTab: ePosType shows directlyFragment (machine
     * type 4, tab 0), tPosType tPosFragment (machine type 2, tab 1), so a filter reaches the tab shown.
     */
    private void switchTab(int id) {
        ePosType.setTextColor(getResources().getColor(R.color.textFFF));
        tPosType.setTextColor(getResources().getColor(R.color.textFFF));
        ePosType.setBackgroundColor(getResources().getColor(R.color.transparent));
        tPosType.setBackgroundColor(getResources().getColor(R.color.transparent));

        // One transaction hides both fragments and then shows or adds the chosen one, so the
        // container never shows two at once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(directlyFragment);
        if (tPosFragment != null) {
            transaction.hide(tPosFragment);
        }
        // Any id other than ePosType is treated as the tPos tab.
        TextView chosen = id == R.id.ePosType ? ePosType : tPosType;
        if (id == R.id.ePosType) {
            machineType = 4;
            selectedTab = 0;
            transaction.show(directlyFragment);
        } else {
            machineType = 2;
            selectedTab = 1;
            if (tPosFragment == null) {
                tPosFragment = new DataStaticsDirectlyTPosFragment();
                // Gives the new fragment the current filters; its views are not bound yet, so its
                // first load sends them.
                refreshFragment(selectedTab);
                transaction.add(R.id.fragment_lin, tPosFragment);
            } else {
                transaction.show(tPosFragment);
            }
        }
        chosen.setTextColor(getResources().getColor(R.color.menu_text_color));
        chosen.setBackgroundColor(getResources().getColor(R.color.textFFF));
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a missing Intent stops the update, and then the fields
        // keep their values.
        if (data == null)return;
        // Only request 111, the screen started from the title bar, updates the filters.
        if (requestCode == 111){
            transSort = data.getIntExtra("transSort", -1);
            activationSort = data.getIntExtra("activationSort", -1);
            activitySort = data.getIntExtra("activitySort", -1);

            activationRateType = data.getIntExtra("activationRateType", -1);
            tranTotalType = data.getIntExtra("tranTotalType", -1);
            activityRateType = data.getIntExtra("activityRateType", -1);
            activationRateVariable = data.getStringExtra("activationRateVariable");
            tranTotalVariableValue = data.getStringExtra("tranTotalVariableValue");
            activityRateVariableValue = data.getStringExtra("activityRateVariableValue");

            ownerId = data.getStringExtra("owerid");
            partnerName = data.getStringExtra("partnerName");
            partnerNumber = data.getStringExtra("partnerNumber");
            copartnerType = data.getIntExtra("copartnerType", 1);

            // Only the fragment on screen is refreshed. Switching to a fragment that already
            // exists does not call refreshFragment, so that fragment keeps its earlier arguments
            // until a result arrives while it is shown.
            refreshFragment(selectedTab);

        }


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read from the launching Intent, 4 when the extra is absent; this value goes into
        // directlyFragment's first Bundle.
        machineType = getIntent().getIntExtra("machineType", 4);

        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // Besides the current filters, the screen gets partnerType 2 and lower false, and
                // its answer comes back through onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("lower", false);
                intent.putExtra("partnerType", 2);
                intent.putExtra("copartnerType", copartnerType);
                intent.putExtra("owerid", ownerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);


                intent.putExtra("transSort", transSort);
                intent.putExtra("activationSort", activationSort);
                intent.putExtra("activitySort", activitySort);

                intent.putExtra("activationRateType", activationRateType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("activityRateType", activityRateType);
                intent.putExtra("activationRateVariable", activationRateVariable);
                intent.putExtra("tranTotalVariableValue", tranTotalVariableValue);
                intent.putExtra("activityRateVariableValue", activityRateVariableValue);
                intent.setClass(context, DataAnalysisDirectlyScreenActivity.class);
                startActivityForResult(intent, 111);
            }
        });


        // directlyFragment's first arguments hold only machineType; the filter keys are added
        // later by refreshFragment.
        bundle = new Bundle();
        bundle.putInt("machineType", machineType);
        directlyFragment = new DataStaticsDirectlyFragment();
        directlyFragment.setArguments(bundle);


        // Fragments the system restores after recreation also sit in fragment_lin. Removing them
        // in the same transaction that adds the new directlyFragment leaves only the instance the
        // fields point at.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fragment_lin) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fragment_lin, directlyFragment).commit();
        ePosType.setOnClickListener(v -> switchTab(v.getId()));
        tPosType.setOnClickListener(v -> switchTab(v.getId()));

    }





}
