/*
 * Lists per-stage added-value profit-sharing settings, each with a cost and a percentage, for one
 * partner, and lets the user edit and save them. initData reads the partner details from the
 * Intent, builds an empty list and asks the presenter for details. onDetailsLoaded fills
 * adjustCostConfigs and, unless isUse is 1, enters edit mode and offers to copy every row's login
 * values into its editable values. In edit mode, tapping a row opens a range-checked input dialog,
 * and a confirmed cost is also sent at once through the presenter. The save button first switches
 * into edit mode and on later taps validates the whole list and submits it. The modified flag
 * gates both the save and a leave confirmation on back.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GAddedDistributionDetailsModel;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAddAdjustProfit;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAdjustProfit;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.obvetor.zhongys.agent.base.BaseFragment;
import log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.presenter.AddedDistributionPresenter;

import app.dialog.AgreementDialog;

public class AddedDistributionActivity extends XActivity<AddedDistributionPresenter> implements TitlebarView.OnTitleBarClickListener {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.input_type)
    ImageView inputType;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.name_number_tv)
    TextView nameNumberTv;
    /**
     * 1 opens the screen read-only with the button labelled 编辑; any other value, including the
     * default 0, opens straight into edit mode.
     */
    private int isUse;
    private CommonRecyclerAdapter adapter = null;


    /**
     * Toggled by the inputType icon; bindItem passes its inverse to setMaskedText, so the login
     * values are masked while this is false.
     */
    private boolean maskValues = true;

    private String stageName;

    private String typeLabel;

    private String unit;
    private Dialog editDialog;

    /**
     * Adapter position of the row whose dialog was opened last; submitAdditionalValue and
     * refreshItemState read it after the dialog closes, so it must not change in between.
     */
    private int selectedPosition;
    /**
     * Shared with the adapter as its backing list, so changes made here show up after a notify
     * call without rebuilding the adapter.
     */
    public List<GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO> adjustCostConfigs;

    /**
     * 1 means the cost column is being edited and 2 the percentage column; set on each row tap
     * before the dialog opens.
     */
    private int adjustType;
    /**
     * Filled by hasIncompleteConfig just before it returns true, and shown as a toast by
     * saveTemplate.
     */
    private String errorMessage;
    private int ruleId;
    private boolean editing;//是否正在编辑
    private String templateName;
    private String nickName;
    private String partnerName;
    private String partnerNumber;
    private int machineType;
    private String copartnerId;
    private String proceedsTemplateDetailId;
    private Dialog promptDialog;
    private PostAdjustProfit postAdjustProfit;
    /**
     * 是否修改了列表中的数据
     */
    private boolean modified;

    private AgreementDialog leaveDialog;


    /**
     * When the value is null (minFlag true) the arrow view is hidden entirely; otherwise it is
     * shown with the edit icon drawn on its right. setBounds is required because
     * setCompoundDrawables does not size the drawable itself.
     */
    private void setArrowIcon(TextView textView, boolean minFlag) {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_bian);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, minFlag ? null : drawable, null);
        textView.setVisibility(minFlag ? View.GONE : View.VISIBLE);
    }

    /**
     * Copies each row's login cost and percentage into its editable fields, then redraws. It
     * returns early on an empty list so that modified stays false when there is nothing to copy.
     */
    private void syncLoginValues() {
        if (adjustCostConfigs == null || adjustCostConfigs.size() == 0) {
            return;
        }
        modified = true;
        for (int i = 0; i < this.adjustCostConfigs.size(); i++) {
            GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO configVOSDTO = adjustCostConfigs.get(i);
            GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO configVOSDTO2 = adjustCostConfigs.get(i);
            if (configVOSDTO != null) {
                configVOSDTO.setAdditionalCost(configVOSDTO.getLoginAdditionalCost());
            }
            if (configVOSDTO2 != null) {
                configVOSDTO2.setAdditionalPercent(configVOSDTO2.getLoginAdditionalPercent());
            }
        }
        Logger.debug("flog", "" + JSON.toJSONString(adjustCostConfigs));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setValueText(TextView view, double value, int type) {
        if (view == null) {
            return;
        }
        // Percentages go through PercentFormatter, while a cost is shown as the raw double, e.g.
        // 0.05 becomes "0.05%". In both cases a "%" is appended.
        view.setText((type == 2 ? PercentFormatter.format(value) : value) + "%");
    }

    /**
     * Returns false instead of throwing, so the dialog can reject text such as "." or "-" with a
     * prompt.
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void setMaskedText(TextView view, boolean flag) {
        if (flag) {
            view.setTransformationMethod(new MaskTransformationMethod());
        } else {
            view.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * Any dialog still held is dismissed and replaced, so repeated back presses never stack
     * confirmation dialogs. Only the positive button closes the screen.
     */
    private void showLeaveConfirm() {
        if (leaveDialog != null) {
            leaveDialog.dismiss();
            leaveDialog = null;
        }
        leaveDialog = new AgreementDialog(context, "离开当前页面将不会保存您的更改！", false);
        leaveDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onPositiveClick(View view) {
                leaveDialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeClick(View view) {

            }
        });
        leaveDialog.show();
    }

    /**
     * Builds a fresh modal dialog for one value. min and max arrive as strings and are parsed here
     * for the range check and the hint. textView is the row cell that is updated once a value
     * passes validation.
     */
    private void showEditDialog(TextView textView, int type, String min, String max) {
        this.editDialog = new Dialog(this.context, R.style.Dialog);
        View dialogView = View.inflate(this.context, R.layout.dialog_appreciation_division_layout, null);
        editDialog.setContentView(dialogView);// 装载View
        editDialog.setCancelable(false);
        Window window = editDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottomDialog);
        window.setLayout((int) (DensityUtils.getScreenWidth(this.context) * 0.78), ViewGroup.LayoutParams.WRAP_CONTENT);
        editDialog.show();
        TextView titleTv = dialogView.findViewById(R.id.title_tv);
        TextView viceTitleTv = dialogView.findViewById(R.id.tv_viceTitle);
        EditText editText = dialogView.findViewById(R.id.input_number);
        TextView unitTv = dialogView.findViewById(R.id.unit_tv);
        TextView cancelTv = dialogView.findViewById(R.id.cancel_tv);
        TextView sureTv = dialogView.findViewById(R.id.sure_tv);
        NumberFormat format = NumberFormat.getInstance();
        BigDecimal minBigDecimal = new BigDecimal(Double.parseDouble(min));
        BigDecimal maxBigDecimal = new BigDecimal(Double.parseDouble(max));

        // Cost entries (type 1) allow 3 decimal places, unless the label is the withdrawal-fee
        // one; percentages keep 2. Row taps set typeLabel to the cost or percentage label, so in
        // practice the cost column gets 3.
        int decimals = 2;
        if (typeLabel == null) {
            typeLabel = "";
        }

        if (!typeLabel.equals("(提现费)")) {
            if (type == 1) {
                decimals = 3;
            }
        }
        final int maxDecimals = decimals;
        // Limits how many digits may be typed after the decimal point
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Deletions arrive as an empty source and are always allowed.
                if ("".equals(source.toString())) {
                    return null;
                }
                String stringSource = dest.toString();
                String[] split1 = stringSource.split("\\.");
                // Edits are unrestricted when there is no decimal point yet, or when the cursor is
                // at or before the point.
                if (split1.length <= 1 || dstart <= stringSource.indexOf('.')) {
                    return null;
                }
                // i is the number of fraction digits after one more character is inserted. With
                // maxDecimals 2 and "1.2", typing "3" gives i = 2, which is accepted. With "1.23",
                // typing "4" gives i = 3, so the source is cut to length max(0, 1 - 1) = 0 and the
                // key is dropped.
                int i = split1[1].length() + 1;
                if (i - maxDecimals <= 0) {
                    return null;
                }
                return source.subSequence(start, Math.max(start, end - (i - maxDecimals)));
            }
        }});
        unitTv.setText(unit);

        titleTv.setText(stageName);
        viceTitleTv.setText(typeLabel);
        // The hint shows the allowed range with locale grouping, e.g. min "0.1" and max "0.5" give
        // "0.1~0.5".
        editText.setHint(new SpannedString("" + format.format(Double.parseDouble(min))) + "~" + new SpannedString("" + format.format(Double.parseDouble(max))));
        sureTv.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The checks run in order: empty or non-numeric text, then below min, then above
                // max. With the range 0.1~0.5, entering 0.6 fails the max check and shows the 高于范围
                // toast.
                if (TextUtils.isEmpty(editText.getText().toString()) || !isNumber(editText.getText().toString())) {
                    AddedDistributionActivity.this.showToast(type == 1 ? "请输入增值分润成本" : "请输入增值分润比例");
                } else if (minBigDecimal.compareTo(new BigDecimal(Double.parseDouble(editText.getText().toString()))) == 1) {
                    AddedDistributionActivity.this.showToast(stageName + typeLabel + "低于范围" + new SpannedString("" + format.format(Double.parseDouble(min))) + "~" + new SpannedString("" + format.format(Double.parseDouble(max))));
                } else if (maxBigDecimal.compareTo(new BigDecimal(Double.parseDouble(editText.getText().toString()))) == -1) {
                    AddedDistributionActivity.this.showToast(stageName + typeLabel + "高于范围" + new SpannedString("" + format.format(Double.parseDouble(min))) + "~" + new SpannedString("" + format.format(Double.parseDouble(max))));
                } else {
                    // A cost change is written to the row and also submitted on its own at once. A
                    // percentage change is only kept locally until the whole list is saved.
                    if (type == 1) {
                        adjustCostConfigs.get(selectedPosition).setAdditionalCost(Double.parseDouble(editText.getText().toString()));
                        submitAdditionalValue(Double.parseDouble(editText.getText().toString()), type);
                    } else if (type == 2) {
                        adjustCostConfigs.get(selectedPosition).setAdditionalPercent(Double.parseDouble(editText.getText().toString()));
                    }
                    modified = true;
                    setValueText(textView, Double.parseDouble(editText.getText().toString()), type);
                    // Dismissing before the notify call means the redraw happens on the list
                    // beneath; notifyDataSetChanged rebinds every row, including the one just
                    // edited.
                    editDialog.dismiss();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        cancelTv.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                editDialog.dismiss();
            }
        });
    }

    /**
     * Asks whether to apply the login values. Confirming runs syncLoginValues, and either button
     * only closes the dialog. It is not cancelable, so one of the two buttons must be pressed.
     */
    private void showPromptDialog() {
        promptDialog = new Dialog(this, R.style.Dialog);
        View inflate = View.inflate(this, R.layout.dialog_existence_condition_layout, null);
        promptDialog.setContentView(inflate);// 装载View
        promptDialog.setCancelable(false);
        Window dialogWindow = promptDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.bottomDialog);
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is 85% of the display, e.g. 918 px on a 1080 px-wide screen; height wraps the
        // content.
        p.width = (int) (d.getWidth() * 0.85);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        promptDialog.show();
        TextView sure_tv = inflate.findViewById(R.id.sure_tv);
        TextView cancel_tv = inflate.findViewById(R.id.cancel_tv);
        sure_tv.setOnClickListener(v -> onSyncConfirm(v));
        cancel_tv.setOnClickListener(v -> onSyncCancel(v));
    }

    private void initView() {
        // The button label follows isUse; saveTemplate later flips it to 保存 when editing starts.
        this.save.setText(this.isUse == 1 ? "编辑" : "保存");
        this.titlebarView.setOnViewClick(this);

        initRecyclerView();
        inputType.setImageResource(maskValues ? R.drawable.icon_yuan_x_cuowu : R.drawable.icon_yuan_dl_gouz);
        inputType.setOnClickListener(v -> onInputTypeClick(v));
    }

    /**
     * Only cost edits (type 1) carry the upIsDown flag that bindItem turns into a red value. The
     * redraw covers the rows from selectedPosition to the end; with 5 rows and position 2, rows 2
     * to 4 are rebound.
     */
    private void refreshItemState(int adjustType, boolean isNewData) {
        if (adjustType == 1) {
            adjustCostConfigs.get(selectedPosition).setUpIsDown(isNewData);
        }
        if (adapter != null) {
            adapter.notifyItemRangeChanged(selectedPosition, adjustCostConfigs.size() - selectedPosition);
        }
    }

    /**
     * Scans the rows in order and stops at the first one missing a cost or a percentage. The
     * message names the cost when that is null and the percentage otherwise. A null list counts as
     * complete.
     */
    private boolean hasIncompleteConfig() {
        if (adjustCostConfigs == null) {
            return false;
        }
        for (GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO item : adjustCostConfigs) {
            if (item != null && (item.getAdditionalCost() == null || item.getAdditionalPercent() == null)) {
                errorMessage = item.getStageName() + "增值分润" + (item.getAdditionalCost() == null ? "成本" : "比例") + "存在未配置参数！";
                return true;
            }
        }
        return false;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // isUse defaults to 0 and machineType to 4 when the extras are absent.
            isUse = intent.getIntExtra("isUse", 0);
            nickName = getIntent().getStringExtra("nickName");
            partnerName = getIntent().getStringExtra("name");
            templateName = getIntent().getStringExtra("templateName");
            partnerNumber = getIntent().getStringExtra("number");
            machineType = getIntent().getIntExtra("machineType", 4);
            copartnerId = getIntent().getStringExtra("id");
            proceedsTemplateDetailId = getIntent().getStringExtra("proceedsTemplateDetailId");
            // A non-empty nickName always wins over the name; the 未认证 placeholder applies only
            // when both are empty.
            if (TextUtils.isEmpty(partnerName)) {
                partnerName = "未认证";
            }
            if (!TextUtils.isEmpty(nickName)) {
                partnerName = nickName;
            }
            nameNumberTv.setText("合伙人信息：" + partnerName + " (" + partnerNumber + ")");
            typeTv.setText("机具类型：" + PaymentUtils.getTerminalTypeName(machineType));
            titlebarView.setTitle(templateName);
        }
    }

    /**
     * Sends one row's new cost together with the current ruleId and that row's stage mark. The
     * adjust type passed on is the adjustType field.
     */
    private void submitAdditionalValue(double percentValue, int adj) {
        this.postAdjustProfit = new PostAdjustProfit();
        this.postAdjustProfit.setCopartnerId(this.copartnerId);
        this.postAdjustProfit.setAdditionalCost(percentValue);
        this.postAdjustProfit.setRuleId(this.ruleId);
        this.postAdjustProfit.setStageMark(adjustCostConfigs.get(selectedPosition).getStageMark());
        getPresenter().adjustProfit(this.postAdjustProfit, adjustType);
    }

    /**
     * convert delegates to bindItem, so all per-row display logic lives in that one method.
     */
    private void setupAdapter() {
        adapter = new CommonRecyclerAdapter<GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO>(context,
                R.layout.item_tab_accessory_template_layout_2, adjustCostConfigs) {
            @Override
            protected void convert(RecyclerViewHolder holder, GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO item, int position) {
                bindItem(holder, item);
            }
        };
        recycler.setAdapter(adapter);
    }

    private void bindItem(RecyclerViewHolder holder, GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO item) {
        TextView arrowMinView = holder.getView(R.id.arrowMinView);
        TextView arrowMaxView = holder.getView(R.id.arrowMaxView);
        TextView minNameTv = holder.getView(R.id.min_name_tv);
        TextView maxNameTv = holder.getView(R.id.max_name_tv);
        TextView incomeTemplateName = holder.getView(R.id.income_template_name);
        RelativeLayout md = holder.getView(R.id.min_rl);
        TextView loginMinValueTv = holder.getView(R.id.login_min_value_tv);
        TextView minValue = holder.getView(R.id.min_value_tv);
        // The cell is tagged with its adapter position, which stays readable from the view even
        // after rebinding.
        minValue.setTag(holder.getAdapterPosition());
        RelativeLayout mdDs = holder.getView(R.id.max_rl);
        TextView loginMaxValueTv = holder.getView(R.id.login_max_value_tv);
        TextView maxValue = holder.getView(R.id.max_value_tv);

        incomeTemplateName.setText(item.getStageName());
        minNameTv.setText("增值分润成本");
        maxNameTv.setText("增值分润比例");

        // A row with no cost yet hides the arrow and shows an empty value in the smaller 12sp
        // size.
        setArrowIcon(arrowMinView, item.getAdditionalCost() == null);
        loginMinValueTv.setText(item.getLoginAdditionalCost() + "");
        minValue.setText(item.getAdditionalCost() != null ? PercentFormatter.format(item.getAdditionalCost()) : "");
        // Red marks a row whose last immediate cost submission returned code 9099, and blue is the
        // normal state; see handleSubmitResult.
        minValue.setTextColor(item.isUpIsDown() ? getResources().getColor(R.color.color_EE4839) : getResources().getColor(R.color.color_2F88E6));
        minValue.setTextSize(item.getAdditionalCost() == null ? 12 : 14);

        Logger.print("data.getAdditionalPercent()=" + item.getAdditionalPercent());
        setArrowIcon(arrowMaxView, item.getAdditionalPercent() == null);
        loginMaxValueTv.setText(PercentFormatter.format(item.getLoginAdditionalPercent()));
        maxValue.setText(PercentFormatter.format(item.getAdditionalPercent()));
        maxValue.setTextSize(item.getAdditionalPercent() == null ? 12 : 14);

        // Masking reads maskValues when each row is bound, which is why onInputTypeClick has to
        // rebind the list after toggling it.
        setMaskedText(loginMinValueTv, !maskValues);
        setMaskedText(loginMaxValueTv, !maskValues);

        // The lambdas capture the holder and read its position only when tapped, so a row that has
        // moved still resolves to its current index.
        md.setOnClickListener(view -> onCostItemClick(holder, item, minValue, view));

        mdDs.setOnClickListener(view -> onPercentItemClick(holder, item, maxValue, view));
    }

    private void initRecyclerView() {
        this.recycler.setLayoutManager(new LinearLayoutManager(this.context));
        setupAdapter();
    }

    /**
     * Taps are ignored outside edit mode. Otherwise it records which row and column is being
     * edited, which later dialog handling and submission depend on.
     */
    private void onCostItemClick(RecyclerViewHolder holder, GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO item, TextView view, View view2) {
        if (!editing) {
            return;
        }
        selectedPosition = holder.getAdapterPosition();
        adjustType = 1;
        stageName = item.getStageName();
        typeLabel = "(增值分润成本)";
        unit = "%";
        showEditDialog(view, this.adjustType, item.getMinAdditionalCost() + "", item.getMaxAdditionalCost() + "");
    }

    private void onPercentItemClick(RecyclerViewHolder holder, GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO item, TextView view, View view2) {
        if (!editing) {
            return;
        }
        selectedPosition = holder.getAdapterPosition();
        adjustType = 2;
        stageName = item.getStageName();
        typeLabel = "(增值分润比例)";
        unit = "%";
        showEditDialog(view, this.adjustType, item.getMinAdditionalPercent() + "", item.getMaxAdditionalPercent() + "");
    }

    /**
     * Flips the mask state and its icon; rows are rebound only when the list has data.
     */
    private void onInputTypeClick(View view) {
        this.maskValues = !this.maskValues;
        inputType.setImageResource(this.maskValues ? R.drawable.icon_yuan_x_cuowu : R.drawable.icon_yuan_dl_gouz);
        if (adjustCostConfigs != null && adjustCostConfigs.size() != 0) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onSyncConfirm(View view) {
        syncLoginValues();
        promptDialog.dismiss();
    }

    private void onSyncCancel(View view) {
        promptDialog.dismiss();
    }


    /**
     * This is the button's two-stage behaviour. In view mode the first tap only enables editing.
     * In edit mode it refuses to submit while any row is incomplete or nothing has changed, and
     * otherwise posts every row's cost, percentage and stage mark.
     */
    private void saveTemplate() {
        if (!editing) {
            editing = !editing;
            save.setText("保存");
            return;
        }
        if (hasIncompleteConfig()) {
            ToastUtils2.show(context, errorMessage);
            return;
        }
        if (!modified) {
            ToastUtils2.show(context, "您没有做任何修改！");
            return;
        }

        PostAddAdjustProfit addAdjustProfit = new PostAddAdjustProfit();
        List<PostAddAdjustProfit.AdjustCostConfigDTOSDTO> list = new ArrayList<>();
        addAdjustProfit.setCopartnerId(copartnerId);
        addAdjustProfit.setRuleId(ruleId);
        for (GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO item : adjustCostConfigs) {
            PostAddAdjustProfit.AdjustCostConfigDTOSDTO subItem = new PostAddAdjustProfit.AdjustCostConfigDTOSDTO();
            subItem.setAdditionalCost(item.getAdditionalCost());
            subItem.setAdditionalPercent(item.getAdditionalPercent());
            subItem.setStageMark(item.getStageMark());
            list.add(subItem);
        }
        addAdjustProfit.setAdjustCostConfigDTOS(list);
        // DisableCircularReferenceDetect stops fastjson from writing "$ref" placeholders for
        // repeated objects, so each entry is serialized in full.
        getPresenter().submitDistribution(JSON.toJSONString(addAdjustProfit, SerializerFeature.DisableCircularReferenceDetect));
    }

    /**
     * Leaves edit mode, posts the list-refresh event string on EventBus and closes the screen.
     */
    public void onSaveSuccess() {
        editing = false;
        save.setText("编辑");
        ToastUtils2.show(context, "保存成功");
        EventBus.getDefault().post("reflashAppreciationTemplateList");
        finish();
    }

    @Override
    public void onLeftClick() {
        // Unsaved changes require confirmation through showLeaveConfirm before leaving; the back
        // key below follows the same rule.
        if (modified) {
            showLeaveConfirm();
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (modified) {
            showLeaveConfirm();
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.ly_save)
    public void onClick(View view) {
        saveTemplate();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed before the activity is torn down, so their windows do not
        // outlive it.
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Code 9099 shows the server message and marks the row red. Any other code except 1 only shows
     * the message and leaves the row as it was. Code 1 clears the mark.
     */
    public void handleSubmitResult(GModel model, int adjustType) {
        if (model.getCode() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(), model.getMessage());
            refreshItemState(adjustType, true);
            return;
        }
        if (model.getCode() != 1) {
            ToastUtils2.show(MyApplication.getAppContext(), model.getMessage());
            return;
        }
        refreshItemState(adjustType, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.setup(this);
        StatusBarHelper.setStyle(this, true, true);
        // The list is created before any loading so that the adapter built in initView has a
        // non-null backing list.
        adjustCostConfigs = new ArrayList<>();
        readIntentExtras();
        initView();
        // Details are requested only when both ids arrived in the Intent; otherwise the list stays
        // empty.
        if (!TextUtils.isEmpty(copartnerId) && !TextUtils.isEmpty(proceedsTemplateDetailId)) {
            getPresenter().loadDistributionDetails(copartnerId, proceedsTemplateDetailId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accessory_template_layout_2;
    }

    @Override
    public AddedDistributionPresenter createPresenter() {
        return new AddedDistributionPresenter();
    }

    public void onDetailsLoaded(GAddedDistributionDetailsModel.DataDTO data) {
        if (data == null) {
            return;
        }
        this.ruleId = data.getRuleId();
        // Rows are appended, so a second call would add its rows after the existing ones.
        adjustCostConfigs.addAll(data.getAdjustCostConfigVOS());
        // The no-data view is shown only when the list is still empty after appending.
        noDataLin.setVisibility(adjustCostConfigs.size() == 0 ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (isUse == 1) {
            //设置为查看模式
            editing = false;
        } else {
            //设置为编辑模式
            editing = true;
            // Edit mode begins by offering to copy the login values into the editable ones.
            showPromptDialog();
        }
    }

}
