/*
 * Shows a paged list of accessory templates for one partner and opens the template detail screen
 * when a row is tapped. initViews registers with EventBus, reads the partner id, builds the list
 * and requests page 1. The public onDataLoaded adds a page of results, and onLoadFinished ends the
 * loading animation. Pull-to-refresh, load-more and both EventBus handlers go through refresh or
 * loadMore. These share pageNo, loadedCount, the static totalCount and one reused request object.
 * loadArguments supplies the user details that are forwarded to the detail screen.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryTemplateActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.EventTemplate;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateList;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAcessoryTemplateList;
import com.obvetor.zhongys.agent.adapter.AccessoryTemplateAdapter;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.dialog.AgreementDialog;
import app.presenter.AccessoryTemplateListPresenter;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import log.Logger;

public class AccessoryTemplateListFragment extends BaseFragment<AccessoryTemplateListPresenter> {
    @BindView(R.id.fragment_list_recycler_view)
    LRecyclerView mRecyclerView;

    @BindView(R.id.ll_no_data)
    LinearLayout noDataLin;

    /**
     * Rows added so far; loadMore compares it with totalCount to decide whether another page
     * exists.
     */
    private int loadedCount = 0; //已加载的数据
    private int pageNo = 1;
    private LRecyclerViewAdapter wrapperAdapter = null;
    private AccessoryTemplateAdapter listAdapter = null;
    /**
     * Cleared by onLoadFinished and set again when a filter event arrives; it is public and not
     * read inside this class.
     */
    public boolean canLoad = true;
    private AgreementDialog costDialog = null;
    /**
     * Static, so every instance shares the total from the latest page; onDestroyView resets it to
     * 0.
     */
    public static int totalCount = 0;
    /**
     * isUse and machineType are filters sent with each request; both stay 0 until an earningsTemp
     * event sets them.
     */
    private int isUse;
    private int machineType;
    private boolean directSubordinate;
    private String copartnerId;  
    private String userName;
    private String userNumber;
    
    /**
     * nickName, userName and userNumber are only assigned in loadArguments and stay null if it
     * never runs; onItemClick forwards all three.
     */
    private String nickName;

    private PostAcessoryTemplateList requestParams = null;

    /**
     * Without arguments copartnerId stays null, and that null goes into every request and into the
     * detail screen's "id".
     */
    private void readCopartnerId() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        copartnerId = bundle.getString("id");
    }


    private void setupRecyclerView() {
        // The adapter takes directSubordinate as it is at this moment; a later loadArguments call
        // passes a new value through setSelectable.
        listAdapter = new AccessoryTemplateAdapter(context,directSubordinate);
        wrapperAdapter = new LRecyclerViewAdapter(listAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置下拉刷新样式
        mRecyclerView.setRefreshProgressStyle(23);
        //设置箭头图片
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //加载样式
        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);

        //设置头部和底部的颜色
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131035103);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);

        mRecyclerView.setFooterViewHint("拼命加载中"
                , "我是有底线的"
                , "网络不给力啊，点击再试一次吧");

        listAdapter.setListener(this::onItemClick);
    }


    private void onRefresh() {
        refresh();
    }

    private void onLoadMore() {
        loadMore();
    }

    /**
     * Only rows whose isDirectCopartner is 1 react; of those, rows with isFlag 2 get the dialog,
     * and the rest open AccessoryTemplateActivity with the row's fields plus the partner and user
     * details.
     */
    private void onItemClick(View view, String tag, int position) {
        if(listAdapter.getDataList().get(position).getIsDirectCopartner() != 1){
            return;
        }
        //模板成本未配置
        if(listAdapter.getDataList().get(position).getIsFlag() == 2){
            showCostDialog();
            return;
        }
        ActivityRouter.of((Activity) context)
                .withTarget(AccessoryTemplateActivity.class)
                .putInt2("isUse",listAdapter.getDataList().get(position).getIsUse())
                .putString2("proceedsTemplateDetailId", listAdapter.getDataList().get(position).getProceedsTemplateDetailId())
                .putString2("id",copartnerId)
                .putInt2("machineType",listAdapter.getDataList().get(position).getMachineType())
                .putString2("templateName",listAdapter.getDataList().get(position).getTemplateName())
                .putString2("nickName",nickName)
                .putString2("name",userName)
                .putString2("number",userNumber)
                .start();
    }

    @Override
    public int getLayoutId() {
        return 2131427363;
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Requests the next page only while fewer rows are loaded than the total: with 45 in total and
     * 20 per page, reaching 20 and 40 loads pages 2 and 3, and at 45 the footer switches to no
     * more data.
     */
    private void loadMore() {
        if (loadedCount < totalCount) {
            pageNo++;
            fillRequestParams();
            getPresenter().requestTemplateList(requestParams);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }


    /**
     * Restarts from page 1: rows and counters are cleared and load-more is re-enabled before the
     * request, so old rows never mix with the new first page.
     */
    private void refresh() {
        mRecyclerView.setNoMore(false);
        listAdapter.clear();
        loadedCount = 0;
        pageNo = 1;
        fillRequestParams();
        getPresenter().requestTemplateList(requestParams);
    }

    /**
     * Creates the request object once and overwrites every field on each call, so it always
     * carries the current page and filters; the page size of 20 matches the count passed to
     * refreshComplete.
     */
    private void fillRequestParams() {
        if (requestParams == null) {
            requestParams = new PostAcessoryTemplateList();
        }
        requestParams.setPageNo(pageNo);
        requestParams.setPageSize(20);
        requestParams.setIsUse(isUse);
        requestParams.setMachineType(machineType);
        requestParams.setCopartnerId(copartnerId);
    }

    private void showCostDialog() {
        // An earlier dialog is dismissed first, so repeated taps leave only one on screen.
        if (costDialog != null) {
            costDialog.dismiss();
        }
        costDialog = new AgreementDialog(
                context,
                "请先联系上级\n配置该模板成本！",
                true,
                true,
                "确定");

        costDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View mInflate) {
                costDialog.dismiss();
            }

            @Override
            public void onCancelClick(View mInflate) {

            }
        });
        
        costDialog.show();

    }

    /**
     * Posting the string reflashTemplateList anywhere reloads this list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        if(event.equals("reflashTemplateList")){
            refresh();
        }
    }


    /**
     * The new filter values are stored before refresh, so the reloaded page 1 already uses them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventTemplate model){
        if (model.getType().equals("earningsTemp")) {
            isUse =  model.getIsUse();
            machineType =  model.getMachineType();
            canLoad = true;
            refresh();
        }
    }

    @Override
    public AccessoryTemplateListPresenter createPresenter() {
        return new AccessoryTemplateListPresenter();
    }

    /**
     * Ends the refresh or load-more animation, passing the same 20 used as page size in
     * fillRequestParams.
     */
    public void onLoadFinished() {
        canLoad = false;
        mRecyclerView.refreshComplete(20);
    }

    /**
     * Adds one page: totalCount takes the reported total, loadedCount grows by this page's row
     * count, and the empty view shows only when the total is 0.
     */
    public void onDataLoaded(GAcessoryTemplateList.DataBean model) {
        totalCount = model.getTotal();
        listAdapter.addAll(model.getRows());
        loadedCount += model.getRows().size();
        noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
        noDataLin.setBackgroundColor(getResources().getColor(2131035103));
    }

    /**
     * If the list adapter already exists, setSelectable applies the new directSubordinate value to
     * it; otherwise setupRecyclerView will use it later.
     */
    public void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            directSubordinate = bundle.getBoolean("directSubordinate");
            userName = bundle.getString("name");
            userNumber = bundle.getString("number");
            nickName = bundle.getString("nickName");

            Logger.log("子frag directSubordinate=" + directSubordinate + " number=" + userNumber);
            if (listAdapter != null) {
                listAdapter.setSelectable(directSubordinate);
            }
        }
    }


    /**
     * Clears the shared totalCount and unregisters from EventBus, matching the register call in
     * initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        totalCount = 0;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order matters: copartnerId must be read and the adapter built before fillRequestParams and
     * the first request, since both depend on them.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        readCopartnerId();
        setupRecyclerView();
        fillRequestParams();
        getPresenter().requestTemplateList(requestParams);
    }
    
}
