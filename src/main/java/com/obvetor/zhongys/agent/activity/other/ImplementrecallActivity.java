/*
 * Lists partners page by page from DIRECT_LIST for a machine recall flow and lets the user select
 * one; the title bar's confirm button then opens TherecalllistActivity with the selected name,
 * code, owner id and machineType. Pull-to-refresh, an emptied search box and each search restart
 * at page 1, while load-more advances pageNum as long as loadedCount is below the server's total.
 * search sorts the keyword into a name or a code by its first two characters, yet requestList
 * sends any non-empty keyword as realName. On success appendRows adds rows to the adapter after
 * taking out the row whose recommendCode equals the stored one. pageNum, total, loadedCount and
 * ownIndex are shared by these paths, as are the selected realName, code and ownerId.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.DirectAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.DirectDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import app.base.AppNavigator;



import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import http.HttpClient;
import api.ApiUrls;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.List;

public class ImplementrecallActivity extends BaseActivity {
    LinearLayout emptyLayout;
    LinearLayout searchLayout;
    TextView searchButton;
    EditText searchEdit;
    private LRecyclerView recyclerView = null;
    private DirectAdapter listAdapter = null;
    private LRecyclerViewAdapter recyclerViewAdapter = null;
    /**
     * Row count reported by the server in the last successful response.
     */
    private int total;
    /**
     * 1-based page of the last request; a failed load-more rolls it back.
     */
    public int pageNum;
    String realName = "";
    String code = "";
    String ownerId = "";
    int machineType = 0;
    /**
     * Rows counted toward total; load-more stops when it reaches total.
     */
    private int loadedCount = 0;

    /**
     * Index, within the last page, of the row removed for matching the stored recommendCode, or
     * -1. onLoadMore adds that removed row to loadedCount once, because total counts it but
     * rows.size() does not. Example: total 21 and page 1 has 20 rows including that row, so 19 are
     * added; load-more then counts 19+1 = 20 < 21 and requests page 2.
     */
    private int ownIndex = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recall;
    }

    @Override
    protected void init() {
        AppNavigator.addActivity(this);
        machineType = getIntent().getIntExtra("machineType",0);
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);//设置标题字体大小
        titlebar.setRightTextSize(16);//设置右边字体大小
        titlebar.setRightText("确认");//设置右边文字
        titlebar.setRightTextColor(getResources().getColor(R.color.app_bg_color2));//设置右边颜色
        titlebar.setLeftDrawable(R.mipmap.fan_hui_zh_icon);
        titlebar.setBackgroundResource(R.color.gb_title_color_agnet_bar);
        // machineType 4 selects one title suffix; any other value selects the other.
        titlebar.setTitle("机具召回" + (machineType==4?"(电签机)":"(传统机)"));//设置title
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // ownerId is set only by the adapter's select callback and cleared by search, so
                // confirm requires a selection made after the last search.
                if (TextUtils.isEmpty(ownerId)){
                    showToast("请先选择合伙人");
                }else {
                    Intent intent = new Intent(ImplementrecallActivity.this,TherecalllistActivity.class);
                    intent.putExtra("name", realName);
                    intent.putExtra("code", code);
                    intent.putExtra("machineType",machineType);
                    // The key is spelled "owerid" and must match what the receiving screen reads.
                    intent.putExtra("owerid",ownerId);
                    startActivity(intent);
                }
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        searchLayout = findViewById(R.id.llSearchView);
        searchButton = findViewById(R.id.tvSearch);
        searchLayout.setVisibility(View.VISIBLE);
        emptyLayout = findViewById(R.id.llEmptyView);
        searchEdit = findViewById(R.id.etSearch);
        setupEditorAction();
        recyclerView = findViewById(R.id.lvFruitListView);
        listAdapter = new DirectAdapter(this);
        recyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(recyclerViewAdapter);


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box to empty reruns search, which reloads page 1 with no filter.
                if (s.length() == 0) {
                    search();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(2131099803).setPadding(2131099751).setColorResource(R.color.white).build();
        recyclerView.addItemDecoration(divider);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.icon_dropdown);
        recyclerView.setLoadingMoreProgressStyle(22);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the no-more state, the list and the counters, then reloads page 1 with
                // the current keyword.
                recyclerView.setNoMore(false);
                listAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestList(1,getKeyword());
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Adds the removed own row to the count once, then clears the marker so it is not
                // added twice.
                if (ownIndex != -1) {
                    loadedCount += 1;
                    ownIndex = -1;
                }
                if (loadedCount < total) {
                    pageNum++;
                    requestList(pageNum, getKeyword());
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });


        recyclerView.setLoadMoreEnabled(true);

        recyclerView.setFooterViewColor(2131034195, 2131034281, R.color.white);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        recyclerView.forceToRefresh();
    }

    public void setupEditorAction() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * An empty keyword reloads page 1 unfiltered. With two or more characters, if the first two
     * are Han ideographs (U+4E00 to U+9FA5) the keyword is stored as realName, otherwise as code.
     * A single character only shows a hint. Example: "A1234" starts with "A1" and is treated as a
     * code. Any earlier selection is cleared through ownerId in both cases.
     */
    private void search() {
        if (getKeyword().equals("")) {
            pageNum = 1;
            requestList(pageNum, getKeyword());
        }else if (getKeyword().length()>=2) {
            String prefix = getKeyword().substring(0, 2);
            if (prefix.matches("[\u4e00-\u9fa5]+")) {
                ownerId = "";
                realName = getKeyword();
                code = "";
                pageNum = 1;
                requestList(pageNum, getKeyword());
            } else {
                ownerId = "";
                realName = "";
                code = getKeyword();
                pageNum = 1;
                requestList(pageNum, getKeyword());
            }
        } else {
            showToast("请输入正确合伙人名称或编号");
        }
    }


    public String getKeyword() {
        return searchEdit.getText().toString().trim();
    }

    /**
     *
     * 请求网络
     */
    private void requestList(final int page, String content) {
        // Body is {"realName": keyword, "pageNum": page, "pageSize": 20}; realName is left out
        // when the keyword is empty.
        JSONObject json = new JSONObject();
        if (!content.equals("")) {
            json.put("realName", content);
        }
        json.put("pageNum", page);
        json.put("pageSize", 20);
        HttpClient.post(ApiUrls.DIRECT_LIST)
                .upJson(json.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert()).adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())//生产在子线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading indicator is shown on subscribe and dismissed in onComplete
                        // or onError.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//观察者在主线程
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        DirectDTO directDTO = new Gson().fromJson(response.body(), DirectDTO.class);
                        // Code 1 means success; any other code shows the server's message and
                        // leaves the list as it is.
                        if (directDTO.getCode() == 1) {
                            total = directDTO.getData().getTotal();
                            List<DirectDTO.DataDTO.RowsDTO> rows = directDTO.getData().getRows();
                            appendRows(rows);
                            recyclerView.refreshComplete(20);
                            // Set again on each successful page; it stores the picked partner,
                            // clears the select flag on every row, then sets it on the row at
                            // position, an index into the adapter's data list.
                            listAdapter.setOnSelectListener(new DirectAdapter.OnSelectListener() {
                                @Override
                                public void onSelect(String realName, String code,String ownerId,int position) {
                                   ImplementrecallActivity.this.realName = realName;
                                   ImplementrecallActivity.this.code = code;
                                   ImplementrecallActivity.this.ownerId = ownerId;
                                   for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                                       listAdapter.getDataList().get(i).setSelect(false);
                                   }
                                    listAdapter.getDataList().get(position).setSelect(true);
                                   listAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            showToast(directDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        // A failed load-more steps pageNum back so the next load-more asks for the
                        // same page; the pageNum == page check leaves pageNum alone if a newer
                        // request has changed it, for example a refresh that set it to 1.
                        if (page > 1 && pageNum == page) {
                            pageNum = page - 1;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    private void appendRows(List<DirectDTO.DataDTO.RowsDTO> rows) {
        // Page 1 replaces the list and resets the counters and the own-row marker.
        if (pageNum <= 1) {
            listAdapter.clear();
            loadedCount = 0;
            ownIndex = -1;
            recyclerView.setNoMore(false);
        }

        // The row matching the stored recommendCode is removed from this page and its index kept
        // in ownIndex.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getRecommendCode() != null) {
                if (rows.get(i).getRecommendCode().equals(SpUtils.getString("recommendCode"))) {
                    ownIndex = i;
                    rows.remove(i);
                }
            }
        }
        listAdapter.addAll(rows);

        // Counts only the rows actually added, which is why onLoadMore makes up for the removed
        // row.
        loadedCount += rows.size();
        // The empty view depends on the adapter's whole list, not on this page alone.
        emptyLayout.setVisibility(listAdapter.getDataList().size()==0 ? View.VISIBLE :View.GONE);
    }

    @Override
    protected void afterInit() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
