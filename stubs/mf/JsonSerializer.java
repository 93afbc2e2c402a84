// Stand-in for the Tencent face SDK (not served): JsonSerializer.
package mf;

import com.google.gson.Gson;

public class JsonSerializer {
    private final Gson gson = new Gson();

    public String toJson(Object value) { return gson.toJson(value); }
}
