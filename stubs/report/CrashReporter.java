// Stand-in for the location SDK's crash reporter; keeps its target URL (none is configured).
package report;

public class CrashReporter {
    private final String url;

    public CrashReporter(String url) {
        this.url = url;
    }
}
