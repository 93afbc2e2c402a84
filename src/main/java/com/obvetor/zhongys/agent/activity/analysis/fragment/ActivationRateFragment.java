/*
 * Shows device activation statistics in a header above a paged list of partner rows. loadData asks
 * the presenter for the header counts. requestPage asks for one page of the list. The public
 * methods showActivationNum and showList fill the header and append a page, and showList tracks
 * currentCount against totalCount so onLoadMore knows when to stop. The header's filter button
 * opens a screen activity; its result rebuilds requestParams, sets screenChanged and forces a
 * refresh, so that refresh reloads page 1 of the filtered list instead of the counts. initViews
 * must run before lazyLoad, because loadData and resetList use the adapter and the header views it
 * creates.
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
import log.Logger;
import app.util.AmountFormatter;
import app.util.SpUtils;
import app.util.ToastUtils2;

import analysis.ActivationRateFragmentPresenter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.activity.analysis.ActivationRateLowerActivity;
import com.obvetor.zhongys.agent.activity.analysis.ActivationRateScreenActivity;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivationRateListModel;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivationRateNumModel;
import com.obvetor.zhongys.agent.activity.analysis.postmodel.PostActivationRate;
import com.obvetor.zhongys.agent.adapter.ActivationRateAdapter;
import com.obvetor.zhongys.agent.R;

/**
 * 机具激活率
 */
public class ActivationRateFragment extends BaseFragment<ActivationRateFragmentPresenter> {

    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;

    LinearLayout emptyLayout;
    /**
     * Wraps adapter so a header view can sit above the rows; the recycler view is given this
     * wrapper, not adapter.
     */
    private LRecyclerViewAdapter headerAdapter = null;
    private ActivationRateAdapter adapter;
    /**
     * totalCount is the row total reported by the last showList. currentCount sums the rows
     * appended since resetList. pageNum is 1-based.
     */
    private int totalCount;
    private int currentCount = 0;
    private int pageNum = 1;
    /**
     * Holds the filters from the last screen result. requestPage adds only paging and
     * copartnerType, so the filters stay the same across load-more pages until the next result
     * replaces this object.
     */
    private PostActivationRate requestParams = new PostActivationRate();

    private TextView screenTv;
    private ImageView explainIcon;
    private TextView eposActivationRateTv;
    private TextView eposActivationNumTv;
    private TextView eposActivationNumDayTv;
    private TextView tposActivationNumDayTv;
    private TextView eposTotalNumTv;
    private TextView tposActivationRateTv;
    private TextView tposActivationNumTv;
    private TextView tposTotalNumTv;

    /**
     * Filter state sent to the screen activity and read back from it. A value of -1 means no
     * filter: onActivityResult copies activityType and machineType only when above 0, and
     * variableValue only when at least 0.
     */
    private int activityType = -1;
    private int machineType = -1;
    private int sortRule = 1;
    private double variableValue = -1;
    private int copartnerType = 1;
    private String partnerName = "";
    private String partnerNumber = "";
    /**
     * Set by a screen result and cleared by onRefresh once it has requested the filtered first
     * page.
     */
    private boolean screenChanged;
    private String ownerId;
    private HtmlContentDialog explainDialog;

    @Override
    public ActivationRateFragmentPresenter createPresenter() {
        return new ActivationRateFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activation_rate;
    }

    @Override
    protected void lazyLoad() {
        // Runs loadData; unless a filter change is pending, that fetches only the header counts.
        loadData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initHeaderViews(View headerView) {
        emptyLayout = headerView.findViewById(R.id.emptyLayout);
        screenTv = headerView.findViewById(R.id.screen);
        explainIcon = headerView.findViewById(R.id.icon_explain);
        eposActivationRateTv = headerView.findViewById(R.id.tv_epos_activation_rate);
        eposActivationNumTv = headerView.findViewById(R.id.tv_epos_activation_num);
        eposActivationNumDayTv = headerView.findViewById(R.id.tv_epos_activation_num_day);
        tposActivationNumDayTv = headerView.findViewById(R.id.tv_tpos_activation_num_day);
        eposTotalNumTv = headerView.findViewById(R.id.tv_epos_total_num);
        tposActivationRateTv = headerView.findViewById(R.id.tv_tpos_activation_rate);
        tposActivationNumTv = headerView.findViewById(R.id.tv_tpos_activation_num);
        tposTotalNumTv = headerView.findViewById(R.id.tv_tpos_total_num);

        // Loads the font from assets each time a header is set up; every number TextView in the
        // header uses it.
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "fonts/DIN Alternate Bold.ttf");
        // 设置粗体字等
        eposActivationRateTv.setTypeface(tf);
        eposActivationNumTv.setTypeface(tf);
        eposActivationNumDayTv.setTypeface(tf);
        tposActivationNumDayTv.setTypeface(tf);
        eposTotalNumTv.setTypeface(tf);
        tposActivationRateTv.setTypeface(tf);
        tposActivationNumTv.setTypeface(tf);
        tposTotalNumTv.setTypeface(tf);

        explainIcon.setOnClickListener(v->onExplainIconClick(v));
        // 筛选
        screenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the current filter state to the screen activity so it can prefill its
                // fields. Request code 111 is the code that onActivityResult checks. The
                // "activationRate" extra carries activityType, and "owerid" is read back under the
                // same key.
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                intent.putExtra("lower", false);
                intent.putExtra("copartnerType", copartnerType);
                intent.putExtra("activationRate", activityType);
                intent.putExtra("machineType", machineType);
                intent.putExtra("variableValue", variableValue);
                intent.putExtra("sortRule", sortRule);
                intent.putExtra("owerid", ownerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);
                intent.setClass(getActivity(), ActivationRateScreenActivity.class);
                startActivityForResult(intent, 111);
            }
        });
    }

    private void loadData() {
        // After a filter change, this path clears the list and turns load-more back on before
        // requesting page 1. An earlier setNoMore(true) therefore does not block paging through
        // the new results.
        if (screenChanged) {
            resetList();
            mRecyclerView.setNoMore(false);
            requestPage();
            return;
        }
        // Without a stored copartnerId the counts cannot be requested, so the user is told to log
        // in again and nothing loads.
        if (TextUtils.isEmpty(SpUtils.getString("copartnerId"))) {
            ToastUtils2.showToast(context, "获取合伙人ID失败，请重新登录后尝试！");
            return;
        }
        getPresenter().loadActivationRateNum(SpUtils.getString("copartnerId"));
    }

    private void initRecyclerView() {
        adapter = new ActivationRateAdapter(getActivity());
        headerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(headerAdapter);
        // The listener receives the row position, and onItemClick uses it to index adapter's data
        // list.
        adapter.setOnItemClickListener(this::onItemClick);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // The header is inflated without being attached to a parent and is then added to
        // headerAdapter, so it scrolls along with the rows.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_activation_rate_head,
                (ViewGroup) getView().findViewById(android.R.id.content), false);
        initHeaderViews(headerView);
        headerAdapter.addHeaderView(headerView);
        // Pull-to-refresh goes to onRefresh, and reaching the end of the list goes to onLoadMore.
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);
        mRecyclerView.setFooterViewColor(R.color.colorTabSelect, R.color.dashgap_bg, R.color.mn_yellow);
        mRecyclerView.setHeaderViewColor(R.color.colorTabSelect, R.color.dashgap_bg, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    private void onExplainIconClick(View view) {
        showExplainDialog();
    }

    private void onItemClick(View view, String id, int position) {
        // The clicked row is read back by position and cast to RowsDTO, so every element of the
        // data list must be of that type. Its copartner info is sent along with the id to the
        // lower-level activity.
        ActivityRouter.of((Activity) context)
                .putString2("id", id)
                .putString2("info",((GActivationRateListModel.DataDTO.RowsDTO) adapter.getDataList().get(position)).getCopartnerInfo())
                .withTarget(ActivationRateLowerActivity.class)
                .start();
    }

    private void onRefresh() {
        // Paging restarts at page 1 in both branches. If the refresh came from a filter change,
        // the flag is cleared and page 1 of the filtered list is requested; otherwise loadData
        // reloads the header counts.
        resetList();
        if (screenChanged) {
            screenChanged = false;
            requestPage();
        } else {
            screenChanged = false;
            loadData();
        }
    }

    private void onLoadMore() {
        Logger.log("mCurrentCounter=" + currentCount + "  TOTAL_COUNTER=" + totalCount);
        // Example: with a total of 25 and pages of 10, currentCount is 10 after page 1, so page 2
        // is requested. After page 3 it is 25, which is not below 25, so the list is marked as
        // having no more pages.
        if (currentCount < totalCount) {
            pageNum++;
            requestPage();
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    private void resetList() {
        currentCount = 0;
        totalCount = 0;
        pageNum = 1;
        adapter.clear();
    }

    /**
     * 显示机具激活率说明
     */
    private void showExplainDialog() {
        // Dismissing any earlier dialog first keeps only one explanation on screen.
        if (explainDialog != null) {
            explainDialog.dismiss();
            explainDialog = null;
        }
        explainDialog = new HtmlContentDialog(context, "机具激活率说明",
                "<strong><font color='#333333'>总库存、历史激活机具：</font></strong>" +
                        "<font>统计实时数据；</font>" +
                        "</b><br><strong><font color='#333333'>激活率：</font></strong>" +
                        "<font color='#333333'>截止</font><font color='#FF4741'>昨日</font><font color='#333333'>已激活数据；</font>" +
                        "</b><br><strong><font color='#333333'>激活率=</font></strong><font color='#333333'>截止</font><font color='#FF4741'>昨日</font><font color='#333333'>已激活数量/截止昨日总库存数量。</font>",
                R.style.CGCDialog);
        explainDialog.show();
    }

    public void showList(GActivationRateListModel.DataDTO data) {
        // totalCount is overwritten with each page's reported total while currentCount keeps
        // adding up, so onLoadMore compares the rows shown against the latest total.
        totalCount = data.getTotal();
        adapter.addAll(data.getRows());
        currentCount += data.getRows().size();
        adapter.notifyDataSetChanged();
        // Ends the refresh or loading state. The 10 matches the page size that requestPage sends.
        mRecyclerView.refreshComplete(10);
        // The empty layout appears only when the server reports zero rows overall, not when a
        // later page comes back empty.
        emptyLayout.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
    }

    public void showActivationNum(GActivationRateNumModel.DataDTO data) {
        // Rates are formatted by AmountFormatter; counts become text by joining them with an empty
        // string.
        eposActivationRateTv.setText(AmountFormatter.formatAmount(data.getEposActivationRate()));
        tposActivationRateTv.setText(AmountFormatter.formatAmount(data.getTposActivationRate()));
        eposActivationNumDayTv.setText(data.getEposActivationNumDay()+"");
        tposActivationNumDayTv.setText(data.getTposActivationNumDay()+"");
        eposActivationNumTv.setText(data.getEposActivationNum()+"");
        tposActivationNumTv.setText(data.getTposActivationNum()+"");
        eposTotalNumTv.setText(data.getEposTotalNum()+"");
        tposTotalNumTv.setText(data.getTposTotalNum()+"");
    }

    public void requestPage() {
        // Paging and copartnerType are set on every call, and the other filter fields from
        // onActivityResult are left as they are. fastjson serializes the whole object into the
        // JSON string sent to the presenter.
        requestParams.setPageNum(pageNum);
        requestParams.setPageSize(10);
        requestParams.setCopartnerType(copartnerType);
        getPresenter().loadActivationRateList(JSON.toJSONString(requestParams));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, which is what arrives when the screen activity closes without setting a
        // result, leaves the filters unchanged.
        if (data == null) {
            return;
        }
        // resultCode is not checked; any intent returned for request code 111 is applied.
        if (requestCode == 111) {
            activityType = data.getIntExtra("activationRate", -1);
            machineType = data.getIntExtra("machineType", -1);
            variableValue = data.getDoubleExtra("variableValue", -1);
            sortRule = data.getIntExtra("sortRule", 0);
            ownerId = data.getStringExtra("owerid");
            partnerName = data.getStringExtra("partnerName");
            partnerNumber = data.getStringExtra("partnerNumber");
            copartnerType = data.getIntExtra("copartnerType", 1);
            // A fresh object drops the filters from the previous result. Optional filters are set
            // only when the returned value is meaningful; for example, a variableValue of -1
            // leaves activityNum unset, while 0 sets it.
            requestParams = new PostActivationRate();
            requestParams.setCopartnerType(copartnerType);
            requestParams.setSortRule(sortRule);
            if (!TextUtils.isEmpty(ownerId)) {
                requestParams.setCopartnerId(ownerId);
            }
            if (machineType > 0) {
                requestParams.setMachineType(machineType);
            }
            if (activityType > 0) {
                requestParams.setActivityType(activityType);
            }
            if (variableValue >= 0) {
                requestParams.setActivityNum(variableValue);
            }
            // screenChanged must be true before forceToRefresh starts the refresh, so that
            // onRefresh takes the filtered branch and requests page 1 instead of reloading the
            // counts.
            showProgress();
            screenChanged = true;
            mRecyclerView.forceToRefresh();
        }
    }
}
