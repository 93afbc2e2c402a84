// Stand-in backend: profit templates and value-added distribution rules, the team partners' (edited, range- and inversion-checked: 9099) and the agent's own.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class TemplateEndpoints {
    /** Code the template screens flag an item with: the value is outside its range or inverted against a lower partner's. */
    static final int OUT_OF_RANGE = 9099;
    private static final String[] PARTS = {"costProfitVO", "scaleProfitVO", "costWithdrawalFeeVO", "scaleWithdrawalFeeVO"};
    /** Reward items of a template: the saved list, the stored list, the keys naming one item, its value, the fields bounding it. */
    private static final String[] ALLOWANCE = {"allowanceSettingLogAddDTOS", "allowanceSettingLogQueryDTOs", "transactionId,stageMark", "allowanceRate", "minRange", "maxRange"};
    private static final String[] ACTIVATION = {"activationSettingLogAddDTOS", "activationSettingLogVOS", "proceedsProjectId,stageMark", "rewardAmount", "transLowerLimit", "transUpperLimit"};
    private static final String[] FLUX = {"fluxTemplateLogAddDTOS", "fluxTemplateLogVOS", "ruleMark,stageMark", "backAmount", "transLowerLimit", "transUpperLimit"};
    private static final String[] REACH = {"reachStandardSettingLogAddDTOS", "reachStandardTemplateLogDTOS", "ruleId,stageId", "backAmount", "returnAmountLowerLimit", "returnAmountUpperLimit"};

    static void register(StubServer server) {
        server.on("/template/list", TemplateEndpoints::templateList);
        server.on("/template/details", TemplateEndpoints::templateDetails);
        server.on("/template/detail", TemplateEndpoints::myTemplateDetail);
        server.on("/submit/profit", TemplateEndpoints::submitProfit);
        server.on("/increment/profit", TemplateEndpoints::submitProfit);
        server.on("/allowance", call -> reward(call, ALLOWANCE));
        server.on("/activation", call -> reward(call, ACTIVATION));
        server.on("/data/rebate", call -> reward(call, FLUX));
        server.on("/reach", call -> reward(call, REACH));
        server.on("/submit/reach", call -> reward(call, REACH));
        server.on("/rate", TemplateEndpoints::rate);
        server.on("/submit/rate", TemplateEndpoints::rate);
        server.on("/rate/list", TemplateEndpoints::rateList);
        server.on("/save/template", call -> save(call, false));
        server.on("/save/and/use/template", call -> save(call, true));
        server.on("/added/distribution/list", TemplateEndpoints::distributionList);
        server.on("/added/distribution", TemplateEndpoints::distributionList);
        server.on("/distribution/details", TemplateEndpoints::distributionDetails);
        server.on("/added/distribution/details", TemplateEndpoints::distributionDetails);
        server.on("/adjust/profit", TemplateEndpoints::adjustProfit);
        server.on("/save/distribution", TemplateEndpoints::saveDistribution);
    }

    /**
     * TEMPLATE_LIST: POST lists a team partner's templates (pageNo/pageSize, machineType), GET the agent's own
     * (page/rows, type). isUse 0 all, 1 in use, 2 not in use; machine type 0 all.
     */
    static Object templateList(StubServer.Call call) {
        boolean own = "GET".equals(call.method);
        String copartnerId = own ? me(call) : partner(call, call.param("copartnerId"));
        int direct = directOf(call, copartnerId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : TeamEndpoints.store(call).where("partnerTemplates", "copartnerId", copartnerId)) {
            if (!matches(t, call.param("isUse"), call.param(own ? "type" : "machineType"))) continue;
            if (set(call, "templateName") && !t.get("templateName").getAsString().contains(call.param("templateName"))) continue;
            found.add(t);
        }
        return page(found, call.param(own ? "page" : "pageNo"), call.param(own ? "rows" : "pageSize"), t -> {
            JsonObject row = new JsonObject();
            row.addProperty("proceedsTemplateDetailId", t.get("id").getAsString());
            row.addProperty("templateName", t.get("templateName").getAsString());
            row.addProperty(own ? "type" : "machineType", t.get("machineType").getAsInt());
            row.addProperty("isUse", t.get("isUse").getAsInt());
            row.addProperty("isFlag", t.get("isFlag").getAsInt());
            row.addProperty("isDirectCopartner", direct);
            return row;
        });
    }

    /** TEMPLATE_DETAILS: a partner's template settings with their ranges; proceedsCostLower counts the lower partners' settings of each item. */
    static Object templateDetails(StubServer.Call call) {
        JsonObject template = template(call);
        JsonObject detail = template.getAsJsonObject("detail").deepCopy();
        for (JsonElement e : detail.getAsJsonArray("proceedsSettingLogDTOS")) {
            for (String part : PARTS) {
                JsonElement vo = e.getAsJsonObject().get(part);
                if (vo == null || !vo.isJsonObject()) continue;
                int lower = 0;
                for (JsonObject t : lowerInUse(call, template)) {
                    if (project(t, str(vo.getAsJsonObject(), "proceedsProjectId")) != null) lower++;
                }
                vo.getAsJsonObject().addProperty("proceedsCostLower", lower);
            }
        }
        detail.addProperty("isFlag", template.get("isFlag").getAsInt());
        return detail;
    }

    /** TEMPLATE_DETAIL: one of the agent's own templates, as its detail screen reads it. */
    static Object myTemplateDetail(StubServer.Call call) {
        JsonObject t = TeamEndpoints.store(call).byId("partnerTemplates", call.param("proceedsTemplateDetailId"));
        if (t == null || !me(call).equals(str(t, "copartnerId"))) {
            throw new StubServer.Refusal(3003, "模板不存在");
        }
        JsonObject detail = t.getAsJsonObject("detail");
        JsonObject data = new JsonObject();
        JsonArray profits = new JsonArray();
        for (JsonElement e : detail.getAsJsonArray("proceedsSettingLogDTOS")) {
            JsonObject p = copy(e.getAsJsonObject(), "transactionName", "transactionType");
            p.add("profitCost", cost(e.getAsJsonObject(), "costProfitVO"));
            p.add("scaleProfitCost", cost(e.getAsJsonObject(), "scaleProfitVO"));
            p.add("withdrawalFeeCost", cost(e.getAsJsonObject(), "costWithdrawalFeeVO"));
            p.add("withdrawalFeeScale", cost(e.getAsJsonObject(), "scaleWithdrawalFeeVO"));
            profits.add(p);
        }
        data.add("profitTemplateAppVOS", profits);
        JsonArray allowances = new JsonArray();
        for (JsonElement e : detail.getAsJsonArray("allowanceSettingLogQueryDTOs")) {
            JsonObject a = copy(e.getAsJsonObject(), "stageMark", "stageName", "startOnlineDay", "endOnlineDay", "transactionType", "allowanceRate");
            a.add("allowanceType", e.getAsJsonObject().get("transactionName"));
            a.addProperty("isFlag", t.get("isFlag").getAsInt());
            allowances.add(a);
        }
        data.add("allowanceTemplateAppVOS", allowances);
        JsonArray activations = new JsonArray();
        for (JsonElement e : detail.getAsJsonArray("activationSettingLogVOS")) {
            activations.add(copy(e.getAsJsonObject(), "stageMark", "freezeAmount", "rewardAmount", "projectType"));
        }
        data.add("activationTemplateAppVOS", activations);
        JsonArray reaches = new JsonArray();
        for (JsonElement e : detail.getAsJsonArray("reachStandardTemplateLogDTOS")) {
            reaches.add(copy(e.getAsJsonObject(), "stageName", "backAmount"));
        }
        data.add("reachTemplateAppVOS", reaches);
        data.add("fluxTemplateLogVOS", detail.get("fluxTemplateLogVOS"));
        data.addProperty("isFlag", t.get("isFlag").getAsInt());
        return data;
    }

    /** SUBMIT_PROFIT: checks one profit-share value; nothing is stored until the template is saved. */
    static Object submitProfit(StubServer.Call call) {
        JsonObject template = template(call);
        Map.Entry<String, JsonObject> item = project(template, call.param("proceedsProjectId"));
        if (item == null) {
            throw new StubServer.Refusal(3002, "分润项目不存在");
        }
        check(call, template, item, Double.parseDouble(call.param("proceedsCost")));
        return null;
    }

    /** ALLOWANCE / ACTIVATION / DATA_REBATE / REACH (SUBMIT_REACH): checks one reward value of a stage against its range. */
    static Object reward(StubServer.Call call, String[] kind) {
        inRange(rewardItem(template(call), kind, call.json()), kind, Double.parseDouble(call.param(kind[3])));
        return null;
    }

    /** RATE / SUBMIT_RATE: checks a rate-increase share against its range. */
    static Object rate(StubServer.Call call) {
        Map.Entry<String, JsonObject> item = rateItem(template(call), call.param("rateProjectId"));
        JsonObject range = item.getValue().getAsJsonObject(item.getKey());
        within(Double.parseDouble(call.param("proceedsCost")), range.get("minRange").getAsDouble(), range.get("maxRange").getAsDouble());
        return null;
    }

    /** RATE_LIST: the rate-increase items of the template for that rate project. */
    static Object rateList(StubServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : template(call).getAsJsonObject("detail").getAsJsonArray("rateSettingLogVOS")) {
            for (String part : new String[]{"rateCostProfitVO", "rateScaleProfitVO"}) {
                JsonElement vo = e.getAsJsonObject().get(part);
                if (vo == null || !vo.isJsonObject() || !str(vo.getAsJsonObject(), "rateProjectId").equals(call.param("rateProjectId"))) continue;
                JsonObject row = copy(vo.getAsJsonObject(), "rateProjectId", "proceedsCost", "level", "projectType", "proceedsGradeId");
                row.add("transactionName", e.getAsJsonObject().get("transactionName"));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * SAVE_TEMPLATE / SAVE_AND_USE_TEMPLATE: checks every sent cost and rate, then stores them all (or none);
     * "use" makes it the partner's template in use for its machine type.
     */
    static Object save(StubServer.Call call, boolean use) {
        JsonObject template = template(call);
        List<Runnable> writes = new ArrayList<>();
        JsonArray profits = call.json().getAsJsonArray("proceedsSettingLogAddDTOS");
        for (JsonElement sent : profits == null ? new JsonArray() : profits) {
            JsonObject s = sent.getAsJsonObject();
            Map.Entry<String, JsonObject> item = project(template, str(s, "proceedsProjectId"));
            if (item == null || str(s, "proceedsCost").isEmpty()) continue;
            double value = s.get("proceedsCost").getAsDouble();
            check(call, template, item, value);
            writes.add(() -> item.getValue().addProperty("proceedsCost", value));
        }
        for (String[] kind : new String[][]{ALLOWANCE, ACTIVATION, FLUX, REACH}) {
            JsonArray sentItems = call.json().getAsJsonArray(kind[0]);
            for (JsonElement sent : sentItems == null ? new JsonArray() : sentItems) {
                JsonObject s = sent.getAsJsonObject();
                if (str(s, kind[3]).isEmpty()) continue;
                JsonObject item = rewardItem(template, kind, s);
                double value = s.get(kind[3]).getAsDouble();
                inRange(item, kind, value);
                writes.add(() -> item.addProperty(kind[3], value));
            }
        }
        JsonArray rates = call.json().getAsJsonArray("rateSettingLogAddDTOS");
        for (JsonElement sent : rates == null ? new JsonArray() : rates) {
            JsonObject s = sent.getAsJsonObject();
            if (str(s, "proceedsCost").isEmpty()) continue;
            Map.Entry<String, JsonObject> item = rateItem(template, str(s, "rateProjectId"));
            JsonObject range = item.getValue().getAsJsonObject(item.getKey());
            double value = s.get("proceedsCost").getAsDouble();
            within(value, range.get("minRange").getAsDouble(), range.get("maxRange").getAsDouble());
            writes.add(() -> item.getValue().addProperty("proceedsCost", value));
        }
        writes.forEach(Runnable::run);
        if (use) {
            for (JsonObject other : TeamEndpoints.store(call).where("partnerTemplates", "copartnerId", str(template, "copartnerId"))) {
                if (other.get("machineType").getAsInt() == template.get("machineType").getAsInt()) other.addProperty("isUse", 0);
            }
            template.addProperty("isUse", 1);
        }
        return null;
    }

    /** ADDED_DISTRIBUTION_LIST (a team partner's) / ADDED_DISTRIBUTION (the agent's own): value-added rules, filtered and paged. */
    static Object distributionList(StubServer.Call call) {
        String copartnerId = partner(call, call.param("copartnerId"));
        int direct = directOf(call, copartnerId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : TeamEndpoints.store(call).where("distributionRules", "copartnerId", copartnerId)) {
            if (matches(r, call.param("isUse"), call.param("machineType"))) found.add(r);
        }
        return page(found, call.param("pageNum"), call.param("pageSize"), r -> {
            JsonObject row = copy(r, "ruleName", "machineType", "isUse", "isFlag");
            row.addProperty("ruleId", r.get("id").getAsInt());
            row.addProperty("isDirectCopartner", direct);
            return row;
        });
    }

    /** DISTRIBUTION_DETAILS / ADDED_DISTRIBUTION_DETAILS: a rule's stages with their values and ranges. */
    static Object distributionDetails(StubServer.Call call) {
        JsonObject rule = rule(call);
        JsonObject data = new JsonObject();
        data.addProperty("copartnerId", str(rule, "copartnerId"));
        data.addProperty("ruleId", rule.get("id").getAsInt());
        data.add("adjustCostConfigVOS", rule.get("stages"));
        return data;
    }

    /** ADJUST_PROFIT: checks one stage's value-added cost; nothing is stored until the rule is saved. */
    static Object adjustProfit(StubServer.Call call) {
        JsonObject rule = rule(call);
        checkStage(call, rule, stage(rule, call.param("stageMark")), Double.parseDouble(call.param("additionalCost")), null);
        return null;
    }

    /** SAVE_DISTRIBUTION: checks every stage's cost and percent, then stores them all (or none). */
    static Object saveDistribution(StubServer.Call call) {
        JsonObject rule = rule(call);
        List<Runnable> writes = new ArrayList<>();
        JsonArray stages = call.json().getAsJsonArray("adjustCostConfigDTOS");
        for (JsonElement sent : stages == null ? new JsonArray() : stages) {
            JsonObject s = sent.getAsJsonObject();
            JsonObject stage = stage(rule, str(s, "stageMark"));
            double cost = s.get("additionalCost").getAsDouble();
            double percent = s.get("additionalPercent").getAsDouble();
            checkStage(call, rule, stage, cost, percent);
            writes.add(() -> {
                stage.addProperty("additionalCost", cost);
                stage.addProperty("additionalPercent", percent);
            });
        }
        writes.forEach(Runnable::run);
        rule.addProperty("isFlag", 1);
        return null;
    }

    /** The value must lie in the item's range and must not invert the same item of the partner's direct partners (a cost above theirs, a share below). */
    private static void check(StubServer.Call call, JsonObject template, Map.Entry<String, JsonObject> item, double value) {
        inRange(item.getValue(), value);
        boolean cost = item.getKey().startsWith("cost");
        for (JsonObject lower : lowerInUse(call, template)) {
            Map.Entry<String, JsonObject> theirs = project(lower, str(item.getValue(), "proceedsProjectId"));
            if (theirs == null || str(theirs.getValue(), "proceedsCost").isEmpty()) continue;
            double bound = theirs.getValue().get("proceedsCost").getAsDouble();
            if (cost ? value > bound : value < bound) {
                throw new StubServer.Refusal(OUT_OF_RANGE, "设置值与下级合伙人倒挂(下级为" + bound + ")");
            }
        }
    }

    private static void checkStage(StubServer.Call call, JsonObject rule, JsonObject stage, double cost, Double percent) {
        within(cost, stage.get("minAdditionalCost").getAsDouble(), stage.get("maxAdditionalCost").getAsDouble());
        if (percent != null) within(percent, stage.get("minAdditionalPercent").getAsDouble(), stage.get("maxAdditionalPercent").getAsDouble());
        for (JsonObject member : TeamEndpoints.store(call).where("accounts", "parentId", str(rule, "copartnerId"))) {
            for (JsonObject theirs : TeamEndpoints.store(call).where("distributionRules", "copartnerId", member.get("id").getAsString())) {
                if (theirs.get("isUse").getAsInt() != 1 || !str(theirs, "ruleName").equals(str(rule, "ruleName"))) continue;
                JsonObject s = stage(theirs, str(stage, "stageMark"));
                if (cost > s.get("additionalCost").getAsDouble() || (percent != null && percent < s.get("additionalPercent").getAsDouble())) {
                    throw new StubServer.Refusal(OUT_OF_RANGE, "设置值与下级合伙人倒挂");
                }
            }
        }
    }

    /** The templates in use, of the same machine type, of the template owner's direct partners. */
    private static List<JsonObject> lowerInUse(StubServer.Call call, JsonObject template) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : TeamEndpoints.store(call).where("accounts", "parentId", str(template, "copartnerId"))) {
            for (JsonObject t : TeamEndpoints.store(call).where("partnerTemplates", "copartnerId", member.get("id").getAsString())) {
                if (t.get("isUse").getAsInt() == 1 && t.get("machineType").getAsInt() == template.get("machineType").getAsInt()) found.add(t);
            }
        }
        return found;
    }

    /** The profit item of a template with that project id, with the name of its part; null if none. */
    private static Map.Entry<String, JsonObject> project(JsonObject template, String projectId) {
        for (JsonElement e : template.getAsJsonObject("detail").getAsJsonArray("proceedsSettingLogDTOS")) {
            for (String part : PARTS) {
                JsonElement vo = e.getAsJsonObject().get(part);
                if (vo != null && vo.isJsonObject() && str(vo.getAsJsonObject(), "proceedsProjectId").equals(projectId)) {
                    return new AbstractMap.SimpleEntry<>(part, vo.getAsJsonObject());
                }
            }
        }
        return null;
    }

    /** The reward item of a template that the sent keys name. */
    private static JsonObject rewardItem(JsonObject template, String[] kind, JsonObject sent) {
        for (JsonElement e : template.getAsJsonObject("detail").getAsJsonArray(kind[1])) {
            boolean same = true;
            for (String key : kind[2].split(",")) same &= str(e.getAsJsonObject(), key).equals(str(sent, key));
            if (same) return e.getAsJsonObject();
        }
        throw new StubServer.Refusal(3002, "奖励项目不存在");
    }

    /** The rate-increase item with that project id, with the name of the object holding its range. */
    private static Map.Entry<String, JsonObject> rateItem(JsonObject template, String rateProjectId) {
        for (JsonElement e : template.getAsJsonObject("detail").getAsJsonArray("rateSettingLogVOS")) {
            for (String[] part : new String[][]{{"rateCostProfitVO", "rateProfitCost"}, {"rateScaleProfitVO", "rateProfitScale"}}) {
                JsonElement vo = e.getAsJsonObject().get(part[0]);
                if (vo != null && vo.isJsonObject() && str(vo.getAsJsonObject(), "rateProjectId").equals(rateProjectId)) {
                    return new AbstractMap.SimpleEntry<>(part[1], vo.getAsJsonObject());
                }
            }
        }
        throw new StubServer.Refusal(3002, "费率项目不存在");
    }

    /** The partner's template named by proceedsTemplateDetailId and copartnerId (a partner of the agent's team). */
    private static JsonObject template(StubServer.Call call) {
        JsonObject t = TeamEndpoints.store(call).byId("partnerTemplates", call.param("proceedsTemplateDetailId"));
        if (t == null || !str(t, "copartnerId").equals(partner(call, call.param("copartnerId")))) {
            throw new StubServer.Refusal(3003, "模板不存在");
        }
        return t;
    }

    private static JsonObject rule(StubServer.Call call) {
        JsonObject r = TeamEndpoints.store(call).byId("distributionRules", call.param("ruleId"));
        if (r == null || !str(r, "copartnerId").equals(partner(call, call.param("copartnerId")))) {
            throw new StubServer.Refusal(3003, "增值规则不存在");
        }
        return r;
    }

    private static JsonObject stage(JsonObject rule, String stageMark) {
        for (JsonElement e : rule.getAsJsonArray("stages")) {
            if (str(e.getAsJsonObject(), "stageMark").equals(stageMark)) return e.getAsJsonObject();
        }
        throw new StubServer.Refusal(3002, "阶段不存在");
    }

    /** The agent itself or a member of its team; anyone else is refused. */
    private static String partner(StubServer.Call call, String copartnerId) {
        if (!me(call).equals(copartnerId) && !TeamEndpoints.team(call, me(call)).contains(copartnerId)) {
            throw new StubServer.Refusal(3001, "该合伙人不在您的团队中");
        }
        return copartnerId;
    }

    /** 1 when the partner is a direct partner of the agent (only those rows can be edited). */
    private static int directOf(StubServer.Call call, String copartnerId) {
        return me(call).equals(str(TeamEndpoints.store(call).byId("accounts", copartnerId), "parentId")) ? 1 : 0;
    }

    private static String me(StubServer.Call call) {
        return call.account().get("id").getAsString();
    }

    private static boolean matches(JsonObject record, String isUse, String machineType) {
        int use = isUse == null || isUse.isEmpty() ? 0 : Integer.parseInt(isUse);
        int type = machineType == null || machineType.isEmpty() ? 0 : Integer.parseInt(machineType);
        boolean inUse = record.get("isUse").getAsInt() == 1;
        return (use == 0 || (use == 1) == inUse) && (type == 0 || record.get("machineType").getAsInt() == type);
    }

    private static JsonObject page(List<JsonObject> found, String pageNo, String pageSize, Function<JsonObject, JsonObject> row) {
        int page = pageNo == null || pageNo.isEmpty() ? 1 : Integer.parseInt(pageNo);
        int size = pageSize == null || pageSize.isEmpty() ? 20 : Integer.parseInt(pageSize);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            rows.add(row.apply(found.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("rows", rows);
        return data;
    }

    private static void inRange(JsonObject item, String[] kind, double value) {
        within(value, Double.parseDouble(str(item, kind[4])), Double.parseDouble(str(item, kind[5])));
    }

    private static void inRange(JsonObject item, double value) {
        within(value, Double.parseDouble(str(item, "minRange")), Double.parseDouble(str(item, "maxRange")));
    }

    private static void within(double value, double min, double max) {
        if (value < min || value > max) {
            throw new StubServer.Refusal(OUT_OF_RANGE, "设置值超出范围(" + min + "~" + max + ")");
        }
    }

    private static JsonElement cost(JsonObject entry, String part) {
        JsonElement vo = entry.get(part);
        return vo == null || !vo.isJsonObject() ? null : vo.getAsJsonObject().get("proceedsCost");
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) to.add(key, from.get(key));
        }
        return to;
    }

    private static boolean set(StubServer.Call call, String name) {
        return call.param(name) != null && !call.param(name).isEmpty();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
