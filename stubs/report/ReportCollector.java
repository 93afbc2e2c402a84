// Stand-in for the location SDK's ReportCollector, handed to the scheduler at start.
package report;

public class ReportCollector {
}
