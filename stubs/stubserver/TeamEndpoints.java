// Stand-in backend: the agent's team (members under the logged-in account, their figures and rewards).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class TeamEndpoints {
    static void register(StubServer server) {
        server.on("/team/results", TeamEndpoints::teamResults);
        server.on("/team/reward", TeamEndpoints::teamReward);
        server.on("/team/list", TeamEndpoints::teamList);
        server.on("/team/reward/list", call -> page(call, new ArrayList<>(rewardRows(call).values())));
        server.on("/team/reward/total", TeamEndpoints::rewardTotal);
        server.on("/team/reward/detail", TeamEndpoints::rewardDetail);
        server.on("/reward/standards/detail", call -> rewardDetails(call, "rewardStandards"));
        server.on("/activating/rewards/detail", call -> rewardDetails(call, "activatingRewards"));
        server.on("/tax/point/subsidy/detail", call -> rewardDetails(call, "taxSubsidies"));
        server.on("/trade/in/subsidies", call -> rewardDetails(call, "tradeSubsidies"));
        server.on("/team/member/list", TeamEndpoints::teamMembers);
        server.on("/colonel/reward/list", TeamEndpoints::colonelRewards);
        server.on("/team/performance/list", call -> performance(call, false));
        server.on("/team/performance/detail", call -> performance(call, true));
        server.on("/team/performance/summary", TeamEndpoints::performanceSummary);
        server.on("/colonel/screen/templates", TeamEndpoints::colonelTemplates);
    }

    /** The team's collections, loaded from team-seed.json (next to the main seed) into the store once. */
    static Store store(StubServer.Call call) {
        return StubServer.seeded(call, "team-seed.json");
    }

    /** Ids of every member below the account (direct members and theirs). */
    static Set<String> team(StubServer.Call call, String rootId) {
        Set<String> ids = DataEndpoints.team(store(call), rootId);
        ids.remove(rootId);
        return ids;
    }

    /** TEAM_RESULTS: the trade amount and count on the team's machines, and those machines activated and reaching standard, in the period (type). */
    static Object teamResults(StubServer.Call call) {
        Store store = MachineEndpoints.store(call);
        List<JsonObject> machines = DataEndpoints.machines(store, team(call, call.account().get("id").getAsString()), 0);
        BigDecimal amount = BigDecimal.ZERO;
        int count = 0, activated = 0, standard = 0;
        for (JsonObject t : DataEndpoints.trans(store, machines, null, null)) {
            if (!inPeriod(call.param("type"), t.get("tradeTime").getAsString())) continue;
            amount = amount.add(t.get("amount").getAsBigDecimal());
            count++;
        }
        for (JsonObject m : machines) {
            if (DataEndpoints.dated(m, "activationTime") != null && inPeriod(call.param("type"), m.get("activationTime").getAsString())) activated++;
            if (DataEndpoints.dated(m, "reachStandardTime") != null && inPeriod(call.param("type"), m.get("reachStandardTime").getAsString())) standard++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalTransAmt", amount.setScale(2).toPlainString());
        data.addProperty("totalTransNum", String.valueOf(count));
        data.addProperty("totalActivationNum", String.valueOf(activated));
        data.addProperty("totalStandardNum", String.valueOf(standard));
        return data;
    }

    /** TEAM_REWARD: the team's rewards in the period (dateType) summed per kind. */
    static Object teamReward(StubServer.Call call) {
        Set<String> team = team(call, call.account().get("id").getAsString());
        JsonObject data = new JsonObject();
        for (String kind : KINDS) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject r : store(call).where("teamRewards", "kind", kind)) {
                if (team.contains(r.get("copartnerId").getAsString()) && inPeriod(call.param("dateType"), r.get("time").getAsString())) sum = sum.add(amount(call, r));
            }
            data.addProperty(kind + "Amount", sum.setScale(2).toPlainString());
        }
        return data;
    }

    /** Whether a time falls in a tab's period: 1 today, 2 yesterday, 3 this week, 4 this month, else all. */
    private static boolean inPeriod(String type, String time) {
        LocalDate today = LocalDate.now(), day = LocalDate.parse(time.substring(0, 10));
        switch (type == null ? "" : type) {
            case "1": return day.equals(today);
            case "2": return day.equals(today.minusDays(1));
            case "3": return !day.isBefore(today.with(DayOfWeek.MONDAY));
            case "4": return !day.isBefore(today.withDayOfMonth(1));
            default: return true;
        }
    }

    private static final String[] KINDS = {"transSubsidy", "machineActivation", "reachStandard", "taxSubsidy"};
    /** The records behind each kind of run, in the order of KINDS. */
    private static final String[] RECORDS = {"tradeSubsidies", "activatingRewards", "rewardStandards", "taxSubsidies"};

    /** A reward run's amount: the sum of the records behind it (its kind's records of its member and serial number). */
    static BigDecimal amount(StubServer.Call call, JsonObject run) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : store(call).where(RECORDS[java.util.Arrays.asList(KINDS).indexOf(run.get("kind").getAsString())], "copartnerId", run.get("copartnerId").getAsString())) {
            if (r.get("serialNo").equals(run.get("serialNo"))) sum = sum.add((r.has("tradeId") ? subsidy(call, r) : r).get("amount").getAsBigDecimal());
        }
        return sum;
    }

    /** TEAM_REWARD_LIST: the team's rewards summed per kind, one row per member and template in use, after the filters. */
    private static Map<String, JsonObject> rewardRows(StubServer.Call call) {
        Map<String, JsonObject> rows = new TreeMap<>();
        for (JsonObject r : rewards(call)) {
            JsonObject row = rows.computeIfAbsent(r.get("copartnerId").getAsString(), k -> {
                JsonObject o = rewardRow(call, r);
                for (String kind : KINDS) o.addProperty(kind + "Amount", "0.00");
                return o;
            });
            String key = r.get("kind").getAsString() + "Amount";
            row.addProperty(key, row.get(key).getAsBigDecimal().add(amount(call, r)).setScale(2).toPlainString());
        }
        return rows;
    }

    /** TEAM_REWARD_TOTAL: the filtered team rewards summed per kind. */
    static Object rewardTotal(StubServer.Call call) {
        JsonObject data = new JsonObject();
        for (String kind : KINDS) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject row : rewardRows(call).values()) sum = sum.add(row.get(kind + "Amount").getAsBigDecimal());
            data.addProperty(kind + "Amount", sum.setScale(2).toPlainString());
        }
        return data;
    }

    /** TEAM_REWARD_DETAIL: one member's reward runs (kind as rewardType 1-4), settle method and entry status filters, paged. */
    static Object rewardDetail(StubServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : rewards(call)) {
            if (call.param("settleMethod") != null && !call.param("settleMethod").equals(r.get("settleMethod").getAsString())) continue;
            if (call.param("entryStatus") != null && !call.param("entryStatus").equals(r.get("entryStatus").getAsString())) continue;
            JsonObject row = rewardRow(call, r);
            for (String key : new String[]{"serialNo", "settleMethod", "entryStatus"}) row.add(key, r.get(key));
            row.addProperty("rewardType", java.util.Arrays.asList(KINDS).indexOf(r.get("kind").getAsString()) + 1);
            row.addProperty("rewardAmount", amount(call, r).setScale(2).toPlainString());
            row.add("rewardDate", r.get("time"));
            found.add(row);
        }
        return page(call, found);
    }

    /** The team's reward records after the request's member, machine type, template and date filters. */
    private static List<JsonObject> rewards(StubServer.Call call) {
        Set<String> team = team(call, call.account().get("id").getAsString());
        String copartnerId = call.param("copartnerId");
        String start = call.param("rewardDateStart"), end = call.param("rewardDateEnd");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store(call).list("teamRewards")) {
            JsonObject r = e.getAsJsonObject();
            String member = r.get("copartnerId").getAsString(), time = r.get("time").getAsString();
            JsonObject template = inUse(call, member);
            if (!team.contains(member) || template == null || (copartnerId != null && !copartnerId.equals(member))) continue;
            if ((start != null && !start.isEmpty() && time.compareTo(start) < 0) || (end != null && !end.isEmpty() && time.compareTo(end) > 0)) continue;
            if (call.param("machineType") != null && !call.param("machineType").equals(template.get("machineType").getAsString())) continue;
            if (call.param("proceedsTemplateId") != null && !call.param("proceedsTemplateId").equals(template.get("id").getAsString())) continue;
            found.add(r);
        }
        return found;
    }

    /** A reward row's member and the template it uses. */
    private static JsonObject rewardRow(StubServer.Call call, JsonObject reward) {
        JsonObject member = store(call).byId("accounts", reward.get("copartnerId").getAsString());
        JsonObject template = inUse(call, member.get("id").getAsString());
        JsonObject row = new JsonObject();
        row.add("copartnerId", member.get("id"));
        row.add("copartnerName", member.get("realName"));
        row.add("nickname", member.get("nickname"));
        row.add("machineType", template.get("machineType"));
        row.add("proceedsTemplateId", template.get("id"));
        row.add("proceedsTemplateName", template.get("templateName"));
        return row;
    }

    /** The member's template in use, or null. */
    private static JsonObject inUse(StubServer.Call call, String member) {
        for (JsonObject pt : store(call).where("partnerTemplates", "copartnerId", member)) {
            if (pt.get("isUse").getAsInt() == 1) return pt;
        }
        return null;
    }

    /** One page (pageNum, pageSize) of the rows as {total, rows}. */
    private static JsonObject page(StubServer.Call call, List<JsonObject> found) {
        int page = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        int size = call.param("pageSize") == null ? 20 : Integer.parseInt(call.param("pageSize"));
        return StubServer.page(found, page, size);
    }

    /** TEAM_LIST: the direct members, each with its own team size and trade total, paged. */
    static Object teamList(StubServer.Call call) {
        String me = call.account().get("id").getAsString();
        int page = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        int size = call.param("pageSize") == null ? 20 : Integer.parseInt(call.param("pageSize"));
        List<JsonObject> direct = store(call).where("accounts", "parentId", me);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(direct.size(), page * size); i++) {
            JsonObject m = direct.get(i);
            Set<String> sub = team(call, m.get("id").getAsString());
            sub.add(m.get("id").getAsString());
            Store store = MachineEndpoints.store(call);
            List<JsonObject> owned = DataEndpoints.machines(store, sub, 0);
            BigDecimal amount = BigDecimal.ZERO;
            int machines = 0;
            for (JsonObject t : DataEndpoints.trans(store, owned, null, null)) amount = amount.add(t.get("amount").getAsBigDecimal());
            for (JsonObject machine : owned) if (DataEndpoints.dated(machine, "activationTime") != null) machines++;
            JsonObject row = new JsonObject();
            row.addProperty("copartnerCode", m.get("recommendCode").getAsString());
            row.addProperty("copartnerName", m.get("realName").getAsString());
            row.addProperty("nickname", m.get("nickname").getAsString());
            row.add("createTime", m.get("createTime"));
            row.addProperty("member", String.valueOf(sub.size()));
            row.addProperty("snNum", machines);
            row.addProperty("totalTransactions", amount.setScale(2).toPlainString());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", direct.size());
        data.add("rows", rows);
        return data;
    }

    /**
     * REWARD_STANDARDS_DETAIL / ACTIVATING_REWARDS_DETAIL / TAX_POINT_SUBSIDY_DETAIL / TRADE_IN_SUBSIDIES: one member's
     * records behind a reward run (standard or activated machines, taxed or trade subsidies), paged.
     */
    static Object rewardDetails(StubServer.Call call, String collection) {
        String copartnerId = call.param("copartnerId");
        if (copartnerId == null || !team(call, call.account().get("id").getAsString()).contains(copartnerId)) {
            throw new StubServer.Refusal(3001, "该合伙人不在您的团队中");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : store(call).where(collection, "copartnerId", copartnerId)) {
            if (call.param("serialNo") == null || call.param("serialNo").equals(r.get("serialNo").getAsString())) found.add(r.has("tradeId") ? subsidy(call, r) : r);
        }
        return page(call, found);
    }

    /**
     * A subsidy record standing on a trade of machines-seed.json (tradeId): order id, SN, amount, time and kind (0 card,
     * 1 scan) from the trade; the subsidy is the trade's amount at the record's rate (subsidyCost %), less the tax
     * point (taxPoint %) where taxed (taxSwitch 1).
     */
    private static JsonObject subsidy(StubServer.Call call, JsonObject r) {
        JsonObject trade = MachineEndpoints.store(call).byId("trades", r.get("tradeId").getAsString()), row = r.deepCopy();
        BigDecimal amount = trade.get("amount").getAsBigDecimal(), before = amount.multiply(r.get("subsidyCost").getAsBigDecimal()).movePointLeft(2);
        BigDecimal after = r.get("taxSwitch").getAsInt() == 1 ? before.multiply(BigDecimal.valueOf(100).subtract(r.get("taxPoint").getAsBigDecimal())).movePointLeft(2) : before;
        row.add("orderId", trade.get("id"));
        row.add("snCode", trade.get("snCode"));
        row.add("transTime", trade.get("tradeTime"));
        row.addProperty("transType", DataEndpoints.payTypeCode(trade) == 1 ? 0 : 1);
        row.addProperty("transAmount", amount.setScale(2).toPlainString());
        row.addProperty("beforeTaxAmount", before.setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.addProperty("amount", after.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return row;
    }

    /** TEAM_MEMBER_LIST: the commander's team members whose name or recommend code holds realNameOrCode. */
    static Object teamMembers(StubServer.Call call) {
        String me = call.account().get("id").getAsString();
        String commander = call.param("commanderId") == null || call.param("commanderId").isEmpty() ? me : call.param("commanderId");
        if (!commander.equals(me) && !team(call, me).contains(commander)) {
            throw new StubServer.Refusal(3001, "该合伙人不在您的团队中");
        }
        String keyword = call.param("realNameOrCode");
        List<JsonObject> found = new ArrayList<>();
        for (String id : team(call, commander)) {
            JsonObject m = store(call).byId("accounts", id);
            if (keyword == null || m.get("realName").getAsString().contains(keyword) || m.get("recommendCode").getAsString().contains(keyword)) {
                found.add(m);
            }
        }
        found.sort((a, b) -> a.get("id").getAsString().compareTo(b.get("id").getAsString()));
        int page = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        int size = call.param("pageSize") == null ? 20 : Integer.parseInt(call.param("pageSize"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject m = found.get(i);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "realName", "nickname", "recommendCode"}) row.add(key, m.get(key));
            rows.add(row);
        }
        return rows;
    }

    /** COLONEL_REWARD_LIST: the agent's team-leader rewards per template (commander must be the agent), machine type and template filters, pages. */
    static Object colonelRewards(StubServer.Call call) {
        String me = call.account().get("id").getAsString();
        if (!me.equals(call.param("commander"))) {
            throw new StubServer.Refusal(3001, "只能查看自己的团长奖励");
        }
        String machineType = call.param("machineType");
        String templateId = call.param("proceedsTemplateId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : store(call).where("colonelRewards", "commander", me)) {
            if (machineType != null && !machineType.equals(r.get("machineType").getAsString())) continue;
            if (templateId != null && !templateId.isEmpty() && !templateId.equals(r.get("proceedsTemplateId").getAsString())) continue;
            found.add(r);
        }
        return page(call, found);
    }

    /** COLONEL_SCREEN_TEMPLATES: the templates of the agent's team-leader rewards, of one machine type (0: all). */
    static Object colonelTemplates(StubServer.Call call) {
        String machineType = call.param("machineType");
        Set<String> seen = new HashSet<>();
        JsonArray templates = new JsonArray();
        for (JsonObject r : store(call).where("colonelRewards", "commander", call.account().get("id").getAsString())) {
            if (machineType != null && !"0".equals(machineType) && !machineType.equals(r.get("machineType").getAsString())) continue;
            if (!seen.add(r.get("proceedsTemplateId").getAsString())) continue;
            JsonObject t = new JsonObject();
            t.add("id", r.get("proceedsTemplateId"));
            t.add("templateName", r.get("proceedsTemplateName"));
            t.add("machineType", r.get("machineType"));
            templates.add(t);
        }
        return templates;
    }

    /**
     * TEAM_PERFORMANCE_LIST: each team member's trade under its template in use (copartnerId, machineType, template
     * and time filters), paged; TEAM_PERFORMANCE_DETAIL: the same, one row per day.
     */
    static Object performance(StubServer.Call call, boolean perDay) {
        List<JsonObject> found = new ArrayList<>(performanceRows(call, perDay).values());
        int page = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        int size = call.param("pageSize") == null ? 20 : Integer.parseInt(call.param("pageSize"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject row = found.get(i);
            row.addProperty("totalAmt", row.get("totalAmt").getAsBigDecimal().setScale(2).toPlainString());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("rows", rows);
        return data;
    }

    /** TEAM_PERFORMANCE_SUMMARY: the filtered team performance summed. */
    static Object performanceSummary(StubServer.Call call) {
        BigDecimal amount = BigDecimal.ZERO;
        int count = 0, activated = 0, standard = 0;
        for (JsonObject row : performanceRows(call, false).values()) {
            amount = amount.add(row.get("totalAmt").getAsBigDecimal());
            count += row.get("totalNum").getAsInt();
            activated += row.get("totalNumActivation").getAsInt();
            standard += row.get("totalNumStandard").getAsInt();
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalTransAmt", amount.setScale(2).toPlainString());
        data.addProperty("totalTransNum", String.valueOf(count));
        data.addProperty("totalActivationNum", String.valueOf(activated));
        data.addProperty("totalStandardNum", String.valueOf(standard));
        return data;
    }

    /** The trades on the team's machines summed, and its machines activated and reaching standard counted, per member and template in use (and day), after the request's filters. */
    private static Map<String, JsonObject> performanceRows(StubServer.Call call, boolean perDay) {
        Set<String> team = team(call, call.account().get("id").getAsString());
        String copartnerId = call.param("copartnerId");
        if (copartnerId != null && !copartnerId.isEmpty() && !team.contains(copartnerId)) {
            throw new StubServer.Refusal(3001, "该合伙人不在您的团队中");
        }
        String machineType = call.param("machineType");
        String templateId = call.param("proceedsTemplateId");
        String start = call.param("startTime");
        String end = call.param("endTime");
        Map<String, JsonObject> rows = new TreeMap<>();
        Store store = MachineEndpoints.store(call);
        for (JsonObject machine : DataEndpoints.machines(store, team, 0)) {
            String member = machine.get("ownerId").getAsString();
            if (copartnerId != null && !copartnerId.isEmpty() && !copartnerId.equals(member)) continue;
            JsonObject template = null;
            for (JsonObject pt : store(call).where("partnerTemplates", "copartnerId", member)) {
                if (pt.get("isUse").getAsInt() == 1) template = pt;
            }
            JsonObject inUse = template != null ? template : new JsonObject(); // a member with no template in use counts under none
            if (template == null) {
                inUse.addProperty("id", "");
                inUse.addProperty("templateName", "");
            }
            if (machineType != null && !machineType.isEmpty() && !"0".equals(machineType) && !machineType.equals(inUse.has("machineType") ? inUse.get("machineType").getAsString() : null)) continue;
            if (templateId != null && !templateId.isEmpty() && !templateId.equals(inUse.get("id").getAsString())) continue;
            List<String[]> events = new ArrayList<>(); // {time, the count it adds one to, amount}
            for (JsonObject t : DataEndpoints.trans(store, List.of(machine), null, null)) events.add(new String[]{t.get("tradeTime").getAsString(), "totalNum", t.get("amount").getAsString()});
            if (DataEndpoints.dated(machine, "activationTime") != null) events.add(new String[]{machine.get("activationTime").getAsString(), "totalNumActivation", "0"});
            if (DataEndpoints.dated(machine, "reachStandardTime") != null) events.add(new String[]{machine.get("reachStandardTime").getAsString(), "totalNumStandard", "0"});
            for (String[] event : events) {
                String time = event[0];
                if ((start != null && !start.isEmpty() && time.compareTo(start) < 0) || (end != null && !end.isEmpty() && time.compareTo(end) > 0)) continue;
                String day = time.substring(0, 10);
                JsonObject row = rows.computeIfAbsent(member + inUse.get("id").getAsString() + (perDay ? day : ""), k -> {
                    JsonObject m = store(call).byId("accounts", member);
                    JsonObject r = new JsonObject();
                    r.addProperty("copartnerId", member);
                    r.add("copartnerName", m.get("realName"));
                    r.add("nickname", m.get("nickname"));
                    r.add("machineType", inUse.get("machineType"));
                    r.add("proceedsTemplateId", inUse.get("id"));
                    r.add("proceedsTemplateName", inUse.get("templateName"));
                    if (perDay) {
                        r.addProperty("statisticsTime", day);
                        r.addProperty("statisticsBatchNo", day.replace("-", ""));
                    }
                    r.addProperty("totalAmt", BigDecimal.ZERO);
                    r.addProperty("totalNum", 0);
                    r.addProperty("totalNumActivation", 0);
                    r.addProperty("totalNumStandard", 0);
                    return r;
                });
                row.addProperty("totalAmt", row.get("totalAmt").getAsBigDecimal().add(new BigDecimal(event[2])));
                row.addProperty(event[1], row.get(event[1]).getAsInt() + 1);
            }
        }
        return rows;
    }
}
