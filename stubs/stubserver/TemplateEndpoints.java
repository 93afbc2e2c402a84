// Stand-in backend: partners' profit templates (list, details, range-checked edits answering 9099, save / save and apply).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class TemplateEndpoints {
    /** Code the template screens flag an item with: the value is outside its range. */
    static final int OUT_OF_RANGE = 9099;

    static void register(StubServer server) {
        server.on("/template/list", TemplateEndpoints::templateList);
        server.on("/template/details", TemplateEndpoints::templateDetails);
        server.on("/submit/profit", TemplateEndpoints::submitProfit);
        server.on("/allowance", TemplateEndpoints::allowance);
        server.on("/save/template", call -> save(call, false));
        server.on("/save/and/use/template", call -> save(call, true));
    }

    /** TEMPLATE_LIST: a partner's templates, filtered by machine type, in-use state and name, paged. */
    static Object templateList(StubServer.Call call) {
        String copartnerId = call.param("copartnerId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : TeamEndpoints.store(call).where("partnerTemplates", "copartnerId", copartnerId == null ? "" : copartnerId)) {
            if (set(call, "machineType") && !call.param("machineType").equals(t.get("machineType").getAsString())) continue;
            if (set(call, "isUse") && !call.param("isUse").equals(t.get("isUse").getAsString())) continue;
            if (set(call, "templateName") && !t.get("templateName").getAsString().contains(call.param("templateName"))) continue;
            found.add(t);
        }
        int page = set(call, "pageNo") ? Integer.parseInt(call.param("pageNo")) : 1;
        int size = set(call, "pageSize") ? Integer.parseInt(call.param("pageSize")) : 20;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject t = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("proceedsTemplateDetailId", t.get("id").getAsString());
            row.addProperty("templateName", t.get("templateName").getAsString());
            row.addProperty("machineType", t.get("machineType").getAsInt());
            row.addProperty("isUse", t.get("isUse").getAsInt());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("rows", rows);
        return data;
    }

    /** TEMPLATE_DETAILS: the template's settings (profit shares, allowances, ...) with their ranges. */
    static Object templateDetails(StubServer.Call call) {
        return template(call).getAsJsonObject("detail");
    }

    /** SUBMIT_PROFIT: checks a profit-share cost against its range; nothing is stored until the template is saved. */
    static Object submitProfit(StubServer.Call call) {
        JsonObject template = template(call);
        for (JsonElement e : template.getAsJsonObject("detail").getAsJsonArray("proceedsSettingLogDTOS")) {
            for (String part : new String[]{"costProfitVO", "scaleProfitVO", "costWithdrawalFeeVO", "scaleWithdrawalFeeVO"}) {
                JsonElement vo = e.getAsJsonObject().get(part);
                if (vo != null && vo.isJsonObject() && call.param("proceedsProjectId").equals(str(vo.getAsJsonObject(), "proceedsProjectId"))) {
                    inRange(vo.getAsJsonObject(), Double.parseDouble(call.param("proceedsCost")));
                    return null;
                }
            }
        }
        throw new StubServer.Refusal(3002, "分润项目不存在");
    }

    /** ALLOWANCE: checks an allowance rate of one stage against its range. */
    static Object allowance(StubServer.Call call) {
        for (JsonElement e : template(call).getAsJsonObject("detail").getAsJsonArray("allowanceSettingLogQueryDTOs")) {
            JsonObject a = e.getAsJsonObject();
            if (call.param("transactionId").equals(str(a, "transactionId")) && call.param("stageMark").equals(str(a, "stageMark"))) {
                inRange(a, Double.parseDouble(call.param("allowanceRate")));
                return null;
            }
        }
        throw new StubServer.Refusal(3002, "补贴项目不存在");
    }

    /** SAVE_TEMPLATE / SAVE_AND_USE_TEMPLATE: stores the sent costs and rates (each checked again); "use" makes it the partner's template in use. */
    static Object save(StubServer.Call call, boolean use) {
        JsonObject template = template(call);
        JsonObject detail = template.getAsJsonObject("detail");
        JsonArray profits = call.json().getAsJsonArray("proceedsSettingLogAddDTOS");
        if (profits != null) {
            for (JsonElement sent : profits) {
                JsonObject s = sent.getAsJsonObject();
                if (!s.has("proceedsCost") || s.get("proceedsCost").isJsonNull()) continue;
                for (JsonElement e : detail.getAsJsonArray("proceedsSettingLogDTOS")) {
                    for (String part : new String[]{"costProfitVO", "scaleProfitVO", "costWithdrawalFeeVO", "scaleWithdrawalFeeVO"}) {
                        JsonElement vo = e.getAsJsonObject().get(part);
                        if (vo != null && vo.isJsonObject() && str(s, "proceedsProjectId").equals(str(vo.getAsJsonObject(), "proceedsProjectId"))) {
                            inRange(vo.getAsJsonObject(), s.get("proceedsCost").getAsDouble());
                            vo.getAsJsonObject().addProperty("proceedsCost", s.get("proceedsCost").getAsDouble());
                        }
                    }
                }
            }
        }
        JsonArray allowances = call.json().getAsJsonArray("allowanceSettingLogAddDTOS");
        if (allowances != null) {
            for (JsonElement sent : allowances) {
                JsonObject s = sent.getAsJsonObject();
                for (JsonElement e : detail.getAsJsonArray("allowanceSettingLogQueryDTOs")) {
                    JsonObject a = e.getAsJsonObject();
                    if (str(s, "transactionId").equals(str(a, "transactionId")) && str(s, "stageMark").equals(str(a, "stageMark"))
                            && s.has("allowanceRate") && !s.get("allowanceRate").isJsonNull()) {
                        inRange(a, s.get("allowanceRate").getAsDouble());
                        a.addProperty("allowanceRate", s.get("allowanceRate").getAsDouble());
                    }
                }
            }
        }
        if (use) {
            for (JsonObject other : TeamEndpoints.store(call).where("partnerTemplates", "copartnerId", str(template, "copartnerId"))) {
                if (other.get("machineType").getAsInt() == template.get("machineType").getAsInt()) other.addProperty("isUse", 0);
            }
            template.addProperty("isUse", 1);
        }
        return null;
    }

    private static JsonObject template(StubServer.Call call) {
        JsonObject t = TeamEndpoints.store(call).byId("partnerTemplates", call.param("proceedsTemplateDetailId"));
        if (t == null || !t.get("copartnerId").getAsString().equals(call.param("copartnerId"))) {
            throw new StubServer.Refusal(3003, "模板不存在");
        }
        return t;
    }

    private static void inRange(JsonObject item, double value) {
        double min = Double.parseDouble(str(item, "minRange"));
        double max = Double.parseDouble(str(item, "maxRange"));
        if (value < min || value > max) {
            throw new StubServer.Refusal(OUT_OF_RANGE, "设置值超出范围(" + str(item, "minRange") + "~" + str(item, "maxRange") + ")");
        }
    }

    private static boolean set(StubServer.Call call, String name) {
        return call.param(name) != null && !call.param(name).isEmpty();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
