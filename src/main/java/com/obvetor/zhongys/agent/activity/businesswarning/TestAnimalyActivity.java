/*
 * Shows the business-warning list layout with local placeholder data and no network requests.
 * initViews applies the status-bar style and builds the recycler through initRecycler. That setup
 * adds two inflated header layouts, a StickLayoutManager with sticky settings and a divider, and
 * turns pull-to-refresh off. It then hands the adapter ten blank WarningItem objects.
 */
package com.obvetor.zhongys.agent.activity.businesswarning;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StatusBarUtils;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.manager.StickLayoutManager;


import java.util.ArrayList;
import java.util.List;

public class TestAnimalyActivity extends MyActivity {

    @BindView(R.id.list)
    LRecyclerView mRecyclerView;

    private LRecyclerViewAdapter lRecyclerAdapter = null;

    @BindView(R.id.header)
    LinearLayout mStickyView;
    @BindView(R.id.home_month)
    TextView homeMonth;
    @BindView(R.id.home_day)
    TextView homeDay;
    @BindView(R.id.home_type)
    TextView homeType;

    List<WarningType> warningTypes = new ArrayList<>();
    List<AnimalyLevel> animalyLevels = new ArrayList<>();
    private BusinessWarningAdapter adapter = null;
    private List<WarningItem> items = new ArrayList<>();

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.test_animaly_activity_layout;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtils.applyStatusBarStyle(this, true);

        initRecycler();

        // Ten blank items fill the list; they are kept in items and also added to the adapter.
        for (int i = 0; i <10; i++) {
            items.add(new WarningItem());
        }
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        mRecyclerView.setPullRefreshEnabled(false);// 禁止下拉刷新
        adapter = new BusinessWarningAdapter(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);

        // Inflated against the content view only to take its layout params. attachToRoot is false,
        // so lRecyclerAdapter attaches these views itself.
        View header = LayoutInflater.from(activity).inflate(R.layout.home_header_layout, (ViewGroup) findViewById(android.R.id.content), false);
        View footer = LayoutInflater.from(activity).inflate(R.layout.import_notice_layout, (ViewGroup) findViewById(android.R.id.content), false);


        // Both inflated layouts are added as headers, in this order, ahead of the adapter's rows.
        lRecyclerAdapter.addHeaderView(header);
        lRecyclerAdapter.addHeaderView(footer);

        StickLayoutManager layoutManager = new StickLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setStickyPosition(2);
        layoutManager.setStickyView(mStickyView, 1);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.normal20)
                .setColorResource(R.color.v2_F7F7F7)
                .build();
        mRecyclerView.addItemDecoration(divider);
        adapter.setMarker(NullMarker.INSTANCE);
        mRecyclerView.setOnRefreshListener(this::refreshData);
        mRecyclerView.setOnLoadMoreListener(this::loadMoreData);
        mRecyclerView.setFooterViewColor(R.color.v2_32BEC6, R.color.v2_37C2C6, R.color.v2_8A97A0); // 颜色
        mRecyclerView.setHeaderViewColor(R.color.v2_32BEC6, R.color.v2_37C2C6, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧"); // 自定义文字

    }

    private void refreshData() {

    }

    private void loadMoreData() {

    }
}
