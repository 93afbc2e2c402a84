/*
 * Shows one template's details in two tabs, trade profit shares and activity rewards, both filled
 * from a single request. init reads the type, template name and detail id from the launching
 * intent, then sets up the title bar, tabs and page listener. afterInit then requests the detail
 * with the stored id. On success the response is split into two fragments whose arguments carry
 * the type and their part of the data, and the pager and tab strip are bound to those fragments.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.TemplateDetailsDTO;
import com.obvetor.zhongys.agent.fragment.TemplateDetailsFragment;
import com.obvetor.zhongys.agent.fragment.MachineTypeFragment;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import api.ApiUrls;
import http.HttpClient;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okgo.convert.StringConvert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//模板详情
public class TemplatedetailsActivity extends BaseActivity{
   private SlidingTabLayout tabLayout;
   private ViewPager viewPager;
   /**
    * Read from the launch intent in init. type defaults to 0 when absent and is passed unchanged
    * to both fragments.
    */
   int type;
   String templateName;
   String detailId;
   private ImageView profitImage;
   private ImageView rewardImage;
   /**
    * Tab titles pair with the fragments list by index: index 0 is the profit tab and index 1 is
    * the reward tab.
    */
   private String[] tabTitles = {"交易分润", "活动奖励"};
   /**
    * Filled only by a successful response, so the pager has no adapter until the request succeeds.
    */
   private List<Fragment> fragments = new ArrayList<>();
   @Override
    protected int getLayoutId() {
        return R.layout.templatedetails_layout;
    }

    @Override
    protected void afterInit() {
		// Uses the detailId stored by init, so this request depends on init having run first.
		requestTemplateDetail(detailId);
	
    }

	@Override
    protected void init() {
    	type=getIntent().getIntExtra("type",0);
        templateName=getIntent().getStringExtra("templateName");
        detailId=getIntent().getStringExtra("proceedsTemplateDetailId");
        profitImage=findViewById(R.id.profitImage);
        rewardImage=findViewById(R.id.rewardImage);
        final TitlebarView titlebar=findViewById(R.id.title);//标题栏
        //设置标题字体大小
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(R.mipmap.back);
        titlebar.setBackgroundResource(R.color.white);
        // Falls back to a fixed title when the intent has no template name or only an empty one.
        titlebar.setTitle(TextUtils.isEmpty(templateName)?"模板一详情":templateName);
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
		tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // A limit of 2 keeps both tab pages alive, so switching tabs does not rebuild the other
        // fragment.
        viewPager.setOffscreenPageLimit(2);//预加载的页面数
        tabLayout.setTextsize(15);//字体大小
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {//页面切换监听
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 shows profitImage and page 1 shows rewardImage; INVISIBLE keeps each
                // image's layout space. This runs only on a page change, so both images keep their
                // layout state until the first switch.
                profitImage.setVisibility(i==0?View.VISIBLE:View.INVISIBLE);
                rewardImage.setVisibility(i==1?View.VISIBLE:View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

	/**
	 * Sends the id as proceedsTemplateDetailId with the stored cookie header, shows loading on
	 * subscribe and handles the reply on the main thread.
	 */
	private void requestTemplateDetail(String templateId) {
        HttpClient.get(ApiUrls.TEMPLATE_DETAIL)
				.params("proceedsTemplateDetailId",templateId)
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
						TemplateDetailsDTO dto = new Gson().fromJson(response.body(), TemplateDetailsDTO.class);
                        // Code 1 is success; any other code shows the server message and leaves
                        // the pager empty.
                        if (dto.getCode() == 1) {
                            Fragment machineTypeFragment = new MachineTypeFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", type);
							// The profit tab gets only the profitTemplateAppVOS list. The cast
							// needs the list's runtime type to be Serializable, or it throws
							// ClassCastException.
							bundle.putSerializable("profitTemplateAppVOS", (Serializable) dto.getData().getProfitTemplateAppVOS());
                            machineTypeFragment.setArguments(bundle);
                            fragments.add(machineTypeFragment);
                            Fragment rewardFragment = new TemplateDetailsFragment();
                            // A fresh Bundle is needed here, because setArguments keeps the bundle
                            // instance it is given; reusing the first bundle would also change the
                            // profit fragment's arguments.
                            bundle = new Bundle();
                            bundle.putInt("type", type);
                            bundle.putInt("isFlag", dto.getData().getIsFlag());
                            // The reward tab gets the whole data object under the
                            // allowanceTemplateAppVOS key, together with isFlag.
                            bundle.putSerializable("allowanceTemplateAppVOS", (Serializable) dto.getData());
                            rewardFragment.setArguments(bundle);
                            fragments.add(rewardFragment);
                            // Fragments and titles pair by index. tabLayout.setViewPager comes
                            // after viewPager.setAdapter because the tab strip builds its tabs
                            // from the pager's adapter.
                            TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
                            viewPager.setAdapter(adapter);
                            tabLayout.setViewPager(viewPager);
                        } else {
							showToast(dto.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any request or handling error dismisses loading and shows a generic
                        // network toast; the tabs stay empty.
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
	@Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
