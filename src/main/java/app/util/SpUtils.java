/*
 * Wraps one private SharedPreferences file behind static calls. init must run first to set the
 * shared context and preferences. After that, each put writes asynchronously with apply and each
 * get falls back to a fixed default. clearOldData compares the stored app version code with the
 * installed one and wipes the file after an upgrade.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * App-wide key/value store (the session "cookie", the login user's fields, flags).
 * MyApplication calls init(Context) before anything reads or writes.
 */
public class SpUtils {

    private static final String FILE_NAME = "app_data";
    private static final String KEY_VERSION = "appVersionCode";

    private static SharedPreferences sp;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        sp = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Drops what an older version of the app stored, once after an upgrade. */
    public static void clearOldData() {
        int current;
        try {
            current = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // A value of -1 marks a first run, when nothing is wiped. A stored 12 against an installed
        // 13 wipes everything. The installed code, 13 here, is then written either way.
        int saved = sp.getInt(KEY_VERSION, -1);
        if (saved != -1 && saved != current) {
            sp.edit().clear().apply();
        }
        sp.edit().putInt(KEY_VERSION, current).apply();
    }

    /**
     * Boxed boolean, int, long and float keep their native type; anything else is stored as its
     * text, and null as "".
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? "" : String.valueOf(value));
        }
        editor.apply();
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** The stored text, or "" when nothing is stored under the key. */
    public static String getString(String key) {
        // Reading through getAll accepts any stored type, so an int 5 comes back as "5" rather
        // than failing a string cast.
        Object value = sp.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /** Ends the session: every stored value goes. */
    public static void clear() {
        // This also removes the saved version code, so the next clearOldData counts as a first
        // run.
        sp.edit().clear().apply();
    }
}
