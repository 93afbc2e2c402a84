/*
 * Collects one number in a centered dialog, bounded by a min and max that are shown as the hint
 * and enforced on confirm. The constructor builds the view, picks the hint format from maxDecimals
 * and, for a nonzero maxDecimals, installs DecimalInputFilter so typing stops at that many
 * fraction digits. onClick checks the text against the bounds, rounded via formatAndParse, and
 * only then passes the raw string to InputConfirmListener.onConfirm. Call setOnBtnOnClickListener
 * before showing: without a listener neither button reacts.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import app.util.AndroidUtils;
import app.util.PercentFormatter;
import app.util.ToastUtils2;

import log.Logger;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;

public class NumberInputDialog implements View.OnClickListener {
    TextView titleText, cancelButton, confirmButton;
    TextView subtitleText;
    EditText input;
    TextView descriptionText;
    private Dialog dialog;
    private InputConfirmListener listener;
    private double max;
    private double min;
    private String title;
    private String unit;
    private Context context;
    // 设置允许小数点后的最大位数，默认保留3位
    private int maxDecimals = 3;

    /**
     * 数字输入框对话框
     *
     * @param title       对话框的名称
     * @param unit        输入数值量纲
     * @param min         最小值
     * @param max         最大值
     * @param description 描述
     * @param maxDecimals 小数最大数
     */
    public NumberInputDialog(Context context, String title, String unit, double min, double max, String description, int maxDecimals) {
        this.context = context;
        this.max = max;
        this.min = min;
        this.title = title;
        this.unit = unit;

        dialog = new Dialog(context, R.style.centerDialog);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_number_edit);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is three quarters of the screen width, e.g. 810 px on a 1080 px wide screen.
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.75f);
        window.setAttributes(lp);
        dialog.setCancelable(false);

        titleText = window.findViewById(R.id.tv_title);
        subtitleText = window.findViewById(R.id.tv_subtitle);
        descriptionText = window.findViewById(R.id.tv_description);
        input = window.findViewById(R.id.et_input);
        cancelButton = window.findViewById(R.id.tv_cancel);
        confirmButton = window.findViewById(R.id.tv_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        titleText.setText(title);
        subtitleText.setText(unit);
        // The hint format follows maxDecimals: 2 uses the two-decimal formatter, any other nonzero
        // value the general decimal one, and 0 the whole-number one.
        if (maxDecimals != 0) {
            if (maxDecimals == 2) {
                input.setHint(PercentFormatter.formatTwoDecimals(min) + "~" + PercentFormatter.formatTwoDecimals(max));
            } else {
                input.setHint(PercentFormatter.formatDecimals(min) + "~" + PercentFormatter.formatDecimals(max));
            }
        } else {
            input.setHint(PercentFormatter.formatWhole(min) + "~" + PercentFormatter.formatWhole(max));
        }
        descriptionText.setText(description);

        Logger.log("maxDecimals=" + maxDecimals);
        // With maxDecimals 0 the keyboard offers no decimal point and no filter is set, so the
        // field keeps its default of 3 without it being read. The field is assigned before the
        // filter is attached because the filter reads it on each keystroke.
        if (maxDecimals != 0) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            this.maxDecimals = maxDecimals;
            input.setFilters(new InputFilter[]{new DecimalInputFilter()});
        } else {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void showDialog() {
        dialog.show();
    }

    public interface InputConfirmListener {
        /**
         * 确定按钮点击事件
         */
        void onConfirm(View view, String input);

        /**
         * 取消按钮点击事件
         */
        void onCancel(View view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel(v);
                    dismissDialog();
                }
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    // 增加输入框的最大最小判定
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(unit)) {
                        BigDecimal minDecimal, maxDecimal;
                        NumberFormat nf = NumberFormat.getInstance();
                        // Bounds are rounded the way the toast prints them, so a bound like
                        // 0.12345 is compared as 0.123 under the default format's three fraction
                        // digits.
                        minDecimal = new BigDecimal(formatAndParse(nf, min));
                        maxDecimal = new BigDecimal(formatAndParse(nf, max));

                        if (TextUtils.isEmpty(input.getText().toString())) {
                            ToastUtils2.show(context, "请输入奖励成本");
                            return;
                        }

                        BigDecimal inputDecimal;
                        try {
                            inputDecimal = new BigDecimal(Double.parseDouble(input.getText().toString()));
                        } catch (NumberFormatException e) {
                            ToastUtils2.show(context, "请输入奖励成本");
                            return;
                        }

                        // compareTo returns 1 when the minimum is larger than the input, meaning
                        // below range; the unit loses its parentheses in the message.
                        if (minDecimal.compareTo(inputDecimal) == 1) {
                            ToastUtils2.show(context, title + unit.replaceAll("\\(", "").replaceAll("\\)", "") + "低于范围"
                                    + new SpannedString("" + nf.format(min)) + "~" + new SpannedString("" + nf.format(max)));
                            return;
                        }
                        if (maxDecimal.compareTo(inputDecimal) == -1) {
                            ToastUtils2.show(context, title + unit.replaceAll("\\(", "").replaceAll("\\)", "") + "高于范围"
                                    + new SpannedString("" + nf.format(min)) + "~" + new SpannedString("" + nf.format(max)));
                            return;
                        }
                    }
                    listener.onConfirm(v, input.getText().toString());
                }
                break;
        }
    }

    /**
     * 确定和取消点击回调
     */
    public void setOnBtnOnClickListener(InputConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Round-trips a value through the formatter to get the number as displayed; if parsing fails,
     * the unrounded value is used.
     */
    private static double formatAndParse(NumberFormat nf, double value) {
        try {
            return nf.parse(nf.format(value)).doubleValue();
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * Returning null keeps the typed change and returning an empty string drops it. The filter
     * builds the text that would result, e.g. typing 4 after "12.3" gives "12.34": the point is at
     * index 2, so the fraction length is 5 - 1 - 2 = 2, allowed when maxDecimals is 2, while a
     * further 5 gives 3 and is refused.
     */
    private class DecimalInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 获取当前已输入的内容（目标文本）
            String destText = dest.toString();

            // 模拟新输入后的完整文本：在光标位置插入新字符
            String newText = destText.substring(0, dstart) + source.subSequence(start, end) + destText.substring(dend);

            // 处理空字符串情况（允许删除操作）
            if (TextUtils.isEmpty(newText)) {
                return null;
            }

            // 找到小数点的位置（若存在）
            int decimalPointIndex = newText.indexOf(".");

            // Without a point, or with one past index 10, the whole text is capped at ten
            // characters, so an eleventh digit is refused.
            if (decimalPointIndex < 0 || decimalPointIndex > 10) {
                if (newText.length() > 10) {
                    return "";
                }
            } else {
                // 计算小数部分的长度：总长度 - 小数点索引 - 1（小数点本身）
                int decimalLength = newText.length() - 1 - decimalPointIndex;

                // 若小数部分长度超过最大限制，拒绝输入
                if (decimalLength > maxDecimals) {
                    return "";
                }
            }

            return null;
        }
    }
}
