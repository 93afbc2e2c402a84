/*
 * Builds request messages and decodes responses for protocol versions V56 and V57. The static maps
 * pair each version with its encoder and decoder and are shared by every instance. configure hands
 * these maps and the key config to the request and response processors, so it must run before
 * packMessage, encodeRequest or decodeResponse, as CipherFactory does.
 */
package protocol.codec;

import com.autonavi.aps.protocol.aps.common.a.c_2;

import codec.RequestEncoder;
import codec.ResponseDecoder;
import key.KeyConfig;
import processor.RequestProcessor;
import processor.ResponseProcessor;
import codec.RequestCodec;
import codec.ResponseCodec;
import app.aps.codec.ApsRequestCodec;
import v57.ApsResponseCodec;
import version.ProtocolVersion;

import java.util.HashMap;
import java.util.Map;

public class ApsCipher {
    static Map<ProtocolVersion, RequestEncoder> encoders = new HashMap<ProtocolVersion, RequestEncoder>();
    static Map<ProtocolVersion, ResponseDecoder> decoders = new HashMap<ProtocolVersion, ResponseDecoder>();
    private RequestProcessor requestCodec = new RequestProcessor();
    private ResponseProcessor responseCodec = new ResponseProcessor();

    public com.autonavi.aps.protocol.aps.common.a.b_2 encodeRequest(com.autonavi.aps.protocol.aps.request.model.b.a_2 request) {
        return requestCodec.process(request);
    }

    /**
     * The ProtocolVersion taken from the facade picks the encoder, and the request processor then
     * turns that encoder's output into the message; encoders are registered only for V56 and V57.
     */
    public com.autonavi.aps.protocol.aps.request.model.message.a_2 packMessage(com.autonavi.aps.protocol.aps.request.model.a.a_2 requestFacade) {
        ProtocolVersion type = requestFacade.a();
        RequestEncoder codec = encoders.get(type);
        com.autonavi.aps.protocol.aps.request.model.b.a_2 body = codec.encode(requestFacade);
        return (com.autonavi.aps.protocol.aps.request.model.message.a_2) encodeRequest(body);
    }

    public com.autonavi.aps.protocol.aps.response.model.vo.a_2 decodeResponse(c_2 sourceMessage) {
        return responseCodec.process(sourceMessage);
    }

    public void configure(KeyConfig keyInfo) {
        responseCodec.setKeyConfig(keyInfo);

        requestCodec.setEncoders(encoders);
        requestCodec.setKeyConfig(keyInfo);
        responseCodec.setDecoders(decoders);
    }

    static {
        // Runs once at class load, so the maps are filled before any instance exists.
        encoders.put(ProtocolVersion.V56, RequestCodec.getInstance());
        encoders.put(ProtocolVersion.V57, ApsRequestCodec.getInstance());
        decoders.put(ProtocolVersion.V56, ResponseCodec.getInstance());
        decoders.put(ProtocolVersion.V57, ApsResponseCodec.getInstance());
    }

}
