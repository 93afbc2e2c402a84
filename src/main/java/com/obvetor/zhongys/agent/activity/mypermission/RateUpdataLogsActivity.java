/*
 * Lists rate change records in pages of twenty, with pull-to-refresh, load-more and a keyword
 * search. The presenter loads pages for the current keyword. onLogsLoaded maps each row into a
 * RateUpdataModel, appends it and adds to loadedCount, and loadMore increments page while
 * loadedCount is below the server total. A search action, or emptying the search box, sets the
 * keyword and restarts from page 1 through refresh. onLoadFailed recomputes page from loadedCount,
 * so paging stays aligned with the rows held.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.permission.presenter.RateUpdateLogsPresenter;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.zhongys.agent.activity.mypermission.model.GRateUpdataLogsModel;
import com.obvetor.zhongys.agent.activity.mypermission.model.RateUpdataModel;
import com.obvetor.zhongys.agent.adapter.RateUpdateAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class RateUpdataLogsActivity extends MyActivity<RateUpdateLogsPresenter> implements TextWatcher {
    private static final int PAGESIIZE = 20;
    @BindView(R.id.recyclerView)
    LRecyclerView recycler;
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;


    private RateUpdateAdapter adapter = null;
    private LRecyclerViewAdapter recyclerAdapter = null;
    /**
     * Sent with every request, including load-more pages. It stays empty until a search is
     * submitted and is reset to empty when the box is cleared.
     */
    private String keyword = "";
    private List<RateUpdataModel> logs = new ArrayList<>();
    private int total;
    private int page = 1;
    private int loadedCount = 0;


    private void setupTitleBar() {
        this.titlebarView.setTitleSize(18);
        this.titlebarView.setLeftDrawable(2131558431);
        this.titlebarView.setBackgroundResource(2131035103);
        this.titlebarView.setRightTextSize(16);
        this.titlebarView.setTitle("修改记录");
        this.titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    private void setupRecycler() {
        adapter = new RateUpdateAdapter(this);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(recyclerAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.setOnRefreshListener(this::onRefresh);
        recycler.setOnLoadMoreListener(this::onLoadMore);
        // 设置刷新与加载视图的颜色
        recycler.setFooterViewColor(2131034195, 2131034281, 2131035009);
        recycler.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        //设置各种文字
        recycler.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");
    }

    private void setupSearch(){
        search.addTextChangedListener(this);
        search.setOnEditorActionListener(this::onSearchAction);
    }

    private void onRefresh(){
        this.refresh();
    }
    private void onLoadMore(){
        this.loadMore();
    }
    /**
     * Acts only on the listed action id or key code, and consumes a fast repeat without searching.
     * The keyword is read from the box at the moment of the action, so typing alone never changes
     * the results. Returning false leaves other actions to the default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 4 || event != null && event.getKeyCode() == 66) {
            if (DoubleUtils.isFastDoubleClick())
                return true;

            this.keyword = v.getText().toString();
            this.refresh();

            return true;
        }

        return false;
    }

    /**
     * Here page is incremented instead of being derived from loadedCount. Example: total 45,
     * loadedCount 40, page 2 gives a request for page 3; at loadedCount 45 the footer shows its
     * no-more state.
     */
    private void loadMore() {
        if (this.loadedCount < this.total) {
            this.page++;
            getPresenter().loadRateUpdateLogs( this.keyword,this.page, PAGESIIZE);
        } else {
            this.recycler.setNoMore(true);
        }
    }

    /**
     * Clears the no-more flag and all rows before the request, and keeps the current keyword, so a
     * search or a pull-to-refresh restarts the same query from page 1.
     */
    private void refresh() {
        recycler.setNoMore(false);
        this.logs.clear();
        this.adapter.clear();
        this.recyclerAdapter.notifyDataSetChanged();
        this.loadedCount = 0;
        this.page = 1;
        getPresenter().loadRateUpdateLogs( this.keyword,this.page, PAGESIIZE);
    }

    public void onLoadFailed(){
        hideLoading();
        // Runs after every request, so the page goes back to the last one whose rows arrived and a
        // failed page is asked for again.
        this.page = Math.max(1, (this.loadedCount + PAGESIIZE - 1) / PAGESIIZE);
        if (recycler != null)
            recycler.refreshComplete(PAGESIIZE);
    }

    /**
     * Uses the rows held by the adapter, not the server total.
     */
    private void updateEmptyView() {
        this.noDataLin.setVisibility(this.adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Flips on afterTextChanged calls that leave text in the box. Whenever the box is then empty,
     * the keyword is cleared and the list reloads from page 1.
     */
    boolean ignoreTextChange = false;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    public void afterTextChanged(Editable s) {
        // Trace: typing "a" then "b" sets the flag to true, then false. Deleting "b" sets it to
        // true again, and deleting "a" empties the box, so that deletion alone clears the keyword
        // and reloads.
        if (this.ignoreTextChange || TextUtils.isEmpty(s)) {
            this.ignoreTextChange = false;

            if (TextUtils.isEmpty(s)) {
                this.keyword = "";
                this.refresh();
            }

        } else {
            this.ignoreTextChange = true;
        }

    }

    @Override
    public RateUpdateLogsPresenter createPresenter() {
        return new RateUpdateLogsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.setupTitleBar();
        this.setupSearch();
        setupRecycler();
        // The first load asks for page 1 with the empty keyword.
        getPresenter().loadRateUpdateLogs( this.keyword,this.page, PAGESIIZE);

    }

    @Override
    public int getLayoutId() {
        return 2131427497;
    }

    /**
     * The logs field ends up with only this page's rows, while the adapter keeps every page
     * appended since the last refresh.
     */
    public void onLogsLoaded(GRateUpdataLogsModel.DataDTO data){
        this.total = data.getTotal();
        this.logs = new ArrayList<>();

        for (GRateUpdataLogsModel.DataDTO.RowsDTO dto : data.getRows()) {
            RateUpdataModel model = new RateUpdataModel();
            model.setAddedType(dto.getAddedType());
            model.setAfterFee(dto.getAfterFee());

            model.setAfterRate(dto.getAfterRate());
            model.setBeforeFee(dto.getBeforeFee());

            model.setBeforeRate(dto.getBeforeRate());
            model.setCopartnerName(dto.getCopartnerName());

            model.setCreateTime(dto.getCreateTime());
            model.setRuleName(dto.getRuleName());

            this.logs.add(model);
        }

        this.adapter.addAll(this.logs);
        this.loadedCount += this.logs.size();
        this.adapter.notifyDataSetChanged();
        this.updateEmptyView();
    }
}
