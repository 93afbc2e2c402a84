/*
 * Shows four tabs of business warnings, one fragment each, with a marker image under the selected
 * tab. initViews takes the starting tab index and any warning summary from the intent, then calls
 * loadWarningData. That request replaces the summary only when the server returns code 1 with
 * non-null data. Its onFinish hides the loading indicator and builds the fragments with
 * initFragments whether or not the request succeeded, so the pager is filled only after the
 * request ends, and the intent data serves as the fallback.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.StatusBarHelper;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.ActivityEndFragment;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.AssessMentDueFragment;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.SilentMerFragment;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.SpuriousActivationFragment;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GbusinessWarning;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import http.HttpClient;
import request.GetRequest;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import callback.JsonCallback2;

public class BusinessWarningActivity extends MyActivity {


    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The order must match the fragment order in initFragments, since TabFragmentPagerAdapter
     * receives both lists together and pairs them by position.
     */
    private String[] tabTitles = {"沉默商户", "活动到期", "考核到期", "伪激活"};
    private List<Fragment> fragments = new ArrayList<>();
    private int initialIndex; // 添加这个字段来存储选项卡索引
    /**
     * Counts handed to the fragments; starts as the intent's data and is replaced by a successful
     * loadWarningData response.
     */
    private GbusinessWarning.DataDTO warningData;


    @BindView(R.id.image)
    ImageView image_1;
    @BindView(R.id.image2)
    ImageView image_2;
    @BindView(R.id.image3)
    ImageView image_3;
    @BindView(R.id.image4)
    ImageView image_4;
    /**
     * Each fragment gets a Bundle with key 1 to 4 in tab order, plus directlyUnder and subordinate
     * counts taken from a matching pair of warningData getters; with no warningData, only key is
     * set. The pager is attached and moved to initialIndex only after all four fragments are in
     * the list.
     */
    private void initFragments() {
        Fragment fragment1 = new SilentMerFragment();
        Fragment fragment2 = new ActivityEndFragment();
        Fragment fragment3 = new AssessMentDueFragment();
        Fragment fragment4 = new SpuriousActivationFragment();
        Bundle bundle = new Bundle();
        // 添加任何参数或数据
        bundle.putInt("key", 1);
        if(warningData!=null){
            bundle.putInt("directlyUnder",warningData.getDirectlyNum());
            bundle.putInt("subordinate",warningData.getSubordinateNum());
        }
        fragment1.setArguments(bundle);
        // A fresh Bundle for each fragment keeps the arguments separate instead of sharing one
        // object.
        bundle = new Bundle();
        bundle.putInt("key", 2);
        if(warningData!=null){
            bundle.putInt("directlyUnder",warningData.getStockNum());
            bundle.putInt("subordinate",warningData.getSubordinateSnNum());
        }
        fragment2.setArguments(bundle);

        bundle = new Bundle();
        bundle.putInt("key", 3);
        if(warningData!=null){
            bundle.putInt("directlyUnder",warningData.getCheckStockNum());
            bundle.putInt("subordinate",warningData.getCheckSubordinateSnNum());
        }
        fragment3.setArguments(bundle);
        bundle = new Bundle();
        bundle.putInt("key", 4);
        if(warningData!=null){
            bundle.putInt("directlyUnder",warningData.getPseudoStockNum());
            bundle.putInt("subordinate",warningData.getPseudoSubordinateSnNum());
        }
        fragment4.setArguments(bundle);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);


        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(initialIndex);

    }
    /**
     * Fetches the warning summary with the activity's class name as the request tag; the loading
     * view is shown in onStart and hidden in onFinish.
     */
    public void loadWarningData(){
        ((GetRequest) HttpClient.get(ApiUrls.BUSINESS_WARNING).tag(getLocalClassName()))
                .execute(new JsonCallback2<GbusinessWarning>() {
                    @Override
                    public void onError(Response<GbusinessWarning> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GbusinessWarning> response) {
                        // A code other than 1 shows the server message and keeps the existing
                        // warningData.
                        if (response.body().getCode() != 1) {
                            ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                            return;
                        }
                        if (response.body().getData()==null)
                            return;

                        warningData=response.body().getData();
                      }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<GbusinessWarning, ? extends com.lzy.okgo.request.base.Request> req) {
                        super.onStart(req);
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // 数据加载完成后，关闭loading
                        dismissLoading();
                        // Runs after both success and error, so the tabs always appear, using the
                        // intent data when the request failed.
                        initFragments(); // 初始化Fragment
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setStatusBarMode(this, true, true);

        initialIndex = getIntent().getIntExtra("index", 0); // 从Intent中获取索引，如果没有则默认为0
        warningData = (GbusinessWarning.DataDTO) getIntent().getSerializableExtra("data");
        TitlebarView title = findViewById(R.id.title);
        title.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // With four pages, a limit of 4 keeps every page alive, since no page is more than 3
        // positions from the current one.
        viewPager.setOffscreenPageLimit(4);//缓存4个
        tabLayout.setTextsize(15);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 当选中页面改变时调用
                image_1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                // Only the image for the selected position is visible; the others are INVISIBLE
                // rather than GONE, so the row keeps its spacing.
                image_2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
                image_3.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
                image_4.setVisibility(position ==3 ? View.VISIBLE : View.INVISIBLE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        loadWarningData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_warning;
    }

    @Override
    public Object createPresenter() {
        return null;
    }


}
