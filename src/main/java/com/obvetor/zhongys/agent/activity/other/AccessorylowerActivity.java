/*
 * Lets the user pick one partner from a list and returns that partner's name, recommend code and
 * owner id to the calling activity. The list loads page by page from a POST endpoint, 20 rows a
 * request, through requestAccessories, with pull-to-refresh restarting at page 1 and load-more
 * advancing pageNum. A search by name or code instead calls requestAccessoryList, a GET returning
 * one unpaged list, and paging stays disabled until the input is cleared. Both responses fill
 * accessoryList and pass through showAccessories and appendAccessories, which may add or drop the
 * logged-in user's own entry according to the deletehis and partnerType extras.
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

import api.ApiUrls;

import com.obvetor.zhongys.agent.R;

import callback.JsonCallback2;

import app.util.ClickHelper;

import app.util.SpUtils;
import app.util.ToastUtils2;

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

import com.lzy.okgo.convert.StringConvert;


import error.ApiException;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;


import request.GetRequest;

import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AccessorylowerActivity extends BaseActivity {
    private LRecyclerView recyclerView = null;

    String selectedRealName = "";//合伙人姓名
    String selectedRecommendCode = "";//合伙人编号
    /**
     * Owner id of the tapped row; the confirm button refuses to return a result while it is empty,
     * and each new search clears it so a fresh pick is needed.
     */
    String selectedOwnerId;
    private AccessoryAdapter adapter = null;
    EditText searchInput;
    TextView searchButton;
    private LinearLayout emptyView;
    private LRecyclerViewAdapter wrapperAdapter = null;

    /**
     * Scratch list rebuilt by each response and then handed to appendAccessories; the adapter
     * keeps its own data list, which is what clicks read from.
     */
    private List<AccessoryModel> accessoryList = new ArrayList<>();
    /**
     * Server total for the paged list, compared against loadedCount in loadNextPage to decide
     * whether another page exists.
     */
    private int totalCount;
    private int loadedCount = 0;
    public int pageNum = 1;
    private String pageTitle;
    /**
     * Index at which the user's own entry was removed from the last page, or -1 when nothing was
     * removed; loadNextPage reads it once and resets it.
     */
    private int selfIndex=-1;

    /**
     * Page 1 replaces the adapter contents, and any later page appends to them. loadedCount grows
     * by the rows actually added, so an entry removed here or one appended in onNext is corrected
     * elsewhere to keep the count matched to totalCount.
     */
    private void appendAccessories(List<AccessoryModel> list) {
        if (pageNum <= 1) {
            adapter.clear();
        }
        // Mode 2 hides the user's own entry, matched by the recommend code stored in SpUtils, and
        // remembers that one was removed.
        if(deleteHis==2){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getRecommendCode().equals(SpUtils.getString("recommendCode"))){
                    selfIndex=i;
                    list.remove(i);
                }

            }
        }
        adapter.addAll(list);
        loadedCount += list.size();
    }

    private void refreshData() {
        resetAndLoad();
    }

    private void loadMoreData() {
        loadNextPage();
    }

    /**
     * Example: totalCount 45, page 1 returns 20 rows including the user, so 19 are added; the
     * extra increment here makes loadedCount 20, which is below 45, so page 2 is requested.
     */
    private void loadNextPage() {
        // 自己的条目已从列表移除，计数时补上
        if (selfIndex!=-1){
            loadedCount++;
            selfIndex=-1;
        }
        if (loadedCount < totalCount) {
            pageNum++;
            requestAccessories(false);
        } else {
            // Tells the list footer that everything has been loaded, so load-more stops firing.
            recyclerView.setNoMore(true);
        }
    }

    /**
     * Full reset used by pull-to-refresh: clears rows and the counter, re-arms load-more and
     * requests page 1 without the loading dialog.
     */
    private void resetAndLoad() {
        adapter.clear();
        loadedCount = 0;
        recyclerView.setNoMore(false);
        pageNum = 1;
        requestAccessories(false);
    }

    /**
     * The first two characters choose the search field. "张三" matches the CJK range and searches by
     * realName, "A12" searches by recommendCode, and a single character is rejected with a toast.
     * pageNum is set to 1 so appendAccessories clears the old rows.
     */
    private void searchAccessory() {
        if (getSearchText().equals("")) {
            showToast("请输入合伙人名称或编号");
        } else if (getSearchText().length() >= 2) {
            String firstTwoChars = getSearchText().substring(0, 2);
            if (firstTwoChars.matches("[\u4e00-\u9fa5]+")) {
                selectedOwnerId = "";
                // 前两个字符为汉字，按姓名搜索
                selectedOwnerId = "";
                selectedRealName = getSearchText();
                selectedRecommendCode = "";
                pageNum = 1;
                startSearch();
            } else {
                // 前两个字符不为汉字，按编号搜索
                selectedOwnerId = "";
                selectedOwnerId = "";
                selectedRealName = "";
                selectedRecommendCode = getSearchText();
                pageNum = 1;
                startSearch();
            }
        } else {
            showToast("请输入正确服务商名称或编号");
        }

    }

    /**
     * Search results come back as one unpaged list, so pull-to-refresh and load-more are switched
     * off until the input is emptied.
     */
    private void startSearch() {
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        requestAccessoryList();
    }

    /**
     * Shows the empty view only when the adapter holds no rows after the append. The click
     * listener is set again on each call and reads the adapter's current data.
     */
    private void showAccessories() {
        appendAccessories(accessoryList);
        emptyView.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
        adapter.setAccessoryClickListener(new AccessoryAdapter.OnAccessoryClickListener() {
            @Override
            public void onItemClick(int position) {
                // Picks the label to return: an 11-character real name is replaced by the
                // uncertified label, and a non-empty nickname overrides either one.
                selectedRealName = adapter.getDataList().get(position).getRealName();
                if (selectedRealName != null) {
                    if (selectedRealName.length() == 11) {
                        selectedRealName = "";
                        selectedRealName = "未认证";
                    }
                }
                if (!TextUtils.isEmpty(adapter.getDataList().get(position).getNickname())){
                    selectedRealName=adapter.getDataList().get(position).getNickname();
                }
                selectedRecommendCode = adapter.getDataList().get(position).getRecommendCode();
                selectedOwnerId = adapter.getDataList().get(position).getOwerid();

                // Single selection: every row's flag is cleared before the tapped one is set, then
                // the whole list is redrawn.
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    adapter.getDataList().get(i).setSelect(false);
                }
                adapter.getDataList().get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Own-entry mode from the deletehis extra, default 1: 1 together with partnerType 1 appends
     * the current user to the list, and 2 removes the user's entry.
     */
    int deleteHis;//删除自己

    public String getSearchText() {
        return searchInput.getText().toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessorylower;
    }

    @Override
    protected void init() {
        // Read before any request is made, because requestAccessories and appendAccessories
        // consult these values for the very first page.
        deleteHis = getIntent().getIntExtra("deletehis", 1);
        platformLevel = getIntent().getIntExtra("platformLevel", 0);
        // Code passed to setResult on confirm, so the caller can tell which picker answered; the
        // default is 102.
        resultCode = getIntent().getIntExtra("resultCode", 102);
        partnerType = getIntent().getIntExtra("partnerType", 0);
        pageTitle = getIntent().getStringExtra("title");

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back);
        titlebarView.setBackgroundResource(2131035103);
        if (!TextUtils.isEmpty(pageTitle)) {
            titlebarView.setTitle(pageTitle);
        } else {
            titlebarView.setTitle("合伙人信息");
        }

        titlebarView.setRightText("确认");
        titlebarView.setRightTextColor(getResources().getColor(2131034992));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // Confirm returns nothing until a row has been tapped, because only a tap sets
                // selectedOwnerId.
                if (TextUtils.isEmpty(selectedOwnerId)) {
                    showToast("请选择合伙人");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("realName", selectedRealName);
                intent.putExtra("recommendCode", selectedRecommendCode);
                intent.putExtra("owerid", selectedOwnerId);

                setResult(resultCode, intent);
                finish();
            }
        });
        searchButton = findViewById(R.id.tv_search_cloud);
        emptyView = findViewById(R.id.emptyView);
        searchInput = findViewById(R.id.searchInput);
        searchButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                searchAccessory();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the search box leaves search mode: paging is re-enabled and
                // forceToRefresh runs the refresh listener, which reloads page 1 through
                // resetAndLoad.
                if (TextUtils.isEmpty(s.toString())) {
                    //内容为空时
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
        searchInput.setHint("请输入合伙人名称或编号");
        // This second hint replaces the first, so users see the prompt that also mentions company
        // name.
        searchInput.setHint("请输入合伙人名称或编号或公司名称");

        setupSearchListener();

        recyclerView = findViewById(R.id.rv_list);
        adapter = new AccessoryAdapter(AccessorylowerActivity.this);
        // LRecyclerView needs the wrapper adapter for its header and footer, while rows are kept
        // in the inner AccessoryAdapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        final DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(2131099803).setColorResource(2131034147).build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnRefreshListener(this::refreshData);
        recyclerView.setOnLoadMoreListener(this::loadMoreData);
        recyclerView.setFooterViewColor(R.color.app_color, R.color.app_color_f, 2131034147);
        recyclerView.setHeaderViewColor(R.color.app_color, R.color.app_color_f, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // The first page is the only request that shows the loading dialog; refreshes and
        // load-more rely on the list's own indicators.
        requestAccessories(true);
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions collected by addDisposable so paged responses are not
        // delivered after the activity is gone.
        disposeRequests();
    }

    private int platformLevel;
    private int partnerType;
    private int resultCode=102;

    /**
     * Posts pageNum and a page size of 20 with the stored cookie header, runs the call on the io
     * scheduler and handles the reply on the main thread. The dialog appears in doOnSubscribe only
     * when isShowDialog is true.
     */
    public void requestAccessories(boolean isShowDialog) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 20);

        HttpClient.<String>post(ApiUrls.DIRECT_PARTNER_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isShowDialog) {
                            showLoading();
                        }
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription so onDestroy can cancel it.
                        addDisposable(d);
                    }


                    @Override

                    public void onError(Throwable t) {
                        t.printStackTrace();
                dismissLoading();

                        recyclerView.setPullRefreshEnabled(true);
                        // Steps pageNum back after a failed load-more, so the next attempt
                        // requests the same page rather than skipping it.
                        if (pageNum > 1) {
                            pageNum--;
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

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        // A code of 1 means success; anything else only shows the server message
                        // and leaves the list unchanged.
                        DirectDTO normalResponse = new Gson().fromJson(response.body(), DirectDTO.class);
                        if (normalResponse.getCode() == 1) {
                            normalResponse.getData().getRows();
                            accessoryList.clear();
                            totalCount = normalResponse.getData().getTotal();
                            for (DirectDTO.DataDTO.RowsDTO datum : normalResponse.getData().getRows()) {
                                accessoryList.add(new AccessoryModel(datum.getRealName(), datum.getRecommendCode(), datum.getId(),datum.getNickname()));
                            }

                            // On page 1 the current user is appended and loadedCount is lowered by
                            // one beforehand. After a reset with 20 rows returned,
                            // appendAccessories adds 21 and loadedCount ends at 20, the number of
                            // server rows.
                            if (deleteHis==1&&partnerType==1&&pageNum<=1) {
                                accessoryList.add(new AccessoryModel(UserInfo.getInstance().getRealName(), UserInfo.getInstance().getRecommendCode(), UserInfo.getInstance().getId(),UserInfo.getInstance().getNickname()));
                                loadedCount--;
                            }
                            showAccessories();
                        } else {
                            showToast(normalResponse.getMessage());
                        }
                    }
                });
    }
    public void requestAccessoryList() {
        // Sends exactly one query parameter: recommendCode when searchAccessory set a code,
        // otherwise realName.
        GetRequest request = HttpClient.get(ApiUrls.PARTNER_SEARCH)
                .tag(getLocalClassName())
                .params(TextUtils.isEmpty(selectedRecommendCode) ? "realName" :"recommendCode", TextUtils.isEmpty(selectedRecommendCode) ? selectedRealName : selectedRecommendCode, new boolean[0]);
        request.execute(new JsonCallback2<GAcessoryListModel2>() {
            @Override
            public void onError(Response<GAcessoryListModel2> response) {
                super.onError(response);
                // Only ApiException failures carry an error message to show; any other failure is
                // passed to the superclass handler alone.
                if (response.getException() instanceof ApiException) {
                    ApiException e = (ApiException) response.getException();
                    ToastUtils2.show(MyApplication.getAppContext(), e.getErrorBean().message);
                }
            }

            @Override
            public void onStart(Request<GAcessoryListModel2, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(Response<GAcessoryListModel2> response) {
                // A non-success code shows the server message and stops, so the current list stays
                // on screen.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getData() == null || response.body().getData() == null) {

                    return;
                }
                if (response.body().getCode() == 1) {
                    List<GAcessoryListModel2.DataBean> tempData = response.body().getData();
                    accessoryList.clear();

                    for (GAcessoryListModel2.DataBean datum : tempData) {
                        // For partnerType 1, only partners exactly one platform level below the
                        // caller's platformLevel are kept; with platformLevel 2, only rows at
                        // level 3 remain.
                        if (partnerType==1){
                            if (platformLevel+1!=datum.getPlatformLevel()){
                                continue;
                            }
                        }
                        // Partners with certifyStatus 0 are labelled uncertified instead of
                        // showing a real name.
                        accessoryList.add(
                                new AccessoryModel((datum.getCertifyStatus() == 0 ? "未认证" : datum.getRealName()),
                                        datum.getRecommendCode(),
                                        datum.getId(),
                                        datum.getNickname())
                        );
                    }


                    // Same self-append as in the paged request, but the count is not adjusted
                    // because search results are not paged.
                    if (deleteHis==1&&partnerType==1) {
                        accessoryList.add(new AccessoryModel(UserInfo.getInstance().getRealName(), UserInfo.getInstance().getRecommendCode(), UserInfo.getInstance().getId(),UserInfo.getInstance().getNickname()));
                    }
                    showAccessories();

                } else {
                    if (response.body().getMessage().equals("没有找到相关服务商")) {
                        return;
                    }
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or error, so the dialog and the refresh indicator are always
                // cleared.
                super.onFinish();
                dismissLoading();
            recyclerView.refreshComplete(20);

            }
        });
    }

    public void setupSearchListener() {
        // The keyboard's search action triggers the same search as the search button; returning
        // true consumes that action, and any other action is passed on.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAccessory();
                    return true;
                }
                return false;
            }
        });
    }
}
