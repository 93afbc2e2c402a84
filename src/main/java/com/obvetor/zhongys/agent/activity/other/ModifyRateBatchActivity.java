/*
 * Lets the user set new rates for several selected merchants in one request. init reads the
 * selection and a template record from the launching intent. It splits each of the record's
 * "min~max" range strings into bounds, shows the bounds as hints, and turns them into BigDecimal
 * limits that the submit button's listener captures. On click the listener checks each filled
 * field against its limits in a fixed order and stops at the first failure. submitRate then builds
 * a SumbitRateDTO from the intent values and the entered text, posts it as JSON, and closes the
 * screen when the server answers with code 1.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.DposFvDTO;
import com.obvetor.zhongys.agent.dto.SumbitRateDTO;
import com.obvetor.zhongys.agent.dto.loginDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import com.obvetor.zhongys.agent.base.BaseFragment;

import com.lzy.okrx2.adapter.ObservableResponse;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ModifyRateBatchActivity extends BaseActivity {

    TextView countText;
    LinearLayout rateContainer;
    RelativeLayout scanAboveLayout;
    RelativeLayout scanFollowLayout;
    EditText scanFollowRateEdit;

    EditText creditRateEdit;
    EditText debitRateEdit;
    EditText accountRateEdit;
    EditText scanAboveRateEdit;

    Button submitButton;

    /**
     * Bounds as text, cut from the record's "min~max" strings. The scan bounds stay null when the
     * record has no scan range.
     */
    String ordinaryCreditMin;
    String ordinaryCreditMax;
    String ordinaryDebitMin;
    String ordinaryDebitMax;
    String ordinaryAccountMin;
    String ordinaryAccountMax;
    String scanAboveRateMin;
    String scanAboveRateMax;
    String scanFollowRateMin;
    String scanFollowRateMax;

    /**
     * Raw value of the "num" extra, used only in the header text.
     */
    String merchantCountText;
    /**
     * Template record whose range strings set every limit. init reads its debit and account ranges
     * without a null check, so the "data" extra must carry both.
     */
    DposFvDTO.DataDTO.RowsDTO recordData;
    /**
     * Replaced in init by the intent's "snCodenumber" and "dmCodesnumber" lists, which go into the
     * request unchanged.
     */
    List<String> snCodes = new ArrayList<>();
    List<String> dmCodes = new ArrayList<>();
    /**
     * Filters passed on from the launching screen and copied into the request; the SN codes and
     * dates are left out of it when empty.
     */
    String startSnCode;
    String endSnCode;
    String proceedsTemplateId;
    String merInfo;
    String startDate;
    String endDate;
    /**
     * Read from "checkStatus", 0 when the extra is absent, and sent on every submit.
     */
    int checkStatus;

    @Override
    protected int getLayoutId() {
        return 2131427475;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addDisposable in submitRate, so a pending submission is disposed of along
        // with the screen.
        disposeRequests();
    }

    @Override
    protected void init() {
        // Every value the screen works on comes from the launching intent; nothing is loaded from
        // the network here.
        merchantCountText = getIntent().getStringExtra("num");
        recordData = (DposFvDTO.DataDTO.RowsDTO) getIntent().getSerializableExtra("data");

        startSnCode = getIntent().getStringExtra("startSnCode");
        endSnCode = getIntent().getStringExtra("endSnCode");
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
        merInfo = getIntent().getStringExtra("merInfo");
        startDate = getIntent().getStringExtra("activityStartDate");
        endDate = getIntent().getStringExtra("activityEndDate");
        checkStatus = getIntent().getIntExtra("checkStatus", 0);
        snCodes = getIntent().getStringArrayListExtra("snCodenumber");
        dmCodes = getIntent().getStringArrayListExtra("dmCodesnumber");


        final TitlebarView titlebarView = this.findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("批量修改费率");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        countText = findViewById(R.id.count);
        countText.setText("已选商户 " + merchantCountText + " 户");
        rateContainer = findViewById(R.id.ratecontainer);
        scanAboveLayout = findViewById(R.id.scan_above);
        scanFollowLayout = findViewById(R.id.scan_follow);
        scanFollowRateEdit = findViewById(R.id.scan_follow_rate);
        creditRateEdit = findViewById(R.id.credit_rate);
        debitRateEdit = findViewById(R.id.debit_rate);
        accountRateEdit = findViewById(R.id.account_rate);
        scanAboveRateEdit = findViewById(R.id.scan_above_rate);
        submitButton = findViewById(R.id.modifysave);


        // Splits at the first tilde. For "0.38~0.6" the min is "0.38", and the max starts one
        // character past the min's length, giving "0.6". A missing credit range falls back to 0~0,
        // so the field checked against it then accepts only zero.
        if (recordData.getOrdinaryCredit() != null) {
            ordinaryCreditMin = recordData.getOrdinaryCredit().substring(0, recordData.getOrdinaryCredit().indexOf("~"));
            ordinaryCreditMax = recordData.getOrdinaryCredit().substring(ordinaryCreditMin.length() + 1, recordData.getOrdinaryCredit().length());
        } else {
            ordinaryCreditMin = "0";
            ordinaryCreditMax = "0";
        }


        ordinaryDebitMin = recordData.getOrdinaryDebit().substring(0, recordData.getOrdinaryDebit().indexOf("~"));
        ordinaryDebitMax = recordData.getOrdinaryDebit().substring(ordinaryDebitMin.length() + 1, recordData.getOrdinaryDebit().length());

        ordinaryAccountMin = recordData.getOrdinaryAccount().substring(0, recordData.getOrdinaryAccount().indexOf("~"));
        ordinaryAccountMax = recordData.getOrdinaryAccount().substring(ordinaryAccountMin.length() + 1, recordData.getOrdinaryAccount().length());

        // Default-locale formatter used alike for hints, error messages and limits. It keeps at
        // most three fraction digits, so a bound of "0.61257" shows as "0.613".
        NumberFormat nf = NumberFormat.getInstance();

        // The scan rows and their shared container are made visible here only when the record has
        // the matching range.
        if (recordData.getScanAboveRate() != null) {
            scanAboveRateMin = recordData.getScanAboveRate().substring(0, recordData.getScanAboveRate().indexOf("~"));
            scanAboveRateMax = recordData.getScanAboveRate().substring(scanAboveRateMin.length() + 1, recordData.getScanAboveRate().length());
            rateContainer.setVisibility(View.VISIBLE);
            scanAboveLayout.setVisibility(View.VISIBLE);
            scanAboveRateEdit.setHint(new SpannedString("" + nf.format(Double.parseDouble(scanAboveRateMin))) + "~" + new SpannedString("" + nf.format(Double.parseDouble(scanAboveRateMax))));

        }
        if (recordData.getScanFollowRate() != null) {
            scanFollowRateMin = recordData.getScanFollowRate().substring(0, recordData.getScanFollowRate().indexOf("~"));
            scanFollowRateMax = recordData.getScanFollowRate().substring(scanFollowRateMin.length() + 1, recordData.getScanFollowRate().length());
            rateContainer.setVisibility(View.VISIBLE);
            scanFollowLayout.setVisibility(View.VISIBLE);
            scanFollowRateEdit.setHint(new SpannedString("" + nf.format(Double.parseDouble(scanFollowRateMin))) + "~" + new SpannedString("" + nf.format(Double.parseDouble(scanFollowRateMax))));
        }

        // The debit box shows the credit range and the credit box shows the debit range. The
        // checks below use the same pairing, so each box's hint and limits agree.
        debitRateEdit.setHint(new SpannedString("" + nf.format(Double.parseDouble(ordinaryCreditMin))) + "~" + new SpannedString("" + nf.format(Double.parseDouble(ordinaryCreditMax))));
        creditRateEdit.setHint(new SpannedString("" + nf.format(Double.parseDouble(ordinaryDebitMin))) + "~" + new SpannedString("" + nf.format(Double.parseDouble(ordinaryDebitMax))));
        accountRateEdit.setHint(new SpannedString("" + nf.format(Double.parseDouble(ordinaryAccountMin))) + "~" + new SpannedString("" + nf.format(Double.parseDouble(ordinaryAccountMax))));

        // Each limit is the formatted hint text parsed back, so it matches what the user sees: a
        // bound of "0.61257" gives a limit of 0.613, and an entry of 0.613 passes. Entries also
        // become BigDecimal from a double, so each comparison works on the same binary values.
        final BigDecimal creditMin = new BigDecimal(Double.valueOf(String.valueOf(new SpannedString("" + nf.format(Double.parseDouble(ordinaryCreditMin)))))); //扣率借记卡最低费率
        final BigDecimal creditMax = new BigDecimal(Double.valueOf(String.valueOf(new SpannedString("" + nf.format(Double.parseDouble(ordinaryCreditMax)))))); // 扣率借记卡最高费率


        final BigDecimal debitMin = new BigDecimal(Double.valueOf(String.valueOf(new SpannedString("" + nf.format(Double.parseDouble(ordinaryDebitMin)))))); //扣率贷记卡最低费率

        final BigDecimal debitMax = new BigDecimal(Double.valueOf(String.valueOf(new SpannedString("" + nf.format(Double.parseDouble(ordinaryDebitMax)))))); //扣率贷记卡最高费率


        final BigDecimal accountMin = new BigDecimal(Double.valueOf(String.valueOf(new SpannedString("" + nf.format(Double.parseDouble(ordinaryAccountMin)))))); //提现费最低值

        final BigDecimal accountMax = new BigDecimal(Double.valueOf(String.valueOf(new SpannedString("" + nf.format(Double.parseDouble(ordinaryAccountMax)))))); //提现费最高值

        //费率不等于空的时候
        final BigDecimal scanAboveMinRate;
        final BigDecimal scanAboveMaxRate;
        // Scan limits stay null without a scan range. They are final locals so that the anonymous
        // click listener can capture them.
        if (recordData.getScanAboveRate() != null) {
            // 一千以上费率
            scanAboveMinRate = new BigDecimal(Double.valueOf(String.valueOf(new SpannedString("" + nf.format(Double.parseDouble(scanAboveRateMin))))));
            scanAboveMaxRate = new BigDecimal(Double.valueOf(String.valueOf(new SpannedString("" + nf.format(Double.parseDouble(scanAboveRateMax))))));

        } else {//费率为空的时候
            scanAboveMinRate = null;
            scanAboveMaxRate = null;
        }

        final BigDecimal scanFollowMinRate;
        final BigDecimal scanFollowMaxRate;

        if (recordData.getScanFollowRate() != null) {
            // 一千以下费率
            scanFollowMinRate = new BigDecimal(Double.valueOf(String.valueOf(new SpannedString("" + nf.format(Double.parseDouble(scanFollowRateMin))))));
            scanFollowMaxRate = new BigDecimal(Double.valueOf(String.valueOf(new SpannedString("" + nf.format(Double.parseDouble(scanFollowRateMax))))));

        } else {//费率为空的时候
            scanFollowMinRate = null;
            scanFollowMaxRate = null;
        }


        // The fields are read at click time, so anything typed after init is what gets validated
        // and sent.
        submitButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // At least one field must hold text. Blank fields skip their checks and are sent
                // as empty strings.
                if (TextUtils.isEmpty(debitRateEdit.getText().toString())
                        && TextUtils.isEmpty(creditRateEdit.getText().toString())
                        && TextUtils.isEmpty(accountRateEdit.getText().toString())
                        && TextUtils.isEmpty(scanAboveRateEdit.getText().toString())
                        && TextUtils.isEmpty(scanFollowRateEdit.getText().toString())) {
                    showToast("请填写费率");
                    return;
                }

                // Checks run in a fixed order, and the first value out of range shows its toast
                // and stops the submit. Text that isn't a number makes parseDouble throw, which is
                // caught below as one generic message.
                try {
                //判断借记卡
                if (!TextUtils.isEmpty(debitRateEdit.getText().toString())) {
                    // compareTo returns 1 when the minimum exceeds the entry. With a range of
                    // 0.5~0.6, an entry of 0.49 fails here and 0.61 fails the next test, while 0.5
                    // and 0.6 both pass.
                    if (creditMin.compareTo(new BigDecimal(Double.parseDouble(debitRateEdit.getText().toString()))) == 1) {
                        showToast("刷卡-借记卡低于" + new SpannedString("" + nf.format(Double.parseDouble(ordinaryCreditMin))));
                        return;
                    } else if (creditMax.compareTo(new BigDecimal(Double.parseDouble(debitRateEdit.getText().toString()))) == -1) {
                        showToast("刷卡-借记卡费率高于" + new SpannedString("" + nf.format(Double.parseDouble(ordinaryCreditMax))));
                        return;
                    }
                }
                //判断贷记卡（费率必须在min max之间）
                if (!TextUtils.isEmpty(creditRateEdit.getText().toString())) {
                    // The credit box is bounded by the limits built from the debit range, matching
                    // its hint.
                    if (debitMin.compareTo(new BigDecimal(Double.parseDouble(creditRateEdit.getText().toString()))) == 1) {
                        showToast("刷卡-贷记卡费率低于" + new SpannedString("" + nf.format(Double.parseDouble(ordinaryDebitMin))));
                        return;
                    } else if (debitMax.compareTo(new BigDecimal(Double.parseDouble(creditRateEdit.getText().toString()))) == -1) {
                        showToast("刷卡-贷记卡费率高于" + new SpannedString("" + nf.format(Double.parseDouble(ordinaryDebitMax))));
                        return;
                    }
                }
                //判断提现费率（必须在min max之间）
                if (!TextUtils.isEmpty(accountRateEdit.getText().toString())) {
                    // The account fee follows the same inclusive min-max rule as the card rates.
                    if (accountMin.compareTo(new BigDecimal(Double.parseDouble(accountRateEdit.getText().toString()))) == 1) {
                        showToast("提现费低于" + new SpannedString("" + nf.format(Double.parseDouble(ordinaryAccountMin))));
                        return;
                    } else if (accountMax.compareTo(new BigDecimal(Double.parseDouble(accountRateEdit.getText().toString()))) == -1) {
                        showToast("提现费高于" + new SpannedString("" + nf.format(Double.parseDouble(ordinaryAccountMax))));
                        return;
                    }
                }

                //判断一千以上费率 （必须在min max之间）
                if (!TextUtils.isEmpty(scanAboveRateEdit.getText().toString())) {
                    // Compared against the scan-above limits that init builds from the record's
                    // range.
                    if (scanAboveMinRate.compareTo(new BigDecimal(Double.parseDouble(scanAboveRateEdit.getText().toString()))) == 1) {
                        showToast("扫码-1000以上费率低于" + new SpannedString("" + nf.format(Double.parseDouble(scanAboveRateMin))));
                        return;
                    } else if (scanAboveMaxRate.compareTo(new BigDecimal(Double.parseDouble(scanAboveRateEdit.getText().toString()))) == -1) {
                        showToast("扫码-1000以上费率高于" + new SpannedString("" + nf.format(Double.parseDouble(scanAboveRateMax))));
                        return;
                    }
                }
                //判断一千以下费率 （必须在min max之间）
                if (!TextUtils.isEmpty(scanFollowRateEdit.getText().toString())) {
                    if (scanFollowMinRate.compareTo(new BigDecimal(Double.parseDouble(scanFollowRateEdit.getText().toString()))) == 1) {
                        showToast("扫码-1000以下费率低于" + new SpannedString("" + nf.format(Double.parseDouble(scanFollowRateMin))));
                        return;
                    } else if (scanFollowMaxRate.compareTo(new BigDecimal(Double.parseDouble(scanFollowRateEdit.getText().toString()))) == -1) {
                        showToast("扫码-1000以下费率高于" + new SpannedString("" + nf.format(Double.parseDouble(scanFollowRateMax))));
                        return;
                    }
                }
                } catch (NumberFormatException e) {
                    showToast("请填写正确的费率");
                    return;
                }


                // Arguments go in the order credit, debit, account, scan above, scan follow,
                // matching submitRate's parameters; each is trimmed before sending.
                submitRate(creditRateEdit.getText().toString().trim(), debitRateEdit.getText().toString().trim(), accountRateEdit.getText().toString().trim(), scanAboveRateEdit.getText().toString().trim(), scanFollowRateEdit.getText().toString().trim());


            }
        });


    }

    /**
     * Builds the request from the intent values and the entered rates, then posts it. Fields the
     * user left blank are sent as empty strings inside the ordinary rate object.
     */
    private void submitRate(String credit, String debit, String balance, String scanAbove, String scanFollow) {
        SumbitRateDTO sumbitRatedto = new SumbitRateDTO();
        if (!TextUtils.isEmpty(startSnCode)) {
            sumbitRatedto.setStartSnCode(startSnCode);
        }
        if (!TextUtils.isEmpty(endSnCode)) {
            sumbitRatedto.setEndSnCode(endSnCode);
        }
        sumbitRatedto.setProceedsTemplateId(proceedsTemplateId);
        sumbitRatedto.setMerInfo(merInfo);
        if (!TextUtils.isEmpty(startDate)) {
            // Dates are widened to whole days: the start gets " 00:00:00" appended and the end
            // gets " 23:59:59".
            sumbitRatedto.setStartDate(startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            sumbitRatedto.setEndDate(endDate + " 23:59:59");
        }
        sumbitRatedto.setCheckStatus(checkStatus);
        // The template id is turned into a string by concatenation with an empty string.
        sumbitRatedto.setTemplateId(recordData.getTemplateId() + "");

        sumbitRatedto.setDmCodes(dmCodes);
        sumbitRatedto.setSnCodes(snCodes);

        SumbitRateDTO.OrdinaryRateDTO feeRateDtoOrdinaryRateDTO = new SumbitRateDTO.OrdinaryRateDTO();
        feeRateDtoOrdinaryRateDTO.setCreditRate(credit);
        feeRateDtoOrdinaryRateDTO.setDebitRate(debit);
        feeRateDtoOrdinaryRateDTO.setAccountRate(balance);
        feeRateDtoOrdinaryRateDTO.setScanAboveRate(scanAbove);
        feeRateDtoOrdinaryRateDTO.setScanFollowRate(scanFollow);
        sumbitRatedto.setOrdinaryRate(feeRateDtoOrdinaryRateDTO);

        // The request body is serialized with fastjson, while the reply below is parsed with Gson.
        String json = JSON.toJSONString(sumbitRatedto);
        // The cookie saved under "cookie" in SpUtils goes out as a header. The request runs on the
        // io scheduler, and the observer's callbacks run on the main thread so they can touch
        // views.
        HttpClient.post(ApiUrls.MODIFY_RATE_BATCH)
                .upJson(json)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the loading indicator when the request is subscribed; onComplete
                        // or onError hides it again.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy can dispose of a request that is still
                        // pending.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> responses) {
                        logResponse(responses);
                        // Only the code and message of the reply are read.
                        loginDTO logindto = new Gson().fromJson(responses.body(), loginDTO.class);
                        // Code 1 closes the screen after the success toast. Any other code keeps
                        // the screen and its entries open for another try and shows the server's
                        // message.
                        if (logindto.getCode() == 1) {
                            showToast("修改成功，即时生效！");
                            finish();
                        } else {
                            showToast(logindto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends here without onComplete, so the loading indicator
                        // is hidden here as well.
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on success, so loading is hidden even after finish has
                        // been called.
                        dismissLoading();
                    }
                });
    }
}
