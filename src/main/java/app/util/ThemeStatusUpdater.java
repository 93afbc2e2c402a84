/*
 * Stores a boolean theme flag under the key "themStatus_cs2". updateThemeStatus sets it to true
 * only when today falls inside a fixed date window written into the conditions. That window runs
 * from the end of one month into the start of the next, and on any other day the flag is set to
 * false.
 */
package app.util;

public class ThemeStatusUpdater {
    public static void saveThemeStatus(boolean themeStatus) {
        PrefsUtil.putBoolean("themStatus_cs2", themeStatus);
    }

    public static void updateThemeStatus() {
        // Each date part comes from DateUtils2 as a string and is parsed to an int. Text that is
        // not a number would throw NumberFormatException.
        int year = Integer.parseInt(DateUtils2.getCurrentYear());
        int month = Integer.parseInt(DateUtils2.getCurrentMonth());
        int day = Integer.parseInt(DateUtils2.getDayOfMonth());

        if (year == 2022 && month == 1 && day >= 30) {
            saveThemeStatus(true);
        } else if (year == 2022 && month == 2 && day <= 6) {
            saveThemeStatus(true);
        } else {
            saveThemeStatus(false);
        }
    }
}
