/*
 * An Android screen for viewing and editing one profit-sharing template for a partner. It reads
 * the partner and template ids from the launching intent, asks the presenter for the template
 * details, and builds two tabs from the reply with `onTemplateLoaded`: a transaction-share page
 * and a grants page. The edited data lives in static fields of `TransactionShareFragment` and
 * `GrantsFragment`. The save button checks those static change flags and lists, then copies them
 * into a `PostAccessoryAdd` payload that goes to the presenter as JSON. `onDestroy` clears all
 * that static state, together with the static `editMode`, so the next instance starts empty.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.activity.accessory.fragment.GrantsFragment;
import com.obvetor.zhongys.agent.activity.accessory.fragment.TransactionShareFragment;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateDetails;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAccessoryAdd;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAccessoryTemplateDetails;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.dialog.AgreementDialog;
import app.presenter.AccessoryTemplatePresenter;
import com.obvetor.zhongys.agent.base.BaseFragment;
import log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Works in a fixed order: `initViews` requests the details, `onTemplateLoaded` builds the pager,
 * and the save button runs `validateAndSave`, then `uploadTemplate`. A successful save ends in
 * `onSaveFinished`, which closes the screen.
 */
public class AccessoryTemplateActivity extends MyActivity<AccessoryTemplatePresenter> implements TitlebarView.OnTitleBarClickListener {


    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.indicator2)
    ImageView indicator2;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.ly_save)
    LinearLayout ly_save;
    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.mytab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * The order must match the order in which `setupViewPager` adds fragments: index 0 is the
     * transaction-share page and index 1 is the grants page. The two indicator images are toggled
     * by that same index.
     */
    private String[] tabTitles = {"交易分润", "活动奖励"};

    /**
     * Created in `initViews` before any details arrive. `setupViewPager` only appends to it, so
     * each call adds two more pages.
     */
    private List<Fragment> fragments;
    /**
     * Static, so the value outlives a single instance until `onDestroy` resets it to false.
     * `onTemplateLoaded` sets it from `isUse`, and the save button flips it from false to true on
     * the first tap.
     */
    public static boolean editMode = false;
    /**
     * Read from the intent with a default of 0. A value of 1 makes the button start as "edit" with
     * `editMode` off. Any other value opens straight into edit mode, and `uploadTemplate` passes
     * `true` to `saveTemplate`.
     */
    private int isUse;

    private String copartnerId;
    private String templateName;
    private String nickName;
    private String accessoryName;
    private String accessoryNumber;
    private int machineType;
    private String templateDetailId;

    private Dialog dialog;
    private AgreementDialog leaveDialog;
    /**
     * True if any of the six static flags held by the two fragments is set. The save button uses
     * this to refuse an empty save. Back and the title-bar left button use it to decide whether to
     * ask before leaving.
     */
    private boolean hasUnsavedChanges() {
        return  TransactionShareFragment.modified
                ||GrantsFragment.allowanceEdited
                ||GrantsFragment.activationEdited
                ||GrantsFragment.reachEdited
                ||GrantsFragment.fluxEdited
                ||GrantsFragment.rateEdited;
    }
    /**
     * Returns true as soon as one flux entry has a null `backAmount`. A null or empty list counts
     * as fully set, so `validateAndSave` moves on to the next check.
     */
    private boolean hasUnsetFluxTemplate() {
        List<GAcessoryTemplateDetails.DataBean.FluxTemplateLogVOSBean> list = GrantsFragment.fluxTemplateLogs;
        if (list == null) return false;

        if (list == null) return false;

        for (GAcessoryTemplateDetails.DataBean.FluxTemplateLogVOSBean item : list) {
            if (item.getBackAmount() == null) return true;
        }
        return false;
    }

    /**
     * Walks every transaction-share entry. A present cost or scale bean with a null `proceedsCost`
     * makes the result true. Withdrawal-fee beans are checked only for types other than 3 and 4.
     * `validateAndSave` has already set those fees to 0.0 for every type except 1 and 2, so in
     * practice only types 1 and 2 can fail on them. Example: a type-6 entry with a null withdrawal
     * cost gets 0.0 first and passes.
     */
    private boolean hasUnsetProceedsSetting() {
        List<GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean> dtoList = TransactionShareFragment.templateList;
        if (dtoList == null) return false;

        for (GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean item : dtoList) {
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean cost = item.getCostProfitVO();
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scale = item.getScaleProfitVO();
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostWithdrawalFeeVOBean cw = item.getCostWithdrawalFeeVO();
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleWithdrawalFeeVOBean sw = item.getScaleWithdrawalFeeVO();

            if (cost != null) {
                cost.isUpsideDown();
                if (cost.getProceedsCost() == null) return true;
            }
            if (scale != null && scale.getProceedsCost() == null) return true;
            // Types 3 and 4 skip the withdrawal-fee checks. `uploadTemplate` likewise sends only
            // project fields for their fees.
            if (item.getTransactionType() == 3 ||
                    item.getTransactionType() == 4) continue;
            // Unlike the cost bean below, a scale withdrawal bean with a null cost fails here.
            // `validateAndSave` replaces such nulls with 0 for types 1 and 2 when a matching
            // display row exists, so normally this check does not trip.
            if (sw != null && sw.getProceedsCost() == null) return true;
            if (cw != null) {
                cw.isUpsideDown();
                if (cw.getProceedsCost() == null) return true;
            }
        }
        return false;
    }

    /**
     * Any activation entry with a null reward amount counts as unset. A null list counts as
     * nothing to check.
     */
    private boolean hasUnsetActivationSetting() {
        List<GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean> list = GrantsFragment.activationSettingLogs;
        if (list == null) return false;

        for (GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean item : list) {
            item.isUpsideDown();
            if (item.getRewardAmount() == null) return true;
        }
        return false;
    }

    /**
     * Any allowance entry with a null allowance rate counts as unset. A null list counts as
     * nothing to check.
     */
    private boolean hasUnsetAllowanceSetting() {
        List<GAcessoryTemplateDetails.DataBean.AllowanceSettingLogQueryDTOsBean> list = GrantsFragment.allowanceSettingLogs;
        if (list == null) return false;

        for (GAcessoryTemplateDetails.DataBean.AllowanceSettingLogQueryDTOsBean item : list) {
            item.getUpsideDown();
            if (item.getAllowanceRate() == null) return true;
        }
        return false;
    }

    /**
     * Each rate entry may carry a cost bean and a scale bean. Either one being present with a null
     * `proceedsCost` makes the result true.
     */
    private boolean hasUnsetRateSetting() {
        List<GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO> list = GrantsFragment.rateSettingLogs;
        if (list == null) return false;

        for (GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO item : list) {
            GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO.RateCostProfitVODTO cost = item.getRateCostProfitVO();
            GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO.RateScaleProfitVODTO scale = item.getRateScaleProfitVO();

            if (cost != null) {
                cost.isUpsideDown();
                if (cost.getProceedsCost() == null) return true;
            }
            if (scale != null) {
                scale.isUpsideDown();
                if (scale.getProceedsCost() == null) return true;
            }
        }
        return false;
    }

    /**
     * Any reach-standard entry with a null back amount counts as unset. A null list counts as
     * nothing to check.
     */
    private boolean hasUnsetReachSetting() {
        List<GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean> list = GrantsFragment.reachStandardLogs;
        if (list == null) return false;

        for (GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean item : list) {
            item.isUpsideDown();
            if (item.getBackAmount() == null) return true;
        }
        return false;
    }
    /**
     * Sends the request only when both the template-detail id and the partner id are non-empty.
     * Otherwise `onTemplateLoaded` is not reached from here and no tabs are built.
     */
    private void requestTemplateDetails() {
        if (!TextUtils.isEmpty(templateDetailId) && !TextUtils.isEmpty(copartnerId)) {
            PostAccessoryTemplateDetails postAccessoryTemplateDetails = new PostAccessoryTemplateDetails();
            postAccessoryTemplateDetails.setCopartnerId(copartnerId);
            postAccessoryTemplateDetails.setProceedsTemplateDetailId(templateDetailId);
            getPresenter().requestTemplateDetails(postAccessoryTemplateDetails);
        }
    }

    /**
     * Fills the fields the rest of the screen forwards to both fragments and to the request, then
     * sets the title. With no intent it returns before setting the title, and every field keeps
     * its default: null strings and 0 ints. It uses `titlebarView`, so it must run after view
     * binding.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if(intent == null) {
            return;
        }

        isUse = intent.getIntExtra("isUse", 0);
        copartnerId = intent.getStringExtra("id");
        machineType = intent.getIntExtra("machineType", 0);
        templateName = intent.getStringExtra("templateName");
        nickName = intent.getStringExtra("nickName");
        accessoryName = intent.getStringExtra("name");
        accessoryNumber = intent.getStringExtra("number");
        templateDetailId = intent.getStringExtra("proceedsTemplateDetailId");

        // Falls back to a fixed title when the intent carries no template name or an empty one.
        titlebarView.setTitle(!TextUtils.isEmpty(templateName) ? templateName : "活动政策");
    }

    /**
     * Must run after `readIntentExtras`, because the button label depends on `isUse`. Registering
     * `this` as the title-bar listener routes its left button to `onLeftClick`.
     */
    private void initTitleBar() {
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(18);
        titlebarView.setRightTextColor(getResources().getColor(2131034223));
        titlebarView.setLeftDrawable(2131558431);

        save.setText(isUse == 1 ? "编辑" : "保存");
        titlebarView.setOnViewClick(this);

        // The first tap outside edit mode only turns editing on and relabels the button. A tap in
        // edit mode validates and saves, unless no change flag is set, in which case it shows a
        // toast and stops.
        ly_save.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!editMode) {
                    editMode = !editMode;
                    save.setText("保存");
                } else {
                    if (!hasUnsavedChanges()) {
                        ToastUtils2.show(context, "您没有做任何修改！");
                        return;
                    }
                    validateAndSave();

                }
            }
        });
    }
    /**
     * Drops the type-5 entry from the transaction list before passing the list to the first tab.
     * Because `pos` keeps the last match, only one entry is removed. Example: types [1,5,2,5] give
     * `pos` = 3 and leave [1,5,2].
     */
    private void setupViewPager(GAcessoryTemplateDetails.DataBean bean) {
        int pos = -1;
        for (int i = 0; i < bean.getProceedsSettingLogDTOS().size(); i++) {
            if (bean.getProceedsSettingLogDTOS().get(i).getTransactionType() == 5) {
                pos = i;
            }
        }
        if (pos != -1) bean.getProceedsSettingLogDTOS().remove(pos);

        // A limit of 5 with only two pages keeps both fragments alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(5);
        tabLayout.setTextsize(17);
        indicator.setVisibility(View.VISIBLE);

        Fragment t1 = new TransactionShareFragment();
        Bundle shareArgs = new Bundle();
        shareArgs.putString("name", accessoryName);
        shareArgs.putString("number", accessoryNumber);
        shareArgs.putString("nickName", nickName);
        shareArgs.putInt("machineType", machineType);
        shareArgs.putInt("isUse", isUse);
        shareArgs.putString("id", copartnerId);
        shareArgs.putString("proceedsTemplateDetailId", templateDetailId);
        // The casts require the bean lists from the parsed result to be `Serializable`
        // implementations, or they throw `ClassCastException`.
        shareArgs.putSerializable("profitTemplateAppVOS", (Serializable) bean.getProceedsSettingLogDTOS());
        t1.setArguments(shareArgs);
        fragments.add(t1);

        Fragment t2 = new GrantsFragment();
        Bundle grantsArgs = new Bundle();
        // Only the grants tab receives `isFlag` and the grant-related lists. Both tabs share the
        // same identity extras.
        grantsArgs.putInt("isFlag", bean.getIsFlag());
        grantsArgs.putString("name", accessoryName);
        grantsArgs.putString("number", accessoryNumber);
        grantsArgs.putString("nickName", nickName);
        grantsArgs.putInt("machineType", machineType);
        grantsArgs.putString("id", copartnerId);
        grantsArgs.putInt("isUse", isUse);
        grantsArgs.putString("proceedsTemplateDetailId", templateDetailId);
        grantsArgs.putSerializable("allowanceTemplateAppVOS", (Serializable) bean.getAllowanceSettingLogQueryDTOs());
        grantsArgs.putSerializable("fluxTemplateLogVOS", (Serializable) bean.getFluxTemplateLogVOS());
        grantsArgs.putSerializable("activationTemplateAppVOS", (Serializable) bean.getActivationSettingLogVOS());
        grantsArgs.putSerializable("reachTemplateAppVOS", (Serializable) bean.getReachStandardTemplateLogDTOS());
        // The rate list is added only when it is non-empty. Otherwise the grants tab finds no
        // `rateSettingLogVOS` key at all.
        if (bean.getRateSettingLogVOS() != null && bean.getRateSettingLogVOS().size() != 0) {
            grantsArgs.putSerializable("rateSettingLogVOS", (Serializable) bean.getRateSettingLogVOS());
        }
        t2.setArguments(grantsArgs);
        fragments.add(t2);

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Shows exactly one indicator: the first one for page 0 and the second one for
                // page 1.
                indicator.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                indicator2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Posts the plain string `useThisLevel` on the default EventBus, so only String subscribers
     * see it. It relies on `showUseLevelDialog` having assigned `dialog`.
     */
    private void onConfirmUse(View v) {
        EventBus.getDefault().post("useThisLevel");
        dialog.dismiss();
    }

    /**
     * Closes the use-level dialog without posting anything. Like `onConfirmUse`, it needs `dialog`
     * to be set.
     */
    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Normalises the withdrawal-fee beans, runs the six unset checks in a fixed order, and uploads
     * only if every check passes. Each failed check shows its own toast and returns, so at most
     * one message appears per tap.
     */
    private void validateAndSave() {
        // Expects `TransactionShareFragment.templateList` to be set by the time save is tapped,
        // because this loop reads it before the null check further down.
        for (int i = 0; i < TransactionShareFragment.templateList.size(); i++) {
            if (TransactionShareFragment.templateList.get(i).getTransactionType() != 1 &&
                    TransactionShareFragment.templateList.get(i).getTransactionType() != 2) {
                // Every type except 1 and 2 gets 0.0 for both withdrawal-fee costs where the bean
                // exists. These zeroed fees then pass `hasUnsetProceedsSetting`.
                if (TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO() != null)
                    TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO().setProceedsCost(0.0);
                if (TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO() != null)
                    TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO().setProceedsCost(0.0);
            }
        }

        // For types 1 and 2, the withdrawal-fee values are copied from the display-list row with
        // the credit-card withdrawal-fee name. If several rows match, the last one wins, because
        // each match overwrites the previous copy.
        if (TransactionShareFragment.displayList != null && TransactionShareFragment.templateList != null) {
            for (int i = 0; i < TransactionShareFragment.templateList.size(); i++) {
                if (TransactionShareFragment.templateList.get(i).getTransactionType() == 1) {
                    for (int j = 0; j < TransactionShareFragment.displayList.size(); j++) {
                        if (TransactionShareFragment.displayList.get(j).getTransactionName().equals("提现费(贷记卡)")) {
                            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean cost =
                                    TransactionShareFragment.displayList.get(j).getCostProfitVO();
                            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scale =
                                    TransactionShareFragment.displayList.get(j).getScaleProfitVO();

                            // The cost value is copied as-is. A null display cost therefore stays
                            // null and makes `hasUnsetProceedsSetting` report an unset field.
                            TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO().setProceedsGradeId(cost.getProceedsGradeId());
                            TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO().setProceedsCost(cost.getProceedsCost());
                            TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO().setLevel(cost.getLevel());
                            TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO().setProceedsProjectId(cost.getProceedsProjectId());
                            TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO().setProjectType(cost.getProjectType());

                            TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO().setProceedsGradeId(scale.getProceedsGradeId());
                            // A null scale value becomes 0 here. So for types 1 and 2 the scale
                            // withdrawal fee cannot fail validation once a matching row exists.
                            TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO().setProceedsCost(scale.getProceedsCost() == null ? 0 : scale.getProceedsCost());
                            TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO().setLevel(scale.getLevel());
                            TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO().setProceedsProjectId(scale.getProceedsProjectId());
                            TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO().setProjectType(scale.getProjectType());
                        }
                    }
                } else if (TransactionShareFragment.templateList.get(i).getTransactionType() == 2) {
                    for (int j = 0; j < TransactionShareFragment.displayList.size(); j++) {
                        if (TransactionShareFragment.displayList.get(j).getTransactionName().equals("提现费(贷记卡)")) {
                            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean cost =
                                    TransactionShareFragment.displayList.get(j).getCostProfitVO();
                            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scale =
                                    TransactionShareFragment.displayList.get(j).getScaleProfitVO();

                            TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO().setProceedsGradeId(cost.getProceedsGradeId());
                            TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO().setProceedsCost(cost.getProceedsCost());
                            TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO().setLevel(cost.getLevel());
                            TransactionShareFragment.templateList.get(i).getCostWithdrawalFeeVO().setProjectType(cost.getProjectType());

                            TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO().setProceedsGradeId(scale.getProceedsGradeId());
                            TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO().setProceedsCost(scale.getProceedsCost() == null ? 0 : scale.getProceedsCost());
                            TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO().setLevel(scale.getLevel());
                            TransactionShareFragment.templateList.get(i).getScaleWithdrawalFeeVO().setProjectType(scale.getProjectType());
                        }
                    }
                }
            }
        }
        // Called between the normalisation above and the checks below.
        refreshState();

        // 校验逻辑
        if (hasUnsetProceedsSetting()) {
            ToastUtils2.show(context, "交易分润存在未配置参数！");
            return;
        }

        if (hasUnsetAllowanceSetting()) {
            ToastUtils2.show(context, "津贴奖励存在未配置参数！");
            return;
        }

        if (hasUnsetActivationSetting()) {
            ToastUtils2.show(context, "激活返现存在未配置参数！");
            return;
        }

        if (hasUnsetReachSetting()) {
            ToastUtils2.show(context, "达标返现存在未配置参数！");
            return;
        }

        if (hasUnsetFluxTemplate()) {
            ToastUtils2.show(context, "流量费返现存在未配置参数！");
            return;
        }

        if (hasUnsetRateSetting()) {
            ToastUtils2.show(context, "费率增值分润存在未配置参数！");
            return;
        }

        // Reached only when all six checks report no null values.
        uploadTemplate();
    }

    /**
     * Replaces any leaving-confirmation dialog already shown, so two never stack. Confirming
     * closes the screen without saving. The cancel callback does nothing itself.
     */
    private void showLeaveConfirmDialog() {
        if (leaveDialog != null) {
            leaveDialog.dismiss();
            leaveDialog = null;
        }

        // The third argument is passed as false.
        leaveDialog = new AgreementDialog(context, "离开当前页面将不会保存您的更改！", false);
        leaveDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                leaveDialog.dismiss();
                finish();
            }

            @Override
            public void onCancel(View view) {

            }
        });
        leaveDialog.show();
    }

    /**
     * Builds a non-cancelable centred dialog. Its width is 85% of the default display width: for
     * example, a 1080 px wide display gives 918 px. The click handlers are attached after
     * `show()`, and both rely on the `dialog` field assigned here.
     */
    private void showUseLevelDialog() {
        dialog = new Dialog(this, 2131820837);
        View root = View.inflate(this, 2131427639, null);
        dialog.setContentView(root);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131821606);

        Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.getWidth() * 0.85);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog.show();

        TextView btnOk = root.findViewById(R.id.tv_ok);
        TextView btnCancel = root.findViewById(R.id.tv_cancel);
        btnOk.setOnClickListener(this::onConfirmUse);
        btnCancel.setOnClickListener(this::dismissDialog);
    }

    private void refreshState() {
    }

    /**
     * Flattens the six static edit lists into one `PostAccessoryAdd` payload and hands its JSON to
     * the presenter. Each transaction entry adds up to four rows, in this order: scale, cost,
     * scale withdrawal, cost withdrawal. Example: a type-1 entry with all four beans adds four
     * full rows. A type-3 entry adds two full rows plus two withdrawal rows carrying only project
     * id and project type.
     */
    private void uploadTemplate() {
        // Logs the raw transaction list before conversion. `size()` on the next line again expects
        // the list to be non-null.
        Logger.logWithTag("uploadTemplateFlog=", JSON.toJSONString(TransactionShareFragment.templateList));
        Logger.log("uploadTemplate size==" + TransactionShareFragment.templateList.size());

        PostAccessoryAdd postAccessoryAdd = new PostAccessoryAdd();
        postAccessoryAdd.setCopartnerId(copartnerId);
        postAccessoryAdd.setProceedsTemplateDetailId(templateDetailId);

        List<PostAccessoryAdd.ProceedsSettingLogAddDTOSBean> transactionList = new ArrayList<>();
        List<PostAccessoryAdd.AllowanceSettingLogAddDTOSBean> allowanceList = new ArrayList<>();
        List<PostAccessoryAdd.ActivationSettingLogAddDTOSBean> activationList = new ArrayList<>();
        List<PostAccessoryAdd.ReachStandardSettingLogAddDTOSBean> reachList = new ArrayList<>();
        List<PostAccessoryAdd.FluxTemplateLogAddDTOSBean> fluxList = new ArrayList<>();
        List<PostAccessoryAdd.RateSettingLogAddDTOSBean> rateList = new ArrayList<>();

        List<GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean> list = TransactionShareFragment.templateList;
        if (list != null) {
            for (GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean item : list) {
                // Four fresh beans are made per entry, but only those whose source bean is
                // non-null are added to `transactionList`.
                PostAccessoryAdd.ProceedsSettingLogAddDTOSBean scale = new PostAccessoryAdd.ProceedsSettingLogAddDTOSBean();
                PostAccessoryAdd.ProceedsSettingLogAddDTOSBean cost = new PostAccessoryAdd.ProceedsSettingLogAddDTOSBean();
                PostAccessoryAdd.ProceedsSettingLogAddDTOSBean sw = new PostAccessoryAdd.ProceedsSettingLogAddDTOSBean();
                PostAccessoryAdd.ProceedsSettingLogAddDTOSBean cw = new PostAccessoryAdd.ProceedsSettingLogAddDTOSBean();

                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleObj = item.getScaleProfitVO();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costObj = item.getCostProfitVO();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleWithdrawalFeeVOBean swObj = item.getScaleWithdrawalFeeVO();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostWithdrawalFeeVOBean cwObj = item.getCostWithdrawalFeeVO();

                if (scaleObj != null) {
                    scale.setLevel(scaleObj.getLevel());
                    scale.setProceedsCost(scaleObj.getProceedsCost());
                    scale.setProceedsGradeId(scaleObj.getProceedsGradeId());
                    scale.setProceedsProjectId(scaleObj.getProceedsProjectId());
                    scale.setProjectType(scaleObj.getProjectType());
                    transactionList.add(scale);
                }
                if (costObj != null) {
                    cost.setLevel(costObj.getLevel());
                    cost.setProceedsCost(costObj.getProceedsCost());
                    cost.setProceedsGradeId(costObj.getProceedsGradeId());
                    cost.setProceedsProjectId(costObj.getProceedsProjectId());
                    cost.setProjectType(costObj.getProjectType());
                    transactionList.add(cost);
                }
                // Types 3 and 4 send their withdrawal fees without level, cost or grade id. This
                // matches `hasUnsetProceedsSetting` skipping those fields for the same types.
                if(item.getTransactionType()!=3&&item.getTransactionType()!=4){
                    if (swObj != null) {
                        sw.setLevel(swObj.getLevel());
                        sw.setProceedsCost(swObj.getProceedsCost());
                        sw.setProceedsGradeId(swObj.getProceedsGradeId());
                        sw.setProceedsProjectId(swObj.getProceedsProjectId());
                        sw.setProjectType(swObj.getProjectType());
                        transactionList.add(sw);
                    }
                    if (cwObj != null) {
                        cw.setLevel(cwObj.getLevel());
                        cw.setProceedsCost(cwObj.getProceedsCost());
                        cw.setProceedsGradeId(cwObj.getProceedsGradeId());
                        cw.setProceedsProjectId(cwObj.getProceedsProjectId());
                        cw.setProjectType(cwObj.getProjectType());
                        transactionList.add(cw);
                    }
                }else{
                    //类型3、4的提现费只提交项目信息
                    if (swObj != null) {
                        sw.setProceedsProjectId(swObj.getProceedsProjectId());
                        sw.setProjectType(swObj.getProjectType());
                        transactionList.add(sw);
                    }
                    if (cwObj != null) {
                        cw.setProceedsProjectId(cwObj.getProceedsProjectId());
                        cw.setProjectType(cwObj.getProjectType());
                        transactionList.add(cw);
                    }
                }

            }
        }

        Logger.log("transactionList size==" + transactionList.size());

        // Allowance rows carry the stage mark, transaction id and rate. A null source list leaves
        // an empty list, which is still set on the payload.
        List<GAcessoryTemplateDetails.DataBean.AllowanceSettingLogQueryDTOsBean> allowanceLogs = GrantsFragment.allowanceSettingLogs;
        if (allowanceLogs != null) {
            for (GAcessoryTemplateDetails.DataBean.AllowanceSettingLogQueryDTOsBean item : allowanceLogs) {
                PostAccessoryAdd.AllowanceSettingLogAddDTOSBean a = new PostAccessoryAdd.AllowanceSettingLogAddDTOSBean();
                a.setStageMark(item.getStageMark());
                a.setTransactionId(item.getTransactionId());
                a.setAllowanceRate(item.getAllowanceRate());
                allowanceList.add(a);
            }
        }

        List<GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean> activationLogs = GrantsFragment.activationSettingLogs;
        if (activationLogs != null) {
            for (GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean item : activationLogs) {
                PostAccessoryAdd.ActivationSettingLogAddDTOSBean a = new PostAccessoryAdd.ActivationSettingLogAddDTOSBean();
                a.setProceedsProjectId(item.getProceedsProjectId());
                // The project type is appended to an empty string, because the payload field takes
                // text.
                a.setProjectType(item.getProjectType() + "");
                a.setRewardAmount(item.getRewardAmount());
                a.setStageMark(item.getStageMark());
                a.setFreezeAmount(item.getFreezeAmount());
                activationList.add(a);
            }
        }

        // Reach rows copy the back amount, rule, stage id, stage mark and stage name one-to-one.
        List<GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean> reachLogs = GrantsFragment.reachStandardLogs;
        if (reachLogs != null) {
            for (GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean item : reachLogs) {
                PostAccessoryAdd.ReachStandardSettingLogAddDTOSBean a = new PostAccessoryAdd.ReachStandardSettingLogAddDTOSBean();
                a.setBackAmount(item.getBackAmount());
                a.setRuleId(item.getRuleId());
                a.setStageId(item.getStageId());
                a.setStageMark(item.getStageMark());
                a.setStageName(item.getStageName());
                reachList.add(a);
            }
        }

        // Flux rows keep both transaction limits, the deduction amount and the back amount for
        // each rule and stage mark.
        List<GAcessoryTemplateDetails.DataBean.FluxTemplateLogVOSBean> fluxLogs = GrantsFragment.fluxTemplateLogs;
        if (fluxLogs != null) {
            for (GAcessoryTemplateDetails.DataBean.FluxTemplateLogVOSBean item : fluxLogs) {
                PostAccessoryAdd.FluxTemplateLogAddDTOSBean a = new PostAccessoryAdd.FluxTemplateLogAddDTOSBean();
                a.setBackAmount(item.getBackAmount());
                a.setDeductionAmount(item.getDeductionAmount());
                a.setRuleMark(item.getRuleMark());
                a.setStageMark(item.getStageMark());
                a.setTransLowerLimit(item.getTransLowerLimit());
                a.setTransUpperLimit(item.getTransUpperLimit());
                fluxList.add(a);
            }
        }
        // Rate rows follow the transaction pattern, with scale before cost, but fill rate-specific
        // ids.
        List<GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO> rateLogs = GrantsFragment.rateSettingLogs;
        if(rateLogs != null) {

            for (GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO item : rateLogs) {

                PostAccessoryAdd.RateSettingLogAddDTOSBean scale = new PostAccessoryAdd.RateSettingLogAddDTOSBean();
                PostAccessoryAdd.RateSettingLogAddDTOSBean cost = new PostAccessoryAdd.RateSettingLogAddDTOSBean();
                GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO.RateScaleProfitVODTO scaleObj = item.getRateScaleProfitVO();
                GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO.RateCostProfitVODTO costObj = item.getRateCostProfitVO();
                if (scaleObj != null) {
                    scale.setLevel(scaleObj.getLevel());
                    scale.setProceedsCost(scaleObj.getProceedsCost());
                    // The rate grade id comes from the bean's `proceedsGradeId` getter.
                    scale.setRateGradeId(scaleObj.getProceedsGradeId());
                    scale.setRateProjectId(scaleObj.getRateProjectId());
                    scale.setProjectType(scaleObj.getProjectType());
                    rateList.add(scale);
                }
                if (costObj != null) {
                    cost.setLevel(costObj.getLevel());
                    cost.setProceedsCost(costObj.getProceedsCost());
                    cost.setRateGradeId(costObj.getProceedsGradeId());
                    cost.setRateProjectId(costObj.getRateProjectId());
                    cost.setProjectType(costObj.getProjectType());
                    rateList.add(cost);
                }

            }
            // Set only when the rate list exists. The other five lists are set below even when
            // empty.
            postAccessoryAdd.setRateSettingLogAddDTOS(rateList);
        }
        postAccessoryAdd.setActivationSettingLogAddDTOS(activationList);
        postAccessoryAdd.setAllowanceSettingLogAddDTOS(allowanceList);
        postAccessoryAdd.setProceedsSettingLogAddDTOS(transactionList);
        postAccessoryAdd.setReachStandardSettingLogAddDTOS(reachList);
        postAccessoryAdd.setFluxTemplateLogAddDTOS(fluxList);

        Logger.logWithTag("待保存flog", JSON.toJSONString(postAccessoryAdd));
        // Circular-reference detection is turned off, so fastjson writes repeated objects out in
        // full instead of as `$ref` references. The second argument is true unless the template is
        // in use (`isUse` == 1).
        getPresenter().saveTemplate(JSON.toJSONString(postAccessoryAdd, SerializerFeature.DisableCircularReferenceDetect), isUse != 1);
    }

    /**
     * Turns editing off and shows one of two toasts depending on `isFinish`. It then posts the
     * `reflashTemplateList` string event so subscribers can reload, and closes the screen. Because
     * `finish` follows, `onDestroy` will clear the static edit state.
     */
    public void onSaveFinished(boolean isFinish) {
        editMode = false;
        save.setText("编辑");
        ToastUtils2.show(context, isFinish ? "保存成功" : "修改成功");
        EventBus.getDefault().post("reflashTemplateList");
        finish();
    }

    /**
     * Same rule as `onBackPressed`: leave at once when nothing is flagged as changed, otherwise
     * ask first.
     */
    @Override
    public void onLeftClick() {

        if(hasUnsavedChanges()){
            showLeaveConfirmDialog();
        }else{
            finish();
        }
    }

    @Override
    public AccessoryTemplatePresenter createPresenter() {
        return new AccessoryTemplatePresenter();
    }

    /**
     * The order matters: the list must exist before any reply reaches `setupViewPager`, and
     * `isUse` and the ids must be read before the title bar and the request use them.
     */
    @Override
    public void initViews(Bundle bundle) {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        fragments = new ArrayList<>();

        readIntentExtras();
        initTitleBar();
        requestTemplateDetails();
    }

    @Override
    public int getLayoutId() {
        // Returns the layout as a raw resource value rather than an `R` reference.
        return 2131427362;
    }

    @Override
    public void initData() {
    }

    /**
     * With pending changes, the back key opens the confirmation instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if(hasUnsavedChanges()) {
            showLeaveConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * The fragment lists and flags are static, so without this reset a later instance would see
     * the previous template's edits and change flags. The display list and the flux logs are
     * cleared along with the rest.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TransactionShareFragment.templateList=null;
        TransactionShareFragment.displayList=null;
        TransactionShareFragment.modified=false;
        GrantsFragment.allowanceSettingLogs=null;
        GrantsFragment.allowanceEdited=false;
        GrantsFragment.activationSettingLogs=null;
        GrantsFragment.activationEdited = false;
        GrantsFragment.reachStandardLogs = null;
        GrantsFragment.reachEdited = false;
        GrantsFragment.fluxEdited = false;
        GrantsFragment.rateSettingLogs = null;
        GrantsFragment.rateEdited = false;
        GrantsFragment.fluxTemplateLogs = null;
        editMode = false;
    }

    /**
     * Called with the parsed details and builds both tabs. A template in use (`isUse` == 1) opens
     * read-only. Any other template opens in edit mode straight away and shows the use-level
     * dialog.
     */
    public void onTemplateLoaded(GAcessoryTemplateDetails.DataBean result) {
        Logger.logWithTag("flog", JSON.toJSONString(result));
        setupViewPager(result);
        if (isUse == 1) {
            editMode = false;
        } else {
            editMode = true;
            showUseLevelDialog();
        }
    }
}
