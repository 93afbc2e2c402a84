/*
 * Shows a paged list of rate-change records for one product type, with pull-to-refresh, load-more
 * and a filter screen. initViews reads the product type, configures the list and requests page 1.
 * loadRecords turns the paging and filter fields into request parameters for the presenter, and
 * showRecords appends each returned page. pageNo, loadedCount and totalCount together decide
 * whether another page is requested. The filter fields are filled from the filter screen's result
 * and are resent on every request until they change.
 */
package com.obvetor.zhongys.agent.activity.defaultrate;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRateRecord;
import com.obvetor.zhongys.agent.activity.other.DefaultRateSelectionActivity;
import com.obvetor.zhongys.agent.adapter.DefaultRateRecordAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.base.ActivityRouter;
import presenter.UpdataRecordPresenter;

import java.util.List;

public class DefaultRateUpdataRecordActivity extends MyActivity<UpdataRecordPresenter> implements TitlebarView.OnTitleBarClickListener {
  @BindView(R.id.title)
  TitlebarView titlebarView;
  @BindView(R.id.mRecyclerView)
  LRecyclerView mRecyclerView;
  @BindView(R.id.no_data_lin)
  View noDataLin;
  private DefaultRateRecordAdapter adapter;
  private LRecyclerViewAdapter wrapperAdapter;
  /**
   * Rows appended since the last refresh, compared against totalCount to decide whether more pages
   * exist.
   */
  private int loadedCount = 0;
  /**
   * pageNo counts from 1. pageSize is both the rows requested per call and the count passed to
   * refreshComplete.
   */
  private int pageNo = 1, pageSize = 10;//第几页
  /**
   * Taken from the total in the latest response, not from the rows received.
   */
  private int totalCount;
  private HttpParams params;
  /**
   * Defaults to 4 when the intent has no extra, and is sent as productType on every request.
   */
  private int machineType;
  private String activityStartDate, activityEndDate, snCode;
  /**
   * Empty defaults make the first request skip the templateId parameter.
   */
  private String proceedsTemplateIdName = "", proceedsTemplateId = "";

  @Override
  public int getLayoutId() {
    return R.layout.activity_default_rate_records;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // 从Intent获取机器类型
    machineType = getIntent().getIntExtra("machineType", 4);

    titlebarView.setOnViewClick(this);
    initRecyclerView(); // 初始化
    // The initial load passes true, while the refresh and load-more paths pass false. The flag is
    // handed to the presenter unchanged.
    loadRecords(true); // 拉取历史调价记录
  }

  private void loadRecords(boolean isReflash) {
    // A fresh HttpParams on each call means a filter cleared on the filter screen is not left over
    // from the previous request.
    params = new HttpParams();
    params.put("pageNo", pageNo, new boolean[0]);
    params.put("pageSize", pageSize, new boolean[0]);
    params.put("productType", machineType, new boolean[0]);
    if (!TextUtils.isEmpty(proceedsTemplateId)) {
      params.put("templateId", proceedsTemplateId, new boolean[0]);
    }
    if (!TextUtils.isEmpty(snCode)) {
      params.put("sn", snCode, new boolean[0]);
    }
    // The date range is sent only when a start date exists. Appending 00:00:00 and 23:59:59 makes
    // both end days fully included.
    if (!TextUtils.isEmpty(activityStartDate)) {
      params.put("startTime", activityStartDate + " 00:00:00", new boolean[0]);
      params.put("endTime", activityEndDate + " 23:59:59", new boolean[0]);
    }
    getPresenter().requestRecords(params, isReflash);
  }

  private void initRecyclerView() {
    adapter = new DefaultRateRecordAdapter(this);
    wrapperAdapter = new LRecyclerViewAdapter(adapter);
    mRecyclerView.setAdapter(wrapperAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setRefreshProgressStyle(23); // 刷新样式
    mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey); // 设置下拉箭头
    mRecyclerView.setLoadingMoreProgressStyle(22); // 加载更多样式
    mRecyclerView.setOnRefreshListener(this::onRefresh); // 刷新监听
    mRecyclerView.setOnLoadMoreListener(this::onLoadMore); // 加载更多监听
    mRecyclerView.setFooterViewColor(R.color.textBlue, R.color.white, R.color.grey_400);
    mRecyclerView.setHeaderViewColor(R.color.textBlue, R.color.white, android.R.color.transparent);
    mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
  }

  private void onRefresh() {
    refreshRecords();
  }

  private void onLoadMore() {
    loadNextPage();
  }

  /**
   * Example: with totalCount 25 and pageSize 10, after pages 1 and 2 loadedCount is 20, which is
   * below 25, so page 3 is requested. Once loadedCount reaches 25, the list is marked as having no
   * more.
   */
  private void loadNextPage() {
    if (loadedCount < totalCount) {
      pageNo++;
      loadRecords(false);
    } else {
      mRecyclerView.setNoMore(true);
    }
  }

  /**
   * The list and counters are cleared before the request so the page-1 response is appended to an
   * empty list and loadedCount starts again from 0.
   */
  private void refreshRecords() {
    // Re-enables load-more after an earlier setNoMore(true) at the end of the previous result set.
    mRecyclerView.setNoMore(false);  // 启用加载事件监听
    adapter.clear();  // 清空列表
    wrapperAdapter.notifyDataSetChanged();
    loadedCount = 0;  // 重要参数：已拉取的总数量
    pageNo = 1;
    // 拉取第一页内容
    loadRecords(false);
  }

  /**
   * Appends one page of rows, adds their count to loadedCount and updates totalCount. The
   * empty-state view shows only when the server total is 0.
   */
  public void showRecords(GDefaultRateRecord model) {
    totalCount = model.getData().getTotal();
    List<GDefaultRateRecord.DataDTO.RowsDTO> list = model.getData().getRows();

    adapter.addAll(list);
    loadedCount += list.size();
    // Ends the list's refreshing or loading state after each response.
    mRecyclerView.refreshComplete(pageSize);
    // 更新空数据布局状态
    noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public UpdataRecordPresenter createPresenter() {
    return new UpdataRecordPresenter();
  }

  @Override
  public void onLeftClick() {
    finish();
  }

  /**
   * Opens the filter screen with request code 101 and the current filter values, so it can start
   * from the active selection.
   */
  @Override
  public void onRightClick() {
    // 去修改调价筛选界面
    ActivityRouter.of(activity).withRequestCode(101).putString2("proceedsTemplateId", proceedsTemplateId).putString2("proceedsTemplateIdName", proceedsTemplateIdName).putInt2("machineType", machineType).putString2("snCode", snCode).putString2("activityStartDate", activityStartDate).putString2("activityEndDate", activityEndDate).withTarget(DefaultRateSelectionActivity.class).start();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The check is on the result code, so the filter screen must return 101 as its result for the
    // new filters to apply.
    if (resultCode == 101) {
      proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
      proceedsTemplateIdName = data.getStringExtra("proceedsTemplateIdName");
      snCode = data.getStringExtra("snCode");
      activityStartDate = data.getStringExtra("activityStartDate");
      activityEndDate = data.getStringExtra("activityEndDate");
      // Triggers the pull-to-refresh path, which resets paging and reloads page 1 with the filters
      // just set.
      mRecyclerView.forceToRefresh(); // 模拟下刷
    }
  }
}
