/*
 * Shows a list of rate-setting rows, each with an optional cost-profit section and an optional
 * scale-profit section. The user can mask or unmask each row's login cost values and pick a new
 * proceeds cost from a bottom picker. Tapping a cost value records the tapped TextView, the row
 * and the section type, then asks the presenter for candidate levels. showLevels receives those
 * levels and opens the picker, and a choice writes the level into the row model and submits it.
 * handleResult takes the submit outcome, sets the row's upside-down flag and rebinds rows. The
 * static rateSettingLogs list and rateChanged flag are shared state, and a "useThisLevel" EventBus
 * message resets every proceeds cost to its login cost.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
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
import app.presenter.RateIncreasePresenter;
import app.util.MaskTransformationMethod;
import app.util.ToastUtils2;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryTemplateActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GAcessoryTemplateDetails;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.model.GRateListModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostRate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class RateIncreaseFragment extends BaseFragment<RateIncreasePresenter>{
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    /**
     * Taken from the "id" argument and sent as the copartner id in every submitRate request.
     */
    private String mParam1;
    private String proceedsTemplateDetailId;
    private CommonRecyclerAdapter adapter = null;
    /**
     * Static, so every instance shares it, and initViews replaces it from the arguments. The
     * adapter binds this same list, so setters on its elements change what rows show once the
     * adapter is notified.
     */
    public static List<GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO> rateSettingLogs;
    private OptionsPickerView pvOptions;
    /**
     * The cost TextView tapped last. It is highlighted while the picker is open, gets the chosen
     * value, and has its style reset when the picker closes.
     */
    private TextView insideProceedsCost = null;
    /**
     * Candidate levels from the last showLevels call, in the same order as the picker labels in
     * strings.
     */
    private List<GRateListModel.DataDTO> gModel = null;
    private List<String> strings = null;
    /**
     * Static and set to true on every picker selection; nothing in this class sets it back to
     * false.
     */
    public static boolean rateChanged = false;
    /**
     * Adapter position of the row that was clicked last. Picker results are applied to this row,
     * whichever row started the request.
     */
    private int levelNum = 0;
    /**
     * Adapter position of the row whose rate was submitted last. Submit results are applied to it.
     */
    private int submitLevel = 0;
    /**
     * 1 means the cost-profit section was tapped and 2 means the scale-profit section; the
     * picker's switch uses it to pick which model to update.
     */
    private int clickType = 0;
    private PostRate postRate;
    public RateIncreaseFragment() {
        // Required empty public constructor
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so a destroyed fragment no longer receives
        // String events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle bundle) {
        // Registering here means "useThisLevel" messages reach the fragment for as long as its
        // views exist.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {

            mParam1 = getArguments().getString("id");//copartnerId
            proceedsTemplateDetailId = getArguments().getString("proceedsTemplateDetailId");
            // Unchecked cast: the argument must be a List of these rows, otherwise a
            // ClassCastException is thrown here.
            rateSettingLogs = (List<GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO>)getArguments().getSerializable("rateSettingLogVOS");
        }
        refreshList();
    }
    private void refreshList() {
        // Nothing is shown if the bound views are not set yet.
        if(recycler != null && this.noDataLin != null){
            // An empty list shows the no-data view and returns before any adapter is attached.
            this.noDataLin.setVisibility(rateSettingLogs.size() == 0 ? View.VISIBLE : View.GONE);
            if(rateSettingLogs.size() == 0){
                return;
    }
            recycler.setLayoutManager(new LinearLayoutManager(context));
            setupAdapter();
}
}
    @Override
    public int getLayoutId() {
        return R.layout.new_acessory_rate_increase;
    }

    @Override
    public RateIncreasePresenter createPresenter() {
        return new RateIncreasePresenter();
    }

    private void setupAdapter() {
        // Each row is bound with its own model object; click listeners read
        // holder.getAdapterPosition when tapped, not when bound.
        adapter = new CommonRecyclerAdapter<GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO>(context, R.layout.acessory_rate_increase_item_new,rateSettingLogs) {
            @Override
            protected void convert(RecyclerViewHolder holder, GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO rateSettingDTO, int i) {
                bindItem(holder,rateSettingDTO);
            }
        };
        recycler.setAdapter(adapter);
    }
    private void bindItem(RecyclerViewHolder holder, GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO rateSettingDTO) {
        ImageView signatureSwitch = holder.getView(R.id.rule_iv_2);
        // The tag mirrors isRule, so the click listener can toggle from the current state without
        // reading the model. Example: isRule true gives tag "open", the open icon and unmasked
        // values.
        signatureSwitch.setTag(rateSettingDTO.isRule() ? "open" : "close");
        TextView leftTipTv = ((TextView) holder.getView(R.id.left_tip_tv));
        LinearLayout costProlift = holder.getView(R.id.cost_proceeds_lin);
        TextView loginProceedsCost = ((TextView) holder.getView(R.id.login_proceeds_cost));
        TextView costProceeds = ((TextView) holder.getView(R.id.cost_proceeds));
        costProceeds.setTag(holder.getAdapterPosition());
        LinearLayout scaleProit = holder.getView(R.id.scale_proceeds_lin);
        TextView loginScaleProceeds = holder.getView(R.id.login_scale_proceeds);
        TextView scaleuProceeds = holder.getView(R.id.scale_proceeds);
        GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO.RateCostProfitVODTO rateCostProfitVO = rateSettingDTO.getRateCostProfitVO();
        costProlift.setVisibility(rateCostProfitVO == null ? View.GONE : View.VISIBLE);
        if(rateCostProfitVO != null){
            loginProceedsCost.setText(rateCostProfitVO.getLoginProceedsCost() == null ? "0" : rateCostProfitVO.getLoginProceedsCost()+"");
            // A null proceeds cost shows the placeholder text instead of a number.
            costProceeds.setText(rateCostProfitVO.getProceedsCost() == null ? "请选择" : rateCostProfitVO.getProceedsCost()+"");
            // Rows flagged upsideDown show the value in red_fe; others use the normal content
            // colour.
            costProceeds.setTextColor(rateCostProfitVO.isUpsideDown() == true ? getResources().getColor(R.color.red_fe) : getResources().getColor(R.color.content_text_color));
        }
        GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO.RateScaleProfitVODTO rateScaleProfitVO = rateSettingDTO.getRateScaleProfitVO();
        scaleProit.setVisibility(rateSettingDTO.getRateScaleProfitVO() == null ? View.GONE : View.VISIBLE);
        if(rateScaleProfitVO != null){
            loginScaleProceeds.setText(rateScaleProfitVO.getLoginProceedsCost() == null ? "0" : rateScaleProfitVO.getLoginProceedsCost()+"");
            scaleuProceeds.setText(rateScaleProfitVO.getProceedsCost() != null ? rateScaleProfitVO.getProceedsCost()+"" : "请选择");
            scaleuProceeds.setTextColor(rateScaleProfitVO.isUpsideDown() == true ? getResources().getColor(R.color.red_fe) : getResources().getColor(R.color.content_text_color));
        }

        signatureSwitch.setImageResource(rateSettingDTO.isRule() ? R.mipmap.circle_open : R.mipmap.circle_close);
        // The login costs are masked when the row's rule flag is false.
        setMaskedText(loginProceedsCost,!rateSettingDTO.isRule());
        setMaskedText(loginScaleProceeds,!rateSettingDTO.isRule());
        // Each toggle also writes the new rule flag to the model so a rebind keeps it. It moves
        // levelNum to this row as well.
        signatureSwitch.setOnClickListener(view -> {
            if(signatureSwitch.getTag().equals("open")){
                //关闭隐藏密码
                signatureSwitch.setImageResource(R.mipmap.circle_close);
                //设置密码不可见
                setMaskedText(loginProceedsCost,true);
                setMaskedText(loginScaleProceeds,true);
                //设置图片状态
                signatureSwitch.setTag("close");
                levelNum = holder.getAdapterPosition();
                rateSettingLogs.get(levelNum).setRule(false);
            }else {
                //打开密码可见
                signatureSwitch.setImageResource(R.mipmap.circle_open);
                setMaskedText(loginProceedsCost,false);
                setMaskedText(loginScaleProceeds,false);
                //设置图片状态
                signatureSwitch.setTag("open");
                levelNum = holder.getAdapterPosition();
                rateSettingLogs.get(levelNum).setRule(true);
            }

        });

        costProceeds.setOnClickListener(view->{
            // While AccessoryTemplateActivity.editMode is true, tapping a value does nothing.
            if(AccessoryTemplateActivity.editMode){
                return;
            }
            this.insideProceedsCost = costProceeds;
            this.levelNum = holder.getAdapterPosition();
            this.clickType = 1;
            // The cost-profit object is non-null here because its section is GONE when it is null
            // and cannot be tapped.
            String rateProjectId = rateSettingDTO.getRateCostProfitVO().getRateProjectId();
            if (this.insideProceedsCost != null) {
                this.insideProceedsCost.setBackgroundResource(R.drawable.custom_input_clicked_box_style);
                this.insideProceedsCost.setTextColor(getResources().getColor(R.color.main_color));
            }
            // Requests levels for this row's rate project; the picker opens only when showLevels
            // later receives a non-empty list.
            getPresenter().queryRateList(rateProjectId,proceedsTemplateDetailId);

        });


        scaleuProceeds.setOnClickListener(view->{
            if(AccessoryTemplateActivity.editMode){
                return;
            }
            this.insideProceedsCost = scaleuProceeds;
            this.clickType = 2;
            this.levelNum = holder.getAdapterPosition();
            String rateProjectId = rateSettingDTO.getRateScaleProfitVO().getRateProjectId();
            if (this.insideProceedsCost != null) {
                this.insideProceedsCost.setBackgroundResource(R.drawable.custom_input_clicked_box_style);
                this.insideProceedsCost.setTextColor(getResources().getColor(R.color.main_color));
            }
            getPresenter().queryRateList(rateProjectId,proceedsTemplateDetailId);

        });

    }

    /**
     * A null or empty list opens no picker. Otherwise each level becomes a label from its proceeds
     * cost, e.g. 0.5 becomes "0.5".
     */
    public void showLevels(List<GRateListModel.DataDTO> data) {
         gModel = data;
         if(gModel == null || gModel.size() == 0){
             return;
         }
         strings = new ArrayList<>();
        for (GRateListModel.DataDTO dto:gModel){
            strings.add(dto.getProceedsCost()+"");
        }
        showPickerView();
    }
    //显示PickerView
    private void showPickerView() {

        // Closes any earlier picker so only one is on screen at a time.
        if (pvOptions != null) {
            pvOptions.dismiss();
            pvOptions = null;
        }
        //条件选择器初始化，自定义布局
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view){
                //返回的分别是三个级别的选中位置
                rateChanged = true;
                // options1 indexes gModel directly because strings was built from gModel in the
                // same order.
                GRateListModel.DataDTO dto = gModel.get(options1);
                switch (clickType) {
                    case 1:
                        // Copies cost, level, grade id, project id and project type from the
                        // chosen level into the row, then submits with profit type 1.
                        rateSettingLogs.get(levelNum).getRateCostProfitVO().setProceedsCost(dto.getProceedsCost());
                        rateSettingLogs.get(levelNum).getRateCostProfitVO().setLevel(dto.getLevel());
                        rateSettingLogs.get(levelNum).getRateCostProfitVO().setProceedsGradeId(dto.getProceedsGradeId());
                        rateSettingLogs.get(levelNum).getRateCostProfitVO().setRateProjectId(dto.getRateProjectId());
                        rateSettingLogs.get(levelNum).getRateCostProfitVO().setProjectType(dto.getProjectType());
                        RateIncreaseFragment.this.submitRate(dto.getProceedsCost(),dto.getRateProjectId(),1);
                        break;
                    case 2:
                        rateSettingLogs.get(levelNum).getRateScaleProfitVO().setProceedsGradeId(dto.getProceedsGradeId());
                        rateSettingLogs.get(levelNum).getRateScaleProfitVO().setProceedsCost(dto.getProceedsCost());
                        rateSettingLogs.get(levelNum).getRateScaleProfitVO().setLevel(dto.getLevel());
                        rateSettingLogs.get(levelNum).getRateScaleProfitVO().setRateProjectId(dto.getRateProjectId());
                        rateSettingLogs.get(levelNum).getRateScaleProfitVO().setProjectType(dto.getProjectType());
                        RateIncreaseFragment.this.submitRate(dto.getProceedsCost(),dto.getRateProjectId(),2);
                        break;

                }
                // Updates the tapped view at once, before any submit result arrives.
                setSelectedText(dto.getProceedsCost());
            }
        }).setTextColorCenter(getResources().getColor(R.color.main_color)).setLayoutRes(R.layout.pickerview_custom_layoutnew, v -> {
            TextView tvSubmit = v.findViewById(R.id.tv_sure);
            TextView ivCancel = v.findViewById(R.id.tv_qx);

            tvSubmit.setOnClickListener(view -> {

                // returnData fires onOptionsSelect with the wheel's current position; dismiss then
                // triggers the dismiss listener.
                RateIncreaseFragment.this.pvOptions.returnData();
                RateIncreaseFragment.this.pvOptions.dismiss();
            });

            ivCancel.setOnClickListener(view -> {
                RateIncreaseFragment.this.pvOptions.dismiss();
            });
        }).build();
        // Layout and window tweaks run only when the picker has a dialog.
        Object pickerViewDialog = pvOptions.getDialog();
        if (pickerViewDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Makes the picker content full width and anchored to the bottom.
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = ((Dialog) pickerViewDialog).getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvOptions.setPicker(strings);
        // Runs on both confirm and cancel, so the tapped view always loses its highlight.
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (insideProceedsCost != null) {
                    insideProceedsCost.setBackgroundResource(R.drawable.custom_input_box_style);
                    insideProceedsCost.setTextColor(getResources().getColor(R.color.content_text_color));
                }
            }
        });
        pvOptions.show();
    }

    //调用接口刷新
    private void submitRate(double cost,String rateProjectId,int profitType) {
        // A fresh request object is built for each submit.
        postRate = new PostRate();
        postRate.setCopartnerId(mParam1);
        postRate.setProceedsCost(cost);
        postRate.setRateProjectId(rateProjectId);
        postRate.setProceedsTemplateDetailId(proceedsTemplateDetailId);
        // Later taps move levelNum, but submitLevel keeps this row until the next submit, so the
        // result updates the row that was actually sent.
        submitLevel = levelNum;
        getPresenter().submitRate(postRate,profitType);
    }

    /**
     * type matches the profitType passed to submitRate: 1 updates the cost-profit flag and 2 the
     * scale-profit flag.
     */
    private void setUpsideDown(int type,boolean isDown){
        switch (type) {
            case 1:
                rateSettingLogs.get(submitLevel).getRateCostProfitVO().setUpsideDown(isDown);
                break;
            case 2:
                rateSettingLogs.get(submitLevel).getRateScaleProfitVO().setUpsideDown(isDown);
                break;

        }
        // Example: with 5 rows and submitLevel 2, rows 2 to 4 rebind (count 3), which recolours
        // the value from the new flag.
        if(adapter != null){
            // Refreshes the rows starting at submitLevel.
            adapter.notifyItemRangeChanged(submitLevel,rateSettingLogs.size() - submitLevel);
        }
    }

    private void setSelectedText(double rate) {
        if (insideProceedsCost != null){
            // The double is shown via string concatenation, e.g. 1.0 becomes "1.0".
            insideProceedsCost.setText(rate+"");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String data) {
        // Receives every String posted on the default bus, on the main thread; only "useThisLevel"
        // has an effect.
        if(data.equals("useThisLevel")){
            useLoginProceedsCost();
        }
    }
    //使用原成本
    private void useLoginProceedsCost() {
        if(rateSettingLogs == null || rateSettingLogs.size() == 0){
            return;
        }
        for(int i = 0 ; i < rateSettingLogs.size() ; i++){
            GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO.RateCostProfitVODTO rateCostProfitVO =  rateSettingLogs.get(i).getRateCostProfitVO();
            GAcessoryTemplateDetails.DataBean.RateSettingLogVOSDTO.RateScaleProfitVODTO rateScaleProfitVO =  rateSettingLogs.get(i).getRateScaleProfitVO();
            if(rateCostProfitVO != null){
                // A null login cost sets the proceeds cost to 0.
                rateCostProfitVO.setProceedsCost(rateCostProfitVO.getLoginProceedsCost() == null ? 0 : rateCostProfitVO.getLoginProceedsCost());
            }
            if(rateScaleProfitVO != null){
                rateScaleProfitVO.setProceedsCost(rateScaleProfitVO.getLoginProceedsCost() == null ? 0 : rateScaleProfitVO.getLoginProceedsCost());
            }
        }
        if(adapter != null){
            // Rebinds every row so all reset values and colours show.
            adapter.notifyDataSetChanged();
        }
    }
    //密码隐形
    private void setMaskedText(TextView view,boolean open) {
        view.setTypeface(Typeface.SANS_SERIF);
        // true applies MaskTransformationMethod; false shows plain text through
        // HideReturnsTransformationMethod.
        if(open) {
            view.setTransformationMethod(new MaskTransformationMethod());
        }else {
            view.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
    /**
     * The gModel parameter hides the field of the same name. Code 9099 shows the message and flags
     * the submitted row upside down; code 1 clears the flag without a message; any other code
     * shows the message and leaves the flag as it is.
     */
    public void handleResult(GModel gModel,int type) {
        if(gModel.getCode().intValue() == 9099){
            ToastUtils2.show(MyApplication.getAppContext(),gModel.getMessage());
            setUpsideDown(type,true);
        }else if(gModel.getCode().intValue() == 1){
            setUpsideDown(type,false);
        }else {
            ToastUtils2.show(MyApplication.getAppContext(),gModel.getMessage());
        }

    }
}
