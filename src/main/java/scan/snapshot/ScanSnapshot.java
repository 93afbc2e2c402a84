/*
 * Holds one scan of nearby cells, WiFi and Bluetooth devices, each with its own update time, plus
 * sensor readings, cn0Count and a result record. The shallowCopy methods copy references, so two
 * snapshots can point at the same lists and main entries. The clear methods therefore swap in new
 * empty lists rather than emptying the old ones, which would also empty any snapshot sharing them.
 * clone gives independent lists, though their elements are still shared.
 */
package scan.snapshot;

import bluetooth.BluetoothDevice;
import cell.model.CellInfo;
import wifi.WifiRecord;

import result.LocResultInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScanSnapshot implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 附近的基站&邻区更新时间
     */
    public long cellUpdateSystemTime;

    /**
     * 附近的wifi更新时间
     */
    public long wifiUpdateSystemTime;

    /**
     * 附近的蓝牙更新时间
     */
    public long bluetoothUpdateSystemTime;

    /**
     * 设备Sim卡MNC/MCC码
     */
    public String networkOperator;
    public float pressureSensorValue;
    public float lightSensorValue;
    /**
     * Two counters; clone copies exactly indexes 0 and 1 into the new snapshot's own array.
     */
    public int[] cn0Count = new int[] { 0, 0 };
    public LocResultInfo locResultInfo = new LocResultInfo();

    /**
     * 主小区信息
     */
    public CellInfo mainCell;

    /**
     * 当前主WiFi
     */
    public WifiRecord mainWifi;

    /**
     * 附近基站
     */
    public List<CellInfo> cells = new ArrayList<CellInfo>();

    /**
     * 解析到的WIFI信息
     */
    public List<WifiRecord> wifis = new ArrayList<>();

    /**
     * 附近的蓝牙设备
     */
    public List<BluetoothDevice> bluetooths = new ArrayList<>();

    /**
     * 历史基站
     */
    public List<CellInfo> historyCells = new ArrayList<CellInfo>();

    /**
     * 清空蓝牙信息
     */
    public void clearBluetoothInfo() {
        bluetoothUpdateSystemTime = 0L;
        bluetooths = new ArrayList<BluetoothDevice>();
    }

    /**
     * 清空基站信息
     */
    public void clearCellInfo() {
        // Resets only the current cell data; historyCells is left as is.
        cellUpdateSystemTime = 0L;
        networkOperator = null;
        mainCell = null;
        cells = new ArrayList<CellInfo>();
    }

    /**
     * 清空WIFI信息
     */
    public void clearWifiInfo() {
        wifiUpdateSystemTime = 0L;
        mainWifi = null;
        wifis = new ArrayList<>();
    }

    @Override
    public ScanSnapshot clone() {
        // Lists are copied into the new snapshot's own lists, so adding or removing entries later
        // does not affect this one, but the elements inside are the same instances; mainCell,
        // mainWifi and locResultInfo are cloned, and locResultInfo must be non-null.
        ScanSnapshot ss = new ScanSnapshot();
        ss.cellUpdateSystemTime = cellUpdateSystemTime;
        ss.wifiUpdateSystemTime = wifiUpdateSystemTime;
        ss.bluetoothUpdateSystemTime = bluetoothUpdateSystemTime;

        ss.networkOperator = networkOperator;

        if (mainCell != null) {
            ss.mainCell = mainCell.clone();
        }
        if (mainWifi != null) {
            ss.mainWifi = mainWifi.clone();
        }
        ss.cells.addAll(cells);
        ss.wifis.addAll(wifis);
        ss.bluetooths.addAll(bluetooths);
        ss.historyCells.addAll(historyCells);

        ss.pressureSensorValue = pressureSensorValue;
        ss.lightSensorValue = lightSensorValue;
        ss.cn0Count[0] = cn0Count[0];
        ss.cn0Count[1] = cn0Count[1];
        ss.locResultInfo = locResultInfo.clone();
        return ss;
    }

    /**
     * 拷贝蓝牙信息，浅拷贝，直接用引用赋值，注意不能做修改操作
     * @param ss 扫描快照
     */
    public void shallowCopyBluetooth(ScanSnapshot ss) {
        if (ss != null) {
            bluetoothUpdateSystemTime = ss.bluetoothUpdateSystemTime;
            bluetooths = ss.bluetooths;
        }
    }

    /**
     * 拷贝基站信息，浅拷贝，直接用引用赋值，注意不能做修改操作
     * @param ss 扫描快照
     */
    public void shallowCopyCell(ScanSnapshot ss) {
        // historyCells is not copied; a later clearCellInfo detaches this snapshot from ss's cell
        // list by giving it a new one.
        if (ss != null) {
            cellUpdateSystemTime = ss.cellUpdateSystemTime;
            networkOperator = ss.networkOperator;
            mainCell = ss.mainCell;
            cells = ss.cells;
        }
    }

    /**
     * 拷贝WIFI信息，浅拷贝，直接用引用赋值，注意不能做修改操作
     * @param ss 扫描快照
     */
    public void shallowCopyWifi(ScanSnapshot ss) {
        if (ss != null) {
            wifiUpdateSystemTime = ss.wifiUpdateSystemTime;
            mainWifi = ss.mainWifi;
            wifis = ss.wifis;
        }
    }

    @Override
    public String toString() {
        return "AmapFps{" +
                "cellUpdateSystemTime=" + cellUpdateSystemTime +
                ", wifiUpdateSystemTime=" + wifiUpdateSystemTime +
                ", bluetoothUpdateSystemTime=" + bluetoothUpdateSystemTime +
                ", networkOperator='" + networkOperator + '\'' +
                ", pressureSensorValue=" + pressureSensorValue +
                ", lightSensorValue=" + lightSensorValue +
                ", cn0Count=" + Arrays.toString(cn0Count) +
                ", mainAmapCell=" + mainCell +
                ", mainAmapWifi=" + mainWifi +
                ", amapCellList=" + cells +
                ", amapWifiList=" + wifis +
                ", amapBluetoothList=" + bluetooths +
                ", historyCellList=" + historyCells +
                '}';
    }
}
