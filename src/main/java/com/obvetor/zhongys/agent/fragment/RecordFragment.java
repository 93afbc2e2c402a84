/*
 * Shows a business-analysis screen with two data sets: transaction figures for one fixed month,
 * and tool figures for a period picked from three tabs. initViews sets up pull-to-refresh, builds
 * the month label and calls reloadAll, which asks the presenter for both sets. showTransactionData
 * and showToolsData write results into the bound views, and stopRefreshing hides the swipe
 * spinner. Transaction amounts are also kept in fields, so the magnifier icons can later open a
 * popup with the full amount. Changing tabs reloads only the tool figures; the month-based
 * transaction figures stay as they are.
 */
package com.obvetor.zhongys.agent.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.agent.presenter.RecordPresenter;
import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.dialog.ExplainDialog;
import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.PercentFormatter;

import com.obvetor.zhongys.agent.R;
import com.zyyoona7.popup.EasyPopup;

import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisNumModel;
import com.obvetor.zhongys.agent.activity.datastatistics.BusinessAnalysisChartActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.BusinessAnalysisToolsActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.ToolanalysisActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.TransactionanalysisActivity;
import com.obvetor.zhongys.agent.dto.GToolsAnalysisNumModel;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

/**
 业务分析
 */
public class RecordFragment extends BaseFragment<RecordPresenter> {
    /**
     * The three period tabs; selectTab recolours all three together so exactly one looks selected.
     */
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.lastWeek)
    TextView lastWeek;
    @BindView(R.id.lastMonth)
    TextView lastMonth;
    @BindView(R.id.businessAnalysisTime)
    TextView businessAnalysisTime;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    /**
     * E-side and T-side totals, each shown as a short number, with a unit label and an icon that
     * opens the full amount.
     */
    @BindView(R.id.totalTradingE)
    IconFontTextView totalTradingE;

    @BindView(R.id.eimg1)
    ImageView eimg1;
    @BindView(R.id.eimg2)
    ImageView eimg2;
    @BindView(R.id.eimg3)
    ImageView eimg3;
    @BindView(R.id.totalTradingT)
    IconFontTextView totalTradingT;

    @BindView(R.id.timg1)
    ImageView timg1;
    @BindView(R.id.timg2)
    ImageView timg2;
    @BindView(R.id.timg3)
    ImageView timg3;
    @BindView(R.id.eTran)
    IconFontTextView eTran;
    @BindView(R.id.tTran)
    IconFontTextView tTran;
    @BindView(R.id.eASurname)
    IconFontTextView eASurname;
    @BindView(R.id.tASurname)
    IconFontTextView tASurname;
    /**
     * Unit labels filled from the text after the '-' in each formatted amount.
     */
    @BindView(R.id.eunit1)
    TextView eunit1;
    @BindView(R.id.eunit2)
    TextView eunit2;
    @BindView(R.id.eunit3)
    TextView eunit3;
    @BindView(R.id.tunit1)
    TextView tunit1;
    @BindView(R.id.tunit2)
    TextView tunit2;
    @BindView(R.id.tunit3)
    TextView tunit3;
    @BindView(R.id.eActivationRate)
            IconFontTextView eActivationRate;
    @BindView(R.id.tActivationRate)
            IconFontTextView tActivationRate;
    @BindView(R.id.eActivate)
            IconFontTextView eActivate;
    @BindView(R.id.tActivate)
    IconFontTextView tActivate;
    @BindView(R.id.eActivityRate)
    IconFontTextView eActivityRate;
    @BindView(R.id.tActivityRate)
    IconFontTextView tActivityRate;
    @BindView(R.id.eActive)
    IconFontTextView eActive;
    @BindView(R.id.tActive)
    IconFontTextView tActive;
    @BindView(R.id.eTotalnum)
    IconFontTextView eTotalnum;
    @BindView(R.id.tTotalnum)
    IconFontTextView tTotalnum;
    @BindView(R.id.ePenCount)
    IconFontTextView ePenCount;
    @BindView(R.id.tPenCount)
    IconFontTextView tPenCount;

    /**
     * Starts on the yesterday tab to match dateType's initial 1, so clicking yesterday first is
     * ignored by selectTab's early return.
     */
    private int               selectedTabId = R.id.yesterday;
    /**
     * Raw amounts from the last showTransactionData call. The icon handlers read them to decide
     * whether to open a popup and what full amount it shows.
     */
    private double            ePosTotalAmount;
    private double            tPosTotalAmount;
    private double            ePosAverageAmount;
    private double            tPosAverageAmount;
    private double            ePosAverageCountAmount;
    private double            tPosAverageCountAmount;
    /**
     * Rebuilt on every icon click by showAmountPopup; the click handler shows it right after
     * creating it.
     */
    private EasyPopup      amountPopup;
    /**
     * Only one explain dialog is open at a time; switchChart dismisses any earlier one before
     * making a new one.
     */
    private ExplainDialog     chartTask;
    private String selectedMonth; // yyyy-MM
    private int dateType = 1; // 1=yesterday, 2=lastWeek, 3=lastMonth

    @Override
    public int getLayoutId() {
        return 2131427735;
    }

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    /**
     * Does nothing; initViews already starts the first load through reloadAll.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        sw_refresh.setColorSchemeResources(2131034195, 2131035103);
        // A pull runs reloadAll(false) and reloads both data sets.
        sw_refresh.setOnRefreshListener(this::onRefresh);
        // Re-checked on every scroll change so the swipe gesture only starts refresh when the
        // content is at its top.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
        // An offset of -1, in yyyy-MM form per the field's comment. The transaction request and
        // the team-analysis screen both use this month, and nothing here changes it later.
        selectedMonth = DateUtils2.getOffsetYearMonth(-1);
        // The year and month come from the parts before and after the '-'. This relies on
        // selectedMonth holding that separator.
        businessAnalysisTime.setText("统计时间：" + selectedMonth.split("-")[0] + "年" + selectedMonth.split("-")[1] + "月");
        // true asks the presenter to show its loading state on first entry.
        reloadAll(true);
    }

    private void onRefresh() {
        // false because the swipe spinner already shows that work is running.
        reloadAll(false);
    }

    private void updateRefreshEnabled() {
        // getScrollY() == 0 means the scroll view is at its top edge. Any other offset turns the
        // swipe off, so scrolling back up inside the content doesn't start a reload.
        sw_refresh.setEnabled(scrollView.getScrollY() == 0);
    }

    private void selectTab(int tabId) {
        // Clicking the tab that is already selected does no work and sends no request.
        if (tabId == selectedTabId) return;
        selectedTabId = tabId;
        // Maps the tab to the presenter's period code: yesterday 1, last week 2, and any other id
        // (the last-month tab) 3.
        if (tabId == R.id.yesterday) dateType = 1;
        else if (tabId == R.id.lastWeek) dateType = 2;
        else dateType = 3;
        yesterday.setTextColor(getResources().getColor(selectedTabId == R.id.yesterday ? 2131034208 : 2131034209));
        lastWeek.setTextColor(getResources().getColor(selectedTabId == R.id.lastWeek ? 2131034208 : 2131034209));
        lastMonth.setTextColor(getResources().getColor(selectedTabId == R.id.lastMonth ? 2131034208 : 2131034209));
        // Each tab has its own rounded-corner shape (left, middle, right), so each needs its own
        // selected and unselected drawable.
        yesterday.setBackgroundResource(selectedTabId == R.id.yesterday ? R.drawable._f3ddbd_raduis_left4 : R.drawable._f9f2e5_raduis_left4);
        lastWeek.setBackgroundResource(selectedTabId == R.id.lastWeek ? R.drawable._f3ddbd_shape0 : R.drawable._f9f2e5_radius0);
        lastMonth.setBackgroundResource(selectedTabId == R.id.lastMonth ? R.drawable._f3ddbd_raduis_right4 : R.drawable._f9f2e5_right4);
        // Only the tool figures depend on the period, so only they are reloaded. true shows the
        // loading state.
        loadTransactions(true);
    }

    private void reloadAll(boolean showLoading) {
        // The tool request uses the current dateType; the transaction request always uses
        // selectedMonth.
        loadTransactions(showLoading);
        getPresenter().loadTransactionAnalysis(UserInfo.getInstance().getId(), selectedMonth);
    }

    private void loadTransactions(boolean showLoading) {
        getPresenter().loadToolsAnalysis(UserInfo.getInstance().getId(), dateType, showLoading);
    }

    /**
     * Hides the pull-to-refresh spinner. Without this call the spinner stays on after a pull.
     */
    public void stopRefreshing() {
        sw_refresh.setRefreshing(false);
    }

    public void showTransactionData(GTransactionAnalysisNumModel.DataDTO data) {
        // Stored before formatting so the icon handlers can show the unrounded value later.
        ePosTotalAmount = data.getEposTotalTransAmount();
        tPosTotalAmount = data.getTposTotalTransAmount();
        ePosAverageAmount = data.getEposAverageTransAmount();
        tPosAverageAmount = data.getTposAverageTransAmount();
        ePosAverageCountAmount = data.getEposAverageTransCountAmount();
        tPosAverageCountAmount = data.getTposAverageTransCountAmount();

        // The formatted text is split on '-': the part before it is the number and index 1 is the
        // unit. This needs each result to contain a '-', or the [1] lookups below fail.
        String ePosTotalText = AmountFormatter.formatChineseAmountShort(ePosTotalAmount);
        String tPosTotalText = AmountFormatter.formatChineseAmountShort(tPosTotalAmount);
        String ePosAverageText = AmountFormatter.formatChineseAmountShort(ePosAverageAmount);
        String tPosAverageText = AmountFormatter.formatChineseAmountShort(tPosAverageAmount);
        String ePosAverageCountText = AmountFormatter.formatChineseAmountShort(ePosAverageCountAmount);
        String tPosAverageCountText = AmountFormatter.formatChineseAmountShort(tPosAverageCountAmount);

        totalTradingE.setText(AmountFormatter.formatAmountString(ePosTotalText.split("-")[0]));
        totalTradingT.setText(AmountFormatter.formatAmountString(tPosTotalText.split("-")[0]));
        eTran.setText(AmountFormatter.formatAmountString(ePosAverageText.split("-")[0]));
        tTran.setText(AmountFormatter.formatAmountString(tPosAverageText.split("-")[0]));
        eASurname.setText(AmountFormatter.formatAmountString(ePosAverageCountText.split("-")[0]));
        tASurname.setText(AmountFormatter.formatAmountString(tPosAverageCountText.split("-")[0]));

        // The full-amount icon appears only above 10000, where the short form has dropped digits.
        // For example, 9000 hides it and 25000 shows it.
        eimg1.setVisibility(ePosTotalAmount > 10000 ? View.VISIBLE : View.GONE);
        timg1.setVisibility(tPosTotalAmount > 10000 ? View.VISIBLE : View.GONE);
        eimg2.setVisibility(ePosAverageAmount > 10000 ? View.VISIBLE : View.GONE);
        timg2.setVisibility(tPosAverageAmount > 10000 ? View.VISIBLE : View.GONE);
        eimg3.setVisibility(ePosAverageCountAmount > 10000 ? View.VISIBLE : View.GONE);
        timg3.setVisibility(tPosAverageCountAmount > 10000 ? View.VISIBLE : View.GONE);

        eunit1.setText(ePosTotalText.split("-")[1]);
        tunit1.setText(tPosTotalText.split("-")[1]);
        eunit2.setText(ePosAverageText.split("-")[1]);
        tunit2.setText(tPosAverageText.split("-")[1]);
        eunit3.setText(ePosAverageCountText.split("-")[1]);
        tunit3.setText(tPosAverageCountText.split("-")[1]);

        //E 端笔均笔量的展示相关
        Double eAverageCount = new Double(data.getEposAverageCardTransNum());
        Double eZero = new Double("0");
        Double eOne = new Double("1");

        int eCompareZero = eAverageCount.compareTo(eZero);//是否大于0  1大于 0等于 -1小于
        int eCompareOne = eAverageCount.compareTo(eOne);//是否大于1
        if (eCompareZero > 0) {
            if (eCompareOne < 0) {
                ePenCount.setText("<1");
            } else if (eCompareOne > 0) {
                // If the value's text has no '.', it is shown as it is; otherwise everything from
                // the '.' on is dropped.
                if (String.valueOf(data.getEposAverageCardTransNum()).indexOf(".") != -1) {
                    String s = String.valueOf(data.getEposAverageCardTransNum()).substring(0, String.valueOf(data.getEposAverageCardTransNum()).indexOf("."));
                    ePenCount.setText(s);
                } else {
                    ePenCount.setText(String.valueOf(data.getEposAverageCardTransNum()));
                }
            } else {
                ePenCount.setText("1");
            }
        } else {
            ePenCount.setText("0");
        }


        //T 端笔均笔量的展示相关
        Double tAverageCount = new Double(data.getTposAverageCardTransNum());
        Double tZero = new Double("0");
        Double tOne = new Double("1");

        int tCompareZero = tAverageCount.compareTo(tZero);//是否大于0  1大于 0等于 -1小于
        int tCompareOne = tAverageCount.compareTo(tOne);//是否大于1
        if (tCompareZero > 0) {
            if (tCompareOne < 0) {
                tPenCount.setText("<1");
            } else if (tCompareOne > 0) {
                if (String.valueOf(data.getTposAverageCardTransNum()).indexOf(".") != -1) {
                    String s = String.valueOf(data.getTposAverageCardTransNum()).substring(0, String.valueOf(data.getTposAverageCardTransNum()).indexOf("."));
                    tPenCount.setText(s);
                } else {
                    tPenCount.setText(String.valueOf(data.getTposAverageCardTransNum()));
                }
            } else {
                tPenCount.setText("1");
            }
        } else {
            tPenCount.setText("0");
        }
    }

    /**
     * Rates go through PercentFormatter; counts are shown as plain String.valueOf text. Each call
     * overwrites the figures from the previous period.
     */
    public void showToolsData(GToolsAnalysisNumModel.DataDTO data) {
        eActivationRate.setText(PercentFormatter.format(data.getEposActivationRate()));
        tActivationRate.setText(PercentFormatter.format(data.getTposActivationRate()));
        eActivate.setText(String.valueOf(data.getEposActivationNum()));
        tActivate.setText(String.valueOf(data.getTposActivationNum()));
        eActivityRate.setText(PercentFormatter.format(data.getEposLiveRate()));
        tActivityRate.setText(PercentFormatter.format(data.getTposLiveRate()));
        eActive.setText(String.valueOf(data.getEposLiveNum()));
        tActive.setText(String.valueOf(data.getTposLiveNum()));
        eTotalnum.setText(String.valueOf(data.getEposTotalNum()));
        tTotalnum.setText(String.valueOf(data.getTposTotalNum()));
    }

    private void showAmountPopup(double amount) {
        // A new popup is built on every call, replacing the field, so the text always matches the
        // amount passed in. Callers must show it right after.
        amountPopup = EasyPopup.create().setContentView(getActivity(), 2131428042).setAnimationStyle(2131820860).setFocusable(true).apply();
        TextView textView = amountPopup.findViewById(R.id.tv);
        // Unlike the short form in the main view, this shows the amount through formatAmount.
        textView.setText(AmountFormatter.formatAmount(amount));
        // Tapping the amount text closes the popup.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amountPopup.dismiss();
            }
        });
    }

    /**
     * dataType picks which explanation the dialog shows: 3 for the tools hint and 2 for the
     * transaction hint.
     */
    private void switchChart(int dataType) {
        // Closes any open dialog before making a new one, so repeated taps don't stack dialogs.
        if (chartTask != null) {
            chartTask.dismissDialog();
            chartTask = null;
        }
        chartTask = new ExplainDialog(context, dataType);
        chartTask.showDialog();
    }

    @OnClick({ R.id.hintTools, R.id.yesterday, R.id.lastWeek, R.id.lastMonth, R.id.ly_iconanalysis, R.id.ly_activity, R.id.hint, R.id.ly_Trading,
            R.id.ly_Trading_team, R.id.eimg1, R.id.timg1, R.id.eimg2, R.id.timg2, R.id.eimg3, R.id.timg3 })
    public void onClick(View view) {
        // Sorts clicks into tab changes, explanation dialogs, screen jumps and full-amount popups.
        switch (view.getId()) {
            case R.id.hintTools:
                switchChart(3);
                break;
            case R.id.yesterday:
            case R.id.lastWeek:
            case R.id.lastMonth:
                selectTab(view.getId());
                break;
            case R.id.ly_iconanalysis:
                // Opens the tools screen with the current user's id, name, icon and account as
                // extras, read from UserInfo at click time.
                ActivityRouter.of((Activity) context).withTarget(BusinessAnalysisToolsActivity.class)
                        .putString2("copartnerId",UserInfo.getInstance().getId())
                        .putString2("copartnerName", UserInfo.getInstance().getRealName())
                        .putString2("headIcon", UserInfo.getInstance().getHeadIcon())
                        .putString2("copartnerPhone", UserInfo.getInstance().getAccount()).start();
                break;
            case R.id.ly_activity:
                ActivityRouter.of((Activity) context).withTarget(ToolanalysisActivity.class).start();
                break;
            case R.id.hint:
                switchChart(2);
                break;
            case R.id.ly_Trading:
                ActivityRouter.of((Activity) context).withTarget(BusinessAnalysisChartActivity.class)
                        .putString2("copartnerId",UserInfo.getInstance().getId())
                        .putString2("copartnerName", UserInfo.getInstance().getRealName())
                        .putString2("headIcon", UserInfo.getInstance().getHeadIcon())
                        .putString2("copartnerPhone", UserInfo.getInstance().getAccount()).start();
                break;
            case R.id.ly_Trading_team:
                // Passes the same month the transaction figures were loaded for.
                ActivityRouter.of((Activity) context).withTarget(TransactionanalysisActivity.class)
                        .putString2("month", selectedMonth).start();
                break;
            case R.id.eimg1:
                // The icon is only visible above 10000, so this guard keeps the handler from
                // showing a popup for a small amount.
                if (ePosTotalAmount < 10000) return;
                showAmountPopup(ePosTotalAmount);
                // Anchors the popup to the figure it expands, so it opens next to the matching
                // number.
                amountPopup.showAtAnchorView(totalTradingE, 1, 0, 0, 0);
                break;
            case R.id.eimg2:
                if (ePosAverageAmount < 10000) return;
                showAmountPopup(ePosAverageAmount);
                amountPopup.showAtAnchorView(eTran, 1, 0, 0, 0);
                break;
            case R.id.eimg3:
                if (ePosAverageCountAmount < 10000) return;
                showAmountPopup(ePosAverageCountAmount);
                amountPopup.showAtAnchorView(eASurname, 1, 0, 0, 0);
                break;
            case R.id.timg1:
                if (tPosTotalAmount < 10000) return;
                showAmountPopup(tPosTotalAmount);
                amountPopup.showAtAnchorView(totalTradingT, 1, 0, 0, 0);
                break;
            case R.id.timg2:
                if (tPosAverageAmount < 10000) return;
                showAmountPopup(tPosAverageAmount);
                amountPopup.showAtAnchorView(tTran, 1, 0, 0, 0);
                break;
            case R.id.timg3:
                if (tPosAverageCountAmount < 10000) return;
                showAmountPopup(tPosAverageCountAmount);
                amountPopup.showAtAnchorView(tASurname, 1, 0, 0, 0);
                break;
        }
    }
}
