/*
 * Builds the invitation poster screen. It loads a poster image sized to the screen width, draws a
 * QR code into an image view, and lays out the poster container so it can be drawn to a bitmap.
 * The save and share buttons check storage permission, showing a rationale dialog if it is
 * missing, and then reach requestStorageAndSave. That method hides the button row, captures the
 * poster layout, and either writes the image as a JPEG into the gallery or passes it to a
 * ShareDialog. Each capture replaces shareBitmap.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.util.DialogUtils;
import app.util.DensityUtils;
import app.util.FileDeleteUtils;
import app.util.MediaDirectory;
import app.util.PermissionUtil;
import app.util.ScreenshotUtils;
import app.util.SpUtils;

import butterknife.OnClick;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import ui.ShareDialog;

import log.Logger;
import app.permission.PermissionCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Hashtable;
import java.util.Map;

public class ShareActivity extends MyActivity {

    /**
     * Holds the most recent poster capture. It is overwritten on every save or share, and nothing
     * else reads it back.
     */
    private Bitmap shareBitmap = null;
    private RelativeLayout posterLayout;
    private ImageView qrImageView;
    /**
     * A new dialog is created for every share, and the last one is kept here.
     */
    private ShareDialog imageSaver;
    private LinearLayout buttonLayout;
    private IWXAPI wxApi;
    private ImageView posterImage;

    public ShareActivity() {
        SpUtils.getString("recommendCode");
    }

    /**
     * 截取RelativeLayout显示的图片
     */
    public static Bitmap viewToBitmap(View v) {
        //截屏：
        if (v instanceof ImageView) {
            Drawable drawable = ((ImageView) v).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        v.clearFocus();
        Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        if (null != screenshot) {
            Canvas c = new Canvas(screenshot);
            v.draw(c);
            // Detaches the canvas so it no longer refers to the returned bitmap.
            c.setBitmap(null);
        }
        return screenshot;
    }

    /**
     * 二维码
     */
    public static Bitmap createQrBitmap(String url, int width, int height, Bitmap logoBmp) {
        // An empty url yields null before any encoding is done. Otherwise the QR matrix is
        // rendered pixel by pixel into an ARGB bitmap of the given size, and the scaled logo is
        // pasted over a centered rectangle.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            //配置参数
            Bitmap logoBmpCp = scaleCenterBitmap(logoBmp, width, height);
            // A null logo gives a zero-sized rectangle, so every pixel then comes from the QR
            // matrix.
            int logoWidth = logoBmpCp != null ? logoBmpCp.getWidth() : 0;
            int logoHeight = logoBmpCp != null ? logoBmpCp.getHeight() : 0;

            // Centres the logo. For example, a 160x160 code with a 32x32 logo gives logoL = logoT
            // = (160 - 32) / 2 = 64, so the logo covers x and y from 64 to 95.
            int logoL = (width - logoWidth) / 2;
            int logoT = (height - logoHeight) / 2;
            int offsetLogoWidth = logoL + logoWidth;
            int offsetLogoHeight = logoT + logoHeight;

            Map<EncodeHintType, Object> HINTS = new Hashtable<>();
            HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H error correction lets the code stay readable even though its centre is
            // covered by the logo.
            HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The quiet border around the code is two modules wide.
            HINTS.put(EncodeHintType.MARGIN, 2);

            //生成二维码
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix m = writer.encode(url, com.google.zxing.BarcodeFormat.QR_CODE, width, height, HINTS);

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x >= logoL && x < offsetLogoWidth
                    && y >= logoT && y < offsetLogoHeight) {
                        int pixel = logoBmpCp.getPixel(x - logoL, y - logoT);
                        // A logo pixel whose value is exactly 0 (fully transparent) shows the QR
                        // module underneath instead, so transparent corners of the logo do not
                        // punch holes in the code.
                        if (pixel == 0) {
                            if (m.get(x, y)) {
                                pixel = 0xff000000;
                            } else {
                                pixel = 0xffffffff;
                            }
                        }
                        pixels[y * width + x] = pixel;
                    } else {
                        if (m.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把Logo图片先进行缩放处理
     */
    private static Bitmap scaleCenterBitmap(Bitmap srcBm, int width, int height) {
        // Scales the logo so it fits within a fifth of each side while keeping its aspect ratio.
        // For example, a target of 160x160 with a 100x50 logo gives scaleWidth 0.32 and
        // scaleHeight 0.64, so min 0.32 produces a 32x16 logo.
        if (srcBm == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        //长宽和logo的比例范围至少为5
        float scaleWidth = 1.0f * width / 5 / srcBm.getWidth();
        float scaleHeight = 1.0f * height / 5 / srcBm.getHeight();
        float scale = Math.min(scaleWidth, scaleHeight);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(srcBm, 0, 0, srcBm.getWidth(), srcBm.getHeight(), matrix, true);
    }

    private void onSaveClick(int type, View view) {
        requestStorageAndSave(type);
    }


    /**
     * Forces a layout pass at the screen width, with any height up to 10000 pixels. This gives the
     * view real dimensions for viewToBitmap before the normal layout runs.
     */
    private void measureView(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        int width = screenWidth;
        int height = screenHeight;
        v.layout(0, 0, width, height);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        v.measure(widthSpec, heightSpec);
        // The second layout call uses the measured size, replacing the provisional full-screen
        // bounds set before measuring.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131427519;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        wxApi = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID",true);
        TitlebarView titleBar = findViewById(R.id.title);
        titleBar.setTitleSize(18);
        titleBar.setRightTextSize(16);
        titleBar.setLeftDrawable(2131558431);
        titleBar.setBackgroundResource(2131035103);
        titleBar.setTitle("分享邀请");
        titleBar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });


        posterLayout = findViewById(R.id.poster_layout);
        buttonLayout = findViewById(R.id.buttonLayout);
        qrImageView = findViewById(R.id.qr_image);
        posterImage = findViewById(R.id.imageview_poster);

        // The poster loads asynchronously, so its size is applied after measureView below has
        // already run.
        loadPosterImage();

        String url = "";
        Bitmap icon = null;
        // The QR bitmap is 160x160 pixels, which caps the logo at 32x32.
        qrImageView.setImageBitmap(createQrBitmap(
        url, 160, 160, icon));

        measureView(posterLayout);

    }

    private void loadPosterImage() {
        Glide.with(context)
                .asBitmap()
                .load(2131558855)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            int width = w;
                            int height = h;
                            // Scales the image to the screen width and keeps its proportions with
                            // integer math. For example, a 750x1334 image on a 1080-pixel-wide
                            // screen gives height 1080 * 1334 / 750 = 1920.
                            if (width != DensityUtils.getScreenWidth(context)) {
                                width = DensityUtils.getScreenWidth(context);//设置宽度为屏幕的宽度
                                height = width * h / w;//计算等比缩放后的高度
                            }

                            Logger.log("图片宽高 " + w + " " + h + "  屏幕宽 " + DensityUtils.getScreenWidth(context) + " 高" + DensityUtils.getScreenHeight(context));
                            Logger.log("计算后 " + width + " " + height);

                            // Changing the existing params and then calling setLayoutParams
                            // triggers a relayout with the new size.
                            ViewGroup.LayoutParams lps = posterImage.getLayoutParams();
                            lps.height = height;
                            lps.width = width;

                            posterImage.setImageBitmap(resource);
                            posterImage.setLayoutParams(lps);
                        }
                    }
                });
    }

    /**
     * Requests both storage permissions, then captures the poster. A permanent denial shows a
     * settings hint, and a plain denial does nothing.
     */
    private void requestStorageAndSave(int type) {
        PermissionUtil.request((FragmentActivity) context, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showMessage("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // Hides the button row while the capture runs and shows it again afterwards.
                // INVISIBLE keeps its space, so the layout does not shift.
                buttonLayout.setVisibility(View.INVISIBLE);
                if (type == 1) {
                    shareBitmap = viewToBitmap(posterLayout);
                    saveBitmapToGallery(shareBitmap);
                    buttonLayout.setVisibility(View.VISIBLE);
                } else {
                    shareBitmap = ScreenshotUtils.capture(posterLayout);
                    buttonLayout.setVisibility(View.VISIBLE);

                    imageSaver = new ShareDialog(context, 3, null);
                    imageSaver.show(System.currentTimeMillis(), shareBitmap);
                }
            }

            @Override
            public void onDenied() {
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Only checks the current grant state. If either permission is missing, the rationale dialog's
     * callback starts requestStorageAndSave, which performs the actual request.
     */
    private void requestSaveWithPermission(int type) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        boolean read = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean write = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (read && write) {
            requestStorageAndSave(type);
        } else {
            DialogUtils.showRationale(context,
                    "需要您的同意才能使用存储权限，以上权限将用于保存图片到手机",
                    view -> onSaveClick(type, view));
        }
    }

    @OnClick({R.id.save_image_button, R.id.share_image_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_image_button:
                // The save button passes 1 (to the gallery) and the share button passes 2 (the
                // share dialog). See requestStorageAndSave for what each type does.
                requestSaveWithPermission(1);
                break;
            case R.id.share_image_button:
                requestSaveWithPermission(2);
                break;
        }
    }


    public void saveBitmapToGallery(Bitmap bitmap) {

        //判断sd卡是否挂载
        File appDir;
        // Stops with a toast when external storage is not mounted. From API 30 the helper's media
        // directory is used, and below that the public DCIM folder is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                appDir = new File(MediaDirectory.getMediaDirectory(context) + File.separator);
            } else {
                appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                appDir = appDir.getAbsoluteFile();
            }
        } else {
            showToast("sdcard未使用");
            return;
        }

        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // A fixed file name means each save replaces the previous poster.
        File file = new File(appDir, "/zysagentshare.jpg");
        // The existence check passes only the file name, not appDir.
        boolean exists = FileDeleteUtils.exists("/zysagentshare.jpg");
        if (exists) {
            //删除旧图片
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {//获得文件流
            // JPEG at quality 100. A write failure is logged and returns with a toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);//JPEG表示压缩算法格式，100表示转化比例（0<= option <= 100），
            fos.flush();
            fos.close();// 关闭文件流

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("appDir e=" + e);
            showToast("保存失败");
            return;
        }

        //插入系统相册
        try {
            // Copies the file into the system image store. A FileNotFoundException is only
            // printed, and the scan broadcast and success toast still follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), "/zysagentshare.jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the file at its path so gallery apps can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(intent);//发送广播开始扫描

        showToast("保存成功");
    }

}
