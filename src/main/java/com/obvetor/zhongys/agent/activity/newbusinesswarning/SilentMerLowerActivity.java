/*
 * Shows a paged list of merchants for one copartner, whose id arrives as the "copartnerId" intent
 * extra, and lets the user flip the rank order with the sort image. initViews wires up the list
 * and requests page 1. Pull-to-refresh, load-more and sort clicks each reset or advance the shared
 * page, mCount and count fields, then call loadData, which builds a JSON body and hands it to
 * SilentMerPresenter2. Results come back through showMerchants, which appends rows, and through
 * finishPageLoad, which ends the progress and refresh indicators. Tapping a row opens
 * MerchantDetailsActivity for that merchant's dmCode.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MerchantDetailsActivity;
import com.obvetor.zhongys.agent.adapter.SilentMerAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GSilentMer;
import com.obvetor.zhongys.agent.view.TitlebarView;

import presenter.SilentMerPresenter2;


public class SilentMerLowerActivity extends MyActivity<SilentMerPresenter2> implements
    TitlebarView.OnTitleBarClickListener {


  @BindView(R.id.recycler_view)
  LRecyclerView mRecyclerView;
  @BindView(R.id.title)
  TitlebarView titlebarView;
  @BindView(R.id.sort_img)
  ImageView sortImg;
  private SilentMerAdapter adapter = null;
  private LRecyclerViewAdapter wrapperAdapter = null;
  /**
   * Counts the rows appended so far. It is compared with count, the server total from the latest
   * non-empty page, to decide whether another page exists.
   */
  private int mCount = 0;
  private int count;
  private int page = 1;
  /**
   * Sent as rankType. It starts at 2 and the sort image toggles it between 1 and 2; its value also
   * picks the sort icon.
   */
  private int type = 2;
  @BindView(R.id.no_data_lin)
  LinearLayout noDataLin;
  /**
   * Sent as merType and passed to the adapter as setSilent(sType == 1). Nothing in this class
   * changes it from 1.
   */
  private int sType = 1;
  private boolean key = true;
  private String copartnerId;


  /**
   * Full reset after a sort change. Unlike refresh, it also updates the icon and the adapter mode,
   * and it passes true to the presenter instead of false.
   */
  private void fRefresh(){
    mRecyclerView.setNoMore(false);
    sortImg.setImageResource(type==2?R.mipmap.zhgj11:R.mipmap.zhgj10);
    adapter.clear();
    mCount = 0;
    page = 1;
    adapter.setSilent(sType==1);
    loadData(true);
  }

  private void loadData(boolean p) {
  
    JSONObject s = new JSONObject();

    s.put("copartnerId", copartnerId);
    s.put("merType", sType);
    s.put("rankType", type);
    s.put("pageNum", page);
    s.put("pageSize", 10);

    getPresenter().loadList(JSON.toJSONString(s), p);
  }

  private void initList() {
    adapter = new SilentMerAdapter(activity, key, 0);
    wrapperAdapter = new LRecyclerViewAdapter(adapter);
    mRecyclerView.setAdapter(wrapperAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

    mRecyclerView.setOnLoadMoreListener(() -> onLoadMore());

    mRecyclerView.setOnRefreshListener(() -> onRefresh());

    //设置RecyclerViewItemClick
    adapter.setOnItemClickListener((v, position) -> onItemClick(v, position));
  }

  private void onLoadMore() {
    loadMore();
  }

  private void onRefresh() {
    refresh();
  }

  private void onItemClick(View v, int position) {

    Intent intent = new Intent(activity, MerchantDetailsActivity.class);
    intent.putExtra("dmCode", adapter.getData().get(position).getDmCode());
    intent.putExtra("directlyUnder", false);
    activity.startActivity(intent);

  }

  /**
   * Example with a total of 25: pages 1 to 3 bring mCount to 10, 20 and 25, and the next call
   * finds 25 < 25 false and marks the list as having no more. Before any page returns, count is 0,
   * so no request is made.
   */
  private void loadMore() {
    if (mCount < count) {
      page++;
      loadData(false);
    } else {
      mRecyclerView.setNoMore(true);
    }
  }

  private void refresh() {
    mRecyclerView.setNoMore(false);
    adapter.clear();
    mCount = 0;
    page = 1;
    loadData(false);
  }


  /**
   * When rows are null or empty, the existing items and count are left untouched and only the
   * empty-state view is shown.
   */
  public void showMerchants(final GSilentMer.DataDTO res) {
    if (res.getRows() != null && res.getRows().size() != 0) {
      count = res.getTotal();
      adapter.addData(res.getRows());
      mCount += res.getRows().size();
      adapter.notifyDataSetChanged();
      noDataLin.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
      return;
    }
    noDataLin.setVisibility(View.VISIBLE);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_silent;
  }

  @Override
  public SilentMerPresenter2 createPresenter() {
    return new SilentMerPresenter2();
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    StatusBarHelper.setTransparent(this);
    StatusBarHelper.setLightMode(this, true, true);
    titlebarView.setOnViewClick(this);
    copartnerId = getIntent().getStringExtra("copartnerId");
    initList();
    loadData(true);
  }

  public void finishPageLoad() {
    dismissProgress();
    // The 10 passed here matches the pageSize sent in loadData.
    mRecyclerView.refreshComplete(10);
  }

  @Override
  public void onLeftClick() {
    finish();
  }

  @Override
  public void onRightClick() {
  }

  @OnClick({R.id.sort_img})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.sort_img://排序
        // Flips rankType between 1 and 2, then reloads from page 1 so rows in the old order are
        // cleared first.
        type = type ==1?2:1;
        fRefresh();
        break;
    }
  }
}
