// Stand-in for the location SDK's per-scan result information.
package result;

import java.io.Serializable;

public class LocResultInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public int type;
    public long time;

    @Override
    public LocResultInfo clone() {
        LocResultInfo info = new LocResultInfo();
        info.type = type;
        info.time = time;
        return info;
    }
}
