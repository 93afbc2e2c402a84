/*
 * Hosts two chart fragments in one container and switches between them with two tabs. Each
 * fragment is kept once created, and the other is hidden rather than removed. Partner details
 * arrive as intent extras and are given to a fragment as arguments when it is created. At start it
 * removes any fragment restored into the container and adds a new activation fragment.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class BusinessAnalysisToolsActivity extends XActivity {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_2)
    ImageView image_2;
    /**
     * A non-null fragment has already been added to the container. The activation fragment is
     * created in initViews, and the chart fragment is created on first tab use.
     */
    private BusinessAnalysisToolsActivationCharFragment activationCharFragment;
    private BusinessAnalysisToolsCharFragment charFragment;
    private String copartnerId, copartnerName, headIcon, copartnerPhone;

    /**
     * Resets both labels and indicators, then highlights index 0 or 1. Any other index leaves
     * neither tab selected.
     */
    private void updateTabStyle(int index) {
        tv_1.setTextColor(getResources().getColor(2131034995));
        tv_2.setTextColor(getResources().getColor(2131034995));
        image_1.setVisibility(View.INVISIBLE);
        image_2.setVisibility(View.INVISIBLE);

        if (index == 0) {
            tv_1.setTextColor(getResources().getColor(2131034999));
            image_1.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            tv_2.setTextColor(getResources().getColor(2131034999));
            image_2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both fragments, then either adds the chosen one on first use or shows it again. All of
     * this goes into one transaction, committed at the end.
     */
    private void switchFragment(int viewId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);

        if (viewId == R.id.analysis_tab) {
            if (charFragment == null) {
                transaction.add(R.id.fragment, charFragment = new BusinessAnalysisToolsCharFragment());
                // Arguments are set before the queued transaction runs, so the new fragment has
                // them when its views are initialised. The same bundle is also set again on the
                // other fragment.
                passArguments();
            } else {
                transaction.show(charFragment);
            }
        } else if (viewId == R.id.activation_tab) {
            if (activationCharFragment == null) {
                transaction.add(R.id.fragment, activationCharFragment = new BusinessAnalysisToolsActivationCharFragment());
                passArguments();
            } else {
                transaction.show(activationCharFragment);
            }
        }

        // Any id other than analysis_tab styles tab 1 as selected.
        updateTabStyle(viewId == R.id.analysis_tab ? 0 : 1);

        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {

        if (charFragment != null) transaction.hide(charFragment);
        if (activationCharFragment != null) transaction.hide(activationCharFragment);
    }

    /**
     * Null or empty values become "", so the fragment's isEmpty fallback for copartnerId still
     * applies. Both existing fragments receive the same bundle instance.
     */
    private void passArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("copartnerId", TextUtils.isEmpty(copartnerId) ? "" : copartnerId);
        bundle.putString("copartnerName", TextUtils.isEmpty(copartnerName) ? "" : copartnerName);
        bundle.putString("headIcon", TextUtils.isEmpty(headIcon) ? "" : headIcon);
        bundle.putString("copartnerPhone", TextUtils.isEmpty(copartnerPhone) ? "" : copartnerPhone);

        if (charFragment != null) charFragment.setArguments(bundle);
        if (activationCharFragment != null) activationCharFragment.setArguments(bundle);
    }

    private void initView() {
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @OnClick({R.id.analysis_tab, R.id.activation_tab})
    public void onClick(View view) {
        switchFragment(view.getId());
    }

    /**
     * The extras are read first, because passArguments builds the bundle from them.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        copartnerId = getIntent().getStringExtra("copartnerId");
        copartnerName = getIntent().getStringExtra("copartnerName");
        headIcon = getIntent().getStringExtra("headIcon");
        copartnerPhone = getIntent().getStringExtra("copartnerPhone");
        initView();
        activationCharFragment = new BusinessAnalysisToolsActivationCharFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removes fragments that the manager restored into the container, such as after the
        // activity is recreated, so the new fragment is not stacked over an old one.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fragment) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fragment, activationCharFragment).commit();
        // Runs after commit() is queued but before the transaction executes, because commit is
        // asynchronous; the fragment therefore gets its arguments before it initialises.
        passArguments();
    }

    @Override
    public int getLayoutId() {
        return 2131427390;
    }

    /**
     * The activity uses no presenter.
     */
    @Override
    public Object createPresenter() {
        return null;
    }
}
