/*
 * Shows one partner's warning machines as a paged, sortable list, with the category taken from the
 * "key" argument. Key 2, 3 and 4 each call a different presenter method with slightly different
 * body keys. The public setters setActivityEndData, setCheckExpireData and setPseudoActivationData
 * each turn their own response row type into GBusinessWarningMachineList items, so one adapter
 * renders all three. Paging uses the same loadedCount and totalCount counting as the
 * assessment-due list, and tapping a row opens machine details with isDirectlyUnder false.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MachinedetailsActivity;
import com.obvetor.zhongys.agent.adapter.WarningMachineAdapter;
import com.obvetor.zhongys.agent.dto.CheckExpireSnListVO;
import com.obvetor.zhongys.agent.dto.GActivityEnd;
import com.obvetor.zhongys.agent.dto.GBusinessWarningMachineList;
import com.obvetor.zhongys.agent.dto.PseudoActivationListVO;

import java.util.ArrayList;
import java.util.List;

import presenter.BusinessWarningMachineListPresenter;

public class BusinessWarningMachineListFragment extends BaseFragment<BusinessWarningMachineListPresenter> {


    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.sort_img)
    ImageView sortImg;


    /**
     * Created in lazyLoad; null before then, and every path that clears or reads it assumes
     * lazyLoad has run.
     */
    private WarningMachineAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    private int loadedCount = 0;            // 已经加载的数据项数

    private int pageNum=1;
    private int rankType=2; // 排序方式

    /**
     * Total from the last non-empty response. An empty response sets it to loadedCount so
     * loadNextPage stops requesting.
     */
    private int totalCount;
    /**
     * onCreate overwrites this default whenever arguments exist. getInt("key") yields 0 when the
     * key is absent, and 0 matches no branch in requestList, so nothing is requested.
     */
    private int keyType = 2; // 2、3、4 分别请求不同的预警机具列表


    private String copartnerId;
    /**
     * Read from the "type" argument. It is sent under the body key "type" for key 2 and
     * "machineType" for keys 3 and 4.
     */
    private int machineTypeFilter = 0;
    /**
     * Scratch buffer reused by all three setters. It is cleared and refilled for each response
     * before being handed to adapter.addData.
     */
    private List<GBusinessWarningMachineList> machineList = new ArrayList<>();

    /**
     * Reset after a sort toggle. The icon is redrawn for the new rankType, then the list restarts
     * at page 1 with shouldShow true. totalCount is left for the next response to replace.
     */
    private void updateSortAndReload() {
        mRecyclerView.setNoMore(false);
        sortImg.setImageResource(rankType == 2?2131558448:2131558450);
        adapter.clear();
        loadedCount = 0;
        pageNum = 1;
        requestList(true);
    }

    /**
     * For example, key 3 with filter 5 on page 2 calls getMachineTypeList with
     * {"machineType":5,"copartnerId":…,"rankType":2,"pageNum":2,"pageSize":10}. Key 2 differs only
     * in using "type" and getTypeList.
     */
    private void requestList(boolean shouldShow) {
        JSONObject loginObject = new JSONObject();
        if (this.keyType == 2) {
            loginObject.put("type",this.machineTypeFilter);
            loginObject.put("copartnerId",this.copartnerId);
            loginObject.put("rankType",this.rankType);
            loginObject.put("pageNum",this.pageNum);
            loginObject.put("pageSize",10);
            getPresenter().getTypeList(JSON.toJSONString(loginObject),shouldShow);
        } else if (this.keyType == 3) {
            loginObject.put("machineType",this.machineTypeFilter);
            loginObject.put("copartnerId",this.copartnerId);
            loginObject.put("rankType",this.rankType);
            loginObject.put("pageNum",this.pageNum);
            loginObject.put("pageSize",10);
            getPresenter().getMachineTypeList(JSON.toJSONString(loginObject),shouldShow);
        } else if (this.keyType == 4) {
            loginObject.put("machineType",this.machineTypeFilter);
            loginObject.put("copartnerId",this.copartnerId);
            loginObject.put("rankType",this.rankType);
            loginObject.put("pageNum",this.pageNum);
            loginObject.put("pageSize",10);
            getPresenter().getPseudoList(JSON.toJSONString(loginObject),shouldShow);
        }

    }

    /**
     * keyType is passed to the adapter so it can render the category; callbacks route load-more
     * and refresh into the paging methods.
     */
    private void initRecycler() {
        adapter=new WarningMachineAdapter(getActivity(),keyType);

        wrapperAdapter=new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setOnLoadMoreListener(() -> loadMoreData());
        mRecyclerView.setOnRefreshListener(() -> onRefreshList());
        adapter.setListener((view, position) -> onItemClick(view, position));
    }

    private void loadMoreData() {
        loadNextPage();

    }

    private void onRefreshList() {
        refreshData();
    }

    /**
     * position indexes adapter.getData() directly. Template id and name come from the fields the
     * setters filled from each response's own template getters.
     */
    private void onItemClick(View v, int position) {

        Intent intent = new Intent(context, MachinedetailsActivity.class);
        intent.putExtra("isDirectlyUnder",false);
        intent.putExtra("machineType",adapter.getData().get(position).getMachineType());
        intent.putExtra("snCode",adapter.getData().get(position).getSnCode());
        intent.putExtra("proceedsTemplateId",adapter.getData().get(position).getTemplateId());
        intent.putExtra("proceedsTemplate",adapter.getData().get(position).getTemplateName());
        context.startActivity(intent);

    }


    /**
     * For example, 10 loaded of 23 requests page 2; 23 of 23 marks the list as having no more and
     * sends nothing.
     */
    private void loadNextPage() {
        if (loadedCount < totalCount) {
            pageNum++;
            requestList(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Clears the "no more" state before clearing rows, so the next load-more is accepted after the
     * reload.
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
     * Called with the response, it ends both the progress dialog and the list's refresh indicator;
     * 10 matches the page size sent.
     */
    public void reloadList() {
        dismissProgress();
        mRecyclerView.refreshComplete(10);
    }


    /**
     * Maps GActivityEnd rows onto the shared item type: type becomes machineType, and
     * activityEndTime becomes the expiration time. Empty rows end paging at the rows already
     * loaded and show no-data only when none are.
     */
    public void setActivityEndData(GActivityEnd.DataDTO data) {
        if (data.getRows() == null || data.getRows().size() == 0){
            totalCount = loadedCount;
            noDataLin.setVisibility(loadedCount == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        // The buffer still holds the previous page's items, so it is emptied before mapping this
        // page.
        machineList.clear();
        for (int i=0;i<data.getRows().size();i++){
            GBusinessWarningMachineList machine=new GBusinessWarningMachineList();
            machine.setSnCode(data.getRows().get(i).getSnCode());
            machine.setMachineType(data.getRows().get(i).getType());
            machine.setTemplateName(data.getRows().get(i).getProceedsTemplate());
            machine.setTemplateId(data.getRows().get(i).getProceedsTemplateId());
            machine.setDaysDue(data.getRows().get(i).getResidueDate());
            machine.setExpirationTime(data.getRows().get(i).getActivityEndTime());
            machineList.add(machine);
        }
        // loadedCount grows by this page's row count, and totalCount comes from the server. For
        // example, the first page of 10 with a total of 23 leaves 10 of 23.
        totalCount = data.getTotal();
        loadedCount += data.getRows().size();
        adapter.addData(machineList);
        adapter.notifyDataSetChanged();
        noDataLin.setVisibility(totalCount ==0?View.VISIBLE:View.GONE);
    }

    /**
     * Same empty-page and paging rules as setActivityEndData. Here the machine type comes from
     * getMachineType, the template name from getProceedsTemplateName, and the expiration time from
     * the row's activity end time.
     */
    public void setCheckExpireData(CheckExpireSnListVO.DataDTO data) {
        if (data.getRows() == null || data.getRows().size() == 0){
            totalCount = loadedCount;
            noDataLin.setVisibility(loadedCount == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        machineList.clear();
        for (int i=0;i<data.getRows().size();i++){
            GBusinessWarningMachineList machine=new GBusinessWarningMachineList();
            machine.setSnCode(data.getRows().get(i).getSnCode());
            machine.setMachineType(data.getRows().get(i).getMachineType());
            machine.setTemplateName(data.getRows().get(i).getProceedsTemplateName());
            machine.setTemplateId(data.getRows().get(i).getProceedsTemplateId());
            machine.setDaysDue(data.getRows().get(i).getResidueDate());
            machine.setExpirationTime(data.getRows().get(i).getActivityEndTime());
            machineList.add(machine);
        }
        totalCount = data.getTotal();
        loadedCount += data.getRows().size();
        adapter.addData(machineList);
        adapter.notifyDataSetChanged();
        noDataLin.setVisibility(totalCount ==0?View.VISIBLE:View.GONE);
    }

    /**
     * Same mapping as setCheckExpireData, except the expiration time comes from the row's
     * assessment end time.
     */
    public void setPseudoActivationData(PseudoActivationListVO.DataDTO data) {
        if (data.getRows() == null || data.getRows().size() == 0){
            totalCount = loadedCount;
            noDataLin.setVisibility(loadedCount == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        machineList.clear();
        for (int i=0;i<data.getRows().size();i++){
            GBusinessWarningMachineList machine=new GBusinessWarningMachineList();
            machine.setSnCode(data.getRows().get(i).getSnCode());
            machine.setMachineType(data.getRows().get(i).getMachineType());
            machine.setTemplateName(data.getRows().get(i).getProceedsTemplateName());
            machine.setTemplateId(data.getRows().get(i).getProceedsTemplateId());
            machine.setDaysDue(data.getRows().get(i).getResidueDate());
            machine.setExpirationTime(data.getRows().get(i).getAssessEndTime());
            machineList.add(machine);
        }
        totalCount = data.getTotal();
        loadedCount += data.getRows().size();
        adapter.addData(machineList);
        adapter.notifyDataSetChanged();
        noDataLin.setVisibility(totalCount ==0?View.VISIBLE:View.GONE);
    }


    @Override
    public int getLayoutId() {
        return 2131427704;
    }

    @Override
    public BusinessWarningMachineListPresenter createPresenter() {
        return new BusinessWarningMachineListPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, copartnerId stays null, keyType keeps 2 and the filter keeps 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.copartnerId = bundle.getString("copartnerId");
            this.keyType = bundle.getInt("key");
            this.machineTypeFilter = bundle.getInt("type");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The sort icon flips rankType between 1 and 2, and updateSortAndReload refetches from page 1.
     */
    @OnClick(R.id.sort_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort_img:
                this.rankType = this.rankType == 1 ? 2:1;
                updateSortAndReload();
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        initRecycler();
        requestList(true);
    }

}
