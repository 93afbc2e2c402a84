/*
 * Turns numbers into display strings, mostly Chinese money amounts. Band methods pick a divisor
 * and a unit from the magnitude. Fixed-pattern methods use DecimalFormat: rounding is half-even by
 * default, and RoundingMode.DOWN truncates for the 万 (ten-thousand) scale. The unit-name methods
 * use the same thresholds as formatScaledValue and formatIntScaled, so a number and its unit can
 * come from one input. String helpers check and parse text before it is formatted.
 */
package app.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AmountFormatter {

    /**
     * Shared by formatAmount and formatAmountString: groups of three digits and exactly two
     * decimals with half-even rounding, so 1234567.891 gives 1,234,567.89.
     */
    private static final DecimalFormat amountFormat = new DecimalFormat("###,###,###,##0.00");

    /**
     * The band sets the divisor: 2500000 falls in the 1e6 to 1e7 band, is divided by 1000 to 2500
     * and gets 千元 after the hyphen. Negative values stay unscaled in the first band, and NaN fails
     * every test and gives 0-元.
     */
    public static String formatChineseAmount(double i) {
        String s;
        if (i < 1000000) {
            s = NumberFormatter.formatDecimal(true, i, 2) + "-元";
        } else if (i >= 1000000 && i < 10000000) {
            s = NumberFormatter.formatDecimal(true, i / 1000, 2) + "-千元";
        } else if (i >= 10000000 && i < 100000000) {
            s = NumberFormatter.formatDecimal(true, i / 10000, 2) + "-万元";
        } else if (i >= 100000000 && i < 1000000000) {
            s = NumberFormatter.formatDecimal(true, i / 100000, 2) + "-十万元";
        } else if (i >= 1000000000 && i < 10000000000L) {
            s = NumberFormatter.formatDecimal(true, i / 1000000, 2) + "-百万元";
        } else if (i >= 10000000000L && i < 100000000000L) {
            s = NumberFormatter.formatDecimal(true, i / 10000000, 2) + "-千万元";
        } else if (i >= 100000000000L) {
            s = NumberFormatter.formatDecimal(true, i / 100000000, 2) + "-亿元";
        } else {
            s = "0-元";
        }
        return s;
    }

    /**
     * Only NaN comes out as "0-元". 123456789 / 1e8 prints about 1.23
     * with "-亿元".
     */
    public static String formatChineseAmountShort(double i) {
        String s;
        // Below 10000 the value is unscaled, negatives included; from 10000 up to 1e8 it is
        // divided by 10000, so 56789 prints about 5.68 with -万元.
        if (i < 10000) {
            s = NumberFormatter.formatDecimal(false, i, 2) + "-元";
        } else if (i >= 10000 && i < 100000000) {
            s = NumberFormatter.formatDecimal(false, i / 10000, 2) + "-万元";
        } else if (i >= 100000000L) {
            s = NumberFormatter.formatDecimal(false, i / 100000000, 2) + "-亿元";
        } else {
            s = "0-元";
        }
        return s;
    }

    /**
     * Two decimals, no grouping, and 0.00 for null or anything isNumeric rejects: "3.14159" gives
     * 3.14, but "1e5" and "2147483648" both give 0.00.
     */
    public static String formatNumericString(String str) {
        String formistr = "";
        if (str != null) {
            if (isNumeric(str)) {
                double val = toDoubleSafe(str);
                formistr = new DecimalFormat("#0.00").format(val);
            }
        }

        if (formistr.equals("")) {
            formistr = "0.00";
        }

        return formistr;
    }

    /**
     * Scales by ten thousand but appends no unit: 123456 prints 12.35, while 9999 prints 9999.00.
     */
    public static String formatTenThousand(double val) {
        String result = "";
        DecimalFormat df = new DecimalFormat("0.00");

        if (val >= 10000) {
            val = val / 10000;
            df = new DecimalFormat("0.00");
        }

        result += df.format(val);

        return result;
    }

    /**
     * At or above 10000 the value is divided and truncated (19999 gives 1.99); below that it goes
     * through the grouped, rounded formatAmount (9999.5 gives 9,999.50).
     */
    public static String formatWanOrPlain(double val) {
        String result = "0.00";

        if (val >= 10000) {
            double i = val / 10000;

            result = formatTruncated(i);
        } else {
            result = AmountFormatter.formatAmount(val);
        }
        result += "";

        return result;
    }

    /**
     * The band is chosen by i and the divisor scales v. Each divisor matches the unit that
     * getCurrencyUnit and its siblings return for the same i: with i = v = 250000, v is divided by
     * 1000 to 250 and the unit is 千元. Negative or NaN i gives 0.
     */
    public static String formatScaledValue(double i, double v) {
        String s;
        if (i >= 0 && i < 1000) {
            s = String.valueOf(v);
        } else if (i >= 1000 && i < 100000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 100, 5);
        } else if (i >= 100000 && i < 1000000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 1000, 6);
        } else if (i >= 1000000 && i < 10000000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 10000, 7);
        } else if (i >= 10000000 && i < 100000000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 100000, 8);
        } else if (i >= 100000000 && i < 1000000000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 1000000, 9);
        } else if (i >= 1000000000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 10000000, 10);
        } else {
            s = "0";
        }
        return s;
    }

    /**
     * Cuts off digits instead of rounding, so 1.9999 gives 1.99. The "#.00" pattern would drop the
     * leading zero below 1, but the only caller passes values of at least 1.
     */
    private static String formatTruncated(double i){

        DecimalFormat df = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.DOWN);

        return df.format(i);
    }

    /**
     * From 10000 up the result is truncated to 万 (15678 gives 1.56万). Below that it is rounded, so
     * 9999.999 prints as 10000.00元.
     */
    public static String formatWanYuan(double val) {
        String result = "";

        DecimalFormat df = new DecimalFormat("##0.00");

        if (val >= 10000) {

            df = new DecimalFormat("##0.00");
            df.setRoundingMode(RoundingMode.DOWN);

            val = val / 10000;

            result = df.format(val) + "万";
        } else {
            result = df.format(val) + "元";
        }

        return result;
    }

    /**
     * A null suffix is appended as the text null.
     */
    public static String formatWanWithSuffix(double val, String suffix) {
        String result = "";

        DecimalFormat df = new DecimalFormat("##0.00");

        if (val >= 10000) {

            df = new DecimalFormat("##0.00");
            df.setRoundingMode(RoundingMode.DOWN);

            val = val / 10000;

            result = df.format(val) + "万";
        } else {
            result = df.format(val) + suffix;
        }

        return result;
    }

    /**
     * Same bands and divisors as formatScaledValue; only a negative i gives 0, and
     * Integer.MAX_VALUE falls in the top band.
     */
    public static String formatIntScaled(int i, double v) {
        String s;
        if (i >= 0 && i < 1000) {
            s = String.valueOf(v);
        } else if (i >= 1000 && i < 100000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 100, 5);
        } else if (i >= 100000 && i < 1000000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 1000, 6);
        } else if (i >= 1000000 && i < 10000000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 10000, 7);
        } else if (i >= 10000000 && i < 100000000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 100000, 8);
        } else if (i >= 100000000 && i < 1000000000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 1000000, 9);
        } else if (i >= 1000000000) {
            s = NumberFormatter.formatNumberWithDigits(false, v / 10000000, 10);
        } else {
            s = "0";
        }
        return s;
    }


    public static String formatAmount(double amount) {
        return amountFormat.format(amount);
    }

    /** The same two-decimal amount text as formatAmount, under the name the wallet screens call. */
    public static String format(double amount) {
        return formatAmount(amount);
    }


    /**
     * "1,234.5" becomes 1,234.50 once the commas are removed. Null, empty or "null" give 0 with no
     * decimals. Any other text that does not parse throws NumberFormatException.
     */
    public static String formatAmountString(String amount) {
        if (isNullOrEmpty(amount))
            return "0";

        amount = amount.replaceAll(",", "");

        double a = Double.parseDouble(amount);
        return amountFormat.format(a);
    }

    /**
     * The text must both parse and contain a dot: "2." passes, but "15", "1e3" and "NaN" fail.
     */
    public static boolean isDecimalString(String str) {
        boolean ret = false;

        try {
            double num = Double.parseDouble(str);
            ret = str.contains(".");
        } catch (NumberFormatException nfe) {
            ret = false;
        }
        return ret;
    }

    /**
     * Only values in int range pass, so "2147483648" is false.
     */
    public static boolean isIntegerString(String str) {

        try {
            int num = Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * The literal text "null" also counts as empty; whitespace does not.
     */
    public static boolean isNullOrEmpty(String strValue) {
        if (strValue == null || strValue.length() == 0 || "null".equals(strValue)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNumeric(String str) {
        return isIntegerString(str) || isDecimalString(str);
    }

    /**
     * Null, empty and unparseable text all give 0, the same as a real zero.
     */
    public static double toDoubleSafe(String str) {

        if (isNullOrEmpty(str))
            return 0d;
        double ret = 0d;

        try {
            ret = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            ret = 0d;
        }
        return ret;
    }

    /**
     * Negative and NaN values fall through to 元, like values below 1000.
     */
    public static String getCurrencyUnit(double i) {
        String s;
        if (i >= 0 && i < 1000) {
            s = "元";
        } else if (i >= 1000 && i < 100000) {
            s = "百元";
        } else if (i >= 100000 && i < 1000000) {
            s = "千元";
        } else if (i >= 1000000 && i < 10000000) {
            s = "万元";
        } else if (i >= 10000000 && i < 100000000) {
            s = "十万元";
        } else if (i >= 100000000 && i < 1000000000) {
            s = "百万元";
        } else if (i >= 1000000000) {
            s = "千万元";
        } else {
            s = "元";
        }
        return s;
    }

    public static String getHouseholdUnit(double i) {
        String s;
        if (i >= 0 && i < 1000) {
            s = "户";
        } else if (i >= 1000 && i < 100000) {
            s = "百户";
        } else if (i >= 100000 && i < 1000000) {
            s = "千户";
        } else if (i >= 1000000 && i < 10000000) {
            s = "万户";
        } else if (i >= 10000000 && i < 100000000) {
            s = "十万户";
        } else if (i >= 100000000 && i < 1000000000) {
            s = "百万户";
        } else if (i >= 1000000000) {
            s = "千万户";
        } else {
            s = "户";
        }
        return s;
    }

    public static String getTaiUnit(double i) {
        String s;
        if (i >= 0 && i < 1000) {
            s = "台";
        } else if (i >= 1000 && i < 100000) {
            s = "百台";
        } else if (i >= 100000 && i < 1000000) {
            s = "千台";
        } else if (i >= 1000000 && i < 10000000) {
            s = "万台";
        } else if (i >= 10000000 && i < 100000000) {
            s = "十万台";
        } else if (i >= 100000000 && i < 1000000000) {
            s = "百万台";
        } else if (i >= 1000000000) {
            s = "千万台";
        } else {
            s = "台";
        }
        return s;
    }


    public static String getPositionUnit(double i) {
        String s;
        if (i >= 0 && i < 1000) {
            s = "位";
        } else if (i >= 1000 && i < 100000) {
            s = "百位";
        } else if (i >= 100000 && i < 1000000) {
            s = "千位";
        } else if (i >= 1000000 && i < 10000000) {
            s = "万位";
        } else if (i >= 10000000 && i < 100000000) {
            s = "十万位";
        } else if (i >= 100000000 && i < 1000000000) {
            s = "百万位";
        } else if (i >= 1000000000) {
            s = "千万位";
        } else {
            s = "位";
        }
        return s;
    }


}
