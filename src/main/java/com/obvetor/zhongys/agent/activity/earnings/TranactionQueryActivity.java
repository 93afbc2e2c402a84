/*
 * Shows the logged-in partner's transaction summary for a chosen date range: amounts for four
 * payment channels, the totals, each channel's ratio, and a clickable pie chart whose slice picks
 * the channel shown in the detail panel. initViews sets the range to today and calls loadSummary,
 * which builds request parameters from the shared fields copartnerId, startTime, endTime and
 * channelFlag and passes them to the presenter. Tab clicks go through onTabClick to
 * selectTimeRange, which restyles the tabs, sets the range and reloads. The filter screen's result
 * comes back through onActivityResult. showSummary must run before any slice click, because
 * showCardTypeInfo reads the summary it stores.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.ActivityRouter;
import app.agent.presenter.TransactionQueryPresenter;
import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GDataTranSummaryModel;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.piecharta.PieChart;
import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.weight.piecharta.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The title bar reports clicks through this listener: the left button closes the screen and the
 * right button does nothing.
 */
public class TranactionQueryActivity extends MyActivity<TransactionQueryPresenter> implements TitlebarView.OnTitleBarClickListener {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id._swipe_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.debitCard)
    TextView debitCard;
    @BindView(R.id.creditCard)
    TextView creditCard;
    @BindView(R.id.scanQRCodes)
    TextView scanQRCodes;
    @BindView(R.id.yunFlashPay)
    TextView yunFlashPay;
    @BindView(R.id.totalIncome)
    TextView totalIncome;
    @BindView(R.id.totalStrokeCount)
    TextView totalStrokeCount;
    @BindView(R.id.pieChart)
    PieChart pieChart;

    @BindView(R.id.jiaoyifenrun)
    LinearLayout jiaoyifenrun;
    @BindView(R.id.tixianfeifenrun)
    LinearLayout tixianfeifenrun;
    @BindView(R.id.jiaoyijintie)
    LinearLayout jiaoyijintie;
    @BindView(R.id.dabiaofanxian)
    LinearLayout dabiaofanxian;

    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.this_all)
    TextView this_all;
    @BindView(R.id.this_month)
    TextView this_month;
    //选择时间
    @BindView(R.id.choose_date)
    LinearLayout choose_date;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.dpos_money)
    TextView dpos_money;
    @BindView(R.id.accounted)
    TextView accounted;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    //万元
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.unit2)
    TextView unit2;
    @BindView(R.id.unit3)
    TextView unit3;
    @BindView(R.id.unit4)
    TextView unit4;
    @BindView(R.id.jiaoyifenrun_ratio)
    TextView jiaoyifenrun_ratio;
    @BindView(R.id.tixianfei_ratio)
    TextView tixianfei_ratio;
    @BindView(R.id.jintie_ratio)
    TextView jintie_ratio;
    @BindView(R.id.fuwufei_ratio)
    TextView fuwufei_ratio;
    /**
     * Stays null until the first showSummary. showCardTypeInfo reads it without a null check, so
     * slice clicks depend on a result having arrived.
     */
    private GDataTranSummaryModel.DataDTO summary;// 存储summary数据

    /**
     * Set in initViews from UserInfo, or from SpUtils when that is empty. It is sent with every
     * summary request.
     */
    private String copartnerId;
    /**
     * Rebuilt from scratch on each showSummary call and handed to the chart.
     */
    private List<PieEntry> pieEntries;

    // 当前选中的时间选项ID
    private int selectedViewId = R.id.today;

    // 查询条件
    private Integer queryType = 1;
    /**
     * Stays null until the filter screen returns a value. After that it is forwarded to that
     * screen again and sent with every request.
     */
    private String channelFlag;
    /**
     * The tab handlers and the filter result overwrite these two fields. An empty value means no
     * range has been chosen yet, which is also how the filter screen signals a reset.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    public int getLayoutId() {
        return 2131427565;
    }

    @Override
    public TransactionQueryPresenter createPresenter() {
        return new TransactionQueryPresenter();
    }


    /**
     * 隐藏刷新动画，供 Presenter 调用
     */
    public void stopRefresh() {
        // This only stops the spinner. Whether a pull can start is still decided by
        // updateRefreshEnabled.
        sw_refresh.setRefreshing(false);
    }

    /**
     * 显示汇总数据到 UI
     *
     * @param dataDTO 汇总数据对象
     */
    @SuppressLint("SetTextI18n")
    public void showSummary(GDataTranSummaryModel.DataDTO dataDTO) {
        summary = dataDTO;//得到的数据都存储到summary 在各种方法中调用得到的数据即可

        // 正常的数据若大于万元则显示万元
        debitCard.setText(AmountFormatter.formatWanOrPlain(dataDTO.getDebitCardTransAmount()) + "");
        creditCard.setText(AmountFormatter.formatWanOrPlain(dataDTO.getCreditCardTransAmount()) + "");
        scanQRCodes.setText(AmountFormatter.formatWanOrPlain(dataDTO.getScanTransAmount()) + "");
        yunFlashPay.setText(AmountFormatter.formatWanOrPlain(dataDTO.getUnionPayTransAmount()) + "");
        //调用显示万元
        setWanUnit(dataDTO.getDebitCardTransAmount(), unit);
        setWanUnit(dataDTO.getCreditCardTransAmount(), unit2);
        setWanUnit(dataDTO.getScanTransAmount(), unit3);
        setWanUnit(dataDTO.getUnionPayTransAmount(), unit4);
        // The entry order fixes the slice index: 0 debit, 1 scan, 2 credit, 3 UnionPay.
        // showCardTypeInfo switches on that same order, so reordering here requires reordering
        // there. The weight is the ratio (a percentage) times 360, e.g. 25 gives 9000.
        pieEntries = new ArrayList<>();
        // 切片角度 = 占比 * 360，附带金额文本和颜色
        pieEntries.add(new PieEntry((float) (dataDTO.getDebitCardRatio() * 360), AmountFormatter.formatAmount(dataDTO.getDebitCardTransAmount()), Color.parseColor("#FFDCA7")));
        pieEntries.add(new PieEntry((float) (dataDTO.getScanRatio() * 360), AmountFormatter.formatAmount(dataDTO.getScanTransAmount()), Color.parseColor("#3298FA")));
        pieEntries.add(new PieEntry((float) (dataDTO.getCreditCardRatio() * 360), AmountFormatter.formatAmount(dataDTO.getCreditCardTransAmount()), Color.parseColor("#7C6AFF")));
        pieEntries.add(new PieEntry((float) (dataDTO.getUnionPayRatio() * 360), AmountFormatter.formatAmount(dataDTO.getUnionPayTransAmount()), Color.parseColor("#F15F5E")));
        // The entries are set before updatePieChart highlights slice 0. The chart is redrawn only
        // by the refresh call at the end of this method.
        pieChart.setPie(pieEntries);
        //调用了 updatePieChart(dataDTO) 方法来更新饼图
        updatePieChart(dataDTO);
        // These defaults describe index 0, the debit slice, so the detail panel matches the slice
        // that updatePieChart highlights.
        hintTv.setText("借记卡交易"); // 默认借记卡
        totalIncome.setText(AmountFormatter.formatAmount(dataDTO.getTransAmount()));// 总收款
        totalStrokeCount.setText(dataDTO.getTransNum() + "");//总笔数
        this.accounted.setText("占比：" + this.summary.getDebitCardRatio() + "%");
        // 正常的数据若大于万元则显示万元
        dpos_money.setText(AmountFormatter.formatWanOrPlain(dataDTO.getDebitCardTransAmount()) + (dataDTO.getDebitCardTransAmount() >= 10000 ? "万元" : "元"));
        //占比
        jiaoyifenrun_ratio.setText(AmountFormatter.formatAmount(this.summary.getDebitCardRatio()) + "%");
        tixianfei_ratio.setText(AmountFormatter.formatAmount(this.summary.getCreditCardRatio()) + "%");
        jintie_ratio.setText(AmountFormatter.formatAmount(this.summary.getScanRatio()) + "%");
        fuwufei_ratio.setText(AmountFormatter.formatAmount(this.summary.getUnionPayRatio()) + "%");
        //上面都是显示正常的数据
        //以下根据点击事件调用对应按钮切换数据
        pieChart.setsubClickListener(this::onPieSliceClick);
        pieChart.refresh();
    }

    //调用
    private void onPieSliceClick(int index) {
        showCardTypeInfo(index);
    }

    /**
     * The index must follow the entry order built in showSummary. An index outside 0–3 matches no
     * case and leaves the panel unchanged. Each case rewrites the channel name, the amount with
     * its unit, and the formatted ratio.
     */
    private void showCardTypeInfo(int index) {
        final String WAN = "万元";  // 提取“万元”

        switch (index) {
            case 0:
                hintTv.setText("借记卡交易");
                // For example, a debit amount of 12000 gets the 万元 suffix, while 800 gets 元.
                dpos_money.setText(AmountFormatter.formatWanOrPlain(summary.getDebitCardTransAmount()) + (summary.getDebitCardTransAmount() >= 10000 ? WAN : "元"));
                accounted.setText("占比：" + AmountFormatter.formatAmount(summary.getDebitCardRatio()) + "%");
                break;

            case 1:
                hintTv.setText("扫码交易");
                // 正常的数据若大于万元则显示万元
                dpos_money.setText(AmountFormatter.formatWanOrPlain(summary.getScanTransAmount()) + (summary.getScanTransAmount() >= 10000 ? WAN : "元"));
                accounted.setText("占比：" + AmountFormatter.formatAmount(summary.getScanRatio()) + "%");
                break;

            case 2:
                hintTv.setText("贷记卡交易");
                // 正常的数据若大于万元则显示万元
                dpos_money.setText(AmountFormatter.formatWanOrPlain(summary.getCreditCardTransAmount()) + (summary.getCreditCardTransAmount() >= 10000 ? WAN : "元"));
                accounted.setText("占比：" + AmountFormatter.formatAmount(summary.getCreditCardRatio()) + "%");
                break;

            case 3:
                hintTv.setText("云闪付交易");
                // 正常的数据若大于万元则显示万元
                dpos_money.setText(AmountFormatter.formatWanOrPlain(summary.getUnionPayTransAmount()) + (summary.getUnionPayTransAmount() >= 10000 ? WAN : "元"));
                accounted.setText("占比：" + AmountFormatter.formatAmount(summary.getUnionPayRatio()) + "%");
                break;
        }
    }

    // 刷新数据使用 当前的时间段 选中的时间Day
    private void reloadData() {
        // This is the pull-to-refresh path. It keeps the current range and filter and passes
        // false, since the swipe spinner is already showing.
        loadSummary(false);
    }

    private void updateRefreshEnabled() {
        // Pull-to-refresh is enabled only while the scroll view is at the very top. Otherwise a
        // downward drag inside scrolled content would start a refresh instead of scrolling. This
        // runs on every scroll change.
        sw_refresh.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * 为四个选项卡设置统一监听
     */
    private final View.OnClickListener clickListener = this::onTabClick;

    // =============================== View 事件处理 ===============================

    /**
     * 处理 选项卡 点击事件
     * 更新选中的按钮状态，并触发对应的时间范围查询
     *
     * @param v 被点击的 View
     */
    private void onTabClick(View v) {
        // Clicking the tab that is already selected does nothing and does not reload. After a
        // custom range, selectedViewId holds choose_date, so any of the four tabs reloads.
        if (v.getId() != selectedViewId) {
            // 清空当前文本，切换时间
            startTime = "";
            endTime = "";
            // selectTimeRange assigns a new range for each of the four tab ids and loads it.
            // selectedViewId is updated afterwards so the next click can be compared against it.
            selectTimeRange(v.getId());
            selectedViewId = v.getId();
        }
    }

    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    @OnClick({R.id.choose_date,
            R.id.query_list}) // 选择时间段 记录查询 点击跳转

    void onClick(View view) {
        // This guard is in addition to the debouncing listener that the binding class attaches.
        if (ClickGuard.isFastClick()) return;

        switch (view.getId()) {
            case R.id.choose_date:
                // The filter screen receives the current range and channel. onActivityResult tests
                // the result code, not the request code, against 101, so that screen must finish
                // with result code 101 for its choice to apply.
                ActivityRouter.of(activity)
                        .withTarget(TranactionScreenActivity.class)
                        .putString2("startTime", startTime)
                        .putString2("endTime", endTime)
                        .putString2("channelFlag", channelFlag)
                        .withRequestCode(101)
                        .start();
                break;
            case R.id.query_list: // 点击处理
                // The list screen gets the queryType field and the current range. channelFlag is
                // not passed to it.
                ActivityRouter.of(activity)
                        .withTarget(TranactionQueryListActivity.class)
                        .putInt2("queryType", queryType)
                        .putString2("startTime", startTime)
                        .putString2("endTime", endTime)
                        .start();
                break;
        }
    }

    /**
     * 选中不同的时间区间
     * 根据选中的时间区间，更新查询条件，并加载对应的数据
     * 注意 时间的查询条件
     *
     * @param viewId R.id.today, R.id.yesterday, R.id.this_all, R.id.this_month
     */
    private void selectTimeRange(int viewId) {
        // 设置文字颜色
        today.setTextColor(getResources().getColor(viewId == R.id.today ? 2131034208 : 2131034209));
        // All four tabs are restyled on each call. An id that matches none, such as the 0 passed
        // from onActivityResult, leaves every tab unselected and falls through the switch without
        // loading.
        yesterday.setTextColor(getResources().getColor(viewId == R.id.yesterday ? 2131034208 : 2131034209));
        this_month.setTextColor(getResources().getColor(viewId == R.id.this_month ? 2131034208 : 2131034209));
        this_all.setTextColor(getResources().getColor(viewId == R.id.this_all ? 2131034208 : 2131034209));

        // 设置按钮背景
        today.setBackgroundResource(viewId == R.id.today ? R.drawable._f3ddbd_shape4 : R.drawable.white_radius4_shape);
        yesterday.setBackgroundResource(viewId == R.id.yesterday ? R.drawable._f3ddbd_shape4 : R.drawable.white_radius4_shape);
        this_month.setBackgroundResource(viewId == R.id.this_month ? R.drawable._f3ddbd_shape4 : R.drawable.white_radius4_shape);
        this_all.setBackgroundResource(viewId == R.id.this_all ? R.drawable._f3ddbd_shape4 : R.drawable.white_radius4_shape);

        // 根据ID设置查询参数
        switch (viewId) {
            // 获取当前所有
            case R.id.this_all:
                queryType = 0;
                // The stored createTime keeps only its text before the first space, which is used
                // as the start. When nothing is stored, a fixed start date is used. The end is
                // always today.
                if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                    String createTime = SpUtils.getString("createTime").split(" ")[0]; // 获取 createTime 并去掉时间部分
                    this.startTime = createTime;// 使用 createTime 作为 startTime
                    this.endTime = DateUtils2.getToday(); // endTime 始终为今天
                } else {
                    startTime = "2023-01-01";  // 当没有 createTime 时使用默认日期
                    endTime = DateUtils2.getToday(); // 今天日期
                }
                date.setText(DateUtils2.toChineseDate(startTime) + "-" + DateUtils2.toChineseDate(endTime));  //更新 交易的到日期
                loadSummary(true);
                break;

            case R.id.today:
                queryType = 1;
                startTime = DateUtils2.getToday();
                endTime = DateUtils2.getToday();
                date.setText(DateUtils2.toChineseDate(startTime) + "-" + DateUtils2.toChineseDate(endTime));
                loadSummary(true);
                break;

            case R.id.yesterday:
                // This tab's range runs from getWeekStart to getCurrentDate.
                queryType = 2;
                startTime = DateUtils2.getWeekStart("yyyy-MM-dd");
                endTime = DateUtils2.getCurrentDate();
                date.setText(DateUtils2.toChineseDate(startTime) + "-" + DateUtils2.toChineseDate(endTime));
                loadSummary(true);
                break;

            case R.id.this_month:
                queryType = 3;
                startTime = DateUtils2.getFirstDayOfMonth();
                endTime = DateUtils2.getToday();
                date.setText(DateUtils2.toChineseDate(startTime) + "-" + DateUtils2.toChineseDate(endTime));
                loadSummary(true);
                break;
        }
    }

    private void loadSummary(boolean showLoading) {
        // The request always sends machineType 0 and queryType 1. The queryType field itself only
        // reaches the list screen. channelFlag is sent as well, even while it is still null.
        HttpParams params = new HttpParams();
        params.put("copartnerId", copartnerId);
        params.put("machineType", 0);
        params.put("queryType", 1);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        //筛选传的参数
        params.put("channelFlag", channelFlag);
        // showLoading is false only from reloadData. What the flag changes is decided by the
        // presenter.
        getPresenter().loadTranSummary(params, showLoading);
    }

    /**
     * 更新饼图
     *
     * @param dataDTO 包含数据的对象
     */
    private void updatePieChart(GDataTranSummaryModel.DataDTO dataDTO) {
        // 检查 dataDTO 是否为空
        if (dataDTO == null) {
            // If every ratio is zero, no slice is highlighted, while the detail panel still shows
            // the debit defaults.
            return;
        }

        // 检查是否有任何非零的比例值
        if (dataDTO.getCreditCardRatio() != 0 || dataDTO.getDebitCardRatio() != 0 ||
                dataDTO.getScanRatio() != 0 || dataDTO.getUnionPayRatio() != 0) {
            // 如果有任何非零的比例值，高亮显示第一块切片
            pieChart.highlightSlice(0);
        }
    }

    // 设置万元符号
    private void setWanUnit(double amount, TextView unitTextView) {
        // Writes 万元 at or above 10000 and 元 below that, matching the plain amount shown.
        if (amount >= 10000) {
            unitTextView.setText("万元"); // 设置为万元
        } else {
            unitTextView.setText("元");
        }
    }



    // =============================== 回调事件处理 ===============================

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }


    // =============================== 业务方法 ===============================

    /**
     * 处理 选择时间段 返回时间
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the result code is 101, data is read without a null check.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 101) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // 获取筛选参数
            channelFlag = data.getStringExtra("channelFlag");
            // A range with both ends set counts as custom: queryType becomes 5. selectTimeRange(0)
            // clears the tab styling without loading, and selectedViewId becomes choose_date so
            // any tab click reloads. If only one end is set, neither branch runs and the returned
            // values are loaded as they are.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                queryType = 5; // 自定义时间段 刷新
                selectTimeRange(0); // 取消任何选项的选中状态
                selectedViewId = R.id.choose_date; // 更新 selectedViewId 为当前操作
                date.setText(DateUtils2.toChineseDate(startTime) + "-" + DateUtils2.toChineseDate(endTime));//选择时间之后的效果动态样式
            }
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                // 如果未选择自定义时间段且筛选没有value值，重置为默认时间
                queryType = 1; // 默认  刷新

                // selectTimeRange(R.id.today) already sets today's range and calls loadSummary,
                // and the load after these branches then runs a second time.
                selectTimeRange(R.id.today); // 恢复 默认到今日的选中
                selectedViewId = R.id.today; // 重置 selectedViewId 为默认值
                startTime = DateUtils2.getToday();
                endTime = DateUtils2.getToday();
                date.setText(DateUtils2.toChineseDate(startTime) + "-" + DateUtils2.toChineseDate(endTime));//选择时间之后的效果动态样式
            }
            // 更新ui显示数据
            loadSummary(true);
        }
    }

    // =============================== 生命周期 ===============================
    @Override
    public void onDestroy() {
        super.onDestroy();
        initPictureStyle();
    }


    @Override
    public void initViews(android.os.Bundle savedInstanceState) {
        // ================= 基础初始化 ================
        //状态栏设置
        StatusBarHelper.applyImmersive(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);

        // 获取登录用户的 ID，优先从 UserInfo 或 SharedPreferences 获取
        copartnerId = UserInfo.getInstance().getId();//先判断是否有copartnerId
        // This falls back to the stored copartnerId. It must be resolved before the first
        // loadSummary at the end of this method, because each request carries it.
        if (TextUtils.isEmpty(copartnerId)) {
            copartnerId = SpUtils.getString("copartnerId");
        }

        // ================= 下拉刷新 ================
        sw_refresh.setColorSchemeResources(2131034195, 2131035103);
        // The swipe gesture reloads without changing the range. updateRefreshEnabled keeps it
        // usable only at the top of the scroll.
        sw_refresh.setOnRefreshListener(this::reloadData);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);

        // ================= 四个查询时间段点击 ================
        // 绑定时间选择按钮
        today.setOnClickListener(clickListener);
        yesterday.setOnClickListener(clickListener);
        this_month.setOnClickListener(clickListener);
        this_all.setOnClickListener(clickListener);
        // 设置默认日期为当天
        startTime = DateUtils2.getToday();
        // The starting range is today, matching the default selectedViewId. selectTimeRange is not
        // called here, so the tabs keep their layout styling until one is chosen.
        endTime = DateUtils2.getToday();
        date.setText(DateUtils2.toChineseDate(startTime) + "-" + DateUtils2.toChineseDate(endTime));


        // ================= 标题栏 ================
        titlebarView.setOnViewClick(this);
        // ================= 首次加载 ================
        loadSummary(true);
    }

}
