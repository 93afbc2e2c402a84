// Stand-in backend: merchant list, WeChat/union report status, detail, fees, fee changes, batch rate changes and their records.
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MerchantEndpoints {
    /** Fee fields a merchant holds, each with the range an agent may set (range keys: Min/Max before RateFee or Fee). */
    private static final String[][] FEES = {
            {"creditCardRateFee", "creditCardMinRateFee", "creditCardMaxRateFee", "1"},
            {"debitCardRateFee", "debitCardMinRateFee", "debitCardMaxRateFee", "2"},
            {"withdrawalFee", "withdrawalMinFee", "withdrawalMaxFee", "3"},
            {"scanAboveRateFee", "scanAboveMinRateFee", "scanAboveMaxRateFee", "10"},
            {"scanFollowRateFee", "scanFollowMinRateFee", "scanFollowMaxRateFee", "11"}};

    static void register(StubServer server) {
        server.on("/merchant/list", MerchantEndpoints::merchantList);
        server.on("/merchant/count", MerchantEndpoints::merchantCount);
        server.on("/merchant/details", MerchantEndpoints::merchantDetails);
        server.on("/merchant/fee", MerchantEndpoints::merchantFee);
        server.on("/fee/range", MerchantEndpoints::feeRange);
        server.on("/update/fee", MerchantEndpoints::updateFee);
        server.on("/rate/change/list", MerchantEndpoints::rateChangeList);
        server.on("/unionMerNameUrl", MerchantEndpoints::unionMerNames);
        server.on("/unionInfoUrl", MerchantEndpoints::unionInfo);
        server.on("/transactionChartUrl", MerchantEndpoints::transactionChart);
        server.on("/wechat/status", MerchantEndpoints::wechatApply);
        server.on("/wechat/refresh", MerchantEndpoints::wechatRefresh);
        server.on("/wechat/auth", MerchantEndpoints::wechatAuth);
        server.on("/merchant/wechat/auth", MerchantEndpoints::wechatAuth);
        server.on("/union/update", MerchantEndpoints::unionUpdate);
        server.on("/dpos/batch/list", c -> feeTemplates(c, 4));
        server.on("/machine/batch/page", c -> feeTemplates(c, 2));
        server.on("/merupdate/fv/list", MerchantEndpoints::batchMerchants);
        server.on("/modify/rate/batch", MerchantEndpoints::batchRateChange);
        server.on("/fv/record/list", MerchantEndpoints::batchRecords);
        server.on("/screen/templates", MerchantEndpoints::proceedsTemplates);
        server.on("/screen/template/list", MerchantEndpoints::proceedsTemplates);
        server.on("/transactionRecordUrl", MerchantEndpoints::monthlyTransactions);
        server.on("/running/tab", MerchantEndpoints::runningTab);
        server.on("/rate/range", MerchantEndpoints::rateRange);
        server.on("/update/agent/cost", c -> costApplication(c, "agentCost", "extractionFee"));
        server.on("/update/card/cost", c -> costApplication(c, "debitCardApplyCost", "debitCardUpperLimitApplyCost", "creditCardApplyCost"));
        server.on("/modify/record/list", MerchantEndpoints::costApplications);
    }

    /** Query {dmCode, transTime (yyyy-MM...)}: ten months back from transTime, down to the merchant's creation, with its sums per month. */
    static Object monthlyTransactions(StubServer.Call call) {
        JsonObject merchant = ownMerchant(call);
        String first = str(merchant, "createTime").substring(0, 7);
        String[] ym = call.param("transTime").split("-");
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.set(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]) - 1, 1);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");
        JsonArray rows = new JsonArray();
        for (String key = fmt.format(month.getTime()); rows.size() < 10 && key.compareTo(first) >= 0; key = fmt.format(month.getTime())) {
            double amount = 0;
            int count = 0;
            String last = "";
            for (JsonObject t : trades(call, merchant)) {
                if (str(t, "tradeTime").startsWith(key)) {
                    amount += t.get("amount").getAsDouble();
                    count++;
                    last = str(t, "tradeTime").compareTo(last) > 0 ? str(t, "tradeTime") : last;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("transTime", key);
            row.addProperty("totalTransAmount", amount);
            row.addProperty("totalTransNum", count);
            row.addProperty("lastTransTime", last);
            rows.add(row);
            month.add(java.util.Calendar.MONTH, -1);
        }
        return rows;
    }

    /** Body {dmCode, transTime, pageNum, pageSize}: the merchant's transactions of that month (or day), newest first. */
    static Object runningTab(StubServer.Call call) {
        JsonObject merchant = ownMerchant(call);
        String time = call.param("transTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : trades(call, merchant)) {
            if (isEmpty(time) || str(t, "tradeTime").startsWith(time)) {
                JsonObject row = new JsonObject();
                row.addProperty("snCode", str(t, "snCode"));
                row.addProperty("transAmount", t.get("amount").getAsDouble());
                row.addProperty("transTime", str(t, "tradeTime"));
                row.addProperty("cardType", "debit".equals(str(t, "payType")) ? 2 : 1);
                int payType = DataEndpoints.payTypeCode(t); // 1 card, 2 scan, 3 云闪付
                row.addProperty("payType", payType);
                // the list's kind: 0 names a card trade by cardType (刷卡-贷记卡/借记卡), 3 扫码-银联二维码 (the scan the wallet's details name), 4 云闪付-手机PAY
                row.addProperty("transCategory", payType == 1 ? 0 : payType + 1);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "transTime").compareTo(str(a, "transTime")));
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** Query snCode: the cost and fee ranges of the fee template of the merchant on that machine. */
    static Object rateRange(StubServer.Call call) {
        JsonObject merchant = call.store().first("merchants", "sn", call.param("snCode"));
        if (merchant == null) {
            throw new StubServer.Refusal(2004, "商户不存在");
        }
        ownMerchant(call, str(merchant, "dmCode"));
        JsonObject template = template(call, str(merchant, "feeTemplateId"));
        String[][] ranges = {{"creditCardFee", "ordinaryCredit"}, {"debitCardFee", "ordinaryDebit"}, {"debitCardFdFee", "debitCardFdFee"},
                {"extractionFee", "ordinaryAccount"}, {"cardFee", "cardFee"}};
        JsonObject data = new JsonObject();
        data.addProperty("id", str(template, "templateId"));
        data.addProperty("templateName", str(template, "templateName"));
        data.addProperty("machineType", template.get("machineType").getAsInt());
        data.addProperty("proceedsTemplateName", proceedsName(call, merchant));
        for (String[] r : ranges) {
            String[] range = str(template, r[1]).split("~");
            data.addProperty(r[0] + "Lower", Double.parseDouble(range[0]));
            data.addProperty(r[0] + "Upper", Double.parseDouble(range[1]));
        }
        return data;
    }

    /** Body {costs..., type, merIdList}: an application to change the agent's costs on each listed merchant, pending review. */
    static Object costApplication(StubServer.Call call, String... costs) {
        JsonElement ids = call.json().get("merIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new StubServer.Refusal(3003, "请选择商户");
        }
        for (String cost : costs) {
            if (isEmpty(call.param(cost))) {
                throw new StubServer.Refusal(3002, "请填写费率");
            }
        }
        JsonObject me = call.account();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject merchant = ownMerchant(call, id.getAsString());
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(call.store().list("costApplications").size() + 1));
            record.addProperty("copartnerId", str(me, "id"));
            record.addProperty("copartnerName", str(me, "realName"));
            record.addProperty("copartnerCode", str(me, "recommendCode"));
            record.addProperty("merId", str(merchant, "dmCode"));
            record.addProperty("merName", str(merchant, "businessName"));
            record.addProperty("machineType", isEmpty(call.param("type")) ? str(merchant, "productType") : call.param("type"));
            for (String cost : costs) {
                record.addProperty(cost, call.param(cost));
            }
            record.addProperty("status", "0");
            record.addProperty("createTime", now());
            call.store().list("costApplications").add(record);
        }
        return null;
    }

    /** Path .../{page}/{rows}, body {machineType}: the agent's cost applications, newest first. */
    static Object costApplications(StubServer.Call call) {
        String type = call.param("machineType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : call.store().where("costApplications", "copartnerId", call.account().get("id").getAsString())) {
            if (isEmpty(type) || type.equals(str(r, "machineType"))) {
                rows.add(0, r);
            }
        }
        String[] path = call.pathParams;
        return page(rows, path.length > 0 ? Integer.parseInt(path[0]) : 1, path.length > 1 ? Integer.parseInt(path[1]) : 20);
    }

    /** WeChat pay report states: 0 not applied, 1 under review, 2 refused, 3 approved (to be authorised by the merchant). */
    private static final String[] WECHAT_STATES = {"未申请", "审核中", "审核失败", "申请成功"};

    /** A merchant not applied (0) or refused (2) applies again: under review (1). */
    static Object wechatApply(StubServer.Call call) {
        JsonObject merchant = ownMerchant(call);
        int status = merchant.get("wechatStatus").getAsInt();
        if (status == 0 || status == 2) {
            merchant.addProperty("wechatStatus", 1);
        }
        return wechatInfo(merchant);
    }

    /** A review in progress (1) comes back approved (3). */
    static Object wechatRefresh(StubServer.Call call) {
        JsonObject merchant = ownMerchant(call);
        if (merchant.get("wechatStatus").getAsInt() == 1) {
            merchant.addProperty("wechatStatus", 3);
        }
        return wechatInfo(merchant);
    }

    static Object wechatAuth(StubServer.Call call) {
        return wechatInfo(ownMerchant(call));
    }

    private static JsonObject wechatInfo(JsonObject merchant) {
        int status = merchant.get("wechatStatus").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("dmCode", str(merchant, "dmCode"));
        data.addProperty("businessName", str(merchant, "businessName"));
        data.addProperty("wechatStatus", status);
        data.addProperty("wechatStatusName", WECHAT_STATES[status]);
        if (status == 3) {
            data.addProperty("wechatAuthMerchId", "WX" + str(merchant, "dmCode"));
            data.addProperty("qrcodeAuthUrl", "https://auth.example.com/wechat?mchid=WX" + str(merchant, "dmCode"));
        }
        return data;
    }

    /** The merchant's store and terminal report states follow its last union report. */
    static Object unionUpdate(StubServer.Call call) {
        JsonObject merchant = ownMerchant(call);
        List<JsonObject> reports = call.store().where("unionReports", "dmCode", str(merchant, "dmCode"));
        if (reports.isEmpty()) {
            throw new StubServer.Refusal(2005, "商户未报备");
        }
        JsonObject last = reports.get(reports.size() - 1);
        for (String key : new String[]{"merchRptStatus", "merchRptStatusName", "termRptStatus", "termRptStatusName"}) {
            merchant.addProperty(key, str(last, key));
        }
        return null;
    }

    /**
     * The fee templates of one machine type, each with its ranges ("min~max") and the number of the agent's own merchants on it;
     * ModifyRateBatchActivity reads the debit-card range from ordinaryCredit and the credit-card range from ordinaryDebit.
     */
    static Object feeTemplates(StubServer.Call call, int machineType) {
        String me = call.account().get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : StubServer.seeded(call, "merchant-seed.json").list("feeTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("machineType").getAsInt() != machineType) {
                continue;
            }
            JsonObject row = t.deepCopy();
            row.remove("proceedsTemplates");
            row.add("ordinaryCredit", t.get("ordinaryDebit"));
            row.add("ordinaryDebit", t.get("ordinaryCredit"));
            row.addProperty("productType", String.valueOf(machineType));
            int num = 0;
            for (JsonObject m : call.store().where("merchants", "feeTemplateId", str(t, "templateId"))) {
                num += me.equals(str(m, "copartnerId")) ? 1 : 0;
            }
            row.addProperty("merNum", num);
            rows.add(row);
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** Body {templateId, SN range, proceedsTemplateId, merInfo, startDate, endDate, pageNum}: the agent's own merchants on the fee template, with their fees. */
    static Object batchMerchants(StubServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : batchTargets(call, template(call))) {
            JsonObject fee = m.getAsJsonObject("fee");
            JsonObject row = new JsonObject();
            for (String key : new String[]{"businessName", "createTime", "dmCode", "proceedsTemplateId"}) {
                row.addProperty(key, str(m, key));
            }
            row.addProperty("snCode", str(m, "sn"));
            row.addProperty("proceedsTemplateName", proceedsName(call, m));
            row.addProperty("ordinaryCredit", str(fee, "creditCardRateFee"));
            row.addProperty("ordinaryDebit", str(fee, "debitCardRateFee"));
            row.addProperty("ordinaryAccount", str(fee, "withdrawalFee"));
            rows.add(row);
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /**
     * Body SumbitRateDTO: each rate given must lie in the template's range; it is set on the chosen merchants
     * (checkStatus 2: those listed in dmCodes; 1: all the filters match except those listed), one record per machine.
     */
    static Object batchRateChange(StubServer.Call call) {
        JsonObject template = template(call);
        JsonObject rates = call.json().getAsJsonObject("ordinaryRate");
        // Each rate with its range in the template.
        String[][] fields = {{"creditRate", "ordinaryCredit"}, {"debitRate", "ordinaryDebit"}, {"accountRate", "ordinaryAccount"},
                {"scanAboveRate", "scanAboveRate"}, {"scanFollowRate", "scanFollowRate"}};
        Double[] values = new Double[FEES.length];
        boolean any = false;
        for (int i = 0; i < FEES.length; i++) {
            String v = rates == null ? null : str(rates, fields[i][0]);
            if (isEmpty(v)) {
                continue;
            }
            String[] range = str(template, fields[i][1]).split("~");
            values[i] = Double.parseDouble(v);
            if (range.length < 2 || values[i] < Double.parseDouble(range[0]) || values[i] > Double.parseDouble(range[1])) {
                throw new StubServer.Refusal(3001, "费率超出可调整范围");
            }
            any = true;
        }
        if (!any) {
            throw new StubServer.Refusal(3002, "请填写费率");
        }
        List<String> listed = new ArrayList<>();
        JsonElement dmCodes = call.json().get("dmCodes");
        if (dmCodes != null && dmCodes.isJsonArray()) {
            for (JsonElement e : dmCodes.getAsJsonArray()) {
                listed.add(e.getAsString());
            }
        }
        boolean all = intParam(call, "checkStatus", 2) == 1;
        List<JsonObject> targets = new ArrayList<>();
        for (JsonObject m : batchTargets(call, template)) {
            if (all != listed.contains(str(m, "dmCode"))) {
                targets.add(m);
            }
        }
        if (targets.isEmpty()) {
            throw new StubServer.Refusal(3003, "请选择商户");
        }
        String time = now();
        for (JsonObject m : targets) {
            JsonObject fee = m.getAsJsonObject("fee");
            JsonArray changes = new JsonArray();
            for (int i = 0; i < FEES.length; i++) {
                if (values[i] == null) {
                    continue;
                }
                JsonObject change = new JsonObject();
                change.addProperty("transactionType", Integer.parseInt(FEES[i][3]));
                change.addProperty("beforeRate", str(fee, FEES[i][0]));
                change.addProperty("afterRate", String.valueOf(values[i]));
                changes.add(change);
                fee.addProperty(FEES[i][0], values[i]);
            }
            JsonObject record = new JsonObject();
            record.addProperty("copartnerId", call.account().get("id").getAsString());
            record.addProperty("createTime", time);
            record.addProperty("effectiveTime", time);
            record.addProperty("applyStatus", 1);
            record.addProperty("machineType", template.get("machineType").getAsInt());
            record.addProperty("proceedsTemplateId", str(m, "proceedsTemplateId"));
            record.addProperty("proceedsTemplateName", proceedsName(call, m));
            record.addProperty("businessName", str(m, "businessName"));
            record.addProperty("dmCode", str(m, "dmCode"));
            record.addProperty("snCode", str(m, "sn"));
            record.add("ordinary", changes);
            record.add("vip", new JsonArray());
            call.store().list("fvRecords").add(record);
        }
        return null;
    }

    /** Body {machineType, applyStatus (99 any), proceedsTemplateId, merInfo, apply dates, snCode, pageNum}: the agent's batch change records, newest first. */
    static Object batchRecords(StubServer.Call call) {
        String me = call.account().get("id").getAsString();
        int type = intParam(call, "machineType", -1);
        int status = intParam(call, "applyStatus", 99);
        String proceeds = call.param("proceedsTemplateId");
        String merInfo = call.param("merInfo");
        String sn = call.param("snCode");
        String start = call.param("applyStartTime");
        String end = call.param("applyEndTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : call.store().where("fvRecords", "copartnerId", me)) {
            if ((type == -1 || type == r.get("machineType").getAsInt())
                    && (status == 99 || status == r.get("applyStatus").getAsInt())
                    && (isEmpty(proceeds) || proceeds.equals(str(r, "proceedsTemplateId")))
                    && (isEmpty(merInfo) || str(r, "businessName").contains(merInfo) || str(r, "dmCode").contains(merInfo))
                    && (isEmpty(sn) || str(r, "snCode").contains(sn))
                    && (isEmpty(start) || str(r, "createTime").compareTo(start) >= 0)
                    && (isEmpty(end) || str(r, "createTime").compareTo(end) <= 0)) {
                rows.add(0, r);
            }
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** The profit templates {id, templateName} of one fee template (templateId given), else of all of them. */
    static Object proceedsTemplates(StubServer.Call call) {
        String templateId = call.param("templateId");
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.seeded(call, "merchant-seed.json").list("feeTemplates")) {
            if (isEmpty(templateId) || templateId.equals(str(e.getAsJsonObject(), "templateId"))) {
                out.addAll(e.getAsJsonObject().getAsJsonArray("proceedsTemplates"));
            }
        }
        return out;
    }

    /** The fee template named by templateId in the request. */
    private static JsonObject template(StubServer.Call call) {
        return template(call, call.param("templateId"));
    }

    private static JsonObject template(StubServer.Call call, String templateId) {
        for (JsonElement e : StubServer.seeded(call, "merchant-seed.json").list("feeTemplates")) {
            if (str(e.getAsJsonObject(), "templateId").equals(templateId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal(3004, "费率模板不存在");
    }

    /** The agent's own merchants on the template matching the batch filters (SN range, profit template, name or number, bind dates). */
    private static List<JsonObject> batchTargets(StubServer.Call call, JsonObject template) {
        String me = call.account().get("id").getAsString();
        String startSn = call.param("startSnCode");
        String endSn = call.param("endSnCode");
        String proceeds = call.param("proceedsTemplateId");
        String merInfo = call.param("merInfo");
        String start = call.param("startDate");
        String end = call.param("endDate");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : call.store().where("merchants", "feeTemplateId", str(template, "templateId"))) {
            String sn = str(m, "sn");
            if (me.equals(str(m, "copartnerId"))
                    && (isEmpty(startSn) || sn.compareTo(startSn) >= 0)
                    && (isEmpty(endSn) || sn.compareTo(endSn) <= 0)
                    && (isEmpty(proceeds) || proceeds.equals(str(m, "proceedsTemplateId")))
                    && (isEmpty(merInfo) || str(m, "businessName").contains(merInfo) || str(m, "dmCode").contains(merInfo))
                    && (isEmpty(start) || str(m, "createTime").compareTo(start) >= 0)
                    && (isEmpty(end) || str(m, "createTime").compareTo(end) <= 0)) {
                found.add(m);
            }
        }
        return found;
    }

    private static String proceedsName(StubServer.Call call, JsonObject merchant) {
        for (JsonElement t : StubServer.seeded(call, "merchant-seed.json").list("feeTemplates")) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("proceedsTemplates")) {
                if (str(p.getAsJsonObject(), "id").equals(str(merchant, "proceedsTemplateId"))) {
                    return str(p.getAsJsonObject(), "templateName");
                }
            }
        }
        return "";
    }

    /** Body: the list filters; type 1 = the agent's own merchants, 2 = those of its lower partners. */
    static Object merchantList(StubServer.Call call) {
        List<JsonObject> found = filtered(call, intParam(call, "type", 1));
        int pageNo = Math.max(1, intParam(call, "pageNo", 1));
        int pageSize = Math.max(1, intParam(call, "pageSize", 20));
        JsonArray rows = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
            rows.add(withTrades(call, found.get(i)));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", found.size());
        page.add("rows", rows);
        return page;
    }

    /** Same filters: the number of merchants of the given type. */
    static Object merchantCount(StubServer.Call call) {
        return filtered(call, intParam(call, "type", 1)).size();
    }

    static Object merchantDetails(StubServer.Call call) {
        return withTrades(call, ownMerchant(call));
    }

    /** The merchant's machines (machines-seed.json machines whose merId is the merchant's id). */
    static List<JsonObject> machines(StubServer.Call call, JsonObject merchant) {
        List<JsonObject> machines = new ArrayList<>();
        for (JsonElement e : MachineEndpoints.store(call).list("machines")) {
            String merId = str(e.getAsJsonObject(), "merId");
            if (!merId.isEmpty() && (merId.equals(str(merchant, "id")) || merId.equals(str(merchant, "dmCode")))) machines.add(e.getAsJsonObject());
        }
        return machines;
    }

    /** The trades on the merchant's machines. */
    static List<JsonObject> trades(StubServer.Call call, JsonObject merchant) {
        return DataEndpoints.trans(MachineEndpoints.store(call), machines(call, merchant), null, null);
    }

    /** The merchant as shown, its trade total, this month's amount, last trade and silence worked out from its trades, activated once a machine of it is. */
    private static JsonObject withTrades(StubServer.Call call, JsonObject merchant) {
        JsonObject shown = merchant.deepCopy();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        double total = 0, monthAmount = 0;
        String last = "";
        for (JsonObject t : trades(call, merchant)) {
            total += t.get("amount").getAsDouble();
            monthAmount += str(t, "tradeTime").startsWith(month) ? t.get("amount").getAsDouble() : 0;
            last = str(t, "tradeTime").compareTo(last) > 0 ? str(t, "tradeTime") : last;
        }
        shown.addProperty("totalTransAmount", total);
        shown.addProperty("monthAmount", monthAmount);
        shown.addProperty("lastTransTime", last);
        shown.addProperty("silenceStatus", WarningEndpoints.silent(call, merchant) ? 1 : 0);
        shown.addProperty("activationStatus", machines(call, merchant).stream().anyMatch(m -> !str(m, "activationTime").isEmpty()) ? 1 : 0);
        return shown;
    }

    /** The merchant's current fees, each with the name of its channel (a fee without a name is not shown). */
    static Object merchantFee(StubServer.Call call) {
        JsonObject merchant = ownMerchant(call);
        JsonObject fee = merchant.getAsJsonObject("fee").deepCopy();
        fee.addProperty("id", merchant.get("dmCode").getAsString());
        fee.addProperty("creditCard", "刷卡-贷记卡");
        fee.addProperty("debitCard", "刷卡-借记卡");
        fee.addProperty("withdrawal", "提现费");
        fee.addProperty("scanAbove", "扫码-1000以上");
        fee.addProperty("scanFollow", "扫码-1000以下");
        return fee;
    }

    /** The range each fee of this merchant may be set within. */
    static Object feeRange(StubServer.Call call) {
        ownMerchant(call);
        return call.store().list("feeRange").get(0);
    }

    /** Body PostFeeUpdataModel: each fee given is checked against the range, then the changed ones are stored and recorded. */
    static Object updateFee(StubServer.Call call) {
        JsonObject merchant = ownMerchant(call);
        JsonObject range = call.store().list("feeRange").get(0).getAsJsonObject();
        JsonObject fee = merchant.getAsJsonObject("fee");
        JsonArray changes = new JsonArray();
        for (String[] f : FEES) {
            String value = call.param(f[0]);
            if (value == null || value.isEmpty()) {
                continue;
            }
            double v = Double.parseDouble(value);
            if (v < range.get(f[1]).getAsDouble() || v > range.get(f[2]).getAsDouble()) {
                throw new StubServer.Refusal(2001, "费率超出可调整范围");
            }
            if (v == fee.get(f[0]).getAsDouble()) {
                continue;
            }
            JsonObject change = new JsonObject();
            change.addProperty("transactionType", Integer.parseInt(f[3]));
            change.addProperty("beforeRate", fee.get(f[0]).getAsDouble());
            change.addProperty("afterRate", v);
            changes.add(change);
        }
        if (changes.size() == 0) {
            throw new StubServer.Refusal(2002, "费率未修改");
        }
        for (JsonElement c : changes) {
            JsonObject change = c.getAsJsonObject();
            for (String[] f : FEES) {
                if (f[3].equals(change.get("transactionType").getAsString())) {
                    fee.addProperty(f[0], change.get("afterRate").getAsDouble());
                }
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("dmCode", merchant.get("dmCode").getAsString());
        record.addProperty("snCode", merchant.get("sn").getAsString());
        record.addProperty("createTime", now());
        record.addProperty("transactionCategory", 1);
        record.add("ordinary", changes);
        call.store().list("rateChanges").add(record);
        return null;
    }

    /** Body {pageNum, pageSize, dmCode, snCode, applyStartTime, applyEndTime}: the fee change records, newest first. */
    static Object rateChangeList(StubServer.Call call) {
        String dmCode = call.param("dmCode");
        String snCode = call.param("snCode");
        String start = call.param("applyStartTime");
        String end = call.param("applyEndTime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store().list("rateChanges")) {
            JsonObject r = e.getAsJsonObject();
            String day = r.get("createTime").getAsString().substring(0, 10);
            if ((isEmpty(dmCode) || dmCode.equals(r.get("dmCode").getAsString()))
                    && (isEmpty(snCode) || snCode.equals(r.get("snCode").getAsString()))
                    && (isEmpty(start) || day.compareTo(start) >= 0)
                    && (isEmpty(end) || day.compareTo(end) <= 0)) {
                found.add(0, r);
            }
        }
        int pageNum = Math.max(1, intParam(call, "pageNum", 1));
        int pageSize = Math.max(1, intParam(call, "pageSize", 20));
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < found.size() && i < pageNum * pageSize; i++) {
            rows.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", found.size());
        page.add("rows", rows);
        return page;
    }

    /** The union store reports filed for the merchant (addMark 1: another may be added), each with its merchantType (2 a standard store, 1 a micro one). */
    static Object unionMerNames(StubServer.Call call) {
        JsonObject merchant = ownMerchant(call);
        JsonArray reports = new JsonArray();
        for (JsonObject r : call.store().where("unionReports", "dmCode", merchant.get("dmCode").getAsString())) {
            JsonObject row = r.deepCopy();
            row.addProperty("merchantType", "standard".equals(str(r, "reportType")) ? "2" : "1");
            reports.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("addMark", 1);
        data.add("cupsMerchantInfoQueryVOS", reports);
        return data;
    }

    /** The union report data of the merchant: its own stored data with its last report laid over it (the registrant, commissary, stays). */
    static Object unionInfo(StubServer.Call call) {
        return UnionEndpoints.standardData(call);
    }

    /**
     * The merchant's transaction amounts (functionType 1) or counts, from the trades on its machines: per day of the
     * last twelve ("MM-dd", staticType 1, as the chart labels them) or per month of the last twelve ("yyyy-MM").
     */
    static Object transactionChart(StubServer.Call call) {
        JsonObject merchant = ownMerchant(call);
        boolean amounts = !"2".equals(call.param("functionType"));
        boolean days = "1".equals(call.param("staticType"));
        int unit = days ? java.util.Calendar.DAY_OF_MONTH : java.util.Calendar.MONTH;
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.add(unit, -11);
        JsonArray x = new JsonArray();
        JsonArray values = new JsonArray();
        SimpleDateFormat fmt = new SimpleDateFormat(days ? "yyyy-MM-dd" : "yyyy-MM");
        for (int i = 0; i < 12; i++) {
            String key = fmt.format(month.getTime());
            double sum = 0;
            for (JsonObject t : trades(call, merchant)) {
                if (t.get("tradeTime").getAsString().startsWith(key)) {
                    sum += amounts ? t.get("amount").getAsDouble() : 1;
                }
            }
            x.add(days ? key.substring(5) : key);
            values.add(String.valueOf(sum));
            month.add(unit, 1);
        }
        JsonObject series = new JsonObject();
        series.addProperty("name", amounts ? "交易金额" : "交易笔数");
        series.add("data", values);
        JsonArray y = new JsonArray();
        y.add(series);
        JsonObject data = new JsonObject();
        data.add("xdata", x);
        data.add("ydata", y);
        return data;
    }

    /** The merchant named by dmCode, if it belongs to the agent or one of its lower partners. */
    static JsonObject ownMerchant(StubServer.Call call) {
        return ownMerchant(call, call.param("dmCode"));
    }

    static JsonObject ownMerchant(StubServer.Call call, String dmCode) {
        if (isEmpty(dmCode)) {
            throw new StubServer.Refusal(2003, "商户编号不能为空");
        }
        JsonObject merchant = call.store().first("merchants", "dmCode", dmCode);
        String me = call.account().get("id").getAsString();
        if (merchant == null || !(me.equals(str(merchant, "copartnerId")) || me.equals(str(merchant, "upperCopartnerId")))) {
            throw new StubServer.Refusal(2004, "商户不存在");
        }
        return merchant;
    }

    /**
     * Merchants of the agent, or of the lower partner named by copartnerId (type 1), or of their lower partners (type 2),
     * matching the request's filters; -1, 9 and 0 (product) mean any.
     */
    static List<JsonObject> filtered(StubServer.Call call, int type) {
        String me = call.account().get("id").getAsString();
        String owner = isEmpty(call.param("copartnerId")) ? me : call.param("copartnerId");
        String merInfo = call.param("merInfo");
        String sn = call.param("sn");
        String next = call.param("nextCopartnerId");
        String start = call.param("startTime");
        String end = call.param("endTime");
        String channel = call.param("channelFlag");
        int wechat = intParam(call, "wechatStatus", 9);
        int silence = intParam(call, "silenceStatus", -1);
        int merchantType = intParam(call, "merchantType", -1);
        int merchRpt = intParam(call, "merchRptStatus", -1);
        int termRpt = intParam(call, "termRptStatus", -1);
        int product = firstOf(call, "productTypes", 0);
        int status = firstOf(call, "statusList", 9); // 1 bound (bindStatus 0), 0 not bound (bindStatus 1)
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store().list("merchants")) {
            JsonObject m = e.getAsJsonObject();
            boolean mine = type == 1 ? owner.equals(str(m, "copartnerId")) && (owner.equals(me) || me.equals(str(m, "upperCopartnerId")))
                    : owner.equals(str(m, "upperCopartnerId"));
            String day = str(m, "createTime").substring(0, 10);
            if (mine
                    && (isEmpty(merInfo) || str(m, "businessName").contains(merInfo) || str(m, "dmCode").contains(merInfo))
                    && (isEmpty(sn) || str(m, "sn").contains(sn))
                    && (isEmpty(next) || next.equals(str(m, "copartnerId")))
                    && (isEmpty(start) || day.compareTo(start) >= 0)
                    && (isEmpty(end) || day.compareTo(end) <= 0)
                    && (isEmpty(channel) || channel.equals(str(m, "channelFlag")))
                    && (wechat == 9 || wechat == m.get("wechatStatus").getAsInt())
                    && (silence == -1 || silence == (WarningEndpoints.silent(call, m) ? 1 : 0))
                    && (merchantType == -1 || merchantType == m.get("merchantType").getAsInt())
                    && (merchRpt == -1 || String.valueOf(merchRpt).equals(str(m, "merchRptStatus")))
                    && (termRpt == -1 || String.valueOf(termRpt).equals(str(m, "termRptStatus")))
                    && (product == 0 || product == m.get("productType").getAsInt())
                    && (status == 9 || status != m.get("bindStatus").getAsInt())) {
                found.add(m);
            }
        }
        return found;
    }

    private static int firstOf(StubServer.Call call, String name, int absent) {
        JsonElement list = call.json().get(name);
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return absent;
        }
        return list.getAsJsonArray().get(0).getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
