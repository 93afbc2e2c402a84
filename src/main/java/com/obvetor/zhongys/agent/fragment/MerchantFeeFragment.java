/*
 * Loads a merchant's fee settings for the dmCode passed in the arguments and shows a row for each
 * fee type the server returned, or an empty view. The fragment registers with EventBus in initView
 * and unregisters in onDestroy. While registered, a refreshFeeActivity string event reloads the
 * data, and the records and change-rate buttons only post string events for another subscriber to
 * act on. The latest successful result is also kept in the static feeData, where code outside the
 * fragment can read it until onDestroy clears it. terminalStatus and merchantInfoMark take effect
 * only if readArguments has set them before a response arrives.
 */
package com.obvetor.zhongys.agent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PercentFormatter;
import app.util.PrefsUtil;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GFeeData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.obvetor.zhongys.agent.base.BaseFragment;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import api.ApiUrls;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 费率信息子页面
 */
public class MerchantFeeFragment extends BaseFragment {
    LinearLayout contentLayout;
    LinearLayout markLayout;
    TextView creditCardFeeText;// 贷记卡费率展示
    TextView debitCardFeeText;// 借记卡费率展示
    TextView withdrawalFeeText;// 取现费率展示
    TextView scanAboveFeeText;
    TextView scanFollowFeeText;
    RelativeLayout debitCardLayout;// 借记卡费率
    RelativeLayout creditCardLayout;// 贷记卡费率
    RelativeLayout withdrawalLayout;// 取现费率
    RelativeLayout scanAboveLayout;
    RelativeLayout scanFollowLayout;
    LinearLayout emptyLayout;// 没有费率的布局
    /**
     * Controls markLayout: 1 shows it, 2 hides it, and any other value leaves its visibility
     * unchanged.
     */
    int merchantInfoMark; //接受商户认证参数
    /**
     * When 1, the fee content is hidden and the empty view shown, whatever the fee data contains.
     */
    int terminalStatus; //进件状态

    LinearLayout recordsLayout;// 修改记录
    LinearLayout rateLayout;// 申请更改费率

    /**
     * Static, so every instance shares it and it outlives any single instance; it holds the last
     * successful response's data and is reset to null in onDestroy.
     */
    public static GFeeData.DataDTO feeData;
    /**
     * Read from the arguments in initView and sent as the query parameter of every fee request.
     */
    private String dmCode;

    /**
     * Missing keys read as 0 with getInt, which takes the content branch and leaves markLayout
     * untouched.
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            merchantInfoMark = bundle.getInt("merchantInfoMark");
            terminalStatus = bundle.getInt("terminalStatus");
        }
    }

    /**
     * Runs on the main thread because loadFeeData updates views; every String posted on the bus
     * reaches this method, including the two this fragment posts itself, so any other text is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String text) {
        switch (text) {
            case "refreshFeeActivity":
                loadFeeData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        loadFeeData();
    }

    @Override
    protected void initView(View v) {
        // This registration is undone in onDestroy, and events delivered in between can trigger
        // reloads.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dmCode = bundle.getString("dmCode");
        }
        TextView debitCardNum = v.findViewById(R.id.name);
        TextView creditCardNum = v.findViewById(R.id.name2);
        TextView debitCardAmount = v.findViewById(R.id.name3);
        TextView creditCardAmount = v.findViewById(R.id.name4);
        TextView creditCardDayAmount = v.findViewById(R.id.name5);

        debitCardLayout = v.findViewById(R.id.rel);// 借记卡费率
        creditCardLayout = v.findViewById(R.id.rel2);// 贷记卡费率
        withdrawalLayout = v.findViewById(R.id.rel3);// 取现费率
        scanAboveLayout = v.findViewById(R.id.rel4);
        scanFollowLayout = v.findViewById(R.id.rel5);

        LinearLayout withdrawalTip = v.findViewById(R.id.mobilePayLin);
        LinearLayout withdrawalTip1 = v.findViewById(R.id.scanQRCodesLin);

        contentLayout = v.findViewById(R.id.ly_rate);
        emptyLayout = v.findViewById(R.id.noDataLin);// 没有费率的布局
        markLayout = v.findViewById(R.id.lin); //接受商户认证参数布局

        TextView hintText = v.findViewById(R.id.unionpayQRCode);
        scanAboveFeeText = v.findViewById(R.id.scanQRCodes1000top);
        scanFollowFeeText = v.findViewById(R.id.scanQRCodes1000bottom);
        TextView hintText1 = v.findViewById(R.id.mobilePay);
        creditCardFeeText = v.findViewById(R.id.tv_creditRate);// 贷记卡费率展示
        debitCardFeeText = v.findViewById(R.id.tv_debitRate);// 借记卡费率展示
        withdrawalFeeText = v.findViewById(R.id.tv_accountRate);// 取现费率展示

        TextView quickPay = v.findViewById(R.id.tv_wxRate);
        TextView quickPayTab = v.findViewById(R.id.tv_zfbRate);


        recordsLayout = v.findViewById(R.id.last_step);
        rateLayout = v.findViewById(R.id.submit);

        // The click only posts an event; opening the records screen is left to whichever
        // subscriber handles this string.
        recordsLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventBus.getDefault().post("toModifyRecordsActivity");
            }
        });

        // The same applies here: the rate-change screen is opened by another subscriber of this
        // event.
        rateLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventBus.getDefault().post("toModifyRateActivity");
            }
        });

    }

    /**
     * Fetches fee data for dmCode and fills the fee rows, with the loading indicator shown until
     * onComplete or onError.
     */
    private void loadFeeData() {
        HttpClient.get(ApiUrls.MERCHANT_FEE)
                .params("dmCode", dmCode)
                .headers("cookie", PrefsUtil.getString("cookie"))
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
                        checkResponse(response);
                        GFeeData gFee = new Gson().fromJson(response.body(), GFeeData.class);
                        if (gFee.getCode() == 1) {
                            GFeeData.DataDTO data = gFee.getData();
                            // Stored before the views are checked, so the static copy is updated
                            // even when terminalStatus hides the content.
                            feeData = data;
                            if (terminalStatus == 1) {
                                contentLayout.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                contentLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);

                                if (merchantInfoMark == 1) {
                                    markLayout.setVisibility(View.VISIBLE);
                                } else if (merchantInfoMark == 2) {
                                    markLayout.setVisibility(View.GONE);
                                }

                                // Each section is made visible only when its fee type is present;
                                // nothing here hides a section, so otherwise its visibility comes
                                // from the layout.
                                if (data.getDebitCard() != null) {// 借记卡
                                    debitCardLayout.setVisibility(View.VISIBLE);
                                    debitCardFeeText.setText(PercentFormatter.formatCardRate(data.getDebitCardRateFee()));
                                }
                                if (data.getCreditCard() != null) {// 贷记卡
                                    creditCardLayout.setVisibility(View.VISIBLE);
                                    creditCardFeeText.setText(PercentFormatter.formatCardRate(data.getCreditCardRateFee()));
                                }
                                if (data.getWithdrawal() != null) {// 取现费率
                                    withdrawalLayout.setVisibility(View.VISIBLE);
                                    // The withdrawal fee goes through formatFee as a Double, while
                                    // card rates use formatCardRate and scan rates use
                                    // formatScanRate.
                                    withdrawalFeeText.setText(PercentFormatter.formatFee(Double.valueOf(data.getWithdrawalFee())));
                                }
                                if (data.getScanAbove() != null) {
                                    scanAboveLayout.setVisibility(View.VISIBLE);
                                    scanAboveFeeText.setText(PercentFormatter.formatScanRate(data.getScanAboveRateFee()));
                                }
                                if (data.getScanFollow() != null) {
                                    scanFollowLayout.setVisibility(View.VISIBLE);
                                    scanFollowFeeText.setText(PercentFormatter.formatScanRate(data.getScanFollowRateFee()));
                                }
                                // When all five fee types are absent, the content collapses to the
                                // empty view even though terminalStatus allowed it.
                                if (data.getDebitCard() == null && data.getCreditCard() == null && data.getWithdrawal() == null && data.getScanAbove() == null && data.getScanFollow() == null) {
                                    contentLayout.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // On a non-success code the views keep their previous state and only
                            // the server message is shown.
                            showToast(gFee.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // hideLoading is needed here too, because RxJava does not call onComplete
                        // after onError.
                        hideLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showErrorView(null);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static copy means data from a destroyed fragment cannot be read afterwards;
        // then the bus registration made in initView is removed.
        feeData = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131427732;
    }
}
