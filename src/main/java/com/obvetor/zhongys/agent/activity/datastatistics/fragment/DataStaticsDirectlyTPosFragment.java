/*
 * Shows a paged, pull-to-refresh list of transaction-analysis rows for one machine type, filtered
 * by values passed as fragment arguments. applyFilter reads machineType and hands the rest to
 * applyArguments, which rebuilds the shared PostTranAnalysis and forces a refresh. requestData
 * sets paging, partner type and machine type on that model and sends it to the presenter as JSON;
 * pages come back through showData. A posted EventBus string opens the filter screen preloaded
 * with the current filter state. total, loadedCount and pageNum are shared by showData, onLoadMore
 * and resetList to decide when paging ends.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.presenter.DataStaticsDirectlyTPosPresenter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.ToastUtils2;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.activity.analysis.postmodel.PostTranAnalysis;
import com.obvetor.zhongys.agent.activity.datastatistics.DataAnalysisDirectlyScreenActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStaticsChildActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStaticsDirectlyChildActivity;
import com.obvetor.zhongys.agent.adapter.TransactionAnalysisAdapter2;
import com.obvetor.zhongys.agent.dto.GTransactionAnalysisListNewModel;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import log.Logger;

public class DataStaticsDirectlyTPosFragment extends BaseFragment<DataStaticsDirectlyTPosPresenter> {

    @BindView(R.id.ry_list)
    LRecyclerView mRecyclerView;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    private TransactionAnalysisAdapter2 adapter;
    private LRecyclerViewAdapter lRecyclerAdapter = null;

    //==============列表加载条件参数=====================================
    private int total;
    private int loadedCount = 0;//已经加载的条目总数
    private int pageNum = 1;
    /**
     * Request body reused across pages; applyArguments replaces it whenever a new filter arrives.
     */
    private PostTranAnalysis postModel = new PostTranAnalysis();;
    /**
     * Sent as isSubordinate; applyArguments sets it to 0 whenever a subordinate id is given.
     */
    private int copartnerType = 1;
    private String partnerName = "";
    private String partnerNumber = "";
    /**
     * Stays 1 until the first filter arrives; after that, a missing key gives 0.
     */
    private int sortRule = 1;
    //==================传统POS==================
    private int machineType = 2;
    /**
     * The -1 fields keep the filter screen's last choices; applyArguments uses -1 as their default
     * and only sends values above 0.
     */
    private int tranType = -1;
    private int swipeType = -1;
    private int averageType = -1;
    private int tranTotalType = -1;
    private String tranVariableValue="";
    private String tranTotalVariableValue="";
    private String swipeVariableValue="";
    private String averageVariableValue="";

    private String subordinateId;

    @Override
    public DataStaticsDirectlyTPosPresenter createPresenter() {
        return new DataStaticsDirectlyTPosPresenter();
    }

    /**
     * Takes a new filter from the arguments; machineType is read here without a default, so a
     * missing key makes it 0.
     */
    public void applyFilter() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        Logger.log("右边");
        machineType = arguments.getInt("machineType");
        applyArguments(arguments);
    }

    /**
     * Appends one page, as DataStaticsDirectlyFragment.showData does: total drives the stop check
     * in onLoadMore and shows the empty view only when it is 0.
     */
    public void showData(GTransactionAnalysisListModel.DataDTO data) {
        total = data.getTotal();
        adapter.addAll(new ArrayList<>(data.getRows()));
        loadedCount += data.getRows().size();
        adapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(10);
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The progress indicator is shown only when a partner id is stored, because otherwise
     * requestData shows a toast and returns, so no request starts and no reply follows.
     */
    @Override
    protected void lazyLoad() {
        if (!TextUtils.isEmpty(SpUtils.getString("copartnerId"))) {
            showProgress();
        }
        requestData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registers this fragment so EventMessage receives posted strings on the main thread.
        EventBus.getDefault().register(this);
        time.setText("统计周期:" + DateUtils2.getChineseMonthOffset(-1));
        initRecyclerView();
    }

    /**
     * Builds the page request on the shared postModel and sends it as JSON, or shows a toast and
     * skips it when no partner id is stored. The stored id only gates the call; the body carries a
     * copartnerId only when applyArguments set one from owerid.
     */
    private void requestData() {
        String userId = SpUtils.getString("copartnerId");
        if (TextUtils.isEmpty(userId)) {
            ToastUtils2.show(context, "获取合伙人ID失败，请重新登录后尝试！");
            return;
        }
        // Paging, partner type and machine type are set on every call, so they follow the latest
        // pageNum and filter even though only applyArguments rebuilds postModel.
        postModel.setPageNum(this.pageNum);
        postModel.setPageSize(10);
        postModel.setIsSubordinate(copartnerType);
        postModel.setMachineType(machineType);

        getPresenter().loadTransactionAnalysis(JSON.toJSONString(postModel));
    }

    private void initRecyclerView() {
        adapter = new TransactionAnalysisAdapter2(getActivity(),machineType);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);
        // A row tap reaches onItemClick with the tapped view, the row's id string and its
        // position.
        adapter.setItemClickListener(this::onItemClick);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);//设置下拉刷新箭头
        mRecyclerView.setLoadingMoreProgressStyle(22);//设置Progress的样式
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);

        mRecyclerView.setFooterViewColor(R.color.gray99, R.color.gray33, R.color.light_black);
        mRecyclerView.setHeaderViewColor(R.color.gray99, R.color.gray33, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    /** As DataStaticsDirectlyFragment's rows: the card opens the partner's detail, the rest its team details. */
    private void onItemClick(View view, String data, int position) {
        GTransactionAnalysisListNewModel.DataDTO.RowsDTO o = adapter.getDataList().get(position);
        String nickName = (TextUtils.isEmpty(o.getNickname()) ? o.getCopartnerName() : o.getNickname()) + "(" + o.getCopartnerCode() + ")";
        // The shared extras are set once on the router; each branch then adds its own extras and
        // target screen.
        ActivityRouter router = ActivityRouter.of((Activity) context).putString("copartnerId", data).putString("name", nickName).putInt("machineType", machineType);
        if (view.getId() == R.id.curve) {
            router.putString("headIcon", o.getHeadIcon()).withClass(DataStaticsDirectlyChildActivity.class).start();
        } else {
            router.putString("lowerId", data).putInt("platformLevel", 2).withClass(DataStaticsChildActivity.class).start();
        }
    }

    /**
     * Pull-to-refresh runs resetList, then requests page 1.
     */
    private void onRefresh() {
        resetList();
        requestData();
    }

    /**
     * Ends paging when loadedCount reaches total; e.g. total 15 means page 1 (10 rows), then page
     * 2 (5 rows), after which loadedCount is 15 and the next call only sets no-more.
     */
    private void onLoadMore() {
        if (loadedCount >= total) {
            mRecyclerView.setNoMore(true);
        } else {
            pageNum += 1;
            requestData();
        }

    }


    /**
     * setNoMore(false) lets load-more run again; total stays 0 until the next showData.
     */
    private void resetList() {
        mRecyclerView.setNoMore(false);
        loadedCount = 0;
        total = 0;
        pageNum = 1;
        adapter.clear();
    }

    /**
     * Runs on the main thread for any posted String, but only the matching key opens the filter
     * screen. It passes the fragment's current filter values as extras, with lower always false,
     * and request code 111.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventbus) {
        if (eventbus.equals("toTransactionAnalysisScreenT")) {
            Intent intent = new Intent();
            intent.putExtra("lower", false);
            intent.putExtra("copartnerType", copartnerType);
            intent.putExtra("owerid", subordinateId);
            intent.putExtra("partnerName", partnerName);
            intent.putExtra("partnerNumber", partnerNumber);
            intent.putExtra("sortRule", sortRule);
            intent.putExtra("tranType", tranType);
            intent.putExtra("tranTotalType", tranTotalType);
            intent.putExtra("swipeType", swipeType);
            intent.putExtra("averageType", averageType);

            intent.putExtra("averageVariableValue", averageVariableValue);
            intent.putExtra("tranVariableValue", tranVariableValue);
            intent.putExtra("tranTotalVariableValue", tranTotalVariableValue);
            intent.putExtra("swipeVariableValue", swipeVariableValue);
            intent.setClass(getActivity(), DataAnalysisDirectlyScreenActivity.class);
            startActivityForResult(intent, 111);
        }
    }

    /**
     * Copies the filter values from the arguments into fields, rebuilds postModel from them, then
     * forces a refresh if the list exists.
     */
    private void applyArguments(Bundle arguments) {
        // With defaults of 0 for sortRule and -1 for each type, absent keys fail the > 0 checks
        // below and are left out of the body.
        sortRule = arguments.getInt("sortRule", 0);
        tranTotalType = arguments.getInt("tranTotalType", -1);
        tranType = arguments.getInt("tranType", -1);
        swipeType = arguments.getInt("swipeType", -1);
        averageType = arguments.getInt("averageType", -1);
        tranVariableValue = arguments.getString("tranVariableValue");
        tranTotalVariableValue = arguments.getString("tranTotalVariableValue");
        swipeVariableValue = arguments.getString("swipeVariableValue");
        averageVariableValue = arguments.getString("averageVariableValue");


        subordinateId = arguments.getString("owerid");
        partnerName = arguments.getString("partnerName");
        partnerNumber = arguments.getString("partnerNumber");
        copartnerType = arguments.getInt("copartnerType", 1);
        // A new model drops every variable set by an earlier filter; sortRule is always set, the
        // others only when present.
        postModel = new PostTranAnalysis();
        postModel.setSortRule(sortRule);
        // A non-empty owerid means the list is for that subordinate: it becomes the body's
        // copartnerId, and isSubordinate is sent as 0 whatever copartnerType the arguments held;
        // e.g. copartnerType 1 with owerid set is sent as 0.
        if (!TextUtils.isEmpty(subordinateId)) {
            copartnerType = 0;
            postModel.setCopartnerId(subordinateId);
        }

        // Each variable type is sent only when above 0, and each value string only when non-empty;
        // a null string from a missing key counts as empty.
        if (tranType > 0) {
            postModel.setAvgTransAmountVariable(tranType);
        }
        if (tranTotalType > 0) {
            postModel.setTotalTransAmountVariable(tranTotalType);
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
        if  (!TextUtils.isEmpty(averageVariableValue)) {
            postModel.setAvgTransCountAmountVariableValue(averageVariableValue);
        }
        if (!TextUtils.isEmpty(tranTotalVariableValue)) {
            postModel.setTotalTransAmountVariableValue(tranTotalVariableValue);
        }
        // Before the views are bound, only the model is stored, for the first lazyLoad request;
        // afterwards, forcing a refresh runs onRefresh with the new model from page 1.
        if (mRecyclerView == null) return;
        showProgress();
        mRecyclerView.forceToRefresh();
    }

    @Override
    public int getLayoutId() {
        return 2131427747;
    }

}
