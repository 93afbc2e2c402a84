/*
 * Shows incoming wallet records for a chosen month, or for all months, with an income total in a
 * list header. Two requests share the filter fields machineType, queryAll, year and month:
 * loadIncome fills the header amount, and loadBillList pages the records twenty at a time.
 * initView reads the machine type from the arguments, builds a header whose date label opens a
 * month picker, and forces a refresh; the refresh listener clears the list, then reloads page 1
 * and the income. Choosing a month rewrites the filter fields and reloads both. pageNo advances
 * only when a page succeeds, so a failed load-more retries the same page.
 */
package com.obvetor.zhongys.agent.fragment;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.WalletRecordAdapter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.dto.BillInDTO;
import com.obvetor.zhongys.agent.dto.WalletlistDTO;

import io.reactivex.functions.Consumer;


import api.ApiUrls;
import com.obvetor.zhongys.agent.base.BaseFragment;
import http.HttpClient;
import request.PostRequest;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillInFragment extends BaseFragment {

    /**
     * Read from the "machinetype" argument and sent as is; it stays null when the fragment has no
     * arguments.
     */
    String machineType=null;

    private LRecyclerView recyclerView = null;
    private WalletRecordAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    private int loadedCount = 0;
    private LinearLayout emptyView;
    /**
     * Last page loaded: a refresh sets it to 1 and each successful list response sets it to the
     * page it answered.
     */
    private int pageNo;
    private int total;
    /**
     * 1 when "全部" was picked, else 0; year and month keep their last values and are still sent
     * either way.
     */
    int queryAll=0;
    /**
     * Start at the current year and month; both requests send them joined as year-month in "time".
     */
    String year= DateUtils2.getCurrentYear();
    String month=DateUtils2.getCurrentMonth();
    private OptionsPickerView pickerView;
    /**
     * Replaced by a fresh list each time the picker is built.
     */
    private ArrayList<String> monthOptions = new ArrayList<>();
    TextView dateText;
    TextView incomeText;


    @Override
    protected int getLayoutId() {
        return 2131427752;
    }

    private void appendRows(List<WalletlistDTO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * Fetches only the credited total for the current filter and leaves the list alone; it also
     * sends the current pageNo, which does not change the header.
     */
    private void loadIncome() {
        JSONObject json = new JSONObject();
        json.put("changeType", 1);
        json.put("isAll", queryAll);
        json.put("machineType", machineType);
        json.put("pageNo",pageNo);
        json.put("pageSize",20);
        json.put("time", year+"-"+month);
        ((Observable<Response<String>>) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.BILL_IN_AMOUNT).upJsonString(json.toJSONString()))
                .headers("cookie", SpUtils.getString("cookie"))).converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                    @Override
                    public void onNext(Response<String> response) {
                        checkResponse(response);
                        Gson gson = new Gson();
                        BillInDTO billlistDTO = gson.fromJson(response.body(), BillInDTO.class);
                        if (billlistDTO.getCode()==1){
                            // Only the credit amount is used from the response; the header reads
                            // "入账：¥" followed by the formatted amount.
                            incomeText.setText("入账："+"¥"+AmountFormatter.formatAmount(billlistDTO.getData().getCreditAmount()));
                        }else {
                            showToast(billlistDTO.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e1) {
                        e1.printStackTrace();
                        // Unlike the list request, it does not end the spinner, since the list
                        // callbacks do that.
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        onLoadError(null);

                    }
                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Builds a new picker on every call; the click handler calls it right before show, so the
     * options are always recomputed.
     */
    private void showDatePicker() {
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes monthOptions, which setPicker at the end of this method filled
                // with the same list.
                String text = monthOptions.get(options1);
                if (text.equals("全部")){
                    queryAll =1;
                    dateText.setText("全部");
                }else {
                    queryAll=0;
                    // Splits at the first dash: year is the part before it.
                    year =text.substring(0,text.indexOf("-"));
                    String s = text.substring(0, text.indexOf("-"));
                    // s equals year, so month is everything after the first dash.
                    month =text.substring( (s).length()+1,text.length());
                    dateText.setText(year+"年"+month+"月");
                }
                // Reloads the header total, then the refresh clears the list and reloads page 1
                // with the new filter.
                loadIncome();
                recyclerView.forceToRefresh();
            }

        })
                .setTextColorCenter(getResources().getColor(2131034395))
                .setLayoutRes(2131428013, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView submitTv = v.findViewById(R.id.tv_finish);
                        TextView cancelTv = v.findViewById(R.id.iv_cancel);

                        submitTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData reports the current wheel position to
                                // onOptionsSelect, which applies the filter; cancel only
                                // dismisses.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });

                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pickerView.dismiss();
                            }
                        });

                    }
                })

                .build();

        // The dialog is present only when the picker is built in dialog mode, so the layout tweaks
        // are guarded.
        Dialog mDialog = pickerView.getDialog();

        if (mDialog != null) {
            // Anchors the picker's container to the bottom at full width, matching the window
            // gravity set below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // The cast relies on DateUtils2 returning an ArrayList; the list must be set before show,
        // or the wheel is empty.
        monthOptions= (ArrayList<String>) DateUtils2.getRecentMonthsWithAll(DateUtils2.getCurrentYearMonthDash());
        pickerView.setPicker(monthOptions);
    }

    /**
     * pageNum is final so the callback can record which page succeeded.
     */
    private void loadBillList(final int pageNum) {
        JSONObject json = new JSONObject();
        json.put("changeType", 1);
        json.put("isAll",queryAll);
        json.put("machineType", machineType);
        json.put("pageNo",pageNum);
        json.put("pageSize",20);
        json.put("time", year+"-"+month);
        ((Observable<Response<String>>) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.BILL_IN_LIST).upJsonString(json.toJSONString()))
                .headers("cookie", SpUtils.getString("cookie"))).converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                    @Override
                    public void onNext(Response<String> response) {
                        checkResponse(response);
                        Gson gson = new Gson();
                        WalletlistDTO billlistDTO = gson.fromJson(response.body(), WalletlistDTO.class);
                        if (billlistDTO.getCode()==1){
                            total = billlistDTO.getData().getTotal();
                            // pageNo moves only on success; after a failure load-more asks for the
                            // same page again.
                            pageNo = pageNum;
                            List<WalletlistDTO.DataDTO.RowsDTO> rows = billlistDTO.getData().getRows();
                            appendRows(rows);
                            // Emptiness follows the server total, not the size of this page.
                            emptyView.setVisibility(total != 0 ? View.GONE : View.VISIBLE);
                        }else {
                            showToast(billlistDTO.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e1) {
                        e1.printStackTrace();
                        // Ends the header or footer spinner on failure, so the user can pull or
                        // tap again.
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");

                        onLoadError(null);
                    }
                    @Override
                    public void onComplete() {
                        // Stops the refresh or load-more spinner once the response has been
                        // handled.
                        recyclerView.refreshComplete(20);
                    }
                });

    }


    @Override
    protected void loadData() {
        // Loads only the income; the list's first page comes from the forceToRefresh at the end of
        // initView.
        loadIncome();
    }


    @Override
    protected void initView(View root) {

        Bundle arguments = getArguments();
        if (arguments != null){
            machineType=arguments.getString("machinetype");
        }

        emptyView= root.findViewById(R.id.noDataLin);
        recyclerView= root.findViewById(R.id.list);

        adapter = new WalletRecordAdapter(getActivity());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(wrapperAdapter);//通过wrapperAdapter设置给RecyclerView
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);//设置头部加载样式
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//默认箭头图标，可不用设置
        recyclerView.setLoadingMoreProgressStyle(22);//设置底部加载样式

        // Inflated with a parent only for layout params and not attached, since the wrapper
        // adapter owns the header view.
        View headerView = LayoutInflater.from(getActivity()).inflate(2131428116, (ViewGroup) root.findViewById(android.R.id.content), false);
        LinearLayout select = headerView.findViewById(R.id.header_ly);
        // Kept as fields because the picker callback and loadIncome update them later.
        dateText  = headerView.findViewById(R.id.date_time);
        incomeText  = headerView.findViewById(R.id.bill_in);
        dateText.setText(year+"年"+month+"月");
        dateText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                //弹出选择时间对话框
                showDatePicker();
                // showDatePicker has just built and filled pickerView, so it is never null here.
                pickerView.show();
            }
        });
        // Added to the wrapper adapter, so the header scrolls with the rows and survives
        // adapter.clear().
        wrapperAdapter.addHeaderView(headerView);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNo = 1;
                // The list is reset and pageNo set to 1 before the request, so the response
                // appends to an empty list.
                loadBillList(pageNo);
                loadIncome();
            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page without moving pageNo; the callback sets it only if the
                // page arrives.
                if (loadedCount < total) {
                    loadBillList(pageNo + 1);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onScrollDown() {

            }
        });
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131035009);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        //刷新页面会调用上下拉刷新代码（setOnRefreshListener）里面的方法
        recyclerView.forceToRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests are disposed; this fragment never registers with EventBus.
        clearDisposables();
    }
}
