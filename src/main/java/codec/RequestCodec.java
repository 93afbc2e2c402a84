/*
 * Turns a populated request model into a RequestProto body, serializes that body into a raw
 * message, and parses raw messages back into request bodies. encodeRequest copies the model's
 * header, serving and neighbor cells, wifis, bluetooth devices, history data, gps fix, device info
 * and extra bytes into one RequestProto. It does this through private build and fill helpers, each
 * of which creates fresh proto objects and shares no state with the others. toMessage writes that
 * body and compresses it when the message's flag asks for it, and fromMessage reverses the step.
 * Inside these conversion methods, exceptions are caught and recorded as a result code on the
 * returned message.
 */
package codec;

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
import java.util.List;

import base.AbstractRequestCodec;
import base.CodecMessage;
import base.RawMessage;
import model.RequestMessage;
import proto.ProtoReader;
import proto.ProtoWriter;
import proto.RequestProto;
import status.ResultCode;
import util.CompressUtils;
import util.ProtocolUtils;

/**
 * Encodes and decodes APS request messages.
 */
public class RequestCodec extends AbstractRequestCodec {
    /**
     * Lazy holder: the single codec is created on the first getInstance call, and Java class
     * initialization makes that creation happen only once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final RequestCodec INSTANCE = new RequestCodec();
    }

	public static RequestCodec getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Builds the body one section at a time. Each helper reads only from the model and writes a
	 * separate proto field, so the sections do not depend on each other. Any exception from a
	 * getter or helper, including UnsupportedEncodingException from buildBluetooths, is caught and
	 * sets REQ_ENC_ERROR. setBody runs last, so a failed encode returns a message that this method
	 * gave no body.
	 */
	public RequestMessage encodeRequest(
			com.autonavi.aps.protocol.aps.request.model.a.a_2 message) {
		RequestMessage message_out = new RequestMessage();
		try {
			// These two values are copied before any body work, so they are present on the output
			// even when building the body fails.
			message_out.a(message.b());
			message_out.a(message.c());
			RequestProto _header = new RequestProto();
			// header
			_header.header = buildHeader(message);
			// cell
			List<RequestProto.CellInfo> cells = buildCells(message);
			// Cells and wifis are appended to the proto's existing lists rather than assigned,
			// while bluetooths and history replace their fields outright.
			_header.cells.addAll(cells);
			// wifi
			List<RequestProto.WifiInfo> wifis = buildWifis(message);
			_header.wifis.addAll(wifis);
			// bluetooth
			_header.bluetooths = buildBluetooths(message);
			// history info
			_header.history = buildHistoryInfo(message);
			// gps info
			RequestProto.GpsInfo gps = new RequestProto.GpsInfo();
			// A GpsInfo is attached in every case; when the model has no gps field it keeps its
			// default values.
			com.autonavi.aps.protocol.aps.request.model.fields.a.a_2 field_gps = message.S();
			if (field_gps != null) {
				gps.longitude = field_gps.a();
				gps.latitude = field_gps.b();
				gps.accuracy = field_gps.c();
				gps.timestamp = field_gps.d();
			}
			_header.gps = gps;
			// base info
			_header.baseInfo = buildBaseInfo(message);
			// exInfo
            if (message.T() != null && message.T().length != 0){
            	_header.exInfo = message.T();
            }
			message_out.setBody(_header);
		} catch (Exception e) {
			message_out.a(ResultCode.REQ_ENC_ERROR);
		}
		return message_out;
	}

    /**
     * Puts the station numbers and position into a nested StationIdentity instead of the flat cid
     * and lac fields. mnc and the signal and second-layer fields are not touched. Unlike
     * fillCellFields, values are copied as they are, without the 65535 mapping.
     */
    private void fillCell(
            com.autonavi.aps.protocol.aps.request.model.fields.cell.a_2 cell,
            RequestProto.CellInfo target) {
        target.mcc = cell.a_();
        RequestProto.StationIdentity _cellId = new RequestProto.StationIdentity();
        _cellId.baseStationId = cell.d();
        _cellId.networkId = cell.c();
        _cellId.systemId = cell.b();
        _cellId.longitude = cell.f();
        _cellId.latitude = cell.e();
        target.identity = _cellId;
        target.rssi = cell.g();
        target.timingAdvance = cell.h();
    }

    /**
     * Maps a b_2 cell onto the flat fields through fillCellFields, using d() as cid and c() as
     * lac. The last three arguments are passed as 0, so a caller that has those values sets them
     * afterwards, as the new-api type 1 branch does.
     */
    private void fillCdmaCell(
            com.autonavi.aps.protocol.aps.request.model.fields.cell.b_2 cell,
            RequestProto.CellInfo target) {
        fillCellFields(target, cell.b_(), cell.b(), cell.d(), cell.c(),
                cell.e(), cell.f(), 0, 0, 0);
    }

    // Integer.MAX_VALUE marks an unavailable value and is sent as 65535
    private void fillCellFields(RequestProto.CellInfo target, final int mcc,
            final int mnc, final long tac, final int tac2, final byte rssi,
            final int timingAdvance, final int signalStrengthDbm,
            final int l2SignalStrengthDbm, final int l2TimingAdvance) {
        // Only the exact sentinel is mapped: an mcc of 460 is sent as 460, while Integer.MAX_VALUE
        // becomes 65535. cid is a long and is copied without any mapping.
        target.mcc = mcc == Integer.MAX_VALUE ? 65535 : mcc;
        target.mnc = mnc == Integer.MAX_VALUE ? 65535 : mnc;
        target.cid = tac;
        target.lac = tac2 == Integer.MAX_VALUE ? 65535 : tac2;
        target.rssi = rssi;
        target.timingAdvance = timingAdvance;
        target.signalStrengthDbm = signalStrengthDbm;
        target.l2SignalStrengthDbm = l2SignalStrengthDbm;
        target.l2TimingAdvance = l2TimingAdvance;
    }

	/**
	 * isNotEmpty guards the device model, device id and package name strings, so empty values
	 * leave the proto defaults. The version, product, screen, operator, battery, charging and
	 * client time values are always copied.
	 */
	private RequestProto.BaseInfo buildBaseInfo(
			com.autonavi.aps.protocol.aps.request.model.a.a_2 message_in) {
		RequestProto.BaseInfo _base_info = new RequestProto.BaseInfo();
		_base_info.sdkVersion = message_in.i();
		_base_info.productId = message_in.j();
		_base_info.osVersion = message_in.k();
		if (ProtocolUtils.isNotEmpty(message_in.l())) {
			_base_info.deviceModel = message_in.l();
		}
		if (ProtocolUtils.isNotEmpty(message_in.m())) {
			_base_info.deviceId = message_in.m();
		}
		// The locale is sent in its toString form and skipped when null.
		if (message_in.o() != null) {
			_base_info.locale = message_in.o().toString();
		}
		_base_info.screenWidth = message_in.p();
		_base_info.screenHeight = message_in.q();
		_base_info.networkOperator = message_in.r();
		_base_info.batteryLevel = message_in.s();
		_base_info.charging = message_in.t();
		if (ProtocolUtils.isNotEmpty(message_in.u())) {
			_base_info.packageName = message_in.u();
		}
		_base_info.clientTime = message_in.h();
		return _base_info;
	}

	/**
	 * Each optional history part is set only when its source is present, so absent parts keep the
	 * HistoryInfo defaults.
	 */
	private RequestProto.HistoryInfo buildHistoryInfo(
			com.autonavi.aps.protocol.aps.request.model.a.a_2 message_in) {
		RequestProto.HistoryInfo history = new RequestProto.HistoryInfo();
		if (message_in.M() != null) {
			history.lastWifi = message_in.M().a();
		}
		if (message_in.O() != null) {
			history.lastBluetooth = message_in.O().a();
		}
		if (message_in.P() != null) {
			history.lastLocation = message_in.P();
		}
		// history cells
		ArrayList<HistoryCells.f_2> history_cells = message_in.Q();
		// Each history cell yields one CellInfo. Type 2 fills a StationIdentity, while type 5 and
		// types 1, 3 and 4 fill cid, lac and timing advance. Any other type value still adds a
		// CellInfo with default fields and no flags. An empty list sets historyCells to an empty
		// list, unlike track points, which need at least one entry.
		if (message_in.Q() != null) {
			ArrayList<RequestProto.CellInfo> cells = new ArrayList<RequestProto.CellInfo>();
			for (HistoryCells.f_2 history_cell : history_cells) {
				RequestProto.CellInfo cell = new RequestProto.CellInfo();
				byte type = history_cell.b();
				if (type == 2) {
					HistoryCells.a_2 station_cell = (HistoryCells.a_2) history_cell;
					cell.timingAdvance = station_cell.f();
					// cellFlags receives the cell type, 0, and the cell's a() flag turned into 1
					// or 0.
					cell.flags = ProtocolUtils.cellFlags((byte) 2, (byte) 0,
							station_cell.a() ? (byte) 1 : (byte) 0);
					RequestProto.StationIdentity identity = new RequestProto.StationIdentity();
					identity.systemId = station_cell.c();
					identity.networkId = station_cell.d();
					identity.baseStationId = station_cell.e();
					cell.identity = identity;
				} else if (type == 5) {
					HistoryCells.d_2 cell_in = (HistoryCells.d_2) history_cell;
					cell.cid = cell_in.d();
					cell.timingAdvance = cell_in.e();
					cell.lac = cell_in.c();
					cell.flags = ProtocolUtils.cellFlags((byte) 5, (byte) 0,
							(byte) (cell_in.a() ? 1 : 0));
				} else if (type == 1 || type == 3 || type == 4) {
					// Types 1, 3 and 4 are cast to different classes but read through the common
					// b_2 type, so they share one field mapping.
					HistoryCells.b_2 cell_in;
					if (type == 1) {
						cell_in = (HistoryCells.b_2) history_cell;
					} else if (type == 3) {
						cell_in = (HistoryCells.c_2) history_cell;
					} else {
						cell_in = (HistoryCells.e_2) history_cell;
					}
					cell.cid = cell_in.d();
					cell.timingAdvance = cell_in.e();
					cell.lac = cell_in.c();
					cell.flags = ProtocolUtils.cellFlags(type, (byte) 0,
							(byte) (cell_in.a() ? 1 : 0));
				}
				cells.add(cell);
			}
			history.historyCells = cells;
		}
		// track points
		ArrayList<TrackPoints.a_2> track_points = message_in.L();
		if (track_points != null && track_points.size() > 0) {
			ArrayList<RequestProto.TrackPoint> points = new ArrayList<RequestProto.TrackPoint>();
			for (TrackPoints.a_2 track_point : track_points) {
				RequestProto.TrackPoint point = new RequestProto.TrackPoint();
				// Degrees become integer millionths with rounding, e.g. a latitude of 39.9042
				// gives 39904200.
				point.latitude = (int) Math.round(track_point.b() * 1E06);
				point.longitude = (int) Math.round(track_point.a() * 1E06);
				point.accuracy = track_point.c();
				// The source is the byte value of d().getCode(). A null along that chain throws,
				// and encodeRequest turns the exception into REQ_ENC_ERROR.
				point.source = track_point.d().getCode().byteValue();
				point.time = track_point.e();
				points.add(point);
			}
			history.trackPoints = points;
		}
		// history locations
		ArrayList<HisLocCtxs.a_2> history_locations = message_in.R();
		// History locations reuse TrackPoint, but latitude and longitude are copied without the
		// 1E06 scaling applied to track points. The source is mapped through the static
		// HisLocCtxs.a_2.b helper.
		if (history_locations != null && history_locations.size() > 0) {
			ArrayList<RequestProto.TrackPoint> points = new ArrayList<RequestProto.TrackPoint>();
			for (HisLocCtxs.a_2 history_location : history_locations) {
				RequestProto.TrackPoint point = new RequestProto.TrackPoint();
				point.latitude = history_location.c();
				point.longitude = history_location.b();
				point.accuracy = history_location.d();
				point.source = HisLocCtxs.a_2.b(history_location.e());
				point.time = history_location.a();
				points.add(point);
			}
			history.historyLocations = points;
		}
		return history;
	}

	/**
	 * The connected wifi, when present, is always first in the list, followed by the nearby wifis
	 * in their given order.
	 */
	private List<RequestProto.WifiInfo> buildWifis(
			com.autonavi.aps.protocol.aps.request.model.a.a_2 message_in) {
		List<RequestProto.WifiInfo> result = new ArrayList<RequestProto.WifiInfo>();
		// connect wifi
		com.autonavi.aps.protocol.aps.request.model.fields.wifi.b_2 connect_wifi = message_in.J();
		if (connect_wifi != null) {
			RequestProto.WifiInfo wifi = new RequestProto.WifiInfo();
			// The MAC string is read from a().a() and parsed by parseWifiMac; the SSID is set only
			// when it is non-empty.
			wifi.mac = ProtocolUtils.parseWifiMac(connect_wifi.a().a());
			wifi.rssi = connect_wifi.c();
			String ssid = connect_wifi.b();
			if (ProtocolUtils.isNotEmpty(ssid)) {
				wifi.ssid = ssid;
			}
			wifi.frequency = connect_wifi.d();
			// The connected entry passes its e() flag as 1 or 0, then 1, then f() to wifiFlags.
			// Nearby entries get flags 0 and carry an age value instead.
			wifi.flags = ProtocolUtils.wifiFlags((byte) (connect_wifi.e() ? 1 : 0), (byte) 1,
					connect_wifi.f());
			result.add(wifi);
		}
		// nearby wifis
		List<NbWifis.a_2> nearby_wifis = message_in.K();
		if (nearby_wifis != null && nearby_wifis.size() > 0) {
			for (NbWifis.a_2 nearby_wifi : nearby_wifis) {
				RequestProto.WifiInfo wifi = new RequestProto.WifiInfo();
				wifi.mac = ProtocolUtils.parseWifiMac(nearby_wifi.a().a());
				wifi.rssi = nearby_wifi.c();
				String ssid = nearby_wifi.b();
				if (ProtocolUtils.isNotEmpty(ssid)) {
					wifi.ssid = ssid;
				}
				wifi.frequency = nearby_wifi.d();
				wifi.age = nearby_wifi.e();
				wifi.flags = 0;
				result.add(wifi);
			}
		}
		return result;
	}

	/**
	 * Returns an empty list for null or empty input. Device names are sent as UTF-8 bytes, and the
	 * declared UnsupportedEncodingException is left to the catch in encodeRequest.
	 */
	private List<RequestProto.BluetoothInfo> buildBluetooths(
            com.autonavi.aps.protocol.aps.request.model.a.a_2 message_in)
            throws UnsupportedEncodingException {
        List<Bluetooths.a_2> bluetooths = message_in.N();
        List<RequestProto.BluetoothInfo> result = new ArrayList<RequestProto.BluetoothInfo>();
        if (bluetooths == null || bluetooths.size() <= 0) {
            return result;
        }
        RequestProto.BluetoothInfo blt = null;
        for (Bluetooths.a_2 bluetooth : bluetooths) {
            blt = new RequestProto.BluetoothInfo();
            // Unlike wifi, the MAC is taken from a().toString() and parsed by parseBluetoothMac.
            blt.mac = ProtocolUtils.parseBluetoothMac(bluetooth.a().toString());
            if (ProtocolUtils.isNotEmpty(bluetooth.b())) {
                blt.name = bluetooth.b().getBytes("UTF-8");
            }
            blt.rssi = bluetooth.c();
            blt.txPower = bluetooth.d();
            blt.major = bluetooth.e();
            blt.minor = bluetooth.f();
            blt.deviceType = bluetooth.g();
            if (ProtocolUtils.isNotEmpty(bluetooth.h())) {
                blt.uuid = bluetooth.h();
            }
            blt.scanTime = bluetooth.i();
            blt.scanCount = bluetooth.j();
            blt.bondState = bluetooth.k();
            blt.advertiseFlags = bluetooth.l();
            result.add(blt);
        }
        return result;
    }

	/**
	 * Enum-like values become bytes through toByte. Latitude comes from A() and longitude from
	 * z(), both scaled to integer millionths as for track points, e.g. 116.397 becomes 116397000.
	 * sceneType and extraParams keep their defaults when absent or empty.
	 */
	private RequestProto.Header buildHeader(
			com.autonavi.aps.protocol.aps.request.model.a.a_2 message_in) {
		RequestProto.Header _header = new RequestProto.Header();
		_header.requestType = message_in.w().toByte();
		_header.locateMode = message_in.x().toByte();
		_header.netType = message_in.y().toByte();
		_header.timestamp = message_in.f();
		_header.sequence = message_in.g();
		_header.version = message_in.e();
		_header.clientFlags = message_in.n();
		_header.latitude = (int) Math.round(message_in.A() * 1E06);
		_header.longitude = (int) Math.round(message_in.z() * 1E06);
		_header.accuracy = message_in.B();
		_header.speed = message_in.C();

		_header.bearing = message_in.D();
		_header.altitude = message_in.E();
		if(message_in.d() != null){
            _header.sceneType = message_in.d().a();
        }
		if (ProtocolUtils.isNotEmpty(message_in.v())) {
			_header.extraParams = message_in.v();
		}
		return _header;
	}

	/**
	 * Serializes the body with a ProtoWriter and compresses the bytes when message.c().a() is
	 * true. Any failure ends in RES_ENC_ERROR, and the body bytes are stored only on success. This
	 * includes a null body and a compression error, which is rethrown as the a_2 exception.
	 */
	public com.autonavi.aps.protocol.aps.request.model.message.a_2 toMessage(
			RequestMessage message) {
		com.autonavi.aps.protocol.aps.request.model.message.a_2 message_out = new com.autonavi.aps.protocol.aps.request.model.message.a_2();
		message_out.a(message.c());
		message_out.a(message.d());
		try {
			ProtoWriter p = new ProtoWriter();
			message.getBody().writeTo(p);
			byte[] body = p.toByteArray();
			if (message.c().a()) {
				try {
					// Compression runs after serialization, so the flag applies to the whole
					// encoded body.
					body = CompressUtils.compress(body);
				} catch (Exception e) {
					throw new com.autonavi.aps.protocol.aps.common.constant.a_2();
				}
			}
			message_out.a(body);
		} catch (Exception ce) {
			message_out.a(ResultCode.RES_ENC_ERROR);
		}
		return message_out;
	}

	/**
	 * Mirrors toMessage: the same flag decides decompression, then ProtoReader parses the bytes
	 * into a new RequestProto. A null body or a parse error sets RES_DEC_ERROR.
	 */
	public RequestMessage fromMessage(
			com.autonavi.aps.protocol.aps.request.model.message.a_2 message) {
		RequestMessage message_out = new RequestMessage();
		message_out.a(message.b());
		message_out.a(message.c());
		try {
			byte[] body = message.a();
			// decompress when the message is flagged as compressed
			if (message.b().a()) {
				try {
					// When decompression throws, the parser gets the original bytes, so an
					// uncompressed body that is wrongly flagged can still decode, and a corrupt
					// one fails at parse time instead.
					body = CompressUtils.decompress(body);
				} catch (Exception e) {
					// keep the body as received
				}

			}
			ProtoReader cs = ProtoReader.newInstance(body, 0, body.length);
			message_out.setBody((RequestProto) new RequestProto().mergeFrom(cs));
		} catch (Exception ce) {
			message_out.a(ResultCode.RES_DEC_ERROR);
		}
		return message_out;
	}

	/**
	 * The casts in encode and decode throw ClassCastException for other message types instead of
	 * producing a result code.
	 */
	@Override
	public RawMessage encode(CodecMessage message) {
		return toMessage((RequestMessage) message);
	}

	@Override
	public CodecMessage decode(RawMessage message) {
		return fromMessage((com.autonavi.aps.protocol.aps.request.model.message.a_2) message);
	}

	/**
	 * convert is the model-to-message entry point and does exactly what encodeRequest does.
	 */
	@Override
	public com.autonavi.aps.protocol.aps.request.model.b.a_2 convert(
			com.autonavi.aps.protocol.aps.request.model.a.a_2 message) {
		return encodeRequest(message);
	}

    /**
     * The output order is the regular serving cell, then the b_2 serving cell, then GSM neighbors,
     * then new-api cells. Serving cells pass 1 as the third cellFlags argument and neighbors pass
     * 0, while new-api cells pass 1 as the second.
     */
    private List<RequestProto.CellInfo> buildCells(
            com.autonavi.aps.protocol.aps.request.model.a.a_2 message_in) {
        List<RequestProto.CellInfo> result = new ArrayList<RequestProto.CellInfo>();
        RequestProto.CellInfo cell = null;

        com.autonavi.aps.protocol.aps.request.model.fields.cell.a_2 regular_cell = message_in
                .G();
        if (regular_cell != null) {
            cell = new RequestProto.CellInfo();
            fillCell(regular_cell, cell);
            cell.flags = ProtocolUtils.cellFlags(regular_cell.i(),
                    (byte) 0, (byte) 1);
            result.add(cell);
        } // if (regular_cell != null) {

        com.autonavi.aps.protocol.aps.request.model.fields.cell.b_2 cdma_cell = message_in.F();
        if (cdma_cell != null) {
            cell = new RequestProto.CellInfo();
            fillCdmaCell(cdma_cell, cell);
            cell.flags = ProtocolUtils.cellFlags(cdma_cell.i(), (byte) 0, (byte) 1);
            result.add(cell);
        } // if (cdma_cell != null) {

        // neighboring cells with gsm
        ArrayList<GsmNbCells.a_2> nearby_cells = message_in.H();
        // Neighbor cells fill only cid, lac, rssi and timing advance; mcc and identity stay at
        // their defaults.
        if (nearby_cells != null && nearby_cells.size() > 0) {
            for (GsmNbCells.a_2 nearby_cell : nearby_cells) {
                cell = new RequestProto.CellInfo();
                cell.cid = nearby_cell.b();
                cell.lac = nearby_cell.a();
                cell.rssi = nearby_cell.c();
                cell.timingAdvance = nearby_cell.d();
                cell.flags = ProtocolUtils.cellFlags(nearby_cell.e(),
                        (byte) 0, (byte) 0);
                result.add(cell);
            }
        } // if (nearby_cells != null && nearby_cells.size() > 0) {

        // new api cells
        ArrayList<NewApiCells.a_2> new_api_cells = message_in.I();
        if (new_api_cells != null && new_api_cells.size() > 0) {
            for (NewApiCells.a_2 new_api_cell : new_api_cells) {
                cell = new RequestProto.CellInfo();
                // The value of i() selects the concrete class and fill routine. 1 uses the b_2
                // path plus the three signal fields, 2 uses the regular path, and 3 to 5 call
                // fillCellFields with all nine values. Any other value adds a cell with only its
                // flags set.
                if (new_api_cell.i() == 1) {
                    NewApiCells.c_2 new_api_cell_nr = (NewApiCells.c_2) new_api_cell;
                    fillCdmaCell(new_api_cell_nr, cell);
                    cell.signalStrengthDbm = new_api_cell_nr.j();
                    cell.l2SignalStrengthDbm = new_api_cell_nr.g();
                    cell.l2TimingAdvance = new_api_cell_nr.h();
                } else if (new_api_cell.i() == 2) {
                    NewApiCells.b_2 new_api_cell_nr = (NewApiCells.b_2) new_api_cell;
                    fillCell(new_api_cell_nr, cell);
                }  else if (new_api_cell.i() == 3) {
                    // Type 3 reads mcc from c_() and its other values through differently named
                    // getters than types 4 and 5, which take mcc from b().
                    c_2 new_api_cell_nr = (NewApiCells.d_2) new_api_cell;
                    fillCellFields(cell, new_api_cell_nr.c_(),
                            new_api_cell_nr.b(), new_api_cell_nr.d(),
                            new_api_cell_nr.c(), new_api_cell_nr.e(),
                            new_api_cell_nr.f(),
                            new_api_cell_nr.j(),
                            new_api_cell_nr.g(),
                            new_api_cell_nr.h());
                } else if (new_api_cell.i() == 4) {
                    e_2 new_api_cell_nr = (NewApiCells.f_2) new_api_cell;
                    fillCellFields(cell, new_api_cell_nr.b(),
                            new_api_cell_nr.c(), new_api_cell_nr.e(),
                            new_api_cell_nr.d(), new_api_cell_nr.f(),
                            new_api_cell_nr.g(),
                            new_api_cell_nr.k(),
                            new_api_cell_nr.h(),
                            new_api_cell_nr.j());
                } else if (new_api_cell.i() == 5) {
                    d_2 new_api_cell_nr = (NewApiCells.e_2) new_api_cell;
                    fillCellFields(cell, new_api_cell_nr.b(),
                            new_api_cell_nr.c(), new_api_cell_nr.e(),
                            new_api_cell_nr.d(), new_api_cell_nr.f(),
                            new_api_cell_nr.g(),
                            new_api_cell_nr.k(),
                            new_api_cell_nr.h(),
                            new_api_cell_nr.j());
                }
                // flags: cell type, new-api marker and the cell's a() flag
                cell.flags = new_api_cell.a() ? (int)ProtocolUtils
                        .cellFlags(new_api_cell.i(), (byte) 1, (byte) 1 )
                        : (int)ProtocolUtils.cellFlags(new_api_cell.i(),
                                (byte) 1, (byte) 0 );
                result.add(cell);
            }
        } // if (new_api_cells != null && new_api_cells.size() > 0)

        return result;
    }
}
