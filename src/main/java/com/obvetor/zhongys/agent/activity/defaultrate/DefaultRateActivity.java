/*
 * Shows a paged, searchable list of default rate templates for one machine type, and a tap on a
 * template opens the screen for choosing its machines. Each page is requested from the presenter
 * through requestData. onDataLoaded appends the returned rows and counts them against the reported
 * total. The search button, pull-to-refresh and the reflashDefaultRate event all reset to page 1
 * and fetch again. Scrolling to the end advances pageNum until every row has arrived.
 */
package com.obvetor.zhongys.agent.activity.defaultrate;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRate;
import com.obvetor.zhongys.agent.adapter.DefaultRateAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.base.ActivityRouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.DefaultRatePresenter;

/**
 * 默认费率
 */
public class DefaultRateActivity extends MyActivity<DefaultRatePresenter> implements TitlebarView.OnTitleBarClickListener {

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.et_partner)
    EditText et_partner;

    @BindView(R.id.recycler)
    LRecyclerView mRecyclerView;

    @BindView(R.id.noDataLin)
    View noDataLin;

    private DefaultRateAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * Rebuilt on every request, so it always carries the current page and search text.
     */
    private JSONObject params;
    private int machineType;
    private String templateName = "";
    private int total; // 总条数
    /**
     * Running count of rows appended since the last refresh; compared with total to decide whether
     * another page exists.
     */
    private int loadedCount = 0;
    private int pageNum = 1;
    private int pageSize = 10;



    @Override
    public int getLayoutId() {
        return 2131427410;
    }

    @Override
    public void initView(Bundle bundle) {
        EventBus.getDefault().register(this);
        // Falls back to 4 when the launching intent supplies no machineType.
        machineType = getIntent().getIntExtra("machineType", 4);

        titlebarView.setOnViewClick(this);

        initRecyclerView();

        // Only this first load passes true; refreshes and later pages pass false, and the search
        // button shows its own loading indicator before refreshing.
        requestData(true);
    }

    /**
     * 获取默认费率
     */
    private void requestData(boolean showLoading) {
        params = new JSONObject();
        params.put("machineType", machineType);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // templateName starts empty and changes only when the search button is pressed.
        params.put("templateName", templateName);

        getPresenter().getDefaultRateList(params, showLoading);
    }

    private void initRecyclerView() {
        DefaultRateActivity activity = this;
        // 设置适配器
        adapter = new DefaultRateAdapter(activity);
        adapter.setOnItemClickListener(this::onItemClick);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        // 设置布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // 设置刷新loading样式
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // 监听下拉刷新和上拉加载更多事件
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);

        // 设置头部与底部的颜色
        mRecyclerView.setFooterViewColor(2131034195,
                2131034281, 2131034147);

        mRecyclerView.setHeaderViewColor(
                2131034195,
                2131034281,
                android.R.color.transparent
        );
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }


    @OnClick({R.id.delete_btn})
    public void onClick(final View v) {
        // The search text is read only here, so typing without pressing the button leaves the
        // current filter in place.
        templateName = et_partner.getText().toString();
        showLoading();
        refreshList();
    }

    private void onRefresh() {
        refreshList();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    private void onItemClick(View view, int position) {
        // Passes the tapped row's template id, name, the machineType and the whole row object to
        // the machine-choosing screen; position must index the adapter's current list.
        ActivityRouter.of(activity)
                .putInt2("templateId", adapter.getDataList().get(position).getTemplateId())
                .putString2("templateName", adapter.getDataList().get(position).getTemplateName())
                .putInt2("machineType", machineType)
                .putSerializable2("data", adapter.getDataList().get(position))
                .withTarget(DefaultRateChooseToolsActivity.class)
                .start();

    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // Example: with total 23 and pageSize 10, pages 1 and 2 leave loadedCount at 20, so page 3
        // is requested; after it loadedCount is 23 and the next call marks the list as having no
        // more.
        if (loadedCount < total) {
            pageNum++;
            requestData(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        mRecyclerView.setNoMore(false);

        // Old rows and counters are cleared before fetching, so the page-1 response starts the
        // list afresh instead of appending to stale rows.
        adapter.clear();
        wrapperAdapter.notifyDataSetChanged();

        loadedCount = 0;
        pageNum = 1;

        requestData(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg){
        if (msg.equals("reflashDefaultRate")){
            // On this exact message the list is forced into its refresh, which reloads page 1
            // through onRefresh.
            mRecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed screen stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    public void onDataLoaded(GDefaultRate bean) {
        // total is overwritten by every page's response, while loadedCount accumulates across
        // pages.
        total = bean.getData().getTotal();

        List<GDefaultRate.DataDTO.RowsDTO> list = bean.getData().getRows();

        adapter.addAll(list);
        loadedCount += list.size();

        // Ends whichever refresh or load-more indicator is running.
        mRecyclerView.refreshComplete(pageSize);

        // The empty placeholder depends on total, not on the size of this page.
        if (total == 0){
            noDataLin.setVisibility(View.VISIBLE);
        }else {
            noDataLin.setVisibility(View.GONE);
        }

    }

    @Override
    public DefaultRatePresenter createPresenter() {
        return new DefaultRatePresenter();
    }

    @Override
    public void onLeftClick() {finish();}

    @Override
    public void onRightClick() {
        // Opens the update-record screen for the same machineType.
        ActivityRouter.of(activity)
                .putInt2("machineType", machineType)
                .withTarget(DefaultRateUpdataRecordActivity.class)
                .start();
    }
}
