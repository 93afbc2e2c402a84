// Stand-in backend: to-do business (pending count, overdue list, business types), frozen merchant funds and unfreeze applications, business warnings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.PermEndpoints.mine;
import static stubserver.PermEndpoints.now;
import static stubserver.PermEndpoints.owned;
import static stubserver.PermEndpoints.page;
import static stubserver.PermEndpoints.seeded;
import static stubserver.PermEndpoints.str;

/**
 * To-do items ("todoItems") are pending (status 0) until their expireTime passes, then overdue
 * (status 1). Frozen records ("frozenRecords") carry auditStatus 0 to be submitted, 1 in review,
 * 2 passed, 3 refused, the proof groups ("types", 1 to 5) an application needs and their
 * transactions; applications and audits go to "frozenHistory". Seeded from perm.json.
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
        s.on("/frozen/trans", c -> frozen(c).get("trans"));
        s.on("/frozen/record", WarningEndpoints::frozenRecord);
        s.on("/submit/audit", WarningEndpoints::submitAudit);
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
            if ((!statuses.isEmpty() && !statuses.contains(str(record, "auditStatus")))
                    || (merInfo != null && !str(record, "merInfo").contains(merInfo))
                    || (auditId != null && !auditId.equals(str(record, "auditId")))
                    || (sysno != null && !hasTrans(record, sysno))) {
                continue;
            }
            rows.add(row(record));
        }
        return page(call, rows);
    }

    private static boolean hasTrans(JsonObject record, String sysno) {
        for (JsonElement t : record.getAsJsonArray("trans")) {
            if (str(t.getAsJsonObject(), "sysno").contains(sysno)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject row(JsonObject record) {
        JsonObject row = record.deepCopy();
        row.remove("types");
        row.remove("trans");
        return row;
    }

    static Object frozenDetail(StubServer.Call call) {
        return row(frozen(call));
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
        if (auditStatus != 0 && auditStatus != 3) {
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
}
