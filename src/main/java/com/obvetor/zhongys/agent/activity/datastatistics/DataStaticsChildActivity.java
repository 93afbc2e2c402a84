/*
 * Shows a paged list of transaction analysis rows for the partner named in the launching intent,
 * and lets the user refine the list on a filter screen. initViews reads the intent, sets up the
 * list and requests page 1. showList takes each page of results, appends its rows and updates the
 * counters that onLoadMore checks. Filter values leave through the title bar's right button under
 * request code 222 and return in onActivityResult. There reloadList rebuilds the shared params and
 * starts a refresh that resets paging, and the filters stay in params for every later page
 * request.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.presenter.DataStaticsChildPresenter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.ToastUtils2;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.adapter.TransactionAnalysisAdapter2;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.dto.GTransactionAnalysisListNewModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 *@Describe 交易分析-明细
 */
public class DataStaticsChildActivity extends XActivity<DataStaticsChildPresenter> {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter = null;
    private TransactionAnalysisAdapter2 adapter;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    /**
     * loadedCount is the running number of rows appended and total is the row count from the last
     * response; onLoadMore stops once the first reaches the second.
     */
    private int loadedCount = 0;
    private int total = 0;
    private int pageNum = 1;

    private HttpParams params = new HttpParams();
    /**
     * Defaults to 4 when the intent lacks machineType; the adapter is built with this value, so it
     * must be read before initRecyclerView.
     */
    private int machineType = 4;
    private String copartnerId;
    private String name;
    /**
     * The sort and variable type fields use -1 for unset; reloadList only sends values above 0, so
     * 0 is left out too.
     */
    private int transSort = -1;
    private int activationSort = -1;
    private int activitySort = -1;
    private int tranTotalType = -1;
    private int activationRateType = -1;
    private int activityRateType = -1;
    private String tranTotalVariableValue = "";
    private String activationRateVariableValue = "";
    private String activityRateVariableValue = "";
    private String owerId;
    private int copartnerType = 1;
    private String partnerName = "";
    private String partnerNumber = "";
    private String lowerId;
    private int platformLevel;

    /**
     * Sends one page using whatever is already in params, so filters set by reloadList carry over
     * to load-more pages; the stored id is only checked here, and the request carries the
     * copartnerId field.
     */
    private void requestList() {
        String copartner = SpUtils.getString("copartnerId");
        // With no stored id the loading indicator is closed and no request is made, so the list
        // stays as it was.
        if (TextUtils.isEmpty(copartner)){
            ToastUtils2.show(context, "获取合伙人ID失败，请重新登录后尝试！");
            dismissLoading();
            return;
        }
        params.put("copartnerId", copartnerId, new boolean[0]);
        params.put("pageNum", pageNum, new boolean[0]);
        params.put("pageSize", 10, new boolean[0]);
        params.put("machineType", machineType, new boolean[0]);
        params.put("pageNo", pageNum, new boolean[0]);
        getPresenter().getList(params);
    }

    /**
     * Replaces params with a fresh object so filters cleared on the filter screen do not linger.
     * Example: transSort 2 and activationSort -1 yield only transSort=2 besides copartnerId and
     * any subordinateId.
     */
    private void reloadList() {
        params = new HttpParams();
        if (!TextUtils.isEmpty(owerId)){
            params.put("subordinateId", owerId, new boolean[0]);
        }
        params.put("copartnerId", copartnerId, new boolean[0]);
        if (transSort > 0) {
            params.put("transSort", transSort, new boolean[0]);
        }
        if (activationSort > 0) {
            params.put("activationSort", activationSort, new boolean[0]);
        }
        if (activitySort > 0) {
            params.put("activitySort", activitySort, new boolean[0]);
        }
        if (tranTotalType > 0) {
            params.put("transVariable", tranTotalType, new boolean[0]);
        }
        if (activationRateType > 0) {
            params.put("activationVariable", activationRateType, new boolean[0]);
        }
        if (activityRateType > 0) {
            params.put("activityVariable", activityRateType, new boolean[0]);
        }
        if (!TextUtils.isEmpty(tranTotalVariableValue)) {
            params.put("transVariableValue", tranTotalVariableValue, new boolean[0]);
        }
        if (!TextUtils.isEmpty(activationRateVariableValue)) {
            params.put("activationVariableValue", activationRateVariableValue, new boolean[0]);
        }
        if (!TextUtils.isEmpty(activityRateVariableValue)) {
            params.put("activityVariableValue", activityRateVariableValue, new boolean[0]);
        }
        // This check comes after params are rebuilt, so a later request still sees the new filters
        // even when the list view is gone.
        if (mRecyclerView == null) return;
        showLoading();
        // Forcing a refresh runs the refresh listener set in initRecyclerView, so onRefresh resets
        // paging and requests page 1 with the new params.
        mRecyclerView.forceToRefresh();
    }

    private void initRecyclerView() {
        // Built with machineType as set by readIntent, so this must run after it.
        adapter = new TransactionAnalysisAdapter2(context, machineType,true);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerViewAdapter);
        adapter.setItemClickListener(this::onItemClick);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);

        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131035010);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
}


    /**
     * The adapter reports the clicked child view, the row's partner id and its position; only taps
     * on the name view open the detail screen, and all other views are ignored.
     */
    private void onItemClick(View view, String copartnerId,int position) {
        GTransactionAnalysisListNewModel.DataDTO.RowsDTO dtoBean = adapter.getDataList().get(position);
        // Falls back to the partner name when the nickname is empty, then appends the code in
        // parentheses: nickname "nick" and code "C001" give "nick(C001)".
        String nameN = !TextUtils.isEmpty(dtoBean.getNickname()) ? dtoBean.getNickname() : dtoBean.getCopartnerName();
        String nameStr = nameN + "(" + dtoBean.getCopartnerCode() + ")";
        if (view.getId() == R.id.copartner_name_tv) {
            ActivityRouter.of(context).with("copartnerId", copartnerId).with("name", nameStr).with("headIcon",dtoBean.getHeadIcon()).to(DataStaticsDirectlyChildActivity.class).launch();
        }
    }

    private void onRefresh() {
        resetPaging();
        requestList();
    }

    /**
     * Example: with total 25, pages of 10 take loadedCount to 10, 20 and then 25, after which the
     * next call marks the list as having no more.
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
     * Re-enables load more, zeroes the counters and empties the adapter, so page 1 does not stack
     * on old rows.
     */
    private void resetPaging() {
        mRecyclerView.setNoMore(false);
        loadedCount = 0;
        total = 0;
        pageNum = 1;
        adapter.clear();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result leaves the filters and the list unchanged; only request code 222, the one
        // onRightClick uses, is handled.
        if (data == null) return;

        if (requestCode == 222) {
            transSort = data.getIntExtra("transSort", -1);
            activationSort = data.getIntExtra("activationSort", -1);
            activitySort = data.getIntExtra("activitySort", -1);
            activationRateType = data.getIntExtra("activationRateType", -1);
            tranTotalType = data.getIntExtra("tranTotalType", -1);
            activityRateType = data.getIntExtra("activityRateType", -1);
            // Missing string extras come back as null, and reloadList skips null values, so they
            // act as cleared filters.
            activationRateVariableValue = data.getStringExtra("activationRateVariable");
            tranTotalVariableValue = data.getStringExtra("tranTotalVariableValue");
            activityRateVariableValue = data.getStringExtra("activityRateVariableValue");
            owerId = data.getStringExtra("owerid");
            partnerName = data.getStringExtra("partnerName");
            partnerNumber = data.getStringExtra("partnerNumber");
            copartnerType = data.getIntExtra("copartnerType", 1);
            reloadList();
        }
    }


    /**
     * Must run after the title view is bound, since it sets the title; with no intent the fields
     * keep their defaults and no title is set.
     */
    public void readIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        machineType = intent.getIntExtra("machineType",4);
        platformLevel = intent.getIntExtra("platformLevel",0);
        copartnerId =  intent.getStringExtra("copartnerId");
        lowerId =  intent.getStringExtra("lowerId");
        name = intent.getStringExtra("name");
        titlebarView.setTitle(name);
    }

    @Override
    public DataStaticsChildPresenter createPresenter() {
        return new DataStaticsChildPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        readIntent();
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                // Sends every current filter value under the same keys that onActivityResult reads
                // back from the result.
                Intent intent = new Intent();
                intent.putExtra("lower",false);
                intent.putExtra("partnerType",0);
                intent.putExtra("copartnerType",copartnerType);
                intent.putExtra("platformLevel",platformLevel);
                intent.putExtra("lowerId",lowerId);
                intent.putExtra("owerid",owerId);
                intent.putExtra("partnerName",partnerName);
                intent.putExtra("partnerNumber",partnerNumber);
                intent.putExtra("transSort",transSort);
                intent.putExtra("activationSort",activationSort);
                intent.putExtra("activitySort",activitySort);
                intent.putExtra("activationRateType",activationRateType);
                intent.putExtra("tranTotalType",tranTotalType);
                intent.putExtra("activityRateType",activityRateType);
                intent.putExtra("activationRateVariable",activationRateVariableValue);
                intent.putExtra("tranTotalVariableValue",tranTotalVariableValue);
                intent.putExtra("activityRateVariableValue",activityRateVariableValue);
                intent.setClass(context,DataAnalysisDirectlyScreenActivity.class);
                startActivityForResult(intent,222);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        time.setText("统计时间:"+ DateUtils2.getChineseMonthOffset(-1));
        initRecyclerView();
        // This first request uses params that hold no filters yet.
        showLoading();
        requestList();
    }

    public void showList(GTransactionAnalysisListNewModel.DataDTO dto) {
        total = dto.getTotal();
        adapter.addAll(dto.getRows());
        loadedCount += dto.getRows().size();
        adapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(10);

        // The empty state follows the total from the response, not the number of rows on screen.
        noDataLin.setVisibility(total == 0?View.VISIBLE:View.GONE);
    }

    @Override
    public int getLayoutId() {
        return 2131427572;
    }
}
