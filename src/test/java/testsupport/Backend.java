package testsupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;
import java.util.function.BiConsumer;
import java.util.function.Function;

import api.ApiUrls;
import stubserver.StubServer;

/**
 * The stand-in server for tests: started once per JVM on a free 127.0.0.1 port, with the app's
 * base URL setting ("api.base.url") pointed at it. Call {@link #start()} before anything touches
 * ApiUrls; each call reseeds the store and drops the sessions.
 */
public final class Backend {
    private static final String BASE = "api.base.url";
    private static final String RESET = "stubserver.reset";
    private static final String DUMP = "stubserver.dump";
    private static final String ADD = "stubserver.add";

    private Backend() {
    }

    public static String start() {
        Properties props = System.getProperties();
        synchronized (props) {
            if (!props.containsKey(RESET)) {
                StubServer server;
                try {
                    server = new StubServer(StubServer.defaultSeed()).start(0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                // JDK types only: Robolectric may load these classes again in another sandbox.
                props.put(RESET, (Runnable) server::reset);
                props.put(DUMP, (Function<String, String>) name -> server.store().list(name).toString());
                props.put(ADD, (BiConsumer<String, String>) (name, record) -> {
                    synchronized (server) { // as the server's routes hold it
                        server.store().list(name).add(JsonParser.parseString(record));
                    }
                });
                System.setProperty(BASE, server.baseUrl());
            }
        }
        ((Runnable) props.get(RESET)).run();
        String base = System.getProperty(BASE);
        if (!ApiUrls.BASE_URL.equals(base)) {
            throw new IllegalStateException("ApiUrls was loaded before Backend.start(): " + ApiUrls.BASE_URL);
        }
        return base;
    }

    /** What the server now holds in a collection of its store. */
    @SuppressWarnings("unchecked")
    public static JsonArray collection(String name) {
        Function<String, String> dump = (Function<String, String>) System.getProperties().get(DUMP);
        return JsonParser.parseString(dump.apply(name)).getAsJsonArray();
    }

    /** Adds a copy of the record to a collection of the server's store. */
    @SuppressWarnings("unchecked")
    public static void add(String name, JsonObject record) {
        ((BiConsumer<String, String>) System.getProperties().get(ADD)).accept(name, record.toString());
    }
}
