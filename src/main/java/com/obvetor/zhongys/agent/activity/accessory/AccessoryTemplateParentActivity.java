/*
 * Hosts two fragment tabs for one partner, income templates and value-added distribution, in a
 * single container, switching between them by hide and show so each fragment keeps its state. The
 * partner's id, names, recommend code and direct-subordinate flag come from the intent; they are
 * shown in the header and copied into the arguments of each existing fragment, which then runs its
 * reload method. The title bar's right button opens a filter screen seeded with the current tab's
 * filter, and its result is stored per tab and posted over EventBus as an EventTemplate.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import log.Logger;
import app.base.ActivityRouter;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import org.greenrobot.eventbus.EventBus;

import com.obvetor.zhongys.agent.activity.accessory.fragment.AccessoryTemplateListFragment;
import com.obvetor.zhongys.agent.activity.accessory.fragment.AddedDistributionFragment;
import com.obvetor.zhongys.agent.activity.accessory.model.EventTemplate;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class AccessoryTemplateParentActivity extends MyActivity {

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.name)
    TextView nameTv;

    @BindView(R.id.income_template)
    TextView incomeTemplate;

    @BindView(R.id.value_added_distribution)
    TextView valueAddedDistribution;

    private AccessoryTemplateListFragment templateListFragment;
    private AddedDistributionFragment distributionFragment;

    private String id;
    private String name;
    private String nickName;
    private String recommendCode;
    private int currentTabId;
    /**
     * Filter values are kept per tab so that the filter screen opens with, and EventBus carries,
     * the current tab's own values. All start at 0, the same default read back from the result.
     */
    private int earningsIsUse;
    private int earningsMachineType;
    private int appreciationIsUse;
    private int appreciationMachineType;

    private boolean directSubordinate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accessory_template_parent;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        readIntentExtras();
        // Fragments found by tag are ones the FragmentManager restored after recreation. Reusing
        // them instead of adding new ones avoids a second copy in the container.
        templateListFragment = (AccessoryTemplateListFragment) getSupportFragmentManager().findFragmentByTag("template");
        distributionFragment = (AddedDistributionFragment) getSupportFragmentManager().findFragmentByTag("distribution");
        boolean restored = templateListFragment != null;
        if (!restored) {
            templateListFragment = new AccessoryTemplateListFragment();
        }
        // Only the fragments that exist at this point get the arguments and a reload.
        sendArgsToFragments();

        // Starts on the income tab, matching the fragment added or shown just below.
        currentTabId = R.id.income_template;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (restored) {
            hideFragments(transaction);
            transaction.show(templateListFragment);
        } else {
            transaction.add(R.id.fragment, templateListFragment, "template");
        }
        transaction.commit();
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                ActivityRouter.of(context)
                        .putInt2("isUse", currentTabId == R.id.income_template ? earningsIsUse : appreciationIsUse)
                        .putInt2("machineType",currentTabId == R.id.income_template ? earningsMachineType : appreciationMachineType )
                        //按当前标签页传入对应的筛选条件
                        .withTarget(ScreenAccessoryTemplateListActivity.class)
                        .withRequestCode(100)
                        .start();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * Hides every fragment, then shows the chosen one, or creates and adds it on first use under
     * the tag that initViews looks up after recreation. Arguments are sent before the commit, so a
     * new fragment already holds them when it is attached, and an existing one reloads on each
     * switch.
     */
    private void switchTab(int tabId) {
        updateTabStyle(tabId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);

        if (tabId == R.id.income_template) {
            if (templateListFragment == null) {
                templateListFragment = new AccessoryTemplateListFragment();
                transaction.add(R.id.fragment, templateListFragment, "template");
            } else {
                transaction.show(templateListFragment);
            }
        } else if (tabId == R.id.value_added_distribution) {
            if (distributionFragment == null) {
                distributionFragment = new AddedDistributionFragment();
                transaction.add(R.id.fragment, distributionFragment, "distribution");
            } else {
                transaction.show(distributionFragment);
            }
        }

        sendArgsToFragments();

        transaction.commit();
    }

    private void updateTabStyle(int tabId) {

        // Only the selected tab gets white text on the primary color; the other tab gets
        // text_second on the other background color.
        incomeTemplate.setTextColor(getResources().getColor(tabId == R.id.income_template ? R.color.white : R.color.text_second));
        incomeTemplate.setBackgroundColor(getResources().getColor(tabId == R.id.income_template ? R.color.primary_color_scheme : 2131034241));

        valueAddedDistribution.setTextColor(getResources().getColor(tabId == R.id.value_added_distribution ? R.color.white : R.color.text_second));
        valueAddedDistribution.setBackgroundColor(getResources().getColor(tabId == R.id.value_added_distribution ? R.color.primary_color_scheme : 2131034241));

    }

    private void readIntentExtras() {

        Intent intent = getIntent();
        // Without an intent every field stays null and the header name is left unset.
        if (intent == null) return;

        id = intent.getStringExtra("id");
        directSubordinate = intent.getBooleanExtra("directSubordinate", false);
        name = intent.getStringExtra("name");
        recommendCode = intent.getStringExtra("recommendCode");
        nickName = intent.getStringExtra("nickName");

        Logger.d("父frag directSubordinate=" + directSubordinate+" number="+recommendCode);

        // Example: with an empty nickname and a given name, the header shows the name followed by
        // the recommend code in full-width parentheses.
        String displayName = !TextUtils.isEmpty(nickName) ? nickName : name;
        nameTv.setText(displayName+"（"+ recommendCode +"）");

    }

    /**
     * Null checks are needed because the distribution fragment exists only after its tab is first
     * opened or after it is restored.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (templateListFragment != null) {
            transaction.hide(templateListFragment);
        }
        if (distributionFragment != null) {
            transaction.hide(distributionFragment);
        }

    }

    private void sendArgsToFragments() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("directSubordinate", directSubordinate);
        bundle.putString("nickName", nickName);
        bundle.putString("name", name);
        // The fragments receive the recommend code under the key number.
        bundle.putString("number", recommendCode);

        if (templateListFragment != null) {
            templateListFragment.setArguments(bundle);
            templateListFragment.loadArguments();
        }
        if (distributionFragment != null) {
            distributionFragment.setArguments(bundle);
            distributionFragment.readDetailArguments();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        // Request code 100 is the filter screen opened from the title bar. Its result is applied
        // to whichever tab is current now and posted with that tab's tag, earningsTemp or
        // appreciationTemp; resultCode is not checked.
        if (requestCode == 100) {
            if (currentTabId == R.id.income_template ) {
                earningsIsUse = data.getIntExtra("isUse", 0);
                earningsMachineType = data.getIntExtra("machineType", 0);
                //发送EventBus事件
                EventBus.getDefault().post(new EventTemplate("earningsTemp",earningsIsUse,earningsMachineType));
            } else {
                appreciationIsUse = data.getIntExtra("isUse", 0);
                appreciationMachineType = data.getIntExtra("machineType", 0);
                //发送EventBus事件
                EventBus.getDefault().post(new EventTemplate("appreciationTemp",appreciationIsUse,appreciationMachineType));
            }
        }
    }

    @OnClick({R.id.income_template, R.id.value_added_distribution})
    public void onClick(View view) {

        // currentTabId must change before switchTab, because onRightClick and onActivityResult
        // read it to choose which tab's filter to use. A click on the current tab still redoes the
        // switch.
        currentTabId = view.getId();
        switchTab(view.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
