/*
 * Shows a paged wallet bill list for one chosen month, or for all months, with a header that holds
 * the chosen period and its credit and payout totals. The LRecyclerView drives loading. A refresh
 * cancels the running page request, clears the rows and resets paging, then calls loadBills for
 * page 1 and loadSummary. Load-more asks for the next page until loadedCount reaches the server's
 * total. Choosing an entry in the options picker updates isAll, year and month, which both
 * requests send, and then forces a refresh. Both requests post JSON with the stored cookie header,
 * parse the body with Gson on the main thread, and register their subscriptions through
 * addDisposable so onDestroy can clear them.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseFragment;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;
import request.PostRequest;
import http.HttpClient;
import api.ApiUrls;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.WalletRecordAdapter;
import com.obvetor.zhongys.agent.dto.BillInDTO;
import com.obvetor.zhongys.agent.dto.WalletlistDTO;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;


public class WalletBillFragment extends BaseFragment {
    TextView dateText;
    TextView creditText;
    TextView payOutText;
    private OptionsPickerView pickerView;
    /**
     * Read from the "machinetype" argument. It stays null without arguments and is sent as is in
     * both requests.
     */
    String machineType = null;
    private LRecyclerView recyclerView = null;
    private WalletRecordAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Set from each successful list response and compared with loadedCount to decide whether
     * another page exists.
     */
    private int total;
    /**
     * One-based page number. Refresh sets it to 1, load-more increments it, and a failed list
     * request decrements it.
     */
    private int pageNo;
    /**
     * Counts rows actually appended since the last refresh, not pages times page size.
     */
    private int loadedCount = 0;
    /**
     * Holds only the latest list subscription, so refresh can cancel a page still in flight before
     * clearing the rows.
     */
    private Disposable billsDisposable;
    /**
     * 1 when the 全部 option is picked, 0 when a specific year and month apply. Both requests send
     * it alongside the time field.
     */
    int isAll = 0;
    /**
     * Starts at the current year and month. Picking 全部 keeps the last values, so time still
     * carries the previously chosen month.
     */
    String year = DateUtils2.getCurrentYear();
    String month = DateUtils2.getCurrentMonth();
    private LinearLayout emptyLayout;

    /**
     * Replaced each time the picker opens. The picker's selected index is looked up in this list.
     */
    private ArrayList<String> monthOptions = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return 2131427752;
    }

    @Override
    protected void initViews( View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            machineType = bundle.getString("machinetype");
        }
        recyclerView = view.findViewById(R.id.list);
        emptyLayout = view.findViewById(R.id.noDataLin);
        adapter = new WalletRecordAdapter(getActivity());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);

        // Inflated with attachToRoot false because the header is added to the wrapper adapter
        // below, not to a parent view.
        View head = LayoutInflater.from(getActivity()).inflate(2131428115, (ViewGroup) view.findViewById(android.R.id.content), false);
        LinearLayout item1 = head.findViewById(R.id.header_ly);
        dateText = head.findViewById(R.id.date_time);
        creditText = head.findViewById(R.id.bill_in);
        payOutText = head.findViewById(R.id.bill_out);

        dateText.setText(year + "年" + month + "月");
        // A new picker is built on every tap, so the month list always reflects the current month.
        dateText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                showMonthPicker();
                pickerView.show();
            }
        });

        wrapperAdapter.addHeaderView(head);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels an older page request so its rows cannot land in the list that is about
                // to be cleared.
                if (billsDisposable != null) billsDisposable.dispose();
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                // The counters reset together. For example, after loading 55 of 55 rows, refresh
                // sets loadedCount to 0 and pageNo to 1, so load-more works again.
                loadedCount = 0;
                pageNo = 1;
                loadBills(pageNo);
                // The header totals reload with every refresh, using the same period fields as the
                // list.
                loadSummary();
            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Worked case: with total 45 and pages of 20, loadedCount is 40 after page 2. That
                // is below 45, so page 3 is requested. After page 3 loadedCount is 45, and the
                // next load-more marks the list as having no more.
                if (loadedCount < total) {
                    pageNo++;
                    loadBills(pageNo);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrolled(int vx, int vy) {

            }

            @Override
            public void onScrollStateChanged(int state) {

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
        // Starts the first load by running the refresh listener above.
        recyclerView.forceToRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    /**
     * Adds the real row count. For example, a final page of 5 rows raises loadedCount by 5, not
     * 20.
     */
    private void appendRows(List<WalletlistDTO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    private OptionsPickerView returnPickerView() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                // options1 indexes the monthOptions list that showMonthPicker set on this picker.
                String monthOption = monthOptions.get(options1);
                if (monthOption.equals("全部")) {
                    isAll = 1;
                    dateText.setText("全部");
                } else {
                    isAll = 0;
                    // Splits the option at its first dash. The text before the dash becomes year
                    // and everything after it becomes month.
                    year = monthOption.substring(0, monthOption.indexOf("-"));
                    String temp = monthOption.substring(0, monthOption.indexOf("-"));
                    month = monthOption.substring(temp.length() + 1, monthOption.length());
                    dateText.setText(year + "年" + month + "月");
                }
                loadSummary();
                // forceToRefresh reruns the refresh listener, which resets paging and reloads the
                // list for the new period.
                recyclerView.forceToRefresh();
            }

        })
                .setTextColorCenter(getResources().getColor(2131034395))
                .setLayoutRes(2131428013, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker invoke onOptionsSelect with the
                                // current selection before the dialog closes.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only dismisses, so isAll, year and month keep their
                                // previous values.
                                pickerView.dismiss();
                            }
                        });
                    }
                });

        return builder.build();
    }

    private void showMonthPicker() {
        pickerView = returnPickerView();
        // The dialog is only present when the picker runs in dialog mode. Otherwise the layout and
        // window tweaks are skipped.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Anchors the picker content to the bottom edge at full width.
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // The cast needs the helper to return an ArrayList, because the field is typed as one.
        monthOptions = (ArrayList<String>) DateUtils2.getRecentMonthsWithAll(DateUtils2.getCurrentYearMonthDash());
        pickerView.setPicker(monthOptions);
    }

    /**
     * Fetches the credit and payout totals for the current isAll, year and month. On code 1 it
     * fills the header texts; otherwise it shows the server message as a toast.
     */
    private void loadSummary() {
        JSONObject object = new JSONObject();
        object.put("isAll", isAll);
        object.put("machineType", machineType);
        object.put("pageNo", pageNo);
        // The same body as loadBills, including page number and a page size of 20.
        object.put("pageSize", 20);
        object.put("time", year + "-" + month);

        PostRequest<String> request = HttpClient.post(ApiUrls.WALLET_BILL_SUMMARY);
        request.upJson(object.toJSONString())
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
                    public void onSubscribe(Disposable disposable) {
                        // The summary subscription is not stored in billsDisposable, so a refresh
                        // does not cancel a summary still in flight.
                        addDisposable(disposable);
                    }

                    public void onNext(Response<String> response) {
                        onRequestSuccess(response);
                        Gson gson = new Gson();
                        BillInDTO billIn = gson.fromJson(response.body(), BillInDTO.class);
                        // Code 1 is treated as success. Any other code leaves the header totals
                        // unchanged.
                        if (billIn.getCode() == 1) {
                            creditText.setText("入账：¥" + AmountFormatter.formatAmount(billIn.getData().getCreditAmount()));
                            payOutText.setText("出账：¥" + AmountFormatter.formatAmount(billIn.getData().getPayOutAmount()));
                        } else {
                            Toast.makeText(getActivity(), billIn.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On a network failure only a tip dialog is shown, and the previous totals
                        // stay on screen.
                        showTipDialog("您当前的网络状况不佳,请检查网络或者重试");
                        onRequestError(null);
                    }

                    public void onComplete() {
                    }
                });
    }

    /**
     * The parameter shadows the field, and the request body uses the parameter value.
     */
    private void loadBills(int pageNo) {
        JSONObject object = new JSONObject();
        object.put("isAll", isAll);
        object.put("machineType", machineType);
        object.put("pageNo", pageNo);
        object.put("pageSize", 20);
        object.put("time", year + "-" + month);

        PostRequest<String> request = HttpClient.post(ApiUrls.WALLET_LIST);
        request.upJson(object.toJSONString())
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
                    public void onSubscribe(Disposable disposable) {
                        // Remembered so the refresh listener can cancel this page request.
                        billsDisposable = disposable;
                        addDisposable(disposable);
                    }

                    public void onNext(Response<String> response) {
                        onRequestSuccess(response);
                        Gson gson = new Gson();
                        WalletlistDTO walletlist = gson.fromJson(response.body(), WalletlistDTO.class);
                        if (walletlist.getCode() == 1) {
                            // total is refreshed on every page, so a changed server count affects
                            // the next load-more check.
                            total = walletlist.getData().getTotal();
                            List<WalletlistDTO.DataDTO.RowsDTO> list = walletlist.getData().getRows();
                            appendRows(list);
                            // Empty state follows the server total, not the rows on screen. It is
                            // shown only when total is 0.
                            emptyLayout.setVisibility(total == 0?View.VISIBLE:View.GONE);
                        } else {
                            // A non-success code shows the server message without appending rows.
                            showTipDialog(walletlist.getMessage());
                        }
                    }

                    public void onError(Throwable e) {
                        e.printStackTrace();
                        recyclerView.setPullRefreshEnabled(true);
                        // Steps the page back so the next load-more asks for the failed page
                        // again. For example, if page 3 fails, pageNo drops to 2 and the retry
                        // requests 3.
                        WalletBillFragment.this.pageNo--;
                        // Ends the refresh or load-more indicator. 20 matches the page size sent
                        // in the request.
                        recyclerView.refreshComplete(20);
                        showTipDialog("您当前的网络状况不佳,请检查网络或者重试");
                        onRequestError(null);
                    }

                    public void onComplete() {
                        // On a normal finish the indicator is also ended, since onNext does not
                        // end it.
                        recyclerView.refreshComplete(20);
                    }
                });
    }
}
