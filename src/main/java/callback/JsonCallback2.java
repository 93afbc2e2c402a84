package callback;

import android.content.Context;

/**
 * The screens' and presenters' JSON callback: every reply reaches onSuccess as the parsed body, and the
 * caller reads its code (a code other than 1 shows the server's message; 9099 flags a template value
 * outside its range). onError is left to failures of the call itself.
 */
public abstract class JsonCallback2<T> extends JsonCallback<T> {
    public JsonCallback2() {
    }

    public JsonCallback2(Context context) {
        super(context);
    }

    @Override
    protected boolean handsOn(int code) {
        return true;
    }
}
