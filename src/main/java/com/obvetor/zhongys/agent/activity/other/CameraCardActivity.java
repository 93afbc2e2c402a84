/*
 * Provides a full-screen camera preview for photographing a card and returns a compressed JPEG
 * path to the calling activity, either from a new shot or from one image picked in the gallery.
 * surfaceCreated opens and configures the camera, and surfaceDestroyed releases it. The shutter
 * button writes the raw JPEG bytes to a dated file, then saveCompressedImage copies a compressed
 * version into the save directory. Both paths end with setResult and finish, and the "type" extra
 * is 4 for a camera shot and 14 for a gallery pick. Gallery access first checks the read-images
 * permission for the running Android version and explains it in a dialog when it is missing.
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

import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.ImageCompressor;
import app.util.ImageEngineProvider;
import app.util.PermissionUtil;
import app.util.StatusBarHelper2;
import app.util.ToastUtils2;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.obvetor.zhongys.agent.base.BaseFragment;
import app.permission.PermissionCallback;

public class CameraCardActivity extends BaseActivity implements SurfaceHolder.Callback {
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;// SurfaceView 相关

    private ImageView shutterView;
    private ImageView albumView;
    private TextView cancelView;
    private TextView titleView;

    /**
     * Stays null until surfaceCreated opens the camera, and it is reset to null if preview setup
     * throws; the shutter handler ignores taps while it is null.
     */
    private Camera camera = null;

    /**
     * Set true when a shot starts and false when the JPEG callback arrives, so a second tap during
     * capture is ignored.
     */
    private boolean capturing = false;
    /**
     * Read from the launching intent's "type" extra in getLayoutId; init only changes the title
     * when it equals "5".
     */
    String cardType;

    private String fileName;
    /**
     * Overwritten on each saveCompressedImage call with the directory that
     * FileDeleteUtils.getSaveDir returns.
     */
    public String savePath = "";

    /**
     * 将图片压缩保存到保存目录
     *
     * @param filepath
     * @param isTake
     * @return 压缩后的图片路径，失败时为 null
     */
    private String saveCompressedImage(String filepath, boolean isTake) {
        // Creates the save directory if needed, then writes a compressed copy of filepath under a
        // millisecond-timestamp name, passing 200 and isTake through to ImageCompressor. It
        // returns the new path only if that file exists afterwards, and otherwise returns null.
        // Callers put that result straight into the "filePath" extra, so the caller can receive
        // null.
        try {
            File file = null;
            savePath = FileDeleteUtils.getSaveDir(this);
            file = new File(savePath);

            // 创建目录
            if (!file.exists()) {
                file.mkdirs();
            }
            fileName = "/" + System.currentTimeMillis() + ".jpg";
            // 保存图片
            String compressPath = savePath + fileName;

            ImageCompressor.compress(filepath, compressPath, 200, isTake);

            // If compress returns without error but writes no file, the method falls through to
            // return null without showing a toast; only an IOException shows the "upload failed"
            // toast.
            if (new File(compressPath).exists()) {
                return savePath + fileName;
            }

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils2.show(this, "上传失败！");
        }
        return null;
    }

    /**
     * Writes the whole array to pathName and replaces any existing file. The stream is closed on
     * success, and on failure it is closed before the exception is rethrown to the shutter
     * callback.
     */
    private void writeBytes(byte[] bb, String pathName) throws Exception {

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pathName);

            fos.write(bb);
            fos.close();
        } catch (Exception e) {
            if (fos != null)
                fos.close();
            throw e;
        }
    }

    /**
     * 权限说明弹窗确认后打开相册
     *
     * @param view
     */
    private void onAlbumClick(View view) {
        openGallery3();
    }

    /**
     * Chooses READ_MEDIA_IMAGES on API 33 and above and READ_EXTERNAL_STORAGE below that, then
     * requests it through PermissionUtil. Only onGranted opens the picker, and a denial that is
     * not permanent does nothing.
     */
    private void openGallery3() {
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTip("在设置-应用中开启照片访问权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // Limits the picker to images, with one selection and no in-picker camera. Request
                // code 2 is the case that onActivityResult handles.
                PictureSelector
                        .create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isAndroidQTransform(true)
                        .isCamera(false)
                        .loadImageEngine(ImageEngineProvider.getEngine())
                        .forResult(2);
            }

            @Override
            public void onDenied() {

            }
        }, permission);
    }

    /**
     * Uses RxPermissions only to check the current grant. When it is missing, the explanation
     * dialog runs first, and its confirm button leads into the actual request in openGallery3.
     */
    private void checkPermissionAndOpenGallery() {
        RxPermissions rxPermissions = new RxPermissions(this);
        boolean isGranted;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isGranted = rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            isGranted = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!isGranted) {
            DialogUtils.showTipDialog(activity, "需要您的同意才能使用照片访问权限，以上权限将用于从本地相册选择图片进行上传", view -> this.onAlbumClick(view));
            return;
        }

        openGallery3();
    }

    @Override
    protected int getLayoutId() {
        StatusBarHelper2.setDarkStatusBar(this, true);
        cardType = getIntent().getStringExtra("type");
        return 2131427396;
    }

    /**
     * 获取相机支持的最大照片尺寸
     *
     * @param camera
     * @return
     */
    public Camera.Size findMaxPictureSize(Camera camera) {
        // Picks the widest supported picture size by comparing widths only, and on a tie keeps the
        // first one listed. For example, from 1920x1080, 4000x3000 and 4000x2250 it returns
        // 4000x3000. An empty list returns null, which surfaceCreated checks for.
        Camera.Parameters parameters = camera.getParameters();
        // 1、找到照片list中最大的size
        List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();
        Camera.Size MaxPictureSize = null;
        for (int i = 0; i < sizeList.size(); i++) {
            final Camera.Size itemSize = sizeList.get(i);
            if (MaxPictureSize == null) {
                // 如果最大的尺寸为null,就将下一位赋值给它
                MaxPictureSize = itemSize;
            } else {
                // 如果最大的不为null，就判断两个size的宽度，将最大的返回
                if (MaxPictureSize.width < itemSize.width) {
                    MaxPictureSize = itemSize;
                }
            }
        }
        return MaxPictureSize;
    }

    /**
     * 判断设备是否支持自动聚焦
     *
     * @param camera
     * @return
     */
    public boolean supportsAutoFocus(Camera camera) {// 判断对焦是否支持
        // Reports true only when FOCUS_MODE_AUTO is in the supported list; surfaceCreated uses the
        // result to decide whether setParameters is called.
        Camera.Parameters params = camera.getParameters();// 获取参数
        List<String> FocusModes = params.getSupportedFocusModes(); // 获取支持对焦模式
        if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
            return true;
        else
            return false;
    }

    @Override
    protected void init() {
        titleView = findViewById(R.id.tv_top);
        surfaceView = findViewById(R.id.surfaceview);
        shutterView = findViewById(R.id.iv_photo_graph);
        albumView = findViewById(R.id.tv_photo_album);
        cancelView = findViewById(R.id.tv_cancel);

        surfaceHolder = surfaceView.getHolder();// 获取管理类,响应输入输出信息等
        // Registers this activity for surface callbacks, so the camera lifecycle follows the
        // SurfaceView's surface rather than the activity's lifecycle methods.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 设置类型
        surfaceHolder.addCallback(this);

        if (cardType.equals("5")) {
            titleView.setText("请 拍 摄 信 用 卡 数 字 面");
        }

        // 拍摄按钮
        shutterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (capturing || camera == null) {
                    return;
                }// 防止重复点击拍照按钮
                capturing = true;

                // Passes three callbacks to takePicture: the shutter callback, the raw-data
                // callback (left empty), and the JPEG callback, which does all the saving.
                camera.takePicture(new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {
                        capturing = true;
                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        //原始图像
                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        capturing = false;
                        // The Camera API stops the preview after takePicture, so it is restarted
                        // here before the file work.
                        camera.startPreview();
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        String date = sDateFormat.format(new Date());
                        String path = "";
                        // Above Android Q, the shot goes in the app's "myApk" external files
                        // directory, or in internal files when that is unavailable. Otherwise it
                        // goes in a "liandon" folder on shared external storage, which is created
                        // if absent. Names have one-second resolution, so two shots in the same
                        // second share a file name.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            File apkDir = getExternalFilesDir("myApk");
                            path = (apkDir != null ? apkDir : getFilesDir()).getPath() + "/" + date + ".jpg";
                        } else {
                            path = Environment.getExternalStorageDirectory()
                                    + "/liandon";
                            File file = new File(path);
                            if (!file.exists())
                                file.mkdirs();
                            path = path + "/" + date + ".jpg";
                        }

                        try {
                            // The raw bytes are saved first because saveCompressedImage reads from
                            // a file path. The activity finishes only if writing succeeds; an
                            // exception is just printed and the screen stays open.
                            writeBytes(data, path);
                            Intent intent = new Intent();
                            intent.putExtra("filePath", saveCompressedImage(path, true));
                            intent.putExtra("type", 4);
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        albumView.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                checkPermissionAndOpenGallery();
            }
        });
        cancelView.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker usually delivers no data, and that case is ignored; any other request
        // code is also ignored by the switch.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 2:
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (localMedia != null && localMedia.size() != 0) {
                    // Prefers the real path and falls back to the Android Q copy path, which the
                    // picker provides because isAndroidQTransform(true) was set.
                    String filePath = localMedia.get(0).getRealPath();
                    if (TextUtils.isEmpty(filePath)) {
                        filePath = localMedia.get(0).getAndroidQToPath();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("filePath", saveCompressedImage(filePath, false));
                    intent.putExtra("type", 14);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();//取消所有任务
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Camera.open() with no argument opens the first back-facing camera.
        camera = Camera.open();
        Camera.Parameters parameters = null;
        try {
            // 获取相机参数
            parameters = camera.getParameters();

            /**
             * 设置横竖屏显示
             */
            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                // 竖屏,portrait竖立的肖像
                parameters.set("orientation", "portrait");// 切换到竖屏
                // In portrait, the preview is rotated 90 degrees and setRotation asks for the
                // saved JPEG to be rotated the same way; in landscape both are 0.
                camera.setDisplayOrientation(90); // 图像翻转90度
                parameters.setRotation(90);

            } else {
                //横屏
                parameters.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            // Set only when listed as supported; it takes effect only through setParameters
            // below.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode("continuous-picture");
            }

            /**
             * 设置照片的大小
             */
            Camera.Size mSize;
            // A null size leaves the camera's default picture size in place.
            mSize = findMaxPictureSize(camera);
            if (mSize != null) {
                parameters.setPictureSize(mSize.width, mSize.height);
            }
            // 判断对焦是否支持,自动持续对焦
            if (supportsAutoFocus(camera)) {
                // Orientation, rotation, focus mode and picture size all reach the camera only
                // inside this branch, so on a device without auto focus none of them are applied.
                camera.setParameters(parameters);
            }
            /**
             * 设置预览显示并开始预览
             */
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            // The camera is released and cleared when the preview cannot be attached, which leaves
            // the shutter disabled through its null check.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 注销，释放camera资源
        if (camera != null) {
            // The preview is stopped before release; the camera field keeps its reference after
            // release.
            camera.stopPreview();
            camera.release();
        }
    }

}
