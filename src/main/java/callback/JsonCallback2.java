package callback;

import android.content.Context;

/**
 * The presenters' JSON callback; the same parsing and error rules as JsonCallback.
 */
public abstract class JsonCallback2<T> extends JsonCallback<T> {
    public JsonCallback2() {
    }

    public JsonCallback2(Context context) {
        super(context);
    }
}
