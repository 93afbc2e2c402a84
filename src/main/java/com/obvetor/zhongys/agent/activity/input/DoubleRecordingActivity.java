/*
 * Runs a willingness face check through a chain of presenter calls. initView reads the intent
 * extras and starts downloading the idLiving photo on a background thread as compressed JPEG
 * bytes; the record button proceeds only once those bytes exist. A tap then requests a signature,
 * a face id and order number, a second signature, and launches the face SDK; its success triggers
 * a query for recorded image and video ids and a final verification. Every reply returns through
 * onData keyed by request code, with step telling the two signature rounds apart.
 */
package com.obvetor.zhongys.agent.activity.input;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.BaseModel;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.GetFaceId;
import com.obvetor.zhongys.agent.dto.GetFaceIdResult;
import com.obvetor.zhongys.agent.dto.SindModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import api.ApiUrls;
import agent.view.AgentView;
import facelistener.FaceLoginListener;
import facelistener.FaceResultListener;
import faceresult.FaceError;
import faceresult.FaceResult;
import facesdk.FaceVerifySdk;
import facestatus.FaceVerifyStatus;
import log.Logger;
import agent.presenter2.FacePresenter;
import app.base.AppNavigator;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

/**
 * 双录（意愿性刷脸）页面
 */
public class DoubleRecordingActivity extends BaseMerActivity<AgentView, FacePresenter> implements AgentView {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.agreement)
    TextView agreement;


    /**
     * 0 while waiting for the signature used to request a face id, 1 while waiting for the
     * signature used to launch the SDK; onData reads it to route code 111.
     */
    private int step = 0;
    private String faceId;
    private String idLiving;
    private String dmCode;
    private String orderNo;
    private String nonce;
    private String content;
    private String doubleRecordAgree;
    /**
     * Counts SDK failures whose error code is not "41000"; from 2 upward submitGetFaceId sends
     * name and id number instead of the photo.
     */
    private int failCount = 0;
    private String commissary = "";
    private String accountNum = "";

    /**
     * Written by the thread in loadPhotoBytes and null until a download succeeds; the record
     * button checks it before starting.
     */
    byte[] photoBytes;


    /**
     * 获取Intent相关数据
     */
    private void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String sn = intent.getStringExtra("sn");
        idLiving = intent.getStringExtra("idLiving");
        commissary = intent.getStringExtra("commissary");
        accountNum = intent.getStringExtra("accountNum");
        dmCode = intent.getStringExtra("dmCode");
        content = intent.getStringExtra("content");
        String faceAgree = intent.getStringExtra("faceAgree");
        doubleRecordAgree = intent.getStringExtra("doubleRecordAgree");

        // Starts the download as soon as the URL is known, so the bytes can be ready before the
        // user taps record.
        loadPhotoBytes(idLiving);
    }


    /**
     * 开始人脸识别验证
     */
    private void startFaceVerify() {
        // A fresh UUID without dashes, 32 hex characters, becomes the nonce; it is stored before
        // checkFace because both signature rounds and the SDK input reuse it.
        UUID uuid = UUID.randomUUID();
        String s = uuid.toString().replaceAll("-", "");
        nonce = s;

        // Resetting to 0 makes the next signature reply request a face id, even if an earlier
        // round left step at 1.
        step = 0;
        presenter.checkFace(ApiUrls.FACE_APP_ID, s, dmCode);


    }

    /**
     * 启动刷脸
     */
    private void launchWillRecord(String sign, String faceId, String orderNo) {
        Bundle data = new Bundle();
        // Combines the face id and order number from the code 112 reply with the shared nonce and
        // the second signature.
        FaceVerifySdk.InputData sdkConfigData
                = new FaceVerifySdk.InputData(faceId, orderNo, ApiUrls.FACE_APP_ID, "1.0.0", nonce, dmCode, sign, FaceVerifyStatus.Mode.GRADE, ApiUrls.FACE_SDK_KEY);
        data.putSerializable("inputData", sdkConfigData);
        // launchSdk adds the will-video flags to this same bundle before initializing the SDK.
        data.putBoolean("videoUpload", false);
        data.putBoolean("playVoice", false);
        data.putBoolean("isEnableLog", false);
        launchSdk(data);
    }


    private void submitGetFaceId(String sign) {
        GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();
        param.orderNo = "123";
        param.appId = ApiUrls.FACE_APP_ID;
        param.version = "1.0.0";
        param.userId = dmCode;
        param.nonce = nonce;
        param.sign = sign;
        param.sourcePhotoType = "2";
        // Before two counted failures the photo goes as Base64 without line breaks and name and id
        // are empty; from then on the photo is empty and commissary and accountNum are sent.
        // photoBytes must be non-null here, which the record button check ensures.
        param.sourcePhotoStr = failCount >= 2 ? "" : Base64.encodeToString(photoBytes, Base64.NO_WRAP);
        param.name = failCount >= 2 ? commissary : "";
        param.idNo = failCount >= 2 ? accountNum : "";
        param.liveService = "2";
        param.willType = "0";
        param.speed = "0";
        param.willLanguage = "0";
        // A single will question: the content extra as the question, with the expected answer
        // fixed to agreement.
        WbFaceWillContent[] contents = new WbFaceWillContent[1];
        WbFaceWillContent content0 = new WbFaceWillContent();
        content0.id = "0";
        content0.question = content;
        content0.answer = "同意";
        contents[0] = content0;
        param.willContentList = contents;

        presenter.requestFaceId(param);
    }

    /**
     * 启动sdk
     *
     * @param data 参数
     */
    private void launchSdk(Bundle data) {
        // Set here rather than in launchWillRecord, so any bundle passed to the SDK records the
        // will video without checking it.
        data.putBoolean("recordWillVideo", true);
        data.putBoolean("checkWillVideo", false);

        FaceVerifySdk.getInstance().initSdk(this, data, new FaceLoginListener() {
            @Override
            public void onLoginFailed(FaceError error) {
                Logger.error("onLoginFailed!");
                // Loading is dismissed before the error is examined, on both login outcomes.
                onFinish();
                if (error != null) {
                    Logger.info("登录失败！" + "domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    // Parameter-domain errors get their own message; every other domain is
                    // reported as a login failure.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        ToastUtils.s(DoubleRecordingActivity.this.activity, "传入参数有误！" + error.getDesc());
                    } else {
                        ToastUtils.s(DoubleRecordingActivity.this.activity, "登录刷脸sdk失败！" + error.getDesc());
                    }
                } else {
                    Logger.warn("sdk返回error为空！");
                }
            }

            @Override
            public void onLoginSuccess() {
                //登录成功后开始刷脸
                onFinish();
                // The order number captured from the code 112 reply is what queryFace sends after
                // a successful result.
                FaceVerifySdk.getInstance().startWillFaceVerify(DoubleRecordingActivity.this.activity, new FaceResultListener() {
                    @Override
                    public void onResult(FaceResult result) {
                        if (result != null) {

                            if (result.isSuccess()) {
                                Logger.info("意愿性刷脸成功!" + result.toString());
                                result.toString();


                                //获取流水号走双录审核接口审核
                                presenter.queryFace(dmCode, orderNo);
                            } else {
                                Logger.info("意愿性刷脸失败!" + result.toString());
                                FaceError printError = result.getError();
                                result.toString();
                                if (printError != null) {
                                    Logger.info("失败详情：domain=" + printError.getDomain() + " ;code= " + printError.getCode() + " ;desc=" + printError.getDesc() + ";reason=" + printError.getReason());
                                    // Code "41000" leaves failCount unchanged; any other error
                                    // code moves the next attempt closer to the name-and-id mode.
                                    if (!printError.getCode().equals("41000")) {
                                        failCount++;
                                    }

                                    ToastUtils.s(DoubleRecordingActivity.this.activity, "刷脸失败!" + printError.getDesc());

                                } else {
                                    Logger.warn("sdk返回error为空！");
                                }
                            }
                        } else {
                            Logger.warn("sdk返回结果为空！");
                        }

                        // Reached for every result, including failed and null ones, so the SDK
                        // release below always follows a verification attempt.
                        Logger.info("更新userId");
                        //无论失败成功都要调用
                        FaceVerifySdk.getInstance().release();
                    }
                });

            }
        });


    }


    /**
     * Loads the image synchronously via Glide submit().get() on a new thread, encodes JPEG at
     * quality 100, then re-encodes at 90, 80 and so on while the result exceeds 500 KB, stopping
     * once quality 20 has been tried. Example: a 900 KB first pass re-encodes at 90; if that is
     * still over, 80 follows. Because of integer division, "over 500" means at least 513024 bytes.
     */
    public void loadPhotoBytes(String dateUrl) {
        //创建子线程操作
        if (TextUtils.isEmpty(dateUrl)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(DoubleRecordingActivity.this).asBitmap().load(dateUrl).submit().get();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    int options = 90;
                    while (byteArrayOutputStream.toByteArray().length / 1024 > 500) {  //压缩后图片大于500kb则继续压缩
                        byteArrayOutputStream.reset();//清空byteArrayOutputStream
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);//按options%压缩，数据存放到byteArrayOutputStream中
                        options -= 10;//每次都减少10
                        if (options <= 10) {
                            break;
                        }
                    }
                    // Keeps the last encoding even if it is still above the limit after quality
                    // 20.
                    photoBytes = byteArrayOutputStream.toByteArray();
                } catch (ExecutionException e) {
                    // On either exception the stack trace is printed and photoBytes keeps its
                    // previous value.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @OnClick({R.id.btn_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_record:
                // When the photo is not ready, each tap starts another download and shows a wait
                // message instead of starting verification.
                if(photoBytes==null){
                    loadPhotoBytes(idLiving);
                    ToastUtils2.show(activity,"活体SDK初始化中，请稍后尝试！");
                    return;
                }
                startFaceVerify();
                break;
        }
    }

    @Override
    protected FacePresenter createPresenter() {
        return new FacePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_double_recording;
    }


    @Override
    public void onFinish() {
        dismissLoading();
    }

    /**
     * 请求成功返回数据
     *
     * @param code 请求标识
     * @param data 请求结果
     */
    @Override
    public void onData(int code, String data) {
        // Each successful stage triggers the next call, giving the order 111, 112, 111, SDK, 113,
        // 114. Inside each reply, code 1 means success; anything else dismisses loading and shows
        // the server message. Success branches of the intermediate stages leave any loading
        // indicator in place.
        if (code == 111) {
            //签名
            BaseModel baseModel = JSON.parseObject(data, BaseModel.class);
            if (baseModel.getCode() == 1) {
                // Step 0 is set by startFaceVerify and leads to the face-id request; step 1 is set
                // on the face-id reply and leads to launching the SDK.
                if (step == 0) {
                    submitGetFaceId(baseModel.getData());
                } else if (step == 1) {
                    launchWillRecord(baseModel.getData(), faceId, orderNo);
                }
            } else {
                onFinish();
                ToastUtils2.show(this, baseModel.getMessage());
            }

        } else if (code == 112) {
            //获取faceId
            GetFaceIdResult getFaceIdResult = JSON.parseObject(data, GetFaceIdResult.class);
            if (getFaceIdResult.getCode() == 1) {
                faceId = getFaceIdResult.getData().getFaceId();
                orderNo = getFaceIdResult.getData().getOrderNo();
                // Switching to step 1 before asking for a second signature with the same nonce
                // routes the next 111 reply to launchWillRecord.
                step = 1;
                presenter.checkFace(ApiUrls.FACE_APP_ID, nonce, dmCode);
            } else {
                onFinish();
                ToastUtils2.show(this, getFaceIdResult.getMessage());
            }

        } else if (code == 113) {
            //查询人脸
            SindModel baseModel=JSON.parseObject(data,SindModel.class);
            if(baseModel.getCode()==1){
                // Hands the image and video file ids from the query reply to the final
                // verification, whose reply arrives as code 114.
                presenter.verifyFace(dmCode,baseModel.getData().getImageFileId(),baseModel.getData().getVideoFileId());
            }else{
                onFinish();
                ToastUtils2.show(this, baseModel.getMessage());
            }
        } else if (code == 114) {
            //双录审核
            BaseModel baseModel=JSON.parseObject(data,BaseModel.class);
            if(baseModel.getCode()==1){
                ToastUtils2.show(this,"刷脸成功");
                // Posts an EventMessage object rather than a String, so String subscribers such as
                // ChooseMachinesActivity's do not receive it.
                EventBus.getDefault().post(new EventMessage("bindingSn"));
                onFinish();
                // Closes every activity added through AppNavigator.addActivity, including this one.
                AppNavigator.finishAll();

            }else{
                onFinish();
                ToastUtils2.show(this, baseModel.getMessage());
            }

        }
    }


    @Override
    public void showLoading(String msg) {
        // The message argument is not used; the base class indicator is shown as is.
        showLoading();
    }


    @Override
    public void initView() {
        // Registering here is what lets AppNavigator.finishAll close this screen after final
        // success.
        AppNavigator.addActivity(this);
        StatusBarHelper.setStatusBar(this, true, R.color.color_bg);
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // Must run before the agreement text is set, since that text comes from the
        // doubleRecordAgree extra.
        loadIntentExtras();

        agreement.setText(doubleRecordAgree);
    }

    @Override
    public void onError(String msg) {
        // Only shows the message; loading is not dismissed here.
        ToastUtils2.show(activity, msg);
    }
}
