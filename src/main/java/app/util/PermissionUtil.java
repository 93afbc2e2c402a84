/*
 * Checks each requested permission against the activity and calls onGranted at once when none is
 * missing. Otherwise it adds a headless fragment that asks the platform for just the missing ones.
 * The fragment removes itself when the answer comes and turns it into callback calls: granted,
 * cancelled, denied, or denied with no further prompt. Rationale callbacks fire before the request
 * is sent, and the request goes ahead without waiting for them.
 */
package app.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.permission.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: answers at once when all are held, else asks the platform and reports its
 * answer to the callback.
 */
public class PermissionUtil {

    static final String TAG = "PermissionUtil";
    private static final int REQUEST_CODE = 0x5e1;

    public static void request(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permission list also lands here and is reported as granted.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // Stops at the first missing permission that wants a rationale, so the two rationale
        // callbacks fire at most once per request.
        for (String permission : missing) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                callback.onRationale();
                callback.onShowRationale();
                break;
            }
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        // The fields are set before the add because the immediate commit runs onCreate, which
        // sends the request, before commitNowAllowingStateLoss returns.
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public static void requestPermission(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        request(activity, callback, permissions);
    }

    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        request(activity, callback, permissions);
    }

    /** Holds one request and receives the platform's answer. */
    public static class RequestFragment extends Fragment {

        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // Removal is queued before any callback runs, so this fragment does not linger
            // whatever the callbacks do.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The platform returns empty results when the request was interrupted, and all four
            // cancel-style callbacks are then called.
            if (grantResults.length == 0) {
                callback.onCancel();
                callback.onCancelled();
                callback.onDismissed();
                callback.onIgnored();
                return;
            }
            boolean granted = true;
            boolean forever = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // A denied permission with no rationale left to show is taken as one the user
                    // will not be asked about again. With two denied permissions where only one
                    // still wants a rationale, forever is set.
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        forever = true;
                    }
                }
            }
            if (granted) {
                callback.onGranted();
                return;
            }
            // onDenied fires on every denial; the five forever callbacks follow only when forever
            // was set.
            callback.onDenied();
            if (forever) {
                callback.onDeniedForever();
                callback.onNeverAskAgain();
                callback.onPermanentlyDenied();
                callback.onNeverAsk();
                callback.onForbidden();
            }
        }
    }
}
