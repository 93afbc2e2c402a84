/*
 * Shows a paged server list of machines for one template, lets the user pick rows one by one or
 * through a select-all box, and forwards the chosen SN and DM codes to a batch rate-change screen.
 * init wires the title bar, list, select-all box and submit button, and afterInit loads page 1.
 * requestPage posts the current filters with a page number and appends the rows to machineList,
 * which the adapter and every selection count read. Filters come back from the record screen
 * through onActivityResult, which forces a refresh that clears the list and restarts paging. While
 * only part of the list is loaded, a checked select-all box means every server row except the
 * unchecked loaded ones.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.obvetor.zhongys.agent.adapter.MachineListAdapter;
import com.obvetor.zhongys.agent.adapter.MachineSelectAdapter2;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.DposFvDTO;
import com.obvetor.zhongys.agent.dto.MachineMerupdateFvDto;
import com.obvetor.zhongys.agent.dto.MerupdateFvDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import io.reactivex.functions.Consumer;

import app.util.ClickHelper;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;



import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import log.Logger;

import app.base.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

public class MerupdateFvActivity extends BaseActivity {
    LinearLayout emptyLayout;
    LinearLayout merchantCountLayout;
    TextView titleNameView;
    TextView merchantCountView;
    /**
     * Row passed in under the "item" extra; on submit its template id and the object itself go to
     * the batch screen.
     */
    DposFvDTO.DataDTO.RowsDTO item;

    /**
     * Record count reported by the last successful response; compared with loadedCount to tell
     * whether machineList holds every matching record.
     */
    private int total;
    String templateId;
    String templateName;
    /**
     * The filter fields stay null until the record screen returns them; requestPage leaves out
     * empty SN codes and dates but always sends proceedsTemplateId and merInfo.
     */
    String startSnCode;
    String endSnCode;
    String proceedsTemplateId;
    String proceedsTemplateName;
    String merInfo;
    String activityStartDate;
    String activityEndDate;
    private LRecyclerView recyclerView = null;
    private MachineListAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Size of machineList after the last successful page, so it equals total only once every page
     * is loaded.
     */
    private int loadedCount = 0;
    /**
     * Page last requested; a failed request rolls it back so the next load-more asks for the same
     * page again.
     */
    private int pageNum = 1;
    List<MachineMerupdateFvDto> machineList = new ArrayList<>();

    /**
     * Sent to the batch screen as "checkStatus": 1 for select-all, 2 for the user's own pick.
     */
    int checkStatus = 2;
    CheckBox selectAllCheckBox;//全选
    TextView selectedCountView;//已选数量
    Button submitButton;//设置费率
    /**
     * Rebuilt in parallel on each submit, so index i in both lists comes from the same row; both
     * are cast to ArrayList when handed to the router.
     */
    List<String>  selectedSnCodes = new ArrayList<>();
    List<String>  selectedDmCodes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131427467;
    }

    @Override
    protected void init() {
        // Stays null if the extra is missing, and the submit handler then dereferences it.
        item= (DposFvDTO.DataDTO.RowsDTO) getIntent().getSerializableExtra("item");
        templateId = getIntent().getStringExtra("templateId");
        getIntent().getIntExtra("merNum", 0);
        templateName = getIntent().getStringExtra("templateName");
        TitlebarView title = findViewById(R.id.title);
        title.setTitleSize(18);
        title.setRightTextSize(16);
        title.setLeftDrawable(2131558431);
        title.setRightText("筛选");
        title.setBackgroundResource(2131035103);
        title.setTitle("批量修改费率");
        Logger.log("templateId1=" + templateId);

        title.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Opens the record screen with the current filters; request code 112 is matched in
                // onActivityResult to read the new filter values.
                Intent intent = new Intent(MerupdateFvActivity.this, MerupdateFvRecordActivity.class);
                //透传参数
                intent.putExtra("templateId", templateId);
                intent.putExtra("startSnCode", startSnCode);
                intent.putExtra("endSnCode", endSnCode);
                intent.putExtra("proceedsTemplateName", proceedsTemplateName);
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                intent.putExtra("merInfo", merInfo);
                intent.putExtra("activityStartDate", activityStartDate);
                intent.putExtra("activityEndDate", activityEndDate);
                startActivityForResult(intent, 112);

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        titleNameView = findViewById(R.id.templateNameTextView);
        merchantCountView = findViewById(R.id.tv_merchant_count);
        titleNameView.setText(templateName);
        emptyLayout = findViewById(R.id.content_layout_empty_id);
        merchantCountLayout = findViewById(R.id.layout_merchant_count);
        selectAllCheckBox = findViewById(R.id.select_all_checkbox);
        selectedCountView = findViewById(R.id.tv_selected_count);
        submitButton = findViewById(R.id.btn_submit);

        recyclerView = findViewById(R.id.rv_machine_list);
        adapter = new MachineListAdapter(this);
        adapter.setRecyclerViewOnItemClickListener(new MachineSelectAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With every record loaded, the box only mirrors whether all rows are checked, and
                // the count is just the number of checked rows.
                if (loadedCount == total) {
                    //单选

                    toggleItem(position);
                    // Rebinds the rows from the clicked one to the end; with 20 rows and a click
                    // on row 5, rows 5 to 19 rebind.
                    adapter.notifyItemRangeChanged(position, machineList.size() - position);
                    selectedCountView.setText(countChecked() + "");
                    if (countChecked() == machineList.size()) {
                        selectAllCheckBox.setChecked(true);
                        checkStatus = 1;//全选

                    } else {
                        checkStatus = 2;
                        selectAllCheckBox.setChecked(false);
                    }


                } else {
                    // Exclusion mode: the box stays on while part of the list is loaded, and a
                    // click marks a row as left out.
                    if (selectAllCheckBox.isChecked()) {
                        //单排除选择

                        toggleItemSelection(position);

                        adapter.notifyItemRangeChanged(position, machineList.size() - position);
                        // The count covers unloaded rows too, e.g. total 50, 20 loaded, 2
                        // unchecked gives 48.
                        selectedCountView.setText(String.valueOf(total - countUnchecked()));
                        // Once every loaded row is unchecked, the box turns off and the mode goes
                        // back to a plain pick.
                        if (countUnchecked() == machineList.size()) {
                            selectAllCheckBox.setChecked(false);
                            checkStatus = 2;

                        } else {
                            selectAllCheckBox.setChecked(true);

                        }

                    } else {
                        //单选
                        toggleItem(position);
                        adapter.notifyItemRangeChanged(position, machineList.size() - position);
                        selectedCountView.setText(countChecked() + "");

                        // If every loaded row ends up checked, this switches to select-all so rows
                        // from later pages arrive checked, and the count jumps to the server
                        // total; e.g. 20 of 50 loaded and all checked shows 50.
                        if (countChecked() == machineList.size()) {
                            selectAllCheckBox.setChecked(true);
                            checkStatus = 1;
                            selectedCountView.setText(String.valueOf(total));
                        } else {
                            selectAllCheckBox.setChecked(false);
                        }
                    }

                }
            }
        });
        selectAllCheckBox.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Only loaded rows can be flipped here; rows from later pages come in checked
                // inside requestPage while the box stays on.
                if (selectAllCheckBox.isChecked()) {//点击全选（全部选中，数量为总数）
                    checkStatus = 1;
                    setAllChecked(true);

                    adapter.notifyDataSetChanged();
                    selectedCountView.setText(String.valueOf(total));


                } else {//点击不全选（取消所选）
                    // After clearing, countChecked returns 0, so the count shows 0.
                    checkStatus = 2;
                    setAllChecked(false);

                    adapter.notifyDataSetChanged();
                    selectedCountView.setText(countChecked() + "");


                }
            }
        });
        // LRecyclerViewAdapter wraps the list adapter with the header and footer that
        // pull-to-refresh and load-more use.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The footer is re-armed and the list, adapter, counters and page number are all
                // reset before page 1 is requested, so no stale rows or selections carry over.
                recyclerView.setNoMore(false);
                machineList.clear();
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestPage(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More pages are fetched only while fewer rows than total are loaded; after that,
                // the box is synced to whether every loaded row is checked and the footer shows
                // the end-of-list hint.
                if (loadedCount < total) {
                    pageNum++;
                    requestPage(pageNum);
                } else {
                    if (countChecked() == machineList.size()) {
                        selectAllCheckBox.setChecked(true);
                        checkStatus = 1;
                    } else {
                        selectAllCheckBox.setChecked(false);
                        checkStatus = 2;
                    }

                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");



        submitButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Both lists are cleared first so repeated taps do not pile up codes.
                selectedDmCodes.clear();
                selectedSnCodes.clear();
                // In select-all mode the lists collect the unchecked rows, i.e. the exclusions,
                // not the chosen ones.
                if(selectAllCheckBox.isChecked()){
                    for (int i = 0; i <machineList.size() ; i++) {
                        if(!machineList.get(i).isCheck()){
                            selectedSnCodes.add(machineList.get(i).getSnCode());
                            selectedDmCodes.add(machineList.get(i).getDmCode());
                        }
                    }
                    // If the exclusions number as many as total, nothing is selected; e.g. total
                    // 30, all loaded and all unchecked.
                    if( selectedSnCodes.size() == total){
                        showToast("请选择商户！");
                        return;
                    }



                }else{
                    // In own-pick mode the lists collect the checked rows, and an empty list stops
                    // the submit.
                    for (int i = 0; i <machineList.size() ; i++) {
                        if(machineList.get(i).isCheck()){
                            selectedSnCodes.add(machineList.get(i).getSnCode());
                            selectedDmCodes.add(machineList.get(i).getDmCode());
                        }
                    }
                    if( selectedSnCodes.size() == 0){
                        showToast("请选择商户！");
                        return;
                    }



                }
                // "num" is the count view's text, so whatever the view last showed is what the
                // batch screen receives; "templateId" comes from item, not from the templateId
                // field.
                ActivityRouter.of(activity)
                        .withTarget(ModifyRateBatchActivity.class)
                        .putString("num", selectedCountView.getText().toString())//所选总数
                        .putString("startSnCode", startSnCode)//机具SN起
                        .putString("endSnCode", endSnCode)//机具SN止
                        .putString("proceedsTemplateId", proceedsTemplateId)//分润模版ID
                        .putString("merInfo", merInfo)//商户信息
                        .putString("activityStartDate", activityStartDate)//激活日期开始时间
                        .putString("activityEndDate", activityEndDate)
                        .putInt("checkStatus", checkStatus)//全选/自选.全选1/自选2
                        .putString("templateId", "" + item.getTemplateId())
                        .putStringArrayList("dmCodesnumber",(ArrayList<String>) selectedDmCodes)
                        .putStringArrayList("snCodenumber", (ArrayList<String>) selectedSnCodes)
                        .putSerializable("data", item)
                        .start();
            }
        });
    }

    @Override
    protected void afterInit() {
        // Loads the first page once init has set up the views.
        requestPage(pageNum);
    }
    /**
     * Counts only loaded rows, so in exclusion mode it is not the server-wide selection.
     */
    private int countChecked() {
        int checkedNum = 0;
        for (int i = 0; i < machineList.size(); i++) {
            if (machineList.get(i).isCheck()) {
                checkedNum++;
            }
        }
        return checkedNum;
    }
    private int countUnchecked() {
        int uncheckedNum = 0;
        for (int i = 0; i < machineList.size(); i++) {
            if (!machineList.get(i).isCheck()) {
                uncheckedNum++;
            }
        }
        return uncheckedNum;
    }
    /**
     * The pageNum parameter shadows the field; the handlers below compare the two to decide
     * whether to roll the field back.
     */
    private void requestPage(int pageNum) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("templateId", templateId);
        if (!TextUtils.isEmpty(startSnCode)) {
            jsonObject.put("startSnCode", startSnCode);
        }
        if (!TextUtils.isEmpty(endSnCode)) {
            jsonObject.put("endSnCode", endSnCode);
        }
        jsonObject.put("proceedsTemplateId", proceedsTemplateId);
        jsonObject.put("merInfo", merInfo);
        if (!TextUtils.isEmpty(activityStartDate)) {
            // Plain dates are widened to whole-day bounds: a start date gets " 00:00:00" appended
            // and an end date " 23:59:59".
            jsonObject.put("startDate", activityStartDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(activityEndDate)) {
            jsonObject.put("endDate", activityEndDate + " 23:59:59");
        }
        jsonObject.put("pageNum", pageNum);
        // The page size of 20 matches the refreshComplete(20) calls below.
        jsonObject.put("pageSize", 20);
        // The request runs on the IO scheduler, the loading dialog is shown on subscribe, and the
        // results are handled on the main thread; the disposable is handed to addDisposable so
        // onDestroy can dispose of it.
        HttpClient.post(ApiUrls.MERUPDATE_FV_LIST)

                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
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
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        MerupdateFvDTO respondEntity = new Gson().fromJson(response.body(), MerupdateFvDTO.class);
                        // A code of 1 means success; any other code keeps the list as it is and
                        // shows the server message.
                        if (respondEntity.getCode() == 1) {
                            // total is refreshed from every page, so the count header and the
                            // paging checks use the latest value.
                            total = respondEntity.getData().getTotal();
                            merchantCountView.setText("直属商户（户）：" + String.valueOf(total));
                            if (total == 0) {
                                merchantCountLayout.setVisibility(View.GONE);
                            } else {
                                merchantCountLayout.setVisibility(View.VISIBLE);
                            }
                            List<MerupdateFvDTO.DataDTO.RowsDTO> rows = respondEntity.getData().getRows();

                            for (int i = 0; i < rows.size(); i++) {
                                MerupdateFvDTO.DataDTO.RowsDTO rowDTO = rows.get(i);

                                MachineMerupdateFvDto machineMerupdateFvDto = new MachineMerupdateFvDto();
                                machineMerupdateFvDto.setBusinessName(rowDTO.getBusinessName());
                                machineMerupdateFvDto.setDmCode(rowDTO.getDmCode());
                                machineMerupdateFvDto.setSnCode(rowDTO.getSnCode());
                                machineMerupdateFvDto.setCreateTime(rowDTO.getCreateTime());
                                machineMerupdateFvDto.setProceedsTemplateName(rowDTO.getProceedsTemplateName());
                                // Position is the index within this page, so rows on page 2 are
                                // again numbered 0 to 19.
                                machineMerupdateFvDto.setPosition(i);

                                // loadedCount still holds the size before this page, so rows
                                // arrive checked only while the list was still partial and the box
                                // is on; the count update here runs before the new row is added.
                                if (loadedCount != total && selectAllCheckBox.isChecked()) {
                                    selectedCountView.setText(String.valueOf(total - countUnchecked()));
                                    //全选时新加载的条目默认选中
                                    machineMerupdateFvDto.setCheck(true);
                                }
                                machineList.add(machineMerupdateFvDto);

                            }

                            adapter.setDataList(machineList);
                            // Updated after appending, which the load-more and click handlers
                            // compare against total.
                            loadedCount = machineList.size();
                            // Ends the header or footer loading state and passes the page size of
                            // 20.
                            recyclerView.refreshComplete(20);
                            emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // The field is rolled back only if it still holds this request's page;
                            // e.g. a failed page 3 sets it to 2, so the next load-more asks for 3
                            // again.
                            if (MerupdateFvActivity.this.pageNum == pageNum) {
                                MerupdateFvActivity.this.pageNum = pageNum - 1;
                            }
                            showToast(respondEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        // Same rollback as for a failed response code, followed by ending the
                        // refresh state and re-enabling pull-to-refresh so the user can retry.
                        if (MerupdateFvActivity.this.pageNum == pageNum) {
                            MerupdateFvActivity.this.pageNum = pageNum - 1;
                        }
                        recyclerView.refreshComplete(20);

                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog is dismissed only here and in onError, because onNext
                        // does not close it.
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }

    //全选，全选或者全不选
    private void setAllChecked(boolean checked) {
        // Touches only the rows loaded so far.
        for (int i = 0; i < machineList.size(); i++) {
            machineList.get(i).setCheck(checked);
        }
    }

    //切换单条选中状态
    private void toggleItem(int position) {
        // Positions past the end of the list are ignored.
        if (position > machineList.size() - 1) {
            return;
        }
        machineList.get(position).setCheck(!machineList.get(position).isCheck());
    }

    //切换单条选中状态（全选下排除）
    private void toggleItemSelection(int position) {
        // Same flip as toggleItem; in exclusion mode an unchecked row marks one that is left out.
        if (position > machineList.size() - 1) {
            return;
        }
        machineList.get(position).setCheck(!machineList.get(position).isCheck());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result data, e.g. returning with back, leaves the filters unchanged.
        if (data == null) return;
        if (requestCode == 112) {
            // Every filter is replaced, and extras that are absent become null, which clears that
            // filter.
            startSnCode = data.getStringExtra("startSnCode");
            endSnCode = data.getStringExtra("endSnCode");
            activityStartDate = data.getStringExtra("activityStartDate");
            activityEndDate = data.getStringExtra("activityEndDate");
            merInfo = data.getStringExtra("merInfo");
            proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
            proceedsTemplateName = data.getStringExtra("proceedsTemplateName");

            // Forces a refresh, which runs the refresh listener above to reload from page 1 with
            // the new filters.
            recyclerView.forceToRefresh();

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addDisposable call in requestPage, for any request still in flight when
        // the screen closes.
        disposeRequests();
    }
}
