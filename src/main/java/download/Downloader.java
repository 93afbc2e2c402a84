/*
 * Fetches one address with a shared OkHttp client and streams the body into a file on a new
 * thread. A chain of setters fills url, path and listener before start. Progress, completion,
 * failure and cancel are posted to the main looper, but onStart and an error from building the
 * request run on the thread that called start. A static field holds the most recent call, which
 * release cancels, and install passes a finished APK to the system installer.
 */
package download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file (an APK, a picture) to a local path on a background thread and reports
 * start, progress, completion, failure and cancel on the main thread.
 */
public class Downloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Shared by every Downloader: each start overwrites it, so release cancels only the most
     * recently started download.
     */
    private static Call current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String url;
    private String path;
    /**
     * A no-op default, so events can be reported without null checks when no listener is set.
     */
    private DownloadListener listener = new DownloadListener() {
    };

    private Downloader(Context context) {
        this.context = context;
    }

    public static Downloader with(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader setUrl(String url) {
        return url(url);
    }

    public Downloader path(String path) {
        this.path = path;
        return this;
    }

    public Downloader setPath(String path) {
        return path(path);
    }

    public Downloader savePath(String path) {
        return path(path);
    }

    public Downloader filePath(String path) {
        return path(path);
    }

    public Downloader listener(DownloadListener listener) {
        // A null listener keeps the one already set.
        if (listener != null) {
            this.listener = listener;
        }
        return this;
    }

    public Downloader callback(DownloadListener listener) {
        return listener(listener);
    }

    public void download() {
        start();
    }

    /**
     * Writes the body to path (its folder is made when missing). A failed request or write
     * removes the partial file and reports onError; release() while running reports onCancel.
     */
    public void start() {
        listener.onStart();
        // path must be set before start, because the File is made before the request.
        final File file = new File(path);
        final Call call;
        try {
            // A url that Request.Builder cannot parse throws here and is reported at once, before
            // any thread starts.
            call = CLIENT.newCall(new Request.Builder().url(url).build());
        } catch (RuntimeException e) {
            listener.onError(e);
            return;
        }
        current = call;
        new Thread(() -> {
            try (Response response = call.execute()) {
                // A failed status or missing body is turned into an exception, so it takes the
                // same cleanup path as a network failure.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                long done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        final long sofar = done;
                        // contentLength is -1 when the length is unknown; total then follows the
                        // bytes read so far, for example onProgress(8192, 8192) after the first
                        // full buffer.
                        final long all = total > 0 ? total : done;
                        // One post per buffer read, each with its own captured counts.
                        handler.post(() -> listener.onProgress(all, sofar));
                    }
                }
                // Posted after both streams are closed, so the file is complete when onComplete
                // runs.
                handler.post(() -> listener.onComplete(file.getAbsolutePath()));
            } catch (Exception e) {
                // Removes a partial file. A call cancelled by release also ends up here.
                file.delete();
                // Tells a cancel from a failure by the call's own flag, which stays set after
                // release clears the static field.
                if (call.isCanceled()) {
                    handler.post(() -> listener.onCancel());
                } else {
                    handler.post(() -> listener.onError(e));
                }
            }
        }).start();
    }

    /**
     * Cancels the running download, if any.
     */
    public static void release() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    /**
     * Hands the downloaded APK to the system installer.
     */
    public static void install(Activity activity, String path, InstallListener listener) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android 7 a file: address may not leave the app: it goes out through the FileProvider.
            Uri uri = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? androidx.core.content.FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider", new File(path)) : Uri.fromFile(new File(path));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // GRANT_READ_URI_PERMISSION lets the installer read the content uri made above.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            // Reported once the installer activity is started, not when the APK is installed.
            listener.onSuccess();
        } catch (Exception e) {
            // Any exception from building the uri or starting the activity lands here, including a
            // failure of getUriForFile for the authority made from the package name plus
            // ".fileprovider".
            listener.onError(e);
        }
    }

    /**
     * Download events; each has an empty default. onComplete passes on to onSuccess, onError to
     * onFailure and onFail.
     */
    public interface DownloadListener {
        default void onStart() {
        }

        default void onProgress(long total, long current) {
        }

        /**
         * A listener that overrides onComplete no longer reaches onSuccess; the same holds for
         * onError and its two targets.
         */
        default void onComplete(String path) {
            onSuccess(path);
        }

        default void onSuccess(String path) {
        }

        /**
         * Calls both onFailure and onFail, each once per error.
         */
        default void onError(Exception e) {
            onFailure(e);
            onFail(e);
        }

        default void onFailure(Exception e) {
        }

        default void onFail(Exception e) {
        }

        default void onCancel() {
        }
    }

    public interface InstallListener {
        void onSuccess();

        void onError(Exception e);
    }
}
