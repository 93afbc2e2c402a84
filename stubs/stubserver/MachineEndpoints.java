// Stand-in backend: card machines (overview counts, list and detail, transfer, recall, flow records, unbind, default rates, surcharge changes, policy assessment, own-machine applications), seeded from machines-seed.json.
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MachineEndpoints {
    static void register(StubServer server) {
        server.on("/tools/num", MachineEndpoints::machineCount);
        server.on("/machine/count", MachineEndpoints::machineCount);
        server.on("/machine/assess", MachineEndpoints::assess);
        server.on("/assess/list", MachineEndpoints::assess);
        server.on("/unbind/list", MachineEndpoints::unbindList);
        server.on("/unbind/machine", MachineEndpoints::unbind);
        server.on("/unbind/record/list", MachineEndpoints::unbindRecords);
        server.on("/direct/list", MachineEndpoints::directList);
        server.on("/machine/page", MachineEndpoints::partnerMachines);
        server.on("/transfer/list", MachineEndpoints::transferList);
        server.on("/tools/sn/code", MachineEndpoints::snRanges);
        server.on("/sn/code/check", MachineEndpoints::snRanges);
        server.on("/transfer/machine", MachineEndpoints::transfer);
        server.on("/recall/copartner", MachineEndpoints::recall);
        server.on("/current/record/list", MachineEndpoints::flowRecords);
        server.on("/default/rate/list", MachineEndpoints::defaultRates);
        server.on("/default/rate/machine/list", MachineEndpoints::defaultRateMachines);
        server.on("/default/rate/update", MachineEndpoints::updateDefaultRate);
        server.on("/default/rate/records", MachineEndpoints::defaultRateRecords);
        server.on("/replace/template/list", MachineEndpoints::replaceTemplates);
        server.on("/replace/machine/list", MachineEndpoints::replaceMachines);
        server.on("/template/additional", MachineEndpoints::additional);
        server.on("/replace/template/submit", MachineEndpoints::replaceSubmit);
        server.on("/replace/template/history", MachineEndpoints::replaceHistory);
        server.on("/machine/list", MachineEndpoints::machineList);
        server.on("/all/machine/list", MachineEndpoints::allMachineList);
        server.on("/machine/details", MachineEndpoints::machineDetails);
        server.on("/proceeds/policy/detail", MachineEndpoints::policyDetail);
        server.on("/tools/current", MachineEndpoints::toolsCurrent);
        server.on("/activity/policy/list", MachineEndpoints::activityPolicies);
        server.on("/rate/template/list", MachineEndpoints::rateTemplateList);
        server.on("/policy/directly/list", call -> stageList(call, Collections.singletonList(me(call))));
        server.on("/policy/directly/statistics", call -> stageCounts(call, Collections.singletonList(me(call))));
        server.on("/policy/lower/list", call -> stageList(call, lowerTeam(call)));
        server.on("/policy/lower/stage/count", call -> stageCounts(call, lowerTeam(call)));
        server.on("/proceeds/list", call -> lowerRows(call, true));
        server.on("/proceeds/total", call -> lowerTotal(call, true));
        server.on("/template/lower/list", call -> lowerRows(call, false));
        server.on("/template/machine/total", call -> lowerTotal(call, false));
        server.on("/directly/machine/list", call -> directMachines(call, Collections.singletonList(me(call))));
        server.on("/tools/model/list", call -> store(call).list("toolModels"));
        server.on("/own/machine/apply", MachineEndpoints::ownApply);
        server.on("/apply/records", MachineEndpoints::applyRecords);
    }

    private static final String[] RATES = {"debit", "credit", "account", "scanAbove", "scanFollow"};
    private static final String[] RATE_FIELDS = {"debitCardRate", "creditCardRate", "accountRate", "scanAboveRate", "scanFollowRate"};
    private static final String[] RATE_NAMES = {"刷卡-借记卡", "刷卡-贷记卡", "提现费", "扫码-1000以上", "扫码-1000以下"};

    // ---- store helpers

    /** The store with this area's seed collections (loaded once per store); the partners are the main seed's accounts. */
    static Store store(StubServer.Call call) {
        return StubServer.seeded(call, "machines-seed.json");
    }

    private static String me(StubServer.Call call) {
        return call.account().get("id").getAsString();
    }

    private static List<JsonObject> machines(Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.list("machines")) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean bound(JsonObject m) {
        return str(m, "merName") != null;
    }

    private static boolean activated(JsonObject m) {
        return str(m, "activationTime") != null;
    }

    private static boolean ofType(JsonObject m, int machineType) {
        return machineType == 0 || m.get("machineType").getAsInt() == machineType;
    }

    private static boolean inRange(String sn, String start, String end) {
        if (empty(start)) {
            return true;
        }
        String last = empty(end) ? start : end;
        return sn.length() == start.length() && sn.compareTo(start) >= 0 && sn.compareTo(last) <= 0;
    }

    static String templateName(Store store, String id) {
        JsonObject t = store.byId("proceedsTemplates", id);
        return t == null ? null : str(t, "name");
    }

    private static boolean isDirectPartner(Store store, String partnerId, String me) {
        JsonObject link = store.byId("accounts", partnerId);
        return link != null && me.equals(str(link, "parentId"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- overview

    /** assessType 1: own machines still to be activated; else activated ones; counted per proceeds template. */
    static Object assess(StubServer.Call call) {
        Store store = store(call);
        String me = me(call);
        int type = intParam(call, "machineType", 0);
        boolean waiting = "1".equals(call.param("assessType"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject m : machines(store)) {
            if (me.equals(str(m, "ownerId")) && ofType(m, type) && activated(m) != waiting) {
                counts.merge(str(m, "proceedsTemplateId"), 1, Integer::sum);
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("proceedsTemplateId", e.getKey());
            row.addProperty("proceedsTemplateName", templateName(store, e.getKey()));
            row.addProperty("num", e.getValue());
            data.add(row);
        }
        return data;
    }

    // ---- unbind

    /** Body {type, snCode, pageNum, pageSize}: the agent's machines bound to a merchant. */
    static Object unbindList(StubServer.Call call) {
        Store store = store(call);
        String me = me(call);
        int type = intParam(call, "type", 0);
        String sn = call.param("snCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : machines(store)) {
            if (me.equals(str(m, "ownerId")) && bound(m) && ofType(m, type) && (empty(sn) || str(m, "snCode").contains(sn))) {
                JsonObject row = new JsonObject();
                row.addProperty("snCode", str(m, "snCode"));
                row.addProperty("merName", str(m, "merName"));
                row.addProperty("proceedsTemplate", templateName(store, str(m, "proceedsTemplateId")));
                row.addProperty("type", m.get("machineType").getAsInt());
                rows.add(row);
            }
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** snCode: an own bound machine is freed from its merchant (bindStatus 1), and the unbind is recorded. */
    static Object unbind(StubServer.Call call) {
        Store store = store(call);
        String sn = call.param("snCode");
        JsonObject m = empty(sn) ? null : store.first("machines", "snCode", sn);
        if (m == null || !me(call).equals(str(m, "ownerId"))) {
            throw new StubServer.Refusal(2001, "该机具不属于您，无法解绑");
        }
        if (!bound(m)) {
            throw new StubServer.Refusal(2002, "该机具未绑定商户");
        }
        JsonObject record = new JsonObject();
        record.addProperty("snCode", sn);
        record.addProperty("merName", str(m, "merName"));
        record.addProperty("machineType", m.get("machineType").getAsInt());
        record.addProperty("ownerId", me(call));
        record.addProperty("status", 1);
        record.addProperty("unbindTime", now());
        store.list("unbindRecords").add(record);
        JsonObject merchant = store.byId("merchants", str(m, "merId"));
        if (merchant != null) { // the merchant is listed unbound, without the machine
            merchant.addProperty("bindStatus", 1);
            merchant.addProperty("sn", "");
        }
        m.add("merName", null);
        m.add("merId", null);
        m.add("bindTime", null);
        return "解绑成功";
    }

    /** Body {machineType, status, snCode, pageNum, pageSize}: the agent's unbind records, newest first. */
    static Object unbindRecords(StubServer.Call call) {
        Store store = store(call);
        int type = intParam(call, "machineType", 0);
        String sn = call.param("snCode");
        String status = call.param("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("unbindRecords", "ownerId", me(call))) {
            if ((type == 0 || r.get("machineType").getAsInt() == type) && (empty(sn) || str(r, "snCode").contains(sn))
                    && (empty(status) || "0".equals(status) || status.equals(str(r, "status")))) {
                rows.add(r);
            }
        }
        Collections.reverse(rows);
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    // ---- partners, transfer, recall

    /** Body {realName, pageNum, pageSize}: the agent's direct partners. */
    static Object directList(StubServer.Call call) {
        Store store = store(call);
        String me = me(call);
        String name = call.param("realName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.where("accounts", "parentId", me)) {
            if (empty(name) || str(a, "realName").contains(name)) {
                JsonObject row = a.deepCopy();
                row.remove("password");
                row.addProperty("mobile", str(a, "account"));
                rows.add(row);
            }
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    private static JsonObject machineRow(Store store, JsonObject m) {
        JsonObject row = new JsonObject();
        row.addProperty("snCode", str(m, "snCode"));
        row.addProperty("proceedsTemplateId", str(m, "proceedsTemplateId"));
        row.addProperty("proceedsTemplate", templateName(store, str(m, "proceedsTemplateId")));
        row.addProperty("activationTime", str(m, "activationTime"));
        row.addProperty("owner", str(m, "ownerId"));
        row.addProperty("activationType", activated(m) ? 2 : 1);
        row.addProperty("boundStatus", bound(m) ? 2 : 1);
        row.addProperty("businessName", str(m, "merName"));
        row.addProperty("dmCode", str(m, "merId"));
        row.addProperty("createTime", str(m, "inventoryTime"));
        row.addProperty("subordinateId", str(m, "ownerId"));
        row.addProperty("subordinateName", label(store.byId("accounts", str(m, "ownerId"))));
        return row;
    }

    /** "realName(recommendCode)", as the screens write an agent. */
    private static String label(JsonObject account) {
        return account == null ? null : str(account, "realName") + "(" + str(account, "recommendCode") + ")";
    }

    private static List<JsonObject> filtered(StubServer.Call call, Store store, String owner, boolean recallable) {
        int type = intParam(call, "machineType", 0);
        String start = call.param("startSnCode");
        String end = call.param("endSnCode");
        String template = call.param("proceedsTemplateId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : machines(store)) {
            if (owner.equals(str(m, "ownerId")) && ofType(m, type) && !bound(m) && (!recallable || !activated(m))
                    && inRange(str(m, "snCode"), start, end) && (empty(template) || template.equals(str(m, "proceedsTemplateId")))
                    && within(str(m, "inventoryTime"), call.param("activityStartDate"), call.param("activityEndDate"))) {
                rows.add(machineRow(store, m));
            }
        }
        return rows;
    }

    /** Body {copartnerId, machineType, SN range, template, pageNum}: a direct partner's machines that can be recalled. */
    static Object partnerMachines(StubServer.Call call) {
        Store store = store(call);
        String partner = call.param("copartnerId");
        if (empty(partner) || !isDirectPartner(store, partner, me(call))) {
            throw new StubServer.Refusal(3001, "只能操作直属合伙人的机具");
        }
        return page(filtered(call, store, partner, true), intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** Body {machineType, SN range, template, activity dates (its stock-in, as the warning lists' activityStartTime), pageNum}: the agent's own stock that can be transferred. */
    static Object transferList(StubServer.Call call) {
        Store store = store(call);
        return page(filtered(call, store, me(call), false), intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** A JSON array of SNs (or {snCodes:[...]}) folded into ranges of consecutive numbers. */
    static Object snRanges(StubServer.Call call) {
        JsonElement parsed = empty(call.body()) ? null : JsonParser.parseString(call.body());
        JsonArray sns = parsed != null && parsed.isJsonArray() ? parsed.getAsJsonArray()
                : call.json().has("snCodes") ? call.json().getAsJsonArray("snCodes") : new JsonArray();
        List<String> list = new ArrayList<>();
        for (JsonElement e : sns) {
            list.add(e.isJsonObject() ? str(e.getAsJsonObject(), "snCode") : e.getAsString());
        }
        if (list.isEmpty()) {
            throw new StubServer.Refusal(1001, "请选择机具");
        }
        Collections.sort(list);
        JsonArray data = new JsonArray();
        String start = list.get(0), prev = start;
        for (int i = 1; i <= list.size(); i++) {
            String sn = i < list.size() ? list.get(i) : null;
            if (sn == null || !follows(prev, sn)) {
                JsonObject range = new JsonObject();
                range.addProperty("startSnCode", start);
                range.addProperty("endSnCode", prev);
                data.add(range);
                start = sn;
            }
            prev = sn;
        }
        return data;
    }

    private static boolean follows(String prev, String sn) {
        int i = sn.length();
        while (i > 0 && Character.isDigit(sn.charAt(i - 1))) {
            i--;
        }
        return i < sn.length() && sn.length() == prev.length() && sn.substring(0, i).equals(prev.substring(0, i))
                && prev.substring(i).matches("\\d+")
                && Long.parseLong(sn.substring(i)) == Long.parseLong(prev.substring(i)) + 1;
    }

    /** The machines the ranges of the body name, each checked to belong to owner and be free to move. */
    private static List<JsonObject> inRanges(StubServer.Call call, Store store, String owner, boolean recall) {
        JsonArray ranges = call.json().has("ranges") ? call.json().getAsJsonArray("ranges") : new JsonArray();
        int type = intParam(call, "machineType", 0);
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : ranges) {
            JsonObject r = e.getAsJsonObject();
            String start = str(r, "startSnCode");
            String end = str(r, "endSnCode");
            if (empty(start)) {
                continue;
            }
            boolean any = false;
            for (JsonObject m : machines(store)) {
                if (!empty(start) && inRange(str(m, "snCode"), start, end) && ofType(m, type)) {
                    any = true;
                    if (!owner.equals(str(m, "ownerId"))) {
                        throw new StubServer.Refusal(3002, "机具" + str(m, "snCode") + (recall ? "不在该合伙人名下" : "不属于您"));
                    }
                    if (bound(m) || (recall && activated(m))) {
                        throw new StubServer.Refusal(3003, "机具" + str(m, "snCode") + "已绑定商户，不能" + (recall ? "回调" : "划拨"));
                    }
                    picked.add(m);
                }
            }
            if (!any) {
                throw new StubServer.Refusal(3002, "机具" + start + (recall ? "不在该合伙人名下" : "不属于您"));
            }
        }
        if (picked.isEmpty()) {
            throw new StubServer.Refusal(1001, "请选择机具");
        }
        return picked;
    }

    private static void recordFlow(Store store, List<JsonObject> moved, String from, String to, int transferType, StubServer.Call call) {
        JsonObject fromAcc = store.byId("accounts", from);
        JsonObject toAcc = store.byId("accounts", to);
        JsonObject flow = new JsonObject();
        flow.addProperty("serialNo", "F" + System.nanoTime());
        flow.addProperty("fromId", from);
        flow.addProperty("fromName", fromAcc == null ? null : str(fromAcc, "realName"));
        flow.addProperty("toId", to);
        flow.addProperty("toName", toAcc == null ? null : str(toAcc, "realName"));
        flow.addProperty("nickname", toAcc == null ? null : str(toAcc, "nickname"));
        flow.addProperty("operatorName", str(call.account(), "realName"));
        flow.addProperty("machineNum", moved.size());
        flow.addProperty("machineType", moved.get(0).get("machineType").getAsInt());
        flow.addProperty("startSnCode", str(moved.get(0), "snCode"));
        flow.addProperty("endSnCode", str(moved.get(moved.size() - 1), "snCode"));
        JsonArray sns = new JsonArray();
        for (JsonObject m : moved) {
            sns.add(str(m, "snCode"));
        }
        flow.add("snCodes", sns);
        flow.addProperty("transferType", transferType);
        flow.addProperty("transferTime", now());
        store.list("machineFlows").add(flow);
    }

    /** Body {copartnerId, machineType, ranges}: the agent's own free machines go to a direct partner. */
    static Object transfer(StubServer.Call call) {
        Store store = store(call);
        String me = me(call);
        String partner = call.param("copartnerId");
        if (empty(partner) || !isDirectPartner(store, partner, me)) {
            throw new StubServer.Refusal(3001, "只能划拨给直属合伙人");
        }
        List<JsonObject> moved = inRanges(call, store, me, false);
        for (JsonObject m : moved) {
            m.addProperty("ownerId", partner);
            m.addProperty("allotBy", me);
        }
        recordFlow(store, moved, me, partner, 2, call);
        return null;
    }

    /** Body {copartnerId, machineType, ranges}: a direct partner's unactivated machines come back to the agent. */
    static Object recall(StubServer.Call call) {
        Store store = store(call);
        String me = me(call);
        String partner = call.param("copartnerId");
        if (empty(partner) || !isDirectPartner(store, partner, me)) {
            throw new StubServer.Refusal(3001, "只能回调直属合伙人的机具");
        }
        List<JsonObject> moved = inRanges(call, store, partner, true);
        for (JsonObject m : moved) {
            m.addProperty("ownerId", me);
            m.remove("allotBy");
            m.addProperty("recallTime", now());
        }
        recordFlow(store, moved, partner, me, 3, call);
        return null;
    }

    /** Body {machineType, transferType[] ("2" transfer, "3" recall), to (the other partner), startDate, endDate, pageNum}: flows from or to the agent, newest first. */
    static Object flowRecords(StubServer.Call call) {
        Store store = store(call);
        String me = me(call);
        int type = intParam(call, "machineType", 0);
        String to = call.param("to");
        String startDate = call.param("startDate");
        String endDate = call.param("endDate");
        JsonElement types = call.json().get("transferType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("machineFlows")) {
            JsonObject f = e.getAsJsonObject();
            if (!me.equals(str(f, "fromId")) && !me.equals(str(f, "toId"))) continue;
            if (me.equals(str(f, "toId"))) { // a flow to the agent (a recall) names the partner it came from as its 流动合伙人
                f = f.deepCopy();
                f.add("toId", f.get("fromId"));
                f.add("toName", f.get("fromName"));
                f.add("nickname", store.byId("accounts", str(f, "fromId")).get("nickname"));
            }
            if (type != 0 && f.get("machineType").getAsInt() != type) continue;
            if (!empty(to) && !to.equals(str(f, "toId"))) continue;
            if (types != null && types.isJsonArray() && types.getAsJsonArray().size() > 0
                    && !types.getAsJsonArray().contains(new JsonPrimitive(str(f, "transferType")))) continue;
            String day = str(f, "transferTime").substring(0, 10);
            if (!empty(startDate) && day.compareTo(startDate.substring(0, 10)) < 0) continue;
            if (!empty(endDate) && day.compareTo(endDate.substring(0, 10)) > 0) continue;
            rows.add(f);
        }
        Collections.reverse(rows);
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    // ---- default rates

    /** Body {machineType, templateName, pageNum, pageSize}: rate templates with their ranges, defaults and the agent's machine count. */
    static Object defaultRates(StubServer.Call call) {
        Store store = store(call);
        String me = me(call);
        int type = intParam(call, "machineType", 0);
        String name = call.param("templateName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("rateTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (type != 0 && t.get("machineType").getAsInt() != type) continue;
            if (!empty(name) && !str(t, "templateName").contains(name)) continue;
            int num = 0;
            for (JsonObject m : machines(store)) {
                if (me.equals(str(m, "ownerId")) && m.get("rateTemplateId").getAsInt() == t.get("templateId").getAsInt()) num++;
            }
            JsonObject row = t.deepCopy();
            row.addProperty("snNum", num);
            rows.add(row);
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    private static List<JsonObject> rateMachines(StubServer.Call call, Store store) {
        String me = me(call);
        int type = intParam(call, "machineType", 0);
        int templateId = intParam(call, "templateId", 0);
        String start = call.param("startSnCode");
        String end = call.param("endSnCode");
        String proceeds = call.param("proceedsTemplateId");
        String from = call.param("inventoryStartDate");
        String to = call.param("inventoryEndDate");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : machines(store)) {
            if (!me.equals(str(m, "ownerId")) || !ofType(m, type)) continue;
            if (templateId != 0 && m.get("rateTemplateId").getAsInt() != templateId) continue;
            if (!inRange(str(m, "snCode"), start, end)) continue;
            if (!empty(proceeds) && !proceeds.equals(str(m, "proceedsTemplateId"))) continue;
            String in = str(m, "inventoryTime");
            if (!empty(from) && in.compareTo(from) < 0) continue;
            if (!empty(to) && in.compareTo(to) > 0) continue;
            found.add(m);
        }
        return found;
    }

    /** Body {machineType, templateId, SN range, proceedsTemplateId, inventory dates, pageNum}: the agent's machines under a rate template. */
    static Object defaultRateMachines(StubServer.Call call) {
        Store store = store(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : rateMachines(call, store)) {
            JsonObject row = new JsonObject();
            row.addProperty("snCode", str(m, "snCode"));
            row.addProperty("proceedsTemplateId", str(m, "proceedsTemplateId"));
            row.addProperty("proceedsTemplateName", templateName(store, str(m, "proceedsTemplateId")));
            rows.add(row);
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /**
     * Body PostUpdataDefaultRate: each rate must lie in the template's range; the new rates go onto the
     * SNs picked one by one (checkStatus 2), or onto every machine the filters match but the unticked SNs listed
     * (checkStatus 1 all, 3 all but some), one record per SN.
     */
    static Object updateDefaultRate(StubServer.Call call) {
        Store store = store(call);
        int templateId = intParam(call, "templateId", 0);
        JsonObject template = null;
        for (JsonElement e : store.list("rateTemplates")) {
            if (e.getAsJsonObject().get("templateId").getAsInt() == templateId) template = e.getAsJsonObject();
        }
        if (template == null) {
            throw new StubServer.Refusal(4001, "费率模板不存在");
        }
        double[] values = new double[RATES.length];
        for (int i = 0; i < RATES.length; i++) {
            String v = call.param(RATE_FIELDS[i]);
            if (empty(v)) {
                throw new StubServer.Refusal(4002, "请输入" + RATE_NAMES[i] + "费率");
            }
            values[i] = Double.parseDouble(v);
            double min = template.get(RATES[i] + "MinRate").getAsDouble();
            double max = template.get(RATES[i] + "MaxRate").getAsDouble();
            if (values[i] < min || values[i] > max) {
                throw new StubServer.Refusal(4003, RATE_NAMES[i] + "费率超出范围" + min + "~" + max);
            }
        }
        List<JsonObject> targets = new ArrayList<>();
        JsonElement sns = call.json().get("snCodes");
        if (intParam(call, "checkStatus", 2) == 2) {
            for (JsonElement e : sns == null ? new JsonArray() : sns.getAsJsonArray()) {
                JsonObject m = store.first("machines", "snCode", e.getAsString());
                if (m == null || !me(call).equals(str(m, "ownerId")) || m.get("rateTemplateId").getAsInt() != templateId) {
                    throw new StubServer.Refusal(2001, "机具" + e.getAsString() + "不属于您");
                }
                targets.add(m);
            }
        } else {
            targets = rateMachines(call, store);
            targets.removeIf(m -> sns != null && sns.getAsJsonArray().contains(m.get("snCode")));
        }
        if (targets.isEmpty()) {
            throw new StubServer.Refusal(1001, "没有可修改的机具");
        }
        String time = now();
        for (JsonObject m : targets) {
            JsonObject record = new JsonObject();
            record.addProperty("id", store.list("defaultRateRecords").size() + 1);
            record.addProperty("ownerId", me(call));
            record.addProperty("sn", str(m, "snCode"));
            record.addProperty("productType", m.get("machineType").getAsInt());
            record.addProperty("templateId", templateId);
            record.addProperty("templateName", str(template, "templateName"));
            record.addProperty("proceedsTemplateId", str(m, "proceedsTemplateId"));
            for (int i = 0; i < RATES.length; i++) {
                m.addProperty(RATE_FIELDS[i], values[i]);
                record.addProperty(RATE_FIELDS[i], values[i]);
            }
            record.addProperty("createTime", time);
            record.addProperty("createBy", str(call.account(), "realName"));
            store.list("defaultRateRecords").add(record);
        }
        return null;
    }

    /** Query {pageNo, pageSize, productType, templateId, sn, startTime, endTime}: the agent's rate change records, newest first. */
    static Object defaultRateRecords(StubServer.Call call) {
        Store store = store(call);
        int type = intParam(call, "productType", 0);
        String proceeds = call.param("templateId");
        String sn = call.param("sn");
        String start = call.param("startTime");
        String end = call.param("endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("defaultRateRecords", "ownerId", me(call))) {
            if (type != 0 && r.get("productType").getAsInt() != type) continue;
            if (!empty(proceeds) && !proceeds.equals(str(r, "proceedsTemplateId"))) continue;
            if (!empty(sn) && !str(r, "sn").contains(sn)) continue;
            if (!empty(start) && str(r, "createTime").compareTo(start) < 0) continue;
            if (!empty(end) && str(r, "createTime").compareTo(end) > 0) continue;
            rows.add(r);
        }
        Collections.reverse(rows);
        return page(rows, intParam(call, "pageNo", 1), intParam(call, "pageSize", 20));
    }

    // ---- surcharge (flux fee / freeze amount) of machines under a policy template

    /**
     * Query {type}: the policy templates the agent's machines of that type stand under; with {templateId, pageNum,
     * pageSize}: a page of the templates of that template's machine type.
     */
    static Object replaceTemplates(StubServer.Call call) {
        Store store = store(call);
        String templateId = call.param("templateId");
        if (!empty(templateId)) {
            JsonObject origin = store.byId("proceedsTemplates", templateId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.list("proceedsTemplates")) {
                JsonObject t = e.getAsJsonObject();
                if (origin != null && t.get("machineType").getAsInt() != origin.get("machineType").getAsInt()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", str(t, "id"));
                row.addProperty("templateName", str(t, "name"));
                rows.add(row);
            }
            return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
        }
        int type = intParam(call, "type", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("proceedsTemplates")) {
            JsonObject t = e.getAsJsonObject();
            boolean held = false;
            for (JsonObject m : machines(store)) {
                held |= me(call).equals(str(m, "ownerId")) && ofType(m, type) && str(t, "id").equals(str(m, "proceedsTemplateId"));
            }
            if (!held) continue;
            JsonObject row = new JsonObject();
            row.addProperty("proceedsTemplateId", str(t, "id"));
            row.addProperty("proceedsTemplateIdName", str(t, "name"));
            row.addProperty("machineType", t.get("machineType").getAsInt());
            out.add(row);
        }
        return out;
    }

    /** Body {proceedsTemplateDetailId, startSn, endSn, startTime, endTime (activation), pageNo, pageSize}: the agent's machines under that template. */
    static Object replaceMachines(StubServer.Call call) {
        Store store = store(call);
        String template = call.param("proceedsTemplateDetailId");
        String from = call.param("startTime");
        String to = call.param("endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : machines(store)) {
            if (!me(call).equals(str(m, "ownerId")) || !str(m, "proceedsTemplateId").equals(template)) continue;
            if (!inRange(str(m, "snCode"), call.param("startSn"), call.param("endSn"))) continue;
            String at = str(m, "activationTime");
            if (!empty(from) && (at == null || at.compareTo(from) < 0)) continue;
            if (!empty(to) && (at == null || at.compareTo(to) > 0)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("snCode", str(m, "snCode"));
            row.addProperty("proceedsTemplateId", template);
            row.addProperty("proceedsTemplate", templateName(store, template));
            row.addProperty("activationTime", at);
            rows.add(row);
        }
        return page(rows, intParam(call, "pageNo", 1), intParam(call, "pageSize", 20));
    }

    /** Query {templateId}: the flux fee rules and freeze amounts a machine under that template may take. */
    static Object additional(StubServer.Call call) {
        JsonObject t = store(call).byId("proceedsTemplates", call.param("templateId"));
        if (t == null) {
            throw new StubServer.Refusal(4001, "政策不存在");
        }
        JsonObject data = new JsonObject();
        data.add("fluxAmountList", t.has("fluxAmountList") ? t.get("fluxAmountList") : new JsonArray());
        data.add("freezeAmountList", t.has("freezeAmountList") ? t.get("freezeAmountList") : new JsonArray());
        return data;
    }

    /**
     * Body {fluxRuleMark?, freezeAmount?, proceedsTemplateId, activityPolicyId?, snList}: moves each of the agent's SNs to the
     * chosen template (activityPolicyId, when given) and sets the chosen surcharge on it, one record per SN and change.
     */
    static Object replaceSubmit(StubServer.Call call) {
        Store store = store(call);
        String mark = call.param("fluxRuleMark");
        String freeze = call.param("freezeAmount");
        if (empty(mark) && empty(freeze)) {
            throw new StubServer.Refusal(4002, "请选择新的扣款或冻结金额");
        }
        JsonElement sns = call.json().get("snList");
        if (sns == null || !sns.isJsonArray() || sns.getAsJsonArray().size() == 0) {
            throw new StubServer.Refusal(4003, "请选择机具");
        }
        String policy = call.param("activityPolicyId");
        List<JsonObject> targets = new ArrayList<>();
        JsonObject rule = null;
        for (JsonElement e : sns.getAsJsonArray()) {
            JsonObject m = store.first("machines", "snCode", e.getAsString());
            if (m == null || !me(call).equals(str(m, "ownerId"))) {
                throw new StubServer.Refusal(2001, "机具" + e.getAsString() + "不属于您");
            }
            JsonObject t = store.byId("proceedsTemplates", str(m, "proceedsTemplateId"));
            if (!empty(mark)) {
                rule = null;
                for (JsonElement r : t.has("fluxAmountList") ? t.getAsJsonArray("fluxAmountList") : new JsonArray()) {
                    if (r.getAsJsonObject().get("ruleMark").getAsDouble() == Double.parseDouble(mark)) rule = r.getAsJsonObject();
                }
                if (rule == null) throw new StubServer.Refusal(4004, "机具" + e.getAsString() + "的政策没有该流量费规则");
            }
            if (!empty(freeze)) {
                boolean ok = false;
                for (JsonElement f : t.has("freezeAmountList") ? t.getAsJsonArray("freezeAmountList") : new JsonArray()) {
                    ok |= f.getAsDouble() == Double.parseDouble(freeze);
                }
                if (!ok) throw new StubServer.Refusal(4005, "机具" + e.getAsString() + "的政策没有该冻结金额");
            }
            targets.add(m);
        }
        String time = now();
        for (JsonObject m : targets) {
            if (!empty(policy)) m.addProperty("proceedsTemplateId", policy);
            if (!empty(mark)) {
                JsonObject r = surchargeRecord(store, call, m, 1, time);
                JsonElement old = m.get("fluxRuleMark");
                r.addProperty("oldRuleMark", old == null ? 0 : old.getAsInt());
                r.addProperty("oldAmount", m.has("fluxAmount") ? m.get("fluxAmount").getAsDouble() : 0);
                r.addProperty("oldContent", m.has("fluxRuleName") ? str(m, "fluxRuleName") : "-");
                m.addProperty("fluxRuleMark", rule.get("ruleMark").getAsInt());
                m.addProperty("fluxAmount", rule.get("deductionAmount").getAsDouble());
                m.addProperty("fluxRuleName", str(rule, "ruleName"));
                r.addProperty("newRuleMark", rule.get("ruleMark").getAsInt());
                r.addProperty("newAmount", rule.get("deductionAmount").getAsDouble());
                r.addProperty("newContent", str(rule, "ruleName"));
            }
            if (!empty(freeze)) {
                JsonObject r = surchargeRecord(store, call, m, 2, time);
                r.addProperty("oldAmount", m.has("freezeAmount") ? m.get("freezeAmount").getAsDouble() : 0);
                r.addProperty("oldContent", m.has("freezeAmount") ? "冻结" + m.get("freezeAmount").getAsDouble() + "元" : "-");
                m.addProperty("freezeAmount", Double.parseDouble(freeze));
                r.addProperty("newAmount", Double.parseDouble(freeze));
                r.addProperty("newContent", "冻结" + Double.parseDouble(freeze) + "元");
            }
        }
        return null;
    }

    /** A new change record (modifyType 1 flux fee, 2 freeze amount) of one machine, stored. */
    private static JsonObject surchargeRecord(Store store, StubServer.Call call, JsonObject m, int modifyType, String time) {
        JsonObject r = new JsonObject();
        r.addProperty("id", store.list("surchargeRecords").size() + 1);
        r.addProperty("copartnerId", me(call));
        r.addProperty("copartnerName", str(call.account(), "realName"));
        r.addProperty("snCode", str(m, "snCode"));
        r.addProperty("machineType", m.get("machineType").getAsInt());
        r.addProperty("machineTypeStr", m.get("machineType").getAsInt() == 4 ? "电签机" : "传统机");
        r.addProperty("proceedsTemplateId", str(m, "proceedsTemplateId"));
        r.addProperty("proceedsTemplateName", templateName(store, str(m, "proceedsTemplateId")));
        r.addProperty("modifyType", modifyType);
        r.addProperty("createTime", time);
        r.addProperty("createBy", str(call.account(), "realName"));
        store.list("surchargeRecords").add(r);
        return r;
    }

    /** Body {machineType, pageNum, pageSize, proceedsTemplateId?, snCode?, createTimeStart/End?}: the agent's surcharge changes, newest first. */
    static Object replaceHistory(StubServer.Call call) {
        Store store = store(call);
        int type = intParam(call, "machineType", 0);
        String template = call.param("proceedsTemplateId");
        String sn = call.param("snCode");
        String start = call.param("createTimeStart");
        String end = call.param("createTimeEnd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("surchargeRecords", "copartnerId", me(call))) {
            if (type != 0 && r.get("machineType").getAsInt() != type) continue;
            if (!empty(template) && !template.equals(str(r, "proceedsTemplateId"))) continue;
            if (!empty(sn) && !str(r, "snCode").contains(sn)) continue;
            if (!empty(start) && str(r, "createTime").compareTo(start) < 0) continue;
            if (!empty(end) && str(r, "createTime").compareTo(end) > 0) continue;
            rows.add(r);
        }
        Collections.reverse(rows);
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    // ---- machine list and detail

    /** The agent (or partner) and every partner below, following the partners' parentId links. */
    private static List<String> team(Store store, String top) {
        return new ArrayList<>(DataEndpoints.team(store, top));
    }

    /** Whether the day of time lies between the days of from and to (each optional). */
    private static boolean within(String time, String from, String to) {
        if (empty(from) && empty(to)) {
            return true;
        }
        String day = time == null ? null : time.substring(0, 10);
        return day != null && (empty(from) || day.compareTo(from.substring(0, 10)) >= 0) && (empty(to) || day.compareTo(to.substring(0, 10)) <= 0);
    }

    /**
     * MachinesListActivity's filters {machineType, merInfo, SN range, inventory dates, owner, subordinate, proceedsTemplateId,
     * templateId (rate), stockStatus (1 held by the agent, 2 given out), activationStatus ("1" activated, "2" not)}: the team's machines.
     */
    private static List<JsonObject> listed(StubServer.Call call, Store store) {
        String me = me(call);
        String sub = call.param("subordinate");
        String owner = call.param("owner");
        String merInfo = call.param("merInfo");
        String act = call.param("activationStatus");
        String template = call.param("proceedsTemplateId");
        String rate = call.param("templateId");
        int stock = intParam(call, "stockStatus", 0);
        int type = intParam(call, "machineType", 0);
        List<String> team = team(store, me);
        List<String> under = empty(sub) ? team : team(store, sub);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : machines(store)) {
            String o = str(m, "ownerId");
            if (!team.contains(o) || !under.contains(o) || !ofType(m, type)) continue;
            if (!empty(owner) && !owner.equals(o) || stock == 1 && !me.equals(o) || stock == 2 && me.equals(o)) continue;
            if (!empty(act) && activated(m) != "1".equals(act)) continue;
            if (!inRange(str(m, "snCode"), call.param("startSnCode"), call.param("endSnCode"))) continue;
            if (!empty(merInfo) && !(bound(m) && (str(m, "merName").contains(merInfo) || str(m, "merId").contains(merInfo)))) continue;
            if (!empty(template) && !template.equals(str(m, "proceedsTemplateId")) || !empty(rate) && !rate.equals(str(m, "rateTemplateId"))) continue;
            if (!within(str(m, "inventoryTime"), call.param("inventoryStartDate"), call.param("inventoryEndDate"))) continue;
            rows.add(m);
        }
        return rows;
    }

    /** The filters and {pageNum, pageSize}: a page of the team's machines that match. */
    static Object machineList(StubServer.Call call) {
        Store store = store(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : listed(call, store)) {
            rows.add(machineRow(store, m));
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** The filters: how many of the team's machines match, and of these how many partners hold, are bound, are activated, are not. */
    static Object machineCount(StubServer.Call call) {
        List<JsonObject> found = listed(call, store(call));
        int out = 0, boundNum = 0, activated = 0;
        for (JsonObject m : found) {
            if (!me(call).equals(str(m, "ownerId"))) out++;
            if (bound(m)) boundNum++;
            if (activated(m)) activated++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalNum", found.size());
        data.addProperty("out", out);
        data.addProperty("boundNum", boundNum);
        data.addProperty("activated", activated);
        data.addProperty("inactivated", found.size() - activated);
        return data;
    }

    /** Body {copartnerId, machineType, pageNum}: every machine a partner of the team (or the agent) holds. */
    static Object allMachineList(StubServer.Call call) {
        Store store = store(call);
        String partner = empty(call.param("copartnerId")) ? me(call) : call.param("copartnerId");
        if (!team(store, me(call)).contains(partner)) {
            throw new StubServer.Refusal(3001, "只能查看团队内合伙人的机具");
        }
        int type = intParam(call, "machineType", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : machines(store)) {
            if (partner.equals(str(m, "ownerId")) && ofType(m, type)) {
                rows.add(machineRow(store, m));
            }
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** The machine under the query's snCode, if the agent's team holds it. */
    private static JsonObject teamMachine(StubServer.Call call, Store store) {
        String sn = call.param("snCode");
        JsonObject m = empty(sn) ? null : store.first("machines", "snCode", sn);
        if (m == null || !team(store, me(call)).contains(str(m, "ownerId"))) {
            throw new StubServer.Refusal(2001, "机具不存在或不在您的团队");
        }
        return m;
    }

    /** Query {snCode}: one machine of the team, its owner, merchant and states. */
    static Object machineDetails(StubServer.Call call) {
        Store store = store(call);
        JsonObject m = teamMachine(call, store);
        JsonObject owner = store.byId("accounts", str(m, "ownerId"));
        int type = m.get("machineType").getAsInt();
        JsonObject d = machineRow(store, m);
        d.addProperty("type", type);
        d.addProperty("machineType", type == 4 ? "电签机" : "传统机");
        d.addProperty("merName", str(m, "merName"));
        d.addProperty("merId", str(m, "merId"));
        d.addProperty("boundTime", str(m, "bindTime"));
        d.addProperty("activateStatus", activated(m) ? 2 : 1);
        d.addProperty("inventoryStatus", me(call).equals(str(m, "ownerId")) && !bound(m) && !activated(m) ? 0 : 1);
        d.addProperty("subordinate", str(m, "ownerId"));
        d.addProperty("ownerName", str(owner, "realName"));
        d.addProperty("nickname", str(owner, "nickname"));
        return d;
    }

    private static LocalDate day(String time) {
        return LocalDate.parse(time.substring(0, 10));
    }

    private static long daysLeft(LocalDate end) {
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end));
    }

    /** The day by which a machine must be activated: its stock-in plus its policy's activateDays. */
    static LocalDate activateBy(Store store, JsonObject m) {
        return day(str(m, "inventoryTime")).plusDays(store.byId("proceedsTemplates", str(m, "proceedsTemplateId")).get("activateDays").getAsInt());
    }

    /**
     * Each activated machine's reachStandardTime, from its trades: the time of the trade in its stage (see stageRow) whose
     * running sum first meets the stage's target; none where they never do.
     */
    static void reachTimes(Store store) {
        for (JsonObject m : machines(store)) {
            m.add("reachStandardTime", null);
            if (!activated(m)) continue;
            JsonObject t = store.byId("proceedsTemplates", str(m, "proceedsTemplateId"));
            LocalDate start = day(str(m, "activationTime"));
            List<JsonObject> trades = DataEndpoints.trans(store, Collections.singletonList(m), start, start.plusDays(t.get("assessDays").getAsInt()));
            trades.sort(Comparator.comparing(trade -> str(trade, "tradeTime")));
            double done = 0;
            for (JsonObject trade : trades) {
                done += trade.get("amount").getAsDouble();
                if (done >= t.get("reachAmount").getAsDouble()) {
                    m.add("reachStandardTime", trade.get("tradeTime"));
                    break;
                }
            }
        }
    }

    /**
     * An activated machine's reach-standard stage: period, the sum of its trades in the period, status (0 running,
     * 1 reached: it has a reachStandardTime, see reachTimes; 2 missed).
     */
    static JsonObject stageRow(Store store, JsonObject m) {
        JsonObject t = store.byId("proceedsTemplates", str(m, "proceedsTemplateId"));
        double target = t.get("reachAmount").getAsDouble();
        LocalDate end = day(str(m, "activationTime")).plusDays(t.get("assessDays").getAsInt());
        double done = DataEndpoints.sum(DataEndpoints.trans(store, Collections.singletonList(m), day(str(m, "activationTime")), end));
        JsonObject row = new JsonObject();
        row.addProperty("snCode", str(m, "snCode"));
        row.addProperty("machineType", m.get("machineType").getAsInt());
        row.addProperty("proceedsTemplateId", str(t, "id"));
        row.addProperty("proceedsTemplateName", str(t, "name"));
        row.addProperty("stageMark", 1);
        row.addProperty("stageName", str(t, "stageName"));
        row.addProperty("activityStartTime", str(m, "activationTime").substring(0, 10));
        row.addProperty("activityEndTime", end.toString());
        row.addProperty("remainDay", daysLeft(end));
        row.addProperty("reachStandardStatus", str(m, "reachStandardTime") != null ? 1 : daysLeft(end) > 0 ? 0 : 2);
        row.addProperty("stageReachStandardAmount", String.valueOf(target));
        row.addProperty("machineTransAmount", String.valueOf(done));
        row.addProperty("remainAmount", String.valueOf(Math.max(0, target - done)));
        return row;
    }

    /** Query {proceedsTemplateId, snCode}: a team machine's activation, freeze, flux fee and reach-standard state. */
    static Object policyDetail(StubServer.Call call) {
        Store store = store(call);
        JsonObject m = teamMachine(call, store);
        JsonObject data = new JsonObject();
        data.addProperty("proceedsTemplateName", templateName(store, str(m, "proceedsTemplateId")));
        for (JsonElement e : store.list("rateTemplates")) {
            if (e.getAsJsonObject().get("templateId").getAsInt() == m.get("rateTemplateId").getAsInt()) {
                data.addProperty("templateName", str(e.getAsJsonObject(), "templateName"));
            }
        }
        JsonObject active = new JsonObject();
        active.addProperty("activateStatus", activated(m) ? 2 : 1);
        active.addProperty("activationTime", str(m, "activationTime"));
        active.addProperty("activityEndTime", activateBy(store, m).toString());
        active.addProperty("dueDay", activated(m) ? 0 : daysLeft(activateBy(store, m)));
        data.add("activeAssessVO", active);
        if (m.has("freezeAmount")) {
            JsonObject freeze = new JsonObject();
            freeze.addProperty("freezeAmount", m.get("freezeAmount").getAsDouble());
            freeze.addProperty("freezeStatus", activated(m) ? 1 : 0);
            freeze.addProperty("freezeTime", str(m, "activationTime"));
            data.add("freezeOrderVO", freeze);
        }
        if (m.has("fluxAmount")) {
            JsonObject flux = new JsonObject();
            flux.addProperty("fluxAmount", m.get("fluxAmount").getAsDouble());
            flux.addProperty("deductionStatus", activated(m) ? 1 : 0);
            flux.addProperty("deductionTime", str(m, "activationTime"));
            data.add("fluxOrderVO", flux);
        }
        JsonArray stages = new JsonArray();
        if (activated(m)) {
            JsonObject stage = stageRow(store, m);
            stages.add(stage);
            JsonObject reach = new JsonObject();
            reach.addProperty("assessEndTime", str(stage, "activityEndTime"));
            reach.addProperty("dueDay", stage.get("remainDay").getAsInt());
            reach.addProperty("reachStandardStatus", stage.get("reachStandardStatus").getAsInt() == 1 ? 1 : 0);
            reach.addProperty("reachStandardTime", str(m, "reachStandardTime"));
            reach.addProperty("stageReachStandardAmount", str(stage, "stageReachStandardAmount"));
            data.add("noActiveAssessVO", reach);
        }
        data.add("reachAssessVOList", stages);
        return data;
    }

    /** Query {snCode}: where a team machine went, newest first: each transfer and recall, then its stock-in (type 1). */
    static Object toolsCurrent(StubServer.Call call) {
        Store store = store(call);
        JsonObject m = teamMachine(call, store);
        List<JsonObject> rows = new ArrayList<>();
        JsonObject in = new JsonObject();
        in.addProperty("transferType", 1);
        in.addProperty("transferTime", str(m, "inventoryTime"));
        rows.add(in);
        for (JsonElement e : store.list("machineFlows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.getAsJsonArray("snCodes").contains(m.get("snCode"))) {
                JsonObject to = store.byId("accounts", str(f, "toId"));
                JsonObject row = new JsonObject();
                row.addProperty("serialNo", str(f, "serialNo"));
                row.addProperty("transferType", f.get("transferType").getAsInt());
                row.addProperty("transferTime", str(f, "transferTime"));
                row.addProperty("from", str(f, "fromId"));
                row.addProperty("to", str(to, "recommendCode"));
                row.addProperty("toName", str(to, "realName"));
                row.addProperty("nickname", str(to, "nickname"));
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    /** Query {type} (0 all): the proceeds templates (activity policies) of that machine type. */
    static Object activityPolicies(StubServer.Call call) {
        int type = intParam(call, "type", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : store(call).list("proceedsTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (type == 0 || t.get("machineType").getAsInt() == type) {
                JsonObject row = new JsonObject();
                row.addProperty("proceedsTemplateId", str(t, "id"));
                row.addProperty("proceedsTemplateIdName", str(t, "name"));
                out.add(row);
            }
        }
        return out;
    }

    /** Query {machineType} (0 all): the rate templates of that machine type. */
    static Object rateTemplateList(StubServer.Call call) {
        int type = intParam(call, "machineType", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : store(call).list("rateTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (type == 0 || t.get("machineType").getAsInt() == type) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(t, "templateId"));
                row.addProperty("name", str(t, "templateName"));
                out.add(row);
            }
        }
        return out;
    }

    // ---- policy assessment: activation (before) and reach standard (after) per proceeds template

    /** The machines of these owners under the query's proceedsTemplateId, activated or still to be activated. */
    private static List<JsonObject> assessed(StubServer.Call call, Store store, List<String> owners, boolean activated) {
        String template = call.param("proceedsTemplateId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : machines(store)) {
            if (owners.contains(str(m, "ownerId")) && activated(m) == activated && str(m, "proceedsTemplateId").equals(template)) {
                found.add(m);
            }
        }
        return found;
    }

    /** Query {proceedsTemplateId, stageMark (1 running, 2 reached, 3 missed), pageNum, pageSize}: these owners' activated machines in that stage. */
    static Object stageList(StubServer.Call call, List<String> owners) {
        Store store = store(call);
        int mark = intParam(call, "stageMark", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : assessed(call, store, owners, true)) {
            JsonObject row = stageRow(store, m);
            if (row.get("reachStandardStatus").getAsInt() == mark - 1) {
                rows.add(row);
            }
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** How many of these owners' activated machines under the template are running, reached and missed. */
    static Object stageCounts(StubServer.Call call, List<String> owners) {
        Store store = store(call);
        int[] n = new int[3];
        for (JsonObject m : assessed(call, store, owners, true)) {
            n[stageRow(store, m).get("reachStandardStatus").getAsInt()]++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("waitNum", n[0]);
        data.addProperty("alreadyReachNum", n[1]);
        data.addProperty("noReachNum", n[2]);
        return data;
    }

    /** Query copartnerId: that partner below the agent and the partners below them. */
    static List<String> lowerTeam(StubServer.Call call) {
        Store store = store(call);
        String partner = call.param("copartnerId");
        if (empty(partner) || partner.equals(me(call)) || !team(store, me(call)).contains(partner)) {
            throw new StubServer.Refusal(3001, "只能查看下级合伙人的机具");
        }
        return team(store, partner);
    }

    /** Query {proceedsTemplateId, pageNum, pageSize}: the agent's direct partners whose teams hold such machines, with their counts. */
    static Object lowerRows(StubServer.Call call, boolean activated) {
        Store store = store(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.where("accounts", "parentId", me(call))) {
            int num = assessed(call, store, team(store, str(a, "id")), activated).size();
            if (num > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("copartnerId", str(a, "id"));
                row.addProperty("copartnerName", str(a, "realName"));
                row.addProperty("copartnerCode", str(a, "recommendCode"));
                row.addProperty("copartnerPhone", str(a, "account"));
                row.addProperty("nickname", str(a, "nickname"));
                row.addProperty("headIcon", str(a, "headIcon"));
                row.addProperty("num", num);
                rows.add(row);
            }
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** Query {proceedsTemplateId}: how many such machines the partners below the agent hold. */
    static Object lowerTotal(StubServer.Call call, boolean activated) {
        Store store = store(call);
        List<String> lowers = team(store, me(call));
        lowers.remove(me(call));
        return assessed(call, store, lowers, activated).size();
    }

    /**
     * Query {proceedsTemplateId, sortRule (1 soonest deadline first, 2 latest), pageNum, pageSize}: these owners' machines
     * still to be activated (the agent's, or a lower partner's team's as /silent/merchant/list asks for them).
     */
    static Object directMachines(StubServer.Call call, List<String> owners) {
        Store store = store(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : assessed(call, store, owners, false)) {
            JsonObject row = new JsonObject();
            row.addProperty("snCode", str(m, "snCode"));
            row.addProperty("type", m.get("machineType").getAsInt());
            row.addProperty("proceedsTemplateId", str(m, "proceedsTemplateId"));
            row.addProperty("proceedsTemplateName", templateName(store, str(m, "proceedsTemplateId")));
            row.addProperty("activityEndTime", activateBy(store, m).toString());
            row.addProperty("dueDay", daysLeft(activateBy(store, m)));
            row.addProperty("boundStatus", bound(m) ? 2 : 1);
            row.addProperty("businessName", str(m, "merName"));
            row.addProperty("merNo", str(m, "merId"));
            rows.add(row);
        }
        Comparator<JsonObject> byDeadline = Comparator.comparing(r -> str(r, "activityEndTime"));
        rows.sort(intParam(call, "sortRule", 1) == 2 ? byDeadline.reversed() : byDeadline);
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    // ---- own machines

    /** Body {machineType (a model's name), proceedsTemplateId, snCode}: the agent applies to add an own machine; it waits for review (status 2). */
    static Object ownApply(StubServer.Call call) {
        Store store = store(call);
        String sn = call.param("snCode");
        JsonObject model = store.first("toolModels", "machineType", call.param("machineType"));
        JsonObject t = store.byId("proceedsTemplates", call.param("proceedsTemplateId"));
        if (model == null || t == null) {
            throw new StubServer.Refusal(4001, "请选择机具型号和收益模板");
        }
        if (model.get("type").getAsInt() != t.get("machineType").getAsInt()) {
            throw new StubServer.Refusal(4002, "收益模板不适用于该机具型号");
        }
        if (empty(sn) || store.first("machines", "snCode", sn) != null || store.first("ownApplies", "snCode", sn) != null) {
            throw new StubServer.Refusal(4003, "机具" + sn + "已存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("batchId", "A" + (store.list("ownApplies").size() + 1));
        r.addProperty("owner", me(call));
        r.addProperty("ownerName", str(call.account(), "realName"));
        r.addProperty("snCode", sn);
        r.addProperty("machineType", str(model, "machineType"));
        r.addProperty("proceedsTemplateId", str(t, "id"));
        r.addProperty("proceedsTemplate", str(t, "name"));
        r.addProperty("status", 2);
        r.addProperty("createTime", now());
        r.addProperty("remark", "");
        store.list("ownApplies").add(r);
        return null;
    }

    /** Body {machineType, status (0 all), create and audit dates, pageNum, pageSize}: the agent's applications, newest first. */
    static Object applyRecords(StubServer.Call call) {
        Store store = store(call);
        String model = call.param("machineType");
        int status = intParam(call, "status", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("ownApplies", "owner", me(call))) {
            if (!empty(model) && !model.equals(str(r, "machineType")) || status != 0 && r.get("status").getAsInt() != status) continue;
            if (!within(str(r, "createTime"), call.param("createStartDate"), call.param("createEndDate"))) continue;
            if (!within(str(r, "auditTime"), call.param("auditStartDate"), call.param("auditEndDate"))) continue;
            rows.add(r);
        }
        Collections.reverse(rows);
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }
}
