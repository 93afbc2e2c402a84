/*
 * Drives PermissionUtil on a Robolectric FragmentActivity with one callback that appends granted;
 * or denied; to answers, so each test asserts the exact order of callbacks. One test grants CAMERA
 * beforehand and expects request to answer at once. The other lets requestPermissions reach the
 * platform, feeds a denial back through onRequestPermissionsResult, then grants the permission and
 * asks again.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionUtilTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty builder.
     */
    private final StringBuilder answers = new StringBuilder();

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted() {
            answers.append("granted;");
        }

        @Override
        public void onDenied() {
            answers.append("denied;");
        }
    };

    @Test
    public void grantedPermissionAnswersAtOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);

        PermissionUtil.request(activity, callback, Manifest.permission.CAMERA);

        assertEquals("granted;", answers.toString());
    }

    @Test
    public void platformAnswerReachesTheCallback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        PermissionUtil.requestPermissions(activity, callback, Manifest.permission.CAMERA);
        // Nothing is appended yet, because an ungranted permission waits for the platform's reply.
        assertEquals("", answers.toString());

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Reusing the recorded request code and permission names lets this denial match the
        // pending request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied;", answers.toString());

        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        // Once CAMERA is granted, the second request answers at once, so granted; follows the
        // earlier denied;.
        PermissionUtil.requestPermissions(activity, callback, Manifest.permission.CAMERA);
        assertEquals("denied;granted;", answers.toString());
    }
}
