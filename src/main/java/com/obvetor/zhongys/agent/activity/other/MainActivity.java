/*
 * Hosts the app's four bottom tabs: record, wallet, home and mine. Each tab is a fragment created
 * the first time it is needed, placed in the same container, and switched by hide and show rather
 * than replace. Tab clicks go through onTabClick, which changes the selected look and the visible
 * fragment only when a different tab is tapped. On creation it also refreshes the user's
 * permission list from the server, falling back to the JSON cached under "auth". It listens on
 * EventBus for string messages that close the screen, exit the app, or refresh permissions and
 * theme. A second back press within two seconds finishes the activity and ends the process.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.obvetor.zhongys.agent.R;

import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.StatusBarHelper2;
import app.util.ThemeStatusUpdater;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.dto.AuthDto;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.fragment.MainFragment;
import com.obvetor.zhongys.agent.fragment.MineFragment;
import com.obvetor.zhongys.agent.fragment.RecordFragment;
import com.obvetor.zhongys.agent.fragment.WalletFragment;

import java.util.ArrayList;
import java.util.List;

import error.ApiException;
import callback.JsonCallback2;
import log.Logger;
import app.base.AppNavigator;
import api.ApiUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面，通过底部Tab切换各个Fragment
 */
public class MainActivity extends FragmentActivity {
    /**
     * 当前选中的Tab ID，初始为主页
     */
    private int selectedTabId = R.id.rLayout_main;
    // 上一次按下返回键的时间
    private long lastBackPressTime = 0;
    // 底部导航项的容器布局
    private LinearLayout mainTab;
    /**
     * Home tab views. onCreate selects them at startup because home is the initial tab.
     */
    private ImageView mainIcon;
    private TextView mainText;
    /**
     * 底部导航项的容器布局
     */
    private LinearLayout recordTab;
    /**
     * 底部导航项的图标
     */
    private ImageView recordIcon;
    /**
     * 底部导航项的文本
     */
    private TextView recordText;
    /**
     * 底部导航项的容器布局
     */
    private LinearLayout walletTab;
    /**
     * 底部导航项的图标
     */
    private ImageView walletIcon;
    /**
     * Mine tab views, selected by updateTabSelection when rLayout_mine is chosen.
     */
    private LinearLayout mineTab;
    private ImageView mineIcon;
    private TextView mineText;

    /**
     * 底部导航项的文本
     */
    private TextView walletText;
    /**
     * Each stays null until its tab is first shown, or until it is recovered from the
     * FragmentManager after recreation. hideFragments skips the null ones.
     */
    private RecordFragment recordFragment; //记录
    private WalletFragment walletFragment; //钱包
    private MainFragment mainFragment; //主页
    private MineFragment mineFragment; //我的
    // 统一定义tab点击事件
    private View.OnClickListener tabClickListener = v -> onTabClick(v);



    /**
     * Clears the selected state on all eight views, then selects the icon and text of the given
     * tab. An id outside the four cases leaves every view unselected.
     */
    private void updateTabSelection(int selectedTabId) {
        recordText.setSelected(false);
        walletText.setSelected(false);
        mainText.setSelected(false);
        mineText.setSelected(false);
        recordIcon.setSelected(false);
        walletIcon.setSelected(false);
        mainIcon.setSelected(false);
        mineIcon.setSelected(false);
        switch (selectedTabId) {
            case R.id.rLayout_customer:
                recordText.setSelected(true);
                recordIcon.setSelected(true);
                break;
            case R.id.rLayout_wallet:
                walletText.setSelected(true);
                walletIcon.setSelected(true);
                break;
            case R.id.rLayout_main:
                mainIcon.setSelected(true);
                mainText.setSelected(true);
                break;
            case R.id.rLayout_mine:
                mineText.setSelected(true);
                mineIcon.setSelected(true);
                break;
        }
    }

    /**
     * 从本地缓存中获取权限列表并解析
     */
    private void loadAuthList() {
        // Used when the server gives no usable list. A missing or empty cache leaves UserInfo's
        // current list untouched.
        String auth = SpUtils.getString("auth");
        if (TextUtils.isEmpty(auth)) {
            return;
        }
        List<UserInfo.auth> auths = JSON.parseArray(auth, UserInfo.auth.class);
        UserInfo.getInstance().setAuthList(auths);
    }




    /**
     * 隐藏所有Fragment
     *
     * @param fragmentTransaction 当前的Fragment事务
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // The null checks are needed because fragments are created lazily; a fragment never shown
        // has nothing to hide.
        if (recordFragment != null) {
            fragmentTransaction.hide(recordFragment);
        }
        if (mainFragment != null) {
            fragmentTransaction.hide(mainFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
        if (walletFragment != null) {
            fragmentTransaction.hide(walletFragment);
        }
    }


    private void onTabClick(View v) {
        // Tapping the current tab does nothing. The field is updated only after the new fragment
        // is shown.
        if (v.getId() != selectedTabId) {
            updateTabSelection(v.getId());
            showFragment(v.getId());
            selectedTabId = v.getId();
        }
    }

    /**
     * 根据选中的Tab ID显示对应的Fragment
     *
     * @param selectedTabId 选中的Tab ID
     */
    private void showFragment(int selectedTabId) {
        // One transaction hides every existing fragment, then adds the chosen one the first time
        // or shows it again afterwards. The parameter shadows the field, so this method never
        // changes selectedTabId. All four branches set the same status bar mode.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragments(fragmentTransaction);
        if (selectedTabId == R.id.rLayout_customer) {
            if (recordFragment == null) {
                recordFragment = new RecordFragment();
                fragmentTransaction.add(R.id.fl, recordFragment);
            } else {
                fragmentTransaction.show(recordFragment);
            }
            StatusBarHelper.setStatusBarMode(MainActivity.this, true, true);
        } else if (selectedTabId == R.id.rLayout_wallet) {
            if (walletFragment == null) {
                walletFragment = new WalletFragment();
                fragmentTransaction.add(R.id.fl, walletFragment);
            } else {
                fragmentTransaction.show(walletFragment);
            }
            StatusBarHelper.setStatusBarMode(MainActivity.this, true, true);
        } else if (selectedTabId == R.id.rLayout_main) {
            if (mainFragment == null) {
                mainFragment = new MainFragment();
                fragmentTransaction.add(R.id.fl, mainFragment);
            } else {
                fragmentTransaction.show(mainFragment);
            }
            StatusBarHelper.setStatusBarMode(MainActivity.this, true, true);
        } else if (selectedTabId == R.id.rLayout_mine) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
                fragmentTransaction.add(R.id.fl, mineFragment);
            } else {
                fragmentTransaction.show(mineFragment);
            }
            StatusBarHelper.setStatusBarMode(MainActivity.this, true, true);
        }

        fragmentTransaction.commit();
    }



    /**
     * 更新用户权限信息
     */
    public void refreshAuth() {
        // Skipped when no user id is known, which leaves the current permission list as it is.
        String id = UserInfo.getInstance().getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // GETs the permission list for the current user. The request is tagged with this
        // activity's class name, which OkGo can use to cancel it by tag.
        http.HttpClient.<AuthDto>get(ApiUrls.COPARTNER_AUTH)
                .params("copartnerId", UserInfo.getInstance().getId())
                .tag(getLocalClassName())
                .execute(new JsonCallback2<AuthDto>() {

                    @Override
                    public void onError(Response<AuthDto> response) {
                        super.onError(response);

                        // Logs the server's error message when one is present, then falls back to
                        // the cached list.
                        if (response.getException() instanceof ApiException) {
                            ApiException e = (ApiException) response.getException();
                            Logger.log(e.getErrorBean().message);
                        }
                        loadAuthList();
                    }

                    @Override
                    public void onSuccess(Response<AuthDto> response) {
                        // A code of 1 with null data and any other code both fall back to the
                        // cached list.
                        if (response.body().getCode()==1) {
                            if (response.body().getData()==null) {
                                loadAuthList();
                                return;
                            }
                            List<AuthDto.DataBean> auth = response.body().getData();
                            List<UserInfo.auth> list = new ArrayList<>();
                            for (AuthDto.DataBean a : auth) {
                                UserInfo.auth authTmp = new UserInfo.auth();
                                authTmp.setAuthorityId(a.getAuthorityId());
                                // A status of "0" maps to 0 and any other string maps to 1. For
                                // example, "2" becomes 1.
                                authTmp.setSwitchStatus(a.getSwitchStatus().equals("0") ? 0 : 1);
                                list.add(authTmp);
                            }

                            // An empty result returns without touching the cache or UserInfo, so
                            // the previous permissions stay in force.
                            if(list.size()==0){
                                return;
                            }

                            // Caches the list first so loadAuthList can restore it later, then
                            // publishes it to UserInfo.
                            SpUtils.putString("auth", JSON.toJSONString(list));
                            UserInfo.getInstance().setAuthList(list);
                        } else {
                            loadAuthList();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Posted after either success or error, so listeners learn that the
                        // permission request ended.
                        EventBus.getDefault().post("callbackFinish");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // "toLogin" finishes only this activity, "exit" goes through AppNavigator, and
        // "callbackFrontDesk" reloads permissions and theme state and asks listeners to refresh.
        // Other strings are ignored.
        if (message.equals("toLogin")) {
            finish();
        } else if (message.equals("exit")) {
            AppNavigator.exitApp(MainActivity.this);
        } else if (message.equals("callbackFrontDesk")) {
            refreshAuth();
            ThemeStatusUpdater.updateThemeStatus();
            EventBus.getDefault().post(new EventMessage("reflashThem"));
            notifyReflash();
        }
    }

    /**
     * 发送EventBus消息通知刷新
     */
    public void notifyReflash() {
        EventBus.getDefault().post(new EventMessage("reflashThem"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dark status bar is requested before super.onCreate; immersive mode is set after the
        // layout is in place.
        StatusBarHelper2.setDarkStatusBar(this, true);
        super.onCreate(savedInstanceState);
        setContentView(2131427464);
        StatusBarHelper.setImmersive(this);
        // Registration stays active until onDestroy, so EventBus messages arrive on the main
        // thread for the activity's whole life.
        EventBus.getDefault().register(this);
        // Tracked by AppNavigator until onDestroy removes it.
        AppNavigator.addActivity(MainActivity.this);
        ThemeStatusUpdater.updateThemeStatus();
        recordTab = findViewById(R.id.rLayout_customer);
        walletTab = findViewById(R.id.rLayout_wallet);
        mainTab = findViewById(R.id.rLayout_main);
        mineTab = findViewById(R.id.rLayout_mine);
        recordIcon = findViewById(R.id.img_customer);
        walletIcon = findViewById(R.id.img_wallet);
        mainIcon = findViewById(R.id.img_main);
        mineIcon = findViewById(R.id.img_mine);
        recordText = findViewById(R.id.tv_customer);
        walletText = findViewById(R.id.tv_wallet);
        mainText = findViewById(R.id.tv_main);
        mineText = findViewById(R.id.tv_mine);
        // Home is the initial tab, matching the starting selectedTabId, so its views are selected
        // directly rather than through updateTabSelection.
        mainIcon.setSelected(true);
        mainText.setSelected(true);
        //初始化fragment,并将fragment加载到Activity中进行管理
        if (savedInstanceState == null) {
            // On a fresh start only the home fragment is created; the other tabs are created on
            // first click.
            mainFragment = new MainFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl, mainFragment)
                    .commit();
        } else {
            // After recreation the FragmentManager has already restored the fragments, so
            // references are picked up by type instead of adding duplicates. Home is then shown
            // and the rest are hidden, consistent with selectedTabId being reset to home.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof RecordFragment) {
                    recordFragment = (RecordFragment) f;
                } else if (f instanceof WalletFragment) {
                    walletFragment = (WalletFragment) f;
                } else if (f instanceof MainFragment) {
                    mainFragment = (MainFragment) f;
                } else if (f instanceof MineFragment) {
                    mineFragment = (MineFragment) f;
                }
            }
            showFragment(R.id.rLayout_main);
        }

        recordTab.setOnClickListener(tabClickListener);
        walletTab.setOnClickListener(tabClickListener);
        mainTab.setOnClickListener(tabClickListener);
        mineTab.setOnClickListener(tabClickListener);
        //进入首页的时候去更新权限
        refreshAuth();
        // Asks listeners to refresh their theme right away, separately from the permission request
        // that has just been started.
        notifyReflash();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.removeActivity(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press, or any press more than 2000 ms after the last one, records the time and
        // shows a hint. A press within 2000 ms finishes and calls System.exit(0). Example: presses
        // at 10000 and 11500 ms are 1500 apart and exit, while 10000 and 12500 are 2500 apart and
        // only show the hint again. Since the initial time is 0, the first press always shows the
        // hint.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出快易刷展业版", Toast.LENGTH_SHORT).show();
            } else {
                finish();
                System.exit(0);
            }
            // Consuming the back key here stops the default handling from finishing the activity
            // on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
