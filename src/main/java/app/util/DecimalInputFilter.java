/*
 * An Android InputFilter that allows at most two digits after the decimal point. Each typed chunk
 * must fully match the regex supplied by the caller, and the current field text decides whether a
 * second point, a digit after a lone 0, or a third decimal is refused. Returning "" drops the
 * typed text, and returning null accepts it.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制输入的小数点后面保留2位
 */
public class DecimalInputFilter implements InputFilter {
    Pattern pattern;

    public DecimalInputFilter(String regex) {
        pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inputText = source.toString();
        String oldtotal = dest.toString();
        if (TextUtils.isEmpty(inputText)) {
            return "";
        }

        Matcher matcher = pattern.matcher(source);
        if (oldtotal.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source.toString())) {
                    return "";
                }
            }
            // len counts the positions from the point to the end of the edit. For example, text
            // 1.25 with the cursor at the end gives 4 - 1 = 3, so the edit is refused by returning
            // the replaced range unchanged.
            int index = oldtotal.indexOf(".");
            int len = dend - index;
            if (len > 2) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source.toString()) && TextUtils.isEmpty(oldtotal)) {
                    return "";
                }
                if (!".".equals(source.toString()) && "0".equals(oldtotal)) {
                    return "";
                }
            }
        }

        // 校验拼接结果是否为合法数字，不合法时抛出异常
        Double.parseDouble(oldtotal + inputText);
        return null;
    }
}
