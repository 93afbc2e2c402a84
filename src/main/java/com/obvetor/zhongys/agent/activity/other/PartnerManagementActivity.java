/*
 * Lists partners page by page in a pull-to-refresh list and opens PartnerSelectionActivity from
 * the title bar's right button with request code 101. afterInit requests the first page. A
 * pull-down refresh resets the paging state and loads page 1, and reaching the bottom asks for the
 * next page while loadedCount is below totalCount. loadData sends the page number and size both in
 * the URL path and in the JSON body, and takes the shared pageNum back one step if a later page
 * fails.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.TemplateAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import http.HttpClient;
import api.ApiUrls;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;

/**
 * 合伙人信息管理
 */
public class PartnerManagementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 2131427488;
    }


    //直属列表
    private LRecyclerView listView = null;

    //采用RecyclerView装饰者模式的实体类adapter，用于添加头部和底部
    private LRecyclerViewAdapter wrapperAdapter = null;

    //数据列表适配器
    private TemplateAdapter adapter = null;

    //当前以获取的数据条数
    private int loadedCount = 0;

    //数据总个数
    private int totalCount;
    /**
     * Starts at 1 so that afterInit's first load asks for page 1 without going through a refresh.
     */
    private int pageNum = 1;

    /**
     * Sends empty name, account and time filters, so the server applies no filtering; the
     * parameter shadows the field of the same name.
     */
    private void loadData(int pageNum) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("realName", "");
        jsonObject.put("account", "");
        jsonObject.put("startTime", "");
        jsonObject.put("endTime", "");
        jsonObject.put("page", pageNum);
        jsonObject.put("rows", 20);
        // Page and page size are appended to the URL path, for example "/2/20" for the second
        // page, in addition to the body fields.
        HttpClient.post(ApiUrls.PARTNER_LIST + "/" + pageNum + "/" + 20)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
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
                    public void onSubscribe(Disposable disposable) {
                        // Lets disposeRequests in onDestroy end this request.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        listView.setPullRefreshEnabled(true);
                        listView.refreshComplete(20);
                        // Steps the field back only when it still holds the failed page, so a
                        // refresh that reset it to 1 in the meantime keeps its value.
                        if (pageNum > 1 && PartnerManagementActivity.this.pageNum == pageNum) {
                            PartnerManagementActivity.this.pageNum = pageNum - 1;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Not called after onError, which is why onError closes the loading dialog
                        // and the list animation itself.
                        dismissLoading();
                        listView.refreshComplete(20);
                    }
                });

    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("合伙人列表");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {

            @Override
            public void onRightClick() {
                // Opens the filter screen expecting a result under request code 101.
                Intent intent = new Intent(PartnerManagementActivity.this, PartnerSelectionActivity.class);
                startActivityForResult(intent, 101);

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        //获取到列表控件对象
        listView = findViewById(R.id.list_view);

        //创建适配器对象
        adapter = new TemplateAdapter(this);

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
                // Clears rows and the no-more footer and resets paging before asking for page 1
                // again.
                listView.setNoMore(false);
                adapter.clear();
                //重新初始化RecycyclerView包裹类
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                loadData(pageNum);
            }
        });

        listView.setLoadMoreEnabled(true);

        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            /**
             * 触底后执行的逻辑
             */
            @Override
            public void onLoadMore() {
                // Moves pageNum forward before the request; onError moves it back if that page
                // fails.
                if (loadedCount < totalCount) {
                    pageNum = pageNum + 1;
                    loadData(pageNum);
                } else {
                    listView.setNoMore(true);
                }
            }
        });

        listView.setHeaderViewColor(2131034195, 2131034281, 2131034147);
        listView.setFooterViewColor(2131034195, 2131034281, android.R.color.white);
        listView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }

    @Override
    protected void afterInit() {
        // Makes the first request after init has set up listView, which the callbacks use.
        loadData(pageNum);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any request still running, so its callbacks do not run against a destroyed screen.
        disposeRequests();
    }
}
