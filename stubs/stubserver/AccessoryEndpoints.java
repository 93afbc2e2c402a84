// Stand-in backend: partner management (the agent's direct or whole-team partners, totals, one partner's record and its team's data).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        server.on("/accessory/team/data", AccessoryEndpoints::teamData);
        server.on("/accessory/transaction/chart", AccessoryEndpoints::transactionChart);
        server.on("/accessory/tools/chart", AccessoryEndpoints::toolsChart);
        server.on("/accessory/merchant/chart", call -> seriesChart(call, "seed", "merchants", "copartnerId", "createTime", null));
        server.on("/accessory/earnings/chart", call -> seriesChart(call, "team", "teamRewards", "copartnerId", "time", r -> TeamEndpoints.amount(call, r).doubleValue()));
    }

    /** Partners of id (default: the agent): descendantStatus 1 direct ones, else the whole team; account filters by phone, startTime/endTime by joining day. */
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
            JsonObject m = TeamEndpoints.store(call).byId("accounts", id);
            if (direct && !root.equals(m.get("parentId").getAsString())) continue;
            String account = call.param("account");
            if (account != null && !account.isEmpty() && !m.get("account").getAsString().contains(account)) continue;
            if (!WalletEndpoints.within(m.get("createTime").getAsString(), WalletEndpoints.param(call, "startTime"), WalletEndpoints.param(call, "endTime"))) continue;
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
        data.addProperty("directNum", TeamEndpoints.store(call).where("accounts", "parentId", me).size());
        data.addProperty("subordinateNum", TeamEndpoints.team(call, me).size());
        return data;
    }

    /** One partner of the team, with its template in use. */
    static Object details(StubServer.Call call) {
        String me = call.account().get("id").getAsString();
        JsonObject m = TeamEndpoints.store(call).byId("accounts", call.param("id"));
        if (m == null || !TeamEndpoints.team(call, me).contains(call.param("id"))) {
            throw new StubServer.Refusal(3001, "该合伙人不在您的团队中");
        }
        JsonObject data = row(call, m, me);
        data.addProperty("isDescendant", !me.equals(m.get("parentId").getAsString()));
        return data;
    }

    /** A descendant's account, Base64-encoded as the detail screen decodes it for the clipboard. */
    static Object copy(StubServer.Call call) {
        JsonObject m = TeamEndpoints.store(call).byId("accounts", call.param("id"));
        if (m == null || !TeamEndpoints.team(call, call.account().get("id").getAsString()).contains(call.param("id"))) {
            throw new StubServer.Refusal(3001, "该合伙人不在您的团队中");
        }
        return Base64.getEncoder().encodeToString(m.get("account").getAsString().getBytes(StandardCharsets.UTF_8));
    }

    /** A partner as the list rows show it: its template in use (isUse), team size and the merchants of it and its team. */
    private static JsonObject row(StubServer.Call call, JsonObject m, String me) {
        JsonObject parent = TeamEndpoints.store(call).byId("accounts", m.get("parentId").getAsString());
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "realName", "nickname", "recommendCode", "account", "createTime"}) {
            row.add(key, m.get(key));
        }
        row.add("certifyStatus", m.get("certifyStatus"));
        row.addProperty("status", 1);
        row.addProperty("directName", parent.get("realName").getAsString());
        row.addProperty("directCode", parent.get("recommendCode").getAsString());
        row.addProperty("idDescendant", me.equals(m.get("parentId").getAsString()));
        Set<String> members = TeamEndpoints.team(call, m.get("id").getAsString());
        row.addProperty("recommendCount", members.size());
        for (JsonObject t : TeamEndpoints.store(call).where("partnerTemplates", "copartnerId", m.get("id").getAsString())) {
            if (t.get("isUse").getAsInt() == 1) row.addProperty("templateName", t.get("templateName").getAsString());
        }
        row.addProperty("isUse", row.has("templateName"));
        members.add(m.get("id").getAsString());
        row.addProperty("merchantCount", merchantsOf(call, members));
        return row;
    }

    /** How many stored merchants the partners hold. */
    private static int merchantsOf(StubServer.Call call, Set<String> members) {
        int merchants = 0;
        for (JsonElement e : call.store().list("merchants")) {
            if (members.contains(e.getAsJsonObject().get("copartnerId").getAsString())) merchants++;
        }
        return merchants;
    }

    /** ACCESSORY_TEAM_DATA: the partner's team size, and the merchants and machines (activated) of the partner and its team. */
    static Object teamData(StubServer.Call call) {
        Set<String> members = members(call);
        JsonObject data = new JsonObject();
        data.addProperty("recommendNum", members.size() - 1);
        data.addProperty("merchantNum", merchantsOf(call, members));
        int[] counts = new int[4];
        for (JsonElement e : StubServer.seeded(call, "machines-seed.json").list("machines")) {
            JsonObject m = e.getAsJsonObject();
            if (!members.contains(m.get("ownerId").getAsString())) continue;
            int type = m.get("machineType").getAsInt() == 4 ? 0 : 2;
            counts[type]++;
            if (m.has("activationTime") && !m.get("activationTime").isJsonNull()) counts[type + 1]++;
        }
        data.addProperty("eposNum", counts[0]);
        data.addProperty("eposActiveNum", counts[1]);
        data.addProperty("tposNum", counts[2]);
        data.addProperty("tposActiveNum", counts[3]);
        return data;
    }

    /** ACCESSORY_TRANSACTION_CHART: the trade amount on the team's machines per day (dateType 1: last 7 days) or month (2: last 6 months), by machine type. */
    static Object transactionChart(StubServer.Call call) {
        Set<String> members = members(call);
        List<String> periods = periods(call);
        double[][] sums = new double[2][periods.size()];
        Store store = MachineEndpoints.store(call);
        for (JsonObject m : DataEndpoints.machines(store, members, 0)) {
            for (JsonObject t : DataEndpoints.trans(store, List.of(m), null, null)) {
                int at = periods.indexOf(period(call, t.get("tradeTime").getAsString()));
                if (at >= 0) sums[m.get("machineType").getAsInt() == 4 ? 0 : 1][at] += t.get("amount").getAsDouble();
            }
        }
        return typeSeries(periods, sums, "%.2f");
    }

    /** ACCESSORY_TOOLS_CHART: machines of the partner and its team activated per day or month, by machine type. */
    static Object toolsChart(StubServer.Call call) {
        Set<String> members = members(call);
        List<String> periods = periods(call);
        double[][] counts = new double[2][periods.size()];
        for (JsonElement e : StubServer.seeded(call, "machines-seed.json").list("machines")) {
            JsonObject m = e.getAsJsonObject();
            if (!members.contains(m.get("ownerId").getAsString()) || !m.has("activationTime") || m.get("activationTime").isJsonNull()) continue;
            int at = periods.indexOf(period(call, m.get("activationTime").getAsString()));
            if (at >= 0) counts[m.get("machineType").getAsInt() == 4 ? 0 : 1][at]++;
        }
        return typeSeries(periods, counts, "%.0f");
    }

    /** ACCESSORY_MERCHANT_CHART (merchants joined) / ACCESSORY_EARNINGS_CHART (rewards earned) of the partner and its team per day or month. */
    static Object seriesChart(StubServer.Call call, String seed, String collection, String owner, String time, java.util.function.ToDoubleFunction<JsonObject> amount) {
        Set<String> members = members(call);
        List<String> periods = periods(call);
        double[] values = new double[periods.size()];
        Store store = seed.equals("team") ? TeamEndpoints.store(call) : call.store();
        for (JsonElement e : store.list(collection)) {
            JsonObject r = e.getAsJsonObject();
            if (!members.contains(r.get(owner).getAsString()) || !r.has(time)) continue;
            int at = periods.indexOf(period(call, r.get(time).getAsString()));
            if (at >= 0) values[at] += amount == null ? 1 : amount.applyAsDouble(r);
        }
        JsonArray series = new JsonArray();
        for (int i = 0; i < periods.size(); i++) {
            JsonObject point = new JsonObject();
            point.addProperty("subsectionDate", periods.get(i));
            point.addProperty(amount == null ? "num" : "amount", String.format(java.util.Locale.ROOT, amount == null ? "%.0f" : "%.2f", values[i]));
            series.add(point);
        }
        return series;
    }

    /** The partner named by id (one of the agent's team) with its own team. */
    private static Set<String> members(StubServer.Call call) {
        String id = call.param("id");
        if (id == null || !TeamEndpoints.team(call, call.account().get("id").getAsString()).contains(id)) {
            throw new StubServer.Refusal(3001, "该合伙人不在您的团队中");
        }
        Set<String> members = TeamEndpoints.team(call, id);
        members.add(id);
        return members;
    }

    /** The chart's periods, oldest first: the last 7 days (dateType 1) or the last 6 months. */
    private static List<String> periods(StubServer.Call call) {
        List<String> periods = new ArrayList<>();
        for (int i = 6; i >= 0; i--) periods.add(PermEndpoints.day(-i));
        if (!"1".equals(call.param("dateType"))) {
            periods.clear();
            java.time.YearMonth month = java.time.YearMonth.now();
            for (int i = 5; i >= 0; i--) periods.add(month.minusMonths(i).toString());
        }
        return periods;
    }

    private static String period(StubServer.Call call, String time) {
        return time.substring(0, "1".equals(call.param("dateType")) ? 10 : 7);
    }

    /** eposList and tposList: each period's value and its share (%) of the type's whole. */
    private static JsonObject typeSeries(List<String> periods, double[][] values, String format) {
        JsonObject data = new JsonObject();
        for (int type = 0; type < 2; type++) {
            double total = 0;
            for (double v : values[type]) total += v;
            JsonArray list = new JsonArray();
            for (int i = 0; i < periods.size(); i++) {
                JsonObject point = new JsonObject();
                point.addProperty("subsectionDate", periods.get(i));
                point.addProperty("num", String.format(java.util.Locale.ROOT, format, values[type][i]));
                point.addProperty("percentage", total == 0 ? 0 : (int) Math.round(values[type][i] * 100 / total));
                list.add(point);
            }
            data.add(type == 0 ? "eposList" : "tposList", list);
        }
        return data;
    }
}
