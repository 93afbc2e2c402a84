/*
 * Shows one team member's summary counts and a chart that can be switched between data types and
 * date ranges, with the data supplied through AccessoryTeamDataPresenter. initViews reads the
 * member from the fragment arguments and asks the presenter for the team summary and a transaction
 * chart. After that, the data-type and date-range buttons update selectedDataType and dateType and
 * call refreshData, which sends one chart request that matches the selected tab. The public show
 * and draw methods render results, and they read the isAmountMode and isCountMode flags that
 * refreshData sets to choose units and series titles. Opening lower-level lists works only when
 * directSubordinate is true.
 */
package com.obvetor.zhongys.agent.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ChartOptionsBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryListActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryTeamData;
import com.obvetor.zhongys.agent.activity.accessory.model.GTranChantModel;
import com.obvetor.zhongys.agent.activity.machines.MachinesListActivity;
import com.obvetor.zhongys.agent.activity.other.BusinessActivity;
import com.obvetor.zhongys.agent.dto.GMerchantCharModel;
import com.obvetor.zhongys.agent.dto.GWalletChartModel;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.dialog.ExplainDialog;
import app.presenter.AccessoryTeamDataPresenter;

import java.util.List;

import log.Logger;

public class AccessoryTeamDataFragment extends BaseFragment<AccessoryTeamDataPresenter>{

    @BindView(R.id.unit_tv) TextView unitTv;
    @BindView(R.id.unit_tv2) TextView unitTv2;
    @BindView(R.id.amounType) TextView amountType;
    @BindView(R.id.team_num) TextView teamNum;
    @BindView(R.id.numberOfMerchants) TextView numberOfMerchants;
    @BindView(R.id.eTools_activeNum) TextView eToolsActiveNum;
    @BindView(R.id.tTools_activeNum) TextView tToolsActiveNum;
    @BindView(R.id.tools_type) TextView toolsType;
    @BindView(R.id.merchants_type) TextView merchantsType;
    @BindView(R.id.earnings_type) TextView earningsType;
    @BindView(R.id.today) TextView last7Days;
    @BindView(R.id.last6Months) TextView last6Months;
    @BindView(R.id.aa_chart_view) AAChartView chart;
    @BindView(R.id.commercial_tenant_tv) TextView commercialTenantTv;
    @BindView(R.id.team_partner_tv) TextView teamPartnerTv;
    @BindView(R.id.sw_refresh) SwipeRefreshLayout sw_refresh;
    @BindView(R.id.unit_lin) LinearLayout unitLin;
    @BindView(R.id.team_lowerLevel) LinearLayout teamLowerLevel;
    @BindView(R.id.merchants_lowerLevel) LinearLayout merchantsLowerLevel;
    @BindView(R.id.scrollView) ScrollView scrollView;

    private String recommendCode;

    private int dateType = 1;   // 1: 近7天, 2: 近6个月

    private boolean isAmountMode = true;   // 金额/台数
    private boolean isCountMode = true;    // 户数/金额

    /**
     * Holds the view id of the chosen data tab, not an index; refreshData and selectDataType
     * compare it against R.id values.
     */
    private int selectedDataType;    // 当前选中的数据大类
    /**
     * Starts at 0, which matches no resource id, so the first tap on either range button always
     * passes the repeat check in selectDateRange.
     */
    private int selectedDateRange;   // 当前选中的时间范围

    /**
     * Shared by drawMerchantChart and drawWalletChart; each draw replaces both arrays entirely.
     */
    private Object[] values;
    private String[] dates;

    /**
     * X-axis labels come only from tposDates; eposValues are plotted against the same positions by
     * index.
     */
    private Object[] tposValues;
    private Object[] eposValues;
    private String[] tposDates;
    private boolean directSubordinate;
    private String mobile;
    private String certificationStatus;
    private String userName;
    private String userId;
    /**
     * Kept in a field so onDestroyView can remove the exact instance that initViews added.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::updateRefreshEnabled;
    /**
     * Swipe-to-refresh is enabled only while the ScrollView is at its very top, so pulling down
     * inside scrolled content scrolls back up instead of starting a refresh.
     */
    private void updateRefreshEnabled() {   // 刷新限制
        sw_refresh.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * Copies the same argument keys as initViews except "id", so userId is not set here; a missing
     * "directSubordinate" key reads as false, and hideActiveIcons is then reapplied for that
     * value.
     */
    public void loadArguments() {
         Bundle arguments = getArguments();
        if (arguments != null) {
            directSubordinate = arguments.getBoolean("directSubordinate");
            userName = arguments.getString("name");
            recommendCode = arguments.getString("number");
            certificationStatus = arguments.getString("certificationStatus");
            mobile = arguments.getString("mobile");
            Logger.log("directSubordinate=" + directSubordinate);
        }
        hideActiveIcons(); // 控制图标显示状态
    }
    private ExplainDialog currentRequest;
    /**
     * Dismisses any dialog still held before building a new one, so repeated share taps leave at
     * most one ExplainDialog open.
     */
    private void showShareDialog(int type) {
        if (currentRequest != null) {
            currentRequest.dismissDialog();
            currentRequest = null;
        }

        currentRequest = new ExplainDialog(context,type);
        currentRequest.showDialog();
    }

    /**
     * For non-direct members, clears the compound drawables on the four labels whose taps onClick
     * ignores for them; for direct members the layout's drawables stay.
     */
    private void hideActiveIcons() {   // 控制图标显示状态
        if (!directSubordinate) {
            eToolsActiveNum.setCompoundDrawables(null, null, null, null);
            tToolsActiveNum.setCompoundDrawables(null, null, null, null);
            teamPartnerTv.setCompoundDrawables(null, null, null, null);
            commercialTenantTv.setCompoundDrawables(null, null, null, null);
        }
    }
    @Override
    public AccessoryTeamDataPresenter createPresenter() {
        return new AccessoryTeamDataPresenter();
    }



    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_accessory_team_data;
    }


    @OnClick({
            R.id.team_lowerLevel, R.id.merchants_lowerLevel, R.id.machines_transaction,
            R.id.machines_activation, R.id.amounType, R.id.tools_type, R.id.merchants_type,
            R.id.earnings_type, R.id.today, R.id.last6Months, R.id.share_image
    })
    public void onClick(View view) {
        // Tab and date buttons only change chart state, while the three list-opening cases return
        // early for non-direct members, so those members can only switch charts and share.
        switch (view.getId()) {
            case R.id.amounType:
            case R.id.tools_type:
            case R.id.merchants_type:
            case R.id.earnings_type:
                selectDataType(view.getId());
                break;
            case R.id.today:
            case R.id.last6Months:
                selectDateRange(view.getId());
                break;
            case R.id.machines_transaction:
            case R.id.machines_activation:
                if (!directSubordinate) {
                    return;
                }
                // machineType is 4 for the transaction entry and 2 for the activation entry; both
                // open the tool list of userId.
                ActivityRouter.of(getActivity()).withTarget(MachinesListActivity.class)
                        .putString2("childownerId",userId)
                        .putInt2("machineType", (view.getId() == R.id.machines_transaction) ? 4 : 2)
                        .putBoolean2("forbidIntent", false)
                        .putBoolean2("isAllTools", true).start();
                break;
            case R.id.team_lowerLevel:
                if (!directSubordinate) {
                    return;
                }
                // certifyStatus falls back to "0" when certificationStatus is null or empty, e.g.
                // a missing argument is sent as "0".
                ActivityRouter.of((Activity) context)
                        .putString2("recommendCode", recommendCode)
                        .putString2("id", userId)
                        .putString2("certifyStatus", TextUtils.isEmpty(certificationStatus) ? "0" : certificationStatus)
                        .putString2("name", userName)
                        .putString2("numberPhone", mobile)
                        .withTarget(AccessoryListActivity.class)
                        .start();
                break;
            case R.id.merchants_lowerLevel:
                if (!directSubordinate) {
                    return;
                }
                ActivityRouter.of((Activity) context)
                        .putString2("copartnerId", userId)
                        .putBoolean2("isVisible", false)
                        .withTarget(BusinessActivity.class)
                        .start();
                break;
            case R.id.share_image:
                showShareDialog(1);
                break;
        }
    }

    /**
     * A repeat tap on the current tab does nothing; otherwise the chosen tab gets primaryColor
     * with white text, the other three get white with black text, and the chart is requested
     * again.
     */
    private void selectDataType(int viewId) {
        if (viewId == selectedDataType) return;
        selectedDataType = viewId;
        amountType.setBackgroundColor(getResources().getColor(viewId == R.id.amounType ? R.color.primaryColor : R.color.white));
        toolsType.setBackgroundColor(getResources().getColor(viewId == R.id.tools_type ? R.color.primaryColor : R.color.white));
        merchantsType.setBackgroundColor(getResources().getColor(viewId == R.id.merchants_type ? R.color.primaryColor : R.color.white));
        earningsType.setBackgroundColor(getResources().getColor(viewId == R.id.earnings_type ? R.color.primaryColor : R.color.white));
        amountType.setTextColor(getResources().getColor(viewId == R.id.amounType ? R.color.text_white : R.color.black));
        toolsType.setTextColor(getResources().getColor(viewId == R.id.tools_type ? R.color.text_white : R.color.black));
        merchantsType.setTextColor(getResources().getColor(viewId == R.id.merchants_type ? R.color.text_white : R.color.black));
        earningsType.setTextColor(getResources().getColor(viewId == R.id.earnings_type ? R.color.text_white : R.color.black));


        refreshData();
    }

    /**
     * dateType becomes 1 for the today button and 2 for last6Months; refreshData passes it to
     * every chart request, and the draw methods pass it on to ChartOptionsBuilder.
     */
    private void selectDateRange(int viewId) {
        if (viewId == selectedDateRange) return;
        selectedDateRange = viewId;
        dateType = viewId == R.id.today ? 1 : 2;
        last7Days.setBackgroundColor(getResources().getColor(viewId == R.id.today ? R.color.primaryColor : R.color.colorPrimary_transparency_40));
        last6Months.setBackgroundColor(getResources().getColor(viewId == R.id.last6Months ? R.color.primaryColor : R.color.colorPrimary_transparency_40));
        last7Days.setTextColor(getResources().getColor(viewId == R.id.today ? R.color.text_white : R.color.black));
        last6Months.setTextColor(getResources().getColor(viewId == R.id.last6Months ? R.color.text_white : R.color.black));
        refreshData();
    }

    private void refreshData() {
        // The legend row with two units applies only to the dual-series transaction and tools
        // charts; the activation captions are also written for the merchant and earnings tabs, but
        // the row is hidden then.
        unitLin.setVisibility((selectedDataType == R.id.amounType || selectedDataType == R.id.tools_type) ? View.VISIBLE : View.GONE);
        unitTv.setText( selectedDataType == R.id.amounType ? "传统机交易" : "传统机激活");
        unitTv2.setText( selectedDataType == R.id.amounType ? "电签机交易" : "电签机激活");
        // At most one branch below runs, since selectedDataType holds a single id; each sets its
        // mode flag before the request so the draw method picks matching units. Example: the
        // merchants tab with dateType 2 sets isCountMode true, calls getMerchantChart(2, userId),
        // and drawMerchantChart then labels values "户" with the "新增商户" title.
        showLoading();
        if (selectedDataType == R.id.amounType) {
            isAmountMode = true;
            getPresenter().getTransactionChart(dateType, userId);
        }
        if (selectedDataType == R.id.tools_type) {
            isAmountMode = false;
            getPresenter().getToolsChart(dateType, userId);
        }
        if (selectedDataType == R.id.merchants_type) {
            isCountMode = true;
            getPresenter().getMerchantChart(dateType, userId);
        }
        if (selectedDataType == R.id.earnings_type) {
            isCountMode = false;
            getPresenter().getEarningsChart(dateType, userId);

        }
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Without arguments the method returns before any request or listener setup, so no data
        // loads and swipe-to-refresh gets no listener.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        userId = arguments.getString("id");
        directSubordinate = arguments.getBoolean("directSubordinate");
        userName = arguments.getString("name");
        recommendCode = arguments.getString("number");
        certificationStatus = arguments.getString("certificationStatus");
        mobile = arguments.getString("mobile");

        // 初始化所有信息
        selectedDataType = R.id.amounType;
        // The screen starts on the transaction tab: selectedDataType is amounType, isAmountMode is
        // already true and dateType is 1, so the first chart uses the "元" unit over the shorter
        // range.
        showLoading();
        getPresenter().getTeamData(userId);  //团队
        getPresenter().getTransactionChart(dateType, userId);  //交易流水



        sw_refresh.setColorSchemeResources(R.color.colorAccent, R.color.onPrimarytab);
        sw_refresh.setOnRefreshListener(this::reloadData);
        // Paired with the removal in onDestroyView, which uses the same listener field.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        hideActiveIcons();
        Logger.log("directSubordinate=" + directSubordinate);
    }
    @Override
    public void onDestroyView() {
        // The null check covers a scrollView that was never bound or has already been cleared.
        if (scrollView != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        super.onDestroyView();
    }
    /**
     * Ends the swipe-refresh spinner; reloadData does not stop it by itself.
     */
    public void stopRefreshing() {
        sw_refresh.setRefreshing(false);
    }
    /**
     * Reloads the team summary and the chart of the selected tab for the current dateType.
     */
    private void reloadData() {
        getPresenter().getTeamData(userId); //团队
        refreshData();
    }

    /**
     * Concatenating with "" turns each count into a String so setText shows it as text; an int
     * passed directly would be taken as a string resource id.
     */
    public void showTeamSummary(GAccessoryTeamData.DataDTO data){
        teamNum.setText(""+data.getRecommendNum());
        numberOfMerchants.setText(""+data.getMerchantNum());
        eToolsActiveNum.setText(""+data.getEposActiveNum());
        tToolsActiveNum.setText(""+data.getTposActiveNum());
    }

    /**
     * The arrays are sized from each list separately, and the x-axis labels come only from the
     * tpos list. Each num string goes through Double.parseDouble, so "12.50" plots as 12.5, while
     * a null or non-numeric num throws. Both series share one unit: "元" in amount mode and "台" in
     * tools mode.
     */
    public void drawTransactionChart(GTranChantModel.DataDTO data) {
        tposDates = new String[data.getTposList().size()];
        tposValues = new Object[data.getTposList().size()];
        eposValues= new Object[data.getEposList().size()];

        for (int i = 0; i < data.getTposList().size() ; i++) {
            tposDates[i] = data.getTposList().get(i).getSubsectionDate();
            tposValues[i] = Double.parseDouble(data.getTposList().get(i).getNum());
        }
        for (int i = 0; i < data.getEposList().size() ; i++) {
            eposValues[i] = Double.parseDouble(data.getEposList().get(i).getNum());
        }

        chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.buildDualSeriesOptions(tposDates, tposValues, eposValues,
                isAmountMode ? "元" : "台", isAmountMode ? "元" : "台", dateType, isAmountMode));
    }

    /**
     * A null list leaves the previous chart in place, and an empty list draws empty arrays. The
     * labels follow isCountMode: "户" with "新增商户" when true, otherwise "元" with "收益".
     */
    public void drawMerchantChart(List<GMerchantCharModel.DataDTO> merchant) {
        if (merchant == null) return;
        dates = new String[merchant.size()];
        values = new Object[merchant.size()];
        for (int i = 0; i < merchant.size() ; i++) {
            dates[i] = merchant.get(i).getSubsectionDate();
            values[i] = Double.parseDouble(merchant.get(i).getNum());
        }

        chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(dates, values,
                isCountMode ? "户" : "元", dateType, isCountMode ? "新增商户" : "收益"));
    }
    /**
     * Builds the chart the same way as drawMerchantChart, except that each amount goes into values
     * as getAmount returns it, without parsing.
     */
    public void drawWalletChart(List<GWalletChartModel.DataDTO> wallet) {
        if (wallet == null) return;
        dates = new String[wallet.size()];
        values = new Object[wallet.size()];
        for (int i = 0; i < wallet.size() ; i++) {
            dates[i] = wallet.get(i).getSubsectionDate();
            values[i] = wallet.get(i).getAmount();
        }

        chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(dates, values,
                isCountMode ? "户" : "元", dateType, isCountMode ? "新增商户" : "收益"));

    }




}
