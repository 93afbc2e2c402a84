// Stand-in for the app's backend (not available): JDK HTTP server answering {code, message, data} from an in-memory store.
package stubserver;

import java.util.regex.Pattern;
import java.util.regex.Matcher;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonArray;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.Path;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Endpoints are registered by path (any method) in the constructor, one line per feature class.
 * Sessions: a login hands out "Set-Cookie: SESSION=<id>"; the app sends it back in its "cookie"
 * header. A route registered with {@link #on} refuses a missing or unknown session with
 * {@link #LOGGED_OUT}; unknown paths get code 404.
 */
public class StubServer {
    public static final int OK = 1;
    public static final int LOGGED_OUT = 401;
    public static final String SESSION_COOKIE = "SESSION";

    /** One endpoint: returns the reply's data, or throws {@link Refusal} for a code other than 1. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A reply with a code other than 1 and its message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Route {
        final boolean needsSession;
        final Handler handler;

        Route(boolean needsSession, Handler handler) {
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final String seedPath;
    private Store store;
    private HttpServer http;

    public StubServer(String seedPath) {
        this.seedPath = seedPath;
        reset();
        AccountEndpoints.register(this);
        LoginEndpoints.register(this);
        WalletEndpoints.register(this);
        FaceEndpoints.register(this);
        HomeEndpoints.register(this);
        PermEndpoints.register(this);
        WarningEndpoints.register(this);
        MerchantEndpoints.register(this);
        MachineEndpoints.register(this);
        DataEndpoints.register(this);
        TeamEndpoints.register(this);
        TemplateEndpoints.register(this);
        AccessoryEndpoints.register(this);
        OnboardEndpoints.register(this);
        UnionEndpoints.register(this);
    }

    /** Registers an endpoint that needs a logged-in session. */
    public void on(String path, Handler handler) {
        routes.put(path, new Route(true, handler));
    }

    /** Registers an endpoint open without a session (logins, SMS codes). */
    public void onPublic(String path, Handler handler) {
        routes.put(path, new Route(false, handler));
    }

    public Store store() {
        return store;
    }

    /** Starts a new session for the account id; the value goes out as the SESSION cookie. */
    String openSession(String accountId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, accountId);
        return id;
    }

    void closeSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** Drops all sessions and reloads the store from the seed file. */
    public synchronized void reset() {
        sessions.clear();
        store = Store.load(seedPath);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        String setCookie = null;
        Call call = null;
        byte[] file = null;
        try {
            call = new Call(exchange, readAll(exchange.getRequestBody()));
            synchronized (this) {
                // A path with trailing path parameters (e.g. ".../list/1/20") falls back to its registered prefix.
                String path = exchange.getRequestURI().getPath();
                Route route = routes.get(path);
                String rest = "";
                while (route == null && path.lastIndexOf('/') > 0) {
                    rest = path.substring(path.lastIndexOf('/')) + rest;
                    path = path.substring(0, path.lastIndexOf('/'));
                    route = routes.get(path);
                }
                call.pathParams = rest.isEmpty() ? new String[0] : rest.substring(1).split("/");
                if (route == null) {
                    throw new Refusal(404, "接口不存在: " + exchange.getRequestURI().getPath());
                }
                String accountId = call.sessionId == null ? null : sessions.get(call.sessionId);
                if (route.needsSession && accountId == null) {
                    throw new Refusal(LOGGED_OUT, "登录已失效，请重新登录");
                }
                call.server = this;
                call.accountId = accountId;
                Object data = route.handler.handle(call);
                // A handler answering bytes serves a file (an update APK) as it is.
                file = data instanceof byte[] ? (byte[]) data : null;
                reply = envelope(OK, "成功", data == null ? JsonNull.INSTANCE : addressed(gson.toJsonTree(data), call.host));
                setCookie = call.newSession;
            }
        } catch (Refusal refusal) {
            reply = envelope(refusal.code, refusal.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            reply = envelope(500, "服务器错误: " + e, JsonNull.INSTANCE);
        }
        byte[] bytes = file != null ? file : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json;charset=utf-8");
        if (setCookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + setCookie + "; Path=/");
        }
        exchange.sendResponseHeaders(call == null ? 200 : call.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A copy in which each stored address on this server ("/files/...") is on the host the app called. */
    private static JsonElement addressed(JsonElement element, String host) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), addressed(e.getValue(), host));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                copy.add(addressed(e, host));
            }
            return copy;
        }
        boolean local = element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/files/");
        return local ? new JsonPrimitive("http://" + host + element.getAsString()) : element;
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One request as a handler sees it. */
    public static class Call {
        final String sessionId;
        final Map<String, String> params = new LinkedHashMap<>();
        final JsonObject json;
        /** The raw request body and its Content-Type (multipart uploads are read from these). */
        final byte[] body;
        final String contentType;
        /** The HTTP method (GET, POST, PUT, DELETE). */
        final String method;
        /** Path segments after the registered path, in order. */
        String[] pathParams = new String[0];
        StubServer server;
        String accountId;
        String newSession;
        /** The HTTP status of the answer (a file that isn't there answers 404). */
        int status = 200;
        /** The host (and port) the client addressed, to answer addresses on this server. */
        final String host;

        Call(HttpExchange exchange, byte[] body) {
            URI uri = exchange.getRequestURI();
            method = exchange.getRequestMethod();
            parseForm(uri.getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            this.body = body;
            this.contentType = type;
            String text = new String(body, StandardCharsets.UTF_8);
            JsonObject parsed = null;
            if (type != null && type.startsWith("application/json") && !text.trim().isEmpty()) {
                JsonElement element = JsonParser.parseString(text);
                parsed = element.isJsonObject() ? element.getAsJsonObject() : null;
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text, params);
            }
            json = parsed == null ? new JsonObject() : parsed;
            sessionId = sessionOf(exchange.getRequestHeaders().getFirst("cookie"));
            host = exchange.getRequestHeaders().getFirst("Host");
        }

        private static String sessionOf(String cookieHeader) {
            if (cookieHeader == null) {
                return null;
            }
            for (String part : cookieHeader.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                    return pair[1];
                }
            }
            return null;
        }

        private static void parseForm(String form, Map<String, String> into) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }

        /** A value from the JSON body, else from the form or query parameters; null if absent. */
        public String param(String name) {
            JsonElement value = json.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return params.get(name);
        }

        public JsonObject json() {
            return json;
        }

        /** The request body as sent (e.g. a JSON array). */
        public String body() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The logged-in account's record, or null. */
        public JsonObject account() {
            return accountId == null ? null : server.store.byId("accounts", accountId);
        }

        public Store store() {
            return server.store;
        }

        /** Opens a session for the account; the reply carries it as a cookie. */
        public void login(String accountId) {
            newSession = server.openSession(accountId);
        }

        public void logout() {
            if (sessionId != null) {
                server.closeSession(sessionId);
            }
        }
    }

    /** Runs the server for the start command: args[0] is the port (0 picks a free one). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer(defaultSeed()).start(port);
        System.out.println("stub server at " + server.baseUrl());
    }

    /** The seed file: system property "stubserver.seed", else stubs/stubserver/seed.json. */
    public static String defaultSeed() {
        return System.getProperty("stubserver.seed", "stubs/stubserver/seed.json");
    }
    /** {total, rows}: the rows of page pageNum (counted from 1), pageSize rows to a page. */
    static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * pageSize); i < Math.min(rows.size(), pageNum * pageSize); i++) {
            out.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", out);
        return data;
    }

    /** The request's parameter as a whole number (decimals cut off), or the fallback when it is missing or empty. */
    static int intParam(Call call, String name, int fallback) {
        String v = call.param(name);
        return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
    }

    /**
     * The store, with the collections of a seed file next to the main one loaded once per reset;
     * "@d-N" / "@d+N" at the start of a value become the date N days from today (a past time not yet reached today, now).
     */
    static Store seeded(Call call, String seedFile) {
        Store store = call.store();
        if (store.list(seedFile).size() == 0) {
            Path file = Paths.get(StubServer.defaultSeed()).resolveSibling(seedFile);
            JsonObject seed;
            try {
                seed = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                for (JsonElement record : entry.getValue().getAsJsonArray()) {
                    store.list(entry.getKey()).add(resolveDates(record));
                }
            }
            store.list(seedFile).add(true);
            if (seed.has("trades")) {
                MachineEndpoints.reachTimes(store); // a machine reaches its standard by its trades
            }
        }
        return store;
    }

    static JsonElement resolveDates(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), resolveDates(e.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                copy.add(resolveDates(e));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = Pattern.compile("^@d([-+]\\d+)(.*)$").matcher(element.getAsString());
            if (m.matches()) {
                String value = PermEndpoints.day(Integer.parseInt(m.group(1))) + m.group(2);
                // a past record's time of day that is still to come today is now: no record is later than the run
                return new JsonPrimitive(m.group(1).startsWith("-") && value.compareTo(PermEndpoints.now()) > 0 ? PermEndpoints.now() : value);
            }
        }
        return element;
    }

}
