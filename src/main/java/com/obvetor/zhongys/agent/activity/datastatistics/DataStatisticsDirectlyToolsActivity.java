/*
 * Shows machine activity and activation statistics as two tabs in the shared directly layout; the
 * active fragment is added at start and the activation fragment is created on first use.
 * machineType records the shown tab, 4 for ePosType and 2 for tPosType. Each fragment gets that
 * value only once, in the Bundle set when it is created. The title bar's right button posts an
 * EventBus string chosen by machineType instead of starting a screen.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsActivationDirectlyFragment;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsActiveDirectlyFragment;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * Reuses the activity_data_statistics_directly layout. initViews relabels the two tabs: 机具活跃
 * hosts DataStaticsActiveDirectlyFragment, 机具激活 DataStaticsActivationDirectlyFragment.
 */
public class DataStatisticsDirectlyToolsActivity extends MyActivity {

    @BindView(R.id.ePosType)
    TextView ePosType;
    @BindView(R.id.tPosType)
    TextView tPosType;
    @BindView(R.id.title)
    TitlebarView titlebarView;

    private DataStaticsActiveDirectlyFragment activeFragment;
    private DataStaticsActivationDirectlyFragment activationFragment;
    private Bundle bundle;
    //机器类型
    private int machineType = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_statistics_directly;
    }

    @Override
    public Object createPresenter() {
        return null;
    }


    /**
     * Both tab views call this through the debounced listeners that the binding class sets up.
     */
    @OnClick({R.id.ePosType, R.id.tPosType})
    public void onClick(View view) {
        switchTab(view.getId());
    }

    /**
     * Resets both tabs to unselected colours before restyling the chosen one. Each tab sets up its
     * own fragment (ePosType machine type 4, tPosType 2); the transaction is finished for any id.
     */
    private void switchTab(int id) {
        ePosType.setTextColor(getResources().getColor(R.color.textFFF));
        tPosType.setTextColor(getResources().getColor(R.color.textFFF));

        ePosType.setBackgroundColor(getResources().getColor(R.color.transparent));
        tPosType.setBackgroundColor(getResources().getColor(R.color.transparent));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        // A new Bundle is made on each switch but is used only when the chosen fragment is
        // created; a fragment that already exists is shown with the arguments it was first given.
        bundle = new Bundle();

        // An id that matches neither tab leaves both fragments hidden and both tabs unselected.
        if (id == R.id.ePosType) {
            machineType = 4;
            if (activeFragment == null) {
                activeFragment = new DataStaticsActiveDirectlyFragment();
                bundle.putInt("machineType", machineType);
                activeFragment.setArguments(bundle);
                transaction.add(R.id.fragment_lin, activeFragment);
            } else {
                transaction.show(activeFragment);
            }
            ePosType.setTextColor(getResources().getColor(R.color.menu_text_color));
            ePosType.setBackgroundColor(getResources().getColor(R.color.textFFF));
        } else if (id == R.id.tPosType) {
            machineType = 2;
            if (activationFragment == null) {
                activationFragment = new DataStaticsActivationDirectlyFragment();
                bundle.putInt("machineType", machineType);
                activationFragment.setArguments(bundle);
                transaction.add(R.id.fragment_lin, activationFragment);
            } else {
                transaction.show(activationFragment);
            }
            tPosType.setTextColor(getResources().getColor(R.color.menu_text_color));
            tPosType.setBackgroundColor(getResources().getColor(R.color.textFFF));
        }

        transaction.commit();
    }

    /**
     * Hides both fragments before the chosen tab's fragment is handled in the same transaction.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (activeFragment != null) {
            transaction.hide(activeFragment);
        }
        if (activationFragment != null) {
            transaction.hide(activationFragment);
        }


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.apply(this);
        StatusBarHelper.setStyle(this, false, true);

        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // With machineType 4 the event is toToolsAnalysisScreenE, otherwise
                // toToolsAnalysisScreenT, so a click after switching to the activation tab posts
                // the T form.
                EventBus.getDefault().post(machineType == 4 ? "toToolsAnalysisScreenE" : "toToolsAnalysisScreenT");
            }
        });

        ePosType.setText("机具活跃");
        tPosType.setText("机具激活");

        // activeFragment is created here with the field's default type 4, not through switchTab,
        // so the tab colours are not set at this point.
        bundle = new Bundle();
        bundle.putInt("machineType", machineType);
        activeFragment = new DataStaticsActiveDirectlyFragment();
        activeFragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removes fragments the system restored into fragment_lin, so only this new activeFragment
        // remains; activationFragment starts null and is built on the first tPosType click.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fragment_lin) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fragment_lin, activeFragment).commit();

    }





}
