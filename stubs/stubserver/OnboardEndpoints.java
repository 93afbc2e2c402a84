// Stand-in backend: merchant onboarding: area/scope lists, uploads with OCR, ID and card checks, merchant applications, SN binding.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

/**
 * Merchant applications live in the store's "onboardApplications" (dmCode, copartnerId, state "3" = in
 * review, the submitted fields). Lists come from onboard.json, banks from wallet.json, machines from
 * machines-seed.json. The OCR stand-in (OcrReader) reads the fields a picture carries in a QR code.
 */
class OnboardEndpoints {
    static final int OCR_FAILED = 4004;
    static final String IN_REVIEW = "3";

    static void register(StubServer server) {
        server.on("/list/areas", OnboardEndpoints::regions);
        server.on("/list/regions", OnboardEndpoints::regions);
        server.on("/list/categories", OnboardEndpoints::scopes);
        server.on("/list/union/scopes", OnboardEndpoints::scopes);
        server.on("/upload/file", OnboardEndpoints::uploadFile);
        server.onPublic("/send/sms/code", OnboardEndpoints::merchantPhone);
        server.on("/screen/info", OnboardEndpoints::screenInfo);
        server.on("/check/screen/info", OnboardEndpoints::screenInfo);
        server.on("/verify/id/card", OnboardEndpoints::verifyIdCard);
        server.on("/query/by/card/no", OnboardEndpoints::bankOfCard);
        server.on("/query/bank/card", OnboardEndpoints::bankOfCard);
        server.on("/query/by/type", OnboardEndpoints::template);
        server.on("/register/merchant", OnboardEndpoints::registerMerchant);
        server.on("/query/dm/code/list", OnboardEndpoints::application);
        server.on("/query/device/info", OnboardEndpoints::deviceInfo);
        server.on("/query/device/model", OnboardEndpoints::bindDevice);
    }

    private static Store seeded(StubServer.Call call) {
        return StubServer.seeded(call, "onboard.json");
    }

    /** Province -> city -> district tree. */
    static Object regions(StubServer.Call call) {
        return seeded(call).list("onboardRegions");
    }

    /** Business scope (mcc) tree, three levels. */
    static Object scopes(StubServer.Call call) {
        return seeded(call).list("onboardScopes");
    }

    /**
     * Multipart {file, type}: keeps the picture; types 0 (ID front: name, num), 2 (ID back: issueDate,
     * loseDate), 3 (bank card: cardNo) and 8 (business licence) also answer what the OCR reads, the
     * numbers Base64-encoded as the screens decode them; nothing read: 4004. Other types only store.
     */
    static Object uploadFile(StubServer.Call call) {
        Map<String, byte[]> parts = WalletEndpoints.multipart(call);
        byte[] file = parts.get("file");
        String type = parts.containsKey("type") ? new String(parts.get("type"), StandardCharsets.UTF_8) : "";
        JsonObject data = new JsonObject();
        if (file != null && type.equals("2")) {
            String issueDate = ocr(file, "issueDate");
            String loseDate = ocr(file, "loseDate");
            if (issueDate == null || loseDate == null) {
                throw new StubServer.Refusal(OCR_FAILED, "身份证有效期识别失败，请重新拍摄");
            }
            data.addProperty("issueDate", issueDate);
            data.addProperty("loseDate", loseDate);
        } else if (file != null && type.equals("3")) {
            String cardNo = ocr(file, "cardNo");
            if (cardNo == null) {
                throw new StubServer.Refusal(OCR_FAILED, "银行卡识别失败，请手动输入卡号");
            }
            JsonObject bank = WalletEndpoints.bankOf(call, cardNo);
            data.addProperty("bankCardNumber", base64(cardNo));
            data.addProperty("bankName", bank == null ? "" : WalletEndpoints.text(bank, "bank"));
            data.addProperty("bank", bank == null ? "" : WalletEndpoints.text(bank, "bank"));
            data.addProperty("bankCardType", bank != null && "贷记卡".equals(WalletEndpoints.text(bank, "type")) ? 2 : 1);
        } else if (file != null && type.equals("8")) {
            JsonObject licence = new JsonObject();
            for (String field : new String[]{"unitName", "legalPerson", "socialCreditCode", "dateIncorporation", "termValidity", "businessAddress"}) {
                String value = ocr(file, field);
                if (value != null) {
                    licence.addProperty(field, value);
                }
            }
            if (licence.size() == 0) {
                throw new StubServer.Refusal(OCR_FAILED, "营业执照识别失败");
            }
            data.add("busLicenseOcrDiscernVO", licence);
        }
        JsonObject stored = (JsonObject) HomeEndpoints.upload(call);
        if (type.equals("0")) {
            data.add("name", stored.get("name"));
            data.add("num", stored.get("num"));
        }
        data.add("resourceId", stored.get("resourceId"));
        data.add("imgUrl", stored.get("imgUrl"));
        return data;
    }

    /** A field the OCR stand-in reads on the picture, or null. */
    private static String ocr(byte[] file, String field) {
        return OcrReader.read(file).get(field);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * GET {phone} (onboarding): the identity already registered under this merchant phone
     * (accountNum, commissary), or no data. Any other request is the login SMS code.
     */
    static Object merchantPhone(StubServer.Call call) {
        if (!"GET".equals(call.method)) {
            return LoginEndpoints.sendSmsCode(call);
        }
        if (call.account() == null) {
            throw new StubServer.Refusal(StubServer.LOGGED_OUT, "登录已失效，请重新登录");
        }
        String phone = call.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.Refusal(1101, "请输入正确的手机号");
        }
        for (String collection : new String[]{"onboardApplications", "merchants"}) {
            for (JsonObject m : seeded(call).where(collection, "businessPhone", phone)) {
                JsonObject data = new JsonObject();
                data.addProperty("accountNum", text(m, "accountNum"));
                data.addProperty("commissary", text(m, "commissary"));
                return data;
            }
        }
        return null;
    }

    /**
     * Body {screenName, screenIdNum[, screenNum], type}: checks the holder's name, ID number (GB 11643
     * check digit) and, when given or type 2, the settlement card number.
     */
    static Object screenInfo(StubServer.Call call) {
        if (empty(call.param("screenName"))) {
            throw new StubServer.Refusal(1201, "请输入姓名");
        }
        checkIdNumber(call.param("screenIdNum"));
        String card = call.param("screenNum");
        if (card != null || "2".equals(call.param("type"))) {
            checkCardNumber(card);
        }
        return null;
    }

    /** {idCardNo}: whether a merchant of this identity exists (repeatMerchant) and is silent (silenceMerchant). */
    static Object verifyIdCard(StubServer.Call call) {
        String idCardNo = call.param("idCardNo");
        checkIdNumber(idCardNo);
        int repeat = 0;
        int silent = 0;
        for (String collection : new String[]{"onboardApplications", "merchants"}) {
            for (JsonObject m : seeded(call).where(collection, "accountNum", idCardNo)) {
                repeat = 1;
                silent = collection.equals("merchants") && WarningEndpoints.silent(call, m) ? 1 : silent;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("repeatMerchant", repeat);
        data.addProperty("silenceMerchant", silent);
        return data;
    }

    /** {cardNo}: the issuing bank and card type (by its BIN). */
    static Object bankOfCard(StubServer.Call call) {
        String cardNo = call.param("cardNo");
        checkCardNumber(cardNo);
        JsonObject bank = WalletEndpoints.bankOf(call, cardNo);
        if (bank == null) {
            throw new StubServer.Refusal(1602, "未查询到开户银行，请核对卡号");
        }
        JsonObject data = new JsonObject();
        data.addProperty("bank", text(bank, "bank"));
        data.addProperty("type", text(bank, "type"));
        return data;
    }

    /** {type}: the document template of that type (1: settlement power of attorney, 2: the legal person's settlement authorisation of the registrant). */
    static Object template(StubServer.Call call) {
        JsonObject found = seeded(call).first("onboardTemplates", "type", String.valueOf(call.param("type")));
        if (found == null) {
            throw new StubServer.Refusal(1701, "暂无模板");
        }
        return found;
    }

    private static final String[][] BASIC_REQUIRED = {
            {"idCardFrontUrl", "请上传身份证人像面"}, {"idCardBackUrl", "请上传身份证国徽面"},
            {"storePhoto", "请上传门店门头照"}, {"interiorPhoto", "请上传门店内景照"},
            {"commissary", "请输入姓名"}, {"businessPhone", "请输入商户手机号"}, {"mcc", "请选择经营范围"},
            {"areaCode", "请选择经营地址"}, {"addressDetail", "请填写详细地址"}, {"bankPhone", "请填写银行预留手机号码"}};

    /**
     * Body of ApiService.registerMerchant: a basic entry. Stores the application in review and
     * answers {dmCode, cupsReuseFlag ("1": this identity's earlier settlement data reused), type (state)}.
     */
    static Object registerMerchant(StubServer.Call call) {
        JsonObject body = call.json();
        for (String[] required : BASIC_REQUIRED) {
            if (empty(text(body, required[0])) || text(body, required[0]).contains("null")) {
                throw new StubServer.Refusal(1301, required[1]);
            }
        }
        checkIdNumber(text(body, "accountNum"));
        checkCardNumber(text(body, "screenNum"));
        return apply(call, body, text(body, "commissary"), text(body, "accountNum"));
    }

    /**
     * A standard incoming application (body StandardInComeInfo, sent to SUBMIT_AUDIT_DATA, which
     * UnionEndpoints serves): stored like a basic entry, under its registered business name.
     */
    static Object registerStandard(StubServer.Call call) {
        JsonObject body = call.json();
        if (empty(text(body, "legalName"))) {
            throw new StubServer.Refusal(1301, "请输入法人姓名");
        }
        checkIdNumber(text(body, "legalidCardNo"));
        checkCardNumber(text(body, "screenNum"));
        String name = empty(text(body, "businessRegName")) ? text(body, "merchantShortName") : text(body, "businessRegName");
        body.addProperty("commissary", text(body, "legalName")); // the registrant, as accountNum holds the legal person's ID
        return apply(call, body, name, text(body, "legalidCardNo"));
    }

    private static Object apply(StubServer.Call call, JsonObject body, String merchantName, String idNumber) {
        boolean reuse = !seeded(call).where("onboardApplications", "accountNum", idNumber).isEmpty()
                || !seeded(call).where("merchants", "accountNum", idNumber).isEmpty();
        JsonObject application = body.deepCopy();
        String dmCode = "D" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%04d", seeded(call).list("onboardApplications").size() + 1);
        application.addProperty("dmCode", dmCode);
        application.addProperty("accountNum", idNumber);
        application.addProperty("copartnerId", call.account().get("id").getAsString());
        application.addProperty("merchantName", merchantName);
        application.addProperty("state", IN_REVIEW);
        application.addProperty("merchRptStatus", "0");
        application.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        seeded(call).list("onboardApplications").add(application);
        JsonObject data = new JsonObject();
        data.addProperty("dmCode", dmCode);
        data.addProperty("cupsReuseFlag", reuse ? "1" : "0");
        data.addProperty("type", IN_REVIEW);
        return data;
    }

    /** {dmCode}: the agent's application as the bind screens show it (name, address, union report state). */
    static Object application(StubServer.Call call) {
        JsonObject a = mine(call, call.param("dmCode"));
        JsonObject data = new JsonObject();
        data.addProperty("cupsMerchantName", text(a, "merchantName"));
        data.addProperty("businessAddress", text(a, "merArea").replace(",", "") + text(a, "addressDetail"));
        data.addProperty("merchRptStatus", text(a, "merchRptStatus"));
        data.addProperty("rptResultMsg", text(a, "rptResultMsg"));
        data.addProperty("merchantId", text(a, "dmCode"));
        data.addProperty("terminalId", text(a, "snCode"));
        return data;
    }

    /**
     * {sn, dmCode}: the machine the agent may bind to this application (the agent's and free); its policy
     * says whether the merchant's face and double recording come first (doubleRecordAuth), with its agreements.
     */
    static Object deviceInfo(StubServer.Call call) {
        JsonObject a = mine(call, call.param("dmCode"));
        JsonObject m = freeMachine(call, call.param("sn"));
        JsonObject data = new JsonObject();
        data.addProperty("snCode", text(m, "snCode"));
        data.addProperty("productType", m.get("machineType").getAsInt());
        data.addProperty("machineType", text(m, "model"));
        data.addProperty("machineUrl", "");
        data.addProperty("dmCode", text(a, "dmCode"));
        data.addProperty("commissary", text(a, "commissary"));
        data.addProperty("accountNum", text(a, "accountNum"));
        JsonObject policy = MachineEndpoints.store(call).byId("proceedsTemplates", text(m, "proceedsTemplateId"));
        data.addProperty("doubleRecordAuth", policy != null && policy.has("doubleRecordAuth") ? policy.get("doubleRecordAuth").getAsInt() : 0);
        for (String agreement : new String[]{"faceAgree", "doubleRecordAgree", "content"}) {
            data.addProperty(agreement, text(policy, agreement));
        }
        return data;
    }

    /** {sn, dmCode}: binds the agent's free machine to the application. */
    static Object bindDevice(StubServer.Call call) {
        JsonObject a = mine(call, call.param("dmCode"));
        JsonObject m = freeMachine(call, call.param("sn"));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        m.addProperty("merId", text(a, "dmCode"));
        m.addProperty("merName", text(a, "merchantName"));
        m.addProperty("bindTime", now);
        a.addProperty("snCode", text(m, "snCode"));
        a.addProperty("bindTime", now);
        seeded(call).list("merchants").add(merchantOf(call, a, m, now));
        JsonObject data = new JsonObject();
        data.addProperty("snCode", text(m, "snCode"));
        data.addProperty("dmCode", text(a, "dmCode"));
        data.addProperty("commissary", text(a, "commissary"));
        data.addProperty("createTime", now);
        return data;
    }

    /** The merchant the bound application becomes (merchant list and details), its fees at the lowest allowed. */
    private static JsonObject merchantOf(StubServer.Call call, JsonObject a, JsonObject machine, String now) {
        JsonObject merchant = new JsonObject();
        for (String field : new String[]{"dmCode", "copartnerId", "businessPhone", "commissary", "accountNum", "createTime"}) {
            merchant.addProperty(field, text(a, field));
        }
        merchant.addProperty("id", text(a, "dmCode"));
        merchant.addProperty("sn", text(machine, "snCode"));
        merchant.addProperty("businessName", text(a, "merchantName"));
        merchant.addProperty("storeName", text(a, "merchantName"));
        merchant.addProperty("nickname", text(a, "merchantName"));
        merchant.addProperty("upperCopartnerId", text(call.store().byId("accounts", text(a, "copartnerId")), "parentId")); // its partner's parent
        merchant.addProperty("bindTime", now);
        merchant.addProperty("merchRptStatus", "0");
        merchant.addProperty("merchRptStatusName", "未报备");
        merchant.addProperty("termRptStatus", "0");
        merchant.addProperty("termRptStatusName", "未报备");
        merchant.addProperty("bindStatus", 0);
        merchant.addProperty("wechatStatus", 0);
        merchant.addProperty("merchantType", 1);
        merchant.addProperty("productType", machine.get("machineType").getAsInt());
        JsonObject fee = new JsonObject();
        JsonObject range = seeded(call).list("feeRange").get(0).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : range.entrySet()) {
            if (e.getKey().contains("Min")) {
                fee.add(e.getKey().replace("Min", ""), e.getValue());
            }
        }
        merchant.add("fee", fee);
        return merchant;
    }

    private static JsonObject mine(StubServer.Call call, String dmCode) {
        JsonObject a = dmCode == null ? null : seeded(call).first("onboardApplications", "dmCode", dmCode);
        if (a == null || !text(a, "copartnerId").equals(call.account().get("id").getAsString())) {
            throw new StubServer.Refusal(1401, "商户不存在");
        }
        return a;
    }

    private static JsonObject freeMachine(StubServer.Call call, String sn) {
        JsonObject m = empty(sn) ? null : MachineEndpoints.store(call).first("machines", "snCode", sn);
        if (m == null) {
            throw new StubServer.Refusal(1501, "机具不存在，请核对SN");
        }
        if (!text(m, "ownerId").equals(call.account().get("id").getAsString())) {
            throw new StubServer.Refusal(1502, "该机具不属于您，无法绑定");
        }
        if (!empty(text(m, "merId"))) {
            throw new StubServer.Refusal(1503, "该机具已绑定商户");
        }
        return m;
    }

    /** 18 characters with the GB 11643 check digit, or 15 digits. */
    private static void checkIdNumber(String id) {
        if (empty(id)) {
            throw new StubServer.Refusal(1202, "请输入身份证号");
        }
        boolean valid = id.matches("\\d{15}");
        if (id.matches("\\d{17}[0-9Xx]")) {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * weights[i];
            }
            valid = "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
        }
        if (!valid) {
            throw new StubServer.Refusal(1203, "身份证号码有误");
        }
    }

    private static void checkCardNumber(String card) {
        if (card == null || !card.matches("\\d{12,19}")) {
            throw new StubServer.Refusal(1204, "银行卡号有误");
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
