/*
 * Lists machines by SN code for transfer, loading 20 at a time from ApiUrls.TRANSFER_LIST,
 * filtered by criteria chosen in MachineSelectionActivity. The user ticks single rows or uses the
 * select-all box. On confirm, the ticked SN codes are posted to ApiUrls.TOOLS_SN_CODE, and the
 * returned data opens MachineSelectionpartnerActivity. Selection state lives only in machineList:
 * each MachineDistributionDto carries its own check flag, and counts are found by scanning the
 * list. Pull-to-refresh clears the list and resets the page to 1. Load-more raises pageNum while
 * loadedCount is below the server total. New filters arrive through onActivityResult and trigger a
 * refresh.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiUrls;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.MachineSelectAdapter2;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.MachineDistributionDto;
import com.obvetor.zhongys.agent.dto.ToolsSnCodeDTO;
import com.obvetor.zhongys.agent.dto.TransferDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.base.AppNavigator;
import com.obvetor.zhongys.agent.base.BaseFragment;

import com.lzy.okgo.convert.StringConvert;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import app.util.PrefsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MachineDistributionActivity extends BaseActivity {
    LinearLayout layoutEmpty;
    LinearLayout layoutTotal;
    CheckBox checkBoxAll;
    TextView tvSelectedCount;
    TextView tvTotal;
    TextView tvConfirm;
    /**
     * Read from the launching intent with default 0; value 4 selects the first title suffix and
     * any other value the second. It is sent with every list request and passed on to both
     * follow-up screens.
     */
    int machineType;
    /**
     * The filter fields start empty and are replaced in onActivityResult. All of them are handed
     * to the filter screen so it can show the current choice. All except proceedsTemplateIdName
     * are also sent in requestMachineList.
     */
    String startSnCode = "";
    String endSnCode = "";
    String proceedsTemplateId = "";
    String proceedsTemplateIdName = "";
    String activityStartDate = "";
    String activityEndDate = "";

    private LRecyclerView recyclerView = null;
    private MachineSelectAdapter2 adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Equals machineList.size() after each refreshAdapter call and is compared with total to
     * decide whether another page exists.
     */
    private int loadedCount = 0;
    /**
     * One-based page index. Load-more raises it, refresh resets it to 1, and a failed page load
     * rolls it back.
     */
    private int pageNum = 1;
    /**
     * The server's total count from the most recent successful list response.
     */
    private int total;
    List<MachineDistributionDto> machineList = new ArrayList<>();
    /**
     * Rebuilt from machineList on every confirm tap, in list order.
     */
    List<String> checkedSnCodes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131427457;
    }

    @Override
    protected void afterInit() {
        // Requests the first page with the default empty filters once the views have been set up
        // in init.
        requestMachineList(pageNum);
    }

    @Override
    protected void init() {
        AppNavigator.addActivity(this);
        machineType = getIntent().getIntExtra("machineType", 0);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("机具划拨" + (machineType == 4 ? "(电签机)" : "(传统机)"));
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            // Opens the filter screen with the current filters; whatever it returns is handled in
            // onActivityResult.
            @Override
            public void onRightClick() {
                Intent profitTemplate = new Intent(MachineDistributionActivity.this, MachineSelectionActivity.class);
                profitTemplate.putExtra("machineType", machineType);
                profitTemplate.putExtra("startSnCode", startSnCode);
                profitTemplate.putExtra("endSnCode", endSnCode);
                profitTemplate.putExtra("proceedsTemplateId", proceedsTemplateId);
                profitTemplate.putExtra("proceedsTemplateIdName", proceedsTemplateIdName);
                profitTemplate.putExtra("activityStartDate", activityStartDate);
                profitTemplate.putExtra("activityEndDate", activityEndDate);
                startActivityForResult(profitTemplate, 101);
            }
        });
        layoutEmpty = findViewById(R.id.layout_empty_data);
        layoutTotal = findViewById(R.id.layout_total);
        checkBoxAll = findViewById(R.id.checkBox);
        tvSelectedCount = findViewById(R.id.tv_selected_count);
        tvTotal = findViewById(R.id.tv_total);
        tvConfirm = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new MachineSelectAdapter2(this);
        adapter.setRecyclerViewOnItemClickListener(new MachineSelectAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int Position) {
                // Toggles the tapped row, then redraws the rows from that position to the end of
                // the list; with 20 rows, tapping position 5 redraws 15 rows.
                toggleItemChecked(Position);
                adapter.notifyItemRangeChanged(Position, machineList.size() - Position);
                tvSelectedCount.setText(getCheckedCount() + "台");
                // The select-all box is checked only when every loaded row is ticked. These
                // setChecked calls fire onSelectAllChanged, but that method ignores them because
                // the box is not pressed.
                if (getCheckedCount() == machineList.size()) {
                    checkBoxAll.setChecked(true);
                } else {
                    checkBoxAll.setChecked(false);
                }
            }
        });
        checkBoxAll.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));

        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the list and the adapter, resets loadedCount and pageNum, and
                // then asks for page 1.
                recyclerView.setNoMore(false);
                machineList.clear();
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestMachineList(pageNum);
                checkBoxAll.setChecked(false);
                // The list is empty at this point, so the count shown is 0 until the user ticks
                // rows again.
                tvSelectedCount.setText(getCheckedCount() + "台");
            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With total 45, after pages 1 and 2 loadedCount is 40, so page 3 is requested.
                // After that loadedCount is 45 and the footer switches to its no-more state.
                if (loadedCount < total) {
                    pageNum++;
                    requestMachineList(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        tvConfirm.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Collects SN codes only from ticked rows of the loaded pages; a toast and an
                // early return stop the request when nothing is ticked.
                checkedSnCodes.clear();
                for (int i = 0; i < machineList.size(); i++) {
                    if (machineList.get(i).isCheck()) {
                        checkedSnCodes.add(machineList.get(i).getSnCode());
                    }
                }
                if (checkedSnCodes.size() == 0) {
                    showToast("请选择需要划拨的机具！");
                    return;
                }
                requestAndOpenPartnerSelection(checkedSnCodes);
            }
        });
    }

    /**
     * Gives the adapter the same accumulated list and records its size as the loaded count.
     */
    private void refreshAdapter() {
        adapter.setDataList(machineList);
        loadedCount = machineList.size();
    }

    private void setAllChecked(boolean checked) {
        for (int i = 0; i < machineList.size(); i++) {
            machineList.get(i).setCheck(checked);
        }
    }

    private int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < machineList.size(); i++) {
            if (machineList.get(i).isCheck()) {
                count++;
            }
        }
        return count;
    }

    private void toggleItemChecked(int position) {
        // Ignores positions beyond the last loaded row, so a tap index past the data changes
        // nothing.
        if (position > machineList.size() - 1) {
            return;
        }
        machineList.get(position).setCheck(!machineList.get(position).isCheck());
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a real user tap on the box changes every row. Without this check, unticking one row
        // while all are ticked would call setChecked(false) and untick every row.
        if (!buttonView.isPressed()) {
            return;
        }
        if (isChecked) {
            setAllChecked(true);
            adapter.notifyDataSetChanged();
            tvSelectedCount.setText(getCheckedCount() + "台");
        } else {
            setAllChecked(false);
            adapter.notifyDataSetChanged();
            tvSelectedCount.setText(getCheckedCount() + "台");
        }
    }

    /**
     * The parameter shadows the field. onError compares the two to tell whether a newer page has
     * been requested since this one.
     */
    private void requestMachineList(int pageNum) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("machineType", machineType);
        jsonObject.put("startSnCode", startSnCode);
        jsonObject.put("endSnCode", endSnCode);
        jsonObject.put("proceedsTemplateId", proceedsTemplateId);
        // Date-only filters get times appended so whole days are included: a start date D is sent
        // as "D 00:00:00" and an end date as "D 23:59:59". Empty dates are left out of the body.
        if (!TextUtils.isEmpty(activityStartDate)) {
            jsonObject.put("activityStartDate", activityStartDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(activityEndDate)) {
            jsonObject.put("activityEndDate", activityEndDate + " 23:59:59");
        }

        jsonObject.put("pageNum", pageNum);
        // Page size 20 matches the 20 passed to refreshComplete below.
        jsonObject.put("pageSize", 20);
        HttpClient.<String>post(ApiUrls.TRANSFER_LIST).upJson(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        TransferDTO data = new Gson().fromJson(response.body(), TransferDTO.class);
                        // Code 1 means success; any other code shows the server's message and
                        // leaves the list unchanged.
                        if (data.getCode() == 1) {
                            total = data.getData().getTotal();
                            if (total == 0) {
                                layoutTotal.setVisibility(View.GONE);
                            } else {
                                layoutTotal.setVisibility(View.VISIBLE);
                                tvTotal.setText("共" + total + "台");
                            }
                            List<TransferDTO.DataDTO.RowsDTO> rows = data.getData().getRows();
                            for (int i = 0; i < rows.size(); i++) {
                                TransferDTO.DataDTO.RowsDTO rowsDTO = rows.get(i);
                                MachineDistributionDto dto = new MachineDistributionDto();
                                dto.setSnCode(rowsDTO.getSnCode());
                                dto.setProceedsTemplate(rowsDTO.getProceedsTemplate());
                                // The position is the row's index within this page, not within
                                // machineList, so rows on page 2 are numbered 0 to 19 again.
                                dto.setPosition(i);
                                // Rows are appended, so pages accumulate in machineList until a
                                // refresh clears it.
                                machineList.add(dto);
                            }
                            refreshAdapter();
                            recyclerView.refreshComplete(20);
                            // The empty-data layout depends on the server total, not on how many
                            // rows were loaded.
                            layoutEmpty.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        // Rolls the page back only when this request was for a later page and no
                        // newer page has been requested since. If page 3 fails, the field returns
                        // to 2 and the next load-more retries page 3.
                        if (pageNum > 1 && MachineDistributionActivity.this.pageNum == pageNum) {
                            MachineDistributionActivity.this.pageNum = pageNum - 1;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    private void requestAndOpenPartnerSelection(List<String> snCodes) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("snCodes", snCodes);
        // The body is the SN code list serialized as a plain JSON array, for example ["A","B"].
        HttpClient.<String>post(ApiUrls.TOOLS_SN_CODE).upJson(JSON.toJSONString(snCodes))
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        ToolsSnCodeDTO data = new Gson().fromJson(response.body(), ToolsSnCodeDTO.class);
                        if (data.getCode() == 1) {
                            List<ToolsSnCodeDTO.DataDTO> dataDTOS = data.getData();
                            Intent selection = new Intent(MachineDistributionActivity.this, MachineSelectionpartnerActivity.class);
                            // The checked count is recomputed from machineList when the response
                            // arrives.
                            selection.putExtra("CheckedNumber", getCheckedCount());
                            // The returned list is passed as a Serializable extra, so it and its
                            // elements must be serializable for the launch to work.
                            selection.putExtra("dataDTOS", (Serializable) dataDTOS);
                            selection.putExtra("machineType", machineType);
                            startActivity(selection);
                        } else {
                            showToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch is chosen by result code 101, not by request code, and it reads data
        // directly, so it expects the filter screen to return an intent with that code.
        if (resultCode == 101) {
            startSnCode = data.getStringExtra("startSnCode");
            endSnCode = data.getStringExtra("endSnCode");
            proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
            proceedsTemplateIdName = data.getStringExtra("proceedsTemplateIdName");
            activityStartDate = data.getStringExtra("activityStartDate");
            activityEndDate = data.getStringExtra("activityEndDate");
            // Triggers the list's refresh, whose listener clears the rows and reloads page 1 with
            // the new filters.
            recyclerView.forceToRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any list or SN-code request still running, so its callbacks do not touch this
        // activity's views after it is destroyed.
        disposeRequests();
    }

}
