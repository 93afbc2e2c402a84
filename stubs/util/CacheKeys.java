// Stand-in for the location SDK's cache keys: Wi-Fi MAC to number, main cell to group key and id.
package util;

import cell.model.CellInfo;
import scan.snapshot.ScanSnapshot;

public class CacheKeys {

    /** A MAC "aa:bb:cc:dd:ee:ff" as a 48-bit number; -1 for a malformed or empty MAC. */
    public static long toWifiId(String mac) {
        if (mac == null) {
            return -1;
        }
        String hex = mac.replace(":", "");
        if (hex.length() != 12) {
            return -1;
        }
        try {
            long id = Long.parseLong(hex, 16);
            return id == 0 ? -1 : id;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The key of the snapshot's main cell, or "" without a valid main cell. */
    public static String toCellGroup(ScanSnapshot snapshot) {
        CellInfo main = snapshot.mainCell;
        if (main == null && !snapshot.cells.isEmpty()) {
            main = snapshot.cells.get(0);
        }
        return main != null && main.valid() ? main.getKey() : "";
    }

    /** The cell id, the last field of a group key; -1 for an empty or malformed key. */
    public static long toCellId(String cellGroup) {
        if (cellGroup == null || cellGroup.isEmpty()) {
            return -1;
        }
        try {
            return Long.parseLong(cellGroup.substring(cellGroup.lastIndexOf('#') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
