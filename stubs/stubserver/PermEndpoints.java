// Stand-in backend: my permissions (function switches), function blacklists, rate-increase whitelist, rate rules, their change log and junior partners.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Records live in the store's collections seeded from perm.json (next to the main seed file) the
 * first time one of these endpoints runs after a reset. A seed date "@d-N rest" means N days before
 * today. Every record belongs to an agent through "copartnerId" (partners through "parentId").
 */
class PermEndpoints {

    static void register(StubServer s) {
        s.on("/my/permission/list", PermEndpoints::myPermissionList);
        s.on("/permission/switch", PermEndpoints::permissionSwitch);
        s.on("/rate/permission", c -> mine(c, "ratePermissions"));
        s.on("/black/list", PermEndpoints::blackList);
        s.on("/add/black/list/query", PermEndpoints::addBlackListQuery);
        s.on("/add/black/list/submit", PermEndpoints::addBlackListSubmit);
        s.on("/black/list/remove", PermEndpoints::blackListRemove);
        s.on("/white/list", PermEndpoints::whiteList);
        s.on("/add/white/list/query", PermEndpoints::addWhiteListQuery);
        s.on("/rate/rules", c -> page(c, mine(c, "rateRules")));
        s.on("/rate/permission/update", PermEndpoints::ratePermissionUpdate);
        s.on("/rate/update/logs", PermEndpoints::rateUpdateLogs);
        s.on("/junior/partner", PermEndpoints::juniorPartner);
        s.on("/add/junior/partner/query", PermEndpoints::addJuniorPartnerQuery);
    }

    // ---- my permissions ----

    /** The agent's function permissions; an agent without any gets no data (the app then lists its rate permissions). */
    static Object myPermissionList(StubServer.Call call) {
        return mine(call, "permissions").isEmpty() ? null : page(call, mine(call, "permissions"));
    }

    /** authorityId and switchStatus (0 on, 1 off) of one of the agent's permissions. */
    static Object permissionSwitch(StubServer.Call call) {
        JsonObject permission = owned(call, "permissions", "id", call.param("authorityId"), "权限不存在");
        String status = call.param("switchStatus");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new StubServer.Refusal(1001, "开关状态不正确");
        }
        permission.addProperty("switchStatus", Integer.parseInt(status));
        return null;
    }

    // ---- function blacklist ----

    static Object blackList(StubServer.Call call) {
        String authId = ownedPermission(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject entry : seeded(call).where("blacklist", "authId", authId)) {
            JsonObject partner = seeded(call).byId("accounts", str(entry, "copartnerId"));
            JsonObject row = new JsonObject();
            row.addProperty("id", str(entry, "copartnerId"));
            row.addProperty("copartnerId", str(entry, "copartnerId"));
            row.addProperty("copartnerName", str(partner, "realName"));
            row.addProperty("copartnerCode", str(partner, "recommendCode"));
            row.addProperty("account", str(partner, "account"));
            row.add("certifyStatus", partner.get("certifyStatus"));
            row.addProperty("createTime", str(entry, "createTime"));
            rows.add(row);
        }
        return page(call, rows);
    }

    /** The agent's partners not yet on the permission's blacklist. */
    static Object addBlackListQuery(StubServer.Call call) {
        String authId = ownedPermission(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject partner : partners(call)) {
            if (blacklisted(call, authId, str(partner, "id")) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(partner, "id"));
                row.addProperty("realName", str(partner, "realName"));
                row.addProperty("account", str(partner, "account"));
                row.addProperty("recommendCode", str(partner, "recommendCode"));
                row.add("certifyStatus", partner.get("certifyStatus"));
                rows.add(row);
            }
        }
        return page(call, rows);
    }

    /** Body {authId, copartnerIds}: puts the agent's partners on the permission's blacklist. */
    static Object addBlackListSubmit(StubServer.Call call) {
        String authId = ownedPermission(call);
        for (String id : ids(call, "copartnerIds", "请选择合伙人")) {
            partnerOf(call, id);
            if (blacklisted(call, authId, id) == null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("authId", authId);
                entry.addProperty("copartnerId", id);
                entry.addProperty("createTime", now());
                seeded(call).list("blacklist").add(entry);
            }
        }
        return null;
    }

    /** Body {authId, copartnerIds}: takes them off the permission's blacklist. */
    static Object blackListRemove(StubServer.Call call) {
        String authId = ownedPermission(call);
        for (String id : ids(call, "copartnerIds", "请选择要移除的合伙人")) {
            JsonObject entry = blacklisted(call, authId, id);
            if (entry == null) {
                throw new StubServer.Refusal(1003, "该合伙人不在黑名单中");
            }
            seeded(call).list("blacklist").remove(entry);
        }
        return null;
    }

    // ---- rate-increase whitelist ----

    /** GET: the whitelist (merInfo filters by name or phone); POST {merIds}: adds; DELETE merId: removes. */
    static Object whiteList(StubServer.Call call) {
        Store store = seeded(call);
        if ("POST".equals(call.method)) {
            for (String merId : ids(call, "merIds", "请选择商户")) {
                merchantOf(call, merId);
                if (whitelisted(call, merId) == null) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("merId", merId);
                    entry.addProperty("copartnerId", me(call));
                    entry.addProperty("createTime", now());
                    store.list("whitelist").add(entry);
                }
            }
            return null;
        }
        if ("DELETE".equals(call.method)) {
            JsonObject entry = whitelisted(call, call.param("merId"));
            if (entry == null) {
                throw new StubServer.Refusal(1003, "该商户不在白名单中");
            }
            store.list("whitelist").remove(entry);
            return null;
        }
        String merInfo = call.param("merInfo");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject entry : mine(call, "whitelist")) {
            JsonObject merchant = merchantOf(call, str(entry, "merId"));
            if (!matches(merInfo, merchant)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ruleId", str(entry, "ruleId"));
            row.addProperty("merId", str(entry, "merId"));
            row.addProperty("merName", str(merchant, "businessName"));
            row.addProperty("mobile", str(merchant, "businessPhone"));
            row.addProperty("registerTime", str(merchant, "createTime"));
            row.addProperty("createTime", str(entry, "createTime"));
            rows.add(row);
        }
        return page(call, rows);
    }

    /** The agent's merchants not on the whitelist, filtered by name/phone, register time and SN. */
    static Object addWhiteListQuery(StubServer.Call call) {
        String merInfo = call.param("merInfo");
        String start = call.param("startTime");
        String end = call.param("endTime");
        String sn = call.param("snCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : mine(call, "merchants")) {
            String created = str(merchant, "createTime");
            if (whitelisted(call, str(merchant, "dmCode")) != null || !matches(merInfo, merchant)
                    || (start != null && created.compareTo(start) < 0) || (end != null && created.compareTo(end) > 0)
                    || (sn != null && !str(merchant, "sn").contains(sn))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("dmCode", str(merchant, "dmCode"));
            row.addProperty("businessName", str(merchant, "businessName"));
            row.addProperty("businessPhone", str(merchant, "businessPhone"));
            row.addProperty("createTime", created);
            rows.add(row);
        }
        return page(call, rows);
    }

    // ---- rate rules and their log ----

    /** Body {ruleId, addedRate?, addedFee?}: sets the rule's values inside its ranges and logs the change. */
    static Object ratePermissionUpdate(StubServer.Call call) {
        JsonObject rule = owned(call, "rateRules", "ruleId", call.param("ruleId"), "规则不存在");
        String rate = call.param("addedRate");
        String fee = call.param("addedFee");
        if (rate == null && fee == null) {
            throw new StubServer.Refusal(1001, "请输入加价费率或手续费");
        }
        if (rate != null) {
            inRange(rate, str(rule, "lowCopartnerRate"), str(rule, "maxCopartnerRate"), "加价费率");
        }
        if (fee != null) {
            inRange(fee, str(rule, "lowCopartnerFee"), str(rule, "maxCopartnerFee"), "手续费");
        }
        JsonObject log = new JsonObject();
        log.addProperty("copartnerId", me(call));
        log.addProperty("ruleName", str(rule, "ruleName"));
        log.addProperty("copartnerName", str(call.account(), "realName"));
        log.add("addedType", rule.get("addedType"));
        log.add("beforeRate", rule.get("addedRate"));
        log.add("beforeFee", rule.get("addedFee"));
        if (rate != null) {
            rule.addProperty("addedRate", new BigDecimal(rate));
        }
        if (fee != null) {
            rule.addProperty("addedFee", new BigDecimal(fee));
        }
        log.add("afterRate", rule.get("addedRate"));
        log.add("afterFee", rule.get("addedFee"));
        log.addProperty("createTime", now());
        seeded(call).list("rateLogs").add(log);
        return null;
    }

    /** The agent's rule changes, newest first; copartnerName filters by a part of the name. */
    static Object rateUpdateLogs(StubServer.Call call) {
        String name = call.param("copartnerName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject log : mine(call, "rateLogs")) {
            if (name == null || name.isEmpty() || str(log, "copartnerName").contains(name)) {
                rows.add(0, log);
            }
        }
        return page(call, rows);
    }

    // ---- junior partners of a rule ----

    /** GET ruleId: the rule's partners; POST {ruleId, copartnerIds}: adds; DELETE copartnerId, ruleId: removes. */
    static Object juniorPartner(StubServer.Call call) {
        String ruleId = str(owned(call, "rateRules", "ruleId", call.param("ruleId"), "规则不存在"), "ruleId");
        Store store = seeded(call);
        if ("POST".equals(call.method)) {
            for (String id : ids(call, "copartnerIds", "请选择合伙人")) {
                partnerOf(call, id);
                if (onRule(call, ruleId, id) == null) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("ruleId", ruleId);
                    entry.addProperty("copartnerId", id);
                    entry.addProperty("createTime", now());
                    store.list("juniorRules").add(entry);
                }
            }
            return null;
        }
        if ("DELETE".equals(call.method)) {
            JsonObject entry = onRule(call, ruleId, call.param("copartnerId"));
            if (entry == null) {
                throw new StubServer.Refusal(1003, "该合伙人不在此规则中");
            }
            store.list("juniorRules").remove(entry);
            return null;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject entry : store.where("juniorRules", "ruleId", ruleId)) {
            JsonObject row = junior(partnerOf(call, str(entry, "copartnerId")), ruleId);
            row.addProperty("createTime", str(entry, "createTime"));
            rows.add(row);
        }
        return page(call, rows);
    }

    /** The agent's partners not yet on the rule (a plain list). */
    static Object addJuniorPartnerQuery(StubServer.Call call) {
        String ruleId = str(owned(call, "rateRules", "ruleId", call.param("ruleId"), "规则不存在"), "ruleId");
        JsonArray list = new JsonArray();
        for (JsonObject partner : partners(call)) {
            if (onRule(call, ruleId, str(partner, "id")) == null) {
                list.add(junior(partner, ruleId));
            }
        }
        return list;
    }

    private static JsonObject junior(JsonObject partner, String ruleId) {
        JsonObject row = new JsonObject();
        row.addProperty("ruleId", ruleId);
        row.addProperty("copartnerId", str(partner, "id"));
        row.addProperty("copartnerName", str(partner, "realName"));
        row.addProperty("recommendCode", str(partner, "recommendCode"));
        row.addProperty("mobile", str(partner, "account"));
        row.addProperty("headIcon", str(partner, "headIcon"));
        return row;
    }

    // ---- lookups ----

    private static String ownedPermission(StubServer.Call call) {
        return str(owned(call, "permissions", "id", call.param("authId"), "权限不存在"), "id");
    }

    private static JsonObject blacklisted(StubServer.Call call, String authId, String copartnerId) {
        for (JsonObject entry : seeded(call).where("blacklist", "authId", authId)) {
            if (str(entry, "copartnerId").equals(copartnerId)) {
                return entry;
            }
        }
        return null;
    }

    private static JsonObject whitelisted(StubServer.Call call, String merId) {
        for (JsonObject entry : mine(call, "whitelist")) {
            if (str(entry, "merId").equals(merId)) {
                return entry;
            }
        }
        return null;
    }

    private static JsonObject onRule(StubServer.Call call, String ruleId, String copartnerId) {
        for (JsonObject entry : seeded(call).where("juniorRules", "ruleId", ruleId)) {
            if (str(entry, "copartnerId").equals(copartnerId)) {
                return entry;
            }
        }
        return null;
    }

    private static List<JsonObject> partners(StubServer.Call call) {
        return seeded(call).where("accounts", "parentId", me(call));
    }

    private static JsonObject partnerOf(StubServer.Call call, String id) {
        JsonObject partner = seeded(call).byId("accounts", id);
        if (partner == null || !me(call).equals(str(partner, "parentId"))) {
            throw new StubServer.Refusal(1003, "合伙人不存在");
        }
        return partner;
    }

    static JsonObject merchantOf(StubServer.Call call, String merId) {
        JsonObject merchant = seeded(call).first("merchants", "dmCode", merId);
        if (merchant == null || !me(call).equals(str(merchant, "copartnerId"))) {
            throw new StubServer.Refusal(1003, "商户不存在");
        }
        return merchant;
    }

    /** The agent's record of a collection whose field equals value, else a 1003 refusal. */
    static JsonObject owned(StubServer.Call call, String collection, String field, String value, String missing) {
        if (value != null) {
            for (JsonObject record : mine(call, collection)) {
                if (value.equals(str(record, field))) {
                    return record;
                }
            }
        }
        throw new StubServer.Refusal(1003, missing);
    }

    private static boolean matches(String merInfo, JsonObject merchant) {
        return merInfo == null || merInfo.isEmpty() || str(merchant, "businessName").contains(merInfo)
                || str(merchant, "businessPhone").contains(merInfo);
    }

    private static void inRange(String value, String low, String max, String what) {
        BigDecimal v;
        try {
            v = new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal(1001, what + "格式不正确");
        }
        if (v.compareTo(new BigDecimal(low)) < 0 || v.compareTo(new BigDecimal(max)) > 0) {
            throw new StubServer.Refusal(1002, what + "超出可设置范围(" + low + "~" + max + ")");
        }
    }

    /** The ids in the JSON body's array field; an empty or missing one is refused with 1001. */
    private static List<String> ids(StubServer.Call call, String field, String empty) {
        List<String> ids = new ArrayList<>();
        JsonElement array = call.json().get(field);
        if (array != null && array.isJsonArray()) {
            for (JsonElement id : array.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        }
        if (ids.isEmpty()) {
            throw new StubServer.Refusal(1001, empty);
        }
        return ids;
    }

    // ---- store and request helpers (also used by WarningEndpoints) ----

    /** The store, with the collections of perm.json loaded once per reset. */
    static Store seeded(StubServer.Call call) {
        return StubServer.seeded(call, "perm.json");
    }

    /** yyyy-MM-dd of today plus offset days. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String me(StubServer.Call call) {
        return call.account().get("id").getAsString();
    }

    /** The session agent's records of a collection (field copartnerId). */
    static List<JsonObject> mine(StubServer.Call call, String collection) {
        return seeded(call).where(collection, "copartnerId", me(call));
    }

    /** A field as text ("" when missing or null). */
    static String str(JsonObject record, String field) {
        JsonElement v = record == null ? null : record.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int intParam(StubServer.Call call, String name, int fallback) {
        String v = call.param(name);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** {total, rows} of the page named by pageNum and pageSize (default 1 and 20). */
    static JsonObject page(StubServer.Call call, List<JsonObject> all) {
        int pageNum = Math.max(1, intParam(call, "pageNum", 1));
        int pageSize = Math.max(1, intParam(call, "pageSize", 20));
        return StubServer.page(all, pageNum, pageSize);
    }
}
