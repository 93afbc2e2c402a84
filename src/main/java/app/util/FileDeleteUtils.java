/*
 * Builds the app's picture, download and cache folder paths, checks whether a path exists, and
 * deletes files or whole folder trees. Folder paths end with the separator, so callers can append
 * a file name directly.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's folders (each given with a trailing '/'), whether a file is there, and deleting.
 */
public class FileDeleteUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    public static boolean isFileExist(String path) {
        return exists(path);
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /**
     * getExternalFilesDir returns null when shared storage is not available, and the folder is
     * then made under internal storage instead. mkdirs runs on each call and its result is not
     * checked.
     */
    private static String dir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getImageDir(Context context) {
        return dir(context, Environment.DIRECTORY_PICTURES);
    }

    public static String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator;
    }

    public static String getCacheDirPath(Context context) {
        return getCachePath(context);
    }

    public static String getSavePath(Context context) {
        return dir(context, Environment.DIRECTORY_DOWNLOADS);
    }

    public static String getSaveDir(Context context) {
        return getSavePath(context);
    }

    public static String getDownloadDir(Context context) {
        return getSavePath(context);
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because File.delete fails on a folder that still holds
                    // anything. A child that cannot be removed makes the final delete return
                    // false.
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
