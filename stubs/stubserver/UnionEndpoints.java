// Stand-in backend: union merchant reports: report checks, a random business scope, normal and standard reports stored with their state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Reports are kept in the store's "unionReports" (as MerchantEndpoints lists them): the merchant's
 * dmCode, the submitted fields, reportType ("normal" / "standard") and the state (status 0 "报备中"
 * until the union answers, 1 "报备成功"). Only the agent's merchants (or its lower partners') can be
 * reported.
 */
class UnionEndpoints {
    static final int PENDING = 0;

    static void register(StubServer server) {
        server.on("/query/code/item", UnionEndpoints::normalCheck);
        server.on("/query/code/detail", UnionEndpoints::standardData);
        server.on("/query/dm/code/info", UnionEndpoints::randomScope);
        server.on("/submit/audit/data", UnionEndpoints::submitAudit);
        server.on("/submit/json/payload", UnionEndpoints::submitStandard);
    }

    /**
     * {dmCode}: whether the merchant itself is reported (checkStatus 1, its union report state) and
     * the store address of its last report, for the normal report form.
     */
    static Object normalCheck(StubServer.Call call) {
        JsonObject merchant = MerchantEndpoints.ownMerchant(call);
        JsonObject last = lastReport(call, merchant);
        JsonObject data = new JsonObject();
        data.addProperty("dmCode", text(merchant, "dmCode"));
        data.addProperty("checkStatus", "2".equals(text(merchant, "merchRptStatus")) ? 1 : 0);
        for (String field : new String[]{"provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "addressDetail"}) {
            data.addProperty(field, text(last, field));
        }
        return data;
    }

    /** {dmCode}: the merchant's data with its last report laid over it, for the standard report form. */
    static Object standardData(StubServer.Call call) {
        JsonObject merchant = MerchantEndpoints.ownMerchant(call);
        JsonObject data = merchant.deepCopy();
        JsonObject last = lastReport(call, merchant);
        if (last != null) {
            for (Map.Entry<String, JsonElement> e : last.entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
        return data;
    }

    /** {dmCode}: one business scope of the last level, drawn at random from the scope list. */
    static Object randomScope(StubServer.Call call) {
        MerchantEndpoints.ownMerchant(call);
        List<JsonObject> leaves = new ArrayList<>();
        collectLeaves((JsonArray) OnboardEndpoints.scopes(call), leaves);
        if (leaves.isEmpty()) {
            throw new StubServer.Refusal(3101, "暂无经营范围");
        }
        JsonObject scope = leaves.get(new Random().nextInt(leaves.size())).deepCopy();
        scope.remove("children");
        return scope;
    }

    private static void collectLeaves(JsonArray nodes, List<JsonObject> into) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            JsonArray children = node.has("children") && node.get("children").isJsonArray() ? node.getAsJsonArray("children") : new JsonArray();
            if (children.size() == 0) {
                into.add(node);
            } else {
                collectLeaves(children, into);
            }
        }
    }

    private static final String[][] NORMAL_REQUIRED = {
            {"mcc", "请选择经营范围"}, {"provinceCode", "请选择经营地址"}, {"cityCode", "请选择经营地址"},
            {"districtCode", "请选择经营地址"}, {"addressDetail", "请填写详细地址"}};

    /**
     * Body PostMerchantAdd (a dmCode, scope and store address): a normal report of the merchant's
     * store, stored pending. A body without dmCode is a standard incoming application, which
     * OnboardEndpoints registers.
     */
    static Object submitAudit(StubServer.Call call) {
        if (empty(call.param("dmCode"))) {
            return OnboardEndpoints.registerStandard(call);
        }
        JsonObject merchant = MerchantEndpoints.ownMerchant(call);
        if (!"2".equals(text(merchant, "merchRptStatus"))) {
            throw new StubServer.Refusal(3102, "商户未报备，请联系客服！");
        }
        requireAll(call.json(), NORMAL_REQUIRED);
        return store(call, merchant, "normal", text(merchant, "businessName"));
    }

    private static final String[][] STANDARD_REQUIRED = {
            {"storePhoto", "请上传门店门头照"}, {"interiorPhoto", "请上传门店内景照"},
            {"merchantShortName", "请输入门店名称"}, {"mcc", "请选择经营范围"}, {"provinceCode", "请选择经营地区"},
            {"addressDetail", "请填写详细地址"}};

    private static final String[][] OTHER_PERSON_REQUIRED = {
            {"authorizedFssId", "请上传结算授权书"}, {"legalName", "请输入结算人姓名"}, {"legalidCardNo", "请输入结算人身份证号"}};

    /**
     * Body PostStandardMer: a standard report (store, licence by photo or number, settlement type;
     * type 1, settled to another person, needs that person and the authorisation letter), stored pending.
     */
    static Object submitStandard(StubServer.Call call) {
        JsonObject merchant = MerchantEndpoints.ownMerchant(call);
        requireAll(call.json(), STANDARD_REQUIRED);
        if (empty(call.param("businessFssId")) && empty(call.param("businessRegno"))) {
            throw new StubServer.Refusal(3100, "请上传营业执照");
        }
        if ("1".equals(call.param("settlementType"))) {
            requireAll(call.json(), OTHER_PERSON_REQUIRED);
        }
        return store(call, merchant, "standard", call.param("merchantShortName"));
    }

    private static JsonObject store(StubServer.Call call, JsonObject merchant, String type, String name) {
        JsonArray reports = call.store().list("unionReports");
        JsonObject report = call.json().deepCopy();
        report.addProperty("id", reports.size() + 1);
        report.addProperty("dmCode", text(merchant, "dmCode"));
        report.addProperty("reportType", type);
        report.addProperty("merchantName", name);
        report.addProperty("businessName", name);
        report.addProperty("status", PENDING);
        report.addProperty("statusName", "报备中");
        report.addProperty("merchRptStatus", String.valueOf(PENDING));
        report.addProperty("merchRptStatusName", "报备中");
        report.addProperty("snCode", text(merchant, "sn"));
        report.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        reports.add(report);
        return report;
    }

    private static JsonObject lastReport(StubServer.Call call, JsonObject merchant) {
        List<JsonObject> reports = call.store().where("unionReports", "dmCode", text(merchant, "dmCode"));
        return reports.isEmpty() ? null : reports.get(reports.size() - 1);
    }

    private static void requireAll(JsonObject body, String[][] required) {
        for (String[] r : required) {
            if (empty(text(body, r[0]))) {
                throw new StubServer.Refusal(3100, r[1]);
            }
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
