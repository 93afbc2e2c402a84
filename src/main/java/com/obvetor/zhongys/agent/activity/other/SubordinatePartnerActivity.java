/*
 * Lets the user search partners by name or code, pick one from the returned list and send the
 * choice back to the calling screen. init builds the title bar, search box and list. The search
 * button and the keyboard's search key both go through search, which picks the query field and
 * calls requestSubordinates. Each successful response replaces the list rows and re-attaches a row
 * tap listener that fills the three selected fields. The title bar's confirm action returns those
 * fields only once an owner id has been set.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.SubordinateAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.SubordinDTO;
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

//所属合伙人选择
public class SubordinatePartnerActivity extends BaseActivity {
    private LinearLayout emptyView;
    /**
     * The three selected fields hold the current choice. A search always resets the owner id to
     * empty, so confirming needs a row tap after every search.
     */
    String selectedName="";
    String selectedRecommendCode="";
    String selectedOwnerId="";
    private TextView searchButton ;// 搜索按钮
    EditText searchInput ;// 搜索输入框
    private LRecyclerView recyclerView = null;//列表插件
    private SubordinateAdapter adapter = null;//列表数据适配器
    private LRecyclerViewAdapter wrapperAdapter = null;//列表头部视图适配器

    private String title = "";
    @Override
    protected int getLayoutId() {
        return R.layout.subordinate_partner_layout;
    }
    @Override
    protected void init() {
        final TitlebarView titlebar=findViewById(R.id.title);//标题栏
        //设置标题字体大小
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(R.mipmap.back);
        titlebar.setBackgroundResource(R.color.white);
        titlebar.setRightText("确认");
        //设置右侧文字的颜色
        titlebar.setRightTextColor(getResources().getColor(R.color.graylightd));
        titlebar.setTitle("所属合伙人");
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // An empty owner id means no row has been tapped since the last search, because
                // search stores only a name or a code and leaves the id blank.
                if(TextUtils.isEmpty(selectedOwnerId)){
                    showToast("请选择合伙人");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("realName",selectedName);
                intent.putExtra("recommendCode",selectedRecommendCode);
                intent.putExtra("owerid",selectedOwnerId);
                // The choice goes back under the keys realName, recommendCode and owerid with
                // result code 103.
                setResult(103,intent);
                finish();
            }
        });
        // An optional title extra replaces the default title set above; a null or empty extra
        // keeps the default.
        title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
        	titlebar.setTitle(title);
        }
        emptyView = findViewById(R.id.empty_view);//空页面
        searchButton = findViewById(R.id.search_button);
        searchInput = findViewById(R.id.search_input);
        bindEditorAction();
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new SubordinateAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099803)
                .setPadding(2131099751)
                .setColorResource(R.color.line)
                .build();
        recyclerView.addItemDecoration(divider);
        // Pull-to-refresh is off here and load-more is off below, so the list changes only through
        // search results.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreEnabled(false);
        // Shows the empty view when the new adapter holds no rows; after this, only a successful
        // response updates it.
        emptyView.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
        searchButton.setOnClickListener(v ->{
            onSearchClick(v);
        });
    }

    private void onSearchClick(View v) {
        search();
    }

    private void search() {
        if (getInputText().equals("")) {
            showToast("请输入正确合伙人名称或编号");
        }else {
            if(getInputText().length()>= 2) {
                if (getInputText().substring(0, 2).matches("[\u4e00-\u9fa5]+")) {
                    selectedOwnerId="";
                    selectedName = getInputText();
                    selectedRecommendCode = "";
                    requestSubordinates(getInputText(), "");
                } else {
                    selectedOwnerId="";
                    selectedName = "";
                    selectedRecommendCode = getInputText();
                    requestSubordinates("", getInputText());
                }
            }else{
                showToast("请输入正确合伙人名称或编号");
            }
        }
    }

    /**
     * The text is read again on each call, so every check in search sees the current trimmed text.
     */
    public String getInputText() {
        return searchInput.getText().toString().trim();
    }
    public void bindEditorAction() {
        // Only the search action is consumed; returning false for other actions leaves them to the
        // default handling.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each parameter is added only when it is non-empty, so search sends exactly one of realName
     * or recommendCode. The cookie header comes from the stored "cookie" value. Loading is shown
     * on subscribe, the request runs on the io scheduler and the reply is handled on the main
     * thread.
     */
    private void requestSubordinates(String params,String recommendCode) {
        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(params)) {
            httpParams.put("realName", params);
        }
        if (!TextUtils.isEmpty(recommendCode)) {
            httpParams.put("recommendCode", recommendCode);
        }
        HttpClient.get(ApiUrls.SUBORDINATE_PARTNER_LIST)
                .params(httpParams)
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
                        SubordinDTO dto = new Gson().fromJson(response.body(), SubordinDTO.class);
                        // Code 1 is success: the rows are replaced rather than appended, and the
                        // empty view follows the new row count. Any other code keeps the old rows
                        // and shows the server message.
                        if (dto.getCode()==1) {
                            if (adapter!=null){
                                adapter.clear();
                            }
                            List<SubordinDTO.DataDTO> data=dto.getData();
                            addData(data);
                            emptyView.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
                            // The tap listener is set again on each successful response and reads
                            // rows by position from the adapter's current data list.
                            adapter.setOnPositionClickListener(new SubordinateAdapter.OnPositionClickListener() {
                                @Override
                                public void onPositionClick(int position) {
                                    // The display name starts as realName, is blanked when it is
                                    // exactly 11 characters long, and is then overridden by a
                                    // non-empty nickname. For example, an 11-character realName
                                    // with an empty nickname gives an empty name.
                                    selectedName=adapter.getDataList().get(position).getRealName();
                                    if(selectedName!=null){
                                    	if(selectedName.length()==11)selectedName="";
                                    }
                                    if(!TextUtils.isEmpty(adapter.getDataList().get(position).getNickname())){
                                    	selectedName=adapter.getDataList().get(position).getNickname();
                                    }
                                    selectedRecommendCode=adapter.getDataList().get(position).getRecommendCode();
                                    selectedOwnerId=adapter.getDataList().get(position).getId();
                                    // Every row's select flag is cleared before the tapped one is
                                    // marked, so at most one row shows as selected.
                                    for(int i=0;i<adapter.getDataList().size();i++){
                                        adapter.getDataList().get(i).setSelect(false);
                                    }
                                    adapter.getDataList().get(position).setSelect(true);
                                    adapter.notifyDataSetChanged();
                                 }
                            });
                        } else {
							showToast(dto.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {
                        // The loading indicator is dismissed on completion or on error, not in
                        // onNext.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class through addDisposable,
                        // which pairs with the disposeRequests call in onDestroy.
                        addDisposable(d);
                    }
                });
    }


    /**
     * Appends to the adapter. The caller clears the adapter first, so each successful search shows
     * only that response's rows.
     */
    private void addData(List<SubordinDTO.DataDTO> data) {
        adapter.addAll(data);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
