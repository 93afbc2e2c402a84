/*
 * Shows a paged, pull-to-refresh list of earnings templates, 20 rows per request, filtered by
 * isUse and machineType. initViews registers on EventBus, builds the list and fetches page 1.
 * Pull-to-refresh clears everything and restarts at page 1, and load-more requests the next page
 * while loadedCount is below the server's total. A "templateEarnings" EventTemplate replaces the
 * filter and forces a refresh. onDestroyView releases pending requests and unregisters from
 * EventBus.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;

import app.util.PrefsUtil;

import api.ApiUrls;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.activity.accessory.model.EventTemplate;
import com.obvetor.zhongys.agent.adapter.TemplateAdapter;
import com.obvetor.zhongys.agent.dto.MyTemplateDTO;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import request.GetRequest;

import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;


public class MyTemplateFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    com.github.jdsjlzx.recyclerview.LRecyclerView mRecyclerView;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;

    private TemplateAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;//包装适配器
    /**
     * Total row count from the latest successful response; it bounds load-more.
     */
    private int total;//总数据量
    /**
     * Rows added since the last refresh. For example, with a total of 45, pages of 20, 20 and 5
     * bring it to 45, and the next load-more then reports no more.
     */
    private int loadedCount = 0;//已经加载的数据量
    /**
     * Last page requested; reset to 1 on refresh and stepped back when a later page fails.
     */
    private int pageNo = 1;//页码
/**
 * Filter sent as the "isUse" and "type" parameters; both 0 until an EventTemplate sets them.
 */
int isUse=0;
int machineType=0;


    @Override
    public int getLayoutId() {
        return 2131427725;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }

    // 将集合内容添加到显示列表中
    private void addRows(List<MyTemplateDTO.DataDTO.RowsDTO> rows) {
        // The adapter only appends, so refresh must clear it first or rows would repeat.
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * The parameter shadows the pageNo field. It asks the server for that page with 20 rows, the
     * current filter and the saved cookie, and delivers the response on the main thread.
     */
    private void requestPage(final int pageNo) {
        ((Observable) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.TEMPLATE_LIST)
                .params("page", pageNo, new boolean[0])).params("rows", 20, new boolean[0]))
                .params("isUse", isUse, new boolean[0])).params("type", machineType, new boolean[0]))
                .headers("cookie", PrefsUtil.getString("cookie"))).converter(new StringConvert())).adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        onRequestError(stringResponse);
                        MyTemplateDTO myTemplateDTO=new Gson().fromJson(stringResponse.body(), MyTemplateDTO.class);
                        if(myTemplateDTO.getCode()==1){
                            total=myTemplateDTO.getData().getTotal();
                            List<MyTemplateDTO.DataDTO.RowsDTO> rows = myTemplateDTO.getData().getRows();
                            addRows(rows);
                            // 20 matches the rows parameter so the list knows the page size it
                            // just received.
                            mRecyclerView.refreshComplete(20);
                            // The empty hint depends on the server total, not on how many rows are
                            // shown.
                            noDataLin.setVisibility(total==0?View.VISIBLE:View.GONE);
                        }else{
                            showToast(myTemplateDTO.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        mRecyclerView.refreshComplete(20);
                        // Pull-to-refresh is re-enabled once a request finishes, on either the
                        // success or error path.
                        mRecyclerView.setPullRefreshEnabled(true);
                        dismissProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Rolls back only if this failed page is still the latest one requested,
                        // so the next load-more asks for it again (failed page 3 resets pageNo to
                        // 2). A refresh that has meanwhile reset pageNo is left alone, and page 1
                        // is never rolled back.
                        if (pageNo > 1 && MyTemplateFragment.this.pageNo == pageNo) {
                            MyTemplateFragment.this.pageNo = pageNo - 1;
                        }
                        mRecyclerView.refreshComplete(20);
                        dismissProgress();
                        mRecyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        onRequestSuccess(null);

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Collected so clearDisposables in onDestroyView can drop requests still
                        // running.
                        addDisposable(disposable);
                    }
                });
    }

    private void initRecyclerView() {
        adapter = new TemplateAdapter(context);
        wrapperAdapter=new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置头部加载样式
        mRecyclerView.setRefreshProgressStyle(23);
        //设置下拉箭头图标
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置底部加载样式
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 清空原始数据
                mRecyclerView.setNoMore(false);
                adapter.clear();
                // The wrapper adapter is the one attached to the list, so it is what must be
                // notified.
                wrapperAdapter.notifyDataSetChanged();
                // Counters are reset before the request so total and loadedCount describe only the
                // new result set.
                loadedCount=0;
                pageNo=1;
                requestPage(pageNo);
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests a page only while fewer rows are shown than the server
                // reported.
                if (loadedCount < total) {
                    pageNo++;
                    requestPage(pageNo);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, 2131034147);
        //美化错误提示代码
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        // EventBus throws if the same object registers twice, so this relies on the unregister in
        // onDestroyView before initViews runs again.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initRecyclerView();
        // The progress indicator is dismissed in onComplete or onError of the first request.
        showProgress();
        requestPage(pageNo);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventTemplate event) {
        // Only the earnings type is handled here; "appreciationTemp" events are ignored by this
        // fragment.
        if (event.getType().equals("templateEarnings")) {

            isUse=event.getIsUse();
            machineType=event.getMachineType();
            // requestPage reads isUse and machineType, so the reload triggered here uses the new
            // filter from page 1.
            mRecyclerView.forceToRefresh();
        }

    }
}
