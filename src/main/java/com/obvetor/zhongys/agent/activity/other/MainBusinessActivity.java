/*
 * Shows a two-tab screen in which the frozen list and the pending business list are each a
 * fragment inside one container, and the tabs swap them by hiding and showing. Each tab keeps its
 * filter values in fields. The title bar's right button sends those values to a screening
 * activity, and `onActivityResult` writes the returned values back into the fragment's arguments
 * and triggers a reload. A pending-count request toggles a badge, and an EventBus event reloads
 * the frozen list with its current filters. When the screen was opened with NOTICE 1, `onDestroy`
 * may relaunch the app.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseColorActivity;
import com.obvetor.zhongys.agent.dto.BaseData;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.fragment.FrozenListFragment;
import com.obvetor.zhongys.agent.fragment.OverdueBusinessFragment;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import request.GetRequest;

import api.ApiUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okgo.convert.StringConvert;

import com.lzy.okrx2.adapter.ObservableResponse;

import push.ActivityUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainBusinessActivity extends BaseColorActivity {


    /**
     * Created in `init` and then reused; tab switches hide and show it rather than replacing it.
     */
    FrozenListFragment frozenFragment;
    /**
     * Stays null until the to-do tab is first selected, because `showFragment` creates it lazily.
     */
    OverdueBusinessFragment toDoFragment;
    RelativeLayout frozenTab;
    RelativeLayout toDoTab;
    TextView frozenTabText;
    TextView toDoTabText;
    LinearLayout frozenIndicator;
    LinearLayout toDoIndicator;
    ImageView badgeView;

    /**
     * Parsed from the "NOTICE" extra in `onCreate`; only the value 1 changes what `onDestroy`
     * does.
     */
    private int noticeType = 0;
    /**
     * Starts on the frozen tab to match the initial state set in `init`; `onTabClicked` compares
     * clicks against it.
     */
    private int selectedTabId = R.id.rl_frozen; // Currently selected tab
    // Shared data to pass to FrozenListFragment
    List<String> checkStatuses = new ArrayList<>();

    /**
     * These three frozen-list filters hold "" when unfiltered; they are cleared on a switch to the
     * frozen tab and replaced by a result for request 101.
     */
    String merInfo = "";
    String sysNo = "";
    String auditId = "";

    /**
     * The to-do time range sent to the screening activity; it is either both set or both "" after
     * `onActivityResult` normalizes it.
     */
    private String startTime;
    private String endTime;

    //代办业务的数据
    int typeId = 0;
    private String typeName;
    /**
     * The raw times returned by the screening activity, before the empty-start normalization
     * copies them into `startTime` and `endTime`.
     */
    private String pendingStartTime;
    private String pendingEndTime;

    /**
     * Both tabs share one listener, which routes by the clicked view's id.
     */
    private View.OnClickListener tabClickListener = view -> onTabClicked(view);

    private void
    //切换显示当前fragment
    showFragment(int tabId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // 隐藏所有 fragment
        hideFragments(transaction);

        Bundle bundle = new Bundle();

        //根据所选择的tabId切换fragment
        if (tabId == R.id.rl_frozen) {


            // The first visit adds the fragment to the container, and later visits only un-hide
            // it.
            if (frozenFragment == null) {


                frozenFragment = new FrozenListFragment();

                transaction.add(R.id.fragmentContainer, frozenFragment);

            } else {

                transaction.show(frozenFragment);
            }
            // Switching to the frozen tab drops any earlier filters, so the list reloads
            // unfiltered and the next screening screen opens empty.
            checkStatuses.clear();
            merInfo = "";
            sysNo = "";
            auditId = "";
            // The cast holds because the field is either the initial ArrayList or the list
            // returned by `getStringArrayListExtra`.
            bundle.putStringArrayList("checkStatus", (ArrayList<String>) checkStatuses);
            bundle.putString("merInfo", merInfo);
            bundle.putString("sysno", sysNo);
            bundle.putString("auditId", auditId);
            frozenFragment.setArguments(bundle);
            // `readArguments` must follow `setArguments` so the fragment picks up the bundle just
            // built.
            frozenFragment.readArguments();
        } else if (tabId == R.id.rl_to_do) {
            if (toDoFragment == null) {

                toDoFragment = new OverdueBusinessFragment();
                transaction.add(R.id.fragmentContainer, toDoFragment);
            } else {
                transaction.show(toDoFragment);
            }
            // Only the values sent to the screening screen are reset; `pendingStartTime` and
            // `pendingEndTime` keep their last results.
            typeId = 0;
            typeName = null;
            startTime = "";
            endTime = "";



            bundle.putString("selectStartTime", "");
            bundle.putString("selectEndTime", endTime);
            bundle.putInt("typeId", typeId);
            bundle.putString("typeName", typeName);
            toDoFragment.setArguments(bundle);
            // `reload` makes the fragment requery with the cleared type and time filters.
            toDoFragment.reload();
        }




        // 提交事务
        transaction.commit();
    }


    //切换标签时，更新标签文字的选中状态和指示条
    private void updateTabState(int tabId) {
        // Deselect both tabs
        frozenTabText.setSelected(false);
        // Both tabs are cleared first so exactly one ends up selected; an unknown id leaves both
        // cleared.
        toDoTabText.setSelected(false);
        frozenIndicator.setVisibility(View.GONE);
        toDoIndicator.setVisibility(View.GONE);

        // Select the clicked tab based on its ID
        if (tabId == R.id.rl_frozen) {
            frozenTabText.setSelected(true);
            frozenIndicator.setVisibility(View.VISIBLE);
        } else if (tabId == R.id.rl_to_do) {
            toDoTabText.setSelected(true);
            toDoIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the pending count with the stored cookie as a header; the network call runs on the
     * IO scheduler and the callbacks run on the main thread.
     */
    private void loadBadgeCount() {
        GetRequest<String> stringGetRequest = HttpClient.<String>get(ApiUrls.PENDING_COUNT)
                .headers("cookie", SpUtils.getString("cookie"));
        stringGetRequest.converter(new StringConvert()).adapt(new ObservableResponse<String>()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to the base activity's disposable tracking.
                addDisposable(disposable);
            }

            @Override
            public void onNext(Response<String> response) {
                logResponseBody(response);
                //数据已经获取到
                Gson gson = new Gson();
                // fastjson maps the body into BaseData; a code of 1 counts as success, and any
                // other code shows the server's message.
                BaseData baseDTO = JSON.parseObject(response.body(), BaseData.class);
                if (baseDTO.getCode()==1) {

                    // The badge shows a presence only, not a number: data 3 shows it and data 0
                    // hides it.
                    if (baseDTO.getData()>0){
                        badgeView.setVisibility(View.VISIBLE);
                    }else{
                        badgeView.setVisibility(View.GONE);
                    }

                } else {
                    showToast(baseDTO.getMessage());
                }


            }

            @Override
            public void onError(Throwable e) {
                // A failed request only logs, dismisses any loading indicator and shows a network
                // warning; the badge keeps its current visibility.
                e.printStackTrace();
                dismissLoading();
                showToast("您当前的网络状况不佳,请检查网络或者重试");
                logResponseHeaders(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void hideFragments(FragmentTransaction transaction) {

        // The null checks are needed because the to-do fragment may not exist yet.
        if (frozenFragment != null) {
            transaction.hide(frozenFragment);
        }
        if (toDoFragment != null) {
            transaction.hide(toDoFragment);
        }
    }

    private void onTabClicked(View view) {

        // Re-clicking the current tab is ignored, so its filters are not reset.
        if (view.getId() != selectedTabId) { // Only change if clicking a different tab
            updateTabState(view.getId());
            showFragment(view.getId());
            // The id is recorded after the switch so the title bar opens the screening screen that
            // matches the visible tab.
            selectedTabId = view.getId();
        }


    }


    /**
     冻结业务重新提交后，用当前筛选条件重新加载冻结列表
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        // Unlike a tab switch, this keeps the current frozen filters, so a resubmit refreshes the
        // same filtered view.
        if (event.getType().equals("freezeResubmit")){
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("checkStatus", (ArrayList<String>) checkStatuses);
            bundle.putString("merInfo", merInfo);
            bundle.putString("sysno", sysNo);
            bundle.putString("auditId", auditId);
            frozenFragment.setArguments(bundle);
            frozenFragment.readArguments();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427465;
    }

    @Override
    protected void init() {
        //注册eventbus
        EventBus.getDefault().register(this);
        TitlebarView title = findViewById(R.id.title);
        //标题字号
        title.setTitleSize(18);
        //标题右侧字号
        title.setRightTextSize(16);
        //设置左侧按钮背景
        title.setLeftDrawable(2131558433);
        //设置右侧文字颜色
        title.setRightTextColor(getResources().getColor(2131035103));
        //设置右侧文字
        title.setRightText("筛选");
        //标题栏背景
        title.setBackgroundResource(2131034195);
        //标题栏标题
        title.setTitle("待办业务");
        //标题栏颜色
        title.setTitleColor(getResources().getColor(2131035103));
        //标题栏左右按钮点击事件监听
        title.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                Intent intent;
                // Request code 101 belongs to the frozen screening screen and 102 to the to-do
                // one; `onActivityResult` uses the same codes to route results.
                if (selectedTabId == R.id.rl_frozen) {
                    intent = new Intent(MainBusinessActivity.this, FrozenScreeningActivity.class);
                    // Pass checkStatus data
                    intent.putStringArrayListExtra("checkStatus", (ArrayList<String>) checkStatuses);
                    intent.putExtra("merInfo", merInfo);
                    intent.putExtra("sysno", sysNo);
                    intent.putExtra("auditId", auditId);
                    // Start the FrozenScreeningActivity and wait for a result
                    startActivityForResult(intent, 101);
                }else {
                    // The current to-do filters are passed in so the screening screen opens
                    // prefilled.
                    intent = new Intent(MainBusinessActivity.this, ToDoBusinessScreeningActivity.class);
                    intent.putExtra("title", "筛选");
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                    startActivityForResult(intent, 102);
                }



            }

            @Override
            public void onLeftClick() {
                // The left button closes the screen.
                finish();

            }
        });


        frozenTab = findViewById(R.id.rl_frozen);
        toDoTab = findViewById(R.id.rl_to_do);

        frozenTabText = findViewById(R.id.tvFrozenTab);
        toDoTabText = findViewById(R.id.tvToDoTab);

        frozenIndicator = findViewById(R.id.llFrozenIndicator);
        badgeView = findViewById(R.id.badge_view);
        toDoIndicator = findViewById(R.id.llToDoIndicator);
        // Set initial selected state and show FrozenListFragment
        frozenTabText.setSelected(true);
        frozenIndicator.setVisibility(View.VISIBLE);

        // A fresh frozen fragment is always created here, even when the system restored an earlier
        // one.
        frozenFragment = new FrozenListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored into the container are removed first so the new frozen fragment is
        // not stacked over them; the to-do fragment field is null at this point and is recreated
        // lazily.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fragmentContainer) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fragmentContainer, frozenFragment).commit();

        frozenTab.setOnClickListener(tabClickListener);
        toDoTab.setOnClickListener(tabClickListener);

        // The badge count loads once per `init`; tab switches do not refresh it.
        loadBadgeCount();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns no data intent leaves the filters unchanged and reloads nothing.
        if (data==null){
            return;
        }
        Bundle bundle = new Bundle();

        // Check which activity returned the result
        if (requestCode == 101) {
            // Update checkStatus data
            checkStatuses = data.getStringArrayListExtra("checkStatus");
            merInfo = data.getStringExtra("merInfo");
            sysNo = data.getStringExtra("sysno");
            auditId = data.getStringExtra("auditId");
            // Set new arguments for FrozenListFragment and call readArguments
            bundle.putStringArrayList("checkStatus", (ArrayList<String>) checkStatuses);
            bundle.putString("merInfo", merInfo);
            bundle.putString("sysno", sysNo);
            bundle.putString("auditId", auditId);
            frozenFragment.setArguments(bundle);
            frozenFragment.readArguments();
        }

         // The codes differ, so at most one of the two blocks runs.
         if (requestCode == 102) {
            typeId = data.getIntExtra("typeId", 0);
            typeName = data.getStringExtra("typeName");
            pendingStartTime = data.getStringExtra("startTime");
            pendingEndTime = data.getStringExtra("endTime");

            // With start "" or null and any end, both become "", so an end time is never sent
            // without a start.
            startTime = pendingStartTime;
            endTime = pendingEndTime;

            if (TextUtils.isEmpty(startTime)) {
                startTime = "";
                endTime = "";
            }

            // The fragment reads the keys "selectStartTime" and "selectEndTime", not the
            // "startTime"/"endTime" names used in the intents.
            bundle.putString("selectStartTime", startTime);
            bundle.putString("selectEndTime", endTime);
            bundle.putInt("typeId", typeId);
            bundle.putString("typeName", typeName);
            toDoFragment.setArguments(bundle);
            toDoFragment.reload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // A missing NOTICE value or a non-numeric one throws NumberFormatException, and
                // noticeType falls back to 0.
                noticeType = Integer.valueOf(extras.getString("NOTICE"));
            } catch (NumberFormatException exception) {
                noticeType = 0;
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending requests are cancelled and the EventBus subscriber is removed so no callback
        // reaches a destroyed activity.
        cancelRequests();

        EventBus.getDefault().unregister(this);

        // For a screen opened with NOTICE 1, the app's launch intent is started with CLEAR_TOP if
        // the process or MainActivity is not running, so closing this screen returns the user to
        // the app.
        if (noticeType == 1) {
            if (!ActivityUtil.isProcessRunning(getApplicationContext(), getPackageName())
                    || !ActivityUtil.isActivityRunning(this, MainActivity.class)) {

                Intent launchIntent = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getPackageName());
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent);
            }
        }


    }

}
