/*
 * Form for applying to register a self-owned machine: the user picks a machine model and an
 * earnings template on separate screens, types an SN code, and submits. The picks come back
 * through onActivityResult, which stores machineType and proceedsTemplateId and shows their
 * labels. The submit button checks those two values and the trimmed SN, in that order, before
 * submitApply posts them as JSON. A success response shows a toast and closes the screen, and the
 * title bar's right text opens the application-record list.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.loginDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import io.reactivex.functions.Consumer;

import app.util.ClickHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/*
        自备机申请页
*/
public class OwnmachineActivity extends BaseActivity {

    RelativeLayout machineRow;
    RelativeLayout proceedsRow;
    TextView machineTypeView ;
    TextView proceedsTemplateView;
    LinearLayout submitButton ;
    EditText snInput;

    /**
     * An empty string means the value has not been picked yet; the submit checks compare against
     * "".
     */
    String machineType = "";
    String proceedsTemplateId = "";

    /**
     * Taken from the "type" extra, 0 when absent, and forwarded only to the earnings-template
     * picker.
     */
    int typeCode;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ownmachine;
    }



    /**
     * POSTs the three values as JSON with the saved cookie. The response is parsed with loginDTO
     * only to read its code and message.
     */
    private void submitApply(String machineType, String proceedsTemplateId, String snCode){

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("machineType", machineType);
        jsonObject.put("proceedsTemplateId", proceedsTemplateId);
        jsonObject.put("snCode", snCode);
        http.HttpClient.<String>post(ApiUrls.OWN_MACHINE_APPLY)
                .upJson_2(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))//设置header
                .converter(new com.lzy.okgo.convert.StringConvert())
                .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> postData) {
                        logResponse(postData);
                        loginDTO dto = new Gson().fromJson(postData.body(), loginDTO.class);
                        // A code of 1 shows a success toast and closes the form; any other code
                        // shows the server message and keeps the input.
                        if (dto.getCode() == 1){

                            showToast("提交成功");
                            finish();
                        }else{
                            showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network or parse failure: hides loading and shows a generic network
                        // toast, leaving the form filled so the user can resubmit.
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });


    }

    /**
     * Trimmed, so an SN of only spaces counts as empty; submit calls it once to validate and again
     * to send, and both calls read the field's current text.
     */
    public String getSnCode(){
        return snInput.getText().toString().trim();
    }


    @Override
    protected void afterInit() {

    }

    @Override
    protected void init() {
        typeCode = getIntent().getIntExtra("type",0);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.icon_back);
        titlebarView.setRightText("申请记录");
        titlebarView.setBackgroundResource(R.color.colorPrimary);
        titlebarView.setTitle("自备机申请");

        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
               Intent intent = new Intent(OwnmachineActivity.this,ZApplyrecordActivity.class);
               startActivity(intent);
            }
        });
         machineRow =findViewById(R.id.machine_row);
         proceedsRow = findViewById(R.id.proceeds_row);
         machineTypeView = findViewById(R.id.machine_type_view);
         proceedsTemplateView =findViewById(R.id.proceeds_template_view);
         snInput = findViewById(R.id.value_view);
         submitButton = findViewById(R.id.submit_button);

        machineRow.setOnClickListener(new ClickHelper.ClickListener() {
            @Override
            public void onViewClick(View view) {

                // Machine model picker; its answer is recognised in onActivityResult by result
                // code 102.
                Intent intent =new Intent(OwnmachineActivity.this,ToolsmodelActivity.class);
                startActivityForResult(intent,102);
            }
        });
        proceedsRow.setOnClickListener(new ClickHelper.ClickListener() {
            @Override
            public void onViewClick(View view) {
                Intent intent =new Intent(OwnmachineActivity.this,RevenuescreeningActivity.class);
                // Earnings-template picker, given typeCode; its answer is recognised by result
                // code 101.
                intent.putExtra("type",typeCode);
                startActivityForResult(intent,101);
            }
        });
        //自备机申请
        submitButton.setOnClickListener(new ClickHelper.ClickListener() {
            @Override
            public void onViewClick(View view) {


                // Only the first missing value is reported, and the request is not sent until all
                // three are present.
                if(machineType.equals("")){
                    showToast("请选择机具型号");
                    return;
                }
                if(proceedsTemplateId.equals("")){
                    showToast("请选择收益模板");
                    return;
                }
                if(getSnCode().equals("")){
                    showToast("请输入机具SN号");
                    return;
                }
                submitApply(machineType,proceedsTemplateId,getSnCode());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so each picker must finish with 101 or 102 to
        // be recognised; any other result leaves the fields unchanged.
        if(resultCode==101){
            // 获取字符串内容
            proceedsTemplateId= data.getStringExtra("proceedsTemplateId");
            // The name is only displayed; the id is what gets submitted.
            String proceedsTemplateIdName= data.getStringExtra("proceedsTemplateIdName");

           proceedsTemplateView.setText(proceedsTemplateIdName);
        }
        if(resultCode==102){
            // 获取字符串内容
            machineType = data.getStringExtra("realName");
           machineTypeView.setText(machineType);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls disposeRequests so the subscription registered through addDisposable for a pending
        // submit is handled when the screen is destroyed.
        disposeRequests();
    }
}
