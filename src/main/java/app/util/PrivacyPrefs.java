/*
 * Keeps one lazily created instance that wraps the private SharedPreferences file "app_settings".
 * It stores a single boolean that records whether the privacy agreement was accepted, and the
 * value reads as false until it is set.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyPrefs {

    private static volatile PrivacyPrefs instance = null;

    private final SharedPreferences preferences;

    private PrivacyPrefs(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on a volatile field creates exactly one instance. Only the first
     * caller's Context is used, and it is kept afterward.
     */
    public static PrivacyPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (PrivacyPrefs.class) {
                if (instance == null) {
                    instance = new PrivacyPrefs(context);
                }
            }
        }
        return instance;
    }

    public boolean isPrivacyAgreed() {
        return preferences.getBoolean("privacy_agreement", false);
    }

    public void setPrivacyAgreed(boolean value) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean("privacy_agreement", value).apply();
    }
}
