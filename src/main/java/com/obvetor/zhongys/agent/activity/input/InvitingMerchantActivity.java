/*
 * Builds an invitation poster screen. The poster image is loaded and stretched to the screen
 * width, and a QR code for a fixed share link is drawn into a second image view. The poster
 * container is measured by hand up front, so it already has a size when captured. Tapping save or
 * share first checks media or storage permission and then captures the container as a bitmap. Save
 * writes that bitmap as a JPEG and registers it with the gallery, while share hands it to
 * ShareDialog. The latest capture is kept in a field, and capture depends on init having bound and
 * measured the views first.
 */
package com.obvetor.zhongys.agent.activity.input;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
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

import com.bumptech.glide.Glide;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.obvetor.zhongys.agent.R;

import app.permission.PermissionCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import log.Logger;
import com.google.zxing.qrcode.QRCodeWriter;
import ui.ShareDialog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.MediaDirectory;
import app.util.PermissionUtil;
import app.util.ScreenshotUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Hashtable;

/**
 * Serves as the click listener for both action rows; onClick maps them to capture type 1 (save) or
 * type 2 (share).
 */
public class InvitingMerchantActivity extends BaseActivity implements View.OnClickListener
{
    LinearLayout wechatShareLayout;
    LinearLayout saveImageLayout;
    RelativeLayout posterContainer;
    LinearLayout shareMenuLayout;
    ImageView posterImageView;
    ImageView qrImageView;
    /**
     * Recreated on every share, so it always holds the dialog for the latest capture.
     */
    private ShareDialog shareHelper;
    IWXAPI wxApi;
    /**
     * Holds the latest poster capture from either action; it is replaced on every tap and stays
     * null until the first one.
     */
    private Bitmap capturedBitmap = null;

    /**
     * For an ImageView backed by a BitmapDrawable, returns the drawable's own bitmap without
     * copying it. Otherwise it draws the view into a new bitmap sized to its current width and
     * height, which must be non-zero or createBitmap throws; that is why init calls measureView
     * early.
     */
    public static Bitmap captureView(View view)
    {
        // 检查视图是否为 ImageView
        if (view instanceof ImageView)
        {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable)
            {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        // 清除焦点
        view.clearFocus();

        Bitmap bitmap = null;

        // RGB_565 has no alpha channel, so the result is opaque and uses two bytes per pixel.
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        if (null != bitmap)
        {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
        }

        return bitmap;
    }

    /**
     * Encodes url as a w-by-h QR code and, when a logo bitmap is given, paints the logo over the
     * center. Returns null for an empty url or when encoding fails.
     */
    public static Bitmap createQrCode(String url, int w, int h, Bitmap bitmap)
    {
        if (TextUtils.isEmpty(url))
        {
            return null;
        }
        // The logo shrinks to at most a fifth of the code's width and height and keeps its aspect
        // ratio. A null logo gives null and leaves the logo rectangle at zero size, so no pixel
        // ever falls inside it.
        Bitmap logoBitmap = scaleBitmap(bitmap, w, h);
        //设定图片大小
        int QR_WIDTH = w, QR_HEIGHT = h;
        //中间logo的左上位置和大小
        int logo_left = 0, logo_top = 0, logo_width = 0, logo_height = 0;
        if (logoBitmap != null)
        {
            //logo的宽高
            logo_width = logoBitmap.getWidth();
            logo_height = logoBitmap.getHeight();
            //logo居中的左上位置
            logo_left = (QR_WIDTH - logo_width) / 2;
            logo_top = (QR_HEIGHT - logo_height) / 2;
        }

        // Level H error correction lets the code stay readable while its center is covered by the
        // logo. UTF-8 handles non-ASCII text in url, and the margin adds two modules of quiet
        // zone.
        try
        {
            //设置二维码参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            //编码
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //纠错等级
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //边距
            hst.put(EncodeHintType.MARGIN, 2);
            //生成二维码对象
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            //编码
            BitMatrix qrCodeB = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);

            //生成二维码Bitmap的像素数据
            int[] pixel = new int[QR_WIDTH * QR_HEIGHT];
            // Fills a row-major ARGB array at index y * QR_WIDTH + x, using black for set modules
            // and white otherwise.
            for (int y = 0; y < QR_HEIGHT; y++)
            {
                for (int x = 0; x < QR_WIDTH; x++)
                {
                    // Inside the centered logo rectangle, the logo's pixel replaces the code
                    // pixel.
                    if (x >= logo_left && x < logo_left + logo_width && y >= logo_top
                            && y < logo_top + logo_height)
                    {//生成logo块
                        int color = logoBitmap.getPixel(x - logo_left, y - logo_top);
                        // Only fully transparent black (value 0) falls back to the code's own
                        // color; partly transparent logo pixels are copied unchanged.
                        if (color == 0) {//logo的空白填充为二维码颜色

                            if (qrCodeB.get(x, y))
                            {
                                color = 0xFF000000;
                            }
                            else
                            {
                                color = 0xFFFFFFFF;
                            }
                        }
                        pixel[y * QR_WIDTH + x] = color;
                    }
                    else
                    {
                        int color = 0xFF000000;
                        if (qrCodeB.get(x, y))
                        {
                            pixel[y * QR_WIDTH + x] = color;
                        }
                        else
                        {
                            color = 0xFFFFFFFF;
                            pixel[y * QR_WIDTH + x] = color;
                        }
                    }
                }
            }

            //生成二维码Bitmap
            Bitmap qrcodeBitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // ARGB_8888 keeps the alpha values of the logo pixels exactly as written into the
            // array.
            qrcodeBitmap.setPixels(pixel, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

            return qrcodeBitmap;
        }
        catch (WriterException e)
        {
            // An encoding failure is only printed and the method returns null, which
            // setImageBitmap treats as no image.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the smaller of the two ratios so the logo fits within a fifth of both dimensions;
     * filtering smooths the downscaled result.
     */
    private static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight)
    {
        if (origin == null)
        {
            return null;
        }
        Matrix matrix = new Matrix();
        //计算缩放比例
        float scaleWidth = newWidth * 1.0F / 5.0F / origin.getWidth();
        float scaleHeight = newHeight * 1.0F / 5.0F / origin.getHeight();
        //取最小的缩放比例，保证生成的二维码能够识别
        float scale = Math.min(scaleWidth, scaleHeight);

        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        return newBM;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_inviting_merchant;
    }

    /**
     * Runs after the user confirms the explanation dialog and forwards the capture type straight
     * to the permission request.
     */
    private void retryPermission(int imageType, View view)
    {
        requestCaptureAndSave(imageType);
    }


    /**
     * Forces a layout pass by hand. Width is fixed to the screen width, height may grow up to
     * 10000 px to fit all content, and the view is then laid out at its measured size. This way
     * getWidth and getHeight are non-zero before the screen is first drawn.
     */
    private void measureView(View posterContainer)
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // Measure the view to get its width and height
        posterContainer.layout(0, 0, screenWidth, screenHeight);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);  // Use a large height to allow for full content

        posterContainer.measure(measuredWidth, measuredHeight);
        posterContainer.layout(0, 0, posterContainer.getMeasuredWidth(), posterContainer.getMeasuredHeight());
    }


    // 加载海报图片，并按屏幕宽度缩放
    private void loadPosterImage()
    {
        // Glide decodes R.drawable.merpost asynchronously. The target resizes posterImageView once
        // the bitmap arrives, which is after init has already measured the container.
        Glide.with(activity)
                .asBitmap()
                .load(R.drawable.merpost)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
                    {
                        if (resource != null)
                        {
                            int bitmapWidth = resource.getWidth();
                            int bitmapHeight = resource.getHeight();
                            int height;
                            int width;
                            // Scales to the screen width and keeps the aspect ratio, multiplying
                            // before dividing so integer division loses only the final fraction.
                            // Example: a 750x1334 bitmap on a 1080 px screen gives 1080 * 1334 /
                            // 750 = 1920.
                            if (bitmapWidth != (DensityUtils.getScreenWidth(activity)))
                            {
                                width = DensityUtils.getScreenWidth(activity);
                                int scaledHeight = width * bitmapHeight / bitmapWidth;
                                height = scaledHeight;
                            }else{
                                width = bitmapWidth;
                                height = bitmapHeight;
                            }
                            Logger.debug("图片宽高 " + bitmapWidth + " " + bitmapHeight + "  屏幕宽 " + DensityUtils.getScreenWidth(activity) + " 高" +  DensityUtils.getScreenHeight(activity));
                            Logger.debug("计算后 " + width + " " + height);
                            // Setting the params after the bitmap makes the view request a new
                            // layout at the computed size.
                            ViewGroup.LayoutParams imageLayoutParams = posterImageView.getLayoutParams();
                            imageLayoutParams.height = height;
                            imageLayoutParams.width = width;
                            posterImageView.setImageBitmap(resource);
                            posterImageView.setLayoutParams(imageLayoutParams);
                        }
                    }
                });
    }


    /**
     * Type 1 saves the poster to the gallery and any other value opens the share dialog; both run
     * only from the permission callback's onGranted.
     */
    private void requestCaptureAndSave(int type)
    {
        // The requested permissions depend on API level: READ_MEDIA_IMAGES from 33,
        // READ_EXTERNAL_STORAGE alone on 30 to 32, and READ plus WRITE_EXTERNAL_STORAGE below 30.
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback()
                {
                    @Override
                    public void onGranted()
                    {
                        // The share menu is hidden while the bitmap is taken and shown again right
                        // after, so it is not drawn into the capture.
                        shareMenuLayout.setVisibility(View.GONE);
                        if (type == 1)
                        {
                            capturedBitmap = InvitingMerchantActivity.captureView(posterContainer);
                            saveBitmapToGallery(capturedBitmap);
                            shareMenuLayout.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // Share uses ScreenshotUtils.capture while save uses captureView, both
                            // on the same container.
                            capturedBitmap = ScreenshotUtils.capture(posterContainer);
                            shareMenuLayout.setVisibility(View.VISIBLE);
                            // A fresh dialog is built on each share and receives the current time
                            // and the captured bitmap.
                            shareHelper = new ShareDialog(activity, 3, null);
                            shareHelper.show(System.currentTimeMillis(), capturedBitmap);
                        }
                    }

                    @Override
                    public void onDenied()
                    {
                        // On denial, the screen only shows a tip pointing to system settings;
                        // nothing is captured.
                        showTip("在设置-应用中开启照片应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onRationale()
                    {

                    }
                },
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                        : Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                        ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }


    // 检查存储权限
    private void checkStoragePermission(int type)
    {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        // Checks only the read-side permission for the API level. When it is missing, an
        // explanation dialog comes first and the request starts only from its confirm button;
        // otherwise the request runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? !rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES) : !rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE))
        {
            DialogUtils.showConfirmDialog(activity, "需要您的同意才能使用照片权限用于保存图片到手机", new DialogUtils.OnConfirmListener()
            {
                @Override
                public void onEnsure(View v)
                {
                    retryPermission(type, v);
                }
            });
        }
        else
        {
            requestCaptureAndSave(type);
        }
    }


    @Override
    protected void init()
    {
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("邀请商户");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener()
        {
            @Override
            public void onLeftClick()
            {
                finish();
            }

            @Override
            public void onRightClick()
            {

            }
        });
        // Views are bound before loadPosterImage and the QR step, since both write into them.
        wechatShareLayout = findViewById(R.id.wechat_share_layout);
        saveImageLayout = findViewById(R.id.save_image_layout);
        posterContainer = findViewById(R.id.poster_container);
        shareMenuLayout = findViewById(R.id.share_menu_layout);
        posterImageView = findViewById(R.id.poster_image);
        qrImageView = findViewById(R.id.qr_code_image);
        loadPosterImage();
        // 创建二维码图片
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 0);
        // Draws the code at 210x210 pixels for the fixed share link.
        Bitmap qrBitmap = createQrCode("https://share.example/#/merdownload", 210, 210, bitmap);
        qrImageView.setImageBitmap(qrBitmap);
        // Measuring comes after the QR bitmap is set, so the size reflects the container's content
        // at this point.
        measureView(posterContainer);
        // Listeners are attached last, once every view on the capture path has been bound and
        // measured.
        wechatShareLayout.setOnClickListener(this);
        saveImageLayout.setOnClickListener(this);
    }

    // 保存图片到相册的方法
    public void saveBitmapToGallery(Bitmap bmp)
    {
        String stage = Environment.getExternalStorageState();
        // Returns with a toast when external storage is not mounted.
        if (!stage.equals(Environment.MEDIA_MOUNTED))
        {
            showToast("sdcard未使用");
            return;
        }

        File appDir = null;
        // On API 30 and above the directory comes from MediaDirectory; below that, the public DCIM
        // directory is used. Note that mkdir creates only the last path element.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
        { // 30 是安卓11
            appDir = new File(MediaDirectory.getMediaDirectory(activity) + File.separator);

        }
        else
        {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        if (!appDir.exists())
        {
            appDir.mkdir();
        }
        // The file name is fixed, so each save replaces the previous image; FileOutputStream
        // truncates an existing file in any case.
        String fileName = "/umfshare.jpg";
        File file = new File(appDir, fileName);
        boolean exists = FileDeleteUtils.exists(fileName);
        if (exists)
        {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file))
        {
            // Writes the bitmap as JPEG at quality 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.debug("appDir e=" + e);
            // A failed write returns before the gallery step and shows a failure toast.
            showToast("保存失败");
            return;
        }
        try
        {
            // Also inserts a copy into MediaStore, titled with fileName. A FileNotFoundException
            // here is only printed, and the scan broadcast and success toast still follow.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        // Asks the media scanner to index the written file so it appears in gallery apps.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        showToast("保存成功");
    }


    @Override
    public void onClick(View v)
    {
        // The save row maps to capture type 1 and the share row to type 2.
        int id = v.getId();
        if (id == R.id.save_image_layout)
        {
            // 保存图片到相册
            checkStoragePermission(1);
        }
        else if (id == R.id.wechat_share_layout)
        {
            checkStoragePermission(2);
        }
    }
}
