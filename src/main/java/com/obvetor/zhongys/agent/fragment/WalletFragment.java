/*
 * A two-tab wallet screen. A ViewPager is filled by EarningsPagerAdapter with page types 4 and 2,
 * and tapping eLin or tLin jumps to page 0 or 1. Each page change swaps indicator visibility, text
 * color and text size between the two tab labels. The positions used by the click handler and the
 * page listener follow the order of pageTypes, so all three must stay in step.
 */
package com.obvetor.zhongys.agent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.EarningsPagerAdapter;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.imageIndicator)
    ImageView imageIndicator;
    @BindView(R.id.imageIndicator2)
    ImageView imageIndicator2;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    @OnClick({R.id.eLin, R.id.tLin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.eLin:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tLin:
                viewPager.setCurrentItem(1);
                break;
        }
    }
    /**
     * Page type codes in page order, handed to the pager adapter.
     */
    private List<Integer> pageTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131427751;
    }

    @Override
    public void initViews( Bundle savedInstanceState) {
        // Cleared first so a repeated initViews call does not add the types twice.
        pageTypes.clear();
        pageTypes.add(4);
        pageTypes.add(2);
        EarningsPagerAdapter adapter = new EarningsPagerAdapter(getChildFragmentManager(), pageTypes);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                imageIndicator.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                imageIndicator2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
                tv_1.setTextColor(getActivity().getResources().getColor(position==0?2131034204:2131034209));
                tv_2.setTextColor(getActivity().getResources().getColor(position==1?2131034204:2131034209));
                tv_1.setTextSize(position==0?17:16);
                tv_2.setTextSize(position==1?17:16);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }



    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }
}
