/*
 * Runs a face liveness step before a recording flow. onCreate fills the shared action list,
 * configures the liveness SDK and initializes it; the SDK's success callback sets livenessPassed.
 * initView reads the intent extras, renders the agreement HTML and starts a countdown on the
 * submit button. A submit tap, honored only after SDK init has succeeded, passes through camera
 * and storage permission to FaceLivenessExpActivity with request code 222. The base64 image it
 * returns is decoded, saved as a JPEG and uploaded by FacePresenter. onData then submits the
 * returned resource id, and on success forwards all values to DoubleRecordingActivity and
 * finishes.
 */
package com.obvetor.zhongys.agent.activity.input;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.BaseDTO;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.face.FaceLivenessExpActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import app.permission.PermissionCallback;
import android.util.Base64;
import agent.view.AgentView;
import facecallback.InitCallback;
import liveness.LivenessConfig;
import liveness.LivenessSdk;
import liveness.LivenessType;
import log.Logger;
import agent.presenter2.FacePresenter;
import quality.PreferenceHelper;
import quality.QualityConfig;
import quality.QualityParams;
import app.base.ActivityRouter;
import app.base.AppNavigator;
import app.util.AgreeCountDownTimer;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.MediaDirectory;
import app.util.PermissionUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class VivisectionActivity extends BaseMerActivity<AgentView, FacePresenter> implements AgentView
{
    /**
     * Static, so one list is shared by every instance. initLivenessTypes clears it before adding,
     * so it holds exactly three actions after each onCreate.
     */
    public static List<LivenessType> livenessTypes = new ArrayList<>();
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.agreement)
    TextView agreement;
    /**
     * These values come from the intent and are forwarded onward. getStringExtra yields null for
     * absent keys, which replaces these empty defaults.
     */
    private String sn = "";
    private String commissary = "";
    private String accountNum = "";
    private String dmCode;
    public AgreeCountDownTimer countDownTimer;
    private String doubleRecordAgree;
    private String faceAgree;
    private String content;
    /**
     * Filled from the upload reply: resourceId is sent to submitFace, and imageUrl is passed on as
     * the idLiving extra.
     */
    private String imageUrl = "";
    private String resourceId = "";
    /**
     * Becomes true only after the SDK init callback reports success; onClick ignores taps while it
     * is false.
     */
    private boolean livenessPassed;

    @Override
    protected FacePresenter createPresenter()
    {
        return new FacePresenter();
    }

    public void startCountDown(final TextView view)
    {
        // Counts down 5000 ms in 1000 ms steps on the given view and keeps the timer in
        // countDownTimer.
        countDownTimer = new AgreeCountDownTimer(activity, view, 5000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onFinish()
    {
        dismissLoading();
    }

    @Override
    public void onError(String mes)
    {
        ToastUtils2.showToast(activity, mes);
    }

    @Override
    public void onData(int status, String data)
    {
        // Status 1 is handled as the image upload reply and status 2 as the face submission reply;
        // other values are ignored.
        if (status == 1)
        {

            UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
            imageUrl = bean.getImgUrl();
            resourceId = bean.getResourceId();
            // An upload reply without an image URL stops the chain here, before submitFace.
            if(TextUtils.isEmpty(imageUrl)){
                ToastUtils2.showToast(activity,"活体图片错误");
                return;
            }
            presenter.submitFace(resourceId, commissary, accountNum, dmCode);
        }
        else if (status == 2)
        {
            BaseDTO baseDTO = JSON.parseObject(data, BaseDTO.class);
            // Code 1 means success: the button is disabled, every intent value plus the uploaded
            // image URL goes to DoubleRecordingActivity, and this screen finishes. Any other code
            // shows the server message.
            if (baseDTO.getCode() == 1)
            {

                btn_submit.setEnabled(false);
                ActivityRouter.of(activity)
                        .putString2("sn", sn)
                        .putString2("commissary", commissary)
                        .putString2("accountNum", accountNum)
                        .putString2("content", content)
                        .putString2("idLiving", imageUrl)
                        .putString2("doubleRecordAgree", doubleRecordAgree)
                        .putString2("faceAgree", faceAgree)
                        .putString2("dmCode", dmCode)
                        .withTarget(DoubleRecordingActivity.class)
                        .start();
                this.finish();

            }
            else
            {
                ToastUtils2.showToast(activity, baseDTO.getMessage());
            }
        }
    }

    @Override
    public void showLoading(String message)
    {
        showLoading();
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_vivisection;
    }


    @Override
    public void initView()
    {
        AppNavigator.init(this);
        StatusBarHelper.setStatusBar(this, true, R.color.white);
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
        // Extras are read before faceAgree is rendered; a missing agreement becomes an empty
        // string for fromHtml.
        readIntentExtras();
        if(faceAgree == null){
            faceAgree = "";
        }
        // API 24 and above take the COMPACT mode flag; older versions use the one-argument
        // fromHtml.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            agreement.setText(Html.fromHtml( faceAgree, Html.FROM_HTML_MODE_COMPACT));
        }else{
            agreement.setText(Html.fromHtml(faceAgree));
        }
        startCountDown(btn_submit);

    }


    // 读取上一页传入的参数
    private void readIntentExtras()
    {
        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        sn = intent.getStringExtra("sn");
        commissary = intent.getStringExtra("commissary");
        accountNum = intent.getStringExtra("accountNum");
        dmCode = intent.getStringExtra("dmCode");
        content = intent.getStringExtra("content");
        faceAgree = intent.getStringExtra("faceAgree");
        doubleRecordAgree = intent.getStringExtra("doubleRecordAgree");
    }


    // 初始化活体检测动作
    private void initLivenessTypes()
    {
        // Clearing first keeps repeated onCreate calls from appending duplicates to the static
        // list.
        livenessTypes.clear();
        livenessTypes.add(LivenessType.Eye);
        livenessTypes.add(LivenessType.Mouth);
        livenessTypes.add(LivenessType.HeadRight);
    }


    private Bitmap decodeBase64Bitmap(String base64)
    {
        // NO_WRAP matches input without line breaks. decodeByteArray returns null for bytes that
        // are not an image, and saveLivenessBitmap then reports that through its error toast.
        byte[] decode = Base64.decode(base64, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    private void checkCameraPermission()
    {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean cameraPermission = rxPermissions.isGranted(Manifest.permission.CAMERA);
        boolean readExternalStoragePermission = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writeExternalStoragePermission = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Starts detection without a dialog only when camera, read and write storage are all
        // already granted. Otherwise the explanation dialog's confirm button leads to the same
        // request.
        if (cameraPermission && readExternalStoragePermission && writeExternalStoragePermission)
        {
            // 权限已授予，可以启动活体检测
            startLivenessCheck();
        }
        else
        {
            DialogUtils.showConfirmDialog(activity, "需要您的同意才能使用相机、存储权限用于进行活体检测", new DialogUtils.OnConfirmListener()
            {
                @Override
                public void onEnsure(View v)
                {
                    retryCameraPermission(v);
                }
            });

        }
    }


    private void retryCameraPermission(View v)
    {
        startLivenessCheck();
    }


    private void startLivenessCheck()
    {
        // Still requests the three permissions through PermissionUtil. Only onGranted opens
        // FaceLivenessExpActivity, with request code 222, which onActivityResult matches.
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback()
                {
                    @Override
                    public void onGranted()
                    {
                        Intent intent = new Intent(activity, FaceLivenessExpActivity.class);
                        startActivityForResult(intent, 222);
                    }

                    @Override
                    public void onDenied()
                    {
                        showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onRationale()
                    {
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 222)
        {
            // A null data intent returns silently, while an empty bmpStr extra is treated as
            // failure and shows a toast.
            if (data == null)
            {
                return;
            }
            String bmp = data.getStringExtra("bmpStr");
            if (TextUtils.isEmpty(bmp))
            {
                ToastUtils2.showToast(activity, "活体检测失败");
                return;
            }
            Bitmap bitmap = decodeBase64Bitmap(bmp);

            // The decoded image is written to a file and uploaded from there.
            saveLivenessBitmap(bitmap);


        }


    }


    // 保存活体检测图片并上传
    private void saveLivenessBitmap(Bitmap bmp)
    {
        String stage = Environment.getExternalStorageState();
        if (!stage.equals(Environment.MEDIA_MOUNTED))
        {
            ToastUtils2.showToast(activity, "sdcard未使用");
            return;
        }

        File appDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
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
        // The file name is fixed, so each run overwrites the previous liveness image.
        String fileName = "/zysliv.jpg";
        File file = new File(appDir, fileName);
        boolean exists = FileDeleteUtils.exists(fileName);
        if (exists)
        {
            file.delete();
        }
        FileOutputStream fos = null;
        try
        {
            fos = new FileOutputStream(file);
            // Writes JPEG at quality 80. A null bitmap throws here and ends in the error toast
            // without uploading.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ToastUtils2.showToast(activity, "活体图片错误");
            return;
        }
        finally
        {
            // Closes the stream when a write throws before the close inside the try; closing an
            // already closed FileOutputStream has no effect.
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (Exception ignored)
                {
                }
            }
        }

        // Passes upload type 4 to the presenter; onData's status 1 branch parses the reply as an
        // UploadImageBean.
        presenter.uploadFaceImage(file,4);
    }


    /**
     * 配置活体检测参数
     */
    private boolean configureLivenessParams()
    {
        LivenessConfig config = LivenessSdk.getInstance().getConfig();

        // A missing preference reads as -1 and falls back to quality level 0; the stored value
        // must be an Integer for the cast.
        int quality = (Integer) new PreferenceHelper(this).get("quality_save", -1);
        if (quality == -1) {
            quality = 0;
        }

        // 获取质量检测参数
        QualityConfig qualityConfig = QualityConfig.getInstance();
        qualityConfig.init(getApplicationContext(), quality);
        QualityParams params = qualityConfig.getParams();
        // Returns false only when QualityConfig yields no parameters; initLivenessSdk then shows
        // an error toast and skips SDK init.
        if (params == null) {
            return false;
        }

        // 设置质量检测参数
        config.setBlurnessValue(params.getBlurness());
        config.setBrightnessValue(params.getBrightness());
        config.setBrightnessMaxValue(params.getBrightnessMax());
        config.setOcclusionLeftEyeValue(params.getOcclusionLeftEye());
        config.setOcclusionRightEyeValue(params.getOcclusionRightEye());
        config.setOcclusionNoseValue(params.getOcclusionNose());
        config.setOcclusionMouthValue(params.getOcclusionMouth());
        config.setOcclusionLeftContourValue(params.getOcclusionLeftContour());
        config.setOcclusionRightContourValue(params.getOcclusionRightContour());
        config.setOcclusionChinValue(params.getOcclusionChin());
        config.setHeadPitchValue(params.getHeadPitch());
        config.setHeadYawValue(params.getHeadYaw());
        config.setHeadRollValue(params.getHeadRoll());

        // The remaining thresholds, crop size, timing and ratios are fixed values that do not
        // depend on the quality level.
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setEyeClosedValue(0.7f);
        config.setCacheImageNum(3);

        // 设置活体检测参数
        config.setLivenessTypeList(livenessTypes);
        // Enables random action order and sound prompts for the action list set just before.
        config.setLivenessRandom(true);
        config.setSound(true);

        config.setScale(1f);
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5f);

        config.setTimeDetectModule(15000L); // 检测时间
        config.setFaceFarRatio(0.4f);
        config.setFaceClosedRatio(1f);

        // Writes the edited config back to the SDK singleton.
        LivenessSdk.getInstance().setConfig(config);
        return true;
    }


    @OnClick(R.id.btn_submit)
    public void onClick(View view)
    {
        if (view.getId() == R.id.btn_submit)
        {
            // Taps are ignored until SDK init has succeeded.
            if (livenessPassed)
            {
                checkCameraPermission();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The action list must be filled before initLivenessSdk, because configuration hands that
        // list to the SDK.
        super.onCreate(savedInstanceState);

        // 初始化活体检测动作
        initLivenessTypes();
        // 初始化活体检测SDK
        initLivenessSdk();
    }

    private void initLivenessSdk()
    {
        if (!configureLivenessParams())
        {
            ToastUtils2.showToast(activity, "初始化失败 = json配置文件解析出错");
            return;
        }

        // Init callbacks switch to the UI thread, so livenessPassed is written on the same thread
        // that reads it in onClick. A failure is logged and leaves the flag false.
        LivenessSdk.getInstance().init(this, ApiUrls.apiKey, ApiUrls.secretKey, new InitCallback()
        {
            @Override
            public void onSuccess()
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        livenessPassed = true;
                    }
                });
            }

            @Override
            public void onFailure(final int errCode, final String msg)
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.error("百度活体初始化失败 = " + errCode + " " + msg);
                        livenessPassed = false;
                    }
                });

            }
        });
    }


    @Override
    protected void onDestroy()
    {
        // Releases the SDK singleton's resources when this screen is destroyed.
        super.onDestroy();

        // 活体检测SDK释放资源
        LivenessSdk.getInstance().release();
    }
}
