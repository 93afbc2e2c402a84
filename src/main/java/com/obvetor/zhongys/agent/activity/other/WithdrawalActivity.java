/*
 * Shows one wallet's withdrawable balance and settlement card, checks an entered amount and
 * submits a withdrawal request, with detours for binding a card, identity verification and
 * contract signing. init reads the intent extras, wires the views and click handlers, then calls
 * loadWalletInfo. That response fills the shared fields (settlementCardState, ableExtractCash,
 * extractFee, signStatus, paymentChannel) that the submit handler reads later. Every request sends
 * the stored cookie header, hands its Disposable to addDisposable and ends the loading indicator
 * in onComplete or onError. A "SignCompleted" EventBus message schedules a delayed loadSignStatus,
 * and onDestroy unregisters from EventBus and posts a wallet refresh message.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.ActivityRouter;
import app.util.AmountFormatter;
import app.util.DensityUtils;
import app.util.SpUtils;
import app.util.ToastUtils2;

import api.ApiUrls;

import com.obvetor.zhongys.agent.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.JoinModel;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;
import com.obvetor.zhongys.agent.dto.WalletInfoDTO;
import com.obvetor.zhongys.agent.dto.WithdrawalnowDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import com.obvetor.zhongys.agent.base.BaseFragment;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import java.text.DecimalFormat;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most fields hold state from the last wallet-info response and are read by the click handlers, so
 * those handlers act on server data only after loadWalletInfo has succeeded once.
 */
public class WithdrawalActivity extends BaseActivity {

    EditText amountInput;
    TextView submitButton;
    /**
     * Read from the intent with a default of 1; it picks the balance label and is sent with the
     * wallet-info and withdrawal requests and to the record page.
     */
    private int walletType;
    /**
     * Read from the intent with a default of 4 and sent as a request parameter wherever walletType
     * is.
     */
    int accountType;
    int certifyStatus;
    /**
     * Set from the wallet-info response: 0 shows the bind-card layout, 1 shows the card details
     * and allows submitting. Any other value changes neither the layout nor what the submit button
     * does.
     */
    int settlementCardState;
    /**
     * Upper bound for a withdrawal; the "all" button copies it into the input, and a submit above
     * it is refused.
     */
    double ableExtractCash;
    TextView balanceTypeLabel;
    TextView balanceTitle;
    ImageView bankIcon;
    TextView bankName;
    TextView bankCardNumber;
    TextView ableCashText;
    TextView allInButton;
    TextView limitText;
    TextView feeText;
    RelativeLayout cardInfoLayout;
    LinearLayout bankInfoLayout;
    TextView acceptTimeText;
    /**
     * 1 shows the acceptance hours as working days and 2 as natural days; any other value leaves
     * the acceptance-time text unchanged.
     */
    private int dayType = 1;
    private String acceptanceStartTime, acceptanceEndTime;
    LinearLayout signLayout, bindCardLayout;
    /**
     * Refers to the most recently shown sign dialog; showSignDialog replaces it on each call, so
     * only that latest dialog is dismissed from here.
     */
    Dialog signDialog;
    /**
     * Starts at 0 until wallet info arrives; an amount must be strictly greater than this fee to
     * be submitted.
     */
    private double extractFee = 0;
    /**
     * Accepts a whole number without a leading zero, optionally with one or two decimals, a lone
     * "0", or a single digit with one or two decimals. So "12.5", "0" and "0.05" match, while
     * "012", "1." and "1.234" do not.
     */
    String amountPattern = "(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)";
    int bankNature;
    /**
     * Together with paymentChannel this decides the signing prompt: channel 6 with any status
     * other than 3 shows the sign dialog instead of submitting.
     */
    int signStatus;
    int paymentChannel;

    @Override
    protected void init() {
        accountType = getIntent().getIntExtra("accountType", 4);
        walletType = getIntent().getIntExtra("walletType", 1);
        // Registering here lets EventMessage receive the "SignCompleted" post; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(R.mipmap.icon_back);
        titlebar.setBackgroundResource(R.color.main_bg);
        titlebar.setTitle("立即提现");
        titlebar.setRightText("提现记录");
        balanceTypeLabel = findViewById(R.id.balance_label);
        balanceTitle = findViewById(R.id.balance_title);
        bankIcon = findViewById(R.id.bank_icon);
        bankName = findViewById(R.id.bank_name);
        bankCardNumber = findViewById(R.id.bank_card_number);
        bankInfoLayout = findViewById(R.id.bank_info_layout);
        ableCashText = findViewById(R.id.able_cash);
        allInButton = findViewById(R.id.all_in_btn);
        limitText = findViewById(R.id.limit_text);
        feeText = findViewById(R.id.fee_tv);
        acceptTimeText = findViewById(R.id.accept_time_tv);
        signLayout = findViewById(R.id.sign_layout);
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The record page gets the same account and wallet type, so it lists withdrawals
                // for the wallet shown here.
                Intent intent = new Intent(WithdrawalActivity.this, WithdrawalRecordActivity.class);
                intent.putExtra("accountType", accountType);
                intent.putExtra("walletType", walletType);
                startActivity(intent);
            }
        });

        // walletType 1 labels the balance as profit share and 2 as service fee; any other value
        // falls back to the activity balance label.
        if (walletType == 1) {
            balanceTypeLabel.setText("当前分润余额");
        } else if (walletType == 2) {
            balanceTypeLabel.setText("当前服务费余额");
        } else {
            balanceTypeLabel.setText("当前活动余额");
        }
        amountInput = findViewById(R.id.balance_et);
        //设置金额输入框字体给Din-Alternate-Bold
        Typeface mNewTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
        amountInput.setTypeface(mNewTypeface);
        //给EditText输入框添加监听事件
        amountInput.addTextChangedListener(new AmountTextWatcher(amountInput));

        allInButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Fills the input with the formatted full withdrawable balance and moves the caret
                // to the end. When the balance is 0 or below, only a toast appears.
                if (ableExtractCash > 0) {
                    amountInput.setText(AmountFormatter.formatAmount(ableExtractCash));
                    amountInput.setSelection(amountInput.getText().length());
                } else {
                    showToast("可提现余额不足");
                }

            }

        });

        submitButton = findViewById(R.id.balance_commit_tv);
        submitButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The checks run in a fixed order, and the first failure shows its toast and
                // stops: empty input, pattern, balance, fee, then non-positive. The pattern check
                // comes before any Double.parseDouble, so that parsing only sees well-formed text.
                if (settlementCardState == 0) {
                    showToast("请先绑定结算卡");
                } else if (settlementCardState == 1) {
                    if (getAmountInput().equals("")) {
                        showToast("请输入提现金额");
                    } else if (!getAmountInput().matches(amountPattern)) {
                        showToast("请输入正确的金额格式");
                    } else if (ableExtractCash < Double.parseDouble(getAmountInput())) {
                        showToast("可提现余额不足" + getAmountInput() + "元");
                    } else if (Double.parseDouble(getAmountInput()) <= extractFee) {
                        ToastUtils2.show(context, "提现金额必须大于提现手续费");
                    } else if (Double.parseDouble(getAmountInput()) <= 0) {
                        showToast("金额不能小于等于 0");
                    } else {
                        // Once the amount is valid, an unsigned channel-6 account is shown the
                        // sign dialog instead, and nothing is submitted until signing is done.
                        if (paymentChannel == 6&&signStatus!=3) {
                            showSignDialog();
                        } else {
                            submitWithdrawal();
                        }
                    }
                }
            }

        });

        cardInfoLayout = findViewById(R.id.card_layout);
        bindCardLayout = findViewById(R.id.bind_card_layout);
        // Both the bind-card layout and the bank-info layout go through the same certification
        // check before reaching card management.
        bindCardLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                //是否绑定结算卡前先查询实名认证是否为已认证，才能添加结算卡
                checkCertifyStatus();
            }

        });
        bankInfoLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                //是否绑定结算卡前先查询实名认证是否为已认证，才能添加结算卡
                checkCertifyStatus();
            }

        });
        // The first wallet load; everything the handlers above depend on is filled from its
        // response.
        loadWalletInfo();
    }

    /**
     * Becomes true after the first successful wallet-info response, whether or not the dialog was
     * shown, so later reloads such as the one after a submit do not pop the sign dialog again.
     */
    boolean loaded = false;//判断是否弹出弹窗

    /**
     * 获取钱包详情
     */
    private void loadWalletInfo() {
        // Requests the wallet details on the io scheduler and handles the response on the main
        // thread, because onNext updates views directly.
        HttpClient.request(ApiUrls.WALLET_INFO)
                .params("accountType", accountType)
                .params("walletType", walletType)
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
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the base class lets disposeRequests release it
                        // in onDestroy.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        // The body is parsed with Gson, and only code 1 is treated as success; any
                        // other code shows the server message as a toast.
                        WalletInfoDTO info = new Gson().fromJson(response.body(), WalletInfoDTO.class);
                        String msg = info.getMessage();
                        if (info.getCode() == 1) {
                            settlementCardState = info.getData().getIsSettlementCard();
                            if (settlementCardState == 0) {  //未绑定结算卡
                                cardInfoLayout.setVisibility(View.GONE);
                                bindCardLayout.setVisibility(View.VISIBLE);
                                bankInfoLayout.setVisibility(View.GONE);
                                // The button keeps its click listener here, but the submit handler
                                // checks settlementCardState and answers 0 with the bind-card
                                // toast.
                                submitButton.setBackgroundColor(getResources().getColor(R.color.bg_gray_1));
                                submitButton.setTextColor(getResources().getColor(R.color.text_gray_1));
                            } else if (settlementCardState == 1) {  //已绑定结算卡
                                cardInfoLayout.setVisibility(View.VISIBLE);
                                bindCardLayout.setVisibility(View.GONE);
                                balanceTitle.setTextColor(getResources().getColor(R.color.text_content));
                                amountInput.setEnabled(true);
                                allInButton.setEnabled(true);
                                submitButton.setEnabled(true);
                                submitButton.setBackgroundColor(getResources().getColor(R.color.btn_bg));
                                submitButton.setTextColor(getResources().getColor(R.color.text_white));
                                bankInfoLayout.setVisibility(View.VISIBLE);
                                // The bank logo loads only when a URL is given; otherwise bankIcon
                                // keeps whatever image it already had.
                                if(!TextUtils.isEmpty(info.getData().getBankIconUrl())) {
                                    Glide.with(WithdrawalActivity.this).load(info.getData().getBankIconUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(bankIcon);
                                }

                                bankName.setText(info.getData().getBankName());
                                bankNature = info.getData().getNature();
                                String m = info.getData().getBankCardNo();
                                if (!TextUtils.isEmpty(m)) {
                                    if (m.length() >= 4) {
                                        // Masks the card number to its first and last four digits,
                                        // so "6222020200112233" becomes "6222 ****  ****  2233".
                                        // Numbers shorter than 4 characters leave the text
                                        // unchanged.
                                        bankCardNumber.setText(m.substring(0, 4) + " ****  ****  " + m.substring(m.length() - 4, m.length()));
                                    }
                                }
                            }
                            dayType = info.getData().getDayType();
                            acceptanceStartTime = info.getData().getAcceptanceStartTime();
                            acceptanceEndTime = info.getData().getAcceptanceEndTime();

                            extractFee = info.getData().getExtractCashFee();
                            ableExtractCash = info.getData().getAbleExtractCash();
                            ableCashText.setText(AmountFormatter.formatAmount(ableExtractCash) + "元");
                            limitText.setText("单笔提现金额最低" + AmountFormatter.formatAmount(info.getData().getExtractCashLowerLimit()) + "元，最高"
                                    + AmountFormatter.formatAmount(info.getData().getExtractCashUpperLimit()) + "元");
                            feeText.setText("单笔提现手续费：" + AmountFormatter.formatAmount(extractFee) + "元/笔");
                            // Equal start and end times of "00:00" are shown as all day; any other
                            // pair is shown as a start-to-end range.
                            if (dayType == 1) {
                                if (acceptanceStartTime.equals("00:00") && acceptanceEndTime.equals("00:00")) {
                                    acceptTimeText.setText("受理时间：工作日 全天");
                                } else {
                                    acceptTimeText.setText("受理时间：工作日 " + acceptanceStartTime + " - " + acceptanceEndTime);
                                }
                            } else if (info.getData().getDayType() == 2) {
                                if (acceptanceStartTime.equals("00:00") && acceptanceEndTime.equals("00:00")) {
                                    acceptTimeText.setText("受理时间：自然日 全天");
                                } else {
                                    acceptTimeText.setText("受理时间：自然日 " + acceptanceStartTime + " - " + acceptanceEndTime);
                                }
                            }

                            // These two values are refreshed on every load, so the submit-time
                            // sign check always uses the latest response.
                            signStatus = info.getData().getSignStatus();
                            paymentChannel = info.getData().getPaymentChannel();

                            // The sign section is visible only for payment channel 6.
                            signLayout.setVisibility(paymentChannel == 6 ? View.VISIBLE : View.GONE);
                            //仅首次加载时按签约状态弹出签约弹窗
                            if (paymentChannel == 6&&signStatus!=3&&!loaded) {
                               showSignDialog();
                            }
                            loaded = true;
                        } else {
                            // A non-success code leaves every field from the previous load as it
                            // was.
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Rx calls either onError or onComplete, not both, so the loading
                        // indicator must also be dismissed here.
                        t.printStackTrace();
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
     * 提交提现申请
     */
    private void submitWithdrawal() {
        // Sends the amount as the comma-free string from getAmountInput, the same text that passed
        // validation.
        HttpClient.request(ApiUrls.WITHDRAWAL_APPLY)
                .params("accountType", accountType)
                .params("amount", getAmountInput())
                .params("walletType", walletType)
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
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        WithdrawalnowDTO info = new Gson().fromJson(response.body(), WithdrawalnowDTO.class);
                        String msg = info.getMessage();
                        if (info.getCode() == 1) {
                            // On success the status page opens with the id returned in data.
                            Intent in = new Intent(WithdrawalActivity.this, WithdrawalStatusActivity.class);
                            in.putExtra("id", info.getData());
                            startActivity(in);
                            // Clearing the input and reloading refreshes the balance after the
                            // withdrawal; loaded is already true, so this reload never auto-shows
                            // the sign dialog.
                            amountInput.setText("");
                            loadWalletInfo();
                        } else {
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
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
     * 刷新签约页面延迟任务
     */
    private void refreshAfterSign(ScheduledExecutorService scheduler) {
        // Runs on the delay thread; loadSignStatus moves its work onto the io and main schedulers.
        // Shutting the scheduler down after this single run lets its thread end.
        loadSignStatus();
        scheduler.shutdown();
    }
    /**
     * 创建延迟刷新任务
     */
    private static Thread newDelayThread(Runnable runnable) {
        // Gives the scheduler's worker a fixed name so it can be identified among the app's
        // threads.
        return new Thread(runnable,"delay-task-thread");
    }

    /**
     * 打开签约页面
     */
    private void openSignContract() {
        // Asks the server for signing URLs using the stored recommend code as the partner id. On
        // success it closes the sign dialog and opens them in the H5 page.
        HttpClient.request(ApiUrls.SIGN_JOIN)
                .params("copartnerId", SpUtils.getString("recommendCode"))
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
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        JoinModel info = new Gson().fromJson(response.body(), JoinModel.class);
                        if (info.getCode() == 1) {
                            // This is reached only from the sign dialog's confirm button, so
                            // signDialog has already been set when it runs.
                            signDialog.dismiss();  //关闭弹窗
                            ActivityRouter.of(WithdrawalActivity.this)
                                    .withTarget(HomeH5Activity.class)
                                    .putInt("isType", 1)
                                    .putString("title", "签约")
                                    .putString("url",info.getData().getJoinUrl())
                                    .putString("detailUrl",info.getData().getDetailUrl())
                                    .start();
                        } else {
                            showToast(info.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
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
     * 查询实名认证状态信息
     */
    private void checkCertifyStatus() {
        // Fetches the user's certification status before letting the user manage settlement cards.
        HttpClient.request(ApiUrls.USER_INFO)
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
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        UserInfoDTO info = new Gson().fromJson(response.body(), UserInfoDTO.class);
                        String msg = info.getMessage();
                        if (info.getCode() == 1) {
                            certifyStatus = info.getData().getCertifyStatus();
                            // 0 shows the verification prompt and 1 opens the card page with the
                            // real name; any other status does nothing after the loading ends.
                            if (certifyStatus == 0) {
                                showCertifyDialog();
                            } else if (certifyStatus == 1) {
                                Intent in = new Intent(WithdrawalActivity.this, MyDebitCardActivity.class);
                                in.putExtra("realname", info.getData().getRealName());
                                startActivity(in);
                            }

                        } else {
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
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
     * Runs on the main thread for every String posted on EventBus; only "SignCompleted" is acted
     * on, and all other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("SignCompleted")) {
            // This loading indicator stays up through the 3 second delay and is dismissed by
            // loadSignStatus when its request completes or fails.
            showLoading();
            //创建单线程延时执行器
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(WithdrawalActivity::newDelayThread);
            //收到签约完成通知后延迟3s刷新
            scheduler.schedule(()->{
                refreshAfterSign(scheduler);
            },3, TimeUnit.SECONDS);
        }
    }
    /**
     * Builds a non-cancelable prompt offering identity verification. Confirm goes to the
     * verification page, and both cancel and the close image just dismiss it.
     */
    public void showCertifyDialog() {
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cerify, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.Theme_Dialog_Style);
        // The width is 70% of the screen, so a 1080 px wide screen gives 756 px; the height is
        // fixed at 320 dp.
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(context) * 0.7), DensityUtils.dp2px(context, 320));
        dialog.show();
        ImageView bankDelImg = contentView.findViewById(R.id.dialog_del_img);
        TextView cancel = contentView.findViewById(R.id.dialog_cancel);
        TextView confirm = contentView.findViewById(R.id.dialog_confirm);

        confirm.setOnClickListener(view -> {
            openVerifiedPage(dialog, view);
        });

        cancel.setOnClickListener(view -> {
            dismissBankDialog(dialog, view);
        });

        bankDelImg.setOnClickListener(view -> {
            dismissDialog(dialog, view);
        });
    }

    /**
     * The dialog is dismissed before the verification page starts, so it is gone when the user
     * comes back.
     */
    private void openVerifiedPage(Dialog dialog, View view) {
        dialog.dismiss();
        //前往实名认证
        Intent intent = new Intent(WithdrawalActivity.this, VerifiedActivity.class);
        startActivity(intent);
    }

    /**
     * Both helpers only dismiss the dialog; the view argument is not used.
     */
    private static void dismissBankDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void showSignDialog() {
        // A fresh dialog is built on each call, so showing it twice without dismissing stacks two
        // dialogs.
        signDialog = new Dialog(this, R.style.DialogTheme);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_sign, null);
        signDialog.setContentView(contentView);
        signDialog.setCancelable(false);
        Window dialogWindow = signDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.Theme_Dialog_Style);
        // The width is 80% of the screen, so 1080 px gives 864 px; the height wraps the content.
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        signDialog.show();
        TextView confirm = contentView.findViewById(R.id.dialog_confirm);
        TextView cancel = contentView.findViewById(R.id.dialog_cancel);

        cancel.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                signDialog.dismiss(); //关闭弹窗
            }
        });

        confirm.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Confirm keeps the dialog open until openSignContract gets a success response,
                // which dismisses it.
                openSignContract();
            }
        });
    }

    /**
     * 查询签约状态
     */
    private void loadSignStatus() {
        // Uses the same wallet-info endpoint but updates only the signing fields and the sign
        // section. Its doOnSubscribe does nothing because EventMessage already showed the loading
        // indicator.
        HttpClient.request(ApiUrls.WALLET_INFO)
                .params("accountType", accountType)
                .params("walletType", walletType)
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
                        WalletInfoDTO info = new Gson().fromJson(response.body(), WalletInfoDTO.class);
                        String msg = info.getMessage();
                        if (info.getCode() == 1) {
                            signStatus = info.getData().getSignStatus();
                            paymentChannel = info.getData().getPaymentChannel();
                            signLayout.setVisibility(paymentChannel == 6 ? View.VISIBLE : View.GONE);
                            // There is no loaded check here, so after every "SignCompleted"
                            // message the dialog appears again while channel 6 still reports a
                            // status other than 3.
                            if (paymentChannel == 6&&signStatus!=3) {
                                showSignDialog();
                            }
                        } else {
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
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
     * One instance is attached at a time; afterTextChanged removes the current instance and
     * attaches a new one.
     */
    private class AmountTextWatcher implements TextWatcher {
        //小数的位数
        private int decimalDigits = 2;
        private EditText editText;

        public AmountTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removing itself first keeps the setText below from calling this watcher again in a
            // loop.
            editText.removeTextChangedListener(this);

            try {
                String startStr = s.toString();
                // Commas are stripped before parsing. Text with a decimal point, or empty text,
                // throws NumberFormatException here; it is caught below and the text stays as
                // typed.
                Long aLong = Long.parseLong(startStr.contains(",") ? startStr.replaceAll(",", "") : startStr);

                //要转换的格式
                DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
                // Whole numbers get comma grouping, so "1234567" becomes "1,234,567"; the caret
                // then moves to the end.
                String formatted = decimalFormat.format(aLong);
                //展示
                editText.setText(formatted);
                //光标最后
                editText.setSelection(editText.getText().length());

            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A new watcher replaces the one removed above, so formatting continues on the next
            // edit.
            amountInput.addTextChangedListener(new AmountTextWatcher(amountInput));
        }

        @Override
        public void onTextChanged(CharSequence addTextChanged, int start, int lengthBefore, int lengthAfter) {

            // Non-empty text is shown bold at size 26 and empty text at size 15.
            if (addTextChanged.length() > 0) {
                amountInput.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                amountInput.setTextSize(26);
            } else {
                amountInput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                amountInput.setTextSize(15);
            }

            //小数位数超出时截断
            if (addTextChanged.toString().contains(".")) {
                if (addTextChanged.length() - 1 - addTextChanged.toString().indexOf(".") > decimalDigits) {
                    addTextChanged = addTextChanged.toString().subSequence(0, addTextChanged.toString().indexOf(".") + decimalDigits + 1);
                    editText.setText(addTextChanged);
                    editText.setSelection(addTextChanged.length());
                }
            }
            // A lone "." becomes "0." with the caret placed after the point at index 2.
            if (addTextChanged.toString().trim().substring(0).equals(".")) {
                addTextChanged = "0" + addTextChanged;
                editText.setText(addTextChanged);
                editText.setSelection(2);
            }
            // A leading zero followed by anything other than a point is cut back to "0", so "05"
            // becomes "0" while "0.5" is kept.
            if (addTextChanged.toString().startsWith("0") && addTextChanged.toString().trim().length() > 1) {
                if (!addTextChanged.toString().substring(1, 2).equals(".")) {
                    editText.setText(addTextChanged.subSequence(0, 1));
                    editText.setSelection(1);

                }
            }
        }
    }

    public String getAmountInput() {
        // Trims the text and removes the grouping commas, so "1,234.5" becomes "1234.5", ready for
        // the pattern check and parsing.
        return amountInput.getText().toString().trim().replaceAll(",", "");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts "reflashWallet" to any EventBus subscriber before this activity unregisters
        // itself.
        EventBus.getDefault().post("reflashWallet");
        EventBus.getDefault().unregister(this);
        // Releases the request Disposables collected through addDisposable so no callbacks reach
        // this destroyed activity.
        disposeRequests();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }


}
