/*
 * Lets the user page through a partner list fetched from the server, optionally filtered by a
 * keyword, pick one row, and hand that row's name, recommend code and owner id back to the caller
 * as the activity result when the title bar's right button is pressed. init wires the title bar,
 * search box and pull-to-refresh list, then starts loading through the refresh listener, which
 * requests page 1. Load-more asks for the next page while loadedCount is below the server's
 * totalCount. requestPartners posts the query, and on success appendRows merges the rows into the
 * adapter, dropping any row whose recommend code equals the logged-in user's own. pageNum,
 * loadedCount, totalCount and selectedIndex are paging state shared by the refresh, search and
 * load-more paths, which reset or advance it.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import android.content.Intent;
import android.text.Editable;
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
import com.obvetor.zhongys.agent.adapter.DirectAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.DirectDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 功能描述：选择合伙人
 */
public class MachineSelectionpartnerowerActivity extends BaseActivity {

    /**
     * Values returned by the confirm button. A search also overwrites them, storing the keyword as
     * name or as code and clearing the owner id, so confirming without tapping a row returns the
     * keyword.
     */
    String selectedName = "";
    String selectedCode = "";
    String selectedOwnerId = "";

    /**
     * 搜索
     */
    TextView search_button;
    /**
     * Shown after a successful load only when the adapter holds no rows, and hidden otherwise.
     */
    private LinearLayout emptyView;
    EditText searchEdit;

    /**
     * 列表控件
     */
    private LRecyclerView recyclerView = null;
    /**
     * 适配器对象
     */
    private DirectAdapter adapter = null;
    /**
     * 头脚适配器
     */
    private com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Replaced from each successful response's total. Load-more stops asking for pages once
     * loadedCount reaches it.
     */
    private int       totalCount = 0;//全部item数量
    private int       loadedCount = 0;//当前加载到的item数量
    /**
     * Index within a page of the row dropped for matching the user's own recommend code; -1 until
     * one is dropped, and again once it has been counted.
     */
    private int       selectedIndex = -1;
    @Override
    protected int getLayoutId() {
        return 2131427421;
    }

    /**
     * Builds the screen, then starts the first load with the final refresh() call, which goes
     * through the refresh listener set below.
     */
    @Override
    protected void init() {
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(2131558431);
        titlebar.setBackgroundResource(2131035103);
        titlebar.setRightText("确认");
        titlebar.setRightTextColor(getResources().getColor(2131034223));
        titlebar.setTitle("选择合伙人");
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The caller reads these three keys with result code 102. Each holds an empty
                // string if no row was tapped and no search was made.
                Intent i = new Intent();
                i.putExtra("realName", selectedName);
                i.putExtra("recommendCode", selectedCode);
                i.putExtra("owerid", selectedOwnerId);
                setResult(102, i);
                finish();
            }
        });

        search_button = findViewById(R.id.searchButton);
        emptyView = findViewById(R.id.emptyView);
        searchEdit = findViewById(R.id.search_edit);
        bindSearchAction();
        // 获取列表控件
        recyclerView = this.<LRecyclerView>findViewById(R.id.list);
        adapter = new DirectAdapter(this);
        wrapperAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearch();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box runs onSearch with an empty keyword, which reloads the
                // unfiltered page 1. Non-empty text does not search until the button or the
                // keyboard's search action is used.
                if(charSequence.length() == 0){
                    onSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //设置分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099803)
                .setPadding(2131099751)
                .setColorResource(2131034147)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
// 下拉刷新ProgressStyle
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
// 上拉加载更多ProgressStyle
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging before page 1. setNoMore(false) turns load-more back on after an
                // earlier end of list.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestPartners(1,getKeyword());
            }
        });
        recyclerView.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // If appendRows dropped the user's own row, the server counted it in total but
                // loadedCount did not, so it is added back once here. Example: total 20, page 1
                // returns 20 rows, one is dropped, and loadedCount is 19. On load-more it becomes
                // 20, equals totalCount, and setNoMore stops further requests instead of asking
                // for an empty page 2.
                if(selectedIndex!=-1){
                    loadedCount++;
                    selectedIndex = -1;
                }
                if (loadedCount < totalCount) {
                    // Advances the shared page before the request. onError rolls it back if that
                    // page fails.
                    requestPartners(++pageNum,getKeyword());
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setFooterViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
// 刷新
        recyclerView.refresh();
    }

    /**
     * Trimmed text of the search box. It is used both to choose the search branch and as the
     * request's realName filter.
     */
    public String getKeyword(){
        return searchEdit.getText().toString().trim();
    }

    /**
     * Page most recently requested. appendRows clears the adapter when it is 1 or less, so page 1
     * replaces the list and later pages append.
     */
    public int pageNum;

    /**
     * With an empty keyword it reloads page 1 unfiltered and leaves the selected fields as they
     * were. A one-character keyword only shows a toast and sends nothing. With two or more
     * characters it resets paging and requests page 1 filtered by the keyword; appendRows then
     * clears the old rows because pageNum is 1.
     */
    private void onSearch(){
        if(getKeyword().equals("")){
            loadedCount = 0;
            selectedIndex = -1;
            pageNum = 1;
            requestPartners(1,getKeyword());
        }else if (getKeyword().length() >= 2) {
            loadedCount = 0;
            selectedIndex = -1;
            // 前两个字为汉字时按名称搜索，否则按编号搜索
            if (getKeyword().substring(0, 2).matches("[\u4e00-\u9fa5]+")) {
                selectedOwnerId = "";
                selectedName = getKeyword();
                selectedCode = "";
                pageNum = 1;
                requestPartners(1,getKeyword());
            } else {
                selectedOwnerId = "";
                selectedName = "";
                selectedCode = getKeyword();
                pageNum = 1;
                requestPartners(1,getKeyword());
            }
        } else {
            showToast("请输入正确合伙人名称或编号");
        }
    }

    /**
     * 查询合伙人
     */
    private void requestPartners(int page,String s) {
        // realName is sent only for a non-empty keyword. pageSize 20 matches the 20 passed to
        // refreshComplete.
        JSONObject jsonObject = new JSONObject();
        if (!s.equals("")) {
            jsonObject.put("realName", s);
        }
        jsonObject.put("pageNum", page);
        jsonObject.put("pageSize", 20);
        // POSTs the JSON body to the partner list endpoint with the stored cookie header, keeps
        // the body as a String, and wraps the call as an RxJava Observable.
        Observable<Response<String>> response = http.HttpClient.<String>post(ApiUrls.PARTNER_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new com.lzy.okgo.convert.StringConvert())
                .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>());
        // Runs the request on the io scheduler and handles results on the main thread. The loading
        // indicator appears on subscribe and is dismissed in onError or onComplete.
        response
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets disposeRequests in onDestroy cancel a
                        // request that is still running.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> t) {
                        logResponse(t);
                        // A response code of 1 means success. Any other code shows the server's
                        // message and leaves the list unchanged.
                        DirectDTO bean = new Gson().fromJson(t.body(), DirectDTO.class);
                        if (bean.getCode() == 1) {
                            List<DirectDTO.DataDTO.RowsDTO> bean1 = bean.getData().getRows();
                            totalCount = bean.getData().getTotal();
                            appendRows(bean1);
                            recyclerView.refreshComplete(20);
                            //设置空view
                            emptyView.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
                            // The listener is installed again after each successful page. A tap
                            // stores the row's values, clears every row's flag and then marks only
                            // the tapped position, so at most one row appears selected.
                            adapter.setOnSelectListener(new DirectAdapter.OnSelectListener() {
                                @Override
                                public void onSelect(String realName, String recommendCode,String Owerid, int position) {
                                    selectedName =realName;
                                    selectedCode =recommendCode;
                                    selectedOwnerId =Owerid;
                                    for(int i=0; i<adapter.getDataList().size(); i++){
                                        DirectDTO.DataDTO.RowsDTO rowsDTO = adapter.getDataList().get(i);
                                        rowsDTO.setSelect(false);
                                    }
                                    adapter.getDataList().get(position).setSelect(true);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        // Rolls back only when the failed request was a later page and pageNum
                        // still points at it. Example: page 3 fails, pageNum goes back to 2, and
                        // the next load-more asks for page 3 again.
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
                });
    }

    /**
     * Replaces the list on page 1 or below and appends otherwise. It drops the user's own row from
     * the incoming page and adds only the kept rows to loadedCount.
     */
    private void appendRows(List<DirectDTO.DataDTO.RowsDTO> newData) {
        if (pageNum <= 1) {
            adapter.clear();
        }
        // 去掉自己的推荐码对应的条目
        int temp =-1;
        for(int i=0; i<newData.size(); i++){
            // Compares each row with the recommend code stored for the logged-in user. The match
            // is removed from the response list itself and its index is remembered in
            // selectedIndex.
            if(newData.get(i).getRecommendCode().equals(SpUtils.getString("recommendCode"))){
                temp = i;
                selectedIndex = temp;
                newData.remove(temp);
            }
        }
        adapter.addAll(newData);
        loadedCount += newData.size();
    }

    @Override
    protected void afterInit() {

    }

    /**
     * The keyboard's search action runs onSearch and consumes the event. Any other action returns
     * false so default handling continues.
     */
    public void bindSearchAction() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        onSearch();
                        return true;

                    default:
                        return false;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels subscriptions registered through addDisposable so no response arrives after the
        // screen is gone.
        disposeRequests();
    }
}
