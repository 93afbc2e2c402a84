// Stand-in backend: wallet tab earnings, profit-share kinds, wallets and ledgers, withdrawals, arrears, frozen amounts, settlement card.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Records live in the store's collections seeded from wallet.json (next to the main seed file) the
 * first time a wallet endpoint runs after a reset. A seed date "@d-N rest" means N days before today.
 * Profit records ("profits") carry a kind: tran, additional (value-added), withdrawal (fee share),
 * allowance, reach (with its stage: stageName, stageStatus), frozen (service-fee cashback), flux;
 * the first four stand on a trade (tradeId), the others name their machine event (snCode, transAmount, transTime ...);
 * monthSettle 1 settles monthly, else daily;
 * machineType 4 is EPOS, 2 is TPOS.
 */
class WalletEndpoints {
    private static final int OCR_FAILED = 4004;

    static void register(StubServer s) {
        s.on("/todayFenRun", WalletEndpoints::todayFenRun);
        s.on("/tradingListUrl", c -> profitList(c, "tran"));
        s.on("/tradingStatisticsUrl", c -> profitStatistics(c, "tran", "TotalRealProfit"));
        s.on("/rateProfitList", c -> profitList(c, "additional"));
        s.on("/rateProfitStatistics", c -> profitStatistics(c, "additional", "TotalRealProfit"));
        s.on("/profit/list", c -> profitList(c, "withdrawal"));
        s.on("/profit/statistics", c -> profitStatistics(c, "withdrawal", "TotalRealProfit"));
        s.on("/trading/allowance/list", c -> profitList(c, "allowance"));
        s.on("/trading/allowance/statistics", c -> profitStatistics(c, "allowance", "TotalAllowanceRealProfit"));
        s.on("/cashBackList", c -> profitList(c, "reach"));
        s.on("/cashBackTotal", WalletEndpoints::cashBackTotal);
        s.on("/freezeCashBackList", c -> profitList(c, "frozen"));
        s.on("/freezeAmount", c -> profitStatistics(c, "frozen", "TotalActivationRealProfit"));
        s.on("/flowbackData", c -> profitList(c, "flux"));
        s.on("/flowbackAmount", c -> profitStatistics(c, "flux", "TotalFlowRealProfit"));
        s.on("/templates", WalletEndpoints::templates);
        s.on("/wallet", WalletEndpoints::walletTotals);
        s.on("/walletUrl", WalletEndpoints::walletTotals);
        s.on("/balance", WalletEndpoints::balance);
        s.on("/wallet/types", c -> seeded(c).list("fundsTypes"));
        s.on("/transactionList", WalletEndpoints::ledgerSummary);
        s.on("/transactionDetails", WalletEndpoints::ledgerPage);
        s.on("/wallet/list", WalletEndpoints::ledgerPage);
        s.on("/wallet/bill/summary", WalletEndpoints::ledgerSummary);
        s.on("/bill/in/list", WalletEndpoints::ledgerPage);
        s.on("/bill/in/amount", WalletEndpoints::ledgerSummary);
        s.on("/bill/in/summary", WalletEndpoints::ledgerSummary);
        s.on("/wallet/info", WalletEndpoints::walletInfo);
        s.on("/sign/join", WalletEndpoints::signJoin);
        s.on("/withdrawal/apply", WalletEndpoints::withdrawalApply);
        s.on("/withdrawal/list", WalletEndpoints::withdrawalList);
        s.on("/withdrawal/status", WalletEndpoints::withdrawal);
        s.on("/withdrawal/details", WalletEndpoints::withdrawal);
        s.on("/withdrawal/detail", WalletEndpoints::withdrawal);
        s.on("/withdrawal/result", WalletEndpoints::withdrawal);
        s.on("/arrears/list", WalletEndpoints::arrearsList);
        s.on("/arrears/details", WalletEndpoints::arrearsSummary);
        s.on("/wallet/type/list", c -> seeded(c).list("debtTypes"));
        s.on("/freeze", c -> page(c, freezes(c, "freezes")));
        s.on("/freeze/list", c -> page(c, freezes(c, "freezes")));
        s.on("/freeze/amount", WalletEndpoints::freezeSummary);
        s.on("/freeze/summary", WalletEndpoints::freezeSummary);
        s.on("/freeze/risk/list", c -> page(c, freezes(c, "riskFreezes")));
        s.on("/freeze/risk/amount", WalletEndpoints::riskFreezeSummary);
        s.on("/bank/card/info", WalletEndpoints::bankCardInfo);
        s.on("/bank/list", WalletEndpoints::bankList);
        s.on("/bank/branch/list", WalletEndpoints::branchList);
        s.on("/province/city/list", c -> seeded(c).list("regions"));
        s.on("/add/settle/card", WalletEndpoints::addCard);
        s.on("/update/settle/card", WalletEndpoints::updateCard);
        s.on("/replace/record/list", WalletEndpoints::replaceRecords);
        s.on("/recognize/bank/card", WalletEndpoints::recognizeBankCard);
    }

    // ---- store and request helpers ----

    /** The store, with the wallet collections loaded from wallet.json once per reset. */
    static Store seeded(StubServer.Call call) {
        return StubServer.seeded(call, "wallet.json");
    }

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

    static List<JsonObject> mine(StubServer.Call call, String collection) {
        return seeded(call).where(collection, "copartnerId", me(call));
    }

    /**
     * The caller's profit records; one standing on a trade (tradeId) takes its order id, SN, amount, time and pay type from that trade of machines-seed.json,
     * its machine type and merchant from the trade's machine. Each names its machine's own profit template (the machine's proceedsTemplateId).
     */
    static List<JsonObject> profitRecords(StubServer.Call call) {
        Store store = MachineEndpoints.store(call);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine(call, "profits")) {
            JsonObject trade = r.has("tradeId") ? store.byId("trades", text(r, "tradeId")) : null;
            r = r.deepCopy();
            if (trade != null) {
                JsonObject machine = store.first("machines", "snCode", text(trade, "snCode"));
                JsonObject merchant = store.first("merchants", "dmCode", text(machine, "merId"));
                r.add("orderId", trade.get("id"));
                r.add("snCode", trade.get("snCode"));
                r.add("transAmount", trade.get("amount"));
                r.add("transTime", trade.get("tradeTime"));
                r.addProperty("payType", DataEndpoints.payTypeCode(trade));
                r.add("machineType", machine.get("machineType"));
                r.add("merId", merchant.get("dmCode"));
                r.add("merName", merchant.get("businessName"));
            }
            JsonObject machine = store.first("machines", "snCode", text(r, "snCode"));
            if (text(r, "kind").equals("reach")) { // a standard-reach cashback is its machine's stage: reached, period and traded sum
                JsonObject stage = MachineEndpoints.stageRow(store, machine);
                r.add("transTime", machine.get("reachStandardTime"));
                r.addProperty("creditDate", text(machine, "reachStandardTime").substring(0, 10)); // credited on the day it was reached
                r.add("transAmount", stage.get("machineTransAmount"));
                r.addProperty("activityStartTime", text(stage, "activityStartTime") + " 00:00:00");
                r.addProperty("activityEndTime", text(stage, "activityEndTime") + " 23:59:59");
            }
            JsonObject template = store.byId("proceedsTemplates", text(machine, "proceedsTemplateId"));
            r.add("templateId", template.get("id"));
            r.add("templateName", template.get("name"));
            out.add(r);
        }
        return out;
    }

    static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static double num(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? 0 : v.getAsDouble();
    }

    static String param(StubServer.Call call, String... names) {
        for (String name : names) {
            String v = call.param(name);
            if (v != null && !v.isEmpty() && !v.equals("null")) {
                return v;
            }
        }
        return null;
    }

    static int intParam(StubServer.Call call, int fallback, String... names) {
        String v = param(call, names);
        return v == null ? fallback : (int) Double.parseDouble(v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A date-time string within [start, end]; either bound may be missing. Dates compare as text. */
    static boolean within(String time, String start, String end) {
        if (start != null && time.compareTo(start) < 0) {
            return false;
        }
        return end == null || time.compareTo(end.length() == 10 ? end + " 23:59:59" : end) <= 0;
    }

    /** {total, rows} of the page named by pageNo/pageNum and pageSize (default 1 and 20). */
    static JsonObject page(StubServer.Call call, List<JsonObject> all) {
        int pageNo = Math.max(1, intParam(call, 1, "pageNo", "pageNum"));
        int size = Math.max(1, intParam(call, 20, "pageSize"));
        if (call.pathParams.length == 2) {
            // ".../{page}/{size}"
            pageNo = Math.max(1, Integer.parseInt(call.pathParams[0]));
            size = Math.max(1, Integer.parseInt(call.pathParams[1]));
        }
        return StubServer.page(all, pageNo, size);
    }

    static List<JsonObject> filter(List<JsonObject> records, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (keep.test(r)) {
                out.add(r);
            }
        }
        out.sort((a, b) -> firstTime(b).compareTo(firstTime(a)));
        return out;
    }

    private static String firstTime(JsonObject r) {
        for (String f : new String[]{"transTime", "changeTime", "extractCash", "createTime"}) {
            if (r.has(f)) {
                return text(r, f);
            }
        }
        return "";
    }

    // ---- earnings and profit-share kinds ----

    private static final String[][] TODAY_KINDS = {
            {"tranProfit", "tran"}, {"withdrawalProfit", "withdrawal"}, {"allowanceProfit", "allowance"},
            {"reachProfit", "reach"}, {"frozenProfit", "frozen"}, {"fluxProfit", "flux"}, {"additionalProfit", "additional"}};

    /** Each kind's profit of the period (queryType 1 today, 2 yesterday, 4 this month, 5 all, 0 the dates sent), split by machine type (4 EPOS, 2 TPOS), and its share of the total; machineType 4 or 2 counts that type alone. */
    static Object todayFenRun(StubServer.Call call) {
        String machineType = param(call, "machineType");
        String start = param(call, "startDate", "startTime");
        String end = param(call, "endDate", "endTime");
        String queryType = param(call, "queryType");
        if ("1".equals(queryType) || "2".equals(queryType)) {
            start = end = day("1".equals(queryType) ? 0 : -1);
        } else if ("4".equals(queryType)) {
            start = day(0).substring(0, 8) + "01";
            end = day(0);
        } else if ("5".equals(queryType)) {
            start = end = null;
        }
        Map<String, double[]> sums = new LinkedHashMap<>();
        double total = 0;
        for (String[] kind : TODAY_KINDS) {
            double[] s = new double[2];
            for (JsonObject r : profitRecords(call)) {
                if (text(r, "kind").equals(kind[1]) && within(text(r, "transTime"), start, end)
                        && (machineType == null || machineType.equals("0") || machineType.equals(text(r, "machineType")))) {
                    s[num(r, "machineType") == 4 ? 0 : 1] += num(r, "profit");
                }
            }
            sums.put(kind[0], s);
            total += s[0] + s[1];
        }
        JsonObject data = new JsonObject();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            double[] s = e.getValue();
            JsonObject kind = new JsonObject();
            kind.addProperty("eposAmount", round(s[0]));
            kind.addProperty("tposAmount", round(s[1]));
            kind.addProperty("totalAmount", round(s[0] + s[1]));
            kind.addProperty("ratio", total == 0 ? 0 : round((s[0] + s[1]) * 100 / total));
            data.add(e.getKey(), kind);
        }
        data.addProperty("totalIncomeAmount", round(total));
        return data;
    }

    /** The profit records of one kind matching the screens' filters (machine, SN, merchant, dates, credit state, settle method, pay types). */
    static List<JsonObject> profits(StubServer.Call call, String kind) {
        String machineType = param(call, "machineType");
        String sn = param(call, "snCode");
        String mer = param(call, "merInfo", "merName");
        String template = param(call, "proceedsTemplateId");
        String transStart = param(call, "startTransDate", "transStartDate", "transStartTime", "reachStandardStartTime");
        String transEnd = param(call, "endTransDate", "transEndDate", "transEndTime", "reachStandardEndTime");
        String creditStart = param(call, "startCreditDate", "creditStartTime");
        String creditEnd = param(call, "endCreditDate", "creditEndTime");
        int creditStatus = intParam(call, 99, "creditStatus");
        int monthSettle = intParam(call, 99, "monthSettleStatus", "settleMethod");
        JsonElement payTypes = call.json().get("payTypes");
        return filter(profitRecords(call), r -> text(r, "kind").equals(kind)
                && (machineType == null || machineType.equals("0") || machineType.equals(text(r, "machineType")))
                && (sn == null || text(r, "snCode").contains(sn))
                && (mer == null || text(r, "merName").contains(mer))
                && (template == null || template.equals(text(r, "templateId")))
                && within(text(r, "transTime"), transStart, transEnd)
                && within(text(r, "creditDate"), creditStart, creditEnd)
                && (creditStatus == 99 || creditStatus == -1 || creditStatus == (int) num(r, "creditStatus"))
                && (monthSettle == 99 || monthSettle == (int) num(r, "monthSettle"))
                && (payTypes == null || !payTypes.isJsonArray() || payTypes.getAsJsonArray().size() == 0
                || payTypes.getAsJsonArray().toString().contains(text(r, "payType"))));
    }

    /** One page of a kind's records, under the field names of that kind's list screen. */
    static Object profitList(StubServer.Call call, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : profits(call, kind)) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"machineType", "snCode", "merName", "merId", "orderId", "payType", "transAmount", "transTime"}) {
                row.add(f, r.get(f));
            }
            row.addProperty("proceedsTemplateId", text(r, "templateId"));
            row.addProperty("proceedsTemplateName", text(r, "templateName"));
            row.addProperty("merCappingFee", 0);
            if (kind.equals("withdrawal")) {
                row.addProperty("withdrawalRealProfit", num(r, "profit"));
                row.addProperty("withdrawalCreditDate", text(r, "creditDate"));
                row.addProperty("withdrawalCreditStatus", num(r, "creditStatus"));
                row.addProperty("extractionFee", num(r, "extractionFee"));
                row.addProperty("isflagWithdrawalMonth", num(r, "monthSettle"));
            } else if (kind.equals("allowance")) {
                row.addProperty("allowanceRealProfit", num(r, "profit"));
                row.addProperty("creditDate", text(r, "creditDate"));
                row.addProperty("creditStatus", num(r, "creditStatus"));
                row.addProperty("isflagAllowanceMonth", num(r, "monthSettle"));
            } else if (CASHBACK.containsKey(kind)) {
                row.addProperty(CASHBACK.get(kind), num(r, "profit"));
                row.addProperty("creditStatus", num(r, "creditStatus"));
                row.addProperty("creditTime", text(r, "creditDate"));
                row.addProperty("reachStandardTime", text(r, "transTime"));
                row.addProperty("serialNo", text(r, "orderId"));
                row.add("activityEndTime", r.get("activityEndTime"));
                if (kind.equals("reach")) {
                    row.add("stageName", r.get("stageName"));
                    row.add("stageStatus", r.get("stageStatus"));
                    row.add("activityStartTime", r.get("activityStartTime"));
                    row.addProperty("settleMethod", num(r, "monthSettle"));
                    row.addProperty("receiveTime", text(r, "transTime")); // claimed when reached, by the partner
                    row.addProperty("receiveInfo", text(call.account(), "realName") + "(" + text(call.account(), "recommendCode") + ")");
                    row.addProperty("sumTransAmount", num(r, "transAmount"));
                } else if (kind.equals("frozen")) {
                    row.addProperty("repeatFlag", 1);
                }
            } else {
                row.addProperty("transRealProfit", num(r, "profit"));
                row.addProperty("proceedsCreditDate", text(r, "creditDate"));
                row.addProperty("proceedsCreditStatus", num(r, "creditStatus"));
                row.addProperty("isflagProceedsMonth", num(r, "monthSettle"));
            }
            rows.add(row);
        }
        return page(call, rows);
    }

    /** The profit field of the cashback kinds' list rows: standard-reach, service-fee, flow-fee. */
    private static final Map<String, String> CASHBACK = new LinkedHashMap<>();

    static {
        CASHBACK.put("reach", "stageRealProfit");
        CASHBACK.put("frozen", "activationRealProfit");
        CASHBACK.put("flux", "flowRealProfit");
    }

    /** The standard-reach cashback totals, under that screen's names. */
    static Object cashBackTotal(StubServer.Call call) {
        JsonObject sums = (JsonObject) profitStatistics(call, "reach", "StageRealProfit");
        sums.add("totalStageRealProfit", sums.remove("stageRealProfit"));
        return sums;
    }

    /** The profit templates named on the partner's profit records (the filter screens' choice). */
    static Object templates(StubServer.Call call) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject r : profitRecords(call)) {
            JsonObject t = new JsonObject();
            t.addProperty("id", text(r, "templateId"));
            t.addProperty("templateName", text(r, "templateName"));
            t.addProperty("machineType", num(r, "machineType"));
            byId.putIfAbsent(text(r, "templateId"), t);
        }
        return new ArrayList<>(byId.values());
    }

    /** total / credited / to be credited profit of a kind under the same filters as its list. */
    static Object profitStatistics(StubServer.Call call, String kind, String suffix) {
        double total = 0;
        double credited = 0;
        for (JsonObject r : profits(call, kind)) {
            total += num(r, "profit");
            if (num(r, "creditStatus") == 1) {
                credited += num(r, "profit");
            }
        }
        String base = suffix.substring(0, 1).toLowerCase() + suffix.substring(1);
        JsonObject data = new JsonObject();
        data.addProperty(base, round(total));
        data.addProperty("credit" + suffix, round(credited));
        data.addProperty("toBeCredit" + suffix, round(total - credited));
        return data;
    }

    // ---- wallets and ledgers ----

    static JsonObject wallet(StubServer.Call call, int accountType, int walletType) {
        for (JsonObject w : mine(call, "wallets")) {
            if (num(w, "accountType") == accountType && num(w, "walletType") == walletType) {
                return w;
            }
        }
        throw new StubServer.Refusal(3001, "钱包不存在");
    }

    /** Per account type: profit, service-fee and activity balances, their total and the debt still owed. */
    static Object walletTotals(StubServer.Call call) {
        Map<Integer, JsonObject> byType = new LinkedHashMap<>();
        for (JsonObject w : mine(call, "wallets")) {
            int accountType = (int) num(w, "accountType");
            JsonObject t = byType.computeIfAbsent(accountType, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("accountType", k);
                for (String f : new String[]{"profitAmountTotal", "serviceFeeAmountTotal", "activeAmountTotal", "amountTotal", "debtAmountTotal"}) {
                    o.addProperty(f, 0.0);
                }
                return o;
            });
            int walletType = (int) num(w, "walletType");
            String field = walletType == 1 ? "profitAmountTotal" : walletType == 2 ? "serviceFeeAmountTotal" : "activeAmountTotal";
            t.addProperty(field, round(num(t, field) + num(w, "balance")));
            t.addProperty("amountTotal", round(num(t, "amountTotal") + num(w, "balance")));
        }
        for (JsonObject t : byType.values()) {
            double owed = 0;
            for (JsonObject d : mine(call, "debts")) {
                owed += num(d, "debtAmount") - num(d, "paidAmount");
            }
            t.addProperty("debtAmountTotal", round(owed));
        }
        return new ArrayList<>(byType.values());
    }

    /** The withdrawable balance; a wallet with nothing to withdraw is refused. */
    static Object balance(StubServer.Call call) {
        JsonObject w = wallet(call, intParam(call, 4, "accountType"), intParam(call, 1, "walletType"));
        if (num(w, "balance") <= 0) {
            throw new StubServer.Refusal(3002, "可提现余额不足");
        }
        return num(w, "balance");
    }

    static List<JsonObject> ledger(StubServer.Call call) {
        int accountType = intParam(call, 0, "accountType");
        int walletType = intParam(call, 0, "walletType");
        int changeType = intParam(call, 0, "changeType");
        String fundsType = param(call, "fundsType");
        String month = param(call, "time");
        boolean all = "1".equals(param(call, "isAll")) || "true".equals(param(call, "isAll"));
        String start = param(call, "startTime");
        String end = param(call, "endTime");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject r : mine(call, "ledger")) { // a withdrawal's entry takes its amount, time and serial number from the withdrawal it names
            JsonObject w = r.has("withdrawalId") ? seeded(call).byId("withdrawals", text(r, "withdrawalId")) : null;
            if (w != null) {
                r = r.deepCopy();
                r.add("changeAmount", w.get("extractCashApplyAmount"));
                r.add("changeTime", w.get("extractCash"));
                r.add("capitalSn", w.get("serialNo"));
            }
            entries.add(r);
        }
        return filter(entries, r -> (accountType == 0 || accountType == num(r, "accountType"))
                && (walletType == 0 || walletType == num(r, "walletType"))
                && (changeType == 0 || changeType == num(r, "changeType"))
                && (fundsType == null || fundsType.equals("0") || fundsType.equals(text(r, "fundsType")))
                && (all || month == null || month.equals("全部") || text(r, "changeTime").startsWith(month))
                && (all || within(text(r, "changeTime"), start, end)));
    }

    static Object ledgerPage(StubServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : ledger(call)) { // each entry with its funds type's name
            JsonObject row = r.deepCopy();
            for (JsonObject t : seeded(call).where("fundsTypes", "type", text(r, "fundsType"))) {
                row.addProperty("fundsTypeTxt", text(t, "name"));
            }
            rows.add(row);
        }
        return page(call, rows);
    }

    /** Sums of the ledger entries credited (changeType 1) and paid out (2) under the list's filters. */
    static Object ledgerSummary(StubServer.Call call) {
        double credit = 0;
        double payOut = 0;
        for (JsonObject r : ledger(call)) {
            if (num(r, "changeType") == 1) {
                credit += num(r, "changeAmount");
            } else {
                payOut += num(r, "changeAmount");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("creditAmount", round(credit));
        data.addProperty("payOutAmount", round(payOut));
        return data;
    }

    // ---- withdrawal ----

    static JsonObject card(StubServer.Call call) {
        List<JsonObject> cards = mine(call, "cards");
        return cards.isEmpty() ? null : cards.get(0);
    }

    static int signStatus(StubServer.Call call) {
        List<JsonObject> signs = mine(call, "signs");
        return signs.isEmpty() ? 0 : (int) num(signs.get(0), "signStatus");
    }

    /** The wallet's withdrawable balance, the withdrawal rules and the bound settlement card. */
    static Object walletInfo(StubServer.Call call) {
        if (param(call, "walletType") == null) {
            return walletTotals(call); // the Mine tab asks without a wallet: totals per account type
        }
        JsonObject w = wallet(call, intParam(call, 4, "accountType"), intParam(call, 1, "walletType"));
        JsonObject data = seeded(call).list("withdrawSettings").get(0).getAsJsonObject().deepCopy();
        data.addProperty("ableExtractCash", round(num(w, "balance")));
        JsonObject card = card(call);
        data.addProperty("isSettlementCard", card == null ? 0 : 1);
        if (card != null) {
            data.addProperty("bankName", text(card, "bankName"));
            data.addProperty("bankCardNo", text(card, "bankCardNo"));
            data.addProperty("cardHolderName", text(card, "cardHolderName"));
            data.addProperty("nature", num(card, "nature"));
        }
        data.addProperty("signStatus", signStatus(call));
        data.addProperty("status", 1);
        return data;
    }

    /** The e-sign contract page; opening it records the partner as signed. */
    static Object signJoin(StubServer.Call call) {
        List<JsonObject> signs = mine(call, "signs");
        JsonObject sign = signs.isEmpty() ? null : signs.get(0);
        if (sign == null) {
            sign = new JsonObject();
            sign.addProperty("copartnerId", me(call));
            seeded(call).list("signs").add(sign);
        }
        sign.addProperty("signStatus", 3);
        JsonObject data = new JsonObject();
        data.addProperty("joinUrl", "about:blank#sign-" + me(call));
        data.addProperty("detailUrl", "about:blank#sign-detail-" + me(call));
        return data;
    }

    /**
     * Checks real-name state, card, amount format, limits, fee and balance; then lowers the balance,
     * books a ledger entry and records the withdrawal. The reply's data is the withdrawal's id.
     */
    static Object withdrawalApply(StubServer.Call call) {
        JsonObject account = call.account();
        if (num(account, "certifyStatus") != 1) {
            throw new StubServer.Refusal(3010, "请先完成实名认证");
        }
        JsonObject card = card(call);
        if (card == null) {
            throw new StubServer.Refusal(3011, "请先绑定结算卡");
        }
        JsonObject settings = seeded(call).list("withdrawSettings").get(0).getAsJsonObject();
        if (num(settings, "paymentChannel") == 6 && signStatus(call) != 3) {
            throw new StubServer.Refusal(3012, "请先完成签约");
        }
        String text = param(call, "amount");
        if (text == null || !text.matches("\\d+(\\.\\d{1,2})?")) {
            throw new StubServer.Refusal(3013, "请输入正确的提现金额");
        }
        double amount = Double.parseDouble(text);
        int accountType = intParam(call, 4, "accountType");
        int walletType = intParam(call, 1, "walletType");
        JsonObject w = wallet(call, accountType, walletType);
        double fee = num(settings, "extractCashFee");
        if (amount < num(settings, "extractCashLowerLimit") || amount > num(settings, "extractCashUpperLimit")) {
            throw new StubServer.Refusal(3014, String.format("单笔提现金额最低%.2f元，最高%.2f元",
                    num(settings, "extractCashLowerLimit"), num(settings, "extractCashUpperLimit")));
        }
        if (amount <= fee) {
            throw new StubServer.Refusal(3015, "提现金额必须大于提现手续费");
        }
        if (amount > num(w, "balance")) {
            throw new StubServer.Refusal(3016, "可提现余额不足");
        }
        w.addProperty("balance", round(num(w, "balance") - amount));
        Store store = seeded(call);
        String id = "W" + (store.list("withdrawals").size() + 1) + "-" + System.nanoTime() % 100000;
        String time = now();
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("copartnerId", me(call));
        record.addProperty("accountType", accountType);
        record.addProperty("walletType", walletType);
        record.addProperty("extractCashApplyAmount", amount);
        record.addProperty("extractCashFee", fee);
        record.addProperty("extractCashRealAmount", round(amount - fee));
        record.addProperty("extractCash", time);
        record.addProperty("status", 2);
        record.addProperty("approveStatus", 0);
        record.addProperty("paymentStatus", 2);
        for (String f : new String[]{"bankName", "bankCode", "nature"}) {
            record.add(f, card.get(f));
        }
        record.addProperty("bankNo", text(card, "bankCardNo"));
        record.addProperty("bankFiliale", text(card, "bankFilial"));
        record.addProperty("paymentChannel", num(settings, "paymentChannel"));
        record.addProperty("serialNo", "TX" + System.currentTimeMillis());
        record.addProperty("remarks", "");
        store.list("withdrawals").add(record);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", "L-" + id);
        entry.addProperty("copartnerId", me(call));
        entry.addProperty("accountType", accountType);
        entry.addProperty("walletType", walletType);
        entry.addProperty("changeType", 2);
        entry.addProperty("fundsType", 2);
        entry.addProperty("withdrawalId", id);
        entry.addProperty("remarks", "提现");
        store.list("ledger").add(entry);
        return id;
    }

    /** The partner's withdrawals of a wallet, newest first, filtered by time range and status; amountTotal = the month's sum. */
    static Object withdrawalList(StubServer.Call call) {
        int accountType = intParam(call, 0, "accountType");
        int walletType = intParam(call, 0, "walletType");
        int status = intParam(call, 0, "status");
        String start = param(call, "startTime");
        String end = param(call, "endTime");
        List<JsonObject> rows = filter(mine(call, "withdrawals"), r -> (accountType == 0 || accountType == num(r, "accountType"))
                && (walletType == 0 || walletType == num(r, "walletType"))
                && (status == 0 || status == num(r, "status"))
                && within(text(r, "extractCash"), start, end));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            double month = 0;
            for (JsonObject o : rows) {
                if (text(o, "extractCash").startsWith(text(r, "extractCash").substring(0, 7))) {
                    month += num(o, "extractCashApplyAmount");
                }
            }
            JsonObject row = r.deepCopy();
            row.addProperty("amountTotal", round(month));
            out.add(row);
        }
        return page(call, out);
    }

    static Object withdrawal(StubServer.Call call) {
        String id = param(call, "id");
        for (JsonObject r : mine(call, "withdrawals")) {
            if (text(r, "id").equals(id)) {
                return r;
            }
        }
        throw new StubServer.Refusal(3020, "提现记录不存在");
    }

    // ---- arrears ----

    static List<JsonObject> debts(StubServer.Call call) {
        int debtType = intParam(call, 0, "debtType");
        String state = param(call, "debtState", "debtStates");
        String start = param(call, "startTime");
        String end = param(call, "endTime");
        return filter(mine(call, "debts"), r -> (debtType == 0 || debtType == num(r, "debtType"))
                && (state == null || state.contains(String.valueOf((int) num(r, "debtStatus"))))
                && within(text(r, "createTime"), start, end));
    }

    static Object arrearsList(StubServer.Call call) {
        return page(call, debts(call));
    }

    /** Still to be deducted and already deducted over the filtered debts. */
    static Object arrearsSummary(StubServer.Call call) {
        double owed = 0;
        double paid = 0;
        for (JsonObject d : debts(call)) {
            owed += num(d, "debtAmount") - num(d, "paidAmount");
            paid += num(d, "paidAmount");
        }
        JsonObject data = new JsonObject();
        data.addProperty("amountToBePaid", round(owed));
        data.addProperty("amountPaid", round(paid));
        return data;
    }

    // ---- frozen amounts ----

    static List<JsonObject> freezes(StubServer.Call call, String collection) {
        String start = param(call, "startTime");
        String end = param(call, "endTime");
        JsonElement states = call.json().get("frozenStates");
        int accountType = intParam(call, 0, "accountType");
        return filter(mine(call, collection), r -> within(text(r, "createTime"), start, end)
                && (accountType == 0 || accountType == num(r, "accountType"))
                && (states == null || !states.isJsonArray() || states.getAsJsonArray().size() == 0
                || states.getAsJsonArray().toString().contains(text(r, "frozenState"))));
    }

    static Object freezeSummary(StubServer.Call call) {
        double toPay = 0;
        double paid = 0;
        for (JsonObject f : freezes(call, "freezes")) {
            toPay += num(f, "preFrozenAmount") - num(f, "paidAmount");
            paid += num(f, "paidAmount");
        }
        JsonObject data = new JsonObject();
        data.addProperty("amountToBePaid", round(toPay));
        data.addProperty("amountPaid", round(paid));
        return data;
    }

    static Object riskFreezeSummary(StubServer.Call call) {
        double frozen = 0;
        for (JsonObject f : freezes(call, "riskFreezes")) {
            frozen += num(f, "freezeAmount");
        }
        return round(frozen);
    }

    // ---- settlement card ----

    static JsonObject bankOf(StubServer.Call call, String cardNo) {
        for (JsonElement e : seeded(call).list("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (cardNo.startsWith(text(bank, "bin"))) {
                return bank;
            }
        }
        return null;
    }

    /** With cardNo: the bank and card type of that number (by its BIN). Without: the bound card (no card: empty data). */
    static Object bankCardInfo(StubServer.Call call) {
        String cardNo = param(call, "cardNo");
        if (cardNo != null) {
            JsonObject bank = bankOf(call, cardNo);
            if (bank == null || cardNo.length() < 12) {
                throw new StubServer.Refusal(3030, "无法识别该卡号所属银行");
            }
            JsonObject data = new JsonObject();
            data.addProperty("bank", text(bank, "bank"));
            data.addProperty("type", text(bank, "type"));
            return data;
        }
        JsonObject card = card(call);
        return card == null ? new JsonObject() : card;
    }

    static Object bankList(StubServer.Call call) {
        String name = param(call, "bankName");
        List<String> names = new ArrayList<>();
        for (JsonElement e : seeded(call).list("banks")) {
            String bank = text(e.getAsJsonObject(), "bank");
            if (!names.contains(bank) && (name == null || bank.contains(name))) {
                names.add(bank);
            }
        }
        return names;
    }

    static Object branchList(StubServer.Call call) {
        String bank = param(call, "bankName");
        String province = param(call, "province");
        String city = param(call, "city");
        String name = param(call, "subbranchName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seeded(call).list("branches")) {
            JsonObject b = e.getAsJsonObject();
            if ((bank == null || text(b, "bank").equals(bank)) && (province == null || text(b, "province").equals(province))
                    && (city == null || text(b, "city").equals(city)) && (name == null || text(b, "subbranchName").contains(name))) {
                out.add(b);
            }
        }
        return out;
    }

    /** Validates a card request: real-name partner, a card number of a known bank (private) or a named account (public). */
    static JsonObject cardFromRequest(StubServer.Call call) {
        JsonObject account = call.account();
        if (num(account, "certifyStatus") != 1) {
            throw new StubServer.Refusal(3040, "请先完成实名认证");
        }
        String cardNo = param(call, "bankCardNo");
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            throw new StubServer.Refusal(3041, "请输入正确的银行卡号");
        }
        int nature = intParam(call, 1, "nature");
        String bankName = param(call, "bankName");
        if (nature == 1) {
            if (param(call, "mobile") == null) {
                throw new StubServer.Refusal(3042, "请输入银行预留手机号码");
            }
            JsonObject bank = bankOf(call, cardNo);
            if (bank == null) {
                throw new StubServer.Refusal(3030, "无法识别该卡号所属银行");
            }
            bankName = text(bank, "bank");
        } else if (param(call, "accountName") == null || bankName == null) {
            throw new StubServer.Refusal(3043, "请填写账户名称和开户银行");
        }
        JsonObject card = new JsonObject();
        card.addProperty("copartnerId", me(call));
        card.addProperty("cardHolderName", nature == 1 ? text(account, "realName") : param(call, "accountName"));
        card.addProperty("mobile", param(call, "mobile") == null ? text(account, "account") : param(call, "mobile"));
        card.addProperty("bankName", bankName);
        card.addProperty("bankCardNo", cardNo);
        card.addProperty("bankCardType", param(call, "bankCardType") == null ? "借记卡" : param(call, "bankCardType"));
        card.addProperty("bankCardImg", param(call, "bankCardImg") == null ? "" : param(call, "bankCardImg"));
        String branchCode = param(call, "bankFilial", "bankCode");
        card.addProperty("bankCode", branchCode == null ? "" : branchCode);
        String branchName = "";
        for (JsonElement e : seeded(call).list("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (text(b, "subbranchCode").equals(branchCode)) {
                branchName = text(b, "subbranchName");
                card.addProperty("bankProvince", text(b, "province"));
                card.addProperty("bankCity", text(b, "city"));
            }
        }
        card.addProperty("bankFilial", branchName);
        card.addProperty("nature", nature);
        card.addProperty("status", 1);
        card.addProperty("updateTime", now());
        return card;
    }

    static Object addCard(StubServer.Call call) {
        if (card(call) != null) {
            throw new StubServer.Refusal(3044, "已绑定结算卡，请使用更换结算卡");
        }
        JsonObject card = cardFromRequest(call);
        card.addProperty("id", "C-" + me(call) + "-" + System.nanoTime() % 100000);
        card.addProperty("createTime", now());
        seeded(call).list("cards").add(card);
        return null;
    }

    /** Replaces the bound card and keeps a change record holding the card before the change. */
    static Object updateCard(StubServer.Call call) {
        JsonObject old = card(call);
        if (old == null) {
            throw new StubServer.Refusal(3045, "请先添加结算卡");
        }
        JsonObject card = cardFromRequest(call);
        JsonObject record = card.deepCopy();
        record.addProperty("id", "RC" + (seeded(call).list("cardChanges").size() + 1));
        record.addProperty("oldId", text(old, "id"));
        record.addProperty("serialNo", "CH" + System.currentTimeMillis());
        record.addProperty("createTime", now());
        record.addProperty("takeEffectTime", now());
        record.addProperty("statusMsg", "已生效");
        record.add("settleFront", old.deepCopy());
        seeded(call).list("cardChanges").add(record);
        for (Map.Entry<String, JsonElement> e : card.entrySet()) {
            old.add(e.getKey(), e.getValue());
        }
        return null;
    }

    static Object replaceRecords(StubServer.Call call) {
        String start = param(call, "startTime");
        String end = param(call, "endTime");
        return page(call, filter(mine(call, "cardChanges"), r -> within(text(r, "createTime"), start, end)));
    }

    // ---- images ----

    /** The parts of a multipart/form-data body: name -> bytes (files) or text. */
    static Map<String, byte[]> multipart(StubServer.Call call) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        if (call.contentType == null || !call.contentType.startsWith("multipart/")) {
            return parts;
        }
        String boundary = "--" + call.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] body = call.body;
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        int pos = latin.indexOf(boundary);
        while (pos >= 0) {
            int headerStart = pos + boundary.length() + 2;
            int headerEnd = latin.indexOf("\r\n\r\n", headerStart);
            int next = latin.indexOf(boundary, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = latin.substring(headerStart, headerEnd);
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (m.find()) {
                byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                parts.put(m.group(1), content);
            }
            pos = next;
        }
        return parts;
    }

    /** Keeps an uploaded picture under a new resource id; its URL is served back as a data URI. */
    static Object uploadImage(StubServer.Call call) {
        return HomeEndpoints.upload(call);
    }

    /**
     * Card OCR stand-in: reads the number the picture carries as "cardNo" (OcrReader). A picture
     * without one answers 4004, as a failed recognition; the app then uploads the picture and lets
     * the user type the number.
     */
    static Object recognizeBankCard(StubServer.Call call) {
        byte[] file = multipart(call).get("file");
        String cardNo = OcrReader.read(file).get("cardNo");
        JsonObject bank = cardNo == null ? null : bankOf(call, cardNo);
        if (bank == null) {
            throw new StubServer.Refusal(OCR_FAILED, "银行卡识别失败，请手动输入卡号");
        }
        JsonObject image = (JsonObject) uploadImage(call);
        JsonObject data = new JsonObject();
        data.addProperty("bank", text(bank, "bank"));
        data.addProperty("bankName", text(bank, "bank"));
        data.addProperty("bankCardType", "贷记卡".equals(text(bank, "type")) ? 2 : 1);
        data.addProperty("bankCardNumber", Base64.getEncoder().encodeToString(cardNo.getBytes(StandardCharsets.UTF_8)));
        data.addProperty("imgUrl", text(image, "imgUrl"));
        data.addProperty("resourceId", text(image, "resourceId"));
        return data;
    }
}
