/*
 * Shows the logged-in user's partners in a paged, pull-to-refresh list whose header holds two tabs
 * and two summary counts. Nothing is requested until applyLoginInfo receives login data: it builds
 * listParams and summaryParams and asks the presenter for the first page and the totals, and
 * showList, showTotals and finishLoadMore are the public entry points that put results on screen.
 * Tab switches, the filter screen's result, pull-to-refresh and load-more all rebuild or reuse
 * listParams and call loadList again, while pageNum, loadedCount and total track paging. Row
 * clicks open detail, subordinate-list or template screens, with the row's data passed as extras.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ClickHelper;
import app.presenter.AccessoryMangerPresenter;
import app.base.ActivityRouter;
import app.util.DateUtils2;
import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryManger;
import com.obvetor.zhongys.agent.activity.accessory.model.GLoginInfo;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAccessManger;
import com.obvetor.zhongys.agent.activity.other.ShareActivity;
import com.obvetor.zhongys.agent.adapter.AgentListAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GAccessoryMangerTotal;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * 配件管理
 */
public class AccessoryMangerActivity extends MyActivity<AccessoryMangerPresenter> implements TitlebarView.OnTitleBarClickListener {


    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    private LinearLayout directTab;

    private LinearLayout teamTab;


    private TextView directTabText;

    private TextView teamTabText;

    private TextView directNumView;


    private TextView subordinateNumView;

    /**
     * Id of the selected header tab. A click on the same tab is ignored, so starting at
     * R.id.direct_tab matches the direct tab being marked selected in initListView.
     */
    private int selectedTabId;
    /**
     * Row count reported by the server in the latest page; loadNextPage compares it with
     * loadedCount, the rows appended since the last reset, to decide whether another page exists.
     */
    private int total;

    private int loadedCount;
    private int pageNum;

    private LRecyclerViewAdapter adapterWrapper = null;
    private AgentListAdapter partnerAdapter = null;

    /**
     * Drives the header totals and always carries descendant status 3, whichever tab is selected.
     */
    private PostAccessManger summaryParams;

    /**
     * Static, so every instance shares it. applyLoginInfo sets it, onRightClick forwards it to the
     * filter screen, and onDestroy puts it back to 0.
     */
    public static int platformLevel = 0;//当前用户等级


    private int partnerType;
    private String partnerName = "";
    private String partnerNumber = "";
    private String partnerPhoneNumber = "";
    private String startTime = "";

    private String createTime;

    private String endTime = "";
    private String owner = "";

    /**
     * Descendant status sent with list requests: 1 for the direct tab, 4 for the team tab.
     */
    private int descendantStatus;

    /**
     * Null until applyLoginInfo or buildListRequest creates it; refreshAll checks for that, and
     * loadNextPage reuses it, changing only the page number.
     */
    private PostAccessManger listParams;
    private boolean isSelf;
    private String recommendCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accessory_manage;
    }

    @Override
    public AccessoryMangerPresenter createPresenter() {
        return new AccessoryMangerPresenter();
    }

    /**
     * With these defaults the first request after login asks for page 1 of the direct tab.
     */
    public AccessoryMangerActivity() {
        selectedTabId = R.id.direct_tab;
        loadedCount = 0;
        pageNum = 1;
        descendantStatus = 1;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        partnerType = 1;
        initTitleBar();
        // The adapter and header views must exist before login info is requested, since
        // applyLoginInfo, showList and showTotals use them.
        initListView();
        //获取登录信息
        getPresenter().loadLoginInfo();


    }

    /**
     * 初始化RecyclerView
     */
    private void initListView() {

        partnerAdapter = new AgentListAdapter(this);
        adapterWrapper = new LRecyclerViewAdapter(partnerAdapter);

        // The header is added to the wrapper adapter, not to partnerAdapter, so the tab and count
        // views found here scroll with the rows without being part of the data list.
        View headerView = LayoutInflater.from(context).inflate(R.layout.head_list_partner, null, false);
        TextView textView = headerView.findViewById(R.id.business_num);
        directNumView = headerView.findViewById(R.id.direct_under_number);
        subordinateNumView = headerView.findViewById(R.id.team_subordinate_number);
        directTabText = headerView.findViewById(R.id.direct_tab_text);
        teamTabText = headerView.findViewById(R.id.team_tab_text);
        directTab = headerView.findViewById(R.id.direct_tab);
        teamTab = headerView.findViewById(R.id.team_tab);
        directTab.setOnClickListener(tabClickListener);
        teamTab.setOnClickListener(tabClickListener);
        directTab.setSelected(true);
        directTabText.setText("直属合伙人");
        teamTabText.setText("团队合伙人");


        adapterWrapper.addHeaderView(headerView);

        mRecyclerView.setAdapter(adapterWrapper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.dropdown_loading_center_grey);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // Pull-to-refresh restarts at page 1 with the current filters; reaching the end asks for
        // the next page.
        mRecyclerView.setOnRefreshListener(this::onRefreshData);
        mRecyclerView.setOnLoadMoreListener(this::onLoadMoreData);

        mRecyclerView.setFooterViewColor(R.color.arrow_day_night, R.color.content_day_night, R.color.text_bg);
        mRecyclerView.setHeaderViewColor(R.color.arrow_day_night, R.color.content_day_night, android.R.color.transparent);

        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的",
                "网络不给力啊，点击再试一次吧");

        partnerAdapter.setClickListener(this::onItemChildClick);

    }

    private View.OnClickListener tabClickListener = new ClickHelper.ViewClickListener() {

        @Override
        public void onViewClicked(View v) {
            // Only a change of tab reloads. setNoMore(false) re-enables loading more, which the
            // previous tab may have turned off at its last page.
            if (v.getId() != selectedTabId) {
                mRecyclerView.setNoMore(false);
                selectTab(v.getId());
                selectedTabId = v.getId();
            }
        }
    };

    /**
     * Highlights the chosen tab and starts it from scratch: every filter is cleared, the old rows
     * disappear at once, and page 1 is requested with that tab's descendant status and partner
     * type. The header totals are left as they were.
     */
    private void selectTab(int tabId) {

        directTab.setSelected(false);
        teamTab.setSelected(false);
        directTabText.setSelected(false);
        teamTabText.setSelected(false);

        switch (tabId) {
            case R.id.direct_tab:

                directTab.setSelected(true);
                directTabText.setSelected(true);
                descendantStatus = 1;
                partnerAdapter.clear();
                adapterWrapper.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                owner = "";
                partnerType = 1;
                partnerName = "";
                partnerNumber = "";
                partnerPhoneNumber = "";
                startTime = "";
                endTime = "";
                buildListRequest();
                getPresenter().loadList(listParams);

                break;
            case R.id.team_tab:


                teamTab.setSelected(true);
                teamTabText.setSelected(true);
                descendantStatus = 4;
                partnerAdapter.clear();
                adapterWrapper.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                owner = "";
                partnerType = 0;
                partnerName = "";
                partnerNumber = "";
                partnerPhoneNumber = "";
                startTime = "";
                endTime = "";
                buildListRequest();
                getPresenter().loadList(listParams);

                break;
        }

    }

    /**
     * Builds a new request from the current filter fields. The id is the user's own unless a
     * partner number was chosen, in which case owner is sent instead. Account, start time and end
     * time are set only when non-empty. The page size stays 20, matching the count passed to
     * refreshComplete.
     */
    private void buildListRequest() {

        listParams = new PostAccessManger();
        listParams.setId(UserInfo.getInstance().getId());
        listParams.setPageNum(pageNum);
        listParams.setPageSize(20);
        if (!TextUtils.isEmpty(partnerNumber)) {
            listParams.setId((owner));
        }
        if (!partnerPhoneNumber.equals("")) {
            listParams.setAccount(partnerPhoneNumber);
        }
        if (!startTime.equals("")) {
            listParams.setStartTime(startTime);
        }
        if (!endTime.equals("")) {
            listParams.setEndTime(endTime);
        }
        listParams.setDescendantStatus(descendantStatus);

    }


    /**
     * 初始化TitleBar
     */
    private void initTitleBar() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setTitle("合伙人管理");
        titlebarView.setRightText("筛选");
        titlebarView.setOnViewClick(this);

    }

    /**
     * 下拉刷新数据
     */
    private void onRefreshData() {
        refreshAll();
    }

    /**
     * 上拉加载更多数据
     */
    private void onLoadMoreData() {
        loadNextPage();
    }

    /**
     * 条目被子控件比如Button被点击
     */
    private void onItemChildClick(View view, String id, int position) {

        onItemAction(position, id, view);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {

        // Example with total 45 and 20 rows per page: after page 1 loadedCount is 20, so page 2 is
        // requested; after page 2 it is 40, so page 3 follows; then it is 45 and the footer
        // reports no more. Only the page number changes, so the filters stay those of the current
        // request.
        if (loadedCount < total) {
            listParams.setPageNum((++pageNum));
            getPresenter().loadList(listParams);
        } else {
            //the end
            mRecyclerView.setNoMore(true);
        }

    }

    /**
     * 列表和汇总总览刷新
     */
    private void refreshAll() {
        // Restarts the list at page 1 with the existing filters and reloads the header totals.
        // Until login info has arrived there is no request yet; applyLoginInfo loads both then.
        if (listParams == null) {
            mRecyclerView.refreshComplete(20);
            return;
        }
        // Clearing the adapter and zeroing the counters here keeps loadedCount equal to the rows
        // shown once page 1 comes back.
        mRecyclerView.setNoMore(false);
        partnerAdapter.clear();
        loadedCount = 0;
        pageNum = 1;
        listParams.setPageNum(1);
        getPresenter().loadList(listParams);

        // The header totals follow the filter's date range when a start time is set; otherwise
        // they cover the account's createTime up to today.
        summaryParams = new PostAccessManger();
        summaryParams.setId(UserInfo.getInstance().getId());
        if (!TextUtils.isEmpty(startTime)) {
            summaryParams.setStartTime(startTime);
            summaryParams.setEndTime(endTime);
        } else {
            summaryParams.setStartTime(createTime);
            summaryParams.setEndTime(DateUtils2.getCurrentDate());
        }
        summaryParams.setDescendantStatus(3);
        getPresenter().loadSummary(summaryParams);

    }


    /**
     * 条目中子控件被点击时跳转对应页面
     *
     * @param position 位置
     */
    private void onItemAction(int position, String id, View view) {


        // position is used as an index into partnerAdapter's own data list, so it must be counted
        // without the header row.
        GAccessoryManger.DataDTO.RowsDTO partnerDTO = partnerAdapter.getDataList().get(position);
        switch (view.getId()) {
            case R.id.rootView:
                // isSelf is true when the row's recommend code equals the logged-in user's code
                // from login info; it is passed on as an extra.
                if (partnerDTO.getRecommendCode().equals(recommendCode)) {
                    isSelf = true;
                } else {
                    isSelf = false;
                }
                ActivityRouter.of(this).putBoolean2("isSelf", isSelf)
                        .putString2("id", id)
                        .putString2("name", partnerDTO.getRealName())
                        .putString2("nickName", partnerDTO.getNickname())
                        .putString2("numberPhone", partnerDTO.getAccount())
                        .putString2("recommendCode", partnerDTO.getRecommendCode())
                        .putBoolean2("directSubordinate", partnerDTO.isIdDescendant())
                        .putInt2("fragmentIndex", 0)
                        .withTarget(AccessoryDetailsActivity.class)
                        .start();

                break;
            // Opens another list screen scoped to this row's partner, passing its recommend code,
            // id, certification status and names.
            case R.id.viewSubordinates:
                ActivityRouter.of(context).putString2("recommendCode", partnerDTO.getRecommendCode())
                        .putString2("id", id)
                        .putString2("certifyStatus", partnerDTO.getCertifyStatus())
                        .putString2("nickName", partnerDTO.getNickname())
                        .putString2("name", partnerDTO.getRealName())
                        .putString2("numberPhone", partnerDTO.getAccount())
                        .withTarget(AccessoryListActivity.class)
                        .start();
                break;
            case R.id.viewTemplate:

                if (partnerDTO.getRecommendCode().equals(recommendCode)) {
                    isSelf = true;
                } else {
                    isSelf = false;
                }

                ActivityRouter.of(this).putBoolean2("isSelf", isSelf)
                        .putString2("id", id)
                        .putString2("name", partnerDTO.getRealName())
                        .putString2("nickName", partnerDTO.getNickname())
                        .putString2("numberPhone", partnerDTO.getAccount())
                        .putString2("recommendCode", partnerDTO.getRecommendCode())
                        .putBoolean2("directSubordinate", partnerDTO.isIdDescendant())
                        .putInt2("fragmentIndex", 0)
                        .withTarget(AccessoryTemplateParentActivity.class)
                        .start();

                break;
        }
    }


    /**
     * 展示列表
     */
    public void showList(GAccessoryManger.DataDTO response) {

        // Rows are appended, so a fresh page 1 relies on the caller having cleared the adapter
        // first. The empty view depends on all rows held, not just this page; for example, an
        // empty second page after 20 rows keeps the empty view hidden.
        total = response.getTotal();
        partnerAdapter.addAll(response.getRows());
        loadedCount += response.getRows().size();
        if (partnerAdapter.getDataList().size() == 0) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }

    }

    /**
     * 展示页眉总览
     */
    public void showTotals(GAccessoryMangerTotal.DataDTO response) {
        // The counts are concatenated into strings because TextView.setText with an int treats it
        // as a string resource id.
        directNumView.setText("" + response.getDirectNum());
        subordinateNumView.setText("" + response.getSubordinateNum());
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Passes every current filter to the filter screen under request code 100, which
        // onActivityResult matches to read the values back.
        ActivityRouter.of(this)
                .putBoolean2("directlyUnder", false)
                .putInt2("platformLevel", platformLevel)//当前用户等级
                .putString2("owner", owner)
                .putInt2("partnerType", partnerType)
                .putString2("startTime", startTime)
                .putString2("endTime", endTime)
                .putString2("partnerName", partnerName)
                .putString2("partnerNumber", partnerNumber)
                .putString2("partnerPhoneNumber", partnerPhoneNumber)
                .putInt2("descendantStatus", descendantStatus)
                .withTarget(ScreenAccessoryActivity.class)
                .withRequestCode(100)
                .start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        if (requestCode == 100) {
            // The owner is read from the key owen, and resultCode is not checked, so any returned
            // intent replaces all seven filter fields.
            owner = data.getStringExtra("owen");
            partnerType = data.getIntExtra("partnerType", 0);
            partnerName = data.getStringExtra("partnerName");
            partnerNumber = data.getStringExtra("partnerNumber");
            partnerPhoneNumber = data.getStringExtra("partnerPhoneNumber");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");

            // Rebuilding before the forced refresh means any reload that follows already uses the
            // new filters.
            buildListRequest();
            mRecyclerView.forceToRefresh();

        }
    }

    /**
     * 赋值配置信息
     */
    public void applyLoginInfo(GLoginInfo.DataBean dataBean) {
        //加载列表数据
        platformLevel = dataBean.getPlatformLevel();
        createTime = dataBean.getCreateTime();
        recommendCode = dataBean.getRecommendCode();

        // The first list request carries only the user id, page, page size 20 and descendant
        // status, because no filter has been chosen yet.
        listParams = new PostAccessManger();
        listParams.setPageNum(pageNum);
        listParams.setPageSize(20);
        listParams.setId(UserInfo.getInstance().getId());
        listParams.setDescendantStatus(descendantStatus);
        getPresenter().loadList(listParams);
        //加载汇总数据
        summaryParams = new PostAccessManger();
        summaryParams.setId(UserInfo.getInstance().getId());
        summaryParams.setDescendantStatus(3);
        summaryParams.setStartTime(createTime);
        // The initial summary range runs from the account's createTime to now, using
        // getNowDateTime here, while refreshAll uses getCurrentDate.
        summaryParams.setEndTime(DateUtils2.getNowDateTime());
        getPresenter().loadSummary(summaryParams);

    }

    /**
     * 完成数据加载
     */
    public void finishLoadMore() {
        // The 20 matches the page size used by every list request.
        mRecyclerView.refreshComplete(20);
    }


    @OnClick({R.id.add_partner})
    public void onClick(View view) {
        ActivityRouter.of(context)
                .withTarget(ShareActivity.class)
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static level so that another instance does not keep this user's value.
        platformLevel = 0;
    }

}
