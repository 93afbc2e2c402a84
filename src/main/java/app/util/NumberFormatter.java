/*
 * Turns numbers into text using NumberFormat and DecimalFormat with the default locale. The output
 * can have grouping separators or not, can limit the number of fraction digits, or can cut the
 * value to a fixed number of decimal places.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberFormatter {

    private static String repeatString(final String str, final int n) {
        // new char[n] holds n NUL characters, and each one is replaced by str. So
        // repeatString("0", 3) gives "000", and n = 0 gives an empty string.
        return new String(new char[n]).replace("\0", str);
    }

    public static String formatNumber(boolean useInteger, double number) {
        String result = "";
        NumberFormat instance = NumberFormat.getInstance();
        // When useInteger is false, grouping is turned off. When it is true, the locale's default
        // grouping stays, so 1234567.5 prints as "1,234,567.5" in an English locale. The default
        // instance shows at most 3 fraction digits.
        if (!useInteger) {
            instance.setGroupingUsed(false);
        }
        result = instance.format(number);

        return result;
    }

    public static String formatNumberWithDigits(boolean useInteger, double number, int length) {
        String result = "";
        NumberFormat instance = NumberFormat.getInstance();
        // Extra digits are rounded half-even, so 2.345 with a length of 2 gives "2.34".
        instance.setMaximumFractionDigits(length);
        if (!useInteger) {
            instance.setGroupingUsed(false);
        }
        result = instance.format(number);

        return result;
    }

    public static String formatDecimal(boolean useInteger, double value, int length) {
        // 1. 使用 BigDecimal 设置小数位数
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(length, RoundingMode.DOWN);

        // 2. 使用字符串拼接
        String formattedString = "#0." + repeatString("0", length);
        DecimalFormat myFormatter = new DecimalFormat(formattedString);
        String output = myFormatter.format(decimal.doubleValue());

        // 3. 添加千位分隔符
        if (useInteger) {
            // The pattern "#,###" has no fraction part, so this replaces the output with a grouped
            // whole number rounded half-even: 1234.78 gives "1,235".
            DecimalFormat myFormatter2 = new DecimalFormat("#,###");
            try { // 检查是否可以转换为数字。
                output = myFormatter2.format(decimal.doubleValue());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return output;
    }
}
