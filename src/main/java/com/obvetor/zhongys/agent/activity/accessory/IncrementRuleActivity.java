/*
 * Shows and edits one partner's profit settings for one machine type. The template rows passed in
 * the launching Intent are expanded into display rows, and each row has a cost area and an
 * optional scale area. Tapping an area stores the row and the edit type in shared fields and opens
 * a dialog. The dialog checks the entered value against that row's range, writes it into the row's
 * VO and sends it through the presenter; handleResult then marks the submitted row red or clears
 * the mark. The static lists profitTemplates and displayList hold the same VO objects for the
 * original rows, so an edit to one shows in the other. A "useThisLevel" string posted on EventBus
 * resets every value to the partner default and rebuilds the list.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.app.Dialog;
import android.content.Intent;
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

import app.util.DensityUtils;
import app.util.MaskTransformationMethod;
import app.util.PaymentUtils;
import app.util.PercentFormatter;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateDetails;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostProfit;
import com.obvetor.zhongys.agent.common.mvp.XActivity;

import com.obvetor.zhongys.agent.base.BaseFragment;
import log.Logger;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.presenter.IncrementRulePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加点规则
 */
public class IncrementRuleActivity extends XActivity<IncrementRulePresenter> {

    /**
     * Eye-style toggle icon. Tapping it flips isChecked, which decides whether the partner default
     * values are masked.
     */
    @BindView(R.id.inputType)
    ImageView inputType;
    /**
     * Shown in brackets after the partner name in the header. It is read from the "number" extra.
     */
    private String partnerNumber;
    private String partnerName;
    private String nickName;
    /**
     * Read from the "machineType" extra, with 0 when the extra is absent. It is used only to show
     * the terminal type name in the header.
     */
    private int machineType;
    private String copartnerId;
    /**
     * Static flag that this class only ever sets to true, once a dialog value passes validation.
     */
    public static boolean ruleChanged;
    /**
     * Set to 1 by a cost-area click and to 2 by a scale-area click, just before showEditDialog.
     * The confirm listener reads the showEditDialog parameter of the same name, which shadows this
     * field.
     */
    private int editType;
    /**
     * Dialog heading. For transaction type 4 it is the fixed scan label; otherwise it is the
     * transaction name.
     */
    private String itemTitle;
    /**
     * Suffix shown next to the dialog heading. Its value "(提现费)" also keeps a cost edit at two
     * decimals instead of three.
     */
    private String titleSuffix;
    /**
     * Row whose area was tapped last. The confirm listener writes the new value into displayList
     * at this index.
     */
    private int selectedPosition;
    /**
     * Row of the value submitted last; handleResult flags this row.
     */
    private int submitPosition;
    /**
     * Unit text for the dialog: "元/笔" on withdrawal rows, otherwise "%".
     */
    private String unit;
    /**
     * Sent with every submitted value as the template detail id. It comes from the
     * "proceedsTemplateDetailId" extra.
     */
    private String templateDetailId;
    /**
     * Source rows taken from the Intent. recalculateProfits resets their values, and
     * rebuildDisplayList derives the visible rows from them.
     */
    public static List<GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean> profitTemplates;
    /**
     * Rows the adapter shows: every template row in order, followed by the extra withdrawal-fee
     * rows.
     */
    public static List<GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean> displayList;

    @BindView(R.id.nameNumberTv)
    TextView nameNumberTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Stays null until refreshView finds at least one row, which is why later notify calls check
     * it first.
     */
    private CommonRecyclerAdapter adapter = null;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;

    /**
     * 更新加点获取不通过的
     *
     * @param type 修改的项目类型
     */
    private void setItemUpsideDown(int type, boolean upsideDown) {
        // type uses the same codes as editType: 1 cost, 2 scale, 3 and 4 the withdrawal-fee VOs.
        // The row at submitPosition, whose value was submitted, must hold a non-null VO for that
        // type.
        switch (type) {
            case 1:
                displayList.get(submitPosition).getCostProfitVO().setUpsideDown(upsideDown);
                break;
            case 2:
                displayList.get(submitPosition).getScaleProfitVO().setUpsideDown(upsideDown);
                break;
            case 3:
                displayList.get(submitPosition).getCostWithdrawalFeeVO().setUpsideDown(upsideDown);
                break;
            case 4:
                displayList.get(submitPosition).getScaleWithdrawalFeeVO().setUpsideDown(upsideDown);
                break;
        }
        // Redraws from the submitted row to the end of the list, so the new red or black text
        // colour appears without rebinding rows above it.
        if (adapter != null) {
            adapter.notifyItemRangeChanged(submitPosition, displayList.size() - submitPosition);
        }
    }

    // 为true时明文显示合伙人默认值
    boolean isChecked = true;

    /**
     * 加点规则详情
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before anything else so EventMessage can receive posts; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // A fresh list on each creation, because the field is static and could still hold rows
        // from an earlier screen.
        displayList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            nickName = intent.getStringExtra("nickName");
            partnerName = intent.getStringExtra("name");
            partnerNumber = intent.getStringExtra("number");
            machineType = intent.getIntExtra("machineType", 0);
            copartnerId = intent.getStringExtra("id");
            templateDetailId = intent.getStringExtra("proceedsTemplateDetailId");
            // Unchecked cast of a Serializable extra. Every later step needs this list to be
            // non-null.
            profitTemplates = (List<GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean>) intent.getSerializableExtra("profitTemplateAppVOS");
            // The shown name is nickName when it is non-empty, else the "name" extra, else "未认证".
            // For example, an empty name and nickName "A" gives "A".
            if (TextUtils.isEmpty(partnerName)) {
                partnerName = "未认证";
            }
            if (!TextUtils.isEmpty(nickName)) {
                partnerName = nickName;
            }
            nameNumberTv.setText("合伙人信息：" + partnerName + " (" + partnerNumber + ")");
            typeTv.setText("机具类型：" + PaymentUtils.getTerminalTypeName(machineType));
            // Builds displayList from profitTemplates before refreshView decides between the empty
            // view and the adapter.
            rebuildDisplayList(false);

        }
        refreshView();
        // Sets the starting icon; it must match isChecked, which starts true, meaning the values
        // are shown.
        if (isChecked) {
            inputType.setImageResource(R.mipmap.incrementrulewhide);
        } else {
            inputType.setImageResource(R.mipmap.incrementrulewhide2);
        }

        // Each tap flips the mask state and swaps the icon. It then rebinds all rows, so
        // setMaskedText runs again on every default value.
        inputType.setOnClickListener(view -> {
            isChecked = !isChecked;
            if (isChecked) {
                inputType.setImageResource(R.mipmap.incrementrulewhide);
            } else {
                inputType.setImageResource(R.mipmap.incrementrulewhide2);
            }
            if (displayList != null && displayList.size() != 0) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the empty view and returns when there are no rows; otherwise it attaches a vertical
     * layout manager and a new adapter.
     */
    private void refreshView() {
        Logger.debug("flog", "=" + JSON.toJSONString(displayList));
        // The bound views may be absent; in that case nothing is drawn and adapter stays null.
        if (recycler == null) return;
        if (noDataLin == null) return;

        int size = displayList.size();
        noDataLin.setVisibility(size == 0 ? View.VISIBLE : View.GONE);

        // With no rows, no adapter is created at all.
        if (size == 0) return;


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(linearLayoutManager);

        setupAdapter();
    }

    /**
     * Creates the adapter over displayList itself, so later changes to that list only need a
     * notify call. Each row is bound through bindItem.
     */
    private void setupAdapter() {
        adapter = new CommonRecyclerAdapter<GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean>(
                context,
                R.layout.adapter_increment_rule_list_item,
                displayList
        ) {
            @Override
            protected void convert(RecyclerViewHolder holder, GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean bean, int position) {
                IncrementRuleActivity.this.bindItem(holder, bean);
            }
        };
        recycler.setAdapter(adapter);
    }

    /**
     * 加点规则布局
     *
     * @param holder
     * @param bean
     */
    private void bindItem(RecyclerViewHolder holder, GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean bean) {
        // ========== 1. 根据交易类型控制整行显示/隐藏 ==========
        boolean hideRow = (bean.getTransactionType() == 5);
        ((LinearLayout) holder.findView(R.id.viewerLin)).setVisibility(hideRow ? View.GONE : View.VISIBLE);

        // ========== 2. 获取所有视图组件 ==========

        // 标题区域
        TextView tvName = (TextView) holder.findView(R.id.name);
        TextView tvLabel = (TextView) holder.findView(R.id.thiscost);  // "分润成本" 或 "提现费"

        // 成本区域
        LinearLayout llCost = (LinearLayout) holder.findView(R.id.costLin);
        TextView tvCostUnit = (TextView) holder.findView(R.id.costUnit);      // "%" 或 "元/笔" - 单位标签
        TextView tvCostArrow = (TextView) holder.findView(R.id.arrowCost);    // 单位及箭头图标
        TextView tvDailiNumber = (TextView) holder.findView(R.id.dailiNumber);    // 合伙人默认值
        TextView tvCost = (TextView) holder.findView(R.id.cost);                  // 编辑区值

        // 独立点击区域
        RelativeLayout rlCostClick = (RelativeLayout) holder.findView(R.id.laycost);

        // Stores the adapter position on the cost view's tag at bind time.
        tvCost.setTag(holder.getAdapterPosition());

        // 分润比例区域
        LinearLayout llScale = (LinearLayout) holder.findView(R.id.scaleLin);
        TextView tvScaleArrow = (TextView) holder.findView(R.id.arrowScale);
        RelativeLayout rlScaleClick = (RelativeLayout) holder.findView(R.id.layscale);
        TextView tvDailiScaleNumber = (TextView) holder.findView(R.id.dailiScaleNumber);
        TextView tvScale = (TextView) holder.findView(R.id.scaler);

        // ========== 3. 设置交易名称 ==========
        String displayName = bean.getTransactionType() == 4
                ? "扫码-1000以下(含云闪付)"
                : bean.getTransactionName();
        tvName.setText(displayName);

        // ========== 4. 判断交易类型，设置标签和单位 ==========
        boolean isWithdrawal = bean.getTransactionName().equals("提现费(贷记卡)");

        // 设置成本单位
        tvCostUnit.setText(isWithdrawal ? "元/笔" : "%");
        tvCostArrow.setText(isWithdrawal ? "元/笔" : "%");
        // 设置成本标签（"分润成本" 或 "提现费        "）
        tvLabel.setText(isWithdrawal ? "提现费        " : "分润成本");

        // ========== 5. 获取成本VO数据 ==========
        GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costVO =
                bean.getCostProfitVO();

        // ========== 6. 成本区域处理 ==========

        // 未设置成本时隐藏箭头
        updateArrowVisibility(tvCostArrow, costVO.getProceedsCost() == null);

        // The cost area is always shown, so every row must have a non-null cost VO.
        llCost.setVisibility(View.VISIBLE);

        // 合伙人默认值
        String loginCostText = costVO.getLoginProceedsCost() == null ? "0"
                : PercentFormatter.format(costVO.getLoginProceedsCost());
        tvDailiNumber.setText(loginCostText);

        // 编辑区值
        tvCost.setText(costVO.getProceedsCost() == null ? ""
                : PercentFormatter.format(costVO.getProceedsCost()));

        // 根据状态设置文字颜色：异常红色，正常黑色
        boolean isUpsideDown = costVO.isUpsideDown();
        int errorColor = getResources().getColor(R.color.colorRed);
        int normalColor = getResources().getColor(R.color.Black);
        tvCost.setTextColor(isUpsideDown ? errorColor : normalColor);

        // ========== 7. 分润比例区域处理 ==========
        llScale.setVisibility(bean.getScaleProfitVO() == null ? View.GONE : View.VISIBLE);
        if (bean.getScaleProfitVO() != null) {
            // 更新箭头显示
            updateArrowVisibility(tvScaleArrow, bean.getScaleProfitVO().getProceedsCost() == null);

            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleVO =
                    bean.getScaleProfitVO();

            tvDailiScaleNumber.setText(PercentFormatter.format(scaleVO.getLoginProceedsCost()));
            tvScale.setText(scaleVO.getProceedsCost() == null ? ""
                    : PercentFormatter.format(bean.getScaleProfitVO().getProceedsCost()));

            tvScale.setTextColor(scaleVO.isUpsideDown()
                    ? getResources().getColor(R.color.colorRed)
                    : getResources().getColor(R.color.Black));
        }

        // Both default views follow the current mask state on every bind, even when the scale area
        // is hidden.
        setMaskedText(tvDailiNumber, !isChecked);
        setMaskedText(tvDailiScaleNumber, !isChecked);

        // ========== 8. 绑定独立的点击事件 ==========

        // 成本点击（独立区域）
        rlCostClick.setOnClickListener(v -> {
            // selectedPosition is a shared field read by the dialog's confirm and by submitProceeds;
            // it is taken from the holder at click time rather than at bind time, so it matches
            // the row's current position.
            selectedPosition = holder.getAdapterPosition();

            // 获取合伙人成本限制
            int minProfitCost = bean.getCostProfitVO().getProceedsCostLower().intValue();

            // 设置公共参数
            editType = 1;
            itemTitle = bean.getTransactionType() == 4
                    ? "扫码-1000以下(含云闪付)"
                    : bean.getTransactionName();
            // Withdrawal rows get the "(提现费)" suffix, which keeps their dialog input at two
            // decimals.
            titleSuffix = bean.getTransactionName().equals("提现费(贷记卡)")
                    ? "(提现费)"
                    : "(分润成本)";
            unit = bean.getTransactionName().equals("提现费(贷记卡)")
                    ? "元/笔"
                    : "%";

            // 显示弹窗
            showEditDialog(tvCost, editType,
                    bean.getCostProfitVO().getProceedsProjectId(),
                    bean.getCostProfitVO().getProjectType(),
                    bean.getTransactionName(),
                    "分润成本",
                    bean.getCostProfitVO().getMinRange(),
                    bean.getCostProfitVO().getMaxRange()
            );
        });

        // 分润比例点击（独立区域）
        rlScaleClick.setOnClickListener(v -> {
            // Scale area tap: the same steps as the cost area, but with edit type 2, "%" and the
            // scale VO's data. The input is limited to two decimals.
            selectedPosition = holder.getAdapterPosition();

            // 获取合伙人利润比例限制
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleVO =
                    bean.getScaleProfitVO();
            int minScaleProfitRate = scaleVO.getProceedsCostLower().intValue();

            // 设置公共参数
            editType = 2;
            itemTitle = bean.getTransactionType() == 4
                    ? "扫码-1000以下(含云闪付)"
                    : bean.getTransactionName();
            titleSuffix = "(分润比例)";
            unit = "%";

            // 显示弹窗
            showEditDialog(tvScale, editType,
                    scaleVO.getProceedsProjectId(),
                    scaleVO.getProjectType(),
                    bean.getTransactionName(),
                    "分润比例",
                    scaleVO.getMinRange(),
                    scaleVO.getMaxRange()
            );
        });
    }

    /**
     * 设置数值是否以掩码显示
     */
    private void setMaskedText(TextView tvDailiNumber, boolean hide) {
        // A fixed typeface is set on every bind, so masked and plain text are drawn the same way.
        Typeface typeFace = Typeface.SANS_SERIF;

        tvDailiNumber.setTypeface(typeFace);

        // hide is the inverse of isChecked: true installs the mask transformation, false shows the
        // text as it is.
        if (hide) {
            tvDailiNumber.setTransformationMethod(new MaskTransformationMethod());
        } else {
            tvDailiNumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * 更新箭头显示
     */
    private void updateArrowVisibility(TextView arrowView, boolean hide) {
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; without that the icon would have no size.
        Drawable drawable = getResources().getDrawable(R.mipmap.integral_details_right_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon is removed and the view is hidden together when there is no value.
        arrowView.setCompoundDrawables(null, null, hide ? null : drawable, null);
        arrowView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the dialog opened last. Each call to showEditDialog replaces it, and the listeners
     * dismiss this field.
     */
    Dialog dialog;

    /**
     * Builds a non-cancelable centred dialog at 78% of the screen width, then limits and checks
     * the input. On confirm it stores the value in the row, submits it and updates costValues.
     * minCost and maxCost are the row's range strings.
     */
    private void showEditDialog(TextView costValues, int editType, String id, String type, String transactionName, String cost, String minCost, String maxCost) {
        // 启动要显示的布局
        dialog = new Dialog(IncrementRuleActivity.this.context, R.style.noShadowDialog);
        View view = View.inflate(IncrementRuleActivity.this.context, R.layout.increment_dialog, null);
        // 应用View(将要显示的布局文件)
        dialog.setContentView(view);
        // 设置Dialog点击外边和返回键不能取消
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 设置Dialog进出动画
        dialogWindow.setWindowAnimations(R.style.dialog_style);
        // 设置Dialog宽度为屏幕宽度的0.78，高度自适应
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(IncrementRuleActivity.this.context) * 0.78),
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView name = view.findViewById(R.id.name);
        TextView costTitle = view.findViewById(R.id.costTitle);
        EditText amount = view.findViewById(R.id.amount);
        TextView unitLe = view.findViewById(R.id.unitLe);

        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        // NumberFormat.getInstance(Locale.US) without grouping keeps at most three fraction
        // digits, and the formatted text is parsed back into the bound. For example a minRange of
        // "0.12345" becomes the bound 0.123, so the checks below use the rounded value, and the
        // hint and messages show the same rounded text. minCost and maxCost must be numeric
        // strings; Double.parseDouble throws on null or other text.
        NumberFormat df = NumberFormat.getInstance(Locale.US);
        df.setGroupingUsed(false);
        SpannedString minValueStr = new SpannedString(df.format(Double.parseDouble(minCost)) + "");
        double minTwoValue = Double.valueOf(String.valueOf(minValueStr));
        // new BigDecimal(double) keeps the exact binary value of the double. The typed value is
        // converted the same way, so typing "0.1" against a bound of 0.1 compares equal and is
        // accepted.
        BigDecimal minB = new BigDecimal(minTwoValue);
        SpannedString maxValueStr = new SpannedString(df.format(Double.parseDouble(maxCost)) + "");

        double maxTwoValue = Double.valueOf(String.valueOf(maxValueStr));
        BigDecimal maxB = new BigDecimal(maxTwoValue);
        if (titleSuffix == null) {
            titleSuffix = "";
        }
        // Two decimals by default, three only for a cost edit on a non-withdrawal row. For
        // example, cost on a withdrawal row gives 2, cost on another row gives 3, and scale gives
        // 2.
        int decimalsLength = 2;
        if (!titleSuffix.equals("(提现费)")) {
            if (editType == 1) {
                decimalsLength = 3;
            }
        }
        final int decimals = decimalsLength;
        amount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An empty source is a deletion; returning null keeps the change as it is.
                if ("".equals(source.toString())) {
                    return null;
                }
                // The filter looks at the text already present: when it contains a dot and the
                // insertion is after it, v is how many characters would go past the allowed
                // fraction length, and that many are cut from the end of the inserted text. With
                // decimals 2 and "1.23" already entered, typing "4" gives v = 2 + 1 - 2 = 1, so
                // nothing is inserted. Text without a dot is never limited.
                String nextLetters = dest.toString();
                int dot = nextLetters.indexOf('.');
                if (dot >= 0 && dstart > dot) {
                    int v = (nextLetters.length() - dot - 1 + (end - start) - (dend - dstart)) - decimals;
                    if (v > 0) {
                        return source.subSequence(start, Math.max(start, end - v));
                    }
                }
                return null;
            }
        }});
        unitLe.setText(unit);
        name.setText(itemTitle);
        costTitle.setText(titleSuffix);
        // The hint shows the accepted range in the same rounded form, for example "0.5~3".
        amount.setHint(new SpannedString(df.format(Double.parseDouble(minCost)) + "") + "~" + new SpannedString(df.format(Double.parseDouble(maxCost)) + ""));

        confirm.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // An empty field shows a prompt that depends on the edit type, and the dialog
                // stays open.
                if (TextUtils.isEmpty(amount.getText().toString())) {
                    showToast(editType == 1 ? "请输入分润成本" : editType == 2 ? "请输入分润比例" : editType == 3 ? "请输入提现费" : "请输入提现费比例");
                    return;
                }
                // Text such as "." gets past the filter but fails to parse, so it gets the same
                // prompt.
                try {
                    Double.parseDouble(amount.getText().toString());
                } catch (NumberFormatException e) {
                    showToast(editType == 1 ? "请输入分润成本" : editType == 2 ? "请输入分润比例" : editType == 3 ? "请输入提现费" : "请输入提现费比例");
                    return;
                }
                // compareTo returns 1 only when the bound is larger. With a range of 0.5~3, typing
                // 0.4 is rejected as below the range and 3.5 as above it.
                if (minB.compareTo(new BigDecimal(Double.parseDouble(amount.getText().toString()))) == 1) {
                    showToast(transactionName + cost + "低于范围" + new SpannedString(df.format(Double.parseDouble(minCost)) + "") + "~" + new SpannedString(df.format(Double.parseDouble(maxCost)) + ""));
                    return;
                }
                if (maxB.compareTo(new BigDecimal(Double.parseDouble(amount.getText().toString()))) == -1) {
                    showToast(transactionName + cost + "高于范围" + new SpannedString(df.format(Double.parseDouble(minCost)) + "") + "~" + new SpannedString(df.format(Double.parseDouble(maxCost)) + ""));
                    return;
                }

                // The value is written into the row before the request is sent. handleResult does
                // not undo it, so a rejected value stays in the list and is only shown in red.
                switch (editType) {
                    case 1:
                        displayList.get(selectedPosition).getCostProfitVO().setProceedsCost(Double.parseDouble(amount.getText().toString()));
                        displayList.get(selectedPosition).getCostProfitVO().setProceedsProjectId(id);
                        displayList.get(selectedPosition).getCostProfitVO().setProjectType(type);
                        submitProceeds(Double.parseDouble(amount.getText().toString()), id, editType);
                        break;
                    case 2:
                        displayList.get(selectedPosition).getScaleProfitVO().setProceedsCost(Double.parseDouble(amount.getText().toString()));
                        displayList.get(selectedPosition).getScaleProfitVO().setProceedsProjectId(id);
                        displayList.get(selectedPosition).getScaleProfitVO().setProjectType(type);
                        submitProceeds(Double.parseDouble(amount.getText().toString()), id, editType);
                        break;
                    case 3:
                        displayList.get(selectedPosition).getCostWithdrawalFeeVO().setProceedsCost(Double.parseDouble(amount.getText().toString()));
                        displayList.get(selectedPosition).getCostWithdrawalFeeVO().setProceedsProjectId(id);
                        displayList.get(selectedPosition).getCostWithdrawalFeeVO().setProjectType(type);
                        submitProceeds(Double.parseDouble(amount.getText().toString()), id, editType);
                        break;
                    case 4:
                        displayList.get(selectedPosition).getScaleWithdrawalFeeVO().setProceedsCost(Double.parseDouble(amount.getText().toString()));
                        displayList.get(selectedPosition).getScaleWithdrawalFeeVO().setProceedsProjectId(id);
                        displayList.get(selectedPosition).getScaleWithdrawalFeeVO().setProjectType(type);
                        submitProceeds(Double.parseDouble(amount.getText().toString()), id, editType);
                        break;
                }

                // Set only after a value has passed every check.
                ruleChanged = true;
                // The value goes through PercentFormatter as bindItem does, so this text matches
                // what the row shows once it is bound again.
                costValues.setText(PercentFormatter.format(Double.parseDouble(amount.getText().toString())));
                // The dialog closes only on a valid value; invalid input leaves it open for
                // correction.
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Request body built again for each submit.
     */
    private PostProfit postProfit;

    /**
     * 根据计算的结果展示界面
     */
    private void recalculateProfits() {
        // With no template rows there is nothing to reset, and the list is left as it is.
        if (profitTemplates == null || profitTemplates.size() == 0) {
            return;
        }
        for (int i = 0; i < profitTemplates.size(); i++) {
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costProfitVO = profitTemplates.get(i).getCostProfitVO();
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleProfitVO = profitTemplates.get(i).getScaleProfitVO();
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostWithdrawalFeeVOBean costWithdrawalFeeVO = profitTemplates.get(i).getCostWithdrawalFeeVO();
            GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleWithdrawalFeeVOBean scaleWithdrawalFeeVO = profitTemplates.get(i).getScaleWithdrawalFeeVO();
            if (costProfitVO != null) {
                costProfitVO.setProceedsCost(costProfitVO.getLoginProceedsCost() == null ? 0.0 : costProfitVO.getLoginProceedsCost());

            }
            if (scaleProfitVO != null) {
                scaleProfitVO.setProceedsCost(scaleProfitVO.getLoginProceedsCost() == null ? 0.0 : scaleProfitVO.getLoginProceedsCost());

            }
            if (costWithdrawalFeeVO != null) {
                costWithdrawalFeeVO.setProceedsCost(costWithdrawalFeeVO.getLoginProceedsCost() == null ? 0.0 : costWithdrawalFeeVO.getLoginProceedsCost());

            }
            if (scaleWithdrawalFeeVO != null) {
                scaleWithdrawalFeeVO.setProceedsCost(scaleWithdrawalFeeVO.getLoginProceedsCost() == null ? 0.0 : scaleWithdrawalFeeVO.getLoginProceedsCost());

            }
            // Rows of transaction type 1 then take both withdrawal-fee values from the first
            // template row, which must therefore have both withdrawal-fee VOs.
            if (profitTemplates.get(i).getTransactionType() == 1) {
                profitTemplates.get(i).getCostWithdrawalFeeVO().setProceedsCost(profitTemplates.get(0).getCostWithdrawalFeeVO().getProceedsCost());
                profitTemplates.get(i).getScaleWithdrawalFeeVO().setProceedsCost(profitTemplates.get(0).getScaleWithdrawalFeeVO().getProceedsCost());

            }

        }

        Logger.print(JSON.toJSONString(profitTemplates));
        // The appended withdrawal rows are created again from the reset withdrawal-fee VOs, so
        // they show the defaults too.
        rebuildDisplayList(true);
        Logger.debug("flog", "" + JSON.toJSONString(displayList));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread because it rebuilds the list and notifies the adapter. Only the
     * string "useThisLevel" triggers a reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventType) {
        if (eventType.equals("useThisLevel")) {
            recalculateProfits();
        }
    }

    /**
     * 提交保存加点规则
     */
    private void submitProceeds(double money, String projectId, int type) {
        postProfit = new PostProfit();
        postProfit.setCopartnerId(copartnerId);
        postProfit.setProceedsCost(money);
        postProfit.setProceedsProjectId(projectId);
        postProfit.setProceedsTemplateDetailId(templateDetailId);
        // Copied before the request because selectedPosition changes whenever another row is
        // tapped.
        submitPosition = selectedPosition;
        getPresenter().requestProfit(postProfit, type);
    }

    /**
     * 保存收益结果
     */

    public void handleResult(GModel model, int type) {
        if (model.getCode() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(), model.getMessage());
            setItemUpsideDown(type, true);
            return;
        }
        if (model.getCode() == 1) {
            setItemUpsideDown(type, false);
        } else {
            ToastUtils2.show(MyApplication.getAppContext(), model.getMessage());
        }
    }

    /**
     * 根据原始数据重建显示列表，并为交易类型为1的记录追加一条提现费记录
     */
    private void rebuildDisplayList(boolean isFeeFlag) {
        // Clearing first keeps repeated calls from adding rows twice.
        displayList.clear();
        // addAll puts the same objects into displayList, so edits to these rows also change
        // profitTemplates.
        displayList.addAll(profitTemplates);
        if (isFeeFlag) {
            for (int i = 0; i < profitTemplates.size(); i++) {
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean proceedsSettingLogDTOSBean = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costProfitVOBean = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleProfitVOBean = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean();
                // Each type-1 row must have both withdrawal-fee VOs. Their data are copied into
                // new cost and scale VOs with project types "4" and "3", so an edit on an appended
                // row changes only those new VOs.
                if (profitTemplates.get(i).getTransactionType() == 1) {
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostWithdrawalFeeVOBean costWithdrawalFeeVO = profitTemplates.get(i).getCostWithdrawalFeeVO();
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costProfitVO = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean();
                    costProfitVO.setLoginProceedsCost(costWithdrawalFeeVO.getLoginProceedsCost());
                    costProfitVO.setProceedsCost(costWithdrawalFeeVO.getProceedsCost());
                    costProfitVO.setProceedsCostLower(costWithdrawalFeeVO.getProceedsCostLower());
                    costProfitVO.setProceedsProjectId(costWithdrawalFeeVO.getProceedsProjectId());
                    costProfitVO.setProjectType("4");
                    costProfitVO.setMaxRange(costWithdrawalFeeVO.getMaxRange());
                    costProfitVO.setMinRange(costWithdrawalFeeVO.getMinRange());
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleWithdrawalFeeVOBean scaleWithdrawalFeeVO = profitTemplates.get(i).getScaleWithdrawalFeeVO();
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleProfitVO = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean();
                    scaleProfitVO.setLoginProceedsCost(scaleWithdrawalFeeVO.getLoginProceedsCost());
                    scaleProfitVO.setProceedsCost(scaleWithdrawalFeeVO.getProceedsCost());
                    scaleProfitVO.setProceedsCostLower(scaleWithdrawalFeeVO.getProceedsCostLower());
                    scaleProfitVO.setProceedsProjectId(scaleWithdrawalFeeVO.getProceedsProjectId());
                    scaleProfitVO.setProjectType("3");
                    scaleProfitVO.setMaxRange(scaleWithdrawalFeeVO.getMaxRange());
                    scaleProfitVO.setMinRange(scaleWithdrawalFeeVO.getMinRange());
                    proceedsSettingLogDTOSBean.setTransactionName("提现费(贷记卡)");
                    proceedsSettingLogDTOSBean.setCostProfitVO(costProfitVO);
                    proceedsSettingLogDTOSBean.setScaleProfitVO(scaleProfitVO);
                    displayList.add(proceedsSettingLogDTOSBean);

                }
            }
        } else {
            // This branch builds the same appended rows in the same way as the one above.
            for (int i = 0; i < profitTemplates.size(); i++) {
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean proceedsSettingLogDTOSBean = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costProfitVOBean = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean();
                GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleProfitVOBean = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean();
                if (profitTemplates.get(i).getTransactionType() == 1) {
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostWithdrawalFeeVOBean costWithdrawalFeeVO = profitTemplates.get(i).getCostWithdrawalFeeVO();
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean costProfitVO = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.CostProfitVOBean();
                    costProfitVO.setLoginProceedsCost(costWithdrawalFeeVO.getLoginProceedsCost());
                    costProfitVO.setProceedsCost(costWithdrawalFeeVO.getProceedsCost());
                    costProfitVO.setProceedsCostLower(costWithdrawalFeeVO.getProceedsCostLower());
                    costProfitVO.setProceedsProjectId(costWithdrawalFeeVO.getProceedsProjectId());
                    costProfitVO.setProjectType("4");
                    costProfitVO.setMaxRange(costWithdrawalFeeVO.getMaxRange());
                    costProfitVO.setMinRange(costWithdrawalFeeVO.getMinRange());
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleWithdrawalFeeVOBean scaleWithdrawalFeeVO = profitTemplates.get(i).getScaleWithdrawalFeeVO();
                    GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean scaleProfitVO = new GAcessoryTemplateDetails.DataBean.ProceedsSettingLogDTOSBean.ScaleProfitVOBean();
                    scaleProfitVO.setLoginProceedsCost(scaleWithdrawalFeeVO.getLoginProceedsCost());
                    scaleProfitVO.setProceedsCost(scaleWithdrawalFeeVO.getProceedsCost());
                    scaleProfitVO.setProceedsCostLower(scaleWithdrawalFeeVO.getProceedsCostLower());
                    scaleProfitVO.setProceedsProjectId(scaleWithdrawalFeeVO.getProceedsProjectId());
                    scaleProfitVO.setProjectType("3");
                    scaleProfitVO.setMaxRange(scaleWithdrawalFeeVO.getMaxRange());
                    scaleProfitVO.setMinRange(scaleWithdrawalFeeVO.getMinRange());
                    proceedsSettingLogDTOSBean.setTransactionName("提现费(贷记卡)");
                    proceedsSettingLogDTOSBean.setCostProfitVO(costProfitVO);
                    proceedsSettingLogDTOSBean.setScaleProfitVO(scaleProfitVO);
                    displayList.add(proceedsSettingLogDTOSBean);
                }
            }
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_increment_rule;
    }

    @Override
    public IncrementRulePresenter createPresenter() {
        return new IncrementRulePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
