// Stand-in backend: partner management (the agent's direct or whole-team partners, totals, one partner's record).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;

class AccessoryEndpoints {
    static void register(StubServer server) {
        server.on("/accessory/manger/list", AccessoryEndpoints::list);
        server.on("/accessory/manger/total", AccessoryEndpoints::total);
        server.on("/accessory/details", AccessoryEndpoints::details);
        server.on("/accessory/copy", AccessoryEndpoints::copy);
    }

    /** Partners of id (default: the agent): descendantStatus 1 direct ones, else the whole team; account filters by phone. */
    static Object list(StubServer.Call call) {
        String me = call.account().get("id").getAsString();
        String root = call.param("id") == null || call.param("id").isEmpty() ? me : call.param("id");
        Set<String> team = TeamEndpoints.team(call, me);
        if (!root.equals(me) && !team.contains(root)) {
            throw new StubServer.Refusal(3001, "该合伙人不在您的团队中");
        }
        boolean direct = "1".equals(call.param("descendantStatus"));
        Set<String> below = TeamEndpoints.team(call, root);
        List<JsonObject> found = new ArrayList<>();
        for (String id : below) {
            JsonObject m = TeamEndpoints.store(call).byId("teamMembers", id);
            if (direct && !root.equals(m.get("parentId").getAsString())) continue;
            String account = call.param("account");
            if (account != null && !account.isEmpty() && !m.get("account").getAsString().contains(account)) continue;
            found.add(m);
        }
        found.sort((a, b) -> a.get("id").getAsString().compareTo(b.get("id").getAsString()));
        int page = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        int size = call.param("pageSize") == null ? 20 : Integer.parseInt(call.param("pageSize"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            rows.add(row(call, found.get(i), me));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("rows", rows);
        return data;
    }

    /** Direct and whole-team partner counts of the agent. */
    static Object total(StubServer.Call call) {
        String me = call.account().get("id").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("directNum", TeamEndpoints.store(call).where("teamMembers", "parentId", me).size());
        data.addProperty("subordinateNum", TeamEndpoints.team(call, me).size());
        return data;
    }

    /** One partner of the team, with its template in use. */
    static Object details(StubServer.Call call) {
        String me = call.account().get("id").getAsString();
        JsonObject m = TeamEndpoints.store(call).byId("teamMembers", call.param("id"));
        if (m == null || !TeamEndpoints.team(call, me).contains(call.param("id"))) {
            throw new StubServer.Refusal(3001, "该合伙人不在您的团队中");
        }
        JsonObject data = row(call, m, me);
        data.addProperty("isDescendant", !me.equals(m.get("parentId").getAsString()));
        return data;
    }

    /** A descendant's account, Base64-encoded as the detail screen decodes it for the clipboard. */
    static Object copy(StubServer.Call call) {
        JsonObject m = TeamEndpoints.store(call).byId("teamMembers", call.param("id"));
        if (m == null || !TeamEndpoints.team(call, call.account().get("id").getAsString()).contains(call.param("id"))) {
            throw new StubServer.Refusal(3001, "该合伙人不在您的团队中");
        }
        return Base64.getEncoder().encodeToString(m.get("account").getAsString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject row(StubServer.Call call, JsonObject m, String me) {
        JsonObject parent = TeamEndpoints.store(call).byId("teamMembers", m.get("parentId").getAsString());
        if (parent == null) parent = TeamEndpoints.store(call).byId("accounts", m.get("parentId").getAsString());
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "realName", "nickname", "recommendCode", "account", "createTime"}) {
            row.add(key, m.get(key));
        }
        row.addProperty("certifyStatus", 1);
        row.addProperty("status", 1);
        row.addProperty("directName", parent.get("realName").getAsString());
        row.addProperty("directCode", parent.get("recommendCode").getAsString());
        row.addProperty("idDescendant", me.equals(m.get("parentId").getAsString()));
        row.addProperty("recommendCount", TeamEndpoints.team(call, m.get("id").getAsString()).size());
        for (JsonObject t : TeamEndpoints.store(call).where("partnerTemplates", "copartnerId", m.get("id").getAsString())) {
            if (t.get("isUse").getAsInt() == 1) row.addProperty("templateName", t.get("templateName").getAsString());
        }
        return row;
    }
}
