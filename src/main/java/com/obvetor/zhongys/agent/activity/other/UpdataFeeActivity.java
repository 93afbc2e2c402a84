/*
 * Lets the user change up to five fee settings (debit-card rate, credit-card rate, withdrawal fee
 * and two scan rates), checks each one against a min/max range and sends the changed values to
 * UpdateFeePresenter as JSON. initViews reads the range, the current fees and dmCode from the
 * launching Intent and fills the fields. When a range is present, applyRangeHints stores its
 * bounds and shows them as hints. Tapping a field or its label opens a NumberInputDialog that
 * checks the number against the same bounds and writes the formatted value back. Submit checks
 * every filled field again and builds a PostFeeUpdataModel; onUpdateSuccess then broadcasts a
 * refresh event and closes the screen.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.dialog.NumberInputDialog;
import app.presenter3.UpdateFeePresenter;
import app.util.PercentFormatter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.postmodel.PostFeeUpdataModel;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.dto.GFeeData;
import com.obvetor.zhongys.agent.dto.GFeeRangeModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import org.greenrobot.eventbus.EventBus;

public class UpdataFeeActivity extends XActivity<UpdateFeePresenter> {

    @BindView(R.id.debitCardId)
    TextView debitCard;
    @BindView(R.id.creditCardId)
    TextView creditCard;
    @BindView(R.id.withdrawalFeeId)
    TextView withdrawalFee;
    @BindView(R.id.scanQRCodes1000topId)
    TextView scanQRCodes1000top;
    @BindView(R.id.scanQRCodes1000bottomId)
    TextView scanQRCodes1000bottom;

    @BindView(R.id.title)
    TitlebarView titlebarView;

    /**
     * Range DTO from the "data" extra; when it is absent, initViews skips applyRangeHints.
     */
    private GFeeRangeModel.DataDTO rangeData;
    //费率区间
    private double creditCardMaxRate;
    /**
     * The ten bounds are read by submitFeeChange, onClick and the dialog callback; until
     * applyRangeHints runs they keep Java's default 0.0.
     */
    private double creditCardMinRate;
    private double debitCardMaxRate;
    private double debitCardMinRate;
    private double scanAboveMaxRate;
    private double scanAboveMinRate;
    private double scanFollowMaxRate;
    private double scanFollowMinRate;
    private double withdrawalMaxFee;
    private double withdrawalMinFee;

    /**
     * Current fees from the "gFeeData" extra, used only to prefill the five fields in initViews.
     */
    public GFeeData.DataDTO feeData;

    /**
     * Value of the "id" extra, copied into every submitted model.
     */
    private String        dmCode;
    /**
     * At most one dialog is held; showInputDialog dismisses the previous one before creating the
     * next.
     */
    private NumberInputDialog dialog;

    private PostFeeUpdataModel postModel;

    /**
     * Copies the ten bounds out of rangeData, then shows each range as a "min~max" hint; rangeData
     * must be non-null here. The rate hints go through PercentFormatter, while the withdrawal hint
     * is plain double concatenation, so bounds 1.0 and 3.0 show as "1.0~3.0".
     */
    private void applyRangeHints() {
        creditCardMaxRate = rangeData.getCreditCardMaxRateFee();
        creditCardMinRate = rangeData.getCreditCardMinRateFee();
        debitCardMaxRate = rangeData.getDebitCardMaxRateFee();
        debitCardMinRate = rangeData.getDebitCardMinRateFee();
        scanAboveMaxRate = rangeData.getScanAboveMaxRateFee();
        scanAboveMinRate = rangeData.getScanAboveMinRateFee();
        scanFollowMaxRate = rangeData.getScanFollowMaxRateFee();
        scanFollowMinRate = rangeData.getScanFollowMinRateFee();
        withdrawalMaxFee = rangeData.getWithdrawalMaxFee();
        withdrawalMinFee = rangeData.getWithdrawalMinFee();

        debitCard.setHint(PercentFormatter.formatRate(debitCardMinRate) + "~" + PercentFormatter.formatRate(debitCardMaxRate));
        creditCard.setHint(PercentFormatter.formatRate(creditCardMinRate) + "~" + PercentFormatter.formatRate(creditCardMaxRate));
        withdrawalFee.setHint(withdrawalMinFee + "~" + withdrawalMaxFee);
        scanQRCodes1000top.setHint(PercentFormatter.formatScanRate(scanAboveMinRate) + "~" + PercentFormatter.formatScanRate(scanAboveMaxRate));
        scanQRCodes1000bottom.setHint(PercentFormatter.formatScanRate(scanFollowMinRate) + "~" + PercentFormatter.formatScanRate(scanFollowMaxRate));
    }

    /**
     * Empty fields are skipped both in the checks and in the model, so the user may change just
     * one fee. Checks run debit, credit, withdrawal, scan above, scan below and stop at the first
     * failure with a toast, so nothing is sent unless every filled field is in range.
     */
    private void submitFeeChange() {
        String debitCardS          = debitCard.getText().toString();
        String creditCardS         = creditCard.getText().toString();
        String withdrawalFeeS      = withdrawalFee.getText().toString();
        String scanQRCodes1000topS = scanQRCodes1000top.getText().toString();
        String scanQRCodes1000bottomS = scanQRCodes1000bottom.getText().toString();

        // Refuses to submit when all five fields are empty.
        if (TextUtils.isEmpty(debitCardS) && TextUtils.isEmpty(creditCardS) && TextUtils.isEmpty(withdrawalFeeS) && TextUtils.isEmpty(scanQRCodes1000topS) && TextUtils.isEmpty(scanQRCodes1000bottomS)) {
            showToast("请至少填写一项参数修改");
            return;
        }
        if (!TextUtils.isEmpty(debitCardS)) {
            // Both bounds are inclusive: with min 0.5 and max 0.6, the values 0.5 and 0.6 pass,
            // while 0.49 is rejected here.
            if (Double.parseDouble(debitCardS) < debitCardMinRate) {
                showToast("刷卡-借记卡费率低于" + debitCardMinRate);
                return;
            }
            if (Double.parseDouble(debitCardS) > debitCardMaxRate) {
                showToast("刷卡-借记卡费率高于" + debitCardMaxRate);
                return;
            }


        }
        if (!TextUtils.isEmpty(creditCardS)) {
            if (Double.parseDouble(creditCardS) < creditCardMinRate) {
                showToast("刷卡-贷记卡费率低于" + creditCardMinRate);
                return;
            }
            if (Double.parseDouble(creditCardS) > creditCardMaxRate) {
                showToast("刷卡-贷记卡费率高于" + creditCardMaxRate);
                return;
            }

        }
        if (!TextUtils.isEmpty(withdrawalFeeS)) {
            if (Double.parseDouble(withdrawalFeeS) < withdrawalMinFee) {
                // Withdrawal messages format the bound with formatFee, while the rate messages
                // print the raw double.
                showToast("提现费低于" + PercentFormatter.formatFee(withdrawalMinFee));
                return;
            }
            if (Double.parseDouble(withdrawalFeeS) > withdrawalMaxFee) {
                showToast("提现费高于" + PercentFormatter.formatFee(withdrawalMaxFee));
                return;
            }

        }
        if (!TextUtils.isEmpty(scanQRCodes1000topS)) {
            if (Double.parseDouble(scanQRCodes1000topS) < scanAboveMinRate) {
                showToast("扫码-1000以上费率低于" + scanAboveMinRate);
                return;
            }
            if (Double.parseDouble(scanQRCodes1000topS) > scanAboveMaxRate) {
                showToast("扫码-1000以上费率高于" + scanAboveMaxRate);
                return;
            }

        }
        if (!TextUtils.isEmpty(scanQRCodes1000bottomS)) {
            if (Double.parseDouble(scanQRCodes1000bottomS) < scanFollowMinRate) {
                showToast("扫码-1000以下（含云闪付）费率低于" + scanFollowMinRate);
                return;
            }
            if (Double.parseDouble(scanQRCodes1000bottomS) > scanFollowMaxRate) {
                showToast("扫码-1000以下（含云闪付）费率高于" + scanFollowMaxRate);
                return;
            }

        }
        // A new model on each submit, so values from an earlier attempt never carry over; only the
        // filled fields are set on it.
        postModel = new PostFeeUpdataModel();
        if (!TextUtils.isEmpty(creditCardS)) {
            postModel.setCreditCardRateFee(Double.parseDouble(creditCardS));
        }
        if (!TextUtils.isEmpty(debitCardS)) {
            postModel.setDebitCardRateFee(Double.parseDouble(debitCardS));
        }
        if (!TextUtils.isEmpty(scanQRCodes1000topS)) {
            postModel.setScanAboveRateFee(Double.parseDouble(scanQRCodes1000topS));
        }
        if (!TextUtils.isEmpty(scanQRCodes1000bottomS)) {
            postModel.setScanFollowRateFee(Double.parseDouble(scanQRCodes1000bottomS));
        }
        if (!TextUtils.isEmpty(withdrawalFeeS)) {
            postModel.setWithdrawalFee(Double.parseDouble(withdrawalFeeS));
        }
        // dmCode is sent with every request, whichever fees changed.
        postModel.setDmCode(dmCode);

        // The model is serialized with fastjson, and the JSON string is what the presenter
        // receives.
        getPresenter().submitUpdateFee(JSON.toJSONString(postModel));

    }

    @Override
    public UpdateFeePresenter createPresenter() {
        return new UpdateFeePresenter();
    }

    /**
     * Posts the plain string "refreshFeeActivity" on the default EventBus, so any subscriber for
     * that string can reload, then closes this screen.
     */
    public void onUpdateSuccess() {
        showToast("修改成功！");
        EventBus.getDefault().post("refreshFeeActivity");
        finish();

    }


    /**
     * Each fee has two click targets, its value field and its label, which share one case. The
     * last argument to showInputDialog is the fee type code (0 debit, 1 credit, 2 withdrawal, 3
     * scan above 1000, 4 scan below 1000). The dialog callback uses it to pick the bounds and the
     * field to write. Only withdrawal uses the "元/笔" suffix.
     */
    @OnClick({R.id.submitId, R.id.debitCardId, R.id.debitCardTextId, R.id.creditCardId, R.id.creditCardTextId, R.id.scanQRCodes1000topId, R.id.scanQRCodes1000topTextId, R.id.scanQRCodes1000bottomId, R.id.scanQRCodes1000bottomTextId,
            R.id.withdrawalFeeId, R.id.withdrawalFeeTextId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.debitCardId:
            case R.id.debitCardTextId:
                showInputDialog("刷卡-借记卡", debitCardMinRate, debitCardMaxRate, "%", 0);
                break;
            case R.id.creditCardId:
            case R.id.creditCardTextId:
                showInputDialog("刷卡-贷记卡", creditCardMinRate, creditCardMaxRate, "%", 1);
                break;
            case R.id.scanQRCodes1000topId:
            case R.id.scanQRCodes1000topTextId:
                showInputDialog("扫码-1000以上", scanAboveMinRate, scanAboveMaxRate, "%", 3);
                break;
            case R.id.scanQRCodes1000bottomId:
            case R.id.scanQRCodes1000bottomTextId:
                showInputDialog("扫码-1000以下（含云闪付）", scanFollowMinRate, scanFollowMaxRate, "%", 4);
                break;
            case R.id.withdrawalFeeId:
            case R.id.withdrawalFeeTextId:
                showInputDialog("提现费", withdrawalMinFee, withdrawalMaxFee, "元/笔", 2);
                break;
            case R.id.submitId:
                submitFeeChange();
                break;
        }
    }
    /**
     * The min/max passed in bound the dialog itself, and the confirm callback checks again against
     * the fields chosen by type, so the two must come from the same pair. The mode argument maps
     * type 2 to 0, types 3 and 4 to 2, and types 0 and 1 to 3.
     */
    private void showInputDialog(String title, double minRate,double maxRate, String suffix,int type) {
        if (dialog != null) {
            dialog.dismissDialog();
            dialog= null;
        }
        // last argument selects the dialog's input mode for the given fee type
        dialog = new NumberInputDialog(context, title, "",minRate, maxRate, suffix, type == 2 ? 
                0 : (type == 3||type ==4 ? 2:3));
        dialog.setOnBtnOnClickListener(new NumberInputDialog.InputConfirmListener() {
            @Override
            public void onConfirm(View v, String inputText) {
                // An empty confirm shows a toast and leaves the dialog open.
                if(TextUtils.isEmpty(inputText)){
                    showToast("请输入参数值！");
                    return;
                }
                // Only the block matching type runs. A failed check returns before the field is
                // written or the dialog is dismissed, so the user can correct the value in place.
                if (!TextUtils.isEmpty(inputText) && type == 0) {
                    if (Double.parseDouble(inputText) < debitCardMinRate) {
                        showToast("刷卡-借记卡费率低于" + debitCardMinRate);
                        return;
                    }
                    if (Double.parseDouble(inputText) > debitCardMaxRate) {
                        showToast("刷卡-借记卡费率高于" + debitCardMaxRate);
                        return;
                    }

                }
                if (!TextUtils.isEmpty(inputText) && type == 1) {
                    if (Double.parseDouble(inputText) < creditCardMinRate) {
                        showToast("刷卡-贷记卡费率低于" + creditCardMinRate);
                        return;
                    }
                    if (Double.parseDouble(inputText) > creditCardMaxRate) {
                        showToast("刷卡-贷记卡费率高于" + creditCardMaxRate);
                        return;
                    }

                }
                if (!TextUtils.isEmpty(inputText) && type == 2) {
                    if (Double.parseDouble(inputText) < withdrawalMinFee) {
                        showToast("提现费低于" + PercentFormatter.formatFee(withdrawalMinFee));
                        return;
                    }
                    if (Double.parseDouble(inputText) > withdrawalMaxFee) {
                        showToast("提现费高于" + PercentFormatter.formatFee(withdrawalMaxFee));
                        return;
                    }

                }
                if (!TextUtils.isEmpty(inputText) && type == 3) {
                    if (Double.parseDouble(inputText) < scanAboveMinRate) {
                        showToast("扫码-1000以上费率低于" + scanAboveMinRate);
                        return;
                    }
                    if (Double.parseDouble(inputText) > scanAboveMaxRate) {
                        showToast("扫码-1000以上费率高于" + scanAboveMaxRate);
                        return;
                    }

                }
                if (!TextUtils.isEmpty(inputText) && type == 4) {
                    if (Double.parseDouble(inputText) < scanFollowMinRate) {
                        showToast("扫码-1000以下（含云闪付）费率低于" + scanFollowMinRate);
                        return;
                    }
                    if (Double.parseDouble(inputText) > scanFollowMaxRate) {
                        showToast("扫码-1000以下（含云闪付）费率高于" + scanFollowMaxRate);
                        return;
                    }

                }
                // Writes the formatted value into the field for this type. submitFeeChange later
                // reads this text back with Double.parseDouble, so the formatters' output must
                // stay parseable.
                switch (type) {
                    case 0:
                        debitCard.setText(PercentFormatter.formatRateText(inputText));
                        break;
                    case 1:
                        creditCard.setText(PercentFormatter.formatRateText(inputText));
                        break;
                    case 2:
                        withdrawalFee.setText(PercentFormatter.formatFeeText(inputText));
                        break;
                    case 3:
                        scanQRCodes1000top.setText(PercentFormatter.formatScanRateText(inputText));
                        break;
                    case 4:
                        scanQRCodes1000bottom.setText(PercentFormatter.formatScanRateText(inputText));
                        break;
                }
                // Dismissed only after a valid value has been written; onCancel below adds no
                // action of its own.
                dialog.dismissDialog();
            }
            @Override
            public void onCancel(View v) {

            }
        });
        dialog.showDialog();
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The left title button closes the screen; the right one does nothing.
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

        });

        rangeData = (GFeeRangeModel.DataDTO) getIntent().getSerializableExtra("data");
        feeData = (GFeeData.DataDTO) getIntent().getSerializableExtra("gFeeData");
        dmCode = getIntent().getStringExtra("id");
        // Prefill runs before the rangeData check, so current fees still show when no range was
        // passed.
        if(feeData!=null){
            debitCard.setText(PercentFormatter.formatRate(feeData.getDebitCardRateFee()));
            creditCard.setText(PercentFormatter.formatRate(feeData.getCreditCardRateFee()));
            withdrawalFee.setText( "" + PercentFormatter.formatFee(Double.valueOf(feeData.getWithdrawalFee())));
            scanQRCodes1000top.setText(PercentFormatter.formatScanRate(feeData.getScanAboveRateFee()));
            scanQRCodes1000bottom.setText(PercentFormatter.formatScanRate(feeData.getScanFollowRateFee()));
        }
        // Without a range the bounds stay 0.0 and no hints are set, so dialogs and submit checks
        // use a 0~0 range.
        if (rangeData==null){
                return;
        }
        applyRangeHints();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_fee;
    }

}
