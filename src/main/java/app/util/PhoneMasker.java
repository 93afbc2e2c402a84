/*
 * Masks an 11-character phone number by keeping the first 3 and last 2 characters with seven
 * asterisks between them, so "12345678901" becomes "123*******01". A null value or any other
 * length is returned unchanged.
 */
package app.util;

// 手机号脱敏处理，只显开头 3 位数字和结尾 2 位数字。
public class PhoneMasker {
    public static String maskPhone(String phone) {
        if (phone != null && phone.length() == 11) {
            String start = phone.substring(0, 3);
            String end = phone.substring(phone.length() - 2);

            return start + "*******" + end;
        }
        return phone;
    }
}
