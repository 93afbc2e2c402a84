/*
 * Shows a withdrawal detail screen loaded by id and machine type from the intent. init reads both
 * extras, configures the title bar and looks up the views, and afterInit then calls requestDetail.
 * That method fetches the record as a raw string, parses it with Gson into WithdrawalResultDTO on
 * the main thread, and fills the views. The request's Disposable is handed to the base class
 * through addDisposable, and onDestroy calls disposeRequests.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.SpUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.WithdrawalResultDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import request.GetRequest;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/*
    提现详情
 */
public class WithdrawaldetailsActivity extends BaseActivity {
    /**
     * Both values come from intent extras in init and are sent unchanged as request parameters;
     * either is null if its extra is absent.
     */
    String machineType;
    String withdrawalId;
    /**
     * Views looked up in init; requestDetail writes to them, so it needs init to have run first.
     */
    TextView feeText;
    TextView bankText;
    TextView appliedAmountText;
    TextView serialNoText;
    TextView yuanAmountText;
    TextView statusText;
    TextView cashAmountText;
    ImageView statusIcon;

    /**
     * Builds a GET with machineType, id and the cookie stored under "cookie" in SpUtils.
     * StringConvert makes the body arrive as raw text, which onNext parses by hand.
     */
    private void requestDetail() {

        GetRequest<String> request = HttpClient.<String>get(ApiUrls.WITHDRAWAL_DETAIL)
                .params("machineType", machineType)
                .params("id", withdrawalId)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert());

        // The request is subscribed on the io scheduler, and observeOn moves onNext, onError and
        // onComplete to the main thread, which the view updates require.
        request.adapt(new ObservableResponse<String>())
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
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to the base class, where the disposeRequests call
                        // in onDestroy can reach it.
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or conversion failure ends here with a fixed network
                        // message; logResponseError gets null because there is no response.
                        e.printStackTrace();
                        dismissLoading();
                        showError("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(Response<String> t) {
                        // Each response is logged, then parsed. Code 1 fills the views, and any
                        // other code shows the server's message through showError.
                        logResponse(t);
                        Gson gson = new Gson();
                        WithdrawalResultDTO withdrawalResultDTO = gson.fromJson(t.body(), WithdrawalResultDTO.class);
                        String msg = withdrawalResultDTO.getMessage();
                        if (withdrawalResultDTO.getCode() == 1) {
                            // Status 1, -1 and 2 each pick an icon and a label; any other value
                            // leaves both as laid out.
                            if (withdrawalResultDTO.getData().getStatus() == 1) {
                                statusIcon.setBackgroundResource(2131558899);
                                statusText.setText("提现成功");
                            } else if (withdrawalResultDTO.getData().getStatus() == -1) {
                                statusIcon.setBackgroundResource(2131558898);
                                statusText.setText("提现失败");
                            } else if (withdrawalResultDTO.getData().getStatus() == 2) {
                                statusIcon.setBackgroundResource(2131558962);
                                statusText.setText("提现审核中");
                            }
                            // The applied amount appears twice: once with a "¥ " prefix in the
                            // header and once with a 元 suffix in the detail rows.
                            yuanAmountText.setText("¥ " + AmountFormatter.formatAmount(withdrawalResultDTO.getData().getExtractCashApplyAmount()));
                            serialNoText.setText(withdrawalResultDTO.getData().getSerialNo());
                            appliedAmountText.setText(AmountFormatter.formatAmount(withdrawalResultDTO.getData().getExtractCashApplyAmount()) + "元");
                            bankText.setText(withdrawalResultDTO.getData().getBankName() + "(" + withdrawalResultDTO.getData().getBankCode() + ")");
                            feeText.setText(AmountFormatter.formatAmount(withdrawalResultDTO.getData().getExtractCashFee()) + "元");
                            // The extract-cash value is shown as received, without
                            // AmountFormatter.
                            cashAmountText.setText(withdrawalResultDTO.getData().getExtractCash());
                        } else {
                            showError(msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposeRequests runs after super.onDestroy and covers the subscription registered in
        // onSubscribe.
        disposeRequests();
    }

    @Override
    protected int getLayoutId() {
        return 2131427589;
    }

    @Override
    protected void init() {
        withdrawalId = getIntent().getStringExtra("id");
        machineType = getIntent().getStringExtra("machineType");
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("提现详情");
        // The left icon closes the screen; the right action has no effect.
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        statusIcon = findViewById(R.id.statusIcon);
        cashAmountText = findViewById(R.id.cashAmountText);
        feeText = findViewById(R.id.feeText);
        bankText = findViewById(R.id.bankText);
        appliedAmountText = findViewById(R.id.appliedAmountText);
        serialNoText = findViewById(R.id.serialNoText);
        yuanAmountText = findViewById(R.id.yuanAmountText);
        statusText = findViewById(R.id.statusText);
    }

    @Override
    protected void afterInit() {
        // Starts the one fetch that fills this screen, after init has looked up the views.
        requestDetail();
    }
}
