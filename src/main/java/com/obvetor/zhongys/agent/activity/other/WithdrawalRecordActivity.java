/*
 * Shows a paged list of withdrawal records grouped by year-month, with four status tabs, a
 * date-range filter dialog, pull-to-refresh and load-more. Every fetch goes through loadRecords,
 * whose success handler appends the page to rows, rebuilds groups from all accumulated rows
 * through buildGroups and hands the new list to the adapter. The page counter, the isLoadingMore
 * flag and the two lists are shared state. Refresh, tab switches and the filter reset them to page
 * one. Load-more bumps the page and keeps rows, so later pages extend earlier ones. initViews runs
 * initList before the first loadRecords because the response handler writes through the adapter
 * and the refresh layout.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.obvetor.zhongys.agent.adapter.ExpandableViewHolder;
import com.obvetor.zhongys.agent.adapter.BaseExpandableAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils2;
import app.util.AmountFormatter;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.dialog.CalendarDialog;

import api.ApiUrls;
import app.base.AppNavigator;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import log.Logger;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.adapter.WithdrawalAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.ChildWithdrawalEntity;
import com.obvetor.zhongys.agent.dto.GroupWithdrawalEntity;
import com.obvetor.zhongys.agent.dto.WithdrawallistDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class WithdrawalRecordActivity extends MyActivity {


    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tabTv)
    TextView tabTv;
    @BindView(R.id.tabTv2)
    TextView tabTv2;
    @BindView(R.id.tabTv3)
    TextView tabTv3;
    @BindView(R.id.tabTv4)
    TextView tabTv4;
    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.indicator2)
    ImageView indicator2;
    @BindView(R.id.indicator3)
    ImageView indicator3;
    @BindView(R.id.indicator4)
    ImageView indicator4;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;

    /**
     * 列表布局管理器，用于控制recycler视图的排列方式。
     */
    private LinearLayoutManager layoutManager;

    /*已加载的条数*/
    private int loadedCount = 0;
    //页面数
    private int pageNo =1;
    /**
     * Total record count the server reports for the current query. It is compared with loadedCount
     * to switch off load-more, and with zero to show the empty view.
     */
    private int totalCount;
    /**
     * True while the current request is a load-more. onNext then keeps the earlier rows, and a
     * failed request steps pageNo back so the next pull retries the same page.
     */
    private boolean isLoadingMore;
    /**
     * Date range sent with every request. Both values are emptied together when the filter dialog
     * returns no dates.
     */
    String startTime ="";
    String endTime ="";
    private int status = 0;//提现状态筛选，0 表示不筛选
    /**
     * Read from the launching intent in initViews, defaulting to 4 and 1, and sent unchanged with
     * every request.
     */
    private int accountType;
    private int walletType;

    /**
     * Rebuilt on each successful response and reassigned to a new list, so the adapter must be
     * handed the current reference through setGroups. onChildClick also indexes into it.
     */
    private List<GroupWithdrawalEntity> groups = new ArrayList<>();
    /**
     * Raw rows from every page loaded so far. Cleared on refresh, on tab switch and on
     * non-load-more responses; buildGroups appends to it.
     */
    private List<WithdrawallistDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    private WithdrawalAdapter adapter = null;
    private CalendarDialog filterDialog;



    /**
     * Builds a TreeSet ordered by the group head read as an integer. Groups whose heads are equal
     * once dashes are removed collapse to the first one added, and the rest come out ascending.
     * For example, heads reducing to 511, 511 and 412 give two groups ordered 412, 511. Every head
     * must parse as an int after dash removal.
     */
    public static ArrayList<GroupWithdrawalEntity> sortAndDedupeGroups(List<GroupWithdrawalEntity> rawCards) {

        final Set<GroupWithdrawalEntity> cardSet = new TreeSet<>((card1, card2) -> {
            return compareGroupHeadsAsInt(card1, card2);

        });
        cardSet.addAll(rawCards);
        return new ArrayList<>(cardSet);
    }

    /**
     * Copies the fields a child row needs from a server row. The id copied here is what
     * onChildClick passes to the detail screen.
     */
    private ChildWithdrawalEntity converTydto(WithdrawallistDTO.DataDTO.RowsDTO rowsDTO) {

        ChildWithdrawalEntity groupEntity = new ChildWithdrawalEntity();
        groupEntity.setAmountTotal(rowsDTO.getAmountTotal());
        groupEntity.setBankCode(rowsDTO.getBankCode());
        groupEntity.setBankFiliale(rowsDTO.getBankFiliale());

        groupEntity.setBankName(rowsDTO.getBankName());
        groupEntity.setBankNo(rowsDTO.getBankNo());
        groupEntity.setExtractCash(rowsDTO.getExtractCash());
        groupEntity.setExtractCashApplyAmount(rowsDTO.getExtractCashApplyAmount());

        groupEntity.setId(rowsDTO.getId());
        groupEntity.setNature(rowsDTO.getNature());
        groupEntity.setStatus(rowsDTO.getStatus());
        return groupEntity;
    }


    //加载分页数据
    private void loadRecords(boolean showLoading) {
        // pageSize is fixed at 20, so a total of 45 arrives as pages of 20, 20 and 5 rows. status
        // is left out when it is 0, so that tab asks for every state.
        HttpParams params = new HttpParams();
        params.put("accountType", accountType, new boolean[0]);
        params.put("walletType", walletType, new boolean[0]);
        params.put("startTime", startTime, new boolean[0]);
        params.put("endTime", endTime, new boolean[0]);
        params.put("pageNo", pageNo, new boolean[0]);
        params.put("pageSize",20, new boolean[0]);
        if (status != 0)
            params.put("status", status, new boolean[0]);

        OkGo.<String>get(ApiUrls.WITHDRAWAL_LIST)
                .params(params)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (showLoading)
                            showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base class's disposable tracking;
                        // onDestroy later calls disposeRequests.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // handleResponse runs before parsing. The body is then parsed as a
                        // WithdrawallistDTO, and code 1 is taken as success.
                        handleResponse(response);
                        Gson gson = new Gson();
                        WithdrawallistDTO dto = gson.fromJson(response.body(), WithdrawallistDTO.class);
                        String message = dto.getMessage();
                        int code = dto.getCode();
                        if (code == 1) {//正确数据
                            totalCount = dto.getData().getTotal();
                            if (!isLoadingMore) {
                                rows.clear();
                            }
                            // loadedCount is recounted from the rebuilt groups rather than
                            // incremented. Because groups cover all accumulated rows, it equals
                            // the rows loaded so far. With a total of 45 it reads 20 after page
                            // one, 40 after page two and 45 after page three, which sets
                            // no-more-data.
                            loadedCount = 0;
                            buildGroups(dto.getData());//生成组数据
                            for (int i=0;i<groups.size();i++){
                                loadedCount = loadedCount+ groups.get(i).getChildren().size();
                            }
                            refreshLayout.setNoMoreData(loadedCount >= totalCount);
                            noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
                            adapter.setGroups(groups);

                        } else {
                            showTip(message);
                            // Undoes the increment made by loadNextPage, so a later pull requests
                            // the same page again. A first-page failure leaves pageNo at 1.
                            if (isLoadingMore && pageNo > 1)
                                pageNo = pageNo - 1;
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        dismissLoading();
                        if (isLoadingMore && pageNo > 1)
                            pageNo = pageNo - 1;
                        // Both finish calls are made because the same handler serves refresh and
                        // load-more, and either may be in progress.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * With a zero total it returns before touching rows or groups. Otherwise it appends this page
     * to rows and makes one candidate group per row from its formatted amount and the year-month
     * of its extractCash. It then dedupes the groups by head and gives each group every row whose
     * extractCash year-month equals the head's year-month. Finally it sorts the groups largest
     * head first.
     */
    private void buildGroups(WithdrawallistDTO.DataDTO dto) {
        if (dto.getTotal() == 0) {
            return;
        }
        groups.clear();

        rows.addAll(dto.getRows());//这里添加的是上面的dto


        for (int i = 0; i < rows.size(); i++) {
            String time = DateUtils2.formatYearMonth(rows.get(i).getExtractCash());
            groups.add(new GroupWithdrawalEntity(AmountFormatter.formatAmount(rows.get(i).getAmountTotal()),time));
        }
        // Replaces the groups field with a new list. The surviving group for each head was built
        // from the first row in rows order with that head.
        groups = sortAndDedupeGroups(groups);//去重排序

        for (int i=0;i<groups.size();i++){
            List<ChildWithdrawalEntity> listdata = new ArrayList<>();
            // Every row is checked against every group, so each group's children are rebuilt in
            // full from all pages loaded so far, not just the new page.
            for (WithdrawallistDTO.DataDTO.RowsDTO entity:
                    rows) {
                String time2 = DateUtils2.formatYearMonth(entity.getExtractCash());
                Logger.debug("time="+DateUtils2.formatYearMonth(groups.get(i).getHead())+" time2="+time2);
                    if (DateUtils2.formatYearMonth(groups.get(i).getHead()).equals(time2)){//日期相同的数据放进该组
                        listdata.add(converTydto(entity));
                    }
            }
            groups.get(i).setChildren(listdata);//设置子对象的内容
        }
        // The TreeSet left the groups ascending; this second sort reverses them so the largest
        // head comes first.
        Collections.sort(groups, (card1, card2) -> {
            return compareGroupHeads(card1, card2);
        });

    }

    /**
     * Descending order by head read as an integer. For heads reducing to 412 and 511, the pair
     * (412, 511) gives 511 - 412 = 99 > 0, which places the second argument first.
     */
    private static int compareGroupHeads(GroupWithdrawalEntity card1, GroupWithdrawalEntity card2){
        return Integer.parseInt(card2.getHead().replace("-", "")) - Integer.parseInt(card1.getHead().replace("-", ""));
    }
    /**
     * Ascending order by head read as an integer, used for deduplication in sortAndDedupeGroups,
     * where a result of zero marks two groups as duplicates.
     */
    private static int compareGroupHeadsAsInt(GroupWithdrawalEntity card1, GroupWithdrawalEntity card2) {
        return (new Integer(card1.getHead().replace("-", ""))).compareTo(new Integer(card2.getHead().replace("-", "")));

    }

    private void initList() {
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        // The adapter starts with the same list object as groups. buildGroups swaps in a new list,
        // so later data reaches the adapter only through setGroups.
        adapter = new WithdrawalAdapter(this, groups);
        recycler.setAdapter(adapter);
        adapter.setOnChildClickListener((parent, holder, groupPosition, childPosition) ->
                onChildClick(parent, holder, groupPosition, childPosition));
    }

    /**
     * Any earlier dialog is dismissed before a new one is created with the current range. Only one
     * dialog is open at a time, and each starts from the active filter.
     */
    private void showFilterDialog() {
        if (filterDialog != null)
            filterDialog.dismiss();
        filterDialog = new CalendarDialog(context, startTime, endTime, false, 2131820860);
        filterDialog.onOnclickListener((statime, endTime) -> applyFilter(statime, endTime));
        filterDialog.show();
    }

    private void onRefresh(RefreshLayout layout) {
        reloadRecords();
    }

    /**
     * 上拉加载更多数据，更新当前分页查询条件并继续加载。
     *
     * @param layout 刷新布局控件实例，用于控制上拉刷新/加载更多的UI状态
     */
    private void onLoadMore(RefreshLayout layout) {
        loadNextPage();
    }

    /**
     * Positions come from the adapter and are applied to the groups field, so they match only
     * while the adapter holds that same list.
     */
    private void onChildClick(BaseExpandableAdapter parent, ExpandableViewHolder holder, int groupPosition, int childPosition) {
        Intent intent = new Intent(this, WithdrawaldetailsStatusActivity.class);
        intent.putExtra("id", groups.get(groupPosition).getChildren().get(childPosition).getId());
        startActivity(intent);

    }

    /**
     * An empty pair clears the filter; otherwise both values are taken as given, even if one is
     * empty. autoRefresh makes the refresh layout fire onRefresh, which reloads from page one with
     * the new range.
     */
    private void applyFilter(String start, String end) {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            startTime="";
            endTime="";
        }else{
            startTime =start;
            endTime= end;
        }
        refreshLayout.autoRefresh();
        filterDialog.dismiss();
    }

    /**
     * Load-more asks for no loading dialog; the footer spinner is finished in onComplete or
     * onError.
     */
    private void loadNextPage() {
        isLoadingMore = true;
        pageNo = pageNo + 1;
        loadRecords(false);
    }

    /**
     * Resets paging and drops both lists before fetching page one, so onNext rebuilds groups only
     * from the fresh response.
     */
    private void reloadRecords() {
        isLoadingMore = false;
        loadedCount = 0;
        pageNo = 1;
        groups.clear();
        rows.clear();
        loadRecords(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, AppNavigator.finishCurrent also runs, the same call the
        // title bar's left button makes.
        AppNavigator.finishCurrent();
    }


    /**
     * Each tab first resets all four labels and indicators, then highlights its own and sets
     * status to 0, 2, 1 or -1. It then clears the adapter and both lists and reloads page one with
     * the loading dialog.
     */
    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4})
    public void onClick(View view) {
        tabTv.setTextColor(this.getResources().getColor(2131034995));
        tabTv2.setTextColor(this.getResources().getColor(2131034995));
        tabTv3.setTextColor(this.getResources().getColor(2131034995));
        tabTv4.setTextColor(this.getResources().getColor(2131034995));

        tabTv.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabTv2.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabTv3.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabTv4.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        indicator.setVisibility(View.INVISIBLE);
        indicator2.setVisibility(View.INVISIBLE);
        indicator3.setVisibility(View.INVISIBLE);
        indicator4.setVisibility(View.INVISIBLE);

        switch (view.getId()) {
            case R.id.rl_1:
                status = 0;
                indicator.setVisibility(View.VISIBLE);
                tabTv.setTextColor(this.getResources().getColor(2131034999));
                tabTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                adapter.clear();
                groups.clear();
                rows.clear();
                loadedCount = 0;
                pageNo = 1;
                loadRecords(true);
                break;
            case R.id.rl_2:
                status = 2;
                indicator2.setVisibility(View.VISIBLE);
                tabTv2.setTextColor(this.getResources().getColor(2131034999));
                tabTv2.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                adapter.clear();
                groups.clear();
                rows.clear();
                loadedCount = 0;
                pageNo = 1;
                loadRecords(true);
                break;
            case R.id.rl_3:
                status = 1;
                indicator3.setVisibility(View.VISIBLE);
                tabTv3.setTextColor(this.getResources().getColor(2131034999));
                tabTv3.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                adapter.clear();
                groups.clear();
                rows.clear();
                loadedCount = 0;
                pageNo = 1;
                loadRecords(true);
                break;
            case R.id.rl_4:
                status = -1;
                indicator4.setVisibility(View.VISIBLE);
                tabTv4.setTextColor(this.getResources().getColor(2131034999));
                tabTv4.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                adapter.clear();
                groups.clear();
                rows.clear();
                loadedCount = 0;
                pageNo = 1;
                loadRecords(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; loadRecords registers each request subscription with
        // addDisposable.
        disposeRequests();
    }

    @Override
    public int getLayoutId() {
        return 2131427590;
    }

    @Override
    public Object createPresenter() {
        // No presenter is used; the activity makes its requests directly.
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setStatusBarMode(this, true,
                true);
        AppNavigator.addActivity(this);

        accountType = getIntent().getIntExtra("accountType", 4);
        walletType = getIntent().getIntExtra("walletType", 1);


        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {

            @Override
            public void onRightClick() {
                showFilterDialog();
            }

            @Override
            public void onLeftClick() {
                AppNavigator.finishCurrent();
            }
        });

        initList();
        loadRecords(true);
        // The first tab is bolded here to match the default status of 0, since onClick has not run
        // yet.
        tabTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);

    }




}
