/*
 * Filter screen for the pending-business list: lets the user pick a business type and a date
 * range, then returns them as result extras. The current filter arrives through the intent and is
 * shown in the two text fields. Type choices are fetched from the server on each tap and shown in
 * a single-column picker whose indexes map straight onto typeList. Reset clears the fields
 * locally, and confirm packs typeId, typeName, startTime and endTime into the result and closes
 * the screen.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.CalendarPickerDialog;

import app.util.OptionsPickerDialog;
import app.util.SpUtils;

import api.ApiUrls;

import com.obvetor.zhongys.agent.R;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.OverdueTypeBean;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;

/**
 * 标题： ToDoBusinessScreeningActivity
 * 说明： 待办业务筛选
 */
public class ToDoBusinessScreeningActivity extends BaseActivity implements View.OnClickListener {

    // 业务类型选择
    RelativeLayout typeLayout;
    // 时间范围
    RelativeLayout timeLayout;

    TextView typeText;
    TextView timeText;
    // 重置
    LinearLayout resetLayout;
    // 确认
    LinearLayout confirmLayout;

    private CalendarPickerDialog datePickerDialog;
    private OptionsPickerDialog typePicker;

    String title;
    /**
     * Filled on each successful type fetch; showTypePicker builds typeNames in the same order, so
     * a picker index is also an index into this list.
     */
    private ArrayList<OverdueTypeBean.DataDTO> typeList = new ArrayList<>();
    private ArrayList<String> typeNames = new ArrayList<>();
    /**
     * 0 stands for all types, matching resetFilter's 全部 label and the caller's default.
     */
    int typeId = 0;                      // 默认全部
    String typeName = null;


    /**
     * Empty string means no range; a picked range holds the dialog's dash-separated dates.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected int getLayoutId() {
        return 2131427546;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        // typeId, startTime and endTime are read here and again in readIntentExtras, which also
        // reads typeName and updates the labels.
        title = getIntent().getStringExtra("title");
        typeId = getIntent().getIntExtra("typeId", 0);  // 默认 全部
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        TitlebarView titleBar = findViewById(R.id.title);
        titleBar.setTitleSize(18);
        titleBar.setRightTextSize(16);
        titleBar.setLeftDrawable(2131558431);
        titleBar.setBackgroundResource(2131035103);
        titleBar.setTitle(title);
        titleBar.setTitleColor(getResources().getColor(2131034999));
        titleBar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        typeLayout = findViewById(R.id.typeLayout);
        timeLayout = findViewById(R.id.timeLayout);

        typeText = findViewById(R.id.typeText);
        timeText = findViewById(R.id.timeText);

        resetLayout = findViewById(R.id.resetLayout);
        confirmLayout = findViewById(R.id.confirmLayout);

        typeLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        // Called after the text views are assigned, because it writes into them.
        readIntentExtras();
    }

    private void readIntentExtras() {

        Intent intent = getIntent();
        if (intent == null) return;

        typeId = intent.getIntExtra("typeId", 0);
        typeName = intent.getStringExtra("typeName");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");

        // With no name passed, typeText keeps its layout text.
        if (!TextUtils.isEmpty(typeName)) {
            typeText.setText(typeName);
        }

        // The range is shown only when both ends are present, with dashes turned into dots to
        // match the list's date style.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            timeText.setText(startTime.replaceAll("-", ".") + " - " + endTime.replaceAll("-", "."));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.typeLayout:
                loadTypes();
                break;
            case R.id.timeLayout:
                showDatePicker();
                break;
            case R.id.resetLayout:
                resetFilter();
                break;
            case R.id.confirmLayout:
                submitFilter();
                break;
        }
    }

    /**
     * 筛选类型
     */
    private void loadTypes() {
        // The type list is fetched on every tap rather than cached; the picker opens only after a
        // successful, non-empty response.
        HttpClient.get(ApiUrls.BUSINESS_TYPE_LIST)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        Gson gson = new Gson();
                        OverdueTypeBean callback = gson.fromJson(stringResponse.body(), OverdueTypeBean.class);
                        if (callback.getCode() == 1) {
                            // An empty list gives a tip and keeps the old typeList, so no picker
                            // opens.
                            if (callback.getData().size() == 0) {
                                showTip("获取业务类型为空");
                            } else {
                                typeList.clear();
                                typeList.addAll(callback.getData());
                                showTypePicker();
                            }
                        } else {
                            showTip(callback.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 时间范围
     */
    private void showDatePicker() {
        // Any dialog still open is closed before a new one is created, so only one date picker is
        // shown at a time.
        if (datePickerDialog != null) datePickerDialog.dismiss();

        // The dialog starts with the current range, so reopening it shows the previous choice.
        datePickerDialog =
                new CalendarPickerDialog(
                        context,
                        startTime,
                        endTime,
                        false,
                        2131820860);

        datePickerDialog.onOnclickListener(this::onDateRangeSelected);
        datePickerDialog.show();
    }

    private void onDateRangeSelected(String selectStartDate, String selectEndDate) {

        // ===== 清空时间范围 =====
        if (TextUtils.isEmpty(selectStartDate) && TextUtils.isEmpty(selectEndDate)) {
            startTime = "";
            endTime = "";
            timeText.setText("");
        } else {
            startTime = selectStartDate;
            endTime = selectEndDate;
            timeText.setText(startTime.replaceAll("-", ".") + " - " + endTime.replaceAll("-", "."));
        }
        // The dialog is closed here in the callback after the values are stored.
        datePickerDialog.dismiss();
    }

    /**
     * 业务类型下拉
     */
    private void showTypePicker() {
        // A new picker is built each time, with its listener attached before it is shown.
        typePicker = new OptionsPickerDialog<>();
        typePicker.setListener((options1, options2, options3) -> onTypeSelected(options1, options2, options3));

        typeNames.clear();
        for (int i = 0; i < typeList.size(); i++) {
            typeNames.add(typeList.get(i).getName());
        }
        typePicker.showSinglePicker(this, 0, 2131428013, typeNames);
    }


    // 选择回调
    private void onTypeSelected(int options1, int optionCode1, int optionsCode2) {

        // Only the first-column index is used, because showSinglePicker shows one column; options1
        // indexes typeList directly.
        typeId = typeList.get(options1).getId();
        typeName = typeList.get(options1).getName();
        typeText.setText(typeList.get(options1).getName());
    }


    /**
     * 重置
     */
    private void resetFilter() {
        // Resets only this screen's fields; nothing reaches the caller until confirm is pressed.
        typeId = 0;

        typeName = null;
        startTime = "";
        endTime = "";

        typeText.setText("全部");
        timeText.setText("");
    }

    /**
     * 提交
     */
    private void submitFilter() {
        Intent data = new Intent();
        data.putExtra("typeId", typeId);
        data.putExtra("typeName", typeName);
        data.putExtra("startTime", startTime);
        data.putExtra("endTime", endTime);
        // The caller matches on its request code 102 and reads these four extras; it resets its
        // paging and reloads whenever data is non-null.
        setResult(102, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRequests();
    }
}
