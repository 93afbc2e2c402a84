/*
 * Returns the folder for captured photos and videos, creating it if it does not exist. On Android
 * 10 and later this is a "Media" folder inside the app's own external files directory; on earlier
 * versions it is the shared DCIM/Camera folder. The returned path always ends with a separator.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class MediaDirectory {
    /**
     * 返回拍摄图片或视频的目录，不存在时创建。
     *
     * @return 例如：/storage/emulated/0/DCIM/Camera/
     */
    public static String getMediaDirectory(Context context) {
        String directory;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // android 10：
            // getExternalFilesDir("") points to the root of the app's external files directory,
            // which needs no storage permission.
            directory = String.valueOf(context.getExternalFilesDir(""))
                    + File.separator
                    + "Media" + File.separator;
        } else {
            directory = Environment.getExternalStorageDirectory()
                    + File.separator
                    + "DCIM" + File.separator
                    + "Camera" + File.separator;
        }

        File dir = new File(directory);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }

        return directory;
    }
}
