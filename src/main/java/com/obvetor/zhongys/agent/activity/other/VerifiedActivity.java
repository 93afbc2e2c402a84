/*
 * Runs the real-name verification screen: the user photographs or picks the ID card's portrait
 * side and emblem side, each image is uploaded, and the returned resource ids are sent with the
 * name and ID number in one certification request. A tap on an image goes through a permission
 * check, a sample popup, and then the camera or the gallery. onActivityResult turns the result
 * into an upload, and the upload's type code decides where the response lands. A successful
 * portrait upload opens a confirm dialog prefilled from the server's reading of the card, and only
 * confirming it stores frontResourceId. The fields carry state between these asynchronous steps,
 * and submit checks that they are filled.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.AndroidUtils;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.ImageCompressor;
import app.util.PermissionUtil;
import app.util.SpUtils;
import app.util.ToastUtils2;

import api.ApiUrls;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.Certification;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.UploadimgDTO;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import app.util.ClickHelper.ViewClickListener;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

import app.dialog.PhotoPickDialog;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import app.permission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证页面
 */
public class VerifiedActivity extends BaseActivity  {

    /**
     * Card image slots. Their click handlers pass slot codes 0 (portrait), 1 (emblem) and 2
     * (handheld), and successful uploads draw into them.
     */
    ImageView frontImageView;
    ImageView backImageView;
    ImageView handImageView;
    /**
     * Filled by the confirm dialog and read again, trimmed, when the user submits.
     */
    TextView nameView;
    TextView idNumberView;
   //立即提交
    LinearLayout submitView;
    /**
     * Parsed response of the latest upload, overwritten by each one.
     */
    private UploadimgDTO uploadResult;
    /**
     * Set only when an emblem upload succeeds, and copied into backResourceId.
     */
    private String pendingResourceId;
    /**
     * Kept so a newer popup can dismiss the previous one.
     */
    private PhotoPickDialog samplePopup;
    /**
     * URL of the most recent successful upload; validateAndFillInfo draws this URL into the
     * portrait slot when the dialog is confirmed.
     */
    String lastImageUrl = "";
    /**
     * Upload type code of the latest uploadImage call: 0 portrait, 1 handheld, 2 emblem. These
     * differ from the slot codes used by the click handlers.
     */
    private int uploadType2 = -1;

    String realName = "";
    /**
     * Server resource ids of uploaded images; an empty string means not yet uploaded or confirmed,
     * which the submit checks rely on.
     */
    String frontResourceId = "";
    String backResourceId = "";
    String handResourceId = "";
    String spareResourceId = "";
    /**
     * Set from the decoded ID number when the confirm dialog opens, then replaced with the edited
     * text on confirm.
     */
    String idCardNo;
    /**
     * Name and directory of the latest compressed copy, rebuilt on each compression.
     */
    private String fileName;
    public String cacheDir = "";
    /**
     * Slot code of the open sample popup; a gallery pick reads it in onActivityResult because the
     * pick intent carries no type.
     */
    private int uploadType;


    /**
     * Receives plain String events on the main thread; only "finishH5AndVerActivity" closes this
     * screen, so another screen can close it by posting that string. It works only while the
     * registration from init is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String Event) {
        String message = Event.toString();
        switch (message) {
            case "finishH5AndVerActivity":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        TitlebarView barView = findViewById(R.id.title);
        barView.setTitleSize(18);
        barView.setRightTextSize(16);
        barView.setLeftDrawable(R.mipmap.ic_contract_upload_back_normal);
        barView.setBackgroundResource(R.color.transparent);
        barView.setTitle("实名认证");

        barView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        //正面
        frontImageView = findViewById(R.id.img_zp);
        // Slot code 0 opens the portrait sample popup; the upload that follows uses type 0.
        frontImageView.setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View view) {
                checkPermissionsAndPick(0);

            }
        });

        //反面
        backImageView = findViewById(R.id.fm_zp);
        // Slot code 1 opens the emblem sample popup; a gallery result for it is remapped to upload
        // type 2 in onActivityResult.
        backImageView.setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View view) {
                checkPermissionsAndPick(1);

            }
        });

        //手持
        handImageView = findViewById(R.id.iv_sc);
        handImageView.setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View view) {
                checkPermissionsAndPick(2);
            }
        });

        //姓名
        nameView = findViewById(R.id.name);
        //身份证
        idNumberView = findViewById(R.id.id_number);

        //立即提交
        submitView = findViewById(R.id.btnSubmit);
        // Checks run in order and stop at the first gap, so one toast shows at a time: front id,
        // back id, then the trimmed name and ID text. The handheld id is not required to submit.
        submitView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                //验证是否可以提交
                if (frontResourceId.equals("")) {
                    showToast("请上传身份证正面");
                    return;
                }
                if (backResourceId.equals("")) {
                    showToast("请上传身份证反面");
                    return;
                }

                if (nameView.getText().toString().trim().equals("")) {
                    showToast("姓名错误");
                    return;
                }
                if (idNumberView.getText().toString().trim().equals("")) {
                    showToast("身份证号错误");
                    return;
                }

                //提交信息
                submitCertification(frontResourceId, spareResourceId, backResourceId, handResourceId,
                        nameView.getText().toString().trim(),
                        idNumberView.getText().toString().trim());
            }
        });
    }

    /**
     * Checks all three permissions up front. If any is missing, a rationale dialog explains their
     * use before the system prompt; otherwise the request path continues at once. Both branches
     * reach requestCameraPermissions with the same slot code.
     */
    private void checkPermissionsAndPick(int type) {
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
        boolean hasCameraPermission = rxPermission.isGranted(Manifest.permission.CAMERA);
        boolean hasExternalStoragePermission = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean hasWritePermission = rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (hasCameraPermission && hasExternalStoragePermission && hasWritePermission) {
            requestCameraPermissions(type);
        } else {
            // This local variable shadows the activity field so the lambda can call this class's
            // private method, while the field itself is still passed to the dialog helper.
            VerifiedActivity activity = this;
            DialogUtils.showTipDialog(this.activity, "需要您的同意才能使用相机、存储权限，以上权限将用于拍照或从本地相册选择图片进行上传", v -> activity.onPermissionRationaleConfirm(type, v));
        }
    }


    /**
     * Called from the rationale dialog's button; the view is unused and the slot code is passed
     * through.
     */
    private void onPermissionRationaleConfirm(int type, View it) {
        requestCameraPermissions(type);
    }


    /**
     * The signature fits the click lambda; the view argument is ignored.
     */
    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    //显示手动输入框
    private static void showKeyboardForName(EditText et_name,View v) {
        // Makes the prefilled field editable and focused, opens the soft keyboard and puts the
        // cursor after the last character, e.g. at position 3 for a three-character name.
        et_name.setFocusable(true);
        et_name.setFocusableInTouchMode(true);
        et_name.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_name, 0);
        et_name.setSelection(et_name.getText().toString().length());
    }

    //显示手动输入框
    private static void showKeyboardForIdNumber(EditText et_numberId,View v) {
        // Same steps as showKeyboardForName, applied to the ID number field.
        et_numberId.setFocusable(true);
        et_numberId.setFocusableInTouchMode(true);
        et_numberId.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et_numberId.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_numberId, 0);
        et_numberId.setSelection(et_numberId.getText().toString().length());
    }

    //验证身份证丶姓名
    private void validateAndFillInfo(EditText et_name, EditText et_numberId, UploadimgDTO mPhoto, AlertDialog dialog,View v) {
        // Checks in this order: empty name, trimmed name shorter than 2, empty ID, trimmed ID
        // length outside 15 to 18. Each failure shows a toast and keeps the dialog open. For
        // example, a 16-character ID passes, while 14 or 19 characters fail.
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            showToast("请输入身份证姓名！");
            return;
        } else if (et_name.getText().toString().trim().length() < 2) {
            showToast("身份证姓名必须2-45位");
            return;
        }
        if (TextUtils.isEmpty(et_numberId.getText().toString())) {
            showToast("请输入身份证号！");
            return;
        } else if (et_numberId.getText().toString().trim().length() < 15 || et_numberId.getText().toString().trim().length() > 18) {
            showToast("身份证号位数必须15-18位");
            return;
        }
        // Untrimmed text is stored here, so surrounding spaces stay in the views; submit trims the
        // view text again.
        this.realName = et_name.getText().toString();
        this.idCardNo = et_numberId.getText().toString();
        // The front id is only set on confirm; cancelling leaves it empty, so submit stays blocked
        // until a portrait is confirmed.
        this.frontResourceId = mPhoto.getData().getResourceId();
        Glide.with(this).load(this.lastImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(frontImageView);
        nameView.setText(this.realName);
        idNumberView.setText(this.idCardNo);
        dialog.dismiss();
    }

    // 弹出框相机相册
    private void requestCameraPermissions(int type) {
        // Asks for camera and both storage permissions. Granting opens the sample popup for the
        // slot, denial shows a hint to enable them in settings, and ignoring does nothing.
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showTip("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                showSampleDialog(type);
            }

            @Override
            public void onIgnored() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Records the slot in uploadType before showing the popup, because the gallery result carries
     * no slot information.
     */
    private void showSamplePopup(String title, int type, int sampleImgRes) {
        uploadType = type;
        // Dismisses any earlier popup so repeated taps don't stack dialogs.
        if (samplePopup != null) {
            samplePopup.dismiss();
            samplePopup = null;
        }
        samplePopup = new PhotoPickDialog(activity, title, sampleImgRes);
        samplePopup.setOnBtnOnClickListener(new PhotoPickDialog.OnPhotoPickClickListener() {
            @Override
            public void onPrimaryClick(View view) {
                // Camera request code 101. CameraActivity gets "1" for the portrait slot and "2"
                // for any other slot. Its result is matched in onActivityResult on resultCode 111,
                // not on this request code.
                Intent intent = new Intent(VerifiedActivity.this, CameraActivity.class);
                intent.putExtra("code", 101);                           //跳转的标识
                intent.putExtra("type", type == 0 ? "1" : "2");         //Type 1（人像面）2（国徽面）
                startActivityForResult(intent, 101);
            }

            @Override
            public void onSecondaryClick(View view) {
                /**从相册获取*/
                Intent getIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                getIntent.setType("image/*");
                // Request code 2 is what onActivityResult checks, together with RESULT_OK, to
                // treat the result as a gallery pick.
                startActivityForResult(getIntent, 2);
            }
        });
        samplePopup.show();
    }

    /**
     * Maps the slot code to a sample title and image: 0 portrait, 1 emblem.
     */
    private void showSampleDialog(int type) {
        if (type == 0) {
            showSamplePopup("身份证人像面示例", type, R.mipmap.ic_id_card_front2);
        } else if (type == 1) {
            showSamplePopup("身份证国徽面示例", type, R.mipmap.ic_id_card_back2);
        }
    }

    /**
     * Shows a non-cancelable dialog where the user checks and edits the name and ID number read
     * from the uploaded portrait; only its confirm button stores the front resource id.
     */
    private void showConfirmDialog(UploadimgDTO mPhoto) {
        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog builds its own content when it is
        // first shown, which would replace a layout set earlier.
        mAlertDialog.show();
        mAlertDialog.setCancelable(false);
        Window window = mAlertDialog.getWindow();
        // Layout, views and listeners are set up only when a window exists.
        if (null != window) {
            window.setContentView(R.layout.dialog_id_card_confirm);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnimations);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts inside an AlertDialog bring up the
            // soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            WindowManager.LayoutParams windowParams = window.getAttributes();
            // 92% of the screen width, truncated by the int cast: a 1080 px screen gives 993.
            windowParams.width = (int) (AndroidUtils.getScreenWidth(this) * 0.92f);
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);
            Button btn_cancel = window.findViewById(R.id.btn_cancel);

            EditText et_name = window.findViewById(R.id.et_name);
            EditText et_numberId = window.findViewById(R.id.et_numberId);

            ImageView iv_name = window.findViewById(R.id.iv_name);
            ImageView iv_numberId = window.findViewById(R.id.iv_numberId);
            Button btn_sure = window.findViewById(R.id.btn_sure);
            //两个姓名、身份证为默认，可以修改
            et_name.setText(mPhoto.getData().getName());
            //身份证号为Base64编码，需要解码
            this.idCardNo = new String(Base64.decode(mPhoto.getData().getNum(), Base64.DEFAULT));
            // Stored on the field right away; confirming later replaces it with the edited field
            // text.
            et_numberId.setText(this.idCardNo);
            // Cancel only dismisses, so frontResourceId stays empty.
            btn_cancel.setOnClickListener(v -> dismissDialog(mAlertDialog, v));
            //修改框弹出
            iv_name.setOnClickListener(v -> showKeyboardForName(et_name, v));
            //修改框弹出
            iv_numberId.setOnClickListener(v -> showKeyboardForIdNumber(et_numberId, v));
            //点击确认
            btn_sure.setOnClickListener(v -> validateAndFillInfo(et_name, et_numberId, mPhoto, mAlertDialog, v));
        }
    }

    /**
     * 上传照片
     */
    private void uploadImage(String path, final int type) {
        //记录类型   人像面 0、 手持面1、国徽面2
        uploadType2 = type;
        // Sends the type code and the file as form params with the stored cookie header. The body
        // is kept as a String and parsed with Gson in onNext.
        String cookie = SpUtils.getString("cookie");
        HttpClient.post(ApiUrls.UPLOAD_IMAGE)
            .params("type", uploadType2)
            .params("file", new File(path))
            .headers("cookie",cookie)
            .converter(new StringConvert())
            .adapt(new ObservableResponse<String>())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer<Disposable>() {
                // Shows loading when the request is subscribed; onComplete or onError dismisses
                // it.
                @Override
                public void accept(Disposable disposable) throws Exception {
                    showLoading();
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Response<String>>() {
                @Override
                public void onNext(Response<String> response) {
                    logResponse(response);
                    Gson gson =new Gson();
                    // Code 1 means success; any other code shows the server's message as a toast.
                    uploadResult =gson.fromJson(response.body(), UploadimgDTO.class);
                    if (uploadResult.getCode() == 1) {
                        // 保存当前相片链接
                        lastImageUrl = uploadResult.getData().getImgUrl();
                        // A portrait upload (type 0) stores no resource id here; it waits for the
                        // confirm dialog.
                        if (type == 0) {
                            //人像面上传
                            if (uploadResult==null) {
                                showToast("发生未知错误，请稍后再次尝试！");
                                return;
                            } else {
                                showConfirmDialog(uploadResult);
                            }
                        }else if(type == 2){
                            //国徽面上传
                            //国徽面素材Id
                            pendingResourceId = uploadResult.getData().getResourceId();
                            // The emblem id goes straight into backResourceId with no confirmation
                            // step, and the image is drawn into the back slot.
                            backResourceId = pendingResourceId;
                            Glide.with(VerifiedActivity.this)
                                    .load(lastImageUrl)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(backImageView);
                        }
                        //图片渲染
                        if (type == 1) {
                            // Type 1 is the handheld slot: its image and handResourceId are set
                            // here.
                            Glide.with(VerifiedActivity.this)
                                    .load(lastImageUrl)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(handImageView);
                            //手持面Id
                            handResourceId =uploadResult.getData().getResourceId();
                        }

                    } else {
                        showToast(uploadResult.getMessage());
                    }
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // onComplete does not run after onError, so loading is dismissed here as well.
                    e.printStackTrace();
                    dismissLoading();
                    showToast("您当前的网络状况不佳,请检查网络或者重试");
                    logResponseError(null);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Handed to addDisposable; onDestroy calls disposeRequests.
                    addDisposable(d);
                }
            });
    }

    /**
     * 保存实名认证信息
     */
    private void submitCertification(String frontId,
                                     String spareId,
                                     String backId, String handheldId, String realName,
                                     String idCardNo) {
        //保存实名认证
        JSONObject jsonObject =new JSONObject();
        // Only the front id, back id, name and ID number go into the PUT body; spareId and
        // handheldId are passed in but not sent.
        try {
            jsonObject.put("idCardFront",frontId);          //身份证正面 (人像面resourceId)
            jsonObject.put("idCardBack",backId);            //身份证反面 (国徽面ResourceId)
            jsonObject.put("realName",realName);            //姓名
            jsonObject.put("idCardNo",idCardNo);            //身份证号码
            String cookie = SpUtils.getString("cookie");
            // PUT with a JSON body and the same cookie header as the upload.
            HttpClient.put(ApiUrls.CERTIFICATION)
                    .headers("cookie",cookie)
                    .upJson(jsonObject.toString())
                    .converter(new StringConvert())
                    .adapt(new ObservableResponse<String>())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoading();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onNext(Response<String> response) {
                            logResponse(response);
                            Gson gson =new Gson();
                            Certification certification =gson.fromJson(response.body(), Certification.class);
                            // On success, other screens are told through EventBus to refresh user
                            // data, and the certified flag is saved to preferences and to the
                            // in-memory user. Then the screen closes.
                            if (certification.getCode() == 1) {
                                //实名认证成功
                                EventBus.getDefault().post(new EventMessage("updateUser"));
                                SpUtils.putInt("isCertify",1);
                                UserInfo.getInstance().setIsCertify(1);
                                showToast("认证成功");
                                finish();
                            } else {
                                showToast(certification.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissLoading();
                            showToast("您当前的网络状况不佳,请检查网络或者重试");
                            logResponseError(null);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }
                    });
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard_verification;
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three cases. Gallery picks (request 2 with RESULT_OK) are compressed and then uploaded.
        // Camera results arrive with resultCode 111 and a type extra. resultCode 0
        // (RESULT_CANCELED) from either source shows a cancel toast.
        super.onActivityResult(requestCode, resultCode, data);
        //相册选照片
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data!=null) {
                String imagePath = AndroidUtils.getPathFromIntent(this.getApplicationContext(), data);
                // A gallery pick takes its type from uploadType: slot 1 (emblem) becomes upload
                // type 2 and other slots pass through unchanged, so slot 0 uploads as type 0.
                int type = 2;
                //压缩
                String imagePath2 = saveCompressedImage(imagePath,false);
                //上传
                int i =uploadType == 1 ? type : uploadType;
                // A null path means compression failed or wrote no file, so nothing is uploaded.
                if (imagePath2 != null) {
                    uploadImage(imagePath2, i);
                }
            }

        }else if ((resultCode  == 111) ){
            // CameraActivity returns the image path and a type: 11 or 1 for portrait, 12 or 2 for
            // emblem, 13 or 3 for handheld. These map to upload types 0, 2 and 1. Any other type
            // uploads nothing.
            String imagePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            switch (type) {
                case 11://人像面
                    uploadImage(imagePath,0);
                    break;
                case 12:
                    uploadImage(imagePath,2);
                    break;
                case 13:
                    uploadImage(imagePath,1);
                    break;
                case 1://人像面
                    uploadImage(imagePath,0);
                    break;
                case 2:
                    uploadImage(imagePath,2);
                    break;
                case 3:
                    uploadImage(imagePath,1);
                    break;
            }
        }else if(resultCode==0){//getResultCode = 0 , 用户手动取消
            showToast("取消");
        }
    }

    //压缩照片存储
    private String saveCompressedImage(String imagePath,boolean istype) {
        // Writes a compressed copy into the cache dir under a millisecond-timestamp name and
        // returns its full path. It returns null if no file was created or an IOException
        // occurred, and the IOException case also shows a toast.
        try {
            cacheDir = FileDeleteUtils.getCacheDirPath(this);
            File dir = new File(cacheDir);
            // Creates the cache directory on first use so the compressor has a place to write.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            fileName ="/" + System.currentTimeMillis() + ".jpg";
            //使用方式(原图地址，指定保存位置) 图片真实路径，压后的图片路径，指定大小
            ImageCompressor.compress(imagePath, cacheDir   + fileName, 200,istype);
            // The existence check confirms the compressor actually wrote the output before its
            // path is returned.
            File outputFile = new File(cacheDir  + fileName);
            if (outputFile.exists()) {
                return cacheDir   + fileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils2.showToast(this,"上传失败！");
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests and unregisters from EventBus, matching the register in init.
        super.onDestroy();
        this.disposeRequests();
        EventBus.getDefault().unregister(this);
    }
}
