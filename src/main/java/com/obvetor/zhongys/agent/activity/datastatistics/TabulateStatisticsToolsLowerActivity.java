/*
 * Shows date-by-date statistics for one partner, either as a team summary or as direct statistics,
 * counted by day or by month, and pages backward in time. initViews reads copartnerId, resets
 * paging, sets up the list and sends the first request. A new scope, a pull-to-refresh or a switch
 * of range all go through refreshData, which clears the list and the paging state. Load-more moves
 * staticDate further back using dateOffset and sets isLoadingMore first. onDataLoaded receives
 * each returned list and reads isLoadingMore to decide whether to append the page and whether
 * paging has reached its end.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.presenter2.TabulateStatisticsPresenter2;
import app.base.ActivityRouter;
import app.util.DateUtils2;
import app.util.OptionsPickerDialog;
import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.TabulateStatisticsAdapter;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.dto.GTabulateStatisticsToolsModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 制表统计工具 下级统计
 */
public class TabulateStatisticsToolsLowerActivity extends XActivity<TabulateStatisticsPresenter2> {

    /**
     * Label showing the title of the selected scope; onTypeSelected sets it.
     */
    @BindView(R.id.collectType)
    TextView collectType;

    @BindView(R.id.recycler)
     LRecyclerView recycler;
    private LRecyclerViewAdapter wrapperAdapter;
    private TabulateStatisticsAdapter adapter;
    /*筛选*/
    private OptionsPickerDialog typeOptionPicker;
    /**
     * Refilled every time the picker opens; onTypeSelected indexes into it with the picked
     * position.
     */
    private List<String> tabTitles = new ArrayList<>();
    /*是否加载更多*/
    private boolean isLoadingMore;
    /*查询范围类型   1：团队汇总   2：直属统计*/
    private int staticScopeType = 1;

    /*空布局*/
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;

    @BindView(R.id.title)
    TitlebarView titlebarView;
    /*伙伴id*/
    private String copartnerId;
    /**
     * 统计类型，1：按天统计 2：按月统计
     */
    public int staticType = 1;
    /**
     * Passed to refreshComplete after each page is shown.
     */
    private int pageSize = 10;
    /*近七天*/
    @BindView(R.id.nearlySevenDays)
    TextView nearlySevenDays;
    /*近半年*/
    @BindView(R.id.nearlyHalfAYear)
    TextView nearlyHalfAYear;
    /**
     * 查询日期
     */
    private String staticDate;
    /*日期偏移量，加载下一页时递减*/
    private int dateOffset = -10;
    /*最早日期*/
    private final String earliestDate = "2022-07-01";
    /*近七天是否选中*/
    private boolean sevenDaysSelected=true;



    /**
     * 加载数据
     */
    @SuppressLint("NewApi")
    private void loadData(boolean show) {
        // staticDate is left out while it is empty, so the first request after a reset carries
        // only the partner, scope and statistics type.
        HttpParams params = new HttpParams();
        params.put("copartnerId", copartnerId);
        if (!TextUtils.isEmpty(staticDate)) {
            params.put("staticDate", staticDate);
        }
        params.put("staticScopeType", staticScopeType);
        params.put("staticType", staticType);
        // initViews is the only caller that passes true.
        getPresenter().loadData(params,show);

    }


    /**
     * 弹出筛选类型选择器
     */
    private void showTypePicker() {
        // The order of titles must match staticScopeType: position 0 is 1, position 1 is 2.
        tabTitles = new ArrayList<>();
        tabTitles.add("团队汇总");
        tabTitles.add("直属统计");
        typeOptionPicker = new OptionsPickerDialog<>();
        // Only option1 is used by onTypeSelected.
        typeOptionPicker.setListener(( option1, option2, option3) -> onTypeSelected(option1, option2, option3));
        typeOptionPicker.showSinglePicker(activity, 0, 2131428013, tabTitles);
    }


    private int adapterMode = 0;

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        // adapterMode is fixed at 0 when the adapter is built.
        adapter = new TabulateStatisticsAdapter(activity, adapterMode);
        // The recycler is given the wrapper, while data calls such as clear, addData and
        // getDataList go to the inner adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(wrapperAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setRefreshProgressStyle(23);
        recycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycler.setLoadingMoreProgressStyle(22);


        // Pull-to-refresh starts over from the newest dates; load-more pages back in time.
        recycler.setOnRefreshListener(() -> onRefresh());
        recycler.setOnLoadMoreListener(() -> onLoadMore());

        recycler.setFooterViewColor(2131034195, 2131034281, 2131035103);

        recycler.setHeaderViewColor(2131034195,
                2131034281,
                android.R.color.transparent);

        //设置底部加载文字提示
        recycler.setFooterViewHint("拼命加载中",
                "我是有底线的",
                "网络不给力啊，点击再试一次吧");

        // The clicked view is passed on so onItemClick can tell which line of the row was tapped.
        adapter.setListener((v, position)->{
            onItemClick( v,position);
        });
    }

    /**
     * 重置分页
     */
    @SuppressLint("NewApi")
    private void resetPaging() {
        // An empty staticDate makes loadData omit the date, which marks a first page.
        dateOffset = -10;
        staticDate = "";
    }

    /**
     * 类型选择
     */
    private void onTypeSelected(int option1, int option2, int option3) {
        // Example: choosing "直属统计" (index 1) sets the scope to 2 and reloads from the first page.
        staticScopeType = option1 + 1;
        collectType.setText(tabTitles.get(option1));
        refreshData();
    }

    /**
     * 刷新
     */
    private void onRefresh() {
        refreshData();
    }

    /**
     * 加载更多
     */
    private void onLoadMore() {
        loadNextPage();
    }

    /**
     * 点击列表项
     */
    private void onItemClick(View v, int position) {
        // machineType is 4 when the tapped view is ePosTypeLine and 2 for any other view; the
        // row's date string goes along as "time".
        ActivityRouter.of(activity)
                .putInt2("machineType", v.getId() == R.id.ePosTypeLine ? 4 : 2)
                .putInt2("queryType", staticScopeType)
                .putInt2("type", staticType)
                .putString2("time", adapter.getDataList().get(position).getDateStr())
                .withTarget(TabulateStatisticsToolsChildActivity.class).start();
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // With no rows there is no page to extend, so isLoadingMore is left unchanged.
        if (adapter.getDataList().size() == 0) return;
        isLoadingMore = true;
        staticDate = adapter.getDataList().get(adapter.getDataList().size() - 1).getDateStr();
        // Example by day: dateOffset goes from -10 to -20, the day helper gets -20, and formatDate
        // turns the result into the request date; when counting by month the month helper and
        // formatYearMonth are used instead.
        dateOffset = dateOffset - 10;
        staticDate = staticType == 1 ? DateUtils2.getDateOffsetDays(dateOffset) : DateUtils2.getOffsetYearMonth(dateOffset);
        staticDate = staticType == 1 ? DateUtils2.formatDate(staticDate) : DateUtils2.formatYearMonth(staticDate);
        loadData(false);
    }

    /**
     * 默认刷新
     */
    private void refreshData() {
        // Clearing isLoadingMore makes onDataLoaded append the whole reply without dropping its
        // first row.
        isLoadingMore = false;
        adapter.clear();
        // Re-enables load-more, which an earlier page may have switched off.
        recycler.setNoMore(false);
        resetPaging();
        loadData(false);
    }

    /**
     * 切换日期范围 是否是近七天
     */
    private void switchRange(boolean nearlySevenDays) {
        // Stored so onClick can ignore a tap on the range that is already selected.
        sevenDaysSelected=nearlySevenDays;
        TextView tv1 = this.nearlySevenDays;
        // The selected text gets the first pair of colours and the other text gets the second
        // pair; both views are updated on every switch.
        tv1.setTextColor(nearlySevenDays ? getResources().getColor(2131035103) : getResources().getColor(2131034995));
        tv1.setBackgroundColor(nearlySevenDays ? getResources().getColor(2131034992) : getResources().getColor(2131034241));

        TextView tv2 = nearlyHalfAYear;
        tv2.setTextColor(!nearlySevenDays ? getResources().getColor(2131035103) : getResources().getColor(2131034995));
        tv2.setBackgroundColor(!nearlySevenDays ? getResources().getColor(2131034992) : getResources().getColor(2131034241));
        // Near seven days counts by day (1); near half a year counts by month (2).
        if(nearlySevenDays){
            staticType=1;
        }else{
            staticType=2;
        }

        // Starts the recycler's refresh, which reaches refreshData through the listener set in
        // initRecycler.
        recycler.forceToRefresh();//刷新
    }


    /**
     * 数据加载完成
     */
    public void onDataLoaded(List<GTabulateStatisticsToolsModel.DataDTO> list) {
        if (isLoadingMore) {
            // An empty further page ends paging and returns before refreshComplete is called.
            if (list.size() == 0) {//无更多数据
                recycler.setNoMore(true);
                return;
            }
            // The first row of every further page is dropped before appending, so the list passed
            // in must be modifiable.
            list.remove(0);
            adapter.addData(list);
            String lastDate = adapter.getDataList().get(adapter.getDataList().size() - 1).getDateStr();//最后一个获取到的数据
            // Reaching earliestDate stops paging, and the return skips the compare-mode, notify
            // and empty-view steps below.
            if(lastDate.equals(earliestDate)){//达到最早的日期 则设置无更多数据 默认状态选中的是近七天
                recycler.setNoMore(true);
                return;
            }

        } else {
            // After a refresh the adapter was cleared, so this fills it from scratch.
            adapter.addData(list);
        }
        adapter.setCompareMode(staticType);
        adapter.notifyDataSetChanged();
        recycler.refreshComplete(pageSize);
        // The empty layout is shown only when the adapter holds no rows at all.
        int visibility = adapter.getDataList().size() == 0 ? View.VISIBLE :View.GONE;;//没有获取到数据 显示没有数据的文字图片
        noDataLin.setVisibility(visibility);
    }

    @Override
    public TabulateStatisticsPresenter2 createPresenter() {
        return new TabulateStatisticsPresenter2();
    }

    @OnClick({R.id.collectTypeRel, R.id.nearlySevenDays, R.id.nearlyHalfAYear})
    public void onClick(View v) {
        if (v.getId() == R.id.collectTypeRel) {
            showTypePicker();
        } else if (v.getId() == R.id.nearlySevenDays) {
            // A repeat tap on the selected range returns without reloading.
            if(sevenDaysSelected){//点击的还是选中的不刷新
                return;
            }
            switchRange(true);
        } else if (v.getId() == R.id.nearlyHalfAYear) {
            if(!sevenDaysSelected){//点击的还是选中的不刷新
                return;
            }
            switchRange(false);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setStatusBarMode(this, false, true);
        // Sent as copartnerId with every request from this screen.
        copartnerId = getIntent().getStringExtra("copartnerId");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
            @Override
            public void onRightClick() {

            }
        });
        // The first request has no date, scope 1 and statistics type 1.
        resetPaging();//默认是近七天
        initRecycler();//初始化recycler
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return 2131427534;
    }
}
