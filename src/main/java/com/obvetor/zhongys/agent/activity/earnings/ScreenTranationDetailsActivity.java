/*
 * Lets the user pick a transaction filter and hands it back to the caller. The filter is a change
 * direction chosen from three radio buttons, plus an optional funds type from a list loaded from
 * the server. initParams restores the previous filter from the launching intent.
 * RadioCheckListener keeps changeType in step with the buttons and clears the funds type when the
 * direction changes. The type button fetches the list for the current walletType and changeType,
 * then opens a picker. Confirm returns all three values with result code 102, and reset restores
 * the defaults without closing.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.OptionsPickerDialog;
import app.util.SpUtils;

import butterknife.BindView;
import butterknife.OnClick;

import api.ApiUrls;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.WalletTypeDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;
import java.util.List;

public class ScreenTranationDetailsActivity extends MyActivity implements TitlebarView.OnTitleBarClickListener{
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.btn3)
    RadioButton btn3;
    @BindView(R.id.typeOfChange)
    TextView typeOfChange;
    @BindView(R.id.rg_1)
    RadioGroup rg_1;
    /**
     * Read from the intent (default 0) and used only as a parameter of the wallet type request.
     */
    int walletType;
    /**
     * -2 means no direction filter, and 1 and 2 correspond to btn2 and btn3; -2 is sent to the
     * server as an empty string.
     */
    private int changeType = -2;
    /**
     * Picker labels, rebuilt on every showing so that list.get(i) is the name of source.get(i).
     */
    private List<String> list = new ArrayList<>();
    String fundsTypeName = "";
    /**
     * Empty means no funds type chosen; initParams shows fundsTypeName only when this is
     * non-empty.
     */
    private String fundsType = "";

    private OptionsPickerDialog typePicker;
    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }

    @OnClick({R.id.typeSelectButton, R.id.confirmButton, R.id.resetButton})
    void onClick(View view){
        int id = view.getId();
        if (id == R.id.resetButton){//重置
            // changeType is set directly because checking btn1 fires RadioCheckListener only when
            // the check actually changes.
            changeType = -2;
            btn1.setChecked(true);
            fundsType = "";
            fundsTypeName = "";
            typeOfChange.setText("");
        }else if (id == R.id.confirmButton){//确定
            // All three values are returned even if untouched, so the caller gets a complete
            // filter; it has to look for result code 102.
            Intent intent = new Intent();
            intent.putExtra("changeType",changeType);
            intent.putExtra("fundsType",fundsType);
            intent.putExtra("fundsTypeName",fundsTypeName);
            setResult(102, intent);
            finish();
        }else if (id == R.id.typeSelectButton){//选择变动类型
            // The list is fetched again on every tap because the request depends on the currently
            // chosen changeType.
            loadWalletTypes();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initTitlebar();
        initParams();
        // Attached after initParams so that restoring btn2 or btn3 from the intent does not run
        // clearFundsType and wipe the restored funds type.
        rg_1.setOnCheckedChangeListener(new RadioCheckListener());
    }



    @Override
    public int getLayoutId() {
        return 2131427570;
    }

    @Override
    public Object createPresenter() {
        return null;
    }


    /**
     * Choosing btn2 or btn3 clears the funds type because the type list is requested per
     * changeType; btn1 keeps the current choice.
     */
    class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.btn1:
                    changeType = -2;
                    break;
                case R.id.btn2:
                    changeType = 1;
                    clearFundsType();
                    break;
                case R.id.btn3:
                    changeType = 2;
                    clearFundsType();
                    break;
                default:
                    break;
            }

        }
    }


    private void initParams() {
        Intent intent = getIntent();
        // Without an intent the field defaults stay and no radio button is checked here.
        if(intent == null) return;
        walletType =intent.getIntExtra("walletType",0);
        changeType = intent.getIntExtra("changeType",-2);
        fundsType = intent.getStringExtra("fundsType");
        fundsTypeName = intent.getStringExtra("fundsTypeName");

        if (changeType == -2){
            btn1.setChecked(true);
        }else if (changeType ==  1){
            btn2.setChecked(true);
        }else if (changeType == 2){
            btn3.setChecked(true);
        }
        // Example: fundsType "" with fundsTypeName "Fee" shows a blank label, since the name is
        // ignored when no type is set.
        typeOfChange.setText(TextUtils.isEmpty(fundsType)?"":fundsTypeName);
    }

    /**
     * showLoading runs when subscribed, the request runs on the io scheduler, and results are
     * delivered on the main thread.
     */
    private void loadWalletTypes() {
        HttpClient.newRequest(ApiUrls.WALLET_TYPES )
                .params( "walletType",walletType)
                 .params( "changeType", changeType == -2 ? "" : String.valueOf( changeType ))
                .headers( "cookie", SpUtils.getString( "cookie" ))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe( new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                } )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        handleResponse( stringResponse );
                        WalletTypeDTO walletTypeDTO = new Gson().fromJson( stringResponse.body(), WalletTypeDTO.class );

                        // Code 1 is success and opens the picker with the returned list; any other
                        // code shows the server's message and leaves the selection unchanged.
                        if (walletTypeDTO.getCode() == 1 ){

                            List<WalletTypeDTO.DataDTO> dto = walletTypeDTO.getData();
                            handleTypeList(dto);

                        }else {
                            showToast( walletTypeDTO.getMessage() );
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is hidden on both completion and error; errors are
                        // only logged.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered through the activity's addDisposable.
                        addDisposable( d );
                    }
                });
    }
    private void handleTypeList(List<WalletTypeDTO.DataDTO> result) {

        showTypePicker(result);
    }
    private void showTypePicker(final List<WalletTypeDTO.DataDTO> source) {
        // An empty list shows a "no data" toast and opens no picker.
        if (source.isEmpty()) {
            showToast("暂无数据");
            return;
        }

        // Prepends an "all" entry with type "0" into source itself, so picker indices match source
        // indices. Example: [A, B] becomes [all, A, B], and picking index 2 selects B.
        WalletTypeDTO.DataDTO dto = new WalletTypeDTO.DataDTO();
        dto.setName("全部");
        dto.setType("0");
        source.add(0,dto);
        list.clear();
        for (int i = 0; i < source.size(); i++) {
            list.add(source.get(i).getName());
        }

        typePicker = new OptionsPickerDialog<>();
        // The lambda captures source with the prepended entry, so options1 indexes the same list
        // the labels came from.
        typePicker.setListener((options1, options2, options3) -> onTypeSelected(source, options1, options2, options3));
        typePicker.showSinglePicker(this, 0, 2131428013, list);
    }

    private void onTypeSelected(List source, int options1, int option2, int options3) {
        // Only the first-column index is used. Picking the "all" entry sets fundsType to "0",
        // which is non-empty, so its name is shown when the screen is reopened.
        fundsType = ((WalletTypeDTO.DataDTO) source.get(options1)).getType();
        fundsTypeName = ((WalletTypeDTO.DataDTO) source.get(options1)).getName();
        typeOfChange.setText(((WalletTypeDTO.DataDTO) source.get(options1)).getName());
    }


    private void initTitlebar() {
        // Registers this activity as the title bar listener so a left click finishes the screen.
        titlebarView = findViewById(R.id.title);
        titlebarView.setOnViewClick(this);
    }

    /**
     * Clears value, name and label together so the three never disagree.
     */
    private void clearFundsType() {
        fundsType = "";
        fundsTypeName = "";
        typeOfChange.setText("");
    }
}
