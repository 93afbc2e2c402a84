/*
 * Lets the user pick one partner from a paged list of lower-level partners or from a keyword
 * search, and returns the pick to the calling activity. init reads the intent extras, wires the
 * title bar, search box and LRecyclerView, then loads page one through requestAccessories.
 * Pull-to-refresh and load-more go through reloadFirstPage and loadNextPage, which adjust pageNum
 * and loadedCount before requesting again. A search goes through onSearch, startSearch and
 * queryAccessories, which turn paging off and call a search endpoint instead. Both paths rebuild
 * the shared accessoryList and pass it to showAccessories, whose click handler records the picked
 * row for the confirm button.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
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
import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.AccessoryModel;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryListModel2;
import com.obvetor.zhongys.agent.adapter.AccessoryAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.DirectDTO;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import error.ApiException;

import io.reactivex.functions.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import http.HttpClient;
import api.ApiUrls;
import callback.JsonCallback2;
import app.util.ClickHelper;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AccessorylowerNewActivity extends BaseActivity {
   private String title;
    private String lowerId;
    /**
     * selectedRealName and selectedRecommendCode double as search terms: onSearch writes the
     * keyword into one and empties the other, and a row click later overwrites both with that
     * row's values.
     */
    String selectedRealName = "";
    String selectedRecommendCode = "";
    /**
     * Starts null; the confirm button returns nothing until a row click sets it, and onSearch
     * resets it to empty, so each new search needs a fresh pick.
     */
    String selectedOwnerId;
    private LinearLayout emptyView;
    private LRecyclerView recyclerView = null;
    private AccessoryAdapter adapter = null;
    private LRecyclerViewAdapter adapterWrapper = null;
    /**
     * Scratch buffer for one response: both request paths clear and refill it, then appendItems
     * may remove rows from it in place before they reach the adapter.
     */
    private List<AccessoryModel> accessoryList = new ArrayList<>();
    /**
     * Total row count reported by the list endpoint, refreshed with each list response and
     * compared with loadedCount in loadNextPage.
     */
    private int totalCount;
    /**
     * Rows taken from the list endpoint so far. appendItems adds the rows it shows, a skipped
     * lowerId row adds one, and the appended current user takes one away.
     */
    private int loadedCount = 0;
    EditText searchEditText;
    TextView searchButton;
    int deleteHisMode;
    private int platformLevel;
    private int partnerType;
    /**
     * Stays -1 until appendItems drops a row, then holds that row's index; loadNextPage only tests
     * it against -1.
     */
    private int removedIndex = -1;
    /**
     * Result code passed to setResult on confirm; the "resultCode" extra overrides this default.
     */
    private int resultCode = 102;
    /**
     * 1-based page sent to the list endpoint; when it is 1 or less, appendItems clears the
     * adapter, so that page replaces the old rows instead of following them.
     */
    public int pageNum = 1 ;
    @Override
    protected int getLayoutId() {
        return 2131427454;
    }

    @Override
    protected void init() {
        // deletehis defaults to 1. Mode 2 drops rows matching lowerId, or the stored
        // recommendCode, from the list. Mode 1 combined with partnerType 1 appends the current
        // user to the first page.
        deleteHisMode = getIntent().getIntExtra("deletehis", 1);
        platformLevel = getIntent().getIntExtra("platformLevel", 0);
        resultCode = getIntent().getIntExtra("resultCode", 102);
        partnerType = getIntent().getIntExtra("partnerType", 0);
        title = getIntent().getStringExtra("title");
        lowerId = getIntent().getStringExtra("lowerId");
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);

        // An empty or missing "title" extra falls back to the fixed partner-information title.
        if (!TextUtils.isEmpty(title)) {
            titlebarView.setTitle(title);
        } else {
            titlebarView.setTitle("合伙人信息");
        }
        titlebarView.setRightText("确认");
        titlebarView.setRightTextColor(getResources().getColor(2131034992));
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                AccessorylowerNewActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                // Confirm is refused until a row has been clicked, because only a row click sets
                // selectedOwnerId to a non-empty value.
                if (TextUtils.isEmpty(selectedOwnerId)) {
                    showToast("请选择合伙人");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("realName", selectedRealName);
                intent.putExtra("recommendCode", selectedRecommendCode);
                // The owner id goes back under the key "owerid" exactly as spelled; the caller has
                // to read that key.
                intent.putExtra("owerid", selectedOwnerId);
                setResult(resultCode, intent);
                finish();


            }
        });
        searchButton =  findViewById(R.id.tv_search);
        emptyView =  findViewById(R.id.empty_ll);
        searchEditText = findViewById(R.id.et_search);
        searchButton.setOnClickListener(new ClickHelper.SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                onSearch();
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only once the user edits the box, by which time init has assigned adapter
                // and recyclerView further down. Emptying the box undoes startSearch: paging is
                // switched back on and a refresh is forced so the full list loads again.
                if (TextUtils.isEmpty(s.toString())) {
                    // 搜索框清空后重新获取列表
                    adapter.clear();
                    recyclerView.setPullRefreshEnabled(true);
                    recyclerView.setLoadMoreEnabled(true);
                    recyclerView.forceToRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEditText.setHint("请输入合伙人名称或编号或公司名称");
        initEditorListener();
        recyclerView = findViewById(R.id.list);
        adapter = new AccessoryAdapter(this);
        adapterWrapper = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(adapterWrapper); // 设置适配器

        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(2131099803).setColorResource(2131034147).build();
        recyclerView.addItemDecoration(divider);// 设置分割线

        recyclerView.setLayoutManager(new LinearLayoutManager(this)); // 设置布局管理器
        // 设置下拉刷新样式（类型 + 颜色）
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        // Pull-to-refresh reloads from page one; load-more asks for the next page only while rows
        // remain.
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        recyclerView.setFooterViewColor(2131034195,
                2131034281
                ,2131034147);
        recyclerView.setHeaderViewColor(2131034195,
                2131034281
                ,android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中"
                ,"我是有底线的"
                ,"网络不给力啊，点击再试一次吧");
        // Only this first load shows the loading dialog; refresh and load-more pass false and rely
        // on the list's own header and footer.
        requestAccessories(true);
    }

    @Override
    protected void afterInit() {



    }

    private void onRefresh() {
        reloadFirstPage();
    }

    private void onLoadMore() {
        loadNextPage();
    }


    /**
     * Once appendItems has removed a row (removedIndex is no longer -1), the next call adds one to
     * loadedCount before the comparison and resets removedIndex. This lets the dropped row still
     * count toward the server total.
     */
    private void loadNextPage() {
        if (removedIndex != -1) {
            loadedCount = loadedCount + 1;
            removedIndex = -1;
        }

        if (loadedCount < this.totalCount) {
            pageNum = pageNum + 1;
            requestAccessories( false);
        } else {
            recyclerView.setNoMore(true);

        }
    }

    /**
     * Resets every paging counter before asking for page one, so appendItems clears the adapter
     * and loadNextPage starts counting from zero again.
     */
    private void reloadFirstPage() {
        adapter.clear();
        loadedCount = 0;
        recyclerView.setNoMore(false);
        removedIndex = -1;
        pageNum = 1;
        requestAccessories( false);
    }

    /**
     * Keyword rules: an empty keyword or one of a single character only shows a toast. From two
     * characters up, the first two pick the search field.
     */
    private void onSearch() {
        if (getKeyword().equals("")) {
            showToast("请输入合伙人名称或编号");
        } else if (getKeyword().length() >= 2) {
            String firstTwoCharacters = getKeyword().substring(0, 2);
            // The pattern must match the whole two-character prefix, so both characters must lie
            // in U+4E00–U+9FA5. For example a keyword starting with two Han characters searches by
            // realName, while "AB12" or "1张" searches by recommendCode.
            if (firstTwoCharacters.matches("[\u4E00-\u9FA5]+")) {
                // 前两位是汉字
                selectedOwnerId = "";
                selectedRealName = getKeyword();
                selectedRecommendCode = "";
                // Resetting pageNum to 1 makes appendItems clear the old rows before the search
                // results are shown.
                pageNum = 1;
                startSearch();
            } else {
                // 前两位不是汉字
                selectedOwnerId = "";
                selectedRealName ="";
                selectedRecommendCode = getKeyword();
                pageNum = 1;
                startSearch();

            }
        } else {
            showToast("请输入正确服务商名称或编号");
        }
    }


    /**
     * queryAccessories sends no page parameters, so pull and load-more are switched off to keep
     * list pages from mixing into the search results; clearing the search box switches them back
     * on.
     */
    private void startSearch() {
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        queryAccessories();
    }

    /**
     * Shows the empty view when the adapter is still empty after the append. The click listener is
     * installed again on each call, replacing the previous one.
     */
    private void showAccessories() {
        appendItems(this.accessoryList);
        emptyView.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
        adapter.setAccessoryClickListener(new AccessoryAdapter.OnAccessoryClickListener() {
            @Override
            public void onItemClick(int position) {

                selectedRealName = adapter.getDataList().get(position).getRealName();
                // An 11-character realName is replaced by the unverified label, and a non-empty
                // nickname wins over both.
                if (selectedRealName != null && selectedRealName.length() == 11) {
                    selectedRealName = "未认证";
                }
                if (!TextUtils.isEmpty(adapter.getDataList().get(position).getNickname())){
                    selectedRealName =adapter.getDataList().get(position).getNickname();
                }
                selectedRecommendCode = adapter.getDataList().get(position).getRecommendCode();
                selectedOwnerId = adapter.getDataList().get(position).getOwerid();

                int size = adapter.getDataList().size();

                // Every row is unmarked before the clicked one is marked, so at most one row shows
                // as selected.
                for (int i = 0; i < size; i++) {

                    adapter.getDataList().get(i).setSelect(false);

                }
                adapter.getDataList().get(position).setSelect(true);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Page one, or any pageNum of 1 or less (as searches set it), replaces the adapter contents;
     * later pages are appended to it.
     */
    private void appendItems(List<AccessoryModel> items) {
        if (pageNum <= 1) {
            adapter.clear();
        }
        // In mode 2 each row whose recommendCode equals the one stored under "recommendCode" is
        // removed, and removedIndex records where the last removal happened.
        if (deleteHisMode == 2) {
            // 移除推荐码与当前用户相同的条目
            for (int i = 0; i < items.size(); i++) {
                AccessoryModel item = items.get(i);
                if (item.getRecommendCode().equals(SpUtils.getString("recommendCode"))) {
                    removedIndex = i;
                    items.remove(i);
                }
            }

        }
        adapter.addAll(items);
        // Only rows actually added are counted here; loadNextPage adds one back for a removed row
        // so the comparison with totalCount still ends paging.
        loadedCount = loadedCount + items.size();
    }


    /**
     * 获取关键字
     */
    public String getKeyword() {
        return searchEditText.getText().toString().trim();
    }




    @Override
    protected void onDestroy() {
        // disposeRequests runs after the superclass teardown; requestAccessories registers each
        // list subscription through addDisposable in onSubscribe.
        super.onDestroy();
        disposeRequests();
    }

    /**
     * 请求下级合伙人列表
     *
     * @param showLoading 是否显示加载框
     */
    public void requestAccessories(boolean showLoading) {

        JSONObject jsonObject = new JSONObject();
        // The "id" field is sent only when a lowerId extra was given. pageSize is fixed at 20, the
        // same number passed to refreshComplete.
        if (!TextUtils.isEmpty(lowerId)) {
            jsonObject.put("id", lowerId);
        }

        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 20);
        String json = jsonObject.toJSONString();
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // touch views. The loading dialog appears on subscribe only when showLoading is true.
        HttpClient.<String>post(ApiUrls.LOWER_LIST)
                .upJson(json)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (showLoading) {
                            showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<String>>() {


                    @Override
                    public void onNext(com.lzy.okgo.model.Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        DirectDTO lowerListDTO = gson.fromJson(response.body(), DirectDTO.class);
                        // Code 1 means success; any other code only shows the server message,
                        // leaving the list and counters as they were.
                        if (lowerListDTO.getCode() == 1) {
                            List<DirectDTO.DataDTO.RowsDTO> rowsDTOList = lowerListDTO.getData().getRows();
                            // Cleared first so that only this page's rows reach appendItems.
                            accessoryList.clear();

                            totalCount = lowerListDTO.getData().getTotal();
                            for (DirectDTO.DataDTO.RowsDTO rowsDTO : rowsDTOList) {

                                // A row whose id equals lowerId is hidden in mode 2 but still
                                // counted. Example: total 21 and page one holds 20 rows including
                                // that row, so 19 are shown and loadedCount becomes 19 + 1 = 20;
                                // page two brings it to 21 and paging stops.
                                if (deleteHisMode == 2 && rowsDTO.getId().equals(lowerId)) {
                                    loadedCount = loadedCount + 1;
                                    continue; // 跳过当前迭代不执行
                                }
                                accessoryList.add(new AccessoryModel(rowsDTO.getRealName(),
                                        rowsDTO.getRecommendCode(),
                                        rowsDTO.getId(),
                                        rowsDTO.getNickname()));

                            }
                            // The current user is appended only with the first page.
                            if (deleteHisMode == 1 && partnerType == 1 && pageNum <= 1) {

                                accessoryList.add(new AccessoryModel(UserInfo.getInstance().getRealName(), UserInfo.getInstance().getRecommendCode(),
                                        UserInfo.getInstance().getId(), UserInfo.getInstance().getNickname()));
                                // The server total does not count this row.
                                loadedCount = loadedCount - 1;

                            }
                            showAccessories();
                        } else {
                            showToast(lowerListDTO.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        recyclerView.refreshComplete(20);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * With no lowerId the general partner search is used; otherwise the lower-partner search
     * scoped by copartnerId. Each sends recommendCode when selectedRecommendCode is non-empty,
     * otherwise realName with selectedRealName. Results are unpaged and totalCount and loadedCount
     * are left untouched.
     */
    public void queryAccessories() {
        if (TextUtils.isEmpty(lowerId)) {
            HttpClient.<GAcessoryListModel2>get(ApiUrls.PARTNER_SEARCH)
                    .tag(getLocalClassName())
                    .params(TextUtils.isEmpty(selectedRecommendCode) ? "realName" : "recommendCode", TextUtils.isEmpty(selectedRecommendCode) ? selectedRealName : selectedRecommendCode)
                    .execute(new JsonCallback2<GAcessoryListModel2>() {
                        @Override
                        public void onSuccess(Response<GAcessoryListModel2> response) {
                            if (response.body().getCode() != 1) {
                                ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                                return;
                            }
                            if (response.body().getData() != null && response.body().getData() != null) {
                                if (response.body().getCode() == 1) {
                                    List<GAcessoryListModel2.DataBean> rowsDTOList = response.body().getData();
                                    accessoryList.clear();
                                    for (GAcessoryListModel2.DataBean rowsDTO : rowsDTOList) {

                                        // With partnerType 1 only partners exactly one level below
                                        // this one are kept; for example platformLevel 2 keeps
                                        // rows whose platformLevel is 3.
                                        if(partnerType == 1&&platformLevel+1 != rowsDTO.getPlatformLevel()){
                                            continue;
                                        }

                                        // A certifyStatus of 0 shows the unverified label in place
                                        // of the real name.
                                        accessoryList.add(new AccessoryModel(rowsDTO.getCertifyStatus() == 0 ? "未认证" : rowsDTO.getRealName(),
                                                rowsDTO.getRecommendCode(), rowsDTO.getId(), rowsDTO.getNickname()));

                                    }
                                    // The current user is appended to the search results whenever
                                    // mode 1 and partnerType 1 hold; unlike the list path there is
                                    // no page check and no loadedCount change.
                                    if (deleteHisMode == 1 && partnerType == 1) {

                                        accessoryList.add(new AccessoryModel(UserInfo.getInstance().getRealName(), UserInfo.getInstance().getRecommendCode(),
                                                UserInfo.getInstance().getId(), UserInfo.getInstance().getNickname()));


                                    }
                                    // onSearch has set pageNum to 1, so appendItems replaces the
                                    // list with these results; the mode-2 recommendCode filter in
                                    // appendItems still applies.
                                    showAccessories();
                                } else {
                                    if (response.body().getMessage().equals("没有找到相关服务商")) {
                                        return;
                                    }

                                    showToast(response.body().getMessage());
                                }

                            }


                        }

                        @Override
                        public void onStart(Request<GAcessoryListModel2, ? extends Request> request) {
                            super.onStart(request);
                            showLoading();
                        }

                        @Override
                        public void onError(Response<GAcessoryListModel2> response) {
                            super.onError(response);

                            // Only ApiException failures get their own toast with the error bean's
                            // message; other failures are left to the superclass handling.
                            if (response.getException() instanceof ApiException) {
                                ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoading();
                            // onFinish dismisses the dialog and ends the refresh state, whether
                            // the search succeeded or failed.
                            recyclerView.refreshComplete(20);

                        }
                    });
        } else {
            // The lower-partner search adds copartnerId and in mode 2 skips the row whose id is
            // lowerId; it applies no level filter and never appends the current user.
            HttpClient.<GAcessoryListModel2>get(ApiUrls.LOWER_PARTNER_SEARCH)
                    .tag(getLocalClassName())
                    .params("copartnerId", lowerId)
                    .params(TextUtils.isEmpty(selectedRecommendCode) ? "realName" : "recommendCode", TextUtils.isEmpty(selectedRecommendCode) ? selectedRealName : selectedRecommendCode)

                    .execute(new JsonCallback2<GAcessoryListModel2>() {
                        @Override
                        public void onSuccess(Response<GAcessoryListModel2> response) {
                            if (response.body().getCode() != 1) {
                                ToastUtils2.show(MyApplication.getAppContext(),response.body().getMessage());
                                return;
                            }
                            if (response.body().getData() != null && response.body().getData() != null) {
                                if (response.body().getCode() == 1) {
                                    List<GAcessoryListModel2.DataBean> rowsDTOList = response.body().getData();
                                    accessoryList.clear();
                                    for (GAcessoryListModel2.DataBean rowsDTO : rowsDTOList) {

                                        if (deleteHisMode == 2 && rowsDTO.getId().equals(lowerId)) {
                                            continue; // 跳过当前迭代不执行
                                        }
                                        accessoryList.add(new AccessoryModel(rowsDTO.getCertifyStatus() == 0 ? "未认证" : rowsDTO.getRealName(),
                                                rowsDTO.getRecommendCode(), rowsDTO.getId(), rowsDTO.getNickname()));

                                    }

                                    showAccessories();
                                } else {
                                    if (response.body().getMessage().equals("没有找到相关服务商")) {
                                        return;
                                    }

                                    showToast(response.body().getMessage());
                                }

                            }


                        }

                        @Override
                        public void onStart(Request<GAcessoryListModel2, ? extends Request> request) {
                            super.onStart(request);
                            showLoading();
                        }

                        @Override
                        public void onError(Response<GAcessoryListModel2> response) {
                            super.onError(response);

                            if (response.getException() instanceof ApiException) {
                                ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoading();
                            recyclerView.refreshComplete(20);

                        }
                    });
        }

    }

    /**
     * The keyboard's search action runs the same checks as the search button; returning true marks
     * the action handled, while other actions return false and keep their default behaviour.
     */
    public void initEditorListener() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch();
                    return true;
                }
                return false;
            }
        });
    }


}
