// Stand-in backend: team data statistics and analysis (transaction and machine figures of a partner's team), seeded from data-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Figures are computed from the data-seed collections: dataPartners (id, parentId), dataMachines
 * (snCode, copartnerId, machineType 4 = E (电签) / 2 = T (传统), activateDay / standardDay /
 * recallDay as day offsets from today) and dataTrans (snCode, amount, payType credit / debit /
 * scan / unionpay, dated by "day" offset or "monthsAgo", the 15th of that month). A partner's team
 * is the partner and every partner below it.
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
    }

    private static Store store(StubServer.Call call) {
        Store store = call.store();
        JsonArray marker = store.list("dataSeeded");
        if (marker.size() == 0) {
            marker.add(true);
            String path = Paths.get(StubServer.defaultSeed()).resolveSibling("data-seed.json").toString();
            try {
                JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    store.list(e.getKey()).addAll(e.getValue().getAsJsonArray());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return store;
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
            for (JsonElement e : store.list("dataPartners")) {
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

    private static List<JsonObject> machines(Store store, Set<String> owners, int machineType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("dataMachines")) {
            JsonObject m = e.getAsJsonObject();
            if (owners.contains(m.get("copartnerId").getAsString()) && (machineType == 0 || m.get("machineType").getAsInt() == machineType)) out.add(m);
        }
        return out;
    }

    private static LocalDate day(JsonObject o, String field) {
        return o.has(field) ? LocalDate.now().plusDays(o.get(field).getAsInt()) : null;
    }

    private static LocalDate transDate(JsonObject t) {
        if (t.has("monthsAgo")) return YearMonth.now().minusMonths(t.get("monthsAgo").getAsInt()).atDay(15);
        return LocalDate.now().plusDays(t.has("day") ? t.get("day").getAsInt() : 0);
    }

    /** Transactions on the given machines dated within [from, to] (null = unbounded). */
    private static List<JsonObject> trans(Store store, List<JsonObject> machines, LocalDate from, LocalDate to) {
        Set<String> sns = new HashSet<>();
        for (JsonObject m : machines) sns.add(m.get("snCode").getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("dataTrans")) {
            JsonObject t = e.getAsJsonObject();
            LocalDate d = transDate(t);
            if (sns.contains(t.get("snCode").getAsString()) && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) out.add(t);
        }
        return out;
    }

    private static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        return d != null && (from == null || !d.isBefore(from)) && !d.isAfter(to);
    }

    private static double sum(List<JsonObject> trans) {
        double s = 0;
        for (JsonObject t : trans) s += t.get("amount").getAsDouble();
        return s;
    }

    private static double ratio(double part, double whole) {
        return whole == 0 ? 0 : part / whole;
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
            for (JsonObject m : ms) if (within(day(m, "activateDay"), null, ym.atEndOfMonth())) activated++;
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
        Store store = store(call);
        String id = partner(call);
        LocalDate today = LocalDate.now();
        String staticType = call.param("staticType");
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
            List<JsonObject> ms = machines(store, team(store, id), type);
            int activated = 0;
            List<JsonObject> before = new ArrayList<>();
            for (JsonObject m : ms) {
                LocalDate a = day(m, "activateDay");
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

    /** The period of a summary tab: 1 today, 2 this week, 3 this month, other/none = cumulative (from null). */
    private static LocalDate periodStart(String type) {
        LocalDate today = LocalDate.now();
        if ("1".equals(type)) return today;
        if ("2".equals(type)) return today.with(DayOfWeek.MONDAY);
        if ("3".equals(type)) return today.withDayOfMonth(1);
        return null;
    }

    /** 交易数据汇总: amount, count and the share of each payment kind (0..1). */
    static Object tranSummary(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        List<JsonObject> ts = trans(store, machines(store, scope(call, id), 0), periodStart(call.param("type")), LocalDate.now());
        double total = sum(ts);
        JsonObject data = new JsonObject();
        data.addProperty("transAmount", total);
        data.addProperty("transNum", ts.size());
        for (String[] kind : new String[][]{{"credit", "creditCard"}, {"debit", "debitCard"}, {"scan", "scan"}, {"unionpay", "unionPay"}}) {
            double part = 0;
            for (JsonObject t : ts) if (kind[0].equals(t.get("payType").getAsString())) part += t.get("amount").getAsDouble();
            data.addProperty(kind[1] + "TransAmount", part);
            data.addProperty(kind[1] + "Ratio", ratio(part, total));
        }
        return data;
    }

    /** 机具数据汇总 of a period (staticType 1 today, 2 this week, 3 this month, 4 cumulative). */
    static Object toolsSummary(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        LocalDate from = periodStart(call.param("staticType"));
        LocalDate to = LocalDate.now();
        int activated = 0, standard = 0, recalled = 0, transferred = 0, serviceFee = 0, flowFee = 0;
        for (JsonObject m : machines(store, scope(call, id), 0)) {
            if (within(day(m, "activateDay"), from, to)) activated++;
            if (within(day(m, "standardDay"), from, to)) standard++;
            if (within(day(m, "recallDay"), from, to)) recalled++;
            if (within(day(m, "transferDay"), from, to)) transferred++;
            if (within(day(m, "serviceFeeDay"), from, to)) serviceFee++;
            if (within(day(m, "flowFeeDay"), from, to)) flowFee++;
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
        for (JsonElement e : store.list("dataPartners")) {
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
            row.addProperty("mobile", p.get("phone").getAsString());
            row.addProperty("headIcon", p.get("headIcon").getAsString());
            page.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", page);
        data.addProperty("total", rows.size());
        return data;
    }

    /** 激活率: the activated share (percent) of the team's machines, with the count activated yesterday. */
    static Object activationRateNum(StubServer.Call call) {
        Store store = store(call);
        String id = partner(call);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JsonObject data = new JsonObject();
        for (int type : new int[]{4, 2}) {
            String k = type == 4 ? "epos" : "tpos";
            List<JsonObject> ms = machines(store, team(store, id), type);
            int activated = 0, day = 0;
            for (JsonObject m : ms) {
                if (within(day(m, "activateDay"), null, LocalDate.now())) activated++;
                if (within(day(m, "activateDay"), yesterday, yesterday)) day++;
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
        Store store = store(call);
        String id = partner(call);
        LocalDate today = LocalDate.now();
        LocalDate weekStart = today.with(DayOfWeek.MONDAY).minusWeeks(1);
        YearMonth lastMonth = YearMonth.now().minusMonths(1);
        LocalDate[][] periods = {{today.minusDays(1), today.minusDays(1)}, {weekStart, weekStart.plusDays(6)}, {lastMonth.atDay(1), lastMonth.atEndOfMonth()}};
        String[] names = {"Day", "Week", "Month"};
        JsonObject data = new JsonObject();
        for (int type : new int[]{4, 2}) {
            String k = type == 4 ? "epos" : "tpos";
            List<JsonObject> ms = machines(store, team(store, id), type);
            int activated = 0;
            for (JsonObject m : ms) if (within(day(m, "activateDay"), null, today)) activated++;
            data.addProperty(k + "SnTotalNum", activated);
            for (int i = 0; i < 3; i++) {
                List<JsonObject> before = new ArrayList<>();
                for (JsonObject m : ms) {
                    LocalDate a = day(m, "activateDay");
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
}
