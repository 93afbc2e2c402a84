/*
 * Shows a pull-to-refresh list of UnionPay merchant names for the merchant code passed in the
 * fragment arguments, and decides whether the row for adding a new name is visible. initViews
 * reads the arguments, sets up the list, registers on the EventBus and starts the first load
 * through the presenter. Results come back through the public showMerNames, finishLoading and
 * gotoStandardStore methods. The EventBus subscription reloads the list when the
 * "reflashUnionMerName" or "standardSucc" tags arrive. merchantNames is the same list instance the
 * adapter holds, so it is changed in place and never replaced.
 */
package com.obvetor.zhongys.agent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.activity.other.store.standardstore.StandardStoreInfoActivity;
import com.obvetor.zhongys.agent.adapter.UnionMerchantAdapter;
import com.obvetor.zhongys.agent.dto.GUnionMerName;
import com.obvetor.zhongys.agent.dto.GUnionModel;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.agent.presenter.UnionPayMerNamePresenter;
import app.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnionPayMerNameFragment extends BaseFragment<UnionPayMerNamePresenter> {

    @BindView(R.id.newUnionPayMerchantNameLin)
    LinearLayout newUnionPayMerchantNameLin;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    //能否添加商户名称标志 @Param 0、不能  1、能
    private int addMark;
    /**
     * Defaults to 1 when there are no arguments. The add row can only be visible while this is 1.
     */
    private int directlyUnder=1;
    UnionMerchantAdapter adapter;
    /**
     * Stays null when there are no arguments and is passed unchanged to every presenter call.
     */
    private String dmCode;
    /**
     * Handed by reference to the adapter in initView. showMerNames clears and refills this same
     * list so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<GUnionMerName.DataDTO.CupsMerchantInfoQueryVOSDTO> merchantNames=new ArrayList<>();
    private LinearLayoutManager layoutManager;
    @Override
    protected void lazyLoad() {

    }

    private void loadMerNames(){
        getPresenter().loadUnionMerName(dmCode);
    }

    private void initView() {
        // Pull-to-refresh runs the same loadMerNames call as the first load. Load-more is switched
        // off because the whole list is replaced by each response.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setEnableLoadMore(false);
        // The adapter receives the shared merchantNames list, not a copy.
        adapter = new UnionMerchantAdapter(getActivity(), 2131427910, merchantNames);
        layoutManager=new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }
    private void refreshData() {
        loadMerNames();
    }
    public void gotoStandardStore(GUnionModel.DataDTO data){
        ActivityRouter.of(getActivity()).putSerializable2("data",data).withTarget(StandardStoreInfoActivity.class).start();
    }
    public void showMerNames(GUnionMerName.DataDTO data){
        addMark=data.getAddMark();
        // Both flags must be 1. For example, directlyUnder 1 with addMark 0 from the server hides
        // the row that initViews had shown.
        newUnionPayMerchantNameLin.setVisibility(directlyUnder==1&&addMark==1?View.VISIBLE:View.GONE);
        merchantNames.clear();
        // The old rows are cleared first, so a reload replaces the list rather than appending
        // duplicates.
        merchantNames.addAll(data.getCupsMerchantInfoQueryVOS());
        // An empty response shows the no-data layout instead of a blank list.
        noDataLin.setVisibility(merchantNames.size()==0?View.VISIBLE:View.GONE);
        if (recycler != null && recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }
        // Both indicators are finished even though load-more is disabled, so either spinner state
        // is cleared.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    /**
     * Delivered on the main thread because the reload ends up touching views. Any tag other than
     * the two listed is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String tag) {
        if (tag.equals("reflashUnionMerName")||tag.equals("standardSucc")) {
            loadMerNames();
        }
    }
    @Override
    public int getLayoutId() {
        return 2131427578;
    }

    @Override
    public UnionPayMerNamePresenter createPresenter() {
        return new UnionPayMerNamePresenter();
    }
    /**
     * Stops the progress dialog and both refresh indicators without changing the list contents.
     */
    public void finishLoading() {
        dismissProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    @OnClick(R.id.btn_add)
    public void onClick(View view) {
        // ClickGuard drops rapid repeat taps, so one burst of taps sends only one union-info
        // request for dmCode.
        if (ClickGuard.isFastClick()) {
            return;
        }
        getPresenter().loadUnionInfo(dmCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews so the fragment stops receiving reload tags
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before the first load so reload tags posted from now on reach EventMessage.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            directlyUnder = bundle.getInt("directlyUnder");
            dmCode = bundle.getString("dmCode");
        }
        // The first visibility depends only on directlyUnder. showMerNames narrows it once the
        // server's addMark is known.
        newUnionPayMerchantNameLin.setVisibility(directlyUnder==1?View.VISIBLE:View.GONE);
        initView();
        // Runs only after initView, because showMerNames needs the adapter and refresh layout to
        // be ready.
        loadMerNames();
    }
}
