// Stand-in for the Tencent face SDK (not served): WillParams.
package params;

/** The two messages of a will restart. */
public class WillParams {
    private final String primaryMessage;
    private final String alternateMessage;

    public WillParams(String primaryMessage, String alternateMessage) {
        this.primaryMessage = primaryMessage;
        this.alternateMessage = alternateMessage;
    }

    public String getPrimaryMessage() { return primaryMessage; }

    public String getAlternateMessage() { return alternateMessage; }
}
