/*
 * Parses raw response bytes into a ResponseProto and converts that proto into the response model.
 * fromMessage runs the bytes through BodyDecoder with two values from the message and the codec's
 * decode config, then parses them. buildResponse copies the cell result, first location, geo,
 * city, fine, semantic and extra-byte parts into the model, each only when present. decode and
 * convert cast their argument and delegate to these two methods.
 */
package codec;

import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.c_2;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.AbstractResponseCodec;
import base.CodecMessage;
import base.RawMessage;
import model.ResponseMessage;
import proto.ProtoReader;
import proto.ResponseProto;
import status.ResultCode;
import util.BodyDecoder;
import util.ProtocolUtils;

/**
 * Decodes APS response messages.
 */
public class ResponseCodec extends AbstractResponseCodec {

    /**
     * Lazy holder: Java class initialization creates the single codec once, on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private static final ResponseCodec INSTANCE = new ResponseCodec();
    }

    public static ResponseCodec getInstance() {
        return InstanceHolder.INSTANCE;
    }

	/**
	 * The result is SUCCESS only when decoding and parsing both succeed. Any exception gives
	 * RES_DEC_ERROR and leaves the body unset, which buildResponse handles by copying only the
	 * message-level values.
	 */
	public ResponseMessage fromMessage(
			com.autonavi.aps.protocol.aps.response.model.b.a_2 message) {
		ResponseMessage message_out = new ResponseMessage();
		byte[] body = message.c();
		try {
			body = BodyDecoder.decode(body, message.a(),
					message.b(), getDecodeConfig());
			ProtoReader cs = ProtoReader.newInstance(body, 0, body.length);
			message_out.setBody((ResponseProto) new ResponseProto().mergeFrom(cs));
			message_out.a(ResultCode.SUCCESS);
		} catch (Exception ce) {
			message_out.a(ResultCode.RES_DEC_ERROR);
		}
		return message_out;
	}

	public com.autonavi.aps.protocol.aps.response.model.b.a_2 toMessage(
			ResponseMessage message) {
		return null;
	}

	@Override
	public RawMessage encode(CodecMessage message) {
		return toMessage((ResponseMessage) message);
	}

	@Override
	public CodecMessage decode(RawMessage message) {
		return fromMessage((com.autonavi.aps.protocol.aps.response.model.b.a_2) message);
	}

	/**
	 * Casts the model to ResponseMessage, so it expects the kind of object that decode produces.
	 */
	@Override
	public com.autonavi.aps.protocol.aps.response.model.a.a_2 convert(
			com.autonavi.aps.protocol.aps.response.model.vo.a_2 message) {
		return buildResponse((ResponseMessage) message);
	}

    /**
     * With no body, only the two message values and f() are copied. Otherwise each body part is
     * copied when present, and f() is set last.
     */
    public com.autonavi.aps.protocol.aps.response.model.a.a_2 buildResponse(
            ResponseMessage message) {
        com.autonavi.aps.protocol.aps.response.model.a.a_2 response = new com.autonavi.aps.protocol.aps.response.model.a.a_2();
        response.a(message.b());
        response.a(message.d());
        ResponseProto body = message.getBody();
        if (body == null) {
            response.a(message.f());
            return response;
        }
        if (body.cellResult != null) {
            c_2 cell = new c_2();
            ResponseProto.CellResult cell_in = body.cellResult;
            cell.a(cell_in.longitude);
            cell.f(cell_in.latitude);
            cell.c(cell_in.radius);
            cell.e(cell_in.altitude);
            cell.i(cell_in.source);
            cell.h(cell_in.timestamp);
            cell.d(cell_in.accuracy);
            cell.j(cell_in.description);
            cell.b(cell_in.type);
            cell.g(cell_in.confidence);
            d_2 extra = new d_2();
            extra.a(cell_in.extra);
            cell.a(extra);

            // pois

            ArrayList<com.autonavi.aps.protocol.aps.response.model.vo.fields.a_2> pois = new ArrayList<com.autonavi.aps.protocol.aps.response.model.vo.fields.a_2>();
            // Each POI entry keeps only its id.
            for (ResponseProto.CellResult.PoiEntry poi : body.cellResult.pois) {
                com.autonavi.aps.protocol.aps.response.model.vo.fields.a_2 poi_out = new com.autonavi.aps.protocol.aps.response.model.vo.fields.a_2();
                poi_out.a(poi.id);
                pois.add(poi_out);
            }
            cell.a(pois);
            response.a(cell);
        } // cell fill finish
        // Only the first location is used, converted from integer millionths to degrees, e.g.
        // 116397000 becomes 116.397; any later entries are ignored.
        if (body.locations.size() > 0) {
            ResponseProto.Location loc = body.locations.get(0);
            com.autonavi.aps.protocol.aps.response.model.vo.fields.b_2 loc_out = new com.autonavi.aps.protocol.aps.response.model.vo.fields.b_2();
            loc_out.a(loc.longitude / 1000000D);
            loc_out.b(loc.latitude / 1000000D);
            loc_out.a(loc.accuracy);
            response.a(Collections.singletonList(loc_out));
        }
        // location fill finish

        ResponseProto.GeoInfo geos = body.geo;
        if (geos != null) {
            if (ProtocolUtils.isNotEmpty(geos.address)) {
                response.a(geos.address);
            }
            if (ProtocolUtils.isNotEmpty(geos.detail)) {
                response.b(geos.detail);
            }
        } // geos fill finish
        ResponseProto.CityInfo city = body.city;
        if (city != null) {
            // The codes are narrowed by casts that wrap silently: a cityCode of 70000 becomes
            // 4464, and a countryCode of 300 becomes 44.
            response.a(Short.valueOf((short) city.cityCode));
            response.a(Byte.valueOf((byte)city.countryCode));
            response.b(Byte.valueOf((byte)city.provinceCode));
            response.a((short) city.districtCode);
            if (ProtocolUtils.hasValue(city.cityName)) {
                response.a(city.cityName);
            }
        } // city fill finish

        ResponseProto.FineInfo fine = body.fine;
        if (fine != null) {
            String cause = fine.cause;
            if (cause != null) {
                // A cause with at least two '*'-separated parts is rebuilt from its first two,
                // e.g. "3*7" becomes "eab:3*ctl:7*suc:1". A cause without '*' is kept as is, and
                // parts beyond the second are dropped.
                String splits[] = cause.split("\\*");
                if (splits.length >= 2) {
                    cause = "eab:" + splits[0] + "*ctl:" + splits[1] + "*suc:1";
                }
            }
           
            response.c(cause);
            response.a(fine.status);
        } // fine fill finish
        
        List<ResponseProto.SemanticInfo> semantics = body.semantics;
        if(semantics != null && semantics.size() != 0) {
            ArrayList<Semantics> semantics_out = new ArrayList<Semantics>();
            
            for(ResponseProto.SemanticInfo semantic : body.semantics) {
                Semantics semantic_out = new Semantics();
                semantic_out.setLat(semantic.latitude); //lat
                semantic_out.setLon(semantic.longitude); // lon
                semantic_out.setScenes(semantic.scenes); //scenes
                semantic_out.setScode(semantic.scode);
                semantic_out.setConfidence(semantic.confidence);
                
                //dealwith poi
                Semantics.Poi poi = new Semantics.Poi();
                // The floor is copied only when nonzero; fillPoi then sets the shared fields on
                // the same Poi object.
                ResponseProto.SemanticInfo.PoiInfo poi_data = semantic.poi;
                if(poi_data != null) {
                    if(poi_data.floor != 0) {
                        poi.setFloor(poi_data.floor);
                    }
                }
                
                Semantics.Building building = new Semantics.Building();
                Semantics.Block block = new Semantics.Block();
                Semantics.Area area = new Semantics.Area();
                
                // fillPoi returns null when a proto part is absent, so a missing poi, building,
                // block or area is set as null rather than as an empty object.
                semantic_out.setPoi(fillPoi(semantic.poi,poi));
                semantic_out.setBuilding(fillPoi(semantic.building, building));
                semantic_out.setBlock(fillPoi(semantic.block, block));
                semantic_out.setArea(fillPoi(semantic.area, area));
                
                semantics_out.add(semantic_out);
            }
            
            response.b(semantics_out);
        }
        
        byte[] exinfo = body.exInfo;
        // The extra bytes are passed on only when the array is non-empty.
        if(exinfo.length != 0){
        	response.b(exinfo);
        }
        
        response.a(message.f());
        return response;
    }
    
    /**
     * Copies the fields common to all place kinds into the given object and returns it; the
     * generic parameter keeps its concrete type for the typed setters.
     */
    private  <T extends Semantics.BasePoi> T fillPoi(ResponseProto.SemanticInfo.PlaceInfo poi_data, T poi){
        if(poi_data == null){
            return null;
        }
	    poi.setId(poi_data.id);
        poi.setName(poi_data.name);
        poi.setLat(poi_data.latitude);
        poi.setLon(poi_data.longitude);
        poi.setCategoryIds(poi_data.categoryIds);
        poi.setExtConfidence(poi_data.extConfidence);
        return poi;
    }
}
