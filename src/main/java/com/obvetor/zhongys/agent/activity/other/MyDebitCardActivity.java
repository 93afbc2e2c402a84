/*
 * Shows the user's settlement bank card and reloads it from the server each time the screen
 * resumes. The response decides the layout: with no card number it shows the add-card panel, and
 * otherwise the bound-card panel with bank name, settlement kind and a masked number. init wires
 * the title bar and two click targets that open AddcardActivity, in "add" or "put" mode. The
 * realName and nature fields carry state from the launching intent and from the last successful
 * load into those clicks.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PrefsUtil;

import api.ApiUrls;

import com.obvetor.zhongys.agent.R;

import app.util.ClickHelper;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.BankinfoDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import request.GetRequest;

import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 *
 * 结算卡
 */
public class MyDebitCardActivity extends BaseActivity {

    TitlebarView titleBar;

    TextView natureText;

    TextView changeCardText;
    LinearLayout addCardLayout;
    RelativeLayout boundCardLayout;
    TextView cardNumberText;
    TextView bankNameText;
    /**
     * Replaced in init by the "realname" intent extra, which is null if the caller did not supply
     * it, and forwarded unchanged to AddcardActivity by both click targets.
     */
    String realName="";
    BankinfoDTO.DataDTO bankCardData;
    /**
     * Full card number from the last successful load; it is only ever displayed in masked form.
     */
    String bankCardNo;
    /**
     * Settlement kind: 1 is shown as private settlement and any other value as public. It stays at
     * the default 1 until a bound card is loaded, and it is what the change-card click sends.
     */
    int nature=1;

    @Override
    protected int getLayoutId() {
        return 2131427477;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addDisposable in loadBankCard's onSubscribe, so an in-flight request is
        // released together with the screen.
        disposeRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in init means the screen shows the new card after returning
        // from AddcardActivity, with no result callback needed.
        loadBankCard();
    }



    /**
     * Sends a GET with the saved cookie header and converts the body to a String. The request runs
     * on the io scheduler, shows the loading indicator on subscribe, and delivers results on the
     * main thread, where the views are updated.
     */
    private void loadBankCard() {
        ((Observable) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.BANK_CARD_INFO)
                .headers("cookie", PrefsUtil.getString("cookie"))).converter(new StringConvert()))
                .adapt(new ObservableResponse<String>())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        BankinfoDTO bankinfoDTO =new Gson().fromJson(stringResponse.body(), BankinfoDTO.class);
                        // A code of 1 means success; any other code shows the server's message and
                        // leaves the views as they were.
                        if(bankinfoDTO.getCode()==1){
                            bankCardData=bankinfoDTO.getData();
                            // Null or empty card number means no card is bound, so only the add
                            // panel is visible and the change link is hidden.
                            if(bankCardData.getBankCardNo()==null||bankCardData.getBankCardNo().equals("")){
                                addCardLayout.setVisibility(View.VISIBLE);
                                boundCardLayout.setVisibility(View.GONE);
                                changeCardText.setVisibility(View.GONE);

                            }else{
                                // The right title text only appears once a card exists; its click
                                // opens ReplaceRecordActivity (see onRightClick in init).
                                titleBar.setRightText("更换记录");
                                titleBar.setRightTextColor(getResources().getColor(2131034204));
                                addCardLayout.setVisibility(View.GONE);
                                boundCardLayout.setVisibility(View.VISIBLE);
                                changeCardText.setVisibility(View.VISIBLE);
                                bankNameText.setText(bankinfoDTO.getData().getBankName());
                                nature=bankinfoDTO.getData().getNature();
                                natureText.setText(nature==1?"对私结算":"对公结算");
                                bankCardNo=bankinfoDTO.getData().getBankCardNo();
                                // Guards substring against short numbers. With fewer than 4
                                // characters the number text is left untouched.
                                if (!TextUtils.isEmpty(bankCardNo)&&bankCardNo.length()>=4) {
                                    // Keeps the first and last four digits; e.g.
                                    // "6222021234567890" becomes "6222 ****  ****  7890".
                                    cardNumberText.setText(bankCardNo.substring(0, 4) + " ****  ****  " + bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length()));
                                }

                            }
                        } else{
                            showMessage(bankinfoDTO.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // RxJava calls either onComplete or onError, never both, so each path
                        // dismisses the loading indicator itself.
                        dismissLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription so disposeRequests in onDestroy can cancel
                        // it.
                        addDisposable(disposable);
                    }
                });
    }


    @Override
    protected void init() {

        realName=getIntent().getStringExtra("realname");
        titleBar= findViewById(R.id.title);
        titleBar.setTitleSize(18);
        titleBar.setLeftDrawable(2131558431);
        titleBar.setBackgroundResource(2131035103);
        titleBar.setTitle("结算卡");
        titleBar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
               Intent intent=new Intent(MyDebitCardActivity.this,ReplaceRecordActivity.class);
               startActivity(intent);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        natureText=findViewById(R.id.natureText);
        changeCardText=findViewById(R.id.changeCardText);
        addCardLayout=findViewById(R.id.addCardLayout);
        boundCardLayout=findViewById(R.id.boundCardLayout);
        cardNumberText=findViewById(R.id.cardNumberText);
        bankNameText=findViewById(R.id.bankNameText);
        // Adding always starts as private settlement (nature 1) in "add" mode.
        addCardLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                Intent intent=new Intent(MyDebitCardActivity.this , AddcardActivity.class);
                intent.putExtra("code","add");
                intent.putExtra("realname",realName);
                intent.putExtra("nature",1);
                startActivity(intent);

            }
        });
        // Changing passes "put" and the nature of the currently bound card so the edit screen
        // starts from it.
        changeCardText.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent=new Intent(MyDebitCardActivity.this , AddcardActivity.class);
                intent.putExtra("code","put");
                intent.putExtra("realname",realName);
                intent.putExtra("nature",nature);
                startActivity(intent);
            }
        });


    }


}
