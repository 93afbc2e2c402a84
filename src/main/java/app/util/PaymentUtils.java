/*
 * Static helpers for payment screens: copying text to the clipboard with a toast, masking the
 * middle of a string, and mapping integer codes to Chinese labels for card type, certification
 * status, terminal type, payment mode, channel and rate, plus an icon resource id. The methods
 * keep no state and do not depend on each other.
 */
package app.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 支付刷卡等相关工具方法
 */
public class PaymentUtils {

    /**
     * 复制文本到剪切板
     */
    public static void copyToClipboard(String text, Context context) {
        // Null or empty text is not copied; only the failure toast is shown.
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.showToast(context, "复制失败！");
        } else {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            cmb.setText(text);
            ToastUtils2.showToast(context, "复制成功！");
        }
    }

    public static boolean containsChinese(String value) {
        // matches needs the whole string to match, so the .* on both sides let one character from
        // the U+4E00 to U+9FA5 range anywhere in the string return true.
        return value.matches("^.*[\\u4e00-\\u9fa5]+.*$");
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 显示前三位 后2位
     */
    public static String maskMiddleChars(String text) {
        // Keeps the first three and the last two characters and replaces the rest with stars, so
        // the length is kept: ABCDEFGH gives ABC***GH. Non-empty text needs at least three
        // characters for subSequence.
        if (TextUtils.isEmpty(text)) return "";
        StringBuilder result = new StringBuilder();
        result.append(text.subSequence(0, 3));
        for (int i = 0; i < text.length() - 5; i++) {
            result.append("*");
        }
        result.append(text.substring(text.length() - 2));
        return result.toString();
    }

    public static String getCardTypeName(int typePosition) {
        // Only code 1 gives the credit card label; 0 and every other value give the debit card
        // label.
        switch (typePosition) {
            case 1:
                return "贷记卡";
            case 0:
            default:
                return "借记卡";
        }
    }

    public static String getAuthStatusName(int mSiginAuthModel) {
        // Codes 1 to 3 give under review, failed and succeeded; 0 and any other value give not
        // certified.
        switch (mSiginAuthModel) {
            case 1:
                return "审核中";
            case 2:
                return "认证失败";
            case 3:
                return "认证成功";
            case 0:
            default:
                return "未认证";
        }
    }

    public static String getTerminalTypeName(int typePosition) {
        // Code 3 has no case here, so it falls through to 全部 (all), like 0 and any unknown code.
        switch (typePosition) {
            case 0:
                return "全部";
            case 1:
                return "蓝牙机";
            case 2:
                return "传统机";
            case 4:
                return "电签机";
            default:
                return "全部";
        }
    }

    public static String getTerminalShortName(int typePosition) {
        switch (typePosition) {
            case 0:
                return "全部";
            case 1:
                return "蓝牙";
            case 2:
                return "传统";
            case 4:
                return "电签";
            default:
                return "全部";
        }
    }

    public static String getPaymentModeName(int i) {
        // Any value other than 1 or 2, including 0, yields the third label.
        return i == 1 ? "刷卡" : (i == 2 ? "扫码" : "云闪付");
    }

    /**
     * 根据支付方式和费率获取通道名称
     */
    public static String getChannelName(int payWay, int rateType) {
        // payWay 1 to 4 selects a scan or phone-pay channel whatever rateType is; only other
        // payWay values look at rateType, and an unknown rateType gives -.
        switch (payWay) {
            case 1:
                return "扫码-微信";
            case 2:
                return "扫码-支付宝";
            case 3:
                return "扫码-银联二维码";
            case 4:
                return "云闪付-手机PAY";
            default:
                switch (rateType) {
                    case 1:
                        return "刷卡-贷记卡";
                    case 2:
                        return "刷卡-借记卡";
                    case 3:
                        return "扫码1000以上";
                    case 4:
                        return "扫码1000以下";
                    default:
                        return "-";
                }
        }
    }

    /**
     * 获取支付图标资源
     */
    public static int getIconResId(int payWay, int rateType) {
        // Returns a fixed resource id for payWay 1 to 4, and a fallback id for any other payWay.
        if (payWay == 1) return 2131558635;
        if (payWay == 2) return 2131558590;
        if (payWay == 3) return 2131558634;
        if (payWay == 4) return 2131558604;
        return 2131558595;
    }

    public static String getRateLabel(int type) {
        // Codes 1 to 11 map to rate captions; any other code gives an empty string.
        switch (type) {
            case 1:
                return "贷记卡费率";
            case 2:
                return "借记卡费率";
            case 3:
                return "提现费费率";
            case 4:
                return "特惠贷记卡费率";
            case 5:
                return "特惠贷记卡手续费";
            case 6:
                return "微信费率";
            case 7:
                return "支付宝费率";
            case 8:
                return "云闪付手机pay费率";
            case 9:
                return "银联二维码费率";
            case 10:
                return "扫码-1000以上费率(%)";
            case 11:
                return "扫码-1000以下(包含云闪付)费率(%)";
            default:
                return "";
        }
    }
}
