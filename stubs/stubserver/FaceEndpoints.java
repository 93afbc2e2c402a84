// Stand-in backend: face verification endpoints (sign token, face id, identity, agreement).
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.UUID;

class FaceEndpoints {
    static void register(StubServer server) {
        server.on("/fetch/sign/token", FaceEndpoints::fetchSignToken);
        server.on("/get/face/id", FaceEndpoints::getFaceId);
        server.on("/verify/identity", FaceEndpoints::verifyIdentity);
        server.on("/submit/agreement", FaceEndpoints::submitAgreement);
    }

    /** Query {appId, nonce, userId}: a signature over them (and the account), kept for the face id request. */
    static Object fetchSignToken(StubServer.Call call) {
        String appId = call.param("appId");
        String nonce = call.param("nonce");
        String userId = call.param("userId");
        if (isEmpty(appId) || isEmpty(nonce) || isEmpty(userId)) {
            throw new StubServer.Refusal(1001, "签名参数不全");
        }
        String sign = sha1(appId, nonce, userId, call.account().get("id").getAsString());
        JsonObject record = new JsonObject();
        record.addProperty("sign", sign);
        record.addProperty("nonce", nonce);
        record.addProperty("userId", userId);
        call.store().list("faceSigns").add(record);
        return sign;
    }

    /** Body GetFaceIdParam: a face order for a signature this server issued, with a photo or name and id number. */
    static Object getFaceId(StubServer.Call call) {
        String sign = call.param("sign");
        JsonObject issued = sign == null ? null : call.store().first("faceSigns", "sign", sign);
        if (issued == null || !issued.get("nonce").getAsString().equals(call.param("nonce"))
                || !issued.get("userId").getAsString().equals(call.param("userId"))) {
            throw new StubServer.Refusal(1002, "签名校验失败");
        }
        if (isEmpty(call.param("sourcePhotoStr")) && (isEmpty(call.param("name")) || isEmpty(call.param("idNo")))) {
            throw new StubServer.Refusal(1003, "缺少比对照片或身份信息");
        }
        JsonObject order = new JsonObject();
        order.addProperty("faceId", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("orderNo", call.param("orderNo"));
        order.addProperty("userId", call.param("userId"));
        order.addProperty("bizSeqNo", Long.toString(System.currentTimeMillis()));
        order.addProperty("success", true);
        call.store().list("faceOrders").add(order);
        return order;
    }

    /** Query {certId, livingCardInfoUrl, name, dmCode}: records the liveness image for the application. */
    static Object verifyIdentity(StubServer.Call call) {
        String dmCode = call.param("dmCode");
        String image = call.param("livingCardInfoUrl");
        if (isEmpty(dmCode) || isEmpty(image) || isEmpty(call.param("name")) || isEmpty(call.param("certId"))) {
            throw new StubServer.Refusal(1004, "活体信息不全");
        }
        JsonObject record = new JsonObject();
        record.addProperty("dmCode", dmCode);
        record.addProperty("livingCardInfoUrl", image);
        record.addProperty("name", call.param("name"));
        record.addProperty("certId", call.param("certId"));
        call.store().list("faceIdentities").add(record);
        return null;
    }

    /** Body {dmCode, agreementSignURL, transcribeFileURL}: the signed agreement of a face-verified application. */
    static Object submitAgreement(StubServer.Call call) {
        String dmCode = call.param("dmCode");
        JsonObject order = dmCode == null ? null : call.store().first("faceOrders", "userId", dmCode);
        if (order == null) {
            throw new StubServer.Refusal(1005, "未完成刷脸");
        }
        if (isEmpty(call.param("agreementSignURL")) || isEmpty(call.param("transcribeFileURL"))) {
            throw new StubServer.Refusal(1006, "缺少签名或录像");
        }
        order.addProperty("agreementSignURL", call.param("agreementSignURL"));
        order.addProperty("transcribeFileURL", call.param("transcribeFileURL"));
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String sha1(String... values) {
        String[] sorted = values.clone();
        Arrays.sort(sorted);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.join("", sorted).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
