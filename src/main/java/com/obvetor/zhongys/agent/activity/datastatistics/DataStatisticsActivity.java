/*
 * Hosts two TabulateStatisticsFragment instances, one per tab, in R.id.content and switches
 * between them by hiding and showing rather than replacing them, so each keeps its state.
 * initViews reads the partner id, name, avatar URL and machine type from the launching intent. It
 * reuses fragments restored under the tags "day" and "menology", and otherwise adds a new day
 * fragment. Tab clicks go through onClick to selectTab, which restyles both tab headers and builds
 * the arguments for a newly created fragment.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.util.ImageLoader;
import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.TabulateStatisticsFragment;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataStatisticsActivity extends MyActivity {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.day_watch_tv)
    TextView dayWatchTv;
    @BindView(R.id.menology_tv)
    TextView menologyTv;
    @BindView(R.id.day_watch_img)
    ImageView dayWatchImg;
    @BindView(R.id.menology_img)
    ImageView menologyImg;
    @BindView(R.id.head_lin)
    LinearLayout headLin;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name_tv)
    TextView nameTv;

    /**
     * Created lazily; the menology fragment exists only after its tab is first clicked, unless it
     * was restored.
     */
    private TabulateStatisticsFragment dayFragment;
    private TabulateStatisticsFragment menologyFragment;
    private Bundle fragmentArgs;
    /**
     * 1 for the day tab and 2 otherwise; sent to each new fragment as "type".
     */
    private int tabType = 1;
    private String copartnerId;
    private String headIconUrl, userName;
    private int machineType;

    /**
     * position is a view id, not an index. For example, a click on menology_layout sets tabType to
     * 2, turns menologyTv white and dayWatchTv yellow, and shows only menologyImg.
     */
    private void selectTab(int position) {
        tabType = position == R.id.day_watch_layout ? 1 : 2;
        dayWatchTv.setTextColor(getResources().getColor(
                position == R.id.day_watch_layout ? R.color.text_color_white : R.color.text_color_yellow));
        menologyTv.setTextColor(getResources().getColor(
                position == R.id.menology_layout ? R.color.text_color_white : R.color.text_color_yellow));
        // INVISIBLE keeps the indicator's space, so the header layout does not shift between tabs.
        dayWatchImg.setVisibility(position == R.id.day_watch_layout ? View.VISIBLE : View.INVISIBLE);
        menologyImg.setVisibility(position == R.id.menology_layout ? View.VISIBLE : View.INVISIBLE);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Both fragments are hidden first, so only the one shown below stays visible.
        hideFragments(ft);

        // These arguments reach only a fragment created in this call; an existing fragment keeps
        // the ones it was built with.
        fragmentArgs = new Bundle();
        fragmentArgs.putString("copartnerId", copartnerId);
        fragmentArgs.putInt("type", tabType);
        fragmentArgs.putInt("machineType", machineType);
        switch (position) {
            case R.id.day_watch_layout: {
                if (dayFragment == null) {
                    dayFragment = new TabulateStatisticsFragment();
                    dayFragment.setArguments(fragmentArgs);
                    // The tag lets initViews find this fragment again after the activity is
                    // recreated.
                    ft.add(R.id.content, dayFragment, "day");
                } else {
                    ft.show(dayFragment);
                }
                break;
            }
            case R.id.menology_layout: {
                if (menologyFragment == null) {
                    menologyFragment = new TabulateStatisticsFragment();
                    menologyFragment.setArguments(fragmentArgs);
                    ft.add(R.id.content, menologyFragment, "menology");
                } else {
                    ft.show(menologyFragment);
                }
                break;
            }
        }
        // commit() schedules the transaction on the main thread; it does not run before this
        // method returns.
        ft.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (dayFragment != null) {
            ft.hide(dayFragment);
        }
        if (menologyFragment != null) {
            ft.hide(menologyFragment);
        }
    }

    @OnClick({R.id.day_watch_layout, R.id.menology_layout})
    public void onClick(View view) {
        selectTab(view.getId());
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_statistics;
    }

    @Override
    public void initViews(Bundle bundle) {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);
        // Missing extras leave these strings null; machineType falls back to 4.
        headIconUrl = getIntent().getStringExtra("headIcon");
        userName = getIntent().getStringExtra("name");
        copartnerId = getIntent().getStringExtra("copartnerId");
        machineType = getIntent().getIntExtra("machineType", 4);
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // The header row with avatar and name is shown only when a partner id was passed.
        if (!TextUtils.isEmpty(copartnerId)) {
            headLin.setVisibility(View.VISIBLE);
            nameTv.setText(userName);
            ImageLoader.load(context, headIconUrl, headImg);
        }
        fragmentArgs = new Bundle();
        fragmentArgs.putString("copartnerId", copartnerId);
        fragmentArgs.putInt("type", tabType);
        fragmentArgs.putInt("machineType", machineType);
        // After recreation the FragmentManager has already restored its fragments; finding them by
        // tag avoids adding duplicates.
        dayFragment = (TabulateStatisticsFragment) getSupportFragmentManager().findFragmentByTag("day");
        menologyFragment = (TabulateStatisticsFragment) getSupportFragmentManager().findFragmentByTag("menology");
        // A restored day fragment gets the day tab's styling again, and a restored menology
        // fragment is hidden.
        if (dayFragment != null) {
            selectTab(R.id.day_watch_layout);
            return;
        }
        // On a first start the day fragment is added directly, so the tab headers keep the
        // layout's own styling and tabType stays 1.
        dayFragment = new TabulateStatisticsFragment();
        dayFragment.setArguments(fragmentArgs);
        getSupportFragmentManager().beginTransaction().add(R.id.content, dayFragment, "day").commit();
    }
}
