/*
 * Shows live sales statistics for a chosen date range above five tabbed pages. init sets the range
 * to today, builds the pages and asks the presenter for figures, which come back through
 * showStatistics. Taps on the today, yesterday, this-month and all buttons go through onClick to
 * selectDateFilter, which sets startDate, endDate and dateType and then calls updateFilterButtons
 * to recolour the buttons, refresh the range label and reload. The confirm button opens a calendar
 * dialog instead; the picked range arrives in applyCustomDateRange, which stores it with dateType
 * 5 and runs the same refresh.
 */
package com.obvetor.zhongys.agent.activity.summary;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.dialog.CalendarDialog;
import app.request.summary.ResultsSummaryPresenter;
import app.util.ClickGuard;
import app.util.DateUtils2;
import app.util.NumberFormatter;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.summary.fragment.CommercialFragment;
import com.obvetor.zhongys.agent.activity.summary.fragment.MachinesToolFragment;
import com.obvetor.zhongys.agent.activity.summary.fragment.PartnerFragment;
import com.obvetor.zhongys.agent.activity.summary.fragment.ReachTheStandardFragment;
import com.obvetor.zhongys.agent.activity.summary.fragment.TransactionFragment;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.RealTimeStatisticalDataDTO;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResultsSummaryActivity extends MyActivity<ResultsSummaryPresenter>
    implements ViewPager.OnPageChangeListener {
  @BindView(R.id.tab)
  SlidingTabLayout mMyTab;
  @BindView(R.id.viewpager)
  ViewPager mViewpager;
  @BindView(R.id.today)
  TextView today;
  @BindView(R.id.yesterday)
  TextView yesterday;
  @BindView(R.id.thisMonth)
  TextView thisMonth;
  @BindView(R.id.all)
  TextView all;
  @BindView(R.id.custom)
  TextView custom;
  @BindView(R.id.accessory)
  TextView accessory;
  @BindView(R.id.merchantSummary)
  TextView merchantSummary;
  @BindView(R.id.activateTheTool)
  TextView activateTheTool;
  @BindView(R.id.standardEquipment)
  TextView standardEquipment;
  @BindView(R.id.transactionSummary)
  ScrollingDigitalAnimation transactionSummary;

  private ArrayList<Fragment> fragments = new ArrayList<>();

  // 交易额的 fragment
  private TransactionFragment transactionFragment;
  // 合作人 fragment
  private PartnerFragment partnerFragment;
  //  商家fragment
  private CommercialFragment commercialFragment;
  //  机具激活 fragment
  private MachinesToolFragment machinesToolFragment;
  //  机具达标的 fragment
  private ReachTheStandardFragment reachTheStandardFragment;

  /**
   * Period code sent to the presenter: 0 all, 1 today, 2 yesterday, 3 this month, 5 custom range;
   * it starts at 1 to match the today range that init sets.
   */
  private int dateType = 1;
  /**
   * startDate and endDate only feed the range label; for preset filters they are not part of the
   * request.
   */
  private String startDate;
  private String endDate;
  /**
   * Sent with every request, and empty unless the last choice was a custom range, so the presets
   * rely on dateType alone.
   */
  private String customStartDate;
  private String customEndDate;
  private CalendarDialog dateRangeDialog;

  /**
   * Highlights the button whose id matches. With R.id.confirm none of the four match, so all
   * revert to the unselected colours and only the label shows the custom range. Callers must set
   * startDate and endDate first, because the label reads them.
   */
  private void updateFilterButtons(int viewId) {
    today.setBackgroundColor(
        context.getColor(viewId == R.id.today ? 2131034240 : 2131035103));
    yesterday.setBackgroundColor(
        context.getColor(viewId == R.id.yesterday ? 2131034240 : 2131035103));
    thisMonth.setBackgroundColor(
        context.getColor(viewId == R.id.thisMonth ? 2131034240 : 2131035103));
    all.setBackgroundColor(
        context.getColor(viewId == R.id.all ? 2131034240 : 2131035103));

    today.setTextColor(context.getColor(viewId == R.id.today ? 2131034208 : 2131034209));
    yesterday.setTextColor(
        context.getColor(viewId == R.id.yesterday ? 2131034208 : 2131034209));
    thisMonth.setTextColor(
        context.getColor(viewId == R.id.thisMonth ? 2131034208 : 2131034209));
    all.setTextColor(context.getColor(viewId == R.id.all ? 2131034208 : 2131034209));

    // A preset choice drops any earlier custom range so the next request does not carry stale
    // dates; the custom path passes R.id.confirm to keep them.
    if (viewId != R.id.confirm) {
      customStartDate = "";
      customEndDate = "";
    }

    custom.setText(DateUtils2.toDotDate(startDate) + "-" + DateUtils2.toDotDate(endDate));
    loadStatistics();
  }

  /**
   * For R.id.confirm none of the branches match and the method returns after opening the dialog,
   * so nothing is refreshed until applyCustomDateRange receives a range.
   */
  private void selectDateFilter(int viewId) {
    if (viewId == R.id.today) {
      startDate = DateUtils2.getToday();
      endDate = DateUtils2.getToday();
      dateType = 1;
    } else if (viewId == R.id.yesterday) {
      startDate = DateUtils2.getDateOffsetDaysDash(-1);
      endDate = DateUtils2.getDateOffsetDaysDash(-1);
      dateType = 2;
    } else if (viewId == R.id.thisMonth) {
      startDate = DateUtils2.getFirstDayOfMonth();
      endDate = DateUtils2.getToday();
      dateType = 3;
    } else if (viewId == R.id.all) {
      // Only the part of the stored creation time before the first space is kept, which cuts a
      // value with a time of day to its date part; without a stored value a fixed start date is
      // used.
      if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
        startDate = SpUtils.getString("createTime").split(" ")[0];
        endDate = DateUtils2.getToday();
      } else {
        startDate = "2023-01-01";
        endDate = DateUtils2.getToday();
      }
      dateType = 0;
    }

    if (viewId == R.id.confirm) {
      showDateRangeDialog();
      return;
    }

    updateFilterButtons(viewId);
  }

  /**
   * Sends the custom dates, not startDate and endDate, so for today, yesterday, this month and all
   * the two strings are empty and dateType selects the period.
   */
  private void loadStatistics() {
    getPresenter().loadRealTimeStatistics(customStartDate, customEndDate, dateType);
  }


  /**
   * Any earlier dialog is dismissed before the reference is replaced, so only one is ever showing.
   * The new dialog opens on the current custom range, which is empty after a preset choice.
   */
  private void showDateRangeDialog() {
    if (dateRangeDialog != null) {
      dateRangeDialog.dismiss();
    }
    dateRangeDialog =
        new CalendarDialog(context, customStartDate, customEndDate, false, 2131820860);
    // The lambda's parameters shadow the fields of the same names; applyCustomDateRange copies
    // them into the fields.
    dateRangeDialog.onOnclickListener((startDate, endDate) -> applyCustomDateRange(startDate, endDate));
    dateRangeDialog.show();
  }

  private void initFragments() {
    mViewpager.setOnPageChangeListener(this);
    // With five pages and a limit of five, every page stays within the limit of the current one,
    // so no page is destroyed when switching tabs.
    mViewpager.setOffscreenPageLimit(5);
    mMyTab.setTextsize(16);

    transactionFragment = new TransactionFragment();
    partnerFragment = new PartnerFragment();
    commercialFragment = new CommercialFragment();
    machinesToolFragment = new MachinesToolFragment();
    reachTheStandardFragment = new ReachTheStandardFragment();

    fragments.add(transactionFragment);
    fragments.add(partnerFragment);
    fragments.add(commercialFragment);
    fragments.add(machinesToolFragment);
    fragments.add(reachTheStandardFragment);

    // Titles are paired with fragments by position, so the order of this array and of the
    // fragments list must stay the same.
    mMyTab.setViewPager(
        mViewpager,
        new String[] {"交易额", "合伙人", "商户", "机具激活", "机具达标"},
        this,
        fragments);
  }

  @OnClick({
    R.id.back,
    R.id.today,
    R.id.yesterday,
    R.id.thisMonth,
    R.id.all,
    R.id.confirm
  })
  public void onClick(View view) {
    // Taps that ClickGuard reports as too quick are dropped before any filter change or reload
    // happens.
    if (ClickGuard.isFastClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.today:
      case R.id.yesterday:
      case R.id.thisMonth:
      case R.id.all:
      case R.id.confirm:
        selectDateFilter(view.getId());
        break;
      default:
        break;
    }
  }

  /**
   * A range is refused only when both ends are empty; a single empty end is accepted and stored as
   * is. On success the refresh reloads with dateType 5, and only then is the dialog dismissed.
   */
  private void applyCustomDateRange(String customStartDate, String customEndDate) {

    if (TextUtils.isEmpty(customStartDate) && TextUtils.isEmpty(customEndDate)) {
      ToastUtils2.show(context, "请选择日期范围！");
      return;
    }
    this.dateType = 5;
    this.customStartDate = customStartDate;
    this.customEndDate = customEndDate;
    this.startDate = customStartDate;
    this.endDate = customEndDate;
    updateFilterButtons(R.id.confirm);
    dateRangeDialog.dismiss();
  }

  @Override
  public void init(Bundle savedInstanceState) {

    StatusBarHelper.setTranslucent(this);
    StatusBarHelper.setStatusBarStyle(this, true, true);

    startDate = DateUtils2.getToday();
    endDate = DateUtils2.getToday();
    // Uses the same label format as updateFilterButtons; it is set here because no filter has been
    // applied yet.
    custom.setText(DateUtils2.toDotDate(startDate) + "-" + DateUtils2.toDotDate(endDate));

    // Paired with the unregister in onDestroy, so the activity stops receiving events once it is
    // destroyed.
    EventBus.getDefault().register(this);

    Typeface typeface =
        Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
    transactionSummary.setTypeface(typeface);

    initFragments();
    loadStatistics();
  }

  /**
   * Closes this screen when the string event "toLogin" is posted; the event is delivered on the
   * main thread and any other string is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void EventMessage(String event) {
    if (event.equals("toLogin")) {
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return 2131427506;
  }

  @Override
  public ResultsSummaryPresenter createPresenter() {
    return new ResultsSummaryPresenter();
  }

  /**
   * Receives the presenter's result. The four counts are shown through NumberFormatter, and the
   * transaction amount rolls up from "0.00" to the new value.
   */
  public void showStatistics(RealTimeStatisticalDataDTO realTimeStatisticalDataDTO) {
    accessory.setText(NumberFormatter.formatNumber(true, realTimeStatisticalDataDTO.getData().getNewCopartnerNum()));
    merchantSummary.setText(NumberFormatter.formatNumber(true, realTimeStatisticalDataDTO.getData().getNewMerchantNum()));
    activateTheTool.setText(NumberFormatter.formatNumber(true, realTimeStatisticalDataDTO.getData().getActivityMachineNum()));
    standardEquipment.setText(NumberFormatter.formatNumber(true, realTimeStatisticalDataDTO.getData().getStandardMachineNum()));
    transactionSummary.setNumberString("0.00", String.valueOf(realTimeStatisticalDataDTO.getData().getTransactionAmount()));
    transactionSummary.setDuration(1000);
  }

  /**
   * Page changes need no action here; these methods exist only to satisfy the listener set in
   * initFragments.
   */
  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {}

  @Override
  public void onPageScrollStateChanged(int arg0) {}

  @Override
  public void onPageSelected(int arg0) {}
}
