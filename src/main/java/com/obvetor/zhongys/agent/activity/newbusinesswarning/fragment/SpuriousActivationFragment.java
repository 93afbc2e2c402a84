/*
 * Shows a paged, two-tab machine warning list, where snType 1 is the directly-under tab, snType 2
 * is the lower tab, and rankType picks one of two sort orders. key chooses the hint text,
 * configures the adapter and is forwarded when a lower-tab row is opened. lazyLoad builds the
 * adapter and requests page 1; load-more, pull-to-refresh and the tab and sort clicks advance or
 * reset pageNum before requestList sends checkSnType, rankType, pageNum and a page size of 10 to
 * the presenter. showData appends each reply and updates loadedCount and totalCount, which
 * loadNextPage compares to decide whether to fetch again. Any method using adapter needs
 * setupRecyclerView to have run.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.BusinessWarningMachineListActivity;
import com.obvetor.zhongys.agent.activity.other.MachinedetailsActivity;
import com.obvetor.zhongys.agent.adapter.PseudoActivationAdapter2;
import com.obvetor.zhongys.agent.dto.PseudoActivationVO;

import app.base.ActivityRouter;
import app.base.BaseFragment;


import presenter.SpuriousActivationPresenter;

/**
 * 伪激活
 */
public class SpuriousActivationFragment extends BaseFragment<SpuriousActivationPresenter> {

    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;

    /**
     * Rows shown since the last reset, grown by each reply's row count.
     */
    private int loadedCount;

    private PseudoActivationAdapter2 adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;


    private int pageNum = 1;
    /**
     * Server total from the last non-empty reply; it is zeroed on a tab change and set to
     * loadedCount once an empty page arrives.
     */
    private int totalCount;//总数
    @BindView(R.id.directly_under_merchant_lin)
    LinearLayout directlyUnderMerchantLin;
    @BindView(R.id.directly_under_merchant)
    TextView directlyUnderMerchant;
    @BindView(R.id.directly_under_merchant_num)
    TextView directlyUnderMerchantNum;
    @BindView(R.id.lower_merchant_lin)
    LinearLayout lowerMerchantLin;
    @BindView(R.id.lower_merchant)
    TextView lowerMerchant;
    @BindView(R.id.lower_merchant_num)
    TextView lowerMerchantNum;

    /**
     * From the "key" argument; it selects the hint, configures the adapter and travels with
     * lower-tab row clicks.
     */
    private int key;
    @BindView(R.id.sort_img)
    ImageView sortImg;
    @BindView(R.id.hint)
    TextView hint;
    /**
     * Sort order, 1 or 2; tab clicks reset it to 2, and the sort image flips it.
     */
    private int rankType = 2;
    /**
     * 1 selects the directly-under tab and 2 the lower tab; it is sent as checkSnType and also
     * styles the tabs, sets the adapter's expiring flag and routes row clicks.
     */
    private int snType = 1;
    /**
     * Argument counts shown beside the tab titles in lazyLoad and never refreshed from replies.
     */
    private int directlyUnderCount;
    private int subordinateCount;


    /**
     * Exactly one of the two tabs gets the highlighted background, color and bold text, chosen by
     * snType. The arrow drawable tracks rankType even while the arrow is hidden.
     */
    private void updateTabStyle() {
        boolean isDirectly = snType == 1;
        // 排序箭头：只在直属商户时显示
        sortImg.setVisibility(isDirectly ? View.VISIBLE : View.GONE);
        sortImg.setImageResource(rankType == 2 ? 2131558448 : 2131558450);
        // Tab1 直属商户样式
        directlyUnderMerchantLin.setBackgroundColor(context.getResources().getColor(isDirectly ? 2131034240 : 2131035103));
        directlyUnderMerchant.setTextColor(context.getResources().getColor(isDirectly ? 2131034208 : 2131034999));
        directlyUnderMerchantNum.setTextColor(context.getResources().getColor(isDirectly ? 2131034208 : 2131034999));
        directlyUnderMerchant.getPaint().setFakeBoldText(isDirectly);
        directlyUnderMerchantNum.getPaint().setFakeBoldText(isDirectly);
        // Tab2 下级商户样式
        lowerMerchantLin.setBackgroundColor(context.getResources().getColor(isDirectly ? 2131035103 : 2131034240));
        lowerMerchant.setTextColor(context.getResources().getColor(isDirectly ? 2131034999 : 2131034208));
        lowerMerchantNum.setTextColor(context.getResources().getColor(isDirectly ? 2131034999 : 2131034208));
        lowerMerchant.getPaint().setFakeBoldText(!isDirectly);
        lowerMerchantNum.getPaint().setFakeBoldText(!isDirectly);
    }

    /**
     * The no-more flag, the adapter and the counters are reset before page 1 is requested, so the
     * new tab starts empty and load-more works again even if the previous tab had run out.
     */
    private void switchTab() {
        mRecyclerView.setNoMore(false);
        updateTabStyle();
        adapter.clear();
        loadedCount = 0;
        totalCount = 0;
        pageNum = 1;
        adapter.setExpiring(snType == 1);
        requestList(true);
    }

    /**
     * isShowDialog is true for the first load and for tab or sort changes, and false for paging
     * and refresh.
     */
    private void requestList(boolean isShowDialog) {
        JSONObject object = new JSONObject();
        object.put("checkSnType", snType);
        object.put("rankType", rankType);
        object.put("pageNum", pageNum);
        object.put("pageSize", 10);
        getPresenter().getPseudoActivationList(JSON.toJSONString(object), isShowDialog);
    }

    /**
     * 配置Recyclerview
     */
    private void setupRecyclerView() {
        //创建数据适配器
        adapter = new PseudoActivationAdapter2(getActivity(), snType == 1, key);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        //设置LRecyclerView的适配器
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //上拉加载更多
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);
        //下拉刷新
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        //每个item的点击事件
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore() {
        loadNextPage();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        refreshList();
    }

    /**
     * 每个item的点击事件
     */
    private void onItemClick(View view, int position) {

        // Lower-tab rows open BusinessWarningMachineListActivity with key and the row's
        // copartnerId, tPosNum and ePosNum; position indexes the adapter's data list directly.
        if (snType == 2) {

            ActivityRouter.of(((Activity) context)).withInt("key", key)
                    .withString("copartnerId", ((PseudoActivationVO.DataDTO.RowsDTO) adapter.getDataList().get(position)).getCopartnerId())
                    .withInt("tPosNum", ((PseudoActivationVO.DataDTO.RowsDTO) adapter.getDataList().get(position)).getTposNum())
                    .withInt("ePosNum", ((PseudoActivationVO.DataDTO.RowsDTO) adapter.getDataList().get(position)).getEposNum())
                    .withTarget(BusinessWarningMachineListActivity.class).start();
        } else {

            // Directly-under rows open MachinedetailsActivity with the row's machine type, serial
            // code, and proceeds template id and name.
            Intent intent = new Intent(context, MachinedetailsActivity.class);
            intent.putExtra("isDirectlyUnder", true);
            intent.putExtra("machineType", ((PseudoActivationVO.DataDTO.RowsDTO) adapter.getDataList().get(position)).getMachineType());
            intent.putExtra("snCode", ((PseudoActivationVO.DataDTO.RowsDTO) adapter.getDataList().get(position)).getSnCode());
            intent.putExtra("proceedsTemplateId", ((PseudoActivationVO.DataDTO.RowsDTO) adapter.getDataList().get(position)).getProceedsTemplateId());
            intent.putExtra("proceedsTemplate", ((PseudoActivationVO.DataDTO.RowsDTO) adapter.getDataList().get(position)).getProceedsTemplateName());
            context.startActivity(intent);
        }
    }


    /**
     * 上拉加载更多
     */
    private void loadNextPage() {
        // Example: a total of 15 gives 10 rows after page 1, so one more pull asks for page 2;
        // with 15 loaded, the next pull marks the list finished.
        if (loadedCount < totalCount) {
            pageNum++;
            requestList(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Unlike a tab switch, refresh leaves totalCount as it was until the first reply replaces
        // it.
        mRecyclerView.setNoMore(false);
        adapter.clear();
        loadedCount = 0;
        pageNum = 1;
        requestList(false);
    }

    /**
     * 加载
     */
    public void showData(com.obvetor.zhongys.agent.dto.PseudoActivationVO.DataDTO data) {


        // A null or empty page ends paging at the rows already loaded, so rows already shown stay.
        if (data.getRows() == null || data.getRows().size() == 0) {
            totalCount = loadedCount;
            noDataLin.setVisibility(loadedCount == 0 ? View.VISIBLE : View.GONE);
            return;
        }

        totalCount = data.getTotal();
        adapter.addAll(data.getRows());
        loadedCount += data.getRows().size();
        adapter.notifyDataSetChanged();
        noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void lazyLoad() {
        setupRecyclerView();
        requestList(true);
        directlyUnderMerchantNum.setText("(" + directlyUnderCount + ")");
        lowerMerchantNum.setText("(" + subordinateCount + ")");
    }

    @Override
    public int getLayoutId() {
        return 2131427698;
    }

    @Override
    public SpuriousActivationPresenter createPresenter() {
        return new SpuriousActivationPresenter();
    }

    public void scrollToTop() {
        // Hides the progress dialog and ends the refresh or load-more state with the page size of
        // 10; nothing is scrolled.
        dismissProgress();

        mRecyclerView.refreshComplete(10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            key = arguments.getInt("key");
            directlyUnderCount = arguments.getInt("directlyUnder");
            subordinateCount = arguments.getInt("subordinate");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.directly_under_merchant_lin, R.id.lower_merchant_lin, R.id.sort_img})
    public void onViewClicked(View view) {
        // All three clicks reload from page 1. The sort image is gone on the lower tab, so
        // rankType only flips on the directly-under tab.
        switch (view.getId()) {
            case R.id.directly_under_merchant_lin:
                snType = 1;
                rankType = 2;
                switchTab();
                break;
            case R.id.lower_merchant_lin:
                snType = 2;
                rankType = 2;
                switchTab();
                break;
            case R.id.sort_img:
                rankType = rankType == 1 ? 2 : 1;
                switchTab();
                break;
        }
    }

    @Override
    public void initViews(Bundle bundle) {
        // key 2 and key 3 get their own warning texts, and any other value, including 0 when no
        // arguments were given, gets the third.
        hint.setText(key == 2 ? "预警剩余时间＜15天的机具！" : key == 3 ? "预警达标考核到期时间＜7天的机具！" : "预警伪激活考核到期时间＜7天的机具！");
    }
}
