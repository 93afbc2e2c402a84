/*
 * Lists the questions of one FAQ category, loading them page by page. init() reads the category id
 * and title from the launching intent and sets up the title bar and an LRecyclerView with
 * pull-to-refresh and load-more; initData() then asks for page 1. Each POST requests 20 rows of
 * the category. The response's total decides whether load-more stays enabled. The fields
 * loadedCount, total and pageNum together hold the paging state across refresh, load-more and
 * failed requests. Tapping an answer passes its download URL to a ShareDialog.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.obvetor.zhongys.agent.adapter.HotQuestionAdapter2;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.HotquestionDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import ui.ShareDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import api.ApiUrls;
import log.Logger;

/**
 * 常见问题分类列表
 */
public class FAQListActivity extends BaseActivity {

    private LRecyclerView recyclerView = null;
    private HotQuestionAdapter2 questionAdapter = null;
    private LRecyclerViewAdapter recyclerAdapter = null;
    LinearLayout emptyLayout;
    private ShareDialog questionOpener; //问答打开等
    String categoryId;
    String categoryTitle;


    /**
     * Rows received since the last refresh. onLoadMore compares this with total to decide whether
     * another page exists.
     */
    private int loadedCount = 0;
    private int total;
    /**
     * The page most recently requested. It is reset to 1 on refresh and moved back by one when a
     * later page fails.
     */
    private int pageNum = 1;


    /**
     * Adds the row count to loadedCount. For example, pages of 20 and then 7 rows leave it at 27.
     */
    private void showQuestions(List<HotquestionDTO.DataDTO.RowsDTO> rows) {
        questionAdapter.setData(rows);
        loadedCount += rows.size();
        questionAdapter.setAnswerClickListener(new HotQuestionAdapter2.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(View answerBtn, String downloadUrl) {
                questionOpener.showFile(downloadUrl);
            }
        });
    }


    /**
     * The parameter shadows the pageNum field; onError compares the two to know whether to roll
     * back.
     */
    private void loadQuestions(int pageNum) {
        JSONObject object = new JSONObject();
        object.put("status", 1);
        object.put("categoryId", categoryId);
        object.put("pageNum", pageNum);
        object.put("pageSize", 20);
        PostRequest<String> post = OkGo.<String>post(ApiUrls.QUESTION_LIST_URL)
                .upJson(object.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert());
        post.adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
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
                        logResponseBody(response);
                        Logger.log("分类问题列表" + response.body());
                        Gson gson = new Gson();
                        HotquestionDTO hotquestionDTO = gson.fromJson(response.body(), HotquestionDTO.class);
                        if (hotquestionDTO.getCode() == 1) {
                            total = hotquestionDTO.getData().getTotal();

                            // A total of 20 or less fits on the first page, so load-more is off.
                            // For example, 20 disables it and 21 enables it.
                            if (total <= 20) recyclerView.setLoadMoreEnabled(false);  //清除底部上拉加载

                            else recyclerView.setLoadMoreEnabled(true); //启用上拉加载

                            List<HotquestionDTO.DataDTO.RowsDTO> rows = hotquestionDTO.getData().getRows();
                            showQuestions(rows);
                            // Ends the refresh or load-more indicator, reporting the page size of
                            // 20.
                            recyclerView.refreshComplete(20);
                            // The empty view shows only when the category has no questions at all.
                            emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showMessage(hotquestionDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                        // When a later page fails and no other request has moved the field,
                        // pageNum is stepped back so the next load-more retries the same page. For
                        // example, if page 3 fails, the field goes to 2 and the next load-more
                        // asks for 3 again.
                        if (pageNum > 1 && FAQListActivity.this.pageNum == pageNum) {
                            FAQListActivity.this.pageNum = pageNum - 1;
                        }
                        // Pull-to-refresh is turned back on after both failure and completion.
                        recyclerView.setPullRefreshEnabled(true);

                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return 2131427429;
    }

    @Override
    protected void initData() {
        loadQuestions(pageNum);
    }

    @Override
    protected void init() {

        // These extras are put by the category grid in FAQActivity.
        categoryId = getIntent().getStringExtra("id");
        categoryTitle = getIntent().getStringExtra("title");

        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(2131558431);
        titlebar.setBackgroundResource(2131035103);
        titlebar.setTitle(categoryTitle);
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                FAQListActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        questionOpener = new ShareDialog(this, 2);
        recyclerView = findViewById(R.id.recycler_view);
        emptyLayout = findViewById(R.id.empty_layout);
        questionAdapter = new HotQuestionAdapter2(this);
        recyclerAdapter = new LRecyclerViewAdapter(questionAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh clears the no-more state and the shown rows, and resets loadedCount
                // and pageNum before asking for page 1 again. This keeps the counting consistent
                // with what is displayed.
                recyclerView.setNoMore(false);
                questionAdapter.clear();
                recyclerAdapter.notifyDataSetChanged();

                loadedCount = 0;
                pageNum = 1;
                loadQuestions(pageNum);// 加载数据
            }
        });
        // Load-more starts enabled; the first response turns it off when total is 20 or less.
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With total 45, loading goes on while loadedCount is 20 or 40. At 45 the footer
                // switches to its "no more" state.
                if (loadedCount < total) {
                    pageNum += 1;
                    loadQuestions(pageNum);// 加载数据
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(int firstVisibleItem, int visibleItemCount) {
            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onScrollDown() {

            }
        });


        recyclerView.setHeaderViewColor(
                2131034195, 2131034281, 2131034147);
        recyclerView.setFooterViewColor(
                2131034195, 2131034281, android.R.color.white);
        // The three texts are the footer's loading, end-of-list and tap-to-retry messages.
        recyclerView.setFooterViewHint("拼命加载中",
                "我是有底线的", "网络不给力啊，点击再试一次吧");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled when the screen is destroyed.
        cancelRequests();
    }
}
