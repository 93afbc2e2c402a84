/*
 * Shows one partner's profit settings for a terminal type as a list, lets the user edit a cost or
 * ratio value in a range-checked dialog, and submits each accepted value through the presenter.
 * Rows come from the fragment arguments into templateList, which rebuildDisplayList expands into
 * displayList, and the adapter binds those rows through bindItem. A tap records the row and the
 * part being edited in fields, opens showEditDialog, and its OK handler writes the value into the
 * row and calls submitProceeds. handleResult then flags or clears that row by submitPosition, and
 * an EventBus message "useThisLevel" resets every value through applyTemplate.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import log.Logger;
import app.presenter.TransactionSharePresenter;
import app.util.DensityUtils;
import app.util.MaskTransformationMethod;
import app.util.PaymentUtils;
import app.util.AmountFormatter;
import app.util.ToastUtils2;
import app.util.ClickHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryTemplateActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateDetails;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostProfit;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views and edit state belong to the instance, but templateList, displayList and modified are
 * static, so every instance shares them and they outlive it.
 */
public class TransactionShareFragment extends BaseFragment<TransactionSharePresenter> {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.nameNumberTv)
    TextView nameNumberTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    private CommonRecyclerAdapter adapter = null;
    @BindView(R.id.inputType)
    ImageView inputType;

    private PostProfit postProfit;
    /**
     * Entries read from the arguments. applyTemplate writes new values into these objects.
     */
    public static List<GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean> templateList;
    /**
     * Rows the adapter shows. It holds the same objects as templateList, since addAll copies
     * references, followed by one built row for each entry of transaction type 1.
     */
    public static List<GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean> displayList;
    private String proceedsTemplateDetailId;
    private String nickName;
    private String name;
    private String number;
    private String subtitle;
    private String unit;
    private String title;
    private int machineType;
    private String copartnerId;
    /**
     * Adapter position of the cell tapped last, read later by the dialog's OK handler to choose
     * the row it writes into.
     */
    private int position;
    /**
     * Row of the value submitted last; its answer flags this row.
     */
    private int submitPosition;
    /**
     * Part being edited, set by the click handlers: 1 for the cost part and 2 for the scale part.
     */
    private int type;
    Dialog dialog;
    /**
     * Set to true when a value is accepted in the dialog and when applyTemplate runs.
     */
    public static boolean modified;
    /**
     * Drives the eye icon and, inverted, whether the login values get the mask transformation.
     */
    boolean masked = true;

    /**
     * Types 1 to 4 select the cost profit, scale profit, cost withdrawal fee or scale withdrawal
     * fee of the row submitted last. Any other type only refreshes.
     */
    private void updateUpsideDown(int type, boolean value) {
        switch (type) {
            case 1:
                displayList.get(submitPosition).getCostProfitVO().setUpsideDown(value);
                break;
            case 2:
                displayList.get(submitPosition).getScaleProfitVO().setUpsideDown(value);
                break;
            case 3:
                displayList.get(submitPosition).getCostWithdrawalFeeVO().setUpsideDown(value);
                break;
            case 4:
                displayList.get(submitPosition).getScaleWithdrawalFeeVO().setUpsideDown(value);
                break;
        }
        if (adapter != null) {
            // Rebinds from the flagged row to the end of the list. With 5 rows and submitPosition
            // 2, rows 2, 3 and 4 rebind.
            adapter.notifyItemRangeChanged(submitPosition, displayList.size() - submitPosition);
        }
    }

    /**
     * Clears displayList and refills it with every template entry. For each entry whose
     * transaction type is 1, it then appends a new row named "提现费(贷记卡)". That row's cost part
     * copies the entry's cost withdrawal fee and its scale part copies the scale withdrawal fee.
     * Three entries with one of type 1 give four rows, with the built one last. The built rows are
     * copies, not shared objects, so they must be rebuilt after the template values change.
     */
    private void rebuildDisplayList(boolean profitOnly) {
        displayList.clear();
        displayList.addAll(templateList);
        if (profitOnly) {
            for (int i = 0; i < templateList.size(); i++) {
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean bean = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costProfitVO = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleProfitVO = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean();
                int transactionType = templateList.get(i).getTransactionType();
                if (transactionType == 1) {
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostWithdrawalFeeVOBean costProfit = templateList.get(i).getCostWithdrawalFeeVO();
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costProfitVO2 = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean();
                    costProfitVO2.setLoginProceedsCost(costProfit.getLoginProceedsCost());
                    costProfitVO2.setProceedsCost(costProfit.getProceedsCost());
                    costProfitVO2.setProceedsCostLower(costProfit.getProceedsCostLower());
                    costProfitVO2.setProceedsProjectId(costProfit.getProceedsProjectId());
                    costProfitVO2.setProjectType("4");
                    costProfitVO2.setMaxRange(costProfit.getMaxRange());
                    costProfitVO2.setMinRange(costProfit.getMinRange());
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleWithdrawalFeeVOBean scaleProfit = templateList.get(i).getScaleWithdrawalFeeVO();
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleProfitVO1 = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean();
                    scaleProfitVO1.setLoginProceedsCost(scaleProfit.getLoginProceedsCost());
                    scaleProfitVO1.setProceedsCost(scaleProfit.getProceedsCost());
                    scaleProfitVO1.setProceedsCostLower(scaleProfit.getProceedsCostLower());
                    scaleProfitVO1.setProceedsProjectId(scaleProfit.getProceedsProjectId());
                    scaleProfitVO1.setProjectType("3");
                    scaleProfitVO1.setMaxRange(scaleProfit.getMaxRange());
                    scaleProfitVO1.setMinRange(scaleProfit.getMinRange());
                    // bindItem, onCostProfitClick and showEditDialog compare against this exact
                    // name to switch the unit to "元/笔" and the label to the withdrawal fee.
                    bean.setTransactionName("提现费(贷记卡)");
                    bean.setCostProfitVO(costProfitVO2);
                    bean.setScaleProfitVO(scaleProfitVO1);
                    displayList.add(bean);
                }
            }
        } else {
            for (int i = 0; i < templateList.size(); i++) {
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean bean = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costProfitVO = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleProfitVO = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean();
                int transactionType = templateList.get(i).getTransactionType();
                if (transactionType == 1) {
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostWithdrawalFeeVOBean costProfit = templateList.get(i).getCostWithdrawalFeeVO();
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costProfitVO2 = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean();
                    costProfitVO2.setLoginProceedsCost(costProfit.getLoginProceedsCost());
                    costProfitVO2.setProceedsCost(costProfit.getProceedsCost());
                    costProfitVO2.setProceedsCostLower(costProfit.getProceedsCostLower());
                    costProfitVO2.setProceedsProjectId(costProfit.getProceedsProjectId());
                    costProfitVO2.setProjectType("4");
                    costProfitVO2.setMaxRange(costProfit.getMaxRange());
                    costProfitVO2.setMinRange(costProfit.getMinRange());
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleWithdrawalFeeVOBean scaleProfit = templateList.get(i).getScaleWithdrawalFeeVO();
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleProfitVO1 = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean();
                    scaleProfitVO1.setLoginProceedsCost(scaleProfit.getLoginProceedsCost());
                    scaleProfitVO1.setProceedsCost(scaleProfit.getProceedsCost());
                    scaleProfitVO1.setProceedsCostLower(scaleProfit.getProceedsCostLower());
                    scaleProfitVO1.setProceedsProjectId(scaleProfit.getProceedsProjectId());
                    scaleProfitVO1.setProjectType("3");
                    scaleProfitVO1.setMaxRange(scaleProfit.getMaxRange());
                    scaleProfitVO1.setMinRange(scaleProfit.getMinRange());
                    bean.setTransactionName("提现费(贷记卡)");
                    bean.setCostProfitVO(costProfitVO2);
                    bean.setScaleProfitVO(scaleProfitVO1);
                    displayList.add(bean);
                }
            }
        }
    }

    /**
     * Sends the value with the partner id and template detail id to the presenter, tagged with the
     * part type so the result can flag the right part.
     */
    private void submitProceeds(double value, String projectId, int type) {
        postProfit = new PostProfit();
        postProfit.setCopartnerId(copartnerId);
        postProfit.setProceedsCost(value);
        postProfit.setProceedsProjectId(projectId);
        postProfit.setProceedsTemplateDetailId(proceedsTemplateDetailId);
        // Copies the edited row now, so a later tap that moves position cannot redirect the flag
        // that handleResult sets.
        submitPosition = position;
        getPresenter().submitProfit(postProfit, type);
    }

    private void setupAdapter() {
        // The adapter wraps displayList itself. Changes to the list appear after a notify call,
        // and no new adapter is needed.
        adapter = new CommonRecyclerAdapter<GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean>(context, R.layout.item_share_ratio, displayList) {
            @Override
            protected void convert(RecyclerViewHolder holder, GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean item, int position) {
                bindItem(holder, item);
            }
        };
        recycler.setAdapter(adapter);
    }

    /**
     * Fills one row. Transaction type 5 hides the title bar, and type 4 shows a fixed label. The
     * unit and cost label depend on whether the row is the withdrawal-fee row. Unset edited values
     * show as blank and hide their arrow. Upside-down values are drawn in color_ff3e and others in
     * color_111111.
     */
    private void bindItem(RecyclerViewHolder holder, GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean item) {
        LinearLayout titleLin = holder.getView(R.id.title_lin);
        titleLin.setVisibility(item.getTransactionType() == 5 ? View.GONE : View.VISIBLE);
        TextView leftValueTv = holder.getView(R.id.tv_left_value);
        TextView rightLeftValueTv = holder.getView(R.id.tv_right_left_value);
        TextView rightRightValueTv = holder.getView(R.id.tv_right_right_value);
        TextView cost_rate_tv = holder.getView(R.id.cost_rate_tv);
        TextView tv_type = holder.getView(R.id.tv_type);
        LinearLayout cost_profit_lin = holder.getView(R.id.cost_profit_lin);
        RelativeLayout cost_profit_rel = holder.getView(R.id.cost_profit_rel);
        TextView tv_left_value_income = holder.getView(R.id.tv_left_value_income);
        TextView tv_right_left_value_income = holder.getView(R.id.tv_right_left_value_income);
        // The tag is written here but no shown code reads it.
        tv_right_left_value_income.setTag(holder.getAdapterPosition());
        LinearLayout scale_profit_lin = holder.getView(R.id.scale_profit_lin);
        RelativeLayout scale_profit_lin_rel = holder.getView(R.id.scale_profit_lin_rel);
        TextView tv_left_value_rate = holder.getView(R.id.tv_left_value_rate);
        TextView tv_right_right_value_rate = holder.getView(R.id.tv_right_right_value_rate);
        tv_type.setText(item.getTransactionType() == 4 ? "扫码-1000以下(含云闪付)" : item.getTransactionName());
        leftValueTv.setText(item.getTransactionName().equals("提现费(贷记卡)") ? "元/笔" : "%");
        rightLeftValueTv.setText(!item.getTransactionName().equals("提现费(贷记卡)") ? "%" : "元/笔");
        cost_rate_tv.setText(item.getTransactionName().equals("提现费(贷记卡)") ? "提现费        " : "分润成本");
        GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean CostProfitVO = item.getCostProfitVO();
        // A null edited cost hides this unit view and its arrow, leaving only the login value.
        setArrowIcon(rightLeftValueTv, CostProfitVO.getProceedsCost() == null);

        cost_profit_lin.setVisibility(View.VISIBLE);
        // A missing login cost shows "0", while a missing edited cost shows an empty string.
        tv_left_value_income.setText(CostProfitVO.getLoginProceedsCost() == null ? "0" : AmountFormatter.formatAmount(CostProfitVO.getLoginProceedsCost()));
        tv_right_left_value_income.setText(CostProfitVO.getProceedsCost() == null ? "" : AmountFormatter.formatAmount(CostProfitVO.getProceedsCost()));
        tv_right_left_value_income.setTextColor(CostProfitVO.isUpsideDown() ? getResources().getColor(R.color.color_ff3e) : getResources().getColor(R.color.color_111111));

        // Rows without a scale part hide the whole scale section, and the guarded block below
        // skips it.
        scale_profit_lin.setVisibility(item.getScaleProfitVO() == null ? View.GONE : View.VISIBLE);
        setArrowIcon(rightRightValueTv, item.getScaleProfitVO() == null || item.getScaleProfitVO().getProceedsCost() == null);
        if (item.getScaleProfitVO() != null) {
            tv_left_value_rate.setText(AmountFormatter.formatAmount(item.getScaleProfitVO().getLoginProceedsCost()));
            tv_right_right_value_rate.setText(item.getScaleProfitVO().getProceedsCost() != null ? AmountFormatter.formatAmount(item.getScaleProfitVO().getProceedsCost()) : "");
            tv_right_right_value_rate.setTextColor(item.getScaleProfitVO().isUpsideDown() ? getResources().getColor(R.color.color_ff3e) : getResources().getColor(R.color.color_111111));
        }
        // masked true leaves the login values readable and masked false hides them, so
        // toggleMasked shows the change after a rebind.
        setMaskTransform(tv_left_value_income, !masked);
        setMaskTransform(tv_left_value_rate, !masked);
        // The listeners get the holder, so the row position is read at tap time rather than at
        // bind time.
        cost_profit_rel.setOnClickListener(v -> onCostProfitClick(holder, item, tv_right_left_value_income, v));
        scale_profit_lin_rel.setOnClickListener(v -> onScaleProfitClick(holder, item, tv_right_right_value_rate, v));
    }

    /**
     * Shows the empty-state layout when there are no rows. Otherwise it sets a fresh layout
     * manager and adapter on each call.
     */
    private void refreshList() {
        Logger.log("flog", "=" + JSON.toJSONString(displayList));
        // Returns early when the bound views are not present.
        if (recycler == null || noDataLin == null) {
            return;
        }
        noDataLin.setVisibility(displayList.size() == 0 ? View.VISIBLE : View.GONE);
        // With no rows, no adapter is created, so adapter stays null until a later call finds
        // rows.
        if (displayList.size() == 0) {
            return;
        }
        recycler.setLayoutManager(new LinearLayoutManager(context));
        setupAdapter();
    }

    /**
     * Ignored unless the activity's static editMode is on. Otherwise it stores the dialog's title,
     * subtitle and unit in fields and opens the dialog with the cost part's project id, type and
     * range.
     */
    private void onCostProfitClick(RecyclerViewHolder holder, GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean item, TextView tv_right_left_value_income, View v) {
        if (!AccessoryTemplateActivity.editMode) {
            return;
        }
        // The row and the edited part are kept in fields because the dialog's OK handler reads
        // them later.
        position = holder.getAdapterPosition();
        item.getCostProfitVO().getProceedsCostLower().intValue();
        // Type 1 is used for the built withdrawal row as well, so its value goes into that row's
        // costProfitVO.
        type = 1;
        String transactionName = item.getTransactionType() == 4 ? "扫码-1000以下(含云闪付)" : item.getTransactionName();
        title = transactionName;
        // The "(提现费)" subtitle also sets the dialog's decimal limit to 2.
        subtitle = item.getTransactionName().equals("提现费(贷记卡)") ? "(提现费)" : "(分润成本)";
        unit = item.getTransactionName().equals("提现费(贷记卡)") ? "元/笔" : "%";
        showEditDialog(tv_right_left_value_income, type, item.getCostProfitVO().getProceedsProjectId(), item.getCostProfitVO().getProjectType(),
                item.getTransactionName(), "分润成本", item.getCostProfitVO().getMinRange(), item.getCostProfitVO().getMaxRange());
    }

    /**
     * Same as onCostProfitClick, but for the scale part, with type 2, a fixed subtitle and "%" as
     * the unit.
     */
    private void onScaleProfitClick(RecyclerViewHolder holder, GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean item, TextView tv_right_left_value_income, View v) {
        if (!AccessoryTemplateActivity.editMode) {
            return;
        }
        position = holder.getAdapterPosition();
        item.getScaleProfitVO().getProceedsCostLower().intValue();
        type = 2;
        String transactionName = item.getTransactionType() == 4 ? "扫码-1000以下(含云闪付)" : item.getTransactionName();
        title = transactionName;
        subtitle = "(分润比例)";
        unit = "%";
        showEditDialog(tv_right_left_value_income, type, item.getScaleProfitVO().getProceedsProjectId(), item.getScaleProfitVO().getProjectType(),
                item.getTransactionName(), "分润比例", item.getScaleProfitVO().getMinRange(), item.getScaleProfitVO().getMaxRange());
    }

    /**
     * Flips masked and its icon, then rebinds every row so setMaskTransform applies the new state.
     */
    private void toggleMasked(View v) {
        masked = !masked;
        inputType.setImageResource(masked ? R.drawable.ic_open : R.drawable.ic_close);
        // With an empty list refreshList never creates the adapter, so the notify is skipped.
        if (displayList == null || displayList.size() == 0) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the view when hide is true. Otherwise it shows the view with a right arrow.
     */
    private void setArrowIcon(TextView tv, boolean hide) {
        Drawable rightDrawable = getResources().getDrawable(R.drawable.arrow_right);
        // setCompoundDrawables draws a drawable only when its bounds are set, so they are taken
        // from its minimum size.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, hide ? null : rightDrawable, null);
        tv.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets each entry's edited value to its login value, or 0 when there is none, for all four
     * parts. It then copies entry 0's withdrawal fees onto every entry of transaction type 1,
     * rebuilds displayList and rebinds. Nothing changes when the list is null or empty.
     */
    private void applyTemplate() {
        if (templateList == null || templateList.size() == 0) return;
        modified = true;
        for (int i = 0; i < templateList.size(); i++) {
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costProfit = templateList.get(i).getCostProfitVO();
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleProfit = templateList.get(i).getScaleProfitVO();
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostWithdrawalFeeVOBean costWithdrawalFee = templateList.get(i).getCostWithdrawalFeeVO();
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleWithdrawalFeeVOBean scaleWithdrawalFee = templateList.get(i).getScaleWithdrawalFeeVO();
            if (costProfit != null)
                costProfit.setProceedsCost(costProfit.getLoginProceedsCost() == null ? 0 : costProfit.getLoginProceedsCost());
            if (scaleProfit != null)
                scaleProfit.setProceedsCost(scaleProfit.getLoginProceedsCost() == null ? 0 : scaleProfit.getLoginProceedsCost());
            if (costWithdrawalFee != null)
                costWithdrawalFee.setProceedsCost(costWithdrawalFee.getLoginProceedsCost() == null ? 0 : costWithdrawalFee.getLoginProceedsCost());
            if (scaleWithdrawalFee != null)
                scaleWithdrawalFee.setProceedsCost(scaleWithdrawalFee.getLoginProceedsCost() == null ? 0 : scaleWithdrawalFee.getLoginProceedsCost());
            // Withdrawal fees always follow the first entry
            if (templateList.get(i).getTransactionType() == 1) {
                // Entry 0 is handled at i = 0, before any copy, so others receive its reset value.
                // If entry 0's login fee is 3 and entry 2's is 2, entry 2 ends with 3.
                templateList.get(i).getCostWithdrawalFeeVO().setProceedsCost(templateList.get(0).getCostWithdrawalFeeVO().getProceedsCost());
                templateList.get(i).getScaleWithdrawalFeeVO().setProceedsCost(templateList.get(0).getScaleWithdrawalFeeVO().getProceedsCost());
            }
        }
        Logger.print(JSON.toJSONString(templateList));
        // The built withdrawal rows hold copies, so they are rebuilt to pick up the values just
        // set.
        rebuildDisplayList(true);
        Logger.log("flog", "" + JSON.toJSONString(displayList));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the accepted value with its unit into the tapped cell: "元/笔" for type 3 and "%" for
     * the others. The rebind requested afterwards sets the text again through bindItem.
     */
    private void setValueText(TextView tv_profit_cost, double proceeds, int type) {
        if (tv_profit_cost != null) {
            tv_profit_cost.setText(type == 3 ? proceeds + "元/笔" : proceeds + "%");
        }
    }

    /**
     * The typeface is reset on each call, so the font is the same whichever transformation is set.
     */
    private void setMaskTransform(TextView tv, boolean enabled) {
        tv.setTypeface(Typeface.SANS_SERIF);
        if (enabled) {
            tv.setTransformationMethod(new MaskTransformationMethod());
        } else {
            tv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * Opens a modal dialog for one value. The hint and the bounds come from minRange and maxRange.
     * The decimal places allowed depend on the subtitle and type, and OK stores and submits the
     * value only when it lies within the range.
     */
    private void showEditDialog(TextView view, int type, String proceedsProjectId, String projectType,
                                String name, String title2, String minRange, String maxRange) {
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        View contentView = View.inflate(getActivity(), R.layout.share_ratio_dialog, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // Width is 78% of the screen, and height wraps the content.
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(getActivity()) * 0.78), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView titleTv = contentView.findViewById(R.id.title_tv);
        TextView subTv = contentView.findViewById(R.id.sub_title_tv);
        EditText inputEt = contentView.findViewById(R.id.input_et);
        TextView unitTv = contentView.findViewById(R.id.unit_tv);
        TextView cancelTv = contentView.findViewById(R.id.cancel_tv);
        TextView okTv = contentView.findViewById(R.id.ok_tv);

        // The range strings are formatted and parsed back into doubles, so the bounds match the
        // hint text. For example, "0.50" becomes "0.5", and the hint reads "0.5~1.2".
        NumberFormat nf = NumberFormat.getInstance();
        SpannedString min = new SpannedString(nf.format(Double.parseDouble(minRange)) + "");
        SpannedString max = new SpannedString(nf.format(Double.parseDouble(maxRange)) + "");
        BigDecimal minBd = new BigDecimal(Double.valueOf(String.valueOf(min)));
        BigDecimal maxBd = new BigDecimal(Double.valueOf(String.valueOf(max)));

        if (subtitle == null) {
            subtitle = "";
        }
        // Two decimals for the withdrawal fee subtitle and for any type other than 1, three for
        // the cost part of other rows.
        int limit = subtitle.equals("(提现费)") || type != 1 ? 2 : 3;
        // Limits how many decimal places can be typed
        inputEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String destText = dest.toString();
                // Deletions arrive as an empty source and pass unchanged.
                if ("".equals(source.toString())) return null;
                // split drops trailing empty strings, so "12." yields one part and the first
                // decimal digit is always accepted. With limit 2 and "0.12" already typed, a new
                // "3" gives decimals 3 and overflow 1, and the filter returns an empty sequence,
                // so the key is refused. Only the decimals already in the field are counted, and
                // only text typed after the dot is limited.
                String[] parts = destText.split("\\.");
                if (parts.length > 1 && dstart > destText.indexOf('.')) {
                    int decimals = parts[1].length();
                    decimals = decimals + 1;
                    int overflow = decimals - limit;
                    if (overflow > 0) {
                        return source.subSequence(start, Math.max(start, end - overflow));
                    }
                }
                return null;
            }
        }});
        unitTv.setText(unit);
        titleTv.setText(title);
        subTv.setText(subtitle);
        String hint = new SpannedString(nf.format(Double.parseDouble(minRange)) + "") + "~" + new SpannedString(nf.format(Double.parseDouble(maxRange)) + "");
        inputEt.setHint(hint);
        okTv.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // An empty field or a lone "." gets a prompt chosen by type and keeps the dialog
                // open.
                if (TextUtils.isEmpty(inputEt.getText().toString()) || ".".equals(inputEt.getText().toString())) {
                    showToast(type == 1 ? "请输入分润成本" : type == 2 ? "请输入分润比例" : type == 3 ? "请输入提现费" : "请输入提现费比例");
                } else if (minBd.compareTo(new BigDecimal(Double.parseDouble(inputEt.getText().toString()))) == 1) {
                    showToast(name + title2 + "低于范围" + new SpannedString(nf.format(Double.parseDouble(minRange)) + "") + "~" + new SpannedString(nf.format(Double.parseDouble(maxRange)) + ""));
                } else if (maxBd.compareTo(new BigDecimal(Double.parseDouble(inputEt.getText().toString()))) == -1) {
                    showToast(name + title2 + "高于范围" + new SpannedString(nf.format(Double.parseDouble(minRange)) + "") + "~" + new SpannedString(nf.format(Double.parseDouble(maxRange)) + ""));
                } else {
                    // The value, project id and project type go into the row at position before
                    // submitting, so the list shows the value before any answer comes back.
                    switch (type) {
                        case 1:
                            displayList.get(position).getCostProfitVO().setProceedsCost(Double.parseDouble(inputEt.getText().toString()));
                            displayList.get(position).getCostProfitVO().setProceedsProjectId(proceedsProjectId);
                            displayList.get(position).getCostProfitVO().setProjectType(projectType);
                            submitProceeds(Double.parseDouble(inputEt.getText().toString()), proceedsProjectId, type);
                            break;
                        case 2:
                            displayList.get(position).getScaleProfitVO().setProceedsCost(Double.parseDouble(inputEt.getText().toString()));
                            displayList.get(position).getScaleProfitVO().setProceedsProjectId(proceedsProjectId);
                            displayList.get(position).getScaleProfitVO().setProjectType(projectType);
                            submitProceeds(Double.parseDouble(inputEt.getText().toString()), proceedsProjectId, type);
                            break;
                        case 3:
                            displayList.get(position).getCostWithdrawalFeeVO().setProceedsCost(Double.parseDouble(inputEt.getText().toString()));
                            displayList.get(position).getCostWithdrawalFeeVO().setProceedsProjectId(proceedsProjectId);
                            displayList.get(position).getCostWithdrawalFeeVO().setProjectType(projectType);
                            submitProceeds(Double.parseDouble(inputEt.getText().toString()), proceedsProjectId, type);
                            break;
                        case 4:
                            displayList.get(position).getScaleWithdrawalFeeVO().setProceedsCost(Double.parseDouble(inputEt.getText().toString()));
                            displayList.get(position).getScaleWithdrawalFeeVO().setProceedsProjectId(proceedsProjectId);
                            displayList.get(position).getScaleWithdrawalFeeVO().setProjectType(projectType);
                            submitProceeds(Double.parseDouble(inputEt.getText().toString()), proceedsProjectId, type);
                            break;
                    }
                    // Dismissal comes after the row is updated, and the rebind then redraws it
                    // from the stored value.
                    modified = true;
                    setValueText(view, Double.parseDouble(inputEt.getText().toString()), type);
                    dialog.dismiss();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        cancelTv.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs on the main thread. Only "useThisLevel" acts, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("useThisLevel")) {
            applyTemplate();
        }
    }

    /**
     * Code 9099 keeps the submitted value but flags it as upside-down, which bindItem draws in
     * color_ff3e. Any other code except 1 only shows the message and leaves the flag as it was.
     * Code 1 clears the flag. The row is the one whose value was submitted.
     */
    public void handleResult(GModel model, int type) {
        if (model.getCode().intValue() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(), model.getMessage());
            updateUpsideDown(type, true);
            return;
        }
        if (model.getCode().intValue() != 1) {
            ToastUtils2.show(MyApplication.getAppContext(), model.getMessage());
            return;
        }
        updateUpsideDown(type, false);
    }

    @Override
    public TransactionSharePresenter createPresenter() {
        return new TransactionSharePresenter();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ratio_fee_layout;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the fragment gets messages for as long
        // as it lives.
        EventBus.getDefault().register(this);
        // A new list on each call replaces any rows left in the static field by an earlier
        // instance.
        displayList = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            nickName = arguments.getString("nickName");
            name = arguments.getString("name");
            number = arguments.getString("number");
            machineType = arguments.getInt("machineType");
            copartnerId = arguments.getString("id");
            proceedsTemplateDetailId = arguments.getString("proceedsTemplateDetailId");
            templateList = (List<GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean>) arguments.getSerializable("profitTemplateAppVOS");
            // An empty name becomes "未认证", and a non-empty nickName takes its place in every case.
            if (TextUtils.isEmpty(name)) {
                name = "未认证";
            }
            if (!TextUtils.isEmpty(nickName)) {
                name = nickName;
            }
            nameNumberTv.setText("合伙人信息：" + name + " (" + number + ")");
            typeTv.setText("机具类型：" + PaymentUtils.getTerminalTypeName(machineType));
            // The list is built only when arguments exist. Without them displayList stays empty
            // and refreshList shows the empty state.
            rebuildDisplayList(false);
        }
        refreshList();
        // Sets the icon to match the initial masked state before any toggle.
        inputType.setImageResource(masked ? R.drawable.ic_open : R.drawable.ic_close);
        inputType.setOnClickListener(v -> toggleMasked(v));
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews, so a destroyed fragment no longer receives
        // messages.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
