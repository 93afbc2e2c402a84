package callback;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import error.ApiException;
import okhttp3.ResponseBody;

/**
 * Parses the {code, message, data} reply into T, the type argument of the (anonymous) subclass.
 * Code 1 is success; any other code fails the call with an ApiException carrying the message.
 * Also usable as a converter, e.g. for the Rx adapters.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final Gson GSON = new Gson();

    protected Context context;

    public JsonCallback() {
    }

    public JsonCallback(Context context) {
        this.context = context;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        String text;
        try {
            text = body == null ? "" : body.string();
        } finally {
            response.close();
        }
        JsonElement json = new JsonParser().parse(text);
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("code") && object.get("code").getAsInt() != 1 && !handsOn(object.get("code").getAsInt())) {
                JsonElement message = object.get("message");
                throw new ApiException(object.get("code").getAsInt(),
                        message == null || message.isJsonNull() ? null : message.getAsString());
            }
        }
        return GSON.fromJson(json, bodyType());
    }

    /** A reply code other than 1 that reaches onSuccess as the parsed body. */
    protected boolean handsOn(int code) {
        return false;
    }

    private Type bodyType() {
        Class<?> type = getClass();
        while (type.getSuperclass() != JsonCallback.class && type.getSuperclass() != JsonCallback2.class) {
            type = type.getSuperclass();
        }
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public void onSuccess(Response<T> response) {
    }
}
