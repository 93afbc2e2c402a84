/*
 * Reads values from the private "face_liveness" preferences; the runtime type of the default
 * chooses which typed getter is used.
 */
package quality;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the liveness settings the user saved; the default's type says which type is read.
 */
public class PreferenceHelper {
  private final SharedPreferences preferences;

  public PreferenceHelper(Context context) {
    // MODE_PRIVATE keeps the file readable by this app only, and one instance holds this handle
    // for all of its reads.
    this.preferences = context.getSharedPreferences("face_liveness", Context.MODE_PRIVATE);
  }

  /**
   * Example: get("k", 3) reads an int and get("k", true) reads a boolean; a stored value of
   * another type is not converted.
   */
  public Object get(String key, Object defaultValue) {
    if (defaultValue instanceof Integer) {
      return preferences.getInt(key, (Integer) defaultValue);
    } else if (defaultValue instanceof Boolean) {
      return preferences.getBoolean(key, (Boolean) defaultValue);
    } else if (defaultValue instanceof Float) {
      return preferences.getFloat(key, (Float) defaultValue);
    } else if (defaultValue instanceof Long) {
      return preferences.getLong(key, (Long) defaultValue);
    }
    // Any other default, and null, falls back to a String read: the default's toString, or null
    // when the default is null.
    return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
  }
}
