/*
 * Shows the partner's machine activity-rate page: a header with EPOS and TPOS rates,
 * active-machine counts and stock totals for yesterday, last week or last month, above a paged
 * list of partner rows. Tapping one of the three period tabs resets every filter and reloads. The
 * screen activity (request 111) returns filter values that are packed into postModel and trigger a
 * forced refresh. The presenter is given the copartnerId from SpUtils for the summary and a
 * JSON-serialized PostActivityRate for list pages, while showRateNum and showRateList are the
 * public entry points that fill the header and append rows.
 */
package com.obvetor.zhongys.agent.activity.analysis.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.activity.analysis.ActivationRateScreenActivity;
import com.obvetor.zhongys.agent.activity.analysis.ActivityRateChartActivity;
import com.obvetor.zhongys.agent.activity.analysis.ActivityRateLowerActivity;
import com.obvetor.zhongys.agent.activity.analysis.model.GActityRateNumModel;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivityRateListModel;
import com.obvetor.zhongys.agent.activity.analysis.postmodel.PostActivityRate;
import com.obvetor.zhongys.agent.adapter.ActivityRateAdapter;
import com.obvetor.zhongys.agent.R;

import app.base.ActivityRouter;
import app.base.BaseFragment;

import analysis.ActivityRateFragmentPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;


import app.dialog.HtmlContentDialog;

public class ActivityRateFragment extends BaseFragment<ActivityRateFragmentPresenter> {

    @BindView(R.id.recycler)
    LRecyclerView mRecyclerView;

    private ActivityRateAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter = null;

    /**
     * Row count from the last list response; onLoadMore compares it with loadedCount to decide
     * whether another page exists.
     */
    private int total;
    /**
     * Rows appended since the last resetPaging. For example, a total of 25 arrives as pages of 10,
     * 10 and 5, and once loadedCount reaches 25 load-more stops.
     */
    private int loadedCount = 0;
    /**
     * When true, requestData and onRefresh skip the summary request and fetch the list directly
     * with postModel.
     */
    private boolean filtered; //是否是通过顶部的筛选项进行的筛选
    private int pageNum = 1;
    /**
     * Period selector: 1 is yesterday, 2 last week, 3 last month; selectTab sets it to tab
     * position + 1 and loadList sends it as the request type.
     */
    int timeType = 1;
    @BindView(R.id.activeDay)
    TextView activeDay;
    @BindView(R.id.activeWeek)
    TextView activeWeek;
    @BindView(R.id.monthlyActive)
    TextView monthlyActive;
    LinearLayout emptyLayout, chartLayout;
    /**
     * Request body for list pages. It is replaced on each tab change and each screen result, and
     * loadList overwrites only the paging, copartner type and period fields.
     */
    private PostActivityRate postModel = new PostActivityRate();
    /**
     * Set to false when a tab switch starts a reload; only enableClick sets it back, and until
     * then onClick ignores every tab tap.
     */
    private boolean clickable = true;
    /**
     * Resource id of the current tab; it starts at 0, so the first tap on any tab is never treated
     * as a repeat.
     */
    private int selectedTab;
    /**
     * Filter values exchanged with the screen activity; -1 means no filter, and onActivityResult
     * copies a value into postModel only when it passes its sentinel check.
     */
    private int activationRate = -1;
    private int machineType = -1;
    private int sortRule = 1;
    private double variableValue = -1.0;
    private String ownerId;
    private String partnerName = "";
    private String partnerNumber = "";
    private int copartnerType = 1;
    private TextView eposRate, eposNum, eposSnTotal;
    private TextView tposRate, tposNum, tposSnTotal;
    private TextView rateLabel, machineLabel;
    private ImageView helpIcon;
    private TextView screenButton;
    /**
     * Only one description dialog is kept, because showRateDescription dismisses the previous one
     * before creating another.
     */
    private HtmlContentDialog dialog;

    @Override
    protected void lazyLoad() {
        requestData();
    }

    @Override
    public ActivityRateFragmentPresenter createPresenter() {
        return new ActivityRateFragmentPresenter();
    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return 2131427700;
    }

    @OnClick({R.id.activeDay, R.id.activeWeek, R.id.monthlyActive})
    public void onClick(View v) {
        // Tab taps are ignored while the previous switch is still locked, and a tap on the tab
        // that is already selected does nothing.
        if (!clickable)
            return;
        switch (v.getId()) {
            case R.id.activeDay:
                if (selectedTab == R.id.activeDay)
                    return;
                selectTab(0);
                selectedTab = R.id.activeDay;
                break;
            case R.id.activeWeek:
                if (selectedTab == R.id.activeWeek)
                    return;
                selectTab(1);
                selectedTab = R.id.activeWeek;
                break;
            case R.id.monthlyActive:
                if (selectedTab == R.id.monthlyActive)
                    return;
                selectTab(2);
                selectedTab = R.id.monthlyActive;
                break;
            default:
                break;
        }

    }

    /**
     * Highlights one tab, relabels the header for the chosen period and restores every filter to
     * its field default before reloading, so a period change always starts from an unfiltered
     * first page. For example, position 1 gives timeType 2 and the last-week labels.
     */
    private void selectTab(int position) {

        activeDay.setBackgroundResource(position == 0 ? R.drawable._38489f_left_radius3_shape : R.drawable.e8_left_radius3_stork);
        activeWeek.setBackgroundResource(position == 1 ? R.drawable._38489f_radius0_shape : R.drawable.e8_radius0_stork);
        monthlyActive.setBackgroundResource(position == 2 ? R.drawable._38489f_right_radius3_shape : R.drawable.e8_right_radius3_stork);
        activeDay.setTextColor(getResources().getColor(position == 0 ? 2131035103 : 2131034999));
        activeWeek.setTextColor(getResources().getColor(position == 1 ? 2131035103 : 2131034999));
        monthlyActive.setTextColor(getResources().getColor(position == 2 ? 2131035103 : 2131034999));
        timeType = position + 1;
        rateLabel.setText(timeType == 1 ? "昨日活跃率" : timeType == 2 ? "上周活跃率" : "上月活跃率");
        machineLabel.setText(timeType == 1 ? "昨日活跃机具" : timeType == 2 ? "上周活跃机具" : "上月活跃机具");
        adapter.setRateType(timeType);
        // filtered is cleared here so requestData takes the summary path instead of reusing the
        // last screen filters.
        clickable = false;
        filtered = false;
        mRecyclerView.setNoMore(false);
        postModel = new PostActivityRate();
        copartnerType = 1;
        ownerId = "";
        partnerName = "";
        partnerNumber = "";
        machineType = -1;
        sortRule = 1;
        activationRate = -1;
        variableValue = -1.0;
        // Rows and paging are cleared before requestData, so the new period's rows replace the old
        // ones instead of being appended.
        resetPaging();
        requestData();

    }

    /**
     * Looks up views inside the inflated header, not the fragment layout, so it must receive the
     * view built in initRecyclerView. All six figure views share one Typeface loaded from the
     * asset font.
     */
    private void bindViews2(View view) {
        emptyLayout = view.findViewById(R.id.noDataLin);
        chartLayout = view.findViewById(R.id.curveLin);
        screenButton = view.findViewById(R.id.screen);
        helpIcon = view.findViewById(R.id.hint);
        rateLabel = view.findViewById(R.id.activityRate1);
        machineLabel = view.findViewById(R.id.activityRate2);
        eposRate = view.findViewById(R.id.eActivationRate);
        eposNum = view.findViewById(R.id.eActivateTheImplement);
        eposSnTotal = view.findViewById(R.id.eStockEquipment);
        tposRate = view.findViewById(R.id.tActivationRate);
        tposNum = view.findViewById(R.id.tActivateTheImplement);
        tposSnTotal = view.findViewById(R.id.tStockEquipment);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
        eposRate.setTypeface(tf);
        eposNum.setTypeface(tf);
        eposSnTotal.setTypeface(tf);
        tposRate.setTypeface(tf);
        tposNum.setTypeface(tf);
        tposSnTotal.setTypeface(tf);
        helpIcon.setOnClickListener(this::onHelpClick);
        screenButton.setOnClickListener(this::onScreenClick);
        chartLayout.setOnClickListener(this::onChartClick);

    }

    /**
     * With filtered set, the summary is skipped and the list restarts at page 1 with the current
     * postModel. Otherwise the summary is requested for the stored copartnerId, and an empty id
     * stops with a toast and sends no request.
     */
    private void requestData() {
        if (filtered) {
            resetPaging();
            mRecyclerView.setNoMore(false);
            loadList();
        } else {
            if (TextUtils.isEmpty(SpUtils.getString("copartnerId"))) {
                ToastUtils2.show(context, "获取合伙人ID失败，请重新登录后尝试！");
                return;
            }
            getPresenter().loadActivityRateNum(SpUtils.getString("copartnerId"));
        }
    }

    /**
     * Uses the same yyyy年MM月dd日 pattern that the week helpers parse, so their output can go
     * straight into the dialog text.
     */
    private String today() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        String dateString = sdf.format(date);
        return dateString;
    }

    /**
     * Returns the Monday of the week before the given date's week. A Sunday is first moved to
     * Saturday, so it falls with the Monday-to-Saturday before it under either first-day-of-week
     * setting. The date then goes back seven days and DAY_OF_WEEK is set to Monday; for example, a
     * Wednesday goes to the previous Wednesday, then to that week's Monday.
     */
    public static String previousWeekMonday(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date parsedDate = null;
        try {
            parsedDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(parsedDate);
        int dayWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK);// 1=Sunday,2=Monday....
        if (1 == dayWeek) {
            calendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
        }
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -7);
        calendar.set(java.util.Calendar.DAY_OF_WEEK, 2);
        return "" + sdf.format(calendar.getTime());
    }

    /**
     * Applies the same Sunday-to-Saturday step, then sets DAY_OF_WEEK to 1 (Sunday). Which Sunday
     * of the week it lands on follows the default locale's first day of week.
     */
    public static String currentWeekSunday(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date parsedDate = null;
        try {
            parsedDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(parsedDate);
        int dayWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK);// 1=Sunday,2=Monday....
        if (1 == dayWeek) {
            calendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
        }
        calendar.set(java.util.Calendar.DAY_OF_WEEK, 1);
        return "" + sdf.format(calendar.getTime());
    }

    /**
     * Same as currentWeekSunday but one week earlier, because the seven-day step runs before
     * DAY_OF_WEEK is set to Sunday.
     */
    public static String previousWeekSunday(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date parsedDate = null;
        try {
            parsedDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(parsedDate);
        int dayWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK);// 1=Sunday,2=Monday....
        if (1 == dayWeek) {
            calendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
        }
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -7);
        calendar.set(java.util.Calendar.DAY_OF_WEEK, 1);
        return "" + sdf.format(calendar.getTime());
    }

    /**
     * Builds the row adapter with the current timeType and wraps it so the summary header can be
     * added. Pull-to-refresh is wired to onRefresh and load-more to onLoadMore.
     */
    private void initRecyclerView() {

        adapter = new ActivityRateAdapter(getActivity(), timeType);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        // Row clicks report the clicked child view, the row id and its position in the adapter
        // data; onItemClick uses the position to read that row's icon, name and code.
        adapter.setListener((view, actityId, position) -> onItemClick(view, actityId, position));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);


        // The header is inflated unattached and bound before addHeaderView, so the header fields
        // exist before any data callback fills them; this call needs getView() to be non-null.
        View headerView = LayoutInflater.from(getActivity()).inflate(2131427784, (ViewGroup) getView().findViewById(android.R.id.content), false);
        bindViews2(headerView);
        wrapperAdapter.addHeaderView(headerView);

        //refresh下拉刷新
        mRecyclerView.setOnRefreshListener(() -> onRefresh());

        //load加载更多
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> onLoadMore());


        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131034241);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    private void onHelpClick(View view) {
        showRateDescription();
    }

    /**
     * Sends the current filter state to the screen activity so it can show the present selection;
     * onActivityResult reads the reply under the same request code 111.
     */
    private void onScreenClick(View view) {
        Intent intent = new Intent();//创建Intent对象
        intent.putExtra("type", 1);//利用Intent传递信息
        intent.putExtra("isLive", true);
        intent.putExtra("lower", false);
        intent.putExtra("copartnerType", copartnerType);
        intent.putExtra("activationRate", activationRate);
        intent.putExtra("machineType", machineType);
        intent.putExtra("sortRule", sortRule);
        intent.putExtra("variableValue", variableValue);
        intent.putExtra("owerid", ownerId);
        intent.putExtra("partnerName", partnerName);
        intent.putExtra("partnerNumber", partnerNumber);
        intent.setClass(getActivity(), ActivationRateScreenActivity.class);
        startActivityForResult(intent, 111);
    }

    /**
     * Opens the chart for the logged-in partner, using identity values stored in SpUtils and the
     * current period.
     */
    private void onChartClick(View view) {
        ActivityRouter.with((Activity) context)
                .putInt2("timerType",timeType).putString2("headPath", SpUtils.getString("headIcon")).putString2("id", SpUtils.getString("copartnerId")).putString2("info", SpUtils.getString("realName") + "(" + SpUtils.getString("recommendCode") + ")")
                .withTarget(ActivityRateChartActivity.class)
                .start();

    }

    /**
     * A tap on the row's curve view opens the chart, and any other reported view opens the
     * lower-level list. Both receive the row's id, icon, name(code) label and the current period.
     */
    private void onItemClick(View view, String actityId, int position) {
        ActivityRouter.with((Activity) context)
                .putInt2("timerType",timeType).putString2("id", actityId).putString2("headPath", adapter.getData().get(position).getHeadIcon()).putString2("info", adapter.getData().get(position).getCopartnerName() + "(" + adapter.getData().get(position).getCopartnerCode() + ")")
                .withTarget(view.getId() == R.id.curve ? ActivityRateChartActivity.class : ActivityRateLowerActivity.class)
                .start();
    }

    /**
     * Both branches clear filtered, so a screen result causes one direct list load and the next
     * pull-to-refresh goes back to requestData. postModel keeps the screen filters until a tab
     * change or a new screen result replaces it.
     */
    private void onRefresh() {
        resetPaging();
        if (filtered) {
            this.filtered = false;
            loadList();
        } else {
            this.filtered = false;
            requestData();
        }
    }

    /**
     * Advances pageNum only while fewer rows than total have arrived; otherwise it marks the list
     * as finished and sends nothing. Right after resetPaging total is 0, so load-more stops until
     * a response arrives.
     */
    private void onLoadMore() {
        if (loadedCount < total) pageNum++;
        else {
            mRecyclerView.setNoMore(true);
            return;
        }

        loadList();
    }

    /**
     * Runs before every first-page load; zeroing total also makes onLoadMore refuse until the next
     * response sets it.
     */
    private void resetPaging() {
        loadedCount = 0;
        total = 0;
        pageNum = 1;
        adapter.clear();
    }

    /**
     * Builds the HTML formula text for the current period: machines activated as of day1 that
     * traded during day2 (or day2 to day3 for weeks), divided by machines activated as of day4.
     * Daily uses day offsets -2 and -1 with -2 for the divisor, and monthly uses month offsets;
     * day3 appears only in the weekly text.
     */
    private void showRateDescription() {
        //活跃率说明
        String day1;
        String day2;
        String day3;
        String day4;

        if (timeType == 1) {
            day1 = DateUtils2.getDayByOffset(-2);
            day2 = DateUtils2.getDayByOffset(-1);
            day3 = DateUtils2.getDayByOffset(-3);
            day4 = DateUtils2.getDayByOffset(-2);

        } else if (timeType == 2) {
            day1 = previousWeekSunday(today());
            day2 = previousWeekMonday(today());
            day3 = currentWeekSunday(today());
            day4 = previousWeekSunday(today());
        } else {
            day1 = DateUtils2.getMonthByOffset(-2);
            day2 = DateUtils2.getMonthByOffset(-1);
            day3 = "";
            day4 = DateUtils2.getMonthByOffset(-2);

        }


        String content1 = "<font color='#FF4741'>" + day1 + "</font><font color='#333333'>已激活机具在</font>";
        String content2 = "<font color='#FF4741'>" + (timeType == 2 ? day2 + "至" + day3 :
                day2) + "</font><font color='#333333'>产生过交易的机具数/截止</font>";
        String content3 = "<font color='#FF4741'>" + day4 + "</font><font color='#333333'>已激活机具</font>";
        String content = content1 + content2 + content3;

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new HtmlContentDialog(context, "机具活跃率说明", "<strong><font color='#333333'>活跃率=</font></strong><font>截止</font>" + content, 2131820860);

        dialog.show();
    }

    /**
     * Appends one page and counts its rows toward loadedCount, while total is overwritten by each
     * response. The empty layout shows only when the server reports 0 rows, and refreshComplete
     * gets 10, the same page size loadList sends.
     */
    public void showRateList(GActivityRateListModel.DataDTO data) {
        total = data.getTotal();
        adapter.addAll(data.getRows());
        loadedCount += data.getRows().size();
        adapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(10);
        emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Rates and active counts come from the day, week or month fields that match timeType, while
     * both stock totals do not depend on the period. Rates go through AmountFormatter and counts
     * are appended to an empty string.
     */
    public void showRateNum(GActityRateNumModel.DataDTO data) {
        eposRate.setText(AmountFormatter.formatAmount(timeType == 1 ? data.getEposDayPosLiveRate() : timeType == 2 ? data.getEposWeekPosLiveRate() : data.getEposMonthPosLiveRate()));
        tposRate.setText(AmountFormatter.formatAmount(timeType == 1 ? data.getTposDayPosLiveRate() : timeType == 2 ? data.getTposWeekPosLiveRate() : data.getTposMonthPosLiveRate()));
        eposNum.setText((timeType == 1 ? data.getEposDayPosLiveNum() : timeType == 2 ? data.getEposWeekPosLiveNum() : data.getEposMonthPosLiveNum()) + "");
        tposNum.setText((timeType == 1 ? data.getTposDayPosLiveNum() : timeType == 2 ? data.getTposWeekPosLiveNum() : data.getTposMonthPosLiveNum()) + "");
        eposSnTotal.setText(data.getEposSnTotalNum() + "");
        tposSnTotal.setText(data.getTposSnTotalNum() + "");
    }

    /**
     * Writes only the page number, page size 10, copartner type and period, so filters set in
     * onActivityResult stay on postModel across pages.
     */
    public void loadList() {

        postModel.setPageNum(pageNum);
        postModel.setPageSize(10);
        postModel.setCopartnerType(copartnerType);
        postModel.setType(timeType);
        getPresenter().loadActivityRateList(JSON.toJSONString(postModel));
    }

    /**
     * The only place that unlocks tab taps after selectTab has locked them.
     */
    public void enableClick() {
        clickable = true;
    }

    /**
     * Reads every filter from the screen reply, rebuilds postModel and forces a refresh with
     * filtered set. A null Intent leaves all filters unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (requestCode == 111) {
            activationRate = data.getIntExtra("activationRate", -1);
            machineType = data.getIntExtra("machineType", -1);
            sortRule = data.getIntExtra("sortRule", 0);
            variableValue = data.getDoubleExtra("variableValue", -1.0);
            ownerId = data.getStringExtra("owerid");
            partnerName = data.getStringExtra("partnerName");
            partnerNumber = data.getStringExtra("partnerNumber");
            copartnerType = data.getIntExtra("copartnerType", 1);
            postModel = new PostActivityRate();
            // Screen sort codes 2 and 3 are shifted by period: 2 becomes 2, 4 or 6 and 3 becomes
            // 3, 5 or 7 for day, week or month, so a weekly view sending 3 requests 5. The shifted
            // value is stored and is what onScreenClick sends next time.
            if (sortRule == 2) {
                sortRule = timeType == 1 ? 2 : timeType == 2 ? 4 : timeType == 3 ? 6 : sortRule;
            } else if (sortRule == 3) {
                sortRule = timeType == 1 ? 3 : timeType == 2 ? 5 : timeType == 3 ? 7 : sortRule;
            }
            postModel.setSortRule(sortRule);
            postModel.setCopartnerType(copartnerType);
            // Each optional filter reaches postModel only when it passes its check: a non-empty
            // owner id, a positive machine type or rate type, or a non-negative live number.
            if (!TextUtils.isEmpty(ownerId))
                postModel.setCopartnerId(ownerId);

            if (machineType > 0)
                postModel.setMachineType(machineType);

            if (activationRate > 0) postModel.setLiveType(activationRate);

            if (variableValue >= 0)
                postModel.setLiveNum(variableValue);

            showLoading();
            // filtered is set before forceToRefresh so that onRefresh, the refresh listener, takes
            // the list branch instead of requestData.
            filtered = true;
            mRecyclerView.forceToRefresh();
        }
    }

}
