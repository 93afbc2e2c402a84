// Stand-in for the location SDK's scanned Bluetooth device record.
package bluetooth;

import java.io.Serializable;

public class BluetoothDevice implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mac;
    public int rssi;
}
