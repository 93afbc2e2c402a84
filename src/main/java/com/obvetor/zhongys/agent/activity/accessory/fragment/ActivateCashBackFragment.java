/*
 * Shows one template's activation reward settings as a list whose header has a mask toggle, and
 * lets the user pick and submit a reward amount for each row. initViews copies the partner id, the
 * template detail id and the settings list from the arguments; the list goes into the static
 * activationSettings. refreshView then uses buildGrants to turn the settings into a single
 * GrantsModel, whose children back the adapter. Tapping a rate stores the row in selectedPosition
 * and selectedView, builds whole-step options from the row's limits and opens a picker. A choice
 * updates both activationSettings and the child model and is sent through the presenter;
 * onActivationResult then flags the row by the response code. A useThisLevel event resets every
 * amount to its login reward and rebuilds the rows.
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
import app.presenter.ActivateCashBackPresenter;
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
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostActivation;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivateCashBackFragment extends BaseFragment<ActivateCashBackPresenter> {
    @BindView(R.id.fragment_list_recycler_view)
    RecyclerView recycler;


    @BindView(R.id.ll_no_data)
    LinearLayout noDataLin;


    private CommonRecyclerAdapter rateAdapter = null;
    /**
     * Static and public, so it is shared by every instance and visible to other classes; initViews
     * replaces it from the arguments.
     */
    public static List<GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean> activationSettings;
    private List<GrantsModel> grantsList = null;  //用于构建列表的数据
    private List<String> rateOptions = null;  //费率选项
    /**
     * An index into activationSettings and the child list, not an adapter position; onRateClick
     * sets it.
     */
    private int selectedPosition; //当前数据项

    private String copartnerId;  //合伙人id
    private String proceedsProjectId;  //分润项目id
    private String proceedsTemplateDetailId;  //分润详情id
    /**
     * Holds the tapped row's amount until a picker choice overwrites it; submitActivation sends
     * this value.
     */
    private double rewardAmount; //奖励金额
    /**
     * The rate text last tapped; buildRateOptions highlights it and onPickerDismiss restores its
     * normal style.
     */
    private TextView selectedView = null;

    private PostActivation activationParams;   //激活参数

    private  OptionsPickerView pickerView;

    /**
     * Sets the flag on both the settings entry and the child model at selectedPosition, so the two
     * stay in step; bindRateItem and onPickerDismiss colour the rate text by it.
     */
    private void setItemUpsideDown(boolean value) {
        activationSettings.get(selectedPosition).setUpsideDown(value);
        if (grantsList.size() != 0) {
            grantsList.get(0).getChildModelList().get(selectedPosition).setUpsideDown(value);
        }

        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * A new request object on each submit, carrying the values that onRateClick and onRateSelected
     * stored for the selected row.
     */
    private void submitActivation() {
        activationParams = new PostActivation();
        activationParams.setCopartnerId(copartnerId);
        activationParams.setRewardAmount(rewardAmount);
        activationParams.setProceedsProjectId(proceedsProjectId);
        activationParams.setProceedsTemplateDetailId(proceedsTemplateDetailId);
        getPresenter().requestActivation(activationParams);
    }

    private void initRateAdapter() {
        // With no rows no adapter is created, and refreshGrants then skips the adapter update.
        if (grantsList == null || grantsList.size() == 0) {
            return;
        }
        // The adapter binds straight to the first GrantsModel's child list, so changes to those
        // objects show after a notify.
        rateAdapter = new CommonRecyclerAdapter<GrantsModel.GrantsChildModel>(context, 2131427772, grantsList.get(0).getChildModelList()) {
            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            @Override
            protected void convert(final RecyclerViewHolder holder, final GrantsModel.GrantsChildModel model, int position) {
                bindRateItem(holder, model, position);
            }
        };
        recycler.setAdapter(rateAdapter);
        // The wrapper places the header at adapter position 0, which is why onRateClick subtracts
        // 1 from the holder's position.
        LRecyclerViewAdapter headerAdapter = new LRecyclerViewAdapter(rateAdapter);
        View headView = LayoutInflater.from(context).inflate(2131427776, null, false);

        ImageView iconCardUser = headView.findViewById(R.id.iv_logo);
        // The tag starts as open while the model's open flag starts false; toggleOpen keeps the
        // two opposite.
        iconCardUser.setTag("open");
        iconCardUser.setOnClickListener((v) -> toggleOpen(iconCardUser, v));
        headerAdapter.addHeaderView(headView);
        // The header wrapper replaces the plain adapter set above, so recycler.getAdapter()
        // elsewhere returns the wrapper.
        recycler.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();
    }

    private void bindRateItem(RecyclerViewHolder holder, GrantsModel.GrantsChildModel model, int position) {
        Logger.log("激活initAdapterView " + model.getAllowanceRate());
        TextView tvAppName = holder.getView(R.id.tv_app_name);
        TextView tvCashBack = holder.getView(R.id.content);
        TextView tvRate = holder.getView(R.id.tv_rate);
        tvAppName.setText(model.getName());
        tvCashBack.setText("" + model.getLoginAllowanceRate());

        // A null rate shows the prompt text; rows flagged upsideDown get the other text colour.
        tvRate.setText(model.getAllowanceRate() == null ? "请选择" : ("" + model.getAllowanceRate()));
        tvRate.setTextColor(model.isUpsideDown() ? getResources().getColor(2131034947) : getResources().getColor(2131034219));

        // Every row's login reward follows the single open flag of the one GrantsModel.
        applyMaskTransform(tvCashBack, grantsList.get(0).isOpen());

        // The v_last view appears only under the last row.
        holder.getView(R.id.v_last).setVisibility(grantsList.get(0).getChildModelList().size() - 1 != position ? View.GONE : View.VISIBLE);

        tvRate.setOnClickListener(
                (v) ->
                        onRateClick(model, holder, v));
    }

    private void showRatePicker()  {
        // Any earlier picker is dismissed and dropped first, so only one exists at a time.
        if(pickerView!=null){
            pickerView.dismiss();
            pickerView= null;
        }
        pickerView =
                new OptionsPickerBuilder(context, (options1, options2, options3, v) ->
                        onRateSelected(options1, options2, options3, v))
                        .setTextColorCenter(getResources().getColor(2131034395))
                        .setLayoutRes(2131428013, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                TextView submit = v.findViewById(R.id.tv_finish);
                                TextView cancel = v.findViewById(R.id.tv_cancel);

                                submit.setOnClickListener(v1 -> onConfirm(v1));
                                cancel.setOnClickListener(v12 -> onCancel(v12));
                            }

                            private void onConfirm(View v) {
                                // returnData hands the current wheel position to the select
                                // listener, onRateSelected, before the dialog closes.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }

                            private void onCancel(View v) {
                                pickerView.dismiss();
                            }
                        })
                        .build();

        // Docks the dialog at the bottom at full width with a light dim; all of this is skipped
        // when the picker has no dialog.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        // rateOptions may be empty when a limit is missing; onRateSelected then ignores the
        // choice.
        pickerView.setPicker(rateOptions);
        pickerView.setOnDismissListener(o -> onPickerDismiss(o));
        pickerView.show();
    }
    
    /**
     * 刷新页面数据
     */
    private void refreshView() {
        // Does nothing until both bound views exist.
        if (recycler == null || noDataLin == null) {
            return;
        }
        noDataLin.setVisibility(activationSettings == null || activationSettings.size() == 0 ? View.VISIBLE : View.GONE);
        if (activationSettings == null || activationSettings.size() == 0) {
            return;
        }


        // A fresh list each time, so any earlier grants are dropped before the new one is added.
        grantsList = new ArrayList<>();
        grantsList.addAll(buildGrants());
        noDataLin.setVisibility(activationSettings.size() != 0 ? View.GONE : View.VISIBLE);
        if (activationSettings.size() == 0) {
            return;
        }
        recycler.setLayoutManager(new LinearLayoutManager(context));
        initRateAdapter();
    }


    /**
     * The first tap finds tag open, sets the tag to close and the model's open flag to true, so
     * bindRateItem applies MaskTransformationMethod to each login reward; the next tap reverses
     * both, and the text goes back to HideReturnsTransformationMethod.
     */
    private void toggleOpen(ImageView iconCardUser, View v) {
        boolean isOpen = iconCardUser.getTag().equals("open");
        iconCardUser.setTag(isOpen ? "close" : "open");
        iconCardUser.setImageResource(isOpen ? 2131558442 : 2131558440);
        grantsList.get(0).setOpen(isOpen);
        recycler.getAdapter().notifyDataSetChanged();
    }


    private void onRateClick(GrantsModel.GrantsChildModel model, RecyclerViewHolder holder, View v) {
        // Rates cannot be picked while AccessoryTemplateActivity.editMode is set.
        if (AccessoryTemplateActivity.editMode) {
            return;
        }
        model.getAllowanceRateUpper();
        selectedView = (TextView) v;
        // Minus one for the header: the first data row is at adapter position 1 and maps to index
        // 0.
        selectedPosition = holder.getAdapterPosition() - 1;
        proceedsProjectId = model.getProceedsProjectId();
        rewardAmount = model.getRewardAmount();
        buildRateOptions(model.getTransLowerLimit(), model.getTransUpperLimit());
    }

    /**
     * The chosen option string is parsed back to a double and written to rewardAmount, the
     * settings entry and the child's allowanceRate, then submitted straight away.
     */
    private void onRateSelected(int options1, int options2, int options3, View v) {
        if (rateOptions.size() == 0) {
            return;
        }
        rewardAmount = Double.parseDouble(rateOptions.get(options1));
        activationSettings.get(selectedPosition).setRewardAmount(Double.parseDouble(rateOptions.get(options1)));
        grantsList.get(0).getChildModelList().get(selectedPosition).setAllowanceRate(Double.parseDouble(rateOptions.get(options1)));
        recycler.getAdapter().notifyDataSetChanged();
        submitActivation();
    }

    private void onPickerDismiss(Object o) {
        if (selectedView != null) {
            selectedView.setBackgroundResource(R.drawable.template_black_shape);
            // The colour follows the row's upsideDown flag, the same rule bindRateItem uses.
            selectedView.setTextColor(grantsList.get(0).getChildModelList().get(selectedPosition).isUpsideDown() ? getResources().getColor(2131034947) : getResources().getColor(2131034219));
        }
    }


    /**
     * 构建列表数据
     */
    private List<GrantsModel> buildGrants() {
        // Each setting becomes one child, in source order, and all children sit in a single
        // GrantsModel that starts closed; a null reward amount becomes 0.0 for rewardAmount but
        // stays null as allowanceRate, which bindRateItem shows as the prompt.
        List<GrantsModel> list = new ArrayList<>();
        List<GrantsModel.GrantsChildModel> childModelList = new ArrayList<>();
        for (GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean item : activationSettings
        ) {
            GrantsModel.GrantsChildModel childModel = new GrantsModel.GrantsChildModel();
            childModel.setLoginAllowanceRate(item.getLoginRewardAmount());
            childModel.setAllowanceRate(item.getRewardAmount());
            childModel.setAllowanceRateUpper(item.getRewardAmountUpper().intValue());
            childModel.setTransLowerLimit(item.getTransLowerLimit());
            childModel.setTransUpperLimit(item.getTransUpperLimit());
            childModel.setProceedsProjectId(item.getProceedsProjectId()); //写入每个费率的id
            childModel.setRewardAmount(item.getRewardAmount() == null ? 0.0 :item.getRewardAmount());
            childModelList.add(childModel);
        }
        list.add(new GrantsModel(false, childModelList));
        return list;
    }


    /**
     * Handles useThisLevel: every non-null setting takes its login reward as its reward amount,
     * then the grants are rebuilt from those settings with the open flag carried over.
     */
    private void refreshGrants() {
        if (activationSettings == null || activationSettings.size() == 0) {
            return;
        }
        for (int i = 0; i < activationSettings.size(); i++) {
            GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean model = activationSettings.get(i);
            if (model != null) {
                model.setRewardAmount(model.getLoginRewardAmount());
            }
        }

        // Read before clearing, since clear would lose it.
        boolean wasOpen = grantsList != null && grantsList.size() != 0 && grantsList.get(0).isOpen();
        if (grantsList == null) {
            grantsList = new ArrayList<>();
        } else {
            grantsList.clear();
        }
        grantsList.addAll(buildGrants());
        grantsList.get(0).setOpen(wasOpen);
        if (rateAdapter == null) {
            return;
        }
        if (rateAdapter != null && grantsList.size() != 0) {
            // The adapter still holds its original list object, so the contents are swapped in
            // place rather than the list being replaced.
            rateAdapter.getDataList().clear();
            rateAdapter.getDataList().addAll(grantsList.get(0).getChildModelList());
            recycler.getAdapter().notifyDataSetChanged();
        }
    }


    private void applyMaskTransform(TextView target, boolean isOpen) {
        target.setTypeface(Typeface.SANS_SERIF);
        if (isOpen) {
            target.setTransformationMethod(new MaskTransformationMethod());
        } else {
            target.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * Only useThisLevel is handled; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        if (event.equals("useThisLevel")) {
            refreshGrants();
        }
    }



    /**
     * Example: limits 1 and 3.5 give the options 1.0, 2.0 and 3.0, counting up by one from the
     * lower limit while not above the upper. If either limit is null, a toast is shown and the
     * picker still opens with no options.
     */
    public void buildRateOptions(Object minObj, Object maxObj)  {
        if(selectedView!=null){
            selectedView.setBackgroundResource(R.drawable.template_shape);
            selectedView.setTextColor(getResources().getColor(2131034395));
        }

        rateOptions = new ArrayList<>();
        if(minObj==null||maxObj==null){
            ToastUtils2.show(context,"没有配置必要参数，请联系上级配置！");
            showRatePicker();
            return;
        }

        double min = Double.parseDouble(minObj.toString());
        double max = Double.parseDouble(maxObj.toString());
        for (double i = min; i <= max; i++) {
            rateOptions.add(i + "");
        }
        showRatePicker();
    }

    /**
     * Code 1 clears the row's upsideDown flag; code 9099 shows the message and sets the flag; any
     * other code only shows the message.
     */
    public void onActivationResult(GModel model) {
        if (model.getCode() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(), model.getMessage());
            setItemUpsideDown(true);
        } else if (model.getCode() != 1) {
            ToastUtils2.show(MyApplication.getAppContext(), model.getMessage());
        } else {
            setItemUpsideDown(false);
        }
    }


    @Override
    public ActivateCashBackPresenter createPresenter() {
        return new ActivateCashBackPresenter();
    }



    /**
     * Unregisters in onDestroy, pairing with the register call in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            copartnerId = bundle.getString("id");
            proceedsTemplateDetailId = bundle.getString("proceedsTemplateDetailId");
            // A missing key leaves activationSettings null, so refreshView shows the empty view;
            // with no arguments at all, the static list keeps whatever an earlier instance stored.
            activationSettings = (List<GAcessoryTemplateDetails.DataBean.ActivationSettingLogVOSBean>) bundle.getSerializable("activationTemplateAppVOS");
        }
        refreshView();
    }

    @Override
    public int getLayoutId() {
        return 2131427694;
    }

    @Override
    protected void lazyLoad() {

    }
}
