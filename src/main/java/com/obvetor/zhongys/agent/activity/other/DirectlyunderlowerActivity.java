/*
 * Lets the user pick one direct subordinate partner from a paged, searchable list and returns the
 * pick to the caller with result code 102. Pull-to-refresh, load-more, the search button, the
 * keyboard search key and clearing the search box all end in requestList, which posts a JSON page
 * request with the stored cookie. The shared pageNum, loadedCount, total and removedIndex decide
 * when load-more stops. When the "deletehis" extra is 2, rows carrying the user's own stored
 * recommend code are dropped before display.
 */
package com.obvetor.zhongys.agent.activity.other;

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

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.SelectableRecommendAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.DirectDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import api.ApiUrls;
import http.HttpClient;
import log.Logger;
import app.util.ClickHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;

import java.util.ArrayList;
import java.util.List;

public class DirectlyunderlowerActivity extends BaseActivity {

    /**
     * Visible only when the server total is 0, even if later filtering leaves no rows on screen.
     */
    private LinearLayout emptyLayout;
    /**
     * Rows actually appended since the last refresh or search, after filtering; compared against
     * total.
     */
    private int loadedCount = 0;
    /**
     * Server-reported total from the latest successful page.
     */
    private int total;
    /**
     * Index where appendRows last dropped a row, or -1 when none is waiting to be counted.
     */
    private int removedIndex = -1;
    EditText searchEdit;
    TextView searchButton;
    /**
     * Assigned after the text and editor listeners are attached, which is fine because those
     * listeners only fire on later user input.
     */
    private LRecyclerView recyclerView = null;
    private SelectableRecommendAdapter adapter = null;
    private LRecyclerViewAdapter headerAdapter = null;
    /**
     * 合伙人名称
     */
    String selectedRealName = "";
    /**
     * 合伙人编号
     */
    String selectedRecommendCode = "";
    /**
     * 合伙人id
     */
    String selectedId;
    /**
     * Holds the latest page; appendRows may remove entries from this same list.
     */
    List<DirectDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    /**
     * Last page requested. onLoadMore increments it before requesting, and onError steps it back.
     */
    public int pageNum = 1;

    /**
     * Defaults to 0; only the value 2 turns on self-filtering in appendRows.
     */
    int deleteHistory;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_directlyunderlower;
    }

    @Override
    protected void init() {
        deleteHistory = getIntent().getIntExtra("deletehis",0);
        TitlebarView titleView = findViewById(R.id.title);
        titleView.setTitleSize(18);
        titleView.setRightTextSize(16);
        titleView.setLeftDrawable(R.drawable.icon_return);
        titleView.setBackgroundResource(R.drawable.red_bg);
        titleView.setTitle("直属下级合伙人");
        titleView.setRightText("确认");
        titleView.setRightTextColor(getResources().getColor(R.color.white));

        titleView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                //点确定的时候
                if (TextUtils.isEmpty(selectedId)) {
                    // isEmpty covers both null before any pick and the "" that search() assigns.
                    // So confirming after a search without a new pick only shows this toast.
                    showToast("请选择合伙人");
                } else {
                    Intent intent = new Intent();
                    //合伙人名称
                    intent.putExtra("realName", selectedRealName);
                    //合伙人编号
                    intent.putExtra("recommendCode", selectedRecommendCode);
                    //选中合伙人的id
                    intent.putExtra("owerid", selectedId);
                    // The name extra may be "" when the chosen row's name was blanked in
                    // onPositionSelect.
                    setResult(102, intent);
                    finish();
                }
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        emptyLayout = findViewById(R.id.empty_layout);
        searchEdit = findViewById(R.id.report_edit_text);
        searchButton = findViewById(R.id.search_text);

        searchButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                search();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clearing the box reloads the list; typing alone never searches.
                if (TextUtils.isEmpty(s.toString())) {
                    // Emptying the search box calls forceToRefresh(), the same call init ends with.
                    recyclerView.forceToRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        setupEditorAction();

        recyclerView = findViewById(R.id.list);
        adapter = new SelectableRecommendAdapter(this);
        // The recycler view holds this wrapper, so list changes are signalled on the wrapper
        // rather than on the inner adapter.
        headerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging to page 1 and empties the list before requesting.
                recyclerView.setNoMore(false);
                adapter.clear();
                headerAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestList(1, getKeyword());
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once a row has been filtered out, the next load-more adds one to loadedCount,
                // because total still counts the row that was never shown.
                if (removedIndex != -1) {
                    loadedCount++;
                    removedIndex = -1;
                }

                // Example with pages of 20 and total 45: the count goes 20, then 40, then 45, and
                // the next load-more marks no more. If one row was filtered out, page 1 counts 19,
                // the bump above makes it 20, and the end still falls at 45.
                if (loadedCount < total) {
                    requestList(++pageNum, getKeyword());
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setFooterViewColor(R.color.interest_color, R.color.ldrawable_color, R.color.colorTextSecondary);
        recyclerView.setHeaderViewColor(R.color.interest_color, R.color.ldrawable_color, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Triggers the refresh listener above, which loads page 1.
        recyclerView.forceToRefresh();
    }

    private void search() {
        // The keyword is trimmed, so whitespace counts as empty. One character gets the last
        // toast.
        if (getKeyword().equals("")) {
            showToast("请输入合伙人名称或编号");
        } else if (getKeyword().length() >= 2) {
            // pageNum is set to 1 below, which makes appendRows clear the old rows when the
            // results arrive.
            loadedCount = 0;
            removedIndex = -1;
            recyclerView.setNoMore(false);
            //判断前两位是否为汉字
            String twoGetKeyWord = getKeyword().substring(0, 2);
            // Both characters must be in the CJK ideograph range. For example, "张三01" prefills the
            // name, while "A张" prefills the code. Either way, requestList sends the keyword as
            // realName.
            if (twoGetKeyWord.matches("[\u4e00-\u9fa5]+")) {
                selectedId = "";
                selectedRealName = getKeyword();
                selectedRecommendCode = "";
                pageNum = 1;
                requestList(1, getKeyword());
            } else {
                selectedId = "";
                selectedRealName = "";
                selectedRecommendCode = getKeyword();
                pageNum = 1;
                requestList(1, getKeyword());
            }
        } else {
            showToast("请输入正确合伙人名称或编号");
        }
    }

    public String getKeyword() {
        return searchEdit.getText().toString().trim();
    }

    private void appendRows(List<DirectDTO.DataDTO.RowsDTO> list) {
        // Page 1 replaces the list; later pages append.
        if (pageNum <= 1) {
            adapter.clear();
        }
        if (deleteHistory == 2) {
            for (int i = 0; i < list.size(); i++) {
                // Rows with a null code are kept. The stored code comes from SpUtils on each
                // comparison.
                if (list.get(i).getRecommendCode() != null && list.get(i).getRecommendCode().equals(SpUtils.getString("recommendCode"))) {
                    list.remove(i);
                    removedIndex = i;
                }
            }
        }
        adapter.addAll(list);
        // Only the rows that remain are counted.
        loadedCount += list.size();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart to addDisposable in requestList.
        disposeRequests();
    }

    /**
     * The parameter shadows the pageNum field, so onError writes the field through the outer-class
     * reference.
     */
    private void requestList(int pageNum, String realnameOrRecommendCOde) {
            JSONObject jsonObject = new JSONObject();
            // An empty keyword omits realName and requests an unfiltered page.
            if (!realnameOrRecommendCOde.equals("")) {
                //名称
                jsonObject.put("realName", realnameOrRecommendCOde);
            }
            //页数
            jsonObject.put("pageNum", pageNum);
            //每页数量（此处写死20）
            jsonObject.put("pageSize", 20);
            Observable<Response<String>> call = (Observable<Response<String>>) HttpClient.post(ApiUrls.DIRECT_LOWER_LIST)
                    .upJson(jsonObject.toJSONString())
                    .headers("cookie", SpUtils.getString("cookie"))
                    .converter(new StringConvert())
                    .adapt(new ObservableResponse<String>());
            call.subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoading();
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<String>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Response<String> response) {
                            logResponse(response);
                            Logger.log("机具直属下级列表", response.body());
                            DirectDTO directDTO = new Gson().fromJson(response.body(), DirectDTO.class);
                            // Only code 1 is treated as success. Both total and rows are
                            // overwritten by each page.
                            if (directDTO.getCode() == 1) {
                                //总数
                                total = directDTO.getData().getTotal();
                                rows = directDTO.getData().getRows();
                                appendRows(rows);
                                recyclerView.refreshComplete(20);
                                //空页面
                                emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                                // Re-set on every successful page. Positions index into the
                                // adapter's full list across all loaded pages.
                                adapter.setOnPositionSelectListener(new SelectableRecommendAdapter.OnPositionSelectListener() {
                                    @Override
                                    public void onPositionSelect(int position) {
                                        //获取部分值
                                        selectedRealName = adapter.getDataList().get(position).getRealName();
                                        // A name of exactly 11 characters is replaced with ""
                                        // before it is returned.
                                        if (selectedRealName != null && selectedRealName.length() == 11) {
                                            selectedRealName = "";
                                        }
                                        selectedRecommendCode = adapter.getDataList().get(position).getRecommendCode();
                                        selectedId = adapter.getDataList().get(position).getId();
                                        // Clears every flag before setting the chosen one, so at
                                        // most one row is selected.
                                        for (int i = 0; i < adapter.getDataList().size(); i++) {
                                            adapter.getDataList().get(i).setSelect(false);
                                        }
                                        adapter.getDataList().get(position).setSelect(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                // On a failure code, paging state and the list stay as they were.
                                showToast(directDTO.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissLoading();
                            recyclerView.setPullRefreshEnabled(true);
                            // For example, if load-more asked for page 3 and failed, the field
                            // returns to 2, so the next load-more retries page 3.
                            if (pageNum > 1) {
                                DirectlyunderlowerActivity.this.pageNum = pageNum - 1;
                            }
                            recyclerView.refreshComplete(20);
                            showToast("您当前的网络状况不佳,请检查网络或者重试");
                            logResponseError(null);
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                            recyclerView.refreshComplete(20);
                        }

                    });
    }

/**
 * 软键盘搜索键触发搜索
 */
    public void setupEditorAction() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Consumes only the search action; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    protected void afterInit() {

    }
}
