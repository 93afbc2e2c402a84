/*
 * Shows a live camera scanner from the HMS scan kit inside a frame of the layout and hands the
 * first decoded value back to the calling screen, or decodes an image picked from the gallery the
 * same way. onCreate builds the RemoteView with a fixed bounding box, registers its
 * light-visibility and result callbacks, and adds it to the frame, after which each later
 * lifecycle callback forwards to the RemoteView. Both the live path and the gallery path put
 * result_type 1 and the raw string into the result intent, set RESULT_OK and finish. The flash
 * button reads the view's current light status before toggling, then updates its label and icon.
 */
package com.obvetor.zhongys.agent.activity.qrcodescan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.StatusBarHelper;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.ScanView;

import java.io.IOException;

public class DefinedActivity extends Activity {
    private FrameLayout frameLayout;
    private RemoteView remoteView;
    private ImageView backButton;
    private ScanView scanView;
    /**
     * Filled in onCreate from the display width in pixels and used to centre the scan box
     * horizontally.
     */
    int screenWidth;

    /**
     * Called through the RemoteView light-visible callback; a true value shows the flash button,
     * while false leaves its visibility as it already is.
     */
    private void setLightVisible(boolean isVisible) {
        if (isVisible) {
            lightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 使用RemoteView返回扫码结果
     */
    private void onScanResult(HmsScan[] hmsScans) {
        //检查hmsScans对象是否为空、数组长度是否大于0、第一个元素是否为空以及原始值是否为空字符串。如果所有条件都满足，则创建一个意图对象intent和一个捆绑对象bundle。
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            // Reached only when the first scan has a non-empty raw value; a null or empty array, a
            // null first element or an empty value leaves the activity open with no result set.
            Intent intent = new Intent();
            //将扫描结果的类型（result_type）和字符串值（result_string）存储在捆绑对象中，并将其添加到意图对象中,使用setResult()方法设置活动的结果代码为RESULT_OK，并将意图对象传递给该方法
            Bundle bundle = new Bundle();
            // The caller reads the keys result_type and result_string; the gallery path in
            // onActivityResult writes the same two keys with the same type 1.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", hmsScans[0].getOriginalValue());
            intent.putExtras(bundle);
            //最后，调用finish()方法来结束当前活动，从而返回上一个屏幕并显示扫描结果。
            this.setResult(RESULT_OK, intent);
            // setResult must come before finish so the caller's onActivityResult receives
            // RESULT_OK and the intent.
            this.finish();
        }
    }

    /**
     * Finishing without setResult gives the caller the default RESULT_CANCELED and no data.
     */
    private void onBackClick(View view) {
        finish();
    }

    private TextView lightText;
    private ImageView lightImage;
    /**
     * The light status is read before switching, so true means the flash is on now: it gets turned
     * off and the label offers to light it again; the else branch turns it on.
     */
    private void onLightClick(View view) {
        //如果为true，则代表闪光灯开关处于打开状态。我们需要执行关闭闪光灯的操作。调用switchLight()方法来关闭闪光灯，并将lightText.setText("轻触照亮")文本设置为“轻触照亮”
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
            lightText.setText("轻触照亮");
            lightImage.setImageResource(lightIcons[1]);
        } else {
            //如果闪光灯没有打开则lightText的文本就是 ：轻触关闭，
            lightText.setText("轻触关闭");
            remoteView.switchLight();
            lightImage.setImageResource(lightIcons[0]);
        }
    }

    /**
     * Index 0 is shown while the flash is on and index 1 while it is off, as chosen in
     * onLightClick.
     */
    private int[] lightIcons = {2131558897, 2131558897};

    private ImageView pickImageButton;

    private void onPickImageClick(View view) {
        //使用Intent.ACTION_PICK创建一个意图对象，并将MediaStore.Images.Media.EXTERNAL_CONTENT_URI作为数据的URI传递进去。
        Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Keeps the same gallery URI as data and adds an image MIME type so the picker offers
        // images; request code 4371 is matched again in onActivityResult.
        picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        //使用startActivityForResult()方法来打开图像选择器，并接收选择的结果，requestCode用于标识请求
        startActivityForResult(picIntent, 4371);
    }

    private void initBackButton() {
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Relies on lightImage having been found in onCreate, which happens before initLightButton is
     * called.
     */
    private void initLightButton() {
        lightImage.setOnClickListener(v -> onLightClick(v));
    }

    private void initPickButton() {
        pickImageButton = findViewById(R.id.img_button);
        pickImageButton.setOnClickListener(v -> onPickImageClick(v));
    }

    //用于处理从相册中获取图像后的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)  {
        super.onActivityResult(requestCode, resultCode, data);
        //检查resultCode是否为RESULT_OK，以及requestCode是否为4371，用于标识请求从相册中获取图像
        if (resultCode == RESULT_OK) {
            // Only the gallery request from onPickImageClick is handled; a cancelled pick gives a
            // resultCode other than RESULT_OK and is ignored.
            if (requestCode == 4371) {
                Bitmap bitmap = null;
                // Photo mode is set for decoding a still image rather than camera frames; an
                // IOException while loading the bitmap is only printed and the scanner stays open.
                try {
                    //使用data.getData()方法获取选择的图像的URI，并调用MediaStore.Images.Media.getBitmap()方法从URI中获取Bitmap对象
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    //使用ScanUtil.decodeWithBitmap()方法将Bitmap对象进行解码，并返回解码结果
                    HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                    //同样地，我们需要检查解码结果是否有效，并将结果存储在Intent对象中，并使用setResult()方法将结果返回给调用该Activity的代码。
                    if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("result_type", 1);
                        bundle.putString("result_string", hmsScans[0].getOriginalValue());
                        //使用finish()方法结束当前Activity，以便返回给调用该Activity的代码。
                        intent.putExtras(bundle);
                        // Same result shape as onScanResult; when nothing is decoded the method
                        // returns without finishing, leaving the user on the scanner.
                        this.setResult(RESULT_OK, intent);
                        this.finish();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarTransparent(this);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 加载布局
        setContentView(2131427414);
        // The frame with id rim hosts the RemoteView; the scan animation started here is stopped
        // in onDestroy.
        frameLayout = findViewById(R.id.rim);
        scanView= findViewById(R.id.scanV);
        scanView.startScanAnimation();
        // 适配不同手机屏幕分辨率的屏幕像素密度比
        float density = getResources().getDisplayMetrics().density;
        //代码获取屏幕宽度和高度，以便后续设置扫描的矩形大小和位置。
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;

        //声明一个矩形对象rect，用于指定扫描的矩形大小和位置
        Rect rect = new Rect();
        //根据屏幕宽度、屏幕像素密度比和矩形区域的大小，计算出矩形的左上角和右下角的坐标。
        rect.left = screenWidth / 2 - (int) (density * 250) / 2;
        // Example: width 1080 px and density 3 give a box 750 px wide, so left = 540 - 375 = 165
        // and right = 540 + 375 = 915; the vertical span 165 to 415 passed to dp2px is also 250,
        // matching the 250 dp width.
        rect.right = screenWidth / 2 + (int) (density * 250) / 2;
        rect.top = DensityUtils.dp2px(this, 165.0F);
        rect.bottom = DensityUtils.dp2px(this, 415.0F) ;
        //创建RemoteView实例,这是华为HMS定义的类，用于显示扫描界面
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(8191).build();
        // The light views are looked up before the callbacks that use them are registered, and
        // remoteView.onCreate runs before the view is added to the frame at full size.
        lightText = findViewById(R.id.light_text);
        lightImage = findViewById(R.id.light_image);
        // 设置监听器以显示闪光灯按钮
        remoteView.setOnLightVisibleCallback(isVisible -> setLightVisible(isVisible));
        // 通过绑定监听器注册扫描结果回调事件组件会将扫描结果返回到onScanResult
        remoteView.setOnResultCallback(hmsScans -> onScanResult(hmsScans));
        //调用RemoteView的onCreate
        remoteView.onCreate(savedInstanceState);
        //设置FrameLayout布局中添加RemoteView
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, layoutParams);

        // 初始化设置返回按钮
        initBackButton();
        // 初始化选择按钮
        initPickButton();
        // 初始化闪光灯按钮
        initLightButton();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The RemoteView is released together with the activity, and the animation started in
        // onCreate is stopped.
        remoteView.onDestroy();
        scanView.stopScanAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle step is forwarded to the RemoteView after the activity's own call so the
        // camera preview follows the screen's state.
        remoteView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }
}
