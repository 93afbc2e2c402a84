/*
 * Shows a paged list of partners, 20 per request, which the user can filter by name, pick from and
 * return to the calling screen. forceToRefresh at the end of init fires the refresh listener,
 * which resets paging and loads page 1. Load-more asks for the next page while the loaded count is
 * below the server total. addData drops the current user's own row and counts the rows it keeps.
 * Each successful response re-sets the row select listener that fills the selected fields read by
 * the confirm action.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.DirectAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.DirectDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import api.ApiUrls;
import http.HttpClient;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okgo.convert.StringConvert;

import java.util.List;

//所属合伙人选择(流动合伙人列表)
public class TheflowlistActivity extends BaseActivity {
    EditText searchInput ;
    String selectedName="";
    String selectedRecommendCode="";
    String selectedOwnerId="";
    private LRecyclerView recyclerView = null;//列表插件
    private DirectAdapter adapter = null;//列表数据适配器
    private LRecyclerViewAdapter wrapperAdapter = null;//列表头部视图适配器
    /**
     * page is the last page requested, loadedCount counts the rows kept in the list and total is
     * the server's count; load-more compares the last two.
     */
    public int page;//列表请求页码
    private int total;//列表请求数据总条数
    private int loadedCount = 0;//列表加载的条目数
    @Override
    protected int getLayoutId() {
        return R.layout.theflowlist_layout;
    }

    @Override
    protected void init() {
        int machineType=getIntent().getIntExtra("machineType",0);
        final TitlebarView titlebar=findViewById(R.id.title);//标题栏
        //设置标题字体大小
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(R.mipmap.back);
        titlebar.setBackgroundResource(R.color.white);
        titlebar.setRightText("确认");
        //设置右侧文字的颜色
        titlebar.setRightTextColor(getResources().getColor(R.color.tabbottomcolor));
        titlebar.setTitle("流动合伙人");
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
            @Override
            public void onRightClick() {
                Intent intent=new Intent();
				intent.putExtra("realName",selectedName);
				intent.putExtra("recommendCode",selectedRecommendCode);
				intent.putExtra("owerid",selectedOwnerId);
                setResult(102,intent);
                finish();
            }
        });
        searchInput = findViewById(R.id.search_input);
        bindEditorAction();
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new DirectAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(R.color.yijianli)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);//箭头图标
        recyclerView.setLoadingMoreProgressStyle(22);//设置底部

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets everything paging depends on before asking for page 1: the
                // no-more flag, the rows, the loaded count and the page number.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                page=1;
                requestFlowList(page,getInputText());
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The user's own row, dropped from the list but counted in total, is counted once.
                if(selectedIndex!=-1) {
                    loadedCount++;
                    selectedIndex=-1;
                }
                // For example, with a total of 41 and a first page of 20 rows that held the user's
                // own row, addData kept 19 rows. The step above adds 1 to make 20, and because 20
                // < 41, page 2 is requested.
                if (loadedCount < total) {
                    page++;
                    requestFlowList(page,getInputText());
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setLoadMoreEnabled(true);

        recyclerView.setFooterViewColor(R.color.gray,R.color.gain_nikename_color,R.color.graydd);
        recyclerView.setHeaderViewColor(R.color.gray,R.color.gain_nikename_color,android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");

        // Triggers the refresh listener, so the first load goes through the same reset as a
        // pull-to-refresh.
        recyclerView.forceToRefresh();
    }
    /**
     * A value of -1 means no removed own row is waiting to be counted.
     */
    private int selectedIndex=-1;
    /**
     * On page 1 or below, the list is cleared before rows are added. selectedIndex keeps the index
     * of the last row matching the stored "recommendCode" until the next load-more counts it.
     */
    private void addData(List<DirectDTO.DataDTO.RowsDTO> data) {
        if(page<=1) {
            adapter.clear();
        }
        //从列表中去掉当前用户自己
        for(int i=0;i<data.size();i++){
            if(data.get(i).getRecommendCode().equals(SpUtils.getString("recommendCode"))){
                selectedIndex=i;
                data.remove(i);
            }
        }
        adapter.addAll(data);
        // loadedCount grows only by the rows kept; for example, 20 rows with one own row add 19.
        loadedCount += data.size();
    }

    /**
     * realName is sent only for non-empty text, so empty input sends no name filter. pageNum and a
     * pageSize of 20 go in a JSON body that is posted with the stored cookie header.
     */
    private void requestFlowList(int page, String params) {
        JSONObject object = new JSONObject();
        if (!params.equals("")) {
            object.put("realName", params);
        }
        object.put("pageNum", page);
        object.put("pageSize", 20);
        HttpClient.post(ApiUrls.FLOW_PARTNER_LIST)
                .upJson(object.toJSONString())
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
						DirectDTO dto = new Gson().fromJson(response.body(), DirectDTO.class);
                        // Code 1 is success. The adapter is cleared here for page 1 only and
                        // addData adds this page's rows, so later pages append to what is shown.
                        if (dto.getCode() == 1) {
                            // total is refreshed from every successful page and drives the
                            // load-more check.
                            total = dto.getData().getTotal();
                        	// Inside the observer, page is this request's parameter, not the
                        	// field, so a reply for page 1 clears the list even if the field has
                        	// since moved on.
                        	if (adapter!=null && page<=1){
                                adapter.clear();
                            }
							List<DirectDTO.DataDTO.RowsDTO> data=dto.getData().getRows();
                            addData(data);
							// refreshComplete(20) passes the same page size used in the request.
							recyclerView.refreshComplete(20);
                                // Set again on each successful page. The listener stores the
                                // picked row's name, code and id, and keeps a single row marked
                                // selected by clearing every flag first.
                                adapter.setOnSelectListener((name, recommendCode, ownerId, position) -> {
									selectedName=name;
									selectedRecommendCode=recommendCode;
									selectedOwnerId=ownerId;
                                    for(int i=0;i<adapter.getDataList().size();i++){
                                        adapter.getDataList().get(i).setSelect(false);
                                    }
                                    adapter.getDataList().get(position).setSelect(true);
                                       adapter.notifyDataSetChanged();

                                });
                        } else {
                            // A failed load-more steps the field back one page, but only if no
                            // later request has changed it, so the next load-more asks for the
                            // same page again. For example, a failed request for page 3 leaves
                            // page at 2.
                            if (page > 1 && TheflowlistActivity.this.page == page) {
                                TheflowlistActivity.this.page = page - 1;
                            }
							showToast(dto.getMessage());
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
                        recyclerView.refreshComplete(20);
                        // Pull-to-refresh is re-enabled after an error so the list can be
                        // reloaded.
                        recyclerView.setPullRefreshEnabled(true);
                        if (page > 1 && TheflowlistActivity.this.page == page) {
                            TheflowlistActivity.this.page = page - 1;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });

    }


    public String getInputText() {
        return searchInput.getText().toString().trim();
    }
    public void bindEditorAction() {
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text reloads page 1 with no name filter. Text of two or more
                    // characters also reloads page 1; both branches send it as realName and differ
                    // only in whether it is stored as the selected name or the selected code. A
                    // single character gives a toast.
                    if (getInputText().equals("")) {
                        page=1;
                        requestFlowList(page,getInputText());
                    }else {
                        if(getInputText().length()>=2) {
                            if (getInputText().substring(0, 2).matches("[\u4e00-\u9fa5]+")) {
                                selectedOwnerId="";
                                selectedName = getInputText();
                                selectedRecommendCode = "";
                                page=1;
                                requestFlowList(page,getInputText());
                            } else {
                                selectedOwnerId="";
                                selectedName = "";
                                selectedRecommendCode = getInputText();
                                page=1;
                                requestFlowList(page,getInputText());
                            }
                        }else{
                            showToast("请输入正确合伙人名称或编号");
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

    /**
     * Left empty because the first load starts from forceToRefresh in init.
     */
    @Override
    protected void afterInit() {

    }
}
