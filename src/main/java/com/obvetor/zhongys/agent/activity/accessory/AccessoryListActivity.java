/*
 * Lists partners page by page in a pull-to-refresh RecyclerView, using a request object with page
 * size 20 and descendantStatus 2. initView reads the partner from the intent, builds that request
 * and asks the presenter for page 1. Results come back through onDataLoaded and onLoadComplete.
 * Pull-to-refresh starts again from page 1, and load-more moves to the next page until the rows
 * received reach the server total. Tapping a row opens AccessoryDetailsActivity for that partner.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryManger;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAccessManger;
import com.obvetor.zhongys.agent.adapter.AccessoryManagerAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.presenter.AccessoryListPresenter;


import app.base.ActivityRouter;

import app.util.StatusBarHelper;

public class AccessoryListActivity extends MyActivity<AccessoryListPresenter> implements TitlebarView.OnTitleBarClickListener{
  @BindView(R.id.title) TitlebarView titlebarView;
  @BindView(R.id.mRecyclerView) LRecyclerView mRecyclerView;
  @BindView(R.id.noDataLin) LinearLayout noDataLin;
  @BindView(R.id.partnerInvite) ImageView partnerInvite;
  private String id;
  private String recommendCode;
  private String name;
  /**
   * total is the server's row count from the latest response and is what load-more compares
   * against.
   */
  private int total;
  private String certifyStatus;
  /**
   * loadedCount counts rows as the server sent them, including any removed in onDataLoaded, so it
   * can reach total.
   */
  private int loadedCount = 0;
  private int pageNum = 1;
  private LRecyclerViewAdapter wrapperAdapter = null;
  private AccessoryManagerAdapter adapter = null;
  public boolean firstLoad = true;
  private PostAccessManger postAccessManager = null;
  /**
   * descendantStatus is fixed at 2 and sent with every request.
   */
  private int descendantStatus=2;

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new AccessoryManagerAdapter(this);
        // The LRecyclerViewAdapter wrapper supplies the refresh header and load-more footer around
        // AccessoryManagerAdapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(() -> refreshData());
        mRecyclerView.setOnLoadMoreListener(() -> loadMoreData());
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        //设置底部加载文本
        mRecyclerView.setFooterViewHint("拼命加载中", " ", "网络不给力啊，点击再试一次吧");
        // The adapter reports the tapped view, the row's id string and its position in the
        // adapter's data list.
        adapter.setListener((view, id, position) -> onItemClick(view, id, position));
    }

    /**
     * 初始化titleBar
     */
    private void initTitleBar() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        // A certifyStatus of "0" shows 未认证 as the title; any other value shows the partner's name.
        if (certifyStatus.equals("0")) {
            titlebarView.setTitle("未认证");
        } else {
            titlebarView.setTitle(name);

        }
        titlebarView.setOnViewClick(this);
    }

    private void refreshData() {
        requestFirstPage();
    }

    private void loadMoreData() {
        requestNextPage();
    }

    /**
     * RecyclerView 条目点击事件
     */
    private void onItemClick(View view, String actionId, int postion) {
        // The row is looked up by position in the adapter's own list, which has already had
        // filtered rows removed.
        GAccessoryManger.DataDTO.RowsDTO rowsDTO=adapter.getDataList().get(postion);
        ActivityRouter.of(this)
                .putBoolean("isSelf", false)
                .putBoolean("directSubordinate", false)
                .putString("id", actionId)
                .putString("createTime",rowsDTO.getCreateTime()) //创建时间
                .putString("name", rowsDTO.getCertifyStatus().equals("0")? "":rowsDTO.getRealName())//姓名
                .putString("number", rowsDTO.getRecommendCode())//编号
                .putString("mobile",rowsDTO.getAccount())//手机号
                .putInt("accountStatus", TextUtils.isEmpty(rowsDTO.getStatus())?0:Integer.parseInt(rowsDTO.getStatus()))//账户状态
                .putInt("certificationStatus", !TextUtils.isEmpty(rowsDTO.getCertifyStatus())?Integer.parseInt(rowsDTO.getCertifyStatus()):0) //认证状态
                .putString("directName", rowsDTO.getDirectName())//上级名字
                .putString("directCode", rowsDTO.getDirectCode())//上级编号
                .putString("numberOfLowerLevels","")
                .withTarget(AccessoryDetailsActivity.class)
                .start();



    }

    private void requestNextPage() {
        // With total 45 and 20 rows per page: after two pages loadedCount is 40, so page 3 is
        // requested; after it, 45 is not below 45, so the footer shows no more.
        if (loadedCount < total) {
            // ++pageNum already increments the field; the assignment stores that same value, so
            // the page goes up by one.
            pageNum = ++pageNum;
            postAccessManager.setPageNum(pageNum);
            getPresenter().loadAccessoryList(postAccessManager);
        } else {
            mRecyclerView.setNoMore(true);           //没有更多数据
        }
    }

    private void requestFirstPage() {
        // A refresh clears the no-more state, the rows and both counters before asking for page 1
        // again.
        mRecyclerView.setNoMore(false);              //重置无更多数据样式
        adapter.clear();
        loadedCount = 0;                             // 重置已加载数量
        pageNum = 1;                                 // 重置页数
        postAccessManager.setPageNum(pageNum);
        postAccessManager.setPageSize(20);
        getPresenter().loadAccessoryList(postAccessManager);

    }

    @Override
    public AccessoryListPresenter createPresenter() {
        return new AccessoryListPresenter();
    }

    /**
     * 数据加载完成
     */
    public void onLoadComplete() {
        firstLoad = false;
        // The count passed to refreshComplete is the page size, 20.
        mRecyclerView.refreshComplete(20);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public int getLayoutResId() {
        return 2131427359;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarHelper.apply(this);
        StatusBarHelper.setMode(this,true,true);
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            recommendCode = getIntent().getStringExtra("recommendCode");
            name = getIntent().getStringExtra("name");
            getIntent().getStringExtra("numberPhone");
            certifyStatus = getIntent().getStringExtra("certifyStatus");




        }
        partnerInvite.setVisibility(View.GONE);
        initTitleBar();
        initRecyclerView();
        // The request object is created after the list's listeners are attached; refresh and
        // load-more both reuse and modify it.
        postAccessManager = new PostAccessManger();
        postAccessManager.setPageNum(pageNum);
        postAccessManager.setPageSize(20);
        // The partner id is added to the request only when the intent carried a non-empty
        // recommend code.
        if (!TextUtils.isEmpty(recommendCode)) {
            postAccessManager.setId(id);
        }
        postAccessManager.setDescendantStatus(descendantStatus);
        getPresenter().loadAccessoryList(postAccessManager);

    }
    public void onDataLoaded(GAccessoryManger.DataDTO bean) {
        total = bean.getTotal();
        // rowCount is taken before the removals below, so loadedCount moves by what the server
        // sent.
        int rowCount = bean.getRows().size();
        // The first row whose recommend code matches the logged-in user is dropped; at most one
        // row is removed.
        for (int i=0;i<bean.getRows().size();i++){
            if (bean.getRows().get(i).getRecommendCode().equals(UserInfo.getInstance().getRecommendCode())){
                bean.getRows().remove(i);
                break;
            }
        }
        // Likewise the first row matching this list's own recommend code is dropped.
        for (int i=0;i<bean.getRows().size();i++){
            if (bean.getRows().get(i).getRecommendCode().equals(recommendCode)){
                bean.getRows().remove(i);
                break;
            }
        }
        adapter.addAll(bean.getRows());
        loadedCount += rowCount;
        // The empty view shows when no rows remain after filtering, including when every received
        // row was removed.
        noDataLin.setVisibility(adapter.getDataList().size()==0?View.VISIBLE:View.GONE);
    }
}
