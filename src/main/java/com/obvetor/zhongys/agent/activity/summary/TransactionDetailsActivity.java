/*
 * Shows a paged list of transactions under a header with the total amount and count, filtered by
 * day or by month. init resolves the copartner id and asks the presenter for copartner data.
 * setCreateTime then fixes the earliest date, builds a window ending today, and sends a count
 * request and a list request. Tabs, pickers, pull-to-refresh and load-more all change the window
 * held in startDate and endDate. Filter changes call requestTransactions, then refreshList; the
 * two share requestModel. The public methods showTransactionList, showTotalCount and stopLoadMore
 * take the results.
 */
package com.obvetor.zhongys.agent.activity.summary;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvetor.zhongys.agent.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.TranactionQueryListActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GTransactionCountModel;
import com.obvetor.zhongys.agent.activity.summary.model.GTransactionListModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;
import com.obvetor.zhongys.agent.adapter.TransactionSummaryAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.dialog.CalendarPickerDialog;

import http.HttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import log.Logger;

import com.zyyoona7.popup.EasyPopup;

import app.request.summary.TransactionDetailsPresenter;

import app.base.ActivityRouter;

import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.DateUtil;
import app.util.DateUtils2;
import app.util.OptionsPickerDialog;
import app.util.SpUtils;
import app.util.StatusBarHelper;

public class TransactionDetailsActivity extends MyActivity<TransactionDetailsPresenter> {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;

    @BindView(R.id.day)
    TextView day;

    @BindView(R.id.month)
    TextView month;

    @BindView(R.id.tv_Timer)
    TextView timerTv;

    private CalendarPickerDialog filterDialog;
    private OptionsPickerDialog yearMonthPicker;
    // 当前选中的日期索引
    private int selectedYearIndex = 0;
    /**
     * Passed back to the year-month picker so it reopens on the last choice. Row 0 of the year
     * column is the 全部 row, and resetTabs sets both indexes back to 0.
     */
    private int selectedMonthIndex = 0;
    //日：天 月：月
    public static int timeType = 1;
    @BindView(R.id.typeLin)
    LinearLayout typeLin;
    /**
     * The current window. With hyphens removed, its digits are compared as numbers against
     * createTime.
     */
    private String startDate;
    private String endDate;
    /**
     * The range last picked in the calendar, handed back to the dialog when it reopens; an empty
     * string means no custom range.
     */
    private String customStartDate;
    private String customEndDate;
    private TransactionSummaryAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    private int pageSize = 10;
    /**
     * Set by resetTabs so that only the next result plays the list's entry animation.
     */
    private boolean animateFirstLoad;
    private PostMachinesToolModel requestModel;
    /**
     * Taken from UserInfo, or from SpUtils when that is empty; it is sent with each list request.
     */
    private String copartnerId;
    /**
     * True from a load-more request until the next refreshList. It makes showTransactionList drop
     * the overlapping row and detect the end of the list.
     */
    private boolean isLoadingMore;
    public boolean showProgress;
    /**
     * How far back the window starts: days in day mode, months in month mode. Reset to -10 and
     * lowered by 10 per load-more, so the third page starts 30 units before today.
     */
    private long timeOffset = -10;
    /**
     * The date part of the last shown row's time; it becomes the end of the next load-more window.
     */
    private String lastItemTime;

    TextView totalTv;
    TextView amountTv;
    TextView countTv;
    ImageView hintIcon;
    ImageView queryIcon;
    /**
     * At 1000000 or more, the hint icon shows and a tap on the total opens the full-amount popup.
     */
    private double totalAmount;
    private EasyPopup loadingDialog;
    private List<String> yearList = new ArrayList<>();
    private List<List<String>> monthLists = new ArrayList<>();
    /**
     * Date-only lower bound for the starts computed by updateStartDate and onLoadMore, and the
     * source of the picker's years and months.
     */
    private String createTime;
    public boolean isFirstTab = true;

    @Override
    public void init(Bundle savedInstanceState) {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);

        // timeType is static and outlives this activity, so it is put back to day mode here.
        timeType = 1;
        getIntent().getBooleanExtra("isEpos", true);
        copartnerId = UserInfo.getInstance().getId();
        if (TextUtils.isEmpty(copartnerId)) {
            copartnerId = SpUtils.getString("copartnerId");
        }
        initTitleBar();
        initRecyclerView();
        requestCount();
    }


    /**
     * Builds a new count request and sends it with loadTransactionCount. In day mode, isAll leaves
     * both dates unset; in month mode, isAll starts at createTime and still sends endDate.
     * refreshList replaces requestModel again, so callers run this first.
     */
    @SuppressLint("NewApi")
    private void requestTransactions(boolean isAll) {
        requestModel = new PostMachinesToolModel();
        if (timeType == 1) {
            if (!isAll) {
                requestModel.setStartDate(startDate);
                requestModel.setEndDate(endDate);
            }
        } else {
            requestModel.setStartDate(isAll ? createTime : startDate);
            requestModel.setEndDate(endDate);
        }
        requestModel.setQueryType(1);
        requestModel.setType(timeType);
        requestModel.setMachineType(0);
        getPresenter().loadTransactionCount(requestModel);
    }

    /**
     * Keeps only the date part before the first space. The year/month picker and onLoadMore parse
     * createTime, so they depend on this having run.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime.split(" ")[0];
        Logger.log("createTime=" + this.createTime);
        // updateStartDate needs createTime to clamp the window. refreshList must come after
        // requestTransactions so that requestModel ends up as the list request that onLoadMore
        // edits.
        updateStartDate();
        requestTransactions(true);
        refreshList();
    }

    /**
     * Empties the adapter and its backing list, clears the no-more state and sends page one for
     * the current window. Load-more pages reuse the requestModel built here, keeping its type and
     * query type.
     */
    private void refreshList() {
        isLoadingMore = false;
        if (adapter != null) {
            adapter.clear();
            if (adapter.getDataList() != null) {
                adapter.getDataList().clear();
            }
        }
        mRecyclerView.setNoMore(false);
        requestModel = new PostMachinesToolModel();
        requestModel.setStartDate(startDate);
        requestModel.setEndDate(endDate);
        requestModel.setType(timeType);
        requestModel.setCopartnerId(copartnerId);
        requestModel.setQueryType(1);
        getPresenter().loadTransactionList(requestModel);
    }

    private void requestCount() {
        getPresenter().loadCopartnerData(copartnerId);
    }


    /**
     * The LRecyclerViewAdapter wrapper lets a header sit above the rows. Pull-to-refresh goes to
     * onRefresh and load-more to onLoadMore.
     */
    private void initRecyclerView() {
        adapter = new TransactionSummaryAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置头部加载样式
        mRecyclerView.setRefreshProgressStyle(23);
        //设置底部加载样式
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Inflated against the content view only for layout params and not attached; the wrapper
        // adds it, and showTotalCount fills it.
        View header = (LayoutInflater.from(this).inflate(R.layout.function_trans_summary, (ViewGroup) this.findViewById(android.R.id.content), false));
        hintIcon = header.findViewById(R.id.iv_hint);
        totalTv = header.findViewById(R.id.tv_total);
        amountTv = header.findViewById(R.id.tv_amount);
        countTv = header.findViewById(R.id.tv_count);
        queryIcon = header.findViewById(R.id.iv_query);
        header.findViewById(R.id.total).setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Below 1000000 the tap does nothing. Otherwise a fresh popup with the full amount
                // opens, anchored at the amount text.
                if (totalAmount < 1000000) {
                    return;
                }
                showAmountTip();
                loadingDialog.showAtAnchorView(amountTv, 1, 0, 0, 0);
            }
        });
        queryIcon.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityRouter.of(context).withTarget(TranactionQueryListActivity.class).start();
            }
        });

        wrapperAdapter.addHeaderView(header);
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);
        mRecyclerView.setFooterViewColor(R.color.base_background, R.color.main_color, R.color.transparent);
        mRecyclerView.setHeaderViewColor(R.color.base_background, R.color.main_color, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");


    }


    /**
     * Restores the default window. endDate is today's date part, and startDate is ten days or ten
     * months back depending on timeType. If that start is earlier than createTime, createTime
     * replaces it; while createTime is null, no clamp is applied.
     */
    @SuppressLint("NewApi")
    private void updateStartDate() {
        timeOffset = -10;
        endDate = DateUtils2.getNowDateTime();
        endDate = endDate.split(" ")[0];
        startDate = DateUtil.formatDate(timeType == 1 ? DateUtil.getDateDaysAgo(new Date(), timeOffset) : DateUtil.getDateMonthsAgo(new Date(), timeOffset));
        Logger.log("postStartTime=" + startDate);
        startDate = (createTime != null && Long.parseLong(startDate.replaceAll("-", "")) < Long.parseLong(createTime.replaceAll("-", "")) ? (timeType == 1 ? createTime : createTime) : (timeType == 1 ? startDate : startDate));
        Logger.log("postStartTime2=" + startDate);
    }

    private void initTitleBar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.drawable.ic_back_gray);
        titlebarView.setTitle("交易业绩");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

    }

    /**
     * Rebuilds both columns from createTime on each call. Years run from createTime's year to the
     * current one, with 全部 prepended; each year gets its months between createTime's month and
     * now, matched by the first four characters. The 全部 row gets an empty month list. createTime
     * needs at least yyyy-MM; any exception is logged and no picker is shown.
     */
    @SuppressLint("NewApi")
    private void showYearMonthPicker() {
        yearList.clear();
        monthLists.clear();
        yearMonthPicker = new OptionsPickerDialog<>();
        yearMonthPicker.setListener((options1, options2, options3) -> {
            onYearMonthSelected(options1, options2, options3);
        });

        try {
            yearList = DateUtil.getYearsBetween(createTime.substring(0, 4), DateUtils2.getCurrentYear());
            yearList.add(0, "全部");
            List<String> monthList = DateUtil.getMonthsBetween(createTime.substring(0, 7), DateUtils2.getCurrentYearMonthDash());
            for (int i = 0; i < yearList.size(); i++) {
                List<String> temp = new ArrayList<>();
                for (int j = 0; j < monthList.size(); j++) {
                    if (monthList.get(j).substring(0, 4).equals(yearList.get(i))) {
                        temp.add(monthList.get(j).split("-")[1]);
                    }
                }
                monthLists.add(temp);
            }
            yearMonthPicker.showLinkedPicker(context, R.layout.popup_year_month_picker, selectedYearIndex, selectedMonthIndex, yearList, monthLists);
        } catch (Exception e) {
            Logger.log("e=" + e);
            e.printStackTrace();
        }

    }

    /**
     * Replaces any open calendar with a new one, seeded with the last custom range and createTime.
     */
    private void showCustomDatePicker() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
        filterDialog = new CalendarPickerDialog(context, customStartDate, customEndDate, createTime, true, R.style.QQStyle);
        filterDialog.onOnclickListener((start, end) -> {
            onCustomRangeSelected(start, end);
        });
        filterDialog.show();
    }

    private void onYearMonthSelected(int options1, int options2, int options3) {
        selectedYearIndex = options1;
        selectedMonthIndex = options2;
        String y = "", mm = "";
        if (yearList.get(options1).equals("全部")) {
            y = yearList.get(1);
            mm = monthLists.get(1).get(0);
            timerTv.setText("全部");
            typeLin.setBackgroundColor(getResources().getColor(R.color.transparent));
            updateStartDate();
        } else {
            y = yearList.get(options1);
            mm = monthLists.get(options1).get(options2);
            timerTv.setText(y + "年" + mm + "月");
            if (y.equals(DateUtils2.getCurrentYear()) && mm.equals(DateUtils2.getCurrentMonth())) {
                endDate = y + "-" + mm + "-" + DateUtils2.getDayOfMonth();
            } else {
                endDate = DateUtil.getLastDayOfMonth(y + "-" + mm);
                endDate = endDate.split(" ")[0];
            }
            typeLin.setBackgroundColor(getResources().getColor(R.color.order_state_color));
        }
        startDate = y + "-" + mm + "-01";
        mRecyclerView.setLoadMoreEnabled(false);
        // The label just set decides isAll, so in month mode 全部 sends createTime as the count's
        // start.
        requestTransactions(timerTv.getText().toString().equals("全部"));
        refreshList();
    }

    /**
     * Both ends empty means the calendar was cleared, so the label, load-more and the default
     * window are restored. Otherwise the picked range is used as is, without the createTime clamp,
     * and load-more is turned off. Either way the list reloads and the dialog closes.
     */
    private void onCustomRangeSelected(String start, String end) {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            mRecyclerView.setLoadMoreEnabled(true);
            customStartDate = "";
            customEndDate = "";
            timerTv.setText("全部");
            updateStartDate();
            typeLin.setBackgroundColor(getResources().getColor(R.color.transparent));
            requestTransactions(true);
        } else {
            mRecyclerView.setLoadMoreEnabled(false);
            this.customStartDate = start;
            this.customEndDate = end;
            timerTv.setText(customStartDate.replaceAll("-", ".") + " - " + customEndDate.replaceAll("-", "."));
            typeLin.setBackgroundColor(getResources().getColor(R.color.order_state_color));
            startDate = customStartDate;
            endDate = customEndDate;
            requestTransactions(false);
        }
        refreshList();
        filterDialog.dismiss();
    }

    /**
     * Keeps a picked month or custom range; in 全部 mode it rebuilds the window to end today.
     */
    private void onRefresh() {
        mRecyclerView.setNoMore(false);
        timeOffset = -10;
        if (timerTv.getText().toString().equals("全部")) {
            updateStartDate();
        }
        requestTransactions(timerTv.getText().toString().equals("全部"));
        refreshList();
    }

    /**
     * Does nothing on an empty list. The end becomes the last row's date, and the start moves ten
     * more units back, clamped to createTime, which must be set or the parse fails. In day mode,
     * the first call asks for twenty days back up to that row.
     */
    private void onLoadMore() {
        if (adapter.getDataList().size() == 0) {
            return;
        }
        isLoadingMore = true;
        lastItemTime = ((GTransactionListModel.DataDTO) adapter.getDataList().get(adapter.getDataList().size() - 1)).getTime();
        lastItemTime = lastItemTime.split(" ")[0];
        timeOffset -= 10;
        startDate = DateUtil.formatDate(timeType == 1 ? DateUtil.getDateDaysAgo(new Date(), timeOffset) : DateUtil.getDateMonthsAgo(new Date(), timeOffset));
        startDate = startDate.split(" ")[0];
        Logger.log("postStartTime=" + startDate + " createTime=" + createTime);
        startDate = (Long.parseLong(startDate.replaceAll("-", "")) < Long.parseLong(createTime.replaceAll("-", "")) ? (timeType == 1 ? createTime : createTime) : (timeType == 1 ? startDate : startDate));
        requestModel.setStartDate(startDate);
        requestModel.setEndDate(lastItemTime);
        requestModel.setCopartnerId(copartnerId);
        getPresenter().loadTransactionList(requestModel);
    }


    /**
     * Outside load-more, the page is appended whole. In load-more mode, an empty page or a
     * last-row date equal to the start ends paging: the footer switches to no-more and the method
     * returns before notifying the adapter or finishing the refresh.
     */
    public void showTransactionList(List<GTransactionListModel.DataDTO> list) {
        if (isLoadingMore) {
            Logger.log("isTime " + lastItemTime);
            if (list.size() != 0 && !lastItemTime.equals(startDate)) {
                list.remove(0);  //最后一个，下次查询的第一个，需要去掉
                adapter.addAll(list);
            } else {
                mRecyclerView.setNoMore(true);
                return;
            }
        } else {
            adapter.addAll(list);
        }
        if (animateFirstLoad) {
            animateFirstLoad = false;
            playLayoutAnimation();
        }
        adapter.notifyDataSetChanged();
        // Ends the refresh or load-more indicator, using the page size of 10.
        mRecyclerView.refreshComplete(pageSize);
    }


    /**
     * Each item starts 0.2 of the animation's length after the previous one.
     */
    private void playLayoutAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.layout_animation_right_to_left);
        LayoutAnimationController animationController = new LayoutAnimationController(animation);
        animationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        animationController.setDelay(0.2f);
        mRecyclerView.setLayoutAnimation(animationController);
    }


    /**
     * Builds a new popup on each call, so loadingDialog points to the latest one; tapping its text
     * closes it.
     */
    private void showAmountTip() {
        loadingDialog = EasyPopup.create()
                .setContentView(this, R.layout.popup_layout)//加载布局，
                .setAnimationStyle(R.style.QQStyle)//弹出动画。
                .setBackgroundDimEnable(true)//弹出的时候背景变暗。
                .apply();
        TextView hintTv = loadingDialog.findViewById(R.id.tv_tip);
        hintTv.setText(AmountFormatter.formatAmount(totalAmount));
        hintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Restyles the tabs for the timeType just set and resets the label, custom range, picker
     * indexes and window. It then leaves loading to the list's forced refresh instead of sending
     * requests itself.
     */
    private void resetTabs() {
        isFirstTab = true;
        day.setTextColor(timeType == 1 ? getResources().getColor(R.color.main_bottom_select_text_color) :
                getResources().getColor(R.color.black));
        day.setBackgroundResource(timeType == 1 ? R.drawable.bar_selected_left : R.drawable.rectangle);
        month.setTextColor(timeType == 1 ? getResources().getColor(R.color.black) :
                getResources().getColor(R.color.main_bottom_select_text_color));
        month.setBackgroundResource(timeType == 1 ? R.drawable.rectangle : R.drawable.bar_selected_left);
        timeOffset = -10;
        timerTv.setText("全部");
        mRecyclerView.setLoadMoreEnabled(true);
        customStartDate = "";
        customEndDate = "";
        selectedYearIndex = 0;
        selectedMonthIndex = 0;
        animateFirstLoad = true;
        updateStartDate();
        mRecyclerView.forceToRefresh();
    }


    /**
     * Null data is ignored. The short amount must contain a hyphen: the part before it is the
     * shown number and the part after it is the unit in the title, so text without one throws.
     */
    public void showTotalCount(GTransactionCountModel.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        String amount = AmountFormatter.formatChineseAmountShort(dataBean.getSumTransAmount());
        totalAmount = dataBean.getSumTransAmount();
        if (totalAmount >= 1000000) {
            hintIcon.setVisibility(View.VISIBLE);
        } else {
            hintIcon.setVisibility(View.GONE);
        }
        totalTv.setText("累计交易(" + amount.split("-")[1] + ")");
        amountTv.setText(amount.split("-")[0]);
        countTv.setText(dataBean.getTransNum() + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_details;
    }

    @Override
    public TransactionDetailsPresenter createPresenter() {
        return new TransactionDetailsPresenter();
    }


    /**
     * Taps within ClickGuard's interval are dropped. The tabs set timeType, call cancelAll on the
     * shared HttpClient, then resetTabs. The filter row opens the calendar in day mode and the
     * year-month picker in month mode.
     */
    @OnClick({R.id.day, R.id.month, R.id.typeLin})
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.day:
                timeType = 1;
                HttpClient.getInstance().cancelAll();
                resetTabs();
                break;
            case R.id.month:
                timeType = 2;
                HttpClient.getInstance().cancelAll();
                resetTabs();
                break;
            case R.id.typeLin:
                if (timeType == 1) {
                    showCustomDatePicker();
                } else {
                    showYearMonthPicker();
                }
                break;
        }
    }

    public void stopLoadMore() {
        mRecyclerView.refreshComplete(pageSize);
    }
}
