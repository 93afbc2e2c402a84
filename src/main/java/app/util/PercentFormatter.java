/*
 * Turns any value into a BigDecimal through its string form, trimmed and with '%' signs removed.
 * It then rounds half-up to a fixed scale and prints the result without an exponent. Most format
 * methods differ only in the number of decimals: two, three, or none for formatWhole.
 * formatPercent adds a '%' back.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rates, fees and amounts as text with a fixed number of decimals, and text back to a number.
 * A value that is not a number counts as 0.
 */
public class PercentFormatter {

    public static double toDouble(Object value) {
        return decimal(value).doubleValue();
    }

    public static double toValue(Object value) {
        return toDouble(value);
    }

    public static double parse(Object value) {
        return toDouble(value);
    }

    /**
     * Going through String.valueOf keeps a double's printed digits: 2.675 becomes "2.675" and
     * rounds to 2.68, where binary double arithmetic could give 2.67.
     */
    private static BigDecimal decimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        try {
            // Trimming happens before '%' is removed, so "12.5%" parses as 12.5. A value that
            // still does not parse, such as "abc", falls to zero.
            return new BigDecimal(String.valueOf(value).trim().replace("%", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String scale(Object value, int decimals) {
        // HALF_UP rounds ties away from zero: 0.125 at two decimals gives "0.13", and -2.5 at none
        // gives "-3". toPlainString prints 1E+3 as "1000.00" rather than in exponent form.
        return decimal(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(Object value) {
        return scale(value, 2);
    }

    public static String formatPercent(Object value) {
        return scale(value, 2) + "%";
    }

    public static String formatTwoDecimals(Object value) {
        return scale(value, 2);
    }

    public static String formatDecimals(Object value) {
        return scale(value, 2);
    }

    public static String formatThreeDecimals(Object value) {
        return scale(value, 3);
    }

    public static String formatRate(Object value) {
        return scale(value, 3);
    }

    public static String formatCardRate(Object value) {
        return scale(value, 3);
    }

    public static String formatRateText(Object value) {
        return scale(value, 3);
    }

    public static String formatScanRate(Object value) {
        return scale(value, 2);
    }

    public static String formatScanRateText(Object value) {
        return scale(value, 2);
    }

    public static String formatLoginRate(Object value) {
        return scale(value, 2);
    }

    public static String formatRateValue(Object value) {
        return scale(value, 2);
    }

    public static String formatFee(Object value) {
        return scale(value, 2);
    }

    public static String formatFeeText(Object value) {
        return scale(value, 2);
    }

    public static String formatAmount(Object value) {
        return scale(value, 2);
    }

    public static String formatAmountValue(Object value) {
        return scale(value, 2);
    }

    public static String formatWhole(Object value) {
        return scale(value, 0);
    }
}
