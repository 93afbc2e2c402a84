/*
 * Shows one wallet's transaction list, its income and payout totals and its current balance,
 * filtered by a time range and by fund filters that come back from a filter screen. initView reads
 * the account and wallet type from the launching intent, sets up the list and a default date
 * range, then asks the presenter for wallet balances, a summary and the first page of details. Tab
 * clicks, a custom date pick, a filter result and a "reflashWallet" EventBus message all call
 * mRecyclerView.refresh(), whose listener runs refreshData to reset paging and request all three
 * again. startDate, endDate, isAllTime, changeType and fundsType are shared state read by both
 * request builders.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.CalendarPickerDialog;
import app.base.ActivityRouter;
import app.util.ClickHelper;
import log.Logger;
import app.earnings.TransactionDetailsPresenter;
import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GTransationDetailsModel;
import com.obvetor.zhongys.agent.activity.earnings.model.GTransationModel;
import com.obvetor.zhongys.agent.activity.other.WithdrawalActivity;
import com.obvetor.zhongys.agent.adapter.TransactionDetailAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.BaseBalanceDTO;
import com.obvetor.zhongys.agent.dto.GWalletModel;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The public methods onLoadComplete, showSummary, showDetails, onWalletList and onBalanceChecked
 * take results in for display.
 */
public class TransationDetailsActivity extends MyActivity<TransactionDetailsPresenter> {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.thisAll)
    TextView thisAll;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.thisMonth)
    TextView thisMonth;
    @BindView(R.id.choose_date)
    ImageView choose_date;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.bill_in)
    IconFontTextView bill_in;
    @BindView(R.id.bill_out)
    IconFontTextView bill_out;

    private TransactionDetailAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows added to the adapter since the last reset; loadMore compares it with total to decide
     * whether another page exists.
     */
    private int loadedCount = 0;
    /**
     * 1-based page number; refreshData resets it to 1 and loadMore increments it.
     */
    private int pageNo = 1;
    /**
     * -2 means no change-type filter: only values above 0 are sent, and -2 is also the fallback
     * when the filter result lacks the extra.
     */
    private int changeType = -2;
    /**
     * Sent only when non-empty and not "0"; it may be null after a filter result, which
     * TextUtils.isEmpty handles.
     */
    private String fundsType = "";
    String fundsTypeName = "";
    /**
     * Set to 0 after a custom date range, so no tab is highlighted and tapping any tab applies it
     * again.
     */
    private int selectedTabId; // 当前选项卡
    /**
     * startDate and endDate hold day strings; the request builders add " 00:00:00" and " 23:59:59"
     * to cover whole days, or send "" when empty.
     */
    private String startDate;
    private String endDate;
    /**
     * The last custom range, used to preselect the date dialog; selectTab clears it.
     */
    private String selectedStartDate;
    private String selectedEndDate;
    /**
     * Total row count reported by the latest details response.
     */
    private int total;
    private String sum;

    private CalendarPickerDialog dateDialog;
    /**
     * Set to 0 as soon as the date picker opens, before any range is chosen.
     */
    private int isAllTime = 1; // 0根据前端传递  1 为查询全部

    /**
     * Replaced in initIntentData, where a missing extra gives 4, not 0.
     */
    private int accountType = 0;
    /**
     * 1 and 2 pick the profit and service-fee labels and balances; any other value is treated as
     * the activity wallet.
     */
    private int walletType;




    @OnClick({R.id.releasebtn})
    void onClick(View v) {
        // Drops a tap that follows the previous one too quickly, so only one balance check is
        // sent; the result is handled in onBalanceChecked.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.releasebtn: // 检查后跳转提现
                getPresenter().requestBalance(accountType, walletType);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427583;
    }

    @Override
    public TransactionDetailsPresenter createPresenter() {
        return new TransactionDetailsPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, so this activity may still receive it, but EventMessage
        // ignores anything other than "reflashWallet".
        EventBus.getDefault().post("reflashIncome");
        EventBus.getDefault().unregister(this);
    }

    private View.OnClickListener tabClickListener = new ClickHelper.SingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // The calendar icon opens the picker; any other view switches tab only when it differs
            // from the current one, so tapping the highlighted tab does not reload.
            if (v.getId() == R.id.choose_date) {
                isAllTime = 0;
                showDateDialog();
            } else {
                if (v.getId() != selectedTabId) {
                    selectTab(v.getId());
                    selectedTabId = v.getId();

                }
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // Intent data is read before the title bar because the titles depend on walletType. The
        // first load calls the three requests directly instead of going through refresh.
        EventBus.getDefault().register(this);//注册EventBus
        initIntentData();
        initTitleBar();
        initRecyclerView();
        initDefaultDate();
        showLoading();
        getPresenter().requestWallet();
        requestSummary();
        requestDetails(pageNo);
    }

    private void requestDetails(int page) {
        // Example: walletType 1, accountType 4, Today tab on day D and no filters gives walletType
        // 1, isAll 0, accountType 4, pageNo 1, pageSize 20, endTime "D 23:59:59", startTime "D
        // 00:00:00", with changeType and fundsType left out.
        JSONObject jsonObject = new JSONObject();
        if (changeType > 0){
            jsonObject.put("changeType", changeType);
        }
        if (!TextUtils.isEmpty(fundsType) && !fundsType.equals("0"))

            jsonObject.put("fundsType", fundsType);
        jsonObject.put("walletType", walletType);//钱包类型 1：分润 2：服务费 其他：活动
        jsonObject.put("isAll", isAllTime);
        jsonObject.put("accountType", accountType);
        jsonObject.put("pageNo", page);// 页码
        jsonObject.put("pageSize",20);// 每页条数
        jsonObject.put("endTime", TextUtils.isEmpty(endDate) ? "" : endDate+" 23:59:59"); // 结束时间
        jsonObject.put("startTime", TextUtils.isEmpty(startDate) ? "" : startDate+" 00:00:00");
        getPresenter().requestTransactionDetails(JSON.toJSONString(jsonObject));

    }

    private void addRows(List<GTransationDetailsModel.DataDTO.RowsDTO> transactionList) {
        // Appends without clearing; refreshData clears the adapter before page 1 so rows are not
        // duplicated.
        adapter.addAll(transactionList);
        loadedCount += transactionList.size();
    }

    /**
     * 切换时间选项卡
     */
    private void selectTab(int tabId) {
        // A tab replaces any custom range, so the next date dialog opens with nothing preselected.
        // Each case sets the dates and isAll, hides the custom range label and triggers a full
        // refresh.
        selectedStartDate = "";
        selectedEndDate = "";
        updateTabStyle(tabId);
        switch (tabId) {
            case R.id.thisAll: // 全部
                isAllTime = 1;
                startDate = "";
                endDate = DateUtils2.getToday();
                date.setVisibility(View.GONE);
                date.setText("");
                mRecyclerView.refresh();
                break;
            case R.id.today:
                isAllTime = 0;
                startDate = DateUtils2.getToday();
                endDate = DateUtils2.getToday();
                date.setVisibility(View.GONE);
                date.setText("");
                mRecyclerView.refresh();
                break;
            case R.id.thisMonth: //这个月1号
                isAllTime = 0;
                startDate = DateUtils2.getFirstDayOfMonth();
                endDate = DateUtils2.getToday();
                date.setVisibility(View.GONE);
                date.setText("");
                mRecyclerView.refresh();
                break;
        }
    }

    // 选项卡文字与背景颜色
    private void updateTabStyle(int tabId) {
        // Passing 0, as onDateSelected does, matches no tab, so all three get the unselected
        // colors.
        thisAll.setTextColor(getResources().getColor(tabId == R.id.thisAll ? 2131034208 : 2131034209));
        today.setTextColor(getResources().getColor(tabId == R.id.today ? 2131034208 : 2131034209));
        thisMonth.setTextColor(getResources().getColor(tabId == R.id.thisMonth ? 2131034208 : 2131034209));
        thisAll.setBackgroundColor(getResources().getColor(tabId == R.id.thisAll ? 2131034240 : 2131034241));
        today.setBackgroundColor(getResources().getColor(tabId == R.id.today ? 2131034240 : 2131034241));
        thisMonth.setBackgroundColor(getResources().getColor(tabId == R.id.thisMonth ? 2131034240 : 2131034241));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning without data keeps the current filter.
        if (data == null) {
            return;
        }
        // 102 is the request code used when the title bar's right button opens the filter screen.
        if (requestCode == 102) {
            changeType = data.getIntExtra("changeType", -2);
            fundsType = data.getStringExtra("fundsType");
            fundsTypeName = data.getStringExtra("fundsTypeName");
            mRecyclerView.refresh();
        }
    }

    /**
     * 选择时间
     */
    private void showDateDialog() {
        // The earlier dialog is dismissed first so only one picker is showing; the new one is
        // seeded with the last custom range.
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        dateDialog = new CalendarPickerDialog(context, selectedStartDate, selectedEndDate, false, 2131820860);
        dateDialog.onOnclickListener((start, end) -> {
            onDateSelected(start, end);
        });
        dateDialog.show();
    }

    /**
     * 绑定事件监听
     */
    private void initRecyclerView() {
        // All three tabs and the calendar icon share one listener, which tells them apart by view
        // id.
        today.setOnClickListener(tabClickListener);
        thisMonth.setOnClickListener(tabClickListener);
        thisAll.setOnClickListener(tabClickListener);
        choose_date.setOnClickListener(tabClickListener);
        // 赋值adapter
        adapter = new TransactionDetailAdapter(this);
        // The wrapper adapter provides the pull-to-refresh header and the load-more footer around
        // the row adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        date.setVisibility(View.GONE);
        // "All" is the starting tab, matching isAllTime = 1.
        selectedTabId = R.id.thisAll;

        // 设置上下拉刷新监听器
        mRecyclerView.setOnRefreshListener(() -> onRefresh());
        mRecyclerView.setOnLoadMoreListener(() -> onLoadMore());
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131035009);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的",
                "网络不给力啊，点击再试一次吧");
    }

    private void refreshData() {
        // Clearing the no-more state lets load-more work again after a previous list hit its end;
        // the balance and summary are reloaded along with page 1.
        mRecyclerView.setNoMore(false);
        adapter.clear();
        wrapperAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageNo = 1;
        getPresenter().requestWallet();
        requestSummary();
        requestDetails(pageNo);
    }


    private void initDefaultDate() {
        // Used by the first load, which is sent with isAll = 1.
        startDate = "2022-07-01";  // 默认开始时间
        endDate = DateUtils2.getCurrentDate();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        StatusBarHelper.initStatusBar(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        tv.setText(walletType == 1 ? "分润余额（元）" : walletType == 2 ? "服务费余额（元）" : "活动余额（元）");
        titlebarView.setTitle(walletType == 1 ? "分润余额" : walletType == 2 ? "服务费余额" : "活动余额");
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightText("筛选");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // The current filter values go to the filter screen so it can show them; its
                // result returns through onActivityResult with code 102.
                ActivityRouter.of(context).putInt2("accountType",accountType).putInt2("walletType",walletType).putInt2("changeType",changeType).putString2("fundsType",fundsType).putString2("fundsTypeName",fundsTypeName).
                        withTarget(ScreenTranationDetailsActivity.class).withRequestCode(102).start();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        // Runs on the main thread; only "reflashWallet" acts, and it triggers a full refresh.
        if (event.equals("reflashWallet")) {
            mRecyclerView.refresh();
        }
    }

    /**
     * 自定义时间
     */
    private void onDateSelected(String start, String end) {
        // With an empty end of the range, the dialog stays open and nothing changes.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            ToastUtils2.show(context, "请选择起始和结束时间！");
            return;
        }
        // The range becomes both the query range and the dialog's next preselection; isAllTime is
        // already 0 from the click handler.
        selectedStartDate = start;
        selectedEndDate = end;
        startDate = start;
        endDate = end;
        date.setVisibility(View.VISIBLE);
        date.setText(DateUtils2.toDotDate(startDate) + " - " + DateUtils2.toDotDate(endDate));
        selectedTabId = 0;
        updateTabStyle(selectedTabId);
        mRecyclerView.refresh();
        dateDialog.dismiss();
    }

    //下拉刷新时调用
    private void onRefresh() {
        refreshData();
    }

    //加载更多时调用
    private void onLoadMore() {
        loadMore();
    }

    private void loadMore() {
        // Example: total 45 and pageSize 20; after two pages loadedCount is 40 < 45, so page 3 is
        // requested; after it loadedCount is 45 and the footer switches to no-more.
        if (loadedCount < total) {
            pageNo++;
            requestDetails(pageNo);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    public void onLoadComplete() {
        // Pairs with showLoading in initView; the null check covers views already cleared by
        // unbind.
        hideLoading();
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(20);
        }
    }

    public void showSummary(GTransationModel.DataDTO data) {
        bill_in.setText(AmountFormatter.format(data.getCreditAmount()));
        bill_out.setText(AmountFormatter.format(data.getPayOutAmount()));
    }

    public void showDetails(GTransationDetailsModel.DataDTO data) {
        // total is replaced on every page; the empty-state view shows only when the reported total
        // is 0.
        total = data.getTotal();
        addRows(data.getRows());
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }


    private void requestSummary() {
        // Sends the same filter fields as requestDetails, using the current pageNo, through
        // requestTransactionList; showSummary displays the income and payout totals.
        JSONObject jsonObject = new JSONObject();
        if (changeType > 0){
            jsonObject.put("changeType", changeType);
        }
        if (!TextUtils.isEmpty(fundsType) && !fundsType.equals("0"))
        jsonObject.put("fundsType", fundsType);
        jsonObject.put("walletType", walletType);//钱包类型 1：分润 2：服务费 其他：活动
        jsonObject.put("isAll", isAllTime);
        jsonObject.put("accountType", accountType);
        jsonObject.put("pageNo", pageNo);// 页码
        jsonObject.put("pageSize",20);// 每页条数
        jsonObject.put("endTime", TextUtils.isEmpty(endDate) ? "" : endDate+" 23:59:59"); // 结束时间
        jsonObject.put("startTime", TextUtils.isEmpty(startDate) ? "" : startDate+" 00:00:00");
        getPresenter().requestTransactionList(JSON.toJSONString(jsonObject));
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        intent.getBooleanExtra("notifyMsg", false);
        // Defaults are account type 4 and wallet type 1; the passed sum is shown at once until the
        // wallet list replaces it.
        accountType = intent.getIntExtra("accountType", 4);
        walletType = intent.getIntExtra("walletType", 1);
        sum = intent.getStringExtra("sum");
        amount.setText(sum);
    }

    public void showWalletAmount(List<GWalletModel.DataDTO> walletListBeans) {
        Logger.print("accountType=" + accountType + "   walletType=" + walletType);
        if (walletListBeans == null || walletListBeans.size() == 0) {
            return;
        }
        // Uses the entry whose accountType matches; if several match the last one wins, and with
        // no match the balance text is left as it is.
        for (int i = 0; i < walletListBeans.size(); i++) {
            GWalletModel.DataDTO walletListBean = walletListBeans.get(i);
            if (walletListBean.getAccountType() == accountType) {
                if (walletType == 1) {//分润
                    amount.setText(AmountFormatter.format(walletListBean.getProfitAmountTotal()));
                } else if (walletType == 2) {//服务费
                    amount.setText(AmountFormatter.format(walletListBean.getServiceFeeAmountTotal()));
                } else {
                    amount.setText(AmountFormatter.format(walletListBean.getActiveAmountTotal()));
                }
            }
        }

    }

    public void onWalletList(List<GWalletModel.DataDTO> walletListBeans) {
        // A null or empty list leaves the balance as it is.
        if (walletListBeans == null || walletListBeans.size() == 0) {
            return;
        }
        showWalletAmount(walletListBeans);
    }

    public void onBalanceChecked(BaseBalanceDTO baseBalance) {
        // Code 1 opens the withdrawal screen with the same account and wallet type; any other code
        // shows the returned message.
        if (baseBalance.getCode() == 1) {
            ActivityRouter.of(context).withTarget(WithdrawalActivity.class).
                    putInt2("accountType", accountType).putInt2("walletType", walletType).start();
        } else {
            showToast(baseBalance.getMessage());
        }
    }
}
