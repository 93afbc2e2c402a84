// Stand-in backend: home page, messages and Mine-tab endpoints (notices, banners, statistics, version, FAQ, feedback, uploads, complaints, ranking, reward activities, promotion materials).
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.page;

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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class HomeEndpoints {
    private static final String SEEDED = "homeSeeded";

    static void register(StubServer server) {
        server.on("/copartner/auth", HomeEndpoints::copartnerAuth);
        server.on("/notice", HomeEndpoints::notices);
        server.on("/noticeDetail", HomeEndpoints::noticeDetail);
        server.on("/realTimeStatistics", HomeEndpoints::realTimeStatistics);
        server.on("/version", HomeEndpoints::version);
        server.on("/check/version", HomeEndpoints::version);
        server.onPublic("/files", HomeEndpoints::updateFile);
        server.on("/carousel", HomeEndpoints::carousel);
        server.on("/userInfo", AccountEndpoints::userInfo);
        server.on("/businessWarning", WarningEndpoints::warningCounts);
        server.on("/message/list", HomeEndpoints::messages);
        server.on("/message/read", HomeEndpoints::readMessage);
        server.on("/over/gq", HomeEndpoints::complaints);
        server.on("/guestComplaint", HomeEndpoints::complaints);
        server.on("/update/user/info", HomeEndpoints::updateUserInfo);
        server.on("/upload/img", HomeEndpoints::upload);
        server.on("/upload/image", HomeEndpoints::upload);
        server.on("/certification", HomeEndpoints::certification);
        server.on("/submit/certification", HomeEndpoints::certification);
        server.on("/faq/classify", HomeEndpoints::faqCategories);
        server.on("/question/list", HomeEndpoints::questions);
        server.on("/search/question", HomeEndpoints::questions);
        server.on("/feedback", HomeEndpoints::feedback);
        server.on("/rank/list", HomeEndpoints::rankList);
        server.on("/activites/list", call -> activites(call, false));
        server.on("/activites/history", call -> activites(call, true));
        server.on("/activites/claim", HomeEndpoints::claimReward);
        server.on("/material/type/list", HomeEndpoints::materialTypes);
        server.on("/material/list", HomeEndpoints::materials);
    }

    // ---- store helpers -------------------------------------------------------------------------

    /**
     * The home records (home-seed.json next to the shared seed) are added to the store the first
     * time a home endpoint runs after a reset; "@today" / "@today-N" in their values become dates.
     */
    private static Store store(StubServer.Call call) {
        Store store = call.store();
        if (store.list(SEEDED).size() == 0) {
            store.list(SEEDED).add("yes");
            Path seed = Paths.get(StubServer.defaultSeed()).resolveSibling("home-seed.json");
            try {
                JsonObject home = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : home.entrySet()) {
                    JsonArray into = store.list(entry.getKey());
                    for (JsonElement record : entry.getValue().getAsJsonArray()) {
                        JsonObject r = dated(record.getAsJsonObject());
                        if (!r.has("id") || store.byId(entry.getKey(), r.get("id").getAsString()) == null) {
                            into.add(r);
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return store;
    }

    private static JsonObject dated(JsonObject record) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("@today")) {
                String s = v.getAsString();
                int days = 0;
                int space = s.indexOf(' ');
                String token = space < 0 ? s : s.substring(0, space);
                if (token.length() > 6) {
                    days = Integer.parseInt(token.substring(6));
                }
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, days);
                String value = day(c.getTime()) + (space < 0 ? "" : s.substring(space));
                record.addProperty(e.getKey(), days <= 0 && value.compareTo(now()) > 0 ? now() : value); // no record later than now
            } else if (v.isJsonArray()) {
                for (JsonElement item : v.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        dated(item.getAsJsonObject());
                    }
                }
            }
        }
        return record;
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static double num(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    private static String me(StubServer.Call call) {
        return call.account().get("id").getAsString();
    }

    private static List<JsonObject> records(Store store, String collection) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list(collection)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    // ---- home page -----------------------------------------------------------------------------

    /** The permission switches of the partner (switchMaps of the account). */
    static Object copartnerAuth(StubServer.Call call) {
        JsonObject account = call.store().byId("accounts", call.param("copartnerId"));
        if (account == null) {
            throw new StubServer.Refusal(1003, "合伙人不存在");
        }
        return account.has("switchMaps") ? account.get("switchMaps") : new JsonArray();
    }

    /** Pop-up notices of the app type that this partner has not read yet. */
    static Object notices(StubServer.Call call) {
        Store store = store(call);
        String appType = call.param("appType");
        JsonArray out = new JsonArray();
        for (JsonObject n : records(store, "notices")) {
            if (num(n, "pop") == 1 && (appType == null || appType.equals(str(n, "appType")))
                    && !isRead(store, me(call), str(n, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(n, "id"));
                item.addProperty("title", str(n, "title"));
                item.addProperty("popDetail", str(n, "popDetail"));
                item.addProperty("popCreateTime", str(n, "popCreateTime"));
                out.add(item);
            }
        }
        return out;
    }

    private static boolean isRead(Store store, String accountId, String noticeId) {
        for (JsonObject r : store.where("noticeReads", "accountId", accountId)) {
            if (noticeId.equals(str(r, "noticeId"))) {
                return true;
            }
        }
        return false;
    }

    /** One notice; opening it marks it read for this partner. */
    static Object noticeDetail(StubServer.Call call) {
        Store store = store(call);
        JsonObject notice = store.byId("notices", call.param("noticeId"));
        if (notice == null) {
            throw new StubServer.Refusal(1004, "公告不存在");
        }
        if (!isRead(store, me(call), str(notice, "id"))) {
            JsonObject read = new JsonObject();
            read.addProperty("accountId", me(call));
            read.addProperty("noticeId", str(notice, "id"));
            store.list("noticeReads").add(read);
        }
        return notice;
    }

    /**
     * Today's figures of the partner's team, as the results summary counts them (staticType 1), and today's profit: the
     * wallet's profit records of today's trades and machine events, those on credit-card trades apart.
     */
    static Object realTimeStatistics(StubServer.Call call) {
        String today = day(new Date());
        JsonObject data = DataEndpoints.figures(call, LocalDate.now(), LocalDate.now());
        double profit = 0;
        double credit = 0;
        for (JsonObject p : WalletEndpoints.profitRecords(call)) {
            if (str(p, "transTime").startsWith(today)) {
                profit += num(p, "profit");
                if (p.has("tradeId") && "credit".equals(str(MachineEndpoints.store(call).byId("trades", str(p, "tradeId")), "payType"))) {
                    credit += num(p, "profit");
                }
            }
        }
        data.addProperty("profitRealTimeAmount", profit);
        data.addProperty("profitCreditAmount", credit);
        return data;
    }

    /** The newest version of the app type above the one asked about; none is refused. */
    static Object version(StubServer.Call call) {
        Store store = store(call);
        int current = intParam(call, "version", 0);
        JsonObject newest = null;
        for (JsonObject v : records(store, "versions")) {
            if (str(v, "appType").equals(call.param("appType")) && str(v, "os").equals(call.param("os"))
                    && num(v, "versionNo") > current && (newest == null || num(v, "versionNo") > num(newest, "versionNo"))) {
                newest = v;
            }
        }
        if (newest == null) {
            throw new StubServer.Refusal(0, "没有最新版本");
        }
        // The stored path is on this server: answered as the address the app reached it by.
        JsonObject answer = newest.deepCopy();
        answer.addProperty("path", java.net.URI.create("http://" + call.host + "/").resolve(str(newest, "path")).toString());
        return answer;
    }

    /**
     * A version's update file, named by its stored path: an archive holding the version's number
     * and name (no real APK); an uploaded or shipped picture. Any other name answers HTTP 404.
     */
    static Object updateFile(StubServer.Call call) {
        String path = "/files/" + String.join("/", call.pathParams);
        for (JsonObject v : records(store(call), "versions")) {
            if (str(v, "path").equals(path)) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                    zip.write(((long) num(v, "versionNo") + " " + str(v, "versionName")).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return bytes.toByteArray();
            }
        }
        // An uploaded file as uploaded, else a picture shipped beside the seeds (files/).
        if (call.pathParams.length == 1) {
            JsonObject upload = call.store().byId("uploads", call.pathParams[0].replaceFirst("\\.jpg$", ""));
            if (upload != null) {
                return java.util.Base64.getDecoder().decode(str(upload, "content"));
            }
            Path shipped = Paths.get(StubServer.defaultSeed()).resolveSibling("files").resolve(call.pathParams[0]);
            try {
                return Files.readAllBytes(shipped);
            } catch (IOException e) {
                // not shipped: 404 below
            }
        }
        call.status = 404;
        throw new StubServer.Refusal(404, "文件不存在: " + path);
    }

    static Object carousel(StubServer.Call call) {
        JsonArray out = new JsonArray();
        List<JsonObject> banners = records(store(call), "banners");
        banners.sort(Comparator.comparingDouble(b -> num(b, "sort")));
        for (JsonObject b : banners) {
            out.add(b);
        }
        return out;
    }

    // ---- messages and complaints ---------------------------------------------------------------

    /**
     * The partner's messages of one group, newest first; a system notice (group 1) counts as read
     * once opened. isRead filters when given.
     */
    static Object messages(StubServer.Call call) {
        Store store = store(call);
        String me = me(call);
        int group = intParam(call, "bizGroup", 1);
        String isRead = call.param("isRead");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : records(store, "messages")) {
            if (!str(m, "copartnerId").equals(me) || num(m, "bizGroup") != group) {
                continue;
            }
            JsonObject row = m.deepCopy();
            if (group == 1 && row.has("bizMeta")) {
                String noticeId = str(row.getAsJsonObject("bizMeta"), "noticeId");
                row.addProperty("isRead", isRead(store, me, noticeId) ? 1 : (int) num(m, "isRead"));
            }
            if (isRead == null || isRead.isEmpty() || isRead.equals(String.valueOf((int) num(row, "isRead")))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** Marks one of the partner's messages read (a notice is marked read by its detail). */
    static Object readMessage(StubServer.Call call) {
        JsonObject message = store(call).first("messages", "mcid", call.param("mcid"));
        if (message == null || !str(message, "copartnerId").equals(me(call))) {
            throw new StubServer.Refusal(1004, "消息不存在");
        }
        message.addProperty("isRead", 1);
        return null;
    }

    /** Complaints against the partner's merchants, by status, type and creation date, newest first. */
    static Object complaints(StubServer.Call call) {
        Store store = store(call);
        String me = me(call);
        int status = intParam(call, "status", 0);
        int typeId = intParam(call, "typeId", 0);
        String from = call.param("createStartTime");
        String to = call.param("createEndTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : records(store, "complaints")) {
            String created = str(c, "createTime");
            if (str(c, "copartnerId").equals(me) && num(c, "status") == status
                    && (typeId == 0 || num(c, "typeId") == typeId)
                    && (from == null || from.isEmpty() || created.compareTo(from) >= 0)
                    && (to == null || to.isEmpty() || created.compareTo(to) <= 0)) {
                JsonObject row = c.deepCopy();
                JsonObject owner = call.account();
                row.addProperty("copartnerName", str(owner, "realName"));
                row.addProperty("copartnerCode", str(owner, "recommendCode"));
                row.addProperty("nickname", str(owner, "nickname"));
                row.addProperty("directName", str(owner, "realName")); // own merchant: the partner is the direct one
                row.addProperty("directCode", str(owner, "recommendCode"));
                JsonObject merchant = store.first("merchants", "dmCode", str(c, "merId"));
                row.addProperty("merName", str(merchant, "businessName"));
                row.addProperty("snCode", str(merchant, "sn"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 10));
    }

    // ---- Mine: profile, uploads, certification, FAQ, feedback -----------------------------------

    /** Changes the nickname and/or head icon of the partner; an empty change is refused. */
    static Object updateUserInfo(StubServer.Call call) {
        JsonObject account = call.account();
        String nickname = call.param("nickname");
        String headIcon = call.param("headIcon");
        if ((nickname == null || nickname.trim().isEmpty()) && (headIcon == null || headIcon.isEmpty())) {
            throw new StubServer.Refusal(1005, "请输入修改内容");
        }
        if (nickname != null && !nickname.trim().isEmpty()) {
            if (nickname.length() > 20) {
                throw new StubServer.Refusal(1006, "昵称不能超过20个字");
            }
            account.addProperty("nickname", nickname.trim());
        }
        if (headIcon != null && !headIcon.isEmpty()) {
            account.addProperty("headIcon", headIcon);
        }
        return null;
    }

    /**
     * Stores the uploaded file (multipart part "file") and answers where it is served and its
     * resource id; a request without a file is refused. The ID card's portrait side (type 0) also
     * answers the name and (Base64) number the OCR stand-in reads; nothing read is refused (4004).
     */
    static Object upload(StubServer.Call call) {
        Map<String, byte[]> parts = multipart(call);
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) {
            throw new StubServer.Refusal(1007, "请选择图片");
        }
        String type = parts.containsKey("type") ? new String(parts.get("type"), StandardCharsets.UTF_8) : "";
        Map<String, String> read = type.equals("0") ? OcrReader.read(file) : new java.util.HashMap<>();
        if (type.equals("0") && !read.containsKey("name") && !read.containsKey("num")) {
            throw new StubServer.Refusal(OnboardEndpoints.OCR_FAILED, "身份证识别失败，请重新拍摄");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject stored = new JsonObject();
        stored.addProperty("id", id);
        stored.addProperty("copartnerId", me(call));
        stored.addProperty("size", file.length);
        stored.addProperty("type", type);
        stored.addProperty("createTime", now());
        stored.addProperty("content", java.util.Base64.getEncoder().encodeToString(file));
        call.store().list("uploads").add(stored);
        JsonObject data = new JsonObject();
        data.addProperty("resourceId", id);
        data.addProperty("imgUrl", "/files/" + id + ".jpg");
        data.addProperty("name", read.getOrDefault("name", ""));
        data.addProperty("num", java.util.Base64.getEncoder().encodeToString(read.getOrDefault("num", "").getBytes(StandardCharsets.UTF_8)));
        return data;
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(StubServer.Call call) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = call.contentType;
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** Real-name certification: needs the ID pictures uploaded by this partner, a name and a number. */
    static Object certification(StubServer.Call call) {
        String realName = call.param("realName");
        String idCardNo = call.param("idCardNo");
        if (realName == null || realName.trim().isEmpty() || idCardNo == null || !idCardNo.matches("\\d{17}[\\dXx]")) {
            throw new StubServer.Refusal(1008, "请填写正确的姓名和身份证号");
        }
        for (String side : new String[]{"idCardFront", "idCardBack"}) {
            JsonObject upload = call.store().byId("uploads", call.param(side));
            if (upload == null || !me(call).equals(str(upload, "copartnerId"))) {
                throw new StubServer.Refusal(1009, "请上传身份证照片");
            }
        }
        JsonObject account = call.account();
        account.addProperty("realName", realName.trim());
        account.addProperty("certifyStatus", 1);
        account.addProperty("certifyTime", now());
        return null;
    }

    static Object faqCategories(StubServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject c : records(store(call), "faqCategories")) {
            out.add(c);
        }
        return out;
    }

    /**
     * Published questions (status), filtered by category, hot flag or a word of the title
     * (questionTitle).
     */
    static Object questions(StubServer.Call call) {
        String categoryId = call.param("categoryId");
        String isHot = call.param("isHot");
        String title = call.param("questionTitle");
        int status = intParam(call, "status", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : records(store(call), "faqQuestions")) {
            if (num(q, "status") == status
                    && (categoryId == null || categoryId.isEmpty() || categoryId.equals(str(q, "categoryId")))
                    && (isHot == null || isHot.isEmpty() || isHot.equals(str(q, "isHot")))
                    && (title == null || str(q, "questionName").contains(title.trim()))) {
                rows.add(q);
            }
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** Keeps the partner's feedback; an empty text is refused. */
    static Object feedback(StubServer.Call call) {
        String detail = call.param("detail");
        if (detail == null || detail.trim().isEmpty()) {
            throw new StubServer.Refusal(1010, "请输入反馈内容");
        }
        JsonObject stored = call.json().deepCopy();
        stored.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        stored.addProperty("copartnerId", me(call));
        stored.addProperty("createTime", now());
        call.store().list("feedbacks").add(stored);
        return null;
    }

    // ---- ranking, reward activities, promotion materials ---------------------------------------

    /**
     * The partner's direct partners ranked over a period (timeType 1 today, 2 this week, 3 this
     * month, else all) by transaction amount (rankType 1/2), activated machines (3/4) or live
     * machines, those activated so far (5/6); an even rankType ranks the highest first, an odd one the lowest.
     */
    static Object rankList(StubServer.Call call) {
        Store store = DataEndpoints.store(call);
        String me = me(call);
        int timeType = intParam(call, "timeType", 1);
        int rankType = intParam(call, "rankType", 2);
        LocalDate start = DataEndpoints.periodStart(String.valueOf(timeType));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.where("accounts", "parentId", me)) {
            List<JsonObject> machines = DataEndpoints.machines(store, Set.of(str(a, "id")), 0);
            double amount = DataEndpoints.sum(DataEndpoints.trans(store, machines, start, null));
            int activated = 0;
            int live = 0;
            for (JsonObject m : machines) {
                activated += DataEndpoints.within(DataEndpoints.dated(m, "activationTime"), start, LocalDate.now()) ? 1 : 0;
                live += DataEndpoints.dated(m, "activationTime") != null ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("realName", str(a, "realName"));
            row.addProperty("nickname", str(a, "nickname"));
            row.addProperty("headIcon", str(a, "headIcon"));
            row.addProperty("recommendCode", str(a, "recommendCode"));
            row.addProperty("createTime", str(a, "createTime"));
            row.addProperty("transAmount", amount);
            row.addProperty("activityNum", activated);
            row.addProperty("liveNum", live);
            rows.add(row);
        }
        String key = rankType <= 2 ? "transAmount" : rankType <= 4 ? "activityNum" : "liveNum";
        rows.sort((x, y) -> Double.compare(num(x, key), num(y, key)) * (rankType % 2 == 0 ? -1 : 1));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /**
     * Machines of the partner with reward stages (history: those with a stage claimed by
     * receiveMan), filtered by SN.
     */
    static Object activites(StubServer.Call call, boolean history) {
        Store store = store(call);
        String sn = call.param("snCode");
        String receiveMan = call.param("receiveMan");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.where("activites", "copartnerId", me(call))) {
            if (sn != null && !sn.isEmpty() && !str(a, "snCode").contains(sn)) {
                continue;
            }
            staged(call, a);
            boolean claimed = false;
            for (JsonElement s : a.getAsJsonArray("reachStandardReadyAppVOList")) {
                JsonObject stage = s.getAsJsonObject();
                claimed |= num(stage, "stageStatus") == 2
                        && (receiveMan == null || receiveMan.isEmpty() || receiveMan.equals(str(stage, "receiveMan")));
            }
            if (history == claimed) {
                rows.add(a);
            }
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /**
     * Each stage of a reward machine gets its 累计金额, the sum of the machine's trades (the one trade
     * list of machines-seed.json) dated within the stage's period, and reaches (1) when that sum meets
     * the stage's target; worked out anew on every read.
     */
    private static void staged(StubServer.Call call, JsonObject a) {
        for (JsonElement s : a.getAsJsonArray("reachStandardReadyAppVOList")) {
            JsonObject stage = s.getAsJsonObject();
            double amount = DataEndpoints.sum(DataEndpoints.trans(DataEndpoints.store(call), List.of(a),
                    LocalDate.parse(str(stage, "activityStartTime").substring(0, 10)), LocalDate.parse(str(stage, "activityEndTime").substring(0, 10))));
            stage.addProperty("machineTransAmount", amount);
            stage.addProperty("reachStandardStatus", amount >= num(stage, "stageReachStandardAmount") ? 1 : 0);
        }
    }

    /**
     * Claims one reached, claimable stage (stageStatus 1 becomes 2); the machine's other open
     * stages end (3).
     */
    static Object claimReward(StubServer.Call call) {
        Store store = store(call);
        JsonObject machine = null;
        for (JsonObject a : store.where("activites", "copartnerId", me(call))) {
            if (str(a, "snCode").equals(call.param("snCode"))) {
                machine = a;
            }
        }
        if (machine == null) {
            throw new StubServer.Refusal(1011, "机具不存在");
        }
        staged(call, machine);
        JsonObject claimed = null;
        for (JsonElement s : machine.getAsJsonArray("reachStandardReadyAppVOList")) {
            JsonObject stage = s.getAsJsonObject();
            if (str(stage, "stageMark").equals(call.param("stageMark"))) {
                claimed = stage;
            }
        }
        if (claimed == null || num(claimed, "reachStandardStatus") != 1 || num(claimed, "stageStatus") != 1) {
            throw new StubServer.Refusal(1012, "该阶段不可领取");
        }
        for (JsonElement s : machine.getAsJsonArray("reachStandardReadyAppVOList")) {
            JsonObject stage = s.getAsJsonObject();
            if (stage != claimed && num(stage, "stageStatus") <= 1) {
                stage.addProperty("stageStatus", 3);
            }
        }
        claimed.addProperty("stageStatus", 2);
        claimed.addProperty("receiveMan", str(call.account(), "recommendCode"));
        claimed.addProperty("receiveTime", now());
        // A reply with code 1 whose message the screen shows (the usual reply's message is fixed).
        throw new StubServer.Refusal(StubServer.OK, "领取成功，奖励" + num(claimed, "cashBackAmount") + "元");
    }

    static Object materialTypes(StubServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject c : records(store(call), "materialTypes")) {
            out.add(c);
        }
        return out;
    }

    static Object materials(StubServer.Call call) {
        String categoryId = call.param("categoryId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : records(store(call), "materials")) {
            if (categoryId == null || categoryId.isEmpty() || categoryId.equals(str(m, "categoryId"))) {
                rows.add(m);
            }
        }
        return page(rows, intParam(call, "pageNum", 1), intParam(call, "pageSize", 10));
    }
}
