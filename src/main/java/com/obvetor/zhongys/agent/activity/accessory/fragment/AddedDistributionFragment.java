/*
 * Shows a paged, pull-to-refresh list of rule entries for one partner, and opens a detail screen
 * when an entry is tapped. Each request reuses one request object that buildRequest refills with
 * the current page, the fixed page size of 20, the filter values and the partner id. Refresh and
 * filter events go through reload, which empties the adapter and starts again at page 1. Load-more
 * asks for the next page only while loadedCount is below total. onDataLoaded appends each returned
 * page. EventBus is registered in initViews and unregistered in onDestroyView, so events reach the
 * fragment only while its view exists.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.dialog.AgreementDialog;
import log.Logger;
import app.presenter.AddedDistributionListPresenter;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.AddedDistributionActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.EventTemplate;
import com.obvetor.zhongys.agent.activity.accessory.model.GAddedDistributionModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAddedDistribution;
import com.obvetor.zhongys.agent.adapter.DistributionRuleAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//增值返佣
public class AddedDistributionFragment extends BaseFragment<AddedDistributionListPresenter> {
    /**
     * Running count of rows appended across all pages. reload sets it back to 0, and
     * requestNextPage compares it with total to decide whether another page exists.
     */
    private int loadedCount = 0;//已加载数量
    /**
     * One-based page index sent with each request. requestNextPage increments it and reload sets
     * it back to 1.
     */
    private int pageNum = 1;

    private String copartnerId;       //合伙人id

    private LRecyclerViewAdapter wrapperAdapter = null;
    private DistributionRuleAdapter adapter = null;
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;


    /**
     * Read in readDetailArguments and handed to the adapter in initViews. If it arrives after the
     * adapter exists, it is pushed to the adapter through setShowStatus instead.
     */
    private boolean directSubordinate;      //是否直属下级
    private String userName;            //用户姓名
    private String userNumber;          //用户编号
    private String nickName;           //用户昵称
    /**
     * Public flag. Filter events set it to true and resetPaging sets it to false.
     */
    public boolean needRefresh = true;

    /**
     * Static, so one value is shared by every instance of this fragment. Each response overwrites
     * it with the server's row total, and onDestroyView resets it to 0.
     */
    public static int total = 0;
    private int useStatus;
    private int machineType;

    private AgreementDialog tipDialog2 = null;

    /**
     * Created lazily by buildRequest and then changed in place, so every request carries the
     * current page and filters.
     */
    private PostAddedDistribution requestBody = null;          //查询分润模板列表

    @Override
    public int getLayoutId() {
        return 2131427363;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public AddedDistributionListPresenter createPresenter() {
        return new AddedDistributionListPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        total = 0;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registration comes first so that filter and refresh events are delivered from the start
        // of this fragment's view lifetime.
        EventBus.getDefault().register(this);
        // Must run before buildRequest, otherwise the first request would go out without the
        // partner id.
        readIdArgument();
        initViews();
        buildRequest();
        getPresenter().requestAddedDistribution(requestBody);
    }

    private void readIdArgument() {
        Bundle arguments = getArguments();
        // With no arguments, copartnerId stays null and the requests carry a null partner id.
        if (arguments == null) {
            return;
        }
        copartnerId = arguments.getString("id");
    }

    private void initViews() {
        // The adapter takes directSubordinate as it stands at this point. A later
        // readDetailArguments updates it through setShowStatus.
        adapter = new DistributionRuleAdapter(context, directSubordinate);      //展示列表

        // The LRecyclerView is given the wrapper, while data changes go through the inner adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mRecyclerView.setRefreshProgressStyle(23);                    //设置下拉刷新Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);              //设置下拉刷新箭头
        mRecyclerView.setLoadingMoreProgressStyle(22);                    //设置上拉加载更多Progress的样式

        mRecyclerView.setOnRefreshListener(AddedDistributionFragment.this::onRefresh);                 //下拉刷新事件
        mRecyclerView.setOnLoadMoreListener(AddedDistributionFragment.this::onLoadMore);               //上拉加载更多事件

        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131035103);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);

        // The three hints are shown while loading, when there is no more data, and after a network
        // error with a prompt to tap and retry.
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // Clicks arrive with the position in the adapter's data list, and onItemClick reads that
        // entry.
        adapter.setOnRuleClickListener(AddedDistributionFragment.this::onItemClick);
    }


    private void onRefresh() {//下拉刷新

        reload();
    }

    private void onLoadMore() {//上拉加载
        requestNextPage();
    }

    private void onItemClick(View view, String ruleName, int position) {

        // Only entries whose isDirectCopartner is 1 react to a tap; any other value is ignored
        // without feedback.
        if (adapter.getDataList().get(position).getIsDirectCopartner() != 1)
            return;

        // Checked after the direct-partner test, so the tip dialog appears only for direct
        // entries.
        if (adapter.getDataList().get(position).getIsFlag() == 2) {       //不可配置
            showTipDialog();
            return;
        }

        // Passes the tapped entry's status, machine type, name and rule id (turned into a string
        // by concatenation), together with the partner identity read from the arguments.
        ActivityRouter.of((Activity) context)
                .withTarget(AddedDistributionActivity.class)
                .putInt("isUse", adapter.getDataList().get(position).getIsUse())
                .putString2("proceedsTemplateDetailId", adapter.getDataList().get(position).getRuleId() + "")
                .putString2("id", copartnerId)          //用户id
                .putInt("machineType", adapter.getDataList().get(position).getMachineType())
                .putString2("templateName", adapter.getDataList().get(position).getRuleName())
                .putString2("nickName", nickName)                   //用户名
                .putString2("name", userName)                   //用户名
                .putString2("number", userNumber)                 //编号
                .start();
    }

    /**
     * Example with a total of 45: page 1 brings loadedCount to 20, so page 2 is requested. Page 2
     * brings it to 40, so page 3 is requested. Page 3 brings it to 45, which is not below 45, so
     * the list is marked as having no more data.
     */
    private void requestNextPage() {
        if (loadedCount < total) {
            pageNum++;
            buildRequest();
            getPresenter().requestAddedDistribution(requestBody);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    //标记无需刷新
    public void resetPaging() {
        needRefresh = false;
        // Ends the refresh animation, passing 20, the same value as the page size set in
        // buildRequest.
        mRecyclerView.refreshComplete(20);
    }

    private void reload() {
        // Clears the no-more state first, so load-more works again after the list is rebuilt from
        // page 1.
        mRecyclerView.setNoMore(false);
        adapter.clear();
        loadedCount = 0;
        pageNum = 1;
        buildRequest();
        getPresenter().requestAddedDistribution(requestBody);
    }


    /**
     * Public, and safe to call before or after initViews, because the adapter is touched only when
     * it already exists.
     */
    public void readDetailArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            directSubordinate = arguments.getBoolean("directSubordinate");
            userName = arguments.getString("name");
            userNumber = arguments.getString("number");
            nickName = arguments.getString("nickName");

            Logger.log("子frag2 directSubordinate=" + directSubordinate + " number=" + userNumber);

            if (adapter != null)
                adapter.setShowStatus(directSubordinate);
        }
    }


    /**
     * useStatus and machineType keep their default of 0 until a filter event sets them.
     */
    private void buildRequest() {
        if (requestBody == null)
            requestBody = new PostAddedDistribution();

        requestBody.setPageNum(pageNum);
        requestBody.setPageSize(20);

        requestBody.setIsUse(useStatus);            //是否展示可用的分润规则
        requestBody.setMachineType(machineType);              //机型
        requestBody.setCopartnerId(copartnerId);                    //合伙人Id
    }

    //筛选条件变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventTemplate eventName) {
        // EventTemplate events of any other type are ignored.
        if (eventName.getType().equals("appreciationTemp")) {

            useStatus = eventName.getIsUse();
            machineType = eventName.getMachineType();

            needRefresh = true;

            // Restarts from page 1 with the new filters instead of appending to the current list.
            reload();
        }
    }


    //收到刷新列表通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventName) {
        // Reloads with the current filters unchanged.
        if (eventName.equals("reflashAppreciationTemplateList"))       //刷新当前
            reload();
    }

    /**
     * 数据返回成功
     */
    public void onDataLoaded(GAddedDistributionModel.DataDTO model) {

        // Overwritten with every page, so total always reflects the latest response.
        total = model.getTotal();

        adapter.addAll(model.getRows());
        // Example: with a total of 45 and 20 rows in the first page, loadedCount becomes 20 and
        // load-more stays available.
        loadedCount += model.getRows().size();


        noDataLin.setBackgroundColor(getResources().getColor(2131035103));
        // The empty panel follows the server total, not the size of this page, so an empty later
        // page does not show it.
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }


    private void showTipDialog() {
        // Dismissing any earlier dialog keeps at most one tip dialog on screen.
        if (tipDialog2 != null)
            tipDialog2.dismiss();

        tipDialog2 = new AgreementDialog(context,
                "请先联系上级\n配置该增值规则分润成本！",
                true,
                true,
                "确定");
        // Confirm closes the dialog; cancel does nothing.
        tipDialog2.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View view) {
                tipDialog2.dismiss();
            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        tipDialog2.show();


    }




}
