/*
 * Shows a bottom-anchored dialog where a value-added rate and/or withdrawal fee is entered, held
 * to the ranges carried in a RulesModel, and hands the parsed numbers to an OnSubmitListener.
 * onCreate sizes the window and then calls initViews. initViews binds the views, attaches the
 * click handler and two input watchers, and picks which fields show from the rules' added type.
 * The watchers trim the text while the user types. onClick toggles the per-field switches; on
 * confirm it parses the limits and inputs, validates them through checkRate and checkFee, and
 * calls the listener before dismissing. rateFlag and feeFlag are shared between the switch
 * handling and the validators.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.RulesModel;

public class CopartnerSettingDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for the "missing value" toasts and for converting the window height from dp; the
     * out-of-range toasts use the application context instead.
     */
    private Context context;
    private ImageView rateSwitch, feeSwitch;
    private TextView confirmButton, cancelButton;
    private LinearLayout rateLayout, feeLayout;
    private EditText rateEdit, feeEdit;
    private RulesModel rules;
    private OnSubmitListener listener;
    /**
     * Both start true, so an empty field counts as missing in checkRate and checkFee until its
     * switch is tapped off.
     */
    private boolean rateFlag = true, feeFlag = true;


    /**
     * Only stores its arguments; the views don't exist until onCreate sets the content, and
     * initViews reads rules then, so model must be non-null.
     */
    public CopartnerSettingDialog(Context context, RulesModel model, int themeResId) {
        super(context, themeResId);
        this.rules = model;
        this.context = context;
    }

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout. Added type
     * 1 hides the fee row and keeps only the rate, type 2 hides the rate row, and any other value
     * keeps both. Each visible field gets a hint built from the rules' low and max values.
     */
    private void initViews() {
        rateSwitch = findViewById(R.id.btnRate);
        feeSwitch = findViewById(R.id.btnFee);
        rateLayout = findViewById(R.id.layoutRate);
        feeLayout = findViewById(R.id.layoutFee);
        rateEdit = findViewById(R.id.inputRate);
        feeEdit = findViewById(R.id.inputFee);
        confirmButton = findViewById(R.id.dialogConfirmButton);
        cancelButton = findViewById(R.id.dialogCancelButton);
        rateSwitch.setOnClickListener(this);
        feeSwitch.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        rateEdit.addTextChangedListener(new RateInputWatcher(rateEdit));
        feeEdit.addTextChangedListener(new FeeInputWatcher(feeEdit));
        if (rules.getAddedType() == 1) {
            feeLayout.setVisibility(View.GONE);
            rateEdit.setHint("范围：" + rules.getLowCopartnerRate() + "-" + rules.getMaxCopartnerRate());
            setEditable(rateEdit, true);
        } else if (rules.getAddedType() == 2) {
            rateLayout.setVisibility(View.GONE);
            feeEdit.setHint("范围：" + rules.getLowCopartnerFee() + "-" + rules.getMaxCopartnerFee());
            setEditable(feeEdit, true);
        } else {
            rateEdit.setHint("范围：" + rules.getLowCopartnerRate() + "-" + rules.getMaxCopartnerRate());
            feeEdit.setHint("范围：" + rules.getLowCopartnerFee() + "-" + rules.getMaxCopartnerFee());
            setEditable(rateEdit, true);
            setEditable(feeEdit, true);
        }
    }

    /**
     * Only toggles focusability, so switching a field off stops new typing but leaves any text
     * already in it, and confirm still parses that text.
     */
    private void setEditable(EditText editText, boolean flag) {
        editText.setFocusableInTouchMode(flag);
        editText.setFocusable(flag);
    }

    /**
     * A null fee means the field was empty. With the fee switch on that is an error; with it off
     * the fee is simply skipped. A present fee must lie within lowFee..maxFee inclusive: with
     * limits 0.5 and 3, the value 3 passes and 3.01 fails. A false result comes after a toast and
     * makes onClick return with the dialog still open.
     */
    private boolean checkFee(Double fee, double maxFee, double lowFee) {
        if (feeFlag && fee == null) {
            ToastUtils2.showToast(context, "请输入增值提现费！");
            return false;
        } else if (fee == null) {
            return true;
        }
        if (fee > maxFee || fee < lowFee) {
            ToastUtils2.showToast(MyApplication.getAppContext(), "增值提现费不在范围内！");
            return false;
        }
        return true;
    }

    /**
     * Same rules as checkFee, applied to the rate with rateFlag: an empty field with the switch on
     * fails, an empty field with the switch off passes, and a value outside lowRate..maxRate
     * inclusive fails.
     */
    private boolean checkRate(Double rate, double maxRate, double lowRate) {
        if (rateFlag && rate == null) {
            ToastUtils2.showToast(context, "请输入增值费率！");
            return false;
        } else if (rate == null) {
            return true;
        }
        if (rate > maxRate || rate < lowRate) {
            ToastUtils2.showToast(MyApplication.getAppContext(), "增值费率不在范围内！");
            return false;
        }
        return true;
    }

    /**
     * 费率输入框小数格式化
     */
    private class RateInputWatcher implements TextWatcher {
        private EditText editText;
        private int decimalDigits = 3;//小数点后保留的位数

        public RateInputWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Runs after each edit and may call setText, which re-enters this method with the
         * corrected text; that pass finds nothing left to change. Example of the first rule: in
         * "1.2345" the point is at index 1 and 6-1-1=4 digits follow it, more than 3, so the text
         * is cut to "1.234" and the cursor moves to the end.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //删除”.“后面超出保留位数的数据
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalDigits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            //如果"."在起始位置,则自动补零
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            //如果起始位置为0,且第二位跟的不是".",则无法后续输入
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // For "05" the second character isn't a point, so the text is reset to "0"; "0.5"
                // passes untouched.
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * 提现费输入框小数格式化
     */
    private class FeeInputWatcher implements TextWatcher {
        private EditText editText;
        private int decimalDigits = 2;//小数点后保留的位数

        public FeeInputWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Same trimming as RateInputWatcher but with two decimal places: "2.345" has three digits
         * after the point and is cut to "2.34".
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //删除”.“后面超出保留位数的数据
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalDigits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            //如果"."在起始位置,则自动补零
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            //如果起始位置为0,且第二位跟的不是".",则无法后续输入
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // Tapping a switch flips its flag, which changes the field's focusability and decides
        // whether checkRate or checkFee treats an empty field as an error.
        if (resId == R.id.btnRate) {
            rateFlag = !rateFlag;
            setEditable(rateEdit, rateFlag);
            rateSwitch.setImageResource(rateFlag ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);
        } else if (resId == R.id.btnFee) {
            feeFlag = !feeFlag;
            setEditable(feeEdit, feeFlag);
            feeSwitch.setImageResource(feeFlag ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);

        } else if (resId == R.id.dialogConfirmButton) {//确认
            // Each limit comes from the rules as text; an empty string or the literal text "null"
            // is read as 0, so a missing max becomes 0 and then rejects any positive entry.
            double rate_low = Double.parseDouble(TextUtils.isEmpty(rules.getLowCopartnerRate()) || rules.getLowCopartnerRate().equals("null") ? "0" : rules.getLowCopartnerRate());
            double rate_max = Double.parseDouble(TextUtils.isEmpty(rules.getMaxCopartnerRate()) || rules.getMaxCopartnerRate().equals("null") ? "0" : rules.getMaxCopartnerRate());
            double fee_low = Double.parseDouble(TextUtils.isEmpty(rules.getLowCopartnerFee()) || rules.getLowCopartnerFee().equals("null") ? "0" : rules.getLowCopartnerFee());
            double fee_max = Double.parseDouble(TextUtils.isEmpty(rules.getMaxCopartnerFee()) || rules.getMaxCopartnerFee().equals("null") ? "0" : rules.getMaxCopartnerFee());
            // An empty field gives null rather than 0, which is how the validators and the
            // listener tell a missing entry apart from a value.
            Double rate = TextUtils.isEmpty(rateEdit.getText().toString()) ? null : Double.parseDouble(rateEdit.getText().toString());
            Double fee = TextUtils.isEmpty(feeEdit.getText().toString()) ? null : Double.parseDouble(feeEdit.getText().toString());
            // Type 1 always needs a rate, whatever the switch state, and submits with a null fee;
            // type 2 mirrors this for the fee.
            if (rules.getAddedType() == 1) {
                if (rate == null) {
                    ToastUtils2.showToast(context, "请输入增值费率！");
                    return;
                } else if (!checkRate(rate, rate_max, rate_low)) {
                    return;
                }
                if (listener != null)
                    listener.onSubmit(v, rate, null);
            } else if (rules.getAddedType() == 2) {
                if (fee == null) {
                    ToastUtils2.showToast(context, "请输入增值提现费！");
                    return;
                } else if (!checkFee(fee, fee_max, fee_low)) {
                    return;
                }
                if (listener != null)
                    listener.onSubmit(v, null, fee);
            } else if (rules.getAddedType() == 3) {
                // For type 3 each value may be empty only if its switch is off. With both switches
                // off and both fields empty, the check after this still asks for at least one
                // value. Example: rate switch off, rate empty, fee 1.5 within range submits a null
                // rate and a fee of 1.5.
                if (!checkRate(rate, rate_max, rate_low)) {
                    return;
                }
                if (!checkFee(fee, fee_max, fee_low)) {
                    return;
                }
                if (rate == null && fee == null) {
                    ToastUtils2.showToast(context, "请输入增值费率或增值提现费！");
                    return;
                }
                if (listener != null)
                    listener.onSubmit(v, rate, fee);
            }

            // Reached only when validation didn't return early; for an added type other than 1, 2
            // or 3 it closes the dialog without calling the listener.
            dismiss();
        } else if (resId == R.id.dialogCancelButton) {
            // Cancelling notifies the listener first and then always closes the dialog.
            if (listener != null)
                listener.onCancel(v);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_copartner_setting);
        // Touches outside the window don't close the dialog; it stays cancelable otherwise, since
        // setCancelable is left at its default.
        this.setCanceledOnTouchOutside(false);
        // Copies the current window attributes, then overrides gravity, full width and a 279 dp
        // height before applying them back.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtils.dpToPx(context, 279.0F);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(layoutParams);
        // Uses the slide animation style from the pickerview library's resources.
        getWindow().setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
        // Views are bound last, once the layout has been set.
        initViews();
    }

    /**
     * 按钮点击监听器
     */
    public interface OnSubmitListener {
        /**
         * rate or fee is null when that value was not entered or does not apply to the added type.
         */
        void onSubmit(View v, Double rate, Double fee);

        void onCancel(View v);
    }

    /**
     * 设置点击监听器
     */
    public void setOnBtnOnClickListener(CopartnerSettingDialog.OnSubmitListener listener) {
        // The listener may be null; confirm then still validates and dismisses on success, and
        // cancel just dismisses.
        this.listener = listener;
    }
}
