/*
 * Shows promotional material in tabs, one page per material category, after two loads run in
 * sequence through the presenter. initViews sets up the title bar and starts the user-info load.
 * setUserInfo stores the user's name and recommend code, then requests the category list.
 * showMaterialTypes turns the categories into tab models and builds the pager, where each page is
 * a PromotionFragment whose arguments carry the category id plus the stored user fields. The big
 * or small image mode lives in a static flag that the title bar's right button flips and onDestroy
 * resets.
 */
package com.obvetor.zhongys.agent.activity.material;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.StatusBarHelper;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.material.fragment.PromotionFragment;
import com.obvetor.zhongys.agent.activity.material.model.GMaterialTypeModel;
import com.obvetor.zhongys.agent.activity.material.model.GUserInfo;
import com.obvetor.zhongys.agent.activity.material.model.MaterialTiitleModel;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.presenter.PromotionPresenter;

import log.Logger;

public class PromotionMaterNewActivity extends MyActivity<PromotionPresenter>  {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    /**
     * Holds one entry per category, filled by showMaterialTypes; initTabs and the right-button
     * click check its size to tell whether any tabs exist.
     */
    private List<MaterialTiitleModel> titleModels = new ArrayList<>();
    private List<Fragment>fragments = new ArrayList<>();
    private String[]titles;
    /**
     * Index of the selected page, updated by the pager listener; it starts at 0, which matches the
     * first tab.
     */
    private int currentPosition;
    //是否是大图
    public static boolean isBigImage = false;
    private String userName;
    private String  recommendCode;
    @Override
    public PromotionPresenter createPresenter() {
        return new PromotionPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setStatusBarMode(this,true,true);
        initTitleBar();
        showLoading();
        getPresenter().loadUserInfo();

    }

    private void initTabs() {
        // With no categories there are no tabs to build, and the no-data view shown by
        // showMaterialTypes stays visible.
        if (titleModels.size()==0)
            return;
        titles = new String[titleModels.size()];
        // Keeping as many offscreen pages as there are tabs keeps every created fragment alive;
        // for example, 3 categories give a limit of 3.
        viewpager.setOffscreenPageLimit(titles.length);
        for (int i = 0; i < titleModels.size(); i++) {
            titles[i] = titleModels.get(i).getTitle();
            PromotionFragment fragment = new PromotionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", titleModels.get(i).getId());
            bundle.putString("userName", userName);
            bundle.putString("recommendCode", recommendCode);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
              currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTitleBar() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.list_ic_return);
        titlebarView.setRightTextColor(getResources().getColor(R.color.UIColor));
        titlebarView.setRightTextSize(16);
        titlebarView.setRightText("大图显示");
        titlebarView.setTitle("推广素材");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Until tabs exist, fragments is empty and get(currentPosition) would throw, so
                // the click does nothing then.
                if (fragments.size()==0||titleModels.size()==0)
                    return;
                isBigImage = !isBigImage;
                // The label names the mode the next click switches to, so in big-image mode it
                // offers small images.
                titlebarView.setRightText(isBigImage?"小图显示":"大图显示");
                PromotionFragment fragment = (PromotionFragment) fragments.get(currentPosition);
                Logger.log("fragme=" + (fragment));
                if (fragment!=null) {
                    PromotionFragment.newInstance(isBigImage);
                }
            }

            @Override
            public void onLeftClick() {
               finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_layout_new;
    }

    public void showMaterialTypes(List<GMaterialTypeModel.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            MaterialTiitleModel model = new MaterialTiitleModel();
            model.setTitle(list.get(i).getCategoryTitle());
            model.setId(list.get(i).getId());
            // Only the first category is marked checked; for 3 categories the flags are true,
            // false, false.
            model.setCheck(i == 0);
            titleModels.add(model);
        }
        // Hides the no-data view when at least one category has arrived, and shows it otherwise.
        noDataLin.setVisibility(titleModels.size()!=0 ? View.GONE : View.VISIBLE);
        initTabs();
    }

    public void setUserInfo(GUserInfo.DataBean data) {
        userName = data.getRealName();
        recommendCode = data.getRecommendCode();
        // The category request is sent only after the user fields are set, so initTabs can copy
        // them into each fragment's arguments.
        getPresenter().loadMaterialTypes();
    }
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static flag so a later instance of this screen opens in small-image
        // mode.
        isBigImage = false;
    }
}
