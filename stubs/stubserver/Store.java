// Stand-in backend's in-memory store: named collections of JSON records, loaded from the seed file.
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
import java.util.ArrayList;
import java.util.List;

public class Store {
    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    /** The seed file's collections, its "@d-N" dates made days from today. */
    static Store load(String path) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            return new Store(StubServer.resolveDates(JsonParser.parseString(text)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The records of a collection (created empty when missing); changes are kept. */
    public JsonArray list(String collection) {
        if (!data.has(collection)) {
            data.add(collection, new JsonArray());
        }
        return data.getAsJsonArray(collection);
    }

    /** The records whose field equals value. */
    public List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(collection)) {
            JsonObject record = element.getAsJsonObject();
            JsonElement v = record.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    public JsonObject first(String collection, String field, String value) {
        List<JsonObject> found = where(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject byId(String collection, String id) {
        return first(collection, "id", id);
    }
}
