/*
 * Shows a screen titled with a template name and two tabs, and both tab fragments receive the
 * template id passed in by the caller. init reads the name and id from the intent extras and sets
 * up the title bar. It then attaches the two fragments to the sliding tab layout and keeps two
 * arrow indicators in step with the selected page.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.StatusBarHelper;

import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.fragment.PolicyDirectlyFragment;
import com.obvetor.zhongys.agent.fragment.ProceedsDetailFragment2;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

public class StandardassessmentActivity extends BaseActivity {
	SlidingTabLayout tabLayout;
	NoScrollViewPager viewPager;
	ImageView leftArrow;
	ImageView rightArrow;
	private final String[] tabTitles = {"直属机具", "下级机具"};
	ArrayList<String> titleData = new ArrayList<>();
	ArrayList<Fragment> fragments = new ArrayList<>();
	ProceedsDetailFragment2 subordinateFragment;
	PolicyDirectlyFragment directFragment;
	String templateName = "";
	String templateId = "";
	@Override
	protected void init() {
		StatusBarHelper.setTranslucent(this);
		StatusBarHelper.setStatusBarMode(this, true, true);
		// getStringExtra returns null for a missing extra, which replaces the empty-string
		// defaults.
		templateName = getIntent().getStringExtra("proceedsTemplateName");
		templateId = getIntent().getStringExtra("proceedsTemplateId");
		TitlebarView titleView = findViewById(R.id.title);
		titleView.setTitleSize(18);
		titleView.setRightTextSize(16);
		titleView.setLeftDrawable(2131558431);
		titleView.setRightTextColor(getResources().getColor(2131034223));
		titleView.setTitle(templateName);
		titleView.setOnViewClick(new TitlebarView.ViewClickListener() {
			@Override
			public void leftClick() {
				finish();
			}

			@Override
			public void rightClick() {

			}
		});
		leftArrow = findViewById(R.id.indicator);
		rightArrow = findViewById(R.id.indicator2);
		tabLayout = findViewById(R.id.mytab);
		viewPager = findViewById(R.id.viewpager);
		// A limit of 2 with two pages keeps both fragments alive while switching tabs.
		viewPager.setOffscreenPageLimit(2);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Exactly one arrow shows for each page: leftArrow for page 0, rightArrow for page
				// 1.
				leftArrow.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
				rightArrow.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		directFragment = new PolicyDirectlyFragment();
		subordinateFragment = new ProceedsDetailFragment2();
		fragments.add(directFragment);
		fragments.add(subordinateFragment);
		// A single Bundle instance carries proceedsTemplateId to both fragments. The arguments are
		// set before the fragments are handed to the tab layout.
		Bundle bundle = new Bundle();
		bundle.putString("proceedsTemplateId",templateId);
		directFragment.setArguments(bundle);
		subordinateFragment.setArguments(bundle);
		// Tab titles and fragments are paired by index, so both arrays must keep the same order
		// and length.
		this.tabLayout.setViewPager(viewPager, tabTitles, this, fragments);
		// Shows the first page's arrow at start, matching the onPageSelected rule for page 0.
		leftArrow.setVisibility(View.VISIBLE);
	}

	@Override
	protected int getLayoutId() {
		return 2131427449;
	}
}
