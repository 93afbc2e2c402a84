/*
 * Shows the signed-in user's pending business items as a swipeable card banner that loads from the
 * server one page at a time and can be filtered. onCreate reads the NOTICE extra. initData sends a
 * PUT to the update endpoint and then posts the first list request. init wires the title bar, the
 * arrow buttons and the banner listener. The filter screen is opened for a result; when it
 * returns, the paging state (totalCount, loadedCount, currentPosition, pageNum, businessList) is
 * reset and page one is fetched again. Swiping to the last loaded card fetches the next page, and
 * edge toasts depend on skipNextScroll and firstPageGuard.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.BusinessBannerAdapter;
import com.obvetor.zhongys.agent.base.BaseColorActivity;
import com.obvetor.zhongys.agent.dto.AgenBusinessModel;
import com.obvetor.zhongys.agent.dto.OverGqDTO;
import com.obvetor.zhongys.agent.dto.SubmitCardDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import api.ApiUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.obvetor.zhongys.agent.base.BaseFragment;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okgo.convert.StringConvert;

import push.ActivityUtil;

import com.lzy.okrx2.adapter.ObservableResponse;

import ui.SwipeGestureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题： ToDoBusinessActivity
 * 说明： 待办业务
 */
public class ToDoBusinessActivity extends BaseColorActivity {
    /**
     * Set from the NOTICE extra; when it equals 1, onDestroy may relaunch the app.
     */
    private int noticeType = 0;

    RelativeLayout touchLayout;
    TextView overdueText;
    Banner bannerView;

    LinearLayout emptyLayout;
    ImageView prevArrow;
    ImageView nextArrow;

    // ================= 状态 =================
    private boolean skipNextScroll;

    /**
     * Created in setupBanner over businessList; the list response handler passes it the server
     * total as the item count.
     */
    private BusinessBannerAdapter bannerAdapter;

    /**
     * Server-reported total for the current filter, not the number loaded; arrow, edge and paging
     * checks compare positions against totalCount - 1.
     */
    private int totalCount;
    private static final int PAGE_SIZE = 10;
    /**
     * Number of rows appended so far across pages; onPageSelected divides this by PAGE_SIZE to
     * pick the next page.
     */
    private int loadedCount;
    private int pageNum = 1;
    private int currentPosition;
    private List<AgenBusinessModel> businessList = new ArrayList<>();
    /**
     * Starts true and is set true again by both arrow edge checks and by handleEdgePage, which
     * returns early only when it is false.
     */
    private boolean firstPageGuard = true;

    /**
     * Filter values handed back to the screening screen; onActivityResult blanks both when the
     * start date is empty.
     */
    private String filterStartTime;
    private String filterEndTime;
    /**
     * Dates as returned by the screening screen; loadBusinessList adds day-start or day-end times
     * to them before sending.
     */
    private String createStartTime;
    private String createEndTime;
    private String typeName;

    /**
     * Selected business type, sent as-is in the list request; 0 is the value the screening screen
     * uses for its 全部 (all) option.
     */
    int typeId = 0;


    @Override
    protected int getLayoutId() {
        return 2131427547;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // Integer.valueOf throws NumberFormatException for a non-numeric string and also
                // for a missing (null) extra, so both cases fall through to the catch and leave
                // noticeType at 0.
                noticeType = Integer.valueOf(bundle.getString("NOTICE"));
            } catch (NumberFormatException e) {
                noticeType = 0;
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void initData() {
        // Both requests start here without waiting on each other; the list response uses views and
        // bannerAdapter assigned in init.
        requestCardSubmit();
        loadBusinessList();

    }

    @Override
    protected void init() {
        TitlebarView title = findViewById(R.id.title);
        title.setTitleSize(18);
        title.setRightTextSize(16);
        title.setLeftDrawable(2131558433);
        title.setRightTextColor(getResources().getColor(2131035103));
        title.setRightText("筛选");
        title.setBackgroundResource(2131034195);
        title.setTitle("待办业务");
        title.setTitleColor(getResources().getColor(2131035103));
        title.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(ToDoBusinessActivity.this, ToDoBusinessScreeningActivity.class);
                intent.putExtra("title", "待办业务筛选");
                intent.putExtra("typeId", typeId);
                intent.putExtra("typeName", typeName);
                intent.putExtra("startTime", filterStartTime);
                intent.putExtra("endTime", filterEndTime);
                // Request code 102 is the code onActivityResult matches; the current filter is
                // passed so the screen can show it again.
                startActivityForResult(intent, 102);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        touchLayout = findViewById(R.id.rlTouch);
        overdueText = findViewById(R.id.tv_overdue_order);
        bannerView = findViewById(R.id.bannerTop);


        overdueText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(ToDoBusinessActivity.this, OverdueBusinessActivity.class);
                startActivity(intent);
            }
        });


        emptyLayout = findViewById(R.id.ll_empty);
        prevArrow = findViewById(R.id.ivPrevCard);
        nextArrow = findViewById(R.id.ivNextCard);
        prevArrow.setImageResource(2131558882);
        prevArrow.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // At the first card the arrow does nothing but toast; otherwise the banner moves
                // one position and onPageSelected updates currentPosition.
                if (currentPosition == 0) {
                    firstPageGuard = true;
                    showToast("当前已是第一条了！");
                    return;
                }
                bannerView.setCurrentItem(currentPosition - 1);
            }
        });

        nextArrow.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // totalCount - 1 is the last position the server reports, not the last loaded one,
                // so at loaded index 9 of 25 the arrow still advances.
                if (currentPosition == totalCount - 1) {
                    firstPageGuard = true;
                    showToast("当前已是最后一条了！");
                    return;
                }
                bannerView.setCurrentItem(currentPosition + 1);
            }
        });

        setupBanner();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The screening screen's back button finishes without setting a result, so data arrives
        // null and the current list is kept.
        if (data == null) return;

        if (requestCode == 102) {

            // -------- 业务类型：一定给默认 --------
            typeId = data.getIntExtra("typeId", 0);          // UI 默认回到全部

            typeName = data.getStringExtra("typeName");

            // -------- 时间：可能本来就没选 --------
            createStartTime = data.getStringExtra("startTime");
            // May be null or empty when no range was picked; loadBusinessList then sends an empty
            // string instead of a time.
            createEndTime = data.getStringExtra("endTime");

            filterStartTime = createStartTime;
            filterEndTime = createEndTime;

            // Only the start date is tested, and the end value is cleared with it, so the
            // screening screen's check that both dates are non-empty fails and it shows no range.
            if (TextUtils.isEmpty(filterStartTime)) {
                filterStartTime = "";
                filterEndTime = "";
            }

            // -------- 重置列表 --------
            totalCount = 0;
            loadedCount = 0;
            currentPosition = 0;
            pageNum = 1;
            businessList.clear();

            loadBusinessList();
        }
    }


    private void loadBusinessList() {
        JSONObject params = new JSONObject();
        // A chosen day D is sent as "D 00:00:00" to "D 23:59:59", so the range includes the whole
        // end day; status 0 is always sent.
        params.put("createStartTime", TextUtils.isEmpty(createStartTime) ? "" : createStartTime + " 00:00:00");
        params.put("createEndTime", TextUtils.isEmpty(createEndTime) ? "" : createEndTime + " 23:59:59");
        params.put("typeId", typeId);
        params.put("status", 0);
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);

        HttpClient.post(ApiUrls.TODO_BUSINESS_LIST)
                .upJson(params.toJSONString())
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
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        Gson gson = new Gson();
                        OverGqDTO callback = gson.fromJson(stringResponse.body(), OverGqDTO.class);

                        // Only code 1 is handled as success; any other code shows the server's
                        // message and leaves the list untouched.
                        if (callback.getCode() == 1) {

                            // 获取后台返回的业务列表
                            ArrayList<OverGqDTO.DataDTO.RowsDTO> rows = (ArrayList<OverGqDTO.DataDTO.RowsDTO>) callback.getData().getRows();
                            totalCount = callback.getData().getTotal();
                            // 如果只有1条，给中间卡片添加滑动监听，提示超出范围
                            if (totalCount == 1) {
                                // A single card gives the banner nothing to page to, so swipes on
                                // the touch layer are caught here to show the edge toasts; with
                                // more cards the listener is removed.
                                touchLayout.setOnTouchListener(new EdgeBounceListener(ToDoBusinessActivity.this));
                            } else {
                                touchLayout.setOnTouchListener(null);
                            }

                            emptyLayout.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
                            prevArrow.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
                            nextArrow.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);

                            // Counted before rows are appended; updateArrows only reads
                            // currentPosition and totalCount, so this order does not change the
                            // arrows.
                            loadedCount += rows.size();
                            updateArrows();
                            for (int i = 0; i < rows.size(); i++) {
                                OverGqDTO.DataDTO.RowsDTO rowsDTO = rows.get(i);
                                AgenBusinessModel model = new AgenBusinessModel();
                                model.setTypeName(rowsDTO.getTypeName());
                                // String.replace with a string argument replaces every dash, so a
                                // date such as 2020-01-02 is shown as 2020.01.02.
                                model.setExpireTime(rowsDTO.getExpireTime().replace("-", "."));
                                model.setMerName(rowsDTO.getMerName());
                                model.setMerId(rowsDTO.getMerId());
                                model.setSnCode(rowsDTO.getSnCode());
                                model.setCopartnerName(rowsDTO.getCopartnerName());
                                model.setCopartnerCode(rowsDTO.getCopartnerCode());
                                model.setDirectName(rowsDTO.getDirectName());
                                model.setDirectCode(rowsDTO.getDirectCode());
                                model.setCreateTime(rowsDTO.getCreateTime().replace("-", "."));
                                model.setSerialNo(rowsDTO.getSerialNo());
                                model.setContent(rowsDTO.getContent());
                                model.setRemark(rowsDTO.getRemark());

                                businessList.add(model);
                            }

                            // The item count is the server total while businessList holds only the
                            // pages loaded so far.
                            bannerAdapter.setItemCount(totalCount);
                            bannerView.getAdapter().setDatas(businessList);

                            // Only page one resets to the first card; for later pages the user
                            // stays on the card that triggered the load.
                            if (pageNum == 1) {
                                bannerView.setCurrentItem(0);
                            }

                        } else {
                            showToast(callback.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is registered with the base class so that
                        // cancelRequests in onDestroy can act on it.
                        addDisposable(d);
                    }
                });
    }


    /**
     * PUT with no body, sent once when the screen opens; success produces no visible change, and
     * only a non-1 code shows the server message.
     */
    private void requestCardSubmit() {
        HttpClient.put(ApiUrls.TODO_BUSINESS_UPDATE)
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
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        Gson gson = new Gson();
                        SubmitCardDTO callback = gson.fromJson(stringResponse.body(), SubmitCardDTO.class);
                        if (callback.getCode() != 1) {
                            showToast(callback.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);

                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }


    /**
     * Gives feedback at either end when there is exactly one card: a left swipe reports the last
     * item, a right swipe the first, and both return the parent's result.
     */
    private class EdgeBounceListener extends SwipeGestureListener {

        public EdgeBounceListener(Context context) {
            super(context);
        }

        @Override
        public boolean onSwipeLeft() {
            showToast("当前已是最后一条了！");
            return super.onSwipeLeft();
        }

        @Override
        public boolean onSwipeRight() {
            showToast("当前已是第一条了！");
            return super.onSwipeRight();
        }
    }


    // =========================================================
    // Banner 初始化
    // =========================================================
    private void setupBanner() {

        // The adapter receives businessList itself, and the list handler later passes the same
        // list through setDatas.
        bannerAdapter = new BusinessBannerAdapter(businessList);

        // Auto-loop is also turned off below, so positions run 0 to count - 1 with no wrap-around,
        // as the edge checks assume.
        bannerView.setAdapter(bannerAdapter, false);
        bannerView.setBannerGalleryEffect(0, 36, 0, 1.0f);

        bannerView.isAutoLoop(false);
        bannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The new position is stored before updateArrows runs, because updateArrows reads
                // only the field.
                currentPosition = position;
                updateArrows();

                // 滑到已加载的最后一条且还有数据时加载下一页
                if (loadedCount < totalCount) {
                    // With PAGE_SIZE 10, 10 rows loaded and a total of 25, selecting position 9
                    // gives pageNum = 10 / 10 + 1 = 2; the method returns before
                    // notifyDataSetChanged, and the response handler then updates the data.
                    if (position == loadedCount - 1) {
                        pageNum = loadedCount / PAGE_SIZE + 1;
                        loadBusinessList();
                        return;
                    }

                }
                bannerView.getAdapter().notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // With no items there is no edge, so no toast.
                if (totalCount == 0) return;
                // 滑动落定时记录是否处于边界
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    // A scroll settling while currentPosition is at either end sets a one-shot
                    // flag, and the next IDLE consumes it without a toast.
                    if (currentPosition == 0 || currentPosition == totalCount - 1) {
                        skipNextScroll = true;
                    }
                }

                // 停止滑动后再触发提示
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // The toast waits for IDLE so it comes once per gesture, after the pager has
                    // stopped.
                    handleEdgePage();
                }

            }
        });

    }

    /**
     * Picks each arrow's image from currentPosition alone; with totalCount 0, position 0 is >= -1,
     * so the next arrow gets its end-state image.
     */
    private void updateArrows() {
        // 左箭头
        if (currentPosition == 0) {
            prevArrow.setImageResource(2131558882);
        } else {
            prevArrow.setImageResource(2131558884);
        }

        // 右箭头
        if (currentPosition >= totalCount - 1) {
            nextArrow.setImageResource(2131558883);
        } else {
            nextArrow.setImageResource(2131558885);
        }
    }

    private void handleEdgePage() {
        // The flag is cleared here, so it suppresses exactly one IDLE.
        if (skipNextScroll) {
            skipNextScroll = false;
            return;
        }

        if (!firstPageGuard) {
            firstPageGuard = true;
            return;
        }

        // Reached when neither guard returns early: position 0 toasts first-item, and totalCount -
        // 1 toasts last-item; a single card matches the first check.
        if (currentPosition == 0) {
            showToast("当前已是第一条了！");
        } else if (currentPosition == totalCount - 1) {
            showToast("当前已是最后一条了！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelRequests is called after super.onDestroy.
        cancelRequests();

        if (noticeType == 1) {
            // Only for screens opened with NOTICE 1: if either ActivityUtil check returns false,
            // the app's launch intent is started with CLEAR_TOP so closing this screen does not
            // leave the user with no app screen.
            if (!ActivityUtil.isProcessRunning(getApplicationContext(), getPackageName()) || !ActivityUtil.isActivityRunning(ToDoBusinessActivity.this, MainActivity.class)) {
                Intent launch = getBaseContext().getPackageManager().getLaunchIntentForPackage(getPackageName());
                launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launch);
            }
        }
    }
}
