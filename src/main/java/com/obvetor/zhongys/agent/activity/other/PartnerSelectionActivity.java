/*
 * Filter screen that lets the user choose between "全部" and "直属下级" from a bottom picker and shows
 * the choice in selectedText. Each tap on the filter box clears the option list, builds a fresh
 * picker in buildPicker, fills it and shows it. The picker's custom layout provides two buttons:
 * one confirms the highlighted row through the selection listener, and the other closes the picker
 * without a change. The name, phone and date views are looked up in init, but only the filter box
 * reacts to taps.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

/**
 * 合伙人管理筛选页
 */
public class PartnerSelectionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 2131427490;
    }

    //筛选框
    RelativeLayout filterContainer;
    //选中汉字
    TextView selectedText;
    //pickerview
    private OptionsPickerView picker;
    /**
     * Filled by buildPicker and indexed by the picker's selection callback, so its order must
     * match the rows the picker shows.
     */
    private ArrayList<String> options = new ArrayList<>();

    /**
     * Builds a new picker on each call. openPicker must clear options first, because this method
     * appends the two entries again.
     */
    private void buildPicker() {
        picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the highlighted row; with the list filled as below, 0
                // shows "全部" and 1 shows "直属下级".
                selectedText.setText(options.get(options1));
            }
        }).setTextColorCenter(getResources().getColor(2131034395))
                .setLayoutRes(2131428013, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //配置item内容
                        TextView cancle = v.findViewById(R.id.tv_finish);
                        TextView tv_case1 = v.findViewById(R.id.tv_case1);
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker call the selection listener above
                                // with the current row, then the picker closes.
                                picker.returnData();
                                picker.dismiss();
                            }
                        });
                        tv_case1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the picker without calling returnData, so selectedText
                                // keeps its earlier value.
                                picker.dismiss();
                            }
                        });
                    }
                })
                .build();

        // 让选择器从底部弹出
        Dialog mDialog = picker.getDialog();
        // The bottom layout and animation are applied only when the picker returns a dialog;
        // otherwise the builder's default placement stays.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        //添加筛选条件

        options.add("全部");
        options.add("直属下级");
        // Called after both entries are added, so the picker shows exactly the contents of
        // options.
        picker.setPicker(options);
    }

    /**
     * 打开选择器
     */
    private void openPicker(View v) {
        // Without this clear, each open would append two more entries: after a second tap the list
        // would hold four rows, with each option shown twice.
        options.clear();//防止多次添加,提前清空
        buildPicker();
        picker.show();
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("合伙人管理筛选");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        //筛选框
        filterContainer = findViewById(R.id.filter_container);
        //选中汉字
        selectedText = findViewById(R.id.selected_option);
        //实名
        EditText realNameEditText = findViewById(R.id.real_name);
        //手机号
        EditText phoneNumberEditText = findViewById(R.id.phone_number);
        //开始日期绑定时间
        RelativeLayout startInterval = findViewById(R.id.start_interval);
        //结束时间
        RelativeLayout endInterval = findViewById(R.id.end_interval);
        //开始时间
        TextView startTime = findViewById(R.id.start_time);
        //结束时间日期
        TextView endTime = findViewById(R.id.end_time);
        // Each tap on the filter area builds and shows a new picker.
        filterContainer.setOnClickListener(
                v -> {
                    openPicker(v);
                }
        );

    }

    @Override
    protected void afterInit() {
    }
}
