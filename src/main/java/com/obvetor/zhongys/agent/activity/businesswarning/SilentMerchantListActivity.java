/*
 * Lists silent merchants for one partner, 20 per page, using a GET that carries copartnerId,
 * sortRule, proceedsTemplateId and the paging values. init reads the ids from the intent and adds
 * a header row with the server total and a sort control. It also installs the pull-to-refresh and
 * load-more hooks, and afterInit starts the first load. Each reply replaces the rows on page 1 and
 * appends otherwise, while loadedCount and totalCount decide when load-more stops. The sort
 * control flips sortRule and forces a refresh of the list.
 */
package com.obvetor.zhongys.agent.activity.businesswarning;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.PrefsUtil;
import app.util.StatusBarHelper;

import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.DirectlyAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.DirectlyDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SilentMerchantListActivity extends BaseActivity {

    LinearLayout emptyView;
    /**
     * Holds the row total from the latest successful reply; it is shown in the header and gates
     * load-more.
     */
    private int totalCount;

    String copartnerId = "";
    String copartnerName = "";
    /**
     * Read from the intent and sent unchanged with every request.
     */
    String proceedsTemplateId = "";

    private LRecyclerView rechargeRankRecyclerView = null;
    private DirectlyAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    /**
     * Counts the rows appended since the last page-1 reply.
     */
    private int loadedCount = 0;
    /**
     * Holds the page last requested. Load-more increases it, and a failed later page steps it
     * back.
     */
    private int pageNum = 1;

    TextView totalText;
    LinearLayout sortLayout;
    ImageView sortIcon;

    /**
     * Sort rule sent with each request: it starts at 1 and is switched between 1 and 2 by the
     * header control.
     */
    int sortRule = 1;


    /**
     * Appends one page and adds its row count to loadedCount, e.g. 20 + 20 = 40.
     */
    private void addRows(List<DirectlyDTO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * Sends the paging and sort values as query parameters with the stored cookie. The parameters
     * shadow the fields, so the callbacks test this request's page, not the field's later value.
     */
    private void loadList(String copartnerId, int pageNum, int sortRule) {
        ((Observable<Response<String>>) HttpClient.get(ApiUrls.SILENT_MERCHANT_LIST)
                .params("copartnerId",copartnerId)
                .params("sortRule",sortRule)
                .params("proceedsTemplateId",proceedsTemplateId)
                .params("pageNum",pageNum)
                .params("pageSize",20)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the request is subscribed, before the io scheduler takes the
                        // call.
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    // Delivered on the main thread. Code 1 means success; any other code shows the
                    // server message and keeps the current rows.
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        DirectlyDTO directlyDTO = gson.fromJson(response.body(), DirectlyDTO.class);
                        if (directlyDTO.getCode() == 1) {
                            // A page-1 reply replaces the list, which covers both the first load
                            // and the reload after a sort change.
                            if (pageNum == 1) {
                                adapter.clear();
                                lRecyclerAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }
                            totalCount = directlyDTO.getData().getTotal();
                            // The header shows the total with the unit suffix 台, e.g. 37 gives
                            // "37台".
                            totalText.setText(totalCount + "台");
                            List<DirectlyDTO.DataDTO.RowsDTO> rows = directlyDTO.getData().getRows();
                            addRows(rows);
                            rechargeRankRecyclerView.refreshComplete(20);
                            // The empty view appears only when the server total is 0, regardless
                            // of rows already shown.
                            emptyView.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(directlyDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        // Steps the field back only if the failed page is later than 1 and still
                        // the latest request. E.g. if page 4 fails while the field is 4, the field
                        // becomes 3, and the next load-more retries page 4.
                        if (pageNum > 1 && SilentMerchantListActivity.this.pageNum == pageNum) {
                            SilentMerchantListActivity.this.pageNum = pageNum - 1;
                        }
                        rechargeRankRecyclerView.refreshComplete(20);
                        // Keeps pull-to-refresh usable so the user can retry.
                        rechargeRankRecyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses loading here on success; onError dismisses it on failure.
                        dismissLoading();
                        rechargeRankRecyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    protected void afterInit() {
        // The first load uses page 1 and sortRule 1, with the ids read in init.
        loadList(copartnerId,pageNum,sortRule);
    }

    @Override
    protected void init() {
        // Makes the status bar transparent before the title bar is set up.
        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);

        copartnerId = getIntent().getStringExtra("copartnerId");
        copartnerName = getIntent().getStringExtra("copartnerName");
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.icon_back_enable_1);
        titlebarView.setTitle(copartnerName);
        titlebarView.setTitleColor(getResources().getColor(R.color.SALMON));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        rechargeRankRecyclerView = findViewById(R.id.id_recyclerview);
        emptyView = findViewById(R.id.empty_view);
        adapter = new DirectlyAdapter(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);

        // Inflated with no parent, so the header's root XML layout params are not applied. The
        // header carries the total text and the sort control.
        View head = LayoutInflater.from(this).inflate(R.layout.merchant_silent_head_layout, null, false);
        ((TextView) head.findViewById(R.id.item_name)).setText("汇总：");
        totalText = head.findViewById(R.id.item_value);
        sortLayout = head.findViewById(R.id.sort_layout);
        sortIcon = head.findViewById(R.id.id_icon);
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only values 1 and 2 are handled. Each switches the rule, swaps the arrow icon
                // and forces the list to refresh.
                if (sortRule == 1) {
                    sortRule = 2;
                    sortIcon.setBackgroundResource(R.mipmap.icon_low_list);
                    rechargeRankRecyclerView.forceToRefresh();
                } else if (sortRule == 2) {
                    sortRule = 1;
                    sortIcon.setBackgroundResource(R.mipmap.icon_high_list);
                    rechargeRankRecyclerView.forceToRefresh();
                }
            }
        });

        // The header is registered on the wrapper adapter before it is attached to the list.
        lRecyclerAdapter.addHeaderView(head);
        rechargeRankRecyclerView.setAdapter(lRecyclerAdapter);
        rechargeRankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeRankRecyclerView.setRefreshProgressStyle(23);
        rechargeRankRecyclerView.setArrowImageView(R.drawable.pull_down_arrow_bitmap);
        rechargeRankRecyclerView.setLoadingMoreProgressStyle(22);

        // Clears the rows and counters immediately, then reloads page 1 with the current sort
        // rule.
        rechargeRankRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                rechargeRankRecyclerView.setNoMore(false);
                adapter.clear();
                lRecyclerAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                loadList(copartnerId, pageNum, sortRule);
            }
        });

        rechargeRankRecyclerView.setLoadMoreEnabled(true);
        rechargeRankRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Fetches another page only while loadedCount is below totalCount. E.g. with a
                // total of 45 and 40 loaded, page 3 is requested; once 45 rows are shown, the list
                // is marked as having no more.
                if (loadedCount < totalCount) {
                    pageNum++;
                    loadList(copartnerId, pageNum, sortRule);
                } else {
                    rechargeRankRecyclerView.setNoMore(true);
                }
            }
        });

        rechargeRankRecyclerView.setFooterViewColor(R.color.v2_32BEC6, R.color.v2_37C2C6, R.color.v2_8C9EA4); // 颜色
        rechargeRankRecyclerView.setHeaderViewColor(R.color.v2_32BEC6, R.color.v2_37C2C6, android.R.color.transparent);
        rechargeRankRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧"); // 自定义文字

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_silent_merchant_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the base teardown, then disposeRequests.
        disposeRequests();
    }
}
