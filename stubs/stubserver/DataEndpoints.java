// Stand-in backend: team data statistics and analysis (transaction and machine figures of a partner's team), seeded from machines-seed.json (machines and their trades).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Figures are computed from the partners (accounts: id, parentId), the merchants (copartnerId, createTime; a
 * machine's merId is its merchant's dmCode), the machines of machines-seed.json (snCode, ownerId, merId / merName of
 * the merchant it is bound to, machineType 4 = E (电签) / 2 = T (传统), bindTime / activationTime / reachStandardTime /
 * recallTime / flowFeeTime / serviceFeeTime, flowFee / serviceFee amounts) and its trades (id, snCode, amount,
 * payType credit / debit / scan / unionpay, tradeTime). A partner's team is the partner and every partner below it.
 */
class DataEndpoints {
    static void register(StubServer server) {
        server.on("/transactionAnalysisNum", DataEndpoints::transactionAnalysisNum);
        server.on("/toolsAnalysisNum", DataEndpoints::toolsAnalysisNum);
        server.on("/tranSummary", DataEndpoints::tranSummary);
        server.on("/toolsSummary", DataEndpoints::toolsSummary);
        server.on("/direct/lower/list", DataEndpoints::directLowerList);
        server.on("/activation/rate/num", DataEndpoints::activationRateNum);
        server.on("/activity/rate/num", DataEndpoints::activityRateNum);
        server.on("/real/time/statistics", DataEndpoints::realTimeStatistics);
        server.on("/partner/curve/data", call -> curve(call, false));
        server.on("/commercial/curve/data", call -> curve(call, true));
        server.on("/transaction/cure/data", DataEndpoints::transactionCurve);
        server.on("/machines/tool/data", call -> machineChart(call, "activationTime", "eposList", "tposList"));
        server.on("/reach/standard/chart", call -> machineChart(call, "reachStandardTime", "machineEposTotalStaticCharVOS", "machineTposTotalStaticCharVOS"));
        server.on("/copartner/id", DataEndpoints::copartnerInfo);
        server.on("/copartner/info", DataEndpoints::copartnerInfo);
        server.on("/copartner/data", DataEndpoints::copartnerInfo);
        server.on("/partner/count", call -> newCount(call, false));
        server.on("/commercial/count", call -> newCount(call, true));
        // The summary's drill-downs ask for new partners per period; the pickers page through the direct partners (pageNum/pageSize in the body, or page/size in the path).
        server.on("/partner/list", call -> call.param("pageNum") == null && call.pathParams.length != 2
                ? periods(call, (from, to) -> newRow(call, false, from, to)) : partnerPage(call, false));
        server.on("/commercial/list", call -> periods(call, (from, to) -> newRow(call, true, from, to)));
        server.on("/machines/active/count", call -> machineCount(call, "activationTime"));
        server.on("/machines/inactive/count", call -> machineCount(call, "reachStandardTime"));
        server.on("/machines/active/list", call -> periods(call, (from, to) -> machineRow(call, "activationTime", from, to)));
        server.on("/machines/inactive/list", call -> periods(call, (from, to) -> machineRow(call, "reachStandardTime", from, to)));
        server.on("/transaction/count", DataEndpoints::transactionCount);
        server.on("/transaction/list", DataEndpoints::transactionList);
        server.on("/transaction/num", DataEndpoints::transactionAnalysisNum);
        server.on("/activation/rate/list", DataEndpoints::activationRateList);
        server.on("/activity/rate/list", DataEndpoints::activityRateList);
        server.on("/activity/rate/chart", DataEndpoints::activityRateChart);
        server.on("/transaction/analysis/chart", DataEndpoints::transactionAnalysisChart);
        server.on("/transaction/analysis/list", DataEndpoints::transactionAnalysisList);
        server.on("/subordinate/transaction/analysis", call -> { // the lower partners of subordinateCopartnerId, else of copartnerId
            call.params.putIfAbsent("subordinateCopartnerId", call.param("copartnerId"));
            return transactionAnalysisList(call);
        });
        server.on("/data/active/page", call -> activePage(call, "1"));
        server.on("/data/activation/page", call -> activePage(call, "3")); // its screen names last month
        server.on("/data/tran/summary", DataEndpoints::tranSummary);
        server.on("/data/tools/summary", DataEndpoints::toolsSummary);
        server.on("/tools/analysis/num", DataEndpoints::toolsAnalysisNum);
        server.on("/transaction/analysis/num", DataEndpoints::transactionAnalysisNum);
        server.on("/tran/cure/data", DataEndpoints::transactionCurve);
        server.on("/transaction/query/list", DataEndpoints::transactionQueryList);
        server.on("/tabulate/statistics", DataEndpoints::tabulateStatistics);
        server.on("/transaction/child/list", DataEndpoints::transactionChildList);
        server.on("/tabulate/statistics/tools", DataEndpoints::tabulateStatisticsTools);
        server.on("/tabulate/statistics/tools/lower", DataEndpoints::tabulateStatisticsTools);
        server.on("/activate/details", call -> machineDetails(call, "activationTime"));
        server.on("/reach/standard/details", call -> machineDetails(call, "reachStandardTime"));
        server.on("/flow/charge/details", call -> machineDetails(call, "flowFeeTime"));
        server.on("/service/charge/details", call -> machineDetails(call, "serviceFeeTime"));
        server.on("/reach/standard/tools/chart", call -> machineChart(call, "reachStandardTime", "machineEposTotalStaticCharVOS", "machineTposTotalStaticCharVOS"));
        server.on("/flow/charge/tools/chart", call -> staticChart(call, "flowFeeTime"));
        server.on("/flow/charge/tools/chart/fgtskxl", call -> staticChart(call, "flowFeeTime"));
        server.on("/service/charge/tools/chart", call -> staticChart(call, "serviceFeeTime"));
        server.on("/tran/chart", call -> machineChart(call, "activationTime", "eposList", "tposList")); // 机具激活 counts, as /machines/tool/data
        server.on("/tran/chant/chart", call -> machineChart(call, "activationTime", "eposList", "tposList"));
        server.on("/activation/rate/chart", DataEndpoints::activationRateChart);
        server.on("/direct/partner/list", call -> partnerPage(call, false));
        server.on("/lower/list", call -> partnerPage(call, false));
        server.on("/flow/partner/list", call -> partnerPage(call, true));
        server.on("/partner/search", DataEndpoints::partnerSearch);
        server.on("/lower/partner/search", DataEndpoints::partnerSearch);
        server.on("/subordinate/partner/list", DataEndpoints::partnerSearch);
    }

    static Store store(StubServer.Call call) {
        return StubServer.seeded(call, "machines-seed.json");
    }

    /** The partner asked for (copartnerId, else the logged-in one); a partner outside the caller's team is refused. */
    private static String partner(StubServer.Call call) {
        String me = call.account().get("id").getAsString();
        String id = call.param("copartnerId");
        if (id == null || id.isEmpty()) return me;
        if (!team(store(call), me).contains(id)) throw new StubServer.Refusal(403, "无权查看该合伙人数据");
        return id;
    }

    static Set<String> team(Store store, String root) {
        Set<String> team = new HashSet<>();
        team.add(root);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonElement e : store.list("accounts")) {
                JsonObject p = e.getAsJsonObject();
                if (team.contains(p.get("parentId").getAsString()) && team.add(p.get("id").getAsString())) grew = true;
            }
        }
        return team;
    }

    /** queryType 2 = the partner's own (direct) machines, otherwise the whole team. */
    private static Set<String> scope(StubServer.Call call, String id) {
        return "2".equals(call.param("queryType")) || "2".equals(call.param("staticScopeType")) ? Set.of(id) : team(store(call), id);
    }

    static List<JsonObject> machines(Store store, Set<String> owners, int machineType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("machines")) {
            JsonObject m = e.getAsJsonObject();
            if (owners.contains(m.get("ownerId").getAsString()) && (machineType == 0 || m.get("machineType").getAsInt() == machineType)) out.add(m);
        }
        return out;
    }

    /** The day of a machine's date field ("yyyy-MM-dd HH:mm:ss"), null where it has none. */
    static LocalDate dated(JsonObject m, String field) {
        return m.get(field).isJsonNull() ? null : LocalDate.parse(m.get(field).getAsString().substring(0, 10));
    }

    /** Transactions on the given machines dated within [from, to] (null = unbounded). */
    static List<JsonObject> trans(Store store, List<JsonObject> machines, LocalDate from, LocalDate to) {
        Set<String> sns = new HashSet<>();
        for (JsonObject m : machines) sns.add(m.get("snCode").getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("trades")) {
            JsonObject t = e.getAsJsonObject();
            LocalDate d = dated(t, "tradeTime");
            if (sns.contains(t.get("snCode").getAsString()) && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) out.add(t);
        }
        return out;
    }

    static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        return d != null && (from == null || !d.isBefore(from)) && !d.isAfter(to);
    }

    static double sum(List<JsonObject> trans) {
        double s = 0;
        for (JsonObject t : trans) s += t.get("amount").getAsDouble();
        return s;
    }

    private static double ratio(double part, double whole) {
        return whole == 0 ? 0 : part / whole;
    }

    /** The change from before to now in whole percent (100 when there was nothing before). */
    private static int change(double now, double before) {
        return (int) Math.round(before == 0 ? (now == 0 ? 0 : 100) : (now - before) * 100 / before);
    }

    /** 交易分析 of a month (yyyy-MM): 台均交易, 台均刷卡笔数 and 笔均交易 per machine type. */
    static Object transactionAnalysisNum(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        String month = call.param("month");
        YearMonth ym = month == null || month.isEmpty() ? YearMonth.now().minusMonths(1) : YearMonth.parse(month);
        JsonObject data = new JsonObject();
        for (int type : new int[]{4, 2}) {
            String k = type == 4 ? "epos" : "tpos";
            List<JsonObject> ms = machines(store, team(store, id), type);
            int activated = 0;
            for (JsonObject m : ms) if (within(dated(m, "activationTime"), null, ym.atEndOfMonth())) activated++;
            List<JsonObject> ts = trans(store, ms, ym.atDay(1), ym.atEndOfMonth());
            int cards = 0;
            for (JsonObject t : ts) if (!"scan".equals(t.get("payType").getAsString())) cards++;
            double total = sum(ts);
            data.addProperty(k + "TotalTransAmount", total);
            data.addProperty(k + "AverageTransAmount", activated == 0 ? 0 : total / activated);
            data.addProperty(k + "AverageCardTransNum", activated == 0 ? 0 : (double) cards / activated);
            data.addProperty(k + "AverageTransCountAmount", ts.isEmpty() ? 0 : total / ts.size());
        }
        return data;
    }

    /** Machine figures up to a period: staticType 1 yesterday, 2 last week, 3 last month. Rates in percent. */
    static Object toolsAnalysisNum(StubServer.Call call) {
        return machineFigures(store(call), partner(call), call.param("staticType"));
    }

    /** The team's machine figures (e/t TotalNum, ActivationNum, ActivationRate, LiveNum, LiveRate) of a staticType period. */
    private static JsonObject machineFigures(Store store, String id, String staticType) {
        return machineFigures(store, id, staticType, 0);
    }

    /** The same, counting only the machines of one kind (4 E, 2 T; 0 both): the other kind counts none. */
    private static JsonObject machineFigures(Store store, String id, String staticType, int kind) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate to;
        if ("2".equals(staticType)) {
            from = today.with(DayOfWeek.MONDAY).minusWeeks(1);
            to = from.plusDays(6);
        } else if ("3".equals(staticType)) {
            from = YearMonth.now().minusMonths(1).atDay(1);
            to = YearMonth.now().minusMonths(1).atEndOfMonth();
        } else {
            from = today.minusDays(1);
            to = from;
        }
        JsonObject data = new JsonObject();
        for (int type : new int[]{4, 2}) {
            String k = type == 4 ? "epos" : "tpos";
            List<JsonObject> ms = kind == 0 || kind == type ? machines(store, team(store, id), type) : new ArrayList<>();
            int activated = 0;
            List<JsonObject> before = new ArrayList<>();
            for (JsonObject m : ms) {
                LocalDate a = dated(m, "activationTime");
                if (within(a, null, to)) activated++;
                if (a != null && a.isBefore(from)) before.add(m);
            }
            Set<String> traded = new HashSet<>();
            for (JsonObject t : trans(store, before, from, to)) traded.add(t.get("snCode").getAsString());
            data.addProperty(k + "TotalNum", ms.size());
            data.addProperty(k + "ActivationNum", activated);
            data.addProperty(k + "ActivationRate", ms.isEmpty() ? 0 : Math.round(activated * 10000.0 / ms.size()) / 100.0);
            data.addProperty(k + "LiveNum", traded.size());
            data.addProperty(k + "LiveRate", before.isEmpty() ? 0 : Math.round(traded.size() * 10000.0 / before.size()) / 100.0);
        }
        return data;
    }

    /** Adds a partner's machine figures to a row, e/t prefixed and, for the row's machine type, unprefixed. */
    private static void addMachineFigures(JsonObject row, JsonObject figures, String machineType) {
        for (String f : new String[]{"TotalNum", "ActivationNum", "ActivationRate", "LiveNum", "LiveRate"}) {
            for (String k : new String[]{"epos", "tpos"}) row.add(k + f, figures.get(k + f));
            row.add(Character.toLowerCase(f.charAt(0)) + f.substring(1), figures.get(prefix(machineType) + f));
        }
    }

    /** The machine kind asked for: machineType 4 E, 2 T; 0 or none both. */
    private static int kind(StubServer.Call call) {
        String type = call.param("machineType");
        return type == null || type.isEmpty() ? 0 : Integer.parseInt(type);
    }

    /** The period of a summary tab: 1 today, 2 this week, 3 this month, other/none = cumulative (from null). */
    static LocalDate periodStart(String type) {
        LocalDate today = LocalDate.now();
        if ("1".equals(type)) return today;
        if ("2".equals(type)) return today.with(DayOfWeek.MONDAY);
        if ("3".equals(type)) return today.withDayOfMonth(1);
        return null;
    }

    /** 交易数据汇总 of the machine kind: amount, count and the share of each payment kind in percent (two decimals). */
    static Object tranSummary(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        // A startTime..endTime range (交易查询) wins over the summary tab's type.
        LocalDate from = call.param("startTime") != null ? date(call.param("startTime"), false) : periodStart(call.param("type"));
        LocalDate to = date(call.param("endTime"), true);
        List<JsonObject> ts = trans(store, machines(store, scope(call, id), kind(call)), from, to == null ? LocalDate.now() : to);
        double total = sum(ts);
        JsonObject data = new JsonObject();
        data.addProperty("transAmount", total);
        data.addProperty("transNum", ts.size());
        for (String[] kind : new String[][]{{"credit", "creditCard"}, {"debit", "debitCard"}, {"scan", "scan"}, {"unionpay", "unionPay"}}) {
            double part = 0;
            for (JsonObject t : ts) if (kind[0].equals(t.get("payType").getAsString())) part += t.get("amount").getAsDouble();
            data.addProperty(kind[1] + "TransAmount", part);
            data.addProperty(kind[1] + "Ratio", Math.round(ratio(part, total) * 10000) / 100.0);
        }
        return data;
    }

    /** 机具数据汇总 of the machine kind in a period (staticType 1 today, 2 this week, 3 this month, 4 cumulative). */
    static Object toolsSummary(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        LocalDate from = periodStart(call.param("staticType"));
        LocalDate to = LocalDate.now();
        int activated = 0, standard = 0, recalled = 0, transferred = 0, serviceFee = 0, flowFee = 0;
        for (JsonObject m : machines(store, scope(call, id), kind(call))) {
            if (within(dated(m, "activationTime"), from, to)) activated++;
            if (within(dated(m, "reachStandardTime"), from, to)) standard++;
            if (within(dated(m, "recallTime"), from, to)) recalled++;
            if (within(dated(m, "serviceFeeTime"), from, to)) serviceFee++;
            if (within(dated(m, "flowFeeTime"), from, to)) flowFee++;
        }
        for (JsonElement e : store.list("machineFlows")) { // the machines the team transferred (transferType 2) in the period
            JsonObject f = e.getAsJsonObject();
            if (f.get("transferType").getAsInt() == 2 && scope(call, id).contains(f.get("fromId").getAsString())
                    && (kind(call) == 0 || f.get("machineType").getAsInt() == kind(call)) && within(dated(f, "transferTime"), from, to)) transferred += f.get("machineNum").getAsInt();
        }
        JsonObject data = new JsonObject();
        data.addProperty("machineActivateNum", activated);
        data.addProperty("machineStandardNum", standard);
        data.addProperty("machineRecallNum", recalled);
        data.addProperty("outboundTransferNum", transferred);
        data.addProperty("serviceFeeFreezeNum", serviceFee);
        data.addProperty("trafficFeePayNum", flowFee);
        return data;
    }

    /** 直属下级合伙人 of the logged-in partner, filtered by realName (a name part or a recommend code), paged. */
    static Object directLowerList(StubServer.Call call) {
        Store store = store(call);
        String me = call.account().get("id").getAsString();
        String key = call.param("realName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if (!me.equals(p.get("parentId").getAsString())) continue;
            if (key != null && !key.isEmpty() && !p.get("realName").getAsString().contains(key)
                    && !key.equals(p.get("recommendCode").getAsString())) continue;
            rows.add(p);
        }
        int pageNum = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        int pageSize = call.param("pageSize") == null ? 20 : Integer.parseInt(call.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            JsonObject p = rows.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", p.get("id").getAsString());
            row.addProperty("realName", p.get("realName").getAsString());
            row.addProperty("recommendCode", p.get("recommendCode").getAsString());
            row.addProperty("mobile", p.get("account").getAsString());
            row.addProperty("headIcon", p.get("headIcon").getAsString());
            page.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", page);
        data.addProperty("total", rows.size());
        return data;
    }

    /** 激活率: the activated share (percent) of the team's machines, with the count activated today. */
    static Object activationRateNum(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        LocalDate today = LocalDate.now();
        JsonObject data = new JsonObject();
        for (int type : new int[]{4, 2}) {
            String k = type == 4 ? "epos" : "tpos";
            List<JsonObject> ms = machines(store, team(store, id), type);
            int activated = 0, day = 0;
            for (JsonObject m : ms) {
                if (within(dated(m, "activationTime"), null, today)) activated++;
                if (within(dated(m, "activationTime"), today, today)) day++;
            }
            data.addProperty(k + "TotalNum", ms.size());
            data.addProperty(k + "ActivationNum", activated);
            data.addProperty(k + "ActivationNumDay", day);
            data.addProperty(k + "ActivationRate", ms.isEmpty() ? 0 : Math.round(activated * 10000.0 / ms.size()) / 100.0);
        }
        return data;
    }

    /** 活跃率 of yesterday, last week and last month: machines activated before the period that traded in it. */
    static Object activityRateNum(StubServer.Call call) {
        return activityRateOf(call, partner(call));
    }

    private static JsonObject activityRateOf(StubServer.Call call, String id) {
        Store store = store(call);
        LocalDate today = LocalDate.now();
        LocalDate weekStart = today.with(DayOfWeek.MONDAY).minusWeeks(1);
        YearMonth lastMonth = YearMonth.now().minusMonths(1);
        LocalDate[][] periods = {{today.minusDays(1), today.minusDays(1)}, {weekStart, weekStart.plusDays(6)}, {lastMonth.atDay(1), lastMonth.atEndOfMonth()}};
        String[] names = {"Day", "Week", "Month"};
        JsonObject data = new JsonObject();
        for (int type : new int[]{4, 2}) {
            String k = type == 4 ? "epos" : "tpos";
            List<JsonObject> ms = machines(store, team(store, id), type);
            data.addProperty(k + "SnTotalNum", ms.size());
            for (int i = 0; i < 3; i++) {
                List<JsonObject> before = new ArrayList<>();
                for (JsonObject m : ms) {
                    LocalDate a = dated(m, "activationTime");
                    if (a != null && a.isBefore(periods[i][0])) before.add(m);
                }
                Set<String> traded = new HashSet<>();
                for (JsonObject t : trans(store, before, periods[i][0], periods[i][1])) traded.add(t.get("snCode").getAsString());
                data.addProperty(k + names[i] + "PosLiveNum", traded.size());
                data.addProperty(k + names[i] + "PosLiveRate", before.isEmpty() ? 0 : Math.round(traded.size() * 10000.0 / before.size()) / 100.0);
            }
        }
        return data;
    }

    // ---- results summary and its drill-downs: figures of the logged-in partner's team ----

    /** "yyyy-MM-dd[ HH:mm:ss]" or "yyyy-MM" (its first or last day); null when empty. */
    private static LocalDate date(String text, boolean end) {
        if (text == null || text.trim().isEmpty()) return null;
        text = text.trim().split(" ")[0]; // a month may come as "yyyy-MM 00:00:00"
        if (text.length() == 7) return end ? YearMonth.parse(text).atEndOfMonth() : YearMonth.parse(text).atDay(1);
        return LocalDate.parse(text.substring(0, 10));
    }

    /** The team's partners below the root (new partners), or the merchants of the whole team. */
    private static List<JsonObject> joined(Store store, String root, boolean merchants) {
        Set<String> team = team(store, root);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(merchants ? "merchants" : "accounts")) {
            JsonObject o = e.getAsJsonObject();
            String owner = o.get(merchants ? "copartnerId" : "id").getAsString();
            if (team.contains(owner) && (merchants || !owner.equals(root))) out.add(o);
        }
        return out;
    }

    /** {all, direct}: how many joined in [from, to]; direct = under the root itself. */
    private static int[] joinedIn(Store store, String root, boolean merchants, LocalDate from, LocalDate to) {
        int[] n = new int[2];
        for (JsonObject o : joined(store, root, merchants)) {
            if (!within(dated(o, "createTime"), from, to)) continue;
            n[0]++;
            if (root.equals(o.get(merchants ? "copartnerId" : "parentId").getAsString())) n[1]++;
        }
        return n;
    }

    /** 实时统计 of a period: staticType 1 today, 2 yesterday, 3 this month, 5 startDate..endDate, other = all (the agent's join..today, the range 全部 shows). */
    static Object realTimeStatistics(StubServer.Call call) {
        LocalDate today = LocalDate.now();
        String type = call.param("staticType");
        LocalDate from = dated(call.account(), "createTime");
        LocalDate to = today;
        if ("1".equals(type)) from = today;
        if ("2".equals(type)) from = to = today.minusDays(1);
        if ("3".equals(type)) from = today.withDayOfMonth(1);
        if ("5".equals(type)) {
            from = date(call.param("startDate"), false);
            to = date(call.param("endDate"), true) == null ? today : date(call.param("endDate"), true);
        }
        return figures(call, from, to);
    }

    /** The team's new partners and merchants, activated and standard machines and trade sum of [from, to] (from null = since ever). */
    static JsonObject figures(StubServer.Call call, LocalDate from, LocalDate to) {
        Store store = store(call);
        String me = call.account().get("id").getAsString();
        List<JsonObject> ms = machines(store, team(store, me), 0);
        int activated = 0, standard = 0;
        for (JsonObject m : ms) {
            if (within(dated(m, "activationTime"), from, to)) activated++;
            if (within(dated(m, "reachStandardTime"), from, to)) standard++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("newCopartnerNum", joinedIn(store, me, false, from, to)[0]);
        data.addProperty("newMerchantNum", joinedIn(store, me, true, from, to)[0]);
        data.addProperty("activityMachineNum", activated);
        data.addProperty("standardMachineNum", standard);
        data.addProperty("transactionAmount", sum(trans(store, ms, from, to)));
        return data;
    }

    /** The chart's periods: type/staticType 1 = the last 7 days ("MM-dd"), else the last 6 months ("yyyy-MM"); oldest first. */
    private static List<LocalDate[]> chartPeriods(boolean days) {
        List<LocalDate[]> out = new ArrayList<>();
        for (int i = days ? 6 : 5; i >= 0; i--) {
            if (days) {
                LocalDate d = LocalDate.now().minusDays(i);
                out.add(new LocalDate[]{d, d});
            } else {
                YearMonth m = YearMonth.now().minusMonths(i);
                out.add(new LocalDate[]{m.atDay(1), m.atEndOfMonth()});
            }
        }
        return out;
    }

    private static String label(LocalDate[] period, boolean days) {
        return days ? period[0].toString().substring(5) : period[0].toString().substring(0, 7);
    }

    /** One chart series: num of each period and its change against the period before (percent, or a count when counted). */
    private static JsonArray series(List<LocalDate[]> periods, boolean days, double[] values, boolean counted) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < values.length; i++) {
            JsonObject point = new JsonObject();
            point.addProperty("num", counted ? String.valueOf((long) values[i]) : String.format("%.2f", values[i]));
            point.addProperty("subsectionDate", label(periods.get(i), days));
            double before = i == 0 ? 0 : values[i - 1];
            point.addProperty("percentage", counted ? (int) (values[i] - before) : (int) Math.round(before == 0 ? 0 : (values[i] - before) * 100 / before));
            out.add(point);
        }
        return out;
    }

    /** 新增合伙人 / 新增商户 trend of the partner "id". */
    static Object curve(StubServer.Call call, boolean merchants) {
        Store store = store(call);
        String root = call.param("id") == null ? call.account().get("id").getAsString() : call.param("id");
        boolean days = !"2".equals(call.param("type"));
        List<LocalDate[]> periods = chartPeriods(days);
        double[] values = new double[periods.size()];
        for (int i = 0; i < values.length; i++) values[i] = joinedIn(store, root, merchants, periods.get(i)[0], periods.get(i)[1])[0];
        return series(periods, days, values, true);
    }

    /** 交易额 trend of one machine type, by day (type 1) or month between startDate and endDate. */
    static Object transactionCurve(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        boolean days = !"2".equals(call.param("type"));
        LocalDate from = date(call.param("startDate"), false);
        LocalDate to = date(call.param("endDate"), true);
        List<LocalDate[]> periods = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = days ? d.plusDays(1) : d.plusMonths(1)) {
            periods.add(new LocalDate[]{d, days ? d : YearMonth.from(d).atEndOfMonth()});
        }
        int type = call.param("machineType") == null ? 0 : Integer.parseInt(call.param("machineType"));
        List<JsonObject> ms = machines(store, scope(call, id), type);
        double[] values = new double[periods.size()];
        for (int i = 0; i < values.length; i++) values[i] = sum(trans(store, ms, periods.get(i)[0], periods.get(i)[1]));
        double total = sum(trans(store, machines(store, scope(call, id), 0), from, to));
        JsonObject data = new JsonObject();
        data.addProperty("proportion", (int) Math.round(ratio(sum(trans(store, ms, from, to)), total) * 100));
        data.add("list", series(periods, days, values, false));
        return data;
    }

    /** 机具激活 / 机具达标 trend (staticType 1 by day, 2 by month), E and T series. */
    static Object machineChart(StubServer.Call call, String field, String eposKey, String tposKey) {
        Store store = store(call);
        String id = partner(call);
        boolean days = !"2".equals(call.param("staticType"));
        List<LocalDate[]> periods = chartPeriods(days);
        JsonObject data = new JsonObject();
        for (int type : new int[]{4, 2}) {
            List<JsonObject> ms = machines(store, scope(call, id), type);
            double[] values = new double[periods.size()];
            for (int i = 0; i < values.length; i++) {
                for (JsonObject m : ms) if (within(dated(m, field), periods.get(i)[0], periods.get(i)[1])) values[i]++;
            }
            data.add(type == 4 ? eposKey : tposKey, series(periods, days, values, true));
        }
        return data;
    }

    /** A partner's record (id, else the logged-in one), its phone as mobile. */
    static Object copartnerInfo(StubServer.Call call) {
        Store store = store(call);
        String id = call.param("id") != null ? call.param("id") : call.param("copartnerId");
        if (id == null || id.isEmpty()) id = call.account().get("id").getAsString();
        JsonObject account = store.byId("accounts", id);
        if (account == null) throw new StubServer.Refusal(404, "合伙人不存在");
        JsonObject data = account.deepCopy();
        data.remove("password");
        data.add("mobile", account.get("account"));
        return data;
    }

    /** 新增合伙人 / 新增商户 between startDate and endDate: the whole team and the direct ones. */
    static Object newCount(StubServer.Call call, boolean merchants) {
        String me = call.account().get("id").getAsString();
        int[] n = joinedIn(store(call), me, merchants, date(call.param("startDate"), false), date(call.param("endDate"), true));
        JsonObject data = new JsonObject();
        data.addProperty("allNum", n[0]);
        data.addProperty("directNum", n[1]);
        return data;
    }

    private interface PeriodRow {
        JsonObject row(LocalDate from, LocalDate to);
    }

    /**
     * A drill-down list: one row per day (type 1) or month (type 2), newest first, from endDate back
     * to startDate, ten at a time (the screens ask again from the last row's "isTime" and drop it).
     */
    static Object periods(StubServer.Call call, PeriodRow rows) {
        boolean days = !"2".equals(call.param("type"));
        LocalDate start = date(call.param("startDate"), false);
        LocalDate end = date(call.param("endDate"), false);
        if (end == null) end = LocalDate.now();
        return periodRows(days, start == null ? end : start, end, rows);
    }

    private static JsonArray periodRows(boolean days, LocalDate start, LocalDate end, PeriodRow rows) {
        if (!days) {
            start = start.withDayOfMonth(1);
            end = end.withDayOfMonth(1);
        }
        JsonArray out = new JsonArray();
        for (LocalDate d = end; !d.isBefore(start) && out.size() < 10; d = days ? d.minusDays(1) : d.minusMonths(1)) {
            JsonObject row = rows.row(d, days ? d : YearMonth.from(d).atEndOfMonth());
            String time = days ? d.toString() : d.toString().substring(0, 7);
            row.addProperty("isTime", time);
            row.addProperty("time", time);
            out.add(row);
        }
        return out;
    }

    static JsonObject newRow(StubServer.Call call, boolean merchants, LocalDate from, LocalDate to) {
        int[] n = joinedIn(store(call), call.account().get("id").getAsString(), merchants, from, to);
        JsonObject row = new JsonObject();
        row.addProperty("num", n[0]);
        row.addProperty("directNum", n[1]);
        return row;
    }

    /** 机具激活 (activationTime) / 机具达标 (reachStandardTime) counts of the team between startDate and endDate. */
    static Object machineCount(StubServer.Call call, String field) {
        Store store = store(call);
        String me = call.account().get("id").getAsString();
        LocalDate from = date(call.param("startDate"), false);
        LocalDate to = date(call.param("endDate"), true);
        JsonObject data = new JsonObject();
        for (int type : new int[]{4, 2}) {
            int n = 0;
            for (JsonObject m : machines(store, team(store, me), type)) if (within(dated(m, field), from, to == null ? LocalDate.now() : to)) n++;
            data.addProperty(type == 4 ? "eposNum" : "tposNum", n);
        }
        return data;
    }

    static JsonObject machineRow(StubServer.Call call, String field, LocalDate from, LocalDate to) {
        Store store = store(call);
        String me = call.account().get("id").getAsString();
        JsonObject row = new JsonObject();
        LocalDate before = "2".equals(call.param("type")) ? from.minusMonths(1) : from.minusDays(1);
        int all = 0;
        for (int type : new int[]{4, 2}) {
            int n = 0;
            for (JsonObject m : machines(store, team(store, me), type)) {
                if (within(dated(m, field), from, to)) n++;
                if (within(dated(m, field), before, from.minusDays(1))) all--;
            }
            row.addProperty(type == 4 ? "eposNum" : "tposNum", String.valueOf(n));
            all += n;
        }
        // the change in machines against the period before (the day or month before the row's)
        row.addProperty("percentage", all);
        return row;
    }

    /** 交易额 of the team (or copartnerId's) between startDate and endDate. */
    static Object transactionCount(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        LocalDate to = date(call.param("endDate"), true);
        List<JsonObject> ts = trans(store, machines(store, team(store, id), 0), date(call.param("startDate"), false), to == null ? LocalDate.now() : to);
        JsonObject data = new JsonObject();
        data.addProperty("sumTransAmount", sum(ts));
        data.addProperty("transNum", ts.size());
        return data;
    }

    /** /transaction/list: the analysis rows when the body says isSubordinate, else the summary's drill-down by period. */
    static Object transactionList(StubServer.Call call) {
        if (call.param("isSubordinate") != null) return transactionAnalysisList(call);
        Store store = store(call);
        String id = partner(call);
        boolean days = !"2".equals(call.param("type"));
        return periods(call, (from, to) -> {
            JsonObject row = new JsonObject();
            for (int type : new int[]{4, 2}) {
                String k = type == 4 ? "epos" : "tpos";
                List<JsonObject> ms = machines(store, team(store, id), type);
                List<JsonObject> ts = trans(store, ms, from, to);
                row.addProperty(k + "SumTransAmount", sum(ts));
                row.addProperty(k + "TransNum", ts.size());
                // the signed change in percent against the period before (the rows' up/down/flat trend)
                List<JsonObject> before = trans(store, ms, days ? from.minusDays(1) : from.minusMonths(1), from.minusDays(1));
                row.addProperty(k + "AmountProportion", change(sum(ts), sum(before)));
                row.addProperty(k + "NumProportion", change(ts.size(), before.size()));
            }
            return row;
        });
    }

    // ---- management analysis: one row per partner of the caller's team ----

    /**
     * The partners listed: copartnerId alone when given; else those directly under the root
     * (subordinateCopartnerId, else the logged-in partner), or with copartnerType/isSubordinate 0
     * every partner below it.
     */
    private static List<JsonObject> rowPartners(StubServer.Call call, String scopeKey) {
        Store store = store(call);
        String me = call.account().get("id").getAsString();
        String root = call.param("subordinateCopartnerId") != null ? call.param("subordinateCopartnerId") : call.param("subordinateId");
        if (root == null || root.isEmpty()) root = me;
        Set<String> mine = team(store, me);
        if (!mine.contains(root)) throw new StubServer.Refusal(403, "无权查看该合伙人数据");
        String only = call.param("copartnerId");
        if (me.equals(only) || root.equals(only)) only = null; // some screens send the asker (查询人) or the root as copartnerId
        boolean all = "0".equals(call.param(scopeKey));
        Set<String> below = team(store, root);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            String id = p.get("id").getAsString();
            if (only != null && !only.isEmpty() ? id.equals(only) && mine.contains(id)
                    : !id.equals(root) && (all ? below.contains(id) : root.equals(p.get("parentId").getAsString()))) out.add(p);
        }
        return out;
    }

    /** Keeps the rows whose figure passes the condition (1 >, 2 <, 3 =; with the "=" and "<" codes swapped when swapped). */
    private static boolean passes(String condition, String value, double figure, boolean swapped) {
        if (condition == null || value == null || value.isEmpty()) return true;
        double v = Double.parseDouble(value);
        int c = Integer.parseInt(condition);
        if (swapped && c > 1) c = 5 - c;
        return c == 1 ? figure > v : c == 2 ? figure < v : Math.abs(figure - v) < 0.005;
    }

    /** Sorts rows by a field, ascending or descending, then pages them (pageNum, pageSize). */
    private static Object page(StubServer.Call call, List<JsonObject> rows, String sortField, boolean ascending) {
        if (sortField != null) {
            rows.sort((a, b) -> Double.compare(a.get(sortField).getAsDouble(), b.get(sortField).getAsDouble()) * (ascending ? 1 : -1));
        }
        String[] path = call.pathParams.length == 2 ? call.pathParams : new String[]{"1", "10"};
        int pageNum = Integer.parseInt(call.param("pageNum") == null ? path[0] : call.param("pageNum"));
        int pageSize = Integer.parseInt(call.param("pageSize") == null ? path[1] : call.param("pageSize"));
        return StubServer.page(rows, pageNum, pageSize);
    }

    private static String prefix(String machineType) {
        return "2".equals(machineType) ? "tpos" : "epos";
    }

    /** 交易分析 rows: last month's figures of each partner's team; filters and sortRule 2/3 台均交易, 4/5 台均刷卡笔数, 6/7 笔均交易. */
    static Object transactionAnalysisList(StubServer.Call call) {
        Store store = store(call);
        YearMonth ym = YearMonth.now().minusMonths(1);
        String k = prefix(call.param("machineType"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : rowPartners(call, "isSubordinate")) {
            JsonObject row = new JsonObject();
            row.addProperty("copartnerId", p.get("id").getAsString());
            row.addProperty("copartnerName", p.get("realName").getAsString());
            row.addProperty("copartnerCode", p.get("recommendCode").getAsString());
            row.addProperty("copartnerPhone", p.get("account").getAsString());
            row.addProperty("headIcon", p.get("headIcon").getAsString());
            row.addProperty("isSubordinate", call.account().get("id").getAsString().equals(p.get("parentId").getAsString()) ? 1 : 0);
            JsonObject direct = p; // a lower partner's info: the caller's direct partner whose team holds it
            while (!call.account().get("id").getAsString().equals(direct.get("parentId").getAsString())) direct = store.byId("accounts", direct.get("parentId").getAsString());
            if (direct != p) row.addProperty("subordinateInfo", direct.get("realName").getAsString() + "(" + direct.get("recommendCode").getAsString() + ")");
            for (int type : new int[]{4, 2}) {
                String t = type == 4 ? "epos" : "tpos";
                double[] f = monthFigures(store, p.get("id").getAsString(), type, ym);
                row.addProperty(t + "TotalTransAmount", f[0]);
                row.addProperty(t + "AverageTransAmount", f[1]);
                row.addProperty(t + "AverageCardTransNum", f[2]);
                row.addProperty(t + "AverageTransCountAmount", f[3]);
            }
            List<JsonObject> ts = trans(store, machines(store, team(store, p.get("id").getAsString()), "2".equals(call.param("machineType")) ? 2 : "4".equals(call.param("machineType")) ? 4 : 0), ym.atDay(1), ym.atEndOfMonth());
            row.addProperty("isDirectCopartner", call.account().get("id").getAsString().equals(p.get("parentId").getAsString()) ? 1 : 0);
            addMachineFigures(row, machineFigures(store, p.get("id").getAsString(), "3"), call.param("machineType"));
            row.addProperty("totalAmount", sum(ts));
            row.addProperty("totalCount", ts.size());
            if (passes(call.param("totalTransAmountVariable"), call.param("totalTransAmountVariableValue"), row.get(k + "TotalTransAmount").getAsDouble(), false)
                    && passes(call.param("avgTransAmountVariable"), call.param("avgTransAmountVariableValue"), row.get(k + "AverageTransAmount").getAsDouble(), false)
                    && passes(call.param("avgCardTransNumVariable"), call.param("avgCardTransNumVariableValue"), row.get(k + "AverageCardTransNum").getAsDouble(), false)
                    && passes(call.param("avgTransCountAmountVariable"), call.param("avgTransCountAmountVariableValue"), row.get(k + "AverageTransCountAmount").getAsDouble(), false)) {
                rows.add(row);
            }
        }
        // 直属排行 (data statistics): …Variable 1 >, 2 <, 3 = on the total, activation and live rate; …Sort 1 high to low, 2 low to high.
        rows.removeIf(row -> !passes(call.param("transVariable"), call.param("transVariableValue"), row.get("totalAmount").getAsDouble(), false)
                || !passes(call.param("activationVariable"), call.param("activationVariableValue"), row.get("activationRate").getAsDouble(), false)
                || !passes(call.param("activityVariable"), call.param("activityVariableValue"), row.get("liveRate").getAsDouble(), false));
        String[][] rankSorts = {{"transSort", "totalAmount"}, {"activationSort", "activationRate"}, {"activitySort", "liveRate"}};
        for (String[] r : rankSorts) {
            String order = call.param(r[0]);
            if ("1".equals(order) || "2".equals(order)) return page(call, rows, r[1], "2".equals(order));
        }
        int sort = call.param("sortRule") == null ? 1 : Integer.parseInt(call.param("sortRule"));
        String[] fields = {"AverageTransAmount", "AverageCardTransNum", "AverageTransCountAmount", "TotalTransAmount"};
        return page(call, rows, sort >= 2 && sort <= 9 ? k + fields[(sort - 2) / 2] : null, sort % 2 == 0);
    }

    /** A team's month on one machine type: {total, per activated machine, card transactions per activated machine, per transaction}. */
    private static double[] monthFigures(Store store, String id, int type, YearMonth ym) {
        List<JsonObject> ms = machines(store, team(store, id), type);
        int activated = 0;
        for (JsonObject m : ms) if (within(dated(m, "activationTime"), null, ym.atEndOfMonth())) activated++;
        List<JsonObject> ts = trans(store, ms, ym.atDay(1), ym.atEndOfMonth());
        int cards = 0;
        for (JsonObject t : ts) if (!"scan".equals(t.get("payType").getAsString())) cards++;
        double total = sum(ts);
        return new double[]{total, activated == 0 ? 0 : total / activated, activated == 0 ? 0 : (double) cards / activated, ts.isEmpty() ? 0 : total / ts.size()};
    }

    /** 激活率 rows: each partner's team machines and the activated share; activityType/activityNum filter, sortRule 2/3 E, 4/5 T. */
    static Object activationRateList(StubServer.Call call) {
        Store store = store(call);
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : rowPartners(call, "copartnerType")) {
            String id = p.get("id").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("copartnerId", id);
            row.addProperty("copartnerName", p.get("realName").getAsString());
            row.addProperty("copartnerPhone", p.get("account").getAsString());
            row.addProperty("copartnerImg", p.get("headIcon").getAsString());
            row.addProperty("copartnerInfo", p.get("realName").getAsString() + "(" + p.get("recommendCode").getAsString() + ")");
            row.addProperty("subordinateCopartner", team(store, id).size() > 1 ? "1" : "0");
            row.addProperty("platformLevel", p.get("platformLevel").getAsInt());
            for (int type : new int[]{4, 2}) {
                String k = type == 4 ? "epos" : "tpos";
                List<JsonObject> ms = machines(store, team(store, id), type);
                int activated = 0, day = 0;
                for (JsonObject m : ms) {
                    if (within(dated(m, "activationTime"), null, today)) activated++;
                    if (within(dated(m, "activationTime"), today, today)) day++;
                }
                row.addProperty(k + "TotalNum", ms.size());
                row.addProperty(k + "ActivationNum", activated);
                row.addProperty(k + "ActivationNumDay", day);
                row.addProperty(k + "ActivationRate", ms.isEmpty() ? 0 : Math.round(activated * 10000.0 / ms.size()) / 100.0);
            }
            if (passes(call.param("activityType"), call.param("activityNum"), row.get(prefix(call.param("machineType")) + "ActivationRate").getAsDouble(), false)) rows.add(row);
        }
        int sort = call.param("sortRule") == null ? 1 : Integer.parseInt(call.param("sortRule"));
        return page(call, rows, sort >= 2 && sort <= 5 ? (sort <= 3 ? "epos" : "tpos") + "ActivationRate" : null, sort % 2 == 0);
    }

    /** 活跃率 rows: day, week and month live rates of each partner's team; liveType/liveNum filter on the rate of the tab's period (type 1 day, 2 week, 3 month), sortRule 2/3 day, 4/5 week, 6/7 month, even up, odd down. */
    static Object activityRateList(StubServer.Call call) {
        String[] units = {"Day", "Week", "Month"};
        int type = "1".equals(call.param("type")) ? 0 : "2".equals(call.param("type")) ? 1 : 2; // the tab's period
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : rowPartners(call, "copartnerType")) {
            String id = p.get("id").getAsString();
            JsonObject row = activityRateOf(call, id);
            row.addProperty("copartnerId", id);
            row.addProperty("copartnerName", p.get("realName").getAsString());
            row.addProperty("copartnerCode", p.get("recommendCode").getAsString());
            row.addProperty("copartnerPhone", p.get("account").getAsString());
            row.addProperty("headIcon", p.get("headIcon").getAsString());
            row.addProperty("subordinateCopartner", team(store(call), id).size() > 1 ? "1" : "0");
            row.addProperty("copartnerLevel", p.get("platformLevel").getAsInt());
            if (passes(call.param("liveType"), call.param("liveNum"), row.get(prefix(call.param("machineType")) + units[type] + "PosLiveRate").getAsDouble(), true)) rows.add(row);
        }
        int sort = call.param("sortRule") == null ? 1 : Integer.parseInt(call.param("sortRule"));
        return page(call, rows, sort >= 2 && sort <= 7 ? prefix(call.param("machineType")) + units[(sort - 2) / 2] + "PosLiveRate" : null, sort % 2 == 0);
    }

    /** 活跃率 of the last 6 days, weeks and months (oldest first) of the partner's team, per machine type. */
    static Object activityRateChart(StubServer.Call call) {
        return rateChart(call, (store, ms, from, to) -> {
            List<JsonObject> before = new ArrayList<>();
            for (JsonObject m : ms) if (dated(m, "activationTime") != null && dated(m, "activationTime").isBefore(from)) before.add(m);
            Set<String> traded = new HashSet<>();
            for (JsonObject t : trans(store, before, from, to)) traded.add(t.get("snCode").getAsString());
            return new int[]{traded.size(), before.size()};
        });
    }

    /** Counts one period's machines for a rate chart: {counted, out of}. */
    private interface PeriodCount {
        int[] count(Store store, List<JsonObject> machines, LocalDate from, LocalDate to);
    }

    /** A rate over the last 6 days, weeks and months (oldest first) of the partner's team, per machine type. */
    private static JsonObject rateChart(StubServer.Call call, PeriodCount counter) {
        Store store = store(call);
        String id = partner(call);
        LocalDate today = LocalDate.now();
        JsonObject data = new JsonObject();
        for (int type : new int[]{4, 2}) {
            String k = type == 4 ? "epos" : "tpos";
            List<JsonObject> ms = machines(store, team(store, id), type);
            for (String unit : new String[]{"Day", "Week", "Month"}) {
                JsonArray points = new JsonArray();
                for (int i = 6; i >= 1; i--) {
                    LocalDate from = unit.equals("Day") ? today.minusDays(i) : unit.equals("Week") ? today.with(DayOfWeek.MONDAY).minusWeeks(i) : YearMonth.now().minusMonths(i).atDay(1);
                    LocalDate to = unit.equals("Day") ? from : unit.equals("Week") ? from.plusDays(6) : YearMonth.from(from).atEndOfMonth();
                    int[] n = counter.count(store, ms, from, to);
                    JsonObject point = new JsonObject();
                    point.addProperty("createTime", unit.equals("Month") ? from.toString().substring(0, 7) : from.toString());
                    point.addProperty("activeNum", n[0]);
                    point.addProperty("activeRate", n[1] == 0 ? 0 : Math.round(n[0] * 10000.0 / n[1]) / 100.0);
                    points.add(point);
                }
                data.add(k + unit + "Info", points);
            }
        }
        return data;
    }

    /** 交易分析 of the last 6 months (oldest first) of the partner's team: type 1 台均交易, 2 台均刷卡笔数, 3 笔均交易, else the total. */
    static Object transactionAnalysisChart(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        String type = call.param("type");
        int index = "1".equals(type) ? 1 : "2".equals(type) ? 2 : "3".equals(type) ? 3 : 0;
        JsonObject data = new JsonObject();
        for (int machineType : new int[]{4, 2}) {
            JsonArray points = new JsonArray();
            for (int i = 6; i >= 1; i--) {
                YearMonth ym = YearMonth.now().minusMonths(i);
                JsonObject point = new JsonObject();
                point.addProperty("dateStr", ym.toString());
                point.addProperty("value", Math.round(monthFigures(store, id, machineType, ym)[index] * 100) / 100.0);
                points.add(point);
            }
            data.add(machineType == 4 ? "eposDataList" : "tposDataList", points);
        }
        return data;
    }

    // ---- data statistics ----

    /**
     * 机具激活/活跃 rows (staticType the machine kind: 1 all, 2 E, 3 T; with copartnerType, of the machine analysis, the period): each partner's team
     * machines of that kind, the activated share up to the period's end and the period's live share (period a
     * machineFigures staticType: 1 yesterday, 3 last month); e/t activation and activity
     * conditions (…Variable 1 >, 2 <, 3 = with …VariableValue in percent); copartnerId names the
     * partner whose partners are listed; one sort key (…Sort/…Rank 1 high to low, 2 low to high).
     */
    static Object activePage(StubServer.Call call, String period) {
        Store store = store(call);
        String me = call.account().get("id").getAsString();
        call.params.putIfAbsent("subordinateId", call.param("copartnerId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : rowPartners(call, "copartnerType")) {
            String id = p.get("id").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("copartnerId", id);
            row.addProperty("copartnerName", p.get("realName").getAsString());
            row.addProperty("nickname", p.get("realName").getAsString());
            row.addProperty("copartnerCode", p.get("recommendCode").getAsString());
            row.addProperty("copartnerPhone", p.get("account").getAsString());
            row.addProperty("headIcon", p.get("headIcon").getAsString());
            row.addProperty("isDirectCopartner", me.equals(p.get("parentId").getAsString()) ? 1 : 0);
            row.add("certifyStatus", p.get("certifyStatus"));
            // 工具分析 sends copartnerType with staticType as its period; the other screens send staticType as the machine kind
            boolean periods = call.param("copartnerType") != null;
            String kind = periods ? "1" : call.param("staticType");
            addMachineFigures(row, machineFigures(store, id, periods ? call.param("staticType") : period, "2".equals(kind) ? 4 : "3".equals(kind) ? 2 : 0), call.param("machineType"));
            boolean keep = true;
            for (String k2 : new String[]{"epos", "tpos"}) {
                keep &= passes(call.param(k2 + "ActivationVariable"), call.param(k2 + "ActivationVariableValue"), row.get(k2 + "ActivationRate").getAsDouble(), false);
                keep &= passes(call.param(k2 + "ActivityVariable"), call.param(k2 + "ActivityVariableValue"), row.get(k2 + "LiveRate").getAsDouble(), false);
            }
            if (keep) rows.add(row);
        }
        String[][] sorts = {{"eposActivationSort", "eposActivationNum"}, {"eposActivitySort", "eposLiveRate"}, {"tposActivationSort", "tposActivationNum"},
                {"tposActivationRank", "tposActivationNum"}, {"tposActivitySort", "tposLiveRate"}, {"tposActivityRank", "tposLiveRate"}, {"eposSort", "eposActivationNum"}, {"tposSort", "tposActivationNum"}};
        for (String[] r : sorts) {
            if ("1".equals(call.param(r[0])) || "2".equals(call.param(r[0]))) return page(call, rows, r[1], "2".equals(call.param(r[0])));
        }
        return page(call, rows, null, true);
    }

    static int payTypeCode(JsonObject t) {
        String type = t.get("payType").getAsString();
        return "scan".equals(type) ? 2 : "unionpay".equals(type) ? 3 : 1;
    }

    /** One transaction as the lists show it: order id, machine, its merchant, amount, time, kind. */
    private static JsonObject transRow(Store store, JsonObject t) {
        JsonObject row = new JsonObject();
        String sn = t.get("snCode").getAsString();
        JsonObject machine = store.first("machines", "snCode", sn);
        row.addProperty("orderId", t.get("id").getAsString());
        row.addProperty("detailId", t.get("id").getAsString());
        row.addProperty("snCode", sn);
        row.addProperty("machineType", machine.get("machineType").getAsInt());
        row.addProperty("transAmount", t.get("amount").getAsDouble());
        row.add("transTime", t.get("tradeTime"));
        row.addProperty("payType", payTypeCode(t));
        row.addProperty("cardType", "credit".equals(t.get("payType").getAsString()) ? 1 : "debit".equals(t.get("payType").getAsString()) ? 2 : 0);
        JsonObject merchant = store.first("merchants", "dmCode", machine.get("merId").getAsString()); // the merchant the machine is bound to
        row.addProperty("merId", merchant.get("dmCode").getAsString());
        row.addProperty("merName", merchant.get("businessName").getAsString());
        row.addProperty("channelFlag", merchant.get("channelFlag").getAsString());
        return row;
    }

    /** Whether a transaction row's merchant answers merInfo (part of its name, or its id); an empty merInfo answers every row. */
    private static boolean ofMerchant(JsonObject row, String mer) {
        return mer == null || mer.isEmpty() || row.get("merName").getAsString().contains(mer) || row.get("merId").getAsString().equals(mer);
    }

    /** 交易查询: the team's transactions, newest first, filtered by time range, SN, order id, pay types, card type, merchant and channel; with the sums. */
    static Object transactionQueryList(StubServer.Call call) {
        Store store = store(call);
        String me = call.account().get("id").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : trans(store, machines(store, team(store, me), 0), date(call.param("startTime"), false), date(call.param("endTime"), true) == null ? LocalDate.now() : date(call.param("endTime"), true))) {
            JsonObject row = transRow(store, t);
            String sn = call.param("snCode"), order = call.param("orderId"), pay = call.param("payType"), card = call.param("cardType");
            String mer = call.param("merInfo"), channel = call.param("channelFlag");
            if (sn != null && !sn.isEmpty() && !row.get("snCode").getAsString().contains(sn)) continue;
            if (order != null && !order.isEmpty() && !row.get("orderId").getAsString().equals(order)) continue;
            if (pay != null && !pay.isEmpty() && !Arrays.asList(pay.split(",")).contains(row.get("payType").getAsString())) continue;
            if (!ofMerchant(row, mer)) continue;
            if (channel != null && !channel.isEmpty() && !channel.equals(row.get("channelFlag").getAsString())) continue;
            if (card != null && !card.isEmpty() && !"0".equals(card) && !card.equals(row.get("cardType").getAsString())) continue;
            found.add(row);
        }
        found.sort((a, b) -> b.get("transTime").getAsString().compareTo(a.get("transTime").getAsString()));
        double total = 0;
        for (JsonObject row : found) total += row.get("transAmount").getAsDouble();
        for (JsonObject row : found) {
            row.addProperty("amountTotal", total);
            row.addProperty("countTotal", found.size());
        }
        return page(call, found, null, true);
    }

    /** 交易统计报表: one row a day (type 1) or month from endDate back to startDate, with the E/T sums and shares. */
    static Object tabulateStatistics(StubServer.Call call) {
        return transactionList(call);
    }

    /** The transactions of one day or month (transStartTime..transEndTime) of the team, filtered by orderId, snCode, payType codes and merchant (merInfo), paged by pageNo. */
    static Object transactionChildList(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        int type = call.param("machineType") == null ? 0 : Integer.parseInt(call.param("machineType"));
        LocalDate to = date(call.param("transEndTime"), true);
        JsonArray rows = new JsonArray();
        List<JsonObject> ts = trans(store, machines(store, team(store, id), type), date(call.param("transStartTime"), false), to == null ? LocalDate.now() : to);
        String order = call.param("orderId"), sn = call.param("snCode"), pays = call.param("payType"), mer = call.param("merInfo");
        ts.removeIf(t -> order != null && !order.isEmpty() && !order.equals(t.get("id").getAsString())
                || sn != null && !sn.isEmpty() && !t.get("snCode").getAsString().contains(sn) || pays != null && !pays.contains("\"" + payTypeCode(t) + "\"")
                || !ofMerchant(transRow(store, t), mer));
        int pageNo = call.param("pageNo") == null ? 1 : Integer.parseInt(call.param("pageNo"));
        int pageSize = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        for (int i = (pageNo - 1) * pageSize; i < Math.min(ts.size(), pageNo * pageSize); i++) {
            JsonObject row = transRow(store, ts.get(i));
            row.addProperty("time", row.get("transTime").getAsString());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", ts.size());
        data.add("rows", rows);
        return data;
    }

    /** 机具统计报表: per day (type/staticType 1) or month, the machines activated, standard, service-fee frozen and flow-fee paid in the period and the change against the period before. */
    static Object tabulateStatisticsTools(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        String t = call.param("staticType");
        boolean days = !"2".equals(t);
        // After the last row shown (staticDate), else from today; ten periods a page.
        LocalDate last = date(call.param("staticDate"), false);
        LocalDate end = last == null ? LocalDate.now() : days ? last.minusDays(1) : last.minusMonths(1);
        return periodRows(days, days ? end.minusDays(9) : end.minusMonths(9), end, (from, to) -> {
            JsonObject row = new JsonObject();
            for (int type : new int[]{4, 2}) {
                JsonObject figures = new JsonObject();
                String[][] fields = {{"activationTime", "machineActivate"}, {"reachStandardTime", "machineStandard"}, {"serviceFeeTime", "serviceFeeFreeze"}, {"flowFeeTime", "trafficFeePay"}};
                LocalDate prev = days ? from.minusDays(1) : from.minusMonths(1);
                for (String[] f : fields) {
                    int in = 0, before = 0;
                    for (JsonObject m : machines(store, scope(call, id), type)) {
                        if (within(dated(m, f[0]), from, to)) in++;
                        if (within(dated(m, f[0]), prev, from.minusDays(1))) before++;
                    }
                    figures.addProperty(f[1] + "Num", in);
                    figures.addProperty(f[1] + "ToNum", in - before);
                }
                figures.addProperty("machineType", type);
                figures.addProperty("dateStr", days ? from.toString() : from.toString().substring(0, 7));
                row.add(type == 4 ? "machineEposTotalStaticVO" : "machineTposTotalStaticVO", figures);
            }
            row.addProperty("dateStr", days ? from.toString() : from.toString().substring(0, 7));
            return row;
        });
    }

    /** The day (staticType 1) or month of staticDate, else today's / this month's. */
    private static LocalDate[] staticPeriod(StubServer.Call call) {
        boolean days = !"2".equals(call.param("staticType"));
        LocalDate d = date(call.param("staticDate"), false);
        if (d == null) d = LocalDate.now();
        return days ? new LocalDate[]{d, d} : new LocalDate[]{d.withDayOfMonth(1), YearMonth.from(d).atEndOfMonth()};
    }

    /** The machines behind a report figure: those of the team (machineRange 2 = own) whose field falls in the period. */
    static Object machineDetails(StubServer.Call call, String field) {
        Store store = store(call);
        String me = call.account().get("id").getAsString();
        LocalDate[] period = staticPeriod(call);
        int type = call.param("machineType") == null ? 0 : Integer.parseInt(call.param("machineType"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : machines(store, "2".equals(call.param("machineRange")) ? Set.of(me) : team(store, me), type)) {
            if (!within(dated(m, field), period[0], period[1])) continue;
            JsonObject owner = store.byId("accounts", m.get("ownerId").getAsString());
            // the merchant the machine is bound to (its owner where it is bound to none)
            boolean bound = !m.get("merId").isJsonNull();
            String merId = bound ? m.get("merId").getAsString() : m.get("ownerId").getAsString();
            String merName = bound ? m.get("merName").getAsString() : owner.get("realName").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("snCode", m.get("snCode").getAsString());
            row.addProperty("sn", m.get("snCode").getAsString());
            row.addProperty("machineType", m.get("machineType").getAsInt());
            row.addProperty("merId", merId);
            row.addProperty("merName", merName);
            row.addProperty("businessName", merName);
            row.addProperty("dmCode", merId);
            row.addProperty("owner", owner.get("realName").getAsString());
            row.add("createTime", m.get(field)); // the machine's times as stored, its one bind time among them
            row.add("activationTime", m.get("activationTime"));
            row.add("boundTime", m.get("bindTime"));
            row.add("reachStandardTime", m.get("reachStandardTime"));
            if (field.endsWith("FeeTime")) row.add("price", m.get(field.replace("Time", ""))); // the flow fee paid, the service fee frozen
            if (dated(m, "activationTime") != null) { // its policy's reach-standard stage and its period
                JsonObject stage = MachineEndpoints.stageRow(store, m);
                row.add("stageName", stage.get("stageName"));
                row.addProperty("activityStartTime", stage.get("activityStartTime").getAsString() + " 00:00:00");
                row.addProperty("activityEndTime", stage.get("activityEndTime").getAsString() + " 00:00:00");
            }
            rows.add(row);
        }
        return page(call, rows, null, true);
    }

    /** 流量费 / 服务费 chart: per day (staticType 1, last 7) or month (last 6), how many E and T machines the field dates. */
    static Object staticChart(StubServer.Call call, String field) {
        Store store = store(call);
        String id = partner(call);
        boolean days = !"2".equals(call.param("staticType"));
        List<LocalDate[]> periods = chartPeriods(days);
        JsonObject data = new JsonObject();
        for (int type : new int[]{4, 2}) {
            JsonArray points = new JsonArray();
            for (LocalDate[] period : periods) {
                int n = 0;
                for (JsonObject m : machines(store, scope(call, id), type)) if (within(dated(m, field), period[0], period[1])) n++;
                JsonObject point = new JsonObject();
                point.addProperty("dateStr", label(period, days));
                point.addProperty("machineStaticNum", n);
                point.addProperty("machineType", type);
                points.add(point);
            }
            data.add(type == 4 ? "machineEposTotalStaticCharVOS" : "machineTposTotalStaticCharVOS", points);
        }
        return data;
    }

    /** 激活率 of the last 6 days, weeks and months (oldest first): the activated share of the team's machines at each period's end. */
    static Object activationRateChart(StubServer.Call call) {
        return rateChart(call, (store, ms, from, to) -> {
            int activated = 0;
            for (JsonObject m : ms) if (within(dated(m, "activationTime"), null, to)) activated++;
            return new int[]{activated, ms.size()};
        });
    }

    // ---- partner pickers ----

    /** A partner as the pickers read it. */
    private static JsonObject partnerRecord(JsonObject p) {
        JsonObject row = new JsonObject();
        row.addProperty("id", p.get("id").getAsString());
        row.addProperty("realName", p.get("realName").getAsString());
        row.addProperty("nickname", p.get("realName").getAsString());
        row.addProperty("recommendCode", p.get("recommendCode").getAsString());
        row.addProperty("mobile", p.get("account").getAsString());
        row.addProperty("account", p.get("account").getAsString());
        row.addProperty("headIcon", p.get("headIcon").getAsString());
        row.addProperty("parentInfo", p.get("parentId").getAsString());
        row.add("createTime", p.get("createTime"));
        row.addProperty("status", 1);
        row.add("certifyStatus", p.get("certifyStatus"));
        row.addProperty("platformLevel", p.get("platformLevel").getAsInt());
        return row;
    }

    /** The partners under a root (the body's id, else the logged-in partner): direct ones, or the whole team; realName filters by a name part or a whole recommend code. */
    static Object partnerPage(StubServer.Call call, boolean wholeTeam) {
        Store store = store(call);
        String me = call.account().get("id").getAsString();
        String root = call.param("id") == null || call.param("id").isEmpty() ? me : call.param("id");
        if (!team(store, me).contains(root)) throw new StubServer.Refusal(403, "无权查看该合伙人数据");
        Set<String> below = team(store, root);
        String name = call.param("realName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsString().equals(root) || !(wholeTeam ? below.contains(p.get("id").getAsString()) : root.equals(p.get("parentId").getAsString()))) continue;
            if (name != null && !name.isEmpty() && !p.get("realName").getAsString().contains(name) && !p.get("recommendCode").getAsString().equals(name)) continue;
            rows.add(partnerRecord(p));
        }
        return page(call, rows, null, true);
    }

    /** Search of the team below the logged-in partner (or below copartnerId) by a name part or an exact recommend code; unpaged. */
    static Object partnerSearch(StubServer.Call call) {
        Store store = store(call);
        String me = call.account().get("id").getAsString();
        String root = call.param("copartnerId") == null || call.param("copartnerId").isEmpty() ? me : call.param("copartnerId");
        if (!team(store, me).contains(root)) throw new StubServer.Refusal(403, "无权查看该合伙人数据");
        Set<String> below = team(store, root);
        String name = call.param("realName");
        String code = call.param("recommendCode");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            String id = p.get("id").getAsString();
            if (id.equals(root) || !below.contains(id)) continue;
            if (name != null && !name.isEmpty() && !p.get("realName").getAsString().contains(name)) continue;
            if (code != null && !code.isEmpty() && !p.get("recommendCode").getAsString().equals(code)) continue;
            out.add(partnerRecord(p));
        }
        return out;
    }
}
