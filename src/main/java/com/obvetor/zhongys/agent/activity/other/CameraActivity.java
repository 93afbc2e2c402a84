/*
 * Shows a live camera preview on a SurfaceView and returns one image to the caller, either a
 * captured photo or one picked from the gallery. The type extra read in getLayoutId picks the
 * layout and later decides the type code put in the result. surfaceCreated opens and configures
 * the camera and surfaceDestroyed releases it. takePicture uses the camera, writes the JPEG bytes
 * to a file, compresses a copy through compressAndSave and finishes with result code 111 and the
 * copy's path. The gallery path asks for read permission, opens PictureSelector with request code
 * 2 and returns the chosen image the same way in onActivityResult.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvetor.zhongys.agent.R;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.base.BaseActivity;

import com.obvetor.zhongys.agent.base.BaseFragment;
import app.permission.PermissionCallback;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.ImageCompressor;
import app.util.ImageEngineProvider;
import app.util.PermissionUtil;
import app.util.StatusBarHelper2;
import app.util.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private ImageView captureButton;
    private TextView albumView;
    private TextView closeView;

    /**
     * Null until surfaceCreated opens it, and set back to null if preview setup fails; takePicture
     * checks for null.
     */
    private Camera camera = null;
    private boolean capturing = false;
    public Camera.Parameters cameraParams;

    /**
     * Raw type extra from the starting intent; it decides the layout and the type code in both
     * result paths.
     */
    String cameraType;

    /**
     * Set from FileDeleteUtils.getSaveDir on each compressAndSave call; compressed copies are
     * written here.
     */
    public String saveDir = "";
    private String currentFileName;


    /**
     * Compresses picfileName into saveDir under a name made of the current time in milliseconds
     * plus .jpg, and returns the full path only if that file exists afterwards. It returns null
     * when the output file is missing or when any step throws, showing a toast in the second case,
     * so callers may put a null filePath in the result.
     */
    private String compressAndSave(String picfileName,boolean isCamera){
        try {
            saveDir = FileDeleteUtils.getSaveDir(this);
            File dir = new File(saveDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // currentFileName carries its leading slash, so it is appended straight to saveDir.
            currentFileName = "/"+ System.currentTimeMillis()+".jpg";
            ImageCompressor.compress(picfileName,  saveDir+currentFileName,200,isCamera);

            File file = new File(saveDir+currentFileName);
            if (file.exists()) {
                return saveDir+currentFileName;
            }else {
                return null;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils2.show(this, "上传失败！");

            return null;
        }
    }


    /**
     * Writes all bytes to filePath, replacing any existing file; on an exception the stream is
     * closed if it was opened and the exception is rethrown to the caller.
     */
    private void writeFile(byte[] bytes, String filePath) throws Exception {
        FileOutputStream fos = null;
        try{
            fos = new FileOutputStream(filePath);
            fos.write(bytes);
            fos.close();
        }
        catch (Exception ex)
        {
            if(fos != null) fos.close();
            throw ex;
        }
    }

    //拍照
    private void takePicture(View view){
        // Blocks a second takePicture while one capture is still running; the flag is cleared in
        // the JPEG callback. Without a camera (its setup failed) there is nothing to capture.
        if(capturing || camera == null)
        {
            return;
        }

        capturing = true;
        // takePicture takes shutter, raw and JPEG callbacks; only the JPEG one does work, and the
        // raw callback is left empty.
        camera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                capturing = true;
            }
        }, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {

            }
        }, new Camera.PictureCallback(){
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera)
            {
                capturing = false;
                // The preview stops after a capture, so it is restarted here.
                camera.startPreview();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                String datetime = sdf.format(new Date());
                String jpegPath = "";
                // From Android 10 the file goes to the app-specific external folder myApk, or the
                // internal files folder when that is unavailable. Older versions write to an agent
                // folder on shared external storage, created if absent. The name is the capture
                // time to the second.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File apkDir = getExternalFilesDir("myApk");
                    jpegPath = (apkDir != null ? apkDir : getFilesDir()).getPath() + "/" + datetime + ".jpg";
                } else {
                    String dir = Environment.getExternalStorageDirectory() + "/agent";
                    File file=new File(dir);
                    if(!file.exists()){
                        file.mkdirs();
                    }
                    jpegPath = dir+ "/" + datetime + ".jpg";
                }
                try
                {
                    writeFile(bytes, jpegPath);

                    Intent intent = new Intent();
                    // The unmodified JPEG stays where it was written; the result carries the path
                    // of the compressed copy, which is null if compression failed.
                    intent.putExtra("filePath",compressAndSave(jpegPath,true));
                    // Maps cameraType to the result's type: "0", "1", "2" and "6" become the same
                    // int, "3" becomes 3, and any other value 4. "44", "55" and "66" are passed as
                    // the String itself, so a receiver has to read type as a String for those and
                    // as an int for the rest.
                    if("1".equals(cameraType)) {
                        intent.putExtra("type", 1);
                    }else if("2".equals(cameraType)) {
                        intent.putExtra("type", 2);
                    }else if("0".equals(cameraType)) {
                        intent.putExtra("type", 0);
                    }else if ("6".equals(cameraType)) {
                        intent.putExtra("type", 6);
                    }else if("44".equals(cameraType) || "55".equals(cameraType) || "66".equals(cameraType)) {
                        intent.putExtra("type", cameraType);
                    } else{
                        if(cameraType.equals("3")) {
                            intent.putExtra("type", 3);
                        }else {
                            intent.putExtra("type", 4);
                        }
                    }

                    // Result code 111 is used for both camera and gallery results.
                    setResult(111, intent);
                    finish();
                }
                catch (Exception ex)
                {
                    // If writing fails the activity stays open with no result set, and capturing
                    // is already cleared so another capture can be tried.
                    ex.printStackTrace();
                }
            }
        });
    }

    private void onAlbumClick(View view) {

        openGallery2();
    }

    /**
     * Android 13 and later ask for READ_MEDIA_IMAGES, older versions for READ_EXTERNAL_STORAGE.
     * Once granted, the gallery opens for one image only, without a camera entry, with Android Q
     * transform on so a copied path is available. Its result arrives in onActivityResult with
     * request code 2.
     */
    private void openGallery2() {

        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
             permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
             permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        PermissionUtil.requestPermission((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onForbidden() {
                showHint("在设置-应用中开启照片访问权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isAndroidQTransform(true)
                        .isCamera(false)
                        .loadImageEngine(ImageEngineProvider.createEngine())
                        .forResult(2);
            }

            // A plain denial does nothing; only onForbidden shows the settings hint.
            @Override
            public void onDenied() {

            }
        },permission);

    }

    /**
     * With the read permission already granted the gallery opens at once. Otherwise a dialog
     * explains the use first, and its callback goes through onAlbumClick to openGallery2, which
     * makes the actual permission request.
     */
    private void checkPermissionAndOpenAlbum() {
        RxPermissions rxPermissions = new RxPermissions(this);
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission = rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            hasPermission = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (hasPermission) {
            openGallery2();
        } else {
            DialogUtils.showPermissionDialog(activity, "需要您的同意才能使用照片访问权限，以上权限将用于从本地相册选择图片进行上传",
                    view -> onAlbumClick(view));



        }
    }


    @Override
    protected int getLayoutId() {
        // Sets the dark status bar and reads cameraType, on which both result paths later depend.
        // "1", "2" and "3" get their own layouts, and every other value, including "0", "6" and
        // "44", uses camera_document4.
        StatusBarHelper2.setDarkStatusBar(this,true);
        cameraType=getIntent().getStringExtra("type");
        if("1".equals(cameraType)) {
            return R.layout.camera_document;
        }else if("2".equals(cameraType)) {
            return R.layout.camera_document2;
        }else if("3".equals(cameraType)) {
            return R.layout.camera_document3;
        }else{
            return R.layout.camera_document4;
        }
    }

    /**
     * Returns the supported size with the greatest width. On equal widths the first one listed
     * stays, since only a strictly wider size replaces it: for 4000x3000 then 4000x2250, 4000x3000
     * is kept. An empty list gives null.
     */
    public Camera.Size getOptimalPictureSize(Camera camera) {
        List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
        Camera.Size bestSize = null;
        // 选取宽度最大的尺寸
        for (int i = 0; i < sizes.size();i++)
        {
            Camera.Size item = sizes.get(i);
            if(bestSize == null || bestSize.width < item.width)
            {
                bestSize = item;
            }
        }
        return bestSize;
    }

    /**
     * True only when FOCUS_MODE_AUTO is among the supported focus modes; surfaceCreated uses this
     * to decide whether to apply its parameters.
     */
    public boolean supportsAutoFocus(Camera camera)
    {
        List<String> focusModes = camera.getParameters().getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            return true;
        }
        return false;
    }

    @Override
    protected void init() {
        surfaceView = findViewById(R.id.surfaceView);
        captureButton = findViewById(R.id.captureButton);
        albumView=findViewById(R.id.tv_album);
        closeView=findViewById(R.id.closeView);

        surfaceHolder = surfaceView.getHolder();

        // The holder callback makes this activity receive surfaceCreated and surfaceDestroyed,
        // where the camera is opened and released.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS );
        surfaceHolder.addCallback(this);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture(v);
            }
        });
        albumView.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                checkPermissionAndOpenAlbum();
            }
        });
        closeView.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                CameraActivity.this.finish();
            }
        });

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Camera.open() with no argument opens the first back-facing camera.
        camera = Camera.open();

        try
        {
            cameraParams = camera.getParameters();
            // Holds the configuration orientation; anything other than landscape is handled as
            // portrait, with display and JPEG rotation of 90 degrees.
            int displayRotation = getResources().getConfiguration().orientation;

            if(displayRotation != Configuration.ORIENTATION_LANDSCAPE )
            {
                cameraParams.set("orientation", "portrait");
                camera.setDisplayOrientation(90);
                cameraParams.setRotation(90);
            }
            else
            {
                cameraParams.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                cameraParams.setRotation(0);
            }
            // Continuous picture focus is chosen only if the device lists it.
            if (cameraParams.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            Camera.Size bestSize = getOptimalPictureSize(camera);
            if (bestSize != null) {
                cameraParams.setPictureSize(bestSize.width, bestSize.height);
            }
            // setParameters runs only when auto focus is supported; otherwise the orientation,
            // focus mode and picture size set above are not applied to the camera.
            if(supportsAutoFocus(camera)) {
                camera.setParameters(cameraParams);
            }
            // Binds the preview to this surface and starts it; an IOException here releases the
            // camera and leaves it null, so later captures are ignored.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stops the preview and frees the camera when the surface goes away; skipped when setup
        // already released it.
        if(camera != null) {
            camera.stopPreview();
            camera.release();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches forResult(2) in openGallery2; a missing or empty selection
        // returns without setting a result.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data == null) {
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // getRealPath is tried first; when it is empty, the Android Q copy path is used.
            String path = selectList.get(0).getRealPath();
            if (TextUtils.isEmpty(path)){
                path=selectList.get(0).getAndroidQToPath();
            }

            Intent intent = new Intent();
            intent.putExtra("filePath", compressAndSave(path,false));
            // Same mapping as the camera path, but gallery picks use distinct codes for the
            // document types: "1" gives 11, "2" 12, "3" 13 and other unlisted values 14, while
            // "0", "6" and "44", "55", "66" match the camera result.
            if ("1".equals(cameraType)) {
                intent.putExtra("type", 11);
            } else if ("2".equals(cameraType)) {
                intent.putExtra("type", 12);
            } else if ("0".equals(cameraType)) {
                intent.putExtra("type", 0);
            } else if ("6".equals(cameraType)) {
                intent.putExtra("type", 6);
            } else if("44".equals(cameraType) || "55".equals(cameraType) || "66".equals(cameraType)) {
                intent.putExtra("type", cameraType);
            }else {
                if (cameraType.equals("3")) {
                    intent.putExtra("type", 13);
                } else {
                    intent.putExtra("type", 14);
                }
            }

            setResult(111, intent);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are disposed here; the camera itself is released in surfaceDestroyed.
        disposeRequests();
    }
}
