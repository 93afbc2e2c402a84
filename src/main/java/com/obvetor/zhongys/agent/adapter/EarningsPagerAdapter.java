/*
 * Pages earnings fragments, one per id in fragmentIds, each built by EarningsFragment2.newInstance
 * with that id. The page count is the list size.
 */
package com.obvetor.zhongys.agent.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvetor.zhongys.agent.fragment.EarningsFragment2;

import java.util.List;

public class EarningsPagerAdapter extends FragmentPagerAdapter {

    private final List<Integer> fragmentIds;

    public EarningsPagerAdapter(FragmentManager fm, List<Integer> fragmentIds) {
        super(fm);
        this.fragmentIds = fragmentIds;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for a position.
        return EarningsFragment2.newInstance(fragmentIds.get(position));
    }

    @Override
    public int getCount() {
        return fragmentIds.size();
    }
}
