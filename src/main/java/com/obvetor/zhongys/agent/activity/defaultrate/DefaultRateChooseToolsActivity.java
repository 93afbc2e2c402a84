/*
 * Lists the machines under one rate template page by page, lets the user pick which ones get a new
 * rate, and passes the choice to UpdataDefaultRateActivity. The selection lives in the check flags
 * of machines together with checkStatus: 1 selects everything, 2 counts only ticked rows, and 3
 * selects everything except the unticked rows. In modes 1 and 3 unloaded pages count as selected,
 * so the shown count is total minus the unticked loaded rows, and goToUpdate sends the unticked
 * serial numbers as exclusions. A filter returned from MachineSelectionActivity reloads page 1
 * with the selection cleared.
 */
package com.obvetor.zhongys.agent.activity.defaultrate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRate;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRateChooseModel;
import com.obvetor.zhongys.agent.activity.other.MachineSelectionActivity;
import com.obvetor.zhongys.agent.adapter.MachineDistributionAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.MachineDistributionDto;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.DefaultRateChooseToolsPresenter;

import log.Logger;

/**
 * 批量修改费率  选中设备
 */
public class DefaultRateChooseToolsActivity extends MyActivity<DefaultRateChooseToolsPresenter> implements TitlebarView.OnTitleBarClickListener {

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.numberOfToolsTv)
    TextView numberOfToolsTv;
    @BindView(R.id.templateNameTv)
    TextView templateNameTv;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.cb_all_select)
    CheckBox cb_all_select; // 全选

    @BindView(R.id.cl_bottom)
    LinearLayout cl_bottom;
    @BindView(R.id.recycler)
    LRecyclerView mRecyclerView;

    @BindView(R.id.noDataLin)
    View noDataLin;

    private MachineDistributionAdapter chooseAdapter;
    private LRecyclerViewAdapter wrapperAdapter;


    /**
     * Template row received from the list screen; it is only forwarded to the update screen.
     */
    private GDefaultRate.DataDTO.RowsDTO rowData;
    private JSONObject params;
    private int machineType;
    private int total; // 总机器数量

    /**
     * Set to machines.size() after each page, so it counts every row loaded since the last
     * refresh.
     */
    private int loadedCount = 0;
    private int pageNum = 1;
    private int pageSize = 10;
    private int templateId = 0;
    private String templateName = "";

    /**
     * Filter values from MachineSelectionActivity; empty means no filter, and they are sent back
     * out whenever that screen is reopened.
     */
    private String startSnCode = "";
    private String endSnCode = "";
    private String proceedsTemplateId = "";
    private String proceedsTemplateIdName = "";
    private String activityStartDate = "";
    private String activityEndDate = "";
    /**
     * Selection mode 1, 2 or 3 as labelled where goToUpdate builds its intent; refreshList and a
     * new filter both return it to 2.
     */
    private int checkStatus = 2; // 默认都不勾选

    /**
     * Every row loaded since the last refresh, in load order; the adapter is handed this same
     * list, so its check flags drive both the display and the counts.
     */
    private List<MachineDistributionDto> machines = new ArrayList<>();
    /**
     * Rebuilt on each confirm, holding either the ticked or the unticked serial numbers depending
     * on checkStatus.
     */
    private List<String> snCodes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131427411;
    }

    @Override
    public void initView(Bundle bundle) {
        EventBus.getDefault().register(this);
        rowData = (GDefaultRate.DataDTO.RowsDTO) getIntent().getSerializableExtra("data");
        // machineType defaults to 4 and templateId to 0 when the list screen does not supply them.
        machineType = getIntent().getIntExtra("machineType", 4);
        templateId = getIntent().getIntExtra("templateId", 0);
        templateName = getIntent().getStringExtra("templateName");

        titlebarView.setOnViewClick(this);

        // Guards against a missing templateName extra, which getStringExtra returns as null.
        templateNameTv.setText(TextUtils.isEmpty(templateName) ? "" : templateName);

        initRecyclerView();

        setupSelectAll();

        requestData(true);
    }

    /**
     * 全选 逻辑处理
     */
    private void setupSelectAll() {
        cb_all_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking selects every loaded row and shows total, so rows on pages not yet
                // loaded are counted as selected too.
                if (cb_all_select.isChecked()) {
                    checkStatus = 1;
                    setAllChecked(true);
                    chooseAdapter.notifyDataSetChanged();
                    tv_num.setText(String.valueOf(total));
                } else {
                    // Unticking clears every loaded row, so the count shown here is always 0.
                    checkStatus = 2;
                    setAllChecked(false);
                    chooseAdapter.notifyDataSetChanged();
                    tv_num.setText(getCheckedCount() + "");
                }
            }
        });
    }


    /**
     * Counts only rows already loaded, never the full total.
     */
    private int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < machines.size(); i++) {
            if (machines.get(i).isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取未选中的数量
     */
    private int getUncheckedCount() {
        // In modes 1 and 3 the selected count is total minus this value, since unloaded rows count
        // as selected.
        int count = 0;
        for (int i = 0; i < machines.size(); i++) {
            if (!machines.get(i).isCheck()) {
                count++;
            }
        }
        return count;
    }


    /**
     * 获取机具列表
     */
    private void requestData(boolean showLoading) {
        params = new JSONObject();
        // A single serial number is sent as both ends of the range when endSnCode is empty.
        if (!TextUtils.isEmpty(startSnCode)) {
            params.put("startSnCode", startSnCode);
            params.put("endSnCode", TextUtils.isEmpty(endSnCode) ? startSnCode : endSnCode);
        }
        if (!TextUtils.isEmpty(proceedsTemplateId)) {
            params.put("proceedsTemplateId", proceedsTemplateId);
        }
        // Dates are sent only as a pair and widened to whole days: a start date D becomes D
        // 00:00:00 and an end date E becomes E 23:59:59.
        if (!TextUtils.isEmpty(activityEndDate) && !TextUtils.isEmpty(activityStartDate)) {
            params.put("inventoryStartDate", activityStartDate + " 00:00:00");
            params.put("inventoryEndDate", activityEndDate + " 23:59:59");
        }
        // Paging values and templateId go with every request, filtered or not.
        params.put("machineType", machineType);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("templateId", templateId);
        getPresenter().getMachineList(params, showLoading);
    }

    private void initRecyclerView() {
        DefaultRateChooseToolsActivity activity = this;
        // 设置适配器
        chooseAdapter = new MachineDistributionAdapter(activity);
        chooseAdapter.setRecyclerViewOnItemClickListener(this::onItemClick);
        wrapperAdapter = new LRecyclerViewAdapter(chooseAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        // 设置布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // 设置刷新loading样式
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // 监听下拉刷新和上拉加载更多事件
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);

        // 设置头部与底部的颜色
        mRecyclerView.setFooterViewColor(2131034195,
                2131034281, 2131034147);

        mRecyclerView.setHeaderViewColor(
                2131034195,
                2131034281,
                android.R.color.transparent
        );
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }


    @OnClick({R.id.btn_comfirm})
    public void onClick(final View v) {
        if (v.getId() == R.id.btn_comfirm) {
            goToUpdate();
        }
    }

    private void onRefresh() {
        refreshList();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    private void onItemClick(View view, int position) {

        // Once every row is loaded, the ticked rows are the whole selection, so the count shown is
        // simply the ticked count.
        if (loadedCount == total) {
            toggleItemChecked(position);
            // Rebinds rows from the tapped one to the end of the list.
            chooseAdapter.notifyItemRangeChanged(position, machines.size() - position);
            tv_num.setText(getCheckedCount() + "");
            Logger.d("全部加载完成 getCheckedNumber=" + getCheckedCount() + "  dataSize=" + machines.size());

            // Example: with total 5 and all loaded, ticking the last unticked row makes the count
            // 5, which equals machines.size(), so the mode becomes 1. Unticking a row after a
            // select-all gives mode 3; otherwise the mode stays 2.
            if (getCheckedCount() == machines.size()) {
                cb_all_select.setChecked(true);
                checkStatus = 1;
            } else if (checkStatus == 1 || checkStatus == 3) {
                checkStatus = 3;
                cb_all_select.setChecked(false);
            } else {
                checkStatus = 2;
                cb_all_select.setChecked(false);
            }

        } else {

            // Some pages are still unloaded; in modes 1 and 3 they count as selected, so a tap
            // only changes which loaded rows are excluded. With total 25, 10 rows loaded and one
            // unticked, the count shown is 24.
            if (checkStatus == 1 || checkStatus == 3) {
                toggleItemSelection(position);
                chooseAdapter.notifyItemRangeChanged(position, machines.size() - position);
                tv_num.setText(String.valueOf(total - getUncheckedCount()));
                Logger.d("getCheckedNumber==" + getCheckedCount() + "  dataSize=" + machines.size());

                checkStatus = 3;
                // Here the box tracks only the loaded rows, and the mode stays 3 even when all of
                // them end up ticked.
                if (getCheckedCount() == machines.size()) {
                    cb_all_select.setChecked(true);
                } else {
                    cb_all_select.setChecked(false);
                }
            } else {
                // In mode 2 only ticked rows count, so the number shown is the ticked count.
                toggleItemChecked(position);
                chooseAdapter.notifyItemRangeChanged(position, machines.size() - position);
                tv_num.setText(getCheckedCount() + "");
                Logger.d("getCheckedNumber===" + getCheckedCount() + "  dataSize=" + machines.size());

                checkStatus = 2;
            }
        }


    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // Example: with total 23 and pageSize 10, two pages leave loadedCount at 20, so page 3 is
        // requested.
        if (loadedCount < total) {
            pageNum++;
            requestData(false);
        } else {
            // With everything loaded, the select-all box is synced to the rows: all ticked
            // switches to mode 1; otherwise the mode is left as it was.
            if (getCheckedCount() == machines.size()) {
                cb_all_select.setChecked(true);
                checkStatus = 1;
            } else {
                cb_all_select.setChecked(false);
            }
            mRecyclerView.setNoMore(true);
        }
    }

    private void goToUpdate() {
        snCodes.clear();
        // In modes 1 and 3 the list sent is the exclusions, meaning the unticked loaded rows.
        if (checkStatus == 1 || checkStatus == 3) {
            for (int i = 0; i < machines.size(); i++) {
                if (!machines.get(i).isCheck()) {
                    snCodes.add(machines.get(i).getSnCode());
                }
            }

            // snCodes reaching total means every machine is excluded; that needs as many loaded
            // rows as total, all of them unticked.
            if (snCodes.size() == total) {
                showToast("请选择机具！");
                return;
            }
        } else {
            for (int i = 0; i < machines.size(); i++) {
                if (machines.get(i).isCheck()) {
                    snCodes.add(machines.get(i).getSnCode());
                }
            }

            // In mode 2 the ticked rows are the selection, and an empty selection is refused.
            if (snCodes.size() == 0) {
                showToast("请选择机具！");
                return;
            }

        }

        // 修改费率
        Intent intent = new Intent(activity, UpdataDefaultRateActivity.class);
        // num is the count text as displayed, so in modes 1 and 3 it includes unloaded machines.
        intent.putExtra("num", tv_num.getText().toString());
        intent.putExtra("data", rowData);
        intent.putExtra("machineType", machineType);
        intent.putExtra("templateId", templateId);
        intent.putExtra("checkStatus", checkStatus); // 1-全选，2-逐个勾选，3-全选后部分取消
        intent.putExtra("startSnCode", startSnCode);
        intent.putExtra("endSnCode", endSnCode);
        intent.putExtra("proceedsTemplateId", proceedsTemplateId);
        intent.putExtra("activityStartDate", activityStartDate);
        intent.putExtra("activityEndDate", activityEndDate);
        // The cast holds because snCodes is created as an ArrayList.
        intent.putStringArrayListExtra("snCodes", (ArrayList<String>) snCodes);
        startActivity(intent);

    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        mRecyclerView.setNoMore(false);

        // Clearing machines and resetting the counters before the fetch makes page 1 replace the
        // list; the selection also resets to mode 2 with the box unticked.
        machines.clear();
        chooseAdapter.clear();
        wrapperAdapter.notifyDataSetChanged();

        loadedCount = 0;
        pageNum = 1;
        checkStatus = 2;
        cb_all_select.setChecked(false);
        // machines is empty at this point, so this shows 0.
        tv_num.setText(getCheckedCount() + "");

        requestData(false);
    }

    private void setAllChecked(boolean checked) {
        for (int i = 0; i < machines.size(); i++) {
            machines.get(i).setCheck(checked);
        }
    }

    private void toggleItemChecked(int position) {
        // A position past the loaded rows is ignored.
        if (position > machines.size() - 1) {
            return;
        }
        machines.get(position).setCheck(!machines.get(position).isCheck());
    }

    /**
     * 切换列表项的选中状态
     *
     * @param position 列表项的位置
     */
    private void toggleItemSelection(int position) {
        // Same toggle as toggleItemChecked; onItemClick calls this one in modes 1 and 3 when not
        // every row is loaded.
        if (position > machines.size() - 1) {
            return;
        }

        machines.get(position).setCheck(!machines.get(position).isCheck());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // On this exact message the screen closes itself.
        if (msg.equals("reflashDefaultRate")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    public void onDataLoaded(GDefaultRateChooseModel bean) {
        total = bean.getData().getTotal();
        // The bottom bar is hidden when the request matches no machines.
        cl_bottom.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
        numberOfToolsTv.setText("机具数量：" + total + "台");
        List<GDefaultRateChooseModel.DataDTO.RowsDTO> list = bean.getData().getRows();

        // Each response row becomes a MachineDistributionDto appended to machines; its position is
        // the index within this page, so it restarts at 0 on every page.
        for (int i = 0; i < list.size(); i++) {
            GDefaultRateChooseModel.DataDTO.RowsDTO bean2 = list.get(i);

            MachineDistributionDto dto = new MachineDistributionDto();
            dto.setSnCode(bean2.getSnCode());
            dto.setProceedsTemplate(bean2.getProceedsTemplateName());
            dto.setPosition(i);

            // In modes 1 and 3 new rows arrive ticked, because they already counted as selected
            // before loading, so the count stays total minus the unticked rows.
            if (checkStatus == 1 || checkStatus == 3) {
                tv_num.setText(String.valueOf(total - getUncheckedCount()));
                dto.setCheck(true);
            }

            machines.add(dto);
        }

        // Hands the whole accumulated list to the adapter, not just this page.
        chooseAdapter.setDataList(machines);

        // Assigned rather than added, because machines already holds every page.
        loadedCount = machines.size();

        mRecyclerView.refreshComplete(pageSize);

        if (total == 0) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }

    }

    @Override
    public DefaultRateChooseToolsPresenter createPresenter() {
        return new DefaultRateChooseToolsPresenter();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Sends the current filter so the selection screen can show it, and waits for its result
        // under request code 101.
        Intent intent = new Intent(activity, MachineSelectionActivity.class);
        intent.putExtra("machineType", machineType);
        intent.putExtra("startSnCode", startSnCode);
        intent.putExtra("endSnCode", endSnCode);
        intent.putExtra("proceedsTemplateId", proceedsTemplateId);
        intent.putExtra("proceedsTemplateIdName", proceedsTemplateIdName);
        intent.putExtra("activityStartDate", activityStartDate);
        intent.putExtra("activityEndDate", activityEndDate);
        intent.putExtra("choose", true);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with resultCode 101 applies a new filter; the request code is not checked,
        // and data must be non-null here.
        if (resultCode == 101) {
            // A missing extra comes back as null, which requestData treats as empty through
            // TextUtils.isEmpty.
            startSnCode = data.getStringExtra("startSnCode");
            endSnCode = data.getStringExtra("endSnCode");
            proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
            proceedsTemplateIdName = data.getStringExtra("proceedsTemplateIdName");
            activityStartDate = data.getStringExtra("activityStartDate");
            activityEndDate = data.getStringExtra("activityEndDate");

            // A new filter clears any selection before reloading.
            tv_num.setText("0");
            checkStatus = 2;
            cb_all_select.setChecked(false);

            showLoading();

            // Forces the list's refresh, which runs refreshList through onRefresh and fetches page
            // 1 with the new filter.
            mRecyclerView.forceToRefresh();
        }

    }
}
