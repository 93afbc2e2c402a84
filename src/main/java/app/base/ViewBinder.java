/*
 * Sends ButterKnife binding to the overload that matches the runtime type of the object: Activity,
 * Dialog or View.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 简化 {@link ButterKnife}
 */
public class ViewBinder {

    public static Unbinder bind(Object target) {
        if (target instanceof Activity) {
            return ButterKnife.bind((Activity) target);
        } else if (target instanceof Dialog) {
            return ButterKnife.bind((Dialog) target);
        } else if (target instanceof View) {
            return ButterKnife.bind((View) target);
        } else {
            // Any other type gets Unbinder.EMPTY, and unbind skips that value.
            return Unbinder.EMPTY;
        }
    }

    /**
     * The fields of the first argument are bound from the views found in the second. BaseFragment
     * passes itself and its root view.
     */
    public static Unbinder bindWithSource(Object source, Object target) {
        if (target instanceof Activity) {
            return ButterKnife.bind(source, (Activity) target);
        } else if (target instanceof Dialog) {
            return ButterKnife.bind(source, (Dialog) target);
        } else if (target instanceof View) {
            return ButterKnife.bind(source, (View) target);
        } else {
            return Unbinder.EMPTY;
        }
    }

    /**
     * A null unbinder is not EMPTY, so it reaches unbind().
     */
    public static void unbind(Unbinder unbinder) {
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

}
