/*
 * Shows the per-stage cashback settings from the fragment's "reachTemplateAppVOS" argument as a
 * list and lets the user pick a new amount for one stage. initViews loads the arguments into the
 * static reachStandardLogs list, and setupRecycler turns that list into a single GrantsModel group
 * that the adapter binds. Tapping a row remembers its index and ids and opens a bottom picker of
 * whole-step amounts. Picking one updates both the static list and the row model, then sends a
 * PostReach through the presenter, whose reply arrives in handleResult and marks or clears that
 * row's red state. A "useThisLevel" EventBus message resets every stage to its login amount.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.presenter.StandardCashbackPresenter;
import app.util.MaskTransformationMethod;
import app.util.ToastUtils2;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryTemplateActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateDetails;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.model.GrantsModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostReach;

import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardCashbackFragment extends BaseFragment<StandardCashbackPresenter> {


    @BindView(R.id.recyclerView)
    RecyclerView recycler;

    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;


    private CommonRecyclerAdapter adapter = null;

    /**
     * Holds one group whose child list mirrors reachStandardLogs index for index; the code relies
     * on this to use selectedPosition in both lists.
     */
    private List<GrantsModel> grantsModels = null;
    private List<String> pickerOptions = null;
    private String proceedsTemplateDetailId;
    private double backAmount;


    /**
     * Zero-based index of the tapped stage in reachStandardLogs, not the adapter position, which
     * includes the header row.
     */
    private int selectedPosition;

    private TextView selectedView = null;

    private String copartnerId;

    private OptionsPickerView pickerView;
    private String ruleId;
    private String stageId;
    private PostReach postReach;

    /**
     * Static, so every instance of this fragment shares the list; initViews replaces it from the
     * arguments.
     */
    public static List<GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean> reachStandardLogs;


    /**
     * Writes the flag to both parallel lists at selectedPosition, the row last tapped, because
     * handleResult has no index of its own.
     */
    private void updateUpsideDown(boolean isEdit) {
        reachStandardLogs.get(selectedPosition).setUpsideDown(isEdit);
        grantsModels.get(0).getChildModelList().get(selectedPosition).setUpsideDown(isEdit);
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * The amount and ids come from the last row tap and pick; copartnerId and
     * proceedsTemplateDetailId come from the fragment arguments.
     */
    private void submitCashback() {
        postReach = new PostReach();
        postReach.setBackAmount(backAmount);
        postReach.setCopartnerId(copartnerId);
        postReach.setProceedsTemplateDetailId(proceedsTemplateDetailId);
        postReach.setRuleId(ruleId);
        postReach.setStageId(stageId);
        getPresenter().submitReach(postReach);
    }

    /**
     * The plain adapter is wrapped in a LRecyclerViewAdapter that adds one header row. That shifts every
     * stage row down by one adapter position.
     */
    private void setupAdapter() {
        // No group means nothing to bind, so the list keeps no adapter.
        if (grantsModels == null || grantsModels.size() == 0) return;
        adapter = new CommonRecyclerAdapter<GrantsModel.GrantsChildModel>(this.context, R.layout.item_grants_allowance, grantsModels.get(0).getChildModelList()) {
            @Override
            public void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, final int position) {
                super.onBindViewHolder(recyclerViewHolder, position);
            }

            @Override
            protected void convert(RecyclerViewHolder holder, GrantsModel.GrantsChildModel model, final int position) {
                bindChildItem(holder, model, position);
            }
        };
        recycler.setAdapter(adapter);
        // From here on recycler.getAdapter() returns this wrapper, so the refresh calls elsewhere
        // go through it.
        LRecyclerViewAdapter headerAdapter = new LRecyclerViewAdapter(adapter);
        View headView = LayoutInflater.from(context).inflate(R.layout.item_grants_group_head, null, false);
        ImageView open = headView.findViewById(R.id.img_open);
        open.setTag("open");
        open.setOnClickListener(view -> {
            toggleOpen(open, view);
        });
        headerAdapter.addHeaderView(headView);
        recycler.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();
    }

    private void bindChildItem(RecyclerViewHolder holder, GrantsModel.GrantsChildModel model, final int position) {
        TextView label = holder.getView(R.id.lable);

        TextView contentTv = holder.getView(R.id.content);
        TextView contentAsLink = holder.getView(R.id.content_as_link);

        label.setText(model.getName());
        // The content text shows the stage's login amount.
        contentTv.setText("" + model.getLoginAllowanceRate());
        // A null amount shows the "请选择" prompt. Otherwise it shows the number as text.
        contentAsLink.setText(model.getAllowanceRate() == null ? "请选择" : model.getAllowanceRate() + "");
        // Red marks a stage whose last submit was answered with code 9099.
        contentAsLink.setTextColor(model.isUpsideDown() ? getResources().getColor(R.color.red_text_color) : getResources().getColor(R.color.dark_gray));
        // The header's open state decides how the login amount is drawn in every row.
        setTextStyle(contentTv, grantsModels.get(0).isOpen());
        holder.getView(R.id.cashback_allowance_divider).setVisibility(grantsModels.get(0).getChildModelList().size() == position ? View.VISIBLE : View.GONE);

        //返现额度
        contentAsLink.setOnClickListener(view -> {
            onAllowanceRateClick(model, holder, view);
        });

    }

    private void showPicker() {
        // Only one picker exists at a time; a picker that is still showing is dismissed before the
        // new one is built.
        if (pickerView != null) {
            pickerView.dismiss();
            pickerView = null;
        }
        // The selection callback runs only when onConfirm calls returnData. Cancel just dismisses
        // the picker.
        pickerView = new OptionsPickerBuilder(context, (option1, option2, options3, v) -> {
            onOptionSelected(option1, option2, options3, v);
        }).setTextColorCenter(getResources().getColor(R.color.dialog_dark))
                .setLayoutRes(R.layout.pickerview_custom_confirm, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onConfirm(v);
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onCancel(v);
                            }
                        });
                    }

                    private void onCancel(View v) {
                        pickerView.dismiss();
                    }

                    private void onConfirm(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                }).build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1F);
            }
        }
        // Options must be set before show. When the list is empty the picker still opens with
        // nothing to choose.
        pickerView.setPicker(pickerOptions);
        pickerView.setOnDismissListener(o -> {
            onPickerDismiss(o);
        });
        pickerView.show();
    }


    private void setupRecycler() {
        // The bound views may be missing, for example when no layout has been bound yet, so the
        // method does nothing then.
        if (recycler == null || noDataLin == null) return;
        noDataLin.setVisibility(reachStandardLogs == null || reachStandardLogs.size() == 0 ? View.VISIBLE : View.GONE);

        if (reachStandardLogs == null || reachStandardLogs.size() == 0) return;
        grantsModels = new ArrayList<>();
        buildGrantsModels();

        noDataLin.setVisibility(reachStandardLogs.size() == 0 ? View.VISIBLE : View.GONE);
        if (reachStandardLogs.size() == 0) return;
        recycler.setLayoutManager(new LinearLayoutManager(this.context));
        setupAdapter();
    }

    private void toggleOpen(ImageView open, View v) {
        // The tag holds the current state: "open" switches to "close", shows the up arrow and sets
        // the group open, which makes setTextStyle use MaskTransformationMethod on the next bind.
        boolean flag = open.getTag().equals("open");
        open.setTag(flag ? "close" : "open");
        open.setImageResource(flag ? R.drawable.up_arrow_18px : R.drawable.down_arrow_18px);
        grantsModels.get(0).setOpen(flag);
        recycler.getAdapter().notifyDataSetChanged();
    }

    private void onAllowanceRateClick(GrantsModel.GrantsChildModel model, RecyclerViewHolder holder, View view) {
        // While the activity's editMode flag is set, taps on amounts are ignored.
        if (AccessoryTemplateActivity.editMode) return;
        model.getAllowanceRateUpper();
        selectedView = (TextView) view;
        // Subtracts one for the header row that setupAdapter adds, e.g. the third stage sits at
        // adapter position 3 and maps to index 2.
        selectedPosition = holder.getAdapterPosition() - 1;
        backAmount = model.getBackAmount();
        ruleId = model.getRuleId();
        stageId = model.getStageId();
        // The picker's range comes from the return-amount limits, not from the upper allowance
        // rate.
        showRateRange(model.getTransLowerLimit(), model.getTransUpperLimit());
    }

    /**
     * Highlights the tapped field, fills pickerOptions with amounts from lower to upper in steps
     * of 1 and shows the picker.
     */
    public void showRateRange(Object lower, Object upper) {
        if (selectedView != null) {
            selectedView.setBackgroundResource(R.drawable.order_detail_location_shape);
            selectedView.setTextColor(getResources().getColor(R.color.dialog_dark));
        }
        pickerOptions = new ArrayList<>();
        // With either limit missing the user sees a toast and an empty picker, whose selection
        // onOptionSelected ignores.
        if (null == lower || null == upper) {
            ToastUtils2.show(context, "没有配置必要参数，请联系上级配置！");
            showPicker();
            return;
        }

        double start = Double.parseDouble(lower.toString());
        double end = Double.parseDouble(upper.toString());

        // Steps by whole units from the lower limit, so lower "1" and upper "3.5" give "1.0",
        // "2.0", "3.0". If lower is above upper, no options are added.
        for (double i = start; i <= end; i++) {
            pickerOptions.add(i + "");
        }

        showPicker();
    }

    /**
     * Only the first wheel index is used, since the picker has a single column.
     */
    private void onOptionSelected(int option, int option2, int options3, View v) {
        if (pickerOptions.size() == 0) return;

        // The chosen text is parsed back to a number and stored in the field for the request, in
        // the static log and in the row model, so the list and any later rebuild show the new
        // value.
        backAmount = Double.parseDouble(pickerOptions.get(option));
        reachStandardLogs.get(selectedPosition).setBackAmount(Double.parseDouble(pickerOptions.get(option)));
        grantsModels.get(0).getChildModelList().get(selectedPosition).setAllowanceRate(Double.parseDouble(pickerOptions.get(option)));
        recycler.getAdapter().notifyDataSetChanged();
        // Submits right after each pick; the reply is handled in handleResult.
        submitCashback();
    }

    /**
     * Undoes the highlight from showRateRange and brings back the text color that matches the
     * row's 9099 flag.
     */
    private void onPickerDismiss(Object o) {
        if (selectedView != null) {

            selectedView.setBackgroundResource(R.drawable.edit_text_order_detail_bg);
            selectedView.setTextColor(grantsModels.get(0).getChildModelList().get(selectedPosition).isUpsideDown() ? getResources().getColor(R.color.red_text_color) : getResources().getColor(R.color.dark_gray));
        }
    }

    /**
     * Builds one child per log in the same order and appends one closed group, so callers must
     * empty grantsModels first to keep it to one group.
     */
    private void buildGrantsModels() {

        List<GrantsModel.GrantsChildModel> childModels = new ArrayList();

        for (GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean model : reachStandardLogs) {
            GrantsModel.GrantsChildModel childModel = new GrantsModel.GrantsChildModel();

            childModel.setLoginAllowanceRate(model.getLoginBackAmount());
            childModel.setAllowanceRate(model.getBackAmount());
            childModel.setName(model.getStageName());
            childModel.setAllowanceRateUpper(model.getBackAmountUpper().intValue());
            childModel.setTransLowerLimit(model.getReturnAmountLowerLimit());
            childModel.setTransUpperLimit(model.getReturnAmountUpperLimit());

            // A null amount is sent as 0.0, while setAllowanceRate above keeps the null so the row
            // shows its prompt.
            childModel.setBackAmount(model.getBackAmount() == null ? 0.0 : model.getBackAmount());
            childModel.setRuleId(model.getRuleId());
            childModel.setStageId(model.getStageId());

            childModels.add(childModel);
        }
        grantsModels.add(new GrantsModel(false, childModels));

    }

    /**
     * Code 1 means success and clears the row's red state. Code 9099 shows the server message and
     * marks the row red. Any other code only shows the message.
     */
    public void handleResult(GModel result) {
        if (result.getCode() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(),result.getMessage());
            updateUpsideDown(true);
            return;
        }else if (result.getCode() != 1){
            ToastUtils2.show(MyApplication.getAppContext(),result.getMessage());
            return;
        }
        updateUpsideDown(false);

    }

    /**
     * Copies each login amount into the amount to send, rebuilds the single group and swaps the
     * adapter's data in place. Nothing is submitted here.
     */
    private void applyLoginRates() {
        if (reachStandardLogs == null || reachStandardLogs.size() == 0) return;
        for (int i = 0; i < reachStandardLogs.size(); i++) {
            GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean bean = reachStandardLogs.get(i);
            if (bean == null) continue;
            bean.setBackAmount(bean.getLoginBackAmount());
        }

        // Cleared rather than replaced, so buildGrantsModels leaves exactly one group at index 0.
        if (grantsModels == null)
            grantsModels = new ArrayList<>();
        else grantsModels.clear();

        buildGrantsModels();
        if (adapter != null) {
            if (adapter == null) return;
            if (grantsModels.size() == 0) return;
            // The adapter keeps its own data list, so it is refilled from the rebuilt children
            // instead of being created again.
            adapter.getData().clear();
            adapter.getData().addAll(grantsModels.get(0).getChildModelList());
            recycler.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The typeface is set again on every bind, because rows are reused.
     */
    private void setTextStyle(TextView textView, boolean isOpen) {

        textView.setTypeface(Typeface.SANS_SERIF);
        if (isOpen) {
            textView.setTransformationMethod(new MaskTransformationMethod());
        } else {
            textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventMessage) {
        // Other string events are ignored.
        if (eventMessage.equals("useThisLevel")) {
            applyLoginRates();
        }
    }


    @Override
    public StandardCashbackPresenter createPresenter() {
        return new StandardCashbackPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_standard_cashback;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the fragment gets events for its whole
        // lifetime.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {

            copartnerId = bundle.getString("id");
            proceedsTemplateDetailId = bundle.getString("proceedsTemplateDetailId");
            // Without arguments the static list keeps whatever an earlier instance set.
            reachStandardLogs = (List<GAcessoryTemplateDetails.DataBean.ReachStandardTemplateLogDTOSBean>) bundle.getSerializable("reachTemplateAppVOS");
        }
        setupRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }
}
