/*
 * Shows paged FAQ search results for a keyword passed in by the caller. The search runs again when
 * the user presses the keyboard search action, pulls to refresh or scrolls to load more. Every
 * path goes through requestSearch, which posts the keyword and page number; on success it hands
 * the rows to showResults, which fills the adapter and counts them. pageNum, loadedCount and
 * totalCount are shared by the listeners: refresh and a new search reset them to page one, and
 * load-more compares loadedCount with totalCount to decide whether another page exists. afterInit
 * sends the first request and relies on the views that init looks up.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.PrefsUtil;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.HotQuestionAdapter2;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.HotquestionDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import http.HttpClient;

import com.obvetor.zhongys.agent.base.BaseFragment;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import ui.ShareDialog;
import log.Logger;

import java.util.List;

/*
 *搜索的问题
 * */
public class SeachFAQActivity extends BaseActivity {

    private LRecyclerView recyclerView; //借助扩展包下拉刷新库

    private HotQuestionAdapter2 adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;

    private ShareDialog faqHelper; //查看答案的弹窗帮助类

    /**
     * Total matches reported by the server in the last successful response; load-more stops once
     * loadedCount reaches it.
     */
    private int totalCount;//总条数
    /**
     * Rows added so far across pages; reset to zero by refresh and by a new search.
     */
    private int loadedCount = 0;//已经加载的条数
    /**
     * Page of the latest request, starting at 1; showResults reads this field to decide whether to
     * replace or append rows.
     */
    public int pageNum = 1;//默认页码

    EditText searchEdit;

    private LinearLayout emptyLayout;

    ImageView clearButton;

    TextView cancelText;

    /**
     * Keyword from the launching intent; the first request uses it as given, while later requests
     * read the trimmed edit text through getKeyword.
     */
    String question = "";

    @Override
    protected int getLayoutId() {
        return 2131427516;
    }

    @Override
    protected void init() {
        question = getIntent().getStringExtra("seach_question");
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("常见问题");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // Opened with an answer's value when a row's answer is clicked, through the listener set
        // in showResults.
        faqHelper = new ShareDialog(this, 2);

        cancelText = findViewById(R.id.cancel_text);
        cancelText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        emptyLayout = findViewById(R.id.empty_layout);
        searchEdit = findViewById(R.id.search_edit);
        searchEdit.setText(question);
        clearButton = findViewById(R.id.clear_button);
        clearButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                searchEdit.setText("");
            }
        });
        initSearchListener();


        recyclerView = this.findViewById(R.id.recycler_view);
        adapter = new HotQuestionAdapter2(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The content view is passed only so the footer gets layout parameters; the footer is
        // added to the list adapter, not to that view.
        View footerView = mInflater.inflate(2131427926, (ViewGroup) this.findViewById(android.R.id.content), false);
        lRecyclerAdapter.addFooterView(footerView);

        // Pull to refresh drops all rows and paging state, then requests page 1 with whatever is
        // currently typed rather than the original keyword.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.setNoMore(false);
                adapter.clear();
                lRecyclerAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestSearch(1, getKeyword());

            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With 45 results and 20 per page, loadedCount goes to 20 and then 40, so pages 2
                // and 3 are requested; once it reaches 45, the next load-more only shows the
                // no-more footer.
                if (loadedCount < totalCount) {
                    pageNum++;
                    requestSearch(pageNum, getKeyword());
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // The adapter is still empty here, so the empty view shows until the first response sets
        // it from totalCount.
        emptyLayout.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);


    }

    @Override
    protected void afterInit() {
        requestSearch(pageNum, question);
    }

    /*
     * 获取输入的搜索关键字
     * */
    public String getKeyword() {
        // Trimmed, so a keyword made only of spaces reads as empty in the search listener.
        return searchEdit.getText().toString().trim();
    }

    // 请求搜索结果
    private void requestSearch(int pagenum, String keyWord) {
        // Request body: the keyword as questionTitle, status fixed at 1, and a page size of 20,
        // which matches the 20 used by the load-more threshold and by refreshComplete below.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("questionTitle", keyWord); //字段 问题
        jsonObject.put("status", 1);
        jsonObject.put("pageNum", pagenum);
        jsonObject.put("pageSize", 20);
        Observable<Response<String>> userInfoRx = HttpClient.post(ApiUrls.SEARCH_QUESTION).upJson(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<>());
        // The HTTP call runs on the IO scheduler and results are delivered on the main thread,
        // where the views and adapter are changed; showLoading fires when the request is
        // subscribed.
        userInfoRx.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Logger.d("搜索问题返回" + response.body());
                        HotquestionDTO hotquestionDTO = new Gson().fromJson(response.body(), HotquestionDTO.class);
                        // Only code 1 counts as success; any other code shows the server's message
                        // and leaves the list and paging state unchanged.
                        if (hotquestionDTO.getCode() == 1) {

                            totalCount = hotquestionDTO.getData().getTotal();
                            // A total of 20 or fewer fits in the first page, so load-more is
                            // turned off; above 20 it is turned back on, because an earlier search
                            // may have turned it off.
                            if (totalCount <= 20) {
                                recyclerView.setLoadMoreEnabled(false);
                            } else {
                                recyclerView.setLoadMoreEnabled(true);
                            }
                            List<HotquestionDTO.DataDTO.RowsDTO> rows = hotquestionDTO.getData().getRows();

                            showResults(rows);
                            recyclerView.refreshComplete(20);

                            // Uses the server total, so a search with zero matches shows the empty
                            // view.
                            emptyLayout.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);//如果没数据就显示空
                        } else showToast(hotquestionDTO.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        // Ends the refresh or load-more indicator even when the response carried a
                        // failure code.
                        recyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        // A failed later page is requested again on the next load-more.
                        if (pagenum > 1 && pageNum == pagenum) {
                            pageNum = pagenum - 1;
                        }
                        recyclerView.refreshComplete(20);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }


                });
    }

    private void showResults(List<HotquestionDTO.DataDTO.RowsDTO> rows) {
        // Uses the field pageNum, not the page passed to requestSearch, so page 1 replaces the
        // list and later pages are appended.
        if (pageNum <= 1) {
            adapter.clear();
        }
        adapter.addAll(rows);
        // This size is what the load-more listener compares with totalCount.
        loadedCount += rows.size();
        // The listener is set again after every page; each click opens the clicked answer's value
        // in faqHelper.
        adapter.setAnswerClickListener(new HotQuestionAdapter2.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(View view, String value) {
                faqHelper.showFile(value);
            }
        });
    }

    /*
     * 给输入框加上回车搜索的监听
     * */
    public void initSearchListener() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; any other action returns false so
                // its default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!getKeyword().equals("")) {
                        // A trimmed keyword shorter than 2 characters gets a toast and no request,
                        // and an empty one is ignored without a message. Resetting pageNum to 1
                        // makes showResults replace the current rows.
                        if (getKeyword().length() >= 2) {
                            loadedCount = 0;
                            pageNum = 1;
                            recyclerView.setNoMore(false);
                            requestSearch(pageNum, getKeyword());
                        } else {
                            showToast("问题太短");
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }


}
