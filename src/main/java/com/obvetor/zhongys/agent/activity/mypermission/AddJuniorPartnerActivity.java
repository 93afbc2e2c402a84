/*
 * Shows a checkable list of partners for the rule whose id arrives as the "id" intent extra, and
 * sends the checked ones to the presenter to be added under that rule. initViews reads the id,
 * sets up the title bar and list, and asks the presenter for page 1 of 20 rows; the presenter
 * answers through onJuniorListLoaded, onLoadFailed or onAddSucceeded. Each JuniorListModel holds
 * its own check flag, while checkedCount and allChecked mirror those flags for the counter text
 * and the select-all image, so every path that changes flags also updates those two fields. A
 * successful add drops the added rows, sets result 101 and closes the screen.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.permission.presenter.AddJuniorPartnerPresenter;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.GADDJuniorPartnerModel;
import com.obvetor.zhongys.agent.activity.mypermission.model.JuniorListModel;
import com.obvetor.zhongys.agent.activity.mypermission.postmodel.AddJuniorPartnerModel;
import com.obvetor.zhongys.agent.adapter.JuniorListAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;


import java.util.ArrayList;
import java.util.List;

public class AddJuniorPartnerActivity extends MyActivity<AddJuniorPartnerPresenter> {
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
    /**
     * Rows appended so far across all loaded pages; refresh sets it back to zero and loadNextPage
     * compares it with totalCount.
     */
    private int loadedCount = 0;
    private int pageNo = 1;
    private int totalCount;
    private JuniorListAdapter juniorAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    private List<JuniorListModel> juniorList = new ArrayList<>();
    /**
     * Running count of checked rows, kept up to date by toggleItemCheck, applyCheckAll and
     * resetChecked rather than recounted from the adapter; the add button's guard in onClick reads
     * it.
     */
    private int checkedCount;
    /**
     * Select-all state; onClick flips it and applyCheckAll then copies it onto every loaded row,
     * while updateCheckAllState recomputes it after single taps.
     */
    private boolean allChecked;
    private AddJuniorPartnerModel requestModel;
    /**
     * Set by onAddSucceeded once it finds a row that is still checked after the add call returns.
     */
    private boolean anyChecked;
    /**
     * Ids of the checked rows, rebuilt on each add attempt and handed to the request model.
     */
    private List<String> selectedIds = new ArrayList<>();

    /**
     * Rule id from the "id" extra; initViews closes the screen when it is null or empty, so the
     * loads and the add request below run with a non-empty value.
     */
    private String ruleId;

    /**
     * 根据选中项批量添加下级合伙人
     */
    private void addSelectedPartners() {
        // The list is a field reused across attempts, so it is emptied first; otherwise ids from
        // an earlier attempt would be sent again.
        selectedIds.clear();
        for (int i = 0; i < juniorAdapter.getData().size(); i++) {
            if (juniorAdapter.getData().get(i).isCheck()) {
                selectedIds.add(juniorAdapter.getData().get(i).getCopartnerId());
            }
        }

        // onClick already checked checkedCount, but this check looks at the row flags themselves,
        // which are what decide the ids sent.
        if (selectedIds.size() == 0) {
            ToastUtils2.showToast(context, "请选择您要添加的合伙人！");
            return;
        }

        requestModel = new AddJuniorPartnerModel();
        requestModel.setRuleId(ruleId);
        requestModel.setCopartnerIds(selectedIds);
        // The loading dialog goes up before the request so it is showing when the presenter calls
        // back.
        showLoading();
        getPresenter().addJuniorPartner(requestModel);
    }

    /**
     * 应用全选/反选逻辑
     */
    private void applyCheckAll() {
        // Only rows already loaded are touched, so rows from pages fetched later are not affected
        // by this pass.
        for (int i = 0; i < juniorAdapter.getData().size(); i++) {
            juniorAdapter.getData().get(i).setCheck(allChecked);
        }
        wrapperAdapter.notifyDataSetChanged();
        checkAllImg.setImageResource(allChecked ? 2131558597 : R.drawable.blackmanger_check_shape);
        // The counter is set without looking at the flags: with 20 rows loaded and all checked it
        // becomes 20, otherwise 0.
        checkedCount = allChecked ? juniorAdapter.getData().size() : 0;
        number.setText("已选" + checkedCount + "人");
    }

    /**
     * 切换单个条目的选中状态
     */
    private void toggleItemCheck(int position) {
        // position comes from the adapter's click callback and indexes the adapter's data
        // directly.
        if (juniorAdapter.getData() == null) return;
        boolean isChecked = juniorAdapter.getData().get(position).isCheck();
        juniorAdapter.getData().get(position).setCheck(!isChecked);
        // The counter moves by one instead of being recounted, e.g. 3 checked and an unchecked row
        // tapped gives 4, a checked row tapped gives 2.
        checkedCount = !isChecked ? checkedCount + 1 : checkedCount - 1;
        number.setText("已选" + checkedCount + "人");
        wrapperAdapter.notifyDataSetChanged();
        // Runs after the counter changes so the select-all state turns on when the last unchecked
        // row is tapped and off as soon as any row is unchecked.
        updateCheckAllState();
    }

    private void initRecycler() {
        // The row adapter is wrapped in LRecyclerViewAdapter, which supplies the refresh header
        // and load-more footer; whole-list changes are announced on the wrapper.
        juniorAdapter = new JuniorListAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(juniorAdapter);
        recycler.setAdapter(wrapperAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setOnRefreshListener(this::onRefresh);
        recycler.setOnLoadMoreListener(this::onLoadMore);
        // With load-more off, onLoadMore stays registered but the list does not ask for further
        // pages when scrolled to the end.
        recycler.setLoadMoreEnabled(false); // 禁用加载更多
        juniorAdapter.setOnJuniorActionListener(new JuniorListAdapter.OnJuniorActionListener() {
            @Override
            public void onCopartnerClick(View clickView, String copartnerId, int position) {
                // Any tap on a row toggles its check state; the row is found by position, so the
                // id argument is not needed.
                toggleItemCheck(position);
            }

            @Override
            public void onSwipeDelete(int position) {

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
        juniorAdapter.setShowCheck(true);
        juniorAdapter.setSwipeEnable4(false);
    }


    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("添加下级合伙人");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                // Leaving by the back arrow reports result 100, distinct from the 101 set after a
                // successful add, so the caller can tell the two exits apart.
                setResult(100);
                finish();
            }
        });
    }

    /**
     * 更新全选状态标记
     */
    private void updateCheckAllState() {
        // Compares the loaded row count with the counter: 5 rows with 5 checked turns select-all
        // on, 4 checked turns it off.
        if (juniorAdapter.getData().size() == checkedCount) {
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

    /**
     * Asks for the following page only while fewer rows are loaded than totalCount; otherwise the
     * footer is switched to its no-more state.
     */
    private void loadNextPage() {
        if (loadedCount < totalCount) {
            pageNo++;
            getPresenter().loadJuniorPartnerForm(ruleId, pageNo, 20);
        } else {
            recycler.setNoMore(true);
        }
    }

    private void refresh() {
        // Runs before the rows are cleared so both the old flags and the counter text go back to
        // the unchecked state.
        resetChecked();
        // Re-enables the footer in case an earlier loadNextPage marked the list as having no more.
        recycler.setNoMore(false);
        juniorList.clear();
        juniorAdapter.clear();
        wrapperAdapter.notifyDataSetChanged();
        // Paging restarts from page 1 with zero rows counted, matching the now empty adapter.
        loadedCount = 0;
        pageNo = 1;
        getPresenter().loadJuniorPartnerForm(ruleId, pageNo, 20);
    }

    private void resetChecked() {
        checkedCount = 0;
        allChecked = false;
        for (int i = 0; i < juniorAdapter.getData().size(); i++) {
            juniorAdapter.getData().get(i).setCheck(false);
        }
        number.setText("已选" + checkedCount + "人");
        checkAllImg.setImageResource(allChecked ? 2131558597 : R.drawable.blackmanger_check_shape);
    }

    private void updateEmptyView() {
        // With no rows the empty placeholder shows and the select-all bar hides; with any row it
        // is the other way round.
        noDataLin.setVisibility(juniorAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        checkAllLin.setVisibility(juniorAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
    }
    @Override
    public AddJuniorPartnerPresenter createPresenter() {
        return new AddJuniorPartnerPresenter();
    }

    @OnClick({R.id.checkAll, R.id.add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkAll:
                // Flipping first means a second tap on select-all unchecks every loaded row.
                allChecked = !allChecked;
                applyCheckAll();
                break;
            case R.id.add:
                // checkedCount is the quick guard; addSelectedPartners then builds the ids from
                // the row flags.
                if (checkedCount == 0) {
                    ToastUtils2.showSuccess(context, "请先选择！");
                    return;
                }
                addSelectedPartners();
                break;
        }
    }


    /**
     * 隐藏加载框
     */
    public void onLoadFailed() {
        hideLoading();
        // recycler is null once the view bindings have been cleared, so a late failure callback
        // skips the footer update; 20 matches the page size every load requests.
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
        for (int i = 0; i < juniorAdapter.getData().size(); i++) {
            // Rows are only marked in this pass; the next loop removes them.
            if (juniorAdapter.getData().get(i).isCheck()) {
                anyChecked = true;
                juniorAdapter.getData().get(i).setRemove(true);
            }
        }
        // If no row is checked any more, the success toast has been shown but the screen stays
        // open and the list is unchanged.
        if (!anyChecked) {
            ToastUtils2.showToast(MyApplication.getAppContext(), "当前没有任何选中！");
            return;
        }
        // 从适配器中删除选中项
        int num = juniorAdapter.getData().size();
        // num and i both step back on each removal so the row that slid into slot i is examined
        // next, e.g. [A*, B*, C] with A and B marked: A removed (num 2, i back to 0), B removed at
        // 0 (num 1), C at 0 kept, loop ends.
        for (int i = 0; i < num; i++) {
            if (juniorAdapter.getData().get(i).isRemove()) {
                juniorAdapter.getData().remove(i);
                num--;
                i--;
            }
        }
        // The same list object, already trimmed in place, is handed back to the adapter.
        juniorAdapter.setData(juniorAdapter.getData());
        wrapperAdapter.notifyDataSetChanged();
        resetChecked();
        // Result 101 tells the caller that partners were added; the screen closes right after.
        setResult(101);
        finish();
    }

    /**
     * Maps each DTO field by field into a row model, collects this page's rows in a fresh list and
     * appends them after the rows already shown.
     */
    public void onJuniorListLoaded(List<GADDJuniorPartnerModel.DataDTO> addJuniorPartnerModels) {
        // 将接口数据转换为列表模型
        juniorList = new ArrayList<>();
        for (GADDJuniorPartnerModel.DataDTO dataDTO : addJuniorPartnerModels) {
            JuniorListModel juniorListModel = new JuniorListModel();
            juniorListModel.setCopartnerId(dataDTO.getCopartnerId());
            juniorListModel.setCopartnerName(dataDTO.getCopartnerName());
            juniorListModel.setRecommendCode(dataDTO.getRecommendCode());
            juniorListModel.setMobile(dataDTO.getMobile());
            juniorListModel.setRuleId(dataDTO.getRuleId());
            juniorListModel.setHeadIcon(dataDTO.getHeadIcon());
            juniorList.add(juniorListModel);
        }
        juniorAdapter.addData(juniorList);
        // Grows by the rows just appended, e.g. two pages of 20 give 40.
        loadedCount += juniorList.size();
        juniorAdapter.notifyDataSetChanged();
        // Runs after the rows are added so the placeholder and select-all bar reflect the new row
        // count.
        updateEmptyView();
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        if (getIntent() != null) {
            ruleId = getIntent().getStringExtra("id");
        }
        // A missing or empty rule id closes the screen before any view is set up or any request is
        // sent.
        if (TextUtils.isEmpty(ruleId)) {
            ToastUtils2.showToast(context, "规则ID为空！");
            finish();
            return;
        }
        // 初始化标题栏
        initTitlebar();
        initRecycler();
        showLoading();
        // pageNo is still 1 here, so the first request is page 1 with 20 rows.
        getPresenter().loadJuniorPartnerForm(ruleId, pageNo, 20);
    }

    @Override
    public int getLayoutId() {
        // Layout id handed to the MyActivity base for this screen.
        return 2131427373;
    }
}
