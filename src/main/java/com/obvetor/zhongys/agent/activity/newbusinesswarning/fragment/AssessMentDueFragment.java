/*
 * Shows a paged list of assessment-due warning entries under two tabs: directly-under merchants
 * (checkSnType 1) and lower merchants (checkSnType 2). A sort toggle appears only on the first
 * tab. lazyLoad builds the recycler and requests page 1. The public setDueData and reloadList take
 * the response side: one appends rows and updates the paging counters, the other stops the
 * progress and refresh indicators. Tab and sort clicks go through reloadData, pull-to-refresh goes
 * through refreshData, and load-more goes through loadMoreData, and all of them share pageNum,
 * loadedCount and totalCount.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.BusinessWarningMachineListActivity;
import com.obvetor.zhongys.agent.activity.other.MachinedetailsActivity;
import com.obvetor.zhongys.agent.adapter.AccessmentDueAdapter;
import com.obvetor.zhongys.agent.dto.GAccessMentDue;

import presenter.AssessMentDuePresenter;

public class AssessMentDueFragment extends BaseFragment<AssessMentDuePresenter> {


    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    @BindView(R.id.mRecyclerView)
LRecyclerView mRecyclerView;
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
    @BindView(R.id.sort_img)
    ImageView sortImg;
    @BindView(R.id.hint)
    TextView hint;


    /**
     * Created in lazyLoad, so it is null before then; reloadData, refreshData, onItemClick and
     * setDueData all dereference it without a check.
     */
    private AccessmentDueAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    private int loadedCount = 0;            // 已经加载的数据项数

    private int pageNum=1;
    private int rankType=2; // 排序方式
    private int checkSnType = 1; // 1直属商户  2下级商户
    /**
     * Total reported by the last non-empty page. loadMoreData compares loadedCount against it, and
     * an empty page pins it to loadedCount so paging stops.
     */
    private int totalCount;
    private int keyType; // 2预警剩余时间<15天的机具，3预警达标考核到期，其他为预警伪激活考核到期
    /**
     * Read from the fragment arguments in onCreate and shown as "(n)" in the two tab labels by
     * lazyLoad; never updated by later responses.
     */
    private int directlyUnderCount;
    private int subordinateCount;
    /**
     * The selected tab gets the first color of each pair and fake-bold text, and the other tab
     * gets the second color and normal text. The sort icon is shown only on tab 1, and its image
     * is picked by whether rankType is 2.
     */
    private void updateTabStyles() {
        boolean directApp = checkSnType == 1;
        sortImg.setVisibility(directApp?View.VISIBLE:View.GONE);
        sortImg.setImageResource(rankType == 2?2131558448:2131558450);
        directlyUnderMerchantLin.setBackgroundColor(context.getResources().getColor(directApp ? 2131034240 : 2131035103));
        directlyUnderMerchant.setTextColor(context.getResources().getColor(directApp ? 2131034208 : 2131034999));
        directlyUnderMerchantNum.setTextColor(context.getResources().getColor(directApp ? 2131034208 : 2131034999));
        directlyUnderMerchant.getPaint().setFakeBoldText(directApp);
        directlyUnderMerchantNum.getPaint().setFakeBoldText(directApp);

        lowerMerchantLin.setBackgroundColor(context.getResources().getColor(!directApp ? 2131034240 : 2131035103));
        lowerMerchant.setTextColor(context.getResources().getColor(!directApp ? 2131034208 : 2131034999));
        lowerMerchantNum.setTextColor(context.getResources().getColor(!directApp ? 2131034208 : 2131034999));
        lowerMerchant.getPaint().setFakeBoldText(!directApp);
        lowerMerchantNum.getPaint().setFakeBoldText(!directApp);
    }


    /**
     * Full reset used after a tab or sort change. setNoMore(false) comes first so load-more works
     * again after a previous "no more". Then all three counters are zeroed, and setExpiryMode
     * switches the existing adapter to the current tab's mode. It passes shouldShow true, while
     * the refresh and load-more paths pass false.
     */
    private void reloadData() {
        mRecyclerView.setNoMore(false);
        updateTabStyles();
        adapter.clear();
        loadedCount = 0;
        totalCount = 0;
        pageNum = 1;
        adapter.setExpiryMode(this.checkSnType == 1);
        requestList(true);
    }

    /**
     * Builds the request body from the current tab, sort and page, with a fixed page size of 10.
     * For example, tab 2, rankType 1, page 3 sends
     * {"checkSnType":2,"rankType":1,"pageNum":3,"pageSize":10}.
     */
    private void requestList(boolean shouldShow) {
        JSONObject loginObject = new JSONObject();
        loginObject.put("checkSnType",this.checkSnType);
        loginObject.put("rankType",this.rankType);
        loginObject.put("pageNum",this.pageNum);
        loginObject.put("pageSize",10);
        getPresenter().getList(JSON.toJSONString(loginObject),shouldShow);
    }

    /**
     * The adapter starts in the mode of the tab current at creation; later tab switches change it
     * through setExpiryMode rather than building a new one. Load-more and refresh callbacks route
     * into the paging methods below.
     */
    private void initRecycler() {
        adapter=new AccessmentDueAdapter(getActivity(),checkSnType == 1,keyType);

        wrapperAdapter=new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setOnLoadMoreListener(() ->loadNextPage());
        mRecyclerView.setOnRefreshListener(() -> onRefreshList());
        adapter.setListener((view, position) -> onItemClick(view, position));
    }

    private void loadNextPage() {
        loadMoreData();
    }

    private void onRefreshList() {
        refreshData();
    }

    /**
     * position indexes adapter.getData() directly. On tab 2 the tapped row is a partner, and it
     * opens that partner's machine list with keyType and the two machine counts. On tab 1 the row
     * is a machine, and it opens its details with isDirectlyUnder true.
     */
    private void onItemClick(View v, int position){
        if (checkSnType == 2) {
            ActivityRouter.of(((Activity) context)).putInt2("key", keyType)
                    .putString2("copartnerId", adapter.getData().get(position).getCopartnerId())
                    .putInt2("tPosNum", adapter.getData().get(position).getTposNum())
                    .putInt2("ePosNum", adapter.getData().get(position).getEposNum())
                    .withTarget(BusinessWarningMachineListActivity.class).start();
        } else {
            Intent intent = new Intent(context, MachinedetailsActivity.class);
            intent.putExtra("isDirectlyUnder",true);
            intent.putExtra("machineType",adapter.getData().get(position).getMachineType());
            intent.putExtra("snCode",adapter.getData().get(position).getSnCode());
            intent.putExtra("proceedsTemplateId",adapter.getData().get(position).getProceedsTemplateId());
            intent.putExtra("proceedsTemplate",adapter.getData().get(position).getProceedsTemplateName());

            context.startActivity(intent);
        }
    }

    /**
     * Requests the next page only while rows are still missing. For example, 20 loaded of 25 moves
     * to page 3; 25 of 25 sets noMore and sends nothing.
     */
    private void loadMoreData() {
        if (loadedCount < totalCount) {
            pageNum++;
            requestList(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Restarts from page 1 on the current tab without redrawing tab styles. totalCount is left as
     * it is until the next response overwrites it.
     */
    private void refreshData() {
        // 如果刚显示了"没有更多"，需要先重置状态才能再次加载
        mRecyclerView.setNoMore(false);
        adapter.clear();
        loadedCount = 0;
        pageNum = 1;
        requestList(false);
    }


    /**
     * An empty or null row list ends paging at the rows already loaded and shows the no-data view
     * only when none are.
     */
    public void setDueData(GAccessMentDue.DataDTO data) {
        // For example, with 20 rows loaded, an empty page sets totalCount to 20, so the next
        // loadMoreData call shows "no more" instead of requesting.
        if (data.getRows() == null || data.getRows().size() == 0){
            totalCount = loadedCount;
            noDataLin.setVisibility(loadedCount == 0 ? View.VISIBLE : View.GONE);
            return;
        }

        // totalCount is overwritten from every non-empty page, and the no-data view follows it
        // rather than loadedCount.
        totalCount = data.getTotal();
        adapter.addData(data.getRows());
        loadedCount += data.getRows().size();
        adapter.notifyDataSetChanged();
        noDataLin.setVisibility(totalCount ==0?View.VISIBLE:View.GONE);
    }






    @Override
    public int getLayoutId() {
        return 2131427698;
    }

    @Override
    public AssessMentDuePresenter createPresenter() {
        return new AssessMentDuePresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // keyType 2 and 3 get their own messages; any other value, including 0 from missing
        // arguments, gets the third.
        hint.setText(keyType == 2?"预警剩余时间＜15天的机具！":keyType == 3?"预警达标考核到期时间＜7天的机具！":"预警伪激活考核到期时间＜7天的机具！");

    }

    /**
     * Stops both the progress dialog and the list's refresh or load-more indicator, passing the
     * same page size of 10 that requestList uses.
     */
    public void reloadList() {
        dismissProgress();
        mRecyclerView.refreshComplete(10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, keyType and both counts stay 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.keyType = bundle.getInt("key");
            this.directlyUnderCount = bundle.getInt("directlyUnder");
            this.subordinateCount = bundle.getInt("subordinate");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Switching tabs always resets rankType to 2. The sort icon flips between 1 and 2. Every
     * branch rebuilds the list through reloadData.
     */
    @OnClick({R.id.directly_under_merchant_lin, R.id.lower_merchant_lin, R.id.sort_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.directly_under_merchant_lin://直属商户
                this.checkSnType = 1;
                this.rankType = 2;
                reloadData();
                break;
            case R.id.lower_merchant_lin://下级商户
                this.checkSnType = 2;
                this.rankType = 2;
                reloadData();
                break;
            case R.id.sort_img:
                this.rankType = this.rankType == 1 ? 2:1;
                reloadData();
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        initRecycler();
        requestList(true);
        directlyUnderMerchantNum.setText("("+directlyUnderCount+")");
        lowerMerchantNum.setText("("+subordinateCount+")");
    }

}
