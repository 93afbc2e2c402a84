/*
 * Lists the machines for one policy (id and name taken from the launching intent) page by page
 * from the server, lets the user tick machines one at a time or all at once, and submits the
 * ticked serial codes. The shared machines list is the data for the adapter, the checked counters
 * and the submit handler. loadMachines posts the SN range, date range and page number, and each
 * successful page is appended to that list; loadedCount compared with total decides whether
 * load-more asks for another page. The title bar's right action opens a filter screen, and its
 * result replaces the filter fields before the list refreshes. Submitting first fetches extra
 * template data in goToSelection and only then opens the next screen. Every request is registered
 * with addDisposable and disposed in onDestroy.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.MachineSelectAdapter;
import com.obvetor.zhongys.agent.adapter.MachineSelectAdapter2;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.AdditionalModel;
import com.obvetor.zhongys.agent.dto.MachineDistributionDto;
import com.obvetor.zhongys.agent.dto.TransferDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import api.ApiUrls;
import app.util.ClickHelper;
import log.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReplacethemachineActivity extends BaseActivity {

    CheckBox checkAll ;
    TextView  submitButton ;
    LinearLayout emptyLayout ;
    LinearLayout  countLayout ;
    TextView checkedCountText;    //选中的台数
    TextView totalCountText;      //总台数
    /**
     * The four filter values start empty and are sent unchanged in every list request until a
     * result with code 101 replaces them.
     */
    String startSnCode = "";    //起始sn
    String endSnCode ="";      //结束sn
    String activityStartDate  ="";//活动开始时间
    String activityEndDate  ="";//活动结束时间
    private LRecyclerView                    recyclerView       = null;
    private MachineSelectAdapter             machineAdapter     = null;
    private LRecyclerViewAdapter                           wrapperAdapter     = null;
    /**
     * Set to machines.size() after each successful page and compared with total in onLoadMore.
     */
    private int                              loadedCount        = 0;         // 加载数量
    /**
     * Copied from the last successful response; it is 0 before the first one, so a load-more at
     * that point fails the 0 < 0 check and marks no more.
     */
    private int                              total              ;            // 总记录数
    /**
     * Advanced before a load-more request and moved back one if that request fails, so the next
     * load-more asks for the same page again.
     */
    private int                              pageNo             = 1;         // 当前的页码
    /**
     * Holds every loaded row in display order; it is cleared only on refresh.
     */
    List<MachineDistributionDto> machines =new ArrayList<>();
    int machineType;
    /**
     * Rebuilt from scratch on each submit click, then passed on as the serializable tool list.
     */
    List<String> selectedSnCodes = new ArrayList<>();
    String proceedsTemplateDetailId = ""; //动政策id
    String proceedsTemplateDetailName = ""; //动政策name
    @Override
    protected int getLayoutId() {
        return 2131427504;
    }

    @Override
    protected void init() {
        proceedsTemplateDetailId = getIntent().getStringExtra("proceedsTemplateDetailId");
        proceedsTemplateDetailName = getIntent().getStringExtra("proceedsTemplateDetailName");
        // Defaults to 0 when absent; only 2 and 4 get a specific title, and any other value leaves
        // the title unset.
        machineType = getIntent().getIntExtra("machineType", 0);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(2131035103);
        if (machineType == 2) {
            String tt = "选择机具(传统机)";
            titlebarView.setTitle(tt);
        } else if (machineType == 4 ) {
            String tt = "选择机具(电签机)";
            titlebarView.setTitle(tt);
        }

        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                Intent intent  = new Intent(ReplacethemachineActivity.this, ReplacetheMachineSelectionActivity.class);
                intent.putExtra("machineType", machineType);
                intent.putExtra("startSnCode",startSnCode);
                intent.putExtra("endSnCode",endSnCode);
                intent.putExtra("activityStartDate",activityStartDate);
                intent.putExtra("activityEndDate",activityEndDate);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        emptyLayout = findViewById(R.id.emptyLayout);
        countLayout =findViewById(R.id.countLayout);
        checkAll =findViewById(R.id.check_all);
        checkedCountText = findViewById(R.id.Checkednumber);
        totalCountText = findViewById(R.id.totalCount);
        submitButton = findViewById(R.id.submitButton);
        recyclerView = findViewById(R.id.recycle_machines);


        machineAdapter =new MachineSelectAdapter(this,proceedsTemplateDetailName);

        // -----------------adapter.setRecyclerViewOnItemClickListener-----------------------------
        machineAdapter.setRecyclerViewOnItemClickListener(new MachineSelectAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The check flag is flipped in the shared list first, and the rows from the
                // clicked one to the end are then redrawn; for example, tapping position 3 of 20
                // rows redraws 17 rows.
                toggleChecked(position);
                machineAdapter.notifyItemRangeChanged(position, machines.size() - position);
                final int checkedCount = countChecked();
                checkedCountText.setText("" + checkedCount);
                // Select-all is ticked only when every loaded machine is checked, and rows not yet
                // loaded are not counted.
                if (checkedCount == machines.size()) {
                    checkAll.setChecked(true);
                } else {
                    checkAll.setChecked(false);
                }
            }
        });




    // The checkbox has already flipped its state when this click arrives, so the handler reads the
    // new state.
    checkAll.setOnClickListener(v -> onCheckAllClicked(v));

        wrapperAdapter = new LRecyclerViewAdapter(machineAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets paging and clears both the list and the adapter before
                // requesting page 1 without a dialog. Select-all is cleared and the counter is
                // recomputed, which gives 0 because the list is now empty.
                loadedCount = 0;// 同时清空已经加载的数量

                recyclerView.setNoMore(false);
                // 当前的页码,重新设置成 1
                pageNo = 1;
                machines.clear();
                machineAdapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadMachines(pageNo, false);
                checkAll.setChecked(false);
                checkedCountText.setText("" + countChecked());
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With a total of 45, after two pages loadedCount is 40 and page 3 is requested;
                // after page 3 it is 45, so the footer shows no more.
                if (loadedCount < total) {
                    // 当前的页码加一
                    pageNo += 1;
                    // 发起查询
                    loadMachines(pageNo, false);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");


        submitButton.setOnClickListener(new ClickHelper.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Collects the SN codes of the checked machines in list order; an empty selection
                // shows a toast and stops before any request.
                selectedSnCodes.clear();
                for (int i = 0; i < machines.size(); i++) {
                    if (machines.get(i).isCheck()) {
                        selectedSnCodes.add(machines.get(i).getSnCode());
                    }
                }
                if (selectedSnCodes.size() == 0) {
                    showToast("请选择机具！");
                    return;
                }
                goToSelection(selectedSnCodes);
            }
        });
    }

    @Override
    protected void afterInit() {
        // Only this first load shows the loading dialog, because refresh and load-more pass false.
        loadMachines(pageNo, true);
    }

    private void loadMachines(int pageIndex, boolean showDialog) {

        JSONObject json=new JSONObject();
        json.put("startSn",startSnCode);
        json.put("endSn",endSnCode);
        json.put("proceedsTemplateDetailId",proceedsTemplateDetailId);
        json.put("startTime",activityStartDate);
        json.put("endTime",activityEndDate);
        json.put("pageNo",pageIndex);
        // The page size is fixed at 20, the same count passed to refreshComplete.
        json.put("pageSize",20);
        http.HttpClient.<String>post(ApiUrls.REPLACE_MACHINE_LIST)  //更换机具列表
                .upJson_2(json.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new com.lzy.okgo.convert.StringConvert())
                .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) // 在IO线程进行网络请求
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (showDialog) {
                            showLoading();
                        }
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // 在主线程回调
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        Logger.log("更换机具列表"+stringResponse.body());
                        Gson gson = new Gson();
                        TransferDTO transferDTO =gson.fromJson(stringResponse.body(), TransferDTO.class);
                        // A code of 1 counts as success; any other code shows the server message.
                        if (transferDTO.getCode() == 1) {
                            // 加载成功
                            total = transferDTO.getData().getTotal();
                            // The total line is hidden when the server reports no records.
                            if (total ==0) {
                                countLayout.setVisibility(View.GONE);
                            } else {
                                countLayout.setVisibility(View.VISIBLE);
                                totalCountText.setText("共"+total+"台");
                            }
                            List<TransferDTO.DataDTO.RowsDTO> agentMachineTraces = transferDTO.getData().getRows();
                            for (int i = 0; i < agentMachineTraces.size(); i++) {
                                TransferDTO.DataDTO.RowsDTO dto =agentMachineTraces.get(i);
                                MachineDistributionDto dto1 = new MachineDistributionDto();
                                dto1.setSnCode(dto.getSnCode());
                                // The position is the index within this page, so each page numbers
                                // its rows again from 0.
                                dto1.setPosition(i);
                                machines.add(dto1);
                            }
                            refreshAdapter();
                            recyclerView.refreshComplete(20);
                            // The empty view follows the server total, not the length of the local
                            // list.
                            emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // The page number is rolled back only for a page above 1 that is still
                            // the latest request, so it never drops below 1 and an older reply
                            // can't undo a newer increment. The same rule applies in onError.
                            if (pageIndex > 1 && pageIndex == pageNo) {
                                pageNo -= 1;
                            }
                            showToast(transferDTO.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // RxJava calls either onComplete or onError, never both, so each path
                        // dismisses the dialog and ends the refresh animation on its own.
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        if (pageIndex > 1 && pageIndex == pageNo) {
                            pageNo -= 1;
                        }
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that disposeRequests in onDestroy can cancel a request
                        // that is still in flight.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Hands the whole accumulated list to the adapter and keeps loadedCount equal to its size for
     * the load-more check.
     */
    private void refreshAdapter() {
        machineAdapter.setDataList(machines);

        loadedCount = machines.size();


    }
    /**
     * Asks the server for additional data for the policy id. Only on a code of 1 does it open the
     * template screen with request code 100, passing the SN list, the checked count, the policy id
     * and name, the machine type and the returned data.
     */
    private void goToSelection(List<String> tools) {
        http.HttpClient.<String>get(ApiUrls.TEMPLATE_ADDITIONAL)  //附加好处
                .params("templateId", proceedsTemplateDetailId)  //政策id
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new com.lzy.okgo.convert.StringConvert())
                .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) // 在IO线程进行网络请求
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // 在主线程回调
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        Gson gson = new Gson();
                        AdditionalModel transferDTO =gson.fromJson(stringResponse.body(), AdditionalModel.class);
                        if (transferDTO.getCode() == 1) {

                            Intent intent = new Intent(ReplacethemachineActivity.this, ReplaceselectiontemplateActivity.class);
                            // tools is the ArrayList selectedSnCodes, so the cast to Serializable
                            // holds.
                            intent.putExtra("toolslist", (Serializable) tools);
                            // Recounted from the shared list, so it equals tools.size() unless the
                            // checks change while the request is running.
                            intent.putExtra("CheckedNumber",countChecked());
                            intent.putExtra("proceedsTemplateId", proceedsTemplateDetailId);
                            intent.putExtra("proceedsTemplateDetailName",proceedsTemplateDetailName);
                            intent.putExtra("machineType", machineType);
                            intent.putExtra("toolsSnCodeDTO", transferDTO.getData());
                            ReplacethemachineActivity.this.startActivityForResult(intent,100);
                        } else {
                            showToast(transferDTO.getMessage());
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
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Counts the checked flags in a linear pass over the loaded machines.
     */
    private int countChecked() {
        int num = 0;
        for (int i = 0; i < machines.size(); i++) {
            if (machines.get(i).isCheck()) {
                num++;
            }
        }
        return num;
    }

    /**
     * Both branches write the checkbox's new state to every loaded machine, redraw all rows and
     * show the recomputed count.
     */
    private void onCheckAllClicked(View v) {
        if (checkAll.isChecked()) {
            setAllChecked(true);
            machineAdapter.notifyDataSetChanged();
            checkedCountText.setText("" + countChecked());
        } else {
            setAllChecked(false);
            machineAdapter.notifyDataSetChanged();
            checkedCountText.setText("" +countChecked());
        }
    }

    private void setAllChecked(boolean param) {
        for (int i = 0; i < machines.size(); i++) {
            MachineDistributionDto dto = machines.get(i);
            dto.setCheck(param);
        }
    }
    /**
     * A position past the last loaded row is ignored; for example, position 20 in a 20-row list
     * returns without change.
     */
    private void toggleChecked(int position) {
        if (position > machines.size() - 1) {
            return;
        }
        MachineDistributionDto dto = machines.get(position);
        dto.setCheck(!dto.isCheck());
    }

    /**
     * Branches on resultCode alone. A result of 101 must carry the four filter strings, which
     * replace the fields before the list is refreshed so the next request uses them. A result of
     * 100 refreshes with the filters unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            startSnCode = data.getStringExtra("startSnCode");
            endSnCode = data.getStringExtra("endSnCode");
            activityStartDate = data.getStringExtra("activityStartDate");
            activityEndDate = data.getStringExtra("activityEndDate");

            recyclerView.forceToRefresh();
        }
        if (resultCode == 100) {
            recyclerView.forceToRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
