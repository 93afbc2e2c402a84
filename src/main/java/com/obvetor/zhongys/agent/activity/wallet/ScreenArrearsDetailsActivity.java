/*
 * Filter screen for the arrears list: the caller's debt states, debt type, date range and type
 * name arrive as intent extras, are shown on checkboxes and labels, edited here, and sent back
 * with result code 101 on submit. Debt states are kept as the strings 0, 1 and 2 in debtStates
 * alongside three checkboxes, with an all box standing for an empty list. The type row fetches the
 * type list from the server on each tap and shows it in a single-column picker; the time row opens
 * a calendar dialog. Reset changes only this screen; nothing is returned until submit.
 */
package com.obvetor.zhongys.agent.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.util.OptionsPickerDialog;
import app.util.SpUtils;

import app.dialog.CalendarPickerDialog;

import api.ApiUrls;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okrx2.adapter.ObservableResponse;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.WalletTypeDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * 筛选欠款详情
 */
public class ScreenArrearsDetailsActivity extends MyActivity implements TitlebarView.OnTitleBarClickListener {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.typeOfDeduction)
    TextView typeOfDeduction;

    /**
     * all stands for no state filter; ticking any specific box unticks it, and selectAll clears
     * debtStates when ticking it.
     */
    @BindView(R.id.all)
    CheckBox all; // 全部
    @BindView(R.id.amountToBeDeducted)
    CheckBox amountToBeDeducted;
    @BindView(R.id.deduction)
    CheckBox deduction;
    @BindView(R.id.cancellationOfDeduction)
    CheckBox cancellationOfDeduction;
    private String startTime,endTime,debtTypeName;

    /**
     * Names for the type picker, rebuilt from each fetched list so position i matches the i-th
     * type.
     */
    private List<String> typeNames = new ArrayList<>();
    private OptionsPickerDialog typePicker;
    private CalendarPickerDialog dateDialog;
//    0待补款 1已补款 2被撤销
    private List<String> debtStates = new ArrayList<>();
    /**
     * -1 means no debt type chosen, the same value the caller treats as no filter.
     */
    private int debtType = -1;

    @OnClick({R.id.typeOfDeductionRel,R.id.submit,R.id.reset,R.id.timeRel,R.id.all,R.id.amountToBeDeducted,R.id.deduction,R.id.cancellationOfDeduction})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.typeOfDeductionRel:
                requestDebtTypes();
                break;
            case R.id.all:
            case R.id.amountToBeDeducted:
            case R.id.deduction:
            case R.id.cancellationOfDeduction:
                onCheckChanged(view);
                break;
            case R.id.timeRel:
                showDateDialog();
                break;
            case R.id.submit:
                submitResult();
                break;
            case R.id.reset:
                reset();
                break;
        }
    }

    /**
     * Keeps debtStates in step with the three boxes: the click has already toggled the box, so a
     * ticked box adds its code and an unticked one removes it. Ticking pending then paid gives [0,
     * 1]; unticking pending leaves [1]. Unticking all three leaves an empty list with all still
     * unticked.
     */
    private void onCheckChanged(View view) {
        switch (view.getId()) {
            case R.id.amountToBeDeducted: // 待补款
                all.setChecked(false);
                if (amountToBeDeducted.isChecked()) {
                    debtStates.add("0");
                } else {
                    debtStates.remove("0");
                }
                break;
            case R.id.deduction: // 已补款
                all.setChecked(false);
                if (deduction.isChecked()) {
                    debtStates.add("1");
                } else {
                    debtStates.remove("1");
                }
                break;
            case R.id.cancellationOfDeduction: // 被撤销
                all.setChecked(false);
                if (cancellationOfDeduction.isChecked()) {
                    debtStates.add("2");
                } else {
                    debtStates.remove("2");
                }
                break;
            // selectAll re-ticks all after the click toggled it, so tapping all never leaves it
            // unticked.
            case R.id.all:
                selectAll();
                break;
        }
    }

    /**
     * 提交
     */
    private void submitResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra("debtStates", (ArrayList<String>) debtStates);
        data.putExtra("debtType", debtType);
        data.putExtra("startTime", startTime);
        data.putExtra("endTime", endTime);
        data.putExtra("debtTypeName", debtTypeName);
        setResult(101, data);
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initTitlebar();
        initFromIntent();
    }

    /**
     * Restores the caller's filters: each code in debtStates ticks its box, codes other than 0, 1
     * and 2 tick none, and an empty list falls back to all. The date label reads start - end only
     * when startTime is non-empty.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        debtStates = intent.getStringArrayListExtra("debtStates");
        debtType = intent.getIntExtra("debtType", -1);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        debtTypeName = intent.getStringExtra("debtTypeName");

        for (int i=0; i< debtStates.size(); i++) {
            if (debtStates.get(i).equals("0")) {
                amountToBeDeducted.setChecked(true);
            } else if (debtStates.get(i).equals("1")) {
                deduction.setChecked(true);
            }else if (debtStates.get(i).equals("2")) {
                cancellationOfDeduction.setChecked(true);
            }
        }

        if (!TextUtils.isEmpty(startTime)) {
            time.setText(startTime + " - " + endTime);
        }

        if (debtStates.size() == 0) {
            selectAll();
        } else {
            all.setChecked(false);
        }
        typeOfDeduction.setText(debtTypeName);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_arrears_details;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * Looks up the title view again and registers this activity as its click listener, so the left
     * button's onLeftClick closes the screen without a result.
     */
    private void initTitlebar() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(R.color.androidSure);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(this);
    }

    /**
     * 日期筛选
     */
    private void showDateDialog() {
        if (dateDialog != null) {
            dateDialog.dismiss();
        }

        dateDialog = new CalendarPickerDialog(context, startTime, endTime, false, 2131820860);
        dateDialog.onOnclickListener((start, end) -> onDateSelected(start, end));
        dateDialog.show();
    }

    /**
     * 请求欠款类型
     */
    private void requestDebtTypes() {
        // Fetches the deduction type list on every tap of the type row, with the stored cookie
        // sent as a header. Loading shows on subscribe and is hidden in onComplete or onError. The disposable
        // is handed to addDisposable.
        HttpClient.<String>get(ApiUrls.WALLET_TYPE_LIST)
            .headers("cookie", SpUtils.getString("cookie"))
            .converter(new StringConvert())
            .adapt(new ObservableResponse<String>())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable o) throws Exception {
                    showLoading();
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Response<String>>() {
                @Override
                public void onNext(Response<String> response) {
                    // Code 1 is treated as success and its data goes to the picker; any other code
                    // shows the server message as a toast.
                    logResponse(response);
                    WalletTypeDTO types = new Gson().fromJson(response.body(), WalletTypeDTO.class);
                    if (types.getCode() == 1) {
                        List<WalletTypeDTO.DataDTO> data = types.getData();
                        onTypesLoaded(data);
                    } else {
                        showToast(types.getMessage());
                    }
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    dismissLoading();
                    showToast("您当前的网络状况不佳,请检查网络或者重试");
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }
            });

    }

    private void onTypesLoaded(List<WalletTypeDTO.DataDTO> data) {
        showTypePicker(data);
    }

    /**
     * An empty list only shows a toast. Otherwise one name per type is listed in order, so the
     * picker's first index maps straight back to data; the second and third indexes are unused by
     * the single picker.
     */
    private void showTypePicker(List<WalletTypeDTO.DataDTO> data) {
        if (data.isEmpty()) {
            showToast("暂无数据");
            return;
        }

        typeNames.clear();
        for (int i=0;i < data.size(); i++) {
            typeNames.add(data.get(i).getName());
        }

        typePicker = new OptionsPickerDialog<>();
        typePicker.setListener((options1,options2,options3)-> onTypeSelected(data, options1,options2,options3));
        typePicker.showSinglePicker(this, 0, R.layout.dialog_picker_options, typeNames);
    }

    /**
     * Both ends empty clears the range; otherwise both are stored and the label shows start-end,
     * so start A and end B gives A-B. The dialog is closed in either case.
     */
    private void onDateSelected(String start, String end) {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            this.startTime = "";
            this.endTime = "";
            time.setText("");
        } else {
            this.startTime = "" + start;
            this.endTime = "" + end;
            time.setText(this.startTime + "-" + this.endTime);
        }
        dateDialog.dismiss();
    }

    private void onTypeSelected(List<WalletTypeDTO.DataDTO> data, int options1, int options2, int options3) {
        // The type code arrives as a string and is parsed to int; parseInt throws
        // NumberFormatException on non-numeric text.
        debtType = Integer.parseInt(data.get(options1).getType());
        debtTypeName = data.get(options1).getName();
        typeOfDeduction.setText(debtTypeName);
    }

    /**
     * 重置
     */
    private void reset() {
        selectAll();
        debtType = -1;
        startTime = "";
        endTime = "";
        debtTypeName = "";
        typeOfDeduction.setText("");
        time.setText("");

    }

    /**
     * An empty debtStates means no state filter, which buildRequest in the caller leaves out of
     * the request.
     */
    private void selectAll() {
        debtStates.clear();
        all.setChecked(true);
        amountToBeDeducted.setChecked(false);
        deduction.setChecked(false);
        cancellationOfDeduction.setChecked(false);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }
}
