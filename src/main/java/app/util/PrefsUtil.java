package app.util;

/** The same store as SpUtils, under the name some callers use. */
public class PrefsUtil extends SpUtils {
}
