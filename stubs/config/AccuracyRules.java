// Stand-in for the location SDK's accuracy rules of the offline locator.
package config;

public class AccuracyRules {
    private boolean reportEnabled;
    private int maxAccuracy = 100;

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public int getMaxAccuracy() {
        return maxAccuracy;
    }
}
