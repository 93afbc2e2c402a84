/*
 * Shows a transaction analysis screen: a header of summary figures for two machine kinds (EPOS and
 * TPOS) above a paged list of partner rows. lazyLoad calls loadData, which asks the presenter for
 * the summary, and the public callbacks showSummary and showTransactionList render the data they
 * are given. The paging state (pageNum, loadedCount, total) is shared by requestList,
 * showTransactionList, onLoadMore and initRecyclerView2. A filter screen, opened for result with
 * request code 111, sends back filter values; onActivityResult rebuilds the request body, sets
 * filterChanged and forces a refresh, so that refresh reloads only the list.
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

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.dialog.HtmlContentDialog;
import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.ToastUtils2;

import analysis.TransactionAnalysisFragmentPresenter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.activity.analysis.TransactionAnalysisChartActivity;
import com.obvetor.zhongys.agent.activity.analysis.TransactionAnalysisLowerActivity;
import com.obvetor.zhongys.agent.activity.analysis.TransactionAnalysisScreenActivity;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisNumModel;
import com.obvetor.zhongys.agent.activity.analysis.postmodel.PostTranAnalysis;
import com.obvetor.zhongys.agent.adapter.TransactionAnalysisAdapter3;
import com.obvetor.zhongys.agent.R;


/**
 * Rows come from TransactionAnalysisAdapter3 wrapped in an LRecyclerViewAdapter, which supplies
 * the header, pull-to-refresh and load-more footer.
 */
public class TransactionAnalysisFragment extends BaseFragment<TransactionAnalysisFragmentPresenter> {

    private LRecyclerViewAdapter recyclerAdapter = null;
    /**
     * Total row count from the latest list response; onLoadMore compares it with loadedCount to
     * decide whether another page exists.
     */
    private int total;
    private int loadedCount = 0;               //已加载的条数
    /**
     * Starts at 1 and is raised by one before each load-more request; initRecyclerView2 resets it
     * to 1.
     */
    private int pageNum = 1;               //页码
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    private TransactionAnalysisAdapter3 listAdapter;
    private HtmlContentDialog explainDialog;
    /**
     * Request body for the list. onActivityResult replaces it with a fresh instance, so filters
     * left unset there are dropped, and requestList writes the paging fields on every call.
     */
    private PostTranAnalysis postModel = new PostTranAnalysis();
    /**
     * The filter fields from here down are sent to the filter screen so it opens with the current
     * choices, and they are overwritten with whatever it returns.
     */
    private int sortRule = 1;
    private int machineType = -1;
    private int tranType = -1;
    private int swipeType = -1;
    private int averageType = -1;
    private String tranVariableValue = "";
    private String swipeVariableValue = "";
    private String averageVariableValue = "";
    /**
     * Sent as the isSubordinate field of every list request.
     */
    private int copartnerType = 1;
    private String partnerName = "";
    private String partnerNumber = "";
    private String owerId;
    /**
     * Set by onActivityResult before a forced refresh; while it is true, loadData and onRefresh
     * request only the list and skip the summary.
     */
    private boolean filterChanged;//筛选条件变化

    @Override
    public int getLayoutId() {
        return 2131427747;
    }

    @Override
    public TransactionAnalysisFragmentPresenter createPresenter() {
        return new TransactionAnalysisFragmentPresenter();
    }

    /**
     * The header views are looked up in initHeaderViews, because the header is inflated separately
     * from the fragment layout.
     */
    LinearLayout emptyLayout;
    @BindView(R.id.statisticsTime)
    TextView statisticsTime;
    LinearLayout chartLayout;
    private TextView screenButton;
    private ImageView explainIcon;

    TextView eposTotalAmount;
    TextView tposTotalAmount;
    TextView eposAvgCardNum;
    TextView tposAvgCardNum;
    TextView eposAvgAmount;
    TextView tposAvgAmount;
    TextView eposAvgCountAmount;
    TextView tposAvgCountAmount;

    /**
     * Only builds the list and header here; data is first requested from lazyLoad.
     */
    @Override
    public void initViews(Bundle savedInstanceState ){
        initRecyclerView();
    }

    /**
     * The header is not part of the bound layout, so each view is found on the inflated header.
     * The same font from assets is applied to all eight figure views.
     */
    private void initHeaderViews(View view) {
        emptyLayout = view.findViewById(R.id.emptyLayout);
        chartLayout = view.findViewById(R.id.chartLayout);
        screenButton = view.findViewById(R.id.screen);
        explainIcon = view.findViewById(R.id.explainIcon);

        eposTotalAmount = view.findViewById(R.id.eposTotalAmount);
        tposTotalAmount = view.findViewById(R.id.tposTotalAmount);
        eposAvgCardNum = view.findViewById(R.id.eposAvgCardNum);
        tposAvgCardNum = view.findViewById(R.id.tposAvgCardNum);
        eposAvgAmount = view.findViewById(R.id.eposAvgAmount);
        tposAvgAmount = view.findViewById(R.id.tposAvgAmount);
        eposAvgCountAmount = view.findViewById(R.id.eposAvgCountAmount);
        tposAvgCountAmount = view.findViewById(R.id.tposAvgCountAmount);
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
        eposTotalAmount.setTypeface(typeFace);
        tposTotalAmount.setTypeface(typeFace);
        eposAvgCardNum.setTypeface(typeFace);
        tposAvgCardNum.setTypeface(typeFace);
        eposAvgAmount.setTypeface(typeFace);
        tposAvgAmount.setTypeface(typeFace);
        eposAvgCountAmount.setTypeface(typeFace);
        tposAvgCountAmount.setTypeface(typeFace);

        explainIcon.setOnClickListener(view1 -> onExplainClicked(view1));
        screenButton.setOnClickListener(view1 -> openScreen(view1));
        chartLayout.setOnClickListener(view1 -> openChart(view1));
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    /**
     * With a changed filter, paging is reset and page 1 of the list is requested with the current
     * postModel. Otherwise a stored partner id is required: if it is empty, a toast asks the user
     * to sign in again and nothing is requested.
     */
    private void loadData() {
        if (filterChanged) {
            // Clears the footer's "no more" state left by an earlier list, so load-more works
            // again for the new results.
            mRecyclerView.setNoMore(false);
            initRecyclerView2();
            requestList();
            return;
        }
        if (TextUtils.isEmpty(SpUtils.getString("copartnerId"))) {
            ToastUtils2.show(context, "获取合伙人ID失败，请重新登录后尝试！");
            return;
        }
        getPresenter().loadTransactionNum(SpUtils.getString("copartnerId"));
    }

    /**
     * getView() must already be non-null here, because the header is inflated against a parent
     * found on it. That parent only supplies layout params, since the view is not attached to it.
     */
    private void initRecyclerView() {
        listAdapter = new TransactionAnalysisAdapter3(getActivity());
        recyclerAdapter = new LRecyclerViewAdapter(listAdapter);

        mRecyclerView.setAdapter(recyclerAdapter);
        // The position passed to this listener indexes listAdapter's own list, which onItemClick
        // relies on.
        listAdapter.setOnCopartnerClickListener((view, id, position) -> onItemClick(view, id, position));

        //linear layout
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        View headerView = LayoutInflater.from(getActivity()).inflate(2131427903, ((ViewGroup) getView().findViewById(android.R.id.content)), false);
        initHeaderViews(headerView);
        recyclerAdapter.addHeaderView(headerView);

        // A pull to refresh goes to onRefresh, and reaching the footer goes to onLoadMore.
        mRecyclerView.setOnRefreshListener(() -> onRefresh());
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> onLoadMore());
        mRecyclerView.setFooterViewColor(
                2131034195,
                2131034281,
                2131034241
        );
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);

        mRecyclerView.setFooterViewHint("拼命加载中",
                "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    private void onExplainClicked(View view) {
        showExplainDialog();
    }

    /**
     * The result comes back in onActivityResult under request code 111; "lower" is always false
     * from this screen.
     */
    private void openScreen(View view) {
        Intent intent = new Intent();
        intent.putExtra("lower", false);
        intent.putExtra("copartnerType", copartnerType);
        intent.putExtra("machineType", machineType);
        intent.putExtra("owerid", owerId);
        intent.putExtra("partnerName", partnerName);
        intent.putExtra("partnerNumber", partnerNumber);
        intent.putExtra("sortRule", sortRule);
        intent.putExtra("tranType", tranType);
        intent.putExtra("swipeType", swipeType);
        intent.putExtra("averageType", averageType);
        intent.putExtra("averageVariableValue", averageVariableValue);
        intent.putExtra("tranVariableValue", tranVariableValue);
        intent.putExtra("swipeVariableValue", swipeVariableValue);
        intent.setClass(getActivity(), TransactionAnalysisScreenActivity.class);
        startActivityForResult(intent, 111);
    }

    /**
     * Opens the chart for the signed-in partner, using profile values from SpUtils; info is built
     * as "name(code)".
     */
    private void openChart(View view) {
        ActivityRouter.of((Activity) context)
                .putString2("id", SpUtils.getString("copartnerId"))
                .putString2("headPath", SpUtils.getString("headIcon"))
                .putString2("info", SpUtils.getString("realName") + "(" + SpUtils.getString("recommendCode") + ")")
                .withTarget(TransactionAnalysisChartActivity.class)
                .start();
    }

    /**
     * position indexes listAdapter's own data list, so it must not include the header offset. A
     * click on the row's figures (curve) opens TransactionAnalysisChartActivity; any other view opens
     * TransactionAnalysisLowerActivity.
     */
    private void onItemClick(View view, String id, int position) {
        ActivityRouter.of((Activity) context)
                .putString2("time", statisticsTime.getText().toString())
                .putString2("id", id)
                .putString2("headPath", listAdapter.getDataList().get(position).getHeadIcon())
                .putString2("info", listAdapter.getDataList().get(position).getCopartnerName() + "(" + listAdapter.getDataList().get(position).getCopartnerCode() + ")")
                .withTarget(view.getId() == R.id.curve ? TransactionAnalysisChartActivity.class : TransactionAnalysisLowerActivity.class)
                .start();
    }

    /**
     * Paging is always reset first, so the page that follows replaces the old rows instead of
     * being appended to them. The flag is cleared before requestList, so later plain refreshes
     * take the loadData path and reload the summary.
     */
    private void onRefresh() {
        initRecyclerView2();
        if (filterChanged) {
            filterChanged = false;
            requestList();
        } else {
            filterChanged = false;
            loadData();
        }
    }

    /**
     * Example with total 25: after pages 1 and 2, loadedCount is 20 < 25, so page 3 is requested;
     * after page 3 it is 25, so the footer switches to its end-of-list state.
     */
    private void onLoadMore() {
        if (loadedCount < total) {
            pageNum++;
            requestList();
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Must run before requesting page 1 of a new list; otherwise loadedCount and old rows would
     * carry over into it.
     */
    private void initRecyclerView2() {
        loadedCount = 0;               //已加载的条数
        total = 0;
        pageNum = 1;               //页码
        listAdapter.clear();
    }

    /**
     * Builds three HTML paragraphs with month labels (two months back for activation and count,
     * one month back for trades) and shows them in an HtmlContentDialog.
     */
    private void showExplainDialog() {
        // activationMonth and countMonth hold the same two-month offset. tradeMonth is the one-month
        // offset, the same month shown in statisticsTime.
        String activationMonth = DateUtils2.getChineseMonthOffset(-2);
        String tradeMonth = DateUtils2.getChineseMonthOffset(-1);
        String countMonth = DateUtils2.getChineseMonthOffset(-2);
        String strCapNeed = "<font color='#FF4741'>" + activationMonth + "</font>"
                + "<font color='#333333'>已激活机具在</font>"
                + "<font color='#FF4741'>" + tradeMonth + "</font>"
                + "<font color='#333333'>的交易总金额/截止</font>";
        String strTxt2 = "<font color='#FF4741'>" + countMonth + "</font>"
                + "<font color='#333333'>已激活机具总数；</font>";

        String strCapNeed3 = "<font color='#FF4741'>" + activationMonth + "</font>"
                + "<font color='#333333'>已激活机具在</font>"
                + "<font color='#FF4741'>" + tradeMonth + "</font>"
                + "<font color='#333333'>的刷卡交易总笔数/截止到</font>";
        String strTxt3 = "<font color='#FF4741'>" + countMonth + "</font>"
                + "<font color='#333333'>已激活机具总数。</font>";

        String strTxt4 = "<strong><font color='#333333'>笔均交易=</font></strong>"
                + "<font color='#FF4741'>" + tradeMonth + "</font>"
                + "<font color='#333333'>的交易总额/</font>"
                + "<font color='#FF4741'>" + tradeMonth + "</font>"
                + "<font color='#333333'>的交易总笔数</font>";

        // Any dialog left from an earlier click is dismissed first, so only one is ever on screen.
        if (explainDialog != null) {
            explainDialog.dismiss();
            explainDialog = null;
        }
        explainDialog = new HtmlContentDialog(context,
                "交易分析说明",
                "<strong><font color='#333333'>台均交易=</font></strong>"
                        + "<font>截止</font>" + strCapNeed
                        + strTxt2,
                "<strong><font color='#333333'>台均刷卡笔数=</font></strong>"
                        + "<font>截止</font>" + strCapNeed3
                        + strTxt3,
                strTxt4,
                2131820860);
        explainDialog.show();
    }

    //发送请求，获取交易列表
    public void requestList() {
        postModel.setPageNum(pageNum);
        postModel.setPageSize(10);
        postModel.setIsSubordinate(copartnerType);
        getPresenter().loadTransactionList(JSON.toJSONString(postModel));
    }

    //展示交易列表
    public void showTransactionList(GTransactionAnalysisListModel.DataDTO data) {
        total = data.getTotal();
        listAdapter.addAll(data.getRows());
        loadedCount += data.getRows().size();
        listAdapter.notifyDataSetChanged();
        // Ends the refresh or load-more spinner that the request started.
        mRecyclerView.refreshComplete(10);
        // The empty view depends on the server's total, not on how many rows the adapter holds.
        emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    //展示交易统计
    public void showSummary(GTransactionAnalysisNumModel.DataDTO data) {
        statisticsTime.setText("统计时间:" + DateUtils2.getChineseMonthOffset(-1));
        eposTotalAmount.setText(AmountFormatter.formatAmount(data.getEposTotalTransAmount()));
        tposTotalAmount.setText(AmountFormatter.formatAmount(data.getTposTotalTransAmount()));
        eposAvgAmount.setText(AmountFormatter.formatAmount(data.getEposAverageTransAmount()));
        tposAvgAmount.setText(AmountFormatter.formatAmount(data.getTposAverageTransAmount()));
        eposAvgCountAmount.setText(AmountFormatter.formatAmount(data.getEposAverageTransCountAmount()));
        tposAvgCountAmount.setText(AmountFormatter.formatAmount(data.getTposAverageTransCountAmount()));

        Double eposCardCount = new Double(data.getEposAverageCardTransNum());
        Double zero = new Double("0");
        Double one = new Double("1");
        int compareToResult = eposCardCount.compareTo(zero);
        int divisionResult = eposCardCount.compareTo(one);
        if (compareToResult > 0) {
            if (divisionResult < 0) {
                eposAvgCardNum.setText("<1");
            } else if (divisionResult > 0) {
                if (String.valueOf(data.getEposAverageCardTransNum()).indexOf(".") != -1) {
                    String subNum = String.valueOf(data.getEposAverageCardTransNum()).substring(0, String.valueOf(data.getEposAverageCardTransNum()).indexOf("."));
                    eposAvgCardNum.setText(subNum);
                } else {
                    eposAvgCardNum.setText(String.valueOf(data.getEposAverageCardTransNum()));
                }
            } else {
                eposAvgCardNum.setText("1");
            }
        } else if (compareToResult >= 0) {
            eposAvgCardNum.setText("0");
        }

        // Same display rules as the EPOS figure above, applied to the TPOS value.
        Double tposCardCount = new Double(data.getTposAverageCardTransNum());
        Double tposZero = new Double("0");
        Double tposOne = new Double("1");
        int compareToResult2 = tposCardCount.compareTo(tposZero);
        int divisionResult2 = tposCardCount.compareTo(tposOne);
        if (compareToResult2 > 0) {
            if (divisionResult2 < 0) {
                tposAvgCardNum.setText("<1");
            } else if (divisionResult2 > 0) {
                if (String.valueOf(data.getTposAverageCardTransNum()).indexOf(".") != -1) {
                    String subNum = String.valueOf(data.getTposAverageCardTransNum()).substring(0, String.valueOf(data.getTposAverageCardTransNum()).indexOf("."));
                    tposAvgCardNum.setText(subNum);
                } else {
                    tposAvgCardNum.setText(String.valueOf(data.getTposAverageCardTransNum()));
                }
            } else {
                tposAvgCardNum.setText("1");
            }
        } else if (compareToResult2 >= 0) {
            tposAvgCardNum.setText("0");
        }
    }

    /**
     * Only request code 111 with non-null data is handled; resultCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == 111) {
            machineType = data.getIntExtra("machineType", -1);
            // A missing sortRule extra gives 0, while the field starts at 1.
            sortRule = data.getIntExtra("sortRule", 0);
            tranType = data.getIntExtra("tranType", -1);
            swipeType = data.getIntExtra("swipeType", -1);
            averageType = data.getIntExtra("averageType", -1);
            tranVariableValue = data.getStringExtra("tranVariableValue");
            swipeVariableValue = data.getStringExtra("swipeVariableValue");
            averageVariableValue = data.getStringExtra("averageVariableValue");
            owerId = data.getStringExtra("owerid");
            partnerName = data.getStringExtra("partnerName");
            partnerNumber = data.getStringExtra("partnerNumber");
            copartnerType = data.getIntExtra("copartnerType", 1);
            // Type filters are sent only when positive and text values only when non-empty;
            // sortRule is always sent, and an empty owerId leaves the partner id unset.
            postModel = new PostTranAnalysis();
            postModel.setSortRule(sortRule);
            if (!TextUtils.isEmpty(owerId)) {
                postModel.setCopartnerId(owerId);
            }
            if (machineType > 0) {
                postModel.setMachineType(machineType);
            }
            if (tranType > 0) {
                postModel.setAvgTransAmountVariable(tranType);
            }
            if (swipeType > 0) {
                postModel.setAvgCardTransNumVariable(swipeType);
            }
            if (averageType > 0) {
                postModel.setAvgTransCountAmountVariable(averageType);
            }

            if (!TextUtils.isEmpty(tranVariableValue)) {
                postModel.setAvgTransAmountVariableValue(tranVariableValue);
            }
            if (!TextUtils.isEmpty(swipeVariableValue)) {
                postModel.setAvgCardTransNumVariableValue(swipeVariableValue);
            }
            if (!TextUtils.isEmpty(averageVariableValue)) {
                postModel.setAvgTransCountAmountVariableValue(averageVariableValue);
            }
            showProgress();
            // The flag is set before forcing the refresh, so the refresh that follows requests
            // only the filtered list.
            filterChanged = true;
            mRecyclerView.forceToRefresh();
        }
    }
}
