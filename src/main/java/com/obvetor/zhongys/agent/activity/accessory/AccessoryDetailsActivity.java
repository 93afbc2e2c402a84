/*
 * Shows one partner's details as two pager tabs, 基本信息 and 团队数据, each backed by a fragment. Partner
 * data read from the intent goes into a shared argument Bundle for both fragments, and the intent
 * also chooses the first tab. EventBus messages of two types update the name, recommend code,
 * nickname and, for the second type, certification status and mobile. Each time the team tab is
 * selected, its fragment gets a fresh Bundle built from those fields and reloads it. The screen
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.fragment.AccessoryDetailsFragment;
import com.obvetor.zhongys.agent.fragment.AccessoryTeamDataFragment;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.AccessoryDetailsPresenter;

import app.util.SpUtils;
import app.util.StatusBarHelper;

/**
 * 合伙人详情
 */
public class AccessoryDetailsActivity extends MyActivity implements TitlebarView.OnTitleBarClickListener{

    /**
     * These fields are filled by AccessoryDetailsActivity_ViewBinding before initView runs.
     */
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.mytab)
    SlidingTabLayout mytab;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.indicator2)
    ImageView indicator2;

    private  AccessoryDetailsFragment detailsFragment;
    private  AccessoryTeamDataFragment teamDataFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //fragment的标题
    private final String[] tabTitles = new String[]{"基本信息", "团队数据"};
    /**
     * isSelf comes only from the intent; it is also saved to preferences in inverted form and
     * passed to both fragments.
     */
    private boolean isSelf;
    private String id;
    String name,nickName;
    String recommendCode;
    /**
     * certificationStatus and mobile are set only by a "toAccessoryTeamDataFragment" event, so
     * until one arrives they stay 0 and null.
     */
    int certificationStatus;
    String mobile;
    boolean directSubordinate;
    boolean noCheck;
    /**
     * This holds the tab opened at start, from the intent, and afterwards the tab the pager last
     * reported as selected.
     */
    private int fragmentIndex;
    @Override
    public int getLayoutResId() {
        return 2131427358;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarHelper.apply(this);
        StatusBarHelper.setMode(this,true,true);
        // Registration here is undone by the unregister call in onDestroy; without it the
        // EventMessage handler never runs.
        EventBus.getDefault().register(this);
        // The order matters: initIntentData must run before initViewPager, which copies its fields
        // into the fragment arguments and picks the starting tab.
        initTitleBar();
        initIntentData();
        initViewPager();
    }




    private void initIntentData() {
        Intent intent = getIntent();
        // Without an intent every field keeps its default: false, 0 or null.
        if (intent == null) {return;}
        directSubordinate=intent.getBooleanExtra("directSubordinate",false);
        fragmentIndex=intent.getIntExtra("fragmentIndex",0);
        noCheck=intent.getBooleanExtra("noCheck",false);
        id = intent.getStringExtra("id");
        isSelf = intent.getBooleanExtra("isSelf", false);
        // The preference holds the inverse of isSelf: 0 when the screen shows the user themselves,
        // 1 otherwise.
        SpUtils.putInt("isSelf",isSelf?0:1);
        nickName=intent.getStringExtra("nickName");
        name=intent.getStringExtra("name");
        recommendCode=intent.getStringExtra("recommendCode");

        Logger.log("recommendCode="+recommendCode+"directSubordinate="+directSubordinate);
    }
    private void initTitleBar() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setTitle("合伙人详情");
        titlebarView.setOnViewClick(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }
    private void initViewPager() {
        // A limit of 3 is more than the two pages, so both fragments stay alive when switching
        // tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentIndex=position;
                // Exactly one indicator image is visible at a time, matching the selected page.
                indicator.setVisibility(position==0?View.VISIBLE:View.INVISIBLE);
                indicator2.setVisibility(position==1?View.VISIBLE:View.INVISIBLE);
                // Only the team tab gets rebuilt arguments; selecting the details tab changes just
                // the indicators.
                if (position==1){
                    Bundle args = new Bundle();
                    // Kept from the intent: the details' isDescendant (copied into
                    // directSubordinate by EventMessage) is true for a partner who is not direct.
                    args.putBoolean("directSubordinate", teamDataFragment.getArguments().getBoolean("directSubordinate"));
                    args.putString("nickName", nickName);
                    args.putString("name", name);
                    args.putString("number", recommendCode);
                    // The status travels as a string, so an event status of 2 arrives in the
                    // fragment as "2".
                    args.putString("certificationStatus", certificationStatus+"");
                    args.putString("mobile", mobile);
                    args.putBoolean("noCheck", noCheck);
                    args.putBoolean("isSelf", isSelf);
                    args.putString("id", id);
                    teamDataFragment.setArguments(args);
                    // loadArguments is called right after setArguments so the team fragment picks
                    // up the new Bundle while already showing.
                    teamDataFragment.loadArguments();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        detailsFragment = new AccessoryDetailsFragment();
        teamDataFragment = new AccessoryTeamDataFragment();
        fragments.add(detailsFragment);
        fragments.add(teamDataFragment);

        // One Bundle is shared by both fragments. It has no certificationStatus or mobile entries,
        // which the team fragment only gets on tab selection.
        Bundle args = new Bundle();
        args.putBoolean("noCheck", noCheck);
        args.putBoolean("isSelf", isSelf);
        args.putString("id", id);
        args.putBoolean("directSubordinate", directSubordinate);
        args.putString("nickName", nickName);
        args.putString("name", name);
        args.putString("number", recommendCode);
        detailsFragment.setArguments(args);
        teamDataFragment.setArguments(args);

        // The tab layout takes the pager, the titles and the fragment list, whose order must match
        // tabTitles.
        mytab.setViewPager(viewpager, tabTitles, (FragmentActivity) activity, fragments);
        indicator.setVisibility(View.VISIBLE);
        // A starting fragmentIndex of 1 opens the team tab and shows only indicator2, even though
        // indicator was made visible just before.
        mytab.setCurrentTab(fragmentIndex);
        indicator.setVisibility(fragmentIndex==0?View.VISIBLE:View.INVISIBLE);
        indicator2.setVisibility(fragmentIndex==1?View.VISIBLE:View.INVISIBLE);

    }
    @Override
    public AccessoryDetailsPresenter createPresenter() {
        return new AccessoryDetailsPresenter();
    }
    /**
     * 监听EventBus消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        // Both event types refresh the name, recommend code, nickname and directSubordinate. Only
        // the team-data type also sets certification status and mobile, and other types are
        // ignored.
        if (event.getType().equals("toAccessoryTemplateListFragment")) {
            directSubordinate=event.isDescendant();
            name = event.getRealName();
            recommendCode=event.getRecommendCode();
            nickName=event.getNickName();
        }else   if (event.getType().equals("toAccessoryTeamDataFragment")) {
            directSubordinate=event.isDescendant();
            name = event.getRealName();
            recommendCode=event.getRecommendCode();
            certificationStatus=event.getCertifyStatus();
            mobile=event.getAccount();
            nickName=event.getNickName();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


}
