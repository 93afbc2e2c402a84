// Stand-in for the location SDK's string checks (also imported as check.Validator).
package util;

public class Validator {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
