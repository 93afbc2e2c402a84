/*
 * Shows a machine report with two tabs, day and month. Each tab is a
 * TabulateStatisticsToolsFragment, and the two differ only by their type argument: 1 for dayWatch,
 * 2 for menology. copartnerId and machineType come from the launching Intent and are passed to
 * both fragments, and a header with the partner's name and icon appears when copartnerId is set.
 * Fragments are added with the tags dayWatch and menology, so after recreation initViews can find
 * them again instead of adding duplicates.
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
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.TabulateStatisticsToolsFragment;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataStatisticsToolsActivity extends MyActivity {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.dayWatchTv)
    TextView dayWatchTv;

    @BindView(R.id.menologyTv)
    TextView menologyTv;

    @BindView(R.id.dayWatchImg)
    ImageView dayWatchImg;
    @BindView(R.id.menologyImg)
    ImageView menologyImg;

    @BindView(R.id.headLin)
    LinearLayout headLin;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nameTv)
    TextView nameTv;

    private TabulateStatisticsToolsFragment dayWatchFragment;
    private TabulateStatisticsToolsFragment menologyFragment;
    private Bundle bundle;

    private String name;
    private String headIcon;

    /**
     * Read once from the Intent in initViews; copartnerId decides whether the header is shown and
     * is passed to each fragment.
     */
    private String copartnerId;
    private int machineType;

    /**
     * 1 for the day tab and 2 for the month tab; switchTab sets it before building the Bundle, so
     * a newly created fragment gets the matching type.
     */
    private int tabType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_statistics_tools;
    }

    @Override
    public Object createPresenter() {
        return null;
    }


    @OnClick({R.id.dayWatchLin, R.id.menologyLin,})
    public void onClick(View view) {
        int id = view.getId();
        switchTab(id);
    }

    private void switchTab(int id) {

        // Any id other than dayWatchLin counts as type 2.
        tabType = id == R.id.dayWatchLin ? 1 : 2;

        dayWatchTv.setTextColor(getResources().getColor(id == R.id.dayWatchLin ? R.color.titlebarBg : R.color.menu_text_gray_color));
        menologyTv.setTextColor(getResources().getColor(id == R.id.menologyLin ? R.color.titlebarBg : R.color.menu_text_gray_color));

        // INVISIBLE keeps the hidden indicator's space, so the tab row does not shift when
        // switching.
        dayWatchImg.setVisibility(id == R.id.dayWatchLin ? View.VISIBLE : View.INVISIBLE);
        menologyImg.setVisibility(id == R.id.menologyLin ? View.VISIBLE : View.INVISIBLE);


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        // Arguments are built on every switch but attached only to a fragment created now. For
        // example, the first click on menologyLin gives type 2 with the Intent's copartnerId and
        // machineType; later clicks just show that fragment.
        bundle = new Bundle();

        bundle.putString("copartnerId", copartnerId);
        bundle.putInt("type", tabType);
        bundle.putInt("machineType", machineType);

        if (id == R.id.dayWatchLin) {
            if (dayWatchFragment == null) {
                dayWatchFragment = new TabulateStatisticsToolsFragment();
                dayWatchFragment.setArguments(bundle);
                // The tag matches the findFragmentByTag lookup in initViews.
                transaction.add(R.id.fragment_lin, dayWatchFragment, "dayWatch");
            } else {
                transaction.show(dayWatchFragment);
            }
        } else if (id == R.id.menologyLin) {
            if (menologyFragment == null) {
                menologyFragment = new TabulateStatisticsToolsFragment();
                menologyFragment.setArguments(bundle);
                transaction.add(R.id.fragment_lin, menologyFragment, "menology");
            } else {
                transaction.show(menologyFragment);
            }
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (dayWatchFragment != null) {
            transaction.hide(dayWatchFragment);
        }

        if (menologyFragment != null) {
            transaction.hide(menologyFragment);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.apply(this);
        StatusBarHelper.setStyle(this, true, true);

        headIcon = getIntent().getStringExtra("headIcon");
        name = getIntent().getStringExtra("name");
        copartnerId = getIntent().getStringExtra("copartnerId");
        machineType = getIntent().getIntExtra("machineType", 4);

        titlebarView.setTitle("机具报表");

        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });


        // TextUtils.isEmpty covers both null and an empty id, so in either case the header stays
        // as the layout defines it.
        if (!TextUtils.isEmpty(copartnerId)){
            headLin.setVisibility(View.VISIBLE);
            nameTv.setText(name);
            ImageLoader.load(context,headIcon,headImg);
        }

        // After recreation the manager has already restored the tagged fragments. A tag that was
        // never added gives null, so switchTab creates that fragment fresh. Returning here stops a
        // second day fragment from being added.
        if (savedInstanceState != null) {
            dayWatchFragment = (TabulateStatisticsToolsFragment) getSupportFragmentManager().findFragmentByTag("dayWatch");
            menologyFragment = (TabulateStatisticsToolsFragment) getSupportFragmentManager().findFragmentByTag("menology");
            switchTab(R.id.dayWatchLin);
            return;
        }

        // On first launch only the day fragment is created, with type 1 from tabType's default.
        bundle = new Bundle();

        bundle.putString("copartnerId", copartnerId);
        bundle.putInt("type", tabType);
        bundle.putInt("machineType", machineType);

        dayWatchFragment = new TabulateStatisticsToolsFragment();
        dayWatchFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.fragment_lin, dayWatchFragment, "dayWatch").commit();

    }





}
