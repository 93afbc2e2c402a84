// Stand-in for the Tencent face SDK (not served): PermissionList.
package face;

import java.util.LinkedHashMap;
import java.util.Map;

/** The permissions a mode needs, each with the texts shown when it is missing. */
public class PermissionList {
    public final Map<String, PermissionItem> items = new LinkedHashMap<>();

    public void add(String permission, PermissionItem item) { items.put(permission, item); }

    public static class PermissionItem {
        public final String title, tip, setup, reason;

        public PermissionItem(String title, String tip, String setup, String reason) {
            this.title = title;
            this.tip = tip;
            this.setup = setup;
            this.reason = reason;
        }
    }
}
