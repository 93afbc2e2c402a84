/*
 * Shows a reference cash-back amount that can be masked, and lets the user pick a cash-back value
 * from whole-number steps between a lower and an upper limit. Each pick is submitted immediately
 * to the presenter. initViews reads the partner id, detail id, amounts and limits from the
 * arguments into fields, most of them static and therefore shared by every instance. Tapping the
 * value builds the option list and opens a bottom picker, and a selection updates backAmount, the
 * displayed text and the submission. onRebateResult recolors the value by result code, and a
 * "useThisLevel" event copies loginBackAmount into backAmount.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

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

import app.base.BaseFragment;
import app.presenter.DataRebatePresenter;
import app.util.MaskTransformationMethod;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryTemplateActivity;
import com.obvetor.zhongys.agent.activity.accessory.model.GModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostDataRebate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataRebateFragment extends BaseFragment<DataRebatePresenter> {

    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;

    @BindView(R.id.isOpen)
    ImageView isOpen;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.value)
    TextView value;


    private String proceedsTemplateDetailId;
    private String copartnerId;       //合伙人id
    /**
     * Starts as true; the first tap on isOpen flips it to false and shows the content as plain
     * text.
     */
    private boolean expanded = true;

    private PostDataRebate requestBody = null;          //提交返现配置

    private OptionsPickerView pickerView;

    /**
     * A negative loginBackAmount means no reference amount, which shows the no-data panel. A
     * negative backAmount means nothing has been chosen yet.
     */
    public static Double loginBackAmount;
    public static Double backAmount;
    public static Double transUpperLimit;
    public static Double transLowerLimit;
    private List<String> options = null;

    /**
     * Remembers the last result color state so that onPickerDismiss can restore the matching
     * color.
     */
    private boolean selected = false;

    /**
     * Static and shared; this class only ever sets it to true, when an option is picked.
     */
    public static boolean hasPicked = false;

    @Override
    public int getLayoutId() {
        return 2131427710;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public DataRebatePresenter createPresenter() {
        return new DataRebatePresenter();
    }


    @OnClick({R.id.isOpen, R.id.value})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.isOpen:
                expanded = !expanded;
                toggleMask(content, expanded);
                break;
            case R.id.value:      //上次选择的值
                // While the static editMode flag is set, taps on the value are ignored and no
                // picker opens.
                if (AccessoryTemplateActivity.editMode)
                    return;

                // Highlights the value while the picker is open; onPickerDismiss restores the
                // normal style.
                value.setBackgroundResource(R.drawable.template_shape);
                value.setTextColor(getResources().getColor(2131034395));
                buildOptions();

                break;
        }
    }


    private void updateValueColor(boolean selected) {
        this.selected = selected;
        value.setTextColor(selected ? getResources().getColor(2131034947) : getResources().getColor(2131034219));
    }

    private void submitRebate() {
        // A fresh request per submission, carrying the static backAmount that was just picked.
        requestBody = new PostDataRebate();

        requestBody.setBackAmount(backAmount);
        requestBody.setCopartnerId(copartnerId);                    //合伙人Id
        requestBody.setProceedsTemplateDetailId(proceedsTemplateDetailId);

        getPresenter().requestDataRebate(requestBody);
    }


    private void showPicker() {
        // Any earlier picker is dismissed and dropped, so only one exists at a time.
        if (pickerView != null) {
            pickerView.dismiss();
            pickerView = null;
        }

        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                hasPicked = true;
                // options1 indexes the options list built in buildOptions, so the entry "3.0"
                // becomes 3.0. The choice is submitted at once, with no separate confirm step.
                backAmount = Double.valueOf(options.get(options1));

                value.setText("" + options.get(options1));
                submitRebate();
            }
        })
                .setTextColorCenter(getResources().getColor(2131034395))
                .setLayoutRes(2131428013, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView ivSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.tv_cancel);
                        ivSubmit.setOnClickListener(v1 -> {
                            // returnData delivers the current wheel position to onOptionsSelect,
                            // and the picker is then closed.
                            pickerView.returnData();
                            pickerView.dismiss();
                        });
                        ivCancel.setOnClickListener(v12 -> pickerView.dismiss());
                    }
                })
                .build();

        Dialog dialog = pickerView.getDialog();

        // When the picker has a dialog, its container is stretched to full width, pinned to the
        // bottom, given the slide animation and only a light dim behind it.
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        pickerView.setPicker(options);
        // Runs on every close, picked or cancelled, to undo the highlight from onClick.
        pickerView.setOnDismissListener(o -> onPickerDismiss(o));
        pickerView.show();
    }

    private void onPickerDismiss(Object o) {
        value.setBackgroundResource(R.drawable.template_black_shape);
        value.setTextColor(selected ? getResources().getColor(2131034947) : getResources().getColor(2131034219));
    }

    private void applyLoginAmount() {
        // A negative reference amount is left unapplied and the displayed value stays unchanged.
        if (loginBackAmount < 0)
            return;

        backAmount = loginBackAmount;
        value.setText("" + (backAmount));
    }




    /**
     * 数据返回成功
     */
    public void onRebateResult(GModel model) {

        // Code 9099 shows the message and colors the value as selected. Code 1 colors it as not
        // selected. Any other code shows the message and leaves the color unchanged.
        if (model.getCode() == 9099) {
            ToastUtils2.show(MyApplication.getAppContext(), model.getMessage());
            updateValueColor(true);
        } else if (model.getCode() == 1) {            //配置成功
            updateValueColor(false);
        } else {
            ToastUtils2.show(MyApplication.getAppContext(), model.getMessage());       //其他异常
        }
    }


    //使用当前等级的返现
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventName) {
        if (eventName.equals("useThisLevel"))       //刷新当前
            applyLoginAmount();
    }


    /**
     * Example: limits 2.0 and 5.0 give the options "2.0", "3.0", "4.0" and "5.0". If the lower
     * limit is above the upper limit, the list is empty. If both limits are null, both become 0.0
     * and the list holds only "0.0".
     */
    public void buildOptions() {

        //上下限缺省为0
        if (transLowerLimit == null)
            transLowerLimit = 0.0;

        if (transUpperLimit == null)
            transUpperLimit = 0.0;


        options = new ArrayList<>();

        // Steps by exactly 1, so only values offset from the lower limit by whole numbers appear.
        for (double i = transLowerLimit; i <= transUpperLimit; i++)
            options.add(i + "");

        showPicker();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();

        if (bundle != null) {
            copartnerId = bundle.getString("id");

            proceedsTemplateDetailId = bundle.getString("proceedsTemplateDetailId");     //增值Ids

            // Bundle.getDouble yields 0.0 for an absent key, so a missing limit or amount becomes
            // 0.0 rather than null.
            loginBackAmount = bundle.getDouble("loginBackAmount");
            backAmount = bundle.getDouble("backAmount");     //主动选择的配置
            transUpperLimit = bundle.getDouble("transUpperLimit");
            transLowerLimit = bundle.getDouble("transLowerLimit");

            // A negative reference amount is shown as "0".
            content.setText(loginBackAmount < 0 ? "0" : loginBackAmount + "");



            // The checks apply in order. With no reference amount, the no-data panel shows and the
            // value text is left as it is. Otherwise, a negative backAmount shows the prompt, and
            // any other backAmount is shown as is.
            if (loginBackAmount < 0) {
                noDataLin.setVisibility(View.VISIBLE);
            } else if (backAmount < 0) {
                value.setText("请选择");
            } else {
                value.setText(backAmount + "");
            }
        }
    }

    /**
     * When last is true, the text is masked with MaskTransformationMethod and one icon is shown.
     * When it is false, HideReturnsTransformationMethod shows the text as plain and the other icon
     * is shown.
     */
    private void toggleMask(TextView tv, boolean last) {
        tv.setTypeface(Typeface.SANS_SERIF);

        if (last)
            tv.setTransformationMethod(new MaskTransformationMethod());
        else
            tv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        isOpen.setImageResource(last ? 2131558442 : 2131558440);
    }

}
