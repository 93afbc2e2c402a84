/*
 * Shows a paged list of tax-point subsidy detail rows for one partner and serial number, both
 * passed in through the launching Intent. init reads the extras, fills the header texts and wires
 * the refresh layout and RecyclerView, and afterInit then fetches page 1. Pull-to-refresh resets
 * to page 1 in replace mode, while load-more sets isLoadingMore and asks for pageNum + 1. loadPage
 * merges the parsed rows into the rows list that the adapter renders. Each request is registered
 * with addDisposable, and disposeRequests is called in onDestroy.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StatusBarHelper;
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.adapter.TaxPointSubsidyAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.TaxPointsubsidyDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import http.HttpClient;
import api.ApiUrls;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TaxPointsubsidyActivity extends BaseActivity {
    private LinearLayout emptyLayout;//数据为空提示
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    TextView typeText;
    TextView copartnerText;
    TextView dateText;
    /**
     * Picks the suffix of the type label in init: 2 and 4 each get their own suffix, and any other
     * value leaves the label unset.
     */
    int machineType=0;
    /**
     * All of these strings are read from the Intent in init; copartnerId and serialNo are sent as
     * filters on every page request, and the rest only fill the header texts.
     */
    String proceedsTemplateName="";
    String copartnerName="";
    String copartnerId="";
    String  rewardDate="";
    String serialNo="";

    private int pageNum = 1;            // 分页，第一页为1
    int pageSize =20;

    private boolean isLoadingMore;   // 为true时追加到列表，否则替换列表
    TaxPointSubsidyAdapter adapter;
    /**
     * Handed to the adapter in initRecyclerView; loadPage clears or appends to this same list and
     * then calls notifyDataSetChanged.
     */
    List<TaxPointsubsidyDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    private LinearLayoutManager layoutManager;         // RecyclerView内容布局器

    /**
     * Sends a GET with pageNum, pageSize, copartnerId, serialNo and the stored cookie on the io
     * scheduler, and handles the reply on the main thread; the pageNum field is written only after
     * a successful parse.
     */
    private void loadPage(int pageNum) {
        Observable<Response<String>> observable = (Observable<Response<String>>) HttpClient.get(ApiUrls.TAX_POINT_SUBSIDY_DETAIL)
                .params("pageNum", pageNum,new boolean[0])
                .params("pageSize", pageSize,new boolean[0])
                .params("copartnerId", copartnerId,new boolean[0])
                .params("serialNo", serialNo,new boolean[0])
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                        TaxPointsubsidyDTO taxPointsubsidyDTO = new Gson().fromJson(response.body(), TaxPointsubsidyDTO.class);
                        // Only code 1 counts as success; any other code shows the server message
                        // and leaves rows and pageNum unchanged.
                        if (taxPointsubsidyDTO.getCode() == 1) {
                            List<TaxPointsubsidyDTO.DataDTO.RowsDTO>list = taxPointsubsidyDTO.getData().getRows();
                            // isLoadingMore is set by the caller before loadPage; it is still
                            // false on the first load from afterInit, so that load replaces the
                            // list.
                            if (!isLoadingMore)
                            {
                                rows.clear();
                            }

                            rows.addAll(list);
                            // The parameter shadows the field, so the qualified name is needed to
                            // store the page that actually loaded.
                            TaxPointsubsidyActivity.this.pageNum = pageNum;
                            // Emptiness follows the server total, not the size of rows.
                            emptyLayout.setVisibility( taxPointsubsidyDTO.getData().getTotal()==0?View.VISIBLE: View.GONE);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Paging stops once rows hold at least total: with total 45 and
                            // pageSize 20 it stays open after pages 1 and 2 (40 rows) and closes
                            // after page 3 (45 rows).
                            refreshLayout.setNoMoreData(taxPointsubsidyDTO.getData().getTotal()>rows.size()?false:true);
                        } else {
                            showToast(taxPointsubsidyDTO.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Both spinners are ended so the user can pull again; pageNum is left as
                        // it was, so a retried load-more asks for the same page.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }



    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(this::onRefresh);

        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaxPointSubsidyAdapter(this, 2131427887, rows);
        recyclerView.setAdapter(adapter);

    }
    // 下拉刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();


    }

    // 上拉加载
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void loadNextPage() {

        isLoadingMore = true;
        // Requests the next page; pageNum only moves to that page once it has loaded.
        loadPage(pageNum + 1);
    }
    private void reloadFirstPage() {

        isLoadingMore = false;
        // pageNum is reset before the request, so after a failed refresh the next load-more asks
        // for page 2.
        pageNum = 1;
        loadPage(pageNum);
    }

    @Override
    protected void afterInit() {
        loadPage(pageNum);
    }

    @Override
    protected void init() {
        StatusBarHelper.setStatusBarStyle(this,false,false);
        StatusBarHelper.setStatusBarColor(this,false,2131034235);

        machineType=getIntent().getIntExtra("machineType",0);
        // rewardDate must be present, because the date label calls replaceAll on it; a missing
        // copartnerName or copartnerId would show as the text null.
        rewardDate=getIntent().getStringExtra("rewardDate");
        proceedsTemplateName=getIntent().getStringExtra("proceedsTemplateName");
        copartnerName=getIntent().getStringExtra("copartnerName");
        copartnerId=getIntent().getStringExtra("copartnerId");
        serialNo=getIntent().getStringExtra("serialNo");

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558433);
        titlebarView.setRightTextColor(getResources().getColor(2131035103));
        titlebarView.setBackgroundResource(2131034235);
        titlebarView.setTitleColor(getResources().getColor(2131035103));
        titlebarView.setTitle("税点补贴明细");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }

        });
        emptyLayout = findViewById(R.id.empty_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        typeText=findViewById(R.id.type);
        copartnerText=findViewById(R.id.copartner);
        dateText=findViewById(R.id.time);
        if (machineType==2){
            typeText.setText(proceedsTemplateName+"(传统机)");
        }else if (machineType==4){
            typeText.setText(proceedsTemplateName+"(电签机)");
        }
        copartnerText.setText(copartnerName+"("+copartnerId+")");
        // Dashes become dots, so yyyy-MM-dd is shown as yyyy.MM.dd.
        dateText.setText("明细日期："+rewardDate.replaceAll("-","."));
        // Must come after the findViewById calls above, since it uses refreshLayout and
        // recyclerView.
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }

    @Override
    protected int getLayoutId() {
        return 2131427558;
    }
}
