/*
 * Shows a partner's reward template as up to five lists (allowance, activation reward,
 * reach-standard rebate, flux-fee rebate and value-added rate profit) and lets one value be edited
 * at a time while AccessoryTemplateActivity.editMode is on. initViews copies the five setting
 * lists from the arguments into static fields, turns each into one GrantsModel of child rows,
 * groups those rows where an expandable adapter is used, and wraps every adapter with a header. A
 * row click saves its keys in fields and opens a range-checked dialog. Confirming writes the value
 * into the static list and the child model, then posts it through GrantsPresenter, whose answer
 * returns via the on…Response methods.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.dialog.NumberInputDialog;
import app.presenter.GrantsPresenter;
import app.util.DensityUtils;
import app.util.MaskTransformationMethod;
import app.util.PaymentUtils;
import app.util.PercentFormatter;
import app.util.ToastUtils2;


import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryTemplateActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateDetails;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO.RateCostProfitVODTO;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO.RateScaleProfitVODTO;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.model.GrantsModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostActivation;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAllowance;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostDataRebate;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostRate;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostReach;
import com.obvetor.zhongys.agent.adapter.GrantsAdapter;
import com.obvetor.zhongys.agent.adapter.GrantsExpandableAdapter;
import com.obvetor.zhongys.agent.adapter.GrantsAdapter2;
import com.obvetor.zhongys.agent.dto.GrantsChildEntity;
import com.obvetor.zhongys.agent.dto.GrantsGroupEntity;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ClickHelper.ViewClickListener;
import log.Logger;

/**
 * 模板详情-奖励
 */
public class GrantsFragment extends BaseFragment<GrantsPresenter> {
    /**
     * Both ids come from the arguments "id" and "proceedsTemplateDetailId" and are copied into
     * every post object, so initViews must have run before any dialog is confirmed.
     */
    private String copartnerId;
    private String templateDetailId;
    /**
     * Read from the "isFlag" argument and passed only to GrantsAdapter2 when the allowance list is
     * built.
     */
    private int isFlag;
    /**
     * dialogTitle, dialogSubtitle, rateUnit, rateType and rateIndex are written by onRateCostClick
     * or onRateScaleClick just before showRateDialog reads them. rateType 1 selects the cost VO
     * and 2 the scale VO, both in the confirm handler and in setRateUpsideDown.
     */
    private String dialogTitle;
    private String dialogSubtitle;
    private String rateUnit;
    private int rateType;
    private int rateIndex;
    /**
     * The five setting lists are static, so every instance of this fragment and any other class
     * share one copy. initViews replaces them from the arguments, while the dialogs and
     * applyLoginRates change their items in place.
     */
    public static List<GAcessoryTemplateDetails.DataBean.AllowanceSettingLogQueryDTOsBean> allowanceSettingLogs;
    public static List<GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean> activationSettingLogs;
    public static List<GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean> reachStandardLogs;
    public static List<GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO> rateSettingLogs;
    public static List<GAcessoryTemplateDetails.DataBean.FluxTemplateLogVOSBean> fluxTemplateLogs;
    /**
     * Each flag is set true by the matching confirm handler and by applyLoginRates and is never
     * reset in this class; being public and static, it can be read from outside.
     */
    public static boolean allowanceEdited;
    public static boolean activationEdited;
    public static boolean reachEdited;
    public static boolean fluxEdited;
    public static boolean rateEdited;
    /**
     * The value view of the last tapped row. Only the rate confirm handler writes to it, and it
     * checks for null first.
     */
    private TextView selectedTextView;
    private PostAllowance postAllowance;
    private PostRate postRate;
    private PostReach postReach;
    private PostActivation postActivation;
    private PostDataRebate postDataRebate;
    /**
     * Keys saved when an allowance row is clicked; setAllowanceUpsideDown matches child models
     * against them when the presenter's answer arrives, which may be after another dialog was
     * opened.
     */
    private int stageMarkSelected;
    private String transactionIdSelected;

    @BindView(R.id.ly_all)
    LinearLayout ly_all;
    @BindView(R.id.noData_lin)
    LinearLayout noDataLin;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_jihuo)
    RecyclerView recycler_jihuo;
    @BindView(R.id.recycler_dabiao)
    RecyclerView recycler_dabiao;
    @BindView(R.id.recycler_liuliang)
    RecyclerView recycler_liuliang;
    @BindView(R.id.recycler_zenzhi)
    RecyclerView recycler_zenzhi;

    @BindView(R.id.name_number_tv)
    TextView nameNumberTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.input_type_tv)
    TextView inputTypeTv;
    @BindView(R.id.input_type)
    ImageView inputType;

    /**
     * Only the rate editor uses this dialog; showRateDialog dismisses and replaces it on every
     * call.
     */
    private NumberInputDialog inputDialog;
    /**
     * Both adapters bind their source lists directly, without grouping, so a notifyDataSetChanged
     * on the wrapping adapter is enough after an in-place change.
     */
    private CommonRecyclerAdapter reachAdapter = null;
    private CommonRecyclerAdapter rateAdapter = null;
    /**
     * Each of these lists holds at most one GrantsModel, built from the matching static list. Code
     * throughout reads get(0), so a list must be non-empty before a dialog, response or toggle
     * touches it.
     */
    private List<GrantsModel> allowanceGroups = null;
    private List<GrantsModel> activateGroups = null;
    private List<GrantsModel> fluxGroups = null;
    private List<GrantsModel> reachGroups = null;
    private String name;
    private String nickName;
    private String number;
    private int machineType;
    /**
     * Rebuilt by buildActivateGroups. Deduplication assigns a new ArrayList to activateEntities,
     * so the adapter keeps the old list until setGroups hands it the new one; that is why every
     * rebuild is followed by setGroups before notifying.
     */
    private List<GrantsGroupEntity> activateEntities = new ArrayList<>();
    private List<GrantsModel.GrantsChildModel> activateChildren = new ArrayList<>();
    private GrantsExpandableAdapter activateAdapter;
    private GrantsAdapter fluxAdapter;
    /**
     * Starts true, so the arrow first shows "up". onToggleInputType flips it and writes its
     * negation into the open and rule flags that control masking.
     */
    boolean isExpanded = true;
    /**
     * Keys and amount of the activation row last clicked. onActivateItemClick sets them; the
     * confirm handler, postActivation and setActivateUpsideDown read them.
     */
    private double activateRewardAmount;
    private String activateProceedsProjectId;
    private int activateProjectType;
    /**
     * reachPosition is an index into both reachStandardLogs and the reach child list; the id and
     * amount fields feed postReach.
     */
    private double reachBackAmount;
    private int reachPosition;
    private String reachRuleId;
    private String reachStageId;
    /**
     * Same rebuild pattern as the activation lists: the entity list is replaced by deduplication,
     * so setGroups must follow each rebuild.
     */
    private GrantsAdapter2 allowanceAdapter;
    private List<GrantsGroupEntity> allowanceEntities = new ArrayList<>();
    private List<GrantsModel.GrantsChildModel> allowanceChildren = new ArrayList<>();
    private List<GrantsModel.GrantsChildModel> fluxChildren = new ArrayList<>();
    private List<GrantsGroupEntity> fluxEntities = new ArrayList<>();
    /**
     * Each field holds the dialog most recently shown for its kind, so that the confirm and cancel
     * listeners can dismiss it.
     */
    private Dialog allowanceDialog;
    private Dialog activateDialog;
    private Dialog reachDialog;
    /**
     * Together with activateProceedsProjectId and activateProjectType, this identifies which
     * activation rows an edit or a response updates.
     */
    private int activateStageMark;
    /**
     * Id and inclusive range of the rate field last clicked, taken from the cost or scale VO.
     */
    private String rateProjectId;
    private double rateMinRange = 0.0f;
    private double rateMaxRange = 0.0f;
    private Dialog fluxDialog;
    /**
     * fluxStageMark and fluxRuleMark together pick the flux rows that a confirm or a response
     * updates.
     */
    private double fluxBackAmount;
    private int fluxRuleMark;
    private int fluxStageMark;

    /**
     * Nothing loads lazily here; all setup happens in initViews.
     */
    @Override
    protected void lazyLoad() {

    }


    /**
     * 弹框实现激活返现
     */
    private void showActivateDialog(int projectType, String min, String max, String name) {
        // A new Dialog is built on every click and kept in activateDialog. setCancelable(false)
        // leaves the confirm and cancel buttons as the only ways to close it; the window is
        // centred and 78% of the screen wide, with height wrapping its content.
        activateDialog = new Dialog(getActivity(), R.style.LoadingDialog);
        View inflate = View.inflate(getActivity(), R.layout.dialog_input_money, null);
        activateDialog.setContentView(inflate);
        activateDialog.setCancelable(false);
        Window dialogWindow = activateDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomInDialogAnimation);
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(getActivity()) * 0.78), LinearLayout.LayoutParams.WRAP_CONTENT);
        activateDialog.show();

        TextView titleTv = inflate.findViewById(R.id.dialog_title_tv);
        TextView subTitleTv = inflate.findViewById(R.id.subtitle_tv);
        EditText amountEt = inflate.findViewById(R.id.amount_et);
        TextView unitTv = inflate.findViewById(R.id.unit_tv);
        TextView cancelTv = inflate.findViewById(R.id.cancel);
        TextView confirmTv = inflate.findViewById(R.id.confirm);

        // The min and max strings are parsed, formatted with the default-locale NumberFormat (at
        // most three fraction digits by default) and parsed again into BigDecimal through a
        // double. For example, min "0" and max "50" give bounds 0 and 50 and the hint "0~50".
        NumberFormat format = NumberFormat.getInstance();
        SpannedString spannedStringMin = new SpannedString(format.format(Double.parseDouble(min)) + "");
        SpannedString spannedStringMax = new SpannedString(format.format(Double.parseDouble(max)) + "");

        BigDecimal minBigDecimal = new BigDecimal(Double.valueOf(String.valueOf(spannedStringMin)));
        BigDecimal maxBigDecimal = new BigDecimal(Double.valueOf(String.valueOf(spannedStringMax)));
        unitTv.setText("元");
        titleTv.setText("激活返现");
        subTitleTv.setText("(" + name + ")");

        // An empty source means a deletion; returning null keeps that edit unchanged, so only
        // inserted text is trimmed.
        amountEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if ("".equals(source.toString())) {
                    return null;
                }
                // dest is the text before the edit, so the check counts the fraction digits
                // already typed, and only text typed after the dot is limited. A trailing dot gives
                // a one-element split and no trimming.
                // finalDotCount works out to fractionDigits - 1. With dest "1.23", one character
                // is cut and the typed "4" becomes empty, so it is rejected. With dest "1.2",
                // nothing is cut. The result is at most two decimals.
                String[] str = dest.toString().split("\\.");
                if (str.length > 1 && dstart > dest.toString().indexOf('.')) {
                    int dotCount = str[1].length();
                    int lastCount = dotCount + 1;
                    //整个后面的两位数
                    int finalDotCount = lastCount - 2;
                    if (finalDotCount > 0) {
                        return source.subSequence(start, Math.max(start, end - finalDotCount));
                    }
                }
                return null;
            }
        }});
        amountEt.setHint(new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
        confirmTv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                // An empty field shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(amountEt.getText().toString())) {
                    showToast("请输入奖励成本");
                    return;
                }

                // BigDecimal.compareTo returns exactly -1, 0 or 1, so both bounds are inclusive.
                // With range 0~50, input "50" gives 0 against max and is accepted, while "50.5"
                // gives -1 and shows the "高于范围" toast.
                int compareResult1 = minBigDecimal.compareTo(new BigDecimal(Double.parseDouble(amountEt.getText().toString())));
                if (compareResult1 == 1) {
                    showToast("激活返现" + name + "低于范围" + new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
                    return;
                }
                int compareResult2 = maxBigDecimal.compareTo(new BigDecimal(Double.parseDouble(amountEt.getText().toString())));
                if (compareResult2 == -1) {
                    showToast("激活返现" + name + "高于范围" + new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
                    return;
                }


                // The amount is stored in the field read by postActivation, then written to every
                // activation log whose project id, stage mark and project type all match the
                // clicked row. Several logs can match, and all are updated.
                activationEdited = true;
                activateRewardAmount = Double.parseDouble(amountEt.getText().toString());
                for (int i = 0; i < activationSettingLogs.size(); i++) {
                    if (activationSettingLogs.get(i).getProceedsProjectId().equals(activateProceedsProjectId) && activationSettingLogs.get(i).getStageMark() == activateStageMark && activationSettingLogs.get(i).getProjectType() == activateProjectType) {
                        activationSettingLogs.get(i).setRewardAmount(Double.parseDouble(amountEt.getText().toString()));
                    }
                }

                // Child models keep the reward in allowanceRate, which toAllowanceEntity copies
                // into the row entity when its flag is false. Updating them here makes the rebuilt
                // list show the new amount.
                for (int i = 0; i < activateGroups.get(0).getChildModelList().size(); i++) {
                    if (activateGroups.get(0).getChildModelList().get(i).getProceedsProjectId().equals(activateProceedsProjectId) && activateGroups.get(0).getChildModelList().get(i).getStageMark() == activateStageMark && activateGroups.get(0).getChildModelList().get(i).getProjectType() == activateProjectType) {
                        activateGroups.get(0).getChildModelList().get(i).setAllowanceRate(Double.parseDouble(amountEt.getText().toString()));

                    }
                }

                // This runs after activateRewardAmount was set above; the presenter's answer later
                // reaches onActivateResponse.
                postActivation();

                // The rebuild replaces activateEntities, so setGroups must hand the new list to
                // the adapter before notifying the wrapper.
                buildActivateGroups(activateGroups.get(0).getChildModelList(), false);
                if (recycler_jihuo != null && recycler_jihuo.getAdapter() != null) {
                    activateAdapter.setGroups(activateEntities);
                    recycler_jihuo.getAdapter().notifyDataSetChanged();
                }

                activateDialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                activateDialog.dismiss();
            }
        });
    }

    /**
     * Called from onActivateResponse. It flags the child models that match the saved activation
     * keys and rebuilds the groups; the flag reaches the rows because toAllowanceEntity copies
     * isUpsideDown.
     */
    private void setActivateUpsideDown(boolean isUpsideDown) {

        for (int i = 0; i < activateGroups.get(0).getChildModelList().size(); i++) {
            if (activateGroups.get(0).getChildModelList().get(i).getProceedsProjectId().equals(activateProceedsProjectId) && activateGroups.get(0).getChildModelList().get(i).getStageMark() == activateStageMark && activateGroups.get(0).getChildModelList().get(i).getProjectType() == activateProjectType) {
                activateGroups.get(0).getChildModelList().get(i).setUpsideDown(isUpsideDown);
            }
        }

        buildActivateGroups(activateGroups.get(0).getChildModelList(), false);
        if (recycler_jihuo != null && recycler_jihuo.getAdapter() != null) {
            activateAdapter.setGroups(activateEntities);
            recycler_jihuo.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 弹框实现增值费率分润
     */
    private void showRateDialog(String title, String subtitle, double min, double max) {
        // Only one rate dialog exists at a time; the previous one is dismissed and dropped before
        // a new one is made.
        if (inputDialog != null) {
            // 销毁弹窗
            inputDialog.dismissDialog();
            inputDialog = null;
        }
        // 初始化弹窗

        int type = rateType == 1 ? 3 : 2;
        inputDialog = new NumberInputDialog(context, title, subtitle, min, max, rateUnit, type);
        // 设置按钮点击监听器
        inputDialog.setOnBtnOnClickListener(new NumberInputDialog.InputConfirmListener() {
            @Override
            public void onConfirm(View view, String number) {
                // The typed string is parsed as a double and written to the cost or scale VO at
                // rateIndex. rateType is then passed to the post so that onRateResponse flags the
                // same VO. Any other rateType writes and posts nothing, but the view below is
                // still updated.
                rateEdited = true;
                switch (rateType) {
                    case 1:
                        rateSettingLogs.get(rateIndex).getRateCostProfitVO().setProceedsCost(Double.parseDouble(number));
                        postRateCost(Double.parseDouble(number), rateProjectId, 1);
                        break;
                    case 2:

                        rateSettingLogs.get(rateIndex).getRateScaleProfitVO().setProceedsCost(Double.parseDouble(number));

                        postRateCost(Double.parseDouble(number), rateProjectId, 2);
                        break;
                }

                // The tapped view is reset to black and shows the raw typed text until the next
                // bind formats it with PercentFormatter.
                if (selectedTextView != null)
                    selectedTextView.setTextColor(getResources().getColor(R.color.text_black));


                if (selectedTextView != null)
                    selectedTextView.setText(number + "");

                inputDialog.dismissDialog();
            }

            @Override
            public void onCancel(View view) {
            }
        });
        inputDialog.showDialog();
    }

    /**
     * Called from onFluxResponse. Rows match on both stageMark and ruleMark; the groups are then
     * rebuilt and handed to fluxAdapter, as after an edit.
     */
    private void setFluxUpsideDown(boolean isUpsideDown) {
        for (int i = 0; i < fluxGroups.get(0).getChildModelList().size(); i++) {
            if (fluxGroups.get(0).getChildModelList().get(i).getStageMark() == fluxStageMark && fluxGroups.get(0).getChildModelList().get(i).getRuleMark() == fluxRuleMark) {
                fluxGroups.get(0).getChildModelList().get(i).setUpsideDown(isUpsideDown);
            }
        }
        buildFluxGroups(fluxGroups.get(0).getChildModelList(), false);
        if (recycler_liuliang != null && recycler_liuliang.getAdapter() != null) {
            fluxAdapter.setGroups(fluxEntities);
            recycler_liuliang.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Title, subtitle and range come from fields, so onRateCostClick or onRateScaleClick must set
     * them before this runs.
     */
    private void openRateDialog(String rateProjectId) {

        showRateDialog(dialogTitle, dialogSubtitle, rateMinRange, rateMaxRange);

    }

    /**
     * A fresh PostAllowance is built for each edit. The template detail and partner ids come from
     * the arguments; the stage, transaction and rate come from the dialog.
     */
    private void postAllowanceRate(int stageMark, String transactionId, double allowanceRate) {
        postAllowance = new PostAllowance();
        postAllowance.setCopartnerId(copartnerId);
        postAllowance.setStageMark(stageMark);
        postAllowance.setTransactionId(transactionId);
        postAllowance.setAllowanceRate(allowanceRate);
        postAllowance.setProceedsTemplateDetailId(templateDetailId);

        getPresenter().requestAllowance(postAllowance);
    }

    /**
     * rateType travels with the request so that the answer can be applied to the cost VO (1) or
     * the scale VO (2).
     */
    private void postRateCost(double rate, String rateProjectId, int rateType) {
        postRate = new PostRate();
        postRate.setCopartnerId(copartnerId);
        postRate.setProceedsCost(rate);
        postRate.setRateProjectId(rateProjectId);
        postRate.setProceedsTemplateDetailId(templateDetailId);

        getPresenter().requestRate(postRate, rateType);
    }

    /**
     * The amount comes from the confirm handler, and the rule and stage ids come from the click
     * handler, so the dialog must be confirmed before this runs.
     */
    private void postReach() {
        postReach = new PostReach();
        postReach.setBackAmount(reachBackAmount);
        postReach.setCopartnerId(copartnerId);
        postReach.setProceedsTemplateDetailId(templateDetailId);
        postReach.setRuleId(reachRuleId);
        postReach.setStageId(reachStageId);

        getPresenter().requestReach(postReach);
    }

    /**
     * All fields except the ids come from onActivateItemClick and the confirm handler that calls
     * this.
     */
    private void postActivation() {
        postActivation = new PostActivation();
        postActivation.setCopartnerId(copartnerId);
        postActivation.setRewardAmount(activateRewardAmount);
        postActivation.setProceedsProjectId(activateProceedsProjectId);
        postActivation.setProceedsTemplateDetailId(templateDetailId);
        postActivation.setStageMark(activateStageMark);

        getPresenter().requestActivation(postActivation);
    }

    /**
     * Sends the amount just confirmed, together with the stage and rule marks saved by
     * onFluxItemClick.
     */
    private void postDataRebate() {
        postDataRebate = new PostDataRebate();
        postDataRebate.setBackAmount(fluxBackAmount);
        postDataRebate.setCopartnerId(copartnerId);
        postDataRebate.setProceedsTemplateDetailId(templateDetailId);
        postDataRebate.setStageMark(fluxStageMark);
        postDataRebate.setRuleMark(fluxRuleMark);

        getPresenter().requestDataRebateGrants(postDataRebate);
    }

    /**
     * reachPosition indexes both lists. buildReachGroupList creates the children in the order of
     * reachStandardLogs, so the two positions match. No regrouping is needed, because reachAdapter
     * binds the child models directly.
     */
    private void setReachUpsideDown(boolean isUpsideDown) {
        reachStandardLogs.get(reachPosition).setUpsideDown(isUpsideDown);
        reachGroups.get(0).getChildModelList().get(reachPosition).setUpsideDown(isUpsideDown);
        if (recycler_dabiao.getAdapter() != null) {
            recycler_dabiao.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Keeps one entity per stageMark. A TreeSet does not replace an element its comparator calls
     * equal, so the first entity wins. Keys are compared as strings, so the set's order is
     * lexicographic. For example, stageMarks 2, 10, 2 at indexes 1, 2, 3 come out as (2,10),(1,2);
     * callers then sort by index to restore first-appearance order.
     */
    public static ArrayList<GrantsGroupEntity> deduplicateByStageMark(List<GrantsGroupEntity> list) {
        Comparator<GrantsGroupEntity> comparator = new Comparator<GrantsGroupEntity>() {
            @Override
            public int compare(GrantsGroupEntity o1, GrantsGroupEntity o2) {
                return String.valueOf(o1.getStageMark()).compareTo(String.valueOf(o2.getStageMark()));
            }
        };

        TreeSet<GrantsGroupEntity> treeSet = new TreeSet<>(comparator);
        treeSet.addAll(list);
        return new ArrayList<GrantsGroupEntity>(treeSet);
    }

    /**
     * Same approach keyed on getIndex(). The first entity for each index is kept, and the string
     * order of the set ("10" before "2") is undone when the caller sorts numerically.
     */
    public static ArrayList<GrantsGroupEntity> deduplicateByIndex(List<GrantsGroupEntity> list) {
        Comparator<GrantsGroupEntity> comparator = new Comparator<GrantsGroupEntity>() {
            @Override
            public int compare(GrantsGroupEntity o1, GrantsGroupEntity o2) {
                return String.valueOf(o1.getIndex()).compareTo(String.valueOf(o2.getIndex()));
            }
        };

        TreeSet<GrantsGroupEntity> treeSet = new TreeSet<>(comparator);
        treeSet.addAll(list);
        return new ArrayList<GrantsGroupEntity>(treeSet);
    }

    /**
     * An empty input returns before the clear, so the previous entities stay in place. Otherwise
     * it makes one group per distinct stageMark, with indexes 1..n by input position, and each
     * group gets every child of that stage in input order.
     */
    private void buildAllowanceGroups(List<GrantsModel.GrantsChildModel> allowanceSettingLogJHs, boolean isSet) {
        Logger.log("mode=" + allowanceSettingLogJHs.size());
        if (allowanceSettingLogJHs.size() == 0) return;
        allowanceEntities.clear();
        allowanceChildren.clear();
        allowanceChildren.addAll(allowanceSettingLogJHs);
        for (int j = 0; j < allowanceChildren.size(); j++) {
            int startOnlineDay = allowanceChildren.get(j).getStartOnlineDay();
            int endOnlineDay = allowanceChildren.get(j).getEndOnlineDay();
            int stageMark = allowanceChildren.get(j).getStageMark();
            allowanceEntities.add(new GrantsGroupEntity(j + 1, stageMark, startOnlineDay, endOnlineDay));
        }

        // Deduplication returns a new list, so the old reference held by allowanceAdapter goes
        // stale until setGroups is called.
        allowanceEntities = deduplicateByStageMark(allowanceEntities);

        Logger.log("去重groups=" + allowanceEntities.size());
        for (int i = 0; i < allowanceEntities.size(); i++) {
            List<GrantsChildEntity> grantsChildEntities = new ArrayList<>();
            for (GrantsModel.GrantsChildModel entity : allowanceChildren) {
                int stageMark = entity.getStageMark();
                if (allowanceEntities.get(i).getStageMark() == stageMark)
                    grantsChildEntities.add(toAllowanceEntity(entity, isSet));
            }
            allowanceEntities.get(i).setChildren(grantsChildEntities);
        }


        Logger.log("for groups=" + allowanceEntities.size());


        // The smallest kept index is each stage's first appearance, so sorting by index orders the
        // groups as their stages first appear in the input.
        Collections.sort(allowanceEntities, (o1, o2) -> compareAllowanceGroups(o1, o2));

    }

    /**
     * Groups by getIndex(), which the child loop compares with each child's projectType. Each
     * group collects every child of that type in input order, and an empty input leaves the
     * previous groups untouched.
     */
    private void buildActivateGroups(List<GrantsModel.GrantsChildModel> allowanceSettingLogJHs, boolean isSet) {
        Logger.log("激活mode=" + allowanceSettingLogJHs.size());
        if (allowanceSettingLogJHs.size() == 0) return;
        activateEntities.clear();
        activateChildren.clear();
        activateChildren.addAll(allowanceSettingLogJHs);
        for (int j = 0; j < activateChildren.size(); j++) {
            int stageMark = activateChildren.get(j).getStageMark();
            int projectType = activateChildren.get(j).getProjectType();
            // Deduplication keeps the first entity per index, so a group's stageMark is that of
            // the first child seen for its index.
            activateEntities.add(new GrantsGroupEntity(projectType, stageMark));
        }

        activateEntities = deduplicateByIndex(activateEntities);

        Logger.log("激活去重groups=" + activateEntities.size());
        for (int i = 0; i < activateEntities.size(); i++) {
            List<GrantsChildEntity> grantsChildEntities = new ArrayList<>();
            for (GrantsModel.GrantsChildModel entity : activateChildren) {
                int projectType = entity.getProjectType();
                if (activateEntities.get(i).getIndex() == projectType)
                    grantsChildEntities.add(toAllowanceEntity(entity, isSet));
            }
            activateEntities.get(i).setChildren(grantsChildEntities);
        }


        Logger.log("for激活 groups=" + activateEntities.size());
        Collections.sort(activateEntities, (o1, o2) -> compareActivateGroups(o1, o2));

    }

    /**
     * Groups by getIndex(), which is compared with each child's ruleMark. Children are converted
     * with toFluxEntity, which carries ruleMark and the reward amount.
     */
    private void buildFluxGroups(List<GrantsModel.GrantsChildModel> fluxSettingLogJHs, boolean isSet) {
        Logger.log("流量费mode=" + fluxSettingLogJHs.size());
        if (fluxSettingLogJHs.size() == 0) return;
        fluxEntities.clear();
        fluxChildren.clear();
        fluxChildren.addAll(fluxSettingLogJHs);
        for (int j = 0; j < fluxChildren.size(); j++) {
            String name = fluxChildren.get(j).getName();
            int ruleMark = fluxChildren.get(j).getRuleMark();
            fluxEntities.add(new GrantsGroupEntity(ruleMark, name));
        }

        fluxEntities = deduplicateByIndex(fluxEntities);

        Logger.log("流量费去重groups=" + fluxEntities.size());
        for (int i = 0; i < fluxEntities.size(); i++) {
            List<GrantsChildEntity> grantsChildEntities = new ArrayList<>();
            for (GrantsModel.GrantsChildModel entity : fluxChildren) {
                int ruleMark = entity.getRuleMark();
                if (fluxEntities.get(i).getIndex() == ruleMark)
                    grantsChildEntities.add(toFluxEntity(entity, isSet));
            }
            fluxEntities.get(i).setChildren(grantsChildEntities);
        }


        Logger.log("for流量费 groups=" + fluxEntities.size());
        Collections.sort(fluxEntities, (o1, o2) -> compareFluxGroups(o1, o2));
    }

    /**
     * Returns if there is no group. Building the entities first gives the adapter its initial
     * groups; later rebuilds must go through setGroups.
     */
    private void setupAllowanceList() {
        if (allowanceGroups == null || allowanceGroups.size() <= 0)
            return;
        buildAllowanceGroups(allowanceGroups.get(0).getChildModelList(), false);
        Logger.log("groups=" + JSON.toJSONString(allowanceEntities));
        allowanceAdapter = new GrantsAdapter2(getActivity(), allowanceEntities, isFlag);
        recycler.setAdapter(allowanceAdapter);


        // Clicks from the inner adapter go to onAllowanceItemClick, which applies the edit-mode
        // check.
        allowanceAdapter.setOnChildClickListener((view, chileData, type, groupPosition, childPosition) -> onAllowanceItemClick(view, chileData, type, groupPosition, childPosition));

        LRecyclerViewAdapter headerAdapter = new LRecyclerViewAdapter(allowanceAdapter);
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_grrants_header, null, false);
        headerAdapter.addHeaderView(headerView);
        // The inner adapter is wrapped in a LRecyclerViewAdapter and the wrapper replaces it. From here
        // on, recycler.getAdapter() is the wrapper and data row positions are shifted by one.
        recycler.setAdapter(headerAdapter);

        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Binds one reach row straight from its child model. The value text and arrow are hidden when
     * no back amount is set, and the colour turns green when the server flagged the row as upside
     * down.
     */
    private void bindReachItem(RecyclerViewHolder holder, GrantsModel.GrantsChildModel entity, int i) {

        RelativeLayout back = holder.getView(R.id.ry_container);
        LinearLayout ly_content = holder.getView(R.id.ly_content);
        TextView item_liuliang = holder.getView(R.id.item_name);
        TextView item_zengzhi_content = holder.getView(R.id.content);
        TextView item_zengzhi_price = holder.getView(R.id.item_zengzhi_price);
        TextView price_b2 = holder.getView(R.id.spare2);
        // padding8dp holds 16dp and padding4dp holds 10dp, both in pixels. Only the row whose
        // index equals the child count gets bottom padding.
        int padding8dp = DensityUtils.dipToPx(context, 16);
        int padding4dp = DensityUtils.dipToPx(context, 10);
        if (i == reachGroups.get(0).getChildModelList().size()) {
            ly_content.setPadding(padding8dp, padding4dp, padding8dp, padding4dp);
        } else {
            ly_content.setPadding(padding8dp, padding4dp, padding8dp, 0);
        }

        item_liuliang.setText(entity.getName());
        item_zengzhi_content.setText(PercentFormatter.format(entity.getLoginAllowanceRate()));

        // A null allowanceRate hides both the arrow and the value text.
        setPriceArrow(price_b2, entity.getAllowanceRate() == null);
        item_zengzhi_price.setText(entity.getAllowanceRate() == null ? "" : PercentFormatter.format(entity.getAllowanceRate()));
        item_zengzhi_price.setTextColor(entity.isUpsideDown() ? getResources().getColor(R.color.text_green_light) : getResources().getColor(R.color.text_black));

        // The group's open flag, set by onToggleInputType, chooses between
        // MaskTransformationMethod and the plain method for the login value.
        setTextStyle(item_zengzhi_content, reachGroups.get(0).isOpen());
        // The listener captures this row's entity and holder; onReachItemClick reads the position
        // from the holder at click time.
        back.setOnClickListener(v -> {
            onReachItemClick(entity, item_zengzhi_price, holder, v);
        });
    }

    /**
     * Binds one rate row with a cost line and an optional scale line. Each line shows the login
     * value, the editable value, a green colour when flagged, and an arrow only when a value
     * exists.
     */
    private void bindRateItem(RecyclerViewHolder holder, RateSettingLogVOSDTO entity, int i) {

        TextView title_tv = holder.getView(R.id.title_tv);
        TextView spare = holder.getView(R.id.spare);
        TextView spare2 = holder.getView(R.id.spare2);
        TextView price_b2 = holder.getView(R.id.price_b2);
        TextView price_b5 = holder.getView(R.id.price_b5);
        LinearLayout cost_ly = holder.getView(R.id.cost_ly);
        TextView item_liuliang2 = holder.getView(R.id.item_liuliang2);
        TextView item_zengzhi_content2 = holder.getView(R.id.item_zengzhi_content2);
        item_zengzhi_content2.setTag(holder.getAdapterPosition());
        LinearLayout fuli_ly = holder.getView(R.id.fuli_ly);
        TextView item_liuliang = holder.getView(R.id.item_liuliang);
        TextView item_zengzhi_content = holder.getView(R.id.item_zengzhi_content);
        title_tv.setText(entity.getTransactionName());

        RateCostProfitVODTO rateCostProfitVO = entity.getRateCostProfitVO();
        setPriceArrow(price_b2, rateCostProfitVO.getProceedsCost() == null);

        cost_ly.setVisibility(View.VISIBLE);
        // A null login cost shows "0" rather than a formatted percentage.
        item_liuliang2.setText(rateCostProfitVO.getLoginProceedsCost() == null ? "0" : rateCostProfitVO.getLoginProceedsCost() + "");
        item_zengzhi_content2.setText(rateCostProfitVO.getProceedsCost() == null ? "" : PercentFormatter.format(rateCostProfitVO.getProceedsCost()));
        item_zengzhi_content2.setTextColor(rateCostProfitVO.isUpsideDown() ? getResources().getColor(R.color.text_green_light) : getResources().getColor(R.color.text_black));

        RateScaleProfitVODTO rateScaleProfitVO = entity.getRateScaleProfitVO();
        setPriceArrow(price_b5, rateScaleProfitVO == null || rateScaleProfitVO.getProceedsCost() == null);

        // The whole scale block is hidden when the row has no scale VO, and its texts are only set
        // when the VO exists.
        fuli_ly.setVisibility(entity.getRateScaleProfitVO() == null ? View.GONE : View.VISIBLE);

        if (rateScaleProfitVO != null) {
            item_liuliang.setText(PercentFormatter.format(rateScaleProfitVO.getLoginProceedsCost()));
            item_zengzhi_content.setText(rateScaleProfitVO.getProceedsCost() != null ? PercentFormatter.format(rateScaleProfitVO.getProceedsCost()) : "");
            item_zengzhi_content.setTextColor(rateScaleProfitVO.isUpsideDown() ? getResources().getColor(R.color.text_green_light) : getResources().getColor(R.color.text_black));
        }

        // The rule flag of the first rate item controls masking for every row; onToggleInputType
        // only sets that first item.
        if (rateSettingLogs != null && rateSettingLogs.size() != 0) {
            setTextStyle(item_liuliang2, rateSettingLogs.get(0).isRule());
            setTextStyle(item_liuliang, rateSettingLogs.get(0).isRule());
        }

        // Each value view opens the dialog for its own field, passing the bind index i that the
        // click handler turns into rateIndex.
        item_zengzhi_content2.setOnClickListener(v -> {
            onRateCostClick(i, entity, v);
        });
        item_zengzhi_content.setOnClickListener(v -> {
            onRateScaleClick(i, entity, v);
        });
    }

    /**
     * The adapter binds the child list of reachGroups' only model, so in-place changes to those
     * models show after a notify.
     */
    private void setupReachList() {
        if (reachGroups == null || reachGroups.size() <= 0)
            return;

        reachAdapter = new CommonRecyclerAdapter<GrantsModel.GrantsChildModel>(context, R.layout.layout_item2, reachGroups.get(0).getChildModelList()) {

            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int pos) {
                super.onBindViewHolder(holder, pos);
            }

            @Override
            protected void convert(RecyclerViewHolder holder, GrantsModel.GrantsChildModel entity, int i) {
                bindReachItem(holder, entity, i);
            }
        };
        recycler_dabiao.setAdapter(reachAdapter);
        // After this wrap recycler_dabiao.getAdapter() returns the wrapper, whose position 0 is
        // the header; onReachItemClick relies on that offset.
        LRecyclerViewAdapter headerAdapter = new LRecyclerViewAdapter(reachAdapter);
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_grrants_header2, null, false);
        headerAdapter.addHeaderView(headerView);
        recycler_dabiao.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the flux groups before creating GrantsAdapter, then wraps it with a header whose
     * title is set in code to "流量费返现".
     */
    private void setupFluxList() {
        if (fluxGroups == null || fluxGroups.size() <= 0)
            return;
        Logger.log("jh=" + JSON.toJSONString(fluxGroups.get(0).getChildModelList()));
        buildFluxGroups(fluxGroups.get(0).getChildModelList(), false);
        Logger.log("groupsFlowCharge=" + JSON.toJSONString(fluxEntities));
        fluxAdapter = new GrantsAdapter(getActivity(), fluxEntities);
        recycler_liuliang.setAdapter(fluxAdapter);


        fluxAdapter.setChildClickListener((view, chileData, type, groupPosition, childPosition) -> onFluxItemClick(view, chileData, type, groupPosition, childPosition));

        LRecyclerViewAdapter headerAdapter = new LRecyclerViewAdapter(fluxAdapter);
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_grrants_header2, null, false);
        ((TextView) headerView.findViewById(R.id.title_tv)).setText("流量费返现");
        headerAdapter.addHeaderView(headerView);
        recycler_liuliang.setAdapter(headerAdapter);

        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Same order as the allowance list: build the groups, create the expandable adapter, attach
     * the click listener, then replace the adapter with the header wrapper.
     */
    private void setupActivateList() {
        if (activateGroups == null || activateGroups.size() <= 0)
            return;
        Logger.log("jh=" + JSON.toJSONString(activateGroups.get(0).getChildModelList()));
        buildActivateGroups(activateGroups.get(0).getChildModelList(), false);
        Logger.log("groupsActivate=" + JSON.toJSONString(activateEntities));
        activateAdapter = new GrantsExpandableAdapter(getActivity(), activateEntities);
        recycler_jihuo.setAdapter(activateAdapter);


        activateAdapter.setOnChildClickListener((view, chileData, type, groupPosition, childPosition) -> onActivateItemClick(view, chileData, type, groupPosition, childPosition));

        LRecyclerViewAdapter headerAdapter = new LRecyclerViewAdapter(activateAdapter);
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_grrants_header3, null, false);
        headerAdapter.addHeaderView(headerView);
        recycler_jihuo.setAdapter(headerAdapter);

        headerAdapter.notifyDataSetChanged();
    }

    /**
     * The static rateSettingLogs list is the adapter data itself, so writes from the dialog or
     * applyLoginRates show after notifyDataSetChanged.
     */
    private void setupRateList() {
        rateAdapter = new CommonRecyclerAdapter<RateSettingLogVOSDTO>(context, R.layout.activity_rate_grants_item, rateSettingLogs) {

            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int pos) {
                super.onBindViewHolder(holder, pos);
            }

            @Override
            protected void convert(RecyclerViewHolder holder, RateSettingLogVOSDTO entity, int i) {
                bindRateItem(holder, entity, i);
            }
        };
        recycler_zenzhi.setAdapter(rateAdapter);
        LRecyclerViewAdapter headerAdapter = new LRecyclerViewAdapter(rateAdapter);
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_grrants_header4, null, false);
        headerAdapter.addHeaderView(headerView);
        recycler_zenzhi.setAdapter(headerAdapter);

        headerAdapter.notifyDataSetChanged();
    }

    /**
     * A null list skips setup entirely; an empty list still gets a layout manager and an adapter,
     * though it is hidden by initViews.
     */
    private void initAllowanceList() {
        if (allowanceSettingLogs == null)
            return;
        allowanceGroups = new ArrayList<>();
        allowanceGroups.addAll(buildAllowanceGroupList());
        recycler.setLayoutManager(new LinearLayoutManager(context));
        setupAllowanceList();
    }

    /**
     * The group list is built before the size check, so an empty reach list leaves reachGroups
     * with one empty model, and no adapter or layout manager is set.
     */
    private void initReachList() {

        if (reachStandardLogs == null)
            return;
        reachGroups = new ArrayList<>();
        buildReachGroupList();
        if (reachStandardLogs.size() == 0)
            return;
        recycler_dabiao.setLayoutManager(new LinearLayoutManager(context));

        setupReachList();
    }

    /**
     * Like initReachList: fluxGroups gets one model even for an empty list, but the recycler is
     * only configured when there is data.
     */
    private void initFluxList() {
        if (fluxTemplateLogs == null)
            return;
        fluxGroups = new ArrayList<>();
        buildFluxGroupList();
        if (fluxTemplateLogs.size() == 0)
            return;
        recycler_liuliang.setLayoutManager(new LinearLayoutManager(context));

        setupFluxList();
    }

    /**
     * As with the allowance list, only a null list stops setup here.
     */
    private void initActivateList() {
        if (activationSettingLogs == null)
            return;
        activateGroups = new ArrayList<>();
        activateGroups.addAll(buildActivateGroupList());
        recycler_jihuo.setLayoutManager(new LinearLayoutManager(context));

        setupActivateList();
    }

    /**
     * No grouping step is needed; the adapter uses rateSettingLogs as it is.
     */
    private void initRateList() {
        if (rateSettingLogs == null || rateSettingLogs.size() == 0)
            return;
        recycler_zenzhi.setLayoutManager(new LinearLayoutManager(context));

        setupRateList();
    }


    /**
     * All three comparators sort ascending by index.
     */
    private static int compareAllowanceGroups(GrantsGroupEntity o1, GrantsGroupEntity o2) {

        return o1.getIndex() - o2.getIndex();
    }

    private static int compareActivateGroups(GrantsGroupEntity o1, GrantsGroupEntity o2) {

        return o1.getIndex() - o2.getIndex();
    }

    private static int compareFluxGroups(GrantsGroupEntity o1, GrantsGroupEntity o2) {

        return o1.getIndex() - o2.getIndex();
    }

    /**
     * Does nothing outside edit mode. Both range strings must be present for the dialog to open;
     * otherwise a toast asks for the configuration. The row's stage and transaction id are saved
     * for the later response.
     */
    private void onAllowanceItemClick(TextView textView, GrantsChildEntity data, String type, int groupPosition, int childPosition) {
        if (!AccessoryTemplateActivity.editMode) {
            return;
        }
        boolean isUpsideDown = data.getAllowanceRateUpper() == 0 ? true : false;
        selectedTextView = textView;
        if (data.getMinRange() != null && data.getMaxRange() != null) {
            stageMarkSelected = data.getStageMark();
            transactionIdSelected = data.getTransactionId();
            // For transactionType 4 the subtitle is fixed. The adapter's type string is passed in
            // the transactionId slot, and the confirm handler matches setting logs against that
            // value.
            showAllowanceDialog(data.getTransactionType(), data.getStageMark(), selectedTextView, groupPosition, childPosition, type, data.getTransactionType() == 4 ? "扫码-1000以下(含云闪付)" : data.getName(), data.getMinRange() == null ? "0" : data.getMinRange(), data.getMaxRange() == null ? "0" : data.getMaxRange());
        } else {
            ToastUtils2.show(context, "没有配置必要参数，请联系上级配置！");
        }
    }

    /**
     * Saves the amount, rule id and stage id of the row, then opens the dialog only if both
     * transfer limits exist.
     */
    private void onReachItemClick(GrantsModel.GrantsChildModel entity, TextView item_zengzhi_price, RecyclerViewHolder holder, View v) {

        if (!AccessoryTemplateActivity.editMode) {
            return;
        }
        boolean isUpsideDown = entity.getAllowanceRateUpper() == 0 ? true : false;
        selectedTextView = item_zengzhi_price;
        // The existing note below explains the offset: with the header at 0, the first data row at
        // position 1 maps to index 0.
        int position = holder.getAdapterPosition();
        // The header view takes adapter position 0 in the LRecyclerViewAdapter, so subtracting one gives
        // the index into reachStandardLogs and the reach child list.
        reachPosition = position - 1;
        reachBackAmount = entity.getBackAmount();
        reachRuleId = entity.getRuleId();
        reachStageId = entity.getStageId();
        if (entity.getTransLowerLimit() != null && entity.getTransUpperLimit() != null) {
            showReachDialog(selectedTextView, reachRuleId, reachStageId, entity.getStageMark(), entity.getTransLowerLimit(), entity.getTransUpperLimit(), entity.getName());
        } else {
            ToastUtils2.show(context, "没有配置必要参数，请联系上级配置！");
        }
    }

    /**
     * Sets rateType 1 and copies the cost VO's project id and range into fields before opening the
     * dialog. rateIndex is set to i minus one and later indexes rateSettingLogs.
     */
    private void onRateCostClick(int i, RateSettingLogVOSDTO entity, View v) {

        if (!AccessoryTemplateActivity.editMode) {
            return;
        }
        selectedTextView = (TextView) v;
        rateIndex = i - 1;
        rateType = 1;
        dialogTitle = "增值费率分润";
        dialogSubtitle = "(" + entity.getTransactionName() + "-奖励成本)";
        rateUnit = "%";
        rateProjectId = entity.getRateCostProfitVO().getRateProjectId();
        rateMinRange = entity.getRateCostProfitVO().getRateProfitCost().getMinRange();
        rateMaxRange = entity.getRateCostProfitVO().getRateProfitCost().getMaxRange();

        openRateDialog(entity.getRateCostProfitVO().getRateProjectId());

    }

    /**
     * Same as onRateCostClick, but for the scale field: rateType 2 and the scale VO's id and
     * range.
     */
    private void onRateScaleClick(int i, RateSettingLogVOSDTO entity, View v) {

        if (!AccessoryTemplateActivity.editMode) {
            return;
        }
        selectedTextView = (TextView) v;
        rateIndex = i - 1;
        rateType = 2;
        dialogTitle = "增值费率分润";
        dialogSubtitle = "(" + entity.getTransactionName() + "-分润比例)";
        rateUnit = "%";
        rateProjectId = entity.getRateScaleProfitVO().getRateProjectId();
        rateMinRange = entity.getRateScaleProfitVO().getRateProfitScale().getMinRange();
        rateMaxRange = entity.getRateScaleProfitVO().getRateProfitScale().getMaxRange();

        openRateDialog(entity.getRateScaleProfitVO().getRateProjectId());

    }

    /**
     * The rule and stage marks are saved before the range check, so they are updated even when the
     * toast is shown instead of the dialog.
     */
    private void onFluxItemClick(TextView textView, GrantsChildEntity data, String type, int groupPosition, int childPosition) {
        if (!AccessoryTemplateActivity.editMode) {
            return;
        }
        selectedTextView = textView;
        fluxRuleMark = data.getRuleMark();
        fluxStageMark = data.getStageMark();
        if (data.getMinRange() != null && data.getMaxRange() != null) {
            showFluxDialog(data.getMinRange(), data.getMaxRange(), data.getName());
        } else {
            ToastUtils2.show(context, "没有配置必要参数，请联系上级配置！");
        }
    }

    /**
     * Saves the stage, type, project id and current reward of the activation row before the range
     * check and the dialog.
     */
    private void onActivateItemClick(TextView textView, GrantsChildEntity data, String type, int groupPosition, int childPosition) {
        if (!AccessoryTemplateActivity.editMode) {
            return;
        }
        selectedTextView = textView;
        boolean isUpsideDown = data.getAllowanceRateUpper() == 0 ? true : false;
        activateStageMark = data.getStageMark();
        activateProjectType = data.getProjectType();
        activateProceedsProjectId = data.getProceedsProjectId();
        activateRewardAmount = data.getRewardAmount();
        Logger.log("data.getMinRange() =" + data.getMinRange());
        if (data.getMinRange() != null && data.getMaxRange() != null) {
            showActivateDialog(data.getProjectType(), data.getMinRange(), data.getMaxRange(), data.getName());
        } else {
            ToastUtils2.show(context, "没有配置必要参数，请联系上级配置！");
        }
    }

    /**
     * Flips isExpanded and writes its negation into every open and rule flag. The flags are then
     * true in the collapsed state, and rows bound with setTextStyle use MaskTransformationMethod.
     * The nested ifs return only when all five lists are null or empty.
     */
    private void onToggleInputType(View v) {
        isExpanded = !isExpanded;
        inputType.setImageResource(isExpanded ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        if (allowanceSettingLogs == null || allowanceSettingLogs.size() == 0)
            if (activationSettingLogs == null || activationSettingLogs.size() == 0)
                if (reachStandardLogs == null || reachStandardLogs.size() == 0)
                    if (rateSettingLogs == null || rateSettingLogs.size() == 0)
                        if (fluxTemplateLogs == null || fluxTemplateLogs.size() == 0) {
                            return;
                        }
        if (allowanceGroups != null && allowanceGroups.size() != 0) {
            for (int i = 0; i < allowanceGroups.get(0).getChildModelList().size(); i++) {
                allowanceGroups.get(0).getChildModelList().get(i).setOpen(!isExpanded);
            }
        }
        // Group entities hold GrantsChildEntity copies made by toAllowanceEntity, so their open
        // flags must be set apart from the child models.
        for (int i = 0; i < allowanceEntities.size(); i++) {
            for (int j = 0; j < allowanceEntities.get(i).getChildren().size(); j++) {
                allowanceEntities.get(i).getChildren().get(j).setOpen(!isExpanded);
            }
        }

        if (activateGroups != null && activateGroups.size() != 0) {
            for (int i = 0; i < activateGroups.get(0).getChildModelList().size(); i++) {
                activateGroups.get(0).getChildModelList().get(i).setOpen(!isExpanded);
            }
        }
        for (int i = 0; i < activateEntities.size(); i++) {
            for (int j = 0; j < activateEntities.get(i).getChildren().size(); j++) {
                activateEntities.get(i).getChildren().get(j).setOpen(!isExpanded);
            }
        }

        for (int i = 0; i < fluxEntities.size(); i++) {
            for (int j = 0; j < fluxEntities.get(i).getChildren().size(); j++) {
                fluxEntities.get(i).getChildren().get(j).setOpen(!isExpanded);
            }
        }

        // Each list is notified only when it has data, and the group-level flags of activation,
        // reach and flux are set at the same time.
        if (allowanceSettingLogs != null && allowanceSettingLogs.size() != 0) {
            recycler.getAdapter().notifyDataSetChanged();
        }

        if (activationSettingLogs != null && activationSettingLogs.size() != 0) {
            activateGroups.get(0).setOpen(!isExpanded);
            recycler_jihuo.getAdapter().notifyDataSetChanged();
        }
        if (reachStandardLogs != null && reachStandardLogs.size() != 0) {
            reachGroups.get(0).setOpen(!isExpanded);
            recycler_dabiao.getAdapter().notifyDataSetChanged();
        }
        if (fluxTemplateLogs != null && fluxTemplateLogs.size() != 0) {
            fluxGroups.get(0).setOpen(!isExpanded);
            recycler_liuliang.getAdapter().notifyDataSetChanged();
        }
        if (rateSettingLogs != null && rateSettingLogs.size() != 0) {
            rateSettingLogs.get(0).setRule(!isExpanded);
            recycler_zenzhi.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Maps each allowance log to a child model with upsideDown cleared and wraps them all in one
     * closed GrantsModel. Passing its getChildModelList() on is what the builders expect.
     */
    private List<GrantsModel> buildAllowanceGroupList() {
        List<GrantsModel> models = new ArrayList<>();

        List<GrantsModel.GrantsChildModel> child = new ArrayList<>();
        for (GAcessoryTemplateDetails.DataBean.AllowanceSettingLogQueryDTOsBean settingLog : allowanceSettingLogs) {
            GrantsModel.GrantsChildModel childModel = new GrantsModel.GrantsChildModel();
            childModel.setLoginAllowanceRate(settingLog.getLoginAllowanceRate());
            childModel.setAllowanceRate(settingLog.getAllowanceRate());
            childModel.setName(settingLog.getTransactionName());
            childModel.setAllowanceRateUpper(settingLog.getAllowanceRateUpper().intValue());
            childModel.setAllowanceEffectiveCost(settingLog.getAllowanceEffectiveCost() + "");
            childModel.setAllowanceTemplateId(settingLog.getAllowanceTemplateId());
            childModel.setTransactionId(settingLog.getTransactionId());
            childModel.setMinRange(settingLog.getMinRange());
            childModel.setMaxRange(settingLog.getMaxRange());
            childModel.setUpsideDown(false);
            childModel.setIsFlag(settingLog.getIsFlag());
            childModel.setStageMark(settingLog.getStageMark());
            childModel.setTransactionNameList(settingLog.getStageName());
            childModel.setStartOnlineDay(settingLog.getStartOnlineDay());
            childModel.setEndOnlineDay(settingLog.getEndOnlineDay());
            childModel.setTransactionType(settingLog.getTransactionType());
            child.add(childModel);
        }
        GrantsModel model = new GrantsModel(false, child);
        models.add(model);

        return models;
    }

    /**
     * Adds one model to reachGroups, which the caller must already have created. A null back
     * amount becomes 0 in backAmount, while allowanceRate keeps the raw value that bindReachItem
     * tests for null.
     */
    private void buildReachGroupList() {
        List<GrantsModel.GrantsChildModel> models = new ArrayList<>();
        for (GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean settingLog : reachStandardLogs) {
            GrantsModel.GrantsChildModel childModel = new GrantsModel.GrantsChildModel();
            childModel.setLoginAllowanceRate(settingLog.getLoginBackAmount());
            childModel.setAllowanceRate(settingLog.getBackAmount());
            childModel.setName(settingLog.getStageName());
            childModel.setStageMark(settingLog.getStageMark());
            childModel.setAllowanceRateUpper(settingLog.getBackAmountUpper().intValue());
            childModel.setTransLowerLimit(settingLog.getReturnAmountLowerLimit());
            childModel.setTransUpperLimit(settingLog.getReturnAmountUpperLimit());
            childModel.setBackAmount(settingLog.getBackAmount() == null ? 0 : settingLog.getBackAmount());
            childModel.setRuleId(settingLog.getRuleId());
            childModel.setStageId(settingLog.getStageId());
            models.add(childModel);
        }
        GrantsModel model = new GrantsModel(false, models);
        reachGroups.add(model);
    }

    /**
     * Flux ranges are turned into strings by concatenation, and the deduction amount is stored in
     * rewardAmount, which toFluxEntity carries on.
     */
    private void buildFluxGroupList() {
        List<GrantsModel.GrantsChildModel> models = new ArrayList<>();
        for (GAcessoryTemplateDetails.DataBean.FluxTemplateLogVOSBean settingLog : fluxTemplateLogs) {
            GrantsModel.GrantsChildModel childModel = new GrantsModel.GrantsChildModel();
            childModel.setLoginAllowanceRate(settingLog.getLoginBackAmount());
            childModel.setBackAmount(settingLog.getBackAmount());
            childModel.setRewardAmount(settingLog.getDeductionAmount());
            childModel.setName(settingLog.getRuleName());
            childModel.setMinRange("" + settingLog.getTransLowerLimit());
            childModel.setMaxRange("" + settingLog.getTransUpperLimit());
            childModel.setRuleMark(settingLog.getRuleMark());
            childModel.setStageMark(settingLog.getStageMark());
            models.add(childModel);
        }
        GrantsModel model = new GrantsModel(false, models);
        fluxGroups.add(model);
    }

    private List<GrantsModel> buildActivateGroupList() {
        List<GrantsModel> models = new ArrayList<>();

        List<GrantsModel.GrantsChildModel> child = new ArrayList<>();
        for (GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean settingLog : activationSettingLogs) {
            int projectType = settingLog.getProjectType();
            GrantsModel.GrantsChildModel childModel = new GrantsModel.GrantsChildModel();
            childModel.setLoginAllowanceRate(settingLog.getLoginRewardAmount());
            childModel.setAllowanceRate(settingLog.getRewardAmount());
            childModel.setBackAmount(settingLog.getFreezeAmount());
            childModel.setProjectType(projectType);
            // projectType 1 gives "活动激活", 2 gives "重复激活" and any other value gives "到期激活".
            childModel.setName(projectType == 1 ? "活动激活" : projectType == 2 ? "重复激活" : "到期激活");
            childModel.setAllowanceRateUpper(settingLog.getRewardAmountUpper().intValue());
            childModel.setTransLowerLimit(settingLog.getTransLowerLimit());
            childModel.setTransUpperLimit(settingLog.getTransUpperLimit());
            childModel.setMinRange(settingLog.getTransLowerLimit());
            childModel.setMaxRange(settingLog.getTransUpperLimit());
            childModel.setProceedsProjectId(settingLog.getProceedsProjectId());
            childModel.setStageMark(settingLog.getStageMark());
            child.add(childModel);
        }
        GrantsModel model = new GrantsModel(false, child);
        models.add(model);


        return models;
    }

    /**
     * Sets the arrow's bounds to its minimum size so that setCompoundDrawables can draw it. When
     * gone is true, both the arrow and the view itself are hidden.
     */
    private void setPriceArrow(TextView percentTv, boolean gone) {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right_14dp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        percentTv.setCompoundDrawables(null, null, gone ? null : drawable, null);
        percentTv.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles the "useThisLevel" event. For each non-empty list it copies the login value into the
     * editable value, sets the edited flag, rebuilds the model and redraws. The same values reach
     * the server only through later edits.
     */
    private void applyLoginRates() {

        if (allowanceSettingLogs != null && allowanceSettingLogs.size() > 0) {
            allowanceEdited = true;

            for (int i = 0; i < allowanceSettingLogs.size(); i++) {
                GAcessoryTemplateDetails.DataBean.AllowanceSettingLogQueryDTOsBean Bean = allowanceSettingLogs.get(i);
                if (Bean != null) {
                    Bean.setAllowanceRate(Bean.getLoginAllowanceRate());

                }
            }
            // The group list may still be null if init returned early, so it is created here
            // before the models are rebuilt.
            if (allowanceGroups == null)
                allowanceGroups = new ArrayList<>();
            else
                allowanceGroups.clear();

            allowanceGroups.addAll(buildAllowanceGroupList());

            // Regrouping happens only if the adapter exists, that is, after setupAllowanceList
            // ran. Passing true makes toAllowanceEntity take the login rate.
            if (allowanceAdapter != null && allowanceGroups.size() != 0) {
                buildAllowanceGroups(allowanceGroups.get(0).getChildModelList(), true);
                allowanceAdapter.setGroups(allowanceEntities);
                Logger.log("groups=" + allowanceEntities.size());
                if (recycler != null && recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
            }
        }
        if (activationSettingLogs != null && activationSettingLogs.size() > 0) {
            activationEdited = true;

            for (int i = 0; i < activationSettingLogs.size(); i++) {
                GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean Bean = activationSettingLogs.get(i);

                if (Bean != null) {
                    Bean.setRewardAmount(Bean.getLoginRewardAmount());

                }
            }
            if (activateGroups == null)
                activateGroups = new ArrayList<>();
            else
                activateGroups.clear();

            activateGroups.addAll(buildActivateGroupList());

            if (activateAdapter != null && activateGroups.size() != 0) {
                buildActivateGroups(activateGroups.get(0).getChildModelList(), true);
                activateAdapter.setGroups(activateEntities);
                Logger.log("groups=" + activateEntities.size());
                if (recycler_jihuo != null && recycler_jihuo.getAdapter() != null) {
                    recycler_jihuo.getAdapter().notifyDataSetChanged();
                }
            }
        }


        if (reachStandardLogs != null && reachStandardLogs.size() > 0) {
            reachEdited = true;

            for (int i = 0; i < reachStandardLogs.size(); i++) {
                GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean Bean = reachStandardLogs.get(i);

                if (Bean != null) {
                    Bean.setBackAmount(Bean.getLoginBackAmount());

                }
            }
            if (reachGroups == null)
                reachGroups = new ArrayList<>();
            else
                reachGroups.clear();

            buildReachGroupList();

            // The adapter's data is emptied and refilled with the new child models, because
            // reachGroups now holds a freshly built GrantsModel.
            if (reachAdapter != null && reachGroups.size() != 0) {
                reachAdapter.getData().clear();
                reachAdapter.getData().addAll(reachGroups.get(0).getChildModelList());

                recycler_dabiao.getAdapter().notifyDataSetChanged();
            }
        }


        // Both the cost and the scale VO of every item are reset. The adapter binds this list, so
        // a notify is enough.
        if (rateSettingLogs != null && rateSettingLogs.size() > 0) {
            rateEdited = true;

            for (int i = 0; i < rateSettingLogs.size(); i++) {
                GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO Bean = rateSettingLogs.get(i);

                if (Bean != null) {

                    Bean.getRateCostProfitVO().setProceedsCost(Bean.getRateCostProfitVO().getLoginProceedsCost());
                    Bean.getRateScaleProfitVO().setProceedsCost(Bean.getRateScaleProfitVO().getLoginProceedsCost());
                }
            }
            if (rateSettingLogs == null) return;
            if (recycler_zenzhi != null && recycler_zenzhi.getAdapter() != null) {
                recycler_zenzhi.getAdapter().notifyDataSetChanged();
            }

        }
        // Passing true to buildFluxGroups makes toFluxEntity take the login amount as
        // backAmountFlow.
        if (fluxTemplateLogs != null && fluxTemplateLogs.size() > 0) {
            fluxEdited = true;

            for (int i = 0; i < fluxTemplateLogs.size(); i++) {
                GAcessoryTemplateDetails.DataBean.FluxTemplateLogVOSBean Bean = fluxTemplateLogs.get(i);

                if (Bean != null) {
                    Bean.setBackAmount(Bean.getLoginBackAmount());

                }
            }

            if (fluxGroups == null)
                fluxGroups = new ArrayList<>();
            else
                fluxGroups.clear();

            buildFluxGroupList();

            if (fluxAdapter != null && fluxGroups.size() != 0) {
                buildFluxGroups(fluxGroups.get(0).getChildModelList(), true);
                fluxAdapter.setGroups(fluxEntities);
                Logger.log("groups=" + fluxEntities.size());
                if (recycler_liuliang != null && recycler_liuliang.getAdapter() != null) {
                    recycler_liuliang.getAdapter().notifyDataSetChanged();
                }
            }
        }


    }

    /**
     * Copies a child model into the row entity used by the expandable adapters. A null back amount
     * becomes 0, and isNotSet true replaces the edited rate with the login rate.
     */
    private GrantsChildEntity toAllowanceEntity(GrantsModel.GrantsChildModel model, boolean isNotSet) {
        GrantsChildEntity entity = new GrantsChildEntity();
        entity.setBackAmount(model.getBackAmount() == null ? 0 : model.getBackAmount());
        entity.setTransactionType(model.getTransactionType());
        entity.setStageMark(model.getStageMark());
        entity.setStartOnlineDay(model.getStartOnlineDay());
        entity.setEndOnlineDay(model.getEndOnlineDay());
        entity.setFlag(model.getIsFlag());
        entity.setLoginAllowanceRate(model.getLoginAllowanceRate());
        entity.setAllowanceRate(isNotSet ? model.getLoginAllowanceRate() : model.getAllowanceRate());
        entity.setName(model.getName());
        entity.setTransactionNameList(model.getTransactionNameList());
        entity.setAllowanceRateUpper(model.getAllowanceRateUpper());
        entity.setAllowanceEffectiveCost(model.getAllowanceEffectiveCost() + "");
        entity.setAllowanceTemplateId(model.getAllowanceTemplateId());
        entity.setTransactionId(model.getTransactionId());
        entity.setMinRange(model.getMinRange());
        entity.setMaxRange(model.getMaxRange());
        entity.setUpsideDown(model.isUpsideDown());
        entity.setProceedsProjectId(model.getProceedsProjectId());
        entity.setProjectType(model.getProjectType());
        entity.setOpen(model.isOpen());

        return entity;
    }

    /**
     * 弹框实现津贴奖励
     */
    private void showAllowanceDialog(int transactionType, int stageMark, TextView textView, int p, int cp, String transactionId, String title, String min, String max) {
        // Same dialog layout as the other editors, but the unit is "%" and up to three fraction
        // digits are allowed.
        allowanceDialog = new Dialog(getActivity(), R.style.LoadingDialog);
        View inflate = View.inflate(getActivity(), R.layout.dialog_input_money, null);
        allowanceDialog.setContentView(inflate);
        allowanceDialog.setCancelable(false);
        Window dialogWindow = allowanceDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomInDialogAnimation);
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(getActivity()) * 0.78), LinearLayout.LayoutParams.WRAP_CONTENT);
        allowanceDialog.show();

        TextView titleTv = inflate.findViewById(R.id.dialog_title_tv);
        TextView subTitleTv = inflate.findViewById(R.id.subtitle_tv);
        EditText amountEt = inflate.findViewById(R.id.amount_et);
        TextView unitTv = inflate.findViewById(R.id.unit_tv);
        TextView cancelTv = inflate.findViewById(R.id.cancel);
        TextView confirmTv = inflate.findViewById(R.id.confirm);

        NumberFormat format = NumberFormat.getInstance();
        SpannedString spannedStringMin = new SpannedString(format.format(Double.parseDouble(min)) + "");
        SpannedString spannedStringMax = new SpannedString(format.format(Double.parseDouble(max)) + "");

        BigDecimal minBigDecimal = new BigDecimal(Double.valueOf(String.valueOf(spannedStringMin)));
        BigDecimal maxBigDecimal = new BigDecimal(Double.valueOf(String.valueOf(spannedStringMax)));
        unitTv.setText("%");
        titleTv.setText("津贴奖励");
        subTitleTv.setText("(" + title + ")");

        // Here finalDotCount equals the fraction digits already typed minus two. With dest "1.234"
        // a typed "5" is cut to nothing and rejected; with dest "1.23" nothing is cut. The result
        // has at most three decimals.
        amountEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if ("".equals(source.toString())) {
                    return null;
                }
                String[] str = dest.toString().split("\\.");
                if (str.length > 1 && dstart > dest.toString().indexOf('.')) {
                    int dotCount = str[1].length();
                    int lastCount = dotCount + 1;
                    //整个后面的三位数
                    int finalDotCount = lastCount - 3;
                    if (finalDotCount > 0) {
                        return source.subSequence(start, Math.max(start, end - finalDotCount));
                    }
                }
                return null;
            }
        }});
        amountEt.setHint(new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
        confirmTv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                if (TextUtils.isEmpty(amountEt.getText().toString())) {
                    showToast("请输入奖励成本");
                    return;
                }

                // Inclusive bounds, as in the other dialogs: a value equal to min or max is
                // accepted.
                int compareResult1 = minBigDecimal.compareTo(new BigDecimal(Double.parseDouble(amountEt.getText().toString())));
                if (compareResult1 == 1) {
                    showToast("津贴奖励" + title + "低于范围" + new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
                    return;
                }
                int compareResult2 = maxBigDecimal.compareTo(new BigDecimal(Double.parseDouble(amountEt.getText().toString())));
                if (compareResult2 == -1) {
                    showToast("津贴奖励" + title + "高于范围" + new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
                    return;
                }

                // Every allowance log with the same id and stage gets the new rate. When the
                // edited row has transactionType 4, every type-5 log in the same stage gets the
                // same rate.
                allowanceEdited = true;
                for (int i = 0; i < allowanceSettingLogs.size(); i++) {
                    if (allowanceSettingLogs.get(i).getTransactionId().equals(transactionId) && allowanceSettingLogs.get(i).getStageMark() == stageMark) {
                        allowanceSettingLogs.get(i).setAllowanceRate(Double.parseDouble(amountEt.getText().toString()));
                        allowanceSettingLogs.get(i).setStageMark(stageMark);
                        allowanceSettingLogs.get(i).setTransactionId(transactionId);
                    }

                    if (transactionType == 4 && allowanceSettingLogs.get(i).getStageMark() == stageMark
                            && allowanceSettingLogs.get(i).getTransactionType() == 5) {
                        allowanceSettingLogs.get(i).setAllowanceRate(Double.parseDouble(amountEt.getText().toString()));
                        allowanceSettingLogs.get(i).setStageMark(stageMark);
                    }

                }

                // Only child models matching both the id and the stage are updated before the
                // groups are rebuilt.
                for (int j = 0; j < allowanceGroups.get(0).getChildModelList().size(); j++) {
                    if (allowanceGroups.get(0).getChildModelList().get(j).getTransactionId().equals(transactionId) && allowanceGroups.get(0).getChildModelList().get(j).getStageMark() == stageMark) {
                        allowanceGroups.get(0).getChildModelList().get(j).setAllowanceRate(Double.parseDouble(amountEt.getText().toString()));
                    }
                }

                // The post goes before the rebuild; the answer later calls setAllowanceUpsideDown
                // with the keys saved at click time.
                postAllowanceRate(stageMark, transactionId, Double.parseDouble(amountEt.getText().toString()));

                buildAllowanceGroups(allowanceGroups.get(0).getChildModelList(), false);
                if (recycler != null && recycler.getAdapter() != null) {
                    allowanceAdapter.setGroups(allowanceEntities);
                    recycler.getAdapter().notifyDataSetChanged();
                }


                allowanceDialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                allowanceDialog.dismiss();
            }
        });
    }

    /**
     * Like toAllowanceEntity, but the shown amount goes into backAmountFlow and is taken from the
     * login value when isNotSet is true. ruleMark and rewardAmount are also carried over.
     */
    private GrantsChildEntity toFluxEntity(GrantsModel.GrantsChildModel model, boolean isNotSet) {
        GrantsChildEntity entity = new GrantsChildEntity();
        entity.setBackAmountFlow(isNotSet ? model.getLoginAllowanceRate() : model.getBackAmount());
        entity.setTransactionType(model.getTransactionType());
        entity.setStageMark(model.getStageMark());
        entity.setStartOnlineDay(model.getStartOnlineDay());
        entity.setEndOnlineDay(model.getEndOnlineDay());
        entity.setFlag(model.getIsFlag());
        entity.setLoginAllowanceRate(model.getLoginAllowanceRate());
        entity.setName(model.getName());
        entity.setTransactionNameList(model.getTransactionNameList());
        entity.setAllowanceRateUpper(model.getAllowanceRateUpper());
        entity.setAllowanceEffectiveCost(model.getAllowanceEffectiveCost() + "");
        entity.setAllowanceTemplateId(model.getAllowanceTemplateId());
        entity.setTransactionId(model.getTransactionId());
        entity.setMinRange(model.getMinRange());
        entity.setMaxRange(model.getMaxRange());
        entity.setUpsideDown(model.isUpsideDown());
        entity.setProceedsProjectId(model.getProceedsProjectId());
        entity.setProjectType(model.getProjectType());
        entity.setOpen(model.isOpen());
        entity.setRuleMark(model.getRuleMark());
        entity.setRewardAmount(model.getRewardAmount());
        return entity;
    }

    /**
     * The typeface is reset on every bind. A true rule applies a new MaskTransformationMethod;
     * false applies HideReturnsTransformationMethod, so recycled views never keep the other state.
     */
    private void setTextStyle(TextView textView, boolean rule) {

        textView.setTypeface(Typeface.SANS_SERIF);
        if (rule) {
            MaskTransformationMethod method = new MaskTransformationMethod();
            textView.setTransformationMethod(method);
        } else {
            textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

    }

    /**
     * Flags the child models that match transactionIdSelected and stageMarkSelected, then rebuilds
     * the groups and hands the new list to the adapter.
     */
    private void setAllowanceUpsideDown(boolean isUpsideDown) {
        Logger.log("倒挂下标 " + rateIndex + "  upsideDown=" + isUpsideDown + " dataList=" + allowanceGroups.size());
        for (int i = 0; i < allowanceGroups.get(0).getChildModelList().size(); i++) {
            Logger.log("----- " + allowanceGroups.get(0).getChildModelList().get(i).getTransactionId() + transactionIdSelected + "  " + allowanceGroups.get(0).getChildModelList().get(i).getStageMark() + " -  " + stageMarkSelected);
            if (allowanceGroups.get(0).getChildModelList().get(i).getTransactionId().equals(transactionIdSelected) && allowanceGroups.get(0).getChildModelList().get(i).getStageMark() == stageMarkSelected) {
                allowanceGroups.get(0).getChildModelList().get(i).setUpsideDown(isUpsideDown);

            }
        }

        buildAllowanceGroups(allowanceGroups.get(0).getChildModelList(), false);
        if (recycler != null && recycler.getAdapter() != null) {
            allowanceAdapter.setGroups(allowanceEntities);
            recycler.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * 弹框实现流量费返现
     */
    private void showFluxDialog(String min, String max, String name) {
        // The flux editor shares the dialog layout. Its subtitle is fixed, its unit is "元", and it
        // allows two decimals.
        fluxDialog = new Dialog(getActivity(), R.style.LoadingDialog);
        View inflate = View.inflate(getActivity(), R.layout.dialog_input_money, null);
        fluxDialog.setContentView(inflate);
        fluxDialog.setCancelable(false);
        Window dialogWindow = fluxDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomInDialogAnimation);
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(getActivity()) * 0.78), LinearLayout.LayoutParams.WRAP_CONTENT);
        fluxDialog.show();

        TextView titleTv = inflate.findViewById(R.id.dialog_title_tv);
        TextView subTitleTv = inflate.findViewById(R.id.subtitle_tv);
        EditText amountEt = inflate.findViewById(R.id.amount_et);
        TextView unitTv = inflate.findViewById(R.id.unit_tv);
        TextView cancelTv = inflate.findViewById(R.id.cancel);
        TextView confirmTv = inflate.findViewById(R.id.confirm);

        NumberFormat format = NumberFormat.getInstance();
        SpannedString spannedStringMin = new SpannedString(format.format(Double.parseDouble(min)) + "");
        SpannedString spannedStringMax = new SpannedString(format.format(Double.parseDouble(max)) + "");

        BigDecimal minBigDecimal = new BigDecimal(Double.valueOf(String.valueOf(spannedStringMin)));
        BigDecimal maxBigDecimal = new BigDecimal(Double.valueOf(String.valueOf(spannedStringMax)));
        unitTv.setText("元");
        titleTv.setText("流量费返现");
        subTitleTv.setText("(奖励分成)");

        amountEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if ("".equals(source.toString())) {
                    return null;
                }
                String[] str = dest.toString().split("\\.");
                if (str.length > 1 && dstart > dest.toString().indexOf('.')) {
                    int dotCount = str[1].length();
                    int lastCount = dotCount + 1;
                    //整个后面的两位数
                    int finalDotCount = lastCount - 2;
                    if (finalDotCount > 0) {
                        return source.subSequence(start, Math.max(start, end - finalDotCount));
                    }
                }
                return null;
            }
        }});
        amountEt.setHint(new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
        confirmTv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                if (TextUtils.isEmpty(amountEt.getText().toString())) {
                    showToast("请输入奖励分成");
                    return;
                }

                int compareResult1 = minBigDecimal.compareTo(new BigDecimal(Double.parseDouble(amountEt.getText().toString())));
                if (compareResult1 == 1) {
                    showToast("流量费返现奖励分成低于范围" + new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
                    return;
                }
                int compareResult2 = maxBigDecimal.compareTo(new BigDecimal(Double.parseDouble(amountEt.getText().toString())));
                if (compareResult2 == -1) {
                    showToast("流量费返现奖励分成高于范围" + new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
                    return;
                }


                // The amount is stored for postDataRebate, then written to every log and child
                // model with the saved stage and rule marks, before the post and the rebuild.
                fluxEdited = true;
                fluxBackAmount = Double.parseDouble(amountEt.getText().toString());
                for (int i = 0; i < fluxTemplateLogs.size(); i++) {
                    if (fluxTemplateLogs.get(i).getStageMark() == fluxStageMark && fluxTemplateLogs.get(i).getRuleMark() == fluxRuleMark) {
                        fluxTemplateLogs.get(i).setBackAmount(Double.parseDouble(amountEt.getText().toString()));
                    }
                }

                for (int i = 0; i < fluxGroups.get(0).getChildModelList().size(); i++) {
                    if (fluxGroups.get(0).getChildModelList().get(i).getStageMark() == fluxStageMark && fluxGroups.get(0).getChildModelList().get(i).getRuleMark() == fluxRuleMark) {
                        fluxGroups.get(0).getChildModelList().get(i).setBackAmount(Double.parseDouble(amountEt.getText().toString()));

                    }
                }

                postDataRebate();

                buildFluxGroups(fluxGroups.get(0).getChildModelList(), false);

                if (recycler_liuliang != null && recycler_liuliang.getAdapter() != null) {
                    fluxAdapter.setGroups(fluxEntities);
                    recycler_liuliang.getAdapter().notifyDataSetChanged();
                }

                fluxDialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                fluxDialog.dismiss();
            }
        });
    }

    /**
     * Sets the flag on the VO chosen by rateType at the saved rateIndex; any other rateType
     * changes nothing and only redraws.
     */
    private void setRateUpsideDown(int rateType, boolean isUpsideDown) {
        switch (rateType) {
            case 1:
                rateSettingLogs.get(rateIndex).getRateCostProfitVO().setUpsideDown(isUpsideDown);

                break;
            case 2:
                rateSettingLogs.get(rateIndex).getRateScaleProfitVO().setUpsideDown(isUpsideDown);

                break;
        }


        if (recycler_zenzhi != null && recycler_zenzhi.getAdapter() != null) {
            recycler_zenzhi.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * 弹框实现达标返现
     */
    private void showReachDialog(final TextView textView, String ruleId, String stageId, int stageMark, String min, String max, String name) {
        // The reach editor shares the dialog layout. Its unit is "元", it allows two decimals, and
        // the confirm handler writes by reachPosition rather than by matching ids.
        reachDialog = new Dialog(getActivity(), R.style.LoadingDialog);
        View inflate = View.inflate(getActivity(), R.layout.dialog_input_money, null);
        reachDialog.setContentView(inflate);
        reachDialog.setCancelable(false);
        Window dialogWindow = reachDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomInDialogAnimation);
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(getActivity()) * 0.78), LinearLayout.LayoutParams.WRAP_CONTENT);
        reachDialog.show();

        TextView titleTv = inflate.findViewById(R.id.dialog_title_tv);
        TextView subTitleTv = inflate.findViewById(R.id.subtitle_tv);
        EditText amountEt = inflate.findViewById(R.id.amount_et);
        TextView unitTv = inflate.findViewById(R.id.unit_tv);
        TextView cancelTv = inflate.findViewById(R.id.cancel);
        TextView confirmTv = inflate.findViewById(R.id.confirm);

        NumberFormat format = NumberFormat.getInstance();
        SpannedString spannedStringMin = new SpannedString(format.format(Double.parseDouble(min)) + "");
        SpannedString spannedStringMax = new SpannedString(format.format(Double.parseDouble(max)) + "");

        BigDecimal minBigDecimal = new BigDecimal(Double.valueOf(String.valueOf(spannedStringMin)));
        BigDecimal maxBigDecimal = new BigDecimal(Double.valueOf(String.valueOf(spannedStringMax)));
        unitTv.setText("元");
        titleTv.setText("达标返现");
        subTitleTv.setText("(" + name + ")");

        amountEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if ("".equals(source.toString())) {
                    return null;
                }
                String[] str = dest.toString().split("\\.");
                if (str.length > 1 && dstart > dest.toString().indexOf('.')) {
                    int dotCount = str[1].length();
                    int lastCount = dotCount + 1;
                    //整个后面的两位数
                    int finalDotCount = lastCount - 2;
                    if (finalDotCount > 0) {
                        return source.subSequence(start, Math.max(start, end - finalDotCount));
                    }
                }
                return null;
            }
        }});
        amountEt.setHint(new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
        confirmTv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                if (TextUtils.isEmpty(amountEt.getText().toString())) {
                    showToast("请输入奖励成本");
                    return;
                }

                int compareResult1 = minBigDecimal.compareTo(new BigDecimal(Double.parseDouble(amountEt.getText().toString())));
                if (compareResult1 == 1) {
                    showToast("达标返现" + name + "低于范围" + new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
                    return;
                }
                int compareResult2 = maxBigDecimal.compareTo(new BigDecimal(Double.parseDouble(amountEt.getText().toString())));
                if (compareResult2 == -1) {
                    showToast("达标返现" + name + "高于范围" + new SpannedString(format.format(Double.parseDouble(min))) + "~" + new SpannedString(format.format(Double.parseDouble(max))));
                    return;
                }


                // The amount, rule, stage and name are written back to the log at reachPosition,
                // and the amount also goes to the child model that the adapter binds.
                reachEdited = true;
                reachBackAmount = Double.parseDouble(amountEt.getText().toString());
                reachStandardLogs.get(reachPosition).setBackAmount(Double.parseDouble(amountEt.getText().toString()));
                reachStandardLogs.get(reachPosition).setRuleId(ruleId);
                reachStandardLogs.get(reachPosition).setStageId(stageId);
                reachStandardLogs.get(reachPosition).setStageMark(stageMark);
                reachStandardLogs.get(reachPosition).setStageName(name);
                reachGroups.get(0).getChildModelList().get(reachPosition).setAllowanceRate(Double.parseDouble(amountEt.getText().toString()));
                // The tapped view shows the typed amount with "元" until the notify below rebinds
                // it.
                if (textView != null)
                    textView.setText(amountEt.getText().toString() + "元");
                recycler_dabiao.getAdapter().notifyDataSetChanged();

                postReach();

                reachDialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                reachDialog.dismiss();
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which applyLoginRates needs because
     * it notifies adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event){
        // Only the exact event "useThisLevel" triggers a reset to login values. Every other
        // event is ignored.
        if (event.equals("useThisLevel"))
            applyLoginRates();

    }

    /**
     * Code 9099 shows the server message and flags the saved allowance row as upside down. Any
     * other code except 1 only shows the message, and code 1 clears the flag.
     */
    public void onAllowanceResponse(GModel data) {
        if (data.getCode() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(), data.getMessage());
            setAllowanceUpsideDown(true);
            return;
        }
        if (data.getCode() != 1) {
            ToastUtils2.show(MyApplication.getAppContext(), data.getMessage());
        } else {
            setAllowanceUpsideDown(false);
        }
    }

    /**
     * rateType comes back from the request so that the flag lands on the cost or scale VO that was
     * edited.
     */
    public void onRateResponse(GModel data, int rateType) {
        if (data.getCode() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(), data.getMessage());

            setRateUpsideDown(rateType, true);
            return;
        }
        if (data.getCode() != 1) {
            ToastUtils2.show(MyApplication.getAppContext(), data.getMessage());
        } else {
            setRateUpsideDown(rateType, false);
        }
    }

    /**
     * Same code handling, applied to the reach row at reachPosition.
     */
    public void onReachResponse(GModel data) {
        if (data.getCode() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(), data.getMessage());

            setReachUpsideDown(true);
            return;
        }
        if (data.getCode() != 1) {
            ToastUtils2.show(MyApplication.getAppContext(), data.getMessage());
        } else {
            setReachUpsideDown(false);
        }
    }

    /**
     * Same code handling, applied to the activation rows matched by the saved keys.
     */
    public void onActivateResponse(GModel data) {
        if (data.getCode() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(), data.getMessage());

            setActivateUpsideDown(true);
            return;
        }
        if (data.getCode() != 1) {
            ToastUtils2.show(MyApplication.getAppContext(), data.getMessage());
        } else {
            setActivateUpsideDown(false);
        }

    }

    /**
     * Same code handling, applied to the flux rows matched by the saved stage and rule marks.
     */
    public void onFluxResponse(GModel data) {
        if (data.getCode() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(), data.getMessage());

            setFluxUpsideDown(true);
            return;
        }
        if (data.getCode() != 1) {
            ToastUtils2.show(MyApplication.getAppContext(), data.getMessage());
        } else {
            setFluxUpsideDown(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grrants_layout;
    }

    @Override
    public GrantsPresenter createPresenter() {
        return new GrantsPresenter();
    }

    /**
     * Unregistering here balances the register call in initViews, so a destroyed fragment stops
     * receiving events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Registers for events, reads the arguments, fills the partner and terminal texts, hides empty
     * lists, builds each list in a fixed order, and finally wires the expand toggle.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        Bundle arguments = getArguments();
        // When arguments are null, the static lists keep whatever an earlier instance stored, and
        // the partner texts stay unset.
        if (arguments != null) {
            isFlag = arguments.getInt("isFlag");
            nickName = arguments.getString("nickName");
            name = arguments.getString("name");
            number = arguments.getString("number");
            machineType = arguments.getInt("machineType");
            copartnerId = arguments.getString("id");
            templateDetailId = arguments.getString("proceedsTemplateDetailId");
            allowanceSettingLogs = (List<GAcessoryTemplateDetails.DataBean.AllowanceSettingLogQueryDTOsBean>) arguments.getSerializable("allowanceTemplateAppVOS");
            activationSettingLogs = (List<GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean>) arguments.getSerializable("activationTemplateAppVOS");
            fluxTemplateLogs = (List<GAcessoryTemplateDetails.DataBean.FluxTemplateLogVOSBean>) arguments.getSerializable("fluxTemplateLogVOS");
            reachStandardLogs = (List<GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean>) arguments.getSerializable("reachTemplateAppVOS");
            rateSettingLogs = (List<GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO>) arguments.getSerializable("rateSettingLogVOS");

            // An empty name becomes "未认证", and a non-empty nickName always replaces the name.
            if (TextUtils.isEmpty(name))
                name = "未认证";
            if (!TextUtils.isEmpty(nickName))
                name = nickName;
            nameNumberTv.setText("合伙人信息：" + name + " (" + number + ")");
            typeTv.setText("机具类型：" + PaymentUtils.getTerminalTypeName(machineType));
        }
        List<GAcessoryTemplateDetails.DataBean.AllowanceSettingLogQueryDTOsBean> mode0 = allowanceSettingLogs;
        List<GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean> activateMode = activationSettingLogs;
        List<GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean> reachMode = reachStandardLogs;
        List<GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO> rateMode = rateSettingLogs;
        List<GAcessoryTemplateDetails.DataBean.FluxTemplateLogVOSBean> fluxMode = fluxTemplateLogs;

        // The nested ifs show the empty state and return only when all five lists are null or
        // empty.
        if (mode0 == null || mode0.size() == 0)
            if (activateMode == null || activateMode.size() == 0)
                if (reachMode == null || reachMode.size() == 0)
                    if (rateMode == null || rateMode.size() == 0)
                        if (fluxMode == null || fluxMode.size() == 0) {
                            ly_all.setVisibility(View.GONE);
                            noDataLin.setVisibility(View.VISIBLE);
                            inputTypeTv.setVisibility(View.GONE);
                            inputType.setVisibility(View.GONE);
                            return;
                        }
        // Each empty list's recycler is hidden on its own, while the init calls below still run
        // and skip or build as their checks allow.
        if (mode0 == null || mode0.size() == 0)
            recycler.setVisibility(View.GONE);
        if (activateMode == null || activateMode.size() == 0)
            recycler_jihuo.setVisibility(View.GONE);
        if (fluxMode == null || fluxMode.size() == 0)
            recycler_liuliang.setVisibility(View.GONE);
        if (reachMode == null || reachMode.size() == 0)
            recycler_dabiao.setVisibility(View.GONE);
        if (rateMode == null || rateMode.size() == 0)
            recycler_zenzhi.setVisibility(View.GONE);

        initAllowanceList();
        initActivateList();
        initReachList();
        initFluxList();
        initRateList();

        // Sets the arrow to match the starting isExpanded before the toggle listener is attached.
        inputType.setImageResource(isExpanded ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        inputType.setOnClickListener(v -> onToggleInputType(v));
    }
}
