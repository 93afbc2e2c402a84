/*
 * Fragment listing machines for a warning category given by the "key" argument, split into two
 * tabs: the direct-merchant tab (type 1) and the lower-merchant tab (type 2); the sort toggle is
 * available only on the first. onCreate reads the arguments, initViews sets the hint text from
 * key, and lazyLoad builds the list, requests page 1 and fills in the two tab counts. Tab and sort
 * clicks reset paging through fRefresh, while scrolling and pull-to-refresh go through loadMore
 * and refresh. Every request passes through loadData to ActivityEndPresenter, which reports back
 * via showMachines and finishPageLoad. A row tap opens either a machine list or machine details,
 * depending on the tab.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.BusinessWarningMachineListActivity;
import com.obvetor.zhongys.agent.activity.other.MachinedetailsActivity;
import com.obvetor.zhongys.agent.adapter.ActivityEndAdapter;
import com.obvetor.zhongys.agent.dto.GActivityEnd;


import presenter.ActivityEndPresenter;

public class ActivityEndFragment extends BaseFragment<ActivityEndPresenter> {


  @BindView(R.id.no_data_lin)
  LinearLayout noDataLin;
  @BindView(R.id.recycler_view)
  LRecyclerView mRecyclerView;
  @BindView(R.id.directly_under_merchant_lin)
  LinearLayout directlyUnderMerchantLin;
  @BindView(R.id.directly_under_merchant)
  TextView directlyUnderMerchant;
  @BindView(R.id.directly_under_merchant_num)
  TextView directlyUnderMerchantNum;
  @BindView(R.id.lower_merchant_lin)
  LinearLayout lowerMerchantLin;
  @BindView(R.id.lower_merchant)
  TextView lowerMerchant;
  @BindView(R.id.lower_merchant_num)
  TextView lowerMerchantNum;
  @BindView(R.id.sort_img)
  ImageView sortImg;
  @BindView(R.id.hint)
  TextView hint;

  /**
   * Tab counts taken from the "directlyUnder" and "subordinate" arguments; lazyLoad shows them in
   * brackets.
   */
  private int directlyUnderCount;
  private int subordinateCount;

  private ActivityEndAdapter adapter = null;
  private LRecyclerViewAdapter wrapperAdapter = null;
  private int mCount = 0;
  private int count;
  private int page = 1;
  /**
   * Sent as rankType. Choosing a tab resets it to 2, and the sort image toggles it between 1 and
   * 2.
   */
  private int sortType = 2;
  /**
   * The active tab: 1 for direct merchants, 2 for lower merchants. It is sent as queryType and
   * decides what a row click does.
   */
  private int type = 1;
  /**
   * Warning category from the "key" argument, left at 0 when no arguments are given. It chooses
   * the hint text and is passed to the adapter and to the machine list screen.
   */
  private int key;

  //设置样式
  private void setState() {
    // The chosen tab gets the accent background and white bold text, and the other tab gets the
    // line colour with black plain text. The sort icon is hidden on the lower tab.
    boolean isDirectlyUnder = type ==1;
    sortImg.setVisibility(isDirectlyUnder?View.VISIBLE:View.GONE);
    sortImg.setImageResource(sortType==2?R.mipmap.zhgj11:R.mipmap.zhgj10);
    directlyUnderMerchantLin.setBackgroundColor(context.getResources().getColor(isDirectlyUnder? R.color.colorAccent:R.color.line));
    directlyUnderMerchant.setTextColor(context.getResources().getColor(isDirectlyUnder?R.color.white:R.color.black));
    directlyUnderMerchantNum.setTextColor(context.getResources().getColor(isDirectlyUnder?R.color.white:R.color.black));
    directlyUnderMerchant.getPaint().setFakeBoldText(isDirectlyUnder);
    directlyUnderMerchantNum.getPaint().setFakeBoldText(isDirectlyUnder);
    lowerMerchantLin.setBackgroundColor(context.getResources().getColor(isDirectlyUnder?R.color.line:R.color.colorAccent));
    lowerMerchant.setTextColor(context.getResources().getColor(isDirectlyUnder?R.color.black:R.color.white));
    lowerMerchantNum.setTextColor(context.getResources().getColor(isDirectlyUnder?R.color.black:R.color.white));
    lowerMerchant.getPaint().setFakeBoldText(!isDirectlyUnder);
    lowerMerchantNum.getPaint().setFakeBoldText(!isDirectlyUnder);
  }

  /**
   * Used after a tab or sort change: it restyles the tabs, drops loaded rows, restarts at page 1
   * and sets whether the adapter shows detail (type 1). It passes true to the presenter, where
   * refresh passes false.
   */
  private void fRefresh(){
    mRecyclerView.setNoMore(false);
    setState();
    adapter.clear();
    mCount = 0;
    page = 1;
    adapter.setShowDetail(type == 1);
    loadData(true);
  }

  private void loadData(boolean p) {

    JSONObject s = new JSONObject();

    s.put("queryType", type);
    s.put("rankType", sortType);
    s.put("pageNum", page);
    s.put("pageSize", 10);

    getPresenter().loadList(JSON.toJSONString(s), p);

  }

  private void initList() {
    // The adapter receives the tab and key at creation; later tab switches change only its
    // setShowDetail flag.
    adapter = new ActivityEndAdapter(getActivity(), type == 1,key);
    wrapperAdapter = new LRecyclerViewAdapter(adapter);
    mRecyclerView.setAdapter(wrapperAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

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

    // Lower-tab rows open BusinessWarningMachineListActivity with key, the row's copartner id and
    // its tPosNum and ePosNum counts. context is cast to Activity for the router.
    if (type==2){
      ActivityRouter.of((Activity) context)
          .putInt("key",key)
          .putString("copartnerId",adapter.getData().get(position).getCopartnerId())
          .putInt("tPosNum",adapter.getData().get(position).getTposNum())
          .putInt("ePosNum",adapter.getData().get(position).getEposNum())
          .withTarget(BusinessWarningMachineListActivity.class)
          .start();
      return;
    }

    // Direct-tab rows open machine details, always with isDirectlyUnder set to true and the row's
    // machine type, SN code and proceeds template.
    Intent intent = new Intent(context, MachinedetailsActivity.class);
    intent.putExtra("isDirectlyUnder", true);
    intent.putExtra("machineType", adapter.getData().get(position).getType());
    intent.putExtra("snCode", adapter.getData().get(position).getSnCode());
    intent.putExtra("proceedsTemplateId", adapter.getData().get(position).getProceedsTemplateId());
    intent.putExtra("proceedsTemplate", adapter.getData().get(position).getProceedsTemplate());
    context.startActivity(intent);

  }

  /**
   * Example with a total of 12: page 1 brings mCount to 10, so page 2 is fetched. After that
   * mCount is 12, and the next scroll only sets no-more.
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
   * A page with no rows keeps earlier items and count, and only shows the empty-state view.
   */
  public void showMachines(final GActivityEnd.DataDTO res) {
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
  public ActivityEndPresenter createPresenter() {
    return new ActivityEndPresenter();
  }

  public void finishPageLoad() {
    dismissProgress();
    // The 10 passed here equals the pageSize requested in loadData.
    mRecyclerView.refreshComplete(10);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_activity_end;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Without arguments, key and both counts stay 0. The hint then falls through to its last text
    // and both tabs show (0).
    if (args != null) {
      key = args.getInt("key");
      directlyUnderCount = args.getInt("directlyUnder");
      subordinateCount = args.getInt("subordinate");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @OnClick({R.id.directly_under_merchant_lin, R.id.lower_merchant_lin, R.id.sort_img})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.directly_under_merchant_lin://直属商户
        // Choosing a tab resets the sort to 2, so each tab starts in the same order.
        type = 1;
        sortType = 2;
        fRefresh();
        break;
      case R.id.lower_merchant_lin://下级商户
        type = 2;
        sortType = 2;
        fRefresh();
        break;
      case R.id.sort_img://排序
        // Only the sort order changes; the tab stays and the list reloads from page 1.
        sortType = sortType ==1?2:1;
        fRefresh();
        break;
    }
  }

  @Override
  protected void lazyLoad() {
    // initList must run before loadData because the load listeners and showMachines all use
    // adapter.
    initList();
    loadData(true);//加载数据
    //赋值
    directlyUnderMerchantNum.setText("("+directlyUnderCount+")");
    lowerMerchantNum.setText("("+subordinateCount+")");
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // key 2 and key 3 each pick their own hint text; any other value, including 0 from missing
    // arguments, gets the third text.
    hint.setText(key ==2?"预警剩余时间＜15天的机具！":key ==3?"预警达标考核到期时间＜7天的机具！":"预警伪激活考核到期时间＜7天的机具！");
  }
}
