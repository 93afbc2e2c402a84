/*
 * Shows an earnings bill for one month or for all time: a header with the chosen month and its
 * payout total, above a paged list of wallet records. Two requests share the same filter of
 * changeType 2, isAll, the machine type from the "machinetype" argument, the page number and a
 * year-month time. loadBillIn fills only the payout header, and loadWalletPage appends 20-row
 * pages to the list. Pull-to-refresh, which initView forces once at the end, empties the list and
 * runs both requests. Picking a month or "全部" in the bottom picker changes the filter and reloads
 * both.
 */
package com.obvetor.zhongys.agent.fragment;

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
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.WalletRecordAdapter;
import com.obvetor.zhongys.agent.dto.BillInDTO;
import com.obvetor.zhongys.agent.dto.WalletlistDTO;

import io.reactivex.functions.Consumer;


import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;



import com.obvetor.zhongys.agent.base.BaseFragment;

import http.HttpClient;

import api.ApiUrls;

import com.lzy.okrx2.adapter.ObservableResponse;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 收益-----账单分页展示
 */
public class BillInFragment2 extends BaseFragment {
    /**
     * Sent unchanged with every request; stays null when no arguments were passed.
     */
    String machineType = null;
    private LRecyclerView recyclerView = null;
    private WalletRecordAdapter adapter = null;
    private LRecyclerViewAdapter wrapAdapter = null;
    /**
     * Row count the server reports for the current filter, compared with loadedCount to decide
     * whether load-more fetches another page.
     */
    private int total;
    private int loadedCount = 0;
    /**
     * Starts at 0 and is first set to 1 by the forced refresh at the end of initView. Load-more
     * moves it forward before the request and rollBackPage moves it back if that page fails.
     */
    private int pageNo;//第几页
    /**
     * Subscription of the latest wallet-page request, kept so a refresh can drop a page still in
     * flight before it appends to the emptied list.
     */
    private Disposable pageDisposable;
    private LinearLayout emptyView;
    private OptionsPickerView pickerView;
    TextView dateText;
    TextView payOutText;
    /**
     * With 1 the year and month are still sent in the time field; only this flag tells the server
     * to ignore them.
     */
    int isAll = 0;//选择时间：1显示全部 0显示选择时间
    String year = DateUtils2.getCurrentYear();//年份
    String month = DateUtils2.getCurrentMonth();//月份
    /**
     * Picker entries as built by the latest showDatePicker call; the selection index is looked up
     * here.
     */
    private ArrayList<String> options = new ArrayList<>();

    private void appendRows(List<WalletlistDTO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * Steps the page back only if this page was a later one and no other change has moved the
     * counter since. For example, page 3 fails while pageNo is 3, so pageNo becomes 2 and the next
     * load-more asks for 3 again. If a refresh has reset pageNo to 1, nothing changes.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && pageNo == failedPage) {
            pageNo = failedPage - 1;
        }
    }

    /**
     * Only the payout amount is read from the reply; the list and the paging state are left alone.
     */
    private void loadBillIn() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("changeType", 2);
        jsonObject.put("isAll", isAll);
        jsonObject.put("machineType", machineType);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", 20);
        jsonObject.put("time", year + "-" + month);
        HttpClient.post(ApiUrls.BILL_IN_SUMMARY)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(Response<String> o) {
                        handleResponse(o);
                        BillInDTO wrl = new Gson().fromJson(o.body(), BillInDTO.class);
                        if (wrl.getCode() == 1) {
                            // Only updates the header, so a failed reply leaves the previous
                            // amount on screen.
                            payOutText.setText("出账：¥" + AmountFormatter.formatAmount(wrl.getData().getPayOutAmount()));
                        } else {
                            showToast(wrl.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The list's refresh state is not ended here; only the wallet-page request
                        // calls refreshComplete.
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return 2131427752;
    }

    @Override
    protected void loadData() {
        // Loads only the header summary; the list's first page comes from the refresh that
        // initView forces.
        loadBillIn();
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            machineType = bundle.getString("machinetype");
        }
        emptyView = view.findViewById(R.id.noDataLin);
        recyclerView = view.findViewById(R.id.list);


        adapter = new WalletRecordAdapter(getActivity());
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapAdapter);
        DividerDecoration divider2 = new DividerDecoration.Builder(getActivity())
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        recyclerView.setLoadingMoreProgressStyle(22);
        // The header is inflated without being attached, then given to the wrapping adapter below,
        // so it sits above the wallet rows and is kept when the adapter is cleared.
        View header = LayoutInflater.from(getActivity()).inflate(2131428116, (ViewGroup) view.findViewById(android.R.id.content), false);
        LinearLayout dateLayout = header.findViewById(R.id.header_ly);
        dateText = header.findViewById(R.id.date_time);
        payOutText = header.findViewById(R.id.bill_in);

        dateText.setText(year + "年" + month + "月");
        // A new picker is built on each tap, so the month list is recomputed from the current
        // month every time it opens.
        dateText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDatePicker();
                pickerView.show();
            }
        });

        wrapAdapter.addHeaderView(header);//  添加头部布局

        //设置下拉刷新开始
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.setNoMore(false);
                // Drops the wallet request still in flight, so an old page cannot land in the list
                // after it has been emptied.
                if (pageDisposable != null) {
                    pageDisposable.dispose();
                }
                adapter.clear();
                wrapAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNo = 1;
                loadWalletPage(pageNo);
                // The summary is reloaded together with page 1, so the header total matches the
                // filter the list uses.
                loadBillIn();
            }
        });

        recyclerView.setLoadMoreEnabled(true);

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves forward before the request so the request and the field agree.
                // rollBackPage relies on this to undo the step when the page fails.
                if (loadedCount < total) {
                    //加载更多
                    pageNo = pageNo + 1;
                    loadWalletPage(pageNo);

                } else {
                    recyclerView.setNoMore(true);

                }
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrolled(int state, int currentItemCount) {
            }

            @Override
            public void onScrollStateChanged(int visibleItemCount) {
            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollUp() {

            }
        });

        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131035009);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);

        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");


        //模拟初次加载  手动触发一下下拉刷新事件
        recyclerView.forceToRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    private void showDatePicker() {
        // Runs when the finish button calls returnData. For an entry of the form year-dash-month,
        // year is the text before the first dash and month everything after it. Choosing "全部" sets
        // isAll to 1 and leaves year and month as they were.
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String dateStrValue = options.get(options1);
                if (dateStrValue.equals("全部")) {
                    isAll = 1;
                    dateText.setText("全部");
                } else {
                    isAll = 0;
                    year = dateStrValue.substring(0, dateStrValue.indexOf("-"));//年份
                    String substring1 = dateStrValue.substring(0, dateStrValue.indexOf("-"));
                    month = dateStrValue.substring(substring1.length() + 1, dateStrValue.length());//月份
                    dateText.setText(year + "年" + month + "月");
                }
                loadBillIn();

                // Starts the same refresh as a pull-down, which empties the list and reloads it
                // from page 1 under the new filter.
                recyclerView.forceToRefresh();
            }
        })

                .setTextColorCenter(getResources().getColor(2131034395))
                .setLayoutRes(2131428013, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current selection to onOptionsSelect;
                                // dismiss follows so the dialog closes only after the filter has
                                // been applied.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });

                    }
                })
                .build();
        Dialog mDialog = pickerView.getDialog();
        //添加Dialog尺寸
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置背景透明度
            }
        }

        // The options are set after build and before the click handler calls show, so the wheel
        // always opens with this list.
        options = (ArrayList<String>) DateUtils2.getRecentMonthsWithAll(DateUtils2.getCurrentYearMonthDash());
        pickerView.setPicker(options);

    }

    /**
     * 分页加载钱包记录
     */
    private void loadWalletPage(int pageNo) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("changeType", 2);
        jsonObject.put("isAll", isAll);
        jsonObject.put("machineType", machineType);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", 20);
        jsonObject.put("time", year + "-" + month);
        HttpClient.post(ApiUrls.WALLET_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the next refresh can dispose this request; it is also added to
                        // the shared disposables.
                        pageDisposable = d;
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(Response<String> o) {
                        handleResponse(o);
                        WalletlistDTO wrl = new Gson().fromJson(o.body(), WalletlistDTO.class);
                        if (wrl.getCode() == 1) {
                            // Total and the empty view follow the server count for the whole
                            // filter, not the rows in this page.
                            total = wrl.getData().getTotal();
                            List<WalletlistDTO.DataDTO.RowsDTO> rows = wrl.getData().getRows();
                            appendRows(rows);
                            emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // A rejected page is stepped back like a failed one, so load-more asks
                            // for the same page again.
                            rollBackPage(pageNo);
                            showToast(wrl.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends the refresh or load-more animation once the reply has been handled;
                        // onError does the same for failures.
                        recyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        rollBackPage(pageNo);
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);

                    }
                });
    }

}
