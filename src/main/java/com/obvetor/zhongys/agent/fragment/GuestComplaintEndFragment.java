/*
 * Shows a paged list of entries with status 1, requested through GuestComplaintEndPresenter and
 * filtered by a type id and an optional date range. Nothing runs until lazyLoad, which registers
 * for EventBus messages, sets up the list and requests page 1. showData takes one page of results,
 * appends its rows and compares loadedCount with the server total to decide when paging stops.
 * Pull to refresh clears the list and starts again at page 1, and load more asks for the next
 * page. A "toEndScreen" event opens a filter screen, whose result replaces the filters and
 * triggers a refresh.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.OverdueBusinessDetailsActivity;
import com.obvetor.zhongys.agent.activity.other.ToDoBusinessScreeningActivity;
import com.obvetor.zhongys.agent.adapter.OverdueAdapter;
import com.obvetor.zhongys.agent.dto.OverGqDTO;

import app.base.ActivityRouter;
import app.base.BaseFragment;

import java.io.Serializable;

import app.agent.presenter.GuestComplaintEndPresenter;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuestComplaintEndFragment extends BaseFragment<GuestComplaintEndPresenter> {

    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    private OverdueAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Number of rows appended so far across all pages; loadNextPage compares it with totalCount to
     * decide whether another page exists.
     */
    private int loadedCount = 0;
    /**
     * 1-based page number sent with each request; reload resets it to 1, and loadNextPage
     * increments it only when more rows remain.
     */
    private int pageNum = 1;
    /**
     * The server-reported total. After an empty page it is set to loadedCount instead, which makes
     * the next loadNextPage stop.
     */
    private int totalCount;
    /**
     * The filters below are filled from the screening screen's result; typeId starts at 0 and is
     * set to 0 when the result carries none.
     */
    private int typeId;
    private String typeName;
    private String startTime;
    private String endTime;

    /**
     * Left empty; list setup happens in lazyLoad instead.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    //请求列表接口
    private void requestList(boolean showLoading) {
        JSONObject params = new JSONObject();
        // Day strings are widened to whole days: a start day becomes that day at 00:00:00 and an
        // end day runs to 23:59:59, so both ends are inclusive. A null or empty value sends an
        // empty string instead.
        params.put("createStartTime", TextUtils.isEmpty(startTime) ? "" : startTime + " 00:00:00");
        params.put("createEndTime", TextUtils.isEmpty(endTime) ? "" : endTime + " 23:59:59");
        params.put("typeId", typeId);
        params.put("status", 1);
        params.put("pageNum", pageNum);
        // The page size of 10 is repeated as pageSize in showData.
        params.put("pageSize", 10);
        // showLoading is true only for the first request made from lazyLoad; refresh and paging
        // both pass false.
        getPresenter().loadGuestComplaintEnd(JSON.toJSONString(params),showLoading);
    }

    private void initRecycler() {
        adapter = new OverdueAdapter(getActivity());
        // LRecyclerView is given the wrapper, while rows are added to, cleared from and read from
        // the inner adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setOnLoadMoreListener(() -> onLoadMore());
        mRecyclerView.setOnRefreshListener(() -> onRefresh());

        adapter.setOnItemClickListener(new OverdueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the inner adapter's data list. The row is passed under key item
                // after a cast to Serializable, so that cast throws if the row type does not
                // implement it.
                ActivityRouter
                        .of(((Activity)context))
                        .withTarget(OverdueBusinessDetailsActivity.class)
                        .putSerializable("item",(Serializable) adapter.getDataList().get(position))
                        .start();
            }
        });

    }

    // 下拉刷新
    private void onRefresh() {
        reload();
    }

    // 上拉加载
    private void onLoadMore() {
        loadNextPage();
    }

    // 加载下一页
    private void loadNextPage() {
        // 如果当前显示的条数小于最大条数（total），则获取下一页数据
        if (loadedCount < totalCount) {
            // Example: with a total of 25, loadedCount is 20 after pages 1 and 2, so page 3 is
            // requested. After it arrives loadedCount is 25, and the next load more sets no-more
            // instead.
            pageNum++;
            requestList(false);
        } else {
            // 已经加载全部数据则不进行加载,禁止上拉刷新，否则会一直加载
            mRecyclerView.setNoMore(true);
        }
    }

    // 刷新数据
    private void reload() {
        // No-more is cleared so load more works again after a refresh. The adapter and counters
        // are reset before the request so page 1 is not appended to old rows.
        mRecyclerView.setNoMore(false);
        adapter.clear();
        loadedCount = 0;
        pageNum = 1;
        requestList(false);
    }

    public void showData(OverGqDTO.DataDTO dataDTO) {
        int pageSize = 10;
        // Ends the refresh or load-more indicator first, so it also stops on the empty-page path
        // below.
        mRecyclerView.refreshComplete(pageSize);

        // A missing or empty row list ends paging at the rows already loaded and returns. The
        // placeholder shows only when no rows are listed.
        if (dataDTO.getRows() == null || dataDTO.getRows().size() == 0) {
            totalCount = loadedCount;
            noDataLin.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }

        // 保存当前最大总数
        totalCount = dataDTO.getTotal();

        // 添加到适配器
        adapter.addAll(dataDTO.getRows());

        // 更新加载计数
        loadedCount += dataDTO.getRows().size();

        // Redraws the whole list after addAll.
        adapter.notifyDataSetChanged();

        // Here visibility follows the server total rather than the adapter's contents.
        noDataLin.setVisibility(totalCount != 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_guestcomplaint_end;
    }

    @Override
    public GuestComplaintEndPresenter createPresenter() {
        return new GuestComplaintEndPresenter();
    }

    //监听消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Runs on the main thread for every String posted to the default EventBus while this
        // fragment is registered; only "toEndScreen" does anything.
        if (msg.equals("toEndScreen")) {

            // 跳转到筛选页面
            Intent intent = new Intent(context, ToDoBusinessScreeningActivity.class);
            intent.putExtra("title", "筛选");
            intent.putExtra("typeId", typeId);
            intent.putExtra("typeName", typeName);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            // The current filters are sent so the screen can open with them. Request code 102 is
            // matched in onActivityResult.
            startActivityForResult(intent, 102);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With no result data, the filters stay as they were and nothing reloads.
        if (data == null) {
            return;
        }

        if (requestCode == 102) {
            typeId = data.getIntExtra("typeId", 0);
            typeName = data.getStringExtra("typeName");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // Triggers the list's refresh, whose listener from initRecycler calls reload and
            // requests page 1 with the new filters.
            mRecyclerView.refresh();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {
        // Registration happens here rather than at creation, so events are handled only once the
        // list exists. EventBus throws if the same subscriber registers twice without an
        // unregister in between.
        EventBus.getDefault().register(this);
        initRecycler();  // 初始化列表
        requestList(true); // 第一次加载数据
    }
}
