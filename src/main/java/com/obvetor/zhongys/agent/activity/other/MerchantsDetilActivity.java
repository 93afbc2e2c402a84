/*
 * Shows one merchant's details, passed in through the launching intent, and lets the user submit
 * new fee values for that merchant. init reads the merchant and fills the text views. Depending on
 * machine type and audit status, it shows the fee sections and fetches the allowed rate range for
 * the merchant's SN code. The fetched range is kept in rateRange and rateData, which the submit
 * button reads to choose and fill one of two input dialogs. Each dialog's confirm sends a PUT with
 * the entered values and a one-id merchant list, and a reply code of 1 closes the activity.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.MerMposDTO;
import com.obvetor.zhongys.agent.dto.RaterangeDTO;
import com.obvetor.zhongys.agent.dto.loginDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.lzy.okrx2.adapter.ObservableResponse;
import api.ApiUrls;
import app.util.ClickHelper;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MerchantsDetilActivity extends BaseActivity {


    TextView merNameView;
    TextView merIdView;
    TextView snCodeView;
    TextView terminalNoView;

    TextView cardNoView;
    TextView copartnerView;

    TextView createTimeView;
    RelativeLayout feeLayout;
    Button submitButton;
    /**
     * Row read from the intent extra "item" in init; views, dialogs, click handlers and requests
     * all read it, so it must be set before any of them run.
     */
    MerMposDTO.DataDTO.RowsDTO merchant;
    /**
     * The fee dialog currently on screen; each show method replaces it, and the click listeners
     * dismiss whatever it refers to at click time.
     */
    Dialog dialog;
    /**
     * Stays null until the rate-range reply arrives; the submit button treats null, or a code
     * other than 1, as a failed fetch.
     */
    RaterangeDTO rateRange;
   /**
    * Set only when the rate-range reply code is 1, which is why the submit button checks
    * rateRange's code before reading it.
    */
   RaterangeDTO.DataDTO rateData;
    LinearLayout feeListLayout;
    TextView auditStatusView;
    TextView remarkView;
    /**
     * Reused list that carries the single merchant id sent with the agent-cost request.
     */
    List<String> extractionMerIds = new ArrayList<>();
    /**
     * Reused list that carries the single merchant id sent with the card-cost request.
     */
    List<String> cardMerIds = new ArrayList<>();

    /**
     * 获取费率范围
     */
    private void loadRateRange(String snCode) {
        // GET to the rate-range endpoint with the SN code as a parameter and the cookie stored in
        // SpUtils as a header; the body is converted to a String and adapted into an Observable of
        // Response.
        Observable<Response<String>> request = HttpClient.get(ApiUrls.RATE_RANGE)

                .params("snCode", snCode)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        request.subscribeOn(Schedulers.io())//在io线程请求网络数据
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        // The body is parsed with Gson; code 1 stores the data part for the
                        // dialogs, and any other code shows the server's message and leaves
                        // rateData as it was.
                        rateRange = gson.fromJson(response.body(), RaterangeDTO.class);
                        if (rateRange.getCode() == 1) {
                            rateData = rateRange.getData();
                        } else {
                            showToast(rateRange.getMessage());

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
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base class; onDestroy later calls
                        // disposeRequests.
                        addDisposable(d);
                    }


                });
    }

    /**
     * Sends the two fee values for the listed merchants as a JSON body in a PUT to the agent-cost
     * endpoint; the card fee typed by the user travels under the key agentCost.
     */
    private void submitAgentFee(String agentCost, String extractionFee, List<String> merIdList) {
        // The fastjson object holds the raw trimmed strings from the inputs, e.g. agentCost "0.6",
        // extractionFee "3" and merIdList ["M1"], serialized with toJSONString below.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("agentCost", agentCost);
        jsonObject.put("extractionFee", extractionFee);
        jsonObject.put("merIdList", merIdList);
        Observable<Response<String>> request = HttpClient.put(ApiUrls.UPDATE_AGENT_COST)
                .upJson(jsonObject.toJSONString()).headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        request.subscribeOn(Schedulers.io())//在io线程请求网络数据
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        // The reply is parsed with loginDTO only for its code and message; code 1
                        // closes this screen, any other code keeps it open and shows the message.
                        loginDTO loginDTO1 = gson.fromJson(response.body(), loginDTO.class);
                        if (loginDTO1.getCode() == 1) {
                            finish();
                        } else {
                            showToast(loginDTO1.getMessage());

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
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                });
    }

    /**
     * Same request and reply flow as submitAgentFee, but it sends the three card cost values plus
     * the machine type to the card-cost endpoint.
     */
    private void submitCardFee(int machineType, List<String> merIdList, String debitCardApplyCost, String debitCardUpperLimitApplyCost, String creditCardApplyCost) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("debitCardApplyCost", debitCardApplyCost);
        jsonObject.put("debitCardUpperLimitApplyCost", debitCardUpperLimitApplyCost);
        jsonObject.put("creditCardApplyCost", creditCardApplyCost);
        // type goes in as a number while the three costs stay as the user's trimmed strings, so
        // machine type 2 yields "type":2 next to string costs.
        jsonObject.put("type", machineType);
        jsonObject.put("merIdList", merIdList);
        Observable<Response<String>> request = HttpClient.put(ApiUrls.UPDATE_CARD_COST)
                .upJson(jsonObject.toJSONString()).headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        request.subscribeOn(Schedulers.io())//在io线程请求网络数据
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        // As with the agent-cost reply, only code and message are read, and code 1
                        // finishes the activity.
                        loginDTO loginDTO1 = gson.fromJson(response.body(), loginDTO.class);
                        if (loginDTO1.getCode() == 1) {
                            finish();
                        } else {
                            showToast(loginDTO1.getMessage());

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
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                });

    }

    /**
     * Two-field dialog for machine type 1; the range bounds from rateData are shown only as input
     * hints.
     */
    private void showExtractionFeeDialog(double cardFeeLower, double cardFeeUpper, double extractionFeeLower, double extractionFeeUpper) {
        dialog = new Dialog(this, 2131820837);
        View contentView = View.inflate(this, 2131427679, null);
        dialog.setContentView(contentView);
        // Not cancelable, so the back key and outside taps leave it open; only the confirm and
        // cancel views dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置显示动画
        window.setWindowAnimations(2131821606);
        // Width is 80 percent of the screen width, truncated to int, e.g. a width of 1080 gives
        // 864; height follows the content.
        window.setLayout((int) (DensityUtils.getScreenWidth(this.activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
        TextView cancelView = contentView.findViewById(R.id.cancel);
        TextView submitView = contentView.findViewById(R.id.confirm);

        EditText cardFeeInput = contentView.findViewById(R.id.cardFeeInput);

        EditText extractionFeeInput = contentView.findViewById(R.id.extractionFeeInput);

        // Double concatenation builds the hint, e.g. bounds 0.5 and 0.6 give "0.5~0.6".
        cardFeeInput.setHint(cardFeeLower + "~" + cardFeeUpper);
        extractionFeeInput.setHint(extractionFeeLower + "~" + extractionFeeUpper);


        submitView.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog closes before validation, so after the empty-field toast the user
                // must press the submit button again to reopen it.
                dialog.dismiss();
                // Both inputs are trimmed first, so a field holding only spaces counts as empty.
                if (cardFeeInput.getText().toString().trim().equals("")
                        || extractionFeeInput.getText().toString().trim().equals("")
                        ) {
                    showToast("请完整填写信息");
                } else {

                    // extractionMerIds is reset before each confirmed submit, so it carries this
                    // merchant's id once.
                    extractionMerIds.clear();
                    extractionMerIds.add(merchant.getMerId());
                    submitAgentFee(cardFeeInput.getText().toString().trim(), extractionFeeInput.getText().toString().trim(), extractionMerIds);


                }
            }
        });
        cancelView.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Three-field variant for card machines; machineType is passed through unchanged to
     * submitCardFee as the request's type.
     */
    private void showCardFeeDialog(int machineType, double debitCardFeeLower, double debitCardFeeUpper,
                                   double debitCardFdFeeLower, double debitCardFdFeeUpper, double creditCardFeeLower,
                                   double creditCardFeeUpper) {
        dialog = new Dialog(this, 2131820837);
        View contentView = View.inflate(this, 2131427681, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置显示动画
        window.setWindowAnimations(2131821606);
        window.setLayout((int) (DensityUtils.getScreenWidth(this.activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
        TextView cancelView = contentView.findViewById(R.id.cancel);
        TextView submitView = contentView.findViewById(R.id.confirm);

        EditText debitCardFeeInput = contentView.findViewById(R.id.debitCardFeeInput);
        EditText debitCardFdFeeInput = contentView.findViewById(R.id.debitCardFdFeeInput);
        EditText creditCardFeeInput = contentView.findViewById(R.id.creditCardFeeInput);

        // Each hint shows one pair of bounds, e.g. debit bounds 0.55 and 0.6 give "0.55~0.6".
        debitCardFeeInput.setHint(debitCardFeeLower + "~" + debitCardFeeUpper);
        debitCardFdFeeInput.setHint(debitCardFdFeeLower + "~" + debitCardFdFeeUpper);
        creditCardFeeInput.setHint(creditCardFeeLower + "~" + creditCardFeeUpper);


        submitView.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Same close-then-validate order as the two-field dialog; all three trimmed fields
                // must be non-empty before anything is sent.
                dialog.dismiss();
                if (debitCardFeeInput.getText().toString().trim().equals("")
                        || debitCardFdFeeInput.getText().toString().trim().equals("")
                        || creditCardFeeInput.getText().toString().trim().equals("")
                ) {
                    showToast("请完整填写信息");
                } else {

                    // cardMerIds is reset before each confirmed submit, so it carries this
                    // merchant's id once.
                    cardMerIds.clear();
                    cardMerIds.add(merchant.getMerId());
                    submitCardFee(machineType, cardMerIds, debitCardFeeInput.getText().toString().trim(), debitCardFdFeeInput.getText().toString().trim(), creditCardFeeInput.getText().toString().trim());


                }
            }
        });
        cancelView.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131427471;
    }

    @Override
    protected void init() {
        // The merchant must arrive as the Serializable extra "item", because init reads its fields
        // directly from here on.
        merchant = (MerMposDTO.DataDTO.RowsDTO) getIntent().getSerializableExtra("item");
        // Both id lists start empty for this screen; the dialogs clear them again before each
        // submit.
        extractionMerIds.clear();
        cardMerIds.clear();
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(2131558431);
        titlebar.setBackgroundResource(2131035103);
        titlebar.setTitle("商户详情");


        // The right title text opens the modification-record screen with the merchant's machine
        // type; the left one closes this screen.
        titlebar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(MerchantsDetilActivity.this, ModifytherecordActivity.class);
                intent.putExtra("machineType", merchant.getMachineType());
                startActivity(intent);


            }

            @Override
            public void onLeftClick() {
                finish();

            }
        });

        merNameView = findViewById(R.id.merName);
        merIdView = findViewById(R.id.merId);
        snCodeView = findViewById(R.id.snCode);
        terminalNoView = findViewById(R.id.terminalNo);

        cardNoView = findViewById(R.id.cardNo);
        copartnerView = findViewById(R.id.copartner);
        auditStatusView = findViewById(R.id.auditStatus);
        createTimeView = findViewById(R.id.createTime);
        remarkView = findViewById(R.id.remark);
        feeLayout = findViewById(R.id.fee_layout);
        feeListLayout = findViewById(R.id.faliadjustment);
        submitButton = findViewById(R.id.submit);


        merNameView.setText(merchant.getMerName());
        merIdView.setText(merchant.getMerId());
        // The SN code is shown with an "SN" prefix, e.g. snCode 123 displays as SN123.
        snCodeView.setText("SN" + merchant.getSnCode());
        terminalNoView.setText(merchant.getTerminalNo());
        cardNoView.setText(merchant.getCardNo());
        // Partner name and code are joined with no separator, e.g. name A and code 01 show as A01.
        copartnerView.setText(merchant.getCopartnerName() + merchant.getCopartnerCode());

        createTimeView.setText(merchant.getCreateTime());
        // Machine type 1 hides both fee sections but always shows the submit button and loads the
        // range, whatever its audit status.
        if (merchant.getMachineType() == 1) {
            titlebar.setRightText("修改记录");
            feeLayout.setVisibility(View.GONE);
            feeListLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);

            loadRateRange(merchant.getSnCode());

        } else {
            // Other machine types show the fee sections; the record link, the submit button and
            // the range request come only with audit status 1, otherwise the button keeps the
            // visibility given by the layout.
            feeLayout.setVisibility(View.VISIBLE);
            feeListLayout.setVisibility(View.VISIBLE);
            // 只有审核成功才可以调整费率
            if (merchant.getAuditStatus() == 1) {
                titlebar.setRightText("修改记录");
                submitButton.setVisibility(View.VISIBLE);
                loadRateRange(merchant.getSnCode());
            }
        }
        // Audit status -1, 0 and 1 map to failed, in review and succeeded, each with its own
        // color; any other value leaves the status view as the layout set it.
        if (merchant.getAuditStatus() == -1) {
            auditStatusView.setText("审核失败");
            auditStatusView.setTextColor(getResources().getColor(2131034947));
        } else if (merchant.getAuditStatus() == 0) {
            auditStatusView.setText("审核中");
            auditStatusView.setTextColor(getResources().getColor(2131034156));
        } else if (merchant.getAuditStatus() == 1) {
            auditStatusView.setText("审核成功");
            auditStatusView.setTextColor(getResources().getColor(2131034195));
        }
        remarkView.setText(merchant.getRemark());
        submitButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Works only after a successful range fetch; a tap before the reply arrives, or
                // after a failed fetch, shows a failure toast instead.
                if (rateRange != null && rateRange.getCode() == 1) {
                    // Type 1 opens the two-field dialog, types 4 and 2 open the three-field dialog
                    // with the same range values, and any other type does nothing on tap.
                    if (merchant.getMachineType() == 1) {
                        showExtractionFeeDialog(rateData.getCardFeeLower(), rateData.getCardFeeUpper(), rateData
                                .getExtractionFeeLower(), rateData.getExtractionFeeUpper());
                    } else if (merchant.getMachineType() == 4) {
                        showCardFeeDialog(4, rateData.getDebitCardFeeLower(), rateData.getDebitCardFeeUpper(),
                                rateData.getDebitCardFdFeeLower(), rateData.getDebitCardFdFeeUpper(), rateData.getCreditCardFeeLower(), rateData.getCreditCardFeeUpper());
                    } else if (merchant.getMachineType() == 2) {
                        showCardFeeDialog(2, rateData.getDebitCardFeeLower(), rateData.getDebitCardFeeUpper(),
                                rateData.getDebitCardFdFeeLower(), rateData.getDebitCardFdFeeUpper(), rateData.getCreditCardFeeLower(), rateData.getCreditCardFeeUpper());
                    }
                } else {
                    showToast("获取信息失败");
                }
            }
        });
    }

    @Override
    protected void afterInit() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the base class's disposeRequests after its own teardown; every request registered
        // its subscription through addDisposable in onSubscribe.
        disposeRequests();
    }
}
