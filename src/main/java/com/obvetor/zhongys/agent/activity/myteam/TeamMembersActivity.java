/*
 * Lets the user pick one team member from a paged, searchable list and return that choice to the
 * caller. init sets up the title bar, the search box and an LRecyclerView, then triggers a
 * refresh, which clears the list and requests page 1. Load-more asks for the following page while
 * pageNum is below totalPages. requestMembers posts a JSON body with the commander id from
 * preferences, an optional keyword and a page size of 100, and appends each successful page to the
 * adapter. Tapping a row marks it as selected and stores its name, recommend code and id, which
 * the right title button returns with result code 102.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.TeamSelectAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.TeamMembersDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import log.Logger;
import http.HttpClient;
import api.ApiUrls;
import app.util.ClickHelper;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TeamMembersActivity extends BaseActivity {
    /**
     * These three values are returned on confirm. onSearch also sets realName and recommendCode,
     * so a search without a later tap returns the typed keyword together with the ownerId of any
     * earlier tap.
     */
    String realName = "";
    String recommendCode = "";
    String ownerId;
    EditText searchInput; // 搜索输入框
    TextView searchButton; // 搜索按钮
    private LinearLayout emptyLayout;//数据为空提示
    private LRecyclerView recyclerView = null;
    private TeamSelectAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;

    private int loadMoreCount = 0;
    /**
     * The last page requested: onLoadMore increments it before requesting, and the failure paths
     * roll it back.
     */
    public int pageNum = 1;        //当前页码
    private int selectedIndex = -1;
    /**
     * Starts at 0, so a load-more before the first page arrives only marks the list as having no
     * more data.
     */
    private int totalPages;

    private void showMembers(List<TeamMembersDTO.DataDTO> members) {
        // Appends; clearing for page 1 happens in requestMembers before this call.
        adapter.addAll(members);
    }

    /**
     * The pageNum parameter shadows the field, and the callbacks compare the two to decide on a
     * rollback. keyword must be non-null, and an empty keyword sends no realNameOrCode filter.
     */
    private void requestMembers(int pageNum, String keyword) {
        JSONObject jsonObject = new JSONObject();

        if (!keyword.equals(""))
            jsonObject.put("realNameOrCode", keyword);
        jsonObject.put("commanderId", SpUtils.getString("copartnerId"));

        jsonObject.put("pageNum", pageNum);
        // The existing comment on totalPages relies on this same value, so a change here must be
        // made there too.
        jsonObject.put("pageSize", 100);

        Observable<Response<String>> observable = (Observable<Response<String>>) HttpClient.post(ApiUrls.TEAM_MEMBER_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Paired with dismissLoading in onError and onComplete.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Logger.debug("团队成员列表", response.body());
                        TeamMembersDTO teamMembersDTO = new Gson().fromJson(response.body(), TeamMembersDTO.class);
                        if (teamMembersDTO.getCode() == 1) {

                            // Page 1 replaces the list, so a new search or a refresh never mixes
                            // with earlier results.
                            if (pageNum == 1) {

                                adapter.clear();
                                wrapperAdapter.notifyDataSetChanged();
                                loadMoreCount = 0;

                            }
                            List<TeamMembersDTO.DataDTO> list = teamMembersDTO.getData();
                            showMembers(list);
                            // The reply holds no total: a full page of 100 means another may follow.
                            totalPages = list.size() < 100 ? pageNum : pageNum + 1;
                            recyclerView.refreshComplete(100);
                            // Visibility follows the whole list, so an empty later page keeps it hidden.
                            emptyLayout.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
                            // Reset after every successful page; it reads the adapter's current
                            // data at tap time, so positions stay valid across appended pages.
                            adapter.setListener(new TeamSelectAdapter.ItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                    realName = adapter.getDataList().get(position).getRealName();

                                    // A name of exactly 11 characters is replaced with a fixed
                                    // label, and a non-empty nickname then overrides either value.
                                    if (realName != null && realName.length() == 11) {
                                        realName = "未认证";
                                    }
                                    if (!TextUtils.isEmpty(adapter.getDataList().get(position).getNickname())) {
                                        realName = adapter.getDataList().get(position).getNickname();
                                    }
                                    recommendCode = adapter.getDataList().get(position).getRecommendCode();
                                    ownerId = adapter.getDataList().get(position).getId();
                                    // Keeps a single selection: every flag is cleared before the
                                    // tapped row is marked.
                                    for (int j = 0; j < adapter.getDataList().size(); j++) {
                                        adapter.getDataList().get(j).setSelect(false);
                                    }
                                    adapter.getDataList().get(position).setSelect(true);
                                    adapter.notifyDataSetChanged();

                                }
                            });

                        } else {
                            // Rolls back only when this page is past 1 and still the current one.
                            // If load-more moves pageNum from 2 to 3 and page 3 fails, pageNum
                            // returns to 2 so the next load-more asks for 3 again; a refresh that
                            // has already reset pageNum to 1 is not undone.
                            if (pageNum > 1 && TeamMembersActivity.this.pageNum == pageNum) {
                                TeamMembersActivity.this.pageNum = pageNum - 1;
                            }
                            showToast(teamMembersDTO.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        dismissLoading();
                        // Pull-to-refresh is turned back on so the user can retry after a network
                        // error.
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(100);
                        if (pageNum > 1 && TeamMembersActivity.this.pageNum == pageNum) {
                            TeamMembersActivity.this.pageNum = pageNum - 1;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(100);
                    }
                });


    }

    /**
     * 搜索功能
     */
    private void onSearch() {
        // An empty keyword lists all members. A keyword of two or more characters is classed by
        // its first two: if both fall in the CJK range U+4E00 to U+9FA5 it is treated as a name,
        // otherwise as a code. Either way the same keyword is sent, and the class only decides
        // whether realName or recommendCode holds it. A single character shows a toast and sends
        // no request.
        if (getSearchKeyword().equals("")) {
            //搜索关键字为空时，查询全部成员
            pageNum = 1;
            requestMembers(pageNum, getSearchKeyword());

        } else {
            //搜索关键字不为空时
            if (getSearchKeyword().length() >= 2) {
                String prefix = getSearchKeyword().substring(0, 2);
                if (prefix.matches("[\u4E00-\u9FA5]+")) {
                    //是姓名
                    realName = getSearchKeyword();
                    recommendCode = "";
                    pageNum = 1;
                    requestMembers(pageNum, getSearchKeyword());

                } else {
                    //是推荐码
                    realName = "";
                    recommendCode = getSearchKeyword();
                    pageNum = 1;
                    requestMembers(pageNum, getSearchKeyword());

                }
            } else {
                showToast("请输入正确合伙人名称或编号");
            }

        }

    }

    /**
     * 获取搜索关键字
     *
     * @return String
     */
    public String getSearchKeyword() {
        // Trimming makes an input of only spaces count as empty.
        return searchInput.getText().toString().trim();
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("成员信息");
        titlebarView.setRightText("确认");
        titlebarView.setRightTextColor(getResources().getColor(2131034223));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent();
                // Null or empty name and code are sent back as empty strings; ownerId stays null
                // if no row was tapped.
                intent.putExtra("realName", TextUtils.isEmpty(realName) ? "" : realName);  //回传成员名字
                intent.putExtra("recommendCode", !TextUtils.isEmpty(recommendCode) ? recommendCode : "");   //回传成员推荐码
                intent.putExtra("owerid", ownerId);   //回传成员id
                setResult(102, intent);
                finish();
            }


        });
        emptyLayout = findViewById(R.id.empty_layout);
        searchInput = findViewById(R.id.edit_search);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that leaves the box empty refreshes, which reloads the unfiltered page
                // 1 because the keyword is now empty.
                if (TextUtils.isEmpty(s.toString())) {
                    recyclerView.refresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        searchInput.addTextChangedListener(textWatcher);

        searchButton = findViewById(R.id.image_search);
        recyclerView = findViewById(R.id.list);

        searchButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onSearch();

            }
        });

        setupSearchListener();

        //init adapter
        adapter = new TeamSelectAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(wrapperAdapter);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(this)
                .setHeight(2131099803)
                .setPadding(2131099751)
                .setColorResource(2131034147)
                .build();
        // Load-more stays off until its listener is set below and is enabled again afterwards.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.addItemDecoration(itemDecoration);
        //设置layout
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //刷新样式
        recyclerView.setRefreshProgressStyle(23);
        //刷新箭头
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //加载更多样式
        recyclerView.setLoadingMoreProgressStyle(22);
        //设置刷新
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reopens the load-more footer and clears the list and counter before requesting
                // page 1 with the current keyword.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadMoreCount = 0;
                pageNum = 1;
                requestMembers(pageNum, getSearchKeyword());

            }
        });
        //设置加载
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (selectedIndex != -1) {
                    loadMoreCount++;
                }
                // If page 1 returns 100 rows, totalPages is 2 and this requests page 2. If page 2
                // then returns 40 rows, totalPages stays 2 and the next load-more marks no more
                // data.
                if (pageNum < totalPages) {
                    requestMembers(++pageNum, getSearchKeyword());
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setLoadMoreEnabled(true);

        //设置刷新头和加载底部的颜色
        recyclerView.setHeaderViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setFooterViewColor(2131034195, 2131034281, android.R.color.white);
        //设置加载底部的提示文字
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // Starts the first load through the refresh listener above.
        recyclerView.refresh();
    }

    public void setupSearchListener() {
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch();
                // Returning true consumes the search key so the editor does not handle it too.
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }

    @Override
    protected int getLayoutId() {
        return 2131427536;
    }
}
