package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** The camera of a test (@Config(shadows = CameraScene.class)): its shot is the picture before the lens. */
@Implements(Camera.class)
public class CameraScene extends ShadowCamera {
    /** What the lens sees, as JPEG bytes; null gives an empty shot. */
    public static byte[] picture;
    @RealObject
    private Camera real;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        jpeg.onPictureTaken(picture == null ? new byte[0] : picture, real);
    }

    /** Creates the screen's preview surface, as the system does once the screen shows; the screen then opens the camera. */
    public static void surfaceShown(Activity screen, int surfaceId) {
        SurfaceView surface = screen.findViewById(surfaceId);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }
}
