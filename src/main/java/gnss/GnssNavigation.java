/*
 * Carries one navigation message as public mutable fields: a raw byte payload plus integer
 * identifiers and status, which the constructor sets to -1 to mean unset.
 */
package gnss;

import java.io.Serializable;
import java.util.Arrays;

public class GnssNavigation implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The constructor leaves this null, and toString then prints "null" through Arrays.toString.
     */
    public byte[] data;
    public int messageId;
    public int status;
    public int submessageId;
    public int svid;
    public int type;

    public GnssNavigation() {
        messageId = -1;
        status = -1;
        submessageId = -1;
        svid = -1;
        type = -1;
    }

    @Override
    public String toString() {
        return "AmapGnssNavigation{" +
                "data=" + Arrays.toString(data) +
                ", messageId=" + messageId +
                ", status=" + status +
                ", submessageId=" + submessageId +
                ", svid=" + svid +
                ", type=" + type +
                '}';
    }

}
