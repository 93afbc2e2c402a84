/*
 * Turns a location request model into an ApsPayload whose ApsRequestBean carries phone state,
 * cells, Wi-Fi, Bluetooth, history, extension and device data, and moves that payload to and from
 * a byte message. encodeRequest, also reached through convert, calls one private builder per
 * section and turns any exception into REQ_ENC_ERROR on the payload. toMessage serialises the bean
 * through OutputBuffer and, when the options' a() flag is set, passes the bytes through
 * PayloadEncoder. fromMessage undoes both steps and reads the bean back with readFrom. The codec
 * keeps no fields, so the shared singleton holds no per-call state.
 */
package app.aps.codec;

import com.autonavi.aps.protocol.aps.request.model.fields.HisLocCtxs;
import com.autonavi.aps.protocol.aps.request.model.fields.bluetooth.Bluetooths;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.GsmNbCells;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.HistoryCells;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.NewApiCells;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.c_2;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.d_2;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.e_2;
import com.autonavi.aps.protocol.aps.request.model.fields.context.TrackPoints;
import com.autonavi.aps.protocol.aps.request.model.fields.wifi.NbWifis;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.aps.base.BaseCodec;
import app.aps.base.DecodedMessage;
import app.aps.base.EncodedMessage;
import app.aps.bean.ApsRequestBean;
import app.aps.error.ErrorCode;
import app.aps.io.InputBuffer;
import app.aps.io.OutputBuffer;
import app.aps.payload.ApsPayload;
import app.aps.util.PayloadEncoder;
import app.aps.util.ProtocolUtils;

public class ApsRequestCodec extends BaseCodec {

    /**
     * Returns the instance created when SingletonHolder is first initialised; repeated calls
     * return the same object.
     */
    public static ApsRequestCodec getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Collects cells in a fixed order: the G() cell, then the F() cell, then every H() neighbour,
     * then every I() new-API cell, and the bean keeps that order. A null source is skipped. An
     * element of an unexpected type fails its cast, which encodeRequest turns into REQ_ENC_ERROR.
     */
    private List<ApsRequestBean.Cell> buildCells(com.autonavi.aps.protocol.aps.request.model.a.a_2 request) {
        ArrayList<ApsRequestBean.Cell> cells = new ArrayList<>();
        com.autonavi.aps.protocol.aps.request.model.fields.cell.a_2 cdmaCell = request.G();
        if (cdmaCell != null) {
            ApsRequestBean.Cell servingCell = new ApsRequestBean.Cell();
            this.fillServingCell(cdmaCell, servingCell);
            // The G() cell is filled with CDMA fields and flagged with its own kind from i(), 0 as
            // the second flag argument and 1 as the third; the F() cell below uses the same pair.
            servingCell.flags = ProtocolUtils.packCellFlags(cdmaCell.i(), (byte) 0, (byte) 1);
            cells.add(servingCell);
        }

        com.autonavi.aps.protocol.aps.request.model.fields.cell.b_2 gsmCell = request.F();
        if (gsmCell != null) {
            ApsRequestBean.Cell neighbourCell = new ApsRequestBean.Cell();
            this.fillNeighbourCell(gsmCell, neighbourCell);
            neighbourCell.flags = ProtocolUtils.packCellFlags(gsmCell.i(), (byte) 0, (byte) 1);
            cells.add(neighbourCell);
        }

        ArrayList cellList = request.H();
        Iterator iterator;
        GsmNbCells.a_2 gsmNbCell;
        ApsRequestBean.Cell cell;
        // Neighbour entries set only cid, lac, signal and channel, so mcc, mnc and the CDMA block
        // keep their defaults; their flags pass 0 for both extra arguments.
        if (cellList != null && cellList.size() > 0) {
            iterator = cellList.iterator();

            while (iterator.hasNext()) {
                gsmNbCell = (GsmNbCells.a_2) iterator.next();
                cell = new ApsRequestBean.Cell();
                cell.cid = gsmNbCell.b();
                cell.lac = gsmNbCell.a();
                cell.signal = gsmNbCell.c();
                cell.channel = gsmNbCell.d();
                cell.flags = ProtocolUtils.packCellFlags(gsmNbCell.e(), (byte) 0, (byte) 0);
                cells.add(cell);
            }
        }

        cellList = request.I();
        if (cellList != null && cellList.size() > 0) {
            iterator = cellList.iterator();

            while (iterator.hasNext()) {
                NewApiCells.a_2 apiCell = (NewApiCells.a_2) iterator.next();
                cell = new ApsRequestBean.Cell();
                NewApiCells.c_2 gsmApiCell;
                // The kind code from i() picks the concrete type. Code 1 goes through
                // fillNeighbourCell and then adds physicalId, quality and noise, 2 gets CDMA
                // fields, and 3, 4 and 5 pass nine getters to fillCellFields. Any other code
                // leaves the cell at its defaults, yet it is still flagged and added.
                if (1 == apiCell.i()) {
                    gsmApiCell = (NewApiCells.c_2) apiCell;
                    this.fillNeighbourCell(gsmApiCell, cell);
                    // These overwrite the zeros fillNeighbourCell just wrote, so they must come
                    // after that call.
                    cell.physicalId = gsmApiCell.j();
                    cell.quality = gsmApiCell.g();
                    cell.noise = gsmApiCell.h();
                } else if (2 == apiCell.i()) {
                    this.fillServingCell((NewApiCells.b_2) apiCell, cell);
                } else if (3 == apiCell.i()) {
                    c_2 wcdmaCell = (NewApiCells.d_2) apiCell;
                    this.fillCellFields(cell, wcdmaCell.c_(), wcdmaCell.b(), wcdmaCell.d(), wcdmaCell.c(), wcdmaCell.e(), wcdmaCell.f(), wcdmaCell.j(), wcdmaCell.g(), wcdmaCell.h());
                } else if (4 == apiCell.i()) {
                    e_2 lteCell = (NewApiCells.f_2) apiCell;
                    this.fillCellFields(cell, lteCell.b(), lteCell.c(), lteCell.e(), lteCell.d(), lteCell.f(), lteCell.g(), lteCell.k(), lteCell.h(), lteCell.j());
                } else if (5 == apiCell.i()) {
                    d_2 nrCell = (NewApiCells.e_2) apiCell;
                    this.fillCellFields(cell, nrCell.b(), nrCell.c(), nrCell.e(), nrCell.d(), nrCell.f(), nrCell.g(), nrCell.k(), nrCell.h(), nrCell.j());
                }

                // Cells from I() always pass 1 as the second flag argument, which sets them apart
                // from the G(), F() and H() cells that pass 0; the third argument follows
                // apiCell.a().
                if (apiCell.a()) {
                    cell.flags = ProtocolUtils.packCellFlags(apiCell.i(), (byte) 1, (byte) 1);
                } else {
                    cell.flags = ProtocolUtils.packCellFlags(apiCell.i(), (byte) 1, (byte) 0);
                }

                cells.add(cell);
            }
        }

        return cells;
    }

    /**
     * Sections are built in a fixed order into one bean. The first exception from any builder,
     * such as a failed cast, a null getter result being dereferenced, or the checked encoding
     * exception from buildBluetooths, stops the rest and sets REQ_ENC_ERROR. Options and context
     * are set first, so a failed payload still returns them, but its bean is then never set.
     */
    public ApsPayload encodeRequest(com.autonavi.aps.protocol.aps.request.model.a.a_2 request) {
        ApsPayload payload = new ApsPayload();

        try {
            payload.setOptions(request.b());
            payload.setContext(request.c());
            ApsRequestBean bean = new ApsRequestBean();
            bean.phoneState = this.buildPhoneState(request);
            List items = this.buildCells(request);
            // Cell and Wi-Fi results are appended to lists the new bean already holds, while
            // bluetooths and history replace the bean's fields outright.
            bean.cells.addAll(items);
            items = this.buildWifis(request);
            bean.wifis.addAll(items);
            bean.bluetooths = this.buildBluetooths(request);
            bean.history = this.buildHistory(request);
            // ExtensionInfo is always attached; when S() is null its fields stay at their defaults
            // rather than the field being left null.
            ApsRequestBean.ExtensionInfo extensionInfo = new ApsRequestBean.ExtensionInfo();
            com.autonavi.aps.protocol.aps.request.model.fields.a.a_2 extension = request.S();
            if (extension != null) {
                extensionInfo.type = extension.a();
                extensionInfo.version = extension.b();
                extensionInfo.status = extension.c();
                extensionInfo.value = extension.d();
            }

            bean.extensionInfo = extensionInfo;
            bean.deviceInfo = this.buildDeviceInfo(request);
            // extraBytes is set only for a non-null, non-empty array; a zero-length array leaves
            // the bean's default in place.
            if (request.T() != null && request.T().length != 0) {
                bean.extraBytes = request.T();
            }

            payload.setBean(bean);
        } catch (Exception e) {
            payload.setError(ErrorCode.REQ_ENC_ERROR);
        }

        return payload;
    }

    /**
     * Copies mcc, the CDMA identifiers sid, nid and bid, and longitude and latitude into a new
     * CdmaInfo, then signal and channel. mnc, cid and lac are not touched, and no
     * Integer.MAX_VALUE mapping is applied to mcc here.
     */
    private void fillServingCell(com.autonavi.aps.protocol.aps.request.model.fields.cell.a_2 cdmaCell, ApsRequestBean.Cell cell) {
        cell.mcc = cdmaCell.a_();
        ApsRequestBean.CdmaInfo cdmaInfo = new ApsRequestBean.CdmaInfo();
        cdmaInfo.bid = cdmaCell.d();
        cdmaInfo.nid = cdmaCell.c();
        cdmaInfo.sid = cdmaCell.b();
        cdmaInfo.longitude = cdmaCell.f();
        cdmaInfo.latitude = cdmaCell.e();
        cell.cdma = cdmaInfo;
        cell.signal = cdmaCell.g();
        cell.channel = cdmaCell.h();
    }

    /**
     * Passes six getters to fillCellFields with zero physicalId, quality and noise; callers that
     * have those values must set them afterwards.
     */
    private void fillNeighbourCell(com.autonavi.aps.protocol.aps.request.model.fields.cell.b_2 gsmCell, ApsRequestBean.Cell cell) {
        this.fillCellFields(cell, gsmCell.b_(), gsmCell.b(), gsmCell.d(), gsmCell.c(), gsmCell.e(), gsmCell.f(), 0, 0, 0);
    }

    // Integer.MAX_VALUE is sent as 65535 for mcc, mnc and lac
    private void fillCellFields(ApsRequestBean.Cell cell, int mcc, int mnc, long cid, int lac, byte signal, int channel, int physicalId, int quality, int noise) {
        // Only the exact value Integer.MAX_VALUE is replaced: mcc 2147483647 becomes 65535, while
        // 460 or -1 pass through unchanged. cid, a long, and the remaining arguments are stored as
        // given.
        if (mcc == Integer.MAX_VALUE) {
            mcc = 65535;
        }

        cell.mcc = mcc;
        if (mnc == Integer.MAX_VALUE) {
            mnc = 65535;
        }

        cell.mnc = mnc;
        cell.cid = cid;
        if (lac == Integer.MAX_VALUE) {
            lac = 65535;
        }

        cell.lac = lac;
        cell.signal = signal;
        cell.channel = channel;
        cell.physicalId = physicalId;
        cell.quality = quality;
        cell.noise = noise;
    }

    /**
     * Numeric fields are copied directly. deviceModel, manufacturer and channelId are set only
     * when isNotEmpty accepts them, and locale only when o() is non-null, via its toString(), so
     * absent values keep the bean's defaults.
     */
    private ApsRequestBean.DeviceInfo buildDeviceInfo(com.autonavi.aps.protocol.aps.request.model.a.a_2 request) {
        ApsRequestBean.DeviceInfo deviceInfo = new ApsRequestBean.DeviceInfo();
        deviceInfo.platform = request.i();
        deviceInfo.osVersion = request.j();
        deviceInfo.appVersion = request.k();
        if (ProtocolUtils.isNotEmpty(request.l())) {
            deviceInfo.deviceModel = request.l();
        }

        if (ProtocolUtils.isNotEmpty(request.m())) {
            deviceInfo.manufacturer = request.m();
        }

        if (request.o() != null) {
            deviceInfo.locale = request.o().toString();
        }

        deviceInfo.screenWidth = request.p();
        deviceInfo.screenHeight = request.q();
        deviceInfo.density = request.r();
        deviceInfo.apiLevel = request.s();
        deviceInfo.buildTime = request.t();
        if (ProtocolUtils.isNotEmpty(request.u())) {
            deviceInfo.channelId = request.u();
        }

        deviceInfo.deviceId = request.h();
        return deviceInfo;
    }

    private ApsRequestBean.HistoryInfo buildHistory(com.autonavi.aps.protocol.aps.request.model.a.a_2 request) {
        ApsRequestBean.HistoryInfo history = new ApsRequestBean.HistoryInfo();
        // Each context source is optional and copied only when non-null; M() and O() contribute
        // their a() value, while P() is stored as it is.
        if (request.M() != null) {
            history.locationContext = request.M().a();
        }

        if (request.O() != null) {
            history.motionContext = request.O().a();
        }

        if (request.P() != null) {
            history.contextData = request.P();
        }

        ArrayList historyCellList = request.Q();
        Iterator iterator;
        // Unlike the track-point and location lists below, a non-null but empty history-cell list
        // still yields an empty historyCells list instead of leaving the field unset.
        if (request.Q() != null) {
            ArrayList historyCells = new ArrayList();
            iterator = historyCellList.iterator();

            while (iterator.hasNext()) {
                HistoryCells.f_2 historyCell = (HistoryCells.f_2) iterator.next();
                ApsRequestBean.Cell cell = new ApsRequestBean.Cell();
                byte cellKind = historyCell.b();
                // The kind byte from b() selects the subtype to cast to. An unknown kind adds a
                // cell with default fields and flags. A kind whose object has a different runtime
                // type fails the cast and aborts the whole encode.
                switch (cellKind) {
                    case 1: {
                        HistoryCells.b_2 gsmCell = (HistoryCells.b_2) historyCell;
                        cell.cid = gsmCell.d();
                        cell.channel = gsmCell.e();
                        cell.lac = gsmCell.c();
                        // History cells always pass 0 as the second flag argument and the a()
                        // boolean, as 1 or 0, as the third.
                        cell.flags = ProtocolUtils.packCellFlags(cellKind, (byte) 0, (byte) (gsmCell.a() ? 1 : 0));
                        break;
                    }
                    case 2: {
                        // CDMA history cells carry channel and sid, nid and bid only; unlike
                        // fillServingCell they set no mcc, signal or coordinates.
                        HistoryCells.a_2 cdmaCell = (HistoryCells.a_2) historyCell;
                        cell.channel = cdmaCell.f();
                        cell.flags = ProtocolUtils.packCellFlags(cellKind, (byte) 0, cdmaCell.a() ? (byte) 1 : (byte) 0);
                        ApsRequestBean.CdmaInfo cdmaInfo = new ApsRequestBean.CdmaInfo();
                        cdmaInfo.sid = cdmaCell.c();
                        cdmaInfo.nid = cdmaCell.d();
                        cdmaInfo.bid = cdmaCell.e();
                        cell.cdma = cdmaInfo;
                        break;
                    }
                    case 3: {
                        HistoryCells.b_2 wcdmaCell = (HistoryCells.c_2) historyCell;
                        cell.cid = wcdmaCell.d();
                        cell.channel = wcdmaCell.e();
                        cell.lac = wcdmaCell.c();
                        cell.flags = ProtocolUtils.packCellFlags(cellKind, (byte) 0, (byte) (wcdmaCell.a() ? 1 : 0));
                        break;
                    }
                    case 4: {
                        HistoryCells.b_2 lteCell = (HistoryCells.e_2) historyCell;
                        cell.cid = lteCell.d();
                        cell.channel = lteCell.e();
                        cell.lac = lteCell.c();
                        cell.flags = ProtocolUtils.packCellFlags(cellKind, (byte) 0, (byte) (lteCell.a() ? 1 : 0));
                        break;
                    }
                    case 5: {
                        HistoryCells.d_2 nrCell = (HistoryCells.d_2) historyCell;
                        cell.cid = nrCell.d();
                        cell.channel = nrCell.e();
                        cell.lac = nrCell.c();
                        cell.flags = ProtocolUtils.packCellFlags(cellKind, (byte) 0, (byte) (nrCell.a() ? 1 : 0));
                        break;
                    }
                    default:
                        break;
                }

                historyCells.add(cell);
            }

            history.historyCells = historyCells;
        }

        ArrayList trackPointList = request.L();
        TrackPoints.a_2 trackPoint;
        ApsRequestBean.TrackPoint point;
        if (trackPointList != null && trackPointList.size() > 0) {
            ArrayList points = new ArrayList();
            iterator = trackPointList.iterator();

            while (iterator.hasNext()) {
                trackPoint = (TrackPoints.a_2) iterator.next();
                point = new ApsRequestBean.TrackPoint();
                // Degrees are scaled to integer millionths and rounded, so a latitude of 39.9042
                // is stored as 39904200. Values within ±180 degrees still fit in an int after
                // scaling.
                point.latitude = (int) Math.round(trackPoint.b() * 1.0E6D);
                point.longitude = (int) Math.round(trackPoint.a() * 1.0E6D);
                point.accuracy = trackPoint.c();
                // Source is the byte value of d().getCode(); a null d() throws and turns the whole
                // request into REQ_ENC_ERROR.
                point.source = trackPoint.d().getCode().byteValue();
                point.time = trackPoint.e();
                points.add(point);
            }

            history.trackPoints = points;
        }

        ArrayList historyLocationList = request.R();
        if (historyLocationList != null && historyLocationList.size() > 0) {
            ArrayList historyLocations = new ArrayList();
            iterator = historyLocationList.iterator();

            while (iterator.hasNext()) {
                HisLocCtxs.a_2 historyLocation = (HisLocCtxs.a_2) iterator.next();
                ApsRequestBean.TrackPoint location = new ApsRequestBean.TrackPoint();
                // Stored history locations are copied without the 1e6 scaling applied to track
                // points above, and their source comes from the static b() mapping of e().
                location.latitude = historyLocation.c();
                location.longitude = historyLocation.b();
                location.accuracy = historyLocation.d();
                location.source = HisLocCtxs.a_2.b(historyLocation.e());
                location.time = historyLocation.a();
                historyLocations.add(location);
            }

            history.historyLocations = historyLocations;
        }

        return history;
    }

    /**
     * The connected network, when present, comes first and is the only entry flagged with 1 as the
     * second argument of packWifiFlags. Nearby entries follow in list order with flags 0 and an
     * age value that the connected entry never gets.
     */
    private List<ApsRequestBean.Wifi> buildWifis(com.autonavi.aps.protocol.aps.request.model.a.a_2 request) {
        ArrayList<ApsRequestBean.Wifi> wifis = new ArrayList<>();
        com.autonavi.aps.protocol.aps.request.model.fields.wifi.b_2 connectedWifi = request.J();
        String ssid;
        if (connectedWifi != null) {
            ApsRequestBean.Wifi wifi = new ApsRequestBean.Wifi();
            // The address comes from a().a() through encodeWifiMac; the SSID is copied only when
            // isNotEmpty accepts it.
            wifi.mac = ProtocolUtils.encodeWifiMac(connectedWifi.a().a());
            wifi.signal = connectedWifi.c();
            ssid = connectedWifi.b();
            if (ProtocolUtils.isNotEmpty(ssid)) {
                wifi.ssid = ssid;
            }

            wifi.frequency = connectedWifi.d();
            // The boolean e() becomes the first flag byte: true gives 1, false gives 0.
            byte flag = (byte) (connectedWifi.e() ? 1 : 0);
            wifi.flags = ProtocolUtils.packWifiFlags(flag, (byte) 1, connectedWifi.f());
            wifis.add(wifi);
        }

        ArrayList nearbyWifiList = request.K();
        if (nearbyWifiList != null && nearbyWifiList.size() > 0) {
            Iterator iterator = nearbyWifiList.iterator();

            while (iterator.hasNext()) {
                NbWifis.a_2 nearbyWifi = (NbWifis.a_2) iterator.next();
                ApsRequestBean.Wifi wifi = new ApsRequestBean.Wifi();
                wifi.mac = ProtocolUtils.encodeWifiMac(nearbyWifi.a().a());
                wifi.signal = nearbyWifi.c();
                ssid = nearbyWifi.b();
                if (ProtocolUtils.isNotEmpty(ssid)) {
                    wifi.ssid = ssid;
                }

                wifi.frequency = nearbyWifi.d();
                wifi.age = nearbyWifi.e();
                wifi.flags = 0;
                wifis.add(wifi);
            }
        }

        return wifis;
    }

    /**
     * Returns an empty list, never null, when N() is null or empty. The name is stored as its
     * UTF-8 bytes; getBytes with a charset name declares UnsupportedEncodingException, though
     * every Java platform supports UTF-8.
     */
    private List<ApsRequestBean.Bluetooth> buildBluetooths(com.autonavi.aps.protocol.aps.request.model.a.a_2 request) throws UnsupportedEncodingException {
        ArrayList deviceList = request.N();
        ArrayList bluetooths = new ArrayList();
        if (deviceList != null && deviceList.size() > 0) {
            Iterator iterator = deviceList.iterator();

            while (iterator.hasNext()) {
                Bluetooths.a_2 device = (Bluetooths.a_2) iterator.next();
                ApsRequestBean.Bluetooth bluetooth = new ApsRequestBean.Bluetooth();
                // Unlike Wi-Fi, whose address is read through a().a(), the Bluetooth address is
                // taken from a().toString().
                bluetooth.mac = ProtocolUtils.encodeBluetoothMac(device.a().toString());
                String value = device.b();
                if (ProtocolUtils.isNotEmpty(value)) {
                    bluetooth.name = device.b().getBytes("UTF-8");
                }

                bluetooth.rssi = device.c();
                bluetooth.txPower = device.d();
                bluetooth.deviceType = device.e();
                bluetooth.bondState = device.f();
                bluetooth.scanTime = device.g();
                value = device.h();
                if (ProtocolUtils.isNotEmpty(value)) {
                    bluetooth.uuid = device.h();
                }

                bluetooth.major = device.i();
                bluetooth.minor = device.j();
                bluetooth.serviceId = device.k();
                bluetooth.advertiseFlags = device.l();
                bluetooths.add(bluetooth);
            }
        }

        return bluetooths;
    }

    /**
     * Request type, network type and location mode are each converted with toByte(), so a null
     * from w(), x() or y() throws and ends the encode. Coordinates use the same rounding as track
     * points: a longitude of 116.397 becomes 116397000.
     */
    private ApsRequestBean.PhoneState buildPhoneState(com.autonavi.aps.protocol.aps.request.model.a.a_2 request) {
        ApsRequestBean.PhoneState phoneState = new ApsRequestBean.PhoneState();
        phoneState.requestType = request.w().toByte();
        phoneState.networkType = request.x().toByte();
        phoneState.locationMode = request.y().toByte();
        phoneState.sessionId = request.f();
        phoneState.timestamp = request.g();
        phoneState.sequence = request.e();
        phoneState.version = request.n();
        phoneState.longitude = (int) Math.round(request.A() * 1.0E6D);
        phoneState.latitude = (int) Math.round(request.z() * 1.0E6D);
        phoneState.accuracy = request.B();
        phoneState.speed = request.C();
        phoneState.bearing = request.D();
        phoneState.altitude = request.E();
        // Location source and label are optional: a null d(), or a label that isNotEmpty rejects,
        // leaves the bean default.
        if (request.d() != null) {
            phoneState.locationSource = request.d().a();
        }

        if (ProtocolUtils.isNotEmpty(request.v())) {
            phoneState.label = request.v();
        }

        return phoneState;
    }

    /**
     * Casts the generic input to ApsPayload; any other DecodedMessage type throws
     * ClassCastException here, outside toMessage's error handling.
     */
    @Override
    public EncodedMessage encode(DecodedMessage fEncodedInput) {
        return toMessage((ApsPayload) fEncodedInput);
    }

    /**
     * Requires the message a_2 type; any other EncodedMessage throws before fromMessage runs.
     */
    @Override
    public DecodedMessage decode(EncodedMessage response) {
        return fromMessage((com.autonavi.aps.protocol.aps.request.model.message.a_2) response);
    }

    /**
     * Same as encodeRequest; the returned ApsPayload serves as the b-package a_2 result type.
     */
    @Override
    public com.autonavi.aps.protocol.aps.request.model.b.a_2 convert(com.autonavi.aps.protocol.aps.request.model.a.a_2 request) {
        return encodeRequest(request);
    }

    /**
     * Options and context are always copied; only the body can fail. A null bean or a write error
     * sets RES_ENC_ERROR instead of a body. When the a() option is on, a failure inside
     * PayloadEncoder.encode is rethrown as the protocol's a_2 exception.
     */
    public com.autonavi.aps.protocol.aps.request.model.message.a_2 toMessage(ApsPayload response) {
        com.autonavi.aps.protocol.aps.request.model.message.a_2 msg = new com.autonavi.aps.protocol.aps.request.model.message.a_2();
        msg.a(response.getOptions());
        msg.a(response.getContext());

        try {
            OutputBuffer out = new OutputBuffer();
            response.getBean().writeTo(out);
            byte[] encodedResp = out.toByteArray();
            // fromMessage checks the same options a() flag, so both sides must agree on it for the
            // bytes to round-trip.
            if (response.getOptions().a()) {
                try {
                    encodedResp = PayloadEncoder.encode(encodedResp);
                } catch (Exception e) {
                    throw new com.autonavi.aps.protocol.aps.common.constant.a_2();
                }
            }

            msg.a(encodedResp);
        } catch (Exception e) {
            msg.a(ErrorCode.RES_ENC_ERROR);
        }

        return msg;
    }

    /**
     * Mirrors toMessage. It copies options and context, reverses PayloadEncoder when options a()
     * is set, then reads an ApsRequestBean from the whole byte array. A null body, a parse failure
     * or a failed cast sets RES_DEC_ERROR and leaves the bean unset.
     */
    public ApsPayload fromMessage(com.autonavi.aps.protocol.aps.request.model.message.a_2 msg) {
        ApsPayload response = new ApsPayload();
        response.setOptions(msg.b());
        response.setContext(msg.c());

        try {
            byte[] rawResp = msg.a();
            if (msg.b().a()) {
                try {
                    rawResp = PayloadEncoder.decode(rawResp);
                } catch (Exception ignored) {
                    // keep the undecoded bytes
                }
            }

            InputBuffer in = InputBuffer.wrap(rawResp, 0, rawResp.length);
            ApsRequestBean apsRespBean = new ApsRequestBean();
            // readFrom is called on a throwaway instance, and its returned object, cast back to
            // ApsRequestBean, is the one kept.
            apsRespBean = (ApsRequestBean) apsRespBean.readFrom(in);
            response.setBean(apsRespBean);
        } catch (Exception e) {
            response.setError(ErrorCode.RES_DEC_ERROR);
        }

        return response;
    }

    /**
     * The JVM initialises this holder once, on first access from getInstance, so the instance is
     * created lazily without explicit locking.
     */
    private static class SingletonHolder {
        private static final ApsRequestCodec INSTANCE = new ApsRequestCodec();
    }
}
