/*
 * Shows the outcome of one withdrawal, identified by the "id" extra, by querying its status right
 * away, polling twice more and running a visible seven-second countdown at the same time. Each
 * query response fills the serial number, bank, amount and fee, and sets the status text. Statuses
 * 1 and -1 count as final: they set resultFinal and stop polling. When the countdown ends, the
 * countdown area is hidden and, unless a final status arrived, a processing state is shown. The
 * timer, the polling Runnable and the stop message all run on the main thread and share pollTask,
 * pollCount and resultFinal.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiUrls;

import com.obvetor.zhongys.agent.R;

import com.lzy.okrx2.adapter.ObservableResponse;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.WithdrawalResultDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.base.AppNavigator;
import com.obvetor.zhongys.agent.base.BaseFragment;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.AmountFormatter;
import app.util.SpUtils;

/**
 * 提现结果页面
 */
public class WithdrawalresultActivity extends BaseActivity {

    //提现id
    String orderId = "";

    Button backButton,recordButton;

    TextView statusText, tipText,serialNoText,bankText,amountText,feeText,countdownText;
    ImageView statusIcon;
    LinearLayout resultLayout;

    //代付处理性质
    int nature;

    /**
     * Read from the launching intent with a default of 0 and passed unchanged to the record
     * screen.
     */
    int accountType;

    /**
     * Cancelled in onDestroy so that onFinish cannot update views after the screen is gone.
     */
    private CountDownTimer countdownTimer;

    //已收到成功或失败的最终状态
    private boolean resultFinal = false;

    @Override
    protected int getLayoutId() {
        return 2131427591;
    }


    /**
     * Seven-second countdown shown while the result is fetched. It runs to the end unless the
     * screen is destroyed, and its finish switches to the processing state unless a final
     * status has arrived.
     */
    private void startCountdown() {

        // The timer runs for 7000 ms in total and ticks every 1000 ms, so it outlasts the query at
        // 0 s and the polls at 3 s and 6 s.
        countdownTimer = new CountDownTimer(7000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 6500 ms left shows "6".
                countdownText.setText((millisUntilFinished / 1000) + "");
            }

            @Override
            public void onFinish() {
                // Stopping here as well covers the case where no final status arrived, so polling
                // does not continue after the processing state is shown.
                stopPolling();
                resultLayout.setVisibility(View.GONE);
                // A success or failure that has already been rendered must not be overwritten by
                // the processing state.
                if (resultFinal) {
                    return;
                }
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setBackgroundResource(2131558962);
                statusText.setText("处理中");
                // nature comes from the latest successful response; if none arrived it is still 0,
                // and the second tip is shown.
                tipText.setText(nature==1?"到账时间以开户行实际到账结果为准":"请稍后查看记录");
            }
        }.start();
    }


    /**
     * Each call starts one GET with the order id and the stored cookie, and parses the body on the
     * main thread; every poll and the first load go through here.
     */
    private void queryWithdrawalResult() {
        final String url = ApiUrls.WITHDRAWAL_RESULT;

        HttpClient.get(url)
                .params("id", orderId)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);


                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        // Parses the raw string body with Gson; code 1 means the data block is
                        // usable, and any other code only shows the server message.
                        WithdrawalResultDTO dto = new Gson().fromJson(response.body(), WithdrawalResultDTO.class);
                        String errorMsg = dto.getMessage();
                        if (dto.getCode() == 1) {

                            nature = dto.getData().getNature();

                            // Status 1 is success, -1 is failure and 2 is processing; any other
                            // value leaves the status text as it was but still fills in the
                            // details below.
                            if(dto.getData().getStatus()==1){
                                resultFinal = true;
                                stopPolling();
                                statusText.setText("提现成功");
                                resultLayout.setVisibility(View.GONE);
                                statusIcon.setVisibility(View.VISIBLE);
                                statusIcon.setBackgroundResource(2131558899);
                                tipText.setVisibility(View.GONE);
                            }else if(dto.getData().getStatus()==-1){
                                resultFinal = true;
                                stopPolling();
                                statusText.setText("已失败");
                            }else if(dto.getData().getStatus()==2){
                                statusText.setText("处理中");
                            }

                            serialNoText.setText(dto.getData().getSerialNo());
                            // Shows only the last four characters of the bank number, so
                            // "bank(1234)" is shown for a number ending in 1234; this needs a
                            // number at least four characters long.
                            bankText.setText(dto.getData().getBankName()+"("+dto.getData().getBankNo().substring(dto.getData().getBankNo().length()-4,dto.getData().getBankNo().length())+")");
                            amountText.setText(AmountFormatter.formatAmount(dto.getData().getExtractCashRealAmount())+"元");
                            feeText.setText(AmountFormatter.formatAmount(dto.getData().getExtractCashFee())+"元");
                        } else {

                            showMessage(errorMsg);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // No loading indicator is shown for these queries, so this dismissal only
                        // ensures none is left over.
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    // 定时器间隔时间（毫秒）
    private int pollInterval = 3 * 1000;
    /**
     * Holds the current polling Runnable; null means polling is stopped, and the stop handler
     * checks for that.
     */
    private Runnable pollTask;
    private Handler mainHandler = new Handler();

    /**
     * Counts polls since the last start; the stop handler resets it to 0.
     */
    private int pollCount = 0;

    //开始轮询
    private void startPolling() {
        // Trace: the first query runs at 0 s from afterInit, then this task runs at 3 s (count 1)
        // and at 6 s (count 2), which triggers stopPolling, so the screen makes three queries in
        // all.
        pollTask = new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();


                pollCount++;

                queryWithdrawalResult();

                // stopPolling only queues a message, so the repost below still happens; the queued
                // stop then removes that repost before it can fire.
                if(pollCount>=2){
                    stopPolling();
                }

                mainHandler.postDelayed(this, pollInterval);
            }
        };

        // 首次延迟启动
        mainHandler.postDelayed(pollTask, pollInterval);
    }

    //取消轮询
    private void stopPolling() {
        // Stopping goes through a message, so removal happens later on the main looper, after any
        // repost the running task makes.
        Message message = new Message();
        message.what = 1;
        messageHandler.sendMessage(message);
    }

    /**
     * Created on the main thread during construction, so it handles the stop message on the main
     * looper, the same looper mainHandler posts to.
     */
    final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                // The null check makes repeated stops harmless; countdown finish, final statuses,
                // the record button and onDestroy can all call stopPolling.
                if (pollTask != null) {
                    pollCount=0;
                    mainHandler.removeCallbacks(pollTask);
                    pollTask = null;
                }

            }
            super.handleMessage(msg);
        }

    };


    @Override
    protected void afterInit() {
        // The first query runs immediately, and polling adds delayed queries after it.
        queryWithdrawalResult();

        startPolling();


    }

    @Override
    protected void init() {
        AppNavigator.addActivity(this);
        // This order id is sent as the "id" parameter on every query.
        orderId = this.getIntent().getStringExtra("id");
        accountType = this.getIntent().getIntExtra("accountType",0);


        TitlebarView title = this.findViewById(R.id.title);
        title.setTitleSize(18);
        title.setRightTextSize(16);
        title.setLeftDrawable(2131558431);
        title.setBackgroundResource(2131035103);
        title.setTitle("提现结果");
        title.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                AppNavigator.finishCurrentActivity();
            }

            @Override
            public void onRightClick() {

            }
        });

        backButton = ((Button) findViewById(R.id.backButton));
        backButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                AppNavigator.finishCurrentActivity();
            }
        });


        recordButton = ((Button) findViewById(R.id.recordButton));
        recordButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Polling stops before leaving for the record list, so no more queries run for
                // this screen.
                stopPolling();

                Intent intent = new Intent(WithdrawalresultActivity.this,WithdrawalRecordActivity.class);
                intent.putExtra("accountType",accountType);
                startActivity(intent);
            }
        });

        resultLayout = findViewById(R.id.resultLayout);
        countdownText = findViewById(R.id.countdownText);
        statusIcon = findViewById(R.id.statusIcon);
        statusText = findViewById(R.id.statusText);
        tipText = findViewById(R.id.tipText);
        serialNoText  = findViewById(R.id.serialNoText);
        bankText  = findViewById(R.id.bankText);
        amountText = findViewById(R.id.amountText);
        feeText = findViewById(R.id.feeText);

        // The countdown starts in init, before afterInit issues the first query.
        startCountdown();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppNavigator.finishCurrentActivity();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions registered through addDisposable, so no response handler runs
        // after destroy.
        disposeRequests();

        stopPolling();
        // Cancelling prevents onFinish from running after destroy.
        countdownTimer.cancel();
    }
}
