/*
 * Reports whether a string contains a character in the U+4E00 to U+9FA5 range.
 */
package app.util;

public class ChineseTextUtils {
    public static boolean containsChinese(String s) {
        return s.matches("^.*[\\u4e00-\\u9fa5]+.*$");
    }
}
