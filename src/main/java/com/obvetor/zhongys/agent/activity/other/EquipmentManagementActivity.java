/*
 * Hosts two tabs over one fragment container: the left tab shows a MachineStatisticsFragment and
 * the right tab a MachineOverviewFragment. Switching hides every fragment that exists and then
 * shows or lazily adds the chosen one, so each keeps its state while hidden. selectedTabId records
 * the current tab, so tapping it again does nothing. After recreation, the fragments already in
 * the manager are reattached to the fields and the left tab is shown again.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.util.StatusBarHelper;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.fragment.MachineOverviewFragment;
import com.obvetor.zhongys.agent.fragment.MachineStatisticsFragment;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class EquipmentManagementActivity extends FragmentActivity {

    ImageView indicatorLeft;
    ImageView indicatorRight;
    TextView tabLeftText;
    TextView tabRightText;
    LinearLayout tabLeftLayout;
    LinearLayout tabRightLayout;
    /**
     * The left tab's fragment, created or recovered in onCreate.
     */
    MachineStatisticsFragment listFragment;
    /**
     * The right tab's fragment; it stays null until the right tab is first opened, unless it is
     * recovered after recreation.
     */
    MachineOverviewFragment detailFragment;
    /**
     * Starts at the left tab, matching the initial fragment and the left indicator that onCreate
     * makes visible.
     */
    int selectedTabId = R.id.tab_left_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427553);
        StatusBarHelper.initStatusBar(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);
        TitlebarView titleView = findViewById(R.id.title);
        titleView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();

            }

            @Override
            public void onRightClick() {

            }
        });

        // 初始化 UI 组件
        indicatorLeft = findViewById(R.id.id_indicator_left);
        indicatorRight = findViewById(R.id.id_indicator_right);
        tabLeftText = findViewById(R.id.tab_left_text);
        tabRightText = findViewById(R.id.tab_right_text);
        tabLeftLayout = findViewById(R.id.tab_left_layout);
        tabRightLayout = findViewById(R.id.tab_right_layout);
        indicatorLeft.setVisibility(View.VISIBLE);

        // Created or recovered here, so in this class listFragment is never null afterwards.
        if (savedInstanceState == null) {
            // A first launch adds only the left fragment; the right one is created on its first
            // visit.
            listFragment=new MachineStatisticsFragment();
            // 初始加载左侧 Fragment
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, listFragment)
                    .commit();
        } else {
            // The fragment manager restores its fragments itself, so they are looked up by type
            // here; creating new ones would add duplicates to the container.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof MachineStatisticsFragment) {
                    listFragment = (MachineStatisticsFragment) f;
                } else if (f instanceof MachineOverviewFragment) {
                    detailFragment = (MachineOverviewFragment) f;
                }
            }
            // Hides any restored right fragment and shows the left one, consistent with
            // selectedTabId and the tab visuals resetting to the left.
            switchFragment(R.id.tab_left_layout);
        }

        // 设置点击监听器
        tabLeftLayout.setOnClickListener(tabClickListener);
        tabRightLayout.setOnClickListener(tabClickListener);

        // 初始化 UI 状态
        tabLeftText.setSelected(true);
    }

    // Tab 点击监听器
    private View.OnClickListener tabClickListener = view -> onTabClick(view);

    // 隐藏所有 Fragment
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks are needed because the right fragment does not exist until its tab is
        // first opened.
        if (listFragment != null) {
            transaction.hide(listFragment);
        }
        if (detailFragment != null) {
            transaction.hide(detailFragment);
        }
    }

    /**
     * 处理 Tab 点击事件
     */
    private void onTabClick(View view) {
        // Taps on the already selected tab are ignored. Otherwise the visuals update, the fragment
        // switches, and the new id is stored. For example, tapping right while on left swaps the
        // indicators, adds the overview fragment and sets selectedTabId to tab_right_layout.
        if (view.getId() != selectedTabId) {
            updateTabState(view.getId());
            switchFragment(view.getId());
            selectedTabId = view.getId();
        }
    }

    /**
     * 切换 Fragment
     */
    private void switchFragment(int viewId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        // An id other than the two tab layouts only hides fragments, which leaves the container
        // empty.
        if (viewId == R.id.tab_left_layout) {
            // 切换到左侧 Fragment
            if (listFragment == null) {
                listFragment = new MachineStatisticsFragment();
                transaction.add(R.id.fragment_container, listFragment);
            } else {
                transaction.show(listFragment);
            }
        } else if (viewId == R.id.tab_right_layout) {
            // 切换到右侧 Fragment
            if (detailFragment == null) {
                detailFragment = new MachineOverviewFragment();
                transaction.add(R.id.fragment_container, detailFragment);
            } else {
                transaction.show(detailFragment);
            }
        }
        transaction.commit();
    }

    /**
     * 更新 Tab 状态
     */
    private void updateTabState(int viewId) {
        // 重置所有状态
        tabLeftText.setSelected(false);
        // Both tabs are cleared first, so at most one remains selected afterwards.
        tabRightText.setSelected(false);
        indicatorLeft.setVisibility(View.INVISIBLE);
        indicatorRight.setVisibility(View.INVISIBLE);

        // 设置当前选中状态
        if (viewId == R.id.tab_left_layout) {
            tabLeftText.setSelected(true);
            indicatorLeft.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.tab_right_layout) {
            tabRightText.setSelected(true);
            indicatorRight.setVisibility(View.VISIBLE);
        }
    }

}
