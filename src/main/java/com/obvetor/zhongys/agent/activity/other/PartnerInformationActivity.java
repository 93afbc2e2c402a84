/*
 * Shows a searchable, paged list of direct subordinates and returns the one the user taps to the
 * calling screen as result 102. A pull-down refresh, a search action or clearing the search box
 * sets the page to 1 and calls loadData. Scrolling to the bottom loads the next page while fewer
 * rows are loaded than the server's total. loadData posts the request off the main thread and
 * handles the reply on the main thread. The fields pageNum, loadedCount and totalCount carry the
 * paging state between these callbacks, and appendData decides from pageNum whether a reply
 * replaces the list or extends it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.RecommendAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.DirectDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import http.HttpClient;
import api.ApiUrls;
import app.util.ClickHelper.ViewClickListener;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;

import java.util.List;

public class PartnerInformationActivity extends BaseActivity {

    //直属下级列表
    private LRecyclerView listView = null;

    //采用RecyclerView装饰者模式的实体类adapter，用于添加头部和底部
    private LRecyclerViewAdapter wrapperAdapter = null;
    //数据列表适配器
    private RecommendAdapter adapter = null;

    //当前以获取的数据条数
    private int loadedCount = 0;

    //当前页码
    public int pageNum;
    //数据总个数
    private int totalCount;
    /**
     * Shown whenever the adapter holds no rows; set again after each successful reply and once at
     * the end of init.
     */
    private LinearLayout emptyView;
    /**
     * The trimmed text of this box is the filter for every request, including pull-down refreshes
     * and next-page loads.
     */
    EditText searchInput;
    ImageView clearImageView;
    //搜索到的合伙人名字
    String realName;
    //搜索到的合伙人编号
    String recommendCode;


    @Override
    protected int getLayoutId() {
        return 2131427420;
    }

    /**
     * Merges one page of rows into the adapter and keeps loadedCount equal to the rows shown,
     * which onLoadMore compares with totalCount.
     */
    private void appendData(List<DirectDTO.DataDTO.RowsDTO> rows) {
        // Reads the field, not the requested page: on page 1 a refresh replaces the list, while
        // page 3 with 40 rows loaded appends and brings loadedCount to, say, 60.
        if (pageNum <= 1) {
            adapter.clear();
            loadedCount = 0;
        }
        adapter.addAll(rows);
        loadedCount += rows.size();
    }
    /**
     * The pageNum parameter shadows the field. The observer below reads both, so it can tell which
     * page this reply belongs to and whether a newer request has moved the field since.
     */
    private void loadData(int pageNum, String realName) {
        JSONObject jsonObj = new JSONObject();
        // The caller passes trimmed, non-null text, so an empty search sends no realName key and
        // the server gets the unfiltered list.
        if (!realName.equals("")) {
            jsonObj.put("realName", realName);
        }
        jsonObj.put("pageNum", pageNum);
        jsonObj.put("pageSize", 20);
        // Sends the stored cookie so the server sees the logged-in session, and asks for 20 rows
        // per page.
        HttpClient.post(ApiUrls.DIRECT_LIST)
                .upJson(jsonObj.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the subscription starts, before the request goes out;
                        // dismissLoading in onComplete or onError closes it again.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription so disposeRequests in onDestroy can end it.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        // Parses the raw string body into DirectDTO; the code field decides how
                        // the reply is handled.
                        DirectDTO recommendDTO = new Gson().fromJson(response.body(), DirectDTO.class);
                        // Only code 1 counts as success; any other code shows the server's message,
                        // leaves the list unchanged and, as a failure does, takes back the page.
                        if (recommendDTO.getCode() == 1) {
                            // Kept for onLoadMore, which stops asking for pages once loadedCount
                            // reaches this total.
                            totalCount = recommendDTO.getData().getTotal();
                            List<DirectDTO.DataDTO.RowsDTO> datas = recommendDTO.getData().getRows();
                            appendData(datas);
                            // Ends the refresh or load-more animation; 20 matches the pageSize
                            // sent in the request.
                            listView.refreshComplete(20);
                            // Checked after appendData, so a first page with zero rows shows the
                            // empty view and any non-empty page hides it.
                            emptyView.setVisibility(
                                    adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE
                            );
                            // Set again after every successful page. A tap hands the row's name,
                            // code and owner id back to the caller and closes this screen.
                            adapter.setOnRecommendClickListener(new RecommendAdapter.OnRecommendClickListener() {
                                @Override
                                public void onRecommendClick(String realName, String recommendCode, String owered) {
                                    Intent intent = new Intent();
                                    // A name of exactly 11 characters is sent back as an empty
                                    // string; every other name, and null, is passed through
                                    // unchanged.
                                    if (realName != null && realName.length() == 11) {
                                        realName = "";
                                    }
                                    intent.putExtra("realName", realName);
                                    intent.putExtra("recommendCode", recommendCode);
                                    intent.putExtra("owerid", owered);
                                    // The caller reads the extras from onActivityResult under
                                    // request code 102.
                                    setResult(102, intent);
                                    finish();
                                }
                            });
                        } else {
                            if (pageNum > 1 && PartnerInformationActivity.this.pageNum == pageNum) {
                                PartnerInformationActivity.this.pageNum = pageNum - 1;
                            }
                            showToast(recommendDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError ends the stream without onComplete, so the loading dialog and
                        // the list animation are closed here as well.
                        t.printStackTrace();
                        dismissLoading();
                        listView.setPullRefreshEnabled(true);
                        listView.refreshComplete(20);
                        // Goes back one page only if the field still holds this request's page.
                        // For example, if page 3 fails but a refresh has already set the field to
                        // 1, the field stays 1.
                        if (pageNum > 1 && PartnerInformationActivity.this.pageNum == pageNum) {
                            PartnerInformationActivity.this.pageNum = pageNum - 1;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext; the animation is stopped here too, because the
                        // non-success branch of onNext does not stop it.
                        dismissLoading();
                        listView.refreshComplete(20);
                    }
                });

    }

    /**
     * 获取搜索框内容
     */
    public String getSearchText() {
        // Trimming makes input made only of spaces count as empty, which searches without a
        // filter.
        String inputString = searchInput.getText()
                .toString().trim();
        return inputString;
    }

    /**
     * 绑定搜索框的键盘搜索事件，按名称或编号搜索合伙人
     */
    public void bindSearchAction() {
        // Handles only the keyboard's search action and returns false for other actions, so the
        // system still handles those.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box reloads page 1 unfiltered. Both branches below send the text
                    // under the realName key and differ only in the realName and recommendCode
                    // fields they set.
                    if (getSearchText()
                            .equals("")) {
                        pageNum = 1;
                        loadData(pageNum, getSearchText());
                    } else if (getSearchText()
                            .length() >= 2) {
                        // Text whose first two characters fall in the CJK ideograph range counts
                        // as a name; the rest of the text is not checked.
                        if (getSearchText()
                                .substring(0, 2)
                                .matches("[\u4e00-\u9fa5]+")) {
                            realName = getSearchText();
                            recommendCode = "";
                            pageNum = 1;
                            loadData(pageNum, getSearchText());
                        } else {
                            // Otherwise the whole text must be "CS" in any letter case followed by
                            // 6 to 8 digits: "cs123456" passes, while "CS12345" and a single
                            // character get the toast.
                            if (getSearchText().matches("^[Cc][Ss][0-9]{6,8}$")) {
                                realName = "";
                                recommendCode = getSearchText();
                                pageNum = 1;
                                loadData(pageNum, getSearchText());
                            } else {
                                showToast("请输入正确合伙人名称或编号");
                            }

                        }

                    } else {
                        showToast("请输入正确合伙人名称或编号");
                    }
                    // Consuming the search action stops the keyboard from doing anything further
                    // with it.
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void init() {
        // Sets up the title bar, search box and list. listView.refresh() at the end then triggers
        // onRefresh, which makes the first request.
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("合伙人信息");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        emptyView = findViewById(R.id.empty_view);
        searchInput = findViewById(R.id.search_input);
        //clearButton
        clearImageView = findViewById(R.id.clear_button);
        clearImageView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Emptying the box also fires onTextChanged below, which starts a refresh of its
                // own.
                searchInput.setText("");
                //监听控件刷新
                listView.refresh();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deleting the last character reloads the unfiltered list without pressing search.
                if (TextUtils.isEmpty(s.toString())) {
                    //监听控件刷新
                    listView.refresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Safe before listView is assigned, because the listener runs only when the user presses
        // search.
        bindSearchAction();
        //获取到列表控件对象
        listView = findViewById(R.id.list_view);

        //创建适配器对象
        adapter = new RecommendAdapter(this);

        //将数据适配器添加到WrapperAdapter包裹类用来在原有适配器的基础上添加头部和底部
        wrapperAdapter = new LRecyclerViewAdapter(adapter);


        //将适配器添加到列表控件中
        listView.setAdapter(wrapperAdapter);


        //添加列表项分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();

        //添加分割线
        listView.addItemDecoration(divider);

        //设置列表为线性列表
        listView.setLayoutManager(new LinearLayoutManager(this));

        //下拉刷新主题
        listView.setRefreshProgressStyle(23);
        //下拉刷新小箭头
        listView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        //设置底部加载的主题
        listView.setLoadingMoreProgressStyle(22);

        //下拉刷新的监听
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the no-more footer and the paging state before asking for page 1 again,
                // so appendData replaces the list.
                listView.setNoMore(false);
                adapter.clear();
                //重新初始化RecycyclerView包裹类
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                loadData(pageNum, getSearchText());
            }
        });
        //底部加载的监听
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With totalCount 45 and loadedCount 40, pageNum goes from 2 to 3 and that page is
                // requested; once 45 are loaded, the footer switches to the no-more state.
                if (loadedCount < totalCount) {
                    loadData(++pageNum, getSearchText());
                } else {
                    listView.setNoMore(true);
                }
            }
        });

        listView.setLoadMoreEnabled(true);

        listView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(int i, int i1) {

            }

            @Override
            public void onScrollStateChanged(int i) {

            }

            @Override
            public void onScrollDown() {

            }
        });

        listView.setHeaderViewColor(2131034195, 2131034281, 2131034147);
        listView.setFooterViewColor(2131034195, 2131034281, android.R.color.white);
        listView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Triggers onRefresh, which makes the first request with whatever text the search box
        // holds.
        listView.refresh();
        // The request is still pending here and onRefresh has just cleared the adapter, so the
        // empty view stays visible until the first successful reply.
        emptyView.setVisibility(
                adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE
        );
    }




    @Override
    protected void onDestroy() {
        // Pairs with addDisposable in loadData's onSubscribe, so a reply arriving after the screen
        // closes does not touch its views.
        super.onDestroy();
        disposeRequests();
    }
}
