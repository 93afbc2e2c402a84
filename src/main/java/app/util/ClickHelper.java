/*
 * Click listeners that ask ClickGuard whether a click came too soon after the last one, and drop
 * it if so. An accepted click goes to a set of hook methods. The caller overrides whichever hook
 * it likes, and the named subclasses differ from the base only by name.
 */
package app.util;

import android.view.View;

/**
 * Click listeners that drop a repeated click (through ClickGuard) and hand the accepted one to
 * whichever hook the caller overrides.
 */
public class ClickHelper {

    public static abstract class ViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A click that ClickGuard reports as too fast is dropped before any hook runs.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // All six hooks are called in this fixed order on each accepted click. Each defaults
            // to doing nothing, so a subclass overrides the one it uses; overriding two means both
            // run, one after the other.
            onViewClick(v);
            onSingleClick(v);
            onViewClicked(v);
            onClicked(v);
            onNoDoubleClick(v);
            onDebouncedClick(v);
        }

        public void onViewClick(View v) {
        }

        public void onSingleClick(View v) {
        }

        public void onViewClicked(View v) {
        }

        public void onClicked(View v) {
        }

        public void onNoDoubleClick(View v) {
        }

        public void onDebouncedClick(View v) {
        }
    }

    /**
     * These subclasses add nothing; each behaves exactly like ViewClickListener.
     */
    public static abstract class SingleClickListener extends ViewClickListener {
    }

    public static abstract class ClickListener extends ViewClickListener {
    }

    public static abstract class OnViewClickListener extends ViewClickListener {
    }

    public static abstract class NoDoubleClickListener extends ViewClickListener {
    }

    public static abstract class SimpleClickListener extends ViewClickListener {
    }

    public static abstract class ClickHandler extends ViewClickListener {
    }
}
