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

    /** 9099 (a template value outside its range) is answered to the screen, which flags the item. */
    @Override
    protected boolean handsOn(int code) {
        return code == 9099;
    }
}
