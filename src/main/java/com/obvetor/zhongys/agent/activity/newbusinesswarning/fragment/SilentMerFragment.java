/*
 * Shows a paged, two-tab merchant list, where merType 1 is the directly-under tab, merType 2 is
 * the lower tab, and rankType picks one of two sort orders. lazyLoad builds the adapter and asks
 * the presenter for page 1. Load-more, pull-to-refresh and the tab and sort clicks then either
 * advance pageNum or reset it to 1 before requestList sends merType, rankType, pageNum and a page
 * size of 10. Replies arrive in showData, which appends rows and updates loadedCount and
 * totalCount; loadNextPage compares those two to decide whether another page exists.
 * setupRecyclerView must run before any method that touches adapter.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.SilentMerLowerActivity;
import com.obvetor.zhongys.agent.activity.other.MerchantDetailsActivity;
import com.obvetor.zhongys.agent.adapter.SilentMerAdapter;
import com.obvetor.zhongys.agent.dto.GSilentMer;

import app.base.ActivityRouter;
import app.base.BaseFragment;


import log.Logger;

import presenter.SilentMerPresenter;

/**
 * 沉默商户
 */
public class SilentMerFragment extends BaseFragment<SilentMerPresenter> {

    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;

    /**
     * Read from the "key" argument in onCreate and only handed to the adapter constructor.
     */
    private int key;
    /**
     * Rows appended since the last reset; loadNextPage compares it with totalCount to decide
     * whether another page may exist.
     */
    private int loadedCount;

    private SilentMerAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;

    /**
     * One-based page number sent with each request; tab changes and refresh set it to 1, and
     * loadNextPage raises it by one.
     */
    private int pageNum = 1;
    /**
     * Set from the latest non-empty reply; after an empty page it is pinned to loadedCount so
     * load-more stops.
     */
    private int totalCount;//总数
    @BindView(R.id.directly_under_merchant_lin)
    LinearLayout directlyUnderMerchantLin;
    @BindView(R.id.directly_under_merchant)
    TextView directlyUnderMerchant;
    @BindView(R.id.directly_under_merchant_num)
    TextView directlyUnderMerchantNum;
    @BindView(R.id.lower_merchant_lin)
    LinearLayout lowerMerchantLin;
    @BindView(R.id.lower_merchant)
    TextView lowerMerchant;
    @BindView(R.id.lower_merchant_num)
    TextView lowerMerchantNum;
    @BindView(R.id.sort_img)
    ImageView sortImg;
    /**
     * Sort order sent to the server, 1 or 2; the sort image toggles it, and either tab click
     * resets it to 2.
     */
    private int rankType = 2;
    /**
     * 1 selects the directly-under tab and 2 the lower tab; it drives the request, the tab
     * styling, the adapter flag and where a row click leads.
     */
    private int merType = 1;

    /**
     * Taken from the "directlyUnder" and "subordinate" arguments and shown only once, in lazyLoad;
     * loading pages never changes them.
     */
    private int directlyUnderCount;
    private int subordinateCount;

    @Override
    public void initViews(Bundle view) {
    }

    /**
     * Gives the selected tab one background, text color and bold face and the other tab the
     * opposite pair, so exactly one tab looks active.
     */
    private void updateTabStyle() {
        boolean isDirectly = merType == 1;
        // 排序箭头：只在直属商户时显示
        sortImg.setVisibility(isDirectly ? View.VISIBLE : View.GONE);
        sortImg.setImageResource(rankType == 2 ? 2131558448 : 2131558450);
        // Tab1 直属商户样式
        directlyUnderMerchantLin.setBackgroundColor(context.getResources().getColor(isDirectly ? 2131034240 : 2131035103));
        directlyUnderMerchant.setTextColor(context.getResources().getColor(isDirectly ? 2131034208 : 2131034999));
        directlyUnderMerchantNum.setTextColor(context.getResources().getColor(isDirectly ? 2131034208 : 2131034999));
        directlyUnderMerchant.getPaint().setFakeBoldText(isDirectly);
        directlyUnderMerchantNum.getPaint().setFakeBoldText(isDirectly);
        // Tab2 下级商户样式
        lowerMerchantLin.setBackgroundColor(context.getResources().getColor(isDirectly ? 2131035103 : 2131034240));
        lowerMerchant.setTextColor(context.getResources().getColor(isDirectly ? 2131034999 : 2131034208));
        lowerMerchantNum.setTextColor(context.getResources().getColor(isDirectly ? 2131034999 : 2131034208));
        lowerMerchant.getPaint().setFakeBoldText(!isDirectly);
        lowerMerchantNum.getPaint().setFakeBoldText(!isDirectly);
    }

    /**
     * setNoMore(false) re-enables load-more after the previous tab reached its end. The adapter
     * and counters are cleared before page 1 is requested so the new tab's rows are not appended
     * to the old ones.
     */
    private void switchTab() {
        mRecyclerView.setNoMore(false);
        updateTabStyle();
        adapter.clear();
        loadedCount = 0;
        pageNum = 1;
        adapter.setSilent(merType == 1);
        requestList(true);
    }

    /**
     * The page size is fixed at 10, the same number scrollToTop passes to refreshComplete.
     * isShowDialog is true for the first load and for tab or sort changes, and false for paging
     * and refresh.
     */
    private void requestList(boolean isShowDialog) {
        JSONObject object = new JSONObject();
        object.put("merType", merType);
        object.put("rankType", rankType);
        object.put("pageNum", pageNum);
        object.put("pageSize", 10);
        getPresenter().getSilentMerList(JSON.toJSONString(object), isShowDialog);
    }

    /**
     * 配置Recyclerview
     */
    private void setupRecyclerView() {
        //创建数据适配器
        adapter = new SilentMerAdapter(getActivity(), merType == 1, key);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        //设置LRecyclerView的适配器
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //上拉加载更多
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);
        //下拉刷新
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        //每个item的点击事件
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore() {
        loadNextPage();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        refreshList();
    }

    /**
     * 每个item的点击事件
     */
    private void onItemClick(View view, int position) {

        // position indexes the adapter's data list directly. Lower-tab rows open
        // SilentMerLowerActivity with their copartnerId; other rows open MerchantDetailsActivity
        // with their dmCode and directlyUnder set to true.
        if (merType == 2) {
            ActivityRouter.of(((Activity) context)).withString("copartnerId", ((GSilentMer.DataDTO.RowsDTO) adapter.getDataList().get(position)).getCopartnerId())
                    .withTarget(SilentMerLowerActivity.class).start();
        } else {
            Intent intent = new Intent(context, MerchantDetailsActivity.class);
            intent.putExtra("dmCode", ((GSilentMer.DataDTO.RowsDTO) adapter.getDataList().get(position)).getDmCode());
            intent.putExtra("directlyUnder", true);
            context.startActivity(intent);
        }
    }


    /**
     * 上拉加载更多
     */
    private void loadNextPage() {
        // Example: a total of 23 with pages of 10 gives 10, 20, then 23 loaded rows, so the next
        // pull finds 23 not below 23 and marks the list as having no more.
        if (loadedCount < totalCount) {
            pageNum++;
            requestList(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        mRecyclerView.setNoMore(false);
        adapter.clear();
        loadedCount = 0;
        pageNum = 1;
        requestList(false);
    }

    /**
     * 加载
     */
    public void showData(GSilentMer.DataDTO data) {
        // A null or empty page ends paging at the rows already loaded, so rows already shown stay
        // in place.
        if (data.getRows() == null || data.getRows().size() == 0) {
            totalCount = loadedCount;
            noDataLin.setVisibility(loadedCount == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        // Each non-empty reply overwrites the total, so the latest server count decides how far
        // paging goes.
        totalCount = data.getTotal();
        adapter.addAll(data.getRows());
        loadedCount += data.getRows().size();
        adapter.notifyDataSetChanged();

        noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void lazyLoad() {
        // The adapter is built before the request goes out because showData writes into it when
        // the reply arrives.
        setupRecyclerView();
        requestList(true);
        directlyUnderMerchantNum.setText("(" + directlyUnderCount + ")");
        lowerMerchantNum.setText("(" + subordinateCount + ")");
    }

    @Override
    public int getLayoutId() {
        return 2131427736;
    }

    @Override
    public SilentMerPresenter createPresenter() {
        return new SilentMerPresenter();
    }

    /**
     * Does not scroll: it only hides the progress dialog and ends the list's refresh or load-more
     * state, passing the page size of 10.
     */
    public void scrollToTop() {
        dismissProgress();

        mRecyclerView.refreshComplete(10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, key and both counts stay 0.
        if (arguments != null) {
            key = arguments.getInt("key");
            directlyUnderCount = arguments.getInt("directlyUnder");
            subordinateCount = arguments.getInt("subordinate");
            Logger.log("directlyUnder=" + directlyUnderCount + " subordinate=" + subordinateCount);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.directly_under_merchant_lin, R.id.lower_merchant_lin, R.id.sort_img})
    public void onViewClicked(View view) {
        // Every branch reloads from page 1 through switchTab. The sort image is gone on the lower
        // tab, so rankType can only be toggled on the directly-under tab.
        switch (view.getId()) {
            case R.id.directly_under_merchant_lin:
                merType = 1;
                rankType = 2;
                switchTab();
                break;
            case R.id.lower_merchant_lin:
                merType = 2;
                rankType = 2;
                switchTab();
                break;
            case R.id.sort_img:
                rankType = rankType == 1 ? 2 : 1;
                switchTab();
                break;
        }
    }
}
