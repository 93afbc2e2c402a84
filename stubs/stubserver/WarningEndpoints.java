// Stand-in backend: to-do business (pending count, overdue list, business types), frozen merchant funds and unfreeze applications, business warnings (silent merchants, expiring activities and assessments, pseudo-activation).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.PermEndpoints.intParam;
import static stubserver.PermEndpoints.me;
import static stubserver.PermEndpoints.mine;
import static stubserver.PermEndpoints.now;
import static stubserver.PermEndpoints.owned;
import static stubserver.PermEndpoints.page;
import static stubserver.PermEndpoints.seeded;
import static stubserver.PermEndpoints.str;

/**
 * To-do items ("todoItems") are pending (status 0) until their expireTime passes, then overdue
 * (status 1). Frozen records ("frozenRecords") carry auditStatus 0 to be submitted, 1 in review,
 * 2 refused, 3 passed (FrozenAdapter's words), the proof groups ("types", 1 to 5) an application needs and their
 * trades (tradeId, on the merchant's machines); applications and audits go to "frozenHistory". Seeded from perm.json; both name their merchant by
 * merId, the dmCode of one of the stored merchants.
 * Warnings are worked out from the stored merchants' last trades and from the warning dates of the
 * machines (machines-seed.json, the records the machine screens read); "lower" records are those whose
 * upperCopartnerId is the agent.
 */
class WarningEndpoints {
    static void register(StubServer s) {
        s.on("/pending/count", WarningEndpoints::pendingCount);
        s.on("/overdue/business/list", WarningEndpoints::todoList);
        s.on("/todo/business/list", WarningEndpoints::todoList);
        s.on("/submit/status", WarningEndpoints::markRead);
        s.on("/submit/card", WarningEndpoints::markRead);
        s.on("/todo/business/update", WarningEndpoints::markRead);
        s.on("/business/type/list", c -> seeded(c).list("businessTypes"));
        s.on("/frozen/list", WarningEndpoints::frozenList);
        s.on("/frozen/detail", WarningEndpoints::frozenDetail);
        s.on("/frozen/type", c -> frozen(c).get("types"));
        s.on("/frozen/type/list", c -> frozen(c).get("types"));
        s.on("/frozen/trans", WarningEndpoints::frozenTrans);
        s.on("/frozen/record", WarningEndpoints::frozenRecord);
        s.on("/submit/audit", WarningEndpoints::submitAudit);
        s.on("/business/warning", WarningEndpoints::warningCounts);
        s.on("/business/warning/home", WarningEndpoints::warningCounts);
        s.on("/silence/merchant/list", WarningEndpoints::silentList);
        s.on("/silence/mer/list", WarningEndpoints::silentList);
        s.on("/silent/merchant/list", WarningEndpoints::silentMachines);
        s.on("/activity/expire/list", c -> machineList(c, "activity"));
        s.on("/active/expiration/list", c -> machineList(c, "activity"));
        s.on("/check/expire/sn/list", c -> machineList(c, "check"));
        s.on("/pseudo/activation/list", c -> machineList(c, "pseudo"));
    }

    // ---- to-do business ----

    /** 0 while the item's expireTime is ahead, 1 (overdue) once it has passed. */
    static int status(JsonObject item) {
        return str(item, "expireTime").compareTo(now()) < 0 ? 1 : 0;
    }

    /** The number of the agent's pending (not yet overdue) to-do items. */
    static Object pendingCount(StubServer.Call call) {
        int count = 0;
        for (JsonObject item : mine(call, "todoItems")) {
            if (status(item) == 0) {
                count++;
            }
        }
        return count;
    }

    /** Body {status, typeId (0 = all), createStartTime, createEndTime, pageNum, pageSize}. */
    static Object todoList(StubServer.Call call) {
        String status = call.param("status");
        String typeId = call.param("typeId");
        String start = call.param("createStartTime");
        String end = call.param("createEndTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : mine(call, "todoItems")) {
            String created = str(item, "createTime");
            if ((status != null && !status.isEmpty() && Integer.parseInt(status) != status(item))
                    || (typeId != null && !typeId.isEmpty() && !"0".equals(typeId) && !typeId.equals(str(item, "typeId")))
                    || (start != null && !start.isEmpty() && created.compareTo(start) < 0)
                    || (end != null && !end.isEmpty() && created.compareTo(end) > 0)) {
                continue;
            }
            JsonObject row = item.deepCopy();
            row.addProperty("status", status(item));
            JsonObject merchant = seeded(call).first("merchants", "dmCode", str(item, "merId"));
            row.addProperty("merName", str(merchant, "businessName"));
            row.addProperty("snCode", str(merchant, "sn"));
            rows.add(row);
        }
        rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return page(call, rows);
    }

    /** The agent has seen the to-do list: every item of theirs is marked read. */
    static Object markRead(StubServer.Call call) {
        for (JsonObject item : mine(call, "todoItems")) {
            item.addProperty("readTime", now());
        }
        return null;
    }

    // ---- frozen funds ----

    /** Body {audit: [status codes], merInfo, sysno, auditId, pageNum, pageSize}. */
    static Object frozenList(StubServer.Call call) {
        List<String> statuses = new ArrayList<>();
        JsonElement audit = call.json().get("audit");
        if (audit != null && audit.isJsonArray()) {
            for (JsonElement s : audit.getAsJsonArray()) {
                statuses.add(s.getAsString());
            }
        }
        String merInfo = call.param("merInfo");
        String sysno = call.param("sysno");
        String auditId = call.param("auditId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : mine(call, "frozenRecords")) {
            JsonObject row = row(call, record);
            if ((!statuses.isEmpty() && !statuses.contains(str(record, "auditStatus")))
                    || (merInfo != null && !str(row, "merInfo").contains(merInfo))
                    || (auditId != null && !auditId.equals(str(record, "auditId")))
                    || (sysno != null && !hasTrans(record, sysno))) {
                continue;
            }
            rows.add(row);
        }
        return page(call, rows);
    }

    private static boolean hasTrans(JsonObject record, String sysno) {
        for (JsonElement t : record.getAsJsonArray("trans")) {
            if (str(t.getAsJsonObject(), "tradeId").contains(sysno)) {
                return true;
            }
        }
        return false;
    }

    /** The record as the screens show it: its merchant as "name(number)", without its proof types and trades. */
    private static JsonObject row(StubServer.Call call, JsonObject record) {
        JsonObject row = record.deepCopy();
        row.addProperty("merInfo", str(seeded(call).first("merchants", "dmCode", str(record, "merId")), "businessName") + "(" + str(record, "merId") + ")");
        row.remove("types");
        row.remove("trans");
        return row;
    }

    /** The record's frozen trades, each a trade of machines-seed.json (tradeId) with its number, pay type, time and amount. */
    static Object frozenTrans(StubServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : frozen(call).getAsJsonArray("trans")) {
            JsonObject row = e.getAsJsonObject().deepCopy(), trade = MachineEndpoints.store(call).byId("trades", str(row, "tradeId"));
            row.add("sysno", trade.get("id"));
            row.addProperty("payType", DataEndpoints.payTypeCode(trade));
            row.add("transTime", trade.get("tradeTime"));
            row.addProperty("transAmount", trade.get("amount").getAsBigDecimal().setScale(2).toPlainString());
            rows.add(row);
        }
        return rows;
    }

    static Object frozenDetail(StubServer.Call call) {
        return row(call, frozen(call));
    }

    /** The record's steps: the freeze itself, then each application and audit in order. */
    static Object frozenRecord(StubServer.Call call) {
        JsonObject record = frozen(call);
        JsonArray steps = new JsonArray();
        JsonObject freeze = new JsonObject();
        freeze.addProperty("auditStatus", 0);
        freeze.addProperty("frozenReason", str(record, "frozenReason"));
        freeze.addProperty("issueRemark", str(record, "issueRemark"));
        freeze.addProperty("submitBy", "平台");
        freeze.addProperty("submitTime", str(record, "addDate"));
        freeze.add("imgVOS", new JsonArray());
        steps.add(freeze);
        for (JsonObject step : seeded(call).where("frozenHistory", "auditId", str(record, "auditId"))) {
            steps.add(step);
        }
        return steps;
    }

    /** Body {auditId, imgList: [{type, url}]}: one image per required proof group, then in review. */
    static Object submitAudit(StubServer.Call call) {
        JsonObject record = frozen(call);
        int auditStatus = record.get("auditStatus").getAsInt();
        if (auditStatus != 0 && auditStatus != 2) {
            throw new StubServer.Refusal(1004, "该冻结记录已在审核中或已解冻");
        }
        JsonElement imgs = call.json().get("imgList");
        JsonArray imgList = imgs != null && imgs.isJsonArray() ? imgs.getAsJsonArray() : new JsonArray();
        for (JsonElement type : record.getAsJsonArray("types")) {
            boolean given = false;
            for (JsonElement img : imgList) {
                JsonObject o = img.getAsJsonObject();
                given |= type.getAsString().equals(str(o, "type")) && !str(o, "url").isEmpty();
            }
            if (!given) {
                throw new StubServer.Refusal(1001, "请上传全部解冻材料");
            }
        }
        JsonObject step = new JsonObject();
        step.addProperty("auditId", str(record, "auditId"));
        step.addProperty("auditStatus", 1);
        step.addProperty("submitBy", str(call.account(), "realName"));
        step.addProperty("submitTime", now());
        step.add("imgVOS", imgList);
        seeded(call).list("frozenHistory").add(step);
        record.addProperty("auditStatus", 1);
        return null;
    }

    /** The agent's frozen record named by auditId. */
    static JsonObject frozen(StubServer.Call call) {
        return owned(call, "frozenRecords", "auditId", call.param("auditId"), "冻结记录不存在");
    }

    // ---- business warnings ----

    /** A merchant with no trade for this many days is silent. */
    static final int SILENT_DAYS = 30;
    /** An activity ending within 15 days is warned; an assessment within 7 (the screens' hints). */
    static final int ACTIVITY_DAYS = 15;
    static final int ASSESS_DAYS = 7;

    /** Whole days from today to the date a time text starts with (negative once past). */
    static long daysTo(String time) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(time.substring(0, 10)));
    }

    /** The merchant's last trade on its machines ("" when none). */
    static String lastTrade(StubServer.Call call, JsonObject merchant) {
        String last = "";
        for (JsonObject t : MerchantEndpoints.trades(call, merchant)) {
            if (str(t, "tradeTime").compareTo(last) > 0) {
                last = str(t, "tradeTime");
            }
        }
        return last;
    }

    /** Since when the merchant has not traded: its last trade (last), else its binding (or creation) time. */
    static String since(JsonObject merchant, String last) {
        return last.isEmpty() ? str(merchant, "bindTime").isEmpty() ? str(merchant, "createTime") : str(merchant, "bindTime") : last;
    }

    /** Whether the merchant is silent: SILENT_DAYS or more without a trade (since its last one, else its binding). */
    static boolean silent(StubServer.Call call, JsonObject merchant) {
        return -daysTo(since(merchant, lastTrade(call, merchant))) >= SILENT_DAYS;
    }

    /**
     * The silent merchants of the agent (lower false) or of its lower partners (lower true, one
     * partner when given), as rows with the days since their last trade (or their binding).
     */
    static List<JsonObject> silentMerchants(StubServer.Call call, boolean lower, String partner) {
        Store store = call.store();
        String me = me(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("merchants")) {
            JsonObject m = e.getAsJsonObject();
            boolean ours = lower ? me.equals(str(m, "upperCopartnerId"))
                    && (partner == null || partner.isEmpty() || partner.equals(str(m, "copartnerId")))
                    : me.equals(str(m, "copartnerId"));
            String last = lastTrade(call, m);
            String since = since(m, last);
            long idle = -daysTo(since);
            if (!ours || idle < SILENT_DAYS) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"dmCode", "businessName", "businessPhone", "createTime", "copartnerId", "sn", "bindStatus", "productType"}) {
                row.add(f, m.get(f));
            }
            if (!last.isEmpty()) row.addProperty("lastTime", last); // none shows "-"
            row.addProperty("since", since);
            row.addProperty("noDealNum", idle);
            rows.add(row);
        }
        return rows;
    }

    /** rankType 1 ascending, otherwise descending. */
    static void rank(StubServer.Call call, List<JsonObject> rows, String field) {
        Comparator<JsonObject> order = Comparator.comparingDouble(r -> r.get(field).getAsDouble());
        rows.sort(intParam(call, "rankType", 2) == 1 ? order : order.reversed());
    }

    /** A partner's row: "name(recommend code)", phone and head icon from its account, counts added by the caller. */
    static JsonObject partnerRow(StubServer.Call call, String id) {
        JsonObject account = call.store().byId("accounts", id);
        JsonObject row = new JsonObject();
        row.addProperty("copartnerId", id);
        row.addProperty("copartnerName", str(account, "realName") + "(" + str(account, "recommendCode") + ")");
        row.addProperty("copartnerPhone", str(account, "account"));
        row.addProperty("headIcon", str(account, "headIcon"));
        return row;
    }

    /**
     * Silent merchants: one lower partner's (copartnerId), the agent's own (merType 1) or one row
     * per lower partner with its count (merType 2).
     */
    static Object silentList(StubServer.Call call) {
        String partner = call.param("copartnerId");
        if (partner != null && !partner.isEmpty()) {
            List<JsonObject> rows = silentMerchants(call, true, partner);
            rank(call, rows, "noDealNum");
            return page(call, rows);
        }
        if (intParam(call, "merType", 1) != 2) {
            List<JsonObject> rows = silentMerchants(call, false, null);
            rank(call, rows, "noDealNum");
            return page(call, rows);
        }
        Map<String, JsonObject> partners = new LinkedHashMap<>();
        for (JsonObject m : silentMerchants(call, true, null)) {
            JsonObject row = partners.computeIfAbsent(str(m, "copartnerId"), id -> partnerRow(call, id));
            row.addProperty("silenceMerNum", (row.has("silenceMerNum") ? row.get("silenceMerNum").getAsInt() : 0) + 1);
        }
        List<JsonObject> rows = new ArrayList<>(partners.values());
        rank(call, rows, "silenceMerNum");
        return page(call, rows);
    }

    /**
     * The machines of one lower partner's silent merchants (copartnerId; sortRule 1 fewest idle days
     * first), bound (boundStatus 0), with the day their silence began (activityEndTime) and their machine's template; with a proceedsTemplateId (the
     * 激活考核 lower tab's rows) that partner's team's machines of the template still to be activated, as its row counts them.
     */
    static Object silentMachines(StubServer.Call call) {
        String template = call.param("proceedsTemplateId");
        if (template != null && !template.isEmpty()) {
            return MachineEndpoints.directMachines(call, MachineEndpoints.lowerTeam(call));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : silentMerchants(call, true, call.param("copartnerId"))) {
            JsonObject row = new JsonObject();
            row.add("snCode", m.get("sn"));
            row.add("merNo", m.get("dmCode"));
            row.add("businessName", m.get("businessName"));
            row.addProperty("boundStatus", 0);
            row.add("type", m.get("productType"));
            row.add("dueDay", m.get("noDealNum"));
            row.add("activityEndTime", m.get("since"));
            JsonObject machine = MachineEndpoints.store(call).first("machines", "snCode", str(m, "sn")); // its machine's template
            if (machine != null) {
                row.addProperty("proceedsTemplateId", str(machine, "proceedsTemplateId"));
                row.addProperty("proceedsTemplateName", MachineEndpoints.templateName(call.store(), str(machine, "proceedsTemplateId")));
            }
            rows.add(row);
        }
        Comparator<JsonObject> order = Comparator.comparingInt(r -> r.get("dueDay").getAsInt());
        rows.sort("1".equals(call.param("sortRule")) ? order : order.reversed());
        return page(call, rows);
    }

    /**
     * The machines as the warning lists read them: the owner as copartnerId with its upper partner, the
     * template's name and stage standard, the activity from stock-in to the template's activation
     * deadline, its debit-card trading in a pseudo-activation assessment and, once activated, the check period of its
     * reach-standard stage and its trading in it.
     */
    static List<JsonObject> warningMachines(StubServer.Call call) {
        Store store = MachineEndpoints.store(call);
        List<JsonObject> views = new ArrayList<>();
        for (JsonElement e : store.list("machines")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            JsonObject template = store.byId("proceedsTemplates", str(m, "proceedsTemplateId"));
            m.add("copartnerId", m.get("ownerId"));
            m.addProperty("upperCopartnerId", str(store.byId("accounts", str(m, "ownerId")), "parentId"));
            m.add("proceedsTemplateName", template.get("name"));
            m.add("stageReachStandardAmount", template.get("reachAmount"));
            m.add("activityStartTime", m.get("inventoryTime"));
            m.addProperty("activityEndTime", MachineEndpoints.activateBy(store, m) + " 23:59:59");
            if (!str(m, "assessStartTime").isEmpty()) { // its debit-card trading in the pseudo-activation assessment, from its trades
                double debit = 0;
                for (JsonObject t : DataEndpoints.trans(store, java.util.Collections.singletonList(m), DataEndpoints.dated(m, "assessStartTime"), DataEndpoints.dated(m, "assessEndTime"))) {
                    debit += "debit".equals(str(t, "payType")) ? t.get("amount").getAsDouble() : 0;
                }
                m.addProperty("debitCardTransAmount", debit);
            }
            if (!str(m, "activationTime").isEmpty()) {
                JsonObject stage = MachineEndpoints.stageRow(store, m);
                m.addProperty("checkStartTime", str(stage, "activityStartTime") + " 00:00:00");
                m.addProperty("checkEndTime", str(stage, "activityEndTime") + " 23:59:59");
                m.add("stageMark", stage.get("stageMark"));
                m.addProperty("machineTransAmount", stage.get("machineTransAmount").getAsDouble()); // a number, as the list screens read it
            }
            views.add(m);
        }
        return views;
    }

    /**
     * Whether a machine is warned of one kind: "activity" (activityEndTime within 15 days),
     * "check" (checkEndTime within 7 days, its trading under the stage standard) or "pseudo"
     * (assessEndTime within 7 days, its debit-card trading under the activation standard).
     */
    static boolean warned(JsonObject machine, String kind) {
        String end = str(machine, kind.equals("activity") ? "activityEndTime" : kind.equals("check") ? "checkEndTime" : "assessEndTime");
        if (end.isEmpty() || daysTo(end) < 0) {
            return false;
        }
        switch (kind) {
            case "activity":
                return daysTo(end) < ACTIVITY_DAYS;
            case "check":
                return daysTo(end) < ASSESS_DAYS
                        && machine.get("machineTransAmount").getAsDouble() < machine.get("stageReachStandardAmount").getAsDouble();
            default:
                return daysTo(end) < ASSESS_DAYS
                        && machine.get("debitCardTransAmount").getAsDouble() < machine.get("activationStandardAmount").getAsDouble();
        }
    }

    /** A warned machine's row with its owner's name and phone, its period under the names the kind's list uses. */
    static JsonObject machineRow(StubServer.Call call, JsonObject machine, String kind) {
        JsonObject row = partnerRow(call, str(machine, "copartnerId"));
        for (Map.Entry<String, JsonElement> e : machine.entrySet()) {
            row.add(e.getKey(), e.getValue().deepCopy());
        }
        row.add("type", machine.get("machineType"));
        row.add("proceedsTemplate", machine.get("proceedsTemplateName"));
        if (kind.equals("check")) {
            row.add("activityStartTime", machine.get("checkStartTime"));
            row.add("activityEndTime", machine.get("checkEndTime"));
            row.addProperty("reachStandardStatus", 0);
        } else if (kind.equals("pseudo")) {
            row.add("stageReachStandardAmount", machine.get("activationStandardAmount"));
        }
        String end = str(row, kind.equals("pseudo") ? "assessEndTime" : "activityEndTime");
        row.addProperty("residueDate", daysTo(end));
        return row;
    }

    /**
     * Warned machines of a kind: one partner's (copartnerId: a lower partner or the agent itself;
     * machine type in "type" or "machineType", 0 = all), the agent's stock (queryType / checkSnType 1) or one row per lower
     * partner with its traditional (type 2) and electronic (type 4) counts (2).
     */
    static Object machineList(StubServer.Call call, String kind) {
        String me = me(call);
        String partner = call.param("copartnerId");
        int scope = intParam(call, kind.equals("activity") ? "queryType" : "checkSnType", 1);
        int type = intParam(call, "type", intParam(call, "machineType", 0));
        List<JsonObject> rows = new ArrayList<>();
        Map<String, JsonObject> partners = new LinkedHashMap<>();
        for (JsonObject m : warningMachines(call)) {
            if (!warned(m, kind)) {
                continue;
            }
            boolean lower = me.equals(str(m, "upperCopartnerId"));
            if (partner != null && !partner.isEmpty()) {
                if ((lower || me.equals(partner)) && partner.equals(str(m, "copartnerId")) && (type == 0 || type == m.get("machineType").getAsInt())) {
                    rows.add(machineRow(call, m, kind));
                }
            } else if (scope != 2) {
                if (me.equals(str(m, "copartnerId"))) {
                    rows.add(machineRow(call, m, kind));
                }
            } else if (lower) {
                JsonObject row = partners.computeIfAbsent(str(m, "copartnerId"), id -> {
                    JsonObject r = partnerRow(call, id);
                    r.addProperty("tposNum", 0);
                    r.addProperty("eposNum", 0);
                    return r;
                });
                String count = m.get("machineType").getAsInt() == 4 ? "eposNum" : "tposNum";
                row.addProperty(count, row.get(count).getAsInt() + 1);
            }
        }
        if ((partner == null || partner.isEmpty()) && scope == 2) {
            rows.addAll(partners.values());
            for (JsonObject r : rows) {
                r.addProperty("total", r.get("tposNum").getAsInt() + r.get("eposNum").getAsInt());
            }
            rank(call, rows, "total");
            return page(call, rows);
        }
        // each stock row also carries the agent's own counts (the older screen lists it as a partner)
        int epos = 0;
        for (JsonObject r : rows) {
            epos += r.get("machineType").getAsInt() == 4 ? 1 : 0;
        }
        for (JsonObject r : partner == null || partner.isEmpty() ? rows : new ArrayList<JsonObject>()) {
            r.addProperty("eposNum", epos);
            r.addProperty("tposNum", rows.size() - epos);
        }
        rank(call, rows, "residueDate");
        return page(call, rows);
    }

    /** The warning counts, the agent's own and its lower partners'. */
    static Object warningCounts(StubServer.Call call) {
        String me = me(call);
        int[] c = new int[8];
        c[0] = silentMerchants(call, false, null).size();
        c[1] = silentMerchants(call, true, null).size();
        String[] kinds = {"activity", "check", "pseudo"};
        for (JsonObject m : warningMachines(call)) {
            for (int k = 0; k < kinds.length; k++) {
                if (warned(m, kinds[k]) && me.equals(str(m, "copartnerId"))) {
                    c[2 + 2 * k]++;
                } else if (warned(m, kinds[k]) && me.equals(str(m, "upperCopartnerId"))) {
                    c[3 + 2 * k]++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("directlyNum", c[0]);
        data.addProperty("subordinateNum", c[1]);
        data.addProperty("silenceMerNum", c[0] + c[1]);
        data.addProperty("stockNum", c[2]);
        data.addProperty("subordinateSnNum", c[3]);
        data.addProperty("activityExpireNum", c[2] + c[3]);
        data.addProperty("checkStockNum", c[4]);
        data.addProperty("checkSubordinateSnNum", c[5]);
        data.addProperty("checkExpireNum", c[4] + c[5]);
        data.addProperty("pseudoStockNum", c[6]);
        data.addProperty("pseudoSubordinateSnNum", c[7]);
        data.addProperty("pseudoActivationNum", c[6] + c[7]);
        data.addProperty("openStatus", 1);
        return data;
    }
}
