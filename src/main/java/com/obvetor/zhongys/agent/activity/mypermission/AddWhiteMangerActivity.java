/*
 * Lists merchants that can be added to the whitelist, lets the user check rows, and submits the
 * checked merchant ids to the presenter, at most 50 per request. Loading is paged 20 rows at a
 * time with four filter values that start empty and are replaced by what the filter screen returns
 * under request code 100, after which the list reloads from page 1. The presenter answers through
 * onMerchantListLoaded, onLoadFailed and onAddSucceeded. Each row carries its own check flag while
 * checkedCount and allChecked drive the counter text and select-all image; a successful add
 * removes the added rows, sets result 101 and closes.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.permission.presenter.AddWhiteManagerPresenter;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.GAddWhiteMangerModel;
import com.obvetor.zhongys.agent.activity.mypermission.model.WhiteMangerModel;
import com.obvetor.zhongys.agent.activity.mypermission.postmodel.AddWhiteManggerModel;
import com.obvetor.zhongys.agent.adapter.WhiteListAdapter2;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class AddWhiteMangerActivity extends MyActivity<AddWhiteManagerPresenter> {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    @BindView(R.id.check_all_img)
    ImageView checkAllImg;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.check_all_lin)
    LinearLayout checkAllLin;
    private int loadedCount = 0;
    private int pageNo = 1;
    /**
     * Total rows reported by the latest page response; loadNextPage stops paging once loadedCount
     * reaches it.
     */
    private int totalCount;
    private WhiteListAdapter2 merchantAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    private List<WhiteMangerModel> merchantList = new ArrayList<>();
    /**
     * Running checked count, moved by one per tap and set outright by select-all and resetChecked.
     */
    private int checkedCount;
    private boolean allChecked;
    private AddWhiteManggerModel requestModel;
    private boolean anyChecked;
    /**
     * Ids of checked rows, rebuilt on each add attempt and handed to the request model.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Filter values sent with every list request; empty until the filter screen returns, and
     * passed back to it so it opens with the current filter.
     */
    private String filterPartnerName = "";
    private String filterStartTime = "";
    private String filterEndTime = "";
    private String filterSn = "";


    /**
     * 根据选中项批量添加到白名单
     */
    private void addSelectedMerchants() {
        // Emptied first because the list is a field reused across attempts.
        selectedIds.clear();
        for (int i = 0; i < merchantAdapter.getData().size(); i++) {
            if (merchantAdapter.getData().get(i).isCheck()) {
                selectedIds.add(merchantAdapter.getData().get(i).getMerId());
            }
        }
        if (selectedIds.size() == 0) {
            ToastUtils2.showToast(context, "请选择您要添加的商户！");
            return;
        }
        // With 51 ids the user is told the limit and nothing is sent, while 50 passes; select-all
        // over three loaded pages (60 rows) therefore cannot go in one request.
        if (selectedIds.size() > 50) {
            ToastUtils2.showToast(context, "批量添加最大支持50个商户！");
            return;
        }
        requestModel = new AddWhiteManggerModel();
        requestModel.setMerIds(selectedIds);
        showLoading();
        getPresenter().addWhiteManager(requestModel);
    }

    /**
     * 应用全选/反选逻辑
     */
    private void applyCheckAll() {
        // Only loaded rows are set; onMerchantListLoaded turns select-all off again when a later
        // page appends more rows.
        for (int i = 0; i < merchantAdapter.getData().size(); i++) {
            merchantAdapter.getData().get(i).setCheck(allChecked);
        }
        wrapperAdapter.notifyDataSetChanged();
        checkAllImg.setImageResource(allChecked ? 2131558597 : R.drawable.blackmanger_check_shape);
        checkedCount = allChecked ? merchantAdapter.getData().size() : 0;
        number.setText("已选" + checkedCount + "户");
    }

    /**
     * 切换单个条目的选中状态
     */
    private void toggleItemCheck(int position) {
        if (merchantAdapter.getData() == null) return;
        boolean isChecked = merchantAdapter.getData().get(position).isCheck();
        merchantAdapter.getData().get(position).setCheck(!isChecked);
        // The counter moves by one instead of being recounted, e.g. 3 checked and an unchecked row
        // tapped gives 4.
        checkedCount = !isChecked ? checkedCount + 1 : checkedCount - 1;
        number.setText("已选" + checkedCount + "户");
        wrapperAdapter.notifyDataSetChanged();
        updateCheckAllState();
    }

    private void initRecycler() {
        merchantAdapter = new WhiteListAdapter2(this);
        // The wrapper supplies the refresh header and load-more footer, and whole-list changes are
        // announced on it.
        wrapperAdapter = new LRecyclerViewAdapter(merchantAdapter);
        recycler.setAdapter(wrapperAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setOnRefreshListener(this::onRefresh);
        // Load-more is not switched off on this screen, so reaching the footer can trigger
        // onLoadMore and with it loadNextPage.
        recycler.setOnLoadMoreListener(this::onLoadMore);
        merchantAdapter.setOnMerchantClickListener(new WhiteListAdapter2.OnMerchantClickListener() {
            @Override
            public void onMerchantClick(View clickView, String merchantId, int position) {
                // Any tap on a row toggles its check state by position.
                toggleItemCheck(position);
            }
        });
        // 设置下拉刷新和上拉加载更多样式
        recycler.setFooterViewColor(2131034195, 2131034281, 2131035009);
        recycler.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recycler.setFooterViewHint(
                "拼命加载中",
                "我是有底线的",
                "网络不给力啊，点击再试一次吧"
        );
        merchantAdapter.refreshCheckable(true);
        merchantAdapter.refreshEditable(false);
    }

    /**
     * 初始化标题栏
     */
    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("添加白名单");
        // The right-hand title text opens the filter screen.
        titlebarView.setRightText("筛选");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            // The current filters go out as extras, and the answer comes back to onActivityResult
            // under request code 100.
            @Override
            public void onRightClick() { // 设置筛选条件
                // 跳转到筛选页面
                ActivityRouter.of(AddWhiteMangerActivity.this)
                        .putString2("startTime", filterStartTime)
                        .putString2("endTime", filterEndTime)
                        .putString2("partnerName", filterPartnerName) // 合伙人名称
                        .putString2("sn", filterSn) // 商户SN
                        .withTarget(ScreenWhiteMangerActivity.class)
                        .withRequestCode(100)
                        .start();
            }

            @Override
            public void onLeftClick() {
                // Back here sets no result code, unlike the 101 set after a successful add.
                finish();
            }
        });
    }

    /**
     * 更新全选状态标记
     */
    private void updateCheckAllState() {
        // 5 rows with 5 checked turns select-all on, 4 checked turns it off.
        if (merchantAdapter.getData().size() == checkedCount) {
            allChecked = true;
            checkAllImg.setImageResource(2131558597);
        } else {
            allChecked = false;
            checkAllImg.setImageResource(R.drawable.blackmanger_check_shape);
        }
    }

    private void onRefresh() {
        refresh();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    private void loadNextPage() {
        // Logs both counters before the paging decision.
        Logger.log("mCurrentCounter=" + loadedCount + " TOTAL_COUNTER=" + totalCount);
        // With total 45: after two pages loadedCount is 40, below 45, so page 3 is requested;
        // after it loadedCount is 45 and the footer switches to no more.
        if (loadedCount < totalCount) {
            pageNo++;
            getPresenter().loadAddWhiteList(filterPartnerName, filterStartTime, filterEndTime, filterSn, pageNo, 20);
        } else {
            recycler.setNoMore(true);
        }
    }

    private void refresh() {
        // Runs before the rows are cleared so the old flags and the counter text both return to
        // unchecked.
        resetChecked();
        // Re-enables the footer in case loadNextPage had marked the list as having no more.
        recycler.setNoMore(false);
        merchantList.clear();
        merchantAdapter.clear();
        wrapperAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageNo = 1;
        // Page 1 is requested with the current filter values.
        getPresenter().loadAddWhiteList(filterPartnerName, filterStartTime, filterEndTime, filterSn, pageNo, 20);
    }

    private void resetChecked() {
        checkedCount = 0;
        allChecked = false;
        for (int i = 0; i < merchantAdapter.getData().size(); i++) {
            merchantAdapter.getData().get(i).setCheck(false);
        }
        number.setText("已选" + checkedCount + "户");
        checkAllImg.setImageResource(allChecked ? 2131558597 : R.drawable.blackmanger_check_shape);
    }

    private void updateEmptyView() {
        // With no rows the placeholder shows and the select-all bar hides; with any row it is the
        // other way round.
        noDataLin.setVisibility(merchantAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        checkAllLin.setVisibility(merchantAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public AddWhiteManagerPresenter createPresenter() {
        return new AddWhiteManagerPresenter();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent leaves filters and list untouched.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            // All four filters are replaced by the returned extras; getStringExtra returns null
            // for an extra the filter screen did not put.
            filterPartnerName = data.getStringExtra("partnerName");
            filterSn = data.getStringExtra("sn");
            filterStartTime = data.getStringExtra("startTime");
            filterEndTime = data.getStringExtra("endTime");
            // The dialog goes up before refresh so it covers the reload from page 1.
            showLoading();
            refresh();
        }
    }

    @OnClick({R.id.checkAll, R.id.add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkAll:
                // Flipping first means a second tap unchecks every loaded row.
                allChecked = !allChecked;
                applyCheckAll();
                break;
            case R.id.add:
                // checkedCount is the quick guard; addSelectedMerchants then builds the ids from
                // the row flags and checks the limit of 50.
                if (checkedCount == 0) {
                    ToastUtils2.showSuccess(context, "请先选择！");
                    return;
                }
                addSelectedMerchants();
                break;
        }
    }


    /**
     * 隐藏加载框
     */
    public void onLoadFailed() {
        hideLoading();
        // A failed request leaves pageNo at the last page that actually loaded.
        pageNo = Math.max(1, (loadedCount + 19) / 20);
        // By that rewind, 40 loaded rows give (40+19)/20 = 2 and zero rows give 1, so after page 3
        // fails the next loadNextPage asks for page 3 again; recycler is null once the bindings
        // have been cleared.
        if (recycler != null) {
            recycler.refreshComplete(20);
        }
    }

    /**
     * 添加成功回调
     */
    public void onAddSucceeded() {
        ToastUtils2.showSuccess(context, "添加成功！");
        // 遍历数据，找到选中项
        for (int i = 0; i < merchantAdapter.getData().size(); i++) {
            // Rows are only marked in this pass; the next loop removes them.
            if (merchantAdapter.getData().get(i).isCheck()) {
                anyChecked = true;
                merchantAdapter.getData().get(i).setRemove(true);
            }
        }
        // If no row is checked any more, the success toast has been shown but the screen stays
        // open and the list is unchanged.
        if (!anyChecked) {
            ToastUtils2.showToast(MyApplication.getAppContext(), "当前没有任何选中！");
            return;
        }
        // 从适配器中删除选中项
        int num = merchantAdapter.getData().size();
        // num and i both step back on each removal so the row that slid into slot i is examined
        // next, e.g. [A*, B*, C]: A removed (i back to 0), B removed at 0, C kept, loop ends.
        for (int i = 0; i < num; i++) {
            if (merchantAdapter.getData().get(i).isRemove()) {
                merchantAdapter.getData().remove(i);
                num--;
                i--;
            }
        }
        merchantAdapter.setData(merchantAdapter.getData());
        wrapperAdapter.notifyDataSetChanged();
        resetChecked();
        // Result 101 tells the caller that merchants were added; the screen closes right after.
        setResult(101);
        finish();
    }

    /**
     * Each response carries the total and one page of rows; the total replaces totalCount and the
     * rows are mapped and appended after those already shown.
     */
    public void onMerchantListLoaded(GAddWhiteMangerModel.DataDTO data) {
        // 更新总数量
        totalCount = data.getTotal();
        // 转换为列表模型数据
        merchantList = new ArrayList<>();
        // The response's dmCode becomes the row's merchant id, which is what addSelectedMerchants
        // later sends.
        for (GAddWhiteMangerModel.DataDTO.RowsDTO rowsDTO : data.getRows()) {
            WhiteMangerModel merchantBean = new WhiteMangerModel();
            merchantBean.setMerName(rowsDTO.getBusinessName());
            merchantBean.setCreateTime(rowsDTO.getCreateTime());
            merchantBean.setMerId(rowsDTO.getDmCode());
            merchantBean.setMobile(rowsDTO.getBusinessPhone());
            merchantList.add(merchantBean);
        }
        merchantAdapter.addData(merchantList);
        // Appended rows make the row count exceed checkedCount, e.g. 20 checked plus 20 new rows
        // gives 40 against 20, so select-all is turned off again.
        if (allChecked) {
            updateCheckAllState();
        }
        // Grows by the rows just appended and is compared with totalCount in loadNextPage.
        loadedCount += merchantList.size();
        // 更新UI
        merchantAdapter.notifyDataSetChanged();

        // Runs after the rows are added so the placeholder reflects the new row count.
        updateEmptyView();
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        // 初始化标题栏
        initTitlebar();
        initRecycler();
        showLoading();
        // The first request uses the empty filters and page 1 with 20 rows.
        getPresenter().loadAddWhiteList(filterPartnerName, filterStartTime, filterEndTime, filterSn, pageNo, 20);
    }

    @Override
    public int getLayoutId() {
        // Layout id handed to the MyActivity base for this screen.
        return 2131427378;
    }

}
