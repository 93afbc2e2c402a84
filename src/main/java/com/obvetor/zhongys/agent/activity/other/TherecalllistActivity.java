/*
 * Shows a paged list of machines for the partner id passed in the launching intent, lets the user
 * tick single rows or all rows, and sends the ticked serial codes to a check endpoint before
 * opening the partner-selection screen. Filter values picked in MachineSelectionActivity come back
 * through onActivityResult, are kept in fields, and are sent with every page request. requestPage
 * appends each page's rows to machines, the one list behind both the adapter and the checked
 * counts. loadedCount and totalCount decide whether load-more asks for another page. Network
 * subscriptions are registered through addDisposable and released in onDestroy.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.PrefsUtil;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.MachineSelectAdapter2;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.MachineDistributionDto;
import com.obvetor.zhongys.agent.dto.ToolsSnCodeDTO;
import com.obvetor.zhongys.agent.dto.TransferDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import io.reactivex.functions.Consumer;

import app.base.AppNavigator;
import com.obvetor.zhongys.agent.base.BaseFragment;


import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import http.HttpClient;


import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;


import com.lzy.okgo.convert.StringConvert;

import com.lzy.okrx2.adapter.ObservableResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TherecalllistActivity extends BaseActivity {

    LinearLayout emptyLayout;
    LinearLayout summaryLayout;
    CheckBox selectAllCheckBox;
    TextView selectedCountText;
    TextView totalCountText;
    TextView transferButton;

    private LRecyclerView recyclerView = null;
    private MachineSelectAdapter2 adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    /**
     * Rows appended so far across all pages. It is reset to 0 only in the refresh listener and is
     * compared with totalCount before each load-more.
     */
    private int loadedCount = 0;
    /**
     * One-based page index. It is incremented before a load-more request, reset to 1 on refresh,
     * and stepped back in onError when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Server-reported total for the current filters, overwritten by every successful page
     * response.
     */
    private int totalCount;

    /**
     * Every loaded row in load order. Positions here match adapter positions because
     * refreshAdapterData hands this same list to the adapter, and each row's check state lives on
     * its dto.
     */
    List<MachineDistributionDto> machines = new ArrayList<>();
    /**
     * Rebuilt from scratch on each transfer click, so it never carries codes from an earlier
     * click.
     */
    List<String> selectedSnCodes = new ArrayList<>();
    String copartnerId = "";
    String machineName;
    String machineCode;
    int machineType;
    /**
     * Filter fields start empty and are sent as they are until the filter screen returns values.
     * The two dates are sent only when non-empty.
     */
    String startSnCode = "";
    String endSnCode = "";
    String proceedsTemplateId = "";
    String proceedsTemplateIdName = "";
    String activityStartDate = "";
    String activityEndDate = "";


    @Override
    protected int getLayoutId() {

        return 2131427457;
    }

    @Override
    protected void init() {
        AppNavigator.inject(this);
        // The extra key must match the key the launching screen uses. The value is forwarded later
        // under "copartnerId".
        copartnerId = getIntent().getStringExtra("owerid");
        machineName = getIntent().getStringExtra("name");
        machineCode = getIntent().getStringExtra("code");
        // Defaults to 0 when the extra is missing. It picks the title suffix, is sent in every
        // request and is forwarded to the next screens.
        machineType = getIntent().getIntExtra("machineType", 0);
        TitlebarView mTitle = findViewById(R.id.title);
        mTitle.setTitleSize(18);
        mTitle.setRightTextSize(16);
        mTitle.setLeftDrawable(2131558431);
        mTitle.setRightText("筛选");
        mTitle.setBackgroundResource(2131035103);
        // A machineType of 4 selects the first suffix; any other value selects the second.
        mTitle.setTitle("机具召回" + (machineType == 4 ? "(电签机)" : "(传统机)"));
        mTitle.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // The current filters are passed so the filter screen can show them. The result
                // comes back to onActivityResult.
                Intent intent = new Intent(TherecalllistActivity.this, MachineSelectionActivity.class);
                intent.putExtra("machineType", machineType);
                intent.putExtra("startSnCode", startSnCode);
                intent.putExtra("endSnCode", endSnCode);
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                intent.putExtra("proceedsTemplateIdName", proceedsTemplateIdName);
                intent.putExtra("activityStartDate", activityStartDate);
                intent.putExtra("activityEndDate", activityEndDate);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        emptyLayout = findViewById(R.id.emptyView);
        summaryLayout = findViewById(R.id.summaryLayout);
        selectAllCheckBox = findViewById(R.id.selectAllCheckBox);
        selectedCountText = findViewById(R.id.selectedCountText);
        totalCountText = findViewById(R.id.totalCountText);
        transferButton = findViewById(R.id.transferButton);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new MachineSelectAdapter2(this);
        adapter.setRecyclerViewOnItemClickListener(new MachineSelectAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flips the tapped row, then redraws it and every row after it, and recounts the
                // checked rows.
                toggleItemChecked(position);
                adapter.notifyItemRangeChanged(position, machines.size() - position);
                selectedCountText.setText(getCheckedCount() + "台");
                // The select-all box mirrors whether every loaded row is checked. This setChecked
                // is not a user press, so onSelectAllChanged ignores it and does not overwrite the
                // rows.
                if (getCheckedCount() == machines.size()) {
                    selectAllCheckBox.setChecked(true);
                } else {
                    selectAllCheckBox.setChecked(false);
                }
            }
        });
        // The wrapper adapter supplies the refresh header and the load-more footer around the item
        // adapter.
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034147)
                .build();
        recyclerView.addItemDecoration(divider);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置下拉刷新样式
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置加载更多的样式
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clears the no-more flag, the rows and the counters before requesting page 1, so
                // rows loaded under old filters never mix with new ones.
                recyclerView.setNoMore(false);
                machines.clear();
                adapter.clear();
                lRecyclerAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestPage(pageNum);
                // By this point machines is empty, so the count text shows 0.
                selectAllCheckBox.setChecked(false);
                selectedCountText.setText(getCheckedCount() + "台");
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with a total of 45 and pages of 20: after two pages loadedCount is 40,
                // which is below 45, so page 3 is requested. After page 3, loadedCount is 45 and
                // the footer switches to no-more.
                if (loadedCount < totalCount) {
                    pageNum++;
                    requestPage(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setHeaderViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setFooterViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));
        transferButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Collects the serial codes of checked rows in list order.
                selectedSnCodes.clear();
                for (int i = 0; i < machines.size(); i++) {
                    if (machines.get(i).isCheck()) {
                        selectedSnCodes.add(machines.get(i).getSnCode());
                    }
                }
                if (selectedSnCodes.size() == 0) {
                    showMessage("请选择需要划拨的机具！");
                } else {
                    // Reached only when at least one row is checked.
                    openRecallSelection(selectedSnCodes);
                }
            }
        });
    }

    @Override
    protected void afterInit() {
        // The first load uses page 1 and the empty filter fields set in the field declarations.
        requestPage(pageNum);
    }

    /**
     * Linear scan over every loaded row. It runs again each time a count is shown.
     */
    private int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < machines.size(); i++) {
            if (machines.get(i).isCheck())
                count++;
        }
        return count;
    }

    private void toggleItemChecked(int position) {
        // Positions past the last loaded row are ignored, so a tap outside the data range changes
        // nothing.
        if (position > (machines.size() - 1)) {
            return;
        }
        machines.get(position).setCheck(!machines.get(position).isCheck());
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed separates a real tap from the programmatic setChecked calls in onItemClick and
        // onRefresh. Without this check, those calls would check or uncheck every row.
        if (!buttonView.isPressed()) {
            return;
        }
        if (isChecked) {
            setAllChecked(true);
            adapter.notifyDataSetChanged();
            selectedCountText.setText(getCheckedCount() + "台");
        } else {
            setAllChecked(false);
            adapter.notifyDataSetChanged();
            selectedCountText.setText(getCheckedCount() + "台");
        }
    }

    private void refreshAdapterData() {
        // The same accumulated list is passed each time, so the adapter always holds all pages
        // loaded so far.
        adapter.setData(machines);
    }

    private void setAllChecked(boolean checked) {
        for (int i = 0; i < machines.size(); i++) {
            machines.get(i).setCheck(checked);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters are applied only when the returned result code is 101. The returned values
        // replace the stored filter fields, then recyclerView.refresh() starts a refresh so the
        // new filters are used from page 1.
        if (resultCode == 101) {
            startSnCode = data.getStringExtra("startSnCode");
            endSnCode = data.getStringExtra("endSnCode");
            proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
            proceedsTemplateIdName = data.getStringExtra("proceedsTemplateIdName");
            activityStartDate = data.getStringExtra("activityStartDate");
            activityEndDate = data.getStringExtra("activityEndDate");
            recyclerView.refresh();
        }
    }

    private void requestPage(final int page) {
        // The request body holds the filters, the partner id, the page index and a fixed page
        // size.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("machineType", machineType);
        jsonObject.put("startSnCode", startSnCode);
        jsonObject.put("endSnCode", endSnCode);
        jsonObject.put("copartnerId", copartnerId);
        jsonObject.put("proceedsTemplateId", proceedsTemplateId);
        if (!TextUtils.isEmpty(activityStartDate)) {
            // Both dates are widened to whole days: the start date gets midnight and the end date
            // gets the last second. Rows on both boundary days are therefore included.
            jsonObject.put("activityStartDate", activityStartDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(activityEndDate)) {
            jsonObject.put("activityEndDate", activityEndDate + " 23:59:59");
        }
        jsonObject.put("pageNum", page);
        // The page size of 20 matches the count passed to every refreshComplete call.
        jsonObject.put("pageSize", 20);
        HttpClient
                .post(ApiUrls.MACHINE_PAGE_URL)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.get("cookie"))
                .converter(new StringConvert()).adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading indicator is shown when the request is subscribed and hidden
                        // in onComplete or onError.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        TransferDTO transferDTO = new Gson().fromJson(stringResponse.body(), TransferDTO.class);
                        // A code of 1 means success. Any other code only shows the server message
                        // and leaves the rows and counters unchanged.
                        if (transferDTO.getCode() == 1) {
                            totalCount = transferDTO.getData().getTotal();
                            if (totalCount == 0) {
                                summaryLayout.setVisibility(View.GONE);
                            } else {
                                summaryLayout.setVisibility(View.VISIBLE);
                                totalCountText.setText("共" + totalCount + "台");
                            }
                            List<TransferDTO.DataDTO.RowsDTO> rows = transferDTO.getData().getRows();
                            // Only the serial code and the proceeds template are copied into each
                            // new row. The check flag starts at the dto's default.
                            for (TransferDTO.DataDTO.RowsDTO p : rows) {
                                MachineDistributionDto dto = new MachineDistributionDto();
                                dto.setSnCode(p.getSnCode());
                                dto.setProceedsTemplate(p.getProceedsTemplate());
                                machines.add(dto);
                            }
                            // The count of rows actually returned is added, not the page size, so
                            // a short last page is counted correctly.
                            loadedCount += rows.size();
                            refreshAdapterData();
                            recyclerView.refreshComplete(20);
                            // The empty view is shown only when the server reports a total of 0.
                            emptyLayout.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showMessage(transferDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        // Rolls back a failed load-more. If page 3 fails while pageNum is still 3,
                        // pageNum returns to 2, so the next load-more asks for page 3 again. Page
                        // 1 is never rolled back.
                        if (page > 1 && pageNum == page) {
                            pageNum = page - 1;
                        }
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }

    /**
     * Sends the given serial codes, despite the parameter name, to the check endpoint. On success
     * it opens the recall partner screen with the server's data.
     */
    private void openRecallSelection(List<String> selectedPartners) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("snCodes", selectedPartners);
        // The request body is the bare JSON array of serial codes.
        HttpClient
                .post(ApiUrls.SN_CODE_CHECK_URL)
                .upJson(JSON.toJSONString(selectedPartners))
                .headers("cookie", PrefsUtil.get("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        ToolsSnCodeDTO toolsSnCodeDTO = new Gson().fromJson(stringResponse.body(), ToolsSnCodeDTO.class);
                        if (toolsSnCodeDTO.getCode() == 1) {
                            List<ToolsSnCodeDTO.DataDTO> dataDTOS = toolsSnCodeDTO.getData();
                            Intent intent = new Intent(TherecalllistActivity.this, RecallSelectionpartnerActivity.class);
                            // The checked count is recomputed from machines when the response
                            // arrives.
                            intent.putExtra("CheckedNumber", getCheckedCount());
                            // Gson builds List fields as ArrayList, which is Serializable, so this
                            // cast holds for a parsed response.
                            intent.putExtra("dataDTOS", (Serializable) dataDTOS);
                            intent.putExtra("machineType", machineType);
                            intent.putExtra("name", machineName);
                            intent.putExtra("code", machineCode);
                            intent.putExtra("copartnerId", copartnerId);
                            startActivity(intent);
                        } else {
                            showMessage(toolsSnCodeDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown. Every subscription was registered through addDisposable in
        // its onSubscribe.
        disposeRequests();
    }

}
