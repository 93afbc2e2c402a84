/*
 * Shows a paged list of terminals with their reward stages, filtered by a serial code that is
 * typed into the search box or read by the camera scanner, and lets the user claim a stage's
 * reward. requestData sends pages of 20 to the presenter, and onDataLoaded or onLoadError receive
 * each page's result or failure. loadedCount, totalCount and pageNum decide whether load-more asks
 * for another page. resetAndReload restarts at page 1 when the filter changes and when showDialog
 * opens the reward dialog, which animates and closes itself after five seconds.
 */
package com.obvetor.zhongys.agent.activity.activites;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ClickGuard;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.PaymentUtils;
import app.util.PermissionUtil;
import app.util.StatusBarHelper;
import app.util.StatusBarUtils;
import app.util.ToastUtils2;

import app.base.ActivityRouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.activity.activites.model.ActivitesModel;
import com.obvetor.zhongys.agent.activity.activites.model.GActivitesModel;
import com.obvetor.zhongys.agent.activity.activites.postmodel.PostActivites;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.adapter.ActivitesAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionCallback;
import app.presenter.ActivitesPresenter;

public class ActivitesActivity extends MyActivity<ActivitesPresenter> implements TextWatcher {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.title_bg)
    ImageView titleBg;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    /**
     * Holds only the most recent page's rows, because onDataLoaded clears it before rebuilding, so
     * it is not the full list on screen.
     */
    private List<ActivitesModel> activities = new ArrayList<>();
    private ActivitesAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Total row count reported with the last page; loadNextPage compares loadedCount against it.
     */
    private int totalCount;
    /**
     * Running sum of rows received since the last resetAndReload, which sets it back to 0.
     */
    private int loadedCount = 0;
    /**
     * 1-based page index sent with each request; loadNextPage increments it and resetAndReload
     * sets it back to 1.
     */
    private int pageNum = 1;
    private boolean firstLoad = true;
    /**
     * Serial-code filter sent with every request. It is null until the user searches, scans or
     * clears the box, and after that it is the typed or scanned text or an empty string.
     */
    private String snCode;
    // 用于过滤 TextWatcher 中重复触发的逻辑
    boolean skipNextTextChange = false;


    /**
     * Only afterTextChanged reacts to edits; this method and onTextChanged stay empty just to
     * complete TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public int getLayoutId() {
        return 2131427369;
    }

    @Override
    public ActivitesPresenter createPresenter() {
        return new ActivitesPresenter();
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Listeners and the adapter are set up before requestData, because onDataLoaded writes
        // into the adapter and the recycler view.
        StatusBarUtils.applyStatusBarStyle(this, true);
        initView();
        initScrollListener();
        initRecyclerView();
        showLoading();
        requestData();
    }

    /**
     * 启动扫描界面逻辑
     */
    private void openScanner() {
        // Only onGranted opens the scanner, using request code 111, which onActivityResult checks
        // for. onDeniedForever shows a toast, and a plain denial is ignored without feedback.
        PermissionUtil.request((FragmentActivity) context, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                // 相机权限被拒绝，提示到设置中开启
                showToast("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // 申请相机权限被通过，则跳转到本地扫描页面。
                Intent intent = new Intent(context, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA);

    }

    @OnClick({R.id.history, R.id.qrcode, R.id.back})
    public void onClick(View view) {
        // Drops taps that ClickGuard reports as too soon after the previous one, in addition to
        // the debouncing listener the binding installs.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.history) {
            // 跳转到领取历史界面
            ActivityRouter.of(activity).withTarget(com.obvetor.zhongys.agent.activity.activites.ActivitesHistoryActivity.class).start();
        } else if (view.getId() == R.id.qrcode) {
            // 启动扫描界面逻辑
            checkCameraPermission();
        } else if (view.getId() == R.id.back) {
            finish();
        }
    }

    @SuppressLint("CheckResult")
    private void checkCameraPermission() {
        // If the camera permission is already granted, the scanner opens at once. Otherwise an
        // explanation dialog appears first, and its action reaches openScanner through
        // retryCameraPermission, which makes the actual request.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            // 没有权限，显示提示，点击后再次尝试申请权限
            DialogUtils.showPermissionTip(context, "需要您的同意才能使用相机权限，以上权限将用于扫码", this::retryCameraPermission);
        } else {
            // 有权限，正常启动相机
            openScanner();
        }
    }

    /**
     * Adapts the dialog's click callback to openScanner; the view argument is not used.
     */
    private void retryCameraPermission(View view) {
        openScanner();
    }


    @Override
    public void afterTextChanged(Editable s) {
        // skipNextTextChange is armed whenever the box holds text and used up the first time the
        // box becomes empty. Clearing the box therefore reloads the unfiltered list exactly once,
        // while the initial empty state and empty-to-empty updates send no request. Typing text
        // does not search; that waits for onSearchAction.
        if (TextUtils.isEmpty(s)) {
            if (skipNextTextChange) {
                skipNextTextChange = false;
                snCode = "";
                resetAndReload();
            }
        } else {
            skipNextTextChange = true; // 允许下一次变空时触发更新
        }
    }

    private void requestData() {
        // Builds the query from the current pageNum and snCode with a fixed page size of 20, the
        // same count passed to refreshComplete.
        PostActivites postActivites = new PostActivites();
        postActivites.setPageNum(pageNum);
        postActivites.setPageSize(20);
        postActivites.setSnCode(snCode);
        getPresenter().getActivitesList(postActivites);
    }

    /**
     * Switches the search bar and title bar between two colour schemes, chosen by where the first
     * attached child sits.
     */
    private void initScrollListener() {
        // 计算变化的范围
        final float change = DensityUtils.dp2px(context, 93);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取第一个元素的位置
                if (recyclerView.getChildCount() == 0) {
                    return;
                }
                // Y position of the first attached child, truncated to whole pixels; it is checked
                // against a height of 244 dp.
                int scollY = (int) recyclerView.getChildAt(0).getY();
                int height = DensityUtils.dp2px(context, 244);
                // The light scheme applies when the first child sits exactly at 0, or when height
                // - scollY < 10, which means scollY > height - 10. Every other offset gets the
                // dark scheme.
                if (scollY == 0 || height - scollY < 10) {
                    StatusBarHelper.setDarkMode(ActivitesActivity.this, false, true);
                    searchRel.setBackgroundResource(R.drawable.activitessearch_shape);
                    search.setHintTextColor(getResources().getColor(2131035103));
                    search.setTextColor(getResources().getColor(2131035103));
                    searchImg.setImageResource(2131558414);
                    line.setBackgroundColor(getResources().getColor(2131035103));
                    qrcode.setImageResource(2131558412);
                    titleRel.setBackgroundResource(2131035009);
                    titleRel.setAlpha(1f);
                } else {
                    StatusBarHelper.setDarkMode(ActivitesActivity.this, true, true);
                    searchRel.setBackgroundResource(R.drawable.activitessearchblack_shape);
                    search.setHintTextColor(getResources().getColor(2131034165));
                    search.setTextColor(getResources().getColor(2131034165));
                    searchImg.setImageResource(2131558413);
                    line.setBackgroundColor(getResources().getColor(2131034165));
                    qrcode.setImageResource(2131558411);
                    // Example: if change comes to 279 px and scollY is 558, the alpha below is 279
                    // / 558 + 0.05 = 0.55.
                    titleRel.setBackgroundResource(2131035103);
                    // 根据背景点和滚动距离计算透明度
                    float alphaValue = (change / scollY) + 0.05f;
                    // 设置当前View的透明度
                    titleRel.setAlpha(alphaValue);
                }

            }
        });
    }

    private void initView() {
        search.addTextChangedListener(this);
        //设置软键盘的动作按钮及回车事件
        search.setOnEditorActionListener(this::onSearchAction);
    }

    private void initRecyclerView() {
        // With pull-to-refresh off, the list restarts only through resetAndReload, and the footer
        // drives paging through onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        adapter = new ActivitesAdapter(this);
        // The recycler view gets the LRecyclerViewAdapter wrapper, while every data and notify
        // call in this class goes to the inner adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);  //设置下拉刷新箭头
        recyclerView.setLoadingMoreProgressStyle(22);

        recyclerView.setOnLoadMoreListener(this::onLoadMore);

        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        adapter.setOnChildClickListener(this::onChildClick);

    }

    private void onLoadMore() {
        loadNextPage();
    }

    private void onChildClick(View view, ActivitesModel.Child child, int position) {
        confirmClaim(child);
    }

    /**
     * Runs the search on the keyboard's send action or on an Enter key event: the typed text
     * becomes snCode and the list restarts at page 1. Returning true consumes the event, including
     * repeats caught by the fast-double-click check; other actions return false so default
     * handling runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (DoubleUtils.isFastDoubleClick()) return true;
            snCode = v.getText().toString();
            resetAndReload();
            return true;
        }
        return false;
    }


    private void confirmClaim(ActivitesModel.Child child) {
        // A claim status of 2 or 3 ignores the tap silently, and any status other than 1 shows a
        // toast instead. Only then does a confirm dialog open, after dismissing any dialog
        // DialogUtils still holds, and its confirm button calls submitClaim.
        if (child.getClaimStatus() == 2 || child.getClaimStatus() == 3)
            return;
        if (child.getStatus() != 1) {
            ToastUtils2.show(context, "考核金额未达标！");
            return;
        }

        if (DoubleUtils.isFastDoubleClick())
            return;

        DialogUtils.dismiss();
        DialogUtils.showDialog(context, 2131427653, view -> submitClaim(child, view));
        DialogUtils.setContent("领取后其他周期活动结束！");
        DialogUtils.setConfirmText("确认领取");
    }

    private void submitClaim(ActivitesModel.Child child, View view) {
        // Sends the row's serial code, stage mark and cash-back amount as text; the amount is 0
        // when the server gave none, as set in onDataLoaded.
        getPresenter().claimReward(child.getSnCode(),
                child.getStageMark(),
                child.getCashBackAmount() + "");
    }

    private void loadNextPage() {
        // Another page is requested only while fewer rows have arrived than the reported total.
        // Example: with a total of 45, loadedCount goes 20 then 40, so page 3 is fetched; once it
        // reaches 45, the next load-more marks the footer as having no more rows.
        if (loadedCount < totalCount) {
            pageNum++;
            requestData();
        } else {
            recyclerView.setNoMore(true);
        }
    }

    private void resetAndReload() {
        // Clears this list and the adapter and zeroes the counters before the page-1 request, so
        // rows from the old filter are not mixed with new ones. setNoMore(false) lets the footer
        // load again after an earlier end of list.
        activities.clear();
        adapter.clear();
        loadedCount = 0;
        pageNum = 1;
        recyclerView.setNoMore(false);
        requestData();
    }

    // 弹窗
    public void showDialog(String message) {
        // Public entry to the reward dialog; showCountdownDialog also restarts the list.
        showCountdownDialog(message);
    }


    /**
     * Kept as fields so closeDialog and onDestroy can stop the timer and dismiss a dialog that is
     * still on screen.
     */
    private CountDownTimer countDownTimer;
    private android.app.Dialog countdownDialog;

    private void showCountdownDialog(String message) {
        // 使用 Dialog 创建自定义弹窗
        final android.app.Dialog dialog = new android.app.Dialog(context, 2131820837);
        // Stored before the dialog shows, so onDestroy can dismiss it if the activity is destroyed
        // while it is open.
        countdownDialog = dialog;
        // 加载自定义布局
        View view = View.inflate(context, 2131427660, null);
        dialog.setContentView(view);
        dialog.setCancelable(false); // 弹窗不可取消

        // 设置弹窗的位置和动画
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER); // 设置弹窗居中
        window.setWindowAnimations(2131821606); // 添加动画效果

        dialog.show();

        RelativeLayout relLin = view.findViewById(R.id.rel_lin);
        TextView title = view.findViewById(R.id.title);
        LottieAnimationView success_icon = view.findViewById(R.id.success_icon);
        success_icon.setVisibility(View.VISIBLE);
        TextView close = view.findViewById(R.id.close);

        title.setText(message);
        // The close button stops the countdown as well as dismissing, so no tick updates the label
        // after closing.
        close.setOnClickListener(v -> closeDialog(dialog, v));

        //播放动画

        playEntryAnimation(relLin);
        // Five-second countdown ticking every 10 ms; each tick refreshes the close label, and the
        // end dismisses the dialog without user action.
        countDownTimer = new CountDownTimer(5000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4990 ms left gives 4 + 1 = 5 and 999 ms gives 0 + 1
                // = 1, so the label never shows 0 while counting.
                int seconds = (int) (millisUntilFinished / 1000 + 1); // 获取整数秒部分
                close.setText("关闭" + seconds + "S"); // 更新弹窗内容
            }

            @Override
            public void onFinish() {
                dialog.dismiss(); // 自动关闭弹窗
            }
        };
        // 启动计时器
        countDownTimer.start();

        // Rows are fetched again from page 1 with the current filter as soon as the dialog is up.
        resetAndReload();
    }

    /**
     * These animator fields are kept only so onDestroy can pause them and drop the references.
     */
    ObjectAnimator entryScaleX, entryScaleY, entryRotationY, entryAlpha;
    ObjectAnimator pulseScaleX, pulseScaleY;

    /**
     * Runs scale, Y-rotation and fade together for 850 ms, leaving the view at scale 1.1. An 1800
     * ms pulse then starts at that same 1.1, so there is no jump, and ends at 1.0.
     */
    private void playEntryAnimation(View view) {
        // 创建缩放、旋转、淡入的动画
        entryScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 0.5f, 0.7f, 0.9f, 1.0f, 1.1f);
        entryScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 0.5f, 0.7f, 0.9f, 1.0f, 1.1f);
        entryRotationY = ObjectAnimator.ofFloat(view, "rotationY", 0f, 180f, 360f);  // 旋转一周
        entryAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.2f, 0.4f, 0.6f, 0.8f, 1f);  // 从透明到不透明

        // 创建微动画（脉冲效果）
        pulseScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f, 1.1f, 1.0f);
        pulseScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f, 1.1f, 1.0f);

        // 设置微动画
        AnimatorSet pulseAnimatorSet = new AnimatorSet();
        pulseAnimatorSet.play(pulseScaleX).with(pulseScaleY);
        pulseAnimatorSet.setDuration(1800);  // 设置微动画效果的时长

        // 设置动画集并添加进入效果动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(entryScaleX).with(entryScaleY).with(entryRotationY).with(entryAlpha);
        animatorSet.setDuration(850);  // 设置进入动画效果时长

        // 启动动画
        animatorSet.start();

        // 当进入动画结束后开始微动画
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Still fires even though the listener is added after start(), because the entry set
            // ends 850 ms later.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 进入动画结束后启动微动画
                pulseAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }


    /**
     * Cancels and clears the shared timer so onDestroy finds nothing left to cancel, then
     * dismisses the dialog passed in.
     */
    private void closeDialog(android.app.Dialog dialog, View view) {
        // 停止计时器
        if (countDownTimer != null) {
            countDownTimer.cancel(); // 取消倒计时
            countDownTimer = null; // 清空计时器引用
        }
        dialog.dismiss(); // 手动关闭弹窗
    }


    public void onDataLoaded(GActivitesModel.DataBean data) {
        // loadedCount grows by this page's row count and totalCount takes the server's total;
        // loadNextPage compares the two later.
        activities.clear();
        // Real name followed directly by the recommend code, with no separator, goes into every
        // row of the page.
        String content = UserInfo.getInstance().getRealName() + UserInfo.getInstance().getRecommendCode();
        totalCount = data.getTotal();
        loadedCount += data.getRows().size();

        for (GActivitesModel.DataBean.RowsBean rowsBean : data.getRows()) {
            ActivitesModel activity = new ActivitesModel();
            activity.setName(rowsBean.getMerName());
            // Serial code followed by the terminal type name in parentheses.
            activity.setMachinesAndTools(rowsBean.getSnCode() + "(" + PaymentUtils.getTerminalTypeName(rowsBean.getMachineType()) + ")");
            activity.setAccessory(content);

            List<ActivitesModel.Child> childList = new ArrayList<>();

            for (GActivitesModel.DataBean.RowsBean.ReachStandardReadyAppVOListBean reachStandardReadyAppVOListBean : rowsBean.getReachStandardReadyAppVOList()) {
                ActivitesModel.Child child = new ActivitesModel.Child();
                child.setCycle(reachStandardReadyAppVOListBean.getStageName());
                // Only the text before the first space of each time is kept, so a start of "A B"
                // and an end of "C D" become "A-C".
                String[] split = reachStandardReadyAppVOListBean.getActivityStartTime().split(" ");
                String[] split1 = reachStandardReadyAppVOListBean.getActivityEndTime().split(" ");
                child.setTime(split[0] + "-" + split1[0]);
                child.setStatus(reachStandardReadyAppVOListBean.getReachStandardStatus());
                child.setAssessmentAmount(reachStandardReadyAppVOListBean.getStageReachStandardAmount() + "");
                child.setCumulativeAmount(reachStandardReadyAppVOListBean.getMachineTransAmount() + "");
                child.setClaimStatus(reachStandardReadyAppVOListBean.getStageStatus());
                child.setSnCode(rowsBean.getSnCode());
                child.setStageMark(reachStandardReadyAppVOListBean.getStageMark() + "");
                // A null cash-back amount becomes 0, which submitClaim later sends as text.
                child.setCashBackAmount(reachStandardReadyAppVOListBean.getCashBackAmount() == null ? 0 : reachStandardReadyAppVOListBean.getCashBackAmount());

                childList.add(child);
            }

            activity.setChildList(childList);

            activities.add(activity);
        }

        adapter.addData(activities);
        if (firstLoad) {
            firstLoad = false;
        }
        adapter.notifyDataSetChanged();
        // Ends the recycler view's loading state with the page size of 20, as onLoadError also
        // does.
        recyclerView.refreshComplete(20);
        // The empty view depends on this page alone, since activities was cleared at the start of
        // the method.
        noDataLin.setVisibility(activities.size()==0?View.VISIBLE:View.GONE);
    }


    public void onLoadError() {
        recyclerView.refreshComplete(20);
        // Ends both the recycler view's loading state and the loading indicator shown by
        // initViews.
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理二维码扫描结果
        if (requestCode == 111) {
            // Only the scanner request (code 111) is handled: result_type 1 carries the scanned
            // text in result_string, result_type 2 shows a decode-failure toast, and any other
            // type is ignored.
            if (data != null) {
                //返回的文本内容
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    snCode = bundle.getString("result_string");
                    // Setting the text fires afterTextChanged, which for non-empty text only arms
                    // skipNextTextChange, so the search itself runs through the resetAndReload
                    // below, with the cursor at the end of the text.
                    search.setText(snCode);
                    search.setSelection(String.valueOf(snCode).length());
                    resetAndReload();
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils2.show(context, "解析条码失败");
                }
            }
        }

    }


    @Override
    protected void onDestroy() {
        // Stops the countdown, closes a dialog that is still open, pauses and drops each animator,
        // then tells the adapter to stop its animation.
        super.onDestroy();

        // 取消倒计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countdownDialog != null && countdownDialog.isShowing()) {
            countdownDialog.dismiss();
        }
        countdownDialog = null;
        // 停止动画并清除引用
        if (entryScaleX != null) {
            entryScaleX.pause();
            entryScaleX = null;
        }

        if (entryScaleY != null) {
            entryScaleY.pause();
            entryScaleY = null;
        }

        if (entryRotationY != null) {
            entryRotationY.pause();
            entryRotationY = null;
        }

        if (entryAlpha != null) {
            entryAlpha.pause();
            entryAlpha = null;
        }

        if (pulseScaleX != null) {
            pulseScaleX.pause();
            pulseScaleX = null;
        }

        if (pulseScaleY != null) {
            pulseScaleY.pause();
            pulseScaleY = null;
        }

        if(adapter != null){
            adapter.stopAnimation();
        }

    }


}
