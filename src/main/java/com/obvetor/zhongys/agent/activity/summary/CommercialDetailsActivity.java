/*
 * Shows new-merchant performance: a header with the total and direct merchant counts, and below it
 * a list that pages back in time, switchable between day and month periods. initData resets the
 * period to day, builds the title bar and list, then asks the presenter either for the user's
 * creation time (when a user id is stored) or for the copartner id. setCreateTime turns that
 * creation time into query ranges and issues the count request and the list request; results
 * arrive through showCount and showList. Pull-to-refresh and the day/month switch repeat both
 * requests. Loading more reuses the last list request with an earlier end date. dateType is
 * static, so every instance shares it.
 */
package com.obvetor.zhongys.agent.activity.summary;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiUrls;
import app.util.ClickHelper;
import app.dialog.OnSingleClickListener;
import app.dialog.TipDialog;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import log.Logger;
import org.greenrobot.eventbus.EventBus;
import app.request.summary.CommercialDetailsRequest;
import app.base.ActivityRouter;
import app.util.ClickGuard;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.activity.other.BusinessActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GCommercialCountModel;
import com.obvetor.zhongys.agent.activity.summary.model.GCommercialListModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;
import com.obvetor.zhongys.agent.adapter.CommercialListAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.OutLoginDTO;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.List;

public class CommercialDetailsActivity extends MyActivity<CommercialDetailsRequest> {

  @BindView(R.id.title)
  TitlebarView titlebarView;
  @BindView(R.id.mRecyclerView)
  LRecyclerView mRecyclerView;
  @BindView(R.id.day)
  TextView day;
  @BindView(R.id.month)
  TextView month;

  private TipDialog tipDialog;

  private CommercialListAdapter listAdapter = null;
  private LRecyclerViewAdapter wrapperAdapter = null;

  ImageView tipIcon;//提示小问号
  ImageView businessIcon;

  TextView allNumText;//总数
  TextView directNumText;//直属

  /**
   * Only passed to refreshComplete; the requests themselves carry no page size.
   */
  private int pageSize = 10;

  /**
   * Both requestCount and requestList replace this object. onLoadMore reuses it, so requestList
   * must run after requestCount for it to hold the list query.
   */
  private PostMachinesToolModel requestModel;

  /**
   * Static, so it outlives the activity; initData sets it back to day.
   */
  public static int dateType = 1;//1.日 2.月
  public boolean refreshing = true;

  /**
   * Range for the count request; stays null until initDateRange sees a non-empty start date.
   */
  private String startDate;
  private String endDate;
  /**
   * isTime of the last listed row, used as the end date of the next page and checked against
   * queryStartDate in showList.
   */
  private String lastTime;

  /**
   * Range for the list request: from the creation time up to now, as dates or as year-months.
   */
  private String queryStartDate;
  private String queryEndDate;

  /**
   * Date part of the user's creation time, set by setCreateTime.
   */
  private String createTime;
  /**
   * Tells showList whether a response is a further page to append or a fresh first page.
   */
  private boolean loadingMore;

  private void requestCount() {
    requestModel = new PostMachinesToolModel();
    requestModel.setStartDate(startDate);
    requestModel.setEndDate(endDate);
    requestModel.setType(dateType);
    getPresenter().loadCommercialCount(requestModel);
  }

  /**
   * Empties the list before the request goes out and lifts any earlier no-more state, so a fresh
   * query always starts from an empty list.
   */
  private void requestList() {
    listAdapter.clear();
    listAdapter.getDataList().clear();
    mRecyclerView.setNoMore(false);
    requestModel = new PostMachinesToolModel();
    requestModel.setStartDate(queryStartDate);
    requestModel.setEndDate(queryEndDate);
    requestModel.setType(dateType);
    getPresenter().loadCommercialList(requestModel);
  }

  private void requestDefaultData() {
    getPresenter().loadCopartnerId();
  }

  private void initRecyclerView() {
    listAdapter = new CommercialListAdapter(context);
    wrapperAdapter = new LRecyclerViewAdapter(listAdapter);
    mRecyclerView.setAdapter(wrapperAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setRefreshProgressStyle(23);
    mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
    mRecyclerView.setLoadingMoreProgressStyle(22);
    // Inflated with the content view as parent only for layout parameters; it is attached as the
    // list's header through wrapperAdapter below.
    View screenHeaderView = LayoutInflater.from(this).inflate(R.layout.includ_header, findViewById(android.R.id.content), false);

    Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");//获得字体
    tipIcon = screenHeaderView.findViewById(R.id.tip_icon);
    businessIcon = screenHeaderView.findViewById(R.id.business_icon);
    allNumText = screenHeaderView.findViewById(R.id.allNumText);
    directNumText = screenHeaderView.findViewById(R.id.directNumText);
    allNumText.setTypeface(typeFace);
    directNumText.setTypeface(typeFace);
    businessIcon.setOnClickListener(new ClickHelper.NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        ActivityRouter.of(context)
          .withTarget(BusinessActivity.class)
          .start();
      }
    });
    tipIcon.setOnClickListener(new ClickHelper.NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        showTipDialog();
      }
    });
    wrapperAdapter.addHeaderView(screenHeaderView);
    // Pull-to-refresh and forceToRefresh both end up in onRefresh, which re-sends the count and
    // list requests.
    mRecyclerView.setOnRefreshListener(() -> onRefresh());
    mRecyclerView.setLoadMoreEnabled(true);
    mRecyclerView.setOnLoadMoreListener(() -> onLoadMore());
    mRecyclerView.setFooterViewColor(R.color.base_color, R.color.light_blue, R.color.white);
    mRecyclerView.setHeaderViewColor(R.color.base_color, R.color.light_blue, android.R.color.white);
    mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
  }

  /**
   * 根据日/月类型计算查询的起止日期
   */
  private void initDateRange() {
    // In day mode the end is the current date; in month mode it is the current year-month and the
    // start is converted the same way. On the call from initData, createTime is still null and the
    // mode is day, so only queryEndDate is set before the early return.
    queryEndDate = CommercialDetailsActivity.dateType == 1 ? DateUtils2.getCurrentDate() : DateUtils2.getCurrentYearMonthDash();
    queryStartDate = createTime;
    queryStartDate = CommercialDetailsActivity.dateType == 1 ? queryStartDate : DateUtils2.toDashYearMonth(queryStartDate);
    // Once createTime is known, the count request takes the same range, in the current day or
    // month form, as its type.
    if (TextUtils.isEmpty(queryStartDate)) return;
    startDate = queryStartDate;
    endDate = queryEndDate;
  }


  private void initTitleBar() {
    titlebarView.setTitleSize(18);
    titlebarView.setLeftDrawable(R.mipmap.icon_back);
    titlebarView.setTitle("新增商户业绩");
    titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
      @Override
      public void onLeftClick() {
        finish();
      }

      @Override
      public void onRightClick() {

      }
    });
  }

  /**
   * Clears loadingMore so the response is shown as a first page rather than appended.
   */
  private void onRefresh() {
    mRecyclerView.setNoMore(false);
    loadingMore = false;
    requestCount();
    requestList();
  }


  /**
   * 网络加载下一页
   */
  private void onLoadMore() {
    // With no rows there is no last time to page back from.
    if (listAdapter.getDataList().size() == 0) return;
    loadingMore = true;
    // The new end date is the last row's own time. showList then drops the first row of the next
    // page as the one this page ended on.
    String lastTime = listAdapter.getDataList().get(listAdapter.getDataList().size() - 1).getIsTime();
    this.lastTime = lastTime;
    // The rest of the model (start date, type) is left as the last list query set it.
    requestModel.setEndDate(lastTime);
    getPresenter().loadCommercialList(requestModel);
  }


  /**
   * 弹出提示框
   */
  private void showTipDialog() {
    // Dismisses an earlier dialog before building a new one, so only one is ever on screen.
    if (tipDialog != null) {
      tipDialog.dismiss();
    }
    tipDialog = new TipDialog(context, "包含所有直属商户和下级商户", true, "我知道了");
    tipDialog.setOnBtnOnClickListener(new OnSingleClickListener() {

      @Override
      public void onButtonClick(View v) {
        tipDialog.dismiss();
      }
    });
    tipDialog.setTitle("提示");
    tipDialog.setMessageGravity(Gravity.CENTER);
    tipDialog.show();
  }


  /**
   * 切换日/月
   */
  private void switchDateType() {
    refreshing = true;
    // dateType 1 highlights the day tab and dims the month tab; 2 does the reverse.
    day.setTextColor(dateType == 1 ? getResources().getColor(R.color.text_selected) : getResources().getColor(R.color.blue_normal));
    day.setBackgroundResource(dateType == 1 ? R.drawable.bg_date_selected : R.drawable.shape_date_normal);//背景图片
    month.setTextColor(dateType == 1 ? getResources().getColor(R.color.blue_normal) : getResources().getColor(R.color.text_selected));
    month.setBackgroundResource(dateType == 1 ? R.drawable.shape_date_normal : R.drawable.bg_date_selected);//背景图片
    // Re-enables paging after a no-more state from the previous period.
    mRecyclerView.setLoadMoreEnabled(true);
    initDateRange();
    // Runs the refresh listener, so onRefresh sends both requests with the range just computed.
    mRecyclerView.forceToRefresh();
  }


  /**
   * 显示总数据
   */
  public void showCount(GCommercialCountModel.DataBean dataBean) {
    // Adding "" makes the numbers text; passing an int to setText would be read as a resource id.
    allNumText.setText(dataBean.getAllNum() + "");
    directNumText.setText(dataBean.getDirectNum() + "");
  }


  /**
   * 显示列表
   */
  public void showList(List<GCommercialListModel.DataBean> dataBeans) {
    // A further page ends paging when it holds at most the repeated row or when the last row's
    // time equals the query start date.
    if (loadingMore) {
      Logger.debug("isTime " + lastTime);
      if (dataBeans.size() <= 1 || lastTime.equals(this.queryStartDate)) {
        mRecyclerView.setNoMore(true);
        return;
      }
      // Drops the repeated row: a page of 10 whose first row is the previous last row adds 9 new
      // rows.
      dataBeans.remove(0);
      listAdapter.addAll(dataBeans);
    } else {
      listAdapter.addAll(dataBeans);
    }
    listAdapter.notifyDataSetChanged();
    // Ends the refresh or load-more indicator for this response.
    mRecyclerView.refreshComplete(pageSize);
  }

  public void requestUserData() {
    // The presenter fetches the creation time for the stored user id.
    getPresenter().loadCreateTime(UserInfo.getInstance().getId());
  }


  /**
   * 检验是否已经被挤下线
   */
  public void checkLoginStatus() {
    // Sends an empty JSON object with the stored cookie; the status is decided by the code in the
    // response.
    JSONObject jsonObject = new JSONObject();
    request.PostRequest requestHttp = (request.PostRequest) ((request.PostRequest) ((request.PostRequest) http.HttpClient.post(ApiUrls.CHECK_OUT_LOGIN)
      .upJson_2(jsonObject.toJSONString()))
      .headers("cookie", SpUtils.getString("cookie")))
      .converter(new com.lzy.okgo.convert.StringConvert());
    ((Observable<Response<String>>) requestHttp.adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())).subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .doOnSubscribe(new Consumer<Disposable>() {

        @Override
        public void accept(Disposable disposable) throws Exception {
          showLoading();
        }
      })
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new Observer<Response<String>>() {
        @Override
        public void onSubscribe(Disposable d) {
          // Hands the subscription to the activity's addDisposable.
          addDisposable(d);
        }

        @Override
        public void onNext(Response<String> response) {
          String body = response.body();
          Gson gson = new Gson();
          OutLoginDTO outLoginDTO = gson.fromJson(body, OutLoginDTO.class);
          // Code 1 clears all stored preferences; once the cookie, lastLoginTime and BrowseTag
          // read as empty, the user is sent to the login screen. Any other code only shows the
          // server's message.
          if (outLoginDTO.getCode() == 1) {
            SpUtils.clear();
            if (SpUtils.getString("cookie").equals("") && SpUtils.getString("lastLoginTime").equals("") && SpUtils.getString("BrowseTag").equals("")) {
              Intent intent = new Intent(context, LoginActivity.class);
              // Starts login in a new task and clears the old one, so back does not return here.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
              startActivity(intent);
              // Tells other EventBus subscribers that the user is being sent to login.
              EventBus.getDefault().post("toLogin");
              finish();
            }
          } else {
            showToast(outLoginDTO.getMessage());
          }
        }

        @Override
        public void onError(Throwable e) {
          e.printStackTrace();
          // The error path hides the loading indicator here, because onComplete does not run after
          // an error.
          hideLoading();
          showToast("您当前的网络状况不佳,请检查网络或者重试");
        }

        @Override
        public void onComplete() {
          hideLoading();
        }
      });
  }

  @Override
  public CommercialDetailsRequest createPresenter() {
    return new CommercialDetailsRequest();
  }

  public void refreshList() {
    listAdapter.notifyDataSetChanged();
    mRecyclerView.refreshComplete(pageSize);
  }

  @OnClick({R.id.day, R.id.month})
  public void onClick(View v) {
    // Taps that come too soon after the last one are ignored.
    if (ClickGuard.isFastClick()) return;
    switch (v.getId()) {
      case R.id.day://日
        dateType = 1;
        // Cancels requests still running, so responses for the old period don't land in the list
        // for the new one.
        http.HttpClient.getInstance().cancelAll();
        switchDateType();
        break;
      case R.id.month://月
        dateType = 2;
        http.HttpClient.getInstance().cancelAll();
        switchDateType();
        break;
    }
  }

  public void setCreateTime(String createTime) {
    // Keeps only the text before the first space, such as the date part of a date-time. A value
    // with no space is kept whole.
    this.createTime = createTime.split(" ")[0];
    Logger.debug("createTime=" + this.createTime);
    // Computes the range first and sends the list request last, so requestModel ends up holding
    // the list query that onLoadMore reuses.
    initDateRange();
    requestCount();
    requestList();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_commercial_details;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    StatusBarHelper.setTransparent(this);
    StatusBarHelper.setLightMode(this, true, true);
    // Resets the shared static, which an earlier instance may have left at month.
    CommercialDetailsActivity.dateType = 1;
    initDateRange();
    initTitleBar();
    initRecyclerView();
      // A stored user id leads to the creation-time request; without one, the copartner id is
      // loaded instead.
      if (!TextUtils.isEmpty(UserInfo.getInstance().getId())) {
        requestUserData();
      } else {
        requestDefaultData();
      }
  }
}
