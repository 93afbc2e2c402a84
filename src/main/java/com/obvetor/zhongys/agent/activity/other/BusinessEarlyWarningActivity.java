/*
 * Shows a warning dashboard with four category tabs, each backed by a two-page ViewPager under a
 * sliding tab strip. init() binds the views and listeners with the direct tab preselected, and
 * initData() fetches the summary counts over HTTP on an io thread. A successful response stores
 * the counts in fields and calls selectTab for the current tab, which sets the titles and rebuilds
 * the pages through setupFragments. The same stored counts feed the collapsing header drawn by the
 * app bar listener. The eye button flips a per-tab flag and posts an EventBus message that names
 * the tab and the new state.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.util.SpUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseColorActivity;
import com.obvetor.zhongys.agent.dto.BusinessWarningVO;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.fragment.ActivityExpireFragment;
import com.obvetor.zhongys.agent.fragment.ActivityExpireFragment2;
import com.obvetor.zhongys.agent.fragment.PseudoActivationFragment;
import com.obvetor.zhongys.agent.fragment.PseudoActivationLowerFragment;
import com.obvetor.zhongys.agent.fragment.CheckExpireStockFragment;
import com.obvetor.zhongys.agent.fragment.CheckExpireSubFragment;
import com.obvetor.zhongys.agent.fragment.SilenceMerchantFragment;
import com.obvetor.zhongys.agent.fragment.SilenceSubMerchantFragment;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import app.util.ClickHelper;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import com.lzy.okgo.convert.StringConvert;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import request.GetRequest;

import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.schedulers.Schedulers;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class BusinessEarlyWarningActivity extends BaseColorActivity {
    /**
     * Set by selectTab just before setupFragments and read by PageAdapter.getPageTitle, so its
     * length must match the fragments list, which is two.
     */
    private String[] tabTitles;
    ViewPager viewPager;
    private PageAdapter pageAdapter;
    private SlidingTabLayout tabLayout;
    /**
     * View id of the selected category tab. It starts at the direct tab to match the preselection
     * in init, is compared against clicked ids, and picks the header image and count in the app
     * bar listener.
     */
    private int selectedTabId = R.id.tab_direct;
    /**
     * Backing list for PageAdapter; setupFragments clears and refills it with new fragment
     * instances on every call.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    RelativeLayout headerLayout;
    TextView silenceMerText, activityExpireText, checkExpireText, pseudoActivationText;
    TextView headerCountText;
    /**
     * Summary totals from the server, shown in the four cards and in the collapsed header; they
     * stay zero until a successful response arrives.
     */
    int silenceMerNum = 0, activityExpireNum = 0, checkExpireNum = 0, pseudoActivationNum = 0;
    LinearLayout directTab, activityTab, examineTab, activationTab;
    ImageView activationIcon,examineIcon,activityIcon,directIcon;
    /**
     * Per-page counts used only to build the tab titles in selectTab.
     */
    int directlyNum = 0, subordinateNum = 0, stockNum = 0, subordinateSnNum = 0, checkStockNum = 0, checkSubordinateSnNum = 0, pseudoStockNum = 0, pseudoSubordinateSnNum = 0;
    ImageButton eyeButton;
    /**
     * Eye-button state per category; each starts true, so the first press on a tab posts that
     * tab's "lose" message.
     */
    private boolean isBusinessOn = true;
    private boolean isActivityOn = true;
    private boolean isExamineOn = true;
    private boolean isActivationOn = true;

    /**
     * Clicking the already selected tab is ignored, so its pages are not rebuilt; otherwise the
     * pages are rebuilt for the new tab before the id is recorded.
     */
    private View.OnClickListener tabClickListener = new ClickHelper.ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() != selectedTabId) {
                selectTab(v.getId());
                selectedTabId = v.getId();
            }
        }
    };

    /**
     * setupFragments chooses its fragments by reading the tabs' selected state, so each case marks
     * its tab selected before calling it; an id that matches no case leaves every tab unselected
     * and the pager unchanged.
     */
    private void selectTab(int id) {
        // 先将所有Tab和图标设为未选中
        directIcon.setSelected(false);
        directTab.setSelected(false);
        activityIcon.setSelected(false);
        activityTab.setSelected(false);
        examineIcon.setSelected(false);
        examineTab.setSelected(false);
        activationIcon.setSelected(false);
        activationTab.setSelected(false);

        // 根据当前选中的Tab设置其为选中状态
        switch (id) {
            case R.id.tab_direct:
                // 选中直属Tab及其图标
                directIcon.setSelected(true);
                directTab.setSelected(true);
                // 更新ViewPager
                tabTitles = new String[]{
                        "直属商户(" + directlyNum + ")",
                        "下级商户(" + subordinateNum + ")"
                };
                // Titles must be assigned before this call because setViewPager reads them through
                // the adapter; for example directlyNum 3 and subordinateNum 5 give the strips
                // "直属商户(3)" and "下级商户(5)".
                setupFragments();
                break;

            case R.id.tab_activity:
                // 选中激活效期Tab及其图标
                activityIcon.setSelected(true);
                activityTab.setSelected(true);
                // 更新ViewPager
                tabTitles = new String[]{
                        "库存机具(" + stockNum + ")台",
                        "下级机具(" + subordinateSnNum + ")台"
                };
                setupFragments();
                break;

            case R.id.tab_examine:
                // 选中核查效期Tab及其图标
                examineIcon.setSelected(true);
                examineTab.setSelected(true);
                // 更新ViewPager
                tabTitles = new String[]{
                        "库存机具(" + checkStockNum + ")台",
                        "下级机具(" + checkSubordinateSnNum + ")台"
                };
                setupFragments();
                break;

            case R.id.tab_activation:
                // 选中虚假激活Tab及其图标
                activationIcon.setSelected(true);
                activationTab.setSelected(true);
                // 更新ViewPager
                tabTitles = new String[]{
                        "库存机具(" + pseudoStockNum + ")台",
                        "下级机具(" + pseudoSubordinateSnNum + ")台"
                };
                setupFragments();
                break;
        }
    }


    @Override
    protected void initData() {
       // Needs the views bound in init, since the response handler writes into them.
       requestWarningData();
    }

    private void requestWarningData() {
        // The stored "cookie" string is sent as the cookie header, and StringConvert yields the
        // raw body text that is parsed with Gson below.
        GetRequest<String> request = HttpClient.<String>get(ApiUrls.BUSINESS_WARNING_HOME)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert());

        ((Observable<Response<String>>) request.adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // Runs on the thread that calls subscribe, not on the io scheduler,
                        // because it sits downstream of subscribeOn; the spinner is shown before
                        // the request starts.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is passed to the base class, so cancelRequests in
                        // onDestroy can end it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // observeOn moved this callback to the main thread, so views can be
                        // written directly here.
                        logResponseBody(response);
                        Gson gson = new Gson();
                        Logger.debug("业务预警首页返回"+response.body());
                        BusinessWarningVO businessWarningVO = gson.fromJson(response.body(), BusinessWarningVO.class);
                        // Code 1 means success; any other code only shows the server message and
                        // keeps the previous counts and pages.
                        if (businessWarningVO.getCode() == 1) {
                            // The four totals are saved in fields because the app bar listener
                            // shows them later in the collapsed header.
                            silenceMerNum = businessWarningVO.getData().getSilenceMerNum();
                            activityExpireNum = businessWarningVO.getData().getActivityExpireNum();
                            checkExpireNum = businessWarningVO.getData().getCheckExpireNum();
                            pseudoActivationNum = businessWarningVO.getData().getPseudoActivationNum();
                            silenceMerText.setText(String.valueOf(businessWarningVO.getData().getSilenceMerNum()));
                            activityExpireText.setText(String.valueOf(businessWarningVO.getData().getActivityExpireNum()));
                            checkExpireText.setText(String.valueOf(businessWarningVO.getData().getCheckExpireNum()));
                            pseudoActivationText.setText(String.valueOf(businessWarningVO.getData().getPseudoActivationNum()));

                            // These must be stored before selectTab below so the rebuilt titles
                            // show the new numbers.
                            directlyNum = businessWarningVO.getData().getDirectlyNum();
                            subordinateNum = businessWarningVO.getData().getSubordinateNum();
                            stockNum = businessWarningVO.getData().getStockNum();
                            subordinateSnNum = businessWarningVO.getData().getSubordinateSnNum();
                            checkStockNum = businessWarningVO.getData().getCheckStockNum();
                            checkSubordinateSnNum = businessWarningVO.getData().getCheckSubordinateSnNum();
                            pseudoStockNum = businessWarningVO.getData().getPseudoStockNum();
                            pseudoSubordinateSnNum = businessWarningVO.getData().getPseudoSubordinateSnNum();

                            // Titles and pages are rebuilt for the tab currently selected, using
                            // the counts stored above.
                            selectTab(selectedTabId);
                        } else {
                            // The loading indicator is cleared by onComplete, which follows this
                            // onNext.
                            showToast(businessWarningVO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // After an error onComplete is not called, so the spinner has to be
                        // dismissed here as well.
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseHeaders(null);
                    }

                    @Override
                    public void onComplete() {
                        // Normal end of the single response; hides the spinner shown in
                        // doOnSubscribe.
                        dismissLoading();
                    }
                });
    }


    /**
     * The pair is chosen from the tabs' view state, not from selectedTabId, and a fresh adapter is
     * set each time; if no tab is selected the list stays empty and the pager shows no pages.
     */
    private void setupFragments() {
        fragments.clear();
        if (directTab.isSelected()) {
            fragments.add(new SilenceMerchantFragment());
            fragments.add(new SilenceSubMerchantFragment());
        } else if (activityTab.isSelected()) {
            fragments.add(new ActivityExpireFragment());
            fragments.add(new ActivityExpireFragment2());
        } else if (examineTab.isSelected()) {
            fragments.add(new CheckExpireStockFragment());
            fragments.add(new CheckExpireSubFragment());
        } else if (activationTab.isSelected()) {
            fragments.add(new PseudoActivationFragment());
            fragments.add(new PseudoActivationLowerFragment());
        }

        // A new adapter plus setViewPager makes the strip re-read the count and titles of the new
        // pair.
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        // Raw resource ids are passed straight to the title bar for its icon, background and text
        // colour.
        titlebarView.setLeftDrawable(2131558433);
        titlebarView.setBackgroundResource(2131034195);
        titlebarView.setTitle("业务预警");
        titlebarView.setTitleColor(getResources().getColor(2131035103));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // All views are looked up here; the listeners and requestWarningData use these fields
        // afterwards.
        appBarLayout = findViewById(R.id.app_bar);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.ctl_layout);
        tabLayout = findViewById(R.id.ac_stl_top_tab);
        viewPager = findViewById(R.id.vp);
        toolbar = findViewById(R.id.toolbar);
        headerLayout = findViewById(R.id.header_layout);
        directTab = findViewById(R.id.tab_direct);
        activityTab = findViewById(R.id.tab_activity);
        examineTab = findViewById(R.id.tab_examine);
        activationTab = findViewById(R.id.tab_activation);
        silenceMerText = findViewById(R.id.silenceMerText);
        activityExpireText = findViewById(R.id.activityExpireText);
        checkExpireText = findViewById(R.id.checkExpireText);
        pseudoActivationText = findViewById(R.id.pseudoActivationText);
        headerCountText = findViewById(R.id.header_count_text);
        directIcon = findViewById(R.id.direct_icon);
        activityIcon = findViewById(R.id.activity_icon);
        examineIcon = findViewById(R.id.examine_icon);
        activationIcon = findViewById(R.id.activation_icon);
        eyeButton = findViewById(R.id.btn_eye);
        // Matches the initial selectedTabId; no fragments are loaded yet, so the pager stays empty
        // until the first successful response calls selectTab.
        directTab.setSelected(true);
        directIcon.setSelected(true);
        directTab.setOnClickListener(tabClickListener);
        activityTab.setOnClickListener(tabClickListener);
        examineTab.setOnClickListener(tabClickListener);
        activationTab.setOnClickListener(tabClickListener);
        setupAppBarListener();

        // Acts only on the selected category: it flips that tab's flag and posts "updateIs..."
        // when the flag becomes true or "updatelose..." when it becomes false, so presses
        // alternate between the two messages.
        eyeButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (directTab.isSelected()) {
                    isBusinessOn = !isBusinessOn;
                    if (isBusinessOn) {
                        EventBus.getDefault().post(new EventMessage("updateIsbusiness"));
                    } else {
                        EventBus.getDefault().post(new EventMessage("updatelosebusiness"));
                    }
                } else if (activityTab.isSelected()) {
                    isActivityOn = !isActivityOn;
                    if (isActivityOn) {
                        EventBus.getDefault().post(new EventMessage("updateIsactivity"));
                    } else {
                        EventBus.getDefault().post(new EventMessage("updateloseactivity"));
                    }
                } else if (examineTab.isSelected()) {
                    isExamineOn = !isExamineOn;
                    if (isExamineOn) {
                        EventBus.getDefault().post(new EventMessage("updateIsexamine"));
                    } else {
                        EventBus.getDefault().post(new EventMessage("updateloseexamine"));
                    }
                } else if (activationTab.isSelected()) {
                    isActivationOn = !isActivationOn;
                    if (isActivationOn) {
                        EventBus.getDefault().post(new EventMessage("updateIsactivation"));
                    } else {
                        EventBus.getDefault().post(new EventMessage("updateloseactivation"));
                    }
                }
            }
        });

        // position is the page at the left edge of the scroll, so while swiping from page 0 to
        // page 1 it stays 0 and the eye button remains visible until page 1 has fully settled.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(position==0){
                    eyeButton.setVisibility(View.VISIBLE);
                }else{
                    eyeButton.setVisibility(View.GONE);
                }
                // Colours follow the scroll position instead of onPageSelected, so the highlight
                // changes as soon as the left page changes.
                updateTabTextColors(position);
            }

            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Both callbacks are empty; paging is driven by the ViewPager that the strip is bound to
        // in setupFragments.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void setupAppBarListener() {
        // Fades in a header that repeats the current tab's total as the app bar collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The toolbar appears only when the bar is fully collapsed, that is when the
                // offset's magnitude equals the total scroll range.
                if (appBarLayout.getTotalScrollRange() == Math.abs(verticalOffset)) {
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
                // Fraction of the collapse in 0..1; an offset of -150 with a range of 300 gives
                // 0.5, and the background alpha then becomes Math.round(127.5) = 128.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // The header image and count follow selectedTabId and are reapplied on every
                // offset change.
                if (selectedTabId == R.id.tab_direct) {
                    headerLayout.setBackgroundResource(2131558906);
                    headerCountText.setText(String.valueOf(silenceMerNum));
                } else if (selectedTabId == R.id.tab_activity) {
                    headerLayout.setBackgroundResource(2131558907);
                    headerCountText.setText(String.valueOf(activityExpireNum));
                } else if (selectedTabId == R.id.tab_examine) {
                    headerLayout.setBackgroundResource(2131558908);
                    headerCountText.setText(String.valueOf(checkExpireNum));
                } else if (selectedTabId == R.id.tab_activation) {
                    headerLayout.setBackgroundResource(2131558909);
                    headerCountText.setText(String.valueOf(pseudoActivationNum));
                }
                // The drawable alpha and the view alpha are both set from the same fraction, so
                // the header fades in as the bar collapses.
                headerLayout.getBackground().setAlpha(Math.round(alpha * 255));
                headerLayout.setAlpha(alpha);
            }

        });
    }

    @Override
    protected int getLayoutId() {
        // Raw layout id handed to the base class, which inflates it.
        return 2131427584;
    }

    /**
     * Reads the activity's fragments and tabTitles directly, so both must be filled before it is
     * attached to the pager.
     */
    private class PageAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; setupFragments creates new ones for every rebuild.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE; // 数据变化时重建所有页面
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the requests registered through addDisposable so that no callback touches the views
        // after the activity is gone.
        cancelRequests();
    }

    /**
     * The title at the given position gets the selected colour and every other title gets the
     * plain colour; the loop runs over the strip's current tab count.
     */
    private void updateTabTextColors(int position) {
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TextView textView = tabLayout.getTitleView(i);
            if (i == position) {
                textView.setTextColor(getResources().getColor(2131034195));
            } else {
                textView.setTextColor(getResources().getColor(2131034379));
            }
        }
    }
}
