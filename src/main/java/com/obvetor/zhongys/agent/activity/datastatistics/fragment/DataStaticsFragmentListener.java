/*
 * Implements ActivationPageAdapter.OnActivationListener with no members; the constructor accepts a
 * fragment but keeps nothing.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import com.obvetor.zhongys.agent.adapter.ActivationPageAdapter;

public final class DataStaticsFragmentListener implements ActivationPageAdapter.OnActivationListener {
    public DataStaticsFragmentListener(DataStaticsActivationDirectlyFragment fragment) {
    }
}
